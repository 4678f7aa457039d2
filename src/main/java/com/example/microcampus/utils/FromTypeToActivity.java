/*
 * Routes a tapped news item to its screen from the given Activity. A null entity does nothing.
 * show_type "0" opens the detail page for a result. Otherwise the code tries vote, then
 * question-and-answer, then web link, and the first that applies wins.
 */
package com.example.microcampus.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.ui.activity.activities.ActivitiesVote1Activity;
import com.example.microcampus.ui.activity.activities.AnswerActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.style.StyleDetailActivity;

public class FromTypeToActivity {

    public static void goToActivity(NewsEntity entity, Activity activity, int pos) {
        Intent intent = new Intent();
        if (entity != null) {
            // show_type=0 跳转详情页面，否则按投票、问答、外链地址H5页面依次判断
            if ("0".equals(entity.getShow_type())) {
                // StyleDetailActivity receives from_in "model", the item id as mien_id and the
                // list position as pos. Request code 101 lets the calling Activity recognise the
                // returned result.
                Bundle bundle = new Bundle();
                bundle.putString("from_in", "model");
                bundle.putString("mien_id", entity.getId());
                bundle.putInt("pos", pos);
                intent.setClass(activity, StyleDetailActivity.class);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 101);

            } else {
                // A vote screen opens only when is_vote is 1 and both is_attend and is_raffle are
                // 0. A vote item with either flag set falls through to the answer and link checks.
                if (1 == entity.getIs_vote() && entity.getIs_attend() == 0 && entity.getIs_raffle() == 0) {// 活动投票
                    Bundle bundle = new Bundle();
                    bundle.putString("id", entity.getId());
                    intent.setClass(activity, ActivitiesVote1Activity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else if (1 == entity.getIs_answer()) {// 问答
                    Bundle bundle = new Bundle();
                    bundle.putString("id", entity.getId());
                    intent.setClass(activity, AnswerActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    // link_url takes priority over ad_link. If both are empty, nothing opens and
                    // no message is shown.
                    if (!TextUtils.isEmpty(entity.getLink_url())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", entity.getLink_url());
                        intent.setClass(activity, WebViewActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else if (!TextUtils.isEmpty(entity.getAd_link())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", entity.getAd_link());
                        intent.setClass(activity, WebViewActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
            }
        }
    }

}
