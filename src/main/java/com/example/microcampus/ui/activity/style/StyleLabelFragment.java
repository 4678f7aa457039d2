/*
 * Builds a page filtered by one label: a header holding a banner carousel and a short nested list,
 * above a paged main list of entries and ads. loadData fetches the banner and header list in one
 * request, then calls getListData whether that request succeeds or fails. onRefresh reloads only
 * the main list from page 1, and onLoadMore appends later pages. Praise toggles and results from
 * the detail screen are written back into headListData or into the main adapter's items. The page
 * counter, refreshPosition and the banner's advertisements field are shared between callbacks.
 */
package com.example.microcampus.ui.activity.style;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.StyleApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.db.ShowAdsDB;
import com.example.microcampus.entity.PraiseEntity;
import com.example.microcampus.entity.RecyclerViewContent;
import com.example.microcampus.entity.StyleItemIn;
import com.example.microcampus.entity.StyleItemTop;
import com.example.microcampus.entity.StyleListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.activities.HomeViewAdapter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.jalsaren.customize.siv.util.UIUtils;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

public class StyleLabelFragment extends BaseFragment implements OnBannerClickListener ,XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_myapplication)
    XRecyclerView xRecyclerView_myapplication;
    @BindView(R.id.not_data)
    View not_data;
    private XRecyclerView xRecyclerViewHead;
    private StyleHomeListAdapter headListAdapter;
    private View styleview;
    private TextView tv_listtitle;
    /**
     * Request codes passed to readyGoForResult; onActivityResult dispatches on them to decide
     * which list to update.
     */
    private static final int RESULTCODE_BODY_DETAIL_PRAISE = 401;
    private static final int RESULTCODE_HEAD_DETAIL_PRAISE  = 301;
    private Banner banner;
    private List<Advertisement> advertisements;
    private List<StyleListEntity> headList;
    /**
     * Backing list for the header adapter; every header callback position indexes into it, so it
     * is cleared and refilled rather than replaced.
     */
    private ArrayList<StyleListEntity> headListData = new ArrayList<>();
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int label_id = 0;
    /**
     * 1-based page of the main list: onRefresh resets it to 1, onLoadMore pre-increments it and
     * rolls it back on failure.
     */
    private int page = 1;
    HomeViewAdapter homeAdapter;
    /**
     * Index of the header item last opened in the detail screen, read back when that screen
     * returns.
     */
    private int refreshPosition = 0;

    @Override
    protected void initViewsAndEvents() {

        Bundle bundle = getArguments();
        if(bundle != null) {
            // The "label_id" argument must be a decimal string; Integer.parseInt throws on null or
            // non-numeric text.
            label_id = Integer.parseInt(bundle.getString("label_id"));
        }
        // Inflated with no parent and added as the main list's header, so the banner and nested
        // list scroll with the main list.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.heartlinkedtoheart_list_head, null);
        xRecyclerView_myapplication.addHeaderView(view);
        banner = (Banner) view.findViewById(R.id.banner_style_label_head);
        styleview = view.findViewById(R.id.styleview);
        tv_listtitle = view.findViewById(R.id.tv_listtitle);
        Utils.setBgTheme(getContext(), styleview);
        Utils.setTextViewTheme(getContext(), tv_listtitle);
        //设置XYBanner宽高比例
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Integer division runs first, giving about a 7:15 height-to-width ratio; for a width of
        // 1080, 1080/15 = 72 and 72*7 = 504.
        linearParams.height = ScreenUtil.getScreenWidth()/15*7;
        banner.setLayoutParams(linearParams);
        banner.setOnBannerClickListener(this);
        xRecyclerViewHead = (XRecyclerView)view.findViewById(R.id.xRecyclerView_head);
        xRecyclerViewHead.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        // The nested list has no refresh or load-more and no nested scrolling, so all scrolling
        // and paging go through the outer list.
        xRecyclerViewHead.setPullRefreshEnabled(false);
        xRecyclerViewHead.setLoadingMoreEnabled(false);
        xRecyclerViewHead.setNestedScrollingEnabled(false);
        xRecyclerViewHead.setHasFixedSize(true);
        headListAdapter  = new StyleHomeListAdapter(getActivity());
        xRecyclerViewHead.setAdapter(headListAdapter);
        //recyclerView_head Click
        headListAdapter.setOnItemClickListener(new StyleHomeListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Saved so onActivityResult knows which header entry to update once the detail
                // screen returns.
                refreshPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("mien_id", headListData.get(position).getId());
                bundle.putString("from_in", "home");
                readyGoForResult(StyleDetailActivity.class, RESULTCODE_HEAD_DETAIL_PRAISE,bundle);
            }

            @Override
            public void onPraiseClick(int position) {
                doPraise(headListData.get(position).getId(),position);
            }
        });

        //main list
        xRecyclerView_myapplication.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        homeAdapter = new HomeViewAdapter(getActivity());
        xRecyclerView_myapplication.setLoadingListener(this);
        xRecyclerView_myapplication.setAdapter(homeAdapter);
        //main list Click
        homeAdapter.setOnItemClickListener(new HomeViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Main-list rows wrap either a StyleListEntity or an Advertisement; the exact
                // class comparison picks the branch, and any other type is ignored.
                Object data = homeAdapter.getDataSource().get(position).getData();
                if( data.getClass().equals(StyleListEntity.class)) {
                    StyleListEntity styleListEntity = (StyleListEntity) data;
                    Bundle bundle = new Bundle();
                    bundle.putString("mien_id",styleListEntity.getId());
                    // onActivityResult reads "pos" from the result intent to locate the row, so
                    // the detail screen has to send this value back.
                    bundle.putInt("pos", position);
                    bundle.putString("from_in", "model");
                    readyGoForResult(StyleDetailActivity.class, RESULTCODE_BODY_DETAIL_PRAISE,bundle);
                    // The view count is raised locally as soon as the detail screen opens, without
                    // waiting for the server.
                    styleListEntity.setScan_num(styleListEntity.getScan_num() + 1);
                    homeAdapter.notifyDataSetChanged();
                }

                if( data.getClass().equals(Advertisement.class)) {
                    Advertisement advertisement = (Advertisement) data;
                    if(!TextUtils.isEmpty(advertisement.getId())) {
                        // A click is recorded, with a timestamp in seconds, only when the ad has a
                        // non-empty id; navigation below happens either way.
                        ClickAdsDB.getClickAdsDB(getActivity()).addClickAdData(Constants.USER_ID, "" + Constants.IDENTITY, advertisement.getId(), "" + System.currentTimeMillis() / 1000);
                    }
                    FromAdToActivity.goToActivity(advertisement,getActivity());
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == RESULTCODE_HEAD_DETAIL_PRAISE) {
            if (resultCode == Activity.RESULT_OK) {
                // This branch sets only the header entry's praise flag and leaves its like count
                // unchanged.
                boolean isClickPraise = data.getBooleanExtra("isClickPraise", false);
                headListAdapter.setFromDetailClickPraise(true);
                headListAdapter.setRefreshPosition(refreshPosition);
                if (isClickPraise) {
                    headListData.get(refreshPosition).setUser_is_zan(1);
                } else {
                    headListData.get(refreshPosition).setUser_is_zan(0);
                }
                headListAdapter.notifyDataSetChanged();
            }
        }
        if (requestCode == RESULTCODE_BODY_DETAIL_PRAISE) {
            if (resultCode == Activity.RESULT_OK) {
                // Defaults to row 0 if the result carries no "pos".
                int pos = data.getIntExtra("pos", 0);
                boolean isClickPraise = data.getBooleanExtra("isClickPraise", false);
                Object data1 = homeAdapter.getDataSource().get(pos).getData();
                if( data1.getClass().equals(StyleListEntity.class)) {
                    StyleListEntity styleListEntity = (StyleListEntity) data1;
                    if(isClickPraise){
                        //点赞
                        styleListEntity.setUser_is_zan(1) ;
                        // Adjusts the like count by one in the direction of the new praise state.
                        styleListEntity.setLike_num(styleListEntity.getLike_num() + 1) ;
                    }else{
                        styleListEntity.setUser_is_zan(0);
                        styleListEntity.setLike_num(styleListEntity.getLike_num() - 1);
                    }
                    // The updated entity is rewrapped and stored at the same index; the outer list
                    // is then notified at pos + 2, two rows after the data index.
                    StyleItemIn styleItemIn = new StyleItemIn(getActivity(), styleListEntity);
                    homeAdapter.getDataSource().set(pos, styleItemIn);
                    //成功刷新
                    homeAdapter.notifyItemChanged(pos+2);
                }
            }
        }
    }

    /**
     * Shows the loading state, then reads "slideData" for the banner and "listData" for the header
     * list from one response; the main list is fetched afterwards in both the success and failure
     * paths.
     */
    @Override
    protected void loadData() {
        //轮播图部分
        HttpPost.getStringData(this, StyleApiPresent.getMienChildListByLabelParams(label_id), new SuccessLoadingListenter() {
            @Override
            public void success(String strResult) {
                //轮播图部分
                 advertisements = FastJsonTo.StringToList(getActivity(), strResult, Advertisement.class, "slideData");
                // A null or empty slide list hides the banner.
                if (advertisements != null && advertisements.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setList(advertisements)
                            .setImageLoader(new GlideImageLoader())          //轮播的图片处理
                            .start();
                    banner.setBannerAnimation(AccordionTransformer.class);
                }else {
                    banner.setVisibility(View.GONE);
                }
                //列表部分
                headList = FastJsonTo.StringToList(getActivity(),strResult,StyleListEntity.class, "listData");
                // The header list is replaced only when the response has entries; an empty
                // response keeps the previous entries.
                if(headList !=null && headList.size() > 0){
                    headListData.clear();
                    headListData.addAll(headList);
                    headListAdapter.setData(headListData);
                }
                //下半部分
                 getListData();
            }
            @Override
            public void fail(String error) {
                // On failure only the banner is hidden; the header list keeps whatever it held.
                banner.setVisibility(View.GONE);
                getListData();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    //请求下半部分的列表数据
    private void getListData(){
        // Replaces the main list with page `page`; it is called from loadData and onRefresh, and
        // its success callback clears the loading state.
        HttpPost.getStringData(this,StyleApiPresent.getHeartLinkedToHeartListParams(page, label_id), new SuccessLoadingListenter() {
            @Override
            public void success(final String strResult) {
                showSuccess();
                List<Advertisement> advertisements = FastJsonTo.StringToList(getActivity(), strResult, Advertisement.class, "adData");
                List<RecyclerViewContent> recyclerViewContents = new ArrayList();
                if (advertisements != null && advertisements.size() > 0) {
                    // Only the first ad from "adData" is used, placed as the top row.
                    recyclerViewContents.add(new StyleItemTop(advertisements.get(0)));
                }
                List<StyleListEntity> mLists = FastJsonTo.StringToList(getActivity(),strResult,StyleListEntity.class,"listData");
                if(mLists != null && mLists.size() > 0){
                    for (int i = 0; i < mLists.size(); i++) {
                        recyclerViewContents.add(new StyleItemIn(getActivity(), mLists.get(i)));
                    }
                }
                homeAdapter.setData(recyclerViewContents);
                //广告展现计数表
                for (RecyclerViewContent recyclerViewContent : recyclerViewContents) {
                    // Each ad row with a non-empty id is logged as shown, with a formatted date
                    // and type "10".
                    Object data = recyclerViewContent.getData();
                    if (data.getClass().equals(Advertisement.class)) {
                        Advertisement advertisement = (Advertisement) data;
                        if(!TextUtils.isEmpty(advertisement.getId())) {
                            ShowAdsDB.getShowAdsDB(getActivity()).addShowAdData(Constants.USER_ID, "" + Constants.IDENTITY, advertisement.getId(), UIUtils.setDataSimple2(System.currentTimeMillis()), "10");
                        }
                    }
                }

                // Ends the pull-to-refresh indicator started by onRefresh.
                xRecyclerView_myapplication.refreshComplete();
                // The local advertisements hides the field, hence the qualified name. The empty
                // view shows only when banner ads, header list, page entries and page ads are all
                // empty; for example, three banner ads with an empty page still keep the list
                // visible.
                if((StyleLabelFragment.this.advertisements != null && StyleLabelFragment.this.advertisements.size() > 0)||(headList !=null && headList.size() > 0)||(mLists != null && mLists.size() > 0)||(advertisements != null && advertisements.size() > 0) ){
                    not_data.setVisibility(View.GONE);
                    xRecyclerView_myapplication.setVisibility(View.VISIBLE);
                }else {
                    not_data.setVisibility(View.VISIBLE);
                    xRecyclerView_myapplication.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String error) {
                // The refresh indicator is ended on failure too, otherwise it would keep spinning.
                xRecyclerView_myapplication.refreshComplete();
                showError(error);
            }

            @Override
            public void before() {

            }
        });
    }

    //对于任意一个model模块进行（点赞）
    private void doPraise(String mien_id, final int position) {
        // Toggles praise on the server for a header entry; the response's info of 0 means it is
        // now unpraised, and any other value means praised; only headListData is updated.
        HttpPost.getDataDialog(this, StyleApiPresent.getMienPraiseParams(mien_id), new SuccessListenter() {
            @Override
            public void success(String strResult) {
                PraiseEntity praiseEntity = FastJsonTo.StringToObject(getActivity(), strResult, PraiseEntity.class);
                if (praiseEntity.getInfo() == 0) {
                    headListData.get(position).setUser_is_zan(0);

                    // Clamps at zero, so a count of 0 stays 0 instead of becoming -1.
                    if(headListData.get(position).getLike_num() > 0){
                        headListData.get(position).setLike_num(headListData.get(position).getLike_num() - 1);
                    }else{
                        headListData.get(position).setLike_num(0);
                    }
                    ToastUtil.showShort(getActivity(), getResources().getString(R.string.praise_cancle));
                } else {
                    headListData.get(position).setUser_is_zan(1);
                    headListData.get(position).setLike_num(headListData.get(position).getLike_num() + 1);
                    ToastUtil.showShort(getActivity(), getResources().getString(R.string.praise_success));
                }
                headListAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(getActivity(), error);
            }
        });
    }


    /**
     * Resets paging and reloads only the main list; the banner and header list are not fetched
     * again.
     */
    @Override
    public void onRefresh() {
        //刷新
        page = 1;
        getListData();
    }

    /**
     * Requests page + 1, pre-incremented before the call. Non-empty results are appended, an empty
     * page marks the end, and a failure decrements page so the next attempt asks for the same
     * page; for example, page 1 requests 2 and a failure sets it back to 1.
     */
    @Override
    public void onLoadMore() {
        //加载
        HttpPost.getStringData(this, StyleApiPresent.getHeartLinkedToHeartListParams(++page,label_id) , new SuccessLoadingListenter() {
            @Override
            public void success(String strResult) {
                List<Advertisement> advertisements = FastJsonTo.StringToList(getActivity(), strResult, Advertisement.class, "adData");
                List<RecyclerViewContent> recyclerViewContents = new ArrayList();
                if (advertisements != null && advertisements.size() > 0) {
                    recyclerViewContents.add(new StyleItemTop(advertisements.get(0)));
                }
                List<StyleListEntity> mLists = FastJsonTo.StringToList(getActivity(), strResult, StyleListEntity.class, "listData");
                if(mLists != null && mLists.size() > 0){
                    for (int i = 0; i < mLists.size(); i++) {
                        recyclerViewContents.add(new StyleItemIn(getActivity(), mLists.get(i)));
                    }
                }
                // No top ad and no entries means there are no more pages.
                if(recyclerViewContents.size() > 0) {
                    homeAdapter.addData(recyclerViewContents);
                    xRecyclerView_myapplication.loadMoreComplete();
                }else {
                    xRecyclerView_myapplication.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page--;
                ToastUtil.showShort(getActivity(),error);
                xRecyclerView_myapplication.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
    @Override
    public void OnBannerClick(int position) {
        // The position indexes the advertisements list loaded by loadData; the ad id is sent as
        // "mien_id", and readyGo expects no result, so nothing is written back.
        if (advertisements != null && advertisements.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("mien_id",advertisements.get(position).getId());
            bundle.putString("from_in", "ad");
            readyGo(StyleDetailActivity.class, bundle);
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        // This layout must contain the two views bound by id above.
        return R.layout.fragment_myapplication;
    }
}
