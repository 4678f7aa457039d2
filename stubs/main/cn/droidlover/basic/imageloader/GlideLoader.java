// Stand-in for cn.droidlover.basic (not served by any registry): the image loader, done with Glide.
package cn.droidlover.basic.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Starts a Glide load into the view, with the option's placeholder and error image. */
class GlideLoader implements ILoader {

    @Override
    public void loadNet(ImageView target, String url, Options options) {
        if (target == null) {
            return;
        }
        Activity activity = activityOf(target.getContext());
        if (activity != null && (activity.isDestroyed() || activity.isFinishing())) {
            // Glide refuses loads for a page that is gone
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        if (options != null) {
            if (options.loadingResId != 0) {
                requestOptions = requestOptions.placeholder(options.loadingResId);
            }
            if (options.loadErrorResId != 0) {
                requestOptions = requestOptions.error(options.loadErrorResId);
            }
        }
        Glide.with(target).load(url).apply(requestOptions).into(target);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
