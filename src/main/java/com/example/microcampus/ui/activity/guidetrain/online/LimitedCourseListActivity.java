/*
 * Shows a paged list of limited-time courses under a header that holds a banner carousel and a
 * title row. loadData runs on first load and on an EventBus "list" event; it and onRefresh both
 * fetch page 1, fill the banner from the response slides and replace the adapter's rows, while
 * onLoadMore fetches the next page and appends it. The page counter and the last page-1 response,
 * educationHome, are shared across these callbacks, and onDestroy reads educationHome to decide
 * whether the carousel needs pausing. EventBus registration in initViewsAndEvents must be matched
 * by the unregister in onDestroy.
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

public class LimitedCourseListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    /**
     * One-based number of the last requested page. loadData and onRefresh reset it to 1, each
     * load-more raises it before its request, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Filled in by the binding class; the banner header is added to it later, in
     * initViewsAndEvents.
     */
    @BindView(R.id.rv_backbone_home_list)
    XRecyclerView rvBackboneHomeList;


    /**
     * Holds the course rows; the click callbacks look rows up in its data source by position.
     */
    private CourseListAdapter adapter;

    /**
     * Found in the inflated header rather than bound by annotation, so these stay null until
     * initViewsAndEvents runs.
     */
    MZBannerView bannerOnlineCourseListHome;//轮播图
    TextView tvOnlineCourseListName;//轮播图下方名称


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_backbone_home;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Last parsed page-1 response. It is null before the first success or when parsing returns
     * null.
     */
    private EducationListEntity educationHome = null;

    @Override
    protected void initViewsAndEvents() {
        setMallTitleShow();
        // Needed so setThreadMode receives posted strings; onDestroy removes this registration.
        EventBus.getDefault().register(this);
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.limited_course));
        rvBackboneHomeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Routes pull-to-refresh to onRefresh and reaching the list end to onLoadMore.
        rvBackboneHomeList.setLoadingListener(this);

        // Inflated without a parent and added as a header view, so the banner and title scroll
        // with the rows.
        View view = View.inflate(this, R.layout.activity_online_course_list_header, null);
        rvBackboneHomeList.addHeaderView(view);

        bannerOnlineCourseListHome = view.findViewById(R.id.banner_online_course_list_normal);
        tvOnlineCourseListName = view.findViewById(R.id.tv_online_course_list_name);

        // Banner height is one third of the screen width, e.g. 1080 px wide gives 360 px.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() / 3);
        bannerOnlineCourseListHome.setLayoutParams(linearParams);
        // Page clicks are received but have no effect.
        bannerOnlineCourseListHome.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {

            @Override
            public void onPageClick(View view, int position) {

            }
        });
        tvOnlineCourseListName.setText(getString(R.string.limited_course));
        tvOnlineCourseListName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.train_limited), null, null, null);
        adapter = new CourseListAdapter(this, 2);
        rvBackboneHomeList.setAdapter(adapter);
        adapter.setOnItemClickListener(new CourseListAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // The row's is_selected value is sent under "type", together with the row id, to
                // the catalog screen.
                bundle.putInt("type", adapter.getDataSource().get(position).getIs_selected());
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                readyGo(CourseCatalogActivity.class, bundle);
            }

            @Override
            public void setAddClick(final int position) {
                // Sends an add request for the row's course id. The response is parsed as a
                // string, and only the exact text "true" counts as success.
                HttpPost.getDataDialog(LimitedCourseListActivity.this,
                        EducationApiPresent.AddCourse(adapter.getDataSource().get(position).getId()), new SuccessListenter() {
                            @Override
                            public void success(String entity) {
                                showSuccess();
                                String tag = FastJsonTo.StringToObject(LimitedCourseListActivity.this, entity, String.class);
                                if ("true".equals(tag)) {
                                    ToastUtil.showShort(LimitedCourseListActivity.this, "添加成功");
                                    // Updates the row locally and redraws instead of refetching.
                                    // The "Learn" post reaches other subscribers; this class's own
                                    // handler ignores it.
                                    adapter.getDataSource().get(position).setIs_selected(1);
                                    adapter.notifyDataSetChanged();
                                    EventBus.getDefault().post("Learn");
                                }
                            }

                            @Override
                            public void fail(String error) {
                                ToastUtil.showShort(LimitedCourseListActivity.this, error);
                            }
                        });
            }
        });
    }

    @Override
    protected void loadData() {
        // Reset so that the next load-more asks for page 2.
        page = 1;
        // Always requests page 1. before shows the loading state and success switches back to
        // content.
        HttpPost.getStringData(this, EducationApiPresent.LimitCourseList(1), new SuccessLoadingListenter() {

            @Override
            public void success(String data) {
                showSuccess();
                educationHome = FastJsonTo.StringToObject(LimitedCourseListActivity.this, data, EducationListEntity.class);
                if (educationHome != null) {
                    // The banner is shown only when there is at least one slide. With one slide,
                    // looping, the indicator and autoplay stay off; with three slides, looping is
                    // on, the indicator shows and start is called.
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
                    // Rows are replaced only by a non-empty list; an empty or missing list leaves
                    // the previous rows on screen.
                    if (educationHome.getList() != null && educationHome.getList().size() > 0) {
                        adapter.setData(educationHome.getList());
                    }
                } else {
                    // A null parse result shows the empty state with the no-data text.
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String error) {
                showEmpty();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Runs on the main thread for any posted String, but only "list" triggers a reload.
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
        // Pauses only when there was more than one slide, the only case in which start was called.
        if (educationHome != null && educationHome.getSlides() != null && educationHome.getSlides().size() > 1) {
            bannerOnlineCourseListHome.pause();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds one banner page. createView inflates the item layout and keeps its image view, then
     * onBind loads the slide's image URL into it, so onBind depends on createView having run on
     * the same holder.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
        private RoundedImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            // 数据绑定
            ILFactory.getLoader().loadNet(mImageView, data.getObj_url(), null);
        }
    }

    /**
     * Same page-1 parsing and banner and list update as loadData, but without a loading state.
     * refreshComplete is called on both success and failure to end the refresh.
     */
    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(LimitedCourseListActivity.this, EducationApiPresent.LimitCourseList(1), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String data) {
                educationHome = FastJsonTo.StringToObject(LimitedCourseListActivity.this, data, EducationListEntity.class);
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
            public void fail(String error) {
                rvBackboneHomeList.refreshComplete();
                showEmpty();
            }
        });
    }


    @Override
    public void onLoadMore() {
        page++;
        // Records which page this request is for, so the failure path can tell whether page has
        // moved on.
        final int requestedPage = page;
        HttpPost.getStringData(LimitedCourseListActivity.this, EducationApiPresent.LimitCourseList(page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String data) {
                EducationListEntity educationList = FastJsonTo.StringToObject(LimitedCourseListActivity.this, data, EducationListEntity.class);
                // A non-empty page is appended and the loading footer is cleared. An empty or
                // unparsable page marks the list as having no more pages.
                if (educationList != null && educationList.getList() != null && educationList.getList().size() > 0) {//有数据
                    adapter.addData(educationList.getList());
                    rvBackboneHomeList.loadMoreComplete();//加载更多结束
                } else {//没数据
                    rvBackboneHomeList.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Rolls back only if nothing has changed page since. For example, if page 3 is
                // requested and a refresh then resets page to 1, the failure leaves it at 1
                // instead of dropping it to 0.
                if (page == requestedPage) {
                    page--;
                }
                rvBackboneHomeList.loadMoreComplete();//加载更多结束
                ToastUtil.showShort(LimitedCourseListActivity.this, error);
            }
        });
    }
}
