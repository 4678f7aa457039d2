/*
 * Shows the dialog that follows a successful sign-in, with two pages of the same size. The first
 * page shows earned points and a horizontal ad strip. The second shows a four-column grid of
 * SignEntity items fetched through SignApiPresent.getSignInUser. showDialog builds and sizes the
 * views, picks the starting page from the ad list and the score, starts LoadStucent, and creates
 * the four slide animations that onClick plays when it swaps pages. The SignSuccessReturn and
 * SignEntity saved by showDialog are read later by the network callbacks and the grid click
 * handler. Once showDialog has attached it, onDismiss passes each close on to the listener set
 * through setOnDissmisClickListener.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.recycler.RecyclerItemCallback;

import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.entity.SignSuccessReturn;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.sign.AdGalleryAdapter;
import com.example.microcampus.ui.activity.sign.SignPeopleListActivity;
import com.example.microcampus.ui.activity.sign.StudentItemMoreAdapter;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class SignSuccessDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    private Context context;
    private Dialog dialog;

    /**
     * Kept from showDialog so that the asynchronous request callbacks and the grid click handler
     * can read them after showDialog returns.
     */
    SignEntity signEntity;
    SignSuccessReturn signSuccessReturn;
    RelativeLayout rl_feather_pen;
    ImageView iv_feather_pen2;

    ImageView iv_sign_success_dismiss;
    TextView iv_sign_success_see_other, ivSignSuccessIntegral;
    RecyclerView recyclerViewRecommend;
    RelativeLayout llSignsuccessOnePage;

    RecyclerView recyclerViewStudent;
    RelativeLayout llSignsuccessTwoPage;
    TextView iv_delete_two;

    /**
     * showDialog creates a new studentItemAdapter on every call, and onClick checks it for null
     * before reading its data.
     */
    AdGalleryAdapter studyAbroadTopAdapter;
    StudentItemMoreAdapter studentItemAdapter;

    /**
     * Called through onDismiss each time the dialog closes, whatever caused the close.
     */
    public interface OnDissmisClickListener {
        void onClickFinish();
    }

    private OnDissmisClickListener listeners;

    public SignSuccessDialog(Context context) {
        this.context = context;
    }

    public void showDialog(SignSuccessReturn signSuccessReturn, SignEntity signEntity1) {
        dialog = new AlertDialog.Builder(context).create();
        // show() comes first so the AlertDialog has created its window and installed its own
        // layout; the setContentView call below then replaces that layout with dialog_signsuccess.
        dialog.show();
        this.signEntity = signEntity1;
        this.signSuccessReturn = signSuccessReturn;
        Window window = dialog.getWindow();
        // Clearing both flags lets the dialog window take focus and work with the input method;
        // the soft input mode then asks for the keyboard to be visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The decor background is made transparent so only the custom layout's own background is
        // seen.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setContentView(R.layout.dialog_signsuccess);

        rl_feather_pen = (RelativeLayout) window.findViewById(R.id.rl_feather_pen);
        iv_feather_pen2 = (ImageView) window.findViewById(R.id.iv_feather_pen2);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_feather_pen.getLayoutParams();
        // The base is the screen width minus 90dp, scaled to 3/7 with the division done first.
        // With a 1080px screen and dp2px(90) returning 270, the base is 810, 810 / 7 = 115, and
        // 115 × 3 = 345px.
        layoutParams.height = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(90);
        layoutParams.height = layoutParams.height / 7 * 3;
        rl_feather_pen.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_feather_pen2.getLayoutParams();
        // The second image is 11/21 of the same base wide and 3/7 of it high. With a base of 810,
        // 810 / 21 = 38, so it is 38 × 11 = 418px wide and 345px high. Dividing before multiplying
        // truncates, so each size can come out a few pixels under the exact ratio.
        layoutParams1.width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(90);
        layoutParams1.width = layoutParams1.width / 21 * 11;
        layoutParams1.height = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(90);
        layoutParams1.height = layoutParams1.height / 7 * 3;
        iv_feather_pen2.setLayoutParams(layoutParams1);

        iv_sign_success_dismiss = (ImageView) window.findViewById(R.id.iv_sign_success_dismiss);
        iv_sign_success_dismiss.setOnClickListener(this);
        iv_sign_success_see_other = (TextView) window.findViewById(R.id.iv_sign_success_see_other);
        iv_sign_success_see_other.setOnClickListener(this);

        ivSignSuccessIntegral = (TextView) window.findViewById(R.id.iv_sign_success_integral);
        recyclerViewRecommend = (RecyclerView) window.findViewById(R.id.recyclerView_recommend);
        llSignsuccessOnePage = (RelativeLayout) window.findViewById(R.id.ll_signsuccess_one_page);

        recyclerViewStudent = (RecyclerView) window.findViewById(R.id.recyclerView_student);
        llSignsuccessTwoPage = (RelativeLayout) window.findViewById(R.id.ll_signsuccess_two_page);
        iv_delete_two = (TextView) window.findViewById(R.id.iv_sign_success_see_back);
        iv_delete_two.setOnClickListener(this);

        llSignsuccessOnePage.setVisibility(View.VISIBLE);
        llSignsuccessTwoPage.setVisibility(View.GONE);
        // Both pages get a height equal to the screen width minus 90dp, so they take up the same
        // area and can replace each other when onClick swaps them.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) llSignsuccessOnePage.getLayoutParams();
        layoutParams2.height = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(90);
        llSignsuccessOnePage.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) llSignsuccessTwoPage.getLayoutParams();
        layoutParams3.height = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(90);
        llSignsuccessTwoPage.setLayoutParams(layoutParams3);

        // With no ads and a score of 0 the first page has nothing to show. In that case only the
        // grid page is visible and its back button is hidden. In every other case the dialog opens
        // on the first page with the back button visible.
        if (signSuccessReturn.getAd() == null || signSuccessReturn.getAd().size() == 0) {
            if (signSuccessReturn.getScore() == 0) {
                llSignsuccessOnePage.setVisibility(View.GONE);
                llSignsuccessTwoPage.setVisibility(View.VISIBLE);
                iv_delete_two.setVisibility(View.GONE);
            } else {
                llSignsuccessOnePage.setVisibility(View.VISIBLE);
                llSignsuccessTwoPage.setVisibility(View.GONE);
                iv_delete_two.setVisibility(View.VISIBLE);
                if (signSuccessReturn.getScore() == 0) {
                    ivSignSuccessIntegral.setVisibility(View.INVISIBLE);
                } else {
                    // The label joins the plus string, the score and the integral string. A score
                    // of 5 gives the plus text, then "5", then the integral text.
                    ivSignSuccessIntegral.setText(context.getString(R.string.plus) + signSuccessReturn.getScore() + context.getString(R.string.integral));
                    ivSignSuccessIntegral.setVisibility(View.VISIBLE);
                }
                // Ads scroll sideways in a single row.
                recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                studyAbroadTopAdapter = new AdGalleryAdapter(signSuccessReturn.getAd(), context);
                recyclerViewRecommend.setAdapter(studyAbroadTopAdapter);
            }
        } else {
            llSignsuccessOnePage.setVisibility(View.VISIBLE);
            llSignsuccessTwoPage.setVisibility(View.GONE);
            iv_delete_two.setVisibility(View.VISIBLE);
            if (signSuccessReturn.getScore() == 0) {
                ivSignSuccessIntegral.setVisibility(View.INVISIBLE);
            } else {
                ivSignSuccessIntegral.setText(context.getString(R.string.plus) + signSuccessReturn.getScore() + context.getString(R.string.integral));
                ivSignSuccessIntegral.setVisibility(View.VISIBLE);
            }
            recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            studyAbroadTopAdapter = new AdGalleryAdapter(signSuccessReturn.getAd(), context);
            recyclerViewRecommend.setAdapter(studyAbroadTopAdapter);
        }

        // People are laid out four per row. The grid starts empty of fetched data; LoadStucent
        // fills it when the request succeeds.
        recyclerViewStudent.setLayoutManager(new GridLayoutManager(context, 4));
        studentItemAdapter = new StudentItemMoreAdapter(context, 8);
        recyclerViewStudent.setAdapter(studentItemAdapter);
        // Any item opens SignPeopleListActivity with the saved SignEntity under "signEntity" and
        // type 1. The tapped position is not added to the extras, so every item leads to the same
        // screen.
        studentItemAdapter.setRecItemClick(new RecyclerItemCallback<SignEntity, StudentItemMoreAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("signEntity", SignSuccessDialog.this.signEntity);
                bundle.putInt("type", 1);
                Intent intent = new Intent(SignSuccessDialog.this.context, SignPeopleListActivity.class);
                intent.putExtras(bundle);
                SignSuccessDialog.this.context.startActivity(intent);
            }
        });
        // The request starts before the animations exist. onClick only reads them on a user tap,
        // and all four are created in this same call.
        LoadStucent();
        hideOne();
        hideTwo();
        showOne();
        showTwo();
        // Attached last. From then on, every close of the dialog reaches onDismiss, whether it
        // comes from the close button or from the LoadStucent callbacks.
        dialog.setOnDismissListener(this);


    }


    /**
     * Requests the list with getSignInUser(signEntity, 0, 1) and fills the grid on success. The
     * context must be a BaseAppCompatActivity because it is cast for HttpPost. Both callbacks read
     * signSuccessReturn and dialog, so this must run after showDialog has set them.
     */
    private void LoadStucent() {
        HttpPost.getStringData((BaseAppCompatActivity) context, SignApiPresent.getSignInUser(signEntity, 0, 1), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String string) {
                List<SignEntity> signEntities = FastJsonTo.StringToList(context, string, SignEntity.class);
                // A null or empty parse leaves the adapter untouched, so a later tap on the
                // see-other button shows the toast instead of sliding.
                if (signEntities != null && signEntities.size() > 0) {
                    studentItemAdapter.setData(signEntities);
                }
                // An empty result closes the dialog only when it opened straight on the grid page
                // (no ads and a score of 0), since that page would then be blank. The toast tells
                // the user why it closed.
                if ((signSuccessReturn.getAd() == null || signSuccessReturn.getAd().size() == 0) && signSuccessReturn.getScore() == 0) {
                    if (signEntities == null || signEntities.size() == 0) {
                        ToastUtil.showShort(context, context.getString(R.string.you_first_people_sign));
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(context, error);
                // On failure the error text is always shown. A dialog that opened on the grid page
                // alone is closed for the same reason as an empty result; dialogs with a first
                // page stay open.
                if ((signSuccessReturn.getAd() == null || signSuccessReturn.getAd().size() == 0) && signSuccessReturn.getScore() == 0) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Handles taps on the three views that showDialog registered; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_sign_success_dismiss:
                dialog.dismiss();
                break;
            case R.id.iv_sign_success_see_other:
                // Page two can be reached only while the grid holds data. Otherwise the empty-list
                // message is shown and the first page stays in place.
                if (studentItemAdapter != null && studentItemAdapter.getDataSource().size() > 0) {
                    // Each animation starts before the visibility change. The parent still draws a
                    // child whose animation is running, so the page being hidden slides out
                    // instead of vanishing. Page one leaves to the left while page two enters from
                    // the right.
                    llSignsuccessOnePage.startAnimation(mHiddenAminOne);
                    llSignsuccessOnePage.setVisibility(View.GONE);
                    llSignsuccessTwoPage.startAnimation(mShowAnimTwo);
                    llSignsuccessTwoPage.setVisibility(View.VISIBLE);
                }else {
                    ToastUtil.showShort(context, context.getString(R.string.you_first_people_sign));
                }
                break;
            // The reverse swap: page two leaves to the right and page one comes back in from the
            // left.
            case R.id.iv_sign_success_see_back:
                llSignsuccessTwoPage.startAnimation(mHiddenAminTwo);
                llSignsuccessTwoPage.setVisibility(View.GONE);
                llSignsuccessOnePage.startAnimation(mShowAnimOne);
                llSignsuccessOnePage.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }



    // 显示动画，用于RelativeLayout
    TranslateAnimation mShowAnimOne, mShowAnimTwo;

    /**
     * Moves page one from one parent width to its left back to its own position, over 500 ms.
     */
    public void showOne() {
        mShowAnimOne = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        mShowAnimOne.setDuration(500);
    }

    /**
     * The mirror of showOne: page two enters from one parent width to its right, over 500 ms.
     */
    public void showTwo() {
        mShowAnimTwo = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        mShowAnimTwo.setDuration(500);
    }

    // 隐藏动画，用于RelativeLayout
    TranslateAnimation mHiddenAminOne, mHiddenAminTwo;

    /**
     * Moves page one from its position to the left by its own width, over 500 ms.
     */
    public void hideOne() {
        mHiddenAminOne = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        mHiddenAminOne.setDuration(500);
    }

    /**
     * Moves page two from its position to the right by its own width, over 500 ms.
     */
    public void hideTwo() {
        mHiddenAminTwo = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        mHiddenAminTwo.setDuration(500);
    }

    /**
     * The dialog calls this on every close. With no listener set, closing has no further effect.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (listeners != null) {
            listeners.onClickFinish();
        }
    }

    /**
     * Can be called before or after showDialog, because onDismiss reads the field only when the
     * dialog closes.
     */
    public void setOnDissmisClickListener(OnDissmisClickListener onDissmisClickListener) {
        listeners = onDissmisClickListener;
    }
}
