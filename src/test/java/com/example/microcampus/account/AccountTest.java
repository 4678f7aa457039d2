/*
 * Drives the account screens end to end under Robolectric. Each test queues the backend's replies
 * for the services a flow will call, types into the screen's fields, taps its buttons and waits
 * for the asynchronous replies. It then checks the parameters the backend received and where the
 * user lands. The setup opens the new login screen with the privacy policy accepted and
 * registration shown, and the page, type, tap and settle helpers reach into its fragments. Flows
 * through the older LoginActivity hop from activity to activity, while the newer flows stay on
 * pages of one ViewPager.
 */
package com.example.microcampus.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.microcampus.AppTestBase;
import com.example.microcampus.R;
import com.example.microcampus.backend.CampusBackend;
import com.example.microcampus.config.Constants;
import com.example.microcampus.http.MD5Utils;
import com.example.microcampus.ui.activity.login.ActivateFragment;
import com.example.microcampus.ui.activity.login.BindPhoneActivity;
import com.example.microcampus.ui.activity.login.FindBackPwdActivity;
import com.example.microcampus.ui.activity.login.LoginActivity;
import com.example.microcampus.ui.activity.login.ModifyPwdActivity;
import com.example.microcampus.ui.activity.login.RegisterActivity;
import com.example.microcampus.ui.activity.login.FindPswActivity;
import com.example.microcampus.ui.activity.login.LoginActivityNewActivity;
import com.example.microcampus.ui.activity.login.NewStuRegistFragment;
import com.example.microcampus.ui.activity.login.SelectSchoolActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Activating an account, registering as a new student and finding a password back, from the login screen. */
public class AccountTest extends AppTestBase {

    /**
     * The new login screen, built fresh for every test by openLogin; its pages are fragments, and
     * page(...) finds their views.
     */
    private LoginActivityNewActivity login;

    @Before
    public void openLogin() {
        // Preferences the screen reads on creation: the privacy policy accepted, the first-run
        // state off, and REGIST_SHOW 1 so the new-student registration tab exists.
        // theRegisterTabShowsOnlyWhenTheAppConfigAllowsIt relies on this value differing from the
        // 0 it sets.
        launchWith(Map.of(Constants.PRIVACY_POLICY_OK_KEY, true, Constants.THE_FIRST_KEY, false, Constants.REGIST_SHOW, 1));
        // The phone-state permission is granted before setup() runs the screen's creation, so
        // whatever the screen checks then already sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        login = Robolectric.buildActivity(LoginActivityNewActivity.class).setup().get();
    }

    /** The view of the login screen's page of this type. */
    private View page(Class<? extends Fragment> type) {
        // Searches every fragment the screen's manager holds, so the page need not be the one
        // currently shown; the first instance of the type wins.
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Throwing an AssertionError rather than returning null makes a missing page fail the test
        // with the type's name, not with a later NullPointerException.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Replaces the whole text of the field; the cast fails if the id names a view that is not an
     * EditText.
     */
    private static void type(View page, int field, String text) {
        ((EditText) page.findViewById(field)).setText(text);
    }

    /** Lets the reply of a request that shows nothing reach the page. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of idling the main looper and sleeping 20 ms give a background reply about
        // 600 ms to be posted and handled, for cases where nothing visible changes for waitFor to
        // check.
        for (int i = 0; i < 30; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Idling the main looper right after the click runs whatever the click posted, so a toast or
     * page change is in place before the next assertion.
     */
    private static void tap(View page, int id) {
        page.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks the school in SelectSchoolActivity as the page's school row opens it, and hands it back. */
    private void chooseSchool(View page, String listService) throws Exception {
        // Two schools are queued under the given service, so the search below has a row to filter
        // out.
        backend.replyData(listService, Map.of("data", List.of(Map.of("id", "7", "name", "第七中学", "is_school", "1"),
                Map.of("id", "8", "name", "第八中学", "is_school", "1"))));
        tap(page, R.id.tv_school_name);
        // The school row starts SelectSchoolActivity for a result from the login activity, so the
        // started intent is read from there.
        ShadowActivity.IntentForResult choose = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SelectSchoolActivity.class.getName(), choose.intent.getComponent().getClassName());
        SelectSchoolActivity select = Robolectric.buildActivity(SelectSchoolActivity.class, choose.intent).setup().get();
        waitFor(() -> findText(select.getWindow().getDecorView(), "第八中学") != null);
        ((EditText) select.findViewById(R.id.edt_search)).setText("第七");
        android.widget.ListView schools = select.findViewById(R.id.listview_schools);
        // Typing the search text leaves one of the two rows, the school with id 7, so position 0
        // is that school and the later school_id assertions expect 7.
        assertEquals(1, schools.getAdapter().getCount());
        schools.performItemClick(null, 0, 0);
        assertTrue(select.isFinishing());
        // Robolectric does not route the finished activity's result by itself, so its code and
        // intent are handed to the login screen as if SelectSchoolActivity had returned.
        shadowOf(login).receiveResult(choose.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("第七中学", ((android.widget.TextView) page.findViewById(R.id.tv_school_name)).getText().toString());
    }

    /**
     * The account field of the login page, which the flows expect to hold the phone number once
     * they return there.
     */
    private EditText loginAccount() {
        return page(com.example.microcampus.ui.activity.login.LoginFragment.class).findViewById(R.id.et_login_phone);
    }

    @Test
    public void aSchoolAccountIsActivatedWithAPhoneCodeAndAFirstPassword() throws Exception {
        // Reply data 0 from checkUserActive lets activation go on;
        // activationStopsAWrongCodeAndAnAccountAlreadyActive uses 1 for an account already active.
        backend.replyData("User.checkUserActive", Map.of("data", "0"));
        backend.replyData("User.GetMobileVerifyCode", Map.of("data", "135790"));
        backend.replyData("User.UserBindMobile", "");
        backend.replyData("User.changeUserPassword", "");
        tapText(login, "激活");
        View page = page(ActivateFragment.class);
        chooseSchool(page, "User.getSchoolData");
        type(page, R.id.et_register_student_id, "20230007");
        type(page, R.id.et_register_student_name, "李四");
        type(page, R.id.et_bind_phone_phone, "13900000007");
        // Sending the code first calls checkUserActive with the student id and the chosen school
        // and only then requests the code, so waiting for the code request also covers the check
        // asserted below.
        tap(page, R.id.timebtn_bind_phone_code);
        waitFor(() -> !backend.calls("User.GetMobileVerifyCode").isEmpty());
        CampusBackend.Call check = backend.calls("User.checkUserActive").get(0);
        assertEquals("20230007", check.params.get("account"));
        assertEquals("7", check.params.get("school_id"));
        // Activation sends check_type 0, while the password-recovery flow below sends 1.
        assertEquals("0", backend.calls("User.GetMobileVerifyCode").get(0).params.get("check_type"));
        // The code reply changes nothing on screen, so settle lets it arrive before the code is
        // typed.
        settle();
        // The typed code matches the 135790 the reply carried.
        type(page, R.id.et_bind_phone_code, "135790");
        tap(page, R.id.tv_activation_now);
        // A correct code binds the phone and reveals the page's second step, the password fields.
        waitFor(() -> page.findViewById(R.id.ll_activate_two).getVisibility() == View.VISIBLE);
        assertEquals("13900000007", backend.calls("User.UserBindMobile").get(0).params.get("mobile"));
        type(page, R.id.et_modify_pwd_pwd1, "first01");
        type(page, R.id.et_modify_pwd_pwd2, "first01");
        tap(page, R.id.tv_activation_sure);
        // Once the password is set the pager goes back to item 0, the login page.
        waitFor(() -> ((ViewPager) login.findViewById(R.id.viewpager)).getCurrentItem() == 0);
        // The password reaches the backend as the MD5 of the typed text, not as the text itself.
        assertEquals(MD5Utils.string2MD5("first01"), backend.calls("User.changeUserPassword").get(0).params.get("password"));
        assertEquals("13900000007", loginAccount().getText().toString());
    }

    @Test
    public void activationStopsAWrongCodeAndAnAccountAlreadyActive() throws Exception {
        // Reply data 1 says the account is already active, so no code request goes out.
        backend.replyData("User.checkUserActive", Map.of("data", "1"));
        View page = page(ActivateFragment.class);
        chooseSchool(page, "User.getSchoolData");
        type(page, R.id.et_register_student_id, "20230007");
        tap(page, R.id.timebtn_bind_phone_code);
        assertToast(login.getString(R.string.account_had_activate));
        type(page, R.id.et_bind_phone_code, "000000");
        tap(page, R.id.tv_activation_now);
        // With no code ever fetched, any typed code is rejected and the phone is never bound.
        assertToast(login.getString(R.string.input_code_error));
        assertTrue(backend.calls("User.GetMobileVerifyCode").isEmpty());
        assertTrue(backend.calls("User.UserBindMobile").isEmpty());
    }

    @Test
    public void aNewStudentRegistersAndLandsOnTheLoginPage() throws Exception {
        backend.replyData("User.sendRegisterVerifyCode", "");
        backend.replyData("User.register", "");
        tapText(login, "新生注册");
        View page = page(NewStuRegistFragment.class);
        // Tapping the activation button before a school is picked only shows a toast asking for
        // the school.
        tap(page, R.id.tv_activation_now);
        assertToast(login.getString(R.string.selectschool));
        // Registration lists its schools through a different service than activation does.
        chooseSchool(page, "User.getRegiterSchoolList");
        type(page, R.id.et_register_student_name, "王五");
        type(page, R.id.et_register_no, "110101200501010011");
        type(page, R.id.et_bind_phone_phone, "13900000008");
        tap(page, R.id.timebtn_bind_phone_code);
        waitFor(() -> !backend.calls("User.sendRegisterVerifyCode").isEmpty());
        assertEquals("13900000008", backend.calls("User.sendRegisterVerifyCode").get(0).params.get("mobile"));
        type(page, R.id.et_bind_phone_code, "2468");
        tap(page, R.id.tv_activation_now);
        type(page, R.id.et_modify_pwd_pwd1, "newstu1");
        // Passwords that differ, newstu1 and newstu2, are refused with a toast; the second field
        // is then corrected.
        type(page, R.id.et_modify_pwd_pwd2, "newstu2");
        tap(page, R.id.tv_activation_sure);
        assertToast(login.getString(R.string.pwd_not_same));
        type(page, R.id.et_modify_pwd_pwd2, "newstu1");
        tap(page, R.id.tv_activation_sure);
        waitFor(() -> ((ViewPager) login.findViewById(R.id.viewpager)).getCurrentItem() == 0);
        // register receives the name, the picked school's id 7, the typed code and the MD5 of the
        // password.
        CampusBackend.Call call = backend.calls("User.register").get(0);
        assertEquals("王五", call.params.get("name"));
        assertEquals("7", call.params.get("school_id"));
        assertEquals("2468", call.params.get("code"));
        assertEquals(MD5Utils.string2MD5("newstu1"), call.params.get("password"));
        assertEquals("13900000008", loginAccount().getText().toString());
    }

    @Test
    public void theRegisterTabShowsOnlyWhenTheAppConfigAllowsIt() {
        // Relaunched with REGIST_SHOW 0, a screen built now has no registration tab, while the
        // login from openLogin, created under 1, still shows it.
        launchWith(Map.of(Constants.REGIST_SHOW, 0));
        LoginActivityNewActivity plain = Robolectric.buildActivity(LoginActivityNewActivity.class).setup().get();
        assertNull(findText(plain.getWindow().getDecorView(), "新生注册"));
        assertTrue(findText(login.getWindow().getDecorView(), "新生注册") != null);
    }

    @Test
    public void theOlderLoginActivatesThroughRegisterBindPhoneAndSetPassword() throws Exception {
        // The older flow lists schools as soon as its school screen opens, so one school is enough
        // and row 0 is tapped.
        backend.replyData("User.getSchoolData", Map.of("data", List.of(Map.of("id", "7", "name", "第七中学", "is_school", "1"))));
        backend.replyData("User.checkUserActive", Map.of("data", "0"));
        backend.replyData("User.GetMobileVerifyCode", Map.of("data", "975310"));
        backend.replyData("User.UserBindMobile", "");
        backend.replyData("User.changeUserPassword", "");
        // In the older login, activation runs through separate activities, school list, register
        // form, phone binding and password setting, each started by the one before.
        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapText(old, "激活账号");
        SelectSchoolActivity select = next(old, SelectSchoolActivity.class);
        waitFor(() -> findText(select.getWindow().getDecorView(), "第七中学") != null);
        ((android.widget.ListView) select.findViewById(R.id.listview_schools)).performItemClick(null, 0, 0);
        RegisterActivity register = next(select, RegisterActivity.class);
        View form = register.getWindow().getDecorView();
        type(form, R.id.et_register_student_id, "20230009");
        type(form, R.id.et_register_student_name, "赵六");
        tap(form, R.id.tv_register_ensure);
        // The register form starts the next activity only after its requests are answered, so the
        // test waits for that start.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        BindPhoneActivity bind = next(register, BindPhoneActivity.class);
        View phone = bind.getWindow().getDecorView();
        type(phone, R.id.et_bind_phone_phone, "13900000009");
        tap(phone, R.id.timebtn_bind_phone_code);
        waitFor(() -> !backend.calls("User.GetMobileVerifyCode").isEmpty());
        settle();
        type(phone, R.id.et_bind_phone_code, "975310");
        tap(phone, R.id.tv_bind_phone_ensure);
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        // The student id typed in the register form reaches UserBindMobile as account, carried
        // over from activity to activity.
        assertEquals("20230009", backend.calls("User.UserBindMobile").get(0).params.get("account"));
        ModifyPwdActivity set = next(bind, ModifyPwdActivity.class);
        type(set.getWindow().getDecorView(), R.id.et_modify_pwd_pwd1, "first09");
        type(set.getWindow().getDecorView(), R.id.et_modify_pwd_pwd2, "first09");
        tap(set.getWindow().getDecorView(), R.id.tv_modify_pwd_ensure);
        waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        // The same student id is sent as the sn of changeUserPassword.
        assertEquals("20230009", backend.calls("User.changeUserPassword").get(0).params.get("sn"));
        LoginActivityNewActivity again = next(set, LoginActivityNewActivity.class);
        // The flow ends on the new login screen with the bound phone number as the account.
        assertEquals("13900000009", ((EditText) again.findViewById(R.id.et_login_phone)).getText().toString());
    }

    @Test
    public void theOlderLoginFindsAPasswordBackThroughFindBackPwdActivity() throws Exception {
        backend.replyData("User.GetMobileVerifyCode", Map.of("data", "112233"));
        backend.replyData("User.FindUserPassword", "");
        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapText(old, "忘记密码？");
        FindBackPwdActivity find = next(old, FindBackPwdActivity.class);
        View form = find.getWindow().getDecorView();
        type(form, R.id.et_findback_pwd_id, "20230001");
        type(form, R.id.et_findback_pwd_phone, "13800000000");
        tap(form, R.id.timebtn_findback_pwd_code);
        waitFor(() -> !backend.calls("User.GetMobileVerifyCode").isEmpty());
        settle();
        type(form, R.id.et_findback_pwd_pwd, "112233");
        tap(form, R.id.tv_findback_pwd_ensure);
        waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
        ModifyPwdActivity modify = next(find, ModifyPwdActivity.class);
        // A correct code ends on ModifyPwdActivity, recognised by its toolbar title.
        assertEquals(modify.getString(R.string.modify_pwd), ((android.widget.TextView) modify.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentToThePhone() throws Exception {
        backend.replyData("User.GetMobileVerifyCode", Map.of("data", "864200"));
        backend.replyData("User.FindUserPassword", "");
        backend.replyData("User.changeUserPassword", "");
        tapText(login, login.getString(R.string.find_back_pwd));
        FindPswActivity find = next(login, FindPswActivity.class);
        View form = find.getWindow().getDecorView();
        type(form, R.id.et_findback_pwd_id, "20230001");
        // This ten-digit number is refused by the screen with a toast about the phone format.
        type(form, R.id.et_findback_pwd_phone, "2380000000");
        tap(form, R.id.timebtn_findback_pwd_code);
        assertToast(find.getString(R.string.phone_format_is_not_correct));
        type(form, R.id.et_findback_pwd_phone, "13800000000");
        tap(form, R.id.timebtn_findback_pwd_code);
        waitFor(() -> !backend.calls("User.GetMobileVerifyCode").isEmpty());
        // Password recovery sends check_type 1, where activation sends 0.
        assertEquals("1", backend.calls("User.GetMobileVerifyCode").get(0).params.get("check_type"));
        settle();
        type(form, R.id.et_findback_pwd_pwd, "111111");
        tap(form, R.id.tv_findback_pwd_ensure);
        // 111111 differs from the 864200 the reply carried, so it is rejected with a toast.
        assertToast(find.getString(R.string.input_code_error));
        type(form, R.id.et_findback_pwd_pwd, "864200");
        tap(form, R.id.tv_findback_pwd_ensure);
        // The right code reveals the second step of the same form, the new-password fields.
        waitFor(() -> form.findViewById(R.id.ll_findpsw_two).getVisibility() == View.VISIBLE);
        assertEquals("864200", backend.calls("User.FindUserPassword").get(0).params.get("code"));
        type(form, R.id.et_modify_pwd_pwd1, "again01");
        type(form, R.id.et_modify_pwd_pwd2, "again01");
        tap(form, R.id.tv_activation_sure);
        waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
        CampusBackend.Call change = backend.calls("User.changeUserPassword").get(0);
        assertEquals(MD5Utils.string2MD5("again01"), change.params.get("password"));
        // The student id typed on the first step is sent as sn.
        assertEquals("20230001", change.params.get("sn"));
        LoginActivityNewActivity again = next(find, LoginActivityNewActivity.class);
        // Resetting the password leaves the static login flag false.
        assertFalse(Constants.IS_LOGIN);
        assertEquals("13800000000", ((EditText) again.findViewById(R.id.et_login_phone)).getText().toString());
    }

    @Test
    public void theLoginAndPasswordScreensAreRebuiltAfterARotation() {
        // recreate() destroys and rebuilds the activity as a configuration change would, and the
        // rebuilt screens must still show their tab and form field.
        ActivityController<LoginActivityNewActivity> rotated = Robolectric.buildActivity(LoginActivityNewActivity.class).setup();
        rotated.recreate();
        assertTrue(findText(rotated.get().getWindow().getDecorView(), "新生注册") != null);
        ActivityController<FindPswActivity> find = Robolectric.buildActivity(FindPswActivity.class).setup();
        find.recreate();
        assertTrue(find.get().findViewById(R.id.et_findback_pwd_id) != null);
    }
}
