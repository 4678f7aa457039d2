/*
 * Opens the screen an advertisement or home-list item points to, chosen by its ad_type string.
 * goToActivity reads banner Advertisement objects and goToHomeActivity reads HomeListEntity
 * objects, and both map every type to the same screens with the same extras and keys. Null items,
 * unknown types and null ad_type start nothing, because each comparison calls equals on the
 * literal.
 */
package com.example.microcampus.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.microcampus.entity.HomeListEntity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicActivity;
import com.example.microcampus.ui.activity.newmusic.NewMusicHomeActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassDetailActivity;
import com.example.microcampus.ui.activity.sign.SignListOneActivity;
import com.example.microcampus.ui.activity.style.StyleDetailActivity;
import com.youth.banner.Advertisement;

/**
 * 文件描述：跳转不同的配置页面工具类
 */
public class FromAdToActivity {

    /**
     * 跳转到相应的页面
     *
     * @param ads
     */
    public static void goToActivity(Advertisement ads,
                                    Activity activity) {
        Intent intent = new Intent();
        // A null item returns before any screen is started.
        if (ads == null) {
            return;
        }
        // Types 1, 2, 6, 7 and 8 all open ad_link in WebViewActivity.
        if ("1".equals(ads.getAd_type())
                || "2".equals(ads.getAd_type())
                || "6".equals(ads.getAd_type())
                || "7".equals(ads.getAd_type())
                || "8".equals(ads.getAd_type()))//H5页面
        {
            // An empty or null link starts nothing; otherwise the link goes under "url" with no
            // title.
            if (!TextUtils.isEmpty(ads.getAd_link())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", ads.getAd_link());
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if ("5".equals(ads.getAd_type()))//关联某个风采ID
        {
            // Type 5 passes ad_value as mien_id and marks the source as "home"; an empty ad_value
            // starts nothing.
            if (!TextUtils.isEmpty(ads.getAd_value())) {
                Bundle bundle = new Bundle();
                bundle.putString("mien_id", ads.getAd_value());
                bundle.putString("from_in", "home");
                intent.setClass(activity, StyleDetailActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if ("4".equals(ads.getAd_type()))//关联某个通知ID
        {
            // Type 4 opens the notice detail with ad_value as NOTICEID, the item name as LABELNAME
            // and the is_publisher int as ISPUBLISHER.
            if (!TextUtils.isEmpty(ads.getAd_value())) {
                Bundle bundle = new Bundle();
                bundle.putString("NOTICEID", ads.getAd_value());
                bundle.putString("LABELNAME", ads.getName());
                bundle.putInt("ISPUBLISHER", ads.getIs_publisher());
                intent.setClass(activity, SchoolPassDetailActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if ("3".equals(ads.getAd_type()))//打开链接，应用内或外部浏览器
        {
            if (!TextUtils.isEmpty(ads.getAd_link())) {
                // Only the exact, case-sensitive open_type "app" keeps the link in
                // WebViewActivity, together with the title. Any other or empty value hands the
                // parsed URI to whichever app handles ACTION_VIEW, and startActivity throws
                // ActivityNotFoundException when none does.
                if (!TextUtils.isEmpty(ads.getOpen_type()) && ads.getOpen_type().equals("app")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", ads.getAd_link());
                    bundle.putString("title", ads.getTitle());
                    intent.setClass(activity, WebViewActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    Uri uri = Uri.parse(ads.getAd_link());
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent2);
                }
            }
        } else if ("9".equals(ads.getAd_type())) { //报名活动的列表
            // Types 9, 10 and 71 open fixed screens with no extras, so ad_link and ad_value are
            // ignored.
            intent.setClass(activity, SignListOneActivity.class);
            activity.startActivity(intent);
        } else if ("10".equals(ads.getAd_type())) { //微话题
            intent.setClass(activity, MicroTopicActivity.class);
            activity.startActivity(intent);
        } else if ("71".equals(ads.getAd_type())) //音乐首页
        {
            intent.setClass(activity, NewMusicHomeActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到相应的页面
     *
     * @param ads
     */
    public static void goToHomeActivity(HomeListEntity ads,
                                        Activity activity) {
        // Mirrors goToActivity branch for branch, reading the same getters from a HomeListEntity.
        Intent intent = new Intent();
        if (ads == null) {
            return;
        }
        // Types 1, 2, 6, 7 and 8 load ad_link in WebViewActivity under "url", without a title.
        if ("1".equals(ads.getAd_type())
                || "2".equals(ads.getAd_type())
                || "6".equals(ads.getAd_type())
                || "7".equals(ads.getAd_type())
                || "8".equals(ads.getAd_type()))//H5页面
        {
            if (!TextUtils.isEmpty(ads.getAd_link())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", ads.getAd_link());
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if ("5".equals(ads.getAd_type()))//关联某个风采ID
        {
            if (!TextUtils.isEmpty(ads.getAd_value())) {
                Bundle bundle = new Bundle();
                bundle.putString("mien_id", ads.getAd_value());
                bundle.putString("from_in", "home");
                intent.setClass(activity, StyleDetailActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if ("4".equals(ads.getAd_type()))//关联某个通知ID
        {
            // An empty ad_value starts nothing; otherwise the notice id, name and publisher flag
            // are passed as in goToActivity.
            if (!TextUtils.isEmpty(ads.getAd_value())) {
                Bundle bundle = new Bundle();
                bundle.putString("NOTICEID", ads.getAd_value());
                bundle.putString("LABELNAME", ads.getName());
                bundle.putInt("ISPUBLISHER", ads.getIs_publisher());
                intent.setClass(activity, SchoolPassDetailActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if ("3".equals(ads.getAd_type()))//打开链接，应用内或外部浏览器
        {
            if (!TextUtils.isEmpty(ads.getAd_link())) {
                // Same rule as goToActivity: an exact "app" stays in-app with the title, and
                // anything else goes to an external ACTION_VIEW handler.
                if (!TextUtils.isEmpty(ads.getOpen_type()) && ads.getOpen_type().equals("app")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", ads.getAd_link());
                    bundle.putString("title", ads.getTitle());
                    intent.setClass(activity, WebViewActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    Uri uri = Uri.parse(ads.getAd_link());
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent2);
                }
            }
        } else if ("9".equals(ads.getAd_type())) { //报名活动的列表
            // Fixed-screen types pass no extras.
            intent.setClass(activity, SignListOneActivity.class);
            activity.startActivity(intent);
        } else if ("10".equals(ads.getAd_type())) { //微话题
            intent.setClass(activity, MicroTopicActivity.class);
            activity.startActivity(intent);
        } else if ("71".equals(ads.getAd_type())) //音乐首页
        {
            intent.setClass(activity, NewMusicHomeActivity.class);
            activity.startActivity(intent);
        }
    }


}
