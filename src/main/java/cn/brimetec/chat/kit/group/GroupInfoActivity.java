/*
 * afterViews reads the group id from the intent, shows the group's cached name and portrait, and
 * enables the action button only when an id is present. action then opens that group's chat
 * through AppService and finishes this screen.
 */
package cn.brimetec.chat.kit.group;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

import com.example.microcampus.im.AppService;

/**
 * 群资料：显示 intent 中 "groupId" 对应群的名称和头像，按钮进入该群的聊天页面。
 */
public class GroupInfoActivity extends WfcBaseActivity {

    TextView groupNameTextView;
    ImageView groupPortraitImageView;
    Button actionButton;

    private String groupId;

    @Override
    protected int contentLayout() {
        return R.layout.chat_group_info_activity;
    }

    @Override
    protected void afterViews() {
        toolbar.setTitle("群资料");
        groupId = getIntent().getStringExtra("groupId");
        // Without an id there is no lookup, so the name and portrait fall back to the id and the
        // default head icon.
        GroupInfo groupInfo = groupId == null ? null : ChatManager.Instance().getGroupInfo(groupId, false);
        // A missing group or empty name shows the raw id, which is null when the extra is absent.
        String name = groupInfo == null || TextUtils.isEmpty(groupInfo.name) ? groupId : groupInfo.name;
        groupNameTextView.setText(name);
        ILFactory.getLoader().loadNet(groupPortraitImageView, groupInfo == null ? null : groupInfo.portrait,
                new ILoader.Options(R.mipmap.head_icon));
        actionButton.setText("进入群聊");
        actionButton.setEnabled(!TextUtils.isEmpty(groupId));
    }

    void action() {
        startActivity(AppService.Instance().getGroupChattingActivityIntent(this, groupId));
        // Finishing removes this screen, so going back from the chat skips it.
        finish();
    }
}
