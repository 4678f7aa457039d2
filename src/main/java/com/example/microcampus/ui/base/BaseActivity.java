/*
 * Base screen that wraps each subclass layout in a shared frame. The frame holds a title bar with
 * several styles, a two-class title bar, a search bar, and a content area that switches between
 * loading, error, empty and content states. onCreate sets the shared layout, colours the status
 * bar from the stored theme colour unless the subclass opts out, and runs initUI. initUI finds the
 * frame views, inserts the subclass layout, then calls initViewsAndEvents and loadData in that
 * order. The BaseView show methods switch the content state, and the protected title methods
 * choose which bar and buttons are visible.
 */
package com.example.microcampus.ui.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.recycler.QTContentLayout;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.utils.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.lzy.okgo.OkGo;

public abstract class BaseActivity extends BaseAppCompatActivity implements BaseView, Toolbar.OnMenuItemClickListener {
    protected ImageView toolbarBack;                  //返回上级
    protected TextView toolbarTitle;                  //标题
    protected ImageView ivToolbarRight;               //右侧功能按钮
    protected ImageView ivToolbarRight2,ivToolbarRight3;               //右侧功能按钮
    protected TextView tvToolbarRight;              //右侧文字按钮
    protected TextView tvToolbarRightWord, tvToolbarRight2Word, tvToolbarRight3Word;   //右侧功能按钮的文字
    protected TextView tvToolbarLeft;              //左侧文字按钮
    protected RelativeLayout rlBaseTitle;             //标题布局
    /**
     * Created in initUI only when still null; showError and showEmpty fill them before switching
     * state.
     */
    StateView errorView, emptyView;             //异常状态布局
    protected FloatingActionButton fab;                 //悬浮按钮
    QTContentLayout contentLayout;   //内容模块
    RelativeLayout relativeLayout;   //加载内容模块的父容器
    /**
     * Set per instance from the runtime class, so each subclass logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();
    protected RelativeLayout rlTwoClassTitle;          //标题布局  两翼
    protected ImageView ivTwoClassBack,ivTwoClassRight;          //  两翼回退,右箭头
    protected TextView tvTwoClassTitle,tvTwoClassRight;             //  两翼标题,右文字
    protected TextView tvTwoClassRightWord;             //  两翼右侧按钮的文字
    protected LinearLayout search_layout;            //搜索布局
    protected ImageView  search_empty, search_back;  //搜索返回、清空
    protected EditText search_content;                 //搜索输入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_norefresh);
        // Subclasses returning true keep their own status bar colour. Otherwise the stored colour
        // string, read with Constants.APP_THEME_COLOR as the default, goes through
        // Color.parseColor, which throws IllegalArgumentException for text it cannot parse.
        if (!setOtherStatusBar()) {
            StatusBarUtil.setColor(this,
                    Color.parseColor((String) GetData.get(BaseActivity.this,
                            Constants.APP_THEME_COLOR_KEY,
                            Constants.APP_THEME_COLOR)),
                    0);
        }
        // Must follow setContentView, because initUI looks up views in the layout set there.
        initUI();
    }

    private void initUI() {
        rlBaseTitle = ButterKnife.findById(this, R.id.rl_base_title);
        toolbarBack = ButterKnife.findById(this, R.id.toolbar_back);
        toolbarTitle = ButterKnife.findById(this, R.id.toolbar_title);
        ivToolbarRight = ButterKnife.findById(this, R.id.iv_toolbar_right);
        ivToolbarRight2 = ButterKnife.findById(this, R.id.iv_toolbar_right2);
        ivToolbarRight3 = ButterKnife.findById(this, R.id.iv_toolbar_right3);
        tvToolbarRight = ButterKnife.findById(this, R.id.tv_toolbar_right);
        tvToolbarRightWord = ButterKnife.findById(this, R.id.tv_toolbar_right_word);
        tvToolbarRight2Word = ButterKnife.findById(this, R.id.tv_toolbar_right2_word);
        tvToolbarRight3Word = ButterKnife.findById(this, R.id.tv_toolbar_right3_word);
        tvToolbarLeft = ButterKnife.findById(this, R.id.tv_toolbar_left);
        search_layout = ButterKnife.findById(this, R.id.search_layout);
        search_back = ButterKnife.findById(this, R.id.search_back);
        search_content = ButterKnife.findById(this, R.id.search_content);
        search_empty = ButterKnife.findById(this, R.id.search_empty);
        rlTwoClassTitle = ButterKnife.findById(this, R.id.rl_two_class_title);
        ivTwoClassBack = ButterKnife.findById(this, R.id.iv_two_class_back);
        tvTwoClassTitle = ButterKnife.findById(this, R.id.tv_two_class_title);
        ivTwoClassRight = ButterKnife.findById(this, R.id.iv_two_class_right);
        tvTwoClassRight = ButterKnife.findById(this, R.id.tv_two_class_right);
        tvTwoClassRightWord = ButterKnife.findById(this, R.id.tv_two_class_right_word);
        fab = ButterKnife.findById(this, R.id.fab);
        contentLayout = ButterKnife.findById(this, R.id.contentLayout);
        relativeLayout = ButterKnife.findById(this, R.id.relativeLayout);

        // Every title element starts hidden or empty; subclasses show what they need in
        // initViewsAndEvents or through the title style methods.
        rlBaseTitle.setVisibility(View.GONE);
        ivToolbarRight.setVisibility(View.GONE);
        ivToolbarRight3.setVisibility(View.GONE);
        tvToolbarLeft.setVisibility(View.GONE);
        tvToolbarRight.setVisibility(View.GONE);
        toolbarTitle.setText("");

        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivTwoClassBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(fab, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        if (errorView == null)
            errorView = new StateView(this);
        if (emptyView == null)
            emptyView = new StateView(this);
        contentLayout.errorView(errorView);
        contentLayout.loadingView(View.inflate(this, R.layout.view_loading, null));
        contentLayout.emptyView(emptyView);
        // The subclass layout is inflated without a parent and added to relativeLayout at full
        // width and height.
        View contentView = View.inflate(this, getBaseContentViewLayout(), null);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.addView(contentView, rl);

        // Runs after the subclass layout has been added, because binding looks up views in the
        // activity; binding before addView would not find the subclass views.
        butterknife.ButterKnife.bind(this);             //初始化内容视图绑定

        // Content is shown first, then initViewsAndEvents and loadData run in that order. A
        // subclass can therefore set up its views before loading and can switch to the loading or
        // error state from loadData.
        contentLayout.showContent();
        initViewsAndEvents();
        loadData();
        //错误视图重新加载
        if (contentLayout.getErrorView() != null) {
            contentLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadData();
                }
            });
        }
        //设置标题颜色
        Utils.setBgTheme(this,rlBaseTitle);
    }

    public static class ButterKnife {
        /**
         * Unchecked cast to whatever type the caller assigns. A view of the wrong type fails with
         * ClassCastException at the assignment, and an id missing from the layout gives null.
         */
        public static final <T extends View> T findById(AppCompatActivity target, int id) {
            return ((T) target.findViewById(id));
        }
    }

    protected abstract void initViewsAndEvents();

    protected abstract int getBaseContentViewLayout();

    protected abstract void loadData();

    protected abstract boolean setOtherStatusBar();             //判断是否有其他状态栏，使状态栏颜色非主题颜色

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the OkGo requests tagged with this activity, so none is left running for a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void showLoading() {
        contentLayout.showLoading();
    }

    @Override
    public void showError(String exception) {
        // The message is set on errorView before contentLayout switches to the error state.
        errorView.showError(exception);
        contentLayout.showError();
    }

    @Override
    public void showEmpty(String msg, int empty) {
        emptyView.showEempty(msg, empty);
        contentLayout.showEmpty();
    }

    @Override
    public void showEmpty() {
        // Same as showEmpty(msg, empty) called with "" and 0.
        emptyView.showEempty("", 0);
        contentLayout.showEmpty();
    }

    @Override
    public void showSuccess() {
        contentLayout.showContent();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false reports the menu item click as not handled.
        return false;
    }
    //右侧显示文字按钮
    protected void showRightTV(String msg) {
        // Each title style first hides the search bar and shows the base title, so applying any of
        // them also leaves search mode.
        search_layout.setVisibility(View.GONE);
        rlBaseTitle.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(msg);
        ivToolbarRight.setVisibility(View.GONE);
        ivToolbarRight2.setVisibility(View.GONE);
    }

    //右侧显示图片按钮
    protected void showRightIV(int pic, int word) {
        search_layout.setVisibility(View.GONE);
        rlBaseTitle.setVisibility(View.VISIBLE);
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight2.setVisibility(View.GONE);
        tvToolbarRight.setVisibility(View.GONE);
        ivToolbarRight.setImageResource(pic);
        // word goes to setText as a string resource id, not as literal text.
        tvToolbarRightWord.setText(word);
    }

    //商城标题样式
    protected void setMallTitleShow() {
        search_layout.setVisibility(View.GONE);
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarBack.setImageResource(R.mipmap.back_black);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        tvToolbarRight.setVisibility(View.GONE);
        rlBaseTitle.setBackgroundResource(R.color.background);
        // Unlike the gray and green styles, this one shows both right icon buttons and hides the
        // right text button.
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight2.setVisibility(View.VISIBLE);
    }

    //灰色标题样式
    protected void setGrayTitleShow() {
        search_layout.setVisibility(View.GONE);
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarBack.setImageResource(R.mipmap.back_black);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        tvToolbarRight.setTextColor(getResources().getColor(R.color.main_black));
        rlBaseTitle.setBackgroundResource(R.color.background);
        ivToolbarRight2.setVisibility(View.GONE);
    }

    //绿色标题样式
    protected void setGreenTitleShow() {
        search_layout.setVisibility(View.GONE);
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarBack.setImageResource(R.mipmap.back_white);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_white));
        tvToolbarRight.setTextColor(getResources().getColor(R.color.main_white));
        rlBaseTitle.setBackgroundResource(R.color.psychology_title);
        ivToolbarRight2.setVisibility(View.GONE);
    }

    //搜索标题样式
    protected void setSearchShow() {
        // Only the two bars are swapped; button and colour settings from an earlier style stay in
        // place for when a title style is applied again.
        rlBaseTitle.setVisibility(View.GONE);
        search_layout.setVisibility(View.VISIBLE);
    }

    //白色背景标题样式
    protected void setPanTitleShow() {
        search_layout.setVisibility(View.GONE);
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarBack.setImageResource(R.mipmap.ic_pan_back);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        tvToolbarRight.setTextColor(getResources().getColor(R.color.main_black));
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.main_white));
        ivToolbarRight2.setVisibility(View.GONE);
    }

    //两翼标题栏，白色返回键与标题
    protected void setTwoClassWhiteTitleShow(String title) {
        // The two-class bar replaces the base title, and the search bar's visibility is left as it
        // was.
        rlBaseTitle.setVisibility(View.GONE);
        rlTwoClassTitle.setVisibility(View.VISIBLE);
        tvTwoClassTitle.setText(title);
        // TwoClassUtil.wordColor() supplies a colour resource id, which getColor turns into the
        // bar background.
        rlTwoClassTitle.setBackgroundColor(getResources().getColor(TwoClassUtil.wordColor()));
        ivTwoClassBack.setImageResource(R.mipmap.back_white);
        tvTwoClassTitle.setTextColor(getResources().getColor(R.color.main_white));
    }

    //两翼标题栏，黑色返回键与标题
    protected void setTwoClassBlackTitleShow(String title) {
        rlBaseTitle.setVisibility(View.GONE);
        rlTwoClassTitle.setVisibility(View.VISIBLE);
        tvTwoClassTitle.setText(title);
        rlTwoClassTitle.setBackgroundColor(getResources().getColor(R.color.main_white));
        ivTwoClassBack.setImageResource(R.mipmap.back_black);
        tvTwoClassTitle.setTextColor(getResources().getColor(R.color.main_black));
    }

}
