/*
 * Builds the TwoClass home screen: a banner of slides whose current page also sets a large top
 * picture, a tab strip over a ViewPager of label fragments, entry tiles, and an optional bottom
 * button. initViewsAndEvents sizes the banner and top picture and wires the listeners. loadData
 * then sends two independent requests. The first fills slides for the banner. The second builds
 * labelList and fragmentList for the tabs and sets the bottom button text and helperUrl. onClick
 * dispatches on which bound view was tapped, and the help tile opens a page only after a helper
 * URL has arrived.
 */
package com.example.microcampus.ui.activity.twoclass.student;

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

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.EducationAdEntity;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.style.StyleLabelAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.indicator.PagerSlidingTabStrip;
import com.example.microcampus.widget.mzbanner.MZBannerAboveView;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;
import com.example.microcampus.widget.mzbanner.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 两课首页
 */
public class TwoClassHomeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_two_class_home_top_pic)
    ImageView ivTwoClassHomeTopPic;
    @BindView(R.id.iv_two_class_home_back)
    ImageView ivTwoClassHomeBack;
    @BindView(R.id.iv_two_class_home_scan)
    ImageView ivTwoClassHomeScan;
    @BindView(R.id.rl_two_class_home)
    RelativeLayout rlTwoClassHome;
    @BindView(R.id.br_two_class_home_banner)
    MZBannerAboveView brTwoClassHomeBanner;
    @BindView(R.id.ll_two_class_home_management)
    LinearLayout llTwoClassHomeManagement;
    @BindView(R.id.ll_two_class_home_declaration)
    LinearLayout llTwoClassHomeDeclaration;
    @BindView(R.id.ll_two_class_home_use_help)
    LinearLayout llTwoClassHomeUseHelp;
    @BindView(R.id.td_two_class_home_title_bar)
    PagerSlidingTabStrip tdTwoClassHomeTitleBar;
    @BindView(R.id.vp_two_class_home_viewPager)
    ViewPager vpTwoClassHomeViewPager;
    @BindView(R.id.tv_two_class_home_button)
    TextView tvTwoClassHomeButton;

    /**
     * Created only when the label response yields at least one fragment.
     */
    private StyleLabelAdapter adapter;
    /**
     * Labels from the label response, passed to the adapter in the same order as fragmentList, so
     * index i of each belongs to the same tab.
     */
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Backs the banner; both banner listeners index into this list by position, so it must hold
     * exactly the pages given to setPages.
     */
    private List<EducationAdEntity> slides = new ArrayList<>();
    /**
     * Stays empty until a label response carries a non-empty helper; while empty, the help tile
     * does nothing.
     */
    private String helperUrl = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_home;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        //沉浸式状态栏设置
        StatusBarUtil.setTransparentForImageView(TwoClassHomeActivity.this, rlTwoClassHome);

        tvTwoClassHomeButton.setOnClickListener(this);

        // The banner height is 7/20 of the screen width, multiplied before dividing in int math: a
        // 1080 px wide screen gives 7560 / 20 = 378 px.
        LinearLayout.LayoutParams variableHeight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() * 7 / 20);
        brTwoClassHomeBanner.setLayoutParams(variableHeight);
        brTwoClassHomeBanner.setBannerPageClickListener(new MZBannerAboveView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Object type "1" opens class details; any other value, including null, opens the
                // notice page. Both pass the slide's object id under "id".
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
        brTwoClassHomeBanner.setBannerClickListener(new MZBannerAboveView.BannerClickListener() {
            @Override
            public void onPage(int index) {
                // Each onPage callback loads the slide's obj_url into the top picture, so the
                // background follows the banner page that was reported.
                ILFactory.getLoader().loadNet(ivTwoClassHomeTopPic, slides.get(index).getObj_url(), null);
            }
        });
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) ivTwoClassHomeTopPic.getLayoutParams();
        // The top picture spans the banner height plus 110 dp plus the status bar, so it reaches
        // behind the transparent status bar. For example, at width 1080, density 3 and a 72 px
        // bar: 378 + 330 + 72 = 780 px.
        relativeParams.height = ScreenUtil.getScreenWidth() * 7 / 20 + ScreenUtil.dp2px(110) + ScreenUtil.getStatusBarHeight(this);
        ivTwoClassHomeTopPic.setLayoutParams(relativeParams);

        llTwoClassHomeManagement.setOnClickListener(this);
        ivTwoClassHomeBack.setOnClickListener(this);
        llTwoClassHomeDeclaration.setOnClickListener(this);
        llTwoClassHomeUseHelp.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // The loading state started here is cleared by the label request's success or failure, or
        // by this request's failure; this request's success does not clear it.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetIndexSlide(), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String data) {
                List<EducationAdEntity> pages = FastJsonTo.StringToList(TwoClassHomeActivity.this, data, EducationAdEntity.class);
                // A null or empty parse result leaves slides and the banner as they were.
                if (pages != null && pages.size() > 0) {
                    slides.clear();
                    slides.addAll(pages);
                    // Looping, the indicator and auto-scroll need at least two slides; a single
                    // slide stays static with no indicator.
                    if (slides.size() > 1) {
                        brTwoClassHomeBanner.setIsCanLoop(true);
                    } else {
                        brTwoClassHomeBanner.setIsCanLoop(false);
                    }
                    brTwoClassHomeBanner.setPages(slides, new MZHolderCreator<BannerPaddingViewHolder>() {
                        @Override
                        public BannerPaddingViewHolder createViewHolder() {
                            return new BannerPaddingViewHolder();
                        }
                    });
                    if (slides.size() > 1) {
                        brTwoClassHomeBanner.setIndicatorVisible(true);
                        // Auto-scroll starts only in this branch, and onDestroy pauses it under
                        // the same slide-count condition.
                        brTwoClassHomeBanner.start();
                    } else {
                        brTwoClassHomeBanner.setIndicatorVisible(false);
                    }
                }
            }

            @Override
            public void fail(String msg) {
                brTwoClassHomeBanner.setVisibility(View.GONE);
                ToastUtil.showShort(TwoClassHomeActivity.this, msg);
                showSuccess();
            }
        });
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetLabel("0"), new SuccessLoadingListenter() {

            @Override
            public void before() {

            }

            @Override
            public void success(String data) {
                // showSuccess runs before parsing, so the loading state ends even when the parse
                // returns null.
                showSuccess();
                TwoClassHomeEntity twoClassHomeEntity = FastJsonTo.StringToObject(TwoClassHomeActivity.this, data, TwoClassHomeEntity.class);
                if (twoClassHomeEntity != null) {
                    List<StyleItemLabelEntity> labelEntities = twoClassHomeEntity.getTop();
                    labelList.clear();
                    labelList.addAll(labelEntities);
                    for (int i = 0; i < labelList.size(); i++) {
                        TwoClassLabelFragment fitterFragment = new TwoClassLabelFragment();
                        Bundle labelArgs = new Bundle();
                        labelArgs.putString("id", labelList.get(i).getId());
                        // Each fragment receives its label's id, its show type, and info 0.
                        labelArgs.putString("type", labelList.get(i).getShow_type());
                        labelArgs.putInt("info", 0);
                        fitterFragment.setArguments(labelArgs);
                        fragmentList.add(fitterFragment);
                    }
                    // fragmentList is never null, so this check reduces to at least one label
                    // being present; with none, the pager keeps no adapter.
                    if (fragmentList != null && fragmentList.size() > 0) {
                        adapter = new StyleLabelAdapter(getSupportFragmentManager(), labelList, fragmentList);
                        vpTwoClassHomeViewPager.setAdapter(adapter);
                        tdTwoClassHomeTitleBar.setTypeface(Typeface.DEFAULT_BOLD, 1);
                        tdTwoClassHomeTitleBar.setViewPager(vpTwoClassHomeViewPager);
                    }
                    if (twoClassHomeEntity.getBottom() != null) {
                        // The button shows only when bottom_show is "1" and the name is non-empty.
                        // If bottom is null, the button keeps its layout visibility.
                        if (!TextUtils.isEmpty(twoClassHomeEntity.getBottom().getBottom_show()) && "1".equals(twoClassHomeEntity.getBottom().getBottom_show()) && !TextUtils.isEmpty(twoClassHomeEntity.getBottom().getName())) {
                            tvTwoClassHomeButton.setVisibility(View.VISIBLE);
                            String str = twoClassHomeEntity.getBottom().getName();
                            // The name is split into two lines of two characters each. "ABCDEF"
                            // becomes "AB\nCD", dropping the rest; "ABC" becomes "AB\nC"; names of
                            // two characters or fewer stay as they are.
                            if (str.length() > 4) {
                                tvTwoClassHomeButton.setText(str.substring(0, 2) + "\n" + str.substring(2, 4));
                            } else if (str.length() > 2 && str.length() <= 4) {
                                tvTwoClassHomeButton.setText(str.substring(0, 2) + "\n" + str.substring(2));
                            } else {
                                tvTwoClassHomeButton.setText(str);
                            }
                        } else {
                            tvTwoClassHomeButton.setVisibility(View.GONE);
                        }
                    }
                    // Only a non-empty helper replaces helperUrl, so an empty value keeps any
                    // earlier URL.
                    if (!TextUtils.isEmpty(twoClassHomeEntity.getHelper())) {
                        helperUrl = twoClassHomeEntity.getHelper();
                    }
                }
            }

            @Override
            public void fail(String msg) {
                showSuccess();
                ToastUtil.showShort(TwoClassHomeActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound fields.
        if (view == llTwoClassHomeManagement) {
            readyGo(UserManagementActivity.class);
        } else if (view == ivTwoClassHomeBack) {
            finish();
        } else if (view == tvTwoClassHomeButton) {
            readyGo(HistoryMuseumActivity.class);
        } else if (view == llTwoClassHomeDeclaration) {
            readyGo(DeclareSupplyActivity.class);
        } else if (view == llTwoClassHomeUseHelp) {
            // Tapping help before any helper URL has arrived does nothing.
            if (!TextUtils.isEmpty(helperUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", helperUrl);
                readyGo(WebViewActivity.class, bundle);
            }
        }
    }

    /**
     * The banner page holder: createView inflates one page and keeps its image view, and onBind
     * loads the slide's url into it. This is a different field from the obj_url used for the top
     * picture.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
        private RoundedImageView mImageView;

        @Override
        public View createView(Context context) {
            // The layout is inflated with a null root, so its root layout attributes are not
            // resolved against a parent here.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return view;
        }

        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            ILFactory.getLoader().loadNet(mImageView, data.getUrl(), null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses only when more than one slide is present, the same case in which start was
        // called.
        if (slides != null && slides.size() > 1) {
            brTwoClassHomeBanner.pause();
        }
    }
}
