/*
 * Shows the user's points page with an animated level bar. loadData fetches the score summary,
 * finds the level band that holds the user's score, and works out the percent progress toward the
 * next level. It fills the text views and the rule list, and passes the level data to a
 * ScoreProgressView. After a successful load, beginPlaneAnim slides a plane across the screen
 * while two clouds and the level views around the current level fade in one after another.
 * onHiddenChanged drives this cycle: showing the fragment reloads and replays it, and hiding it
 * clears the animation flags, resets the progress view and cancels the plane.
 */
package com.example.microcampus.ui.activity.integral;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.IntegralManageEntity;
import com.example.microcampus.entity.LevelScoreEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.ScoreProgressView;

import java.util.ArrayList;
import java.util.List;

public class IntegralManageFragment extends BaseFragment {

    @BindView(R.id.tv_integral_manage_name)
    TextView getTvIntegralManageName;//用户名
    @BindView(R.id.tv_integral_manage_level)
    TextView tvIntegralManageLevel;//用户等级
    @BindView(R.id.tv_integral_manage_score)
    TextView getTvIntegralManageScore;//积分
    @BindView(R.id.tv_integral_manage_maxScore)
    TextView tvIntegralManageMaxScore;//积分上限
    @BindView(R.id.tv_integral_manage_todayScore)
    TextView tvIntegralManageTodayScore;//当日总积分
    @BindView(R.id.recyclerView_integral_manage)
    XRecyclerView recyclerViewIntegralManage;
    //tittle
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private IntegralManageAdapter integralManageAdapter;
    /**
     * Level number parsed from the matched level name. beginPlaneAnim also uses it as an index
     * into viewList, so the level number and the view position have to line up. It keeps its
     * previous value when the score falls into no range.
     */
    private int curLevel=2;//当前等级、所对应的视图在集合的位置
    /**
     * Percent of the way from the current level's threshold to the next one, rounded up. It is set
     * to 100 at the top level and passed to spvScore.setValue.
     */
    private int overScore=30;//当前等级经验条多少
    @BindView(R.id.spv_integral_score)
    ScoreProgressView spvScore;
    @BindView(R.id.iv_score_cloud_1)
    ImageView ivCloud1;
    @BindView(R.id.iv_score_cloud_2)
    ImageView ivCloud2;
    @BindView(R.id.rl_score_plane_parent)
    RelativeLayout rlPlaneParent;
    @BindView(R.id.rl_score_parent)
    RelativeLayout rlScoreParent;

    /**
     * Views returned by spvScore.setValue. beginPlaneAnim fades in the ones at curLevel-1,
     * curLevel and curLevel+1.
     */
    private List<View> viewList;
    private ObjectAnimator planeAnim;
    /**
     * One-shot flags for the plane's update listener, which fires on every frame. Each flag marks
     * that its fade has already started in this run. beginPlaneAnim and onHiddenChanged clear
     * them.
     */
    private boolean viewFront=false;
    private boolean viewCurrent=false;
    private boolean viewBehind=false;
    private boolean viewCloud1=false;
    private boolean viewCloud2=false;
    /**
     * Copies of the server's level name and score pairs handed to spvScore. The list is cleared
     * before each refill so reloads don't stack duplicates.
     */
    private List<LevelScoreEntity> scoreList=new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_integral_manage;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), rlTitle);
        //初始化
        recyclerViewIntegralManage.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        // The rule list is fixed: pull-to-refresh and load-more are both off, so rows change only
        // through loadData.
        recyclerViewIntegralManage.setPullRefreshEnabled(false);
        recyclerViewIntegralManage.setLoadingMoreEnabled(false);
        integralManageAdapter = new IntegralManageAdapter(getContext());
        recyclerViewIntegralManage.setAdapter(integralManageAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible refetches the data and replays the whole sequence.
        if (!hidden) {
            loadData();
        } else {
            // Hiding clears the one-shot flags, resets the progress view and stops the plane, so
            // the next show starts the animation from scratch.
            viewFront=false;
            viewCurrent=false;
            viewBehind=false;
            viewCloud1=false;
            viewCloud2=false;
            spvScore.setReset();
            if(planeAnim!=null){
                planeAnim.cancel();
            }
        }
    }

    @Override
    protected void loadData() {
        // The score area stays invisible until beginPlaneAnim shows it. The plane and both clouds
        // are made visible again because the end of the previous flight set them to GONE.
        rlScoreParent.setVisibility(View.INVISIBLE);
        rlPlaneParent.setVisibility(View.VISIBLE);
        ivCloud1.setVisibility(View.VISIBLE);
        ivCloud2.setVisibility(View.VISIBLE);
        HttpPost.getStringData(this, ApiPresent.getScoreManage(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                IntegralManageEntity entity = FastJsonTo.StringToObject(getActivity(), data, IntegralManageEntity.class);
                if (entity != null) {
                    List<LevelScoreEntity> levelList=entity.getScoreLevel();
                    if(levelList!=null && levelList.size()>0){
                        scoreList.clear();
                        for (int i=0;i<levelList.size();i++) {
                            LevelScoreEntity scoreEntity=new LevelScoreEntity();
                            scoreEntity.setName(levelList.get(i).getName());
                            scoreEntity.setScore(levelList.get(i).getScore());
                            scoreList.add(scoreEntity);
                        }
                        // Finds the level band that holds the score, and runs only when a score is
                        // present. Both branches end with break, so at most one match is applied.
                        // A score below the first threshold matches nothing, and curLevel and
                        // overScore keep their old values (2 and 30 on first load).
                        for (int i=0; i< levelList.size() && !TextUtils.isEmpty(entity.getScore()); i++) {
                            // A score at or above the last threshold means the top level and a
                            // full bar.
                            if(Integer.parseInt(entity.getScore())>=Integer.parseInt(levelList.get(levelList.size()-1).getScore())){
                                // Drops the first two characters of the level name and parses the
                                // rest, e.g. a name "Lv3" gives 3. The remainder has to be an
                                // integer for parseInt.
                                String tempS=levelList.get(levelList.size()-1).getName().substring(2);
                                curLevel=Integer.parseInt(tempS);
                                overScore=100;
                                tvIntegralManageLevel.setText("Lv"+curLevel);
                                break;
                            }else if(Integer.parseInt(entity.getScore())>=Integer.parseInt(levelList.get(i).getScore()) && Integer.parseInt(entity.getScore())<Integer.parseInt(levelList.get(i+1).getScore()) ){
                                String tempS=levelList.get(i).getName().substring(2);
                                curLevel=Integer.parseInt(tempS);
                                // Progress within the band as a percentage. For example, score 101
                                // between thresholds 100 and 103 gives 1/3*100 = 33.3, which
                                // Math.ceil rounds up to 34.
                                double d=((double) (Integer.parseInt(entity.getScore())-Integer.parseInt(levelList.get(i).getScore()))/ ((double) (Integer.parseInt(levelList.get(i+1).getScore())-Integer.parseInt(levelList.get(i).getScore())) ))*100;
                                overScore=(int)(Math.ceil(d));
                                tvIntegralManageLevel.setText("Lv"+curLevel);
                                break;
                            }
                        }
                    }
                    // Hands the level list, level, percentage and avatar to the progress view.
                    // beginPlaneAnim indexes the views it returns by curLevel.
                    viewList = spvScore.setValue(scoreList, curLevel,overScore,entity.getAvatar());
                    // Each text field is overwritten only when the server sent a non-empty value;
                    // otherwise the previous text stays.
                    if (!TextUtils.isEmpty(entity.getName())) {
                        getTvIntegralManageName.setText(entity.getName());
                    }
                    if (!TextUtils.isEmpty(entity.getScore())) {
                        getTvIntegralManageScore.setText(entity.getScore());
                    }
                    if (!TextUtils.isEmpty(entity.getDailyLimit())) {
                        tvIntegralManageMaxScore.setText(entity.getDailyLimit());
                    }
                    if (!TextUtils.isEmpty(entity.getTodayScore())) {
                        tvIntegralManageTodayScore.setText(entity.getTodayScore());
                    }
                    List<IntegralManageEntity.ScoreRuleBean> scoreRuleList = entity.getScoreRule();
                    // A missing or empty rule list leaves the adapter's current rules in place.
                    if (scoreRuleList != null && scoreRuleList.size() > 0) {
                        integralManageAdapter.setScoreRule(scoreRuleList);
                        integralManageAdapter.notifyDataSetChanged();
                    }
                    // beginPlaneAnim reads viewList at curLevel-1 and curLevel, so the animation
                    // runs only when both are valid indices. For example, with 4 views, curLevel 1
                    // to 3 animate while 0 or 4 do not.
                    if(curLevel>0 && viewList.size()>1 && curLevel<viewList.size()){
                        beginPlaneAnim();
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
    //飞机动画
    private void beginPlaneAnim(){
        // Sets the clouds and the level views around curLevel to alpha 0 so they can fade in as
        // the plane passes. The score area turns visible here while those views are still
        // transparent.
        ivCloud1.setAlpha(0);
        ivCloud2.setAlpha(0);
        rlScoreParent.setVisibility(View.VISIBLE);
        viewList.get(curLevel-1).setAlpha(0f);
        viewList.get(curLevel).setAlpha(0f);
        // When curLevel is the last index there is no following view to hide.
        if((curLevel+1)!=viewList.size()){
            viewList.get(curLevel+1).setAlpha(0f);
        }
        // Cleared so that each fade starts exactly once in this run.
        viewFront=false;
        viewCurrent=false;
        viewBehind=false;
        viewCloud1=false;
        viewCloud2=false;
        // The plane's X moves from 0 to the screen width over 2.5 seconds. The listener below
        // times every other animation off this animator's fraction.
        planeAnim = ObjectAnimator.ofFloat(rlPlaneParent, "X", 0, ScreenUtil.getScreenWidth());
        planeAnim.setDuration(2500);
        planeAnim.start();
        planeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Past 20% of the flight, the previous level's view fades in over 1.2 s.
                if(animation.getAnimatedFraction()>0.2f && viewFront==false){
                    viewFront=true;
                    if(viewList.size()==0){
                        return;
                    }
                    ObjectAnimator viewAnim=ObjectAnimator.ofFloat(viewList.get(curLevel-1), "alpha", 0f, 1f);
                    viewAnim.setDuration(1200);
                    viewAnim.start();
                }
                // Past 60% of the flight, the current level's view fades in.
                if(animation.getAnimatedFraction()>0.6f && viewCurrent==false){
                    viewCurrent=true;
                    if(viewList.size()==0){
                        return;
                    }
                    ObjectAnimator viewAnim=ObjectAnimator.ofFloat(viewList.get(curLevel), "alpha", 0f, 1f);
                    viewAnim.setDuration(1200);
                    viewAnim.start();
                }
                // Past 90% of the flight, the next level's view fades in, unless curLevel is the
                // last view.
                if(animation.getAnimatedFraction()>0.9f &&(curLevel+1)!=viewList.size()&& viewBehind==false){
                    viewBehind=true;
                    if(viewList.size()==0){
                        return;
                    }
                    ObjectAnimator viewAnim=ObjectAnimator.ofFloat(viewList.get(curLevel+1), "alpha", 0f, 1f);
                    viewAnim.setDuration(1200);
                    viewAnim.start();
                }

                // Cloud 1 fades in while bobbing down 6dp, back up and then down to 3dp. Its
                // fade-out plays after the bob, and each part lasts 1.2 s.
                if(animation.getAnimatedFraction()>0.2f &&  viewCloud1==false){
                    viewCloud1=true;
                    AnimatorSet mAnimatorSet =new AnimatorSet();
                    ObjectAnimator alpha1= ObjectAnimator.ofFloat(ivCloud1, "alpha", 0f, 1f);
                    ObjectAnimator tran= ObjectAnimator.ofFloat(ivCloud1, "translationY",0f,ScreenUtil.dp2px(6f),0f,ScreenUtil.dp2px(3f));
                    ObjectAnimator alpha2= ObjectAnimator.ofFloat(ivCloud1, "alpha", 1f, 0f);
                    mAnimatorSet.setDuration(1200);
                    mAnimatorSet.play(alpha1).with(tran);
                    mAnimatorSet.play(alpha2).after(tran);
                    mAnimatorSet.start();
                }
                // Cloud 2 fades in and back out in a single 1.2 s animator.
                if(animation.getAnimatedFraction()>0.4f && viewCloud2==false){
                    viewCloud2=true;
                    ObjectAnimator alpha1= ObjectAnimator.ofFloat(ivCloud2, "alpha", 0f, 1f,0f);
                    alpha1.setDuration(1200);
                    alpha1.start();
                }
                // At the end of the flight the plane and clouds go GONE. loadData makes them
                // visible again before the next run.
                if(animation.getAnimatedFraction()==1){
                    if(rlPlaneParent!=null){
                        rlPlaneParent.setVisibility(View.GONE);
                    }
                    if(ivCloud1!=null){
                        ivCloud1.setVisibility(View.GONE);
                    }
                    if(ivCloud2!=null){
                        ivCloud2.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

}
