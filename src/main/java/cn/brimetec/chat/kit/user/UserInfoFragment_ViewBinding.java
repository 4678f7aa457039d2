/*
 * Wires a UserInfoFragment to its inflated layout. The constructor looks up each required view
 * under the given root, stores it in the fragment's fields and attaches a click listener that
 * forwards taps to a matching fragment method. Views that carry listeners are also kept in this
 * object's own fields so that unbind can detach them later. unbind is meant to run once; it clears
 * the fragment's view fields, removes every listener added here and drops its own references.
 */
package cn.brimetec.chat.kit.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

public class UserInfoFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, which is how a second unbind call is detected.
     */
    private UserInfoFragment target;

    /**
     * These views had listeners attached and are held only so that unbind can remove those
     * listeners.
     */
    private View portraitClickView;
    private View chatClickView;
    private View voipChatClickView;

    private View reportClickView;
    private View inviteClickView;
    private View aliasClickView;
    private View qrCodeClickView;
    private View momentClickView;

    /**
     * Every lookup is required, so a layout missing any of these ids makes construction fail
     * instead of leaving a field null.
     */
    public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click listener, and the description string
        // names both for the error message.
        view = Utils.findRequiredView(source, R.id.portraitImageView, "field 'portraitImageView' and method 'portrait'");
        target.portraitImageView = Utils.castView(view, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        portraitClickView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap leads
        // to a single portrait call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.portrait();
            }
        });

        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.accountTextView = Utils.findRequiredViewAsType(source, R.id.accountTextView, "field 'accountTextView'", TextView.class);
        target.accountidView = Utils.findRequiredViewAsType(source, R.id.accountidView, "field 'accountidView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chatButton, "field 'chatButton' and method 'chat'");
        // Assigned as a plain View with no cast, unlike the image view above, so any view type
        // with this id is accepted.
        target.chatButton = view;
        chatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chat();
            }
        });


        view = Utils.findRequiredView(source, R.id.voipChatButton, "field 'voipChatButton' and method 'voipChat'");
        target.voipChatButton = view;
        voipChatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voipChat();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_userreport, "field 'btn_userreport' and method 'report'");
        target.btn_userreport = Utils.castView(view, R.id.btn_userreport, "field 'btn_userreport'", Button.class);
        reportClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.report();
            }
        });

        view = Utils.findRequiredView(source, R.id.inviteButton, "field 'inviteButton' and method 'invite'");
        target.inviteButton = Utils.castView(view, R.id.inviteButton, "field 'inviteButton'", Button.class);
        inviteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.invite();
            }
        });

        view = Utils.findRequiredView(source, R.id.aliasOptionItemView, "field 'aliasOptionItemView' and method 'alias'");
        target.aliasOptionItemView = Utils.castView(view, R.id.aliasOptionItemView, "field 'aliasOptionItemView'", OptionItemView.class);
        aliasClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.alias();
            }
        });

        view = Utils.findRequiredView(source, R.id.qrCodeOptionItemView, "field 'qrCodeOptionItemView' and method 'showMyQRCode'");
        target.qrCodeOptionItemView = Utils.castView(view, R.id.qrCodeOptionItemView, "field 'qrCodeOptionItemView'", OptionItemView.class);
        qrCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMyQRCode();
            }
        });

        view = Utils.findRequiredView(source, R.id.momentButton, "field 'momentButton' and method 'moment'");
        target.momentButton = view;
        momentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moment();
            }
        });

    }

    @Override
    public void unbind() {
        // Copying the field to a local before nulling it lets the rest of the method keep clearing
        // the fragment after this binding is marked cleared.
        UserInfoFragment target = this.target;
        if (target == null) {
            // A second call reaches this point because the first call nulled the field.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.portraitImageView = null;
        target.nameTextView = null;
        target.accountTextView = null;
        target.accountidView = null;
        target.chatButton = null;
        target.voipChatButton = null;

        target.btn_userreport = null;
        target.inviteButton = null;
        target.aliasOptionItemView = null;
        target.qrCodeOptionItemView = null;
        target.momentButton = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, and through
        // them the fragment, reachable.
        portraitClickView.setOnClickListener(null);
        portraitClickView = null;
        chatClickView.setOnClickListener(null);
        chatClickView = null;
        voipChatClickView.setOnClickListener(null);
        voipChatClickView = null;

        reportClickView.setOnClickListener(null);
        reportClickView = null;
        inviteClickView.setOnClickListener(null);
        inviteClickView = null;
        aliasClickView.setOnClickListener(null);
        aliasClickView = null;
        qrCodeClickView.setOnClickListener(null);
        qrCodeClickView = null;
        momentClickView.setOnClickListener(null);
        momentClickView = null;
    }
}
