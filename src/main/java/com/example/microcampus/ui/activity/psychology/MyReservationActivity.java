package com.example.microcampus.ui.activity.psychology;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.PsychologyAPIPresent;
import com.example.microcampus.entity.PsychologyDetailsEntity;
import com.example.microcampus.entity.PsychologyEventBus;
import com.example.microcampus.entity.PsychologyMsgCount;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the user's psychology reservations with pull-to-refresh and paging. While visible, it
 * polls unread message counts every 30 seconds.
 */
public class MyReservationActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    PsychologyMyReservationAdapter adapter;
    private int pos = 0 ;

    private Timer mTimer;
    private TimerTask mTimerTask;

    private boolean is_change = false ;
    @Override
    protected void initViewsAndEvents() {
        setGreenTitleShow();
        // Registered here and unregistered in onDestroy. The subscriber updates the row at pos
        // when a details screen reports back.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.psychology_title), 0);
        toolbarTitle.setText(R.string.my_psychological_reservation);

        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        adapter = new PsychologyMyReservationAdapter(this);
        xRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PsychologyMyReservationAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Remembered so messageEventBus knows which row the returning details screen
                // changed. It always refers to the last tapped row.
                pos = position ;
                Bundle bundle = new Bundle() ;
                bundle.putInt("type",1);
                bundle.putString("id",adapter.getDataSource().get(position).getDetail_id());
                bundle.putString("aid",adapter.getDataSource().get(position).getCourse_id());
                readyGo(PsychologyDetailsActivity.class,bundle);
            }

            @Override
            public void onChange() {
                // Only recorded here. When the screen closes, onDestroy broadcasts once if any
                // change was seen.
                is_change = true ;
            }
        });
    }

    @Override
    protected void loadData() {
        // Resets paging so the next load-more asks for page 2.
        page = 1;
        HttpPost.getStringData(this, PsychologyAPIPresent.getUserIndex(1), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                List<PsychologyDetailsEntity> list = FastJsonTo.StringToList(MyReservationActivity.this, str, PsychologyDetailsEntity.class);
                // An empty or unparsable first page shows the empty state instead of a blank list.
                if (list!=null && list.size()>0){
                    adapter.setData(list);
                }else {
                    showEmpty();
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
    public void onRefresh() {
        page=1;
        HttpPost.getStringData(this, PsychologyAPIPresent.getUserIndex(1), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                xRecyclerView.refreshComplete();
                List<PsychologyDetailsEntity> list = FastJsonTo.StringToList(MyReservationActivity.this, str, PsychologyDetailsEntity.class);
                // Unlike loadData, an empty list replaces the rows. A null parse result keeps the
                // current rows.
                if (list!=null){
                    adapter.setData(list);
                }
            }

            @Override
            public void before() {
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MyReservationActivity.this, error);
                xRecyclerView.refreshComplete();
            }
        });
    }

    int page=1;
    @Override
    public void onLoadMore() {
        // page is advanced before the request. For example, after page 1 load-more asks for page
        // 2; on failure or a null parse page drops back to 1, so page 2 is asked again next time.
        HttpPost.getStringData(this, PsychologyAPIPresent.getUserIndex(++page), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                xRecyclerView.loadMoreComplete();
                List<PsychologyDetailsEntity> list = FastJsonTo.StringToList(MyReservationActivity.this, str, PsychologyDetailsEntity.class);
                if (list!=null) {
                    if (list.size()>0){
                        adapter.addData(list);
                    }else {
                        // An empty page ends paging, and page stays advanced.
                        xRecyclerView.setNoMore(true);
                    }
                }else {
                    page--;
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                page--;
                ToastUtil.showShort(MyReservationActivity.this, error);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PsychologyEventBus e){
        // Only events addressed to this activity's local class name are handled.
        if (getLocalClassName().equals(e.getAc())){
            if (e.isDelete()){
                // Both branches act on pos, the last tapped row.
                adapter.getDataSource().remove(pos);
                adapter.notifyDataSetChanged();
            }else {
                adapter.getDataSource().get(pos).setMessage_count(e.getCount());
                adapter.getDataSource().get(pos).setCurrent_status(e.getState());
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    @Override
    protected boolean setOtherStatusBar() { return true; }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
    @Override
    protected void onStart() {
        super.onStart();
        startTimer();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered before posting so this instance does not receive its own broadcast.
        EventBus.getDefault().unregister(this);
        stopTimer();
        if (is_change) {
            EventBus.getDefault().post(new PsychologyEventBus());
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTimer();
    }

    /**
     * Runs with no initial delay and then every 30000 ms. It is started in onStart and stopped in
     * onStop, so it runs only while the screen is visible.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    getChatNum();
                }
            };
        }
        // A cancelled Timer or TimerTask cannot be scheduled again, which is why stopTimer nulls
        // both and this method builds new ones.
        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, 0, 30000);

    }
    /**
     * Sends all row ids in one request as a comma-separated list; for example, ids a, b and c give
     * "a,b,c". With no rows, no request is made.
     */
    private void getChatNum() {
        if (adapter !=null && adapter.getDataSource().size()>0) {
            String list = adapter.getDataSource().get(0).getDetail_id();
            if (adapter.getDataSource().size() > 1) {
                for (int i = 1; i < adapter.getDataSource().size(); i++) {
                    list = list + "," + adapter.getDataSource().get(i).getDetail_id();
                }
            }
            HttpPost.getStringData(this, PsychologyAPIPresent.getChatCount(list), new SuccessLoadingListenter() {
                @Override
                public void success(String str) {
                    List<PsychologyMsgCount> data = FastJsonTo.StringToList(MyReservationActivity.this, str, PsychologyMsgCount.class);
                    for (int i = 0; i < data.size(); i++) {
                        // Replies are matched by position. A count is applied only when the reply
                        // id equals the row's id at the same index, and replies beyond the row
                        // count are skipped.
                        if (adapter.getDataSource().size() > i && data.get(i).getDid().equals(adapter.getDataSource().get(i).getDetail_id())) {
                            adapter.getDataSource().get(i).setMessage_count(data.get(i).getMessage_count());
                        }
                    }
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void before() {

                }

                // Failures are dropped, and the next poll tries again.
                @Override
                public void fail(String error) {

                }
            });
        }
    }

    /**
     * 停止轮询
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
}
