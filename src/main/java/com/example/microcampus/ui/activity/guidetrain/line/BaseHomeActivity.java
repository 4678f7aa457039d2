/*
 * Shows the base-training course screen: a header with a slide banner and a title, then a paged
 * list of courses that can be opened or enrolled in. loadData fetches page 1 on every onResume.
 * onRefresh fetches it again on pull-to-refresh, and onLoadMore appends later pages; all three
 * share the page counter. Tapping a row opens LineInfoActivity with that course's id. Tapping
 * enrol opens a confirm dialog whose callback posts the enrolment and, on a "true" reply, reloads
 * page 1. In onDestroy the banner is paused when it was started.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.dialog.ReminderDialog;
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

public class BaseHomeActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    @BindView(R.id.rv_backbone_home_list)
    XRecyclerView rvBackboneHomeList;
    /**
     * Unlike the list, the banner and title are not bound by annotation: they live in the header
     * view inflated in initViewsAndEvents and are looked up there.
     */
    MZBannerView bannerTrainHome;
    TextView tvTrainHomeName;
    private BackboneHomeAdapter adapter;
    /**
     * Latest page-1 response. onLoadMore parses into a local of the same name, so this keeps page
     * 1, and onDestroy reads its slide count.
     */
    private EducationListEntity educationHome;
    /**
     * Number of the last list page requested. loadData and onRefresh reset it to 1; onLoadMore
     * increments it before asking and steps it back on failure.
     */
    private int page=1;
    /**
     * Enrolment confirm dialog, created near the end of initViewsAndEvents.
     */
    private ReminderDialog dialog;


    /**
     * Builds one banner page: it inflates the padded banner item once per holder and, on bind,
     * loads the slide's obj_url into the rounded image.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
        private RoundedImageView mImageView;
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            // 数据绑定
            ILFactory.getLoader().loadNet(mImageView, data.getObj_url(), null);

        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_backbone_home;
    }

    @Override
    protected void initViewsAndEvents() {
        setMallTitleShow();
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.underline_base_training));
        // The loading listener sends pull-to-refresh to onRefresh and reaching the end to
        // onLoadMore.
        rvBackboneHomeList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvBackboneHomeList.setLoadingListener(this);

        View headerView = View.inflate(this,R.layout.activity_train_home_header,null);
        rvBackboneHomeList.addHeaderView(headerView);
        bannerTrainHome = (MZBannerView) headerView.findViewById(R.id.banner_train_home);
        tvTrainHomeName = (TextView)headerView.findViewById(R.id.tv_train_home_name);
        // Ties banner height to screen width with integer division, giving roughly a 15:7 box. On
        // a 1080 px wide screen, 1080/15 = 72 and 72*7 = 504 px. The cast requires the banner's
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerTrainHome.getLayoutParams();
        layoutParams.height = ScreenUtil.getScreenWidth()/15*7;
        bannerTrainHome.setLayoutParams(layoutParams);

        bannerTrainHome.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

            }
        });

        tvTrainHomeName.setText(getString(R.string.underline_base_training));
        Drawable icon = getResources().getDrawable(R.mipmap.train_base);
        tvTrainHomeName.setCompoundDrawablesWithIntrinsicBounds(icon,null,null,null);

        adapter = new BackboneHomeAdapter(this);
        rvBackboneHomeList.setAdapter(adapter);

        // Both callbacks receive a position that is used as an index into adapter.getDataSource().
        adapter.setOnItemClickListener(new BackboneHomeAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",adapter.getDataSource().get(position).getId());
                readyGo(LineInfoActivity.class,bundle);
            }

            @Override
            public void setEnrollClick(int position) {
                // dialog is assigned further down, but clicks can only arrive after
                // initViewsAndEvents returns, so it is set by then. The row position is passed
                // along with the prompt.
                dialog.showDialog("确定报名？",position);
            }
        });

        dialog = new ReminderDialog(BaseHomeActivity.this);
        dialog.setClickListener(new ReminderDialog.OnReminderListener() {
            @Override
            public void onClick(int position) {
                // Posts the enrolment for the course at the given position. The reply is parsed as
                // a String, and only "true" counts as success: it toasts and reloads page 1 so the
                // list shows the new state. Any other reply is dropped without a message; a
                // failure toasts the error text.
                HttpPost.getDataDialog(
                        BaseHomeActivity.this,
                        EducationApiPresent.ApplyOfflineCourse(adapter.getDataSource().get(position).getId()),
                        new SuccessListenter() {
                            @Override
                            public void success(String data) {
                                String bData = FastJsonTo.StringToObject(BaseHomeActivity.this,data,String.class);
                                if("true".equals(bData)){
                                    ToastUtil.showShort(BaseHomeActivity.this,"报名成功");
                                    loadData();
                                }
                            }

                            @Override
                            public void fail(String msgError) {
                                ToastUtil.showShort(BaseHomeActivity.this,msgError);
                            }
                        }
                );
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refetches the list on first show and on every return, for example back
        // from LineInfoActivity.
        loadData();
    }
    @Override
    protected void loadData() {
        // Resets paging so that the next onLoadMore asks for page 2.
        page = 1;
        HttpPost.getStringData(
                BaseHomeActivity.this,
                EducationApiPresent.BaseCourseList(1),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        showSuccess();
                        educationHome = FastJsonTo.StringToObject(BaseHomeActivity.this,data,EducationListEntity.class);
                        if(educationHome!=null){
                            // Loop, indicator and autoplay are turned on only when there is more
                            // than one slide. For example, 3 slides give loop, indicator and
                            // start(); 1 slide gives a still page with no indicator; none hides
                            // the banner.
                            if(educationHome.getSlides()!=null&&educationHome.getSlides().size()>0){
                                bannerTrainHome.setVisibility(View.VISIBLE);
                                if(educationHome.getSlides().size()>1){
                                    bannerTrainHome.setIsCanLoop(true);
                                }else{
                                    bannerTrainHome.setIsCanLoop(false);
                                }
                                // 设置数据
                                bannerTrainHome.setPages(educationHome.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
                                    @Override
                                    public BannerPaddingViewHolder createViewHolder() {
                                        return new BannerPaddingViewHolder();
                                    }
                                });
                                if(educationHome.getSlides().size()>1){
                                    bannerTrainHome.setIndicatorVisible(true);
                                    bannerTrainHome.start();
                                }else{
                                    bannerTrainHome.setIndicatorVisible(false);
                                }
                            }else{
                                bannerTrainHome.setVisibility(View.GONE);
                            }
                            // A missing or empty list leaves the adapter's current rows as they
                            // were.
                            if(educationHome.getList()!=null&&educationHome.getList().size()>0){
                                adapter.setData(educationHome.getList());
                            }
                            // The empty view appears only when slides and list are both empty;
                            // either one alone keeps the content shown.
                            if((educationHome.getSlides()==null||educationHome.getSlides().size()==0)&&(educationHome.getList()==null||educationHome.getList().size()==0)){
                                showEmpty(getString(R.string.not_data),0);
                            }
                        }else{
                            showEmpty(getString(R.string.not_data),0);
                        }

                    }

                    // A failed request replaces the content with the default empty view.
                    @Override
                    public void fail(String msgError) {
                        showEmpty();
                    }

                    @Override
                    public void before() {
                        showLoading();
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the condition under which start() was called, so pause runs only for a banner
        // that was auto-playing.
        if(educationHome!=null&&educationHome.getSlides()!=null&&educationHome.getSlides().size()>1){
            // 停止翻页
            bannerTrainHome.pause();
        }
    }

    @Override
    public void onRefresh() {
        // Sends the same request and renders like loadData, but shows no loading view and skips
        // showSuccess, since the pull-to-refresh header shows progress. refreshComplete is called
        // on both success and failure so the refresh always ends.
        page = 1;
        HttpPost.getStringData(
                BaseHomeActivity.this,
                EducationApiPresent.BaseCourseList(1),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        educationHome = FastJsonTo.StringToObject(BaseHomeActivity.this,data,EducationListEntity.class);
                        if(educationHome!=null){
                            if(educationHome.getSlides()!=null&&educationHome.getSlides().size()>0){
                                bannerTrainHome.setVisibility(View.VISIBLE);
                                if(educationHome.getSlides().size()>1){
                                    bannerTrainHome.setIsCanLoop(true);
                                }else{
                                    bannerTrainHome.setIsCanLoop(false);
                                }
                                // 设置数据
                                bannerTrainHome.setPages(educationHome.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
                                    @Override
                                    public BannerPaddingViewHolder createViewHolder() {
                                        return new BannerPaddingViewHolder();
                                    }
                                });

                                if(educationHome.getSlides().size()>1){
                                    bannerTrainHome.setIndicatorVisible(true);
                                    bannerTrainHome.start();
                                }else{
                                    bannerTrainHome.setIndicatorVisible(false);
                                }
                            }else{
                                bannerTrainHome.setVisibility(View.GONE);
                            }
                            if(educationHome.getList()!=null&&educationHome.getList().size()>0){
                                adapter.setData(educationHome.getList());
                            }
                            if((educationHome.getSlides()==null||educationHome.getSlides().size()==0)&&(educationHome.getList()==null||educationHome.getList().size()==0)){
                                showEmpty(getString(R.string.not_data),0);
                            }
                        }else{
                            showEmpty(getString(R.string.not_data),0);
                        }
                        rvBackboneHomeList.refreshComplete();
                    }

                    @Override
                    public void fail(String msgError) {
                        rvBackboneHomeList.refreshComplete();
                        showEmpty();

                    }

                    @Override
                    public void before() {

                    }
                }
        );
    }
    @Override
    public void onLoadMore() {
        // ++page advances the counter before the request, for example from 1 to 2. fail steps it
        // back, so the next scroll asks for the same page again.
        HttpPost.getStringData(
                BaseHomeActivity.this,
                EducationApiPresent.BaseCourseList(++page),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        // A local variable, so the field still holds page 1.
                        EducationListEntity educationHome = FastJsonTo.StringToObject(BaseHomeActivity.this,data,EducationListEntity.class);
                        // A missing or empty page marks the end with setNoMore(true) instead of
                        // loadMoreComplete.
                        if(educationHome!=null&&educationHome.getList()!=null&&educationHome.getList().size()>0){
                            adapter.addData(educationHome.getList());
                            rvBackboneHomeList.loadMoreComplete();
                        }else{
                            rvBackboneHomeList.setNoMore(true);
                        }

                    }

                    @Override
                    public void fail(String msgError) {
                        page--;
                        rvBackboneHomeList.loadMoreComplete();
                        ToastUtil.showShort(BaseHomeActivity.this, msgError);
                    }
                    @Override
                    public void before() {

                    }
                }
        );
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


}
