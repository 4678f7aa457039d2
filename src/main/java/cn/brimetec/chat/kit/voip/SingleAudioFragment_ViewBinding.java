/*
 * Binds a SingleAudioFragment to the views of its inflated layout and later releases them, using
 * ButterKnife's Unbinder contract. The constructor looks up each required view under source by id,
 * stores some in the fragment's fields, and attaches click listeners that forward to fragment
 * methods. Clickable views are also kept here so unbind can detach their listeners. unbind works
 * once per instance and throws if called again.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class SingleAudioFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses null as its marker that
     * bindings are already cleared.
     */
    private SingleAudioFragment target;

    /**
     * Each clickable view is held here because hangup, accept and minimize views have no field on
     * the fragment, so this is the only path back to them for removing listeners.
     */
    private View muteView;

    private View speakerView;

    private View incomingHangupView;

    private View outgoingHangupView;

    private View acceptView;

    private View minimizeView;

    public SingleAudioFragment_ViewBinding(final SingleAudioFragment target, View source) {
        this.target = target;

        // Throws if the id is absent under source or the view is not the given type; the quoted
        // text names the field in that error message.
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        // Looked up once, then both cast into the fragment field and used as the click target, so
        // one view serves both roles.
        View muteView = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mute'");
        target.muteImageView = Utils.castView(muteView, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
        this.muteView = muteView;
        // The debouncing listener drops a click that arrives too soon after a previous one, so
        // rapid taps do not toggle mute repeatedly.
        muteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mute();
            }
        });
        View speakerView = Utils.findRequiredView(source, R.id.speakerImageView, "field 'spearImageView' and method 'speakerClick'");
        target.spearImageView = Utils.castView(speakerView, R.id.speakerImageView, "field 'spearImageView'", ImageView.class);
        this.speakerView = speakerView;
        speakerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.speakerClick();
            }
        });
        target.incomingActionContainer = Utils.findRequiredViewAsType(source, R.id.incomingActionContainer, "field 'incomingActionContainer'", ViewGroup.class);
        target.outgoingActionContainer = Utils.findRequiredViewAsType(source, R.id.outgoingActionContainer, "field 'outgoingActionContainer'", ViewGroup.class);
        target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
        View view;
        // Both the incoming and outgoing hangup buttons route to the same hangup method; only the
        // listener and this binding's field reference them.
        view = Utils.findRequiredView(source, R.id.incomingHangupImageView, "method 'hangup'");
        this.incomingHangupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hangup();
            }
        });
        view = Utils.findRequiredView(source, R.id.outgoingHangupImageView, "method 'hangup'");
        this.outgoingHangupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hangup();
            }
        });
        // The accept button starts the call through onCallConnect.
        view = Utils.findRequiredView(source, R.id.acceptImageView, "method 'onCallConnect'");
        this.acceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallConnect();
            }
        });
        view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
        this.minimizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.minimize();
            }
        });
    }

    @Override
    public void unbind() {
        SingleAudioFragment target = this.target;
        // A second unbind reaches here with target already null and fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above trips on any later call even if a step below throws.
        this.target = null;

        target.portraitImageView = null;
        target.nameTextView = null;
        target.muteImageView = null;
        target.spearImageView = null;
        target.incomingActionContainer = null;
        target.outgoingActionContainer = null;
        target.descTextView = null;
        target.durationTextView = null;

        // Listeners are removed because each anonymous listener captures the fragment, so leaving
        // them on the views would keep it reachable after unbinding.
        muteView.setOnClickListener(null);
        muteView = null;
        speakerView.setOnClickListener(null);
        speakerView = null;
        incomingHangupView.setOnClickListener(null);
        incomingHangupView = null;
        outgoingHangupView.setOnClickListener(null);
        outgoingHangupView = null;
        acceptView.setOnClickListener(null);
        acceptView = null;
        minimizeView.setOnClickListener(null);
        minimizeView = null;
    }
}
