/*
 * Runs the login screen as a swipeable set of pages: login, activation and, when a stored flag
 * allows, new-student registration, with a custom tab strip and the ViewPager kept in step both
 * ways. The activation and registration fragments call back through listeners. These show the back
 * arrow, open school selection for a result, and hand a new account and password to the login
 * fragment before jumping to page 0. onActivityResult sends each returning result to the matching
 * fragment by request code. Ten taps on the name label within three seconds open a hidden
 * environment picker, whose choice is saved and then checked against a server.
 */
package com.example.microcampus.ui.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.base.XFragmentAdapter;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.CheckHostEntity;
import com.example.microcampus.entity.HostEntity;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.ui.activity.view.ScaleTabLayout;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.HostUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivityNewActivity extends BaseActivity
{

    private ActivateFragment activateFragment;
    private NewStuRegistFragment newStuRegistFragment;
    /**
     * Request codes for school selection: the first sends the result to the activation fragment,
     * the second to the registration fragment, and onActivityResult tells them apart.
     */
    public static final int   SCHOOL_REQUEST     = 0xDC;
    public static final int   SCHOOL_REQUEST_REG = 0xDD;//注册
    @BindView(R.id.trends_tab_layout)
    ScaleTabLayout            trends_tab_layout;
    @BindView(R.id.viewpager)
    ViewPager                 viewpager;
    XFragmentAdapter          adapter;
    private String[]          values;
    @BindView(R.id.tv_name)
    TextView                  tv_name;
    /**
     * Tap counter and the time of the first tap in the current run; together they decide whether
     * the tenth tap opens the environment dialog.
     */
    private int               clickCount = 0;
    private long              startMill  = 0;
    private AlertDialog       mHostDialog;
    /**
     * Environment choices shown in the dialog, filled once when the dialog is first built;
     * hostStrPos is the index the confirm button saves.
     */
    private List<HostEntity>  hostList   = new ArrayList<>();
    private int               hostStrPos = 0;


    //返回键闪现时的状态 tag 0激活 1注册
    private int     backFlag;
    /**
     * Shown by either fragment's showBack and hidden again by the click handler below.
     */
    @BindView(R.id.iv_back)
    ImageView       iv_back;
    private LoginFragment loginFragment;
    /**
     * Default to empty strings; getBundleExtras replaces them with the launching intent's values,
     * and the login fragment is built from them.
     */
    String          account    = "";
    String          pwd        = "";
    /**
     * Pages in tab order; index 0 is the login page, which both registSuccess callbacks rely on
     * when they jump to item 0.
     */
    List<Fragment> fragmentList=new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        ScreenUtil.fullScreen(this);
        initCheckHost();
        // Cleared first so a repeated call does not add the pages twice.
        fragmentList.clear();
        loginFragment=new LoginFragment(this,account,pwd);
        activateFragment = new ActivateFragment(this, new ActivateFragment.ActivateListener() {
            @Override
            public void showBack() {
                // backFlag records which fragment showed the arrow, so the back click hides the
                // second step of that same fragment.
                backFlag = 0;
                iv_back.setVisibility(View.VISIBLE);
            }

            @Override
            public void chooseSchool() {
                Bundle bundle = new Bundle();
                // The flag extra is 0 here and 1 in the registration listener, so the school
                // screen can tell the two callers apart.
                bundle.putBoolean("newlogin", true);
                bundle.putInt("flag", 0);
                readyGoForResult(SelectSchoolActivity.class, SCHOOL_REQUEST, bundle);
            }

            @Override
            public void registSuccess(String account, String psw) {
                // Fills the login page with the new credentials before switching to it, so the
                // user can sign in straight away.
                loginFragment.setValues(account, psw); //设置登录页账号密码
                viewpager.setCurrentItem(0);
            }
        });
        newStuRegistFragment = new NewStuRegistFragment(this, new NewStuRegistFragment.ActivateListener() {
            @Override
            public void showBack() {
                backFlag = 1;
                iv_back.setVisibility(View.VISIBLE);
            }

            @Override
            public void chooseSchool() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("newlogin", true);
                bundle.putInt("flag", 1);
                readyGoForResult(SelectSchoolActivity.class, SCHOOL_REQUEST_REG, bundle);
            }

            @Override
            public void registSuccess(String account, String psw) {
                loginFragment.setValues(account, psw); //设置登录页账号密码
                viewpager.setCurrentItem(0);
            }
        });
        fragmentList.add(loginFragment);
        fragmentList.add(activateFragment);
        // The registration page and its title are added only when the stored REGIST_SHOW value is
        // nonzero; with the default 0 just two pages show. The titles array must match
        // fragmentList in length and order, because tab positions and page indexes are used as the
        // same numbers.
        if ((int) GetData.get(this, Constants.REGIST_SHOW, 0) == 0) {
            //注册标签设为不可见
            values = new String[]{"登陆", "激活"};
        } else {
            fragmentList.add(newStuRegistFragment);
            values = new String[]{"登陆", "激活", "新生注册"};
        }
        // Built only once and reused if this method runs again.
        if (adapter == null) { //fragment适配器
            adapter = new XFragmentAdapter(this.getSupportFragmentManager(), fragmentList, null);
        }
        viewpager.setAdapter(adapter);
        // A limit of 2 keeps both neighbours of the current page alive, so with at most three
        // pages none is destroyed while swiping and entered form data stays.
        viewpager.setOffscreenPageLimit(2);
        trends_tab_layout.setTitleList(Arrays.asList(values));
        trends_tab_layout.setDefaultSelectPosition(0);

        // Tab taps move the pager and page changes move the tab strip, so either input keeps the
        // two in step.
        trends_tab_layout.addOnScaleTabSelectedListener(new ScaleTabLayout.OnScaleTabSelectedListener() {
            @Override
            public void onScaleTabSelected(int lastPosition, int currentPosition) {
                viewpager.setCurrentItem(currentPosition, true);
            }
        });
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                trends_tab_layout.selectPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        account = extras.getString("user_account");
        pwd = extras.getString("user_pwd");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_login_new;

    }

    @Override
    protected void onResume() {
        super.onResume();
        //开启指纹登录
        if (Constants.FINGERPRINT_ENABLED && !TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_USERNAME)
                && !TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_PASSWORD)
                && loginFragment.getmFingerprintCore() != null) {
            loginFragment.getmFingerprintCore().startAuthenticate();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each check below is independent; a fragment call runs only when both the request code
        // and the result code match, and any other result is ignored.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            loginFragment.login();
        }
        if (requestCode == 102 && resultCode == 0) {
            loginFragment.loginFinger();
        }
        // School results count only with result code 1; only then is the SchoolsEntity read from
        // the SchoolEntity extra and passed to the fragment that asked.
        if (requestCode == SCHOOL_REQUEST && resultCode == 1) {
            activateFragment.setSchoolsEntity((SchoolsEntity) data.getSerializableExtra("SchoolEntity"));
        }
        if (requestCode == SCHOOL_REQUEST_REG && resultCode == 1) {
            newStuRegistFragment.setSchoolsEntity((SchoolsEntity) data.getSerializableExtra("SchoolEntity"));
        }
    }

    /**
     * 初始化切换
     */
    private void initCheckHost() {
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time is taken at the first tap, and the elapsed time is checked at the
                // tenth. Example: if the tenth tap comes 2.5 s after the first, the dialog opens;
                // at 3.2 s it does not. Either way the count restarts at 0.
                if (clickCount == 0) {
                    startMill = System.currentTimeMillis();
                }
                clickCount = clickCount + 1;
                if (clickCount == 10) {
                    long endMill = System.currentTimeMillis();
                    if (endMill - startMill <= 3000) {
                        // The dialog and host list are built only on the first unlock and then
                        // reused, so later unlocks just show it again and the list is not filled
                        // twice.
                        if (mHostDialog == null) {
                            // The first entry starts checked, to match hostStrPos starting at 0.
                            hostList.add(new HostEntity("开发环境", "dev", true));
                            hostList.add(new HostEntity("UT单元测试", "ut", false));
                            hostList.add(new HostEntity("IT集成测试", "it", false));
                            hostList.add(new HostEntity("ST系统测试", "st", false));
                            hostList.add(new HostEntity("正式环境", "rls", false));

                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivityNewActivity.this);
                            View view = LayoutInflater.from(LoginActivityNewActivity.this).inflate(R.layout.layout_listview, null);
                            ListView listView = view.findViewById(R.id.listview);
                            final CheckHostAdapter adapter = new CheckHostAdapter(LoginActivityNewActivity.this, hostList);
                            listView.setAdapter(adapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Checks only the tapped row, clears every other row, and
                                    // remembers the index for the confirm button.
                                    hostStrPos = position;
                                    for (int i = 0; i < hostList.size(); i++) {
                                        if (i == position) {
                                            hostList.get(position).setCheck(true);
                                        } else {
                                            hostList.get(i).setCheck(false);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });

                            builder.setView(view);
                            builder.setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Saves the chosen entry's send string under HOST_KEY, then
                                    // setCheckHost verifies it against the server.
                                    String hostStrSend = hostList.get(hostStrPos).getHostStrSend();
                                    GetData.save(LoginActivityNewActivity.this, "HOST_KEY", hostStrSend);
                                    setCheckHost();
                                }
                            });
                            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setCancelable(true);
                            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Any dismissal, whether by confirm, cancel or back, resets
                                    // the saved index to the first entry.
                                    hostStrPos = 0;
                                }
                            });

                            mHostDialog = builder.create();
                            // Touches outside do not close the dialog; only the buttons or back
                            // do.
                            mHostDialog.setCanceledOnTouchOutside(false);
                        }
                        mHostDialog.show();
                    }
                    clickCount = 0;
                }
            }
        });
    }

    private void setCheckHost() {
        // HostUtil.setHeaderHost runs before the request is built, so it comes before the check
        // request is sent.
        HostUtil.setHeaderHost();
        // Empty POST tagged with this activity; the reply is parsed into CheckHostEntity.
        PostRequest request = OkGo.post("http://api.host.example/").tag(this).params(new HttpParams());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CheckHostEntity entity = FastJsonTo.StringToObject(LoginActivityNewActivity.this, s, CheckHostEntity.class);
                // A non-empty gate counts as success: the returned app key is saved, a toast names
                // the product and the activity finishes. A null entity or empty gate shows the
                // failure toast, as a network error does, and the screen stays open.
                if (entity != null && !TextUtils.isEmpty(entity.getGate())) {
                    GetData.save(LoginActivityNewActivity.this, "ALIBAICHUAN_APP_SAVE_KEY", entity.getAlibaichuan_app_key());
                    ToastUtil.showShort(LoginActivityNewActivity.this, getString(R.string.switch_quit_the_program, entity.getProduct()));
                    finish();
                } else {
                    ToastUtil.showShort(LoginActivityNewActivity.this, getString(R.string.handover_failure));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtil.showShort(LoginActivityNewActivity.this, getString(R.string.handover_failure));
            }
        });

    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (backFlag == 0) {
                    activateFragment.hideSecondStep();
                } else {
                    newStuRegistFragment.hideSecondStep();
                }
                iv_back.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }



}
