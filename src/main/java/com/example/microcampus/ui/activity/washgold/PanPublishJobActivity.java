/*
 * Runs a form screen that creates or edits a part-time job posting, showing the chosen place on a
 * Baidu map. getBundleExtras reads an optional id, and loadData uses it to decide the path. With
 * an id, it fetches the existing record and then the option lists. Without one, it fetches only
 * the option lists. setData then fills the form and turns on the type picker, the unit picker and
 * the submit button. Every picker, dialog and result callback writes into the shared `gold`
 * record. Submit checks the fields in a fixed order, compresses any local pictures, and posts the
 * record together with those pictures.
 */
package com.example.microcampus.ui.activity.washgold;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.AfterDateSelectWindow;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.dialog.PublishSuccessDialog;
import com.example.microcampus.dialog.SelecAddresstWindow;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.example.microcampus.entity.PanPublishEntity;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.MyReleaseActivity;
import com.example.microcampus.ui.activity.mywashgold.ReleaseServiceJobActivity;
import com.example.microcampus.ui.activity.sign.SignCheckAddressActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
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
 * Acts as its own click listener for the type, address, end-time and unit rows and for the submit
 * button. The address and end-time rows are wired in initViewsAndEvents. The other three are wired
 * only after setData runs.
 */
public class PanPublishJobActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_publish_job_type_parent)
    RelativeLayout rlPublishTypeParent;
    @BindView(R.id.tv_publish_job_type)
    TextView tvPublishJobType;
    @BindView(R.id.et_publish_job_phone)
    EditText etPublishJobPhone;
    @BindView(R.id.rl_pan_publish_job_address)
    RelativeLayout rlPublishJobAddress;
    @BindView(R.id.map_pan_publish_job)
    TextureMapView mMapView;
    @BindView(R.id.rl_publish_job_end_time_parent)
    RelativeLayout rlPublishJobEndTimeParent;
    @BindView(R.id.tv_publish_job_end_time)
    TextView tvPublishJobEndTime;
    @BindView(R.id.et_publish_job_price_num)
    EditText etPublishJobPriceNum;
    @BindView(R.id.rl_publish_job_unit_parent)
    RelativeLayout rlPublishJobUnitTypeParent;
    @BindView(R.id.tv_publish_job_unit_type)
    TextView tvPublishJobUnitType;
    @BindView(R.id.et_publish_job_title)
    EditText etPublishJobTitle;

    @BindView(R.id.tv_publish_job_title_count)
    TextView tvPublishJobTitleCount;
    @BindView(R.id.et_publish_job_des)
    EditText etPublishJobDes;
    @BindView(R.id.tv_publish_job_des_count)
    TextView tvPublishJobDesCount;
    @BindView(R.id.sgv_publish_job_pic)
    NoScrollGridView sgvPublishJobPic;
    @BindView(R.id.tv_publish_job_submit)
    TextView tvPublishJobSubmit;
    /**
     * Comes from the launching extras and may be null. When it is non-empty, loadData loads that
     * record for editing. It is also passed to AddGpInfo on submit.
     */
    private String id;
    private PhotoDialogWindow photoDialogWindow;
    private PublishSuccessDialog publishSuccessDialog;
    /**
     * Holds the type and unit option lists returned by getSelect. setData dereferences it, so it
     * must be non-null before setData runs.
     */
    private PanPublishEntity panPublishEntity;
    /**
     * The single draft record that every handler reads and writes. When editing, it is loaded from
     * the server. Otherwise the first handler that needs it creates it, which is why each setter
     * site first checks it for null.
     */
    private GoldPanningInfoEntity gold;
    BaiduMap mBaiduMap;
    /**
     * Created on the first compression and reused by later submits.
     */
    private ProgressDialog dialog;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_publish_job;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.pan_home_sub_title_job_publish);
        // Created empty here, before any request can answer. getSelect later fills them, and the
        // pickers index into them by position.
        mTypeList = new ArrayList<>();
        mUnitList = new ArrayList<>();
        publishSuccessDialog = new PublishSuccessDialog(this);
        publishSuccessDialog.setOnClickListener(new PublishSuccessDialog.onClickListener() {
            @Override
            public void onFinish() {
                // Result code 111 is set only when the activity returned by PreActivity is a
                // MyReleaseActivity. In every other case, finish runs without setting a result.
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
                // The id handed to onDetail is the ret value that submitData passed to showDialog.
                // readyGoThenKill opens the detail screen and closes this form.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                readyGoThenKill(ReleaseServiceJobActivity.class, bundle);
            }
        });
        // The adapter shares localMediaList with the delete, camera, gallery and setData paths.
        // Each of those mutates the list and then calls notifyDataSetChanged. The argument 4
        // matches the picture cap used in resultCallback.
        mPicAdapter = new PicPanPublishAdapter(this, localMediaList, 4);
        sgvPublishJobPic.setAdapter(mPicAdapter);
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                // Position 0 is the camera. If the camera permission is missing, it is requested
                // under MY_PERMISSIONS_REQUEST_CAMERA, and onRequestPermissionsResult opens the
                // camera once the permission is granted. Position 1 opens the gallery.
                if (position == 0) {
                    if (ContextCompat.checkSelfPermission(PanPublishJobActivity.this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PanPublishJobActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                } else if (position == 1) {
                    // The gallery always starts with an empty pre-selection and a limit of 4.
                    // Already attached pictures are not passed in, so resultCallback enforces the
                    // overall cap instead.
                    List<LocalMedia> selectedList = new ArrayList<>();
                    PictureConfig.init(PictureSelectorConfig.getConfig(PanPublishJobActivity.this, true, selectedList, 4));
                    PictureConfig.getPictureConfig().openPhoto(PanPublishJobActivity.this, resultCallback);
                }
            }
        });
        mPicAdapter.setOnClickListener(new PicPanPublishAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // The size check keeps a stale position from throwing after the list has shrunk.
                if (localMediaList.size() > position) {
                    localMediaList.remove(position);
                    mPicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPicClick(int position) {
                // Only the cell one past the last picture opens the photo dialog. For example,
                // with 2 pictures, a click at position 2 opens it, while a click at position 0 or
                // 1 does nothing here.
                if (position == localMediaList.size()) {
                    if (photoDialogWindow == null) {
                        photoDialogWindow = new PhotoDialogWindow(PanPublishJobActivity.this);
                    }
                    photoDialogWindow.showAsDropDown(sgvPublishJobPic);
                }
            }
        });
        endTimeSelectWindow = new AfterDateSelectWindow(this);
        endTimeSelectWindow.setOnItemClickListener(new AfterDateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String timestr) {
                // The label is updated only for a non-empty string. The end date in gold is set
                // from YMDToString on every OK, whatever the string holds.
                if (!TextUtils.isEmpty(timestr)) {
                    tvPublishJobEndTime.setText(timestr);
                }
                if (gold == null) {
                    gold = new GoldPanningInfoEntity();
                }
                gold.setEnd_date(BaseTools.YMDToString(timestr));
            }
        });

        etPublishJobTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only reports the current length against 50. Nothing in this watcher
                // trims or blocks longer input.
                if (!TextUtils.isEmpty(s)) {
                    tvPublishJobTitleCount.setText(s.length() + "/50");
                } else {
                    tvPublishJobTitleCount.setText("0/50");
                }
            }
        });
        etPublishJobDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same scheme as the title counter, against 200 characters.
                if (!TextUtils.isEmpty(s)) {
                    tvPublishJobDesCount.setText(s.length() + "/200");
                } else {
                    tvPublishJobDesCount.setText("0/200");
                }
            }
        });
        unitSelectWindow = new SelecAddresstWindow(this);
        unitSelectWindow.setOnTypeItemClickListener(new SelecAddresstWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                // The position indexes mUnitList, the same list that onClick hands to this window
                // through setListData, so the indexes line up. The name goes to the label and the
                // id goes to gold. Submit checks that id, not the label.
                tvPublishJobUnitType.setText(mUnitList.get(position).getName());
                if (gold == null) {
                    gold = new GoldPanningInfoEntity();
                }
                gold.setUnit(mUnitList.get(position).getId());
            }
        });
        // The address and end-time rows work at once. setMapView runs here so that mBaiduMap
        // exists before setData or an address result calls setLocation.
        rlPublishJobAddress.setOnClickListener(this);
        setMapView();
        rlPublishJobEndTimeParent.setOnClickListener(this);
    }

    private void setMapView() {
        // The map stays hidden until setLocation has a point to show. Zoom level 17 is fixed once
        // here, and setLocation later only recentres the map.
        mMapView.showZoomControls(false);
        mMapView.setVisibility(View.GONE);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);
        mBaiduMap.setMyLocationEnabled(true);

        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17).build()));

    }

    //设置地图覆盖物
    private void setLocation(double latitude, double longitude) {
        mBaiduMap.clear();
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding));
        mBaiduMap.addOverlay(options);
        mMapView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // The edit path needs two requests in sequence: GetGpInfo, then getSelect from inside its
        // success callback. If the "info" object fails to parse, the screen shows an error and
        // getSelect never runs. So the pickers and submit stay unwired.
        if (!TextUtils.isEmpty(id)) {
            HttpPost.getStringData(this, MyGoldApiPresent.GetGpInfo("1", id,1), new SuccessLoadingListenter() {
                @Override
                public void success(String str) {
                    showSuccess();
                    gold = FastJsonTo.StringToObject(PanPublishJobActivity.this, str, GoldPanningInfoEntity.class, "info");
                    if (gold != null) {
                        getSelect();
                    } else {
                        showError("");
                    }
                }

                @Override
                public void fail(String error) {
                    showError(error);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        } else {
            getSelect();
        }
    }

    private void getSelect() {
        // Parses the whole response as PanPublishEntity. setData runs only when parsing succeeds.
        // A null result shows the error state, which leaves the type, unit and submit controls
        // without listeners.
        HttpPost.getStringData(this, ApiPresent.getGpInfoSelect("1"), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                panPublishEntity = FastJsonTo.StringToObject(PanPublishJobActivity.this, str, PanPublishEntity.class);
                if (panPublishEntity != null) {
                    setData();
                } else {
                    showError("");
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * The gold branch runs only when editing, or when a picker created gold before this response
     * arrived. Each text field falls back to an empty string, so stale text never survives a
     * reload.
     */
    private void setData() {
        if (gold != null) {
            if (!TextUtils.isEmpty(gold.getMobile())) {
                etPublishJobPhone.setText(gold.getMobile());
            } else {
                etPublishJobPhone.setText("");
            }
            // Setting address here lets the submit check pass for an edited record without
            // reopening the address picker.
            address = gold.getAddress_to();
            setLocation(gold.getAddress_to_lat(), gold.getAddress_to_lng());
            if (!TextUtils.isEmpty(gold.getEnd_date())) {
                // The stored end date is converted by GetSStoYMD for display only. gold keeps the
                // server value until the user picks a new date.
                tvPublishJobEndTime.setText(BaseTools.GetSStoYMD(gold.getEnd_date()));
            } else {
                tvPublishJobEndTime.setText("");
            }
            if (!TextUtils.isEmpty(gold.getAmount())) {
                etPublishJobPriceNum.setText(gold.getAmount());
            } else {
                etPublishJobPriceNum.setText("");
            }
            if (!TextUtils.isEmpty(gold.getUnit_nm())) {
                tvPublishJobUnitType.setText(gold.getUnit_nm());
            } else {
                tvPublishJobUnitType.setText("");
            }
            if (!TextUtils.isEmpty(gold.getTitle())) {
                etPublishJobTitle.setText(gold.getTitle());
            } else {
                etPublishJobTitle.setText("");
            }
            if (!TextUtils.isEmpty(gold.getContent())) {
                etPublishJobDes.setText(gold.getContent());
            } else {
                etPublishJobDes.setText("");
            }
            // Server picture paths are wrapped as LocalMedia so the grid can show them. At submit
            // time, compressImg recognises those that start with "http" and sends them as they
            // are, without compressing them.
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
            if (gold != null) {
                // Selects the label whose id equals the saved style id. The loop does not break,
                // so with duplicate ids the last match wins.
                if (!TextUtils.isEmpty(gold.getStyle_id())) {
                    for (int k = 0; k < panPublishEntity.getType_list().size(); k++) {
                        if (gold.getStyle_id().equals(panPublishEntity.getType_list().get(k).getId())) {
                            tvPublishJobType.setText(panPublishEntity.getType_list().get(k).getName());
                        }
                    }
                }
            }
            // mTypeList is what the type picker receives, and its positions are what
            // onActivityResult indexes.
            mTypeList.addAll(panPublishEntity.getType_list());
            rlPublishTypeParent.setOnClickListener(this);
        }
        if (panPublishEntity.getUnit_list() != null) {
            mUnitList.addAll(panPublishEntity.getUnit_list());
            rlPublishJobUnitTypeParent.setOnClickListener(this);
        }
        tvPublishJobSubmit.setOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

        // A missing "id" extra leaves id null, which loadData treats as the create path.
        id = extras.getString("id");
    }

    /**
     * Links the camera permission request to its answer in onRequestPermissionsResult.
     */
    private final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    /**
     * The file the camera writes into. It is saved in onSaveInstanceState so the path survives if
     * this activity is recreated while the camera app is in front.
     */
    private String cameraPath;

    public void startOpenCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing happens and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File cameraFile = FileUtils.createCameraFile(this, 1);
            cameraPath = cameraFile.getAbsolutePath();
            // This authority has to match a FileProvider declared by the app; otherwise
            // getUriForFile throws.
            String authority = getPackageName() + ".provider";
            Uri imageUri;
            // From API 23 (M) on, the camera gets a content Uri through FileProvider. Older
            // versions get a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                imageUri = FileProvider.getUriForFile(mContext, authority, cameraFile);
            } else {
                imageUri = Uri.fromFile(cameraFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 99 is matched in onActivityResult, which then adds cameraPath to the
            // grid.
            startActivityForResult(intent, 99);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved path is restored only when none is set yet, so a path already set is kept.
        if (cameraPath == null) {
            cameraPath = savedInstanceState.getString("cameraPath");
        }
    }

    private PicPanPublishAdapter mPicAdapter;
    private ArrayList<ClassifyEntity> mTypeList;
    private List<SchoolsEntity> mUnitList;
    /**
     * Request code for the type picker, matched in onActivityResult.
     */
    private final int GET_TYPE_CODE = 11;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful capture appends the photo saved at cameraPath. This path does not apply the
        // cap of 4 that resultCallback uses.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cameraPath);
            localMediaList.add(localMedia);
            mPicAdapter.notifyDataSetChanged();
        } else if (requestCode == GET_TYPE_CODE && resultCode == Activity.RESULT_OK) {
            // 处理回调结果
            if (data.getExtras() != null) {
                // A missing "position" defaults to 0, which selects the first type. The index
                // assumes mTypeList is unchanged since it was sent to the picker.
                int position = data.getExtras().getInt("position", 0);
                tvPublishJobType.setText(mTypeList.get(position).getName());
                if (gold == null) {
                    gold = new GoldPanningInfoEntity();
                }
                gold.setStyle_id(mTypeList.get(position).getId());

            }
        } else if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            addressLatitude = data.getDoubleExtra("latitude", 0);
            addressLongitude = data.getDoubleExtra("longitude", 0);
            address = data.getStringExtra("address");
            setLocation(addressLatitude, addressLongitude);
            if (gold == null) {
                gold = new GoldPanningInfoEntity();
            }
            gold.setAddress_to(address);
            gold.setAddress_to_lat(addressLatitude);
            gold.setAddress_to_lng(addressLongitude);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before reading index 0. A refusal only shows a short toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();
            } else {
                ToastUtil.showShort(PanPublishJobActivity.this, getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The one list behind the picture grid. It holds server paths when editing, plus camera and
     * gallery picks.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                // Items are appended only while fewer than 4 are held. For example, with 3 held
                // and 2 picked, only the first pick is added.
                if (localMediaList.size() < 4) {
                    localMediaList.add(resultList.get(i));
                }
            }
            mPicAdapter.notifyDataSetChanged();
        }

    };
    /**
     * Starts empty so the submit check fails until either setData or the address picker fills it.
     */
    private String address="";
    private double addressLatitude;
    private double addressLongitude;
    private AfterDateSelectWindow endTimeSelectWindow;
    /**
     * REQUEST_CODE and RESULT_CODE are the request and success codes expected from
     * SignCheckAddressActivity.
     */
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 102;
    private SelecAddresstWindow unitSelectWindow;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_publish_job_type_parent:
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_NEED_CHANGE_COLOR", true);
                // mTypeList is declared as an ArrayList, so it can go into the bundle as
                // Serializable.
                bundle.putSerializable("PUBLISH_TYPE_LIST", mTypeList);
                bundle.putString("PUBLISH_TYPE_TITLE", getString(R.string.pan_home_sub_title_job_type));
                readyGoForResult(PublishTypeSelectActivity.class, GET_TYPE_CODE, bundle);
                break;
            case R.id.rl_pan_publish_job_address:
                // Closes the keyboard before opening the address screen.
                BaseTools.closeKeyBord(this);
                readyGoForResult(SignCheckAddressActivity.class, REQUEST_CODE);
                break;
            case R.id.rl_publish_job_end_time_parent:
                if (endTimeSelectWindow != null) {
                    endTimeSelectWindow.showAsDropDown(v);
                }
                break;
            case R.id.rl_publish_job_unit_parent:
                Utils.operateKeyboard(this);
                // Refreshes the list on every open, so units that loaded after the window was
                // built still appear.
                if (unitSelectWindow == null) {
                    unitSelectWindow = new SelecAddresstWindow(this);
                }
                unitSelectWindow.setListData(mUnitList);
                unitSelectWindow.showAsDropDown(v);
                break;
            case R.id.tv_publish_job_submit:
                // The checks run in this order: type, phone, address, end date, price, unit,
                // title, description, pictures. The first failure shows a toast and returns.
                // Values that pass are written into gold as they go, so a later failure leaves the
                // earlier values already set.
                if (gold == null) {
                    gold = new GoldPanningInfoEntity();
                }
                if (TextUtils.isEmpty(gold.getStyle_id())) {
                    ToastUtil.showShort(this, "选择兼职分类");
                    return;
                }
                // The empty check uses the untrimmed text. Input of only spaces passes here, then
                // trims to length 0 and fails the format check below.
                if (TextUtils.isEmpty(etPublishJobPhone.getText().toString())) {
                    ToastUtil.showShort(this, etPublishJobPhone.getHint().toString());
                    return;
                }
                String  phone = etPublishJobPhone.getText().toString().trim();
                // The trimmed number must be exactly 11 characters and start with "1". For
                // example, "12345678901" passes, while "2345678901" fails on length 10.
                if (phone.length() != 11 || !phone.substring(0, 1).equals("1")) {
                    Toast.makeText(this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                    return;
                }
                gold.setMobile(phone);
                if(TextUtils.isEmpty(address)){
                    ToastUtil.showShort(this, "选择地址");
                    return;
                }

                // End date is checked through the label text, which is set either from a saved
                // record or from the date picker.
                if (TextUtils.isEmpty(tvPublishJobEndTime.getText().toString())) {
                    ToastUtil.showShort(this, "选择有效时间");
                    return;
                }
                if (TextUtils.isEmpty(etPublishJobPriceNum.getText().toString())) {
                    ToastUtil.showShort(this, etPublishJobPriceNum.getHint().toString());
                    return;
                }else{
                    gold.setAmount(etPublishJobPriceNum.getText().toString());
                }
                if(TextUtils.isEmpty(gold.getUnit())){
                    ToastUtil.showShort(this, "选择单位");
                    return;
                }
                if (TextUtils.isEmpty(etPublishJobTitle.getText().toString())) {
                    ToastUtil.showShort(this, etPublishJobTitle.getHint().toString());
                    return;
                }else{
                    gold.setTitle(etPublishJobTitle.getText().toString());
                }
                if (TextUtils.isEmpty(etPublishJobDes.getText().toString())) {
                    ToastUtil.showShort(this, etPublishJobDes.getHint().toString());
                    return;
                }else{
                    gold.setContent(etPublishJobDes.getText().toString());
                }
                if (localMediaList ==null || localMediaList.size() == 0) {
                    ToastUtil.showShort(this, "至少添加一张图片");
                    return;
                }
                // Processing continues asynchronously in compressImg, and submitData runs only
                // after compression finishes.
                compressImg(localMediaList);
                break;
        }
    }

    /**
     * The progress dialog stays up during compression. gold's image list is emptied, or created,
     * and rebuilt from scratch, so pictures deleted in the grid are not resent.
     */
    private void compressImg(final List<LocalMedia> result) {
        if (dialog == null) {
            dialog = new ProgressDialog(PanPublishJobActivity.this);
        }
        dialog.setMessage(getString(R.string.wait_dialog_title));
        dialog.show();
        List<LocalMedia>  selectPic = new ArrayList<>();
        if (gold.getImg() != null) {
            gold.getImg().clear();
        }else{
            ArrayList<String> list = new ArrayList<>();
            gold.setImg(list);
        }
        for (int i = 0; i < result.size(); i++) {
            // The length check keeps substring from throwing on paths shorter than 4 characters.
            // For example, a path starting "http" goes into gold's image list, while
            // "/storage/x.jpg" goes into selectPic for compression.
            if (result.get(i).getPath().length() >= 4 && result.get(i).getPath().substring(0, 4).equals("http")) {
                gold.getImg().add(result.get(i).getPath());
            } else {
                selectPic.add(result.get(i));
            }
        }
        if (selectPic.size() > 0) {
            CompressConfig config = CompressConfig.ofDefaultConfig();
            config.enablePixelCompress(true);
            config.enableQualityCompress(true);
            CompressImageOptions.compress(this, config, selectPic,
                    new CompressInterface.CompressListener() {
                        // The success and error callbacks both dismiss the dialog and submit
                        // whatever list the compressor returns.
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

        }else{
            // With no local pictures, the submit goes ahead with a null upload list, and only the
            // paths in gold's image list are sent.
            dialog.dismiss();
            submitData(null);
        }
    }


    private void submitData(List<LocalMedia> img) {
        // Sends the id, the filled gold record and the compressed local pictures. A response whose
        // ret field is non-empty counts as success and is handed to the success dialog as the
        // record id. Anything else shows a failure toast.
        HttpPost.getDataDialog(this, MyGoldApiPresent.AddGpInfo("1", id,gold,img), new SuccessListenter() {
            @Override
            public void success(String str) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(PanPublishJobActivity.this, str, ToastEntity.class);
                if (toastEntity != null && !TextUtils.isEmpty(toastEntity.getRet())) {
                    publishSuccessDialog.showDialog(toastEntity.getRet());
                } else {
                    ToastUtil.showShort(PanPublishJobActivity.this, "发布失败！");
                }

            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(PanPublishJobActivity.this, error);
            }
        });
    }

    @Override
    protected void onPause() {
        // TextureMapView has to receive the activity's pause, resume and destroy calls, which
        // these overrides forward.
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
        // Nulled after onDestroy, so later code must not use the map.
        mMapView = null;
        super.onDestroy();

    }
}
