/*
 * Shows the details of one task fetched by the id passed in the extras, and lets the user open
 * step images, file a complaint, or apply for the task. getBundleExtras stores the id, loadData
 * requests the record, and the success callback stores it in panAppDetailEntity and fills the
 * views through setData. onClick later reads that same entity to decide whether an apply request
 * is allowed. After a successful apply, a result and an EventBus event are posted and a dialog
 * opens; closing the dialog finishes the activity.
 */
package com.example.microcampus.ui.activity.washgold;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.PanAppDetailEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for the six step images and the submit button, and dispatches on view
 * id in onClick.
 */
public class PanAppDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_app_detail_pic)
    ImageView ivAppDetailPic;
    @BindView(R.id.tv_app_detail_title)
    TextView tvAppDetailTitle;
    @BindView(R.id.tv_app_detail_count)
    TextView tvAppDetailCount;
    @BindView(R.id.tv_app_detail_money)
    TextView tvAppDetailMoney;
    @BindView(R.id.tv_app_detail_introduce)
    TextView tvAppDetailIntroduce;
    @BindView(R.id.iv_app_detail_step_1_1)
    ImageView ivAppDetailStep11;
    @BindView(R.id.iv_app_detail_step_1_2)
    ImageView ivAppDetailStep12;
    @BindView(R.id.iv_app_detail_step_1_3)
    ImageView ivAppDetailStep13;
    @BindView(R.id.iv_app_detail_step_1_4)
    ImageView ivAppDetailStep14;
    @BindView(R.id.iv_app_detail_step_2_1)
    ImageView ivAppDetailStep21;
    @BindView(R.id.iv_app_detail_step_2_2)
    ImageView ivAppDetailStep22;
    @BindView(R.id.tv_app_detail_submit)
    TextView tvAppDetailSubmit;

    /**
     * Drawable ids for the first group of step images, in on-screen order, so a list index matches
     * the image the user tapped.
     */
    private ArrayList<Integer> stepList1;
    private ArrayList<Integer> stepList2;

    /**
     * Task id taken from the launch extras; both the detail request and the apply request use it.
     */
    private String id;
    /**
     * Null until the detail request succeeds and parses; the submit handler returns early while it
     * is null.
     */
    private PanAppDetailEntity panAppDetailEntity;


    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_app_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both the toolbar title and the right-hand complaint text are shown here, but the
        // complaint click handler is attached only once data arrives in setData, because it needs
        // the entity's id.
        setPanTitleShow();
        toolbarTitle.setText(R.string.pan_detail_title);

        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.pan_detail_complaint);

        // The order of add calls fixes each image's position, which goStep sends along; reordering
        // these lines changes which image the step screen opens on.
        stepList1 = new ArrayList<>();
        stepList1.add(R.mipmap.ic_app_step_1_1);
        stepList1.add(R.mipmap.ic_app_step_1_2);
        stepList1.add(R.mipmap.ic_app_step_1_3);
        stepList1.add(R.mipmap.ic_app_step_1_4);

        stepList2 = new ArrayList<>();
        stepList2.add(R.mipmap.ic_app_step_2_1);
        stepList2.add(R.mipmap.ic_app_step_2_2);

        // Every step image shares this activity's onClick, which tells them apart by view id.
        ivAppDetailStep11.setOnClickListener(this);
        ivAppDetailStep12.setOnClickListener(this);
        ivAppDetailStep13.setOnClickListener(this);
        ivAppDetailStep14.setOnClickListener(this);
        ivAppDetailStep21.setOnClickListener(this);
        ivAppDetailStep22.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // With an empty or null id no request is made, so the loading, success and error states
        // are never triggered.
        if (!TextUtils.isEmpty(id))
            HttpPost.getStringData(this, ApiPresent.getGpInfo("2", id, "0"), new SuccessLoadingListenter() {
                @Override
                public void success(String jsonData) {
                    showSuccess();
                    // Parses the "info" member of the response into the entity; setData is skipped
                    // if parsing returns null.
                    panAppDetailEntity = FastJsonTo.StringToObject(PanAppDetailActivity.this, jsonData, PanAppDetailEntity.class, "info");
                    if (panAppDetailEntity != null) {
                        setData();
                    }
                    // The submit listener is attached even when the entity is null; onClick's null
                    // check then makes the tap do nothing.
                    tvAppDetailSubmit.setOnClickListener(PanAppDetailActivity.this);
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


    private void setData() {
        tvAppDetailTitle.setText(panAppDetailEntity.getTitle());
        // Builds the remaining-count text by joining the surplus and fen strings around the
        // number, e.g. a count of 5 gives surplus + "5" + fen.
        tvAppDetailCount.setText(getString(R.string.surplus) + panAppDetailEntity.getNum() + getString(R.string.fen));
        ILFactory.getLoader().loadNet(ivAppDetailPic, panAppDetailEntity.getImg(), null);
        tvAppDetailMoney.setText("+" + panAppDetailEntity.getAmount() + getString(R.string.my_wallet_detail_yuan));
        // Puts a fixed label in front of the task's content text.
        tvAppDetailIntroduce.setText("介绍: " + panAppDetailEntity.getContent());
        // Sends the entity's own id, not the extra id, with type "2" to the complaint screen.
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", panAppDetailEntity.getId());
                bundle.putString("type", "2");
                readyGo(ComplainActivity.class, bundle);
            }
        });
        // An is_attend of "1" means the task is already joined, so the button is greyed out and
        // made non-clickable; a null, empty or any other value gives the active style.
        if (!TextUtils.isEmpty(panAppDetailEntity.getIs_attend()) && panAppDetailEntity.getIs_attend().equals("1")) {
            tvAppDetailSubmit.setClickable(false);
            tvAppDetailSubmit.setBackgroundColor(getResources().getColor(R.color.main_gray_D6D6D6));
            tvAppDetailSubmit.setTextColor(getResources().getColor(R.color.main_black_9));
            tvAppDetailSubmit.setText(getString(R.string.pan_app_already_begin_mission));
        } else {
            tvAppDetailSubmit.setClickable(true);
            tvAppDetailSubmit.setBackgroundColor(getResources().getColor(R.color.main_black));
            tvAppDetailSubmit.setTextColor(getResources().getColor(R.color.yellow_bg));
            tvAppDetailSubmit.setText(getString(R.string.pan_app_begin_mission_download));
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Must run before loadData, since that method reads id.
        id = extras.getString("id");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_app_detail_submit:
                // Guards against taps that come before the detail has loaded or after it failed to
                // parse.
                if (panAppDetailEntity == null)
                    return;
                // Repeats the is_attend check from setData, so an already-joined task never sends
                // a second apply request.
                if (!TextUtils.isEmpty(panAppDetailEntity.getIs_attend()) && panAppDetailEntity.getIs_attend().equals("1"))
                    return;
                // Blocks repeat taps while the request is in flight; both callbacks turn clicking
                // back on.
                tvAppDetailSubmit.setClickable(false);
                HttpPost.getDataDialog(this, ApiPresent.ApplyGp("2", id), new SuccessListenter() {
                    @Override
                    public void success(String jsonData) {
                        // Reads the "ret" member of the response; only "1" counts as success, and
                        // any other value just turns the button back on.
                        String ret = FastJsonTo.StringToObject(PanAppDetailActivity.this, jsonData, String.class, "ret");
                        if ("1".equals(ret)) {
                            // The result and event come before the dialog, so they are set even if
                            // the user leaves through the dialog.
                            setResult(RESULT_OK);
                            EventBus.getDefault().post("200");
                            // The dialog is built once and reused, so listeners are not attached
                            // twice after later successful applies.
                            if (appOpenWindow == null) {
                                appOpenWindow = new Dialog(PanAppDetailActivity.this);
                                appOpenWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                appOpenWindow.setCancelable(false);
                                Window window = appOpenWindow.getWindow();
                                window.setContentView(R.layout.dialog_app_open);
                                WindowManager.LayoutParams params = window.getAttributes();
                                // Dividing before multiplying truncates first: a 1080-pixel screen
                                // gives 1080 / 4 = 270, then 270 * 3 = 810.
                                params.width = ScreenUtil.getScreenWidth() / 4 * 3;
                                window.setAttributes(params);
                                TextView tvOpenDetail = (TextView) window.findViewById(R.id.tv_app_open_detail);
                                tvOpenDetail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", id);
                                        readyGo(PanAppDetailPersonActivity.class, bundle);
                                        appOpenWindow.dismiss();
                                    }
                                });
                                TextView tvOpenEnsure = (TextView) window.findViewById(R.id.tv_app_open_ensure);
                                tvOpenEnsure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        appOpenWindow.dismiss();
                                    }
                                });
                                // Both dialog buttons dismiss the dialog, so either one ends in
                                // finish, after the detail button has already started its screen.
                                appOpenWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        finish();
                                    }
                                });
                            }
                            appOpenWindow.show();
                        }
                        tvAppDetailSubmit.setClickable(true);
                    }

                    @Override
                    public void fail(String error) {
                        tvAppDetailSubmit.setClickable(true);
                        ToastUtil.showShort(PanAppDetailActivity.this, error);
                    }
                });
                break;
            case R.id.iv_app_detail_step_1_1:
                goStep(1, 0);
                break;
            case R.id.iv_app_detail_step_1_2:
                goStep(1, 1);
                break;
            case R.id.iv_app_detail_step_1_3:
                goStep(1, 2);
                break;
            case R.id.iv_app_detail_step_1_4:
                goStep(1, 3);
                break;
            case R.id.iv_app_detail_step_2_1:
                goStep(2, 0);
                break;
            case R.id.iv_app_detail_step_2_2:
                goStep(2, 1);
                break;
        }
    }

    /**
     * A step of 1 picks stepList1 and any other value picks stepList2; position is the index
     * within that list, e.g. the second image of group two calls goStep(2, 1).
     */
    private void goStep(int step, int position) {
        Bundle bundle = new Bundle();
        if (step == 1) {
            bundle.putIntegerArrayList("APP_DETAIL_STEP_RESOURCE", stepList1);
        } else {
            bundle.putIntegerArrayList("APP_DETAIL_STEP_RESOURCE", stepList2);
        }
        bundle.putInt("position", position);
        readyGo(PanAppDetailStepActivity.class, bundle);
    }

    /**
     * Created lazily by the first successful apply and kept for reuse.
     */
    private Dialog appOpenWindow;
}
