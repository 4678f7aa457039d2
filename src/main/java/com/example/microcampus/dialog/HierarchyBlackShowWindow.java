/*
 * Shows one hierarchy entry as a white, full-width popup laid over an anchor view, with the rest
 * of the activity dimmed behind it. The constructor inflates the layout, finds the child views and
 * builds the inner PopupWindow that is actually displayed. showAsDropDown fills those views from a
 * Hierarchy, records the list position and shows that popup. Tapping the item row dismisses it,
 * and onDismiss then restores full activity opacity and reports the recorded position to the
 * listener, if one is set.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.utils.TextUtil;

public class HierarchyBlackShowWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private Activity context;
    /**
     * Inner window that is shown and dismissed; it registers this object as its dismiss listener,
     * so onDismiss runs however it closes.
     */
    private PopupWindow popupWindow;
    private HierarchyBlackShowWindow.OnClickListener listener;
    /**
     * Position passed to showAsDropDown, kept so onDismiss can hand it back; it stays 0 until the
     * first show.
     */
    private int postion = 0;

    ImageView ivHierarchyItemCheck;
    ImageView ivHierarchyItemPic;
    TextView tvHierarchyItemPeopletitle;
    TextView tvHierarchyItemPeoplelabel;
    TextView tvHierarchyItemPeopleinfo2;
    RelativeLayout rlHierarchyItemPeople2;
    /**
     * The constructor assigns this with findViewById; the annotation also lets
     * HierarchyBlackShowWindow_ViewBinding set it from a source view.
     */
    @BindView(R.id.ll_item_home_item)
    LinearLayout llItemHomeItem;

    public interface OnClickListener{
        void onClose(int positon);
    }

    View view;

    public HierarchyBlackShowWindow(Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_hierarchy_blackshow, null);
        ivHierarchyItemCheck = (ImageView) view.findViewById(R.id.iv_hierarchy_item_check);
        ivHierarchyItemPic = (ImageView) view.findViewById(R.id.iv_hierarchy_item_pic);
        tvHierarchyItemPeopletitle = (TextView) view.findViewById(R.id.tv_hierarchy_item_peopletitle);
        tvHierarchyItemPeoplelabel = (TextView) view.findViewById(R.id.tv_hierarchy_item_peoplelabel);
        tvHierarchyItemPeopleinfo2 = (TextView) view.findViewById(R.id.tv_hierarchy_item_peopleinfo2);
        rlHierarchyItemPeople2 = (RelativeLayout) view.findViewById(R.id.rl_hierarchy_item_people2);
        llItemHomeItem = (LinearLayout) view.findViewById(R.id.ll_item_home_item);
        // Width matches the parent and height wraps the content, so the popup is as tall as the
        // inflated item.
        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindow.setTouchable(true);
        // A focusable popup with a background drawable is dismissed by an outside tap or back
        // press, which goes through the same onDismiss path as the row click.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);

        llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onDismiss() {
        // Undo the 0.3 dim before the listener runs.
        backgroundAlpha(1f);
        if(listener != null){
            listener.onClose(postion);
        }
    }

    public void showAsDropDown(View targetView, final Hierarchy hierarchy, int postion) {
        this.postion=postion;

        ILFactory.getLoader().loadNet(ivHierarchyItemPic, hierarchy.getAvatar(),
                new ILoader.Options(R.mipmap.head_icon));

        // TextUtils.isEmpty is true for both null and "", and writing "" clears text left over
        // from an earlier show, because the same views are reused on every call.
        if(TextUtils.isEmpty(hierarchy.getName())){
            tvHierarchyItemPeopletitle.setText("");
        }else {
            tvHierarchyItemPeopletitle.setText(hierarchy.getName());
        }
        if(TextUtils.isEmpty(hierarchy.getInfo())){
            tvHierarchyItemPeopleinfo2.setText("");
        }else {
            // The info text goes through TextUtil.replaceToBlank with the "-|-" argument before it
            // is displayed.
            tvHierarchyItemPeopleinfo2.setText(TextUtil.replaceToBlank(hierarchy.getInfo(), "-|-"));
        }
        if(TextUtils.isEmpty(hierarchy.getLabel())){
            tvHierarchyItemPeoplelabel.setText("");
        }else {
            tvHierarchyItemPeoplelabel.setText(hierarchy.getLabel());
        }
        // Check state maps to an icon: 0 gives the no-choose icon, 1 the half-check icon, and any
        // other value (for example 2) the choose icon.
        ivHierarchyItemCheck.setImageResource(hierarchy.getCheck() == 0 ? R.mipmap.icon_nochoose :
                hierarchy.getCheck() == 1 ? R.mipmap.ic_hierarcy_halfcheck :  R.mipmap.icon_choose);


        // showAsDropDown puts the popup's top at the anchor's bottom; an offset of minus the
        // anchor's height lifts it onto the anchor, so a 120 px anchor gets a y offset of -120.
        popupWindow.showAsDropDown(targetView, 0, 0 - targetView.getHeight());
        popupWindow.update();
        // Dim the activity to 0.3 only after the popup is up.
        backgroundAlpha(0.3f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {

        // Changes the host activity's window, not the popup, so the whole screen behind the popup
        // fades; 1f brings it back to full opacity.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

    }

    public void setOnClickListener(HierarchyBlackShowWindow.OnClickListener listener) {
        this.listener = listener;
    }
}
