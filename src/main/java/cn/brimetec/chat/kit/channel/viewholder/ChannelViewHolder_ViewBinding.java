/*
 * Binds a ChannelViewHolder's portrait image and channel name text views to widgets found by id
 * under the item view, with no listeners attached; unbind clears both fields.
 */
package cn.brimetec.chat.kit.channel.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class ChannelViewHolder_ViewBinding implements Unbinder {
    private ChannelViewHolder target;

    /**
     * There is no one-argument constructor here, so the caller must pass the item view that
     * contains both ids; a missing id makes the lookup fail.
     */
    public ChannelViewHolder_ViewBinding(ChannelViewHolder target, View source) {
        this.target = target;

        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.channelNameTextView = Utils.findRequiredViewAsType(source, R.id.channelNameTextView, "field 'channelNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ChannelViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.channelNameTextView = null;
    }
}
