/*
 * Shows one Hierarchy entry as a card popup anchored at the top of a given view, with avatar,
 * name, label and info. showAsDropDown fills the card and records the row index. Tapping the card
 * closes it, and onDismiss then restores the activity's opacity and hands that index back through
 * OnClickListener.onClose. The constructor looks up the card views by id; llItemHomeItem also
 * carries a ButterKnife binding handled by StudentInfoWindow_ViewBinding.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class StudentInfoWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private PopupWindow popupWindow;
    private Activity context;
    private OnClickListener listener;
    View view;
    ImageView ivHierarchyItemCheck;
    ImageView ivHierarchyItemPic;
    TextView tvHierarchyItemPeopletitle;
    TextView tvHierarchyItemPeoplelabel;
    TextView tvHierarchyItemPeopleinfo2;
    RelativeLayout rlHierarchyItemPeople2;
    /**
     * The constructor assigns this with findViewById, so it is set even when no ButterKnife
     * binding is made.
     */
    @BindView(R.id.ll_item_home_item)
    LinearLayout llItemHomeItem;
    /**
     * Row index from the last showAsDropDown call; it stays 0 until the first call.
     */
    private int postion = 0;

    public StudentInfoWindow(Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_hierarchy_blackshow, null);
        ivHierarchyItemCheck = (ImageView) view.findViewById(R.id.iv_hierarchy_item_check);
        ivHierarchyItemPic = (ImageView) view.findViewById(R.id.iv_hierarchy_item_pic);
        tvHierarchyItemPeopletitle = (TextView) view.findViewById(R.id.tv_hierarchy_item_peopletitle);
        tvHierarchyItemPeoplelabel = (TextView) view.findViewById(R.id.tv_hierarchy_item_peoplelabel);
        tvHierarchyItemPeopleinfo2 = (TextView) view.findViewById(R.id.tv_hierarchy_item_peopleinfo2);
        rlHierarchyItemPeople2 = (RelativeLayout) view.findViewById(R.id.rl_hierarchy_item_people2);
        llItemHomeItem = (LinearLayout) view.findViewById(R.id.ll_item_home_item);
        // The check mark in this layout stays hidden on the card.
        ivHierarchyItemCheck.setVisibility(View.GONE);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        // Tapping anywhere on the card closes the popup, which runs onDismiss.
        llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
        // Without a listener, dismissal only restores the opacity.
        if (listener != null) {
            listener.onClose(postion);
        }
    }

    public interface OnClickListener {
        void onClose(int position);
    }

    /**
     * Each text falls back to an empty string when blank, so a reused popup never keeps the
     * previous entry's text.
     */
    public void showAsDropDown(View parent, Hierarchy hierarchy, int i) {
        postion = i;

        // Loads the avatar URL with head_icon set as the image option.
        ILFactory.getLoader().loadNet(ivHierarchyItemPic, hierarchy.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        if (TextUtils.isEmpty(hierarchy.getName())) {
            tvHierarchyItemPeopletitle.setText("");
        } else {
            tvHierarchyItemPeopletitle.setText(hierarchy.getName());
        }
        if (TextUtils.isEmpty(hierarchy.getInfo())) {
            tvHierarchyItemPeopleinfo2.setText("");
        } else {
            // Info goes through TextUtil.replaceToBlank with the "-|-" separator before it is
            // shown.
            tvHierarchyItemPeopleinfo2.setText(TextUtil.replaceToBlank(hierarchy.getInfo(), "-|-"));
        }
        if (TextUtils.isEmpty(hierarchy.getLabel())) {
            tvHierarchyItemPeoplelabel.setText("");
        } else {
            tvHierarchyItemPeoplelabel.setText(hierarchy.getLabel());
        }
        // A y offset of minus the anchor's height lifts the popup from below the anchor to its top
        // edge, so the card covers the anchor. With a 150px row it moves up 150px.
        popupWindow.showAsDropDown(parent, 0, 0 - parent.getHeight());
        popupWindow.update();
        // Dims the activity more than the picker popups do, to 0.3.
        backgroundAlpha(0.3f);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
