/*
 * Lets the user search the voting works by keyword, pick several results and cast one vote for all
 * of them. A search from the keyboard or from a history entry stores the term in a history of at
 * most five terms, newest first, saved as JSON through GetData. doSearch then loads page 1 and
 * replaces the results, and onLoadMore appends later pages for the same term. The adapter shares
 * dataList, so toggling an entry's choose flag and notifying is enough to redraw it. The confirm
 * button gathers the chosen ids and posts them, closing with RESULT_OK when the server answers
 * true.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.NewMusicVoteEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.activities.VideoPlayerActivity;
import com.example.microcampus.ui.activity.goods.SearchHistoryAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMusicVoteSearchActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.layout_not_search_data)
    View notSearchData;
    @BindView(R.id.tv_newmusic_cancle)
    TextView tvCancle;
    @BindView(R.id.edt_newmusic_vote_search)
    EditText edtSearch;
    @BindView(R.id.sl_newmusic_vote_search_history)
    ScrollView scrollViewSearchHistory;
    @BindView(R.id.ll_newmusic_vote_clean_history)
    LinearLayout llCleanHistory;
    @BindView(R.id.rv_newmusic_vote_search_history)
    RecyclerView recyclerViewSearchHistory;
    @BindView(R.id.xRecyclerView_newmusic_vote_search)
    XRecyclerView xRecyclerViewSearch;
    @BindView(R.id.tv_newmusic_vote_search_confirm)
    TextView tvSearchConfirm;

    private NewMusicVoteAdapter adapter;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Replaced by the parsed saved list on start; setHistory edits this list and persists it.
     */
    private List<String> history = new ArrayList<>();
    /**
     * The same list object the adapter holds after setDataList; it is cleared and refilled in
     * place rather than replaced.
     */
    private List<NewMusicVoteEntity.WorksList> dataList = new ArrayList<>();
    /**
     * The page of results last requested; doSearch resets it to 1 and onLoadMore moves it forward.
     */
    private int page = 1;
    /**
     * Kept after each search so onLoadMore asks for further pages of the last searched term, not
     * of whatever is typed now.
     */
    private String searchContent = "";


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_newmusic_vote_search;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        tvCancle.setOnClickListener(this);
        llCleanHistory.setOnClickListener(this);
        tvSearchConfirm.setOnClickListener(this);

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The text is read on every editor action, so searchContent can change even when
                // no search follows.
                searchContent = edtSearch.getText().toString().trim();

                // The event can be null for soft keyboard actions, so it is checked before its key
                // code is read. A hardware Enter press also counts as a search.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    //点击了搜索按钮
                    //判断输入框内容
                    if (!TextUtils.isEmpty(searchContent)) {
                        // The keyboard is closed and the term recorded before the request starts.
                        BaseTools.closeKeyBord(NewMusicVoteSearchActivity.this);
                        setHistory(searchContent);
                        doSearch();

                    } else {
                        ToastUtil.showShort(NewMusicVoteSearchActivity.this, "请输入检索内容");

                    }

                } else {

                    // Other actions are left to the default handling, while a search with empty
                    // input is still consumed after its toast.
                    return false;

                }

                return true;
            }
        });

        // Tapping the input brings the history back in front of the results, the empty view and
        // the confirm button, but only when some history exists; otherwise the current state
        // stays.
        edtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (history != null && history.size() > 0) {
                    scrollViewSearchHistory.setVisibility(View.VISIBLE);
                    xRecyclerViewSearch.setVisibility(View.GONE);
                    tvSearchConfirm.setVisibility(View.GONE);
                    //搜索结果为空时也显示
                    notSearchData.setVisibility(View.GONE);
                }
            }
        });

        //设置历史记录
        recyclerViewSearchHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewSearchHistory.setHasFixedSize(true);
        recyclerViewSearchHistory.setNestedScrollingEnabled(false);
        // Picking an entry fills the box with that term, searches, and then moves the term to the
        // front of the history.
        historyAdapter = new SearchHistoryAdapter(this);
        recyclerViewSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new SearchHistoryAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                searchContent = historyAdapter.getDataSource().get(position);
                edtSearch.setText(searchContent);
                doSearch();
                setHistory(searchContent);
            }
        });

        //加载历史记录
        Constants.NEWMUSIC_HISTORY = (String) GetData.get(this, Constants.NEWMUSIC_HISTORY_KEY, Constants.NEWMUSIC_HISTORY);
        // The saved history string, read just above with the current constant as fallback, keeps
        // the panel shown only if it parses to a non-empty list.
        if (!TextUtils.isEmpty(Constants.NEWMUSIC_HISTORY)) {
            scrollViewSearchHistory.setVisibility(View.VISIBLE);
            history = JSON.parseArray(Constants.NEWMUSIC_HISTORY, String.class);
            if (history != null && history.size() > 0) {
                historyAdapter.setData(history);

            } else {
                scrollViewSearchHistory.setVisibility(View.GONE);

            }

        } else {
            scrollViewSearchHistory.setVisibility(View.GONE);

        }

        xRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh is off, so onRefresh stays empty and only load-more reaches the server
        // after a search.
        xRecyclerViewSearch.setPullRefreshEnabled(false);
        xRecyclerViewSearch.setLoadingListener(this);
        adapter = new NewMusicVoteAdapter();
        xRecyclerViewSearch.setAdapter(adapter);

        adapter.setOnClickListener(new NewMusicVoteAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                // Toggling changes the shared entry in place, and the full refresh then redraws
                // its tick image.
                if (dataList.get(position).isChoose()) {
                    dataList.get(position).setChoose(false);

                } else {
                    dataList.get(position).setChoose(true);

                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onLookDetail(int position) {
                // The chosen work's video address goes to VideoPlayerActivity under the key
                // "videoUrl".
                Bundle bundle = new Bundle();
                bundle.putString("videoUrl", dataList.get(position).getUrl());
                readyGo(VideoPlayerActivity.class, bundle);
            }

        });
    }

    /**
     * 设置历史记录
     */
    private void setHistory(String name) {

        // Removing an equal term first means a repeated search moves the term rather than adding
        // it again; re-searching b in [a, b, c] gives [b, a, c].
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).equals(name)) {
                history.remove(i);
            }
        }
        // Below five entries the term is simply put in front. At five, the oldest at the end is
        // dropped first, so [a, b, c, d, e] plus f gives [f, a, b, c, d].
        if (history.size() < 5) {
            history.add(0, name);
        } else if (history.size() == 5) {
            history.remove(history.size() - 1);
            history.add(0, name);
        }

        if (history.size() > 0) {
            historyAdapter.setData(history);
        }
        // The whole list is written back as a JSON array so the next start of this screen restores
        // it.
        Constants.NEWMUSIC_HISTORY = JSON.toJSONString(history);
        GetData.save(NewMusicVoteSearchActivity.this, Constants.NEWMUSIC_HISTORY_KEY, Constants.NEWMUSIC_HISTORY);

    }

    @Override
    public void onClick(View v) {
        if (v == tvCancle) {
            finish();

        } else if (v == llCleanHistory) {
            // Clearing resets the in-memory constant, the saved value and the list, then hides the
            // history panel.
            Constants.NEWMUSIC_HISTORY = "";
            GetData.save(NewMusicVoteSearchActivity.this, Constants.NEWMUSIC_HISTORY_KEY, Constants.NEWMUSIC_HISTORY);
            history.clear();
            scrollViewSearchHistory.setVisibility(View.GONE);

        } else if (v == tvSearchConfirm) {
            // An empty id string means no entry has its choose flag set.
            if (TextUtils.isEmpty(getVoteWorks())) {
                ToastUtil.showShort(this, "您还未选择投票的作品");
            } else {
                LogUtil.e("选择的投票人-->", getVoteWorks());
                //确定投票

                vote();
            }
        }
    }

    private String getVoteWorks() {
        // Chosen entries are gathered in list order and their ids joined by commas; ids 3 and 7
        // give "3,7", and none gives an empty string.
        List<NewMusicVoteEntity.WorksList> listWorks = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if(dataList.get(i).isChoose()){
                listWorks.add(dataList.get(i));
            }
        }
        String voteWorks = "";
        for (int i = 0; i < listWorks.size(); i++) {
            if(i==0){
                voteWorks = listWorks.get(i).getId();
            }else{
                voteWorks +=","+ listWorks.get(i).getId();
            }
        }
        return voteWorks;
    }

    @Override
    public void onRefresh() {
    }

    /**
     * 进行投票
     */
    private void vote() {
        HttpPost.getDataDialog(this, NewMusicApiPresent.AddVote(getVoteWorks()), new SuccessListenter() {
            @Override
            public void success(String result) {
                // Boolean.TRUE.equals makes a null parse result count as failure, the same as
                // false.
                boolean isVote = Boolean.TRUE.equals(FastJsonTo.StringToObject(NewMusicVoteSearchActivity.this, result, Boolean.class));
                if (isVote) {
                    // RESULT_OK is handed back to the caller before the screen closes.
                    setResult(RESULT_OK);
                    finish();
                    ToastUtil.showShort(NewMusicVoteSearchActivity.this, "投票成功");
                } else {
                    ToastUtil.showShort(NewMusicVoteSearchActivity.this, "投票失败");
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(NewMusicVoteSearchActivity.this, error);
            }
        });
    }

    private void doSearch() {
        // A new term starts from page 1 and clears the no-more flag, so load-more works again
        // after the previous term reached its end.
        page =1;
        xRecyclerViewSearch.setNoMore(false);
        HttpPost.getDataDialog(this, NewMusicApiPresent.GetWorkList(searchContent,page), new SuccessListenter() {
            @Override
            public void success(String result) {
                NewMusicVoteEntity entity = FastJsonTo.StringToObject(NewMusicVoteSearchActivity.this, result, NewMusicVoteEntity.class, "info");

                if (entity != null) {
                    // Results replace the list and hide the history and empty views. An empty list
                    // shows the empty view instead, and a null entity changes nothing on screen.
                    if (entity.getWorkList() != null && entity.getWorkList().size() > 0) {
                        scrollViewSearchHistory.setVisibility(View.GONE);
                        notSearchData.setVisibility(View.GONE);
                        xRecyclerViewSearch.setVisibility(View.VISIBLE);

                        tvSearchConfirm.setVisibility(View.VISIBLE);

                        dataList.clear();
                        dataList.addAll(entity.getWorkList());
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();

                        // look drops to 0 as soon as one entry has is_vote "0", and only then is
                        // confirm red and clickable. When every entry is already voted, the button
                        // turns grey and ignores taps.
                        int look=1;
                        for (int i = 0; i < dataList.size(); i++) {
                            if("0".equals(dataList.get(i).getIs_vote()) ){
                                look = 0;
                                break;
                            }
                        }

                        //当全部投过票了后，会出现确认按钮，置灰
                        if(look==0){
                            tvSearchConfirm.setBackgroundResource(R.drawable.btn_select_corner_red);
                            tvSearchConfirm.setClickable(true);
                        }else{
                            tvSearchConfirm.setBackgroundResource(R.drawable.btn_corners_gray_dark);
                            tvSearchConfirm.setClickable(false);
                        }

                    }else{
                        notSearchData.setVisibility(View.VISIBLE);
                        xRecyclerViewSearch.setVisibility(View.GONE);

                        tvSearchConfirm.setVisibility(View.GONE);
                        scrollViewSearchHistory.setVisibility(View.GONE);
                    }
                }
                // Called on every parsed response, whether or not it had results, so the list's
                // loading state ends.
                xRecyclerViewSearch.loadMoreComplete();
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(NewMusicVoteSearchActivity.this, error);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. A null entity or a failure lowers it again, so
        // the next load-more asks for the same page.
        page = page + 1;

        HttpPost.getStringData(this, NewMusicApiPresent.GetWorkList(searchContent, page),
                new SuccessLoadingListenter() {
                    @Override
                    public void before() {

                    }

                    @Override
                    public void success(String result) {
                        NewMusicVoteEntity entity = FastJsonTo.StringToObject(NewMusicVoteSearchActivity.this, result, NewMusicVoteEntity.class, "info");

                        if (entity != null) {
                            // New entries are appended to the shared list, and the confirm state
                            // is checked again over all loaded entries, not just the new page. An
                            // empty page instead marks the list as having no more.
                            if (entity.getWorkList() != null && entity.getWorkList().size() > 0) {
                                dataList.addAll(entity.getWorkList());
                                adapter.setDataList(dataList);
                                adapter.notifyDataSetChanged();
                                xRecyclerViewSearch.loadMoreComplete();


                                int look=1;
                                for (int i = 0; i < dataList.size(); i++) {
                                    if("0".equals(dataList.get(i).getIs_vote()) ){
                                        look = 0;
                                        break;
                                    }
                                    
                                }

                                //当全部投过票了后会出现确认按钮
                                if(look==0){
                                    tvSearchConfirm.setBackgroundResource(R.drawable.btn_select_corner_red);
                                    tvSearchConfirm.setClickable(true);
                                }else{
                                    tvSearchConfirm.setBackgroundResource(R.drawable.btn_corners_gray_dark);
                                    tvSearchConfirm.setClickable(false);
                                }

                            } else {
                                //上啦加载到底
                                xRecyclerViewSearch.setNoMore(true);
                            }
                        } else {
                            page = page - 1;
                            xRecyclerViewSearch.loadMoreComplete();
                        }
                    }

                    @Override
                    public void fail(String error) {
                        page = page - 1;
                        xRecyclerViewSearch.loadMoreComplete();
                        ToastUtil.showShort(NewMusicVoteSearchActivity.this, error);
                    }
            }
        );
    }

    /**
     * Nothing loads on open; results appear only after a search.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Extras passed to this screen are not read.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
