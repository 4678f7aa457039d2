// Stand-in for com.luck.picture 1.x (not served by any registry): the picker settings the app builds.
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings for {@link PictureConfig#openPhoto}. This stand-in picks through the system picker,
 * so it acts on type, maxSelectNum, selectMedia and the compress settings; camera, crop, video,
 * preview, check box and theme settings are kept but have no picker screen to act on.
 */
public class FunctionConfig {

    /** {@link #setType(int)}: pictures. */
    static final int TYPE_IMAGE = 1;
    /** {@link #setType(int)}: videos. */
    static final int TYPE_VIDEO = 2;

    private int type = TYPE_IMAGE;
    private int copyMode;
    private boolean compress;
    private boolean enablePixelCompress = true;
    private boolean enableQualityCompress = true;
    private int maxSelectNum = 9;
    private int selectMode;
    private boolean showCamera;
    private boolean enablePreview;
    private boolean enableCrop;
    private boolean previewVideo;
    private int recordVideoDefinition;
    private int recordVideoSecond;
    private int cropW;
    private int cropH;
    private boolean checkNumMode;
    private int compressQuality = 100;
    private int checkedBoxDrawable;
    private List<LocalMedia> selectMedia = new ArrayList<>();
    private int compressFlag;
    private int compressW;
    private int compressH;
    private int themeStyle;

    public void setType(int type) {
        this.type = type;
    }

    public void setCopyMode(int copyMode) {
        this.copyMode = copyMode;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public void setEnablePixelCompress(boolean enablePixelCompress) {
        this.enablePixelCompress = enablePixelCompress;
    }

    public void setEnableQualityCompress(boolean enableQualityCompress) {
        this.enableQualityCompress = enableQualityCompress;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setEnablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
    }

    public void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    public void setPreviewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
    }

    public void setRecordVideoDefinition(int recordVideoDefinition) {
        this.recordVideoDefinition = recordVideoDefinition;
    }

    public void setRecordVideoSecond(int recordVideoSecond) {
        this.recordVideoSecond = recordVideoSecond;
    }

    public void setCropW(int cropW) {
        this.cropW = cropW;
    }

    public void setCropH(int cropH) {
        this.cropH = cropH;
    }

    public void setCheckNumMode(boolean checkNumMode) {
        this.checkNumMode = checkNumMode;
    }

    public void setCompressQuality(int compressQuality) {
        this.compressQuality = compressQuality;
    }

    public void setCheckedBoxDrawable(int checkedBoxDrawable) {
        this.checkedBoxDrawable = checkedBoxDrawable;
    }

    /**
     * The pictures already chosen; the picker's answer keeps them (see PictureConfig.openPhoto).
     * The list is read when the answer comes, not copied.
     */
    public void setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia;
    }

    public void setCompressFlag(int compressFlag) {
        this.compressFlag = compressFlag;
    }

    public void setCompressW(int compressW) {
        this.compressW = compressW;
    }

    public void setCompressH(int compressH) {
        this.compressH = compressH;
    }

    public void setThemeStyle(int themeStyle) {
        this.themeStyle = themeStyle;
    }

    int getType() {
        return type;
    }

    boolean isCompress() {
        return compress;
    }

    boolean isEnablePixelCompress() {
        return enablePixelCompress;
    }

    boolean isEnableQualityCompress() {
        return enableQualityCompress;
    }

    int getMaxSelectNum() {
        return maxSelectNum;
    }

    int getCompressQuality() {
        return compressQuality;
    }

    List<LocalMedia> getSelectMedia() {
        return selectMedia;
    }

    int getCompressW() {
        return compressW;
    }

    int getCompressH() {
        return compressH;
    }
}
