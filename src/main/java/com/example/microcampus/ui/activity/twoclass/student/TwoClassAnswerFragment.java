/*
 * Shows one question from an answer sheet: its number and text, whether it is single or multiple
 * choice, and its options through TwoClassAnswerAdapter. The question arrives in the fragment
 * arguments as a JSON string plus a position. initViewsAndEvents parses the question and hands its
 * options to the adapter. On each tap it updates the options' chosen flags in place, redraws the
 * list, and reports the question index and option index to the host activity.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.CourseAnswerEntity;
import com.example.microcampus.ui.base.BaseFragment;

public class TwoClassAnswerFragment extends BaseFragment {

    @BindView(R.id.tv_two_class_answer_isMuit)
    TextView tvTwoClassAnswerIsMuit;
    @BindView(R.id.tv_two_class_answer_subject)
    TextView tvTwoClassAnswerSubject;
    @BindView(R.id.recyclerView_two_class_answer)
    RecyclerView recyclerViewTwoClassAnswer;
    private int currentPos = 0;
    private String dataStr = "";
    private TwoClassAnswerAdapter adapter;
    private onClickPosListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement onClickPosListener; any other host makes this cast
        // throw.
        listener = (onClickPosListener) activity;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_two_class_answer;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to position 0 when the arguments lack the key; the position is shown as
            // the question number plus one.
            currentPos = bundle.getInt("pos", 0);
            dataStr = bundle.getString("entity");
        }

        // The school id picks the colour of the choice-type label; any other id keeps the layout's
        // colour.
        if (Constants.SCHOOL_ID.equals("43000")) {
            tvTwoClassAnswerIsMuit.setTextColor(getResources().getColor(R.color.red));
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            tvTwoClassAnswerIsMuit.setTextColor(getResources().getColor(R.color.tjtdxy_title));
        }


        recyclerViewTwoClassAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TwoClassAnswerAdapter(getActivity());
        // The adapter is attached only when parsing yields an entity, so taps, and the click
        // handler that reads entity, can only happen in that case.
        final CourseAnswerEntity entity = JSON.parseObject(dataStr, CourseAnswerEntity.class);
        if (entity != null) {
            adapter.setSpecs(entity.getO());
            recyclerViewTwoClassAnswer.setAdapter(adapter);

            // An M value of "0" means single choice; any other value, including none, is treated
            // as multiple choice.
            if ("0".equals(entity.getM())) {
                tvTwoClassAnswerIsMuit.setText("(单选)");
                adapter.setIs_muit(false);
            } else {
                tvTwoClassAnswerIsMuit.setText("(多选)");
                adapter.setIs_muit(true);
            }
            if (!TextUtils.isEmpty(entity.getQ())) {
                // For position 0 and question text Q, the subject reads "1.Q".
                tvTwoClassAnswerSubject.setText((currentPos + 1) + "." + entity.getQ());
            }else {
                tvTwoClassAnswerSubject.setText("");
            }
        }

        adapter.setOnItemClickListener(new TwoClassAnswerAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                if (entity.getO() != null && entity.getO().size() > 0) {
                    if ("0".equals(entity.getM())) {  //单选
                        // Single choice clears every flag before setting the tapped one, so
                        // exactly one option stays chosen; multiple choice just toggles the tapped
                        // option.
                        for (int i = 0; i < entity.getO().size(); i++) {
                            entity.getO().get(i).setChoose(false);
                        }
                        entity.getO().get(pos).setChoose(true);
                    } else {   //多选
                        if (entity.getO().get(pos).isChoose()) {
                            entity.getO().get(pos).setChoose(false);
                        } else {
                            entity.getO().get(pos).setChoose(true);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    if(listener!=null){
                        // Passes this fragment's question position first and the tapped option
                        // index second.
                        listener.onClick(currentPos,pos);
                    }
                }
            }
        });


    }


    public interface onClickPosListener {
        void onClick(int pos,int position);
    }
}
