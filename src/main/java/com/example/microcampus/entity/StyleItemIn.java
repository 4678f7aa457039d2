/*
 * Presents one style-list entry as a recycler row. getView binds a fresh holder onto the given row
 * view and fills it from the StyleListEntity. doPraise sends a like-toggle request and updates
 * both the row and the entity from the reply. The holder built in getView is kept in a field and
 * used by the praise callback, so getView must run before doPraise, and a later getView replaces
 * the holder that the callback writes to. The Context is cast to BaseAppCompatActivity for the
 * request, so it must be such an activity.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.StyleApiPresent;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

public class StyleItemIn  implements RecyclerViewContent{
    /**
     * Captured at construction and used for the request dialog, the toasts, string resources and
     * JSON parsing.
     */
    private Context mContext;
    private StyleListEntity styleListEntity;
    /**
     * Holder from the most recent getView call; null until getView has run.
     */
    private Viewholder holder;
    public StyleItemIn(Context mContext, StyleListEntity styleListEntity){
        this.mContext=mContext;
        this.styleListEntity=styleListEntity;
    }
    @Override
    public Object getData() {
        return styleListEntity;
    }

    @Override
    public View getView(Context context, View convertView) {
        // A new holder is bound on every call, even for a reused convertView, and its constructor
        // also resizes the row.
        holder=new Viewholder(convertView);
        ILoader loader = ILFactory.getLoader();
        loader.loadNet(holder.ivItemHomeItemPic, styleListEntity.getImg(), null);
         // The empty text is set explicitly, so a reused row does not keep the previous item's
         // title; the date below is handled the same way.
         if (TextUtils.isEmpty(styleListEntity.getTopic())){
             holder.tvItemHomeItemTitle.setText("");
         }else{
             holder.tvItemHomeItemTitle.setText(styleListEntity.getTopic());
         }
        if (TextUtils.isEmpty(styleListEntity.getAdd_date())){
            holder.tvItemHomeItemTime.setText("");
        }else{
            holder.tvItemHomeItemTime.setText(BaseTools.GetSStoMD(styleListEntity.getAdd_date()));
        }
        // Only 0 shows the normal praise icon; any other value shows the selected one.
        if(styleListEntity.getUser_is_zan()==0){
            holder.ivItemHomeItemPraiseImg.setImageResource(R.mipmap.zan_nomal);
        }else{
            holder.ivItemHomeItemPraiseImg.setImageResource(R.mipmap.zan_select);
        }
        // The recommend badge needs orderby to be non-empty and not "0". For example, "5" shows
        // it, while null, "" or "0" hide it.
        if(!TextUtils.isEmpty(styleListEntity.getOrderby()) && !"0".equals(styleListEntity.getOrderby())){
            holder.ivRecommend.setVisibility(View.VISIBLE);
        }else{
            holder.ivRecommend.setVisibility(View.GONE);
        }
        // The mask and the temporary strip are shown only when is_cache is exactly "1"; any other
        // value, including null, hides both.
        if(!TextUtils.isEmpty(styleListEntity.getIs_cache()) && "1".equals(styleListEntity.getIs_cache())){
            holder.ivMask.setVisibility(View.VISIBLE);
            holder.llStyleTemporary.setVisibility(View.VISIBLE);
        }else{
            holder.ivMask.setVisibility(View.GONE);
            holder.llStyleTemporary.setVisibility(View.GONE);
        }
        // equals is called on can_click_zan itself, so a null value throws a NullPointerException
        // here. "0" hides the praise icon and count; any other value shows them.
        if(styleListEntity.getCan_click_zan().equals("0")){
            holder.ivItemHomeItemPraiseImg.setVisibility(View.GONE);
            holder.tvItemHomeItemPraise.setVisibility(View.GONE);
        }else{
            holder.ivItemHomeItemPraiseImg.setVisibility(View.VISIBLE);
            holder.tvItemHomeItemPraise.setVisibility(View.VISIBLE);
        }
        holder.tvItemHomeItemPraise.setText(TextUtil.getNumToK(styleListEntity.getLike_num()));
        holder.tvItemHomeItemRead.setText(TextUtil.getNumToK(styleListEntity.getScan_num()));
        // The listener reads the id of this item's entity at click time and passes it to doPraise.
        holder.ivItemHomeItemPraiseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPraise(styleListEntity.getId());
            }
        });

        return convertView;
    }

    @Override
    public int getLayout() {
        return R.layout.item_style_list_item;
    }

    /**
     * Returns false; in this class only the praise icon gets a click handler.
     */
    @Override
    public boolean isClickAble() {
        return false;
    }
    /**
     * Sends the praise request for the given id through HttpPost.getDataDialog. A successful reply
     * toggles the row's icon, count and toast, and updates the entity to match.
     */
    public void doPraise(String mien_id){
        HttpPost.getDataDialog((BaseAppCompatActivity) mContext, StyleApiPresent.getMienPraiseParams(mien_id), new SuccessListenter() {
            @Override
            public void success(String result) {
                PraiseEntity praiseEntity = FastJsonTo.StringToObject(mContext,result, PraiseEntity.class);
                // info 0 means the praise was withdrawn; any other value means it was added. The
                // shown text is computed from the old like_num before the setter applies the same
                // change. For example, 3 becomes 2 on cancel and 4 on praise. With like_num 0 on
                // cancel, the text is left unchanged, but the stored count still becomes -1.
                if(praiseEntity.getInfo()==0) {
                    ToastUtil.showShort(mContext,mContext.getResources().getString(R.string.praise_cancle));
                    // Writes through the holder field, that is, whichever row getView bound last
                    // for this item.
                    holder.ivItemHomeItemPraiseImg.setImageResource(R.mipmap.zan_nomal);
                    if (styleListEntity.getLike_num()>0){
                        holder.tvItemHomeItemPraise.setText(TextUtil.getNumToK(styleListEntity.getLike_num()-1));
                    }
                    styleListEntity.setUser_is_zan(0);
                    styleListEntity.setLike_num(styleListEntity.getLike_num()-1);
                }else{
                    ToastUtil.showShort(mContext,mContext.getResources().getString(R.string.praise_success));
                    holder.ivItemHomeItemPraiseImg.setImageResource(R.mipmap.zan_select);
                    holder.tvItemHomeItemPraise.setText(TextUtil.getNumToK(styleListEntity.getLike_num()+1));
                    styleListEntity.setUser_is_zan(1);
                    styleListEntity.setLike_num(styleListEntity.getLike_num()+1);
                }
            }

            // On failure neither the row nor the entity is changed.
            @Override
            public void fail(String result) {

            }
        });
    }
    /**
     * ButterKnife.bind fills these fields from the layout ids listed in their annotations.
     */
    public class Viewholder{

        @BindView(R.id.iv_item_home_item_pic)
        ImageView ivItemHomeItemPic;
        @BindView(R.id.tv_item_home_item_title)
        TextView tvItemHomeItemTitle;
        @BindView(R.id.tv_item_home_item_time)
        TextView tvItemHomeItemTime;
        @BindView(R.id.tv_item_home_item_praise)
        TextView tvItemHomeItemPraise;
        @BindView(R.id.tv_item_home_item_read)
        TextView tvItemHomeItemRead;
        @BindView(R.id.ll_item_home_item)
        LinearLayout llItemHomeItem;
        @BindView(R.id.iv_item_home_item_praise_img)
        ImageView ivItemHomeItemPraiseImg;
        @BindView(R.id.iv_mask)
        ImageView ivMask;
        @BindView(R.id.ll_style_temporary)
        LinearLayout llStyleTemporary;
        @BindView(R.id.iv_recommend)
        ImageView ivRecommend;
        public Viewholder(View view){
            ButterKnife.bind(this,view);
               // Sets the row height to a third of the screen width using integer division; for
               // example, 1080 px gives 360 px. The cast to RecyclerView.LayoutParams only
               // succeeds if llItemHomeItem sits directly in the RecyclerView; otherwise it throws
               // a ClassCastException.
               ViewGroup.LayoutParams layoutParams = llItemHomeItem.getLayoutParams();
                RecyclerView.LayoutParams layoutParams1=(RecyclerView.LayoutParams)layoutParams;
                layoutParams1.height= (ScreenUtil.getScreenWidth() / 3)  ;
                llItemHomeItem.setLayoutParams(layoutParams1);

        }

    }
}
