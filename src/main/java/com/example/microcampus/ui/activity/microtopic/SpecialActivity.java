/*
 * Lists subjects fetched page by page from the server, in one of two modes chosen by the
 * "special_index" extra. With value 1 a title bar is shown and tapping a row opens its detail
 * screen; otherwise a search bar is shown and tapping a row returns that entity as the result and
 * closes the screen. doSearch requests page 1 with the current searchContent and replaces the
 * shared list, while onLoadMore asks for the next page and appends to it. The adapter holds the
 * same list object, so each change is followed by notifyDataSetChanged, and the doRefresh flag
 * decides whether the progress dialog appears before a search.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.entity.SpecialEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the pull-to-refresh and load-more callback of the XRecyclerView and as one click
 * handler shared by the back, cancel and clear buttons.
 */
public class SpecialActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_special_search)
    EditText edtSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.xRecyclerView_special)
    XRecyclerView xRecyclerViewSpecial;
    @BindView(R.id.iv_cleanContent)
    ImageView ivCleanContent;
    @BindView(R.id.not_data)
    View notData;
    @BindView(R.id.not_search_data)
    View notSearchData;

    /**
     * Spinner dialog shown before a non-refresh search and dismissed on both success and failure
     * of that search.
     */
    private ProgressDialog dialog;
    /**
     * Mode switch read from the extras; it stays 0 when the extra is absent, which selects the
     * search mode.
     */
    private int specialIndex;
    /**
     * Number of the last requested page; doSearch resets it to 1 and each successful load-more
     * raises it, e.g. after two successful load-mores it is 3.
     */
    private int page = 1;
    /**
     * Keyword sent with every list request; it stays empty until the user submits a search from
     * the keyboard.
     */
    private String searchContent = "";
    /**
     * Backing list that the adapter receives by reference through setList, so changes here are
     * what the adapter draws.
     */
    private List<SpecialEntity> list = new ArrayList<>();
    private SpecialAdapter specialAdapter;

    /**
     * Set true by onRefresh and back to false only by a keyboard search; while true, before() does
     * not show the dialog.
     */
    private boolean doRefresh = false;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_special;
    }

    @Override
    protected void initViewsAndEvents() {

        // Mode 1 shows the plain title bar; any other value shows the search bar instead.
        if (specialIndex == 1) {
            rlTitle.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);

        } else {

            rlTitle.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);

        }

        // Built once here and reused for every search; tapping outside it does not dismiss it.
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));


        ivBack.setOnClickListener(this);
        tvCancle.setOnClickListener(this);

        ivCleanContent.setOnClickListener(this);

        xRecyclerViewSpecial.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        specialAdapter = new SpecialAdapter();

        xRecyclerViewSpecial.setAdapter(specialAdapter);
        xRecyclerViewSpecial.setLoadingListener(this);


        // The position indexes the activity's own list, which is the same object the adapter draws
        // from, so it maps directly to the tapped entity.
        specialAdapter.setOnClickListener(new SpecialAdapter.onClickListener() {
            @Override
            public void onClick(int position) {

                // Browse mode passes only the subject id under "subject_id"; pick mode sends the
                // whole entity as a Serializable under "special" with RESULT_OK and then closes.
                if (specialIndex == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("subject_id", list.get(position).getId());
                    readyGo(SpecialDetailActivity.class, bundle);
                } else {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("special", list.get(position));
                    readyGoBackResult(RESULT_OK, bundle);
                    finish();

                }


            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Reacts to the search IME action or to any Enter key event; an empty box only
                // shows a toast and leaves the current results in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH|| (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    // 先隐藏键盘
                    if (edtSearch.getText().toString() != null && !TextUtils.isEmpty(edtSearch.getText().toString())) {
                        Utils.operateKeyboard(SpecialActivity.this);
                        // The text is copied into searchContent so later refresh and load-more
                        // requests reuse the same keyword.
                        searchContent = edtSearch.getText().toString();
                        // Clearing doRefresh makes this search show the progress dialog even after
                        // an earlier pull-to-refresh.
                        doRefresh = false;
                        doSearch();
                    } else {
                        ToastUtil.showShort(SpecialActivity.this, getResources().getString(R.string.pleaseInputSearchContent));
                    }
                }
                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void loadData() {

        // The first load uses the empty keyword and, with doRefresh still false, shows the dialog.
        doSearch();
    }

    /**
     * Restarts paging: page goes back to 1 and the no-more mark is cleared, so load-more works
     * again after an earlier end of data.
     */
    private void doSearch() {
        page = 1;
        xRecyclerViewSpecial.setNoMore(false);
        // Page 1 is passed literally; the result list is read from the "subjectList" key of the
        // response.
        HttpPost.getStringData(this, MicroTopicApiPresent.getSubjectList(1, searchContent), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                List<SpecialEntity> listTemp = FastJsonTo.StringToList(SpecialActivity.this, data, SpecialEntity.class, "subjectList");

                // Only a non-empty result replaces the list; an empty or unparsed one hides the
                // recycler and shows the no-data view in browse mode or the no-search-result view
                // in search mode, leaving the old items in list.
                if (listTemp != null && listTemp.size() > 0) {

                    list.clear();
                    list.addAll(listTemp);
                    specialAdapter.setList(list);
                    specialAdapter.notifyDataSetChanged();

                    xRecyclerViewSpecial.setVisibility(View.VISIBLE);
                    notSearchData.setVisibility(View.GONE);
                    notData.setVisibility(View.GONE);

                } else {

                    xRecyclerViewSpecial.setVisibility(View.GONE);

                    if (specialIndex == 1) {
                        notData.setVisibility(View.VISIBLE);
                    } else {

                        notSearchData.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            public void fail(String data) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // On failure the list and the visible views stay as they were and the callback's
                // message is shown.
                ToastUtil.showShort(SpecialActivity.this, data);

            }

            @Override
            public void before() {

                if (doRefresh == false) {
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                }


            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

        if (extras != null) {

            specialIndex = extras.getInt("special_index");


        }
    }

    @Override
    public void onClick(View v) {

        // Back and cancel both close the screen; the clear icon only empties the search box and
        // does not reload.
        if (v == ivBack || v == tvCancle) {
            finish();
        } else if (v == ivCleanContent) {
            edtSearch.setText("");
        }

    }

    @Override
    public void onRefresh() {

        // Reloads page 1 with the current keyword and no dialog; refreshComplete is called right
        // after the request starts, not from its callback.
        doRefresh = true;
        doSearch();

        xRecyclerViewSpecial.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // ++page raises the page before the request, e.g. from 1 to 2, so the server gets the next
        // page; its items are appended to the end of list.
        HttpPost.getStringData(this, MicroTopicApiPresent.getSubjectList(++page, searchContent), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {

                List<SpecialEntity> listTemp = FastJsonTo.StringToList(SpecialActivity.this, data, SpecialEntity.class, "subjectList");

                if (listTemp != null && listTemp.size() > 0) {

                    list.addAll(listTemp);
                    specialAdapter.setList(list);
                    specialAdapter.notifyDataSetChanged();
                    xRecyclerViewSpecial.loadMoreComplete();


                } else {

                    // An empty page marks the end of data in the recycler, and page keeps its
                    // raised value; doSearch clears the mark again.
                    xRecyclerViewSpecial.setNoMore(true);

                }

            }

            @Override
            public void fail(String data) {

                // Undoes the earlier increment so the next attempt asks for the same page again.
                page--;
                xRecyclerViewSpecial.loadMoreComplete();
                ToastUtil.showShort(SpecialActivity.this, data);

            }

            @Override
            public void before() {

            }
        });
    }
}
