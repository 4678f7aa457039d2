/*
 * Shows one flea-market post and lets the viewer complain, open the poster's page, chat, read
 * messages or apply. initViewsAndEvents wires clicks, the apply dialog and the two lists. loadData
 * then fetches the post and fills the views, the phone number, the map fragment and the bottom
 * bar. getBundleExtras must supply the post id first, because the fetch, the apply request and
 * every forwarded bundle use it. A successful apply shows the dialog with the stored phone number,
 * switches the button to its applied state and posts two EventBus events.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.FleaMarketDetailDialog;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.example.microcampus.entity.PanMessage;
import com.example.microcampus.entity.WordsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.im.AppService;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.ui.activity.map.MapTwoFragment;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.activity.mywashgold.MyFleaMarketInfoActivity;
import com.example.microcampus.ui.activity.mywashgold.WordsListMostTwoAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *    功能描述 : 跳蚤市场详情
 */

public class FleaMarketDetailActivity extends BaseActivity implements View.OnClickListener {
	
	@BindView(R.id.iv_fleamarket_details_head)
	ImageView ivFleamarketDetailHead;
	@BindView(R.id.tv_fleamarket_details_name)
	TextView tvFleamarketDetailName;
	@BindView(R.id.tv_fleamarket_details_trust_value)
	TextView tvFleamarketDetailTrustValue;
	@BindView(R.id.tv_fleamarket_details_type)
	TextView tvFleamarketDetailType;
	@BindView(R.id.tv_fleamarket_details_price)
	TextView tvFleamarketDetailPrice;
	@BindView(R.id.tv_fleamarket_details_address)
	LightNumTextView tvFleamarketDetailAddress;
	@BindView(R.id.tv_fleamarket_details_title)
	TextView tvFleamarketDetailTitle;
	@BindView(R.id.rv_fleamarket_details_picList)
	RecyclerView recyclerViewPicList;
	@BindView(R.id.tv_fleamarket_details_introduce)
	TextView tvFleamarketDetailIntroduce;
	@BindView(R.id.tv_fleamarket_details_words_num)
	TextView tvFleamarketDetailWordsNum;
	@BindView(R.id.rv_fleamarket_details_wordsList)
	RecyclerView recyclerViewWordsList;
	@BindView(R.id.tv_fleamarket_details_enroll)
	TextView tvFleamarketDetailEnroll;
	@BindView(R.id.ll_fleamarket_details_bottom)
	LinearLayout llFleamarketDetailBottom;
	@BindView(R.id.fl_fleamarket_detail_map)
	FrameLayout flFleamarketDetailMap;
	@BindView(R.id.ll_fleamarket_details_words)
	LinearLayout llFleamarketDetailWords;
	@BindView(R.id.ll_fleamarket_details_chat)
	LinearLayout llFleamarketDetailChat;
	@BindView(R.id.ll_fleamarket_details_address)
	LinearLayout llFleamarketDetailAddress;
	
	/**
	 * Read from the "id" extra. It stays null when no extras arrive, and it is sent with the
	 * fetch, the apply request and each screen this one opens.
	 */
	private String id; // 商品ID
	/**
	 * Set only after a response parses to a non-null object; until then, taps on the avatar are
	 * ignored.
	 */
	private GoldPanningInfoEntity entity;
	
	/**
	 * The map fragment and its transaction are rebuilt on each setTwoMap call; fragment always
	 * refers to the latest one, and onActivityResult relies on that.
	 */
	private FragmentManager manager; // 地图碎片管理
	private FragmentTransaction transaction;
	private Fragment fragment;
	
	private PanGridviewImgAdapter imgAdapter;
	private List<String> imgList = new ArrayList<>();
	
	private WordsListMostTwoAdapter wordsAdapter;
	private List<WordsEntity> wordsList = new ArrayList<>();
	
	private FleaMarketDetailDialog detailDialog;
	/**
	 * Starts empty and is overwritten only by a non-empty mobile number from the response; it is
	 * handed to the dialog after a successful apply.
	 */
	private String phoneNum = ""; // 联系电话
	
	@Override
	protected void initViewsAndEvents() {
		// Wires the views only; loadData fills them once the response arrives.
		setPanTitleShow();
		
		toolbarTitle.setText(R.string.details);
		tvToolbarRight.setVisibility(View.VISIBLE);
		// The right toolbar action opens ComplainActivity, as handled in onClick.
		tvToolbarRight.setText("投诉");
		
		toolbarBack.setOnClickListener(this);
		tvToolbarRight.setOnClickListener(this);
		ivFleamarketDetailHead.setOnClickListener(this);
		tvFleamarketDetailEnroll.setOnClickListener(this);
		llFleamarketDetailWords.setOnClickListener(this);
		llFleamarketDetailChat.setOnClickListener(this);
		
		detailDialog = new FleaMarketDetailDialog(this);
		// The dialog's detail action forwards the same post id to MyFleaMarketInfoActivity through
		// readyGoThenKill.
		detailDialog.setOnClickListener(new FleaMarketDetailDialog.onClickListener() {
			@Override
			public void onLookDetailClick() {
				Bundle bundle = new Bundle();
				bundle.putString("id", id);
				readyGoThenKill(MyFleaMarketInfoActivity.class, bundle);
			}
		});
		
		// 图片
		imgAdapter = new PanGridviewImgAdapter();
		// The grid has four columns, and the spacing decoration below is also given 4 so its gaps
		// match the columns.
		recyclerViewPicList.setLayoutManager(new GridLayoutManager(this, 4));
		recyclerViewPicList.addItemDecoration(new GridSpacingItemDecoration(4, getResources()
				.getDimensionPixelSize(R.dimen.dp_10), false));
		recyclerViewPicList.setAdapter(imgAdapter);
		
		// 留言
		wordsAdapter = new WordsListMostTwoAdapter(this);
		recyclerViewWordsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
		recyclerViewWordsList.setAdapter(wordsAdapter);
	}
	
	@Override
	protected void loadData() {
		// The same "3" is also the type sent with the complaint, apply and message-list requests
		// for this screen.
		HttpPost.getStringData(this, ApiPresent.getGpInfo("3", id, "0"),
				new SuccessLoadingListenter() {
					@Override
					public void success(String responseMsg) {
						// The success view is shown before parsing, so a response that parses to
						// null still leaves the page visible with unfilled views.
						showSuccess();
						
						// Parses the object under the "info" key of the response.
						GoldPanningInfoEntity entity = FastJsonTo.StringToObject(
								FleaMarketDetailActivity.this, responseMsg, GoldPanningInfoEntity.class, "info");
						if(entity != null){
							// The local variable shadows the field; the field is then read through
							// the qualified name, and the bottom-bar check below reads the local,
							// which is the same object.
							FleaMarketDetailActivity.this.entity = entity;
							
							// 设置头像昵称信任值
							ILFactory.getLoader().loadNet(ivFleamarketDetailHead, FleaMarketDetailActivity.this.entity.getUser_avatar(),
									new ILoader.Options(R.mipmap.head_icon));
							if (!TextUtils.isEmpty(FleaMarketDetailActivity.this.entity.getUser_name())) {
								tvFleamarketDetailName.setText(FleaMarketDetailActivity.this.entity.getUser_name());
							}
							if (!TextUtils.isEmpty(FleaMarketDetailActivity.this.entity.getTrust())) {
								tvFleamarketDetailTrustValue.setText(FleaMarketDetailActivity.this.entity.getTrust());
							}
							
							// 物品类型
							if (!TextUtils.isEmpty(FleaMarketDetailActivity.this.entity.getStyle_type())) {
								tvFleamarketDetailType.setText(FleaMarketDetailActivity.this.entity.getStyle_type());
							}
							
							// 价格
							if (!TextUtils.isEmpty(FleaMarketDetailActivity.this.entity.getAmount())) {
								// The price is shown as "￥" followed by the raw amount; for
								// example, "30" becomes ￥30.
								tvFleamarketDetailPrice.setText("￥" + FleaMarketDetailActivity.this.entity.getAmount());
							}
							
							// 联系电话
							if (!TextUtils.isEmpty(FleaMarketDetailActivity.this.entity.getMobile())) {
								phoneNum = FleaMarketDetailActivity.this.entity.getMobile();
							}
							
							// 地址
							if (!TextUtils.isEmpty(FleaMarketDetailActivity.this.entity.getAddress_to())) {
								tvFleamarketDetailAddress.setText(FleaMarketDetailActivity.this.entity.getAddress_to());
								// Sets the pattern from Utils.getMatchNumberString after the text
								// and before show().
								tvFleamarketDetailAddress.setRegularExp(Utils.getMatchNumberString());
								tvFleamarketDetailAddress.show();
							}
							
							// 标题
							if (!TextUtils.isEmpty(FleaMarketDetailActivity.this.entity.getTitle())) {
								// Two leading spaces are added in front of the title text.
								tvFleamarketDetailTitle.setText("  " + FleaMarketDetailActivity.this.entity.getTitle());
							}
							
							// 图片
							if (FleaMarketDetailActivity.this.entity.getImg() != null && FleaMarketDetailActivity.this.entity.getImg().size() > 0) {
								imgList.clear();
								imgList.addAll(FleaMarketDetailActivity.this.entity.getImg());
								imgAdapter.setImgList(imgList);
								imgAdapter.notifyDataSetChanged();
							}
							
							// 内容
							if (!TextUtils.isEmpty(FleaMarketDetailActivity.this.entity.getContent())) {
								tvFleamarketDetailIntroduce.setText(FleaMarketDetailActivity.this.entity.getContent());
							}
							
							// 地图
							setTwoMap(FleaMarketDetailActivity.this.entity.getAddress_to_lat(), FleaMarketDetailActivity.this.entity.getAddress_to_lng());
							
							// 留言
							if (!TextUtils.isEmpty(FleaMarketDetailActivity.this.entity.getComment_num() + "")) {
								// The count is wrapped in parentheses; for example, 5 comments
								// shows "(5)".
								tvFleamarketDetailWordsNum.setText("(" + FleaMarketDetailActivity.this.entity.getComment_num() + ")");
							}
							
							// 留言列表
							if(FleaMarketDetailActivity.this.entity.getComment_list() != null
									&& FleaMarketDetailActivity.this.entity.getComment_list().size() > 0){
								// The list is cleared and refilled in place, and the same list
								// object is handed to the adapter.
								wordsList.clear();
								wordsList.addAll(FleaMarketDetailActivity.this.entity.getComment_list());
								wordsAdapter.setData(wordsList);
							}
							
							// 底部按钮
							if (Constants.USER_ID.equals(entity.getUser_id())
									&& String.valueOf(Constants.IDENTITY).equals(entity.getUser_type())) {
								// The poster sees no bottom bar; the test uses the same
								// id-and-identity match as the list adapter.
								llFleamarketDetailBottom.setVisibility(View.GONE);
							} else {
								llFleamarketDetailBottom.setVisibility(View.VISIBLE);
								if (FleaMarketDetailActivity.this.entity.getIs_attend() == 1) {
									// The "already applied" look here is the same one a successful
									// apply sets in onClick.
									tvFleamarketDetailEnroll.setClickable(false);
									tvFleamarketDetailEnroll.setText(getString(R.string.already_apply));
									tvFleamarketDetailEnroll.setBackgroundColor(getResources().getColor(R.color.main_gray_D6D6D6));
									tvFleamarketDetailEnroll.setTextColor(getResources().getColor(R.color.main_black_9));
								} else {
									tvFleamarketDetailEnroll.setClickable(true);
									tvFleamarketDetailEnroll.setText(getString(R.string.apply));
									tvFleamarketDetailEnroll.setBackgroundColor(getResources().getColor(R.color.main_black));
									tvFleamarketDetailEnroll.setTextColor(getResources().getColor(R.color.yellow_bg));
								}
							}
						}
					}
					
					@Override
					public void fail(String errorMsg) {
						showError(errorMsg);
					}
					
					@Override
					public void before() {
						showLoading();
					}
				});
	}
	
	/**
	 * 设置第二个地图
	 */
	private void setTwoMap(double lat, double lng){
		// replace() swaps out any map fragment already in the container. commitAllowingStateLoss
		// avoids the exception a plain commit throws after the state has been saved, for example
		// when the response arrives in the background.
		manager = this.getSupportFragmentManager();
		fragment = MapTwoFragment.getFragment(lat, lng);
		transaction = manager.beginTransaction();
		transaction.replace(R.id.fl_fleamarket_detail_map, fragment);
		transaction.commitAllowingStateLoss();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 10001 with PERMISSIONS_GRANTED is forwarded, and it goes to the fragment from the
		// last setTwoMap.
		if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void getBundleExtras(Bundle extras) {
		// Without extras, id stays null and that null is what gets sent.
		if(extras != null){
			id = extras.getString("id");
		}
	}
	
	@Override
	public void onClick(View v) {
		// Branches are matched by view identity, and only the first match runs.
		if(v == toolbarBack){
			finish();
		}else if(v == tvToolbarRight){
			Bundle bundle = new Bundle();
			bundle.putString("id", id);
			bundle.putString("type", "3");
			readyGo(ComplainActivity.class, bundle);
		}else if(v == ivFleamarketDetailHead && entity != null){
			// 查看发布者主页
			Bundle bundle = new Bundle();
			// The poster's id and identity are forwarded under the keys DynamicStateActivity
			// reads.
			bundle.putString("TO_SEEPEOPLE_ID", entity.getUser_id());
			bundle.putString("TO_SEEPEOPLE_IDENTITY", entity.getUser_type());
			readyGo(DynamicStateActivity.class, bundle);
		}else if(v == llFleamarketDetailChat){
			// Chat opens only when the post has a non-empty apay_id.
			if(!TextUtils.isEmpty(entity.getApay_id())){
				startActivity(AppService.Instance().getChattingActivityIntent(mContext, entity.getApay_id()));
			}
		}else if(v == tvFleamarketDetailEnroll){
			// Sends the apply request for this post through getDataDialog.
			HttpPost.getDataDialog(this, ApiPresent.ApplyGp("3", id), new SuccessListenter() {
				@Override
				public void success(String responseMsg) {
					// Reads the "ret" field; only "1" counts as success, and any other value
					// leaves the button unchanged.
					String ret = FastJsonTo.StringToObject(FleaMarketDetailActivity.this, responseMsg, String.class, "ret");
					if ("1".equals(ret) && detailDialog != null) {
						detailDialog.showDialog(phoneNum);
						tvFleamarketDetailEnroll.setClickable(false);
						// This branch uses a literal "已申请" string, while loadData uses the
						// already_apply resource.
						tvFleamarketDetailEnroll.setText("已申请");
						tvFleamarketDetailEnroll.setBackgroundColor(getResources().getColor(R.color.main_gray_D6D6D6));
						tvFleamarketDetailEnroll.setTextColor(getResources().getColor(R.color.main_black_9));
						// Posts PanMessage(1) and then the string "200" on the default EventBus,
						// for subscribers on other screens.
						EventBus.getDefault().post(new PanMessage(1));
						EventBus.getDefault().post("200");
					}
				}
				@Override
				public void fail(String errorMsg) {
					ToastUtil.showShort(FleaMarketDetailActivity.this, errorMsg);
				}
			});
		}else if(v == llFleamarketDetailWords){
			// Opens the full message list for this post with the same id and type "3" as the
			// complaint action.
			Bundle bundle = new Bundle();
			bundle.putString("id", id);
			bundle.putString("type", "3");
			readyGo(WordsListActivity.class, bundle);
		}
	}
	
	@Override
	protected int getBaseContentViewLayout() {
		// This is the layout that holds every view bound above.
		return R.layout.activity_fleamarket_detail;
	}
	
	@Override
	protected boolean setOtherStatusBar() {
		return true;
	}
}
