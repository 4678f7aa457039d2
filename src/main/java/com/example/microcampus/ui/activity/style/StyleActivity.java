/*
 * Shows the style community home screen: a header holding an ad banner and a label grid, above a
 * paged list of posts in a pull-to-refresh recycler. loadData fetches page 1 and fills all three
 * sections. onRefresh reloads them, and onLoadMore appends later pages. All three share the page
 * counter and the listData and labelData lists that the two adapters display. Opening a post's
 * detail, or the label grid's all button, starts another screen for a result, and onActivityResult
 * uses it to update the praised row or replace the labels.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.StyleApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.PraiseEntity;
import com.example.microcampus.entity.StyleEntity;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.entity.StyleListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.NoScrollGridView;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 风采社区界面
 */
public class StyleActivity extends BaseActivity
		implements OnBannerClickListener, XRecyclerView.LoadingListener, View.OnClickListener {
	/**
	 * Backing list for the post adapter; adapter positions from clicks are used directly as
	 * indexes into it.
	 */
	private ArrayList<StyleListEntity> listData = new ArrayList<StyleListEntity>();
	/**
	 * Labels shown in the header grid, replaced from the page-1 response or from the list returned
	 * by StyleAllActivity.
	 */
	private ArrayList<StyleLabelEntity> labelData = new ArrayList<StyleLabelEntity>();
	@BindView(R.id.xRecyclerView_elegant_demeanour)
	XRecyclerView xRecyclerView_elegant_demeanour;
	private LinearLayoutManager linearLayoutManager;
	private View styleview;
	private TextView tv_listtitle;
	private StyleHomeListAdapter listAdapter;
	private StyleHomeLabelAdapter appAdapter;
	/**
	 * Page last requested; loadData and onRefresh reset it to 1, and onLoadMore increments it
	 * before requesting.
	 */
	private int page = 1;
	private List<Advertisement> advertisements;
	private Banner banner_elegant_demeanour_head;
	private NoScrollGridView gridView_elegant_demeanour_head_type;
	/**
	 * Used as the request code when opening StyleAllActivity, and matched in onActivityResult.
	 */
	private static final int RESULTCODE_MYAPP = 101;
	/**
	 * Used as the request code when opening a post's detail, and matched in onActivityResult.
	 */
	private static final int RESULTCODE_DETAIL_PRAISE = 201;
	/**
	 * Index of the post last opened in detail, so the returned praise state is written to that
	 * same row.
	 */
	private int refreshPosition =0;
	

	@Override
	protected int getBaseContentViewLayout() {
		return R.layout.activity_elegant_demeanour;
	}

	@Override
	protected void getBundleExtras(Bundle bundle) {
	}

	@Override
	protected void initViewsAndEvents() {

		rlBaseTitle.setVisibility(View.VISIBLE);
		toolbarTitle.setText(R.string.app_name);
		tvToolbarRight.setOnClickListener(this);

		initRecycleView();
	}

	/**
	 * 初始化recycleview
	 */
	public void initRecycleView() {
		linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		xRecyclerView_elegant_demeanour.setLayoutManager(linearLayoutManager);
		// The header must exist before data arrives, because the load callbacks write into the
		// banner and grid fields that getHead assigns.
		xRecyclerView_elegant_demeanour.addHeaderView(getHead());
		xRecyclerView_elegant_demeanour.setLoadingListener(this);
		listAdapter=new StyleHomeListAdapter(this);
		xRecyclerView_elegant_demeanour.setAdapter(listAdapter);
		
		listAdapter.setOnItemClickListener(new StyleHomeListAdapter.onItemClickListener() {
			
			@Override
			public void onPraiseClick(int position) {
				// The server toggles the praise, and doPraise reads the new state from the
				// response.
				doPraise(listData.get(position).getId(),position);
			}

			@Override
			public void onItemClick(int position) {
				refreshPosition=position;
				Bundle bundle =new Bundle();
				bundle.putString("mien_id", listData.get(position).getId());
				bundle.putString("from_in", "home");
				// The detail screen reports back through onActivityResult under
				// RESULTCODE_DETAIL_PRAISE.
				readyGoForResult(StyleDetailActivity.class,RESULTCODE_DETAIL_PRAISE,bundle);
			}
		});
	}

	/**
	 * Inflates the list header, keeps references to the banner, label grid and title views, and
	 * wires the label adapter.
	 */
	public View getHead(){
			View view=LayoutInflater.from(StyleActivity.this).inflate(R.layout.activity_elegant_demeanour_head, null);
			banner_elegant_demeanour_head=view.findViewById(R.id.banner_elegant_demeanour_head); 
			gridView_elegant_demeanour_head_type=view.findViewById(R.id.gridView_elegant_demeanour_head_type);
			styleview=view.findViewById(R.id.styleview);
			tv_listtitle=view.findViewById(R.id.tv_listtitle);
			
			//主题设置
			Utils.setBgTheme(this, styleview);
			Utils.setTextViewTheme(this, tv_listtitle);
			
			appAdapter=new StyleHomeLabelAdapter(this, 4);
			//设置图片大小 
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner_elegant_demeanour_head.getLayoutParams();
			// Integer math divides first, so a width of 1000 gives 1000/15 = 66, then 66*7 = 462
			// pixels high.
			layoutParams.height=ScreenUtil.getScreenWidth()/15*7;
			banner_elegant_demeanour_head.setLayoutParams(layoutParams);
			
			gridView_elegant_demeanour_head_type.setAdapter(appAdapter);
			
			appAdapter.setOnAllBtnClickListener(new StyleHomeLabelAdapter.onAllBtnClickListener() {
				@Override
				public void onClick() {
				
				    // StyleAllActivity returns the chosen labels under MYAPPLICATIONDATA, handled
				    // in onActivityResult.
				    readyGoForResult(StyleAllActivity.class, RESULTCODE_MYAPP);	  
				}
			});
			
		
			return view;
		}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RESULTCODE_MYAPP && resultCode == RESULT_OK) {
			// 从全部应用界面保存后返回的
			ArrayList<StyleLabelEntity> myApp=(ArrayList<StyleLabelEntity>) data
					.getSerializableExtra("MYAPPLICATIONDATA");
			
			// A missing or empty returned list leaves the current labels in place.
			if(myApp!=null&&myApp.size()>0){
				labelData.clear();
				labelData.addAll(myApp);
				appAdapter.setList(labelData);
				appAdapter.notifyDataSetChanged();	
			}
		}
		if (requestCode == RESULTCODE_DETAIL_PRAISE && resultCode == RESULT_OK) {
			// 从详情中点击赞进来的
			boolean isPraise=data
					.getBooleanExtra("isClickPraise",false);
			// Passes the flag and the opened row's index to the adapter before it redraws.
			listAdapter.setFromDetailClickPraise(true);
			listAdapter.setRefreshPosition(refreshPosition);
			if(isPraise) {
				// Only the praise flag is updated here; the row's like count is left as it was.
				listData.get(refreshPosition).setUser_is_zan(1);
			}else {
				listData.get(refreshPosition).setUser_is_zan(0);
			}
			listAdapter.notifyDataSetChanged();	
		}
	}



	/**
	 * 赞网络请求操作
	 */
	private void doPraise(String mien_id, final int position) {
		// Shows a dialog while the praise request runs, then updates the row at position from the
		// server's answer.
		HttpPost.getDataDialog(this, StyleApiPresent.getMienPraiseParams(mien_id), new SuccessListenter() {

			@Override
			public void success(String result) {
				PraiseEntity cancleEntity = FastJsonTo.StringToObject(StyleActivity.this, result, PraiseEntity.class);
				// An info of 0 means the praise was removed: the flag is cleared and the count
				// drops by one but not below zero, so a count of 0 stays 0. Any other value marks
				// the row praised and adds one.
				if (cancleEntity.getInfo() == 0) {
					listData.get(position).setUser_is_zan(0);
					if(listData.get(position).getLike_num()>0)
					listData.get(position).setLike_num(listData.get(position).getLike_num() - 1);
					else 
						listData.get(position).setLike_num(0);
						
					ToastUtil.showShort(StyleActivity.this, getResources().getString(R.string.praise_cancle));
				} else {
					listData.get(position).setUser_is_zan(1);
					listData.get(position).setLike_num(listData.get(position).getLike_num() + 1);
					ToastUtil.showShort(StyleActivity.this, getResources().getString(R.string.praise_success));
				}

				listAdapter.notifyDataSetChanged();
			}

			@Override
			public void fail(String error) {
				ToastUtil.showShort(StyleActivity.this, error);
			}
		});
	}

	@Override
	protected void loadData() {
		// Fetches page 1 with the full-screen loading state shown from before().
		page = 1;
		HttpPost.getStringData(this, StyleApiPresent.getMienHomeParams(1), new SuccessLoadingListenter() {

			@Override
			public void success(String result) {
				showSuccess();
				// labelData is cleared up front, so a response without labels leaves it empty for
				// the empty-state check below.
				labelData.clear();
				StyleEntity mStyleEntity = FastJsonTo.StringToObject(StyleActivity.this, result, StyleEntity.class);
				if (mStyleEntity != null) {
					advertisements = mStyleEntity.getSlideData();
					if (advertisements != null && advertisements.size() > 0) {
						banner_elegant_demeanour_head.setVisibility(View.VISIBLE);
						// 设置图片集合
						banner_elegant_demeanour_head.setList(advertisements)
								// 设置图片加载器
								.setImageLoader(new GlideImageLoader())
								// 设置banner样式
								.setBannerStyle(1)
								.setIndicatorGravity(6)
								// 设置点击事件
								.setOnBannerClickListener(StyleActivity.this).start();
						banner_elegant_demeanour_head.setBannerAnimation(AccordionTransformer.class);
					}else {
						banner_elegant_demeanour_head.setVisibility(View.GONE);
					}
					List<StyleLabelEntity> labels = mStyleEntity.getLabel();
					if (labels != null && labels.size() > 0) {
						labelData.clear();
						labelData.addAll(labels);
						appAdapter.setList(labelData);
						appAdapter.notifyDataSetChanged();
					}
					List<StyleListEntity> list = mStyleEntity.getListData();
					if (list != null && list.size() > 0) {
						// Posts are appended to whatever listData already holds.
						listData.addAll(list);
						listAdapter.setData(listData);
					}
					// 展示全部入口按钮
					if (!TextUtils.isEmpty(Constants.LEVEL) && "1".equals(Constants.LEVEL)
							&& 1 == mStyleEntity.getIs_show_all()) {
						tvToolbarRight.setVisibility(View.VISIBLE);
						tvToolbarRight.setText(R.string.seeAll);
					}
					
					// The empty state is shown only when the banner, posts and labels are all
					// empty.
					if((advertisements ==null||advertisements.size() <= 0) &&( listData ==null ||listData.size() <= 0) 
							&& (labelData ==null || labelData.size() <= 0)) {
						showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
					}
				}
				else {
					showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
				}
			}

			@Override
			public void fail(String error) {
				showError(error);
			}

			@Override
			public void before() {
				showLoading();
			}
		});

	}

	@Override
	public void onRefresh() {
		page = 1;
		// Same page-1 request as loadData, but it drives the pull-to-refresh indicator instead of
		// the full-screen loading state.
		HttpPost.getStringData(this, StyleApiPresent.getMienHomeParams(1), new SuccessLoadingListenter() {

			@Override
			public void success(String result) {
				// Clearing first makes the refreshed page replace the list instead of adding to
				// it.
				listData.clear();
				StyleEntity mStyleEntity = FastJsonTo.StringToObject(StyleActivity.this, result, StyleEntity.class);
				if (mStyleEntity != null) {
					advertisements = mStyleEntity.getSlideData();
					if (advertisements != null && advertisements.size() > 0) {
						// 设置图片集合
						banner_elegant_demeanour_head.setList(advertisements)
								// 设置图片加载器
								.setImageLoader(new GlideImageLoader())
								// 设置banner样式
								.setBannerStyle(1)
								.setIndicatorGravity(6)
								// 设置点击事件
								.setOnBannerClickListener(StyleActivity.this).start();
						banner_elegant_demeanour_head.setBannerAnimation(AccordionTransformer.class);
					}
					List<StyleLabelEntity> labels = mStyleEntity.getLabel();
					// Unlike loadData, a response without labels keeps the labels already shown.
					if (labels != null && labels.size() > 0) {
						labelData.clear();
						labelData.addAll(labels);
					}
					appAdapter.setList(labelData);
					appAdapter.notifyDataSetChanged();
					List<StyleListEntity> list = mStyleEntity.getListData();
					if (list != null && list.size() > 0) {
						listData.addAll(list);
						listAdapter.setData(listData);
					}
					if((advertisements ==null||advertisements.size() <= 0) &&( listData ==null ||listData.size() <= 0) 
							&& (labelData ==null || labelData.size() <= 0)) {
						showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
					}
				}
				else {
					showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
				}
				// Called on both success paths so the refresh indicator always stops.
				xRecyclerView_elegant_demeanour.refreshComplete();
			}

			@Override
			public void fail(String error) {
				showError(error);
				xRecyclerView_elegant_demeanour.refreshComplete();
			}

			@Override
			public void before() {
			}
		});
	}

	@Override
	public void onLoadMore() {
		// The pre-increment asks for the next page; on failure it is undone, so a retry asks for
		// the same page.
		HttpPost.getStringData(this, StyleApiPresent.getMienHomeParams(++page), new SuccessLoadingListenter() {

			@Override
			public void success(String result) {
				// Later pages are read only from the response's listData array; the banner and
				// labels are not touched.
				List<StyleListEntity> list = FastJsonTo.StringToList(StyleActivity.this, result,
						StyleListEntity.class, "listData");
				if (list != null && list.size() > 0) {
					listData.addAll(list);
					listAdapter.setData(listData);
					xRecyclerView_elegant_demeanour.loadMoreComplete();
				} else {
					// An empty page ends paging; page keeps its incremented value.
					xRecyclerView_elegant_demeanour.setNoMore(true);
				}

			}

			@Override
			public void fail(String error) {
				// Rolls back the increment made before the request.
				page--;
				ToastUtil.showShort(StyleActivity.this, error);
				xRecyclerView_elegant_demeanour.loadMoreComplete();
			}

			@Override
			public void before() {

			}
		});

	}

	@Override
	public void OnBannerClick(int position) {
		// position indexes the advertisements list last loaded, so the guard skips clicks when no
		// ads are held.
		if (null != advertisements && advertisements.size() > 0) {
			Bundle bundle = new Bundle();
			bundle.putString("mien_id", advertisements.get(position).getId());
			bundle.putString("from_in", "ad");
			readyGo(StyleDetailActivity.class, bundle);
		}

	}

	/** banner开始自动轮播 */
	@Override
	public void onStart() {
		super.onStart();
		banner_elegant_demeanour_head.startAutoPlay();
	}

	/** banner停止轮播 */
	@Override
	public void onStop() {
		super.onStop();
		banner_elegant_demeanour_head.stopAutoPlay();
	}

	@Override
	public void onClick(View arg0) {
		// tvToolbarRight is the only view this class registers with this listener, so any click
		// here opens the see-all screen.
		readyGo(StyleSeeAllActivity.class);

	}

	@Override
	protected boolean setOtherStatusBar() {
		return false;
	}
}
