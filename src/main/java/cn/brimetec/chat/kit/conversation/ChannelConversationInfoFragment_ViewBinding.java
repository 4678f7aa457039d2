/*
 * Connects a ChannelConversationInfoFragment to the views of its layout. The constructor looks up
 * each required view under source and stores five of them in the fragment's fields. It also
 * attaches debounced click listeners that send taps on four option rows to fragment methods. The
 * four clicked views are kept here only so unbind can detach their listeners. unbind clears the
 * fragment's view fields and must be called at most once after construction.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.kyleduo.switchbutton.SwitchButton;

public class ChannelConversationInfoFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, which is how a second unbind call is detected.
     */
    private ChannelConversationInfoFragment target;

    /**
     * The fragment has no field for this view; it is held only so unbind can remove its click
     * listener.
     */
    private View searchMessageView;
    private View clearMessagesView;
    private View channelQRCodeView;
    private View fileRecordView;

    /**
     * Each findRequired lookup throws if the id is missing under source, and the quoted text names
     * the field or method in the error. A layout lacking any of these ids fails here rather than
     * later through a null field.
     */
    public ChannelConversationInfoFragment_ViewBinding(final ChannelConversationInfoFragment target, View source) {
        this.target = target;

        View view;
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchButton.class);
        target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchButton.class);
        target.channelNameOptionItemView = Utils.findRequiredViewAsType(source, R.id.channelNameOptionItemView, "field 'channelNameOptionItemView'", OptionItemView.class);
        target.channelDescOptionItemView = Utils.findRequiredViewAsType(source, R.id.channelDescOptionItemView, "field 'channelDescOptionItemView'", OptionItemView.class);
        // The local view is reused for each click target, so it is copied into its field before
        // the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.searchMessageOptionItemView, "method 'searchGroupMessage'");
        searchMessageView = view;
        // DebouncingOnClickListener drops a repeat tap that arrives before the first is handled,
        // so a double tap does not run searchGroupMessage twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchGroupMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
        clearMessagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.channelQRCodeOptionItemView, "method 'showChannelQRCode'");
        channelQRCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showChannelQRCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.fileRecordOptionItemView, "method 'fileRecord'");
        fileRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fileRecord();
            }
        });
    }

    @Override
    public void unbind() {
        ChannelConversationInfoFragment target = this.target;
        // Clearing this.target before anything else makes a second call throw instead of
        // dereferencing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.stickTopSwitchButton = null;
        target.silentSwitchButton = null;
        target.channelNameOptionItemView = null;
        target.channelDescOptionItemView = null;

        // Each anonymous listener holds the fragment, so it is detached before the reference is
        // dropped; otherwise the view would keep referring to the unbound fragment.
        searchMessageView.setOnClickListener(null);
        searchMessageView = null;
        clearMessagesView.setOnClickListener(null);
        clearMessagesView = null;
        channelQRCodeView.setOnClickListener(null);
        channelQRCodeView = null;
        fileRecordView.setOnClickListener(null);
        fileRecordView = null;
    }
}
