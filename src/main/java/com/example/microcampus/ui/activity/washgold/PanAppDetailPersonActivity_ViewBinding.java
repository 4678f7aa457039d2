/*
 * Looks up the person detail screen's views by resource id and stores each one in a field of
 * PanAppDetailPersonActivity, then clears those fields again on unbind. The one-argument
 * constructor uses the activity window's decor view as the root and passes it to the two-argument
 * constructor, which does all the lookups. Each lookup casts the view to its field's type and
 * throws if the id is absent or the type does not match. The target reference doubles as a
 * once-only flag, so unbind may be called a single time per binding.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class PanAppDetailPersonActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private PanAppDetailPersonActivity target;

    /**
     * Entry point for an activity whose content view is already set, because every lookup starts
     * from the whole window's decor view.
     */
    public PanAppDetailPersonActivity_ViewBinding(PanAppDetailPersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The quoted field name in each call appears in the exception message when that view cannot be
     * found or has the wrong class.
     */
    public PanAppDetailPersonActivity_ViewBinding(PanAppDetailPersonActivity target, View source) {
        this.target = target;

        // Lookups run top to bottom, so if one throws, the fields assigned before it stay set and
        // the ones after it stay unassigned.
        target.ivAppDetailPic = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_pic, "field 'ivAppDetailPic'", ImageView.class);
        target.tvAppDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_title, "field 'tvAppDetailTitle'", TextView.class);
        target.tvAppDetailCount = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_count, "field 'tvAppDetailCount'", TextView.class);
        target.tvAppDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_money, "field 'tvAppDetailMoney'", TextView.class);
        target.tvAppDetailIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_introduce, "field 'tvAppDetailIntroduce'", TextView.class);
        // The six step images use ids laid out as step row then index: four ids for step 1 and two
        // for step 2.
        target.ivAppDetailStep11 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_1, "field 'ivAppDetailStep11'", ImageView.class);
        target.ivAppDetailStep12 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_2, "field 'ivAppDetailStep12'", ImageView.class);
        target.ivAppDetailStep13 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_3, "field 'ivAppDetailStep13'", ImageView.class);
        target.ivAppDetailStep14 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_4, "field 'ivAppDetailStep14'", ImageView.class);
        target.ivAppDetailStep21 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_2_1, "field 'ivAppDetailStep21'", ImageView.class);
        target.ivAppDetailStep22 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_2_2, "field 'ivAppDetailStep22'", ImageView.class);
        target.tvPanAppDetailFullState = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_detail_full_state, "field 'tvPanAppDetailFullState'", TextView.class);
        target.tvPanAppDetailFullStateView = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_detail_full_state_view, "field 'tvPanAppDetailFullStateView'", TextView.class);
        target.tvPanAppDetailFullMessage = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_detail_full_message, "field 'tvPanAppDetailFullMessage'", TextView.class);
        target.tvPanAppDetailFullCopy = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_detail_full_copy, "field 'tvPanAppDetailFullCopy'", TextView.class);
        target.tvPanAppDetailFullCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_detail_full_create_time, "field 'tvPanAppDetailFullCreateTime'", TextView.class);
        // NoScrollGridView is the project's own widget class, so the layout must declare exactly
        // that class under this id or the cast fails.
        target.ngvPanAppDetailFullPic = Utils.findRequiredViewAsType(source, R.id.ngv_pan_app_detail_full_pic, "field 'ngvPanAppDetailFullPic'", NoScrollGridView.class);
        target.tvPanAppDetailFullDelete = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_detail_full_delete, "field 'tvPanAppDetailFullDelete'", TextView.class);
        target.tvPanAppDetailFullSubmit = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_detail_full_submit, "field 'tvPanAppDetailFullSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied and nulled before any view field is cleared, so a second unbind call
        // fails at the null check instead of running again.
        PanAppDetailPersonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any activity code that reads these view fields gets null, so it must
        // not touch them once unbind has run.
        target.ivAppDetailPic = null;
        target.tvAppDetailTitle = null;
        target.tvAppDetailCount = null;
        target.tvAppDetailMoney = null;
        target.tvAppDetailIntroduce = null;
        target.ivAppDetailStep11 = null;
        target.ivAppDetailStep12 = null;
        target.ivAppDetailStep13 = null;
        target.ivAppDetailStep14 = null;
        target.ivAppDetailStep21 = null;
        target.ivAppDetailStep22 = null;
        target.tvPanAppDetailFullState = null;
        target.tvPanAppDetailFullStateView = null;
        target.tvPanAppDetailFullMessage = null;
        target.tvPanAppDetailFullCopy = null;
        target.tvPanAppDetailFullCreateTime = null;
        target.ngvPanAppDetailFullPic = null;
        target.tvPanAppDetailFullDelete = null;
        target.tvPanAppDetailFullSubmit = null;
    }
}
