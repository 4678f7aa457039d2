/*
 * Butter Knife binding for the invoice screen. The one-argument constructor uses the activity's
 * window decor view as the root, and the other looks up each bound id under the given root,
 * failing if a view is missing or has another type. The two radio buttons and the confirm text are
 * wired to onViewClicked through debouncing click listeners. Those three views are also kept in
 * their own fields so that unbind can detach the listeners after it has nulled the activity's
 * fields. unbind may run once; a second call throws.
 */
package com.example.microcampus.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;

public class InvoiceActivity_ViewBinding implements Unbinder {
    private InvoiceActivity target;

    /**
     * The three clickable views are held here so unbind can remove their listeners even after the
     * activity's own fields are cleared.
     */
    private View rbInvoicePersonView;
    private View rbInvoiceUnitView;
    private View tvInvoiceEnsureView;

    public InvoiceActivity_ViewBinding(InvoiceActivity target) {
        // The window's decor view is the root, so any view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is absent from
        // the layout.
        target.ivInvoiceIsNeed = Utils.findRequiredViewAsType(source, R.id.iv_invoice_is_need, "field 'ivInvoiceIsNeed'", Switch.class);
        target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
        View view;
        // Views that are both fields and click targets are found as plain Views first. They are
        // then cast for the field and also keep the plain reference for the listener.
        view = Utils.findRequiredView(source, R.id.rb_invoice_person, "field 'rbInvoicePerson' and method 'onViewClicked'");
        target.rbInvoicePerson = Utils.castView(view, R.id.rb_invoice_person, "field 'rbInvoicePerson'", RadioButton.class);
        rbInvoicePersonView = view;
        // Butter Knife's debouncing listener ignores repeated clicks that come in quick
        // succession, so one tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is forwarded so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_invoice_unit, "field 'rbInvoiceUnit' and method 'onViewClicked'");
        target.rbInvoiceUnit = Utils.castView(view, R.id.rb_invoice_unit, "field 'rbInvoiceUnit'", RadioButton.class);
        rbInvoiceUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvInvoiceUnitName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_unit_name, "field 'tvInvoiceUnitName'", ClearEditText.class);
        target.tvInvoiceUnitIden = Utils.findRequiredViewAsType(source, R.id.tv_invoice_unit_iden, "field 'tvInvoiceUnitIden'", ClearEditText.class);
        target.llInvoiceContent = Utils.findRequiredViewAsType(source, R.id.ll_invoice_content, "field 'llInvoiceContent'", LinearLayout.class);
        target.rgInvoice = Utils.findRequiredViewAsType(source, R.id.rg_invoice, "field 'rgInvoice'", RadioGroup.class);
        target.rlInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.rl_invoice_title, "field 'rlInvoiceTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_invoice_ensure, "field 'tvInvoiceEnsure' and method 'onViewClicked'");
        target.tvInvoiceEnsure = Utils.castView(view, R.id.tv_invoice_ensure, "field 'tvInvoiceEnsure'", TextView.class);
        tvInvoiceEnsureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollViewInvoice = Utils.findRequiredViewAsType(source, R.id.scrollView_invoice, "field 'scrollViewInvoice'", ScrollView.class);
    }

    @Override
    public void unbind() {
        InvoiceActivity target = this.target;
        // Clearing target first makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivInvoiceIsNeed = null;
        target.tvInvoiceType = null;
        target.rbInvoicePerson = null;
        target.rbInvoiceUnit = null;
        target.tvInvoiceUnitName = null;
        target.tvInvoiceUnitIden = null;
        target.llInvoiceContent = null;
        target.rgInvoice = null;
        target.rlInvoiceTitle = null;
        target.tvInvoiceEnsure = null;
        target.scrollViewInvoice = null;

        // Listeners are removed from the stored views rather than the activity fields, which are
        // already null at this point.
        rbInvoicePersonView.setOnClickListener(null);
        rbInvoicePersonView = null;
        rbInvoiceUnitView.setOnClickListener(null);
        rbInvoiceUnitView = null;
        tvInvoiceEnsureView.setOnClickListener(null);
        tvInvoiceEnsureView = null;
    }
}
