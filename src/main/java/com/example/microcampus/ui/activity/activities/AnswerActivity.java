/*
 * Shows the detail page of a quiz activity and lets the user open its questions, history scores
 * and ranking. The id from the extras goes into a GetQuestionInfo request, and the "campusinfo"
 * part of the reply is parsed into voteEntity. That object fills the header, the question count
 * and time, the description and two web views, and sets the start button from is_end and
 * is_outtime. Click handling reads the same voteEntity, so most navigation waits for a successful
 * load. EventBus events can reload the page, or reload and then open the questions, and use the
 * openQuestionsAfterLoad flag shared with the loadData callback.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.entity.VoteEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.MyWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick serves every clickable view and tells them apart by comparing the clicked view with
 * the bound fields. Details are requested again on each loadData call and on each flag "1" or "2"
 * event.
 */
public class AnswerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_voting_top_title)
    TextView tvVotingTopTitle;
    @BindView(R.id.tv_voting_top_add_date)
    TextView tvVotingTopAddDate;
    @BindView(R.id.tv_voting_top_school_name)
    TextView tvVotingTopSchoolName;
    @BindView(R.id.iv_voting_top_pic)
    ImageView ivVotingTopPic;
    @BindView(R.id.tv_answer_confirm_answer)
    TextView tvAnswerConfirmAnswer;
    @BindView(R.id.tv_answer_questions_num)
    TextView tvAnswerQuestionsNum;
    @BindView(R.id.tv_answer_questions_time)
    TextView tvAnswerQuestionsTime;
    @BindView(R.id.wb_answer_answer)
    MyWebView wbAnswerAnswer;
    @BindView(R.id.tv_answer_questions_standard)
    TextView tvAnswerQuestionsStandard;
    @BindView(R.id.tv_answer_role)
    TextView tv_answer_role;
    @BindView(R.id.ll_answer_showMore_content)
    LinearLayout llAnswerShowMoreContent;
    //图文详情
    @BindView(R.id.wb_answer_answer_showAll)
    MyWebView wbAnswerAnswerShowAll;
    @BindView(R.id.tv_answer_showMore_content)
    TextView tvAnswerShowMoreContent;
    @BindView(R.id.iv_answer_showMore_content)
    ImageView ivAnswerShowMoreContent;
    @BindView(R.id.tv_answer_see_ranking)
    TextView tvAnswerSeeRanking;
    @BindView(R.id.rl_activities_answer)
    RelativeLayout rlActivitiesAnswer;
    @BindView(R.id.tv_voting_top_scan_num)
    TextView tvVotingTopScanNum;

    /**
     * Sent in every GetQuestionInfo request and passed on under the "id" key to QuestionsActivity,
     * AnswerMarkActivity and AnswerListActivity.
     */
    private String id = "";
    /**
     * Changed only by taps on llAnswerShowMoreContent; false means rlActivitiesAnswer is shown and
     * the full-content web view is hidden.
     */
    private boolean isShowMoreContent = false;
    /**
     * Stays null until a reply is parsed, and each later load overwrites it with whatever
     * FastJsonTo returns. Because onClick checks it for null, the start and ranking buttons do
     * nothing before the first successful parse.
     */
    private VoteEntity voteEntity = null;
    /**
     * True while a flag "1" reload is pending, so the next parsed details decide the navigation.
     */
    private boolean openQuestionsAfterLoad = false;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_answer;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null when the key is absent, so id becomes null rather than
        // keeping its empty default.
        id = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        setGreenTitleShow();

        // Paired with the unregister in onDestroy; while registered, setLoadData receives
        // AnswerEventBus events.
        EventBus.getDefault().register(this);

        toolbarTitle.setText("答题");
        tvToolbarRight.setText("历史成绩");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);
        tvAnswerConfirmAnswer.setOnClickListener(this);
        tvAnswerSeeRanking.setOnClickListener(this);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivVotingTopPic.getLayoutParams();
        // Two thirds of the screen width, divided before multiplying, so the result rounds down:
        // 1080 gives 360 * 2 = 720, and 1081 also gives 720.
        layoutParams.height = (ScreenUtil.getScreenWidth() / 3) * 2;
        ivVotingTopPic.setLayoutParams(layoutParams);

        llAnswerShowMoreContent.setOnClickListener(this);
        Utils.setTextViewTheme(this, tvAnswerShowMoreContent);
        Utils.setTextViewTheme(this, tv_answer_role);
    }

    @Override
    protected void loadData() {
        // A visible load: before shows the loading state, success shows the content and fills the
        // views, fail clears any pending navigation and shows the error.
        HttpPost.getStringData(this, ActivityApiPresent.GetQuestionInfo(id), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }


            @Override
            public void success(String json) {
                showSuccess();
                // Replaces voteEntity on every reply, so onClick always uses the most recently
                // parsed details.
                voteEntity = FastJsonTo.StringToObject(
                        AnswerActivity.this,
                        json,
                        VoteEntity.class ,
                        "campusinfo"
                );

                // When parsing yields null, the views keep their earlier content, but the
                // pending-navigation check below still runs.
                if (voteEntity != null) {
                    if (!TextUtils.isEmpty(voteEntity.getTitle())) {
                        tvVotingTopTitle.setText(voteEntity.getTitle());
                    } else {
                        tvVotingTopTitle.setText("");
                    }

                    if (!TextUtils.isEmpty(voteEntity.getSchool_name())) {
                        tvVotingTopSchoolName.setText(voteEntity.getSchool_name());
                        tvVotingTopSchoolName.setVisibility(View.VISIBLE);
                    } else {
                        tvVotingTopSchoolName.setText("");
                        tvVotingTopSchoolName.setVisibility(View.GONE);
                    }

                    // Unlike the other fields, the scan count has no empty check and is always
                    // passed through TextUtil.getNumToK.
                    tvVotingTopScanNum.setText(TextUtil.getNumToK(voteEntity.getScan_num()));
                    if (!TextUtils.isEmpty(voteEntity.getTime())) {
                        tvVotingTopAddDate.setText(voteEntity.getTime());
                    } else {
                        tvVotingTopAddDate.setText("");
                    }

                    // Both web views get the same HTML; the show-more toggle decides which one is
                    // visible. With empty content, both keep what they showed before.
                    if (!TextUtils.isEmpty(voteEntity.getContent())) {
                        showWebView(voteEntity.getContent());
                        showWebViewMoreInfo(voteEntity.getContent());
                    }

                    if (!TextUtils.isEmpty(voteEntity.getQnum())) {
                        tvAnswerQuestionsNum.setVisibility(View.VISIBLE);
                        tvAnswerQuestionsNum.setText("考题数量：" + voteEntity.getQnum() + "题");
                    } else {
                        tvAnswerQuestionsNum.setText("");
                        tvAnswerQuestionsNum.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(voteEntity.getQtime())) {
                        tvAnswerQuestionsTime.setVisibility(View.VISIBLE);
                        tvAnswerQuestionsTime.setText("考试时间：" + voteEntity.getQtime() + "分钟");
                    } else {
                        tvAnswerQuestionsTime.setVisibility(View.GONE);
                        tvAnswerQuestionsTime.setText("");
                    }

                    if (!TextUtils.isEmpty(voteEntity.getDescription())) {
                        tvAnswerQuestionsStandard.setVisibility(View.VISIBLE);
                        tvAnswerQuestionsStandard.setText(voteEntity.getDescription());
                    } else {
                        tvAnswerQuestionsStandard.setVisibility(View.GONE);
                        tvAnswerQuestionsStandard.setText("");
                    }

                    ILFactory.getLoader().loadNet(ivVotingTopPic, voteEntity.getImg(), null);

                    // 0：活动进行中；1：活动未开始；2：活动结束
                    if ("0".equals(voteEntity.getIs_end())) {
                        if ("0".equals(voteEntity.getIs_outtime())) {
                            tvAnswerConfirmAnswer.setText("开始答题");
                            tvAnswerConfirmAnswer.setClickable(true);
                            tvAnswerSeeRanking.setVisibility(View.VISIBLE);

                            tvAnswerConfirmAnswer.setClickable(true);
                            tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.btn_integral_unfinish);
                            tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_white));
                        } else {
                            tvAnswerConfirmAnswer.setText("答题结束");
                            tvAnswerConfirmAnswer.setClickable(false);
                            tvAnswerSeeRanking.setVisibility(View.VISIBLE);

                            tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.btn_answer_over);
                            tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_white));
                        }
                    } else if ("1".equals(voteEntity.getIs_end())) {
                        tvAnswerConfirmAnswer.setText("未开始答题");
                        tvAnswerConfirmAnswer.setClickable(false);
                        tvAnswerSeeRanking.setVisibility(View.GONE);

                        tvAnswerConfirmAnswer.setClickable(false);
                        tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.btn_answer_over);
                        tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_white));
                    } else {
                        tvAnswerConfirmAnswer.setText("活动结束");
                        tvAnswerConfirmAnswer.setClickable(false);
                        tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.btn_answer_over);
                        tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_white));
                        tvAnswerSeeRanking.setVisibility(View.VISIBLE);
                    }
                }

                // The flag is cleared before the check, so one flag "1" event leads to at most one
                // navigation. This runs after the views are refreshed and uses the fresh
                // is_outtime. is_end is not consulted here.
                if (openQuestionsAfterLoad) {
                    openQuestionsAfterLoad = false;
                    if (voteEntity != null) {
                        // is_outtime "1" shows a toast and stays on the page; any other value,
                        // null included, opens QuestionsActivity with the id and the question
                        // time.
                        if ("1".equals(voteEntity.getIs_outtime())) {      // 是否达到上限
                            ToastUtil.showShort(AnswerActivity.this, "答题次数已达上线");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            bundle.putString("time", voteEntity.getQtime());
                            readyGo(QuestionsActivity.class, bundle);
                        }
                    }
                }
            }


            @Override
            public void fail(String error) {
                // Clearing the flag here stops a later, unrelated successful load from opening the
                // questions.
                openQuestionsAfterLoad = false;
                showError(error);
            }
        });
    }

    /**
     * Runs on the main thread because both branches update views. Flag "1" reloads with the
     * loading state and then decides navigation in loadData. Flag "2" refreshes silently. Any
     * other flag, null included, is ignored, since the literal comes first in equals.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void setLoadData (AnswerEventBus eventBus) {
        if ("1".equals(eventBus.getFlag())) {
            // The navigation is decided in loadData once the reloaded details have been parsed.
            openQuestionsAfterLoad = true;
            loadData();
        } else if ("2".equals(eventBus.getFlag())) {
            // This refresh calls no showLoading or showSuccess and leaves openQuestionsAfterLoad
            // untouched. It parses and fills the same fields as loadData, but uses different
            // button drawables and text colours.
            HttpPost.getStringData(this, ActivityApiPresent.GetQuestionInfo(id), new SuccessLoadingListenter() {
                @Override
                public void before() {
                }
                @Override
                public void success(String json) {
                    voteEntity = FastJsonTo.StringToObject(
                            AnswerActivity.this,
                            json,
                            VoteEntity.class ,
                            "campusinfo"
                    );

                    if (voteEntity != null) {
                        if (!TextUtils.isEmpty(voteEntity.getTitle())) {
                            tvVotingTopTitle.setText(voteEntity.getTitle());
                        } else {
                            tvVotingTopTitle.setText("");
                        }

                        if (!TextUtils.isEmpty(voteEntity.getSchool_name())) {
                            tvVotingTopSchoolName.setText(voteEntity.getSchool_name());
                            tvVotingTopSchoolName.setVisibility(View.VISIBLE);
                        } else {
                            tvVotingTopSchoolName.setText("");
                            tvVotingTopSchoolName.setVisibility(View.GONE);
                        }

                        tvVotingTopScanNum.setText(TextUtil.getNumToK(voteEntity.getScan_num()));
                        if (!TextUtils.isEmpty(voteEntity.getTime())) {
                            tvVotingTopAddDate.setText(voteEntity.getTime());
                        } else {
                            tvVotingTopAddDate.setText("");
                        }

                        if (!TextUtils.isEmpty(voteEntity.getContent())) {
                            showWebView(voteEntity.getContent());
                            showWebViewMoreInfo(voteEntity.getContent());
                        }

                        if (!TextUtils.isEmpty(voteEntity.getQnum())) {
                            tvAnswerQuestionsNum.setVisibility(View.VISIBLE);
                            tvAnswerQuestionsNum.setText("考题数量：" + voteEntity.getQnum() + "题");
                        } else {
                            tvAnswerQuestionsNum.setText("");
                            tvAnswerQuestionsNum.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(voteEntity.getQtime())) {
                            tvAnswerQuestionsTime.setVisibility(View.VISIBLE);
                            tvAnswerQuestionsTime.setText("考试时间：" + voteEntity.getQtime() + "分钟");
                        } else {
                            tvAnswerQuestionsTime.setVisibility(View.GONE);
                            tvAnswerQuestionsTime.setText("");
                        }

                        if (!TextUtils.isEmpty(voteEntity.getDescription())) {
                            tvAnswerQuestionsStandard.setVisibility(View.VISIBLE);
                            tvAnswerQuestionsStandard.setText(voteEntity.getDescription());
                        } else {
                            tvAnswerQuestionsStandard.setVisibility(View.GONE);
                            tvAnswerQuestionsStandard.setText("");
                        }

                        ILFactory.getLoader().loadNet(ivVotingTopPic, voteEntity.getImg(), null);

                        // 0：活动进行中；1：活动未开始；2：活动结束
                        if ("0".equals(voteEntity.getIs_end())) {
                            if ("0".equals(voteEntity.getIs_outtime())) {
                                tvAnswerConfirmAnswer.setText("开始答题");
                                tvAnswerConfirmAnswer.setClickable(true);
                                tvAnswerSeeRanking.setVisibility(View.VISIBLE);

                                tvAnswerConfirmAnswer.setClickable(true);
                                // Here the enabled button uses bg_orange_circle_edge, while
                                // loadData uses btn_integral_unfinish for the same state.
                                tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.bg_orange_circle_edge);
                                tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_white));
                            } else {
                                tvAnswerConfirmAnswer.setText("答题结束");
                                tvAnswerConfirmAnswer.setClickable(false);
                                tvAnswerSeeRanking.setVisibility(View.VISIBLE);

                                // Disabled states in this refresh use bg_gray_corner_3 with
                                // main_black_9 text, while loadData uses btn_answer_over with
                                // white text.
                                tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.bg_gray_corner_3);
                                tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_black_9));
                            }
                        } else if ("1".equals(voteEntity.getIs_end())) {
                            tvAnswerConfirmAnswer.setText("未开始答题");
                            tvAnswerConfirmAnswer.setClickable(false);
                            tvAnswerSeeRanking.setVisibility(View.GONE);

                            tvAnswerConfirmAnswer.setClickable(false);
                            tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.bg_gray_corner_3);
                            tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_black_9));
                        } else {
                            tvAnswerConfirmAnswer.setText("活动结束");
                            tvAnswerConfirmAnswer.setClickable(false);
                            tvAnswerConfirmAnswer.setBackgroundResource(R.drawable.bg_gray_corner_3);
                            tvAnswerConfirmAnswer.setTextColor(getResources().getColor(R.color.main_black_9));
                            tvAnswerSeeRanking.setVisibility(View.VISIBLE);
                        }
                    }
                }


                // Failures are ignored, so the screen keeps the values from the last successful
                // load.
                @Override
                public void fail(String error) {
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view identity, so each bound field needs a listener set in
        // initViewsAndEvents to reach a branch here.
        if (view == toolbarBack) {
            this.finish();
        } else if (view == tvAnswerConfirmAnswer) {
            // 详情未加载成功时不跳转
            if (voteEntity != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("time", voteEntity.getQtime());
                readyGo(QuestionsActivity.class, bundle);
            }
        } else if (view == tvToolbarRight) {        // 历史成绩
            // History scores need only the id, so this branch works before any details have
            // loaded.
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            readyGo(AnswerMarkActivity.class, bundle);
        } else if (view == tvAnswerSeeRanking) {    // 查看排名更多
            // Both a parsed entity and a non-empty is_answer are needed. is_answer is passed as
            // "type", so the ranking list depends on that server value.
            if (voteEntity != null && !TextUtils.isEmpty(voteEntity.getIs_answer())) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", voteEntity.getIs_answer());
                readyGo(AnswerListActivity.class , bundle);
            }
        } else if (view == llAnswerShowMoreContent) {
            // Each tap swaps which of rlActivitiesAnswer and wbAnswerAnswerShowAll is visible,
            // then flips the label and the arrow. The flag and the visibility always change
            // together, so they stay in step.
            if (isShowMoreContent) {
                rlActivitiesAnswer.setVisibility(View.VISIBLE);
                wbAnswerAnswerShowAll.setVisibility(View.GONE);
                isShowMoreContent = false;
                tvAnswerShowMoreContent.setText("展开更多详情");
                ivAnswerShowMoreContent.setImageResource(R.mipmap.arrow_down);
            } else {
                rlActivitiesAnswer.setVisibility(View.GONE);
                wbAnswerAnswerShowAll.setVisibility(View.VISIBLE);
                isShowMoreContent = true;
                tvAnswerShowMoreContent.setText("收起更多详情");
                ivAnswerShowMoreContent.setImageResource(R.mipmap.arrow_up);
            }
        }
    }


    /**
     * Loads the wrapped HTML into the summary web view and then applies the settings to it. With a
     * null base URL, relative links and image paths in the content have no server address to
     * resolve against.
     */
    private void showWebView (String str) {
        wbAnswerAnswer.loadDataWithBaseURL(null,getHtmlData(str), "text/html", "utf-8", null);

        //设置WebView属性，能够执行Javascript脚本

        wbAnswerAnswer.getSettings().setAppCacheEnabled(true);
        WebSettings settings = wbAnswerAnswer.getSettings();

        settings.setJavaScriptEnabled(true);

        //支持缩放
        settings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(true);// 设置内置的缩放控件

        // SINGLE_COLUMN asks the WebView to fit content into the view width, which works together
        // with the img max-width rule from getHtmlData.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        wbAnswerAnswer.requestFocus(); //获取触摸焦点
        wbAnswerAnswer.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY); //设置滚动条样式
    }

    /**
     * Same setup as showWebView, for the web view that shows the full details when expanded.
     */
    private void showWebViewMoreInfo (String str) {
        wbAnswerAnswerShowAll.loadDataWithBaseURL(null,getHtmlData(str), "text/html", "utf-8", null);

        //设置WebView属性，能够执行Javascript脚本

        wbAnswerAnswerShowAll.getSettings().setAppCacheEnabled(true);
        WebSettings settings = wbAnswerAnswerShowAll.getSettings();

        settings.setJavaScriptEnabled(true);

        //支持缩放
        settings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(true);// 设置内置的缩放控件

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        wbAnswerAnswerShowAll.requestFocus(); //获取触摸焦点
        wbAnswerAnswerShowAll.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY); //设置滚动条样式
    }

    /**
     * Wraps a body fragment in a full page without escaping it, because the content is markup. The
     * viewport meta sizes the page to the device and disables pinch scaling inside the page, and
     * the style shrinks images to fit. For example, "<p>Hi</p>" becomes the head string followed
     * by "<body><p>Hi</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * 在onDestroy()中取消订阅
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus holds a reference to each registered subscriber. Unregistering here stops
        // events from reaching this activity after it is destroyed and matches the register call
        // in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }
}
