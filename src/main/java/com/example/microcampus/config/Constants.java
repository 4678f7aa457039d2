/*
 * Holds the app's shared state as plain static fields, next to the preference keys they are saved
 * under, so any class can read the current session, settings and badge counts by name. Each
 * mutable field starts at its declared value whenever the process starts and keeps it until the
 * load from preferences or a later assignment replaces it. A field and its *_KEY are paired by
 * naming only. A few keys have no field here, and a few fields have no key.
 */
package com.example.microcampus.config;

import android.os.Environment;

import com.example.microcampus.entity.GeofenceLog;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide values. The plain static fields hold the session state: GetData.initShp loads them from
 * the preference file SHARE_PREFERENCE_NAME at start, and the login, logout and settings code
 * assigns them. The final fields are the keys under which that state is stored, the local paths,
 * and the defaults.
 */
public class Constants {

    /**
     * Every saved value is looked up under this file name, so changing the string would leave
     * earlier saved values unreachable and start from the defaults below.
     */
    public static final String SHARE_PREFERENCE_NAME = "microcampus";          //偏好设置文件名

    /**
     * Not final, so it is assigned at run time; false is only the starting state.
     */
    public static boolean DEBUG = false;                                        //debuggable 安装包

    // ---------------- 本地目录 ----------------
    private static final String PATH_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MicroCampus/";
    /**
     * All three paths end in '/', so a file name can be appended directly. The root is read from
     * external storage once, when the class is first loaded, and keeps that value afterwards.
     */
    public static final String PATH_TEMP = PATH_ROOT + "temp/";                 //临时文件(压缩后的视频等)
    public static final String PATH_DOWNLOAD = PATH_ROOT + "download/";         //下载的附件
    public static final String PATH_LOG = PATH_ROOT + "log/";                   //日志

    // ---------------- 分模块服务地址 ----------------
    // A function name that starts with "http://" is sent to that address instead of the API host
    // (OkGoHttp), and the service name is the text after the last '='. An empty host makes the
    // module show "not open".
    // Each is a stored setting (its key below), read by GetData.initShp with this address as default.
    public static String EDUCATION_HOST = "http://education.campus.example/?service=";      //生涯指导
    /**
     * Each host ends in '=', so appending a service name gives a function name whose text after
     * the last '=' is exactly that name; a service name must therefore not contain '=' itself.
     */
    public static final String EDUCATION_HOST_KEY = "EDUCATION_HOST_KEY";
    public static String PSYCHOLOGY_HOST = "http://psychology.campus.example/?service=";    //心理健康(新版)
    public static final String PSYCHOLOGY_HOST_KEY = "PSYCHOLOGY_HOST_KEY";
    public static String TWO_CLASS_HOST = "http://twoclass.campus.example/?service=";       //两翼/第二课堂
    public static final String TWO_CLASS_HOST_KEY = "TWO_CLASS_HOST_KEY";

    // ---------------- 启动与隐私 ----------------
    public static boolean THE_FIRST = true;                                     //第一次启动(引导页)
    /**
     * Starts true, so with nothing stored yet the first-start pages are due.
     */
    public static final String THE_FIRST_KEY = "THE_FIRST_KEY";
    public static boolean THE_FIRST_GUID = true;                                //第一次进入层级选择(操作引导)
    /**
     * Also starts true, so the level-picker guide is due until false is stored under its key.
     */
    public static final String THE_FIRST_GUID_KEY = "THE_FIRST_GUID_KEY";
    public static boolean PRIVACY_POLICY_OK = false;                            //已同意隐私政策
    /**
     * Starts false, so consent is never assumed before a stored true has been loaded.
     */
    public static final String PRIVACY_POLICY_OK_KEY = "PRIVACY_POLICY_OK_KEY";

    // ---------------- 登录状态与用户信息 ----------------
    public static boolean IS_LOGIN = false;
    /**
     * Starts false, so a process that has loaded nothing is treated as logged out.
     */
    public static final String IS_LOGIN_KEY = "IS_LOGIN_KEY";
    public static String LOGIN_INFO = "";                                       //登录输入的账号
    public static final String LOGIN_INFO_KEY = "LOGIN_INFO_KEY";
    public static String TOKEN = "";
    public static final String TOKEN_KEY = "TOKEN_KEY";
    public static String PWD = "";                                              //Base64 编码后的密码
    /**
     * Holds the output of Base64Demo.encode. Base64Demo.decode turns it back into the password,
     * and a malformed value comes back as "".
     */
    public static final String PWD_KEY = "PWD_KEY";
    public static String USER_ID = "";
    public static final String USER_ID_KEY = "USER_ID_KEY";
    public static String USER_CODE = "";
    public static final String USER_CODE_KEY = "USER_CODE_KEY";
    public static String APAY_ID = "";                                          //聊天与二维码用的账号
    public static final String APAY_ID_KEY = "APAY_ID_KEY";
    public static int IDENTITY = 0;                                             //0 学生, 1 老师
    /**
     * Stored as an int, so it must be read and written with the int preference calls; only 0 and 1
     * have a meaning given here.
     */
    public static final String IDENTITY_KEY = "IDENTITY_KEY";
    public static String PHONE = "";
    public static final String PHONE_KEY = "PHONE_KEY";
    public static String GUDING_BIANMA = "";                                    //固定编码
    public static final String GUDING_BIANMA_KEY = "GUDING_BIANMA_KEY";
    public static String NAME = "";
    public static final String NAME_KEY = "NAME_KEY";
    public static String NICKNAME = "";
    public static final String NICKNAME_KEY = "NICKNAME_KEY";
    public static String SIGNATURE = "";
    public static final String SIGNATURE_KEY = "SIGNATURE_KEY";
    public static String LABEL = "";                                            //个人标签 JSON 数组
    /**
     * LABEL and TD_LABEL hold JSON as raw strings, and both start as "", which is not valid JSON,
     * so a reader has to handle that case before parsing.
     */
    public static final String LABEL_KEY = "LABEL_KEY";
    public static String TD_LABEL = "";                                         //两翼标签 JSON
    public static final String TD_LABEL_KEY = "TD_LABEL_KEY";
    public static String SN = "";                                               //学号或工号
    public static final String SN_KEY = "SN_KEY";
    public static String SEX = "";
    public static final String SEX_KEY = "SEX_KEY";
    public static String HEAD = "";                                             //头像地址
    public static final String HEAD_KEY = "HEAD_KEY";
    public static String BGIMG = "";                                            //个人主页背景
    public static final String BGIMG_KEY = "BGIMG_KEY";
    public static String ADDRESS = "";
    public static final String ADDRESS_KEY = "ADDRESS_KEY";
    public static String BIRTH = "";
    public static final String BIRTH_KEY = "BIRTH_KEY";
    public static String EMAIL = "";
    public static final String EMAIL_KEY = "EMAIL_KEY";
    public static String SCHOOL_ID = "";
    public static final String SCHOOL_ID_KEY = "SCHOOL_ID_KEY";
    public static String COMMITTEE_ID = "";
    public static final String COMMITTEE_ID_KEY = "COMMITTEE_ID_KEY";
    public static String CLASS_ID = "";
    public static final String CLASS_ID_KEY = "CLASS_ID_KEY";
    public static String CLASS_NAME = "";
    public static final String CLASS_NAME_KEY = "CLASS_NAME_KEY";
    public static String DepartmentID = "";                                     //院系
    /**
     * These four keys use "_Key" rather than "_KEY". The literal strings are what is stored, so
     * changing them to match the rest would orphan saved values.
     */
    public static final String DepartmentID_Key = "DepartmentID_Key";
    public static String DepartmentName = "";
    public static final String DepartmentName_Key = "DepartmentName_Key";
    public static String DepartmentID1 = "";                                    //二级院系
    public static final String DepartmentID1_Key = "DepartmentID1_Key";
    public static String DepartmentName1 = "";
    public static final String DepartmentName1_Key = "DepartmentName1_Key";
    public static String LEVEL = "";                                            //管理层级
    public static final String LEVEL_KEY = "LEVEL_KEY";
    public static String LEVEL_LOCATION = "";                                   //所在层级名称
    public static final String LEVEL_LOCATION_KEY = "LEVEL_LOCATION_KEY";
    /**
     * TEAM_GROUP_KEY, GETUI_ID_KEY, PUSH_TOKEN and PUSH_TYPE are keys with no static field in this
     * class, even though the last two lack the _KEY suffix.
     */
    public static final String TEAM_GROUP_KEY = "TEAM_GROUP_KEY";               //固定群 code 集合
    public static final String GETUI_ID_KEY = "GETUI_ID_KEY";                   //推送 id
    public static final String PUSH_TOKEN = "PUSH_TOKEN";                       //推送 token(偏好键)
    public static final String PUSH_TYPE = "PUSH_TYPE";                         //推送渠道(偏好键)

    // ---------------- 指纹登录 ----------------
    public static boolean HAS_FINGERPRINT_API = false;
    /**
     * Both fingerprint flags start false, so fingerprint login stays off until stored values say
     * otherwise.
     */
    public static final String HAS_FINGERPRINT_API_KEY = "HAS_FINGERPRINT_API_KEY";
    public static boolean FINGERPRINT_ENABLED = false;
    public static final String FINGERPRINT_ENABLED_KEY = "FINGERPRINT_ENABLED_KEY";
    public static String FINGERPRINT_ENABLED_USERNAME = "";
    public static final String FINGERPRINT_ENABLED_USERNAME_KEY = "FINGERPRINT_ENABLED_USERNAME_KEY";
    public static String FINGERPRINT_ENABLED_PASSWORD = "";                     //Base64 编码后的密码
    /**
     * Uses the same Base64Demo encoding as PWD and goes together with FINGERPRINT_ENABLED_USERNAME
     * for the fingerprint login.
     */
    public static final String FINGERPRINT_ENABLED_PASSWORD_KEY = "FINGERPRINT_ENABLED_PASSWORD_KEY";

    // ---------------- 广告 ----------------
    public static long TIME_CLICKAD = 0L;                                       //上次上传点击广告数据的时间(秒)
    /**
     * Counts seconds, not milliseconds, so compare it with System.currentTimeMillis() / 1000; for
     * example, 90000 ms is 90 s.
     */
    public static final String TIME_CLICKAD_KEY = "TIME_CLICKAD_KEY";

    // ---------------- 搜索历史 ----------------
    public static String MALL_HISTORY = "";
    /**
     * Each module's search history is one string under its own key, so the histories never mix.
     */
    public static final String MALL_HISTORY_KEY = "MALL_HISTORY_KEY";
    public static String NEWMUSIC_HISTORY = "";
    public static final String NEWMUSIC_HISTORY_KEY = "NEWMUSIC_HISTORY_KEY";
    public static String LEAVE_SCHOOL_HISTORY = "";
    public static final String LEAVE_SCHOOL_HISTORY_KEY = "LEAVE_SCHOOL_HISTORY_KEY";
    /**
     * Unlike its neighbours, this field has no key constant.
     */
    public static String HIERARCHY_TAG_JSON = "";                               //层级标签缓存

    // ---------------- 支付方式 ----------------
    // The *_KEY values are also the names looked for in the pay_info list of Home.GetVersion.
    public static int BALANCEPAY = 0;
    /**
     * These keys are lowercase because they must match the names in the pay_info list exactly; the
     * int fields beside them start at 0.
     */
    public static final String BALANCEPAY_KEY = "balancepay";
    public static int WECHATPAY = 0;
    public static final String WECHATPAY_KEY = "wechatpay";
    public static int ALIPAY = 0;
    public static final String ALIPAY_KEY = "alipay";

    // ---------------- 主题与应用配置 ----------------
    public static final String APP_THEME_COLOR = "#3F9BF7";                    //默认主题色
    public static final String APP_THEME_COLOR_KEY = "APP_THEME_COLOR_KEY";
    public static final String APP_THEME_HOME_TEXT_KEY = "APP_THEME_HOME_TEXT_KEY";
    public static final String APP_THEME_HOME_ICON_KEY = "APP_THEME_HOME_ICON_KEY";
    public static final String APP_THEME_HOME_ICON_ACTIVE_KEY = "APP_THEME_HOME_ICON_ACTIVE_KEY";
    public static final String APP_THEME_CALENDER_TEXT_KEY = "APP_THEME_CALENDER_TEXT_KEY";
    public static final String APP_THEME_CALENDER_ICON_KEY = "APP_THEME_CALENDER_ICON_KEY";
    public static final String APP_THEME_CALENDER_ICON_ACTIVE_KEY = "APP_THEME_CALENDER_ICON_ACTIVE_KEY";
    public static final String APP_THEME_SCORE_TEXT_KEY = "APP_THEME_SCORE_TEXT_KEY";
    public static final String APP_THEME_SCORE_ICON_KEY = "APP_THEME_SCORE_ICON_KEY";
    public static final String APP_THEME_SCORE_ICON_ACTIVE_KEY = "APP_THEME_SCORE_ICON_ACTIVE_KEY";
    public static final String APP_THEME_MESSAGE_TEXT_KEY = "APP_THEME_MESSAGE_TEXT_KEY";
    public static final String APP_THEME_MESSAGE_ICON_KEY = "APP_THEME_MESSAGE_ICON_KEY";
    public static final String APP_THEME_MESSAGE_ICON_ACTIVE_KEY = "APP_THEME_MESSAGE_ICON_ACTIVE_KEY";
    public static final String APP_THEME_MY_TEXT_KEY = "APP_THEME_MY_TEXT_KEY";
    public static final String APP_THEME_MY_ICON_KEY = "APP_THEME_MY_ICON_KEY";
    public static final String APP_THEME_MY_ICON_ACTIVE_KEY = "APP_THEME_MY_ICON_ACTIVE_KEY";
    /**
     * The two *_TEXT constants are default tab labels, not keys; the *_KEY names next to them are
     * the stored ones.
     */
    public static final String APP_THEME_NEWSTU_HOME_TEXT = "首页";             //新生首页 tab 默认文字
    public static final String APP_THEME_NEWSTU_HOME_KEY = "APP_THEME_NEWSTU_HOME_KEY";
    public static final String APP_THEME_NEWSTU_HOME_ICON_KEY = "APP_THEME_NEWSTU_HOME_ICON_KEY";
    public static final String APP_THEME_NEWSTU_HOME_ICON_ACTIVE_KEY = "APP_THEME_NEWSTU_HOME_ICON_ACTIVE_KEY";
    public static final String APP_THEME_NEWSTU_MY_TEXT = "我的";               //新生我的 tab 默认文字
    public static final String APP_THEME_NEWSTU_MY_KEY = "APP_THEME_NEWSTU_MY_KEY";
    public static final String APP_THEME_NEWSTU_MY_ICON_KEY = "APP_THEME_NEWSTU_MY_ICON_KEY";
    public static final String APP_THEME_NEWSTU_MY_ICON_ACTIVE_KEY = "APP_THEME_NEWSTU_MY_ICON_ACTIVE_KEY";
    /**
     * These four keys hold values of different types (int, string, int, boolean). A preference
     * must be read with the type it was written with, or SharedPreferences throws
     * ClassCastException.
     */
    public static final String REGIST_SHOW = "REGIST_SHOW";                     //是否显示新生注册(int)
    public static final String NEWSTU_HOMEURL = "NEWSTU_HOMEURL";               //新生首页地址
    public static final String GRAY_MODE = "GRAY_MODE";                         //灰色模式(int)
    public static final String IS_IM_SHOW = "IS_IM_SHOW";                       //是否开放聊天(boolean)

    // ---------------- 聊天设置 ----------------
    public static final String ALIBAICHUAN_VOICE_KEY = "ALIBAICHUAN_VOICE_KEY";
    public static final String ALIBAICHUAN_VIBRATOR_KEY = "ALIBAICHUAN_VIBRATOR_KEY";
    public static final String ALIBAICHUAN_QUIET_KEY = "ALIBAICHUAN_QUIET_KEY";
    public static final String ALIBAICHUAN_SP_GROUP_ENTITY = "ALIBAICHUAN_SP_GROUP_ENTITY";

    // ---------------- 首页红点 ----------------
    public static int SIGN_NUM = 0;                                             //未签到
    public static int NOTICE_NUM = 0;                                           //未读通知
    public static int LEAVE_NUM = 0;                                            //待处理请假
    public static int TOPIC_NUM = 0;                                            //微话题新消息
    public static boolean BellHas = false;                                      //消息中心有未读

    // ---------------- 地理围栏 ----------------
    public static int geofenceId = 0;                                           //当前围栏配置 id
    /**
     * The list reference is final, but its contents change. ArrayList does no locking of its own,
     * so callers must coordinate any use from more than one thread.
     */
    public static final List<GeofenceLog> geofenceLogList = new ArrayList<>();  //待上传的围栏日志
}
