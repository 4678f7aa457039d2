/*
 * Builds clickable post text: #topic# pairs and @name runs become links to topic and user pages,
 * and an optional picture link is appended. Matches take entities by position: the nth closed #
 * pair uses wellList.get(n) and the nth @ run uses atList.get(n). Once a list is used up, later
 * markers stay plain text. The styled text and LinkMovementMethod are set on the TextView, and any
 * exception while building is caught and logged with the inputs.
 */
package com.example.microcampus.utils.likeweibo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.microtopic.SpecialDetailActivity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ResolveContentUtil {
    /**
     * A topic span runs from one # through the next, both included.
     */
    public static final char wellChar = '#';
    public static final char atChar = '@';
    public static final char empty1 = ' ';
    /**
     * Second terminator for an @ run besides the space; either one ends the current mention.
     */
    public static final char empty2 = 8;
    private final static String TAG = "ResolveContentUtil";

    public static void getWeiboWithContent(final Context context, TextView tv, String content, final List<ResolveContentEntity> wellList, List<ResolveContentEntity> atList,final String picUrl) {
        // Null lists, context or view return at once with the view untouched; null content becomes
        // empty text, plus the picture link if one is given.
        if (wellList == null || atList == null||context==null||tv==null) return;
        if (content == null){

            content="";
        }
        try{

            SpannableStringBuilder style = new SpannableStringBuilder(content);
            int tempi = 0;
            int tempwell = 0;
            int tempat = 0;
            // welli and ati hold the start index of an open # or @ match, or -1 when none is open.
            int welli = -1;
            int ati = -1;
            char tempchar[] = new char[content.length()];
            content.getChars(0, content.length(), tempchar, 0);
            for (; tempi < tempchar.length; tempi++) {
                // # handling stops once wellList is used up: with one entity, "#a# #b#" links only
                // "#a#".
                if (wellList != null && wellList.size() > tempwell && tempchar[tempi] == wellChar) {
                    if (welli == -1) {
                        welli = tempi;
                    } else if (welli != -1) {
                        // tempWell is only logged; the span runs from welli to tempi + 1 so the
                        // closing # is included, e.g. "#a#" at index 0 spans 0..3.
                        String tempWell = content.substring(welli, tempi + 1);
                        LogUtil.e(TAG, "tempWell: " + tempWell);
                        final ResolveContentEntity wellEntity = wellList.get(tempwell);
                        final int indexs = welli;
                        final int indexe = tempi + 1;
                        tempwell++;
                        style.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(context, SpecialDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("subject_id", wellEntity.getId());
                                intent.putExtras(bundle);
                                LogUtil.e(TAG, "wellEntity: " + wellEntity.toString() + ",hash: " + wellEntity.hashCode());
                                context.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(context.getResources().getColor(R.color.microtopictvcolor));
                                ds.setUnderlineText(false);
                            }
                        }, indexs, indexe, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Reset so the next # opens a new topic.
                        welli = -1;
                    }
                }
                if (atList != null && atList.size() > tempat) {
                    // A later @ restarts the run, so in "@a@b " only "@b" is linked, and it takes
                    // the first unused atList entry.
                    if (tempchar[tempi] == atChar) {
                        ati = tempi;
                    }
                    // The run ends before the terminator, so "@bob hi" spans 0..4 covering "@bob";
                    // an @ run that reaches the end of the text with no terminator gets no span.
                    if ((ati) != -1 && (tempchar[tempi] == empty1 || tempchar[tempi] == empty2)) {
                        String tempAt = content.substring(ati, tempi);
                        LogUtil.e(TAG, "tempAt: " + tempAt);
                        final ResolveContentEntity atEntity = atList.get(tempat);
                        final int indexs = ati;
                        final int indexe = tempi;
                        tempat++;
                        style.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(context, DynamicStateActivity.class);
                                Bundle bundle = new Bundle();
                                // The mention's id and type travel to DynamicStateActivity as
                                // bundle extras.
                                bundle.putString("TO_SEEPEOPLE_ID", atEntity.getId());
                                bundle.putString("TO_SEEPEOPLE_IDENTITY", atEntity.getType());
                                intent.putExtras(bundle);
                                LogUtil.e(TAG, "atEntity: " + atEntity.toString() + ",hash: " + atEntity.hashCode());
                                context.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(context.getResources().getColor(R.color.microtopictvcolor));
                                ds.setUnderlineText(false);
                            }
                        }, indexs, indexe, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ati = -1;
                    }
                }
            }
            if(!TextUtils.isEmpty(picUrl)){
                // The span covers the last four characters after appending, whatever the length of
                // the appended string.
                style.append(context.getString(R.string.micro_topic_look_pic));
                style.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent=new Intent(context, PhotoEnlargeActivity.class);
                        Bundle bundle=new Bundle();
                        ArrayList<String> lists=new ArrayList<String>();
                        lists.add(picUrl);
                        bundle.putStringArrayList("PHOTOLIST", lists);
                        // The photo viewer gets a one-item list opened at position 0.
                        bundle.putInt("POSITION", 0);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.microtopictvcolor));
                        ds.setUnderlineText(false);
                    }
                }, style.length()-4,style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // This colour is what the view draws behind a selected range, such as a pressed link.
            tv.setHighlightColor(context.getResources().getColor(R.color.blue));
            tv.setText(style);

            // The stock LinkMovementMethod is set here, not MyLinkMovementMethod, so pressed links
            // use the highlight colour above.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }catch (Exception e){
            e.printStackTrace();

            // Both lists are non-null here because of the check at the top, so toString cannot
            // fail on them.
            LogUtil.e(TAG, "error:" + content+",well: "+wellList.toString()+",at: "+atList.toString());
        }

    }

}
