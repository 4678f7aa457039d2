/*
 * Shows a paged feed of campus topic posts with a banner carousel of special columns at its top,
 * and caches each fetched page locally so the list can be filled before the network answers or
 * without it. loadData fetches the banners and page 1, onRefresh reloads page 1 and onLoadMore
 * appends further pages; all three write into dataList, which the adapter renders. Item clicks
 * open detail, publish or comment screens, and clickPosition remembers which row opened the detail
 * so onActivityResult can update that row's praise state or remove it. A local broadcast and a
 * publish result both trigger onRefresh. The receiver is registered in initViewsAndEvents and
 * unregistered in onDestroy.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.JsonDB;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.entity.OneStringEntity;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.entity.SpecialEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.microtopicbanner.ImageCycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity acts as the recycler's LoadingListener and as the click listener for the toolbar
 * icon and the publish button, so onRefresh, onLoadMore and onClick below are callbacks invoked by
 * those views.
 */
public class MicroTopicActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_Microtopic)
    XRecyclerView xRecyclerViewMicroTopic;
    @BindView(R.id.view_nodata)
    View view_nodata;
    @BindView(R.id.iv_microtopic_publish_btn)
    ImageView ivPublishBtn;//发帖按钮

    /**
     * Page number of the latest feed request and the page key for the local cache. loadData and
     * onRefresh reset it to 1, and onLoadMore increments it. It is stepped back when a load-more
     * fails with nothing cached.
     */
    private int page = 1;
    /**
     * One list shared with the adapter through setMicroTopicList; positions passed to the click
     * callbacks below are used directly as indices into it.
     */
    private List<MicroTopicEntity> dataList = new ArrayList<>();//数据集合
    private MicroTopicAdapter adapter;
    /**
     * Set when a row opens the detail screen and read in onActivityResult to know which row a
     * returned praise or delete result applies to.
     */
    private int clickPosition = 0;//记录点击位置
    private ImageCycleView imageCycleView;//轮显图
    /**
     * Holds the banner subjects in the same order as the carousel image URLs, so a carousel click
     * position maps directly to an entry here.
     */
    private List<SpecialEntity> specialList = new ArrayList<>();//专题数据集合
    /**
     * Request code for the detail screen, whose result carries a praise change or a delete signal.
     */
    private static final int REQUEST_CODE_PRAISE = 101;//点赞
    private static final int REQUEST_CODE_PUBLISH = 201;//发表动态
    private ReceiverBroadcast broadcast;//广播接收器

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_microtopic;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(getString(R.string.micro_topic));
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight.setImageResource(R.mipmap.icon_microtopic_special);//右上角专栏
        tvToolbarRightWord.setText(R.string.topicText);
        ivToolbarRight.setOnClickListener(this);
        ivPublishBtn.setOnClickListener(this);
        // Places the publish button at about 0.382 of the screen height (0.618 / 1.618); for a
        // 1920 px screen, 1920 * 0.618 / 1.618 ≈ 733.4 px.
        float y = ScreenUtil.getScreenHeight() * 0.618F / 1.618F;//计算发表动态按钮位置
        // Subtracting a negative 30 dp converted to pixels moves the button down by that amount;
        // at a density of 3 that is 90 px, which gives about 823.4 px.
        y = y - ScreenUtil.dp2px(-30.0F);
        ivPublishBtn.setY(y);
        // The label gets the same y so it stays level with the button.
        findViewById(R.id.tv_microtopic_publish_btn).setY(y);
        xRecyclerViewMicroTopic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerViewMicroTopic.setLoadingListener(this);
        View headerView = LayoutInflater.from(this).inflate(R.layout.head_microtopic_home_list, null);//头部
        imageCycleView = headerView.findViewById(R.id.imageCycleView);
        imageCycleView.setCycle_T(ImageCycleView.CYCLE_T.CYCLE_VIEW_ZOOM_IN);//轮显动画
        // The carousel height is 3/10 of the screen, computed with integer math: 1920 * 3 / 10 =
        // 576 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight() * 3 / 10);//轮显图大小
        imageCycleView.setLayoutParams(params);
        xRecyclerViewMicroTopic.addHeaderView(headerView);
        adapter = new MicroTopicAdapter(this);
        xRecyclerViewMicroTopic.setAdapter(adapter);
        adapter.setOnClickListener(new MicroTopicAdapter.onClickItemListener() {
            @Override//整体
            public void onClick(int position) {
                clickPosition = position;
                //跳转详情
                Bundle bundle = new Bundle();
                // A repost whose forward id is set and not "0" opens the original topic's detail;
                // otherwise the row's own id is used. For example, forward id "57" opens topic 57,
                // while "0" or null opens the row itself.
                if(dataList.get(position).getForward_id() != null && !"0".equals(dataList.get(position).getForward_id())) {
                    bundle.putString("topic_id", dataList.get(position).getForward_id());
                }else{
                    bundle.putString("topic_id", dataList.get(position).getId());
                }
                // Opened for result so that a praise change or deletion made on the detail screen
                // can be applied to clickPosition on return.
                readyGoForResult(MicroTopicDetailActivity.class, REQUEST_CODE_PRAISE, bundle);
            }

            @Override//被转发内容
            public void onClickForwardContent(int position) {
                // Tapping the embedded forwarded block always opens the row's own id, which is the
                // reverse of the whole-row click when the row is a repost.
                clickPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("topic_id", dataList.get(position).getId());
                readyGoForResult(MicroTopicDetailActivity.class, REQUEST_CODE_PRAISE, bundle);
            }

            @Override//点赞
            public void onClickPraise(int position) {
                // The like is toggled on the server, and the server's reply decides whether the
                // row becomes liked or unliked, so no local state is flipped beforehand.
                doPraise(dataList.get(position).getId(), position);
            }

            @Override//转发
            public void onClickForward(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MicroTopicEntity", dataList.get(position));
                // The flag tells the publish screen which mode to run: "2" here for forwarding,
                // "1" for commenting and "3" for a new post from the button.
                bundle.putString("flag", "2");//转发
                // Started for result so that a successful forward reloads the feed through the
                // REQUEST_CODE_PUBLISH branch.
                readyGoForResult(MicroTopicPublishActivity.class, REQUEST_CODE_PUBLISH, bundle);
            }
            //评论
            @Override
            public void onClickComment(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MicroTopicEntity", dataList.get(position));
                bundle.putString("flag", "1");//评论
                // Started without a result, so returning from a comment does not reload the list.
                readyGo(MicroTopicPublishActivity.class, bundle);
            }
        });
        initBroadcast();
    }

    //初始化专栏轮显图
    private void initCarsuelView(final List<SpecialEntity> mlist) {
        // With a null or empty list the carousel still receives an empty URL list and is started.
        List<String> imageUrls = new ArrayList<>();
        if (mlist != null && mlist.size() > 0) {
            for (int i = 0; i < mlist.size(); i++) {
                imageUrls.add(mlist.get(i).getCarousel());
            }
        }
        ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {
                Bundle bundle = new Bundle();
                // The click position indexes specialList. This works because imageUrls was built
                // from the same list in the same order.
                bundle.putString("subject_id", specialList.get(position).getId());
                readyGo(SpecialDetailActivity.class, bundle);
            }

            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                // The carousel delegates image loading for each slot to this callback, which
                // fetches the URL through the app's image loader.
                ILFactory.getLoader().loadNet(imageView, imageURL, null);
            }
        };
        imageCycleView.setImageResources(imageUrls, mAdCycleViewListener);
        imageCycleView.startImageCycle();
    }
    //初始化广播接收器
    private void initBroadcast() {
        broadcast = new ReceiverBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        // Any local broadcast with this action, sent from elsewhere in the app, reloads page 1 of
        // the feed.
        intentFilter.addAction("com.special.publish");
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app reach
        // it; onDestroy unregisters this same instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcast, intentFilter);
    }

    public class ReceiverBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.special.publish".equals(action)) {
                // Reloads page 1 the same way a pull-to-refresh does.
                onRefresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcast);
        imageCycleView.pushImageCycle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //点赞跳转
        if (requestCode == REQUEST_CODE_PRAISE) {
            if (resultCode == RESULT_OK) {//点赞、取消
                // An "info" of 1 means the detail screen left the topic liked. Any other value,
                // including the default 0 when the extra is absent, is handled as unliked.
                int informPraise = data.getIntExtra("info", 0);
                if (informPraise == 1) {
                    dataList.get(clickPosition).setIs_praise("1");
                    // The count is stored as a string, so it is parsed, adjusted and turned back
                    // into text: "5" becomes "6".
                    dataList.get(clickPosition).setLike_num(Integer.parseInt(dataList.get(clickPosition).getLike_num()) + 1 + "");//数量+1
                    if (dataList.get(clickPosition).getLike_list() != null) {
                        // The liker name shown is the nickname when one is set, otherwise the
                        // account name.
                        String userName = TextUtils.isEmpty(Constants.NICKNAME) ? Constants.NAME : Constants.NICKNAME;
                        List<PraiseListEntity> praiseListEntitiesList = dataList.get(clickPosition).getLike_list();
                        praiseListEntitiesList.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), userName));
                        dataList.get(clickPosition).setLike_list(praiseListEntitiesList);
                    }
                } else {
                    dataList.get(clickPosition).setIs_praise("0");
                    dataList.get(clickPosition).setLike_num(Integer.parseInt(dataList.get(clickPosition).getLike_num()) - 1 + "");//数量-1
                    if (dataList.get(clickPosition).getLike_list() != null && dataList.get(clickPosition).getLike_list().size() > 0) {
                        for (int i = 0; i < dataList.get(clickPosition).getLike_list().size(); i++) {
                            // A like entry belongs to the current user when "userId-identity"
                            // equals the entry's "add_user_id-add_user_type", for example "12-2"
                            // against "12-2".
                            if ((Constants.USER_ID + "-" + Constants.IDENTITY).equals(dataList.get(clickPosition).getLike_list().get(i).getAdd_user_id() + "-" + dataList.get(clickPosition).getLike_list().get(i).getAdd_user_type())) {
                                dataList.get(clickPosition).getLike_list().remove(i);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
            // Result code 5 from the detail screen means the topic was deleted there, so the row
            // at clickPosition is dropped from dataList.
            if (resultCode == 5) {//删除动态,刷新列表
                dataList.remove(clickPosition);
                adapter.notifyItemRemoved(clickPosition);
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                adapter.notifyDataSetChanged();
            }
        }
        //发表动态刷新列表
        if (requestCode == REQUEST_CODE_PUBLISH) {
            if (resultCode == RESULT_OK) {
                // A new post or forward may appear anywhere in the server order, so the feed
                // reloads from page 1 instead of inserting a row locally.
                onRefresh();
            }
        }
    }

    //点赞、取消点赞
    private void doPraise(String topic_id, final int position) {
        HttpPost.getDataDialog(this, MicroTopicApiPresent.getAddOrCanclePraise(topic_id), new SuccessListenter() {
            @Override
            public void success(String response) {
                OneStringEntity entity = FastJsonTo.StringToObject(MicroTopicActivity.this, response, OneStringEntity.class);
                // An info of "1" means the server recorded a like; a null entity or any other info
                // is handled as a cancel.
                if (entity != null && "1".equals(entity.getInfo())) {//点赞
                    dataList.get(position).setIs_praise("1");
                    int like_num = Integer.parseInt(dataList.get(position).getLike_num()) + 1;
                    dataList.get(position).setLike_num(like_num + "");//数量+1
                    if (dataList.get(position).getLike_list() != null) {
                        String userName = TextUtils.isEmpty(Constants.NICKNAME) ? Constants.NAME : Constants.NICKNAME;
                        List<PraiseListEntity> praiseListEntitiesList = dataList.get(position).getLike_list();
                        praiseListEntitiesList.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), userName));
                        dataList.get(position).setLike_list(praiseListEntitiesList);
                    }
                } else {//取消点赞
                    ToastUtil.showShort(MicroTopicActivity.this, getResources().getString(R.string.praise_cancle));
                    dataList.get(position).setIs_praise("0");
                    int like_num = Integer.parseInt(dataList.get(position).getLike_num()) - 1;
                    // On a cancel the count never goes below zero: "1" becomes "0", and "0" stays
                    // "0" rather than becoming "-1".
                    if (like_num > 0) {
                        dataList.get(position).setLike_num(like_num + "");//数量-1
                    } else {
                        dataList.get(position).setLike_num("0");
                    }
                    if (dataList.get(position).getLike_list() != null && dataList.get(position).getLike_list().size() > 0) {
                        for (int i = 0; i < dataList.get(position).getLike_list().size(); i++) {
                            if ((Constants.USER_ID + "-" + Constants.IDENTITY).equals(dataList.get(position).getLike_list().get(i).getAdd_user_id() + "-" + dataList.get(position).getLike_list().get(i).getAdd_user_type())) {
                                dataList.get(position).getLike_list().remove(i);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MicroTopicActivity.this, error);
            }
        });
    }

    //加载列表数据
    @Override
    protected void loadData() {
        // The banner subjects are requested alongside the feed, and their result only affects the
        // carousel.
        getSpecialLimitData();//轮显图
        // The initial load always starts at page 1, so any earlier load-more position is
        // discarded.
        page = 1;
        // before() fills the list from the cached page 1 or shows the loading view; success then
        // replaces the list with fresh data.
        HttpPost.getStringData(this, MicroTopicApiPresent.getTopicHomeList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                // Called in both success and fail, which matches the showLoading call that
                // before() makes when no cache exists.
                MicroTopicActivity.this.showSuccess();
                List<MicroTopicEntity> list = FastJsonTo.StringToList(MicroTopicActivity.this, response, MicroTopicEntity.class, "topicList");
                if (list != null && list.size() > 0) {
                    // A fresh, non-empty page 1 deletes every cached page under this key before it
                    // stores page 1, so pages from an older feed are not mixed with the new first
                    // page.
                    JsonDB.getJsonDB(MicroTopicActivity.this).deleteJsonDB(MicroTopicActivity.class.toString());
                    // The cache key is the class's toString text plus the page number. The raw
                    // response is stored so it can be parsed again later with the same "topicList"
                    // field.
                    JsonDB.getJsonDB(MicroTopicActivity.this).add(MicroTopicActivity.class.toString(), response, page);//缓存数据
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setMicroTopicList(dataList);
                    adapter.notifyDataSetChanged();
                    view_nodata.setVisibility(View.GONE);
                    xRecyclerViewMicroTopic.setVisibility(View.VISIBLE);
                } else {
                    // An empty or unparseable response falls back to the cached page 1. The
                    // no-data view appears only when the cache is also empty.
                    String json = JsonDB.getJsonDB(MicroTopicActivity.this).getJSONString(MicroTopicActivity.class.toString(), page);
                    if (!TextUtils.isEmpty(json)) {
                        List<MicroTopicEntity> jsonList = FastJsonTo.StringToList(MicroTopicActivity.this, json, MicroTopicEntity.class, "topicList");
                        if (jsonList != null && jsonList.size() > 0) {
                            dataList.clear();
                            dataList.addAll(jsonList);
                            adapter.setMicroTopicList(dataList);
                            adapter.notifyDataSetChanged();
                            view_nodata.setVisibility(View.GONE);
                            xRecyclerViewMicroTopic.setVisibility(View.VISIBLE);
                        } else {
                            view_nodata.setVisibility(View.VISIBLE);
                            xRecyclerViewMicroTopic.setVisibility(View.GONE);
                        }
                    } else {
                        view_nodata.setVisibility(View.VISIBLE);
                        xRecyclerViewMicroTopic.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void fail(String error) {
                MicroTopicActivity.this.showSuccess();
                ToastUtil.showShort(MicroTopicActivity.this, error);
                // On a network failure the cached page 1 is shown if it exists, so the feed still
                // appears offline after one earlier successful load.
                String failJson = JsonDB.getJsonDB(MicroTopicActivity.this).getJSONString(MicroTopicActivity.class.toString(), page);
                if (TextUtils.isEmpty(failJson)) {
                    view_nodata.setVisibility(View.VISIBLE);
                    xRecyclerViewMicroTopic.setVisibility(View.GONE);
                } else {
                    List<MicroTopicEntity> failList = FastJsonTo.StringToList(MicroTopicActivity.this, failJson, MicroTopicEntity.class, "topicList");
                    if (failList != null && failList.size() > 0) {
                        dataList.clear();
                        dataList.addAll(failList);
                        adapter.setMicroTopicList(dataList);
                        adapter.notifyDataSetChanged();
                        view_nodata.setVisibility(View.GONE);
                        xRecyclerViewMicroTopic.setVisibility(View.VISIBLE);
                    } else {
                        view_nodata.setVisibility(View.VISIBLE);
                        xRecyclerViewMicroTopic.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void before() {
                // Runs before the request. Cached rows show at once and the loading view is
                // skipped; showLoading is called only when there is no cache.
                String json1 = JsonDB.getJsonDB(MicroTopicActivity.this).getJSONString(MicroTopicActivity.class.toString(), page);
                if (TextUtils.isEmpty(json1)) {
                    showLoading();
                } else {
                    List<MicroTopicEntity> jsonList = FastJsonTo.StringToList(MicroTopicActivity.this, json1, MicroTopicEntity.class, "topicList");
                    if (jsonList != null && jsonList.size() > 0) {
                        dataList.clear();
                        dataList.addAll(jsonList);
                        adapter.setMicroTopicList(dataList);
                        adapter.notifyDataSetChanged();
                        view_nodata.setVisibility(View.GONE);
                        xRecyclerViewMicroTopic.setVisibility(View.VISIBLE);
                    } else {
                        view_nodata.setVisibility(View.VISIBLE);
                        xRecyclerViewMicroTopic.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == ivToolbarRight) {
            Bundle bundle = new Bundle();
            bundle.putInt("special_index", 1);
            readyGo(SpecialActivity.class, bundle);
        } else if (v == ivPublishBtn) {
            Bundle bundle = new Bundle();
            bundle.putString("flag", "3");
            readyGoForResult(MicroTopicPublishActivity.class, REQUEST_CODE_PUBLISH, bundle);
        }
    }

    @Override
    public void onRefresh() {
        // Follows the same cache rules as loadData but shows no loading view and does not reload
        // the banners.
        page = 1;
        HttpPost.getStringData(this, MicroTopicApiPresent.getTopicHomeList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<MicroTopicEntity> list = FastJsonTo.StringToList(MicroTopicActivity.this, response, MicroTopicEntity.class, "topicList");
                if (list != null && list.size() > 0) {
                    JsonDB.getJsonDB(MicroTopicActivity.this).deleteJsonDB(MicroTopicActivity.class.toString());
                    JsonDB.getJsonDB(MicroTopicActivity.this).add(MicroTopicActivity.class.toString(), response, page);//缓存数据
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setMicroTopicList(dataList);
                    adapter.notifyDataSetChanged();
                    view_nodata.setVisibility(View.GONE);
                    xRecyclerViewMicroTopic.setVisibility(View.VISIBLE);
                } else {
                    String failJson = JsonDB.getJsonDB(MicroTopicActivity.this).getJSONString(MicroTopicActivity.class.toString(), page);
                    if (TextUtils.isEmpty(failJson)) {
                        view_nodata.setVisibility(View.VISIBLE);
                        xRecyclerViewMicroTopic.setVisibility(View.GONE);
                    } else {
                        List<MicroTopicEntity> jsonList = FastJsonTo.StringToList(MicroTopicActivity.this, failJson, MicroTopicEntity.class, "topicList");
                        if (jsonList != null && jsonList.size() > 0) {
                            dataList.clear();
                            dataList.addAll(jsonList);
                            adapter.setMicroTopicList(dataList);
                            adapter.notifyDataSetChanged();
                            view_nodata.setVisibility(View.GONE);
                            xRecyclerViewMicroTopic.setVisibility(View.VISIBLE);
                        } else {
                            view_nodata.setVisibility(View.VISIBLE);
                            xRecyclerViewMicroTopic.setVisibility(View.GONE);
                        }
                    }
                }
                // Called on every success path after the list is updated, so the pull-to-refresh
                // header stops; the fail path does the same.
                xRecyclerViewMicroTopic.refreshComplete();
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MicroTopicActivity.this, error);
                String json = JsonDB.getJsonDB(MicroTopicActivity.this).getJSONString(MicroTopicActivity.class.toString(), page);
                if (TextUtils.isEmpty(json)) {
                    view_nodata.setVisibility(View.VISIBLE);
                    xRecyclerViewMicroTopic.setVisibility(View.GONE);
                } else {
                    List<MicroTopicEntity> jsonList = FastJsonTo.StringToList(MicroTopicActivity.this, json, MicroTopicEntity.class, "topicList");
                    if (jsonList != null && jsonList.size() > 0) {
                        dataList.clear();
                        dataList.addAll(jsonList);
                        adapter.setMicroTopicList(dataList);
                        adapter.notifyDataSetChanged();
                        view_nodata.setVisibility(View.GONE);
                        xRecyclerViewMicroTopic.setVisibility(View.VISIBLE);
                    } else {
                        view_nodata.setVisibility(View.VISIBLE);
                        xRecyclerViewMicroTopic.setVisibility(View.GONE);
                    }
                }
                xRecyclerViewMicroTopic.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, and the new value selects both the server page and the
        // cache slot.
        page++;
        HttpPost.getStringData(this, MicroTopicApiPresent.getTopicHomeList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<MicroTopicEntity> list = FastJsonTo.StringToList(MicroTopicActivity.this, response, MicroTopicEntity.class, "topicList");
                if (list != null && list.size() > 0) {
                    // Cached without deleting anything, so this page number is stored next to the
                    // earlier ones.
                    JsonDB.getJsonDB(MicroTopicActivity.this).add(MicroTopicActivity.class.toString(), response, page);//缓存数据
                    dataList.addAll(list);
                    adapter.setMicroTopicList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewMicroTopic.loadMoreComplete();
                } else {
                    // An empty or unparseable page tells the recycler that there are no more
                    // pages.
                    xRecyclerViewMicroTopic.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MicroTopicActivity.this, error);
                // On failure the same page is read from the cache. That entry exists only if the
                // page was loaded before and has not been cleared by a later page-1 load.
                String failJson = JsonDB.getJsonDB(MicroTopicActivity.this).getJSONString(MicroTopicActivity.class.toString(), page);
                if (!TextUtils.isEmpty(failJson)) {
                    List<MicroTopicEntity> failList = FastJsonTo.StringToList(MicroTopicActivity.this, failJson, MicroTopicEntity.class, "topicList");
                    if (failList != null && failList.size() > 0) {
                        dataList.addAll(failList);
                        adapter.setMicroTopicList(dataList);
                        adapter.notifyDataSetChanged();
                        xRecyclerViewMicroTopic.loadMoreComplete();
                    } else {
                        xRecyclerViewMicroTopic.setNoMore(true);
                    }
                } else {
                    // With nothing cached, the counter steps back so the next scroll retries the
                    // same page; starting from 2, a failed request for page 3 leaves page at 2.
                    page--;
                    xRecyclerViewMicroTopic.loadMoreComplete();
                }
            }

            @Override
            public void before() {

            }
        });
    }
    //获取专栏数据
    private void getSpecialLimitData() {
        // Requests the first page of subjects with an empty second argument. The results go into
        // specialList and are fed to the carousel.
        HttpPost.getStringData(this, MicroTopicApiPresent.getSubjectList(1, ""), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String response) {
                List<SpecialEntity> list = FastJsonTo.StringToList(MicroTopicActivity.this, response, SpecialEntity.class, "subjectList");
                // An empty or failed subject response leaves the previous banners in place.
                if (list != null && list.size() > 0) {
                    specialList.clear();
                    specialList.addAll(list);
                    initCarsuelView(specialList);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MicroTopicActivity.this, error);
            }
        });
    }
}
