/*
 * Runs the new-music activity home screen. One request for page 1 fills a banner carousel, a grid
 * of action buttons, a header image and a list of posts, and later pages only extend the list.
 * loadData uses the base activity's loading and error states, while pull-to-refresh and load-more
 * report through the XRecyclerView and a toast. setData writes the shared page counter, the
 * isEnroll flag and the list fields, and the click handlers read them, so buttons act on whatever
 * the last response said. An EventBus subscription is registered in initViewsAndEvents and dropped
 * in onDestroy, and it triggers a refresh after enrollment succeeds.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.entity.NewMusicHomeEntity;
import com.example.microcampus.entity.StyleListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.style.StyleDetailActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.NoScrollGridView;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新人新乐主页面
 *
 */
public class NewMusicHomeActivity extends BaseActivity implements OnBannerClickListener, XRecyclerView.LoadingListener {

    /**
     * Event string that enrollSuccessCallBack compares against; any other String posted on the bus
     * is ignored by this screen.
     */
    public static final String EnrollSuccess = "enrollSuccessCallBack";
    @BindView(R.id.banner_newmusic_home)
    Banner bannerHead;
    @BindView(R.id.xRecyclerView_newmusic_home)
    XRecyclerView xRecyclerViewNewMusicHome;
    /**
     * The grid and the image live in the inflated header layout rather than the activity view, so
     * they are looked up by hand instead of bound.
     */
    private NoScrollGridView gridViewHead;
    private ImageView ivHead;
    /**
     * Backing data for the carousel; OnBannerClick indexes into it, so it must stay in step with
     * what the banner shows.
     */
    private List<Advertisement> adList = new ArrayList<>();
    /**
     * Button entries from the last response; the grid click handler reads getNm() at the tapped
     * position to choose a screen.
     */
    private List<NewMusicHomeEntity.BtnBean> labelList = new ArrayList<>();
    private NewMusicHomeModuleAdapter moduleAdapter;
    private NewMusicHomeAdapter adapter;
    /**
     * This same list instance is handed to NewMusicHomeAdapter through setHomeList, so changes
     * here are what the adapter renders after notifyDataSetChanged.
     */
    private List<StyleListEntity> homeList = new ArrayList<>();
    /**
     * Page sent to getHomeData: onRefresh resets it to 1, onLoadMore raises it, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    /**
     * Enrollment flag from the server, kept as a string where "0" means not enrolled; it keeps its
     * last value when a response leaves it empty.
     */
    private String isEnroll = "0";
    /**
     * Set by the list click handler and read by onActivityResult to know which row's view count to
     * raise.
     */
    private int pos = 0;//点击的列表位置

    @Override
    protected boolean setOtherStatusBar() {
        // Colours the status bar to match the title bar background set in initViewsAndEvents.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.new_music_title), 0);
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_newmusic_home;
    }

    @Override
    protected void initViewsAndEvents() {
        // Registered here and unregistered in onDestroy, so enrollSuccessCallBack only receives
        // events between the two.
        EventBus.getDefault().register(this);
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.new_music_title));

        xRecyclerViewNewMusicHome.setLayoutManager(new LinearLayoutManager(NewMusicHomeActivity.this, LinearLayoutManager.VERTICAL, false));
        // Inflated with no parent and later added as an XRecyclerView header, so it scrolls
        // together with the list rows.
        View view = LayoutInflater.from(NewMusicHomeActivity.this).inflate(R.layout.head_newmusic_home, null);
        gridViewHead = (NoScrollGridView) view.findViewById(R.id.gridView_head_newmusic_home);
        ivHead = (ImageView) view.findViewById(R.id.iv_head_newmusic_home);

        //首页轮播图
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) bannerHead.getLayoutParams();
        // Integer math keeps a 15:7 width-to-height ratio: a 1080 px wide screen gives 1080 / 15 =
        // 72, then 72 * 7 = 504 px. The cast assumes the banner's parent is a LinearLayout.
        bannerParams.height = (ScreenUtil.getScreenWidth()) / 15 * 7;
        bannerHead.setLayoutParams(bannerParams);

        LinearLayout.LayoutParams headParams = (LinearLayout.LayoutParams) ivHead.getLayoutParams();
        // Multiplies before dividing, so a 1080 px screen gives 35640 / 100 = 356 px, about a
        // third of the width; this cast also needs a LinearLayout parent in the header layout.
        headParams.height = ScreenUtil.getScreenWidth() * 33 / 100;
        ivHead.setLayoutParams(headParams);


        //gridView
        moduleAdapter = new NewMusicHomeModuleAdapter(NewMusicHomeActivity.this);
        gridViewHead.setAdapter(moduleAdapter);
        gridViewHead.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //点击事件
                switch (labelList.get(position).getNm()) {
                    case "btn_upload":
                        //上传作品
                        Bundle bundle = new Bundle();
                        // The current enrollment flag is handed to the upload screen under the key
                        // is_sign.
                        bundle.putString("is_sign", isEnroll);
                        readyGo(NewMusicIdentityAuthenticationActivity.class, bundle);
                        break;
                    case "btn_vote":
                        //投票入口
                        readyGo(NewMusicVoteActivity.class);
                        break;
                    // Any value other than "0" counts as enrolled and opens the success page
                    // instead of the registration form.
                    case "btn_sign":
                        //活动报名
                        //判断是否已报名-isEnroll（0否 1是）
                        if ("0".equals(isEnroll)) {
                            //未报名
                            readyGo(EventRegistrationActivity.class);
                        } else {
                            //已报名
                            readyGo(SuccessRegistrationActivity.class);
                        }

                        break;
                    case "btn_desc":
                        //活动说明
                        readyGo(EventDescriptionActivity.class);
                        break;
                }
            }
        });

        xRecyclerViewNewMusicHome.addHeaderView(view);
        adapter = new NewMusicHomeAdapter();
        xRecyclerViewNewMusicHome.setAdapter(adapter);
        // Pulling the list down calls onRefresh and scrolling to its end calls onLoadMore below.
        xRecyclerViewNewMusicHome.setLoadingListener(this);

        adapter.setOnItemClickListener(new NewMusicHomeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes homeList directly, because the adapter was given that same
                // list.
                pos = position;
                Bundle bundle = new Bundle();
                bundle.putString("from_in", "model");
                bundle.putString("mien_id", homeList.get(position).getId());
                // onActivityResult checks for request code 123 to count the visit.
                readyGoForResult(StyleDetailActivity.class, 123, bundle);
            }
        });

    }

    /**
     * 详情页面返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, a cancel included, counts as a visit: the row at pos gets one more
        // view, e.g. a scan_num of 9 shows as 10 without a new request.
        if (requestCode == 123) {
            homeList.get(pos).setScan_num(homeList.get(pos).getScan_num() + 1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新页面
     *
     * @param str
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enrollSuccessCallBack(String str) {
        // Reloads page 1 through the pull-to-refresh path, without the full-screen loading state.
        if (EnrollSuccess.equals(str)) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void OnBannerClick(int position) {
        // The bounds check ignores click indexes beyond the ad list, e.g. position 3 with only 3
        // ads does nothing.
        if (adList != null && adList.size() > position) {
            FromAdToActivity.goToActivity(adList.get(position), NewMusicHomeActivity.this);
        }
    }

    @Override
    protected void loadData() {
        // The first load goes through the base activity's loading, success and error states,
        // unlike refresh and load-more, whose before callbacks do nothing.
        HttpPost.getStringData(NewMusicHomeActivity.this, NewMusicApiPresent.getHomeData(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // When parsing yields null, setData leaves the screen unchanged.
                NewMusicHomeEntity dataList = FastJsonTo.StringToObject(NewMusicHomeActivity.this, result, NewMusicHomeEntity.class);
                setData(dataList);
            }

            @Override
            public void fail(String result) {
                showError(result);

            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * 初始化数据
     *
     * @param newMusicHomeEntity
     */
    private void setData(NewMusicHomeEntity newMusicHomeEntity) {
        // Each section below is updated only when the response carries it; missing or empty parts
        // keep what the screen already shows, except the carousel, which is hidden.
        if (newMusicHomeEntity != null) {

            //标题
            if (!TextUtils.isEmpty(newMusicHomeEntity.getTitle())) {
                // A fixed suffix is appended to the server title.
                toolbarTitle.setText(newMusicHomeEntity.getTitle() + "活动专区");
            }

            //是否报名
            if (!TextUtils.isEmpty(newMusicHomeEntity.getIs_sign())) {
                isEnroll = newMusicHomeEntity.getIs_sign();
            }


            //首页轮播图
            if (newMusicHomeEntity.getCarousel() != null && newMusicHomeEntity.getCarousel().size() > 0) {
                bannerHead.setVisibility(View.VISIBLE);
                adList.clear();
                adList.addAll(newMusicHomeEntity.getCarousel());
                // adList is cleared and refilled before start so banner indexes match adList in
                // OnBannerClick.
                bannerHead.setList(adList)
                        .setImageLoader(new GlideImageLoader())
                        .setBannerStyle(1)
                        .setIndicatorGravity(6)
                        .setOnBannerClickListener(this)
                        .start();
                bannerHead.setBannerAnimation(AccordionTransformer.class);
            } else {
                bannerHead.setVisibility(View.GONE);
            }

            //btn按钮模块
            if (newMusicHomeEntity.getBtn() != null && newMusicHomeEntity.getBtn().size() > 0) {
                // Only a non-empty button list replaces the old one, so an empty reply never
                // blanks the grid.
                labelList.clear();
                labelList.addAll(newMusicHomeEntity.getBtn());
                moduleAdapter.setLabelList(labelList);
                moduleAdapter.notifyDataSetChanged();
            }

            //banner图片
            if (newMusicHomeEntity.getBanner() != null) {
                ILFactory.getLoader().loadNet(ivHead, newMusicHomeEntity.getBanner().getUrl(), null);
            }

            //列表
            if (newMusicHomeEntity.getMienList() != null && newMusicHomeEntity.getMienList().size() > 0) {
                // This replaces rather than appends, so a refresh after several load-more pages
                // drops back to page 1's rows.
                homeList.clear();
                homeList.addAll(newMusicHomeEntity.getMienList());
                adapter.setHomeList(homeList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Restarts paging, so the next load-more asks for page 2.
        page = 1;
        HttpPost.getStringData(NewMusicHomeActivity.this, NewMusicApiPresent.getHomeData(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                NewMusicHomeEntity dataList = FastJsonTo.StringToObject(NewMusicHomeActivity.this, result, NewMusicHomeEntity.class);
                setData(dataList);
                // refreshComplete runs on both success and failure so the pull indicator stops
                // either way.
                xRecyclerViewNewMusicHome.refreshComplete();
            }

            @Override
            public void fail(String result) {
                xRecyclerViewNewMusicHome.refreshComplete();
                ToastUtil.showShort(NewMusicHomeActivity.this, result);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, e.g. a page value of 2 becomes 3 for this call.
        page++;
        HttpPost.getStringData(NewMusicHomeActivity.this, NewMusicApiPresent.getHomeData(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                NewMusicHomeEntity dataList = FastJsonTo.StringToObject(NewMusicHomeActivity.this, result, NewMusicHomeEntity.class);
                if (dataList != null) {
                    // An empty page marks the list as having no more pages, and page stays at the
                    // empty page's number.
                    if (dataList.getMienList() != null && dataList.getMienList().size() > 0) {
                        //列表
                        homeList.addAll(dataList.getMienList());
                        adapter.setHomeList(homeList);
                        adapter.notifyDataSetChanged();
                        xRecyclerViewNewMusicHome.loadMoreComplete();
                    } else {
                        xRecyclerViewNewMusicHome.setNoMore(true);
                    }
                }

            }

            @Override
            public void fail(String result) {
                // Rolls page back so that a retry asks for the same page, e.g. a failed page 3
                // leaves page at 2 and the next attempt requests 3 again.
                page--;
                xRecyclerViewNewMusicHome.loadMoreComplete();
                ToastUtil.showShort(NewMusicHomeActivity.this, result);
            }

            @Override
            public void before() {

            }
        });
    }
}
