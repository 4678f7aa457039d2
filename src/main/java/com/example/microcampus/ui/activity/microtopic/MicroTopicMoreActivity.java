/*
 * Shows a paged, pull-to-refresh list of hot topics for the person whose id and identity come in
 * the launch extras, and keeps each topic's praise state matched to the server and to the detail
 * screen. loadData and onRefresh fetch page 1 and replace the shared microTopicEntityList, while
 * onLoadMore fetches the next page and hands it to the adapter. Adapter callbacks open the detail
 * or publish screens. Opening the detail screen records clickPosition, so onActivityResult can
 * patch that same entry when the detail screen returns a praise change, or remove it on result
 * code 5. Praise taps in the list go through doPraise, which updates the entry in place from the
 * server's answer.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.entity.OneStringEntity;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class MicroTopicMoreActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_Microtopic)
    XRecyclerView xRecyclerViewMicroTopic;
    @BindView(R.id.iv_microtopic_publish_btn)
    ImageView ivPublishBtn;


    private MicroTopicAdapter microTopicAdapter;
    /**
     * Page number sent with each hot-topic request. loadData and onRefresh reset it to 1,
     * onLoadMore increments it, and a failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Request code for both detail-screen launches; onActivityResult uses it to know the result
     * concerns the entry at clickPosition.
     */
    private static final int REQUEST_CODE_PRAISE = 101;
    /**
     * List from the last successful page-1 load, which item callbacks index by adapter position.
     * It is null until the first load assigns it, and onLoadMore does not reassign it.
     */
    private List<MicroTopicEntity> microTopicEntityList;
    /**
     * Index of the last item opened in the detail screen; onActivityResult applies the returned
     * change to this index.
     */
    private int clickPosition;
    private String userId;

    private String loginID;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_microtopic;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Id and identity of the person whose topics are listed; both are sent with every page
        // request.
        userId = extras.getString("TO_SEEPEOPLE_ID");
        loginID = extras.getString("TO_SEEPEOPLE_IDENTITY");
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.HotTopic);
        // Both publish controls from the shared layout are hidden on this screen.
        ivPublishBtn.setVisibility(View.GONE);
        findViewById(R.id.tv_microtopic_publish_btn).setVisibility(View.GONE);

        xRecyclerViewMicroTopic.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The activity itself receives the list's refresh and load-more callbacks.
        xRecyclerViewMicroTopic.setLoadingListener(this);

        microTopicAdapter = new MicroTopicAdapter(this);
        xRecyclerViewMicroTopic.setAdapter(microTopicAdapter);

        microTopicAdapter.setOnClickListener(new MicroTopicAdapter.onClickItemListener() {
            @Override
            public void onClick(int position) {
                // A click that arrives before the first load has assigned the list has nothing to
                // index, so it is ignored.
                if (microTopicEntityList == null) {
                    return;
                }
                clickPosition = position;
                Bundle bundle = new Bundle();
                // When forward_id is set and not "0", the item body opens the topic it points to.
                // For example, forward_id "42" opens topic 42, while a null or "0" forward_id
                // opens the item's own id.
                if (microTopicEntityList.get(position).getForward_id()!=null&&!microTopicEntityList.get(position).getForward_id().equals("0")){
                    bundle.putString("topic_id",microTopicEntityList.get(position).getForward_id());
                }else {
                    bundle.putString("topic_id",microTopicEntityList.get(position).getId());

                }
                readyGoForResult(MicroTopicDetailActivity.class,REQUEST_CODE_PRAISE,bundle);

            }

            @Override
            public void onClickForwardContent(int position) {
                // Unlike the body click, this always opens the item's own id, whatever its
                // forward_id.
                clickPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("topic_id",microTopicEntityList.get(position).getId());
                readyGoForResult(MicroTopicDetailActivity.class,REQUEST_CODE_PRAISE,bundle);
            }

            @Override
            public void onClickPraise(int position) {
                // No clickPosition is recorded here because doPraise receives the position
                // directly.
                doPraise(microTopicEntityList.get(position).getId(),position);
            }

            @Override
            public void onClickForward(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MicroTopicEntity",microTopicEntityList.get(position));
                // Forward and comment both open the publish screen with the whole entity; the only
                // difference between the two launches is this flag, "2" here and "1" for comment.
                bundle.putString("flag","2");
                readyGo(MicroTopicPublishActivity.class,bundle);
            }

            @Override
            public void onClickComment(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MicroTopicEntity",microTopicEntityList.get(position));
                bundle.putString("flag","1");
                readyGo(MicroTopicPublishActivity.class,bundle);
            }
        });

    }

    /**
     * For a detail-screen result, RESULT_OK with extra "info" 1 applies a praise to the entry at
     * clickPosition, and any other info value applies an unpraise. A result code of 5 removes that
     * entry instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PRAISE) {
            if (resultCode == RESULT_OK) {
                // A missing "info" extra defaults to 0, which takes the unpraise branch.
                int isPraise = data.getIntExtra("info", 0);
                if (isPraise == 1) {//点赞
                    microTopicEntityList.get(clickPosition).setIs_praise("1");
                    // like_num is held as a string, so it is parsed, raised by one and written
                    // back, e.g. "7" becomes "8". A non-numeric value makes parseInt throw.
                    microTopicEntityList.get(clickPosition).setLike_num("" +
                            (Integer.parseInt(microTopicEntityList.get(clickPosition).getLike_num()) + 1));
                    if (microTopicEntityList.get(clickPosition).getLike_list() != null) {
                        String NAME;
                        // The display name is the nickname when it is non-empty, otherwise the
                        // account name.
                        if (!TextUtils.isEmpty(Constants.NICKNAME)){
                            NAME = Constants.NICKNAME;
                        }else {
                            NAME = Constants.NAME;
                        }
                        List<PraiseListEntity> mPraiseList = microTopicEntityList.get(clickPosition).getLike_list();
                        // The current user is appended only when the entity already has a like
                        // list; a null list stays null.
                        mPraiseList.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), NAME));

                        microTopicEntityList.get(clickPosition).setLike_list(mPraiseList);
                    }
                } else {//取消赞
                    microTopicEntityList.get(clickPosition).setIs_praise("0");
                    // Lowers like_num by one, e.g. "8" becomes "7".
                    microTopicEntityList.get(clickPosition).setLike_num("" +
                            (Integer.parseInt(microTopicEntityList.get(clickPosition).getLike_num()) - 1));
                    if (microTopicEntityList.get(clickPosition).getLike_list() != null && microTopicEntityList.get(clickPosition).getLike_list().size() > 0) {
                        for (int i = 0; i < microTopicEntityList.get(clickPosition).getLike_list().size(); i++) {
                            // Entries are matched on the joined "userId-type" key. For example,
                            // user "12" with identity 3 matches an entry whose add_user_id and
                            // add_user_type join to "12-3", and that entry is removed.
                            if ((Constants.USER_ID + "-" + Constants.IDENTITY).equals(microTopicEntityList.get(clickPosition).getLike_list().get(i).getAdd_user_id()
                                    + "-" + microTopicEntityList.get(clickPosition).getLike_list().get(i).getAdd_user_type())) {
                                microTopicEntityList.get(clickPosition).getLike_list().remove(i);
                            }
                        }
                    }
                }
                 microTopicAdapter.notifyDataSetChanged();
            }
            if (resultCode==5){
                // The row is removed from the shared list first, so the following notifications
                // see the shortened data. The remaining rows are then rebound.
                microTopicEntityList.remove(clickPosition);
                microTopicAdapter.notifyItemRemoved(clickPosition);
                microTopicAdapter.notifyItemRangeChanged(0,microTopicAdapter.getItemCount());
                microTopicAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends one add-or-cancel praise request for topic_id while a dialog shows. An answer whose
     * info is "1" means the topic is now praised. Any other answer, including one that fails to
     * parse into an entity, is treated as a cancel. The entry at position is updated to match,
     * then the adapter redraws.
     */
    private void doPraise(String topic_id, final int position) {

        HttpPost.getDataDialog(this, MicroTopicApiPresent.getAddOrCanclePraise(topic_id),
                new SuccessListenter() {
                    @Override
                    public void success(String response) {
                        OneStringEntity oneStringEntity = FastJsonTo.StringToObject(MicroTopicMoreActivity.this,
                                response, OneStringEntity.class);
                        if (oneStringEntity != null && "1".equals(oneStringEntity.getInfo())) {
                            microTopicEntityList.get(position).setIs_praise("1");
                            //更改总点赞人数
                            int likeNum = Integer.parseInt(microTopicEntityList.get(position).getLike_num()) + 1;
                            microTopicEntityList.get(position).setLike_num(likeNum + "");
                            //更改点赞人列表
                            if (microTopicEntityList.get(position).getLike_list() != null) {
                                String NAME ;
                                if (!TextUtils.isEmpty(Constants.NICKNAME)){
                                    NAME = Constants.NICKNAME;
                                }else {
                                    NAME = Constants.NAME;
                                }
                                List<PraiseListEntity> mPraiseList = microTopicEntityList.get(position).getLike_list();
                                mPraiseList.add(new PraiseListEntity(Constants.USER_ID, String.valueOf(Constants.IDENTITY), NAME));
                                microTopicEntityList.get(position).setLike_list(mPraiseList);
                            }

                        } else {
                            microTopicEntityList.get(position).setIs_praise("0");
                            int likeNum = Integer.parseInt(microTopicEntityList.get(position).getLike_num()) - 1;
                            // The cancelled count is floored at zero, e.g. a like_num of "0" gives
                            // -1 and is stored as "0".
                            if (likeNum > 0) {
                                microTopicEntityList.get(position).setLike_num(likeNum + "");
                            } else {
                                microTopicEntityList.get(position).setLike_num("0");
                            }
                            ToastUtil.showShort(MicroTopicMoreActivity.this, getResources().getString(R.string.praise_cancle));

                            //更改点赞人列表
                            if (microTopicEntityList.get(position).getLike_list() != null && microTopicEntityList.get(position).getLike_list().size() > 0) {
                                for (int i = 0; i < microTopicEntityList.get(position).getLike_list().size(); i++) {
                                    // Same "userId-type" match as in onActivityResult; entries for
                                    // the current user are dropped from this topic's like list.
                                    if ((Constants.USER_ID + "-" + Constants.IDENTITY).equals(microTopicEntityList.get(position).getLike_list().get(i).getAdd_user_id()
                                            + "-" + microTopicEntityList.get(position).getLike_list().get(i).getAdd_user_type())) {
                                        microTopicEntityList.get(position).getLike_list().remove(i);
                                    }
                                }
                            }
                        }
                        microTopicAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(String error) {
                        // On failure only the error is shown; the entry keeps its previous praise
                        // state and count.
                        ToastUtil.showShort(MicroTopicMoreActivity.this, error);
                    }
                });
    }



    @Override
    protected void loadData() {
        // The first load always asks for page 1; before() switches the screen to its loading state
        // until success or fail replaces it.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getMoreHotTopic(userId, loginID, page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                // The field is assigned even when parsing yields null or an empty list. In that
                // case item clicks are ignored afterwards, and the adapter, not given new data,
                // keeps whatever it showed before.
                microTopicEntityList = FastJsonTo.StringToList(MicroTopicMoreActivity.this,response,MicroTopicEntity.class,"topic");
                if (microTopicEntityList!=null && microTopicEntityList.size() > 0) {
                    microTopicAdapter.setData(microTopicEntityList);
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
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
    public void onRefresh() {
        // Unlike loadData, no loading view is shown, because before() is empty.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getMoreHotTopic(userId, loginID, page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<MicroTopicEntity> list = FastJsonTo.StringToList(MicroTopicMoreActivity.this, response, MicroTopicEntity.class, "topic");
                if (list != null && list.size() > 0) {
                    // The shared list and the adapter are replaced only when the new page has
                    // items; an empty result keeps the old list behind the empty state.
                    microTopicEntityList = list;
                    microTopicAdapter.setData(list);
                }else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                xRecyclerViewMicroTopic.refreshComplete();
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
        // page is raised before the request so the request asks for the next page. A failure
        // lowers it again, so a retry asks for the same page: a failed page 2 falls back to 1, and
        // the next scroll requests 2 again.
        page++;
        HttpPost.getStringData(this, ApplyApiPresent.getMoreHotTopic(userId, loginID, page),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String response) {
                        List<MicroTopicEntity> list = FastJsonTo.StringToList(MicroTopicMoreActivity.this, response,
                                MicroTopicEntity.class, "topic");
                        if (list != null && list.size() > 0) {
                            // New items go only to the adapter's addData; microTopicEntityList is
                            // not reassigned here.
                            microTopicAdapter.addData(list);
                            xRecyclerViewMicroTopic.loadMoreComplete();
                        } else {
                            // An empty page marks the end of the list, and page stays at the value
                            // just requested.
                            xRecyclerViewMicroTopic.setNoMore(true);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        page--;
                        xRecyclerViewMicroTopic.loadMoreComplete();
                        ToastUtil.showShort(MicroTopicMoreActivity.this, error);
                    }

                    @Override
                    public void before() {
                    }
                });
    }
}
