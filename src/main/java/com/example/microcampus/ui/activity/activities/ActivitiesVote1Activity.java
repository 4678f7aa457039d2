/*
 * Shows the voting screen for one activity. The activity id comes from getBundleExtras, and
 * loadData fetches the vote info. setData then fills a header view (title, school, date, view
 * count, cover, HTML content in two web views, rules text) and a footer (results and confirm
 * buttons), and hands the options to the adapter. Taps on options change the ifChoose flags in
 * optionList, the selection state that every other method reads. Confirm collects the chosen ids
 * through getChoose, vote() posts them, and refreshList fetches the data again. setData must run
 * before any selection counts, because it sets is_muit and the adapter's voted flag that the click
 * handler checks.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.dialog.VoteInfoDialog;
import com.example.microcampus.entity.ActivitiesVoteEntity;
import com.example.microcampus.entity.VoteUserEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.MyWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：活动投票界面
 */
public class ActivitiesVote1Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Only the recycler view is bound from the activity layout; every field below lives in the
     * inflated header or footer and is looked up by hand in initViewsAndEvents.
     */
    @BindView(R.id.recyclerView_activities_vote)
    XRecyclerView recyclerViewActivitiesVote;

    /**
     * These fields stay null until initViewsAndEvents has run, and setData and onClick dereference
     * them without checks.
     */
    TextView tvVotingTopTitle;        //标题
    TextView tvVotingTopSchoolName;   //学校
    TextView tvVotingTopAddDate;      //时间
    TextView tvVotingTopScanNum;      //观看次数
    ImageView ivVotingTopPic;         //封面图片
    LinearLayout llActivitiesContent; //活动内容文本
    MyWebView wbActivitiesVote;       //活动内容显示控制器
    /**
     * Holds the same HTML as wbActivitiesVote; onClick swaps it with llActivitiesContent to expand
     * or collapse the content.
     */
    MyWebView wbActivitiesVoteShowAll;       //活动内容显示控制器
    LinearLayout llClickShowMoreContent; //点击查看更多详情
    TextView tvClickShowMoreContent; //点击查看更多详情
    ImageView ivClickShowMoreContent; //点击查看更多详情
    TextView tvActivitiesVote; //  投票规则
    TextView tvActivitiesVoteTitle; //投票名称
    LinearLayout llClickShowMoreRule; //点击查看更多详情
    TextView tvClickShowMoreRule; //点击查看更多详情
    ImageView ivClickShowMoreRule; //点击查看更多详情
    TextView tvVoteSeeWinning; //查看投票结果
    TextView tvVoteConfirm; //确认投票
    //Adapter
    private ActivitiesVoteAdapter adapter;
    //活动Id
    private String activityId = "";
    //是否点击了查看更多详情
    private boolean isShowMoreContent = false;
    //是否点击了查看更多详情(规则)
    private boolean isShowMoreRule = false;
    //活动规则显示的行数
    private int ruleTextCount = 2;
    /**
     * Given to the adapter by setData; each element's ifChoose flag is the current selection, read
     * by getChoose and changed by the option click handler.
     */
    private List<VoteUserEntity> optionList = new ArrayList<>();
    // 是否多选
    private int is_muit = 0;

    /**
     * Used by onShowDetail to show an option that is not a video.
     */
    private VoteInfoDialog dialog;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_activities_vote1;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // Bundle.getString returns null when there is no "id" key, and that null would then
            // reach GetVoteInfo and AddVoteInfo.
            activityId = extras.getString("id");
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("投票");
        recyclerViewActivitiesVote.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off; after a vote the data is fetched again by refreshList instead.
        recyclerViewActivitiesVote.setPullRefreshEnabled(false);
        //按需加载
        recyclerViewActivitiesVote.setLoadingMoreEnabled(true);
        //顶部
        View topView = View.inflate(this, R.layout.activity_activities_vote1_top, null);
        //底部
        View bottomView = View.inflate(this, R.layout.activity_activities_vote1_bottom, null);
        // The header holds the activity details and the footer holds the buttons, so both scroll
        // with the option list.
        recyclerViewActivitiesVote.addHeaderView(topView);
        recyclerViewActivitiesVote.setFootView(bottomView);
        //显示底部
        recyclerViewActivitiesVote.setFootViewShow();

        // These views belong to the inflated header and footer, not to the activity layout, so
        // they are found on topView and bottomView.
        tvVotingTopTitle = topView.findViewById(R.id.tv_voting_top_title);
        tvVotingTopSchoolName = topView.findViewById(R.id.tv_voting_top_school_name);
        tvVotingTopAddDate = topView.findViewById(R.id.tv_voting_top_add_date);
        tvVotingTopScanNum = topView.findViewById(R.id.tv_voting_top_scan_num);
        ivVotingTopPic = topView.findViewById(R.id.iv_voting_top_pic);
        llActivitiesContent = topView.findViewById(R.id.ll_activities_content);
        wbActivitiesVote = topView.findViewById(R.id.wb_activities_vote);
        wbActivitiesVoteShowAll =topView.findViewById(R.id.wb_activities_vote_showAll);
        llClickShowMoreContent = topView.findViewById(R.id.ll_click_showMore_content);
        tvClickShowMoreContent=topView.findViewById(R.id.tv_click_showMore_content);
        ivClickShowMoreContent=topView.findViewById(R.id.iv_click_showMore_content);
        tvActivitiesVote=topView.findViewById(R.id.tv_activities_vote);
        tvActivitiesVoteTitle=topView.findViewById(R.id.tv_activities_vote_title);
        llClickShowMoreRule = topView.findViewById(R.id.ll_click_showMore_rule);
        tvClickShowMoreRule=topView.findViewById(R.id.tv_click_showMore_rule);
        ivClickShowMoreRule=topView.findViewById(R.id.iv_click_showMore_rule);
        tvVoteSeeWinning=bottomView.findViewById(R.id.tv_vote_see_winning);
        tvVoteConfirm=bottomView.findViewById(R.id.tv_vote_confirm);
        llClickShowMoreContent.setOnClickListener(this);
        llClickShowMoreRule.setOnClickListener(this);
        tvVoteConfirm.setOnClickListener(this);
        dialog = new VoteInfoDialog(this);
        // Rules start collapsed at four lines, which matches the collapsed branch of onClick.
        tvActivitiesVote.setMaxLines(4);
        adapter = new ActivitiesVoteAdapter();
        recyclerViewActivitiesVote.setAdapter(adapter);
        tvVoteSeeWinning.setOnClickListener(this);
        adapter.setOnClickListener(new ActivitiesVoteAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                // Selection changes only while the adapter's voted flag is true, and setData sets
                // that flag only when is_can_click is 1.
                if (adapter.isVoted()) {
                    // Multi-select toggles the tapped option, so tapping the same option twice
                    // leaves it unselected.
                    if (1 == is_muit) {
                        if (optionList.get(position).isIfChoose()) {
                            optionList.get(position).setIfChoose(false);
                        } else {
                            optionList.get(position).setIfChoose(true);
                        }
                    } else {
                        // Single-select clears every flag and then sets the tapped one, so with A
                        // chosen, tapping B leaves only B chosen.
                        for (int i = 0; i < optionList.size(); i++) {
                            optionList.get(i).setIfChoose(false);
                        }
                        optionList.get(position).setIfChoose(true);
                    }
                    // A full refresh is needed because single-select can change several rows at
                    // once.
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onShowDetail(int position) {
                // An option whose is_video is "1" opens the video player with its video_url; any
                // other option opens the info dialog.
                if ("1".equals(optionList.get(position).getIs_video())){
                    Bundle bundle=new Bundle();
                    bundle.putString("videoUrl",optionList.get(position).getVideo_url());
                    readyGo(VideoPlayerActivity.class,bundle);
                }else {
                    if (dialog != null) {
                        dialog.showDialog(optionList.get(position));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the fields found in initViewsAndEvents; each
        // branch returns so that no other branch runs.
        if (view == llClickShowMoreContent) {
            // A true flag means expanded, so this tap collapses: the short content container
            // returns and the full web view is hidden.
            if (isShowMoreContent) {
                llActivitiesContent.setVisibility(View.VISIBLE);
                wbActivitiesVoteShowAll.setVisibility(View.GONE);
                isShowMoreContent = false;
                tvClickShowMoreContent.setText("展开更多详情");
                ivClickShowMoreContent.setImageResource(R.mipmap.arrow_down);
            } else {
                llActivitiesContent.setVisibility(View.GONE);
                wbActivitiesVoteShowAll.setVisibility(View.VISIBLE);
                isShowMoreContent = true;
                tvClickShowMoreContent.setText("收起更多详情");
                ivClickShowMoreContent.setImageResource(R.mipmap.arrow_up);
            }
            return;
        }

        // Collapsing sets four lines. Expanding uses ruleTextCount, the line count measured in
        // setData, which stays 2 until that measurement has run.
        if (view ==llClickShowMoreRule) {
            if (isShowMoreRule) {
                tvActivitiesVote.setMaxLines(4);
                isShowMoreRule = false;
                tvClickShowMoreRule.setText("展开更多详情");
                ivClickShowMoreRule.setImageResource(R.mipmap.arrow_down);
            } else {
                tvActivitiesVote.setMaxLines(ruleTextCount);
                isShowMoreRule = true;
                tvClickShowMoreRule.setText("收起更多详情");
                ivClickShowMoreRule.setImageResource(R.mipmap.arrow_up);
            }
            return;
        }

        // Opens the results screen for the same activity id.
        if (view ==tvVoteSeeWinning) {
            Bundle bundle=new Bundle();
            bundle.putString("id",activityId);
            readyGo(VotingResultsActivity.class,bundle);
            return;
        }

        // Voting needs at least one chosen id, otherwise a toast asks for a choice. setData makes
        // this button non-clickable when is_can_click is 0.
        if (view ==tvVoteConfirm) {
            if (getChoose()!=null&&getChoose().size()>0){
               vote();
            }else {
                ToastUtil.showShort(this,"请选择投票人");
            }
            return;
        }
    }


    @Override
    protected void loadData() {
        // before shows the loading state, fail shows the error state, and success shows the
        // content and parses the "info" object. A null parse leaves the views as they were.
        HttpPost.getStringData(this, ActivityApiPresent.GetVoteInfo(activityId), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                ActivitiesVoteEntity voteEntity = FastJsonTo.StringToObject(ActivitiesVote1Activity.this, result, ActivitiesVoteEntity.class, "info");
                if (voteEntity!=null){
                    setData(voteEntity);
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Collects the ids of chosen options in list order; the result is empty when nothing is chosen
     * or there are no options.
     */
    private List<String> getChoose(){
            List<String> list=new ArrayList<>();
            for (int i = 0; i < optionList.size(); i++) {
                if (optionList.get(i).isIfChoose()) {
                    list.add(optionList.get(i).getId());
                }
            }
        return list;
        }

    private void vote(){
        // Sends the activity id and the chosen ids as a JSON array; choosing ids "3" and "7" sends
        // ["3","7"].
        HttpPost.getDataDialog(this, ActivityApiPresent.AddVoteInfo(activityId, JSON.toJSONString(getChoose())), new SuccessListenter() {
            @Override
            public void success(String result) {
                // Only the exact string "success" counts as a successful vote; any other value,
                // null included, shows the failure toast.
                String voteResult = FastJsonTo.StringToObject(ActivitiesVote1Activity.this, result, String.class);
                if ("success".equals(voteResult)) {
                    ToastUtil.showShort(ActivitiesVote1Activity.this, "投票成功");
                   // The data is fetched again so the view shows the server's state after the
                   // vote.
                   refreshList();
                } else {
                    ToastUtil.showShort(ActivitiesVote1Activity.this, "投票失败");
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(ActivitiesVote1Activity.this, error);
            }
        });
    }

    private void refreshList() {
        // Sends the same request as loadData, but with no loading or error states: before does
        // nothing and a failure only shows a toast, so the page keeps its current content.
        HttpPost.getStringData(this, ActivityApiPresent.GetVoteInfo(activityId), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                ActivitiesVoteEntity voteEntity = FastJsonTo.StringToObject(ActivitiesVote1Activity.this, result, ActivitiesVoteEntity.class, "info");
                if (voteEntity!=null){
                    setData(voteEntity);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(ActivitiesVote1Activity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }

    private void setData(ActivitiesVoteEntity voteEntity){
        // is_muit is set here, before the options are replaced, so the click handler uses the mode
        // from this response.
        is_muit = voteEntity.getIs_vote_muit();
        if (!TextUtils.isEmpty(voteEntity.getTitle())){
            tvVotingTopTitle.setText(voteEntity.getTitle());
        }else {
            tvVotingTopTitle.setText("");
        }
        if (!TextUtils.isEmpty(voteEntity.getSchool_name())){
            tvVotingTopSchoolName.setText(voteEntity.getSchool_name());
        }else {
            // An empty school name hides the view, and nothing later in setData makes it visible
            // again.
            tvVotingTopSchoolName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(voteEntity.getAdd_date())){
            tvVotingTopAddDate.setText(voteEntity.getAdd_date());
        }else {
            tvVotingTopAddDate.setText("");
        }
        // The view count is formatted by getNumToK.
        tvVotingTopScanNum.setText(TextUtil.getNumToK(voteEntity.getScan_num()));
        // The cover height is two thirds of the screen width: 2 * 1080 / 3 gives 720 px.
        // Multiplying first means the integer division truncates only once.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2 * ScreenUtil.getScreenWidth() / 3);
        ivVotingTopPic.setLayoutParams(params1);
        ILFactory.getLoader().loadNet(ivVotingTopPic,voteEntity.getImg(), null);
        // Both web views get the same HTML; empty content leaves whatever they showed before.
        if(!TextUtils.isEmpty(voteEntity.getContent())){
            showWebView(voteEntity.getContent());
            showWebViewAll(voteEntity.getContent());
        }
        if (!TextUtils.isEmpty(voteEntity.getVote_rule())){
            tvActivitiesVote.setText(voteEntity.getVote_rule());
        }else {
            tvActivitiesVote.setText("");
        }
        // getLineCount returns 0 until the text view has a layout, so the read is posted to run
        // later and then stores the full rule line count used when expanding.
        tvActivitiesVote.post(new Runnable() {
            @Override
            public void run() {
                ruleTextCount= tvActivitiesVote.getLineCount();
            }
        });
        if (!TextUtils.isEmpty(voteEntity.getVote_item_title())){
            tvActivitiesVoteTitle.setText(voteEntity.getVote_item_title());
        }else {
            tvActivitiesVoteTitle.setVisibility(View.GONE);
        }
        // When is_can_click is 0 the confirm button is greyed out and not clickable; any other
        // value makes it red and clickable.
        if (0==voteEntity.getIs_can_click()){
            tvVoteConfirm.setClickable(false);
            tvVoteConfirm.setBackgroundResource(R.drawable.bg_gray_corner_3);
            tvVoteConfirm.setTextColor(getResources().getColor(R.color.main_black_9));
        }else {
            tvVoteConfirm.setClickable(true);
            tvVoteConfirm.setBackgroundResource(R.drawable.bg_red_corner_3);
            tvVoteConfirm.setTextColor(getResources().getColor(R.color.main_white));
        }
        // The button label comes from the server rather than from the app.
        tvVoteConfirm.setText(voteEntity.getButton_name());
        // Options are replaced only when the server sends a non-empty list; an empty or null list
        // keeps the previous options and their flags.
        if (voteEntity.getVote_by_user()!=null&&voteEntity.getVote_by_user().size()>0){
            optionList.clear();
            optionList.addAll(voteEntity.getVote_by_user());
            adapter.setOptionList(optionList);
            if (1==is_muit){
                adapter.setIs_muit(true);
            }else {
                adapter.setIs_muit(false);
            }
            // This flag decides whether taps on options change the selection; see the click
            // handler in initViewsAndEvents.
            if(1==voteEntity.getIs_can_click()){
                adapter.setVoted(true);
            }else {
                adapter.setVoted(false);
            }
            // Marks each option whose id appears in checkedSpec as both chosen and voted. The
            // nested loops cost checked ids × options comparisons.
            if (voteEntity.getCheckedSpec()!=null&&voteEntity.getCheckedSpec().size()>0){
                for (int i = 0; i < voteEntity.getCheckedSpec().size(); i++) {
                    for (int j = 0; j <voteEntity.getVote_by_user().size() ; j++) {
                        if (voteEntity.getCheckedSpec().get(i).equals(voteEntity.getVote_by_user().get(j).getId())){
                            voteEntity.getVote_by_user().get(j).setIfChoose(true);
                            voteEntity.getVote_by_user().get(j).setIfVote(true);
                        }
                    }
                }
            }
            // A single refresh after the flags are set makes the preselected options show up.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Wraps the content with getHtmlData and loads it with no base URL, with JavaScript and zoom
     * turned on (no zoom buttons) and single-column layout.
     */
    private void showWebView(String content) {
        wbActivitiesVote.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8",null);
        wbActivitiesVote.getSettings().setAppCacheEnabled(true);
        wbActivitiesVote.getSettings().setJavaScriptEnabled(true);
        wbActivitiesVote.getSettings().setDisplayZoomControls(false);
        wbActivitiesVote.getSettings().setSupportZoom(true);
        wbActivitiesVote.getSettings().setBuiltInZoomControls(true);
        wbActivitiesVote.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wbActivitiesVote.requestFocus();
        wbActivitiesVote.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    /**
     * Same setup as showWebView, applied to the expanded web view.
     */
    private void showWebViewAll(String content) {
        wbActivitiesVoteShowAll.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8",null);
        wbActivitiesVoteShowAll.getSettings().setAppCacheEnabled(true);
        wbActivitiesVoteShowAll.getSettings().setJavaScriptEnabled(true);
        wbActivitiesVoteShowAll.getSettings().setDisplayZoomControls(false);
        wbActivitiesVoteShowAll.getSettings().setSupportZoom(true);
        wbActivitiesVoteShowAll.getSettings().setBuiltInZoomControls(true);
        wbActivitiesVoteShowAll.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wbActivitiesVoteShowAll.requestFocus();
        wbActivitiesVoteShowAll.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    /**
     * Adds a viewport at device width with user scaling off, and caps image width at 100%. For
     * example, "<p>Hi</p>" becomes "<html><head>…</head><body><p>Hi</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

}
