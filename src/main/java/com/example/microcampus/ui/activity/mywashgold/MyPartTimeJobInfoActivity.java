/*
 * Shows the details of one part-time job for the current user, loaded by the id passed in the
 * launch extras. It also lets the user chat with or call the poster, cancel a sign-up, open the
 * message board or post a message. getBundleExtras stores the id, and initViewsAndEvents builds
 * the list adapter, reply window and confirm dialogs. loadData then fetches the entity and hands
 * it to setData, which fills the views and embeds a map fragment through setTwoMap. The click
 * handler and the comment request read the fetched entity, so they depend on a successful load;
 * the id is shared by every request.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.content.Intent;
import android.net.Uri;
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
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.WordsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.im.AppService;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.ui.activity.map.MapTwoFragment;
import com.example.microcampus.ui.activity.washgold.WordsListActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;

import org.greenrobot.eventbus.EventBus;

public class MyPartTimeJobInfoActivity extends BaseActivity implements ReplyWindow.OnItemClickListener {


    @BindView(R.id.iv_job_user_avatar)
    RoundedImageView ivJobUserAvatar;
    @BindView(R.id.tv_job_user_name)
    TextView tvJobUserName;
    @BindView(R.id.iv_job_user_lable)
    TextView ivJobUserLable;
    @BindView(R.id.iv_job_user_chat)
    ImageView ivJobUserChat;
    @BindView(R.id.iv_job_user_phone)
    ImageView ivJobUserPhone;
    @BindView(R.id.iv_job_state)
    TextView ivJobState;
    @BindView(R.id.tv_job_trust_value)
    TextView tvJobTrustValue;
    @BindView(R.id.tv_fleamarket_details_address)
    LightNumTextView tvFleamarketDetailsAddress;
    @BindView(R.id.tv_job_details_time)
    TextView tvJobDetailsTime;
    @BindView(R.id.ll_job_address)
    LinearLayout llJobAddress;
    @BindView(R.id.tv_job_people_num)
    TextView tvJobPeopleNum;
    @BindView(R.id.ll_job_people_num)
    LinearLayout llJobPeopleNum;

    @BindView(R.id.tv_job_income)
    TextView tvJobIncome;
    @BindView(R.id.tv_my_part_time_job_details_income_unit)
    TextView tvMyPartTimeJobDetailsIncomeUnit;
    @BindView(R.id.frame_layout_map_job)
    FrameLayout frameLayoutMapJob;
    @BindView(R.id.tv_job_sign_time)
    TextView tvJobSignTime;
    @BindView(R.id.tv_job_sign_personNum)
    TextView tvJobSignPersonNum;
    @BindView(R.id.tv_job_talk_personNum)
    TextView tvJobTalkPersonNum;
    @BindView(R.id.recyclerView_job_talk)
    RecyclerView recyclerViewJobTalk;
    /**
     * Job id from the launch extras; every request in this class and the message-board bundle
     * reuse it.
     */
    private String id;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_part_time_job_info;
    }

    @BindView(R.id.ll_job_bottom_one)
    LinearLayout llJobBottomOne;
    @BindView(R.id.tv_job_delete)
    TextView tvJobDelete;
    @BindView(R.id.tv_job_cancle_sign)
    TextView tvJobCancleSign;
    @BindView(R.id.tv_job_talk)
    TextView tvJobTalk;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Read once at launch; a missing "id" key leaves it null and the requests are built with
        // that null.
        id = extras.getString("id");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.order_info);
        // Vertical, non-reversed list, so the comment inserted at index 0 in onReplySend appears
        // at the top.
        recyclerViewJobTalk.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new WordsListAdapter(this);
        recyclerViewJobTalk.setAdapter(adapter);
        // The activity registers itself as the reply listener, so text sent from this window
        // arrives in onReplySend.
        replyWindow = new ReplyWindow(this);
        replyWindow.setOnItemClickListener(this);
        //取消报名的popupWindow
        cancleDialog = new EnsureAndCancleDialog(this);
        cancleDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                cancleSignUp();
            }
        });

        //删除的popupWindow
        deleteDialog = new EnsureAndCancleDialog(this);
        deleteDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                deleteThis();
            }
        });
    }


    @Override
    protected void loadData() {
        // The before callback shows the loading state, then success or fail replaces it with
        // content or an error view.
        HttpPost.getStringData(this, MyGoldApiPresent.GetGpInfo("1", id, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String string) {
                showSuccess();
                // A null parse result counts as a failed load and shows the error view with an
                // empty message.
                partTimeJobEntity = FastJsonTo.StringToObject(MyPartTimeJobInfoActivity.this, string, GoldPanningInfoEntity.class, "info");
                if (partTimeJobEntity != null) {
                    setData();
                } else {
                    showError("");
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {

                showLoading();
            }
        });
    }

    /**
     * Kept as fields because setTwoMap fills them again on each call rather than creating locals.
     */
    private FragmentManager manager;
    private FragmentTransaction transaction;

    private void setData() {
        // Each text field is cleared when its value is empty, so a later call to setData never
        // leaves stale text behind.
        if (partTimeJobEntity != null) {
            ILFactory.getLoader().loadNet(ivJobUserAvatar, partTimeJobEntity.getUser_avatar(),
                    new ILoader.Options(R.mipmap.head_icon));
            if (!TextUtils.isEmpty(partTimeJobEntity.getUser_name())) {
                tvJobUserName.setText(partTimeJobEntity.getUser_name());
            } else {
                tvJobUserName.setText("");
            }
            if (!TextUtils.isEmpty(partTimeJobEntity.getStyle_type())) {
                ivJobUserLable.setText(partTimeJobEntity.getStyle_type());
            } else {
                ivJobUserLable.setText("");
            }
            //报名状态，1:已报名
            if (partTimeJobEntity.getIs_attend() == 1) {
                ivJobState.setText(R.string.had_sign_up);
                ivJobState.setTextColor(getResources().getColor(R.color.yellow_bg_gold));
                tvJobDelete.setVisibility(View.GONE);
                llJobBottomOne.setVisibility(View.VISIBLE);
            } else {
                ivJobState.setVisibility(View.GONE);
                tvJobDelete.setVisibility(View.VISIBLE);
                llJobBottomOne.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(partTimeJobEntity.getTrust())) {
                tvJobTrustValue.setText(partTimeJobEntity.getTrust());
            } else {
                tvJobTrustValue.setText("");
            }
            if (!TextUtils.isEmpty(partTimeJobEntity.getAddress_to())) {
                // The text is set first, then the pattern from Utils.getMatchNumberString, and
                // show() runs last, once both are in place.
                tvFleamarketDetailsAddress.setText(partTimeJobEntity.getAddress_to());
                tvFleamarketDetailsAddress.setRegularExp(Utils.getMatchNumberString());
                tvFleamarketDetailsAddress.show();
            } else {
                tvFleamarketDetailsAddress.setText("");
            }
            // An end date of "0" means no end, so only the start date is shown; otherwise both
            // dates are formatted and joined with "-".
            if (!"0".equals(partTimeJobEntity.getEnd_date())) {
                tvJobDetailsTime.setText(BaseTools.GetSStoYMDSlash(partTimeJobEntity.getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(partTimeJobEntity.getEnd_date()));
            } else {
                tvJobDetailsTime.setText(BaseTools.GetSStoYMDSlash(partTimeJobEntity.getAdd_date()));
            }
            // A count of zero hides the whole row; for example, a count of 5 shows "5人".
            if (partTimeJobEntity.getNum() == 0) {
                llJobPeopleNum.setVisibility(View.GONE);
            } else {
                llJobPeopleNum.setVisibility(View.VISIBLE);
                tvJobPeopleNum.setText(partTimeJobEntity.getNum() + "人");
            }

            if (!TextUtils.isEmpty(partTimeJobEntity.getAmount())) {
                // The coin string is put in front of the amount, and the unit becomes "/" plus its
                // name, so the two views together read as an amount per unit.
                tvJobIncome.setText(getString(R.string.coin) + partTimeJobEntity.getAmount());
            } else {
                tvJobIncome.setText("");
            }
            if (!TextUtils.isEmpty(partTimeJobEntity.getUnit_nm())) {
                tvMyPartTimeJobDetailsIncomeUnit.setText("/" + partTimeJobEntity.getUnit_nm());
            } else {
                tvMyPartTimeJobDetailsIncomeUnit.setText("");
            }
            setTwoMap();

            if (!TextUtils.isEmpty(partTimeJobEntity.getApply_date())) {
                tvJobSignTime.setText(getString(R.string.sign_up_time_) + BaseTools.GetSStoYMDTH(partTimeJobEntity.getApply_date()));
            } else {
                tvJobSignTime.setText("");
            }

            // "" + turns the numeric count into a String for the brackets format resource; the
            // comment count below is shown the same way.
            tvJobSignPersonNum.setText(getString(R.string.brackets,"" + partTimeJobEntity.getUser_num()));

            tvJobTalkPersonNum.setText(getString(R.string.brackets,"" + partTimeJobEntity.getComment_num()));
            // The adapter keeps its current items when the entity has no comment list.
            if (partTimeJobEntity.getComment_list() != null) {
                adapter.setData(partTimeJobEntity.getComment_list());
            }


        }
    }


    /**
     * The map fragment placed by setTwoMap; onActivityResult forwards results to it.
     */
    private Fragment fragment;

    private void setTwoMap() {
        // Builds a map fragment from the job's latitude and longitude and replaces whatever sits
        // in the map container. commitAllowingStateLoss does not throw if the network response
        // arrives after the activity state has been saved.
        manager = getSupportFragmentManager();
        fragment = MapTwoFragment.getFragment(partTimeJobEntity.getAddress_to_lat(), partTimeJobEntity.getAddress_to_lng());
        transaction = manager.beginTransaction();
        transaction.replace(R.id.frame_layout_map_job, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10001 with HelpActivity.PERMISSIONS_GRANTED is passed on to the map
        // fragment; every other result stops at the superclass.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    private EnsureAndCancleDialog cancleDialog;
    private EnsureAndCancleDialog deleteDialog;
    /**
     * Null until loadData succeeds; the chat, phone and comment handlers read it directly.
     */
    private GoldPanningInfoEntity partTimeJobEntity;

    @OnClick({R.id.iv_job_user_chat, R.id.iv_job_user_phone, R.id.tv_job_cancle_sign, R.id.tv_job_delete, R.id.tv_job_talk_personNum, R.id.tv_job_talk, R.id.ll_my_part_time_job_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_job_user_chat:          //聊天
                // The chat screen is opened for the entity's getApay_id value, taken from the
                // loaded job.
                startActivity(AppService.Instance().getChattingActivityIntent(mContext, partTimeJobEntity.getApay_id()));
                break;
            case R.id.iv_job_user_phone:         //打电话
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + partTimeJobEntity.getMobile())));
                break;
            case R.id.tv_job_cancle_sign:        //取消报名
                // The dialog shows the prompt, and its OK listener set in initViewsAndEvents runs
                // cancleSignUp.
                if (cancleDialog != null) {
                    cancleDialog.showDialog("确定取消报名？");
                }
                break;
            case R.id.tv_job_delete:       //删除本条信息
                if (deleteDialog != null) {
                    deleteDialog.showDialog("确定删除该项？");
                }
                break;
            case R.id.tv_job_talk_personNum:       //留言板
                Bundle mBundle = new Bundle();
                // The message board gets the same job id and the type "3".
                mBundle.putString("id", id);
                mBundle.putString("type", "3");
                readyGo(WordsListActivity.class, mBundle);
                break;
            case R.id.tv_job_talk:       //显示我要留言的抽屉
                if (replyWindow != null) {
                    // Text sent from this window returns through onReplySend.
                    replyWindow.showAsDropUp(view);
                }
                break;
        }
    }

    //取消报名的网络请求
    private void cancleSignUp() {
        // getDataDialog is used here instead of the loading-state call in loadData, so the screen
        // keeps its content during the request.
        HttpPost.getDataDialog(this, MyGoldApiPresent.CancelGpApply("1", id), new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(MyPartTimeJobInfoActivity.this, data, ToastEntity.class);
                if (toastEntity != null) {
                    // Only a ret of "1" counts as success. The caller then gets result code 111
                    // with an empty bundle, the screen closes, and the string "200" is posted on
                    // the default EventBus. A null parse result does nothing at all.
                    if ("1".equals(toastEntity.getRet())) {
                        Bundle mBundle = new Bundle();
                        readyGoBackResult(111, mBundle);
                        finish();
                        EventBus.getDefault().post("200");
                    } else {
                        // Any other ret shows the cancel-failed toast and leaves the screen open.
                        ToastUtil.showShort(MyPartTimeJobInfoActivity.this, (getString(R.string.cancel_enroll_fail)));
                    }
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(MyPartTimeJobInfoActivity.this, msg);
            }
        });
    }

    //删除的网络请求(暂时没有)
    private void deleteThis() {

    }

    ReplyWindow replyWindow;
    WordsListAdapter adapter;

    @Override
    public void onReplySend(final String content) {
        // content is final so the success callback can put the same text into the local list
        // entry.
        HttpPost.getDataDialog(this, MyGoldApiPresent.AddGpComment("1", id, content), new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(MyPartTimeJobInfoActivity.this, data, ToastEntity.class);
                if (toastEntity != null) {
                    if ("1".equals(toastEntity.getRet())) {
                        // On success the list is not reloaded. A local entry is built from the
                        // current time and the user's avatar and nickname in Constants.
                        WordsEntity wordsEntity = new WordsEntity();
                        wordsEntity.setAdd_date("" + BaseTools.getNowTime());
                        wordsEntity.setAvatar(Constants.HEAD);
                        wordsEntity.setUser_name(Constants.NICKNAME);
                        wordsEntity.setContent(content);
                        // Index 0 puts the new comment first, which matches the top of the
                        // vertical list.
                        adapter.addElement(0, wordsEntity);
                        // The count is raised on the entity as well as on screen, so later updates
                        // keep counting from it; for example, 4 becomes 5 and is shown through the
                        // brackets format.
                        partTimeJobEntity.setComment_num(partTimeJobEntity.getComment_num() + 1);
                        tvJobTalkPersonNum.setText(getString(R.string.brackets,"" + partTimeJobEntity.getComment_num()));
                    } else {
                        // The text is not kept after a failed send; a null parse result gives no
                        // toast at all.
                        ToastUtil.showShort(MyPartTimeJobInfoActivity.this, getString(R.string.send_fail));

                    }
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(MyPartTimeJobInfoActivity.this, msg);
            }
        });
    }
}
