/*
 * Feeds a RecyclerView with one row per ToastEntity, showing name, time and a status label. The
 * type given at construction picks the mode for every row: 0 renders sign-in rows with an
 * enrollment marker, and any other value renders clock-in rows without it. Rows are inflated from
 * item_tjcjdx_ble_device_detail, and MyViewHolder gets its views through ButterKnife.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.utils.BaseTools;

import java.util.ArrayList;
import java.util.List;

public class TjcjdxConnectBLEDetailAdapter extends RecyclerView.Adapter<TjcjdxConnectBLEDetailAdapter.MyViewHolder> {

  private Context mContext;
  private List<ToastEntity> list = new ArrayList<>();
  private int type = 0;

  public TjcjdxConnectBLEDetailAdapter(Context context, List<ToastEntity> list,int type) {
    super();
    this.mContext = context;
    // The caller's list is kept by reference, not copied, so getItemCount tracks whatever that
    // list holds.
    this.list = list;
    this.type = type;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tjcjdx_ble_device_detail, null);
    return new MyViewHolder(view);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    // Views are recycled, so each branch sets the visibility of every view it touches; otherwise a
    // row could keep state left over from an earlier item.
    if(type==0){
      if(list.get(position).getIsEnroll()==1){
        // INVISIBLE keeps the label's space, so enrolled and unenrolled rows stay aligned. Only
        // getIsEnroll equal to 1 counts as enrolled; 0 or 2, for example, show the marker.
        holder.tvSignState.setVisibility(View.INVISIBLE);
      }else {
        holder.tvSignState.setText("(未报名)");
        holder.tvSignState.setVisibility(View.VISIBLE);
      }
      if(!TextUtils.isEmpty(list.get(position).getName())){
        holder.tvName.setText(list.get(position).getName());
        holder.tvName.setVisibility(View.VISIBLE);
      }else {
        holder.tvName.setVisibility(View.GONE);
      }
      // An empty or null time hides the time line instead of passing it to BaseTools.GetSStoYMDHS.
      if(!TextUtils.isEmpty(list.get(position).getTime())){
        holder.tvTime.setText("签到时间:"+BaseTools.GetSStoYMDHS(list.get(position).getTime()));
        holder.tvTime.setVisibility(View.VISIBLE);
      }else {
        holder.tvTime.setVisibility(View.GONE);
      }
      holder.tvECardState.setText("已签到");
    }else {
      if(!TextUtils.isEmpty(list.get(position).getName())){
        holder.tvName.setText(list.get(position).getName());
        holder.tvName.setVisibility(View.VISIBLE);
      }else {
        holder.tvName.setVisibility(View.GONE);
      }
      if(!TextUtils.isEmpty(list.get(position).getTime())){
        holder.tvTime.setText("打卡时间:"+BaseTools.GetSStoYMDHS(list.get(position).getTime()));
        holder.tvTime.setVisibility(View.VISIBLE);
      }else {
        holder.tvTime.setVisibility(View.GONE);
      }
      holder.tvECardState.setText("已打卡");
      // In clock-in mode the enrollment label is GONE and takes no space.
      holder.tvSignState.setVisibility(View.GONE);
    }
  }

  @Override
  public int getItemCount() {
    return list.size();
  }


  class MyViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_tjcjdx_ble_device_detail_name)
    TextView tvName;
    @BindView(R.id.tv_tjcjdx_ble_device_detail_time)
    TextView tvTime;
    @BindView(R.id.tv_tjcjdx_ble_device_detail_sign_state)
    TextView tvSignState;
    @BindView(R.id.tv_tjcjdx_ble_device_detail_ecard_state)
    TextView tvECardState;

    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }

}
