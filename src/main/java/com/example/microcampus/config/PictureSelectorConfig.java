/*
 * Builds the general picture-selector FunctionConfig, taking the camera flag, selected media and
 * maximum count from the caller and fixing the rest. It matches the topic variant in every setting
 * except compression, where isCompress is false and compressFlag is 2. Each call returns a fresh
 * config.
 */
package com.example.microcampus.config;

import android.content.Context;

import com.example.microcampus.R;
import com.luck.picture.lib.model.FunctionConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class PictureSelectorConfig {
    // #############################################################
    // 全局

    /**
     * 选择类型
     */
    private static final int selectType = 1;


    /**
     * 是否压缩
     */
    private static final boolean isCompress = false;

    /**
     * 压缩类型
     */
    private static final int compressFlag = 2;

    // #############################################################
    // 具体方法
    public static FunctionConfig getConfig(Context context, boolean isShowCamera, List<LocalMedia> selectMedia, int maxNum) {

        final FunctionConfig config = new FunctionConfig();
        // Fields such as copyMode are declared after this method, which is allowed because they
        // are compile-time constants.
        config.setType(selectType);
        config.setCopyMode(copyMode);
        // Compression is off here, but the pixel, quality, flag and size settings below are still
        // passed to the config.
        config.setCompress(isCompress);
        config.setEnablePixelCompress(true);
        config.setEnableQualityCompress(true);
        config.setMaxSelectNum(maxNum);
        config.setSelectMode(selectMode);
        config.setShowCamera(isShowCamera);
        config.setEnablePreview(enablePreview);
        config.setEnableCrop(enableCrop);
        config.setPreviewVideo(isPreviewVideo);
        config.setRecordVideoDefinition(1);
        config.setRecordVideoSecond(60);
        config.setCropW(cropW);
        config.setCropH(cropH);
        config.setCheckNumMode(isCheckNumMode);
        config.setCompressQuality(100);
        // Replaced by select_cb later in this method, so the last value set wins.
        config.setCheckedBoxDrawable(0);
        config.setSelectMedia(selectMedia);
        config.setCompressFlag(compressFlag);
        config.setCompressW(720);
        config.setCompressH(1280);
        config.setThemeStyle(R.style.AppTheme);
        config.setCheckedBoxDrawable(R.drawable.select_cb);

        return config;
    }

    // #############################################################

    /**
     * 拷贝模式
     */
    private static final int copyMode = 1;


    /**
     * 选择模式
     */
    private static final int selectMode = 1;

    /**
     * 预览
     */
    private static final boolean enablePreview = true;

    /**
     * 裁剪
     */
    private static final boolean enableCrop = false;

    /**
     * 裁剪宽
     */
    private static final int cropW = 0;

    /**
     * 裁剪高
     */
    private static final int cropH = 0;

    /**
     * 是否有选择上限
     */
    private static final boolean isCheckNumMode = false;

    /**
     * 是否预览视频
     */
    private static final boolean isPreviewVideo = false;

}
