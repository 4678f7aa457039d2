/*
 * Displays the friend list as RecyclerView rows, each with a name, an avatar and a letter header
 * that appears only above the first contact of each initial. The adapter reads a list it holds by
 * reference and never modifies it; the owner refills that list and calls notifyDataSetChanged.
 * Tapping a row opens a chat with that user. A long press offers to set a remark or to delete the
 * friend through ChatManager. getPositionForSection maps an index-bar letter to the first matching
 * row so the owner can scroll there.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.im.AppService;
import com.example.microcampus.utils.PinYinUtils;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class ImContactsAdapter extends RecyclerView.Adapter<ImContactsAdapter.ViewHolder> {

    private final String TAG = "ImContactsAdapter";
    private Context mContext;
    /**
     * Held by reference, not copied: the fragment clears and refills this same list, so every
     * lookup by position reads its current contents.
     */
    private List<ImContactsEntity> mList;

    public ImContactsAdapter(Context mContext, List<ImContactsEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contacts_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final ImContactsEntity data = mList.get(position);
        // Rows whose entry is null or has no user id get no new text, image or listeners;
        // everything below assumes a user id is present.
        if (data != null && !TextUtils.isEmpty(data.getUserId())) {
            if (!TextUtils.isEmpty(data.getName())) {
                viewHolder.tvInfoName.setText(data.getName());
            } else {
                viewHolder.tvInfoName.setText(data.getUserId());
            }
            // Loads the avatar URL into the image view, passing head_icon in the loader options.
            ILFactory.getLoader().loadNet(viewHolder.ivInfoPic,
                    data.getAvatar(),
                    new ILoader.Options(R.mipmap.head_icon));
            viewHolder.rlInfoParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Subtracts 2 to turn the position in the wrapping list into an index into
                    // mList, matching the +2 the fragment adds when it scrolls. For example,
                    // adapter position 2 gives index 0, and anything below 2 is not a contact and
                    // is ignored. The position is read at click time, not captured at bind time,
                    // so it follows later changes to the list.
                    int position = viewHolder.getAdapterPosition() - 2;
                    if (position >= 0) {
                        ImContactsEntity data = mList.get(position);
                        Intent intent = AppService.Instance().getChattingActivityIntent(mContext, data.getUserId());
                        mContext.startActivity(intent);
                    }
                }
            });
            viewHolder.rlInfoParent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Same offset check as the click handler, but the dialog below uses the entry
                    // captured at bind time rather than re-reading mList.
                    int position = viewHolder.getAdapterPosition() - 2;
                    if (position >= 0) {
                        new AlertDialog.Builder(mContext)
                                .setTitle(data.getName())
                                .setItems(new String[]{mContext.getString(R.string.square_home_btn_contacts_list_set_remark), mContext.getString(R.string.square_home_btn_contacts_list_delete)}, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == 0) {//set remark
                                            Intent intent = new Intent(mContext, ImRemarkActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The entry travels as a Serializable extra under this
                                            // key, so the remark screen must read it with the same
                                            // key.
                                            bundle.putSerializable("SQUARE_CREATE_GROUP_ENTITY", data);
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                            dialog.cancel();
                                        } else if (which == 1) {
                                            // Closes the choice dialog first, then asks for
                                            // confirmation in a second dialog; nothing is deleted
                                            // until the positive button is pressed.
                                            dialog.cancel();
                                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                            builder.setTitle(R.string.square_home_btn_contacts_list_delete);
                                            builder.setMessage(R.string.square_home_btn_contacts_list_delete_make_sure);
                                            builder.setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Success needs no handling here; on failure only a
                                                    // toast is shown, and the error code is not used.
                                                    ChatManager.Instance().deleteFriend(data.getUserId(), new GeneralCallback() {
                                                        @Override
                                                        public void onSuccess() {
                                                        }

                                                        @Override
                                                        public void onFail(int errorCode) {
                                                            ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_btn_contacts_list_delete_fail));
                                                        }
                                                    });
                                                }
                                            });
                                            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.create().show();
                                        }
                                    }
                                }).setNegativeButton(mContext.getString(R.string.square_home_btn_contacts_list_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create().show();
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });

            //设置头部可见
            String curHeader = PinYinUtils.getFirstChar(data.getName());
            // The header letter is PinYinUtils.getFirstChar of the name. It is shown on row 0 and
            // on any row whose initial differs from the previous entry's. For example, with names
            // sorted as Ai, An, Bo, row 0 shows A, row 1 hides its header and row 2 shows B. If
            // the initial is empty, the header view keeps whatever text and visibility it had
            // before.
            if (!TextUtils.isEmpty(curHeader)) {
                viewHolder.tvHead.setText(curHeader);
                if (position == 0) {
                    viewHolder.tvHead.setVisibility(View.VISIBLE);
                } else {
                    // Relies on mList being sorted so that equal initials are adjacent; on
                    // unsorted data the same letter would head several blocks.
                    String preUserName = mList.get(position - 1).getName();
                    String preHeader = PinYinUtils.getFirstChar(preUserName);
                    if (preHeader.equals(curHeader)) {//同一个首字母，隐藏
                        viewHolder.tvHead.setVisibility(View.GONE);
                    } else {//首字母不一样，显示
                        viewHolder.tvHead.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 根据字母获取所在集合的位置，如果没有找到，返回-1
     */
    public int getPositionForSection(char section) {
        // A linear scan that returns the first match, which in sorted data is the start of that
        // letter's block. Entries whose pinyin string is empty are skipped.
        for (int i = 0; i < getItemCount(); i++) {
            ImContactsEntity info = mList.get(i);
            String pinYin = PinYinUtils.getPinYin(info.getName());
            if (TextUtils.isEmpty(pinYin)) {
                continue;
            }
            char name_char = pinYin.charAt(0);
            if (name_char == section) {
                return i;
            }
        }
        // Returns -1 when no entry starts with the letter, and also for an empty list, so callers
        // must check for it before scrolling.
        return -1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_im_contacts_head)
        TextView tvHead;
        @BindView(R.id.in_im_contacts_parent)
        RelativeLayout rlInfoParent;
        @BindView(R.id.tv_im_one_base_name)
        TextView tvInfoName;
        @BindView(R.id.iv_im_one_base_pic)
        ImageView ivInfoPic;

        public ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields from the row view through ButterKnife.bind.
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
