/*
 * First-run screen: swipeable guide pages with dot indicators and a start button on the last page.
 * onCreate first clears the launcher badge. If the user is not on a first run and has accepted the
 * privacy policy, it goes straight to WelcomeActivity. It shows the privacy dialog until the
 * policy is accepted, and accepting it initialises the app's network, messaging, map and
 * crash-report libraries. onPageSelected keeps the dots and the start button in step with the
 * page. onClick stores that the first run is over, so later launches take the quick path.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.dialog.PrivacyPolicyDialog;
import com.example.microcampus.http.OkGoInit;
import com.example.microcampus.im.AppService;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

public class SplashActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpage)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    LinearLayout indicatorLayout;
    @BindView(R.id.start_Button)
    TextView startButton;
    @BindView(R.id.activity_splash)
    RelativeLayout activitySplash;
    private ImageView[] indicators = null;
    private int[] images;
    private Context context;

    /**
     * Set to false by setBadgeNum when the badge call throws; onCreate only calls setBadgeNum
     * while this is true.
     */
    boolean mIsSupportedBade = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (mIsSupportedBade) {
            setBadgeNum(0);
        }

        // The quick path needs both conditions: the first run is over and the privacy policy is
        // accepted. A user who finished the guide but never accepted the policy still gets this
        // screen and the dialog.
        if (Constants.THE_FIRST == false && Constants.PRIVACY_POLICY_OK) {//不是第一次
            startActivity(new Intent(this, WelcomeActivity.class));
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
            finish();
        }

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        context = this;

        //几张引导页图
        images = new int[]{R.mipmap.welcome_01, R.mipmap.welcome_02};

        initView();

        // The libraries below are only initialised after the user agrees. If the dialog is
        // dismissed without agreement, none of them start from this screen.
        if (!Constants.PRIVACY_POLICY_OK) {
            try {
                new PrivacyPolicyDialog(this).showDialog(new PrivacyPolicyDialog.KeyEnterListener() {
                    @Override
                    public void click(boolean isOkKey) {
                        if (isOkKey) {
                            GetData.init(getApplication());
                            OkGoInit.ininOkGo(getApplication());
                            AppService.Instance().init(getApplication());

                            SDKInitializer.initialize(getApplication());
                            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends the count to a launcher content provider through ContentResolver.call. Launchers
     * without that provider throw, and the catch records that badges are unsupported instead of
     * crashing.
     */
    public void setBadgeNum(int num) {
        try {
            Bundle localBundle = new Bundle();
            localBundle.putString("package", "com.example.microcampus"); //com.example.microcampus为包名
            localBundle.putString("class", "com.example.microcampus.ui.activity.login.SplashActivity");
            localBundle.putInt("badgenumber", num);
            this.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, localBundle);
        } catch (Exception e) {
            mIsSupportedBade = false;
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        startButton.setVisibility(View.GONE);
        ArrayList<View> list = new ArrayList<View>();
        // indicators has one dot per image, so each page index is also a dot index; onPageSelected
        // relies on this.
        indicators = new ImageView[images.length];
        for (int i = 0; i < images.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(images[i]);
            list.add(imageView);
            indicators[i] = new ImageView(context);

            // addView with params2 below replaces these 15x15 params, so each dot ends up
            // wrap-content with 10 px side margins.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(15, 15);
            indicators[i].setLayoutParams(params);
            indicators[i].setBackgroundResource(R.mipmap.indicators_default);
            // Page 0 is shown first, so its dot starts highlighted.
            if (i == 0) {
                indicators[i].setBackgroundResource(R.mipmap.indicators_now);
            } else {
                indicators[i].setBackgroundResource(R.mipmap.indicators_default);
            }
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            params2.leftMargin = 10;
            params2.rightMargin = 10;
            indicatorLayout.addView(indicators[i], params2);
        }

        SplashPagerAdapter adapter = new SplashPagerAdapter(list);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // The start button appears only on the last page. Other pages use INVISIBLE, not the GONE
        // set in initView, so the layout keeps its space. With two images, only page 1 shows the
        // button.
        if (position == indicators.length - 1) {
            startButton.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.INVISIBLE);
        }
        // After the loop, only the selected dot shows indicators_now and every other dot shows
        // indicators_default.
        for (int i = 0; i < indicators.length; i++) {
            indicators[position].setBackgroundResource(R.mipmap.indicators_now);
            if (position != i) {
                indicators[i].setBackgroundResource(R.mipmap.indicators_default);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick(R.id.start_Button)
    public void onClick() {
        // Both the static flag and its stored copy under THE_FIRST_KEY are updated, so the current
        // process and later launches both see the guide as done.
        Constants.THE_FIRST = false;
        GetData.save(this, Constants.THE_FIRST_KEY, Constants.THE_FIRST);
        startActivity(new Intent(this, WelcomeActivity.class));
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        finish();
    }
}
