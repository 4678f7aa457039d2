/*
 * Shows one review row per GoodsEntity and writes the user's edits back into that entity: the
 * rating bar sets its star value, the text box sets its comment, and a per-row PicAdapter edits
 * its media list directly. The entities are the same objects the activity holds, so doSubmit later
 * reads these values without any copying. Tapping past a row's last picture asks the activity to
 * open the picture chooser for that row.
 */
package com.example.microcampus.ui.activity.order;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.ui.activity.microtopic.PicAdapter;
import com.example.microcampus.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 订单评论Adapter
 */
public class OrderCommentAdapter extends RecyclerView.Adapter<OrderCommentAdapter.OrderCommentViewHolder> {

    /**
     * Typed as OrderCommentActivity rather than a plain Context because rows call its
     * showPicDialog.
     */
    private OrderCommentActivity mContext;
    private List<GoodsEntity> mList;



    public OrderCommentAdapter(OrderCommentActivity mContext, List<GoodsEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public OrderCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_comment, parent, false);
        return new OrderCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderCommentViewHolder holder, int position) {
        // The row is held non-recyclable while its adapter and listeners are replaced, and
        // released again at the end of binding.
        holder.setIsRecyclable(false);
        final GoodsEntity goodsEntity = mList.get(position);
        ILFactory.getLoader().loadNet(holder.ivOrderCommentPic, goodsEntity.getImage_url(), null);
        // Guarantees a non-null media list, shared by PicAdapter, the activity's current list and
        // doSubmit, so pictures added through the chooser land in the entity itself.
        if (goodsEntity.getMediaList() == null) {
            goodsEntity.setMediaList(new ArrayList<>());
        }
        final PicAdapter picAdapter = new PicAdapter(mContext, goodsEntity.getMediaList(), 4);
        holder.sgvPublishJobPic.setAdapter(picAdapter);
        picAdapter.setOnClickListener(new PicAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // The bounds check ignores a delete position that no longer exists in the list.
                if (goodsEntity.getMediaList().size() > position) {
                    goodsEntity.getMediaList().remove(position);
                    picAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPicClick(int position) {
                // Only a click at an index equal to the picture count, one past the last picture,
                // opens the chooser. Clicks on existing pictures do nothing here.
                if (position == goodsEntity.getMediaList().size()) {
                    mContext.showPicDialog(holder.sgvPublishJobPic, goodsEntity.getMediaList(), picAdapter);
                }
            }
        });


        holder.rbOrderCommentRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast applies to rating before the multiplication, so star is whole stars
                // times 20: 4 stars gives 80, and 3.5 stars gives 60.
                goodsEntity.setStar((int) rating * 20);
            }
        });

        // Removing the previous watcher keeps a reused holder from writing text into the entity of
        // the row it showed before.
        if (holder.commentWatcher != null) {
            holder.etOrderCommentContent.removeTextChangedListener(holder.commentWatcher);
        }
        holder.commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box stores an empty comment string.
                if (!TextUtils.isEmpty(s)) {
                    goodsEntity.setComment(s.toString());
                } else {
                    goodsEntity.setComment("");
                }
            }
        };
        holder.etOrderCommentContent.addTextChangedListener(holder.commentWatcher);

        holder.setIsRecyclable(true);

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList != null ? mList.size() : 0;
    }

    class OrderCommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_order_comment_pic)
        ImageView ivOrderCommentPic;
        @BindView(R.id.nsgv_order_comment_pic)
        NoScrollGridView sgvPublishJobPic;
        @BindView(R.id.rb_order_comment_rating)
        RatingBar rbOrderCommentRating;
        @BindView(R.id.et_order_comment_content)
        EditText etOrderCommentContent;
        TextWatcher commentWatcher;

        public OrderCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
