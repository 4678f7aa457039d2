/*
 * Shows a paged list of courses under a scrolling header that holds an image banner and a title.
 * Page 1 loads on every resume and on pull-to-refresh, and later pages are appended on load-more.
 * Each response is parsed into an EducationListEntity: its slides feed the banner and its list
 * feeds BackboneHomeAdapter. Tapping a row opens LineInfoActivity with the course id. The enroll
 * callback asks for confirmation through ReminderDialog, then posts the enrollment and reloads.
 * The page field is shared by refresh and load-more, so a failed load-more steps it back to keep
 * the next request aligned.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.dialog.ReminderDialog;
import com.example.microcampus.entity.EducationAdEntity;
import com.example.microcampus.entity.EducationListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.mzbanner.MZBannerView;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;
import com.example.microcampus.widget.mzbanner.MZViewHolder;

/**
 * 骨干培训首页
 */
public class BackboneHomeActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Filled in by BackboneHomeActivity_ViewBinding from R.id.rv_backbone_home_list. The banner
     * and title below are looked up by hand inside the header instead.
     */
    @BindView(R.id.rv_backbone_home_list)
    XRecyclerView rvBackboneHomeList;
    private BackboneHomeAdapter adapter;
    /**
     * Last parsed page-1 response. Each successful loadData or onRefresh replaces it, and
     * onDestroy reads it.
     */
    private EducationListEntity educationHome;
    /**
     * Index of the last page requested. loadData and onRefresh reset it to 1, onLoadMore raises it
     * before requesting, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Created after the adapter listener that uses it is registered. That order works because
     * enroll taps can only arrive once the screen is shown.
     */
    private ReminderDialog dialog;

    /**
     * These views live in the header view rather than the activity layout, so they are found with
     * findViewById on the inflated header.
     */
    MZBannerView bannerTrainHome;
    TextView tvTrainHomeName;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_backbone_home;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setMallTitleShow();
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.backbone_training_underline));
        rvBackboneHomeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Registering the activity routes pull-to-refresh to onRefresh and reaching the list end
        // to onLoadMore.
        rvBackboneHomeList.setLoadingListener(this);

        // The header scrolls with the list as its first item.
        View headerView = View.inflate(this, R.layout.activity_train_home_header, null);
        rvBackboneHomeList.addHeaderView(headerView);
        bannerTrainHome = (MZBannerView) headerView.findViewById(R.id.banner_train_home);
        tvTrainHomeName = (TextView) headerView.findViewById(R.id.tv_train_home_name);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bannerTrainHome.getLayoutParams();
        // Integer division runs before the multiply, giving roughly a 15:7 box. For example, a
        // width of 1080 gives 1080 / 15 = 72, then 72 * 7 = 504 px. The cast above needs the
        // banner's parent in the header layout to be a LinearLayout, or a ClassCastException is
        // thrown.
        linearParams.height = ScreenUtil.getScreenWidth() / 15 * 7;// 高度
        bannerTrainHome.setLayoutParams(linearParams);

        tvTrainHomeName.setText(getString(R.string.backbone_training_underline));
        Drawable colureDrawable = getResources().getDrawable(R.mipmap.train_backbone);
        // Places the icon left of the title text at its intrinsic size.
        tvTrainHomeName.setCompoundDrawablesWithIntrinsicBounds(colureDrawable, null, null, null);

        adapter = new BackboneHomeAdapter(this);
        rvBackboneHomeList.setAdapter(adapter);

        bannerTrainHome.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
            }
        });

        // The adapter calls setClick for a row tap or a non-enroll button, and setEnrollClick only
        // when the button is tapped on a status-1 row.
        adapter.setOnItemClickListener(new BackboneHomeAdapter.onItemClickListener() {
            @Override
            public void setClick(int pos) {
                Bundle bundle = new Bundle();
                // pos indexes the adapter's current data, so it only names the tapped course while
                // the list has not been replaced since binding.
                bundle.putString("id", adapter.getDataSource().get(pos).getId());
                readyGo(LineInfoActivity.class, bundle);
            }

            @Override
            public void setEnrollClick(final int pos) {
                // pos travels through the dialog and comes back in onClick, so the confirmed
                // request targets the same course.
                dialog.showDialog("确定报名？", pos);
            }
        });

        dialog = new ReminderDialog(this);
        dialog.setClickListener(new ReminderDialog.OnReminderListener() {
            @Override
            public void onClick(int pos) {
                // Posts the enrollment for the course id at pos.
                HttpPost.getDataDialog(BackboneHomeActivity.this, EducationApiPresent.ApplyOfflineCourse(adapter.getDataSource().get(pos).getId()), new SuccessListenter() {
                    @Override
                    public void success(String data) {
                        String entity = FastJsonTo.StringToObject(BackboneHomeActivity.this, data, String.class);
                        // Only a body that parses to the string "true" counts as success. Any
                        // other value shows no message and leaves the list as it was.
                        if (!TextUtils.isEmpty(entity) && "true".equals(entity)) {
                            ToastUtil.showShort(BackboneHomeActivity.this, "报名成功");
                            // Reloads page 1 so the row's status and button reflect the new
                            // enrollment.
                            loadData();
                        }
                    }

                    @Override
                    public void fail(String errMsg) {
                        ToastUtil.showShort(BackboneHomeActivity.this, errMsg);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and whenever the screen comes back, for example from
        // LineInfoActivity, so statuses shown are current.
        loadData();
    }

    @Override
    protected void loadData() {
        // A full reload always restarts from page 1, and later load-more calls count on from
        // there.
        page = 1;
        HttpPost.getStringData(BackboneHomeActivity.this, EducationApiPresent.SchoolCourseList(1), new SuccessLoadingListenter() {
            @Override
            public void before() {
                // Only the full reload shows the loading state. onRefresh leaves before empty so
                // the pull indicator is not covered.
                showLoading();
            }

            @Override
            public void success(String data) {
                showSuccess();
                educationHome = FastJsonTo.StringToObject(BackboneHomeActivity.this, data, EducationListEntity.class);
                if (educationHome != null) {
                    if (educationHome.getSlides() != null && educationHome.getSlides().size() > 0) {
                        bannerTrainHome.setVisibility(View.VISIBLE);
                        // Looping, the indicator and autoplay are enabled only for more than one
                        // slide. Three slides loop, show the indicator and start. One slide stays
                        // still with no indicator and no start.
                        if (educationHome.getSlides().size() > 1) {
                            bannerTrainHome.setIsCanLoop(true);
                        } else {
                            bannerTrainHome.setIsCanLoop(false);
                        }
                        // The creator lets the banner build one BannerPaddingViewHolder for each
                        // page it shows.
                        bannerTrainHome.setPages(educationHome.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
                            @Override
                            public BannerPaddingViewHolder createViewHolder() {
                                return new BannerPaddingViewHolder();
                            }
                        });
                        if (educationHome.getSlides().size() > 1) {
                            bannerTrainHome.setIndicatorVisible(true);
                            bannerTrainHome.start();
                        } else {
                            bannerTrainHome.setIndicatorVisible(false);
                        }
                    } else {
                        bannerTrainHome.setVisibility(View.GONE);
                    }

                    // An empty or missing list skips setData, so the adapter keeps whatever rows
                    // it held before.
                    if (educationHome.getList() != null && educationHome.getList().size() > 0) {
                        adapter.setData(educationHome.getList());
                    }

                    // The empty state appears only when both slides and list are empty. Either one
                    // alone keeps the normal view.
                    if ((educationHome.getSlides() == null || educationHome.getSlides().size() == 0) &&
                            (educationHome.getList() == null || educationHome.getList().size() == 0)) {
                        showEmpty(getString(R.string.not_data), 0);
                    }
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String errMsg) {
                // Any request failure shows the plain empty state, without errMsg.
                showEmpty();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (educationHome != null && educationHome.getList() != null && educationHome.getList().size() > 1) {
            bannerTrainHome.pause();
        }
    }

    @Override
    public void onRefresh() {
        // Same parsing as loadData, but without the loading state, and both outcomes end the pull
        // indicator.
        page = 1;
        HttpPost.getStringData(BackboneHomeActivity.this, EducationApiPresent.SchoolCourseList(1), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String data) {
                educationHome = FastJsonTo.StringToObject(BackboneHomeActivity.this, data, EducationListEntity.class);
                if (educationHome != null) {
                    if (educationHome.getSlides() != null && educationHome.getSlides().size() > 0) {
                        bannerTrainHome.setVisibility(View.VISIBLE);
                        if (educationHome.getSlides().size() > 1) {
                            bannerTrainHome.setIsCanLoop(true);
                        } else {
                            bannerTrainHome.setIsCanLoop(false);
                        }
                        bannerTrainHome.setPages(educationHome.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
                            @Override
                            public BannerPaddingViewHolder createViewHolder() {
                                return new BannerPaddingViewHolder();
                            }
                        });
                        if (educationHome.getSlides().size() > 1) {
                            bannerTrainHome.setIndicatorVisible(true);
                            bannerTrainHome.start();
                        } else {
                            bannerTrainHome.setIndicatorVisible(false);
                        }
                    } else {
                        bannerTrainHome.setVisibility(View.GONE);
                    }

                    if (educationHome.getList() != null && educationHome.getList().size() > 0) {
                        adapter.setData(educationHome.getList());
                    }

                    if ((educationHome.getSlides() == null || educationHome.getSlides().size() == 0) &&
                            (educationHome.getList() == null || educationHome.getList().size() == 0)) {
                        showEmpty(getString(R.string.not_data), 0);
                    }
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }

                // Called after all views are updated. Without it the refresh header keeps
                // spinning.
                rvBackboneHomeList.refreshComplete();
            }

            @Override
            public void fail(String errMsg) {
                rvBackboneHomeList.refreshComplete();
                showEmpty();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so page names the page being asked for: after a fresh load,
        // the first load-more asks for page 2.
        page++;
        HttpPost.getStringData(BackboneHomeActivity.this, EducationApiPresent.SchoolCourseList(page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String data) {
                EducationListEntity entity = FastJsonTo.StringToObject(BackboneHomeActivity.this, data, EducationListEntity.class);
                // A null, missing or empty list is taken as the last page. setNoMore(true) then
                // ends load-more, and page stays at the value just requested.
                if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
                    adapter.addData(entity.getList());
                    //加载更多完成
                    rvBackboneHomeList.loadMoreComplete();
                } else {
                    //没有新的数据
                    rvBackboneHomeList.setNoMore(true);
                }
            }

            @Override
            public void fail(String errMsg) {
                // Steps back so a retry asks for the same page. If page 3 fails, page returns to 2
                // and the next load-more requests 3 again.
                page--;
                rvBackboneHomeList.loadMoreComplete();
                ToastUtil.showShort(BackboneHomeActivity.this, errMsg);
            }
        });
    }

    /**
     * 广告内部类
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
        /**
         * Set in createView and read in onBind, so the banner must call createView on a holder
         * before binding it.
         */
        private RoundedImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            // Kept so onBind can load the slide image into it without another lookup.
            mImageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        /**
         * Loads the slide's obj_url into the image view saved by createView.
         */
        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            // 数据绑定
            ILFactory.getLoader().loadNet(mImageView, data.getObj_url(), null);
        }
    }
}
