/*
 * Shows help entries in a RecyclerView, one row per entry displaying its content text. Tapping a
 * row opens HelpDetailActivity and passes that entry's url as the "url" extra. The adapter keeps
 * the list reference it was given, and a null list counts as empty.
 */
package com.example.microcampus.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.HelpEntity;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.HelpViewHolder>
{
    private Context mContext;
    private List<HelpEntity> mList;

    public HelpAdapter(Context context, List<HelpEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the row
        // still gets the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_help, parent, false);
        return new HelpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HelpViewHolder holder, final int position) {
        holder.tvName.setText(mList.get(position).getContent());
        holder.rlParent.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(mContext, HelpDetailActivity.class);
                Bundle bundle = new Bundle();
                // The listener uses the position captured when the row was bound, so it reads
                // whatever entry sits at that index when tapped.
                bundle.putString("url", mList.get(position).getUrl());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than failing.
        return mList != null ? mList.size() : 0;
    }

    class HelpViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.rl_help_parent)
        RelativeLayout rlParent;
        @BindView(R.id.tv_help_name)
        TextView tvName;
        public HelpViewHolder(View itemView) {
            super(itemView);
            // Fills rlParent and tvName from the row view; onBindViewHolder relies on both being
            // set.
            ButterKnife.bind(this, itemView);
        }
    }
}
