/*
 * Base for the chat screens. onCreate sets the subclass layout, binds views so that toolbar is
 * filled, makes the toolbar's navigation icon finish the screen, and only then calls afterViews,
 * so subclasses can use toolbar and bound views there. onDestroy releases the binding.
 */
package cn.brimetec.chat.kit;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 聊天模块页面的基类：setContentView(contentLayout()) 后绑定控件（布局中需有 id 为 toolbar 的
 * Toolbar），点击标题栏的返回图标关闭页面，然后调用 afterViews。
 */
public abstract class WfcBaseActivity extends AppCompatActivity {

    protected Toolbar toolbar;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentLayout());
        // The layout must contain a Toolbar with id toolbar, because the next line dereferences
        // the field that the binding fills.
        unbinder = ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        afterViews();
    }

    @Override
    protected void onDestroy() {
        // unbinder is null if onCreate stopped before binding; unbinding sets the bound view
        // fields back to null.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 页面布局
     */
    protected abstract int contentLayout();

    /**
     * 控件绑定完成后调用
     */
    protected void afterViews() {
    }

    /**
     * 在标题栏右侧放一个确认按钮，点击时执行 action，返回该按钮以便按输入内容启用或禁用
     */
    protected MenuItem addConfirmMenu(String title, final Runnable action) {
        // Each call adds another item and returns it, so callers can enable or disable it later,
        // as CreateChannelActivity does. Returning true from the listener marks the click as
        // handled.
        MenuItem item = toolbar.getMenu().add(title);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                action.run();
                return true;
            }
        });
        return item;
    }
}
