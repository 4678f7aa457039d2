/*
 * Binds a CreateChannelActivity's portrait image and its name and description inputs. Portrait
 * taps go to portraitClick, and each text change goes to inputChannelName or inputChannelDesc. It
 * extends WfcBaseActivity_ViewBinding, whose constructor runs first and whose unbind runs last, so
 * the base bindings are set up before this class's own and cleared after them. Each listener is
 * stored beside its view so that unbind can remove the same instance it added.
 */
package cn.brimetec.chat.kit.channel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public class CreateChannelActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private CreateChannelActivity target;

    /**
     * view7ff, view801 and view800 keep the portrait, name and description views for unbind; the
     * two TextWatcher fields keep the listeners attached to the last two.
     */
    private View view7ff;
    private View view801;
    private TextWatcher view801TextWatcher;
    private View view800;
    private TextWatcher view800TextWatcher;

    public CreateChannelActivity_ViewBinding(CreateChannelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateChannelActivity_ViewBinding(final CreateChannelActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.portraitImageView, "method 'portraitClick'");
        target.portraitImageView = Utils.castView(view, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        view7ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.portraitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.channelNameTextInputEditText, "field 'nameInputEditText' and method 'inputChannelName'");
        target.nameInputEditText = Utils.castView(view, R.id.channelNameTextInputEditText, "field 'nameInputEditText'", TextInputEditText.class);
        view801 = view;
        view801TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            // Only this callback does work: after every change, including text set from code, it
            // passes the field's current Editable to inputChannelName; the other two callbacks
            // stay empty.
            @Override
            public void afterTextChanged(Editable p0) {
                target.inputChannelName(p0);

            }
        };
        ((TextView) view).addTextChangedListener(view801TextWatcher);
        view = Utils.findRequiredView(source, R.id.channelDescTextInputEditText, "field 'descInputEditText' and method 'inputChannelDesc'");

        target.descInputEditText = Utils.castView(view, R.id.channelDescTextInputEditText, "field 'descInputEditText'", TextInputEditText.class);
        view800 = view;
        view800TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            // Same pattern for the description field, feeding each change to inputChannelDesc.
            @Override
            public void afterTextChanged(Editable p0) {
                target.inputChannelDesc(p0);
            }
        };
        ((TextView) view).addTextChangedListener(view800TextWatcher);
    }

    @Override
    public void unbind() {
        CreateChannelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.nameInputEditText = null;
        target.descInputEditText = null;

        // Listeners are detached before their views are dropped; removeTextChangedListener needs
        // the exact watcher object that was added, which is why it was kept in a field.
        view7ff.setOnClickListener(null);
        view7ff = null;
        ((TextView) view801).removeTextChangedListener(view801TextWatcher);
        view801TextWatcher = null;
        view801 = null;
        ((TextView) view800).removeTextChangedListener(view800TextWatcher);
        view800TextWatcher = null;
        view800 = null;

        // The base class unbinds after this class clears its own fields, the reverse of the order
        // used in the constructor.
        super.unbind();
    }
}
