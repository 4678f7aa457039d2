/*
 * Shows one answered question from a student's answer history. It reads a record id and a question
 * id from the fragment arguments and sets up an option list. It then fetches the question through
 * TwoClassHttpPost and fills the views from the parsed TwoClassAnswerHistoryDetailEntity. The
 * adapter is created in initViewsAndEvents and fed later by the success callback, which marks each
 * option as chosen or not and builds the correct-answer line before handing the options over.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TwoClassAnswerHistoryDetailEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.TwoClassUtil;

/**
 * 学生端--答题历史详情页
 */
public class TwoClassAnswerHistoryDetailFragment extends BaseFragment {

    @BindView(R.id.tv_two_class_answer_history_isMuit)
    TextView tvAnswerHistoryIsMuit;
    @BindView(R.id.tv_two_class_answer_history_subject)
    TextView tvAnswerHistorySubject;
    @BindView(R.id.recyclerView_two_class_answer_history_f)
    RecyclerView recyclerViewAnswerHistory;
    @BindView(R.id.tv_two_class_answer_history_right_answers)
    TextView tvAnswerHistoryRightAnswers;

    /**
     * Both ids start as "" so the request can still be built when no arguments were supplied.
     */
    private String rid = "";
    private String qid = "";

    private TwoClassAnswerHistoryDetailAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_two_class_answer_history;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle mBundle = getArguments();
        // If arguments exist but lack a key, Bundle.getString returns null and overwrites the ""
        // default.
        if (mBundle != null) {
            rid = mBundle.getString("id");
            qid = mBundle.getString("qid");
        }

        // The colour comes from TwoClassUtil as a resource id and is applied once here; the
        // label's text is only filled later by loadData.
        tvAnswerHistoryIsMuit.setTextColor(getResources().getColor(TwoClassUtil.answerHistoryTextColor()));

        recyclerViewAnswerHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The success callback in loadData calls setIs_muit and setSpecs on this adapter, so it
        // relies on the adapter existing before a response arrives.
        adapter = new TwoClassAnswerHistoryDetailAdapter(getActivity());
        recyclerViewAnswerHistory.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // before and fail are empty, so no loading state is shown and a failed request leaves the
        // views as they were laid out.
        TwoClassHttpPost.getStringData(getActivity(), TwoClassApiPresent.GetQuestion(rid, qid), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String result) {
                TwoClassAnswerHistoryDetailEntity entity = FastJsonTo.StringToObject(getActivity(), result, TwoClassAnswerHistoryDetailEntity.class);
                if (entity != null) {
                    // Only an M value of exactly "0" means single choice; any other value, null
                    // included, is treated as multiple choice and the adapter is told so.
                    if ("0".equals(entity.getM())) {
                        tvAnswerHistoryIsMuit.setText("(单选)");
                        adapter.setIs_muit(false);
                    } else {
                        tvAnswerHistoryIsMuit.setText("(多选)");
                        adapter.setIs_muit(true);
                    }

                    if (!TextUtils.isEmpty(entity.getQ())) {
                        tvAnswerHistorySubject.setText(entity.getQ());
                    } else {
                        tvAnswerHistorySubject.setText("");
                    }

                    // When O is null or empty nothing below runs, so the option list and the
                    // correct-answer text keep whatever they held before.
                    if (entity.getO() != null && entity.getO().size() > 0) {
                        String rightAnswers = "";
                        for (int i = 0; i < entity.getO().size(); i++) {
                            // An option is marked chosen when the entity's selections contain its
                            // S value. With no selections every option is set unchosen, so the
                            // flag is reset on each load.
                            if (entity.getSelections() != null && entity.getSelections().contains(entity.getO().get(i).getS())) {
                                entity.getO().get(i).setChoose(true);
                            } else {
                                entity.getO().get(i).setChoose(false);
                            }
                            // Options whose R is "1" are the correct ones, and their S values are
                            // joined in list order.
                            if ("1".equals(entity.getO().get(i).getR())) {
                                rightAnswers = rightAnswers + entity.getO().get(i).getS();
                            }
                        }
                        adapter.setSpecs(entity.getO());

                        if (!TextUtils.isEmpty(rightAnswers)) {
                            // Commas are stripped and the digits 0 to 5 are mapped to the letters
                            // A to F. For example, correct options with S "0" and "2" give "02",
                            // which is shown as "正确答案 AC".
                            tvAnswerHistoryRightAnswers.setText("正确答案 " + rightAnswers.replace(",", "")
                                    .replace("0", "A")
                                    .replace("1", "B")
                                    .replace("2", "C")
                                    .replace("3", "D")
                                    .replace("4", "E")
                                    .replace("5", "F"));
                        } else {
                            tvAnswerHistoryRightAnswers.setText("");
                        }
                    }
                }
            }

            @Override
            public void fail(String msg) {
            }
        });
    }
}
