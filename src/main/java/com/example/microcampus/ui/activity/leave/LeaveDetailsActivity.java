/*
 * Shows one leave application, fetched by its apply_id, and lets the viewer act on it. The id, the
 * applicant name and a flag arrive as extras, initViewsAndEvents sets up the title and list
 * layouts, and loadData requests the details and fills in the texts, the image, auditor and copy
 * lists, and the bottom buttons that fit the viewer. Agree, reject and deliver open opinion
 * screens for a result, and a returned RESULT_CODE runs loadData again. Revoking goes through
 * RevokeDialog, whose callback posts the revoke, sends a local broadcast and reloads. loadData is
 * the one place that rebuilds the screen, so each refresh after an action calls it again.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.RevokeDialog;
import com.example.microcampus.entity.LeaveDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.IsSuccessedToast;

/**
 * 请假详情
 */
public class LeaveDetailsActivity extends BaseActivity implements View.OnClickListener, RevokeDialog.RevokeListener {

    @BindView(R.id.iv_leave_details_head)
    ImageView iv_head;
    @BindView(R.id.iv_leave_details_state_img)
    ImageView iv_state_img;
    @BindView(R.id.tv_leave_details_leave_type)
    TextView tv_leave_type;
    @BindView(R.id.tv_leave_details_agree_name)
    TextView tv_agree_name;
    @BindView(R.id.tv_leave_details_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_leave_details_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_leave_details_leave_days)
    TextView tv_leave_days;
    @BindView(R.id.tv_leave_details_name)
    TextView tv_name;
    @BindView(R.id.tv_leave_details_leave_reason)
    TextView tv_leave_reason;

    @BindView(R.id.recyclerView_leave_img)
    RecyclerView rv_leave_img;
    @BindView(R.id.recyclerView_auditor)
    RecyclerView rv_auditor;
    @BindView(R.id.recyclerView_copy_person)
    RecyclerView rv_copy_person;

    /**
     * Holds the image row; loadData hides it when the application has no images.
     */
    @BindView(R.id.ll_leave_img_linearLayout)
    LinearLayout ll_img_linearLayout;
    /**
     * Holds the reject, deliver and agree buttons, which non-applicant approvers see; the
     * applicant sees only tv_revoke inside rl_bottom.
     */
    @BindView(R.id.ll_leave_details_bottom_others)
    LinearLayout ll_bottom_others;
    @BindView(R.id.tv_leave_details_revoke)
    TextView tv_revoke;
    //底部处理
    @BindView(R.id.tv_leave_details_reject)
    TextView tv_reject;
    @BindView(R.id.tv_leave_details_deliver_to)
    TextView tv_deliver_to;
    @BindView(R.id.tv_leave_details_agree)
    TextView tv_agree;

    /**
     * Wraps the copy-person grid; it is hidden when cc_data is null or empty.
     */
    @BindView(R.id.ll_copy_person)
    LinearLayout ll_copy_person;
    /**
     * Outer bottom bar; it must be visible for either ll_bottom_others or tv_revoke to show.
     */
    @BindView(R.id.rl_leave_details_bottom)
    RelativeLayout rl_bottom;

    /**
     * apply_id keys every request on this screen (info, revoke) and is forwarded to the opinion
     * screens; name only feeds the title format.
     */
    private String apply_id, name, umflag = "";//认证标识
    /**
     * The three adapters are replaced with new instances on every successful load rather than
     * updated in place.
     */
    private LeaveImg2Adapter courseAdapter;
    private LeaveAuditorAdapter auditorAdapter;
    private LeaveCopyPersonAdapter personAdapter;
    /**
     * All three opinion screens are started with this code, so onActivityResult can tell their
     * results apart from others.
     */
    private final int REQUEST_CODE = 0;
    /**
     * Only this value (1) from an opinion screen triggers a reload; this screen itself reports
     * RESULT_CODE+1, that is 2, after a revoke.
     */
    private final int RESULT_CODE = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the three extras by key; a missing key leaves the field null, and for umflag that
        // overwrites its "" default.
        apply_id = extras.getString("apply_id");
        name = extras.getString("name");
        umflag = extras.getString("umflag");//认证标识
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_details;
    }


    @Override
    protected void initViewsAndEvents() {
        // Overrides the base title bar to a light background with a black title and back icon.
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        // The whose_leave string takes the applicant name as its format argument.
        toolbarTitle.setText(String.format(getString(R.string.whose_leave), name));

        // Images scroll in one horizontal row, copy persons fill a 5-column grid, and auditors
        // stack vertically.
        rv_leave_img.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_copy_person.setLayoutManager(new GridLayoutManager(this, 5));
        rv_auditor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The four bottom buttons share this activity as click handler and are told apart in
        // onClick by identity.
        tv_revoke.setOnClickListener(this);
        tv_reject.setOnClickListener(this);
        tv_deliver_to.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
    }

    /**
     * Runs as the RevokeDialog.RevokeListener callback and posts the revoke for apply_id through a
     * request that shows a dialog while it runs.
     */
    @Override
    public void onRevokeComplete() {
        //撤销请假
        HttpPost.getDataDialog(LeaveDetailsActivity.this, ApplyApiPresent.getApplyRevoke(apply_id), new SuccessListenter() {
            @Override
            public void success(String response) {
                // The response is parsed as a plain String, and only the exact value "success"
                // counts; any other parsed value does nothing, with no toast.
                String msg= FastJsonTo.StringToObject(LeaveDetailsActivity.this, response, String.class);
                if("success".equals(msg)){
                    IsSuccessedToast.makeText(LeaveDetailsActivity.this, true, getString(R.string.revoke_success), Toast.LENGTH_SHORT).show();
                    //发送广播
                    Intent intent = new Intent("com.leave_home");
                    LocalBroadcastManager.getInstance(LeaveDetailsActivity.this).sendBroadcast(intent);
                    // Reloading refreshes the state stamp and hides the revoke button once the
                    // server reports the new state.
                    loadData();
                    // Result code 2 goes back to whichever screen started this one for a result.
                    setResult(RESULT_CODE+1);
                }
            }

            @Override
            public void fail(String msg) {
                // Network or parse failures only show the message as a short toast; the screen is
                // left unchanged.
                ToastUtil.showShort(LeaveDetailsActivity.this, msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // Revoke only opens the confirmation dialog; the request itself is sent later from
        // onRevokeComplete.
        if (view == tv_revoke) {//撤销
            new RevokeDialog(LeaveDetailsActivity.this).showDialog();
        } else if (view == tv_agree) {//同意
            Bundle bundle = new Bundle();
            bundle.putString("apply_id", apply_id);
            // Agree and reject open the same opinion screen; they differ only in apply_data, which
            // carries the localized agree or reject string.
            bundle.putString("apply_data", getString(R.string.agree));//同意标识
            readyGoForResult(LeaveApprovalOpinionActivity.class, REQUEST_CODE, bundle);
        } else if (view == tv_reject) {//驳回
            Bundle bundle = new Bundle();
            bundle.putString("apply_id", apply_id);
            bundle.putString("apply_data", getString(R.string.reject));//驳回标识
            readyGoForResult(LeaveApprovalOpinionActivity.class, REQUEST_CODE, bundle);
        } else if (view == tv_deliver_to) {//转交意见
            Bundle bundle = new Bundle();
            bundle.putString("apply_id", apply_id);
            // Deliver opens a different screen and passes only apply_id, with no apply_data.
            readyGoForResult(LeaveSubmitOpinionsActivity.class, REQUEST_CODE, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match. For example, an opinion screen
        // that finishes with result 1 after being started with code 0 causes a reload, while a
        // cancelled screen does not.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        //加载请假数据
        HttpPost.getStringData(LeaveDetailsActivity.this, ApplyApiPresent.getApplyInfo(apply_id), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                LeaveDetailsEntity details = FastJsonTo.StringToObject(LeaveDetailsActivity.this, response, LeaveDetailsEntity.class);
                // A null parse result, for example from an unparseable response, shows the empty
                // view instead of content.
                if (details != null) {
                    if (details.getApply_data() != null) {
                        //请假图片
                        if (details.getApply_data().getImages() != null && details.getApply_data().getImages().size() > 0) {
                            ll_img_linearLayout.setVisibility(View.VISIBLE);
                            courseAdapter = new LeaveImg2Adapter(details.getApply_data().getImages());
                            rv_leave_img.setAdapter(courseAdapter);
                        } else {
                            ll_img_linearLayout.setVisibility(View.GONE);
                        }
                        //底部按钮显示
                        if (details.getApply_data().getAgree_type().equals("0")) {//待审批
                            //判断是不是自己的申请
                            if(!TextUtils.isEmpty(Constants.USER_ID) && Constants.USER_ID.equals(details.getApply_data().getApply_user_id()) && Constants.IDENTITY==details.getApply_data().getApply_user_identity()){
                                //按审核标识显示撤销
                                if(!TextUtils.isEmpty(details.getApply_data().getIs_people_check()) && details.getApply_data().getIs_people_check().equals("0")){
                                    rl_bottom.setVisibility(View.VISIBLE);
                                    ll_bottom_others.setVisibility(View.GONE);
                                    tv_revoke.setVisibility(View.VISIBLE);
                                }else {
                                    ll_bottom_others.setVisibility(View.GONE);
                                    tv_revoke.setVisibility(View.GONE);
                                    rl_bottom.setVisibility(View.GONE);
                                }
                            }else {
                                //按本人审核标识显示审批按钮
                                if(!TextUtils.isEmpty(details.getApply_data().getIs_my_do_check()) && details.getApply_data().getIs_my_do_check().equals("0")){
                                    ll_bottom_others.setVisibility(View.GONE);
                                    tv_revoke.setVisibility(View.GONE);
                                    rl_bottom.setVisibility(View.GONE);
                                }else {
                                    ll_bottom_others.setVisibility(View.VISIBLE);
                                    tv_revoke.setVisibility(View.GONE);
                                    rl_bottom.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ll_bottom_others.setVisibility(View.GONE);
                            tv_revoke.setVisibility(View.GONE);
                            rl_bottom.setVisibility(View.GONE);
                        }

                        //用户头像
                        ILFactory.getLoader().loadNet(iv_head, details.getApply_data().getAvatar(), new ILoader.Options(R.mipmap.head_icon));
                        //用户名字
                        if (!TextUtils.isEmpty(details.getApply_data().getName())) {
                            tv_name.setText(details.getApply_data().getName());
                        } else {
                            tv_name.setText("");
                        }
                        //请假类型
                        if (!TextUtils.isEmpty(details.getApply_data().getApply_type())) {
                            tv_leave_type.setText(details.getApply_data().getApply_type());
                        } else {
                            tv_leave_type.setText("");
                        }
                        //开始时间
                        if (!TextUtils.isEmpty(details.getApply_data().getStart_date())) {
                            // The start and end dates pass through BaseTools.GetSStoYMDTH before
                            // display; empty dates skip the conversion.
                            tv_start_time.setText(BaseTools.GetSStoYMDTH(details.getApply_data().getStart_date()));
                        } else {
                            tv_start_time.setText("");
                        }
                        //结束时间
                        if (!TextUtils.isEmpty(details.getApply_data().getEnd_date())) {
                            tv_end_time.setText(BaseTools.GetSStoYMDTH(details.getApply_data().getEnd_date()));
                        } else {
                            tv_end_time.setText("");
                        }
                        //共计天数
                        if (!TextUtils.isEmpty(details.getApply_data().getDay_num())) {
                            tv_leave_days.setText(details.getApply_data().getDay_num());
                        } else {
                            tv_leave_days.setText("");
                        }
                        //请假事由
                        if (!TextUtils.isEmpty(details.getApply_data().getDescription())) {
                            tv_leave_reason.setText(details.getApply_data().getDescription());
                        } else {
                            tv_leave_reason.setText("");
                        }
                        //职位、同意人、驳回人、待审批人...
                        if (!TextUtils.isEmpty(details.getApply_data().getAgree_name())) {
                            tv_agree_name.setText(details.getApply_data().getAgree_name());
                        } else {
                            tv_agree_name.setText("");
                        }
                        //审核状态
                        if (details.getApply_data().getAgree_type().equals("0")) {//待审批
                            tv_agree_name.setTextColor(getResources().getColor(R.color.orange_text));
                            iv_state_img.setVisibility(View.GONE);
                        } else if (details.getApply_data().getAgree_type().equals("1")) {//审批同意
                            tv_agree_name.setTextColor(getResources().getColor(R.color.main_black_9));
                            iv_state_img.setVisibility(View.VISIBLE);
                            iv_state_img.setImageResource(R.mipmap.leave_agree);
                        } else if (details.getApply_data().getAgree_type().equals("2")) {//驳回
                            tv_agree_name.setTextColor(getResources().getColor(R.color.main_black_9));
                            iv_state_img.setVisibility(View.VISIBLE);
                            iv_state_img.setImageResource(R.mipmap.leave_reject);
                        } else if (details.getApply_data().getAgree_type().equals("3")) {//撤销
                            tv_agree_name.setTextColor(getResources().getColor(R.color.main_black_9));
                            iv_state_img.setVisibility(View.GONE);
                        }
                    }

                    // When check_data is null or empty, no new adapter is set, and rv_auditor
                    // keeps whatever adapter it already had.
                    if (details.getCheck_data() != null && details.getCheck_data().size() > 0) {
                        auditorAdapter = new LeaveAuditorAdapter(details.getCheck_data());
                        rv_auditor.setAdapter(auditorAdapter);
                    }

                    if (details.getCc_data() != null && details.getCc_data().size() > 0) {
                        ll_copy_person.setVisibility(View.VISIBLE);
                        // The copy-person adapter gets the application id taken from apply_data,
                        // not the apply_id extra.
                        personAdapter = new LeaveCopyPersonAdapter(details.getApply_data().getApply_id(), details.getCc_data());
                        rv_copy_person.setAdapter(personAdapter);
                    } else {
                        ll_copy_person.setVisibility(View.GONE);
                    }
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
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


}
