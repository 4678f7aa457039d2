/*
 * Hosts the five bottom tabs and starts the app-wide background work. initViewsAndEvents builds
 * the tab bar, whose items are assembled on the main thread by handler after a worker thread loads
 * ten themed icons. It then sends the push token, observes the IM unread count for the message
 * badge, and fetches the geofence configuration. loadData checks for an update, which may hide the
 * bar for a forced upgrade and refresh the payment flags in Constants. A tab's fragment is added
 * on first use and afterwards only hidden and shown, so each fragment keeps its state.
 */
package com.example.microcampus;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import cn.droidlover.basic.base.BaseAppManager;
import cn.brimetec.chat.kit.conversationlist.ConversationListViewModel;
import cn.brimetec.chat.kit.conversationlist.ConversationListViewModelFactory;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.geofence.GeoFenceClient;
import com.baidu.geofence.model.DPoint;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.GeofenceLog;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.calendar.CalendarFragment;
import com.example.microcampus.ui.activity.im.SquareFragment;
import com.example.microcampus.ui.activity.integral.IntegralManageFragmentNew;
import com.example.microcampus.ui.activity.login.HomeFragment;
import com.example.microcampus.ui.activity.my.MyFragmentNew;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.update.Common;
import com.example.microcampus.update.UpdateView;
import com.example.microcampus.update.VersionPojo;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.bottomnavigation.BadgeItem;
import com.example.microcampus.widget.bottomnavigation.BottomNavigationBar;
import com.example.microcampus.widget.bottomnavigation.BottomNavigationItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 主界面：首页、日历、消息、积分、我的 五个底部标签，文字、图标与颜色取自欢迎页保存的主题
 */
public class MainActivity extends BaseActivity implements HomeFragment.MyHomeRedListener {

    FrameLayout fragmentNavigation;
    BottomNavigationBar bottomNavigation;

    BadgeItem squareBadgeItem;
    BadgeItem homeBadgeItem;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    HomeFragment homeFragment;
    CalendarFragment calendarFragment;
    SquareFragment squareFragment;
    IntegralManageFragmentNew integralFragment;
    MyFragmentNew myFragmentNew;

    /**
     * Tab index 0–4, matching both the tabKeys order and the cases in selectedPager; handler reads
     * it when it initialises the bar.
     */
    int lastSelectedPosition = 0;

    //与 GeoFenceReceiver 处理的广播一致
    public static final String GEOFENCE_BROADCAST_ACTION = "com.example.microcampus.geofence.broadcast";
    /**
     * Created on the first valid configuration and reused by later config responses.
     */
    private GeoFenceClient geoFenceClient;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Both views must be found here, before intButtomView uses them.
        fragmentNavigation = ButterKnife.findById(this, R.id.fragment_navigation);
        bottomNavigation = ButterKnife.findById(this, R.id.bottom_navigation);
        //初始化底部
        intButtomView();
        //上传推送 token 到服务器
        initPush();
        //im消息数
        initYHUnread();
        //地理围栏
        initGeofence();
    }

    /**
     * 按服务器配置添加地理围栏，围栏事件由 GeoFenceReceiver 记入 Constants.geofenceLogList
     */
    private void initGeofence() {
        HttpPost.getStringData(this, ApiPresent.geofenceConfig(), new SuccessLoadingListenter() {
            @Override
            public void success(String o) {
                JSONObject config = FastJsonTo.StringToObject(MainActivity.this, o, JSONObject.class);
                // A missing or non-positive id makes getIntValue yield a value of 0 or less, and
                // then no fence is set up at all.
                if (config != null && config.getIntValue("id") > 0) {
                    Constants.geofenceId = config.getIntValue("id");
                    if (geoFenceClient == null) {
                        geoFenceClient = new GeoFenceClient(getApplicationContext());
                        // The pending intent is created only once, together with the client, using
                        // the broadcast action.
                        geoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
                    }
                    // Existing fences are removed first, so repeated config responses leave
                    // exactly one fence.
                    geoFenceClient.removeGeoFence();
                    // Latitude, longitude, radius and name come from the config; the coordinate
                    // type string is passed as given.
                    geoFenceClient.addGeoFence(new DPoint(config.getDoubleValue("latitude"), config.getDoubleValue("longitude")),
                            "bd09ll", config.getFloatValue("radius"), config.getString("name"));
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                LogUtil.e(TAG, "geofence config fail");
            }
        });
    }

    /**
     * 上传已记录的围栏日志，成功后清空
     */
    private void uploadGeofenceLog() {
        // With no logs recorded, no request is sent.
        if (Constants.geofenceLogList.size() == 0) {
            return;
        }
        // Sends a snapshot copy. removeAll then drops only the entries that were uploaded, so logs
        // added while the request is in flight stay for the next upload.
        final List<GeofenceLog> logs = new ArrayList<>(Constants.geofenceLogList);
        HttpPost.getStringData(this, ApiPresent.saveGeofenceLog(logs), new SuccessLoadingListenter() {
            @Override
            public void success(String o) {
                Constants.geofenceLogList.removeAll(logs);
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                LogUtil.e(TAG, "geofence log fail");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pending geofence logs are uploaded every time the activity returns to the foreground.
        uploadGeofenceLog();
    }

    /**
     * 更新PUSH ID到服务器
     */
    private void initPush() {
        // The token defaults to "" and the type to 0 when nothing is stored, and the request is
        // still sent. Only a failure is acted on, by logging.
        HttpPost.getStringData(this, ApiPresent.updatePushToken((String) GetData.get(App.getContext(), Constants.PUSH_TOKEN, ""), (Integer) GetData.get(App.getContext(), Constants.PUSH_TYPE, 0)), new SuccessLoadingListenter() {
            @Override
            public void success(String o) {

            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                LogUtil.e(TAG, "push id fail");
            }
        });
    }

    @Override
    protected void loadData() {
        //更新APP
        doUpdate();
    }

    private void doUpdate() {
        //更新,升级  (内有接口请求最新数据)
        HttpPost.getStringData(this, ApiPresent.updateParams(), new SuccessLoadingListenter() {
            @Override
            public void success(String o) {
                VersionPojo versionPojo = FastJsonTo.StringToObject(MainActivity.this, o, VersionPojo.class);
                if (versionPojo != null) {
                    new UpdateView(MainActivity.this).updateIs(versionPojo);

                    // A newer version marked is_force "1" hides the bar, so no tab can be
                    // switched. Otherwise the bar is shown and the payment options are refreshed.
                    if (Common.newVersion(versionPojo.getVersion(), MainActivity.this) && versionPojo.getIs_force().equals("1")) {
                        bottomNavigation.setVisibility(View.GONE);
                    } else {
                        bottomNavigation.setVisibility(View.VISIBLE);

                        //更新充值方式
                        List<String> payInfo = versionPojo.getPay_info();
                        if (payInfo != null && payInfo.size() > 0) {
                            // Each flag is set by a substring search of the serialised list. For
                            // example, a list holding only the balance key sets BALANCEPAY to 1
                            // and the other two to 0. A null or empty list leaves the previous
                            // flags and saved values untouched.
                            String payInfoJson = JSON.toJSONString(payInfo);
                            Constants.BALANCEPAY = payInfoJson.contains(Constants.BALANCEPAY_KEY) ? 1 : 0;
                            Constants.WECHATPAY = payInfoJson.contains(Constants.WECHATPAY_KEY) ? 1 : 0;
                            Constants.ALIPAY = payInfoJson.contains(Constants.ALIPAY_KEY) ? 1 : 0;
                            GetData.save(MainActivity.this, Constants.BALANCEPAY_KEY, Constants.BALANCEPAY);
                            GetData.save(MainActivity.this, Constants.WECHATPAY_KEY, Constants.WECHATPAY);
                            GetData.save(MainActivity.this, Constants.ALIPAY_KEY, Constants.ALIPAY);
                        }
                    }
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                // A failed update check shows the error and then runs doLogout.
                ToastUtil.showShort(MainActivity.this, error);
                doLogout();
            }
        });
    }

    //初始化底部 + 显示数量
    private void intButtomView() {
        // The bar is cleared before it is rebuilt, so calling this again does not duplicate the
        // tabs.
        bottomNavigation.clearAll();

        // Both badges are 10dp red dots, hidden at first. setHideOnSelect(false) keeps a dot
        // visible while its tab is selected.
        homeBadgeItem = new BadgeItem()
                .setBackgroundColorResource(R.color.red)
                .setWith(ScreenUtil.dp2px(10f))
                .setHight(ScreenUtil.dp2px(10f))
                .setHideOnSelect(false);
        homeBadgeItem.hide();

        squareBadgeItem = new BadgeItem()
                .setBackgroundColorResource(R.color.red)
                .setWith(ScreenUtil.dp2px(10f))
                .setHight(ScreenUtil.dp2px(10f))
                .setHideOnSelect(false);
        squareBadgeItem.hide();

        bottomNavigation.setMode(1);
        bottomNavigation.setBackgroundStyle(1);

        bottomNavigation.setInActiveColor(R.color.main_black_6);
        // The active colour is the theme colour string saved earlier, falling back to the default
        // theme colour.
        bottomNavigation.setActiveColor((String) GetData.get(this, Constants.APP_THEME_COLOR_KEY, Constants.APP_THEME_COLOR));
        bottomNavigation.setBarBackgroundColor(R.color.main_white);
        addBottom();

        // The fragment is shown at once, while the bar's items arrive later from handler.
        selectedPager(lastSelectedPosition);

        bottomNavigation.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // The index is stored so the handler and any rebuild select the same tab.
                lastSelectedPosition = position;
                selectedPager(lastSelectedPosition);
            }

            @Override
            public void onTabReselected(int position) {

            }

            @Override
            public void onTabUnselected(int position) {

            }
        });
    }

    //主题中保存的标签：文字、未选中图标、选中图标；未保存文字时用默认文字
    private final String[][] tabKeys = {
            {Constants.APP_THEME_HOME_TEXT_KEY, Constants.APP_THEME_HOME_ICON_KEY, Constants.APP_THEME_HOME_ICON_ACTIVE_KEY},
            {Constants.APP_THEME_CALENDER_TEXT_KEY, Constants.APP_THEME_CALENDER_ICON_KEY, Constants.APP_THEME_CALENDER_ICON_ACTIVE_KEY},
            {Constants.APP_THEME_MESSAGE_TEXT_KEY, Constants.APP_THEME_MESSAGE_ICON_KEY, Constants.APP_THEME_MESSAGE_ICON_ACTIVE_KEY},
            {Constants.APP_THEME_SCORE_TEXT_KEY, Constants.APP_THEME_SCORE_ICON_KEY, Constants.APP_THEME_SCORE_ICON_ACTIVE_KEY},
            {Constants.APP_THEME_MY_TEXT_KEY, Constants.APP_THEME_MY_ICON_KEY, Constants.APP_THEME_MY_ICON_ACTIVE_KEY}};
    /**
     * Parallel to tabKeys by index; these default texts are used when the theme has no saved text.
     */
    private final int[] tabTexts = {R.string.main_tab_home, R.string.main_tab_calendar, R.string.main_tab_message,
            R.string.main_tab_score, R.string.main_tab_my};

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, so bar
     * items are built on the UI thread. msg.obj holds two drawables per tab: the active icon at 2i
     * and the inactive one at 2i+1, e.g. tab 2 uses entries 4 and 5. Only tabs 0 and 2 get a
     * badge.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            List<?> list = (List<?>) msg.obj;
            for (int i = 0; i < tabKeys.length; i++) {
                BottomNavigationItem item = new BottomNavigationItem((Drawable) list.get(i * 2), (String) GetData.get(MainActivity.this, tabKeys[i][0], getString(tabTexts[i])))
                        .setInactiveIcon((Drawable) list.get(i * 2 + 1));
                if (i == 0) {
                    item.setBadgeItem(homeBadgeItem);
                } else if (i == 2) {
                    item.setBadgeItem(squareBadgeItem);
                }
                bottomNavigation.addItem(item);
            }
            // initialise runs only after all five items are added, and selects
            // lastSelectedPosition.
            bottomNavigation.setFirstSelectedPosition(lastSelectedPosition)
                    .initialise();
        }
    };

    //添加底部
    private void addBottom() {
        // A worker thread is used because loadIcon blocks until each image finishes loading. The
        // list is filled with the active icon first and then the inactive one, which is the order
        // handler reads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Object> list = new ArrayList<>();
                for (String[] keys : tabKeys) {
                    list.add(loadIcon(keys[2]));
                    list.add(loadIcon(keys[1]));
                }
                Message message = new Message();
                message.obj = list;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 取主题中保存的图标；取不到时用默认图，标签照常显示
     */
    private Drawable loadIcon(String key) {
        try {
            // The saved address (default "") is loaded at its original size; get() waits for the
            // result.
            return new BitmapDrawable(getResources(), Glide.with(MainActivity.this).asBitmap().load((String) GetData.get(MainActivity.this, key, "")).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached when loading fails or is interrupted; the tab is then built with the default
        // image.
        return getResources().getDrawable(R.drawable.ic_default_pic_rectangle);
    }

    //im消息数
    private void initYHUnread() {
        // The observer is tied to this activity's lifecycle and receives the unread count for
        // single, group and channel conversations.
        ViewModelProviders.of(this, new ConversationListViewModelFactory(Arrays.asList(Conversation.ConversationType.Single, Conversation.ConversationType.Group, Conversation.ConversationType.Channel), Arrays.asList(0))).get(ConversationListViewModel.class).unreadCountLiveData().observe(this, unreadCount -> {

            Log.i("AppService", "unread " + unreadCount.unread);
            // Only whether anything is unread is shown, as a dot; the count itself is only logged.
            if (unreadCount.unread > 0) {
                squareBadgeItem.show();
            } else {
                squareBadgeItem.hide();
            }
        });
    }

    //切换底部布局
    private void selectedPager(int index) {
        // Every existing fragment is hidden first, so after the switch only the selected one is
        // visible. An index outside 0–4 leaves all of them hidden.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragment(ft);
        switch (index) {
            case 0:
                if (null == homeFragment) {
                    homeFragment = new HomeFragment();
                    ft.add(R.id.fragment_navigation, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                break;
            case 1:
                if (null == calendarFragment) {
                    calendarFragment = new CalendarFragment();
                    ft.add(R.id.fragment_navigation, calendarFragment);
                } else {
                    ft.show(calendarFragment);
                }
                break;
            case 2:
                if (null == squareFragment) {
                    squareFragment = new SquareFragment();
                    ft.add(R.id.fragment_navigation, squareFragment);
                } else {
                    ft.show(squareFragment);
                }
                break;
            case 3:
                if (null == integralFragment) {
                    integralFragment = new IntegralManageFragmentNew();
                    ft.add(R.id.fragment_navigation, integralFragment);
                } else {
                    ft.show(integralFragment);
                }
                break;
            case 4:
                if (null == myFragmentNew) {
                    myFragmentNew = new MyFragmentNew();
                    ft.add(R.id.fragment_navigation, myFragmentNew);
                } else {
                    ft.show(myFragmentNew);
                }
                break;
        }

        // Allowing state loss means a switch made after the state is saved does not throw, but it
        // may not survive a restore.
        ft.commitAllowingStateLoss();
    }

    //隐藏底部布局
    private void hideFragment(FragmentTransaction transaction) {
        if (null != homeFragment)
            transaction.hide(homeFragment);
        if (null != calendarFragment)
            transaction.hide(calendarFragment);
        if (null != squareFragment)
            transaction.hide(squareFragment);
        if (null != integralFragment)
            transaction.hide(integralFragment);
        if (null != myFragmentNew)
            transaction.hide(myFragmentNew);
    }

    //两秒内连按两次返回键退出应用
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            // Example: a press 1500ms after the toast exits, while a press 2500ms after it shows
            // the toast again. mExitTime is updated only when the toast is shown.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, getString(R.string.click_one_exit_procedure), Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
                return true;
            } else {
                // Exit path: finish via the app manager, bring up the home screen, then kill this
                // process.
                BaseAppManager.getAppManager().AppExit(this);

                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                int pid = android.os.Process.myPid();
                if (pid != 0)
                    android.os.Process.killProcess(pid);
                return true;
            }
        }
        // Other keys, key-up events and repeats get the default handling.
        return super.dispatchKeyEvent(event);
    }

    //调用activity的显示红点事件
    @Override
    public void showRed() {
        // Returns early if HomeFragment calls this before the badge exists.
        if (homeBadgeItem == null) {
            return;
        }
        // The dot shows when any counter is nonzero or BellHas is true, and hides only when all
        // are clear.
        if (Constants.SIGN_NUM == 0 && Constants.NOTICE_NUM == 0 && Constants.BellHas == false && Constants.LEAVE_NUM == 0 && Constants.TOPIC_NUM == 0) {
            homeBadgeItem.hide();
        } else {
            homeBadgeItem.show();
        }
    }

    private void doLogout() {
        // Clears the stored id and disconnects the chat client with the arguments as given.
        GetData.save(this, Constants.GETUI_ID_KEY, "");
        ChatManager.Instance().disconnect(true, false);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
