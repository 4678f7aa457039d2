/*
 * Provides the form for a new delivery address, or for editing the DeliveryAddressEntity passed in
 * the "entity" extra. Province, city and area come from three cascading popup windows. Each popup
 * is filled by a request to ApiPresent.getAddressSelect keyed by the parent's id. The chosen ids
 * live in provinceId, cityId and areaId, which each popup callback sets and the save request
 * reads. Prefill depends on getBundleExtras having stored the entity before initViewsAndEvents
 * reads it. The contact picker fills name and phone once READ_CONTACTS is granted. Saving checks
 * every field in turn and sends editAddress with editId and the three ids.
 */
package com.example.microcampus.ui.activity.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.SelecAddresstWindow;
import com.example.microcampus.entity.DeliveryAddressEntity;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加收货地址
 */
public class AddDeliveryAddressActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_delivery_address_select_contacts)
    ImageView ivAddDeliveryAddressContacts;//选择联系人
    @BindView(R.id.edt_delivery_address_name)
    EditText edtAddDeliveryAddressName;//收件人姓名
    @BindView(R.id.edt_delivery_address_phone)
    EditText edtAddDeliveryAddressPhone;//手机号码
    @BindView(R.id.ll_delivery_address_city)
    LinearLayout llAddDeliveryAddressCity;//所在城市
    @BindView(R.id.tv_delivery_address_city)
    TextView tvAddDeliveryAddressCity;//所在城市
    @BindView(R.id.ll_delivery_address_area)
    LinearLayout llAddDeliveryAddressArea;//所在地区
    @BindView(R.id.tv_delivery_address_area)
    TextView tvAddDeliveryAddressArea;//所在地区
    @BindView(R.id.edt_delivery_address_detail_address)
    EditText edtAddDeliveryAddressDetailAddress;//详细地址
    @BindView(R.id.tv_add_delivery_address)
    TextView tvAddDeliveryAddress;//保存
    @BindView(R.id.rl_add_delivery_address)
    RelativeLayout rlAddDeliveryAddress;
    @BindView(R.id.ll_delivery_address_province)
    LinearLayout llAddDeliveryAddressProvince;//所在省份
    @BindView(R.id.tv_delivery_address_province)
    TextView tvAddDeliveryAddressProvince;//所在省份
    @BindView(R.id.checkbox_default_address)
    CheckBox checkBoxDefaultAddress;//默认地址
    /**
     * Null for a new address. When set from extras, the fields are prefilled, editId comes from
     * it, and opening the city or area popup refetches its list first.
     */
    private DeliveryAddressEntity deliveryAddressEntity;//信息

    /**
     * Only loadData uses this id; the list returned for "0" is stored as the province list.
     */
    private String id="0";
    private List<SchoolsEntity> provinceDataList=new ArrayList<>();//省数据
    private List<SchoolsEntity> cityDataList=new ArrayList<>();//城市数据
    private List<SchoolsEntity> areaDataList=new ArrayList<>();//地区数据
    private SelecAddresstWindow selectProvinceWindow;//选择省份弹出框
    private SelecAddresstWindow selectCityWindow;//选择城市弹出框
    private SelecAddresstWindow selectAreaWindow;//选择地区弹出框
    /**
     * These ids, not the displayed names, are sent on save. "0" stays until a popup choice or the
     * entity supplies a value, and choosing a parent level resets the levels below it to "0".
     */
    private String provinceId="0";
    private String cityId="0";
    private String areaId="0";
    /**
     * Passed as the first argument to editAddress; it stays "0" unless an entity was supplied.
     */
    private String editId="0";
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_add_delivery_address;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Wires the click listeners and builds the three popups before the prefill, so the listeners
     * exist whichever mode the screen opens in.
     */
    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText("新增收货地址");
        toolbarBack.setOnClickListener(this);
        ivAddDeliveryAddressContacts.setOnClickListener(this);
        llAddDeliveryAddressProvince.setOnClickListener(this);
        llAddDeliveryAddressCity.setOnClickListener(this);
        llAddDeliveryAddressArea.setOnClickListener(this);
        tvAddDeliveryAddress.setOnClickListener(this);
        rlAddDeliveryAddress.setOnClickListener(this);
        selectProvinceWindow =new SelecAddresstWindow(this);
        selectProvinceWindow.setOnTypeItemClickListener(new SelecAddresstWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                // Picking a province fetches its cities. The city and area already chosen, with
                // their ids and names, are cleared so they must be picked again.
                provinceId=provinceDataList.get(position).getId();
                tvAddDeliveryAddressProvince.setText(provinceDataList.get(position).getName());
                cityId="0";
                tvAddDeliveryAddressCity.setText("");
                areaId="0";
                tvAddDeliveryAddressArea.setText("");
                getCityList(provinceId);
            }
        });
        // Choosing a city clears only the area and then fetches the areas for the new city id.
        selectCityWindow =new SelecAddresstWindow(this);
        selectCityWindow.setOnTypeItemClickListener(new SelecAddresstWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                cityId=cityDataList.get(position).getId();
                tvAddDeliveryAddressCity.setText(cityDataList.get(position).getName());
                areaId="0";
                tvAddDeliveryAddressArea.setText("");
                getAreaList(cityId);
            }
        });
        selectAreaWindow =new SelecAddresstWindow(this);
        selectAreaWindow.setOnTypeItemClickListener(new SelecAddresstWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                // The area is the last level, so no further list is fetched here.
                areaId=areaDataList.get(position).getId();
                tvAddDeliveryAddressArea.setText(areaDataList.get(position).getName());
            }
        });
        // Each value is copied only when non-empty. An id is taken only when its matching name is
        // non-empty, so a blank province name leaves provinceId at "0" even if the entity carries
        // an id.
        if(deliveryAddressEntity!=null){
            editId=deliveryAddressEntity.getId();
            if(!TextUtils.isEmpty(deliveryAddressEntity.getConsignee())){
                edtAddDeliveryAddressName.setText(deliveryAddressEntity.getConsignee());
            }
            if(!TextUtils.isEmpty(deliveryAddressEntity.getMobile())){
                edtAddDeliveryAddressPhone.setText(deliveryAddressEntity.getMobile());
            }
            if(!TextUtils.isEmpty(deliveryAddressEntity.getProvince())){
                provinceId=deliveryAddressEntity.getProvince_id();
                tvAddDeliveryAddressProvince.setText(deliveryAddressEntity.getProvince());
            }
            if(!TextUtils.isEmpty(deliveryAddressEntity.getCity())){
                cityId=deliveryAddressEntity.getCity_id();
                tvAddDeliveryAddressCity.setText(deliveryAddressEntity.getCity());
            }
            if(!TextUtils.isEmpty(deliveryAddressEntity.getDistrict())){
                areaId=deliveryAddressEntity.getDistrict_id();
                tvAddDeliveryAddressArea.setText(deliveryAddressEntity.getDistrict());
            }
            if(!TextUtils.isEmpty(deliveryAddressEntity.getAddress())){
                edtAddDeliveryAddressDetailAddress.setText(deliveryAddressEntity.getAddress());
            }
            // Only the exact string "1" checks the box; null, empty or any other value leaves it
            // unchecked.
            if(!TextUtils.isEmpty(deliveryAddressEntity.getIs_default())&&"1".equals(deliveryAddressEntity.getIs_default())){
                checkBoxDefaultAddress.setChecked(true);
            }else {
                checkBoxDefaultAddress.setChecked(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the one used by openContacts. A null Intent returns before super
        // is called, and resultCode is not consulted, so only the presence of data decides.
        if (requestCode == 0) {//选择联系人
            if (data == null) {
                return;
            }
            Uri contactData = data.getData();
            // Element 0 is used as the name and element 1 as the phone.
            String[] userInfo= BaseTools.getPhoneContacts(this,contactData);
            //设置內容
            edtAddDeliveryAddressName.setText(userInfo[0]);
            edtAddDeliveryAddressPhone.setText(userInfo[1]);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Kept distinct from request code 0, which the contact picker uses in onActivityResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 101;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When granted, the picker opens at once so the user need not tap again. An empty
        // grantResults array, as after an interrupted request, is treated as a denial.
        if(requestCode==MY_PERMISSIONS_REQUEST_READ_CONTACTS) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openContacts();
            } else {
                ToastUtil.showShort(this,getResources().getString(R.string.Permission_Denied));

            }
            return;
        }
    }
    @Override
    protected void loadData() {
        // Shows the loading state while the request runs. On success provinceDataList is replaced,
        // and a null parse result keeps the previous contents. The province popup receives this
        // list only when it is opened.
        HttpPost.getStringData(this, ApiPresent.getAddressSelect(id), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }
            @Override
            public void success(String json) {
                showSuccess();
                List<SchoolsEntity> dataList=FastJsonTo.StringToList(AddDeliveryAddressActivity.this, json,  SchoolsEntity.class);

                if(dataList!=null){
                    provinceDataList.clear();
                    provinceDataList.addAll(dataList);
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the "entity" extra. With no extras, deliveryAddressEntity stays null and the
        // screen works as a blank new-address form.
        if(extras!=null){
            deliveryAddressEntity=(DeliveryAddressEntity)extras.getSerializable("entity");
        }
    }

    //根据省获取所属城市
    private void getCityList(String id) {
        // No loading indicator is shown. A null or empty result leaves cityDataList and the
        // popup's items as they were, so the earlier list stays visible.
        HttpPost.getStringData(this, ApiPresent.getAddressSelect(id), new SuccessLoadingListenter() {
            @Override
            public void before() {}
            @Override
            public void success(String json) {
                List<SchoolsEntity> dataList=FastJsonTo.StringToList(AddDeliveryAddressActivity.this, json,  SchoolsEntity.class);
                if(dataList!=null&&dataList.size()>0){
                    cityDataList.clear();
                    cityDataList.addAll(dataList);
                    selectCityWindow.setListData(cityDataList);
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }
    //根据城市获取所属地区
    private void getAreaList(String id) {
        // Works the same way as getCityList, one level down: a null or empty result keeps the
        // previous areaDataList and popup items.
        HttpPost.getStringData(this, ApiPresent.getAddressSelect(id), new SuccessLoadingListenter() {
            @Override
            public void before() {}
            @Override
            public void success(String json) {
                List<SchoolsEntity> dataList=FastJsonTo.StringToList(AddDeliveryAddressActivity.this, json,  SchoolsEntity.class);
                if(dataList!=null&&dataList.size()>0){
                    areaDataList.clear();
                    areaDataList.addAll(dataList);
                    selectAreaWindow.setListData(areaDataList);
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }


    @Override
    public void onClick(final View view) {
        // Views are matched by identity, and each branch returns except the background tap. That
        // branch only hides the soft keyboard when it is showing, then falls through without
        // matching any other view.
        if(view==toolbarBack){
            finish();
            return;
        }
        if(view==rlAddDeliveryAddress){
            if(BaseTools.isSoftShowing(this)){
                Utils.operateKeyboard(this);
            }
        }
        //选择联系人
        if(view==ivAddDeliveryAddressContacts){
            if(PermissionsChecker.checkPermission(this, Manifest.permission.READ_CONTACTS)){
                openContacts();
            }else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_REQUEST_READ_CONTACTS);
            }
            return;
        }
        //所在省份
        if(view==llAddDeliveryAddressProvince){
            // The popup opens only after loadData has filled provinceDataList; before that the tap
            // just hides the keyboard.
            Utils.operateKeyboard(this);
            if(selectProvinceWindow==null){
                selectProvinceWindow =new SelecAddresstWindow(this);
            }
            if(provinceDataList!=null&&provinceDataList.size()>0){
                selectProvinceWindow.setListData(provinceDataList);
                selectProvinceWindow.showAsDropDown(view);
            }
            return;
        }
        //所在城市
        if(view==llAddDeliveryAddressCity){
            Utils.operateKeyboard(this);
            if(selectCityWindow==null){
                selectCityWindow =new SelecAddresstWindow(this);
            }
            // In edit mode the cities for the current provinceId are requested again on every open
            // and the popup is shown at once, so its items update when the response arrives. In
            // new mode the popup opens only once a province name is displayed, relying on the list
            // already fetched by the province choice.
            if(deliveryAddressEntity!=null){
                getCityList(provinceId);
                selectCityWindow.showAsDropDown(view);
            }else {
                if(TextUtils.isEmpty(tvAddDeliveryAddressProvince.getText().toString().trim())){
                    ToastUtil.showShort(this,"请选择所在省份");
                }else {
                    selectCityWindow.showAsDropDown(view);
                }
            }
            return;
        }
        //所在地区
        if(view==llAddDeliveryAddressArea){
            Utils.operateKeyboard(this);
            if(selectAreaWindow==null){
                selectAreaWindow =new SelecAddresstWindow(this);
            }
            // Same pattern as the city branch, keyed by cityId and gated on the displayed city
            // name.
            if(deliveryAddressEntity!=null){
                getAreaList(cityId);
                selectAreaWindow.showAsDropDown(view);
            }else {
                if(TextUtils.isEmpty(tvAddDeliveryAddressCity.getText().toString().trim())){
                    ToastUtil.showShort(this,"请选择所在城市");
                }else {
                    selectAreaWindow.showAsDropDown(view);
                }
            }
            return;
        }
        //保存
        if(view==tvAddDeliveryAddress){
            // Fields are checked top to bottom. The first empty or invalid one shows a toast and
            // stops, so only one message appears per tap.
            String name=edtAddDeliveryAddressName.getText().toString().trim();
            String phone=edtAddDeliveryAddressPhone.getText().toString().trim();
            String province=tvAddDeliveryAddressProvince.getText().toString().trim();
            String city=tvAddDeliveryAddressCity.getText().toString().trim();
            String area=tvAddDeliveryAddressArea.getText().toString().trim();
            String address=edtAddDeliveryAddressDetailAddress.getText().toString().trim();
            if(TextUtils.isEmpty(name)){
                ToastUtil.showShort(this,"请输入姓名");
                return;
            }
            if(TextUtils.isEmpty(phone)){
                ToastUtil.showShort(this,"请输入手机号码");
                return;
            }
            // The phone must be exactly 11 characters starting with "1". A "1" followed by ten
            // digits passes; a ten-character input, or one starting with "2", fails with the
            // format message.
            if(phone.length()!=11|| !phone.substring(0,1).equals("1")){
                Toast.makeText(this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(province)){
                ToastUtil.showShort(this,"请选择所在省份");
                return;
            }
            if(TextUtils.isEmpty(city)){
                ToastUtil.showShort(this,"请选择所在城市");
                return;
            }
            if(TextUtils.isEmpty(area)){
                ToastUtil.showShort(this,"请选择所在地区");
                return;
            }
            if(TextUtils.isEmpty(address)){
                ToastUtil.showShort(this,"请输入详细地址");
                return;
            }
            // The checkbox state becomes the is_default flag: "1" when checked, "0" otherwise.
            if(checkBoxDefaultAddress.isChecked()){
                addAddress(name,phone,address,"1");
            }else {
                addAddress(name,phone,address,"0");
            }
            return;
        }
    }

    /**
     * Starts the system contact picker with request code 0, which onActivityResult handles.
     */
    private void openContacts() {
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        startActivityForResult(intent, 0);
    }

    //添加地址
    private void addAddress(String name, String phone,String address,String is_default) {
        // getDataDialog is used here instead of getStringData. On a parsed result of "1" the
        // screen sets RESULT_OK and finishes so the caller can react. Any other result leaves the
        // form open with no message. A failure shows the error text as a toast.
        HttpPost.getDataDialog(this, ApiPresent.editAddress(editId, name,phone,provinceId,cityId,areaId,address,is_default), new SuccessListenter() {
            @Override
            public void success(String json) {

                String result=FastJsonTo.StringToObject(AddDeliveryAddressActivity.this,json,String.class);

                if("1".equals(result)){
                    ToastUtil.showShort(AddDeliveryAddressActivity.this,"添加成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(AddDeliveryAddressActivity.this,error);

            }
        });
    }
}
