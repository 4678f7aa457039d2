/*
 * Shows a fixed list of school activities handed in through setSchoolActivities, with
 * pull-to-refresh and load-more turned off. loadData, onRefresh and onLoadMore are empty, so this
 * fragment makes no request of its own. setSchoolActivities must be called before
 * initViewsAndEvents runs, since only that method gives the list to the adapter. Clicks open a
 * vote, quiz, music or web screen based on the item's flags.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.ui.activity.newmusic.NewMusicHomeActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.List;

//学校活动
public class ActivitiesFragmentSchool extends BaseFragment implements XRecyclerView.LoadingListener {
    private Context context;
    /**
     * Leaves context null until onAttach supplies the attached one.
     */
    public ActivitiesFragmentSchool(){
    }

    public ActivitiesFragmentSchool(Context context){
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps a context from the constructor; falls back to the attached one only when none was
        // given.
        if(this.context == null){
            this.context = context;
        }
    }

    @BindView(R.id.recyclerView_fragment_list)
    XRecyclerView recyclerView_fragment_list;

    //学校活动数据
    private List<NewsEntity> schoolActivities;

    /**
     * Created in initViewsAndEvents; also the source of the item read on each click.
     */
    private ActivitiesItemAdapter activitiesItemAdapter;
    @Override
    protected void initViewsAndEvents() {
        recyclerView_fragment_list.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerView_fragment_list.setLoadingListener(this);
        activitiesItemAdapter = new ActivitiesItemAdapter(context);
        recyclerView_fragment_list.setAdapter(activitiesItemAdapter);
        // With both gestures off, the empty onRefresh and onLoadMore are not triggered by pulling
        // or scrolling.
        recyclerView_fragment_list.setPullRefreshEnabled(false);
        recyclerView_fragment_list.setLoadingMoreEnabled(false);
        activitiesItemAdapter.setOnItemClickListener(new ActivitiesItemAdapter.onItemClickListener() {
            // Vote needs is_vote 1 with is_attend and is_raffle both 0. Otherwise the item goes to
            // the quiz if is_answer is 1, then to music if special_type is "music", and otherwise
            // to the web view with its ad_link.
            @Override
            public void onItemClick(int position) {
                //活动投票
                if(1 == activitiesItemAdapter.getDataSource().get(position).getIs_vote() &&
                        activitiesItemAdapter.getDataSource().get(position).getIs_attend()==0 &&
                        activitiesItemAdapter.getDataSource().get(position).getIs_raffle()==0){
                    Bundle bundle = new Bundle();
                    bundle.putString("id",activitiesItemAdapter.getDataSource().get(position).getId());
                    readyGo(ActivitiesVote1Activity.class,bundle);
                }
                //活动答题
                else if(1 == activitiesItemAdapter.getDataSource().get(position).getIs_answer()){
                    Bundle bundle = new Bundle();
                    bundle.putString("id",activitiesItemAdapter.getDataSource().get(position).getId());
                    readyGo(AnswerActivity.class,bundle);
                }
                //如果是音乐点唱
                else if(!TextUtils.isEmpty(activitiesItemAdapter.getDataSource().get(position).getSpecial_type())
                        && "music".equals(activitiesItemAdapter.getDataSource().get(position).getSpecial_type())){
                    readyGo(NewMusicHomeActivity.class);
                }
                //普通活动
                else{
                    Bundle bundle = new Bundle();
                    bundle.putString("url",activitiesItemAdapter.getDataSource().get(position).getAd_link());
                    readyGo(WebViewActivity.class,bundle);
                }
            }
        });
        // The only place the stored list reaches the adapter, after the click listener is set.
        activitiesItemAdapter.setData(schoolActivities);
    }

    /**
     * Only stores the list; it does not touch the adapter, so a call made after initViewsAndEvents
     * has no effect on what is shown.
     */
    public void setSchoolActivities(List<NewsEntity> schoolActivities){
        this.schoolActivities = schoolActivities;

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_activities;
    }

    /**
     * Empty because the data comes from setSchoolActivities, not from a request.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
