/*
 * Shared base for activity detail pages. loadData sends the subclass's infoParams request, parses
 * the reply into entity, reads enroll_num from the same reply, and then calls the subclass's
 * showDetails followed by showButtons. Subclasses must register their buttons with
 * setStudentButtons or setTeacherButtons before the reply arrives, because showButtons and onClick
 * compare against those stored views and the teacher flag picks which set is shown. All buttons
 * route through one onClick that builds a Bundle carrying the activity id. enroll reloads the page
 * after success, and audit finishes with RESULT_CODE_AUDITED.
 */
package com.example.microcampus.ui.activity.twoclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.R;
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.ExamineWindow;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.student.ClassSignActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassAnswerActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassEnrollNumActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivityAddActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivitySignActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherEnrollNumActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyApplyActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

/**
 * 两翼活动详情页的共用部分（学生端 ClassDetailsActivity、TjtdxyVideoActivity，老师端
 * TeacherActivityDetailsActivity、TjtdxyTeacherVideoActivity）："id" 为活动 id，老师端从审核列表打开时带
 * "is_approve" 为 1。取详情与报名人数后由子类 showDetails 填充页面。
 * 学生端可报名、签到、答题、补报（本活动的申报表）、看报名名单；老师端可编辑、看签到与报名人，待审核时可通过或驳回，
 * 审核后以结果码 310 返回，列表据此刷新。
 */
public abstract class TwoClassDetailsBaseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set as the result only after a successful approve or reject.
     */
    public static final int RESULT_CODE_AUDITED = 310;

    /**
     * Activity id from the "id" extra; it is sent in every request and put into every Bundle
     * passed on from onClick.
     */
    protected String id = "";
    protected TwoClassDetailsEntity entity;
    /**
     * Text of enroll_num from the last details reply, or "0" when it is absent; passed on as
     * "dataNum" to the enrolment list.
     */
    protected String enrollNum = "0";
    /**
     * 从审核列表（TjcjdxActivityActivity）打开时为 true，审核类型为 "2"，否则为 "1"
     */
    private boolean isApprove;
    /**
     * Created only in setTeacherButtons, and used only from the reject button, which is registered
     * only on teacher pages.
     */
    private ExamineWindow examineWindow;
    /**
     * 老师端页面（setTeacherButtons）为 true
     */
    private boolean teacher;

    private View backView;
    // 学生端按钮
    private View enrollView;
    private View enrollSuccessView;
    private View signView;
    private View answerView;
    private View declareView;
    private View peopleView;
    // 老师端按钮（没有编辑按钮的页面 editView 为 null）
    private View editView;
    private View adoptView;
    private View noAdoptView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both extras have defaults: a missing id becomes an empty string, and a missing
        // is_approve counts as 0, so isApprove is false.
        id = extras.getString("id", "");
        isApprove = extras.getInt("is_approve", 0) == 1;
    }

    /**
     * 详情请求：学生端 GetInfo，老师端 TeaGetInfo
     */
    protected abstract FunctionParams infoParams();

    /**
     * 详情到后填充页面，entity 与 enrollNum 已取好
     */
    protected abstract void showDetails();

    /**
     * 学生端：点返回、报名、签到、答题、补报、报名人数；报名后显示报名成功与签到、答题、补报
     */
    protected void setStudentButtons(View backView, View enrollView, View enrollSuccessView, View signView, View answerView, View declareView, View peopleView) {
        // enrollSuccessView is stored only for showButtons and gets no click listener.
        this.backView = backView;
        this.enrollView = enrollView;
        this.enrollSuccessView = enrollSuccessView;
        this.signView = signView;
        this.answerView = answerView;
        this.declareView = declareView;
        this.peopleView = peopleView;
        setClickListeners(backView, enrollView, signView, answerView, declareView, peopleView);
    }

    /**
     * 老师端：点返回、编辑（可为 null）、签到、报名人数、通过、驳回；驳回前在窗口里填理由
     */
    protected void setTeacherButtons(View backView, View editView, View signView, View peopleView, View adoptView, View noAdoptView) {
        this.teacher = true;
        this.backView = backView;
        this.editView = editView;
        this.signView = signView;
        this.peopleView = peopleView;
        this.adoptView = adoptView;
        this.noAdoptView = noAdoptView;
        setClickListeners(backView, editView, signView, peopleView, adoptView, noAdoptView);
        // Rejecting takes two steps: the button opens this window, and only its onExamine callback
        // sends TeaRefuse with the typed reason; position is not used.
        examineWindow = new ExamineWindow(this);
        examineWindow.setOnClickCommentListener(new ExamineWindow.OnClickCommentListener() {
            @Override
            public void onExamine(String reason, int position) {
                audit(TwoClassApiPresent.TeaRefuse(isApprove ? "2" : "1", id, "", reason));
            }
        });
    }

    /**
     * Skips null views, which lets pages without an edit button pass null.
     */
    private void setClickListeners(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, infoParams(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                entity = FastJsonTo.StringToObject(TwoClassDetailsBaseActivity.this, result, TwoClassDetailsEntity.class);
                // A reply that does not parse shows the empty state and leaves the buttons as they
                // were.
                if (entity == null) {
                    showEmpty();
                    return;
                }
                // 报名人数不在实体中，直接取自同一份数据
                JSONObject info = FastJsonTo.StringToObject(TwoClassDetailsBaseActivity.this, result, JSONObject.class);
                // Falls back to "0" when the reply parses to null or has no enroll_num.
                enrollNum = info == null || info.getString("enroll_num") == null ? "0" : info.getString("enroll_num");
                // showDetails runs before showButtons, and both run only once entity is non-null,
                // since showButtons reads is_audit or is_enroll from it.
                showDetails();
                showButtons();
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

    /**
     * Teacher example: a page opened normally with is_audit 1 gives pending false, so approve and
     * reject are hidden while edit and sign are shown; is_audit 0 gives the reverse. Student
     * example: is_enroll 1 hides enroll and shows the success mark, sign, answer and declare.
     * peopleView's visibility is never changed here.
     */
    private void showButtons() {
        if (teacher) {
            // 从审核列表打开或 is_audit 为 0（待审核）时显示通过、驳回
            boolean pending = isApprove || entity.getIs_audit() == 0;
            adoptView.setVisibility(pending ? View.VISIBLE : View.GONE);
            noAdoptView.setVisibility(pending ? View.VISIBLE : View.GONE);
            if (editView != null) {
                editView.setVisibility(pending ? View.GONE : View.VISIBLE);
            }
            signView.setVisibility(pending ? View.GONE : View.VISIBLE);
        } else {
            boolean enrolled = entity.getIs_enroll() == 1;
            enrollView.setVisibility(enrolled ? View.GONE : View.VISIBLE);
            enrollSuccessView.setVisibility(enrolled ? View.VISIBLE : View.GONE);
            signView.setVisibility(enrolled ? View.VISIBLE : View.GONE);
            answerView.setVisibility(enrolled ? View.VISIBLE : View.GONE);
            declareView.setVisibility(enrolled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns an empty string if either end is empty; otherwise both ends are formatted by
     * BaseTools.GetSStoYMDTH and joined with " - ".
     */
    protected static String timeRange(String start, String end) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return "";
        }
        return BaseTools.GetSStoYMDTH(start) + " - " + BaseTools.GetSStoYMDTH(end);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // Back is handled before the entity check, so it works while details are still loading;
        // every other button does nothing until entity has loaded.
        if (v == backView) {
            finish();
        } else if (entity == null) {
            return;
        } else if (v == enrollView) {
            enroll();
        } else if (v == editView) {
            readyGo(TeacherActivityAddActivity.class, bundle);
        } else if (v == signView && teacher) {
            // The teacher branch is checked before the plain signView branch because both roles
            // register a signView; students instead get ClassSignActivity with the entity's
            // sign_type under "info".
            readyGo(TeacherActivitySignActivity.class, bundle);
        } else if (v == signView) {
            bundle.putInt("info", entity.getSign_type());
            readyGo(ClassSignActivity.class, bundle);
        } else if (v == answerView) {
            bundle.putString("title", entity.getTitle());
            readyGo(TwoClassAnswerActivity.class, bundle);
        } else if (v == declareView) {
            readyGo(TjtdxyApplyActivity.class, bundle);
        } else if (v == peopleView) {
            // Both roles get the same dataNum extra; only the target screen differs.
            bundle.putString("dataNum", enrollNum);
            readyGo(teacher ? TeacherEnrollNumActivity.class : TwoClassEnrollNumActivity.class, bundle);
        } else if (v == adoptView) {
            // Approve sends type "2" when opened from the approval list and "1" otherwise, the
            // same as the reject request.
            audit(TwoClassApiPresent.TeaApproval(isApprove ? "2" : "1", id, ""));
        } else if (v == noAdoptView) {
            examineWindow.showAsDropUp(0);
        }
    }

    //报名
    private void enroll() {
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.Enroll(id, ""), new SuccessListenter() {
            @Override
            public void success(String result) {
                // Only a reply that StringToTrue accepts shows the toast and reloads; the reload
                // refreshes entity and so switches the buttons to the enrolled set.
                if (FastJsonTo.StringToTrue(TwoClassDetailsBaseActivity.this, result)) {
                    ToastUtil.showShort(TwoClassDetailsBaseActivity.this, getString(R.string.two_class_enroll_success));
                    loadData();
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(TwoClassDetailsBaseActivity.this, msg);
            }
        });
    }

    //审核：通过或驳回
    private void audit(FunctionParams params) {
        TwoClassHttpPost.getDataDialog(this, params, new SuccessListenter() {
            @Override
            public void success(String result) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(TwoClassDetailsBaseActivity.this, result, ToastEntity.class);
                // Success needs a parsed reply whose ret is "1"; the page then sets
                // RESULT_CODE_AUDITED and closes so the list can refresh. Any other reply keeps
                // the page open and shows a failure toast.
                if (toastEntity != null && "1".equals(toastEntity.getRet())) {
                    ToastUtil.showShort(TwoClassDetailsBaseActivity.this, "提交成功!");
                    setResult(RESULT_CODE_AUDITED);
                    finish();
                } else {
                    ToastUtil.showShort(TwoClassDetailsBaseActivity.this, "提交失败!");
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(TwoClassDetailsBaseActivity.this, msg);
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
