/*
 * Builds one SpannableStringBuilder from the names, joined by "、", giving each name a
 * ClickableSpan that opens DynamicStateActivity for that user, then adds the count suffix. Taps on
 * these spans are routed by ClickTextView, so no movement method is set here.
 */
package com.example.microcampus.utils.praiselist;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.microcampus.R;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;

import java.util.List;

/**
 * The liker line under a micro-topic: "张三、李四等5人点赞", each name opening that person's page.
 */
public class PraiseListUtils {

    public static void setClickText(final Context context, List<PraiseListEntity> list, int total, ClickTextView textView) {
        if (context == null || textView == null) return;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                final PraiseListEntity entity = list.get(i);
                // Null entries and empty names are skipped, so separators never double up.
                if (entity == null || TextUtils.isEmpty(entity.getAdd_user_name())) continue;
                if (builder.length() > 0) {
                    builder.append("、");
                }
                int start = builder.length();
                builder.append(entity.getAdd_user_name());
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(context, DynamicStateActivity.class);
                        intent.putExtra("TO_SEEPEOPLE_ID", entity.getAdd_user_id());
                        intent.putExtra("TO_SEEPEOPLE_IDENTITY", entity.getAdd_user_type());
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Name links take the micro-topic colour and no underline.
                        ds.setColor(context.getResources().getColor(R.color.microtopictvcolor));
                        ds.setUnderlineText(false);
                    }
                }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The count is the caller's total, not the number of names: no names and a total of 3 give
        // "等3人点赞", and a negative total shows as 0.
        builder.append("等").append(String.valueOf(Math.max(total, 0))).append("人点赞");
        textView.setText(builder);
    }
}
