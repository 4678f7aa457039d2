/*
 * Base class for the location screens. onCreate sets the subclass layout, binds views, wires the
 * back button to finish(), and then calls initView. The subclass layout must contain the shared
 * toolbar views, because onCreate uses mToolbarNavigation directly.
 */
package cn.brimetec.chat.kit.third.location.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 位置相关页面的基类：setContentView(provideContentViewId()) 后绑定控件，布局中需包含标题栏
 * （返回按钮、分隔线、标题和副标题），点击返回按钮关闭页面。
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected AppBarLayout mAppBar;
    protected FrameLayout mToolbar;
    protected ImageView mToolbarNavigation;
    protected View mToolbarDivision;
    protected LinearLayout mLlToolbarTitle;
    protected TextView mToolbarTitle;
    protected TextView mToolbarSubTitle;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, or there are no views to bind.
        setContentView(provideContentViewId());
        unbinder = ButterKnife.bind(this);
        // This throws if the subclass layout has no navigation view.
        mToolbarNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last, so subclasses can use the bound views and the intent.
        initView();
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the superclass tears down the activity.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * 页面布局
     */
    protected abstract int provideContentViewId();

    /**
     * 控件绑定完成后调用
     */
    protected void initView() {
    }
}
