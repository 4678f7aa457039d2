/*
 * Shows a paged, refreshable course list with a slide banner above it, loaded from
 * EducationApiPresent.MajorCourseList. initViewsAndEvents builds the list, inflates the banner
 * header and opens CourseCatalogActivity when a row is tapped. loadData and onRefresh both fetch
 * page 1, then set up the banner and replace the list data. loadData also drives the loading,
 * success and empty screens, and onRefresh ends the pull-to-refresh animation. onLoadMore fetches
 * the next page and appends it. The shared page counter records the last page requested.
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
import androidx.recyclerview.widget.RecyclerView;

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
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.mzbanner.MZBannerView;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;
import com.example.microcampus.widget.mzbanner.MZViewHolder;

public class RequiredCourseListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.rv_backbone_home_list)
    XRecyclerView rvBackboneHomeList;
    /**
     * Found in the inflated header by findViewById in initViewsAndEvents, not through the view
     * binding.
     */
    TextView tvOnlineCourseListName;
    private CourseListAdapter adapter;
    /**
     * Holds the latest page-1 response; onDestroy reads it to decide whether the banner was
     * started.
     */
    private EducationListEntity educationHome;
    /**
     * Taken from the header like the title view above, and used only after initViewsAndEvents has
     * run.
     */
    MZBannerView bannerOnlineCourseListHome;
    /**
     * The last page requested; the first page is 1 and onLoadMore moves it up by one per call.
     */
    private int page = 1;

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

    @Override
    protected void initViewsAndEvents() {
        setMallTitleShow();
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(this.getString(R.string.required_course));
        rvBackboneHomeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvBackboneHomeList.setLoadingListener(this);
        // The header scrolls with the list, and the banner and title inside it are looked up from
        // this inflated view.
        View header = View.inflate(this, R.layout.activity_online_course_list_header, null);
        rvBackboneHomeList.addHeaderView(header);
        bannerOnlineCourseListHome = header.findViewById(R.id.banner_online_course_list_normal);
        tvOnlineCourseListName = header.findViewById(R.id.tv_online_course_list_name);
        // The banner height is one third of the screen width, for example 1080 / 3 = 360 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() / 3);
        bannerOnlineCourseListHome.setLayoutParams(lp);
        bannerOnlineCourseListHome.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
            }
        });
        tvOnlineCourseListName.setText(this.getString(R.string.required_course));
        tvOnlineCourseListName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.train_required), null, null, null);
        // The second argument, 1, is the same type value that the row click below passes on to the
        // catalog screen.
        adapter = new CourseListAdapter(this, 1);
        rvBackboneHomeList.setAdapter(adapter);
        adapter.setOnItemClickListener(new CourseListAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // The id comes from the adapter's current data at the tapped position, so the
                // position must still match the data when the row is tapped.
                bundle.putString("id",adapter.getDataSource().get(position).getId());
                readyGo(CourseCatalogActivity.class,bundle);
            }

            @Override
            public void setAddClick(int position) {

            }
        });
    }

    @Override
    protected void loadData() {
        // Resets paging so that a later onLoadMore asks for page 2.
        page = 1;
        // before() shows the loading state and success() switches to content, so this path is the
        // full-screen first load.
        HttpPost.getStringData(this, EducationApiPresent.MajorCourseList(1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                educationHome = FastJsonTo.StringToObject(RequiredCourseListActivity.this, result, EducationListEntity.class);
                if (educationHome != null) {
                    // Three cases: no slides hides the banner; exactly one slide shows it without
                    // looping, indicator or autoplay; two or more loop, show the indicator and
                    // start autoplay.
                    if (educationHome.getSlides() != null&&educationHome.getSlides().size() > 0) {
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
                    // A missing or empty list leaves the adapter's current rows as they were
                    // rather than clearing them.
                    if (educationHome.getList() != null&&educationHome.getList().size() > 0) {
                        adapter.setData(educationHome.getList());
                    }
                } else {
                    // Reached when the response cannot be parsed into an EducationListEntity.
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String result) {
                showEmpty();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Builds one banner page as a rounded image view and loads the slide's image URL into it; it
     * is static, so it holds no reference to the activity.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
        private RoundedImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            // Stored so that onBind, which runs after createView, can load the image into it.
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            // 数据绑定
            ILFactory.getLoader().loadNet(mImageView, data.getObj_url(), null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses only when there were more than one slide, the only case in which loadData or
        // onRefresh called start().
        if (educationHome != null && educationHome.getSlides() != null && educationHome.getSlides().size() > 1) {
            bannerOnlineCourseListHome.pause();
        }
    }

    @Override
    public void onRefresh() {
        // Repeats the loadData flow without the loading screen and resets paging, so the next
        // load-more asks for page 2 again.
        page = 1;
        HttpPost.getStringData(this, EducationApiPresent.MajorCourseList(1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                educationHome = FastJsonTo.StringToObject(RequiredCourseListActivity.this, result, EducationListEntity.class);
                if (educationHome != null) {
                    if (educationHome.getSlides() != null&&educationHome.getSlides().size() > 0) {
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
                    if (educationHome.getList() != null&&educationHome.getList().size() > 0) {
                        adapter.setData(educationHome.getList());
                    }
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
                // Called on both success and failure so the pull-to-refresh indicator always
                // stops.
                rvBackboneHomeList.refreshComplete();
            }

            @Override
            public void fail(String result) {
                rvBackboneHomeList.refreshComplete();
                showEmpty();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so the URL asks for the next page, for example 1 to 2 after a
        // refresh.
        page++;
        HttpPost.getStringData(this, EducationApiPresent.MajorCourseList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                EducationListEntity educationListEntity = FastJsonTo.StringToObject(RequiredCourseListActivity.this, result, EducationListEntity.class);
                // An empty or unparseable page counts as the end of the list and turns on the
                // no-more state instead of appending.
                if (educationListEntity != null && educationListEntity.getList() != null && educationListEntity.getList().size() > 0) {
                    adapter.addData(educationListEntity.getList());
                    rvBackboneHomeList.loadMoreComplete();
                } else {
                    rvBackboneHomeList.setNoMore(true);
                }
            }

            @Override
            public void fail(String result) {
                // Undoes the increment so the next attempt asks for the same page again, for
                // example 2 to 1 then back to 2.
                page--;
                rvBackboneHomeList.loadMoreComplete();
                ToastUtil.showShort(RequiredCourseListActivity.this, result);
            }

            @Override
            public void before() {
            }
        });
    }
}
