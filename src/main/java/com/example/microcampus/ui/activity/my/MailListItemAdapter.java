/*
 * Feeds a swipe-menu contact list from Hierarchy entries and draws each row with a name, an avatar
 * and an optional letter header. getView reuses recycled rows through a ViewHolder stored as the
 * view's tag. It shows a header only where an entry's first character differs from the previous
 * entry's. Tapping a row's parent layout opens the shared AddFriendDialog for that entry.
 * getPositionForSection maps a header letter back to a row. Because headers come only from
 * comparing neighbours, entries with the same first character group under one header only when
 * they are adjacent.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.dialog.AddFriendDialog;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.widget.swipemenu.BaseSwipListAdapter;

import java.util.List;

public class MailListItemAdapter extends BaseSwipListAdapter {

    Context context;

    private LayoutInflater inflater = null;

    /**
     * The list given to the constructor is kept by reference, so setData changes the caller's list
     * as well.
     */
    List<Hierarchy> data;

    private ViewHolder viewHolder;

    AddFriendDialog addFriendDialog;

    public MailListItemAdapter(Context context, List<Hierarchy> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        // One dialog is built up front and reused for every row tap.
        addFriendDialog = new AddFriendDialog(context);
    }

    public void setData(List<Hierarchy> data) {
        // The held list is cleared and refilled in place, so a null argument leaves the adapter
        // empty instead of failing.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the Hierarchy entry, so callers that need the entry
        // must index data directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Row 0 reports type 0 and every other row reports type 1. The list therefore recycles the
        // first row's view separately from the others, even though both types inflate the same
        // layout.
        return 2;
    }

    @Override
    public int getItemViewType(int i) {
            return i == 0 ? 0 : 1;

    }

    public class ViewHolder {
        @BindView(R.id.item_im_contacts_head)
        TextView itemImContactsHead;
        @BindView(R.id.iv_im_one_base_pic)
        ImageView ivImOneBasePic;
        @BindView(R.id.tv_im_one_base_name)
        TextView tvImOneBaseName;
        @BindView(R.id.in_im_contacts_parent)
        RelativeLayout inImContactsParent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
            return data == null ? 0 : data.size();
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            // Inflating with a null parent drops any layout params set on the layout's root.
            convertView = inflater.inflate(R.layout.item_contacts_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Hierarchy datum = data.get(i);


        if (null != datum) {
            if (!TextUtils.isEmpty(datum.getName())) {
                viewHolder.tvImOneBaseName.setText(datum.getName());
                if (TextUtils.isEmpty(datum.getFirstChar())) {
                    // An entry that has a name but no first character gets "#" as its header text.
                    viewHolder.itemImContactsHead.setText("#");
                } else {
                    viewHolder.itemImContactsHead.setText(datum.getFirstChar());
                    if (i == 0) {
                        viewHolder.itemImContactsHead.setVisibility(View.VISIBLE);
                    } else {
                        // Trace: for first characters A, A, B, row 0 shows header A, row 1 hides
                        // it because it matches A, and row 2 shows header B.
                        if (!TextUtils.isEmpty(data.get(i - 1).getFirstChar())) {
                            String pinyin = data.get(i - 1).getFirstChar();  //上一个item的拼音
                            //现在的拼音跟上一个拼音不相同的话就显示新的Title

                            if (datum.getFirstChar().equals(pinyin)) {
                                viewHolder.itemImContactsHead.setVisibility(View.GONE);
                            } else {
                                viewHolder.itemImContactsHead.setVisibility(View.VISIBLE);
                            }
                        }else{
                            // When the previous entry has no first character, this row's header is
                            // hidden.
                            viewHolder.itemImContactsHead.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // An entry without a name shows "#" as its name and never shows a header.
                viewHolder.tvImOneBaseName.setText("#");
                viewHolder.itemImContactsHead.setVisibility(View.GONE);
            }
            ILoader loader = ILFactory.getLoader();
            // The avatar is loaded from the entry's URL, with head_icon passed in the loader
            // options.
            loader.loadNet(viewHolder.ivImOneBasePic,  datum.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        }


        // The listener is set again on every bind, so a recycled row points at its new position.
        // It reads data.get(i) only when tapped, so it sees the list as it is at click time.
        viewHolder.inImContactsParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFriendDialog.showDialog(data.get(i));

            }
        });

        return convertView;
    }


    /**
     * 返回首字母与 section 相同的第一项位置，没有则返回 -1
     */
    public int getPositionForSection(String section) {
        // A linear scan that returns the first exact match and skips entries with an empty first
        // character. For example, section "B" over A, A, B returns 2.
        for (int i = 0; i < getCount(); i++) {
            if (!TextUtils.isEmpty(data.get(i).getFirstChar()))
                if (data.get(i).getFirstChar().equals(section)) {
                    return i;
                }
        }
        return -1;
    }
}
