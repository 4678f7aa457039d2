/*
 * Binds nine views of the work-upload screen to fields of its activity, and clears them again. The
 * one-argument constructor searches the activity's window decor view, so it must run after the
 * content view is set; the two-argument one searches any given root. unbind nulls every field and
 * may run only once.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NewMusicUploadWorksActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; a second unbind finds it null and throws.
     */
    private NewMusicUploadWorksActivity target;

    public NewMusicUploadWorksActivity_ViewBinding(NewMusicUploadWorksActivity target) {
        // Delegates with the decor view as the search root, which covers the whole window
        // including the content layout.
        this(target, target.getWindow().getDecorView());
    }

    public NewMusicUploadWorksActivity_ViewBinding(NewMusicUploadWorksActivity target, View source) {
        this.target = target;

        // Every lookup throws if the id is missing from the searched tree or the view has another
        // class, with the quoted text naming the field.
        target.rlAddImg = Utils.findRequiredViewAsType(source, R.id.rl_newmusic_upload_works_addimg, "field 'rlAddImg'", RelativeLayout.class);
        target.ivAddImg = Utils.findRequiredViewAsType(source, R.id.iv_newmusic_upload_works_addimg, "field 'ivAddImg'", ImageView.class);
        target.ivDeleteImg = Utils.findRequiredViewAsType(source, R.id.iv_newmusic_upload_works_deleteimg, "field 'ivDeleteImg'", ImageView.class);
        target.rlAddVideo = Utils.findRequiredViewAsType(source, R.id.rl_newmusic_upload_works_addvideo, "field 'rlAddVideo'", RelativeLayout.class);
        target.ivAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_newmusic_upload_works_addvideo, "field 'ivAddVideo'", ImageView.class);
        target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_newmusic_upload_works_deletevideo, "field 'ivDeleteVideo'", ImageView.class);
        target.ivVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_videoIcon, "field 'ivVideoIcon'", ImageView.class);
        target.tvAddImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_upload_works_addimg, "field 'tvAddImgTitle'", TextView.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_newmusic_upload_works_title, "field 'edtTitle'", EditText.class);
    }

    @Override
    public void unbind() {
        NewMusicUploadWorksActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call hits the check above.
        this.target = null;

        target.rlAddImg = null;
        target.ivAddImg = null;
        target.ivDeleteImg = null;
        target.rlAddVideo = null;
        target.ivAddVideo = null;
        target.ivDeleteVideo = null;
        target.ivVideoIcon = null;
        target.tvAddImgTitle = null;
        target.edtTitle = null;
    }
}
