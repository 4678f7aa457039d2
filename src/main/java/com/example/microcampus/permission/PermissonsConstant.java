package com.example.microcampus.permission;

import android.Manifest;

/**
 * The runtime permissions each feature asks for (through PermissionsChecker and HelpActivity).
 */
public class PermissonsConstant {
    /** 百度地图定位 */
    public static final String[] BAIDU_MAP_PERMISSION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /** 扫码(相机) */
    public static final String[] QR_CODE_CAMERA = {Manifest.permission.CAMERA};
    /** 从相册识别二维码 */
    public static final String[] QR_CODE_PICTURE = {Manifest.permission.READ_EXTERNAL_STORAGE};
    /** 登录时读取设备状态 */
    public static final String[] READ_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};
    /** iBeacon 扫描(蓝牙扫描需要定位权限) */
    public static final String[] IBEACON_PERMISSION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /** 选择图片(拍照或相册) */
    public static final String[] SELECT_PICTURE_PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
}
