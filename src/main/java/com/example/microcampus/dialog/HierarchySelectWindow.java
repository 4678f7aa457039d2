/*
 * Shows the administration/association chooser as a narrow vertical panel placed above an anchor
 * view, with the activity dimmed. The constructor inflates the layout, sizes the two buttons, the
 * close image and the popup from the screen width, wires the clicks and loads the animations.
 * showAsDropUp measures the content, works out a screen position from the anchor, shows the popup
 * there and starts the in animations. A button tap passes a freshly built Hierarchy to the
 * listener and dismisses. onDismiss restores opacity and runs the out animation. The listener must
 * be set before any button is tapped.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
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

import java.util.List;

public class HierarchySelectWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    Animation mButtonInAnimation;
    Animation mButtonOutAnimation;
    Animation mCloseRotateAnimation;

    private Activity context;
    private PopupWindow popupWindow;
    /**
     * Called directly by both button handlers, so it needs to be set through setOnClickListener
     * first.
     */
    private HierarchySelectWindow.OnClickListener listener;

    ImageView imageView;

    private RelativeLayout rl_administration;
    private TextView bt_administration;
    private RelativeLayout rl_association;
    private TextView bt_association;

    public interface OnClickListener{
        void onHierarchySelect(Hierarchy hierarchy);
    }

    View view;

    public HierarchySelectWindow(final Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_hierarchy_select, null);

        rl_administration = (RelativeLayout) view.findViewById(R.id.rl_hierarchy_select_administration);
        bt_administration = (TextView) view.findViewById(R.id.tv_hierarchy_select_administration);
        bt_administration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The administration choice is a synthetic Hierarchy with sel_level "0", id "-1"
                // and a name read from resources.
                Hierarchy hierarchy = new Hierarchy();
                hierarchy.setSel_level("0");
                hierarchy.setId("-1");
                hierarchy.setName(context.getString(R.string.administration_text));
                listener.onHierarchySelect(hierarchy);
                // Dismissing after the callback sends control through onDismiss, which undoes the
                // dim.
                popupWindow.dismiss();
            }
        });
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)
                rl_administration.getLayoutParams();
        // One unit is (screen width − dp2px(100)) / 5; for example, (1080 − 300) / 5 = 156, and
        // adding dp2px(20) = 60 gives 216 for both sides.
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
                // The association choice differs from administration only by id "-2" and its name
                // string.
                hierarchy.setId("-2");
                hierarchy.setName(context.getString(R.string.association_text));
                listener.onHierarchySelect(hierarchy);
                popupWindow.dismiss();
            }
        });
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams)
                rl_association.getLayoutParams();
        layoutParams2.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100))/5 + ScreenUtil.dp2px(20);
        // Height gets dp2px(40) instead of dp2px(20), so in the example the box is 216 × 276.
        layoutParams2.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100))/5 + ScreenUtil.dp2px(40);
        rl_association.setLayoutParams(layoutParams2);

        imageView = (ImageView) view.findViewById(R.id.btn_ensure);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The close image is one bare unit on each side, 156 × 156 in the example.
        layoutParams3.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100))/5;
        layoutParams3.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100))/5;
        imageView.setLayoutParams(layoutParams3);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Width matches the buttons (unit + dp2px(20)); height 3 × unit + dp2px(60) equals the
        // three child heights added together, 216 + 276 + 156 = 648 in the example.
        popupWindow = new PopupWindow(view, (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100))/5 + ScreenUtil.dp2px(20),
                (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100))/5 *3 + ScreenUtil.dp2px(60));
        // A fully transparent background shows only the children but still lets outside touches
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        // Starts with the activity at full opacity.
        backgroundAlpha(1f);
        // Animation objects are created once and replayed on each show and dismiss.
        initAnimation();

    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
        closePanelView();
    }

    public void setOnClickListener(HierarchySelectWindow.OnClickListener listener) {
        this.listener = listener;
    }

    public void showAsDropUp(View targetView, List<Hierarchy> hierarchyList) {
        // measure(0, 0) measures with UNSPECIFIED in both directions. measuredHeight is therefore
        // the view's natural height, not the fixed height given to the popup.
        view.measure(0, 0);
        // This natural height is used to lift the popup above the anchor.
        int measuredHeight = view.getMeasuredHeight();

        //获取需要显示的控件的坐标
        int[] location = new int[2];
        // Fills location with the anchor's top-left corner in screen pixels. With NO_GRAVITY,
        // showAtLocation takes x and y as the popup's top-left on screen. The popup's top is then
        // the anchor's top minus the measured height plus one unit; for example, 1800 − 700 + 156
        // puts it at 1256.
        targetView.getLocationOnScreen(location);
        //x是距离左边坐标的距离。正常情况我们只需要在左边坐标的基础上做相对偏移即可
        int x = location[0];
        //y是距离顶部的坐标，同理也可以在这个基础上做相对偏移
        int y = location[1];
        //显示pop
        popupWindow.showAtLocation(targetView, Gravity.NO_GRAVITY, x,
                y - measuredHeight + (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100))/5);
        // update() applies the latest window settings to the popup now on screen.
        popupWindow.update();
        // The in animations start only after the popup is on screen.
        openPanelView();
        // Dim the activity to 0.6 behind the panel.
        backgroundAlpha(0.6f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {

        // Changes the attributes of the activity's window rather than the popup's, so the screen
        // behind the panel fades.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

    }

    private void initAnimation(){
        mButtonInAnimation = AnimationUtils.loadAnimation(context, R.anim.button_in);
        mButtonOutAnimation = AnimationUtils.loadAnimation(context, R.anim.button_out);
        mCloseRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.close_rotate);
    }

    private void openPanelView(){
        // The close image starts rotating first; then both buttons share one in animation and move
        // together.
        imageView.startAnimation(mCloseRotateAnimation);
        rl_administration.startAnimation(mButtonInAnimation);
        rl_association.startAnimation(mButtonInAnimation);
    }
    private void closePanelView(){
        // Only the buttons get the out animation.
        rl_administration.startAnimation(mButtonOutAnimation);
        rl_association.startAnimation(mButtonOutAnimation);
    }


}
