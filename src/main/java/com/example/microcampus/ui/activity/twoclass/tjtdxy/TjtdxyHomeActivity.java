/*
 * Shows a campus home screen with a looping image banner, a large header picture that follows the
 * current slide, a tab strip of label pages, a help link and an optional bottom button. loadData
 * sends two requests through TwoClassHttpPost. The slide response fills slides and the banner. The
 * label response builds one TwoClassLabelFragment per top label, wires the pager to the tab strip,
 * marks changed tabs with a dot, and stores bottomId, bottomShowType and helperUrl. onClick reads
 * those stored fields, so help and bottom-button taps do nothing until the label response has
 * filled them.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.EducationAdEntity;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.style.StyleLabelAdapter;
import com.example.microcampus.ui.activity.twoclass.student.ClassDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassLabelFragment;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassNoticeWBActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.indicator.PagerSlidingTabStripNew;
import com.example.microcampus.widget.mzbanner.MZBannerAboveView;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;
import com.example.microcampus.widget.mzbanner.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener for the back icon, management row, help row and bottom
 * button, and onClick tells them apart by reference.
 */
public class TjtdxyHomeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_tjtdxy_home_back)
    ImageView ivTJTDXYHomeBack;
    @BindView(R.id.iv_tjtdxy_home_top_pic)
    ImageView ivTJTDXYHomeTopPic;
    @BindView(R.id.br_tjtdxy_home_banner)
    MZBannerAboveView brTJTDXYHomeBanner;
    @BindView(R.id.ll_tjtdxy_home_management)
    LinearLayout llTJTDXYHomeManagement;
    @BindView(R.id.ll_tjtdxy_home_use_help)
    LinearLayout llTJTDXYHomeUseHelp;
    @BindView(R.id.rl_tjtdxy_home)
    RelativeLayout rlTJTDXYHome;
    @BindView(R.id.td_tjtdxy_home_title_bar)
    PagerSlidingTabStripNew tdTJTDXYHomeTitleBar;
    @BindView(R.id.vp_tjtdxy_home_viewPager)
    ViewPager vpTJTDXYHomeViewPager;
    @BindView(R.id.tv_tjtdxy_home_button)
    TextView tvTJTDXYHomeButton;
    /**
     * Supplies both the tab titles and the fragment arguments, and goes to StyleLabelAdapter with
     * fragmentList, so the two lists are read index by index together.
     */
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private StyleLabelAdapter adapter;
    /**
     * Shared by the banner holders, both banner listeners and onDestroy, and replaced only when a
     * non-empty slide list arrives.
     */
    private List<EducationAdEntity> slides = new ArrayList<>();
    /**
     * Empty until the label response carries a helper value, and onClick ignores help taps while
     * it is empty.
     */
    private String helperUrl = "";
    /**
     * An empty string means there is no bottom target yet, so taps on the bottom button are
     * ignored.
     */
    private String bottomId = "";
    /**
     * Defaults to "0" and is sent as "type" together with bottomId to TjtdxyOrientationActivity.
     */
    private String bottomShowType = "0";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_home;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Lets the header layout draw under the status bar, which is why the status bar height is
        // added to the top picture's height further down.
        StatusBarUtil.setTransparentForImageView(this, rlTJTDXYHome);
        tvTJTDXYHomeButton.setOnClickListener(this);
        //获取当前手机屏幕的宽度
        int screenWidth = ScreenUtil.getScreenWidth();
        //设置焦点图片ImageView控件高度
        int imageHeight = screenWidth * 7 / 20;
        // The banner is 7/20 of the screen width, so a 1080 px screen gives 1080 * 7 / 20 = 378
        // px, and integer division drops any fraction.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewPager.LayoutParams.MATCH_PARENT, imageHeight);
        brTJTDXYHomeBanner.setLayoutParams(layoutParams);
        brTJTDXYHomeBanner.setBannerPageClickListener(new MZBannerAboveView.BannerPageClickListener() {

            // Slides whose object type is "1" open ClassDetailsActivity. Any other type, including
            // null, opens TwoClassNoticeWBActivity. Both get the slide's object id as "id".
            @Override
            public void onPageClick(View view, int position) {
                //点击焦点图片，页面跳转
                if ("1".equals(slides.get(position).getObject_type())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", slides.get(position).getObject_id());
                    readyGo(ClassDetailsActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", slides.get(position).getObject_id());
                    readyGo(TwoClassNoticeWBActivity.class, bundle);
                }
            }
        });
        brTJTDXYHomeBanner.setBannerClickListener(new MZBannerAboveView.BannerClickListener() {
            // Receives the position of the slide being shown and loads that slide's obj_url into
            // the header picture, so the backdrop changes with the banner.
            @Override
            public void onPage(int position) {
                //加载焦点图片
                ILFactory.getLoader().loadNet(ivTJTDXYHomeTopPic, slides.get(position).getObj_url(), null);
            }
        });
        // The header spans the banner height plus 110 dp plus the status bar. For example, 378 px
        // + 330 px (110 dp at density 3) + 72 px gives 780 px.
        int imageHeight1 = screenWidth * 7 / 20 + ScreenUtil.dp2px(110) + ScreenUtil.getStatusBarHeight(this);
        //设置顶部图片ImageView控件高度
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ivTJTDXYHomeTopPic.getLayoutParams();
        layoutParams1.height = imageHeight1;
        ivTJTDXYHomeTopPic.setLayoutParams(layoutParams1);
        llTJTDXYHomeManagement.setOnClickListener(this);
        ivTJTDXYHomeBack.setOnClickListener(this);
        llTJTDXYHomeUseHelp.setOnClickListener(this);
        // Selected tabs use the tjtdxy_title colour and the rest use main_black. These colours are
        // set here, before loadData attaches the pager.
        tdTJTDXYHomeTitleBar.setSelectedTextColorResource(R.color.tjtdxy_title);
        tdTJTDXYHomeTitleBar.setTextColorResource(R.color.main_black);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Starts both requests one after the other. Only the slide request shows the loading view in
     * before. The view is cleared by the slide failure or by the label request's success or
     * failure.
     */
    @Override
    protected void loadData() {
        //获取焦点图片
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetIndexSlide(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<EducationAdEntity> list = FastJsonTo.StringToList(TjtdxyHomeActivity.this, data, EducationAdEntity.class);
                // An empty list or one that fails to parse leaves slides and the banner as they
                // were.
                if (list != null && list.size() > 0) {
                    slides.clear();
                    slides.addAll(list);
                    // Looping, the indicator and autoplay are switched on only with two or more
                    // slides, so a single slide stays still.
                    if (slides.size() > 1) {//大于一张图片至少两张
                        brTJTDXYHomeBanner.setIsCanLoop(true);
                    } else {
                        brTJTDXYHomeBanner.setIsCanLoop(false);
                    }
                    brTJTDXYHomeBanner.setPages(slides, new MZHolderCreator<BannerPaddingViewHolder>() {
                        @Override
                        public BannerPaddingViewHolder createViewHolder() {
                            return new BannerPaddingViewHolder();
                        }
                    });
                    // start runs after setPages so autoplay uses the new pages, and onDestroy
                    // pauses the banner under the same size check.
                    if (slides.size() > 1) {//大于一张图片至少两张
                        brTJTDXYHomeBanner.setIndicatorVisible(true);
                        brTJTDXYHomeBanner.start();
                    } else {
                        brTJTDXYHomeBanner.setIndicatorVisible(false);
                    }
                }
            }

            @Override
            public void fail(String data) {
                // Hides the banner and clears the loading view, because a successful slide
                // response never calls showSuccess.
                brTJTDXYHomeBanner.setVisibility(View.GONE);
                ToastUtil.showShort(TjtdxyHomeActivity.this, data);
                showSuccess();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
        //获取标签及底部标签信息
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetLabel("0"), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // Clears the loading view shown by the slide request's before callback.
                showSuccess();
                TwoClassHomeEntity twoClassHomeEntity = FastJsonTo.StringToObject(TjtdxyHomeActivity.this, data, TwoClassHomeEntity.class);
                if (twoClassHomeEntity != null) {
                    List<StyleItemLabelEntity> top = twoClassHomeEntity.getTop();
                    labelList.clear();
                    // Clearing first makes labelList mirror the top list of the latest response.
                    labelList.addAll(top);
                    for (int i = 0; i < labelList.size(); i++) {
                        // Each tab fragment receives its label's id, the label's show type as
                        // "type", and info 0.
                        TwoClassLabelFragment fragment1 = new TwoClassLabelFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", labelList.get(i).getId());
                        bundle.putString("type", labelList.get(i).getShow_type());
                        bundle.putInt("info", 0);
                        fragment1.setArguments(bundle);
                        fragmentList.add(fragment1);
                    }
                    // The pager and tab strip are wired only when at least one fragment exists,
                    // and with no labels the pager has no adapter.
                    if (fragmentList != null && fragmentList.size() > 0) {
                        adapter = new StyleLabelAdapter(getSupportFragmentManager(), labelList, fragmentList);
                        vpTJTDXYHomeViewPager.setAdapter(adapter);
                        tdTJTDXYHomeTitleBar.setTypeface(Typeface.DEFAULT_BOLD, 1);
                        tdTJTDXYHomeTitleBar.setViewPager(vpTJTDXYHomeViewPager);
                    }
                    // For this one school id, tabs whose labels changed since the last visit get a
                    // dot, judged against the label list saved in Constants.TD_LABEL.
                    if (Constants.SCHOOL_ID.equals("31000")) {//该学校动态显示小红点
                        List<StyleItemLabelEntity> styleItemLabelEntities = null;
                        // An empty saved string leaves the previous list null, so every label with
                        // an upd_date above 0 gets a dot.
                        if (!TextUtils.isEmpty(Constants.TD_LABEL)) {
                            styleItemLabelEntities = JSON.parseArray(Constants.TD_LABEL, StyleItemLabelEntity.class);
                        }
                        for (int i = 0; i < top.size(); i++) {
                            boolean isDot = false;
                            if (styleItemLabelEntities != null && styleItemLabelEntities.size() > 0) {
                                for (int j = 0; j < styleItemLabelEntities.size(); j++) {
                                    //此ID和上次ID相同，判断时间谁大谁小
                                    if (top.get(i).getId().equals(styleItemLabelEntities.get(j).getId())) {
                                        // A label seen before gets a dot only if its upd_date
                                        // grew, so a saved 100 and a current 120 gives a dot while
                                        // equal values do not. isDot then skips the fallback check
                                        // below.
                                        if (top.get(i).getUpd_date() > styleItemLabelEntities.get(j).getUpd_date()) {
                                            tdTJTDXYHomeTitleBar.setMsgToast(i, true);
                                        }
                                        isDot = true;
                                        break;
                                    }
                                }
                            }
                            // A label with no saved match counts as new and gets a dot when its
                            // upd_date is positive.
                            if (!isDot && top.get(i).getUpd_date() > 0) {
                                tdTJTDXYHomeTitleBar.setMsgToast(i, true);
                            }
                        }
                        // The current list replaces the saved one, both in memory and through
                        // GetData under TD_LABEL_KEY, so the next visit compares against these
                        // dates.
                        Constants.TD_LABEL = JSON.toJSONString(top);
                        GetData.save(TjtdxyHomeActivity.this, Constants.TD_LABEL_KEY, Constants.TD_LABEL);
                    }
                    if (twoClassHomeEntity.getBottom() != null) {
                        // The button shows only when bottom_show is "1" and a name exists. When
                        // the response has no bottom object, the button's visibility is left as it
                        // was.
                        if (!TextUtils.isEmpty(twoClassHomeEntity.getBottom().getBottom_show()) && "1".equals(twoClassHomeEntity.getBottom().getBottom_show()) && !TextUtils.isEmpty(twoClassHomeEntity.getBottom().getName())) {
                            tvTJTDXYHomeButton.setVisibility(View.VISIBLE);
                            String bottomName = twoClassHomeEntity.getBottom().getName();
                            // Splits the name into two lines of two characters. "ABCDEF" becomes
                            // AB, newline, CD, so characters past the fourth are dropped. "ABC"
                            // becomes AB, newline, C. A name of two characters or fewer stays on
                            // one line.
                            if (bottomName.length() > 4) {
                                tvTJTDXYHomeButton.setText(bottomName.substring(0, 2) + "\n" + bottomName.substring(2, 4));
                            } else if (bottomName.length() > 2 && bottomName.length() <= 4) {
                                tvTJTDXYHomeButton.setText(bottomName.substring(0, 2) + "\n" + bottomName.substring(2));
                            } else {
                                tvTJTDXYHomeButton.setText(bottomName);
                            }
                            // Set only in this branch, so when the button is hidden bottomId and
                            // bottomShowType keep any earlier values.
                            bottomId = twoClassHomeEntity.getBottom().getId();
                            bottomShowType = twoClassHomeEntity.getBottom().getShow_type();
                        } else {
                            tvTJTDXYHomeButton.setVisibility(View.GONE);
                        }
                    }
                    // An empty helper value keeps the previous helperUrl.
                    if (!TextUtils.isEmpty(twoClassHomeEntity.getHelper())) {
                        helperUrl = twoClassHomeEntity.getHelper();
                    }
                }
            }

            @Override
            public void fail(String data) {
                // Clears the loading view even when this failure arrives before the slide request
                // finishes.
                showSuccess();
                ToastUtil.showShort(TjtdxyHomeActivity.this, data);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * The bottom-button and help targets depend on values saved from the label response and are
     * skipped while those values are empty.
     */
    @Override
    public void onClick(View v) {
        if (v == llTJTDXYHomeManagement) {
            readyGo(TjtdxyDailyManageActivity.class);
        } else if (v == ivTJTDXYHomeBack) {
            finish();
        } else if (v == tvTJTDXYHomeButton) {
            if (!TextUtils.isEmpty(bottomId)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bottomId);
                bundle.putString("type", bottomShowType);
                readyGo(TjtdxyOrientationActivity.class, bundle);
            }
        } else if (v == llTJTDXYHomeUseHelp) {
            if (!TextUtils.isEmpty(helperUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", helperUrl);
                readyGo(WebViewActivity.class, bundle);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses the banner only when it was started, matching the two-slide condition in
        // loadData.
        if (slides != null && slides.size() > 1) {//大于一张图片至少两张
            brTJTDXYHomeBanner.pause();
        }
    }

    //banner轮播图展示
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
        /**
         * Set in createView and reused by onBind, so createView must run for a holder before it
         * can bind.
         */
        private RoundedImageView mImageView;

        /**
         * Inflates banner_item_padding with no parent and stretches the image to fill the item
         * with FIT_XY.
         */
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = view.findViewById(R.id.banner_image);
            //设置控件显示形式
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return view;
        }

        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            // Shows the slide's url field, while the header picture loads obj_url.
            ILFactory.getLoader().loadNet(mImageView, data.getUrl(), null);
        }
    }
}
