/*
 * Fills one row of a group list. onBind takes the GroupInfo plus a category and a divider flag
 * chosen by the caller, so whichever adapter uses this holder decides how rows are grouped under
 * headers.
 */
package cn.brimetec.chat.kit.group;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.R;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.wildfirechat.model.GroupInfo;

/**
 * 群列表中的一行：头像和群名称；category 不为空时在上方显示分类标题，分隔线只在同一分类内显示。
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {

    ImageView portraitImageView;
    TextView nameTextView;
    TextView categoryTextView;
    View dividerLine;

    public GroupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(GroupInfo groupInfo, String category, boolean showDivider) {
        // A group with a null or empty name shows its target id instead, so the row still has a
        // label.
        nameTextView.setText(TextUtils.isEmpty(groupInfo.name) ? groupInfo.target : groupInfo.name);
        ILFactory.getLoader().loadNet(portraitImageView, groupInfo.portrait, new ILoader.Options(R.mipmap.head_icon));
        // A null or empty category hides the header with GONE, so it takes no vertical space; any
        // other value shows it as the header text.
        if (TextUtils.isEmpty(category)) {
            categoryTextView.setVisibility(View.GONE);
        } else {
            categoryTextView.setVisibility(View.VISIBLE);
            categoryTextView.setText(category);
        }
        dividerLine.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }
}
