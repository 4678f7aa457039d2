/*
 * Shows the details of one posting, chosen by the "id" extra, and lets the owner take it off the
 * shelf or delete it. loadData requests the record, parses its "info" object into
 * partTimeJobEntity and, if that succeeds, setData fills every view from it. The bottom button
 * reads the entity's is_show flag. When is_show is 1, a confirmed tap sends the off-shelf request,
 * which on success sets the flag to 0, restyles the button and posts an EventBus event. When
 * is_show is 0, a confirmed tap sends the delete request, which on success returns result code 111
 * and closes the screen. The dialogs are built in initViewsAndEvents, and the button needs the
 * entity to be loaded first.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.dialog.EnsureAndCancleDialog;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.example.microcampus.entity.PostType;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.washgold.PanGridviewImgAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.CenterAlignImageSpan;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;

import org.greenrobot.eventbus.EventBus;

public class ReleaseServiceJobActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_release_service_job_head)
    RoundedImageView ivReleaseServiceJobHead;
    @BindView(R.id.tv_release_service_job_name)
    TextView tvReleaseServiceJobName;
    @BindView(R.id.tv_release_service_job_type)
    TextView tvReleaseServiceJobType;
    @BindView(R.id.tv_release_service_job_introduce)
    TextView tvReleaseServiceJobIntroduce;
    @BindView(R.id.tv_release_service_job_tel)
    TextView tvReleaseServiceJobTel;
    @BindView(R.id.tv_release_service_job_undercarriage)
    TextView tvReleaseServiceJobUndercarriage;
    @BindView(R.id.tv_release_service_job_trust_value)
    TextView tvReleaseServiceJobTrustValue;
    @BindView(R.id.tv_release_service_job_address)
    LightNumTextView tvReleaseServiceJobAddress;
    @BindView(R.id.tv_release_service_job_time)
    TextView tvReleaseServiceJobTime;
    @BindView(R.id.tv_release_service_job_price)
    TextView tvReleaseServiceJobPrice;
    @BindView(R.id.tv_release_service_job_unit)
    TextView tvReleaseServiceJobUnit;
    @BindView(R.id.tv_release_service_job_explain)
    TextView tvReleaseServiceJobExplain;
    @BindView(R.id.rv_release_service_job_picList)
    RecyclerView rvReleaseServiceJobPicList;
    private PanGridviewImgAdapter imgAdapter;//附件图片的适配器


    /**
     * Posting id read from the extras and sent in the load, off-shelf and delete requests.
     */
    private String id;
    /**
     * Null until loadData parses a response; undercarriageThis changes its is_show in place so
     * that later taps on the button see the new state.
     */
    private GoldPanningInfoEntity partTimeJobEntity;
    /**
     * Two confirmation dialogs, one per button state; each calls its request only when OK is
     * pressed.
     */
    private EnsureAndCancleDialog undercarriageDialog;
    private EnsureAndCancleDialog deleteDialog;
    @Override
    protected void getBundleExtras(Bundle extras) {

        // If the extras lack "id", this is null and null is what gets sent to the server.
        id = extras.getString("id");
    }

    @Override
    protected boolean setOtherStatusBar(){
        return true;
    }
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_release_service_job;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();

        toolbarTitle.setText(getString(R.string.details));
        toolbarBack.setOnClickListener(this);
        tvReleaseServiceJobUndercarriage.setOnClickListener(this);

        //网格布局
        rvReleaseServiceJobPicList.setLayoutManager(new GridLayoutManager(this, 4));
        imgAdapter = new PanGridviewImgAdapter();
        rvReleaseServiceJobPicList.setAdapter(imgAdapter);

        undercarriageDialog =new EnsureAndCancleDialog(this);
        undercarriageDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                undercarriageThis();
            }
        });

        deleteDialog =new EnsureAndCancleDialog(this);
        deleteDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                delete();
            }
        });

    }

    /**
     * Success means the parsed response has ret equal to "1". Result code 111 then tells the
     * calling screen the posting is gone. If the response cannot be parsed, no message is shown at
     * all.
     */
    private void delete() {
        HttpPost.getDataDialog(this, MyGoldApiPresent.DelGpInfo("1", id), new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity  toastEntity = FastJsonTo.StringToObject(ReleaseServiceJobActivity.this,data,ToastEntity.class);
                if (toastEntity != null){
                    if ("1".equals(toastEntity.getRet())) {
                        setResult(111);
                        finish();
                    } else {
                        ToastUtil.showShort(ReleaseServiceJobActivity.this,getString(R.string.delete_fail));
                    }
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(ReleaseServiceJobActivity.this,msg);
            }
        });

    }

    /**
     * Takes the posting off the shelf on the server, then updates only local state. No reload
     * follows, so the button's new look comes from the in-memory flag.
     */
    private void undercarriageThis() {

        HttpPost.getDataDialog(this, MyGoldApiPresent.OffGpInfo("1", id), new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity  toastEntity = FastJsonTo.StringToObject(ReleaseServiceJobActivity.this,data,ToastEntity.class);
                if (toastEntity != null){
                    if ("1".equals(toastEntity.getRet())) {
                        // The flag is set to 0 locally, so the branch below restyles the button as
                        // delete, and the next tap in onClick opens the delete dialog.
                        partTimeJobEntity.setIs_show(0);
                        if (partTimeJobEntity.getIs_show() == 1) {
                            tvReleaseServiceJobUndercarriage.setText(R.string.off_the_shelf);
                            tvReleaseServiceJobUndercarriage.setBackgroundResource(R.color.main_black);
                            tvReleaseServiceJobUndercarriage.setTextColor(getResources().getColor(R.color.yellow_bg_gold));
                        } else if (partTimeJobEntity.getIs_show() == 0) {
                            tvReleaseServiceJobUndercarriage.setText(R.string.delete);
                            tvReleaseServiceJobUndercarriage.setBackgroundResource(R.color.main_white);
                            tvReleaseServiceJobUndercarriage.setTextColor(getResources().getColor(R.color.main_black));
                        }

                        // The new is_show value is posted with this activity's name as a tag, so
                        // that subscribers elsewhere can update their copy of the posting.
                        EventBus.getDefault().post(new PostType(partTimeJobEntity.getIs_show(),"ReleaseServiceJobActivity"));

                    } else {
                        ToastUtil.showShort(ReleaseServiceJobActivity.this,getString(R.string.undercarriage_fail));
                    }
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(ReleaseServiceJobActivity.this,msg);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Only two sources reach here: the toolbar back button and the bottom button, both
        // registered in initViewsAndEvents.
        if (view == toolbarBack) {
            finish();
        } else if (view == tvReleaseServiceJobUndercarriage) {
            // is_show 1 means the posting is listed, so the button offers to take it off the
            // shelf. 0 means it is already off, so the button offers deletion. Any other value
            // does nothing.
            if (partTimeJobEntity.getIs_show() == 1) {
                if (undercarriageDialog!= null) {
                    undercarriageDialog.showDialog("确定下架该项？");
                }
            } else if (partTimeJobEntity.getIs_show() == 0){
                if (deleteDialog != null) {
                    deleteDialog.showDialog("确定删除该项？");
                }
            }

        }


    }


    @Override
    protected void loadData() {

        // before() shows the loading state. On success, the screen switches to content before
        // parsing, then to the error state if parsing yields null.
        HttpPost.getStringData(this, MyGoldApiPresent.GetGpInfo("1", id, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // Only the "info" object of the response is mapped onto the entity.
                partTimeJobEntity = FastJsonTo.StringToObject(ReleaseServiceJobActivity.this,data,GoldPanningInfoEntity.class,"info");
                if (partTimeJobEntity != null) {
                    setData();
                } else {
                   // A response that cannot be parsed shows the error state with an empty message.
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

    private void setData() {

        if (partTimeJobEntity != null) {
            // The avatar loads from the network, and R.mipmap.head_icon is passed as the loader
            // option for this image.
            ILFactory.getLoader().loadNet(ivReleaseServiceJobHead, partTimeJobEntity.getUser_avatar(), new ILoader.Options( R.mipmap.head_icon));
            if (!TextUtils.isEmpty(partTimeJobEntity.getUser_name())) {
                tvReleaseServiceJobName.setText(partTimeJobEntity.getUser_name());
            } else {
                tvReleaseServiceJobName.setText("");
            }

            if (!TextUtils.isEmpty(partTimeJobEntity.getStyle_type())) {
                tvReleaseServiceJobType.setText(partTimeJobEntity.getStyle_type());
            } else {
                tvReleaseServiceJobType.setText("");
            }

            if (!TextUtils.isEmpty(partTimeJobEntity.getContent())) {
                tvReleaseServiceJobIntroduce.setText(partTimeJobEntity.getContent());
            } else {
                tvReleaseServiceJobIntroduce.setText("");
            }

            if (!TextUtils.isEmpty(partTimeJobEntity.getMobile())) {
                // Numbers of at least 11 characters are masked as first three + "****" +
                // characters 7 to 10. For example, "13812345678" becomes "138****5678". Anything
                // past the eleventh character is dropped, and shorter numbers show unmasked.
                if (partTimeJobEntity.getMobile().length() >= 11) {
                    tvReleaseServiceJobTel.setText(partTimeJobEntity.getMobile().substring(0, 3) + "****" + partTimeJobEntity.getMobile().substring(7, 11));
                } else {
                    tvReleaseServiceJobTel.setText(partTimeJobEntity.getMobile());
                }
            } else {
                tvReleaseServiceJobTel.setText("");
            }

            // Same styling rule as in undercarriageThis: 1 gives the off-the-shelf label in gold
            // on black, and 0 gives the delete label in black on white.
            if (partTimeJobEntity.getIs_show() == 1) {
                tvReleaseServiceJobUndercarriage.setText(R.string.off_the_shelf);
                tvReleaseServiceJobUndercarriage.setBackgroundResource(R.color.main_black);
                tvReleaseServiceJobUndercarriage.setTextColor(getResources().getColor(R.color.yellow_bg_gold));
            } else if (partTimeJobEntity.getIs_show() == 0){
                tvReleaseServiceJobUndercarriage.setText(R.string.delete);
                tvReleaseServiceJobUndercarriage.setBackgroundResource(R.color.main_white);
                tvReleaseServiceJobUndercarriage.setTextColor(getResources().getColor(R.color.main_black));
            }

            if (!TextUtils.isEmpty(partTimeJobEntity.getTrust())) {
                tvReleaseServiceJobTrustValue.setText(partTimeJobEntity.getTrust());
            } else {
                tvReleaseServiceJobTrustValue.setText("");
            }

            // The text is set first, then setRegularExp supplies a pattern from
            // Utils.getMatchNumberString, and show() is called after both.
            if (!TextUtils.isEmpty(partTimeJobEntity.getAddress_to())) {
                tvReleaseServiceJobAddress.setText(partTimeJobEntity.getAddress_to());
                tvReleaseServiceJobAddress.setRegularExp(Utils.getMatchNumberString());
                tvReleaseServiceJobAddress.show();
            } else {
                tvReleaseServiceJobAddress.setText("");
            }

            // An end date of "0" shows only the start date. Otherwise both dates are formatted by
            // GetSStoYMDSlash and joined with "-".
            if (!"0".equals(partTimeJobEntity.getEnd_date())) {
                tvReleaseServiceJobTime.setText(BaseTools.GetSStoYMDSlash(partTimeJobEntity.getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(partTimeJobEntity.getEnd_date()));
            } else {
                tvReleaseServiceJobTime.setText(BaseTools.GetSStoYMDSlash(partTimeJobEntity.getAdd_date()));
            }

            if (!TextUtils.isEmpty(partTimeJobEntity.getAmount())) {
                // The price is the coin string with the amount appended, and the unit line below
                // adds "/" before the unit name.
                tvReleaseServiceJobPrice.setText(getString(R.string.coin) + partTimeJobEntity.getAmount());
            } else {
                tvReleaseServiceJobPrice.setText("");
            }

            if (!TextUtils.isEmpty(partTimeJobEntity.getUnit_nm())) {
                tvReleaseServiceJobUnit.setText("/" + partTimeJobEntity.getUnit_nm());
            } else {
                tvReleaseServiceJobUnit.setText("");
            }

            if (!TextUtils.isEmpty(partTimeJobEntity.getTitle())) {
                Drawable drawable =getResources().getDrawable(R.mipmap.icon_job_round);
                // A drawable with no bounds is not drawn by an ImageSpan, so its intrinsic minimum
                // size is set before the span is built.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                // The space_four string is placed before the title so the icon has characters to
                // sit on.
                SpannableString spannableString = new SpannableString(getString(R.string.space_four) + partTimeJobEntity.getTitle());
                // The icon replaces characters 0 to 2, so space_four must be at least two
                // characters long or setSpan goes past the text.
                spannableString.setSpan(imageSpan , 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvReleaseServiceJobExplain.setText(spannableString);
            } else {
                tvReleaseServiceJobExplain.setText("");
            }

            // A null image list leaves the adapter's current contents as they are.
            if (partTimeJobEntity.getImg() != null) {
                imgAdapter.setImgList(partTimeJobEntity.getImg());
                imgAdapter.notifyDataSetChanged();
            }
        }
    }

}
