/*
 * Lets the user choose whether an order needs an invoice and whether it is personal or for a unit,
 * then returns the edited InvoiceData to the caller. The object comes from the "invoice" extra, or
 * is created with is_invoice 0, and it is the single state that every handler reads and writes.
 * The switch sets is_invoice and setInvoiceClose shows or hides the options. The radio buttons set
 * is_unit and setInvoiceState shows the unit name and identifier fields and fills them from the
 * object. Confirm checks the unit fields, copies them into the object and returns it under the
 * same key before finishing.
 */
package com.example.microcampus.ui.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.entity.InvoiceData;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;

/**
 * 发票信息
 */
public class InvoiceActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.iv_invoice_is_need)
    Switch ivInvoiceIsNeed;
    @BindView(R.id.rb_invoice_person)
    RadioButton rbInvoicePerson;
    @BindView(R.id.rb_invoice_unit)
    RadioButton rbInvoiceUnit;
    @BindView(R.id.tv_invoice_unit_name)
    ClearEditText tvInvoiceUnitName;
    @BindView(R.id.tv_invoice_unit_iden)
    ClearEditText tvInvoiceUnitIden;
    @BindView(R.id.rl_invoice_title)
    RelativeLayout rlInvoiceTitle;
    @BindView(R.id.ll_invoice_content)
    LinearLayout llInvoiceContent;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.rg_invoice)
    RadioGroup rgInvoice;
    @BindView(R.id.tv_invoice_ensure)
    TextView tvInvoiceEnsure;
    @BindView(R.id.scrollView_invoice)
    ScrollView scrollViewInvoice;

    InvoiceData invoiceData;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // When the extra is absent this is null; the fallback keeps invoiceData non-null for all
        // later handlers. is_unit keeps its default in that case.
        invoiceData = (InvoiceData) extras.getSerializable("invoice");
        if (null == invoiceData) {
            invoiceData = new InvoiceData();
            invoiceData.setIs_invoice(0);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.invoice_information);

        // The listener is attached before setChecked, so a change of state writes is_invoice back
        // through onCheckedChanged. When the state does not change no callback fires, so
        // setInvoiceClose is also called directly.
        ivInvoiceIsNeed.setOnCheckedChangeListener(this);
        ivInvoiceIsNeed.setChecked(null != invoiceData && invoiceData.getIs_invoice() == 1);
        setInvoiceClose();
        setInvoiceState();
    }

    private void setInvoiceState() {
        if (null != invoiceData) {
            // Only 1 means unit; any other value is treated as personal.
            if (invoiceData.getIs_unit() == 1) {
                rgInvoice.check(R.id.rb_invoice_unit);
                tvInvoiceUnitName.setVisibility(View.VISIBLE);
                tvInvoiceUnitIden.setVisibility(View.VISIBLE);
                // An empty or null stored title clears the field, so a blank stored value shows no
                // text.
                if (!TextUtils.isEmpty(invoiceData.getTitle())) {
                    tvInvoiceUnitName.setText(invoiceData.getTitle());
                } else {
                    tvInvoiceUnitName.setText("");
                }
                if (!TextUtils.isEmpty(invoiceData.getIden())) {
                    tvInvoiceUnitIden.setText(invoiceData.getIden());
                } else {
                    tvInvoiceUnitIden.setText("");
                }
            } else {
                rgInvoice.check(R.id.rb_invoice_person);
                // The fields are hidden but keep their text; switching back to unit refills them
                // from the stored title and identifier.
                tvInvoiceUnitName.setVisibility(View.GONE);
                tvInvoiceUnitIden.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    private void setInvoiceClose() {
        // Any value other than 1 hides the whole options area.
        if (null == invoiceData || invoiceData.getIs_invoice() != 1) {
            scrollViewInvoice.setVisibility(View.GONE);
        } else {
            scrollViewInvoice.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rb_invoice_person, R.id.rb_invoice_unit, R.id.tv_invoice_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_invoice_person:
                // The state is rebuilt only when it really changes. Re-clicking the already chosen
                // unit button would otherwise refill the fields from stored values and discard
                // text the user had typed.
                if (invoiceData.getIs_unit() == 1) {
                    invoiceData.setIs_unit(0);
                    setInvoiceState();
                }
                break;
            case R.id.rb_invoice_unit:
                if (invoiceData.getIs_unit() == 0) {
                    invoiceData.setIs_unit(1);
                    setInvoiceState();
                }
                break;
            case R.id.tv_invoice_ensure:
                // The field hint doubles as the error message. For example, choosing unit with an
                // empty name shows the name hint and keeps the screen open.
                if (invoiceData.getIs_unit() == 1 && TextUtils.isEmpty(tvInvoiceUnitName.getText().toString())) {
                    ToastUtil.showShort(this, tvInvoiceUnitName.getHint().toString());
                    return;
                }
                if (invoiceData.getIs_unit() == 1 && TextUtils.isEmpty(tvInvoiceUnitIden.getText().toString())) {
                    ToastUtil.showShort(this, tvInvoiceUnitIden.getHint().toString());
                    return;
                }
                if (invoiceData.getIs_unit() == 1) {
                    invoiceData.setTitle(tvInvoiceUnitName.getText().toString());
                    invoiceData.setIden(tvInvoiceUnitIden.getText().toString());
                } else {
                    // A personal invoice returns empty title and identifier, so values from an
                    // earlier unit choice are not sent back.
                    invoiceData.setTitle("");
                    invoiceData.setIden("");
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("invoice", invoiceData);
                // The edited object goes back under the same "invoice" key it was read from,
                // together with code 101.
                readyGoBackResult(101, bundle);
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The switch state maps to 1 or 0; the options area is then shown or hidden to match.
        if (b) {
            invoiceData.setIs_invoice(1);
        } else {
            invoiceData.setIs_invoice(0);
        }
        setInvoiceClose();
    }
}
