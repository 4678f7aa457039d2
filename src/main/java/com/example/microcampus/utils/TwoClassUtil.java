/*
 * Maps the global Constants.SCHOOL_ID string, and in a few methods Constants.IDENTITY, to
 * per-school look and behaviour. Most methods return an Android resource ID (color, drawable or
 * mipmap) for the caller to resolve; gradientColor returns a packed ARGB value instead; the void
 * methods style a TextView, set its visibility or start an activity. Nothing is cached here, so
 * every call rereads both constants and follows whatever they hold at that moment. Each method
 * tests "43000", "31000" and "6000" in a fixed if/else chain, and most end in an else that repeats
 * the "43000" result. The void methods have no else, so an unlisted ID leaves the view untouched
 * or starts nothing.
 */
package com.example.microcampus.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherStudentMarkActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyReportActivity;

/**
 * 第二课堂的一些常用工具
 */

public class TwoClassUtil {
    /**
     * 获取第二课堂文字的颜色
     */
    public static int wordColor() {
        // SCHOOL_ID must not be null: equals is called on it, so a null ID throws
        // NullPointerException here and at the first check of every method in this class. The
        // value returned is an R.color ID, not a color, so callers still resolve it, for example
        // through getResources().getColor.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.color.two_class_title;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            // Only under "31000" does IDENTITY change the result: IDENTITY 0 gets tjtdxy_title,
            // and any other value falls through to the same two_class_title that "43000" and the
            // final else return. The same nested check appears in gradientColor,
            // dialogColorStroke, dialogColorSolid and bgVideoPicture.
            if (Constants.IDENTITY == 0) {
                return R.color.tjtdxy_title;
            }
            return R.color.two_class_title;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.color.tjcjdx_title;
        } else {
            // Any ID not matched above takes the "43000" color.
            return R.color.two_class_title;
        }
    }

    /**
     * view中很多地方需要圆角渐变色
     * @param alpha
     * @return
     */
    public static int gradientColor(int alpha) {
        // Unlike the other getters, this returns a finished ARGB int from Color.argb rather than a
        // resource ID, with alpha expected in 0 to 255 and placed in the top byte. For "43000",
        // alpha 255 gives 0xFFE92D27 and alpha 128 gives 0x80E92D27; only alpha comes from the
        // caller, and the RGB part is fixed by the branch.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return Color.argb(alpha, 233, 45, 39);
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            if (Constants.IDENTITY == 0) {
                // With IDENTITY 0 under "31000" the RGB is 45, 141, 238, so alpha 255 packs to
                // 0xFF2D8DEE.
                return Color.argb(alpha, 45, 141, 238);
            }
            return Color.argb(alpha, 233,45,39);
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            // RGB 3, 51, 135 with alpha 255 packs to 0xFF033387.
            return Color.argb(alpha, 3,51,135);
        } else {
            // Every branch except the two above yields the same RGB 233, 45, 39, so only IDENTITY
            // 0 under "31000" and the "6000" ID change the hue.
            return Color.argb(alpha, 233,45,39);
        }
    }

    /**
     * 获取首页快速签到的背景色
     * @return
     */
    public static int bgColorSign() {
        // Returns a drawable ID; "31000" and "6000" share border_corner_pink_solid, and the else
        // matches "43000".
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.drawable.btn_select_corner_orange;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.drawable.border_corner_pink_solid;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.drawable.border_corner_pink_solid;
        } else {
            return R.drawable.btn_select_corner_orange;
        }
    }


    /**
     * 获取第二课堂首页报名的颜色
     */
    public static int bgColorEnroll() {
        // Each listed ID gets its own drawable here; the else repeats the "43000" one.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.drawable.btn_select_corner_red;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.drawable.bg_blue_corner;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.drawable.tjcjdx_btn_purple_corner;
        } else {
            return R.drawable.btn_select_corner_red;
        }
    }

    /**
     * dialogColorSolid below has the same branch layout, including the IDENTITY 0 split under
     * "31000"; a change to the IDs or that rule here needs the same change there to keep the two
     * methods in step.
     */
    public static int dialogColorStroke() {
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.drawable.border_corner_red_ellipse;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            if (Constants.IDENTITY == 0) {
                return R.drawable.tjtdxy_btn_blue_stroke;
            }
            return R.drawable.border_corner_red_ellipse;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.drawable.tjcjdx_btn_purple_stroke;
        } else {
            return R.drawable.border_corner_red_ellipse;
        }
    }

    /**
     * Same conditions as dialogColorStroke; only the returned drawables differ.
     */
    public static int dialogColorSolid() {
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.drawable.border_corner_red_ellipse_solid;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            if (Constants.IDENTITY == 0) {
                return R.drawable.tjtdxy_btn_blue_solid;
            }
            return R.drawable.border_corner_red_ellipse_solid;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.drawable.tjcjdx_btn_purple_solid;
        } else {
            return R.drawable.border_corner_red_ellipse_solid;
        }
    }


    /**
     * 获取快速签到的背景图
     * @return
     */
    public static int bgPicSign() {
        // Returns an R.mipmap ID; here "31000" is not split by IDENTITY, unlike bgVideoPicture.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_two_sign_bg;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.mipmap.ic_tjtdxy_sign_bg;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_sign_bg;
        } else {
            return R.mipmap.ic_two_sign_bg;
        }
    }



    /**
     * 获取进度条的颜色
     * @return
     */
    public static int ZView() {
        // Returns an R.color ID, not a view; "31000" always gets tjtdxy_title here whatever
        // IDENTITY holds, unlike wordColor.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.color.two_class_title;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.color.tjtdxy_title;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.color.tjcjdx_title;
        } else {
            return R.color.two_class_title;
        }
    }


    /**
     * 设置列表标签页的样式
     * @param context
     * @param textView
     */
    public static void setLabelStyle(Context context, TextView textView) {
        // Math.random() lies in [0, 1), so random is an int from 0 to 9; for example 0.73 × 10 =
        // 7.3 truncates to 7. Each call draws again, so calling twice on the same view can give
        // different styles.
        int random = (int) (Math.random() * 10);
        // Only the three listed IDs restyle the view; any other ID leaves its background and text
        // color as they were.
        if (Constants.SCHOOL_ID.equals("43000")) {
            // Five of the ten values (0, 2, 4, 6, 8) are even, so each style has a 1 in 2 chance;
            // a draw of 7 takes the orange branch.
            if (random% 2 == 0) {
                textView.setBackgroundResource(R.drawable.bg_blue_stroke);
                textView.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                textView.setBackgroundResource(R.drawable.bg_orange_stroke);
                textView.setTextColor(context.getResources().getColor(R.color.two_class_orange));
            }
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            // random % 3 maps 0, 3, 6, 9 to case 0 and 1, 4, 7 to case 1, leaving 2, 5, 8 for
            // default, so blue comes up 4 times in 10 and pink and purple 3 times each.
            switch (random % 3) {
                case 0:
                    textView.setBackgroundResource(R.drawable.bg_blue_stroke);
                    textView.setTextColor(context.getResources().getColor(R.color.blue));
                    break;
                case 1:
                    textView.setBackgroundResource(R.drawable.bg_pink_stroke);
                    textView.setTextColor(context.getResources().getColor(R.color.tjtdxy_pink_light));
                    break;
                default:
                    textView.setBackgroundResource(R.drawable.bg_purple_stroke);
                    textView.setTextColor(context.getResources().getColor(R.color.tjtdxy_purple));
                    break;
            }
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            // Same even/odd split as the "43000" branch, with the same 1 in 2 odds.
            if (random % 2 == 0) {
                textView.setBackgroundResource(R.drawable.bg_tjcjdx_purple_stroke);
                textView.setTextColor(context.getResources().getColor(R.color.tjcjdx_title));
            } else {
                textView.setBackgroundResource(R.drawable.border_corner_red);
                textView.setTextColor(context.getResources().getColor(R.color.red));
            }
        }
    }

    /**
     * 获取标签页背景
     * @param context
     * @param textView
     */
    public static void setDetailLabelStyle(Context context, TextView textView) {
        // Same 0 to 9 draw and odds as setLabelStyle, but with the ellipse drawables. The colors
        // sit in a different order: under "43000" even gives orange here and blue there, and under
        // "31000" case 1 is purple here and pink there.
        int random = (int) (Math.random() * 10);
        if (Constants.SCHOOL_ID.equals("43000")) {
            if (random% 2 == 0) {
                textView.setBackgroundResource(R.drawable.border_corner_orange_ellipse_tran);
                textView.setTextColor(context.getResources().getColor(R.color.two_class_orange));
            } else {
                textView.setBackgroundResource(R.drawable.border_corner_blue_ellipse_tran);
                textView.setTextColor(context.getResources().getColor(R.color.blue));
            }
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            switch (random % 3) {
                case 0:
                    textView.setBackgroundResource(R.drawable.border_corner_blue_ellipse_tran);
                    textView.setTextColor(context.getResources().getColor(R.color.blue));
                    break;
                case 1:
                    textView.setBackgroundResource(R.drawable.border_corner_purple_ellipse_tran);
                    textView.setTextColor(context.getResources().getColor(R.color.tjtdxy_purple));
                    break;
                default:
                    textView.setBackgroundResource(R.drawable.border_corner_pink_ellipse_tran);
                    textView.setTextColor(context.getResources().getColor(R.color.tjtdxy_pink_light));
                    break;
            }
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            // As in setLabelStyle, an even draw gives the tjcjdx purple style and an odd one red.
            if (random % 2 == 0) {
                textView.setBackgroundResource(R.drawable.border_corner_tjcjdx_purple_ellipse_tran);
                textView.setTextColor(context.getResources().getColor(R.color.tjcjdx_title));
            } else {
                textView.setBackgroundResource(R.drawable.border_corner_red_ellipse);
                textView.setTextColor(context.getResources().getColor(R.color.red));
            }
        }
    }

    /**
     * 我的页面是否显示点赞相关信息
     * @param textView
     */
    public static void setPointIsShow(TextView textView) {
        // Only "31000" sets VISIBLE; "43000" and "6000" set GONE, which also frees the view's
        // layout space. Any other ID leaves the visibility as the layout or earlier code set it.
        if (Constants.SCHOOL_ID.equals("43000")) {
            textView.setVisibility(View.GONE);
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            textView.setVisibility(View.VISIBLE);
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 学生课程信息是否显示
     * @param textView
     */
    public static void setCourseInfoIsShow(TextView textView) {
        // Here "31000" and "6000" show the view and "43000" hides it; other IDs change nothing.
        if (Constants.SCHOOL_ID.equals("43000")) {
            textView.setVisibility(View.GONE);
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            textView.setVisibility(View.VISIBLE);
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     *  快速签到的边框颜色
     * @return
     */
    public static int frameColorSign() {
        // Returns a drawable ID; "31000" reuses bg_pink_stroke, the same drawable setLabelStyle
        // applies in one of its random cases.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.drawable.border_corner_orange;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.drawable.bg_pink_stroke;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.drawable.bg_tjcjdx_purple_stroke;
        } else {
            return R.drawable.border_corner_orange;
        }
    }

    /**
     *  快速签到的文字颜色
     * @return
     */
    public static int wordColorSign() {
        // Returns an R.color ID; "31000" uses tjtdxy_roseo, which titleWordSign also returns for
        // "31000" and "6000".
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.color.two_class_orange;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.color.tjtdxy_roseo;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.color.tjcjdx_title;
        } else {
            return R.color.two_class_orange;
        }
    }

    /**
     * 第二课堂的点赞的提示符号颜色
     * @return
     */
    public static int titlePicSign() {
        // Returns a mipmap ID; "6000" reuses the "31000" image rather than a tjcjdx one.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_two_sign_red;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.mipmap.ic_tjtdxy_sign_pink;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjtdxy_sign_pink;
        } else {
            return R.mipmap.ic_two_sign_red;
        }
    }

    /**
     * 第二课堂的点赞的提示文字颜色
     * @return
     */
    public static int titleWordSign() {
        // As in titlePicSign, "31000" and "6000" share one result.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.color.two_class_title;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.color.tjtdxy_roseo;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.color.tjtdxy_roseo;
        } else {
            return R.color.two_class_title;
        }
    }

    /**
     * 二维码签到的背景框
     * @return
     */
    public static int signBtnBg() {
        // No "6000" branch here, so that ID falls to the else and gets the "43000" background.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.bg_orange;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.mipmap.bg_blue;
        } else {
            return R.mipmap.bg_orange;
        }
    }

    /**
     * Builds an explicit Intent for the chosen activity, copies the bundle's extras onto it and
     * starts it from the given context. "31000" and "6000" open the same TjtdxyReportActivity, and
     * any other ID starts nothing and reports nothing. The context should be an Activity, because
     * no FLAG_ACTIVITY_NEW_TASK is added.
     */
    public static void jumpToStudentMark(Context context, Bundle bundle) {
        if (Constants.SCHOOL_ID.equals("43000")) {
            Intent intent = new Intent(context, TeacherStudentMarkActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            Intent intent = new Intent(context, TjtdxyReportActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            Intent intent = new Intent(context, TjtdxyReportActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 学生信息按钮颜色
     * @return
     */
    public static int bgColorType() {
        // Unlike most getters here, the else does not repeat the "43000" result: "43000" gets
        // border_corner_red_solid while any unlisted ID gets btn_select_corner_red.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.drawable.border_corner_red_solid;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return  R.drawable.bg_blue_corner;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.drawable.tjcjdx_btn_purple_corner;
        } else {
            return R.drawable.btn_select_corner_red;
        }
    }

    /**
     * 老师首页头部背景
     * @return
     */
    public static int bgTeacherHomeTop() {
        // In this method and the next four mipmap getters only "6000" differs; "43000", "31000"
        // and any other ID share the ic_teacher_* image.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_teacher_home_bg;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.mipmap.ic_teacher_home_bg;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_home_bg;
        } else {
            return R.mipmap.ic_teacher_home_bg;
        }
    }

    /**
     * 老师首页我的活动按钮背景
     * @return
     */
    public static int bgMyActivity() {
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_teacher_home_my_activity;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.mipmap.ic_teacher_home_my_activity;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_home_my_activity;
        } else {
            return R.mipmap.ic_teacher_home_my_activity;
        }
    }

    /**
     * 老师首页活动审核按钮背景
     * @return
     */
    public static int bgApprove() {
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_teacher_home_approve;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.mipmap.ic_teacher_home_approve;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_home_approve;
        } else {
            return R.mipmap.ic_teacher_home_approve;
        }
    }

    /**
     * 老师首页发布活动按钮背景
     * @return
     */
    public static int bgPublishActivity() {
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_teacher_home_publish_activity;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.mipmap.ic_teacher_home_publish_activity;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_home_publish_activity;
        } else {
            return R.mipmap.ic_teacher_home_publish_activity;
        }
    }

    /**
     * 老师首页关注学生按钮背景
     * @return
     */
    public static int bgViewStudent() {
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_teacher_view_student;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.mipmap.ic_teacher_view_student;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_view_student;
        } else {
            return R.mipmap.ic_teacher_view_student;
        }
    }
    
    /**
     * Returns a mipmap ID, one per listed ID, with the else repeating "43000".
     */
    public static int twoClassAppIcon() {
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.icon_evaluating;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.mipmap.icon_two_class_tjtdxy;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.icon_two_class_tjcjdx;
        } else {
            return R.mipmap.icon_evaluating;
        }
    }

    /**
     * Same branch layout as twoClassAppIcon, returning the icon_home_* set.
     */
    public static int twoClassHomeIcon() {
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.icon_home_evaluation;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.mipmap.icon_home_tjtdxy;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.icon_home_tjcjdx;
        } else {
            return R.mipmap.icon_home_evaluation;
        }
    }

    /**
     * 答题记录页没有数据时的图标
     * @return
     */
    public static int answerHistoryEmptyIcon() {
        // Each listed ID has its own empty-state mipmap; the else repeats "43000".
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_two_empty_mark;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.mipmap.ic_tjtdxy_empty_mark;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_empty_mark;
        } else {
            return R.mipmap.ic_two_empty_mark;
        }
    }

    /**
     * 活动审批的同意按钮颜色
     * @return
     */
    public static int bgColorAgree() {
        // Returns an R.color ID; "31000" shares two_class_orange with "43000", and only "6000"
        // differs.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.color.two_class_orange;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.color.two_class_orange;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.color.tjcjdx_title;
        } else {
            return R.color.two_class_orange;
        }
    }

    /**
     * 答题记录的签到文字颜色
     * @return
     */
    public static int answerHistoryTextColor() {
        // Each listed ID gets its own color; "31000" uses tjtdxy_title regardless of IDENTITY.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.color.red;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.color.tjtdxy_title;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.color.tjcjdx_title;
        } else {
            return R.color.red;
        }
    }

    /**
     * 答题页面选择题的颜色
     * @return
     */
    public static int answerOptionsRadioColor() {
        // answerOptionsCheckColor below has the same branches, returning the multiselect drawables
        // where this returns the radio ones.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.drawable.bg_red_radio_choose;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.drawable.bg_blue_radio_choose;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.drawable.bg_purple_radio_choose;
        } else {
            return R.drawable.bg_red_radio_choose;
        }
    }

    /**
     * 答题页面多选题的颜色
     * @return
     */
    public static int answerOptionsCheckColor() {
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.drawable.bg_red_multiselect_choose;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.drawable.bg_blue_multiselect_choose;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.drawable.bg_purple_multiselect_choose;
        } else {
            return R.drawable.bg_red_multiselect_choose;
        }
    }

    /**
     * 活动审批的activity背景
     * @return
     */
    public static int bgActivityApproval() {
        // No "43000" branch: that ID and any other unlisted one fall to the else and get the same
        // image as "31000".
        if (Constants.SCHOOL_ID.equals("31000")) {
            return R.mipmap.ic_tjtdxy_activity_approval;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_activity_approval;
        } else {
            return R.mipmap.ic_tjtdxy_activity_approval;
        }
    }

    /**
     * 报名信息页面的标题
     * @return
     */
    public static int EnrolTitleIcon() {
        // One mipmap per listed ID; the else repeats "43000".
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_two_enroll_info;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            return R.mipmap.ic_tjtdxy_enroll_info;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_enroll_info;
        } else {
            return R.mipmap.ic_two_enroll_info;
        }
    }

    /**
     * 发布视频页面的背景
     * @return
     */
    public static int bgVideoPicture() {
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_two_video_bg;
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            // IDENTITY splits "31000" as in wordColor: 0 gets ic_tjtdxy_video_bg, and any other
            // value the "43000" image.
            if (Constants.IDENTITY == 0) {
                return R.mipmap.ic_tjtdxy_video_bg;
            }
            return R.mipmap.ic_two_video_bg;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_video_bg;
        } else {
            return R.mipmap.ic_two_video_bg;
        }
    }

    /**
     * 选中
     * @return
     */
    public static int adoptIcon() {
        // Only "43000" and "6000" are tested, as also in notThroughIcon and auditIcon, so "31000"
        // lands in the else and shares the "43000" mipmap.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_two_adopt;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_adopt;
        } else {
            return R.mipmap.ic_two_adopt;
        }
    }

    /**
     * 落选
     * @return
     */
    public static int notThroughIcon() {
        // Same two-ID chain as adoptIcon.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_two_not_through;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_not_through;
        } else {
            return R.mipmap.ic_two_not_through;
        }
    }

    /**
     * 审核中
     * @return
     */
    public static int auditIcon() {
        // Same two-ID chain as adoptIcon; any ID other than "6000" gets ic_two_audit.
        if (Constants.SCHOOL_ID.equals("43000")) {
            return R.mipmap.ic_two_audit;
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            return R.mipmap.ic_tjcjdx_audit;
        } else {
            return R.mipmap.ic_two_audit;
        }
    }
}
