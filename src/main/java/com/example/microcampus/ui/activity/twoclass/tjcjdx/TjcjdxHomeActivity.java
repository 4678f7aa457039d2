/*
 * Builds a home screen made of an ad banner, a tabbed pager of label fragments, and shortcut
 * entries that open other screens. initViewsAndEvents sizes the banner and the header image from
 * the screen width and registers the click handlers. loadData then sends two independent requests.
 * One fills the banner slides; the other builds one TwoClassLabelFragment per top label, sets up
 * the optional bottom button and stores the help URL. The slide list, the label and fragment lists
 * and the help URL are shared between these callbacks, the click handlers and onDestroy.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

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
import com.example.microcampus.ui.activity.twoclass.student.ClassDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.student.DeclareSupplyActivity;
import com.example.microcampus.ui.activity.twoclass.student.HistoryMuseumActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassLabelFragment;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassNoticeWBActivity;
import com.example.microcampus.ui.activity.twoclass.student.UserManagementActivity;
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

public class TjcjdxHomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_tjcjdx_home_top_pic)
    ImageView ivTjcjdxHomeTopPic;
    @BindView(R.id.iv_tjcjdx_home_back)
    ImageView ivTjcjdxHomeBack;
    @BindView(R.id.rl_tjcjdx_home)
    RelativeLayout rlTjcjdxHome;
    @BindView(R.id.br_tjcjdx_home_banner)
    MZBannerAboveView brTjcjdxHomeBanner;
    @BindView(R.id.ll_tjcjdx_home_management)
    LinearLayout llTjcjdxHomeManagement;
    @BindView(R.id.ll_tjcjdx_home_declaration)
    LinearLayout llTjcjdxHomeDeclaration;
    @BindView(R.id.ll_tjcjdx_home_clock)
    LinearLayout llTjcjdxHomeClock;
    @BindView(R.id.td_tjcjdx_home_title_bar)
    PagerSlidingTabStrip tdTjcjdxHomeTitleBar;
    @BindView(R.id.vp_tjcjdx_home_viewPager)
    ViewPager vpTjcjdxHomeViewPager;
    @BindView(R.id.tv_tjcjdx_home_button)
    TextView tvTjcjdxHomeButton;
    @BindView(R.id.iv_tjcjdx_home_usehelp)
    ImageView ivTjcjdxHomeUsehelp;
    /**
     * Created only once at least one label fragment exists; it pairs each label with the fragment
     * at the same index.
     */
    private StyleLabelAdapter adapter;
    /**
     * labelList and fragmentList grow together in the label callback, so index i of each describes
     * the same tab.
     */
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Backs the banner; the page-click and page-change callbacks index it by banner position, so
     * it must stay the same list that was passed to setPages.
     */
    private List<EducationAdEntity> slides = new ArrayList<>();
    /**
     * Help page address from the label response; it is replaced only by a non-empty helper value,
     * and the help icon does nothing while it is empty.
     */
    private String helperUrl = "";

    /**
     * Applies no status bar color here, unlike the punch-clock screen; initViewsAndEvents instead
     * makes the status bar transparent over the header layout.
     */
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_home;
    }

    @Override
    protected void initViewsAndEvents() {

        // Lets the header layout draw under the status bar, which is why the header image height
        // below includes the status bar height.
        StatusBarUtil.setTransparentForImageView(this, rlTjcjdxHome);
        tvTjcjdxHomeButton.setOnClickListener(this);
        llTjcjdxHomeDeclaration.setOnClickListener(this);
        ivTjcjdxHomeUsehelp.setOnClickListener(this);
        // The banner is 7/20 of the screen width tall; on a 1080 px wide screen, 1080 * 7 / 20 =
        // 378 px. Multiplying before dividing keeps the integer result from losing precision.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() * 7 / 20);
        brTjcjdxHomeBanner.setLayoutParams(params);
        // Tapping a slide opens class details when object_type is "1". Any other value, including
        // null, opens the notice screen. Both screens receive the slide's object_id as "id".
        brTjcjdxHomeBanner.setBannerPageClickListener(new MZBannerAboveView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if ("1".equals(slides.get(position).getObject_type())){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",slides.get(position).getObject_id());
                    readyGo(ClassDetailsActivity.class,bundle);
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putString("id",slides.get(position).getObject_id());
                    readyGo(TwoClassNoticeWBActivity.class,bundle);
                }
            }
        });
        // On each page change the header image reloads from that slide's obj_url, so the
        // background follows the visible slide.
        brTjcjdxHomeBanner.setBannerClickListener(new MZBannerAboveView.BannerClickListener() {
            @Override
            public void onPage(int position) {
                ILFactory.getLoader().loadNet(ivTjcjdxHomeTopPic, slides.get(position).getObj_url(), null);
            }
        });
        // The header image spans the banner height plus 110 dp plus the status bar; on a 1080 px
        // screen that is 378 px + dp2px(110) + the status bar height. The cast requires the
        // image's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTjcjdxHomeTopPic.getLayoutParams();
        layoutParams.height = ScreenUtil.getScreenWidth() * 7 / 20 + ScreenUtil.dp2px(110) + ScreenUtil.getStatusBarHeight
                (this);
        ivTjcjdxHomeTopPic.setLayoutParams(layoutParams);

        // All registered views route to onClick, which tells them apart by identity.
        llTjcjdxHomeManagement.setOnClickListener(this);
        ivTjcjdxHomeBack.setOnClickListener(this);
        llTjcjdxHomeClock.setOnClickListener(this);
    }

    /**
     * Sends the two requests independently, so their callbacks may arrive in either order. Only
     * the slide request's before() shows loading. The slide success path never calls showSuccess;
     * the loading state is cleared by the label request's callbacks or by a slide failure.
     */
    @Override
    protected void loadData() {
        //获取广告图
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetIndexSlide(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<EducationAdEntity> educationAdEntities = FastJsonTo.StringToList(TjcjdxHomeActivity.this, result,
                        EducationAdEntity.class);
                // A null or empty slide list leaves the previous slides and the banner as they
                // were.
                if (educationAdEntities != null && educationAdEntities.size() > 0) {
                    slides.clear();
                    slides.addAll(educationAdEntities);
                    // Looping is enabled only with two or more slides, so a single slide stays
                    // still.
                    if (slides.size() > 1) {
                        brTjcjdxHomeBanner.setIsCanLoop(true);
                    } else {
                        brTjcjdxHomeBanner.setIsCanLoop(false);
                    }
                    brTjcjdxHomeBanner.setPages(slides, new MZHolderCreator<BannerPaddingViewHolder>() {
                        @Override
                        public BannerPaddingViewHolder createViewHolder() {
                            return new BannerPaddingViewHolder();
                        }
                    });
                    // The indicator and autoplay run only with multiple slides. onDestroy pauses
                    // under the same size test, which keeps start and pause paired.
                    if (slides.size() > 1) {
                        brTjcjdxHomeBanner.setIndicatorVisible(true);
                        brTjcjdxHomeBanner.start();
                    } else {
                        brTjcjdxHomeBanner.setIndicatorVisible(false);
                    }
                }
            }

            @Override
            public void fail(String error) {
                // On failure the whole banner is hidden and the loading state is cleared, so the
                // rest of the page stays usable.
                brTjcjdxHomeBanner.setVisibility(View.GONE);
                ToastUtil.showShort(TjcjdxHomeActivity.this, error);
                showSuccess();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetLabel("0"), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // Clears the loading state before parsing, whether or not the parse yields an
                // entity.
                showSuccess();
                TwoClassHomeEntity homeEntity = FastJsonTo.StringToObject(TjcjdxHomeActivity.this, result,
                        TwoClassHomeEntity.class);
                if (homeEntity != null) {
                    List<StyleItemLabelEntity> top = homeEntity.getTop();
                    labelList.clear();
                    labelList.addAll(top);
                    // Each label gets its own fragment with the arguments "id", "type" (from
                    // show_type) and "info" = 0. The fragment is appended to fragmentList at the
                    // label's index.
                    for (int i = 0; i < labelList.size(); i++) {
                        TwoClassLabelFragment fragment = new TwoClassLabelFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", labelList.get(i).getId());
                        bundle.putString("type", labelList.get(i).getShow_type());
                        bundle.putInt("info", 0);
                        fragment.setArguments(bundle);
                        fragmentList.add(fragment);
                    }
                    // The adapter and the tab strip are attached only when at least one fragment
                    // exists. Tab titles are drawn bold.
                    if (fragmentList != null && fragmentList.size() > 0) {
                        adapter = new StyleLabelAdapter(getSupportFragmentManager(), labelList, fragmentList);
                        vpTjcjdxHomeViewPager.setAdapter(adapter);
                        tdTjcjdxHomeTitleBar.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                        tdTjcjdxHomeTitleBar.setViewPager(vpTjcjdxHomeViewPager);
                    }
                    // The bottom button is shown only when bottom_show equals "1" and the name is
                    // non-empty; otherwise it is hidden. If the response has no bottom object at
                    // all, the button keeps its layout visibility.
                    if (homeEntity.getBottom() != null) {
                        if (!TextUtils.isEmpty(homeEntity.getBottom().getBottom_show()) && "1".equals(homeEntity
                                .getBottom().getBottom_show()) && !TextUtils.isEmpty(homeEntity.getBottom().getName())) {
                            tvTjcjdxHomeButton.setVisibility(View.VISIBLE);
                            String name = homeEntity.getBottom().getName();
                            // The name is split into two lines of at most two characters each. For
                            // example, "ABCDEF" becomes "AB\nCD" (characters after the fourth are
                            // dropped), "ABC" becomes "AB\nC", and "AB" stays as is.
                            if (name.length() > 4) {
                                tvTjcjdxHomeButton.setText(name.substring(0, 2) + "\n" + name.substring(2, 4));
                            } else if (name.length() > 2 && name.length() <= 4) {
                                tvTjcjdxHomeButton.setText(name.substring(0, 2) + "\n" + name.substring(2));
                            } else {
                                tvTjcjdxHomeButton.setText(name);
                            }
                        } else {
                            tvTjcjdxHomeButton.setVisibility(View.GONE);
                        }
                    }
                    if (!TextUtils.isEmpty(homeEntity.getHelper())){
                        helperUrl = homeEntity.getHelper();
                    }
                }

            }

            @Override
            public void fail(String error) {
                // On failure the loading state is cleared and the error is toasted; the tabs and
                // the bottom button are left as they were.
                showSuccess();
                ToastUtil.showShort(TjcjdxHomeActivity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Dispatches on view identity. The help icon navigates only when helperUrl is non-empty,
     * passing it to the web view as "url".
     */
    @Override
    public void onClick(View v) {
        if (v == llTjcjdxHomeManagement) {
            readyGo(UserManagementActivity.class);
        } else if (v == llTjcjdxHomeDeclaration) {
            readyGo(DeclareSupplyActivity.class);
        } else if (v == ivTjcjdxHomeBack) {
            finish();
        } else if (v == tvTjcjdxHomeButton) {
            readyGo(HistoryMuseumActivity.class);
        }else if (v == ivTjcjdxHomeUsehelp){
            if (!TextUtils.isEmpty(helperUrl)){
                Bundle bundle=new Bundle();
                bundle.putString("url",helperUrl);
                readyGo(WebViewActivity.class,bundle);
            }
        }else if (v == llTjcjdxHomeClock){
            readyGo(TjcjdxClockHistoryActivity.class);
        }
    }

    /**
     * Pauses only when more than one slide exists, the same condition under which loadData started
     * autoplay.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (slides != null && slides.size() > 1) {
            brTjcjdxHomeBanner.pause();
        }
    }

    /**
     * Banner page holder; it is static, so it keeps no reference to the activity. onBind writes
     * into the image view that createView stored, so createView must run first for a given holder.
     * The view is inflated from banner_item_padding and stretched with FIT_XY. onBind loads the
     * slide's url field, while the header uses obj_url.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
        private RoundedImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return view;
        }

        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            ILFactory.getLoader().loadNet(mImageView, data.getUrl(), null);
        }
    }
}
