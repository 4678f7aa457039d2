/*
 * Lets a user rate and comment on every item of one order, attach up to four pictures per item,
 * and then post all the reviews in one request. The order id and goods list arrive as extras.
 * OrderCommentAdapter edits each GoodsEntity in place and calls showPicDialog to make one item's
 * media list and picture adapter the current ones. Camera and album results are appended to that
 * current list. The toolbar's right button compresses every attached image first, and then
 * doSubmit sends the files together with a JSON summary.
 */
package com.example.microcampus.ui.activity.order;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.microtopic.PicAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;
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
 * @Description: 订单评论
 */
public class OrderCommentActivity extends BaseActivity {

    /**
     * Shows one review row per goods entry; ButterKnife binds it from the layout.
     */
    @BindView(R.id.rv_order_comment_list)
    RecyclerView rvComment;

    private PhotoDialogWindow photoDialogWindow;
    private OrderCommentAdapter mAdapter;

    /**
     * mCurList and mCurAdapter point at the item whose picture grid was tapped last. Camera and
     * album results land in this list, so showPicDialog must set both before either picker opens.
     */
    private List<LocalMedia> mCurList;
    private PicAdapter mCurAdapter;

    private List<GoodsEntity> mGoodsList;
    private Dialog mDialog;
    private ProgressDialog dialog;
    /**
     * Absolute path of the file handed to the camera, kept so onActivityResult can turn it into a
     * LocalMedia once the photo is taken.
     */
    private String cameraPath = "";
    private String id = "";

    /**
     * Request code for the camera permission prompt, matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;


    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.comment_title);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.complete);

        // Rows, picker and submit action are set up only when an order id and at least one goods
        // entry were received. Otherwise the screen shows just its toolbar, and the complete
        // button has no click listener.
        if (!TextUtils.isEmpty(id) && mGoodsList != null && mGoodsList.size() > 0) {
            rvComment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            mAdapter = new OrderCommentAdapter(this, mGoodsList);
            rvComment.setAdapter(mAdapter);

            photoDialogWindow = new PhotoDialogWindow(this);
            photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
                @Override
                public void onClose(int type) {
                    // Type 0 is the camera. Without the CAMERA permission the system prompt is
                    // shown first, and the camera opens later from onRequestPermissionsResult.
                    if (type == 0) {
                        //相机
                        if (ContextCompat.checkSelfPermission(OrderCommentActivity.this,
                                Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(OrderCommentActivity.this,
                                    new String[]{Manifest.permission.CAMERA},
                                    MY_PERMISSIONS_REQUEST_CAMERA);
                        } else {
                            startOpenCamera();
                        }
                    } else if (type == 1) {
                        //相册
                        ArrayList<LocalMedia> selectList = new ArrayList<>();
                        // Album picker, opened with a fresh empty preselection list. The chosen
                        // items go to resultCallback, which caps the current item at four.
                        PictureConfig.init(PictureSelectorConfig.getConfig(OrderCommentActivity.this, true, selectList, 4));
                        PictureConfig.getPictureConfig().openPhoto(OrderCommentActivity.this, resultCallback);
                    }

                }
            });

            // Dismissing this title-less dialog closes the whole activity. A touch outside does
            // not dismiss it, but the back key does.
            mDialog = new Dialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_comment_window, null);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(view);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });

            // Submitting goes through compressImg, so images are compressed before the request is
            // built.
            tvToolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    compressImg();
                }
            });
        }
    }


    //压缩图片
    private void compressImg() {
        // The progress dialog is created once and reused on later submits.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();

        // Gathers the pictures of all goods entries into one list so that a single compression run
        // handles them; entries whose media list is null or empty add nothing.
        List<LocalMedia> images = new ArrayList<>();
        for (GoodsEntity goodsEntity : mGoodsList) {
            if (goodsEntity.getMediaList() != null && goodsEntity.getMediaList().size() > 0) {
                images.addAll(goodsEntity.getMediaList());
            }
        }
        if (images != null && images.size() > 0) {
            CompressConfig config = CompressConfig.ofDefaultConfig();
            config.enablePixelCompress(true);
            config.enableQualityCompress(true);
            // Both callbacks dismiss the progress dialog and submit, so a failed compression still
            // sends the reviews.
            CompressImageOptions compressImageOptions = CompressImageOptions.compress(this, config, images, new CompressInterface.CompressListener() {
                @Override
                public void onCompressSuccess(List<LocalMedia> images) {
                    dialog.dismiss();
                    doSubmit();
                }

                @Override
                public void onCompressError(List<LocalMedia> images, String error) {
                    dialog.dismiss();
                    doSubmit();
                }
            });
            compressImageOptions.compress();
        } else {
            dialog.dismiss();
            doSubmit();
        }
    }

    private void doSubmit() {
        // Builds one JSON object per goods entry, e.g. {"oid": order id, "gid": goods id, "star":
        // 80, "comment": "...", "cnt": 2} for a four-star review with two pictures. cnt tells how
        // many pictures belong to that entry, and the entries themselves are also passed to
        // addGpComment.
        JSONArray array = new JSONArray();
        JSONObject obj;
        for (GoodsEntity entity : mGoodsList) {
            obj = new JSONObject();
            obj.put("oid", id);
            obj.put("gid", entity.getGoods_id());
            obj.put("star", entity.getStar());
            obj.put("comment", entity.getComment());
            if (entity.getMediaList() != null) {
                obj.put("cnt", entity.getMediaList().size());
            } else {
                obj.put("cnt", 0);
            }
            array.add(obj);
        }
        LogUtil.e(TAG, array.toJSONString());


        HttpPost.getDataDialog(OrderCommentActivity.this, ShopApiPresent.addGpComment(array.toJSONString(), mGoodsList), new SuccessListenter() {
            @Override
            public void success(String string) {
                // Only a response that parses to the string "1" counts as success: a toast is
                // shown, RESULT_OK goes back to the caller and the screen closes. Any other value
                // leaves the screen open without a message.
                String success = FastJsonTo.StringToObject(OrderCommentActivity.this, string, String.class);
                if (!TextUtils.isEmpty(success) && success.equals("1")) {
                    ToastUtil.showShort(OrderCommentActivity.this, getString(R.string.comment_success));
                    setResult(RESULT_OK);
                    finish();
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
        // The "entity" extra must hold a serializable List<GoodsEntity>; the cast is unchecked.
        id = extras.getString("id");
        mGoodsList = (List<GoodsEntity>) extras.getSerializable("entity");
    }

    /**
     * 展示带小图片的选择相册窗口
     */
    public void showPicDialog(View view, List<LocalMedia> mArrayList, PicAdapter adapter) {
        // Calls without a list or an adapter are ignored, so the current target only ever changes
        // to a complete pair.
        if (mArrayList != null && adapter != null) {
            mCurList = mArrayList;
            mCurAdapter = adapter;
            photoDialogWindow.showAsDropDown(view);
        }
    }

    /**
     * 启动相机
     */
    public void startOpenCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no app can handle the image-capture intent.
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            File imageFile = FileUtils.createCameraFile(OrderCommentActivity.this, 1);
            cameraPath = imageFile.getAbsolutePath();
            // From API 23 on, the file is shared through a FileProvider whose authority is the
            // package name plus ".provider". Older versions pass a plain file Uri.
            Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(mContext, getPackageName() + ".provider", imageFile) : Uri.fromFile(imageFile);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // 99 is the request code that onActivityResult checks.
            startActivityForResult(captureIntent, 99);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A taken photo is added only while the current item holds fewer than four pictures. With
        // four already attached, the photo is dropped but the grid is still refreshed.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            LocalMedia media = new LocalMedia();
            media.setPath(cameraPath);
            if (mCurList.size() < 4) {
                mCurList.add(media);
            }
            mCurAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Appends album picks in order until the current item reaches four. For example, with two
     * pictures attached and three picked, the first two picks are added and the third is dropped.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> mList) {
            for (int i = 0; i < mList.size(); i++) {
                if (mCurList.size() < 4) {
                    mCurList.add(mList.get(i));
                }
            }
            mCurAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // An empty result array is handled the same as a denial.
                if ((grantResults.length > 0)
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    startOpenCamera();
                } else {
                    ToastUtil.showShort(this,
                            getResources().getString(R.string.Permission_Denied));
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
