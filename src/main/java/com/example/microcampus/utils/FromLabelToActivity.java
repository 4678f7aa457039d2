/*
 * Turns a tapped home-screen tile (a StyleLabelEntity) or a points-mall label string into a
 * screen, and starts that screen from the given Activity or Context. goToActivity takes one of
 * three paths. Type 2 opens a label list. use_type 2 dispatches on the entity id to a built-in
 * feature screen. Anything else opens the entity's link in WebViewActivity. Ids 21 and 20 first
 * query the server through HttpPost and navigate only inside the success callback, so their screen
 * opens after this method returns, or not at all. The two private helpers build the web view
 * intent for ids that have no built-in screen. goToIntegralActivity maps label numbers to a
 * smaller set of screens.
 */
package com.example.microcampus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.droidlover.basic.base.BaseAppCompatActivity;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.api.LeaveSchoolApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.LeaveSchoolListEntity;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.activities.ActivitiesActivity;
import com.example.microcampus.ui.activity.activities.ActivitiesActivityNew;
import com.example.microcampus.ui.activity.callwall.CardWallActivity;
import com.example.microcampus.ui.activity.callwall.ReleaseCardWallActivity;
import com.example.microcampus.ui.activity.declare.DeclareActivity;
import com.example.microcampus.ui.activity.goods.MallHomeActivity;
import com.example.microcampus.ui.activity.guidetrain.TrainHomeActivity;
import com.example.microcampus.ui.activity.help.EmploymentHelpActivity;
import com.example.microcampus.ui.activity.help.HeroListActivity;
import com.example.microcampus.ui.activity.help.LearningHelpActivity;
import com.example.microcampus.ui.activity.help.StudyAbroadActivity;
import com.example.microcampus.ui.activity.leave.LeaveActivity;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolHomeActivity;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolListActivity;
import com.example.microcampus.ui.activity.leaveschool.LeaveSchoolPersonalInfoActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicPublishActivity;
import com.example.microcampus.ui.activity.other.SchoolApplicationActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.psychology.PsychologyHomeActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassActivity;
import com.example.microcampus.ui.activity.sign.PunchRecordActivity;
import com.example.microcampus.ui.activity.sign.SignListOneActivity;
import com.example.microcampus.ui.activity.style.StyleActivity;
import com.example.microcampus.ui.activity.style.StyleLabelActivity;
import com.example.microcampus.ui.activity.twoclass.student.HistoryMuseumActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassHomeActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherHomeActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxHomeActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyHomeActivity;
import com.example.microcampus.ui.activity.washgold.PanActivity;

/**
 * 首页魔方跳转类
 */
public class FromLabelToActivity {

    /**
     * @param styleLabelEntity 魔方信息实体
     */
    public static void goToActivity(final StyleLabelEntity styleLabelEntity, final Activity activity, String labelInfo) {
        // One Intent serves every branch. The two asynchronous branches capture it in their
        // callbacks, which Java permits only because it is never reassigned.
        Intent intent = new Intent();
        // Type 2 is checked first, so use_type is never read for such tiles. The tile's name and
        // id reach StyleLabelActivity as TITLE and TITLEID.
        if (styleLabelEntity.getType() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", styleLabelEntity.getName());
            bundle.putString("TITLEID", styleLabelEntity.getId());
            intent.setClass(activity, StyleLabelActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            // use_type 2 means the id names a built-in feature. Every other use_type falls through
            // to the plain link handling at the bottom.
            if (styleLabelEntity.getUse_type() == 2) {
                // The id is matched as an exact string. Any id without a case, such as "18",
                // reaches the default and opens link_url as a plain web page. A null id throws
                // NullPointerException, as any switch on a String does.
                switch (styleLabelEntity.getId()) {
                    // 校园通
                    case "1":
                        intent.setClass(activity, SchoolPassActivity.class);
                        activity.startActivity(intent);
                        break;
                    // 离校
                    case "21":
                        // The server decides leave-school access. The cast requires the caller to
                        // be a BaseAppCompatActivity, and navigation happens only in the success
                        // callback.
                        HttpPost.getDataDialog((BaseAppCompatActivity) activity, LeaveSchoolApiPresent.Check(), new SuccessListenter() {
                            @Override
                            public void success(String result) {
                                LeaveSchoolListEntity mLeaveSchoolListEntity = FastJsonTo.StringToObject(activity, result, LeaveSchoolListEntity.class);
                                // Access needs a parsed entity whose id is non-empty and parses to
                                // an integer above zero. A null entity, an empty id or an id of
                                // "0" all end in the no-permission toast. A non-numeric id makes
                                // parseInt throw inside the callback.
                                if (mLeaveSchoolListEntity != null && !TextUtils.isEmpty(mLeaveSchoolListEntity.getId()) && Integer.parseInt(mLeaveSchoolListEntity.getId()) > 0) {
                                    // Any identity other than 0, not only 1, goes to
                                    // LeaveSchoolListActivity in the else branch.
                                    if (Constants.IDENTITY == 0) {//0学生端 1老师端
                                        // logined 0 sends the student to
                                        // LeaveSchoolPersonalInfoActivity first, with flag true.
                                        // Any other value opens LeaveSchoolHomeActivity directly.
                                        if (mLeaveSchoolListEntity.getLogined() == 0) {
                                            intent.setClass(activity, LeaveSchoolPersonalInfoActivity.class);
                                            intent.putExtra("flag", true);
                                            activity.startActivity(intent);
                                        } else {
                                            intent.setClass(activity, LeaveSchoolHomeActivity.class);
                                            activity.startActivity(intent);
                                        }
                                    } else {
                                        intent.setClass(activity, LeaveSchoolListActivity.class);
                                        activity.startActivity(intent);
                                    }
                                } else {
                                    ToastUtil.showShort(activity, "您暂无权限");
                                }
                            }

                            @Override
                            public void fail(String error) {
                                // A failed request only shows the error text, and nothing is
                                // opened.
                                ToastUtil.showShort(activity, error);
                            }
                        });

                        break;
                    // 宣讲申请
                    case "2":
                        intent.setClass(activity, SchoolApplicationActivity.class);
                        // Only this case forwards labelInfo, the raw string the caller passed in,
                        // under the key entity.
                        intent.putExtra("entity", labelInfo);
                        activity.startActivity(intent);
                        break;
                    // 学生打卡签到（考勤）
                    case "7":
                        intent.setClass(activity, SignListOneActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "4":
                        intent.setClass(activity, StyleActivity.class);
                        activity.startActivity(intent);
                        break;
                    // 请假
                    case "6":
                        intent.setClass(activity, LeaveActivity.class);
                        activity.startActivity(intent);
                        break;
                    // 先进（英雄）榜
                    case "5":
                        intent.setClass(activity, HeroListActivity.class);
                        activity.startActivity(intent);
                        break;
                    // 活动投票
                    case "3":
                        intent.setClass(activity, ActivitiesActivityNew.class);
                        activity.startActivity(intent);
                        break;
                    // 生涯指导
                    case "20":
                        // An empty EDUCATION_HOST counts as not open. The return leaves the method
                        // at once, which here has the same effect as break because nothing follows
                        // the switch.
                        if (TextUtils.isEmpty(Constants.EDUCATION_HOST)) {
                            ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                            return;
                        }
                        // The server reply decides whether this feature opens. The same
                        // BaseAppCompatActivity cast applies as for id 21.
                        HttpPost.getDataDialog((BaseAppCompatActivity) activity, EducationApiPresent.Check(), new SuccessListenter() {
                            @Override
                            public void success(String result) {
                                String isOpen = FastJsonTo.StringToObject(activity, result, String.class);
                                // Only a non-empty reply other than "0" opens TrainHomeActivity.
                                // An empty reply or "0" does nothing and shows no message.
                                if (!TextUtils.isEmpty(isOpen)) {
                                    if (!isOpen.equals("0")) {
                                        intent.setClass(activity, TrainHomeActivity.class);
                                        activity.startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void fail(String error) {
                                ToastUtil.showShort(activity, error);
                            }
                        });
                        break;
                    // 心理健康
                    case "8":
                        intent.setClass(activity, PsychologyHomeActivity.class);
                        activity.startActivity(intent);
                        break;
                    // 就业指导
                    case "9":
                        intent.setClass(activity, EmploymentHelpActivity.class);
                        activity.startActivity(intent);
                        break;
                    // 呼叫墙
                    case "10":
                        intent.setClass(activity, CardWallActivity.class);
                        activity.startActivity(intent);
                        break;
                    // 留学指导
                    case "11":
                        intent.setClass(activity, StudyAbroadActivity.class);
                        activity.startActivity(intent);
                        break;
                    // 学习指导
                    case "16":
                        intent.setClass(activity, LearningHelpActivity.class);
                        activity.startActivity(intent);
                        break;
                    // 微话题
                    case "12":
                        intent.setClass(activity, MicroTopicActivity.class);
                        activity.startActivity(intent);
                        break;
                    // 淘金币
                    case "13":
                        intent.setClass(activity, PanActivity.class);
                        activity.startActivity(intent);
                        break;
                    // 不做跳转
                    case "14":
                        // Id 14 is a tile that deliberately opens nothing.
                        break;
                    // 校园商城
                    case "15":
                        intent.setClass(activity, MallHomeActivity.class);
                        activity.startActivity(intent);
                        break;
                    // 独生子女申报
                    case "17":
                        intent.setClass(activity, DeclareActivity.class);
                        activity.startActivity(intent);
                        break;
                    // 微打卡
                    case "19":
                        intent.setClass(activity, PunchRecordActivity.class);
                        activity.startActivity(intent);
                        break;
                    // 通用模块
                    case "22":
                        // This case and id 23 both require TWO_CLASS_HOST. An empty host shows the
                        // not-open toast and stops.
                        if (TextUtils.isEmpty(Constants.TWO_CLASS_HOST)) {
                            ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                            return;
                        }
                        if (Constants.IDENTITY == 0) {
                            // Students get a home screen chosen by SCHOOL_ID. A school id matching
                            // none of the three literals opens nothing and shows no message.
                            // equals is called on SCHOOL_ID, so it must be non-null here.
                            if (Constants.SCHOOL_ID.equals("43000")) {
                                intent.setClass(activity, TwoClassHomeActivity.class);
                                activity.startActivity(intent);
                            } else if (Constants.SCHOOL_ID.equals("31000")) {
                                intent.setClass(activity, TjtdxyHomeActivity.class);
                                activity.startActivity(intent);
                            } else if (Constants.SCHOOL_ID.equals("6000")) {
                                intent.setClass(activity, TjcjdxHomeActivity.class);
                                activity.startActivity(intent);
                            }
                        } else if (Constants.IDENTITY == 1) {
                            // Teachers all get one home screen, and the tile name is passed under
                            // the key name.
                            intent.setClass(activity, TeacherHomeActivity.class);
                            intent.putExtra("name", styleLabelEntity.getName());
                            activity.startActivity(intent);
                        } else {
                            // Identities other than 0 and 1 see the not-open toast.
                            ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                        }
                        break;
                    // 小舟博物馆
                    case "23":
                        if (TextUtils.isEmpty(Constants.TWO_CLASS_HOST)) {
                            ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                            return;
                        }
                        intent.setClass(activity, HistoryMuseumActivity.class);
                        activity.startActivity(intent);
                        break;
                    // 测试心理学—新版
                    case "24":
                        // Id 24 opens the same PsychologyHomeActivity as id 8 but first requires
                        // PSYCHOLOGY_HOST. Id 8 has no host check.
                        if (TextUtils.isEmpty(Constants.PSYCHOLOGY_HOST)) {
                            ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                            return;
                        }
                        intent.setClass(activity, PsychologyHomeActivity.class);
                        activity.startActivity(intent);
                        break;
                    // Ids 25 to 28 share the web view path that appends user query parameters and
                    // sets isBeacon.
                    case "25":
                    case "26":
                    case "27":
                    case "28":
                        goToWebViewActivity(intent, activity, styleLabelEntity);
                        break;
                    default:
                        // Unknown ids still open a web view with link_url passed as is. No
                        // emptiness check is made here, unlike the non-built-in branch below.
                        goToDefaultWebViewActivity(intent, activity, styleLabelEntity);
                        break;
                }
            } else {
                // For tiles that are not built-in, an empty link_url shows the not-open toast
                // instead of starting WebViewActivity.
                if (!TextUtils.isEmpty(styleLabelEntity.getLink_url())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", styleLabelEntity.getLink_url());
                    intent.setClass(activity, WebViewActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    ToastUtil.showShort(activity, activity.getString(R.string.no_open));
                }
            }
        }
    }

    /**
     * Fills the Intent passed from goToActivity rather than creating its own, then starts
     * WebViewActivity with the extended URL.
     */
    private static void goToWebViewActivity(Intent intent, Activity activity, StyleLabelEntity styleLabelEntity) {
        Bundle bundle = new Bundle();
        // Three query parameters are appended to link_url after a "?". Example: link_url L with
        // USER_ID 5 and IDENTITY 0 gives L?useIbeacon=true&studentId=5&identity=0.
        bundle.putString("url", styleLabelEntity.getLink_url() + "?useIbeacon=true&studentId=" + Constants.USER_ID + "&identity=" + Constants.IDENTITY);
        // isBeacon is set only on this path. The other web view paths leave it unset.
        bundle.putBoolean("isBeacon", true);
        intent.setClass(activity, WebViewActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Used by the default case. It passes link_url unchanged as url, with no isBeacon flag.
     */
    private static void goToDefaultWebViewActivity(Intent intent, Activity activity, StyleLabelEntity styleLabelEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("url", styleLabelEntity.getLink_url());
        intent.setClass(activity, WebViewActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * 积分商城标签
     *
     * @param lable
     */
    public static void goToIntegralActivity(String lable, Context activity) {
        // Each known label opens a screen from the given Context. A label matching none of "1" to
        // "19" starts nothing. A null label throws NullPointerException at the first equals.
        Intent intent = new Intent();
        if (lable.equals("1")) {
            // 打卡
            intent.setClass(activity, SignListOneActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("2")) {
            // 考勤
            intent.setClass(activity, SignListOneActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("3")) {
            // 宿舍
            intent.setClass(activity, SignListOneActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("4")) {
            // 出国留学
            intent.setClass(activity, StudyAbroadActivity.class);
            // Labels 4 to 15 cycle through four targets. Labels 4, 8 and 12 open
            // StudyAbroadActivity; 5, 9 and 13 open EmploymentHelpActivity; 6, 10 and 14 open
            // LearningHelpActivity; 7, 11 and 15 open StyleActivity.
            activity.startActivity(intent);
        } else if (lable.equals("5")) {
            // 就业指导
            intent.setClass(activity, EmploymentHelpActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("6")) {
            // 学习指导
            intent.setClass(activity, LearningHelpActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("7")) {
            // 生涯指导
            intent.setClass(activity, StyleActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("8")) {
            // 出国留学
            intent.setClass(activity, StudyAbroadActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("9")) {
            // 就业指导
            intent.setClass(activity, EmploymentHelpActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("10")) {
            // 学习指导
            intent.setClass(activity, LearningHelpActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("11")) {
            // 生涯指导
            intent.setClass(activity, StyleActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("12")) {
            // 出国留学
            intent.setClass(activity, StudyAbroadActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("13")) {
            // 就业指导
            intent.setClass(activity, EmploymentHelpActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("14")) {
            // 学习指导
            intent.setClass(activity, LearningHelpActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("15")) {
            // 生涯指导
            intent.setClass(activity, StyleActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("16")) {
            // 呼叫墙
            intent.setClass(activity, ReleaseCardWallActivity.class);
            // Labels 16 and 17 open ReleaseCardWallActivity and MicroTopicPublishActivity. These
            // differ from the CardWallActivity and MicroTopicActivity that goToActivity opens for
            // ids 10 and 12.
            activity.startActivity(intent);
        } else if (lable.equals("17")) {
            // 微话题
            intent.setClass(activity, MicroTopicPublishActivity.class);
            activity.startActivity(intent);
        } else if (lable.equals("18")) {
            // 第一课堂
            intent.setClass(activity, ActivitiesActivity.class);
            // Labels 18 and 19 both open ActivitiesActivity, while goToActivity's id 3 opens
            // ActivitiesActivityNew.
            activity.startActivity(intent);
        } else if (lable.equals("19")) {
            // 青馆
            intent.setClass(activity, ActivitiesActivity.class);
            activity.startActivity(intent);
        }
    }

}
