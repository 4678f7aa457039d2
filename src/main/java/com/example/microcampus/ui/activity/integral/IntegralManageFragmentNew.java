/*
 * Shows the user's points page without the plane animation. Each time the fragment is shown,
 * loadData fetches the score summary, fills the name, score, daily limit and today's total, finds
 * the current level from the level thresholds, and sets a hint about the next level. It also loads
 * the rule list into the adapter. initViewsAndEvents loads the avatar, applies the theme, and
 * wires clicks: a rule item opens the publish screen for a result, and the history and statistics
 * words open their own screens.
 */
package com.example.microcampus.ui.activity.integral;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.IntegralManageEntity;
import com.example.microcampus.entity.LevelScoreEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.microtopic.MicroTopicPublishActivity;
import com.example.microcampus.ui.activity.statistics.StatisticsActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.CircleImageView;

import java.util.List;

public class IntegralManageFragmentNew extends BaseFragment {

    @BindView(R.id.iv_integral_avatar)
    CircleImageView iv_integral_avatar;//用户头像
    @BindView(R.id.tv_name)
    TextView tv_name;//用户名
    @BindView(R.id.tv_curlevel)
    TextView tv_curlevel;//用户等级
    @BindView(R.id.tv_curscore)
    TextView tv_curscore;//积分
    @BindView(R.id.tv_tip)
    TextView tv_tip;//还差多少分数升级
    @BindView(R.id.tv_level_show)
    TextView tv_level_show;//用户等级

    @BindView(R.id.styleview)
    View styleview;
    @BindView(R.id.tv_listtitle)
    TextView tv_listtitle;//列表标题
    @BindView(R.id.tv_integral_manage_maxScore)
    TextView tv_integral_manage_maxScore;//积分上限
    @BindView(R.id.tv_integral_manage_todayScore)
    TextView tv_integral_manage_todayScore;//当日总积分
    @BindView(R.id.recyclerView_integral_manage)
    XRecyclerView recyclerView_integral_manage;
    @BindView(R.id.tv_integral_detail)
    TextView tv_integral_detail;//收支明细
    @BindView(R.id.tv_integral_statistics)
    TextView tv_integral_statistics;//统计

    private IntegralManageAdapter integralManageAdapter;
    /**
     * Level number parsed from the matched level name. It starts at 0 and keeps its last value
     * when the score falls into no range.
     */
    private int curLevel; //当前等级

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_integral_manage_new;
    }

    @Override
    protected void initViewsAndEvents() {
        // The avatar is loaded from Constants.HEAD, with head_icon given in the loader options.
        ILFactory.getLoader().loadNet(iv_integral_avatar, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
        //初始化
        recyclerView_integral_manage.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        // The rule list is fixed: there is no pull-to-refresh or load-more, so rows change only
        // through loadData.
        recyclerView_integral_manage.setPullRefreshEnabled(false);
        recyclerView_integral_manage.setLoadingMoreEnabled(false);
        integralManageAdapter = new IntegralManageAdapter(getContext());
        recyclerView_integral_manage.setAdapter(integralManageAdapter);
        // Utils applies the app theme to styleview's background and to the list title.
        Utils.setBgTheme(getContext(),styleview);
        Utils.setTextViewTheme(getContext(),tv_listtitle);
        // Tapping any rule item opens MicroTopicPublishActivity for a result, with flag "3" in the
        // bundle and request code 2020.
        integralManageAdapter.setOnSelectItemClick(new IntegralManageAdapter.OnSelectItemClick() {
            @Override
            public void onSelectClick(IntegralManageEntity.ScoreRuleBean model) {
                Bundle bundle = new Bundle();
                bundle.putString("flag", "3");
                readyGoForResult(MicroTopicPublishActivity.class,2020,bundle);
            }
        });
        // My points history and the points statistics open from their words beside my points.
        tv_integral_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(IntegralDetailActivity.class);
            }
        });
        tv_integral_statistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(StatisticsActivity.class);
            }
        });
    }

    @Override
    public void loadData() {
        HttpPost.getStringData(this, ApiPresent.getScoreManage(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                IntegralManageEntity entity = FastJsonTo.StringToObject(getActivity(), data, IntegralManageEntity.class);
                if (entity != null) {
                    // Text fields change only for non-empty values, so old text stays otherwise.
                    if (!TextUtils.isEmpty(entity.getName())) {
                        tv_name.setText(entity.getName());
                    }
                    if (!TextUtils.isEmpty(entity.getScore())) {
                        tv_curscore.setText(entity.getScore());
                    }
                    if (!TextUtils.isEmpty(entity.getDailyLimit())) {
                        tv_integral_manage_maxScore.setText(entity.getDailyLimit());
                    }
                    if (!TextUtils.isEmpty(entity.getTodayScore())) {
                        tv_integral_manage_todayScore.setText(entity.getTodayScore());
                    }

                    List<LevelScoreEntity> levelList=entity.getScoreLevel();
                    // The level lookup runs only when there is a level list and a score. Both
                    // branches break, so at most one of them applies.
                    if(levelList!=null && levelList.size()>0 && !TextUtils.isEmpty(entity.getScore())){
                        for (int i=0; i< levelList.size(); i++) {
                            // A score at or above the last threshold means the top level, and the
                            // tip shows a highest-level message.
                            if(Integer.parseInt(entity.getScore())>=Integer.parseInt(levelList.get(levelList.size()-1).getScore())){
                                String tempS=levelList.get(levelList.size()-1).getName().substring(2);
                                curLevel=Integer.parseInt(tempS);

                                tv_curlevel.setText("Lv"+curLevel);
                                tv_level_show.setText("Lv"+curLevel);
                                tv_tip.setText("当前已经是最高等级");
                                break;
                            }else if(Integer.parseInt(entity.getScore())>=Integer.parseInt(levelList.get(i).getScore()) && Integer.parseInt(entity.getScore())<Integer.parseInt(levelList.get(i+1).getScore()) ){
                                // Drops the first two characters of the level name, e.g. "Lv3"
                                // gives 3. The rest has to parse as an integer.
                                String tempS=levelList.get(i).getName().substring(2);
                                curLevel=Integer.parseInt(tempS);

                                int curScore=Integer.parseInt(entity.getScore());//当前积分
                                int curNameScore=Integer.parseInt(levelList.get(i).getScore());//当前等级分数
                                int nextNameScore=Integer.parseInt(levelList.get(i+1).getScore());//下一等级
                                int score=nextNameScore-curNameScore;
                                tv_curlevel.setText("Lv"+curLevel);
                                tv_level_show.setText("Lv"+curLevel);
                                // The tip names the next threshold and shows curLevel+1 as the
                                // next level. For example, at Lv3 with a next threshold of 200,
                                // the tip reads as 200 points reaching Lv4.
                                tv_tip.setText("满足"+Integer.parseInt(levelList.get(i+1).getScore())+"积分即可升级到Lv"+(curLevel+1));
                                break;
                            }
                        }
                    }

                    List<IntegralManageEntity.ScoreRuleBean> scoreRuleList = entity.getScoreRule();
                    // A missing or empty rule list keeps the adapter's current rules.
                    if (scoreRuleList != null && scoreRuleList.size() > 0) {
                        integralManageAdapter.setScoreRule(scoreRuleList);
                        integralManageAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }

        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible the data is fetched again. Hiding does nothing
        // here.
        if (!hidden) {
            loadData();
        }
    }
}
