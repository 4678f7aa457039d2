/*
 * Fills WfcBaseActivity.toolbar from the view tree and clears it again on unbind. The one-argument
 * constructor searches the window's decor view, and findRequiredViewAsType throws when the view is
 * missing or has another type. unbind works once: target is set to null, so a second call throws
 * IllegalStateException.
 */
package cn.brimetec.chat.kit;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the toolbar shared by every WfcBaseActivity; subclass bindings call this constructor
 * first and this unbind last.
 */
public class WfcBaseActivity_ViewBinding implements Unbinder {
    private WfcBaseActivity target;

    public WfcBaseActivity_ViewBinding(WfcBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WfcBaseActivity_ViewBinding(WfcBaseActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        WfcBaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
    }
}
