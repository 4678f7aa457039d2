/*
 * Fills PreviewWebViewActivity's WebView, not-supported text and progress bar fields by id from a
 * root view, by default the window's decor view. Each lookup throws if the view is missing or of
 * the wrong type. unbind nulls all three fields and throws if called a second time.
 */
package com.example.microcampus.ui.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PreviewWebViewActivity_ViewBinding implements Unbinder {
    private PreviewWebViewActivity target;

    /**
     * The single-argument form binds against the whole window, so the activity's content view must
     * already be set.
     */
    public PreviewWebViewActivity_ViewBinding(PreviewWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PreviewWebViewActivity_ViewBinding(PreviewWebViewActivity target, View source) {
        this.target = target;

        target.wvPreview = Utils.findRequiredViewAsType(source, R.id.wv_preview, "field 'wvPreview'", WebView.class);
        target.tvNotSupport = Utils.findRequiredViewAsType(source, R.id.tv_preview_not_support, "field 'tvNotSupport'", TextView.class);
        target.mBar = Utils.findRequiredViewAsType(source, R.id.pb_preview, "field 'mBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PreviewWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvPreview = null;
        target.tvNotSupport = null;
        target.mBar = null;
    }
}
