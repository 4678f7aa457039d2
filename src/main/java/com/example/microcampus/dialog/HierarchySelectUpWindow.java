/*
 * Shows a small vertical panel over an anchor view, holding two choice buttons (administration and
 * association) and a close image. The constructor inflates the layout, sizes each child and the
 * popup from the screen width, wires the clicks and loads the animations. showAsDropDown displays
 * the panel, plays the in and rotate animations and dims the activity. Choosing a button hands the
 * listener a Hierarchy built on the spot and then dismisses. Every dismissal reaches onDismiss,
 * which restores opacity and plays the out animation. setOnClickListener must run before a button
 * is tapped, because the handlers call the listener directly.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.utils.ScreenUtil;

public class HierarchySelectUpWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    Animation mButtonInAnimation;
    Animation mButtonOutAnimation;
    Animation mCloseRotateAnimation;

    private Activity context;
    private PopupWindow popupWindow;
    private HierarchySelectUpWindow.OnClickListener listener;

    ImageView imageView;

    private RelativeLayout rl_administration;
    private TextView bt_administration;
    private RelativeLayout rl_association;
    private TextView bt_association;

    public interface OnClickListener{
        void onHierarchySelect(Hierarchy hierarchy);
    }

    View view;

    public HierarchySelectUpWindow(final Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_hierarchy_select_up, null);

        rl_administration = (RelativeLayout) view.findViewById(R.id.rl_hierarchy_select_administration);
        bt_administration = (TextView) view.findViewById(R.id.tv_hierarchy_select_administration);
        bt_administration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fixed administration choice: sel_level "0", id "-1", and the name from the
                // administration_text string.
                Hierarchy hierarchy = new Hierarchy();
                hierarchy.setSel_level("0");
                hierarchy.setId("-1");
                hierarchy.setName(context.getString(R.string.administration_text));
                // The listener gets the choice before dismiss, so it runs while the activity is
                // still dimmed.
                listener.onHierarchySelect(hierarchy);
                popupWindow.dismiss();
            }
        });
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rl_administration.getLayoutParams();
        // The size unit is one fifth of (screen width minus dp2px(100)); with width 1080 and
        // dp2px(100) = 300 the unit is 156, and adding dp2px(20) = 60 makes this a 216 square.
        layoutParams1.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100))/5 + ScreenUtil.dp2px(20);
        layoutParams1.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100))/5 + ScreenUtil.dp2px(20);
        rl_administration.setLayoutParams(layoutParams1);

        rl_association = (RelativeLayout) view.findViewById(R.id.rl_hierarchy_select_association);
        bt_association = (TextView) view.findViewById(R.id.tv_hierarchy_select_association);
        bt_association.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Hierarchy hierarchy = new Hierarchy();
                hierarchy.setSel_level("0");
                // Same shape as the administration choice, but with id "-2" and the
                // association_text name.
                hierarchy.setId("-2");
                hierarchy.setName(context.getString(R.string.association_text));
                listener.onHierarchySelect(hierarchy);
                popupWindow.dismiss();
            }
        });
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rl_association.getLayoutParams();
        layoutParams2.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100))/5 + ScreenUtil.dp2px(20);
        // This box is dp2px(40) taller than it is wide; with the numbers above it is 216 wide and
        // 276 high.
        layoutParams2.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100))/5 + ScreenUtil.dp2px(40);
        rl_association.setLayoutParams(layoutParams2);

        imageView = (ImageView) view.findViewById(R.id.btn_ensure);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The close image is exactly one unit square, 156 in the example.
        layoutParams3.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100))/5;
        layoutParams3.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100))/5;
        imageView.setLayoutParams(layoutParams3);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Width equals the button width; height is three units plus dp2px(60), which is the sum of
        // the three heights set above: 216 + 276 + 156 = 648.
        popupWindow = new PopupWindow(view, (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100))/5 + ScreenUtil.dp2px(20),
                (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100))/5 * 3 + ScreenUtil.dp2px(60));
        // A transparent drawable keeps the panel see-through while still giving PopupWindow the
        // background it needs to close on an outside touch.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        // Sets the activity to full opacity at construction, before anything is shown.
        backgroundAlpha(1f);
        // The animations are loaded once here, and openPanelView and closePanelView reuse the same
        // objects on every show.
        initAnimation();

    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
        closePanelView();
    }

    public void setOnClickListener(HierarchySelectUpWindow.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAsDropDown(View targetView) {
        // A negative offset equal to the anchor's height puts the popup's top on the anchor's top
        // instead of below it.
        popupWindow.showAsDropDown(targetView, 0, 0 - targetView.getHeight());
        popupWindow.update();
        openPanelView();
        // Dim the activity to 0.6 after the panel and its animations have started.
        backgroundAlpha(0.6f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {

        // Acts on the activity's window, so everything behind the popup fades.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

    }

    private void initAnimation(){
        mButtonInAnimation = AnimationUtils.loadAnimation(context, R.anim.button_in1);
        mButtonOutAnimation = AnimationUtils.loadAnimation(context, R.anim.button_out1);
        mCloseRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.close_rotate);
    }

    private void openPanelView(){
        // Both buttons share one Animation instance and so play in step, while the close image
        // gets the rotate animation.
        rl_administration.startAnimation(mButtonInAnimation);
        rl_association.startAnimation(mButtonInAnimation);
        imageView.startAnimation(mCloseRotateAnimation);
    }
    private void closePanelView(){
        // Only the two buttons animate out; the close image has no out animation.
        rl_administration.startAnimation(mButtonOutAnimation);
        rl_association.startAnimation(mButtonOutAnimation);
    }


}
