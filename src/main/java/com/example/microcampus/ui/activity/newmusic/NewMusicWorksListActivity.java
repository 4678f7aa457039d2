/*
 * Shows the signed-in student's own music submissions for an event, along with the event banner,
 * title, total votes and ranking. It fetches GetSelfWorkList page by page: loadData draws the full
 * header and first page with loading and error states, onRefresh reloads page 1 quietly, and
 * onLoadMore appends later pages. Each response also refreshes the upload settings (video url,
 * QiNiu token and prefix, method, permission flag and message) that the upload button forwards.
 * Tapping an item plays its video. Long-pressing it asks for confirmation and then deletes it on
 * the server. A successful upload result triggers onRefresh.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.entity.NewMusicWorksListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.activities.VideoPlayerActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMusicWorksListActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.iv_newmusic_works_list_pic)
    ImageView ivWorksListPic;
    @BindView(R.id.xRecyclerView_newmusic_works_list)
    XRecyclerView recyclerViewNewMusicWorksList;
    @BindView(R.id.iv_upload_works)
    ImageView ivUploadWorks;
    @BindView(R.id.ll_newmusic_works_list_ranking)
    LinearLayout llRanking;
    @BindView(R.id.tv_newmusic_works_list_activityname)
    TextView tvActivityName;
    @BindView(R.id.tv_newmusic_works_list_name)
    TextView tvWorksListName;
    @BindView(R.id.tv_newmusic_works_list_ballot)
    TextView tvWorksListBallot;
    @BindView(R.id.tv_newmusic_works_list_ranking)
    TextView tvWorksListRanking;
    @BindView(R.id.ll_newmusic_works_list_notData)
    LinearLayout notData;

    /**
     * Shared list of rows. Both page loads replace it, load-more appends to it, and deletion
     * removes from it by adapter position, so those positions must match this list's order.
     */
    private List<NewMusicWorksListEntity.workListData> dataList = new ArrayList<>();
    private NewMusicWorksListAdapter adapter;
    /**
     * Filled from the launching extras and used for the greeting line and by the adapter.
     */
    private String name = "";//学生姓名
    private String school = "";//学校
    private String videoUrl = "";//上传视频
    /**
     * Page number of the last requested page; onLoadMore raises it before requesting and lowers it
     * again if that request fails.
     */
    private int page = 1;//当前页
    private String QiNiuToken = "";//七牛token
    private String QiNiuUrl = "";//七牛url
    /**
     * Holds the server's "method" value and is forwarded to the upload screen under the key
     * "flag".
     */
    private String flag = "0";
    /**
     * Holds the server's "flag" value; only the exact string "1" enables uploading, and any other
     * value shows flag_msg instead.
     */
    private String ifUploadWorks = "0";//0不可以上传，1可以上传
    /**
     * Fallback text for the blocked-upload toast, replaced whenever a response carries a non-empty
     * flag_msg.
     */
    private String flag_msg = "当前报名太火爆，暂不支持上传作品";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_newmusic_works_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.new_music_title), 0);
        return true;
    }


    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.new_music_title));
        toolbarTitle.setText("作品报送");

        ivUploadWorks.setOnClickListener(this);
        llRanking.setOnClickListener(this);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivWorksListPic.getLayoutParams();
        // The banner height is the screen width scaled by 7/15. Integer division runs first, so
        // for a width of 1080 it is 1080/15=72, times 7 = 504 pixels, and for 1079 it is 71*7=497.
        params.height = (ScreenUtil.getScreenWidth()) / 15 * 7;
        ivWorksListPic.setLayoutParams(params);

        recyclerViewNewMusicWorksList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh is off, so onRefresh runs only when called directly, as from
        // onActivityResult.
        recyclerViewNewMusicWorksList.setPullRefreshEnabled(false);
        recyclerViewNewMusicWorksList.setLoadingListener(this);


        // The adapter gets the name and school values held at this moment, so a later reassignment
        // of those fields does not reach it.
        adapter = new NewMusicWorksListAdapter(name, school);
        recyclerViewNewMusicWorksList.setAdapter(adapter);

        adapter.setOnLongClickListener(new NewMusicWorksListAdapter.onLongClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes dataList, which is also what the adapter was given, so a
                // tap plays the matching row's video URL.
                bundle.putString("videoUrl",dataList.get(position).getUrl());
                readyGo(VideoPlayerActivity.class,bundle);
            }

            @Override
            public void onLongClick(int position) {  //弹出删除
                AlertDialog.Builder builder = new AlertDialog.Builder(NewMusicWorksListActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确定要删除吗?");
                builder.setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id and position are read when the user confirms, so the row removed
                        // is whatever sits at that index in dataList at that moment.
                        deleteWorks(dataList.get(position).getId(),position);
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });

    }

    @Override
    protected void loadData() {
        // This is the first load: before() shows the loading state and fail() shows the error
        // state. A success draws the banner, title and greeting, which onRefresh does not do.
        HttpPost.getStringData(this, NewMusicApiPresent.GetSelfWorkList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                NewMusicWorksListEntity entity = FastJsonTo.StringToObject(NewMusicWorksListActivity.this, result, NewMusicWorksListEntity.class);
                // A null entity means the reply could not be parsed, and then nothing on screen
                // changes. Each setting below is overwritten only by a non-empty value, so earlier
                // or default values survive blank fields.
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.getVideo_url())) {
                        videoUrl = entity.getVideo_url();
                    }
                    if (!TextUtils.isEmpty(entity.getToken())) {
                        QiNiuToken = entity.getToken();
                    }
                    if (!TextUtils.isEmpty(entity.getQiniu_pre())) {
                        QiNiuUrl = entity.getQiniu_pre();
                    }
                    if (!TextUtils.isEmpty(entity.getMethod())) {
                        flag = entity.getMethod();
                    }
                    if (!TextUtils.isEmpty(entity.getFlag())) {
                        ifUploadWorks = entity.getFlag();
                    }
                    if (!TextUtils.isEmpty(entity.getFlag_msg())) {
                        flag_msg = entity.getFlag_msg();
                    }
                    ILFactory.getLoader().loadNet(ivWorksListPic, entity.getImg(), null);
                    if (!TextUtils.isEmpty(entity.getTitle())) {
                        tvActivityName.setText(entity.getTitle());
                    }
                    tvWorksListName.setText("欢迎 " + name + " ");
                    tvWorksListBallot.setText("总得票数 " + String.valueOf(entity.getSum()));

                    // A total of zero or less shows "no ranking" instead of the chart value. For
                    // example, sum 0 gives "当前排名 无", while sum 12 with chart 3 gives "当前排名 3".
                    if (entity.getSum() <= 0) {
                        tvWorksListRanking.setText("当前排名 无");
                    } else {
                        tvWorksListRanking.setText("当前排名 " + entity.getChart());
                    }


                    // A missing or empty first page hides the list and shows the empty layout,
                    // leaving dataList with its previous contents.
                    if (entity.getWorkList() != null && entity.getWorkList().size() > 0) {

                        recyclerViewNewMusicWorksList.setVisibility(View.VISIBLE);
                        notData.setVisibility(View.GONE);

                        // Clearing before adding makes this response the whole list, so repeated
                        // loads do not duplicate rows.
                        dataList.clear();
                        dataList.addAll(entity.getWorkList());

                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        recyclerViewNewMusicWorksList.setVisibility(View.GONE);
                        notData.setVisibility(View.VISIBLE);
                    }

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 matches the readyGoForResult call in onClick. Only a RESULT_OK return
        // reloads, so a cancelled upload leaves the list as it is.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key in present extras yields null, which replaces the empty-string defaults.
        if (extras != null) {
            name = extras.getString("name");
            school = extras.getString("school");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivUploadWorks) { //上传作品

            // Uses "1".equals so a null ifUploadWorks simply counts as not allowed.
            if ("1".equals(ifUploadWorks)) {//1允许上传作品
                Bundle bundle = new Bundle();
                bundle.putString("url", videoUrl);
                bundle.putString("QiNiuToken", QiNiuToken);
                bundle.putString("QiNiuUrl", QiNiuUrl);
                bundle.putString("flag", flag);
                // The bundle takes the values from the most recent successful load or refresh.
                readyGoForResult(NewMusicUploadWorksActivity.class, 111, bundle);
            } else {
                ToastUtil.showShort(this, flag_msg);
            }


        } else if (v == llRanking) {
            readyGo(NewMusicRankingActivity.class);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the page keeps the next onLoadMore continuing from page 2 after the list is
        // replaced.
        page = 1;

        // This reload shows no loading state and skips the banner, title and greeting. It updates
        // only the settings, vote count, ranking and list.
        HttpPost.getStringData(this, NewMusicApiPresent.GetSelfWorkList(1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                NewMusicWorksListEntity entity = FastJsonTo.StringToObject(NewMusicWorksListActivity.this, result, NewMusicWorksListEntity.class);
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.getVideo_url())) {
                        videoUrl = entity.getVideo_url();
                    }
                    if (!TextUtils.isEmpty(entity.getToken())) {
                        QiNiuToken = entity.getToken();
                    }
                    if (!TextUtils.isEmpty(entity.getQiniu_pre())) {
                        QiNiuUrl = entity.getQiniu_pre();
                    }
                    if (!TextUtils.isEmpty(entity.getMethod())) {
                        flag = entity.getMethod();
                    }
                    if (!TextUtils.isEmpty(entity.getFlag())) {
                        ifUploadWorks = entity.getFlag();
                    }
                    if (!TextUtils.isEmpty(entity.getFlag_msg())) {
                        flag_msg = entity.getFlag_msg();
                    }
                    tvWorksListBallot.setText("总得票数 " + String.valueOf(entity.getSum()));

                    if (entity.getSum() <= 0) {
                        tvWorksListRanking.setText("当前排名 无");
                    } else {
                        tvWorksListRanking.setText("当前排名 " + entity.getChart());
                    }

                    if (entity.getWorkList() != null && entity.getWorkList().size() > 0) {

                        recyclerViewNewMusicWorksList.setVisibility(View.VISIBLE);
                        notData.setVisibility(View.GONE);

                        dataList.clear();
                        dataList.addAll(entity.getWorkList());

                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();


                    } else {
                        recyclerViewNewMusicWorksList.setVisibility(View.GONE);
                        notData.setVisibility(View.VISIBLE);
                    }


                }
                // Ends the recycler's refresh state after any successful reply, including an
                // unparseable one.
                recyclerViewNewMusicWorksList.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {

            }
        });

    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request so the call asks for the next page. For
        // example, after page 1, this requests page 2.
        page++;
        HttpPost.getStringData(this, NewMusicApiPresent.GetSelfWorkList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                NewMusicWorksListEntity entity = FastJsonTo.StringToObject(NewMusicWorksListActivity.this, result, NewMusicWorksListEntity.class);
                if (entity != null) {
                    if (entity.getWorkList() != null && entity.getWorkList().size() > 0) {

                        dataList.addAll(entity.getWorkList());

                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();

                        recyclerViewNewMusicWorksList.loadMoreComplete();
                    } else {
                        // An empty or missing page marks the end of the list. The page number
                        // stays raised, and no further load-more is expected.
                        recyclerViewNewMusicWorksList.setNoMore(true);
                    }
                } else {
                    // An unparseable reply rolls the page back so the next attempt asks for the
                    // same page again. For example, a failed fetch of page 2 returns page to 1.
                    page--;
                    recyclerViewNewMusicWorksList.loadMoreComplete();
                }
            }

            @Override
            public void fail(String error) {
                // A network or server failure also rolls back the page and ends the loading
                // footer, then shows the error as a toast instead of replacing the screen.
                page--;
                recyclerViewNewMusicWorksList.loadMoreComplete();
                ToastUtil.showShort(NewMusicWorksListActivity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }


    private void deleteWorks(String id, final int pos) {
        HttpPost.getDataDialog(this, NewMusicApiPresent.DelWork(id), new SuccessListenter() {

            @Override
            public void success(String result) {
                // Boolean.TRUE.equals treats a null or false parse result as failure, so only an
                // explicit true removes the row.
                if (Boolean.TRUE.equals(FastJsonTo.StringToObject(NewMusicWorksListActivity.this, result, Boolean.class))) {
                    // Removes by the position captured when the dialog opened; the list view is
                    // then refreshed in full.
                    dataList.remove(pos);
                    adapter.notifyDataSetChanged();

                    // Deleting the last row swaps the list for the empty layout, the same state a
                    // load with no works produces.
                    if (dataList.size() == 0) {//列表无数据
                        recyclerViewNewMusicWorksList.setVisibility(View.GONE);
                        notData.setVisibility(View.VISIBLE);
                    } else {
                        recyclerViewNewMusicWorksList.setVisibility(View.VISIBLE);
                        notData.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showShort(NewMusicWorksListActivity.this, "删除失败");
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(NewMusicWorksListActivity.this, error);
            }
        });
    }

}
