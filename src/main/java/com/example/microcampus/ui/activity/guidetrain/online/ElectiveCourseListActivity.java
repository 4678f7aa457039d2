/*
 * Shows a paged list of elective courses under a header that holds a banner of slides and a titled
 * label, and lets the user open a course or add it. loadData and onRefresh both fetch page 1 and
 * rebuild the banner and the list from the same response shape; loadData shows a loading overlay,
 * while onRefresh ends the pull-to-refresh instead. onLoadMore appends later pages. These three
 * paths share the page field, and educationHome keeps the last first-page response. The activity
 * registers with EventBus when its views are set up and unregisters in onDestroy; a "list" event
 * reloads everything, and a successful add posts "Learn".
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.entity.EducationAdEntity;
import com.example.microcampus.entity.EducationEntity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选修课列表
 */
public class ElectiveCourseListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.rv_backbone_home_list)
    XRecyclerView rvBackboneHomeList;
    /**
     * Tracks the highest page requested. loadData and onRefresh reset it to 1, and onLoadMore
     * pre-increments it, then rolls it back if the request fails: 1, then a request for page 2,
     * then a failure, gives 1 again.
     */
    private int page = 1;

    private CourseListAdapter adapter;

    /**
     * These header views are not bound by ButterKnife but looked up in the inflated header in
     * initViewsAndEvents, so they are null until that method runs.
     */
    MZBannerView bannerOnlineCourseListHome;
    TextView tvOnlineCourseListName;
    /**
     * Holds the last parsed first-page response, or null when parsing returned null; onDestroy
     * reads it to decide whether to pause the banner.
     */
    private EducationListEntity educationHome = null;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_backbone_home;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setMallTitleShow();
        // This registration pairs with the unregister in onDestroy, and the setThreadMode
        // subscriber needs it to receive "list" reloads.
        EventBus.getDefault().register(this);
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.optional_course));
        rvBackboneHomeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvBackboneHomeList.setLoadingListener(this);

        // The header is inflated without a parent and added as a recycler header, so the banner
        // and label scroll with the list rather than staying fixed above it.
        View view = View.inflate(this, R.layout.activity_online_course_list_header, null);
        rvBackboneHomeList.addHeaderView(view);
        bannerOnlineCourseListHome = (MZBannerView) view.findViewById(R.id.banner_online_course_list_normal);
        tvOnlineCourseListName = (TextView) view.findViewById(R.id.tv_online_course_list_name);

        // The banner height is a third of the screen width, so a screen 1080 px wide gives a
        // banner 360 px tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() / 3);
        bannerOnlineCourseListHome.setLayoutParams(params);

        bannerOnlineCourseListHome.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

            }
        });

        tvOnlineCourseListName.setText(getString(R.string.optional_course));
        tvOnlineCourseListName.setCompoundDrawablesWithIntrinsicBounds(ElectiveCourseListActivity.this.getResources().getDrawable(R.mipmap.train_elective), null, null, null);

        adapter = new CourseListAdapter(this, 3);
        rvBackboneHomeList.setAdapter(adapter);

        this.adapter.setOnItemClickListener(new CourseListAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Opens the course catalog, passing the row's selection flag under "type" and the
                // course id under "id".
                Bundle bundle = new Bundle();
                bundle.putInt("type", adapter.getDataSource().get(position).getIs_selected());
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                readyGo(CourseCatalogActivity.class, bundle);
            }

            @Override
            public void setAddClick(final int position) {
                // Sends the add-course request for the tapped row; position is captured at tap
                // time, so the success branch updates whichever row sits at that index when the
                // reply arrives.
                HttpPost.getDataDialog(ElectiveCourseListActivity.this, EducationApiPresent.AddCourse(adapter.getDataSource().get(position).getId()), new SuccessListenter() {
                    @Override
                    public void success(String entity) {
                        showSuccess();
                        // The reply is parsed as a String, and only the literal "true" counts as
                        // success; any other value just ends the loading state, with no toast and
                        // no change to the row.
                        if ("true".equals(FastJsonTo.StringToObject(ElectiveCourseListActivity.this, entity, String.class))) {
                            ToastUtil.showShort(ElectiveCourseListActivity.this, "添加成功");
                            // Marks the row as added locally instead of reloading the list, then
                            // posts "Learn" to any EventBus subscribers.
                            adapter.getDataSource().get(position).setIs_selected(1);
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post("Learn");
                        }
                    }

                    @Override
                    public void fail(String entity) {
                        ToastUtil.showShort(ElectiveCourseListActivity.this, entity);
                    }
                });
            }
        });
    }

    /**
     * 课程列表
     */

    @Override
    protected void loadData() {
        // Resetting page makes a later onLoadMore start from page 2; this request always asks for
        // page 1.
        page = 1;
        HttpPost.getStringData(this, EducationApiPresent.FreeCourseList(1), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String entity) {
                showSuccess();
                educationHome = FastJsonTo.StringToObject(ElectiveCourseListActivity.this, entity, EducationListEntity.class);
                if (educationHome != null) {
                    // The banner is shown only when there is at least one slide. Looping, the
                    // indicator and autoplay are turned on only for two or more slides, so a
                    // single slide stays still with no dots, and zero slides hide the banner.
                    if (educationHome.getSlides() != null && educationHome.getSlides().size() > 0) {
                        bannerOnlineCourseListHome.setVisibility(View.VISIBLE);
                        if (educationHome.getSlides().size() > 1) {
                            bannerOnlineCourseListHome.setIsCanLoop(true);
                        } else {
                            bannerOnlineCourseListHome.setIsCanLoop(false);
                        }
                        bannerOnlineCourseListHome.setPages(educationHome.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
                            @Override
                            public BannerPaddingViewHolder createViewHolder() {
                                return new BannerPaddingViewHolder();
                            }
                        });
                        if (educationHome.getSlides().size() > 1) {
                            bannerOnlineCourseListHome.setIndicatorVisible(true);
                            bannerOnlineCourseListHome.start();
                        } else {
                            bannerOnlineCourseListHome.setIndicatorVisible(false);
                        }
                    } else {
                        bannerOnlineCourseListHome.setVisibility(View.GONE);
                    }
                    // An empty or missing list leaves the adapter's current rows in place rather
                    // than clearing them; only a null parse result switches to the empty state.
                    if (educationHome.getList() != null && educationHome.getList().size() > 0) {
                        adapter.setData(educationHome.getList());
                    }
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String entity) {
                // Any request failure replaces the screen with the default empty state.
                showEmpty();
            }
        });
    }

    /**
     * createView inflates the banner page layout and keeps its image view, and onBind loads the
     * slide's obj_url into that view, so onBind relies on createView having run first on the same
     * holder.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
        private RoundedImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            ILFactory.getLoader().loadNet(mImageView, data.getObj_url(), null);
        }
    }

    /**
     * Runs on the main thread because loadData touches views. Any posted String other than "list"
     * is ignored, including the "Learn" this screen posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setThreadMode(String tag) {
        if ("list".equals(tag)) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is paused only when the stored response had more than one course entry; a
        // null response skips the pause.
        if (educationHome != null && educationHome.getList() != null && educationHome.getList().size() > 1) {
            bannerOnlineCourseListHome.pause();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Handles the first page the same way as loadData but without the loading overlay;
        // refreshComplete is called on both success and failure, so the pull-to-refresh indicator
        // stops either way.
        HttpPost.getStringData(this, EducationApiPresent.FreeCourseList(1), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String entity) {
                educationHome = FastJsonTo.StringToObject(ElectiveCourseListActivity.this, entity, EducationListEntity.class);
                if (educationHome != null) {
                    if (educationHome.getSlides() != null && educationHome.getSlides().size() > 0) {
                        bannerOnlineCourseListHome.setVisibility(View.VISIBLE);
                        if (educationHome.getSlides().size() > 1) {
                            bannerOnlineCourseListHome.setIsCanLoop(true);
                        } else {
                            bannerOnlineCourseListHome.setIsCanLoop(false);
                        }
                        bannerOnlineCourseListHome.setPages(educationHome.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
                            @Override
                            public BannerPaddingViewHolder createViewHolder() {
                                return new BannerPaddingViewHolder();
                            }
                        });
                        if (educationHome.getSlides().size() > 1) {
                            bannerOnlineCourseListHome.setIndicatorVisible(true);
                            bannerOnlineCourseListHome.start();
                        } else {
                            bannerOnlineCourseListHome.setIndicatorVisible(false);
                        }
                    } else {
                        bannerOnlineCourseListHome.setVisibility(View.GONE);
                    }
                    if (educationHome.getList() != null && educationHome.getList().size() > 0) {
                        adapter.setData(educationHome.getList());
                    }
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
                rvBackboneHomeList.refreshComplete();
            }

            @Override
            public void fail(String entity) {
                rvBackboneHomeList.refreshComplete();
                showEmpty();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The pre-increment sends the next page number: with page at 1, this requests page 2 and
        // leaves page at 2.
        HttpPost.getStringData(this, EducationApiPresent.FreeCourseList(++page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String entity) {
                EducationListEntity education = FastJsonTo.StringToObject(ElectiveCourseListActivity.this, entity, EducationListEntity.class);
                // A null or empty page is treated as the end and marks the list as having no more
                // data; loadMoreComplete is not called in that branch.
                if (education != null && education.getList() != null && education.getList().size() > 0) {
                    adapter.addData(education.getList());
                    rvBackboneHomeList.loadMoreComplete();
                } else {
                    rvBackboneHomeList.setNoMore(true);
                }
            }

            @Override
            public void fail(String entity) {
                // Rolling page back makes the next load-more retry the same page number.
                page--;
                rvBackboneHomeList.loadMoreComplete();
                ToastUtil.showShort(ElectiveCourseListActivity.this, entity);
            }
        });
    }
}
