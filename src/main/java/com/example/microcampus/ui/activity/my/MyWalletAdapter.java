/*
 * Renders wallet change records as rows showing the change reason, a date from the record's
 * timestamp and a signed amount coloured by sign. The list passed to the constructor is read
 * directly, so the owning activity changes that list and calls notifyDataSetChanged to update the
 * rows.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.WalletInfoEntity;
import com.example.microcampus.utils.TextUtil;

import java.util.List;

/*我的钱包钱的描述的Adapter*/

public class MyWalletAdapter extends RecyclerView.Adapter<MyWalletAdapter.MyWalletViewHolder> {

    /**
     * Supplies the inflater, colours and strings. Rows are inflated from this context rather than
     * the parent's.
     */
    private Context mContext;
    private List<WalletInfoEntity> mList;

    public MyWalletAdapter(Context context, List<WalletInfoEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MyWalletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_wallet_detail,parent,false);
        return new MyWalletViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyWalletViewHolder holder, int position) {
        WalletInfoEntity entity = mList.get(position);
        if(entity != null){
            //标题
            holder.tvTitle.setText(entity.getChange_reason());
            //用时间戳获取  添加的日期
            String time = TextUtil.getTimeWithStamp(entity.getAdd_date());
            holder.tvTime.setText(time);
            //金额
            try {
                // Zero and positive amounts get the plus string and orange text. Negative amounts
                // already print their minus sign. Float printing keeps a decimal, so "12" shows as
                // the plus string, then 12.0, then the yuan suffix.
                float money = Float.parseFloat(entity.getChange_money());
                if(money >= 0){
                    // >= 0 +号 和 橙色字体
                    holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.orange));
                    holder.tvMoney.setText(mContext.getString(R.string.plus) + money + mContext.getString(R.string.my_wallet_detail_yuan));
                }else{
                    //  < 0  黑色字体
                    holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.main_black));
                    holder.tvMoney.setText(money + mContext.getString(R.string.my_wallet_detail_yuan));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if(mList != null){
            return mList.size();
        }else{
            return 0;
        }
    }

    class MyWalletViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_my_wallet_detail_title)
        TextView tvTitle;
        @BindView(R.id.tv_my_wallet_detail_time)
        TextView tvTime;
        @BindView(R.id.tv_my_wallet_detail_money)
        TextView tvMoney;

        public MyWalletViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through
            // MyWalletAdapter$MyWalletViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }
}
