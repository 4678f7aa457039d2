/*
 * Collects a new channel's name, description and optional portrait and returns them to the caller
 * as result extras. afterViews adds a "创建" item that starts disabled, and inputChannelName enables
 * it only while the trimmed name is non-empty. portraitClick opens the system content picker for
 * images, and onActivityResult keeps the chosen Uri and previews it. The channel itself is created
 * by the caller.
 */
package cn.brimetec.chat.kit.channel;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * 创建频道：填写名称（必填）和简介，点头像从相册选择图片；点“创建”把名称 "name"、简介 "desc"
 * 和头像地址 "portrait" 返回给上一个页面。
 */
public class CreateChannelActivity extends WfcBaseActivity {

    /**
     * Checked in onActivityResult to recognise the image picker's result.
     */
    private static final int REQUEST_PICK_PORTRAIT = 100;

    ImageView portraitImageView;
    TextInputEditText nameInputEditText;
    TextInputEditText descInputEditText;

    private MenuItem confirmItem;
    /**
     * Stays null until an image is picked; the result then carries its string form, and otherwise
     * a null "portrait" extra.
     */
    private Uri portraitUri;

    @Override
    protected int contentLayout() {
        return R.layout.chat_create_channel_activity;
    }

    @Override
    protected void afterViews() {
        toolbar.setTitle("创建频道");
        confirmItem = addConfirmMenu("创建", new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("name", nameInputEditText.getText().toString().trim());
                // An empty description is allowed, and a null Editable becomes an empty string.
                data.putExtra("desc", descInputEditText.getText() == null ? "" : descInputEditText.getText().toString().trim());
                data.putExtra("portrait", portraitUri == null ? null : portraitUri.toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // Disabled until a name is typed, so this item never returns an empty name.
        confirmItem.setEnabled(false);
    }

    void portraitClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_PORTRAIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, keeps the previous portrait.
        if (requestCode == REQUEST_PICK_PORTRAIT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            portraitUri = data.getData();
            portraitImageView.setImageURI(portraitUri);
        }
    }

    void inputChannelName(Editable editable) {
        if (confirmItem != null) {
            // Names made only of spaces count as empty: "  " keeps the item disabled and " a "
            // enables it. The null check covers calls that come before afterViews has created the
            // item.
            confirmItem.setEnabled(!TextUtils.isEmpty(editable.toString().trim()));
        }
    }

    void inputChannelDesc(Editable editable) {
        // 简介可为空，不影响“创建”按钮
    }
}
