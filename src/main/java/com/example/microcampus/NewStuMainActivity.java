package com.example.microcampus;

import android.app.Activity;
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

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;
import cn.brimetec.chat.kit.conversationlist.ConversationListViewModel;
import cn.brimetec.chat.kit.conversationlist.ConversationListViewModelFactory;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.ui.activity.login.HomeFragment;
import com.example.microcampus.ui.activity.login.NewStuHomeFragment;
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

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class NewStuMainActivity extends BaseActivity implements HomeFragment.MyHomeRedListener {

    @BindView(R.id.fragment_navigation)
    FrameLayout fragmentNavigation;
    @BindView(R.id.bottom_navigation)
    BottomNavigationBar bottomNavigation;

    BadgeItem squareBadgeItem;
    BadgeItem homeBadgeItem;
    private long mExitTime;

    MyFragmentNew myFragmentNew;
    NewStuHomeFragment homeFragment;

    int lastSelectedPosition = 0;

    public static final int REQUEST_CODE_PUBLISH = 2020;


    public static final int FILE_CHOOSER_RESULT_CODE = 128;
    public static final int FILE_CAMERA_RESULT_CODE = 129;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected void initViewsAndEvents() {
        //初始化底部
        intButtomView();
        //上传推送 token 到服务器
        initPush();
        //im消息数
        initYHUnread();
    }


    /**
     * 更新PUSH ID到服务器
     */
    private void initPush() {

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
                VersionPojo versionPojo = FastJsonTo.StringToObject(NewStuMainActivity.this, o, VersionPojo.class);
                if (versionPojo != null) {
                    new UpdateView(NewStuMainActivity.this).updateIs(versionPojo);

                    if (Common.newVersion(versionPojo.getVersion(), NewStuMainActivity.this) && versionPojo.getIs_force().equals("1")) {
                        bottomNavigation.setVisibility(View.GONE);
                    } else {
                        bottomNavigation.setVisibility(View.VISIBLE);

                        //更新充值方式

                        List<String> payInfo = versionPojo.getPay_info();

                        if (payInfo != null && payInfo.size() > 0) {
                            String payInfoJson = JSON.toJSONString(payInfo);

                            if (payInfoJson.contains(Constants.BALANCEPAY_KEY)) {
                                Constants.BALANCEPAY = 1;
                            } else {
                                Constants.BALANCEPAY = 0;
                            }

                            if (payInfoJson.contains(Constants.WECHATPAY_KEY)) {
                                Constants.WECHATPAY = 1;
                            } else {
                                Constants.WECHATPAY = 0;
                            }

                            if (payInfoJson.contains(Constants.ALIPAY_KEY)) {
                                Constants.ALIPAY = 1;
                            } else {
                                Constants.ALIPAY = 0;
                            }

                            GetData.save(NewStuMainActivity.this, Constants.BALANCEPAY_KEY, Constants.BALANCEPAY);
                            GetData.save(NewStuMainActivity.this, Constants.WECHATPAY_KEY, Constants.WECHATPAY);
                            GetData.save(NewStuMainActivity.this, Constants.ALIPAY_KEY, Constants.ALIPAY);
                        }

                    }

                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(NewStuMainActivity.this, error);
                doLogout();
            }
        });
    }


    //初始化底部 + 显示数量
    private void intButtomView() {
        bottomNavigation.clearAll();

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
        bottomNavigation.setActiveColor((String) GetData.get(this, Constants.APP_THEME_COLOR_KEY, Constants.APP_THEME_COLOR));
        bottomNavigation.setBarBackgroundColor(R.color.main_white);
        addBottom();

        selectedPager(lastSelectedPosition);

        bottomNavigation.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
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

    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            List list = (List) msg.obj;
            bottomNavigation.addItem(new BottomNavigationItem((Drawable) ((List<?>) msg.obj).get(0), (String) GetData.get(NewStuMainActivity.this, Constants.APP_THEME_NEWSTU_HOME_KEY, Constants.APP_THEME_NEWSTU_HOME_TEXT)).setInactiveIcon((Drawable) ((List<?>) msg.obj).get(1)).setBadgeItem(homeBadgeItem))
                    .addItem(new BottomNavigationItem((Drawable) ((List<?>) msg.obj).get(2), (String) GetData.get(NewStuMainActivity.this, Constants.APP_THEME_NEWSTU_MY_KEY, Constants.APP_THEME_NEWSTU_MY_TEXT)).setInactiveIcon((Drawable) ((List<?>) msg.obj).get(3)).setBadgeItem(squareBadgeItem))
                    .setFirstSelectedPosition(lastSelectedPosition)
                    .initialise();

        }
    };

    //添加底部
    private void addBottom() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Object> list = new ArrayList<>();
                    Drawable drawableActive = new BitmapDrawable(Glide.with(NewStuMainActivity.this).asBitmap().load((String) GetData.get(NewStuMainActivity.this, Constants.APP_THEME_NEWSTU_HOME_ICON_ACTIVE_KEY, "")).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());
                    Drawable drawableInActive = new BitmapDrawable(Glide.with(NewStuMainActivity.this).asBitmap().load((String) GetData.get(NewStuMainActivity.this, Constants.APP_THEME_NEWSTU_HOME_ICON_KEY, "")).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());
                    Drawable drawableActiveChat = new BitmapDrawable(Glide.with(NewStuMainActivity.this).asBitmap().load((String) GetData.get(NewStuMainActivity.this, Constants.APP_THEME_NEWSTU_MY_ICON_ACTIVE_KEY, "")).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());
                    Drawable drawableInActiveChat = new BitmapDrawable(Glide.with(NewStuMainActivity.this).asBitmap().load((String) GetData.get(NewStuMainActivity.this, Constants.APP_THEME_NEWSTU_MY_ICON_KEY, "")).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());

                    list.add(drawableActive);
                    list.add(drawableInActive);
                    list.add(drawableActiveChat);
                    list.add(drawableInActiveChat);
                    Message message = new Message();
                    message.obj = list;
                    handler.sendMessage(message);


                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(new URL(imageUrl).openStream(), "image");
        } catch (IOException e) {

        }
        return drawable;
    }


    //im消息数
    private void initYHUnread() {
        ViewModelProviders.of(this, new ConversationListViewModelFactory(Arrays.asList(Conversation.ConversationType.Single, Conversation.ConversationType.Group, Conversation.ConversationType.Channel), Arrays.asList(0))).get(ConversationListViewModel.class).unreadCountLiveData().observe(this, unreadCount -> {

            Log.i("AppService", "unread " + unreadCount.unread);
            if (unreadCount.unread > 0) {
                squareBadgeItem.show();
            } else {
                squareBadgeItem.hide();
            }

        });
    }

    //切换底部布局
    private void selectedPager(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragment(ft);
        switch (index) {
            case 0:
                if (null == homeFragment) {
                    homeFragment = new NewStuHomeFragment();
                    ft.add(R.id.fragment_navigation, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                break;
            case 1:
                if (null == myFragmentNew) {
                    myFragmentNew = new MyFragmentNew();
                    ft.add(R.id.fragment_navigation, myFragmentNew);
                } else {
                    ft.show(myFragmentNew);
                }
                break;
        }

        ft.commitAllowingStateLoss();
    }

    //隐藏底部布局
    private void hideFragment(FragmentTransaction transaction) {
        if (null != homeFragment)
            transaction.hide(homeFragment);
        if (null != myFragmentNew)
            transaction.hide(myFragmentNew);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //两秒内连按两次返回键退出应用
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, getString(R.string.click_one_exit_procedure), Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
                return true;
            } else {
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
        return super.dispatchKeyEvent(event);
    }


    //调用activity的显示红点事件
    @Override
    public void showRed() {
        if (Constants.SIGN_NUM == 0 && Constants.NOTICE_NUM == 0 && Constants.BellHas == false && Constants.LEAVE_NUM == 0 && Constants.TOPIC_NUM == 0) {
            homeBadgeItem.hide();
        } else {
            homeBadgeItem.show();
        }
    }


    private void doLogout() {
        GetData.save(this, Constants.GETUI_ID_KEY, "");
        ChatManager.Instance().disconnect(true, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            homeFragment.takePhoto();
        }
        if (resultCode != Activity.RESULT_OK) {
            homeFragment.cleanData();
            return;
        }


        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            homeFragment.cameraChoose(data);
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            homeFragment.fileChoose(data);
        }

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
