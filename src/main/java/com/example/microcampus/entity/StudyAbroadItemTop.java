/*
 * RecyclerViewContent row that shows the ads of one StudyAbroadEntity in a horizontally scrolling
 * list. getView wraps the view in a new Viewholder, and the holder's constructor sets a horizontal
 * layout manager. getView then either attaches an adapter over the ads and shows the title, or
 * hides the title. The row is not clickable.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.help.StudyAbroadTopAdapter;

/*
 * 留学资询顶部的广告列表 适配横向滑动
 */

public class StudyAbroadItemTop implements RecyclerViewContent {

    private StudyAbroadEntity studyAbroadEntity;

    private Viewholder holder;

    public StudyAbroadItemTop(StudyAbroadEntity studyAbroadEntity) {
        this.studyAbroadEntity = studyAbroadEntity;
    }

    @Override
    public Object getData() {
        return studyAbroadEntity;
    }

    @Override
    public View getView(Context context, View view) {
        // A new holder is made on each call, and it also receives the context passed in.
        holder = new Viewholder(view,context);
        // A null ad list and an empty one both take the else branch.
        if (studyAbroadEntity.getAd() != null && studyAbroadEntity.getAd().size() > 0) {// 有广告的数据
            holder.tv_title.setVisibility(View.VISIBLE);
            // Each call builds a new adapter over the current ad list.
            StudyAbroadTopAdapter adapter = new StudyAbroadTopAdapter(studyAbroadEntity.getAd());
            holder.xRecyclerView_adv.setAdapter(adapter);
        }else{
            holder.tv_title.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_study_abroad_item_top;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }

    public class Viewholder {

        @BindView(R.id.xRecyclerView_study_abroad_item_adv)
        RecyclerView xRecyclerView_adv;

        @BindView(R.id.tv_study_abroad_item_title)
        TextView tv_title;

        public Viewholder(View view,Context context) {
            ButterKnife.bind(this, view);
            // Horizontal and not reversed. It is set in the constructor, so it is in place before
            // getView attaches the adapter.
            xRecyclerView_adv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }

}
