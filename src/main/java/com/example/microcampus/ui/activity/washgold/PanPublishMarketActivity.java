/*
 * Lets the user post a new flea-market listing or edit an existing one. When the start extras
 * carry an "id", the screen first fetches that listing, then fetches the category options, and
 * only then fills the form. The user picks a category and an address (shown with a marker on a
 * Baidu map) and adds photos from the camera or the gallery into a grid. On submit the fields are
 * validated, local photos are compressed, and everything is posted. The `gold` entity gathers
 * category, address and field values as results arrive, and `localMediaList` is shared with the
 * grid adapter.
 */
package com.example.microcampus.ui.activity.washgold;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.dialog.PublishSuccessDialog;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.example.microcampus.entity.PanPublishEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.MyReleaseActivity;
import com.example.microcampus.ui.activity.mywashgold.ReleaseSeviceFleaInfoActivity;
import com.example.microcampus.ui.activity.sign.SignCheckAddressActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.NoScrollGridView;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明:  跳蚤市场发布
 */
public class PanPublishMarketActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the camera permission; onRequestPermissionsResult opens the camera only
     * when the code matches this value.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    /**
     * Request code for the address picker. onActivityResult reads address data only when the reply
     * has this request code together with RESULT_CODE, not RESULT_OK.
     */
    public static final int REQUEST_CODE=100;
    public static final int RESULT_CODE=102;

    @BindView(R.id.rl_publish_market_type_parent)
    RelativeLayout rlPublishMarketTypeParent;

    @BindView(R.id.tv_publish_market_type)
    TextView tvPublishMarketType;

    @BindView(R.id.rl_pan_publish_market_address)
    RelativeLayout rlPublishMarketAddress;

    @BindView(R.id.map_pan_publish_market)
    TextureMapView mMapView;

    @BindView(R.id.et_publish_market_phone)
    EditText etPublishMarketPhone;

    @BindView(R.id.et_publish_market_money)
    EditText etPublishMarketMoney;

    @BindView(R.id.et_publish_market_title)
    EditText etPublishMarketTitle;

    @BindView(R.id.tv_publish_market_title_count)
    TextView tvPublishMarketTitleCount;

    @BindView(R.id.et_publish_market_des)
    EditText etPublishMarketDes;

    @BindView(R.id.tv_publish_market_des_count)
    TextView tvPublishMarketDesCount;

    @BindView(R.id.sgv_publish_market_pic)
    NoScrollGridView sgvPublishMarketPic;

    @BindView(R.id.tv_publish_market_submit)
    TextView tvPublishMarketSubmit;

    /**
     * Request code for the category picker; its reply carries an index into mTypeList.
     */
    private final int GET_TYPE_CODE = 11;
    /**
     * Set from the address picker's reply. A listing loaded for editing puts its coordinates
     * straight into gold instead.
     */
    private double addressLatitude;
    private double addressLongitude;
    /**
     * Must be non-empty at submit. It is filled either from the loaded listing or from the address
     * picker.
     */
    private String address = "";
    /**
     * Filled in setData from the server's type list. It is passed whole to the picker and indexed
     * by the position the picker returns.
     */
    private ArrayList<ClassifyEntity> mTypeList;
    /**
     * Backs the picture grid. Each entry is either a local file path or a remote URL copied from
     * an existing listing, and compressImg tells them apart by an "http" prefix.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * When non-empty, loadData fetches the existing listing first, and submitData sends this id
     * with the post.
     */
    private String id; // 已发布过的ID
    /**
     * Stays null for a new listing until a category pick, an address pick or submit creates it.
     * Submit writes the validated field values into it.
     */
    private GoldPanningInfoEntity gold;// 已发布过的信息
    private PanPublishEntity panPublishEntity;// 发布界面数据
    /**
     * Set just before the camera is launched, because the camera reply carries no path. Saved in
     * the instance state so it survives the activity being recreated while the camera is open.
     */
    private String cameraPath = "";
    private PicPanPublishAdapter mPicAdapter;
    private PhotoDialogWindow photoDialogWindow;
    private PublishSuccessDialog publishSuccessDialog;

    BaiduMap mBaiduMap;

    /**
     * Appends gallery picks only while the list holds fewer than four entries. For example, with
     * three pictures already present and two picked, only the first pick is added.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                if (localMediaList.size() < 4) {
                    localMediaList.add(resultList.get(i));
                }
            }
            mPicAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_publish_market;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // May be null for a new listing; loadData checks it with TextUtils.isEmpty.
        id = extras.getString("id");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.pan_home_sub_title_market_publish);
        mTypeList = new ArrayList<>();
        // Both buttons set result 111 only when PreActivity() returns a MyReleaseActivity;
        // otherwise no result is set before leaving.
        publishSuccessDialog = new PublishSuccessDialog(this);
        publishSuccessDialog.setOnClickListener(new PublishSuccessDialog.onClickListener() {
            @Override
            public void onFinish() {
                if (MyReleaseActivity.class.equals(BaseAppManager.getAppManager().PreActivity().getClass())) {
                    setResult(111);
                }
                finish();
            }

            @Override
            public void onDetail(String id) {
                if (MyReleaseActivity.class.equals(BaseAppManager.getAppManager().PreActivity().getClass())) {
                    setResult(111);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Opens the detail screen with the id the dialog passes in, and ends this screen.
                readyGoThenKill(ReleaseSeviceFleaInfoActivity.class, bundle);
            }
        });
        // The adapter works on the same list object, so every change to localMediaList is followed
        // by notifyDataSetChanged.
        mPicAdapter = new PicPanPublishAdapter(PanPublishMarketActivity.this, localMediaList, 4);
        sgvPublishMarketPic.setAdapter(mPicAdapter);
        photoDialogWindow = new PhotoDialogWindow(PanPublishMarketActivity.this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int id) {
                // Menu choice 0 leads to the camera and choice 1 to the gallery; any other value
                // does nothing.
                if (id == 0) {
                    // If the camera permission is missing, it is requested here, and the camera is
                    // opened later from onRequestPermissionsResult once it is granted.
                    if (ContextCompat.checkSelfPermission(PanPublishMarketActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        //相机权限
                        ActivityCompat.requestPermissions(PanPublishMarketActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                } else if (id == 1) {
                    ArrayList<LocalMedia> list = new ArrayList<LocalMedia>();
                    // The gallery starts with an empty preselection and a limit of four.
                    // resultCallback then trims the picks to the slots still free.
                    PictureConfig.init(PictureSelectorConfig.getConfig(PanPublishMarketActivity.this, true, list, 4));
                    PictureConfig.getPictureConfig().openPhoto(PanPublishMarketActivity.this, resultCallback); //调取系统相册
                }
            }
        });
        mPicAdapter.setOnClickListener(new PicPanPublishAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(int index) {
                // Ignores an index past the end of the list, so a stale tap cannot throw.
                if (localMediaList.size() > index) {
                    localMediaList.remove(index);
                    mPicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPicClick(int index) {
                // Only a tap on the position just past the last picture opens the photo menu; taps
                // on existing pictures do nothing here.
                if (index == localMediaList.size()) {
                    if (photoDialogWindow == null) {
                        photoDialogWindow = new PhotoDialogWindow(PanPublishMarketActivity.this);
                    }
                    photoDialogWindow.showAsDropDown(sgvPublishMarketPic);
                }
            }
        });
        etPublishMarketTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length out of 50, e.g. 12 characters gives "12/50". The length
                // itself is not limited by this code.
                if (!TextUtils.isEmpty(s)) {
                    tvPublishMarketTitleCount.setText(s.length() + "/50");
                } else {
                    tvPublishMarketTitleCount.setText("0/50");
                }
            }
        });
        etPublishMarketDes.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the description, out of 200.
                if (!TextUtils.isEmpty(s)) {
                    tvPublishMarketDesCount.setText(s.length() + "/200");
                } else {
                    tvPublishMarketDesCount.setText("0/200");
                }
            }
        });
        rlPublishMarketTypeParent.setOnClickListener(this);
        rlPublishMarketAddress.setOnClickListener(this);
        tvPublishMarketSubmit.setOnClickListener(this);
        // The map stays hidden until setLocation places a marker.
        setMapView();
    }

    /**
     * Prepares the map hidden, without zoom buttons, with scrolling enabled and a fixed zoom level
     * of 17, so that later centring keeps that scale.
     */
    private void setMapView() {
        mMapView.showZoomControls(false);
        mMapView.setVisibility(View.GONE);
        mBaiduMap = mMapView.getMap();
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setScrollGesturesEnabled(true);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().zoom(17).build()));
    }

    /**
     * Clears earlier overlays so repeated address picks leave one marker. It then animates to the
     * point, adds the marker and shows the map.
     */
    private void setLocation(double latitude, double Longitude) {
        mBaiduMap.clear();
        LatLng cenpt = new LatLng(latitude, Longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(cenpt);
        mBaiduMap.animateMapStatus(u);
        OverlayOptions overlayOptions = new MarkerOptions().position(cenpt).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding));
        mBaiduMap.addOverlay(overlayOptions);
        mMapView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // Editing flow: the listing (type "3") is fetched first, and getSelect runs only after it
        // parses. This ensures setData sees both gold and panPublishEntity.
        if (!TextUtils.isEmpty(id)) {
            HttpPost.getStringData(PanPublishMarketActivity.this, MyGoldApiPresent.GetGpInfo("3", id, 1), new SuccessLoadingListenter() {
                @Override
                public void success(String result) {
                    showSuccess();
                    // The listing is parsed from the "info" key of the response; a parse failure
                    // shows the error state and stops the chain.
                    gold = FastJsonTo.StringToObject(PanPublishMarketActivity.this, result, GoldPanningInfoEntity.class, "info");
                    if (gold != null) {
                        getSelect();
                    } else {
                        showError("");
                    }
                }

                @Override
                public void fail(String msg) {
                    showError(msg);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        } else {
            // New listing: only the category options are needed.
            getSelect();
        }
    }

    /**
     * Fetches the category options for type "3". setData runs only when parsing succeeds, because
     * it dereferences panPublishEntity without a check.
     */
    private void getSelect() {
        HttpPost.getStringData(PanPublishMarketActivity.this, ApiPresent.getGpInfoSelect("3"), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                panPublishEntity = FastJsonTo.StringToObject(PanPublishMarketActivity.this, result, PanPublishEntity.class);
                if (panPublishEntity != null) {
                    setData();
                } else {
                    showError("");
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Copies a loaded listing into the form, then fills the category list. Existing image URLs are
     * wrapped as LocalMedia paths, so compressImg later resubmits them unchanged instead of
     * compressing them.
     */
    private void setData() {
        if (gold != null) {
            if (!TextUtils.isEmpty(gold.getMobile())) {
                etPublishMarketPhone.setText(gold.getMobile());
            } else {
                etPublishMarketPhone.setText("");
            }
            // Setting address here lets submit pass its address check without a new pick; the
            // coordinates stay in gold.
            address = gold.getAddress_to();
            setLocation(gold.getAddress_to_lat(), gold.getAddress_to_lng());
            if (!TextUtils.isEmpty(gold.getAmount())) {
                etPublishMarketMoney.setText(gold.getAmount());
            } else {
                etPublishMarketMoney.setText("");
            }
            if (!TextUtils.isEmpty(gold.getTitle())) {
                etPublishMarketTitle.setText(gold.getTitle());
            } else {
                etPublishMarketTitle.setText("");
            }
            if (!TextUtils.isEmpty(gold.getContent())) {
                etPublishMarketDes.setText(gold.getContent());
            } else {
                etPublishMarketDes.setText("");
            }
            if (gold.getImg() != null) {
                for (int i = 0; i < gold.getImg().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(gold.getImg().get(i));
                    localMediaList.add(localMedia);
                }
                mPicAdapter.notifyDataSetChanged();
            }
        }
        if (panPublishEntity.getType_list() != null) {
            // The shown category name is found by matching the listing's style_id against each
            // option's id. With no match, the label keeps its default text.
            if (gold != null && !TextUtils.isEmpty(gold.getStyle_id())) {
                for (int i = 0; i < panPublishEntity.getType_list().size(); i++) {
                    if (gold.getStyle_id().equals(panPublishEntity.getType_list().get(i).getId())) {
                        tvPublishMarketType.setText(panPublishEntity.getType_list().get(i).getName());
                    }
                }
            }
            mTypeList.addAll(panPublishEntity.getType_list());
            rlPublishMarketTypeParent.setOnClickListener(this);
        }
        tvPublishMarketSubmit.setOnClickListener(this);
    }

    /**
     * Creates the target file before launching the camera. On API 23 and above the file is shared
     * through a FileProvider with authority "<package>.provider"; below that a plain file URI is
     * used. Nothing happens when no app handles the capture intent.
     */
    public void startOpenCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File cameraFile = FileUtils.createCameraFile(this, 1);
            cameraPath = cameraFile.getAbsolutePath();
            String AUTHORITY = getPackageName() + ".provider";
            Uri imageUri = Build.VERSION.SDK_INT >= 23 ? FileProvider.getUriForFile(mContext, AUTHORITY, cameraFile) : Uri.fromFile(cameraFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 99 is matched in onActivityResult to add the photo at cameraPath.
            startActivityForResult(takePictureIntent, 99);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps cameraPath across recreation so the camera reply can still find the photo.
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to an empty path when nothing was saved.
        cameraPath = savedInstanceState.getString("cameraPath", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The captured photo is appended without checking the four-picture count that gallery
        // picks respect.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cameraPath);
            localMediaList.add(localMedia);
            mPicAdapter.notifyDataSetChanged();
        } else if (requestCode == GET_TYPE_CODE && resultCode == RESULT_OK) {
            if (data.getExtras() != null) {
                // The picker's position defaults to 0 and indexes mTypeList directly. The chosen
                // id is stored in gold, which submit checks.
                int position = data.getExtras().getInt("position", 0);
                tvPublishMarketType.setText(mTypeList.get(position).getName());
                // gold is created lazily here, at the address reply and at submit, so the first of
                // them to run creates it.
                if(gold==null){
                    gold=new GoldPanningInfoEntity();
                }
                gold.setStyle_id(mTypeList.get(position).getId());
            }
        } else if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // Missing coordinates default to 0.
            addressLatitude = data.getDoubleExtra("latitude", 0);
            addressLongitude = data.getDoubleExtra("longitude", 0);
            address = data.getStringExtra("address");
            setLocation(addressLatitude, addressLongitude);
            // Address and coordinates are written into gold so the post carries them.
            if(gold==null){
                gold=new GoldPanningInfoEntity();
            }
            gold.setAddress_to(address);
            gold.setAddress_to_lat(addressLatitude);
            gold.setAddress_to_lng(addressLongitude);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // An empty result array, as for a cancelled request, counts as denied and only shows a
            // toast.
            case MY_PERMISSIONS_REQUEST_CAMERA:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //相机权限
                    startOpenCamera();
                } else {
                    Resources res = getResources();
                    String str = res.getString(R.string.Permission_Denied);
                    ToastUtil.showShort(this, str);
                }
                break;
        }
        // The base class still receives every permission result after this handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_publish_market_type_parent:// 市场分类
                Bundle mbBundle = new Bundle();
                // The picker gets the full option list and a title; the chosen index comes back
                // under "position" with GET_TYPE_CODE.
                mbBundle.putBoolean("IS_NEED_CHANGE_COLOR", false);
                mbBundle.putSerializable("PUBLISH_TYPE_LIST", mTypeList);
                mbBundle.putString("PUBLISH_TYPE_TITLE", getString(R.string.pan_home_sub_title_market_type));
                readyGoForResult(PublishTypeSelectActivity.class, GET_TYPE_CODE, mbBundle);
                break;
            case R.id.rl_pan_publish_market_address:// 地址
                // Closes the soft keyboard before leaving for the address screen.
                BaseTools.closeKeyBord(PanPublishMarketActivity.this);
                readyGoForResult(SignCheckAddressActivity.class,REQUEST_CODE);
                break;
            case R.id.tv_publish_market_submit:// 提交
                // Checks run in a fixed order: category, phone, phone format, address, amount,
                // title, description, then at least one picture. The first failure shows a toast
                // and stops. Values that already passed are written into gold and remain there.
                if(gold==null){
                    gold=new GoldPanningInfoEntity();
                }
                if(TextUtils.isEmpty(gold.getStyle_id())){
                    ToastUtil.showShort(this,"选择跳蚤市场分类");
                    return;
                }
                if (TextUtils.isEmpty(etPublishMarketPhone.getText().toString())) {
                    // The hint text of the empty field is reused as the error message.
                    ToastUtil.showShort(this, etPublishMarketPhone.getHint().toString());
                    return;
                }
                String phone = etPublishMarketPhone.getText().toString().trim();
                // Only length and first character are checked. For example, "13800000000" passes,
                // while a 10-character number or one starting with "2" fails. The emptiness test
                // above uses untrimmed text, whereas this one uses trimmed text.
                if (phone.length() != 11 || !phone.substring(0, 1).equals("1")) {
                    Toast.makeText(this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                    return;
                }
                gold.setMobile(phone);
                // The address field itself is tested, not gold, so an address from a loaded
                // listing also satisfies this check.
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort(this, "选择地址");
                    return;
                }
                if (TextUtils.isEmpty(etPublishMarketMoney.getText().toString())) {
                    ToastUtil.showShort(this, etPublishMarketMoney.getHint().toString());
                    return;
                }
                gold.setAmount(etPublishMarketMoney.getText().toString());
                if (TextUtils.isEmpty(etPublishMarketTitle.getText().toString())) {
                    ToastUtil.showShort(this, etPublishMarketTitle.getHint().toString());
                    return;
                }
                gold.setTitle(etPublishMarketTitle.getText().toString());
                if (TextUtils.isEmpty(etPublishMarketDes.getText().toString())) {
                    ToastUtil.showShort(this, etPublishMarketDes.getHint().toString());
                    return;
                }
                gold.setContent(etPublishMarketDes.getText().toString());
                // The list is never null here since it is created at declaration; the size test is
                // what blocks a post with no pictures.
                if (localMediaList == null || localMediaList.size() == 0) {
                    ToastUtil.showShort(this, "至少添加一张图片");
                    return;
                }
                compressImg(localMediaList);
                break;
        }
    }

    /**
     * One progress dialog is created on first submit and reused by later submits.
     */
    private ProgressDialog dialog;

    /**
     * Splits the pictures into remote URLs, which go straight into gold's image list, and local
     * files, which are compressed first. Then it hands the compressed files to submitData.
     */
    private void compressImg(final List<LocalMedia> result) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(getString(R.string.wait_dialog_title));
        dialog.show();
        List<LocalMedia> compresslist = new ArrayList<>();
        // The image list is reset on every submit so that retries do not repeat URLs.
        if (gold.getImg() != null) {
            gold.getImg().clear();
        } else {
            ArrayList<String> img = new ArrayList<>();
            gold.setImg(img);
        }
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getPath().length() < 4 || !result.get(i).getPath().substring(0, 4).equals("http")) {
                compresslist.add(result.get(i));
            } else {
                gold.getImg().add(result.get(i).getPath());
            }
        }
        if (compresslist.size() > 0) {
            CompressConfig compressConfig = CompressConfig.ofDefaultConfig();
            compressConfig.enablePixelCompress(true);
            compressConfig.enableQualityCompress(true);
            // Both success and error continue to submitData with the list the compressor returns,
            // so a failed compression still posts.
            CompressImageOptions.compress(this, compressConfig, compresslist, new CompressInterface.CompressListener() {
                @Override
                public void onCompressSuccess(List<LocalMedia> images) {
                    dialog.dismiss();
                    submitData(images);
                }

                @Override
                public void onCompressError(List<LocalMedia> images, String msg) {
                    dialog.dismiss();
                    submitData(images);
                }
            }).compress();
        } else {
            dialog.dismiss();
            // With only remote pictures, nothing is compressed and null is sent in place of a file
            // list.
            submitData(null);
        }
    }

    /**
     * Posts type "3", the listing id (empty for a new listing), the gold fields and the local
     * files. It counts as success only when the reply parses and has a non-empty ret, which is
     * handed to the success dialog.
     */
    private void submitData(List<LocalMedia> images) {
        HttpPost.getDataDialog(this, MyGoldApiPresent.AddGpInfo("3", id, gold, images), new SuccessListenter() {
            @Override
            public void success(String result) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(PanPublishMarketActivity.this, result, ToastEntity.class);
                if (toastEntity != null && !TextUtils.isEmpty(toastEntity.getRet())) {
                    publishSuccessDialog.showDialog(toastEntity.getRet());
                } else {
                    // A reply that does not parse, or that has an empty ret, is reported as a
                    // publish failure.
                    ToastUtil.showShort(PanPublishMarketActivity.this, "发布失败");
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(PanPublishMarketActivity.this, msg);
            }
        });
    }

    /**
     * TextureMapView must be told about each lifecycle change, so pause, resume and destroy are
     * forwarded to it.
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        // The view reference is dropped after destroy, so later map calls on this screen are not
        // possible.
        mMapView = null;
        super.onDestroy();
    }
}
