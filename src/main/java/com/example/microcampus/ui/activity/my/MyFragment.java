/*
 * Shows the current user's profile (signature, nickname, avatar, top background image and labels)
 * from static `Constants` fields, sends taps to other screens, and lets the user replace the top
 * background image. The image flow runs: tap on the top background shows `photoDialogWindow`.
 * Choice 0 goes through a camera permission check to `startOpenCamera` and back through
 * `onActivityResult`. Choice 1 opens the gallery and returns through `resultCallback`. Both paths
 * feed `compressImg`, which calls `getImg`; on success `getImg` updates `Constants.BGIMG` and
 * persists it. `picEntityList`, `cameraPath` and the progress `dialog` are shared across these
 * steps: `compressImg` shows the dialog and only `getImg`'s callbacks dismiss it.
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
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.PersonalSetApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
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
import com.yalantis.ucrop.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment {

    @BindView(R.id.scl_me)//我的的滑动界面
    ScrollView scl_me;

    @BindView(R.id.rv_me_label)//标签界面
    RecyclerView rv_label;
    @BindView(R.id.iv_me_avatar)//我的头像
    CircleImageView ivMeAvatar;
    @BindView(R.id.tv_me_name)//我的名字
    TextView tvMeName;
    @BindView(R.id.tv_me_autograph)//个性签名
    TextView tvMeAutograph;
    @BindView(R.id.ll_me_qrcode_scan)//我的二维码扫描
    LinearLayout llQrCodeScan;
    @BindView(R.id.iv_my_qrcode_mine)//二维码图片
    ImageView ivQrCodeMine;

    @BindView(R.id.rl_me_top_bg)//顶图的背景
    RelativeLayout rl_top_bg;
    @BindView(R.id.rl_me_top_bg_content)//顶图的的背景的内容
    RelativeLayout rl_me_top_bg_content;
    @BindView(R.id.iv_me_top_bg)
    ImageView iv_top_bg;

    @BindView(R.id.ll_me_my_collection)//我的收藏
    LinearLayout llMeMyCollection;
    @BindView(R.id.ll_me_my_comments)//我的评论
    LinearLayout llMeMyComments;
    @BindView(R.id.ll_me_my_praise)//我领赞
    LinearLayout llMeMyPraise;
    @BindView(R.id.ll_me_my_wallet)//我的钱包
    LinearLayout llMeMyWallet;
    @BindView(R.id.ll_me_my_address)//收获地址
    LinearLayout llMeMyAddress;
    @BindView(R.id.ll_me_my_wishgold)//我的 许愿金
    LinearLayout llMeMyWishgold;
    @BindView(R.id.ll_me_mail_list)
    LinearLayout llMeMailList;
    @BindView(R.id.ll_me_dynamic_state)
    LinearLayout llMeDynamicState;
    @BindView(R.id.ll_me_setting)
    LinearLayout llMeSetting;

    /**
     * Created in `initViewsAndEvents`, which is also the only place its camera/gallery listener is
     * attached; `onClick` only shows it.
     */
    private PhotoDialogWindow photoDialogWindow;

    /**
     * 图片选择
     */
    private List<LocalMedia> picEntityList = new ArrayList<>();

    /**
     * 常量
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    /**
     * Request code for the camera permission prompt, matched again in
     * `onRequestPermissionsResult`.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;


    private LabelAdapter labelAdapter;
    /**
     * Spinner shown while an image is compressed and sent; dismissed in either `getImg` callback.
     */
    private ProgressDialog dialog;
    /**
     * Absolute path of the file the camera app writes to. It is set in `startOpenCamera` before
     * the camera launches and read when request 99 returns, because the result intent is not used
     * to find the photo.
     */
    private String cameraPath = "";


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_me;
    }


    @Override
    protected void initViewsAndEvents() {
        //弹出框
        dialog = new ProgressDialog(getActivity());
        // `requestWindowFeature` has to be called before the dialog is first shown, or the title
        // feature can no longer change.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//不显示弹出框的标题
        dialog.setCanceledOnTouchOutside(false);//每触摸外面不会dismiss
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));
        //设置渐变状态栏
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), rl_me_top_bg_content);
        //标签水平显示
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rv_label.setLayoutManager(layoutManager);
        // Scrolling is left to the enclosing `scl_me` `ScrollView`, so the label strip does not
        // take nested scroll events.
        rv_label.setNestedScrollingEnabled(false);
        rv_label.setHasFixedSize(true);
        labelAdapter = new LabelAdapter(getActivity());
        rv_label.setAdapter(labelAdapter);
        //顶图的设置
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_top_bg.getLayoutParams();
        // Height is two thirds of the screen width. The division comes first and truncates: width
        // 1080 gives 1080/3=360, times 2 is 720; width 1081 also gives 720.
        layoutParams.height = ScreenUtils.getScreenWidth(getActivity()) / 3 * 2;
        rl_top_bg.setLayoutParams(layoutParams);
        //弹窗
        photoDialogWindow = new PhotoDialogWindow(getActivity());
        // Position 0 is the camera choice and position 1 the gallery choice; any other position
        // does nothing.
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                //调用相机
                if (position == 0) {
                    int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        // The request is made on the fragment rather than the activity, so the
                        // answer comes to this fragment's `onRequestPermissionsResult`, which
                        // opens the camera once permission is granted.
                        MyFragment.this.requestPermissions(new String[]{Manifest.permission.CAMERA,}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                }
                //调用相册
                if (position == 1) {
                    // The list is emptied before being handed to the selector config, so an
                    // earlier pick does not carry into this one.
                    picEntityList.clear();
                    PictureConfig.init(PictureSelectorConfig.getConfig(getActivity(), true, picEntityList, 1));//单选
                    PictureConfig.getPictureConfig().openPhoto(getActivity(), resultCallback);
                }
            }
        });
    }

    /**
     * Fills the header from static `Constants` values; `onResume` repeats the same fills, so
     * values changed while other screens were open show up on return.
     */
    @Override
    protected void loadData() {
        //设置 个性签名
        if (!TextUtils.isEmpty(Constants.SIGNATURE)) {
            ImageSpan imageSpan = new ImageSpan(getActivity(), R.mipmap.ic_my_pen);
            // Four leading spaces, of which the span covers indices 0 to 3. For a signature "hi"
            // the text is "    hi": the first three spaces are drawn as the pen icon and the
            // fourth stays as a gap before the text.
            SpannableString spannableString = new SpannableString("    " + Constants.SIGNATURE);
            spannableString.setSpan(imageSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMeAutograph.setText(spannableString);
        } else {
            ImageSpan imageSpan = new ImageSpan(getActivity(), R.mipmap.ic_my_pen);
            SpannableString spannableString = new SpannableString("    " + getString(R.string.not_write));
            spannableString.setSpan(imageSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMeAutograph.setText(spannableString);
        }
        tvMeName.setText(Constants.NICKNAME);
        // `head_icon` is passed as the loader option for the avatar image.
        ILFactory.getLoader().loadNet(ivMeAvatar, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
        //加载绑定主页顶图
        ILFactory.getLoader().loadNet(iv_top_bg, Constants.BGIMG, new ILoader.Options(R.mipmap.bg_dynamic_state));
        //我的标签加载
        try {
            if (!TextUtils.isEmpty(Constants.LABEL)) {
                // `LABEL` is parsed as a JSON array of strings, e.g. ["a","b"] gives two labels.
                // Bad JSON throws into the catch below and shows a toast. An empty array leaves
                // the adapter's current data unchanged.
                List<String> labels = JSON.parseArray(Constants.LABEL, String.class);
                if(labels != null && labels.size() > 0){
                    labelAdapter.setData(labels);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(getContext(),"数据发生错误");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置 我的个性签名
        if (!TextUtils.isEmpty(Constants.SIGNATURE)) {
            // Same fill as `loadData`, but with `CenteredImageSpan` for the pen icon.
            CenteredImageSpan imageSpan = new CenteredImageSpan(getActivity(), R.mipmap.ic_my_pen);
            SpannableString spannableString = new SpannableString("    " + Constants.SIGNATURE);
            spannableString.setSpan(imageSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMeAutograph.setText(spannableString);
        } else {
            CenteredImageSpan imageSpan = new CenteredImageSpan(getActivity(), R.mipmap.ic_my_pen);
            SpannableString spannableString = new SpannableString("    " + getString(R.string.not_write));
            spannableString.setSpan(imageSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMeAutograph.setText(spannableString);
        }
        //设置 我的昵称
        tvMeName.setText(Constants.NICKNAME);
        ILFactory.getLoader().loadNet(ivMeAvatar, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
        //加载绑定主页顶图
        ILFactory.getLoader().loadNet(iv_top_bg, Constants.BGIMG, new ILoader.Options(R.mipmap.bg_dynamic_state));
        try {
            //我的标签加载
            if (!TextUtils.isEmpty(Constants.LABEL)) {
                List<String> labels = JSON.parseArray(Constants.LABEL, String.class);
                if(labels != null && labels.size() > 0){
                    labelAdapter.setData(labels);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(getContext(),"数据发生错误");
        }
    }

    /**
     * Binds clicks for every listed id, including rows such as integral ranking, order, resume and
     * activities that have no field in this class; each id maps to one case below.
     */
    @OnClick({R.id.iv_me_avatar, R.id.tv_me_autograph, R.id.ll_me_qrcode_scan, R.id.iv_my_qrcode_mine, R.id.ll_me_my_collection, R.id.ll_me_my_comments,
            R.id.ll_me_my_praise, R.id.ll_me_my_wishgold, R.id.ll_me_integral_ranking, R.id.ll_me_my_wallet, R.id.ll_me_my_address,
            R.id.ll_me_my_order,
            R.id.ll_me_my_resume,R.id.ll_me_my_activities,R.id.ll_me_mail_list,R.id.ll_me_dynamic_state,R.id.ll_me_setting,R.id.rl_me_top_bg})
    public void onClick(final View v) {
        switch (v.getId()) {
            //修改头像
            case R.id.iv_me_avatar:
                readyGo(PersonalInformationActivity.class);
                break;
            //修改个性签名
            case R.id.tv_me_autograph:
                readyGo(AutographActivity.class);
                break;
            //我的二维码扫描
            case R.id.ll_me_qrcode_scan:
                // If the camera permissions in `QR_CODE_CAMERA` are already held, the scanner
                // opens at once. Otherwise `HelpActivity` is started for result 10001, and
                // `onActivityResult` opens the scanner only when it returns `PERMISSIONS_GRANTED`.
                if (PermissionsChecker.checkPermissions(getActivity(), PermissonsConstant.QR_CODE_CAMERA)) {
                    readyGo(QrCodeScanActivity.class);
                } else {
                    Intent intentQrCode = new Intent(getActivity(), HelpActivity.class);
                    intentQrCode.putExtra("com.example.permission.extra_permission", PermissonsConstant.QR_CODE_CAMERA);
                    startActivityForResult(intentQrCode, 10001);
                }
                break;
            //我的二维码
            case R.id.iv_my_qrcode_mine:
                readyGo(QrCodeMineActivity.class);
                break;
            //我的顶图调用相册
            case R.id.rl_me_top_bg:
                // Recreated only if null; the listener attached in `initViewsAndEvents` is what
                // handles the chosen option.
                if (photoDialogWindow == null) {
                    photoDialogWindow = new PhotoDialogWindow(getActivity());
                }
                // Shows the popup anchored below the top background view.
                photoDialogWindow.showAsDropDown(rl_top_bg);
                break;
            //我的收藏
            case R.id.ll_me_my_collection:
                readyGo(MyCollectionActivity.class);
                break;
            //我的评论
            case R.id.ll_me_my_comments:
                readyGo(MyCommentsActivity.class);
                break;
            //我领赞
            case R.id.ll_me_my_praise:
                readyGo(MyPraiseActivity.class);
                break;
            //积分排行
            case R.id.ll_me_integral_ranking:
                readyGo(IntegralRankingActivity.class);
                break;
            //钱包
            case R.id.ll_me_my_wallet:
                readyGo(MyWalletActivity.class);
                break;
            //我的收货地址
            case R.id.ll_me_my_address:
                readyGo(DeliveryAddressActivity.class);
                break;
            //我的许愿金
            case R.id.ll_me_my_wishgold:
                readyGo(MyWishGoldActivity.class);
                break;
            //我的订单
            case R.id.ll_me_my_order:
                readyGo(MyOrderListActivity.class);
                break;
            //我的简历
            case R.id.ll_me_my_resume:
                readyGo(ResumeDetailsActivity.class);
                break;
            //我的活动
            case R.id.ll_me_my_activities:
                readyGo(MyActivitiesActivity.class);
                break;
            //我的邮件
            case R.id.ll_me_mail_list:
                readyGo(MyMailListActivity.class);
                break;
            //我的动态
            case R.id.ll_me_dynamic_state:
                Bundle bundle = new Bundle();
                bundle.putString("TO_SEEPEOPLE_ID", Constants.USER_ID);
                // Concatenating with "" turns `IDENTITY` into its string form for the bundle.
                bundle.putString("TO_SEEPEOPLE_IDENTITY", ""+Constants.IDENTITY);
                readyGo(DynamicStateActivity.class,bundle);
                break;
            //系统设置
            case R.id.ll_me_setting:
                readyGo(SettingActivity.class);
                break;
            default: break;
        }
    }

    /**
     * Receives the gallery selection. It copies it into `picEntityList` and starts compression
     * only when at least one image came back.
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
     * The two checks are independent: request 10001 is the QR-permission help screen, and request
     * 99 is the camera started in `startOpenCamera`.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //权限页面回调
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            readyGo(QrCodeScanActivity.class);
        }
        //摄像头回调
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            // The camera returns no `LocalMedia`, so one is built from `cameraPath` and sent
            // through the same compression path as a gallery pick.
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cameraPath);
            picEntityList.clear();
            picEntityList.add(localMedia);
            compressImg(picEntityList);
        }
    }

    /**
     * 压缩选中的图片后上传
     */
    private void compressImg(final List<LocalMedia> result) {
        // Only the first image of the list is ever sent. Success and error callbacks pick the path
        // the same way: the compressed file if compression marked it, otherwise the original path.
        if (dialog != null) {
            dialog.show();
        }
        //压缩图片
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        //图片压缩实现
        CompressImageOptions.compress(getActivity(), config, result, new CompressInterface.CompressListener() {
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
                // On a compression error the image is still sent, using whichever path the first
                // entry carries.
                if (images != null && images.size() > 0) { //原封不动上传
                    if (images.get(0).isCompressed()) {
                        getImg(images.get(0).getCompressPath());
                    } else {
                        getImg(images.get(0).getPath());
                    }
                }
            }
        }).compress();
    }

    /**
     * 修改顶级图片的网络请求
     * @param imagesAdapath 图片路径
     */
    private void getImg(final String imagesAdapath) {
        // Sends the chosen path with the key "bgImg" through `PersonalSetApiPresent.setAvatar`.
        // The dialog shown in `compressImg` is closed in both `success` and `fail`.
        HttpPost.getStringData(this, PersonalSetApiPresent.setAvatar("bgImg",imagesAdapath), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String result) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Counts as success only when the parsed result is non-empty. Then the new image
                // is shown, `Constants.BGIMG` is updated so later `loadData`/`onResume` calls use
                // it, and the value is saved under `BGIMG_KEY`. If the result is empty, only the
                // dialog closes.
                if (!TextUtils.isEmpty(FastJsonTo.StringToObject(getActivity(), result, String.class))) {
                    ToastUtil.showShort(getActivity(), getString(R.string.success));
                    ILFactory.getLoader().loadNet(iv_top_bg, imagesAdapath, new ILoader.Options(R.mipmap.head_icon));
                    Constants.BGIMG = imagesAdapath;
                    GetData.save(getActivity(), Constants.BGIMG_KEY, Constants.BGIMG);
                }
            }

            @Override
            public void fail(String error) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Shows the error text passed by the request layer.
                ToastUtil.showShort(getActivity(), error);
            }
        });
    }

    /**
     * 调用摄像头
     */
    public void startOpenCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles image capture, nothing happens: no file is created and `cameraPath`
        // keeps its old value.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            File cameraFile = FileUtils.createCameraFile(getActivity(), 1);
            cameraPath = cameraFile.getAbsolutePath();
            // The authority is the package name plus ".provider", which has to match a
            // `FileProvider` declared for this app for `getUriForFile` to work.
            String packageName = getActivity().getPackageName() + ".provider";
            Uri imageUri;
            // From API 23 up, a content URI from `FileProvider` is passed to the camera app; below
            // that, a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0及以上使用此方法
                imageUri = FileProvider.getUriForFile(getActivity(), packageName, cameraFile);
            } else {
                imageUri = Uri.fromFile(cameraFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 99 is the one `onActivityResult` checks before reading `cameraPath`.
            startActivityForResult(intent, 99);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            //允许读取相册
            case MY_PERMISSIONS_REQUEST_READ_PICTURE:
                break;

            //允许打开相机
            case MY_PERMISSIONS_REQUEST_CAMERA:
                // An empty `grantResults` (the prompt was dismissed) is treated as a denial and
                // shows the denied toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startOpenCamera();
                } else {
                    ToastUtil.showShort(getActivity(), getResources().getString(R.string.Permission_Denied));
                }
                break;
            default:
                break;
        }
        // The superclass is called after handling, for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
