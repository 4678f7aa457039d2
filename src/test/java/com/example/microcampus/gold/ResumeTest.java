/*
 * Walks through the resume screens through Robolectric against canned User replies: resume
 * details, adding a work history, changing the job intention, and adding a phone number checked by
 * a texted code. Child screens are started for a result. The test builds each one from the started
 * intent, fills its fields, waits for it to finish and hands its result back to the parent, which
 * then shows the new value. The backend's recorded calls confirm what each save sent.
 */
package com.example.microcampus.gold;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.guide.TileTestBase;
import com.example.microcampus.ui.activity.mywashgold.ModifyJobIntentionActivity;
import com.example.microcampus.ui.activity.mywashgold.ModifyResumeInformationActivity;
import com.example.microcampus.ui.activity.mywashgold.ModifyWorkActivity;
import com.example.microcampus.ui.activity.mywashgold.ResumeDetailsActivity;
import com.example.microcampus.ui.activity.mywashgold.ResumePhoneModifyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** My resume: its details, a work history added, the job intention changed. */
public class ResumeTest extends TileTestBase {

    @Test
    public void aWorkHistoryIsAddedAndTheJobIntentionChanged() throws Exception {
        // Select lists give the names for the ids in the resume reply, such as work_type "1" and
        // work_category "2".
        backend.replyData("User.GetResumeSelect", Map.of("resumework", List.of(Map.of("id", "1", "name", "兼职")),
                "parttime", List.of(Map.of("id", "2", "name", "教育")), "areatype", List.of()));
        // sex 1 is expected to show as 女 on the details screen, which 349 waits for.
        backend.replyData("User.GetResume", Map.ofEntries(Map.entry("name", "张三"), Map.entry("position", "助教"),
                Map.entry("salary", "3000"), Map.entry("sex", 1), Map.entry("work_type", "1"),
                Map.entry("work_type_msg", "兼职"), Map.entry("area_type", "9"), Map.entry("area_type_msg", "校内"),
                Map.entry("work_category", "2"), Map.entry("work_category_msg", "教育"), Map.entry("history", List.of())));
        backend.replyData("User.EditWorkHistory", "1");
        backend.replyData("User.EditResume", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapText(main, "我的");
        // The resume entry exists only once the 我的 tab has been built, so the test waits for it
        // before clicking.
        waitFor(() -> main.findViewById(R.id.ll_me_my_resume) != null);
        main.findViewById(R.id.ll_me_my_resume).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ResumeDetailsActivity resume = next(main, ResumeDetailsActivity.class);
        waitForText(resume, "张三");
        waitForText(resume, "女");

        resume.findViewById(R.id.tv_resume_add_work_experience).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent add = shadowOf(resume).getNextStartedActivityForResult().intent;
        ModifyWorkActivity work = Robolectric.buildActivity(ModifyWorkActivity.class, add).setup().get();
        tapText(work, "保存");
        // An empty work form is refused first for its missing company name.
        assertToast("请输入公司名称");
        ((EditText) work.findViewById(R.id.tv_work_experience_corporate_name)).setText("阳光书店");
        ((EditText) work.findViewById(R.id.tv_work_experience_position_name)).setText("店员");
        ((EditText) work.findViewById(R.id.tv_work_experience_position_salary)).setText("2000");
        ((EditText) work.findViewById(R.id.tv_work_experience_indroduce)).setText("整理图书");
        tapText(work, "保存");
        // A successful save finishes the screen, which is the signal that the edit call was sent.
        waitFor(work::isFinishing);
        assertEquals("阳光书店", backend.calls("User.EditWorkHistory").get(0).params.get("company_name"));
        // The details screen shows the new work history only after this result is delivered to it.
        shadowOf(resume).receiveResult(add, shadowOf(work).getResultCode(), shadowOf(work).getResultIntent());
        waitForText(resume, "阳光书店");

        resume.findViewById(R.id.tv_resume_modify_job_intention).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent edit = shadowOf(resume).getNextStartedActivityForResult().intent;
        ModifyJobIntentionActivity intention = Robolectric.buildActivity(ModifyJobIntentionActivity.class, edit).setup().get();
        ((EditText) intention.findViewById(R.id.tv_resume_position)).setText("");
        tapText(intention, "保存");
        assertToast(intention.getString(R.string.input_position_name));
        ((EditText) intention.findViewById(R.id.tv_resume_position)).setText("家教");
        tapText(intention, "保存");
        waitFor(intention::isFinishing);
        assertEquals("家教", backend.calls("User.EditResume").get(0).params.get("position"));
        // The unedited area_type "9" from the loaded resume is still sent, so a save keeps fields
        // the user did not touch.
        assertEquals("9", backend.calls("User.EditResume").get(0).params.get("area_type"));
        shadowOf(resume).receiveResult(edit, shadowOf(intention).getResultCode(), shadowOf(intention).getResultIntent());
        waitForText(resume, "家教");
    }

    @Test
    public void aMissingPhoneIsAddedWithTheTextedCode() throws Exception {
        backend.replyData("User.GetResumeSelect", Map.of());
        // The resume has no phone, so the information form shows 未填写 where the number would be;
        // tapping it opens the phone screen.
        backend.replyData("User.GetResume", Map.of("name", "张三"));
        backend.replyData("User.GetMobileVerifyCode", Map.of("data", "4321"));
        backend.replyData("User.EditResumeInfo", Map.of("result", "1"));
        ResumeDetailsActivity resume = Robolectric.buildActivity(ResumeDetailsActivity.class).setup().get();
        waitForText(resume, "张三");
        resume.findViewById(R.id.tv_resume_modify_information).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent edit = shadowOf(resume).getNextStartedActivityForResult().intent;
        ModifyResumeInformationActivity info = Robolectric.buildActivity(ModifyResumeInformationActivity.class, edit)
                .setup().get();
        tapText(info, "保存");
        // Saving with neither phone nor picture changed is refused.
        assertToast("请修改手机号或者头像再保存");
        tapText(info, "未填写");
        Intent change = shadowOf(info).getNextStartedActivityForResult().intent;
        ResumePhoneModifyActivity phone = Robolectric.buildActivity(ResumePhoneModifyActivity.class, change).setup().get();
        ((EditText) phone.findViewById(R.id.et_modify_phone)).setText("2391234567");
        tapText(phone, "获取验证码");
        assertToast(phone.getString(R.string.phone_format_is_not_correct));
        ((EditText) phone.findViewById(R.id.et_modify_phone)).setText("13911112222");
        tapText(phone, "获取验证码");
        ((EditText) phone.findViewById(R.id.et_modify_code)).setText("1111");
        // Until the texted code has arrived the screen asks for one; then it tells a wrong one.
        waitFor(() -> {
            // The confirm tap is repeated on each poll, so the loop ends on the first tap made
            // after the code reply has arrived.
            tapText(phone, phone.getString(R.string.ensure));
            return ShadowToast.showedToast(phone.getString(R.string.input_code_error));
        });
        ((EditText) phone.findViewById(R.id.et_modify_code)).setText("4321");
        tapText(phone, phone.getString(R.string.ensure));
        // The phone screen's result carries the confirmed number to the information form, which
        // then has a change to save.
        shadowOf(info).receiveResult(change, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        tapText(info, "保存");
        waitFor(info::isFinishing);
        assertEquals("13911112222", backend.calls("User.EditResumeInfo").get(0).params.get("mobile"));
        shadowOf(resume).receiveResult(edit, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        // After the information form's result is delivered, the details screen shows the new
        // number.
        waitForText(resume, "13911112222");
    }

    @Test
    public void onlyTheNumberTheCodeWasTextedToComesBack() throws Exception {
        backend.replyData("User.GetMobileVerifyCode", Map.of("data", "4321"));
        ResumePhoneModifyActivity phone = Robolectric.buildActivity(ResumePhoneModifyActivity.class).setup().get();
        // The fields are kept as references because the test changes them after the code has been
        // sent.
        EditText number = phone.findViewById(R.id.et_modify_phone);
        EditText code = phone.findViewById(R.id.et_modify_code);
        number.setText("13911112222");
        tapText(phone, "获取验证码");
        code.setText("1111");
        waitFor(() -> {
            tapText(phone, phone.getString(R.string.ensure));
            return ShadowToast.showedToast(phone.getString(R.string.input_code_error));
        });
        // Once the count-down is over the number is changed to one that is refused, and the code is confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        number.setText("2391234567");
        tapText(phone, "获取验证码");
        assertToast(phone.getString(R.string.phone_format_is_not_correct));
        code.setText("4321");
        tapText(phone, phone.getString(R.string.ensure));
        // The result holds the number the code was texted to, even though the field now holds a
        // refused one, so a code cannot confirm a different number.
        assertEquals("13911112222", shadowOf(phone).getResultIntent().getStringExtra("phone"));
    }
}
