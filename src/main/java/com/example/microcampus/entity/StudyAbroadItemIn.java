/*
 * RecyclerViewContent row that shows one NewsEntity as a news item. getLayout names the row
 * layout, and getView wraps the given view in a new Viewholder. The holder's constructor sizes the
 * row and hides the praise views. getView then loads the image and fills the title, date and read
 * count. The row reports itself as not clickable, and getData returns the wrapped entity.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

/*
 * 留学资询列表的适配器 适配列表
 */

public class StudyAbroadItemIn implements RecyclerViewContent {

    private Context context;

    private NewsEntity newsEntity;

    /**
     * Replaced on every getView call, so it refers only to the most recently bound view.
     */
    private Viewholder holder;

    public StudyAbroadItemIn(NewsEntity newsEntity) {
        this.newsEntity = newsEntity;
    }

    @Override
    public Object getData() {
        return newsEntity;
    }

    @Override
    public View getView(Context context, View view) {
        holder = new Viewholder(view);
        ILFactory.getLoader().loadNet(holder.ivItemHomeItemPic, newsEntity.getImg(), null);
        // TextUtils.isEmpty treats null and "" the same way, and either case sets the title to
        // empty text.
        if (TextUtils.isEmpty(newsEntity.getTitle())) {
            holder.tvItemHomeItemTitle.setText("");
        } else {
            holder.tvItemHomeItemTitle.setText(newsEntity.getTitle());
        }
        // Only a non-empty date reaches BaseTools.GetSStoMD, so the converter never receives null
        // or "".
        if (TextUtils.isEmpty(newsEntity.getAdd_date())) {
            holder.tvItemHomeItemTime.setText("");
        } else {
            holder.tvItemHomeItemTime.setText(BaseTools.GetSStoMD(newsEntity.getAdd_date()));
        }
        // Prefixing "" turns the int count into text. setText with a bare int would look up a
        // string resource id instead.
        holder.tvItemHomeItemRead.setText("" + newsEntity.getScan_num());
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.item_home_item;
    }

    @Override
    public boolean isClickAble() {
        // Always false, so the row does not take clicks.
        return false;
    }

    public class Viewholder {

        @BindView(R.id.iv_item_home_item_pic)
        ImageView ivItemHomeItemPic;// 新闻图片

        @BindView(R.id.iv_item_home_item_praise_img)
        ImageView ivItemHomeItemPraiseImg;// 点赞图标

        @BindView(R.id.tv_item_home_item_title)
        TextView tvItemHomeItemTitle;// 新闻标题

        @BindView(R.id.tv_item_home_item_time)
        TextView tvItemHomeItemTime;// 新闻时间

        @BindView(R.id.tv_item_home_item_praise)
        TextView tvItemHomeItemPraise;// 点赞个数

        @BindView(R.id.tv_item_home_item_read)
        TextView tvItemHomeItemRead;// 阅读个数

        @BindView(R.id.ll_item_home_item)
        LinearLayout llItemHomeItem;

        public Viewholder(View view) {
            ButterKnife.bind(this, view);
            // The cast needs the item root's params to be RecyclerView.LayoutParams. Other params
            // throw ClassCastException.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llItemHomeItem.getLayoutParams();// 设置item布局的高
            // The row height is a third of the screen width. For example, a 1080-px-wide screen
            // gives 360 px.
            params.height = ScreenUtil.getScreenWidth() / 3;
            llItemHomeItem.setLayoutParams(params);

            // Both praise views are hidden here, and getView never fills them.
            ivItemHomeItemPraiseImg.setVisibility(View.GONE);// 隐藏点赞图标
            tvItemHomeItemPraise.setVisibility(View.GONE);// 隐藏点赞数
        }
    }
}
