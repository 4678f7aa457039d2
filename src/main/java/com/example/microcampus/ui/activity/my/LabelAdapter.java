/*
 * Shows a list of label strings, each on a background colour picked at random from the colors
 * array resource. SimpleRecAdapter supplies the data list and inflates the layout from getLayoutId
 * before newViewHolder wraps it.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;

import java.util.Random;

public class LabelAdapter extends SimpleRecAdapter<String, LabelAdapter.ViewHolder> {

    private Context context;
    private Random random;
    private String[] colors;

    public LabelAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
        random =new Random();
        colors=ctx.getResources().getStringArray(R.array.colors);
    }

    @Override
    public ViewHolder newViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String item=data.get(position);
        if(!TextUtils.isEmpty(item)){
            holder.tv_name.setText(item);
            // random.nextInt(9) yields 0 to 8, so only the first nine colors entries are used, and
            // each needs a format Color.parseColor accepts; the colour is picked anew on every
            // bind.
            holder.tv_name.setBackgroundColor(Color.parseColor(colors[random.nextInt(9)]));
        }else{
            holder.tv_name.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_label_item;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
       public TextView tv_name;


        public ViewHolder(View itemView) {
            super(itemView);
            // tv_label_item_name is the single view each label row binds.
            tv_name = (TextView) itemView.findViewById(R.id.tv_label_item_name);

        }

    }

}
