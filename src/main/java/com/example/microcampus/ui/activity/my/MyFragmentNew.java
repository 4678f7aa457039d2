/*
 * Shows the user's profile page as one vertical list. Its header holds the avatar, name,
 * signature, label row, level badge and shortcut entries. Its rows are menu items fetched from the
 * server, plus a trailing null row that opens settings. Header values are read from static
 * Constants and refilled on resume. The level comes from a separate score request and is passed on
 * to QrCodeMineActivity. Tapping the top area offers camera or gallery; the chosen picture is
 * compressed, posted as the background image, and its path is stored locally on success.
 */
package com.example.microcampus.ui.activity.my;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.PersonalSetApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.IntegralManageEntity;
import com.example.microcampus.entity.LevelScoreEntity;
import com.example.microcampus.entity.MyExtraMenuEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.mywashgold.MyWishGoldActivity;
import com.example.microcampus.ui.activity.mywashgold.ResumeDetailsActivity;
import com.example.microcampus.ui.activity.order.DeliveryAddressActivity;
import com.example.microcampus.ui.activity.order.MyOrderListActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.setting.SettingActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.CenteredImageSpan;
import com.example.microcampus.widget.CircleImageView;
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
 * The page is built in the base fragment's order: initViewsAndEvents() sets up views and dialogs,
 * then loadData() fills them. Every header view is created in getHead(), so nothing in the header
 * exists before initRecycleView() runs.
 */
public class MyFragmentNew extends BaseFragment {
    /**
     * Filled by MyFragmentNew_ViewBinding from the fragment layout. It is the only bound view; all
     * header rows live inside this list rather than in that layout.
     */
    @BindView(R.id.xRecyclerView_my)
    XRecyclerView xRecyclerView_my;
    private MypageAdapter adapter;

    /*****头部-s****/
    CircleImageView ivMeAvatar;
    /**
     * These header views, from ivMeAvatar on, are looked up by hand in getHead() rather than
     * bound, so they stay null until initRecycleView() has run.
     */
    TextView tvMeName;
    TextView tvMeAutograph;
    LinearLayout llMeMailList;
    LinearLayout llQrCodeScan;
    LinearLayout llMeDynamicState;
    LinearLayout llMeMyCollection;
    LinearLayout llMeMyComments;
    LinearLayout llMeMyPraise;
    LinearLayout llMeSetting;
    ImageView ivQrCodeMine;
    RecyclerView rv_label;
    LinearLayout llMeMyWallet;
    LinearLayout ll_top_bg;

    LinearLayout llMeMyWishgold;
    LinearLayout llMeMyAddress;

    TextView tv_level_show;
    LinearLayout ll_me_detail;
    LinearLayout ll_me_my_activities;
    LinearLayout ll_me_integral_ranking;
    LinearLayout ll_me_my_resume;
    LinearLayout ll_me_my_order;
    /****头部-e****/
    private LinearLayoutManager linearLayoutManager;

    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    /**
     * Request code that onRequestPermissionsResult() matches to reopen the camera once access is
     * granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;//相机
    /**
     * Set by startOpenCamera() just before the camera starts, and read back in onActivityResult()
     * for request 99, because the camera writes the photo to this file instead of returning it.
     */
    private String cameraPath = "";//拍照图片地址
    /**
     * Shared by the gallery picker and the camera result. Each path clears it before filling it,
     * so it only ever holds the latest selection.
     */
    private List<LocalMedia> picEntityList = new ArrayList<>();
    /**
     * Compresses only when the picker returned at least one item. An empty result leaves the list
     * empty and uploads nothing.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            picEntityList.clear();
            picEntityList.addAll(resultList);
            if (picEntityList.size() > 0) {
                compressImg(picEntityList);
            }
        }
    };
    /**
     * Created in initViewsAndEvents() and shown below the top background area when that area is
     * tapped.
     */
    private PhotoDialogWindow photoDialogWindow;
    private LabelAdapter labelAdapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_me_new;
    }

    /**
     * The header is added before the adapter is set, and pull-to-refresh is turned off, so the
     * list only scrolls. Rows are routed by their entity: the null row opens settings, and any
     * other row opens WebViewActivity with the entity's address under the "url" key.
     */
    public void initRecycleView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView_my.setLayoutManager(linearLayoutManager);
        xRecyclerView_my.addHeaderView(getHead());
        adapter = new MypageAdapter(getContext());
        xRecyclerView_my.setAdapter(adapter);
        xRecyclerView_my.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(new MypageAdapter.onItemClickListener() {
            @Override
            public void onItemClick(MyExtraMenuEntity entity) {
                // The only null entity is the one that loadData() appends after the server items,
                // so the last row always leads to settings.
                if (entity == null) {
                    //跳转进设置页
                    readyGo(SettingActivity.class);
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", entity.getUrl());
                    intent.setClass(getContext(), WebViewActivity.class);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Inflated without a parent, since XRecyclerView takes the returned view as its header. Every
     * lookup here must succeed, because the following onClick() calls would otherwise hit a null
     * view.
     */
    private View getHead() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_me_newhead, null);
        ivMeAvatar = view.findViewById(R.id.iv_me_avatar);
        tvMeName = view.findViewById(R.id.tv_me_name);
        tvMeAutograph = view.findViewById(R.id.tv_me_autograph);
        llMeMailList = view.findViewById(R.id.ll_me_mail_list);
        llQrCodeScan = view.findViewById(R.id.ll_me_qrcode_scan);
        llMeDynamicState = view.findViewById(R.id.ll_me_dynamic_state);
        llMeMyCollection = view.findViewById(R.id.ll_me_my_collection);
        llMeMyComments = view.findViewById(R.id.ll_me_my_comments);
        llMeMyPraise = view.findViewById(R.id.ll_me_my_praise);
        llMeMyWallet = view.findViewById(R.id.ll_me_my_wallet);
        ivQrCodeMine = view.findViewById(R.id.iv_my_qrcode_mine);
        rv_label = view.findViewById(R.id.rv_me_label);
        ll_top_bg = view.findViewById(R.id.ll_me_top_bg);
        llMeMyWishgold = view.findViewById(R.id.ll_me_my_wishgold);
        llMeMyAddress = view.findViewById(R.id.ll_me_my_address);
        tv_level_show = view.findViewById(R.id.tv_level_show);
        ll_me_detail = view.findViewById(R.id.ll_me_detail);
        ll_me_my_activities = view.findViewById(R.id.ll_me_my_activities);
        ll_me_integral_ranking = view.findViewById(R.id.ll_me_integral_ranking);
        ll_me_my_resume = view.findViewById(R.id.ll_me_my_resume);
        ll_me_my_order = view.findViewById(R.id.ll_me_my_order);
        // Each view gets its own copy of the same listener. That listener picks the action by view
        // id, so a view whose id has no case does nothing when tapped.
        onClick(llMeMyWallet);
        onClick(ll_me_my_activities);
        onClick(ivMeAvatar);
        onClick(ll_me_detail);
        onClick(tvMeAutograph);
        onClick(llMeMailList);
        onClick(llQrCodeScan);
        onClick(llMeDynamicState);
        onClick(llMeMyCollection);
        onClick(llMeMyComments);
        onClick(llMeMyPraise);
        onClick(ivQrCodeMine);
        onClick(ll_me_integral_ranking);
        onClick(llMeMyWishgold);
        onClick(llMeMyAddress);
        onClick(ll_me_my_resume);
        onClick(ll_me_my_order);
        onClick(ll_top_bg);
        return view;
    }


    /**
     * Shown when compression starts in compressImg() and dismissed in both getImg() callbacks, so
     * it covers the whole upload.
     */
    private ProgressDialog dialog;

    @Override
    protected void initViewsAndEvents() {
        // Must run first: it inflates the header that assigns rv_label and the other header fields
        // used below and in loadData().
        initRecycleView();
        dialog = new ProgressDialog(getActivity());
        // Window features have to be requested before the dialog is first shown, which here only
        // happens later in compressImg().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
        String str = getString(R.string.wait_dialog_title);
        dialog.setMessage(str);
        // The labels run in a single horizontal row inside the header. Nested scrolling is
        // disabled so that the outer list keeps vertical scroll gestures.
        rv_label.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_label.setNestedScrollingEnabled(false);
        rv_label.setHasFixedSize(true);
        labelAdapter = new LabelAdapter(getActivity());
        rv_label.setAdapter(labelAdapter);

        photoDialogWindow = new PhotoDialogWindow(getActivity());
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                // Position 0 is the camera. Without the camera permission it asks through the
                // fragment, so the answer arrives in this fragment's onRequestPermissionsResult(),
                // which then opens the camera.
                if (position == 0) {

                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                }
                // Position 1 is the gallery. The picker is set up again on every use with the
                // just-cleared list, and its choice arrives in resultCallback.
                if (position == 1) {
                    picEntityList.clear();
                    PictureConfig.init(PictureSelectorConfig.getConfig(getActivity(), true, picEntityList, 1));
                    PictureConfig.getPictureConfig().openPhoto(getActivity(), resultCallback);
                }

            }
        });
    }

    @Override
    protected void loadData() {
        // Fetches the extra menu rows. before() shows the loading state, success() swaps it for
        // the content, and fail() shows the error message.
        HttpPost.getStringData(this, ApiPresent.getMyExtraMenu(), new SuccessLoadingListenter() {
            @Override
            public void success(String body) {
                showSuccess();
                List<MyExtraMenuEntity> list = FastJsonTo.StringToList(getContext(), body, MyExtraMenuEntity.class);
                // Appends the null row that the click handler in initRecycleView() turns into the
                // settings entry.
                list.add(null);
                adapter.setData(list);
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
        // The four leading spaces make room for the pen icon, and the span over indices 0 to 2
        // replaces the first three of them. For example, the signature "hi" becomes "    hi", with
        // the icon on indices 0 to 2, a gap at 3, and the text starting at 4.
        if (!TextUtils.isEmpty(Constants.SIGNATURE)) {
            ImageSpan span = new ImageSpan(getActivity(), R.mipmap.ic_my_pen);
            SpannableString spannableString = new SpannableString("    " + Constants.SIGNATURE);
            spannableString.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMeAutograph.setText(spannableString);
        } else {
            ImageSpan span = new ImageSpan(getActivity(), R.mipmap.ic_my_pen);
            SpannableString spannableString = new SpannableString("    " + getString(R.string.not_write));
            spannableString.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMeAutograph.setText(spannableString);
        }
        tvMeName.setText(Constants.NICKNAME);
        ILFactory.getLoader().loadNet(ivMeAvatar, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
        try {
            // LABEL holds a JSON array of strings such as ["a","b"]. A parse failure is caught and
            // shown as a toast. An empty array, or a failure, leaves the labels already in the
            // adapter untouched.
            if (!TextUtils.isEmpty(Constants.LABEL)) {
                List<String> list = JSON.parseArray(Constants.LABEL, String.class);
                if (null != list && list.size() > 0)
                    labelAdapter.setData(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(getContext(), "数据发生错误");
        }
        // Starts the score request that sets curLevel and the level badge.
        getIntegral();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(Constants.SIGNATURE)) {
            CenteredImageSpan span = new CenteredImageSpan(getActivity(), R.mipmap.ic_my_pen);
            SpannableString spannableString = new SpannableString("    " + Constants.SIGNATURE);
            spannableString.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMeAutograph.setText(spannableString);
        } else {
            CenteredImageSpan span = new CenteredImageSpan(getActivity(), R.mipmap.ic_my_pen);
            SpannableString spannableString = new SpannableString("    " + getString(R.string.not_write));
            spannableString.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMeAutograph.setText(spannableString);
        }
        tvMeName.setText(Constants.NICKNAME);
        Log.e("aaa", "3--" + Constants.HEAD);
        ILFactory.getLoader().loadNet(ivMeAvatar, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
        try {
            if (!TextUtils.isEmpty(Constants.LABEL)) {
                List<String> list = JSON.parseArray(Constants.LABEL, String.class);
                if (null != list && list.size() > 0)
                    labelAdapter.setData(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(getContext(), "数据发生错误");
        }
    }

    /**
     * Attaches a fresh listener to the given view. The listener decides what to open from the
     * tapped view's id.
     */
    public void onClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_me_avatar:
                    case R.id.ll_me_detail:
                        readyGo(PersonalInformationActivity.class);
                        break;
                    case R.id.tv_me_autograph:
                        readyGo(AutographActivity.class);
                        break;
                    case R.id.ll_me_setting:
                        readyGo(SettingActivity.class);
                        break;
                    case R.id.ll_me_mail_list:
                        readyGo(MyMailListActivity.class);
                        break;
                    case R.id.ll_me_dynamic_state:
                        readyGo(DynamicStateActivityNew.class);
                        break;
                    case R.id.ll_me_my_collection:
                        readyGo(MyCollectionActivity.class);
                        break;
                    case R.id.ll_me_my_comments:
                        readyGo(MyCommentsActivity.class);
                        break;
                    case R.id.ll_me_my_praise:
                        readyGo(MyPraiseActivity.class);
                        break;
                    case R.id.ll_me_qrcode_scan:
                        // If the scanner's camera permission is missing, HelpActivity is started
                        // with request 10001; onActivityResult() then opens the scanner only when
                        // it reports PERMISSIONS_GRANTED.
                        boolean permission = PermissionsChecker.checkPermissions(getActivity(), PermissonsConstant.QR_CODE_CAMERA);
                        if (permission)
                            readyGo(QrCodeScanActivity.class);
                        else {
                            Intent intent = new Intent(getActivity(), HelpActivity.class);
                            intent.putExtra("com.example.permission.extra_permission", PermissonsConstant.QR_CODE_CAMERA);
                            startActivityForResult(intent, 10001);
                        }
                        break;
                    case R.id.iv_my_qrcode_mine:
                        Bundle bundle = new Bundle();
                        // curLevel stays 0 until getIntegral() has succeeded, so an early tap
                        // passes level 0.
                        bundle.putInt("TO_QRCODE_VALUE", curLevel);
                        readyGo(QrCodeMineActivity.class, bundle);
                        break;
                    case R.id.ll_me_my_wallet:
                        readyGo(MyWalletActivity.class);
                        break;
                    case R.id.ll_me_my_wishgold:
                        readyGo(MyWishGoldActivity.class);
                        break;
                    case R.id.ll_me_integral_ranking:
                        readyGo(IntegralRankingActivity.class);
                        break;
                    case R.id.ll_me_my_activities:
                        readyGo(MyActivitiesActivity.class);
                        break;
                    case R.id.ll_me_my_address:
                        readyGo(DeliveryAddressActivity.class);
                        break;
                    case R.id.ll_me_my_resume:
                        readyGo(ResumeDetailsActivity.class);//"我的简历"
                        break;
                    case R.id.ll_me_my_order:
                        readyGo(MyOrderListActivity.class);
                        break;
                    case R.id.ll_me_top_bg:
                        // The top area picks the background picture, as in MyFragment.
                        photoDialogWindow.showAsDropDown(ll_top_bg);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A granted return from the permission help screen opens the scanner.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED)
            readyGo(QrCodeScanActivity.class);
        // 99 is the camera request from startOpenCamera(). The photo
        // sits at cameraPath, so it is wrapped as a single LocalMedia.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cameraPath);
            picEntityList.clear();
            picEntityList.add(localMedia);
            compressImg(picEntityList);
        }
    }

    /**
     * Only the first image is used. Both callbacks upload its compressed path when isCompressed()
     * is true and its original path otherwise, so a failed compression still uploads the
     * uncompressed file.
     */
    private void compressImg(final List<LocalMedia> result) {
        if (dialog != null) {
            dialog.show();
        }
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);//是否进行像素压缩
        config.enableQualityCompress(true);//是否进行质量压缩
        // The chain only builds the job; the compress() call at its end is what starts it.
        CompressImageOptions.compress(
                getActivity(),
                config,
                result,
                new CompressInterface.CompressListener() {
                    @Override
                    public void onCompressSuccess(List<LocalMedia> images) {
                        if (images != null && images.size() > 0) {
                            if (images.get(0).isCompressed()) {
                                getImg(images.get(0).getCompressPath());
                            } else {
                                getImg(images.get(0).getPath());
                            }
                        }
                    }

                    @Override
                    public void onCompressError(List<LocalMedia> images, String msg) {
                        if (images != null && images.size() > 0) {
                            if (images.get(0).isCompressed()) {
                                getImg(images.get(0).getCompressPath());
                            } else {
                                getImg(images.get(0).getPath());
                            }
                        }
                    }
                }
        ).compress();
    }

    private void getImg(final String imgUrl) {
        // Posts the image path under the "bgImg" key. before() is left empty because the progress
        // dialog from compressImg() already covers this request.
        HttpPost.getStringData(this, PersonalSetApiPresent.setAvatar("bgImg", imgUrl), new SuccessLoadingListenter() {
            @Override
            public void success(String body) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The upload counts as successful only when the body parses to a non-empty string.
                // Otherwise the dialog is closed with no toast, and BGIMG is not changed.
                String s = FastJsonTo.StringToObject(getActivity(), body, String.class);
                if (!TextUtils.isEmpty(s)) {
                    ToastUtil.showShort(getActivity(), getString(R.string.success));
                    // The local file path, not anything from the response, becomes the stored
                    // background, and GetData.save() keeps it under BGIMG_KEY.
                    Constants.BGIMG = imgUrl;
                    //保存用户信息在本地
                    GetData.save(getActivity(), Constants.BGIMG_KEY, Constants.BGIMG);
                }
            }

            @Override
            public void fail(String msg) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Closes the dialog and shows the failure message, leaving the stored background
                // unchanged.
                ToastUtil.showShort(getActivity(), msg);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * 启动相机
     */
    public void startOpenCamera() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no app can take the picture.
        if (openCameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            Uri imageUri = null;
            // The target file is created and its path kept before launch, so that
            // onActivityResult() knows where the photo went.
            File cameraFile = FileUtils.createCameraFile(getActivity(), 1);
            cameraPath = cameraFile.getAbsolutePath();
            // This authority must match a FileProvider declared for the app, or getUriForFile()
            // will not resolve the file.
            String authority = getActivity().getPackageName() + ".provider";
            int sdkInt = Build.VERSION.SDK_INT;
            // From M up the camera gets a content URI from FileProvider; below that it gets a
            // plain file URI.
            if (sdkInt >= Build.VERSION_CODES.M) {
                imageUri = FileProvider.getUriForFile(getActivity(), authority, cameraFile);
            } else {
                imageUri = Uri.fromFile(cameraFile);
            }
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 99 is the one onActivityResult() checks for a finished camera shot.
            startActivityForResult(openCameraIntent, 99);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request is handled here; every code still reaches super afterwards.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // An empty grantResults array counts as a refusal, the same as an explicit denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();
            } else {
                ToastUtil.showShort(getActivity(), getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The level number last parsed from the score data. It is shown as "Lv" plus the number and
     * passed to QrCodeMineActivity.
     */
    private int curLevel;

    /**
     * Fetches the user's score and the level thresholds. The loop relies on scoreLevel being in
     * rising order of score and stops at the first level that fits.
     */
    private void getIntegral() {
        HttpPost.getStringData(this, ApiPresent.getScoreManage(), new SuccessLoadingListenter() {
            @Override
            public void success(String body) {
                // Like loadData(), this request drives the page's loading, content and error
                // states.
                showSuccess();

                IntegralManageEntity integralManageEntity =
                        FastJsonTo.StringToObject(getActivity(), body, IntegralManageEntity.class);
                if (integralManageEntity != null) {
                    List<LevelScoreEntity> list = integralManageEntity.getScoreLevel();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            // On every pass the top threshold is checked first. A score at or
                            // above the last entry takes the top level and ends the loop on its
                            // first pass.
                            if (Integer.parseInt(integralManageEntity.getScore()) >= Integer.parseInt((list.get(list.size() - 1)).getScore())) {
                                String level = list.get(list.size() - 1).getName();
                                // Drops the first two characters of the level name and parses the
                                // rest, so a name such as "Lv4" gives curLevel 4 and the badge
                                // "Lv4".
                                level = level.substring(2);
                                curLevel = Integer.parseInt(level);
                                tv_level_show.setText("Lv" + curLevel);
                                break;
                            }
                            // Otherwise the loop looks for the bracket the score falls in. With
                            // thresholds 0, 100 and 300 and a score of 150: the top check fails
                            // (150 < 300), i = 0 fails (150 is not below 100), and i = 1 matches
                            // because 100 ≤ 150 < 300, so list[1] gives the level.
                            if (Integer.parseInt(integralManageEntity.getScore()) >= (Integer.parseInt(list.get(i).getScore())) &&
                                    Integer.parseInt(integralManageEntity.getScore()) < (Integer.parseInt(list.get(i + 1).getScore()))) {
                                String level = list.get(i).getName();
                                level = level.substring(2);
                                curLevel = Integer.parseInt(level);
                                int integralHodings = Integer.parseInt(integralManageEntity.getScore());
                                int curLevelSuccess = Integer.parseInt(list.get(i).getScore());
                                int nextLevelSuccess = Integer.parseInt(list.get(i + 1).getScore());
                                int nextLevelGolds = Integer.parseInt(list.get(i).getScore());
                                tv_level_show.setText("Lv" + curLevel);
                                break;
                            }
                        }
                    }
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
}
