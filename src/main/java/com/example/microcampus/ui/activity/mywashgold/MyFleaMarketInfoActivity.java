/*
 * Shows the details of one of the user's own flea-market entries and lets the user reply to it,
 * delete it, call or chat with the poster, or open the full comment list. The entry id arrives
 * through getBundleExtras. initViewsAndEvents builds the comment list, the reply popup and the
 * delete dialog, then loadData fetches the entry and fills the views through setData. Replies,
 * deletion and the comment list all use the same id and the type code "3". A successful reply is
 * added to the top of the list on the spot. A successful delete returns result 111, posts two
 * EventBus messages and closes the screen.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.EnsureAndCancleDialog;
import com.example.microcampus.dialog.ReplyWindow;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.example.microcampus.entity.PanMessage;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.WordsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.im.AppService;
import com.example.microcampus.ui.activity.washgold.WordsListActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing ReplyWindow.OnItemClickListener lets the reply popup pass the typed text to
 * onReplySend.
 */
public class MyFleaMarketInfoActivity extends BaseActivity implements ReplyWindow.OnItemClickListener {
    @BindView(R.id.iv_flea_market_user_avatar)
    RoundedImageView ivFleaMarketUserAvatar;
    @BindView(R.id.iv_flea_market_user_lable)
    TextView ivFleaMarketUserLable;
    @BindView(R.id.tv_flea_market_user_name)
    TextView tvFleaMarketUserName;
    @BindView(R.id.tv_flea_market_trust_value)
    TextView tvFleaMarketTrustValue;
    @BindView(R.id.iv_flea_market_user_phone)
    ImageView ivFleaMarketUserPhone;
    @BindView(R.id.iv_flea_market_user_chat)
    ImageView ivFleaMarketUserChat;
    @BindView(R.id.tv_flea_market_income)
    TextView tvFleaMarketIncome;
    @BindView(R.id.tv_flea_market_details_income_unit)
    TextView tvFleaMarketDetailsIncomeUnit;
    @BindView(R.id.tv_flea_market_creat_time)
    TextView tvFleaMarketCreatTime;
    @BindView(R.id.tv_flea_market_talk_personNum)
    TextView tvFleaMarketTalkPersonNum;
    @BindView(R.id.recyclerView_flea_market_talk)
    RecyclerView recyclerViewFleaMarketTalk;
    @BindView(R.id.tv_flea_market_talk)
    TextView tvFleaMarketTalk;
    @BindView(R.id.tv_flea_market_delete)
    TextView tvFleaMarketDelete;
    /**
     * Entry id from the starting bundle; it is reused for loading, deleting, replying and opening
     * the comment list.
     */
    private String id;
    /**
     * Stays null until loadData parses a response; onReplySend and the chat and phone clicks read
     * from it.
     */
    private GoldPanningInfoEntity fleaMarketEntity;
    private WordsListAdapter adapter;
    ReplyWindow replyWindow;
    EnsureAndCancleDialog deleteDialog;
    @Override
    protected void getBundleExtras(Bundle extras) {
        // If the "id" key is missing, id stays null and is sent unchanged in every request.
        id = extras.getString("id");

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_flea_market_info;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.order_info);
        recyclerViewFleaMarketTalk.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter=new WordsListAdapter(this);
        recyclerViewFleaMarketTalk.setAdapter(adapter);
        // The popup and the dialog are each built once here and reused on every click.
        replyWindow=new ReplyWindow(this);
        replyWindow.setOnItemClickListener(this);
        deleteDialog=new EnsureAndCancleDialog(this);
        // Only the OK button starts the delete request; cancelling does nothing.
        deleteDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                deleteThis();
            }
        });
    }

    @Override
    protected void loadData() {
        // before() shows the loading state, success() parses and fills the views, and fail() shows
        // the server's message as the error state.
        HttpPost.getStringData(this, MyGoldApiPresent.GetGpInfo("3",id,1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // Reads the "info" object of the response; if parsing gives null, an error state
                // with an empty message is shown instead of the views.
                fleaMarketEntity= FastJsonTo.StringToObject(MyFleaMarketInfoActivity.this,data, GoldPanningInfoEntity.class,"info");
                if(fleaMarketEntity!=null){
                    setData();
                } else{
                    showError("");
                }

            }

            @Override
            public void fail(String data) {
                showError(data);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Any text field whose source is empty is set to "" rather than skipped, so no old text is
     * left behind when data is reloaded.
     */
    private void setData() {
        if(fleaMarketEntity!=null){
            // A missing or failed avatar image falls back to the head_icon placeholder.
            ILFactory.getLoader().loadNet(ivFleaMarketUserAvatar, fleaMarketEntity.getUser_avatar(), new ILoader.Options(R.mipmap.head_icon));
            if(!TextUtils.isEmpty(fleaMarketEntity.getUser_name()))
                tvFleaMarketUserName.setText(fleaMarketEntity.getUser_name());
            else
                tvFleaMarketUserName.setText("");
            if(!TextUtils.isEmpty(fleaMarketEntity.getStyle_type()))
                ivFleaMarketUserLable.setText(fleaMarketEntity.getStyle_type());
            else
                ivFleaMarketUserLable.setText("");
            if(!TextUtils.isEmpty(fleaMarketEntity.getTrust()))
                tvFleaMarketTrustValue.setText(fleaMarketEntity.getTrust());
            else
                tvFleaMarketTrustValue.setText("");
            if(!TextUtils.isEmpty(fleaMarketEntity.getAmount()))
                tvFleaMarketIncome.setText(getString(R.string.coin)+fleaMarketEntity.getAmount());
            else
                tvFleaMarketIncome.setText("");
            // The unit label is always hidden here, because the coin string already labels the
            // amount.
            tvFleaMarketDetailsIncomeUnit.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(fleaMarketEntity.getAdd_date()))
                tvFleaMarketCreatTime.setText(getString(R.string.creat_time_)+ BaseTools.GetSStoYMDTH(fleaMarketEntity.getAdd_date()));
            else
                tvFleaMarketCreatTime.setText("");
            // The comment count goes into the brackets format string; for example, a count of 5 is
            // passed as "5".
            tvFleaMarketTalkPersonNum.setText(getString(R.string.brackets,""+fleaMarketEntity.getComment_num()));
            // A null comment list leaves the adapter's current rows unchanged.
            if(fleaMarketEntity.getComment_list()!=null)
                adapter.setData(fleaMarketEntity.getComment_list());
        }
    }

    @OnClick({R.id.iv_flea_market_user_avatar, R.id.iv_flea_market_user_chat, R.id.iv_flea_market_user_phone, R.id.tv_flea_market_talk, R.id.tv_flea_market_delete,R.id.tv_flea_market_talk_personNum, R.id.ll_flea_market_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_flea_market_user_chat://在线聊天
                startActivity(AppService.Instance().getChattingActivityIntent(mContext,fleaMarketEntity.getApay_id()));
                break;
            case R.id.iv_flea_market_user_phone://打电话
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+fleaMarketEntity.getMobile())));
                break;
            case R.id.tv_flea_market_talk://回帖
                if(replyWindow!=null){
                    // Shows the reply popup anchored to the reply button that was tapped.
                    replyWindow.showAsDropUp(view);
                }
                break;
            case R.id.tv_flea_market_delete://删除
                if(deleteDialog!=null){
                    deleteDialog.showDialog("确定删除该项？");
                }
                break;
            case R.id.tv_flea_market_talk_personNum://评论列表
                // Passes the same id and type code "3" so that WordsListActivity loads the
                // comments for this entry.
                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                bundle.putString("type","3");
                readyGo(WordsListActivity.class,bundle);
                break;
        }
    }
    private void deleteThis() {//删除该信息
        // Only a ret of "1" counts as success; any other value shows the delete_fail toast, and a
        // response that cannot be parsed shows nothing.
        HttpPost.getDataDialog(this, MyGoldApiPresent.CancelGpApply("3", id), new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity toastEntity=FastJsonTo.StringToObject(MyFleaMarketInfoActivity.this, data, ToastEntity.class);
                if(toastEntity!=null)
                    if("1".equals(toastEntity.getRet())){//删除成功
                        Bundle bundle=new Bundle();
                        // Returns result code 111 with an empty bundle, then notifies EventBus
                        // subscribers with PanMessage(2) and the string "200" before the screen
                        // closes.
                        readyGoBackResult(111,bundle);
                        EventBus.getDefault().post(new PanMessage(2));
                        EventBus.getDefault().post("200");
                        finish();
                    }
                    else
                        ToastUtil.showShort(MyFleaMarketInfoActivity.this,getString(R.string.delete_fail));
            }

            @Override
            public void fail(String data) {
                ToastUtil.showShort(MyFleaMarketInfoActivity.this,data);
            }
        });
    }

    @Override
    public void onReplySend(String words) {
        // On success the reply is built on the device from the current user's stored avatar and
        // nickname and the current time, then added at position 0, so it appears without
        // reloading.
        HttpPost.getDataDialog(this, MyGoldApiPresent.AddGpComment("3", id, words), new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity toastEntity=FastJsonTo.StringToObject(MyFleaMarketInfoActivity.this, data, ToastEntity.class);
                if(toastEntity!=null)
                    if("1".equals(toastEntity.getRet())){
                        WordsEntity wordsEntity=new WordsEntity();
                        wordsEntity.setAdd_date(""+BaseTools.getNowTime());
                        wordsEntity.setAvatar(Constants.HEAD);
                        wordsEntity.setUser_name(Constants.NICKNAME);
                        wordsEntity.setContent(words);
                        adapter.addElement(0,wordsEntity);
                        // Keeps the stored count in step with the list; for example, 4 becomes 5
                        // and the label is redrawn from the new value.
                        fleaMarketEntity.setComment_num(fleaMarketEntity.getComment_num()+1);
                        tvFleaMarketTalkPersonNum.setText(getString(R.string.brackets,""+fleaMarketEntity.getComment_num()));
                    }  else
                        ToastUtil.showShort(MyFleaMarketInfoActivity.this,getString(R.string.send_fail));
            }

            @Override
            public void fail(String data) {
                // On a request failure the server's message is shown as a toast and the list is
                // left unchanged.
                ToastUtil.showShort(MyFleaMarketInfoActivity.this,data);
            }
        });
    }
}
