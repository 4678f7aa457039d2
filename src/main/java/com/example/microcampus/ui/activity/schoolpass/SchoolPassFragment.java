/*
 * Shows one label's notices in a pull-to-refresh, load-more list, and lets the user open a notice,
 * forward it to IM contacts, or choose rows and delete them. The label id and name come from the
 * fragment arguments, and the name '我的发布' switches read-marking and publish-refresh behavior. The
 * host activity drives edit mode, select-all and delete through local broadcasts whose "key" extra
 * must equal labelId followed by titleName. The fragment reports chosen counts and red-tip
 * refreshes back through SchoolPassHomeListener, which the host must implement. dataList holds
 * every row loaded across pages, and chooseDeleteList is rebuilt from the rows' choose flags
 * before counts and deletes.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.CampusPassApiPresent;
import com.example.microcampus.entity.ForwardEntity;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.entity.SchoolPassHomeListEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.im.ImForwardActivity;
import com.example.microcampus.ui.baichuan.ImNewsMessage;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园通
 */
public class SchoolPassFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * Filled by the view binding after the layout is inflated and set to null again by its unbind.
     */
    @BindView(R.id.xRecyclerView_campuspass)
    XRecyclerView xRecyclerView_campuspass;

    /**
     * Request code for the detail screen; its result marks the clicked row as read or receipted.
     */
    private static final int REQUESTCODE_READ = 1001;
    /**
     * Request code for the contact picker; its result sends imNewsMessage to the chosen contacts.
     */
    private static final int REQUEST_FORWARD_CODE = 101;

    /**
     * Sent with list and delete requests, and stays 1 when no arguments are given. Together with
     * titleName it forms the broadcast key, e.g. label 3 named "Notice" gives "3Notice".
     */
    private int labelId = 1;
    /**
     * Set to 1 by both full reloads, raised by load-more and lowered again when that request
     * fails.
     */
    private int page = 1;
    private NewSchoolPassItemAdapter itemAdapter;
    /**
     * Every row loaded so far across pages; the adapter is given this same list, so changes here
     * show after notifyDataSetChanged.
     */
    private ArrayList<SchoolPassHomeListEntity> dataList = new ArrayList<>();
    /**
     * Rows whose choose flag was set at the last rebuild; a successful delete removes exactly
     * these rows from dataList.
     */
    private ArrayList<SchoolPassHomeListEntity> chooseDeleteList = new ArrayList<>();

    /**
     * Compared with '我的发布' to switch behavior, and passed to the adapter, the detail screen and
     * forwarded messages.
     */
    private String titleName = "";
    /**
     * onActivityResult updates the row at this index when the detail screen returns.
     */
    private int clickPosition = 0;

    private ReceiverBroadcast receiverBroadcast;

    /**
     * True only after the host's select-all broadcast; it makes delete send isall "1" and makes
     * pages loaded in edit mode arrive chosen.
     */
    private boolean isAllChoose = false;
    /**
     * Load-more touches choose flags and host counters only while this is true.
     */
    private boolean isOpenEdit = false;

    /**
     * Built by doForward and sent when the contact picker returns, so it always holds the last
     * forwarded item.
     */
    private ImNewsMessage imNewsMessage;
    private List<ImContactsEntity> mHosList;
    /**
     * Rebuilt on each send completion from contacts whose send failed.
     */
    private List<ImContactsEntity> sendFailList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_schoolpass;
    }

    @Override
    protected void initViewsAndEvents() {

        Bundle bundle = getArguments();
        if (bundle != null) {

            String strLabelId = bundle.getString("LABELID");
            titleName = bundle.getString("LABELNAME");

            // LABELID arrives as a string; Integer.parseInt throws NumberFormatException if it is
            // missing or not a decimal integer.
            labelId = Integer.parseInt(strLabelId);
        }

        // Registered here and unregistered in onDestroy, so host broadcasts reach the fragment for
        // its whole lifetime.
        initBroadcast();

        itemAdapter = new NewSchoolPassItemAdapter();
        xRecyclerView_campuspass.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView_campuspass.setAdapter(itemAdapter);
        itemAdapter.setType(titleName);
        itemAdapter.setOnItemClickListener(new NewSchoolPassItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Clicks do nothing while no rows are loaded.
                if (dataList != null && dataList.size() > 0) {

                    // Remembered so onActivityResult knows which row to mark read or receipted.
                    clickPosition = position;
                    String noticeId = dataList.get(position).getId();

                    //跳转到详情
                    Bundle bundle = new Bundle();
                    bundle.putString("NOTICEID", noticeId);
                    bundle.putString("LABELNAME", titleName);
                    bundle.putInt("ISPUBLISHER", dataList.get(position).getIs_publisher());
                    // The result comes back to onActivityResult under REQUESTCODE_READ.
                    readyGoForResult(SchoolPassDetailActivity.class, REQUESTCODE_READ, bundle);
                }
            }

            @Override
            public void onItemForward(int position) {
                // The value 2 goes into the forward request unchanged; position lets doForward
                // copy this row's publisher flag into the message.
                doForward(dataList.get(position).getId(), 2, position);
            }

            @Override
            public void onChooseClick(int position) {

                if (dataList != null && dataList.size() > 0) {

                    // Toggles the row's choose flag.
                    if (dataList.get(position).isChoose()) {
                        dataList.get(position).setChoose(false);
                    } else {
                        dataList.get(position).setChoose(true);
                    }

                    itemAdapter.notifyDataSetChanged();

                    // Rebuilds the chosen list from every loaded row, e.g. rows 0 and 2 of 5
                    // chosen gives a list of 2.
                    chooseDeleteList.clear();
                    for (int i = 0; i < dataList.size(); i++) {

                        if (dataList.get(i).isChoose()) {
                            chooseDeleteList.add(dataList.get(i));
                        }
                    }

                    // Rows chosen one by one are deleted by their ids: only the host's select-all
                    // sets isAllChoose, which deletes the notices of pages not yet loaded too. The
                    // host still marks select-all when every row loaded so far is chosen.
                    isAllChoose = false;

                    // The host gets true only when every loaded row is chosen, e.g. 5 of 5 gives
                    // true and 4 of 5 false, followed by the chosen count as a string.
                    mListener.isAllChooseClick(chooseDeleteList.size() == dataList.size());
                    mListener.chooseNumClick("" + chooseDeleteList.size());

                }
            }
        });

        xRecyclerView_campuspass.setLoadingListener(this);
    }

    private void initBroadcast() {

        receiverBroadcast = new ReceiverBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.schoolpass_home_edit");
        filter.addAction("com.schoolpass_home_edit_finish");
        filter.addAction("com.schoolpass_home_all_choose");
        filter.addAction("com.schoolpass_home_not_all_choose");
        filter.addAction("com.schoolpass_home_delete");
        filter.addAction("com.schoolpass.publish");
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiverBroadcast, filter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration in initBroadcast, so the receiver stops getting host broadcasts
        // once the fragment is destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiverBroadcast);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from the detail screen changes the clicked row.
        if (requestCode == REQUESTCODE_READ && resultCode == getActivity().RESULT_OK) {

            //页面刷新

            //时间线消息是否显示红点 标记已读时调用
            if (!"我的发布".equals(titleName)) {
                // A row with is_read "0" is set to "1" and the host recomputes its red tip; the
                // '我的发布' list skips this step.
                if ("0".equals(dataList.get(clickPosition).getIs_read())) {
                    dataList.get(clickPosition).setIs_read("1");
                    itemAdapter.notifyDataSetChanged();
                    mListener.showRedTip();
                }
            }

            //校园通消息是否显示红点 确认并回执时调用
            if (data != null) {
                // A missing confirmandreceipt extra counts as 0, so only an explicit 1 marks the
                // row receipted.
                int isReceipt = data.getIntExtra("confirmandreceipt", 0);
                if (isReceipt == 1) {
                    dataList.get(clickPosition).setIs_receipt("1");
                    itemAdapter.notifyDataSetChanged();
                }
            }
        }

        if (requestCode == REQUEST_FORWARD_CODE && resultCode == getActivity().RESULT_OK) {

            // The picker returns the chosen contacts as a serializable list under
            // SQUARE_SELECT_CONTACTS_ENTITY.
            mHosList = (List<ImContactsEntity>) data.getSerializableExtra("SQUARE_SELECT_CONTACTS_ENTITY");

            if (mHosList != null && mHosList.size() > 0) {
                // Sends the message built by the last doForward to each chosen contact; the
                // callback receives per-contact results.
                ImUtils.sendNewsMessage(mHosList, imNewsMessage, new ImUtils.OnCustomMessageSendComplete() {
                    @Override
                    public void onSendComplete(List<ImContactsEntity> result) {

                        if (result != null && result.size() > 0) {

                            // Any failed contact shows the dialog with the full result list;
                            // otherwise a success toast shows.
                            sendFailList.clear();
                            for (int i = 0; i < result.size(); i++) {
                                if (!result.get(i).isSendSuccess()) {
                                    sendFailList.add(result.get(i));
                                }
                            }

                            if (sendFailList != null && sendFailList.size() > 0) {
                                //弹框通知处理
                                Utils.showForwardFailDialog(getActivity(), result);
                            } else {
                                ToastUtil.showShort(getActivity(), getResources().getString(R.string.forward_success));
                            }
                        }
                    }
                });
            }
        }
    }

    public class ReceiverBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // Names the fragment that an edit, select or delete broadcast is meant for.
            String key = intent.getStringExtra("key");

            // A publish broadcast reloads only the '我的发布' list and needs no key; any exception
            // from the reload is swallowed.
            if ("我的发布".equals(titleName) && "com.schoolpass.publish".equals(action)) {

                try {

                    load();

                } catch (Exception e) {

                }

            }

            // Other actions apply only when key equals labelId followed by titleName, e.g. "3" +
            // "Notice" = "3Notice", so other fragments on the same host ignore them.
            if (!TextUtils.isEmpty(key) && key.equals(labelId + titleName)) {

                if ("com.schoolpass_home_edit".equals(action)) {

                    // Entering edit mode shows the choose controls and clears every earlier
                    // choice, select-all too.
                    isOpenEdit = true;
                    isAllChoose = false;
                    itemAdapter.setShow(true);
                    itemAdapter.notifyDataSetChanged();

                    if (dataList != null && dataList.size() > 0) {

                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setChoose(false);
                            itemAdapter.notifyDataSetChanged();
                        }
                    }

                } else if ("com.schoolpass_home_edit_finish".equals(action)) {

                    // Hides the choose controls but keeps the choose flags and isAllChoose; the
                    // next edit broadcast clears them.
                    isOpenEdit = false;
                    itemAdapter.setShow(false);
                    itemAdapter.notifyDataSetChanged();

                } else if ("com.schoolpass_home_all_choose".equals(action)) {

                    // Marks select-all so that delete sends isall "1" and later pages load chosen;
                    // the count reported is the number of loaded rows.
                    isAllChoose = true;

                    if (dataList != null && dataList.size() > 0) {

                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setChoose(true);
                            itemAdapter.notifyDataSetChanged();
                        }

                        mListener.chooseNumClick("" + dataList.size());
                    }

                } else if ("com.schoolpass_home_not_all_choose".equals(action)) {

                    // Clears select-all and every loaded row's flag, then reports 0 chosen; with
                    // no rows loaded nothing is reported.
                    isAllChoose = false;

                    if (dataList != null && dataList.size() > 0) {

                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setChoose(false);
                            itemAdapter.notifyDataSetChanged();
                        }

                        mListener.chooseNumClick("0");
                    }

                } else if ("com.schoolpass_home_delete".equals(action)) {

                    // Nothing is sent when no rows are loaded or none are chosen.
                    if (dataList != null && dataList.size() > 0) {

                        // Rebuilt from the flags so that delete() removes exactly the rows chosen
                        // now.
                        chooseDeleteList.clear();
                        for (int i = 0; i < dataList.size(); i++) {

                            if (dataList.get(i).isChoose()) {
                                chooseDeleteList.add(dataList.get(i));
                            }
                        }

                        if (chooseDeleteList != null && chooseDeleteList.size() > 0) {

                            String isall = "0";
                            String noticeids = "";

                            // After the host's select-all, isall goes as "1" and noticeids
                            // stays an empty string. Otherwise isall stays "0" and the chosen ids
                            // are sent.
                            if (isAllChoose) {

                                //回调接口删除数据 全选isall传1
                                isall = "1";

                            } else {

                                //回调接口删除数据 非全选
                                StringBuilder stringBuilder = new StringBuilder();

                                // Joins the ids with commas and no trailing comma, e.g. ids 7, 9
                                // and 12 give "7,9,12".
                                for (int i = 0; i < chooseDeleteList.size(); i++) {

                                    if (i == 0) {
                                        stringBuilder.append(chooseDeleteList.get(i).getId());
                                    } else {
                                        stringBuilder.append("," + chooseDeleteList.get(i).getId());
                                    }
                                }

                                noticeids = stringBuilder.toString();
                            }

                            // The label id goes as a string.
                            delete("" + labelId, isall, noticeids);

                        }
                    }
                }
            }
        }
    }

    @Override
    protected void loadData() {
        // A full load always restarts at page 1.
        page = 1;

        // Unlike load(), this path shows the loading, success, error and empty states.
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassHomeList(labelId, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {

                showSuccess();

                // Rows are read from the "list" field of the response.
                List<SchoolPassHomeListEntity> mList = FastJsonTo.StringToList(getActivity(), result, SchoolPassHomeListEntity.class, "list");

                // A non-empty page replaces all rows; an empty or unparsable one shows the empty
                // state, only while the fragment is added, and leaves dataList as it was.
                if (mList != null && mList.size() > 0) {
                    dataList.clear();
                    dataList.addAll(mList);
                    itemAdapter.setList(dataList);

                    //刷新列表
                    itemAdapter.notifyDataSetChanged();
                } else {
                    if (isAdded()) showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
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
     * Quiet reload used by pull-to-refresh and the publish broadcast: no loading state is shown,
     * and a failure only shows a toast.
     */
    private void load() {
        page = 1;

        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassHomeList(labelId, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {

                List<SchoolPassHomeListEntity> mList = FastJsonTo.StringToList(getActivity(), result, SchoolPassHomeListEntity.class, "list");

                // A non-empty first page replaces every loaded row, including chosen ones.
                if (mList != null && mList.size() > 0) {
                    dataList.clear();
                    dataList.addAll(mList);
                    itemAdapter.setList(dataList);

                    //刷新列表
                    itemAdapter.notifyDataSetChanged();
                } else {
                    // An empty first page shows the empty state and leaves dataList as it was.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }

            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(getActivity(), error);
            }

            @Override
            public void before() {

            }
        });
    }

    //下拉刷新
    @Override
    public void onRefresh() {

        //编辑状态下刷新时取消全选
        if(isOpenEdit) {
            // In edit mode, a refresh drops select-all and tells the host that 0 are chosen,
            // because the reload replaces the chosen rows.
            isAllChoose = false;
            mListener.isAllChooseClick(isAllChoose);
            mListener.chooseNumClick("0");
        }

        // Reloads page 1 through the quiet path.
        load();

        //时间线消息是否显示红点 标记已读时调用
        if (!"我的发布".equals(titleName)) {
            // Outside '我的发布', the host recomputes its red tip on each refresh.
            mListener.showRedTip();
        }

        xRecyclerView_campuspass.refreshComplete();
    }

    //上拉加载
    @Override
    public void onLoadMore() {

        // Raised before the request and lowered in fail, so a failed load-more retries the same
        // page next time.
        page++;

        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassHomeList(labelId, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<SchoolPassHomeListEntity> mList = FastJsonTo.StringToList(getActivity(), result, SchoolPassHomeListEntity.class, "list");
                // An empty page stops further paging with setNoMore, and page stays raised.
                if (mList != null && mList.size() > 0) {

                    // In edit mode new rows follow select-all: all of them are chosen if it is on,
                    // and none otherwise.
                    if (isOpenEdit) {

                        for (int i = 0; i < mList.size(); i++) {

                            if (isAllChoose) {
                                mList.get(i).setChoose(true);
                            } else {
                                mList.get(i).setChoose(false);
                            }
                        }
                    }
                    // Appends to the rows already loaded.
                    dataList.addAll(mList);
                    itemAdapter.setList(dataList);

                    if (isOpenEdit) {

                        // Keeps the host's counter in step: after select-all the count grows with
                        // the loaded rows, e.g. 20 + 10 gives "30"; otherwise it stays at the
                        // chosen count, because new rows arrive unchosen.
                        if (isAllChoose) {
                            mListener.chooseNumClick("" + dataList.size());
                            mListener.isAllChooseClick(true);
                        } else {
                            mListener.chooseNumClick("" + chooseDeleteList.size());
                            mListener.isAllChooseClick(false);
                        }
                    }

                    itemAdapter.notifyDataSetChanged();
                    xRecyclerView_campuspass.loadMoreComplete();
                } else
                    xRecyclerView_campuspass.setNoMore(true);
            }

            @Override
            public void fail(String error) {
                page--;
                xRecyclerView_campuspass.loadMoreComplete();
                ToastUtil.showShort(getActivity(), error);
            }

            @Override
            public void before() {

            }
        });

    }

    /**
     * Fetches the forward payload for an item, builds imNewsMessage from it and opens the contact
     * picker; sending happens later in onActivityResult.
     */
    private void doForward(String itemId, int type, final int pos) {

        HttpPost.getDataDialog(this, ApiPresent.getForwardParams(itemId, type), new SuccessListenter() {
            @Override
            public void success(String result) {

                // The payload is read from the "info" field of the response.
                ForwardEntity forwardEntity = FastJsonTo.StringToObject(getActivity(), result, ForwardEntity.class, "info");

                if (forwardEntity != null) {

                    // Opens the picker if any payload field is non-empty; a payload with every
                    // field empty does nothing, and a null payload shows a toast.
                    if (!TextUtils.isEmpty(forwardEntity.getItemId()) ||
                            !TextUtils.isEmpty(forwardEntity.getItemTitle()) ||
                            !TextUtils.isEmpty(forwardEntity.getItemContent()) ||
                            !TextUtils.isEmpty(forwardEntity.getItemType()) ||
                            !TextUtils.isEmpty(forwardEntity.getItemPic())
                    ) {

                        imNewsMessage = new ImNewsMessage();
                        imNewsMessage.setItemId(forwardEntity.getItemId());
                        imNewsMessage.setItemTitle(forwardEntity.getItemTitle());
                        imNewsMessage.setItemContent(forwardEntity.getItemContent());
                        imNewsMessage.setItemType(forwardEntity.getItemType());
                        imNewsMessage.setItemPic(forwardEntity.getItemPic());

                        //校园通类型
                        imNewsMessage.setItemTitleName(titleName);
                        // Copies the publisher flag from the row at pos in dataList as it stands
                        // when the answer arrives.
                        imNewsMessage.setItemIs_publisher(dataList.get(pos).getIs_publisher());

                        //跳转到联系人转发页面
                        readyGoForResult(ImForwardActivity.class, REQUEST_FORWARD_CODE);
                    }
                } else {
                    ToastUtil.showShort(getActivity(), getResources().getString(R.string.forward_not));
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(getActivity(), error);
            }
        });
    }

    /**
     * Asks the server to delete notices; on success it removes chooseDeleteList's rows from
     * dataList and refreshes the host's red tip.
     */
    private void delete(String labelId, final String isAll, String noticeIds) {
        HttpPost.getDataDialog(this, CampusPassApiPresent.getDelNoticeParams(labelId, isAll, noticeIds), new SuccessListenter() {
            @Override
            public void success(String result) {

                ToastEntity toastEntity = FastJsonTo.StringToObject(getActivity(), result, ToastEntity.class);

                if (toastEntity != null) {

                    // The server's isInfo flag decides success; a response that fails to parse
                    // does nothing.
                    boolean isInfo = toastEntity.getIsInfo();

                    if (isInfo) {

                        // Removes each row equal to a chosen entry; after a select-all delete,
                        // only the rows already loaded leave the list.
                        dataList.removeAll(chooseDeleteList);
                        itemAdapter.notifyDataSetChanged();

                        ToastUtil.showShort(getActivity(), getResources().getString(R.string.delete_success));

                        //时间线消息是否显示红点 删除时调用
                        mListener.showRedTip();

                    } else {
                        ToastUtil.showShort(getActivity(), getResources().getString(R.string.delete_fail));
                    }

                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(getActivity(), error);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement SchoolPassHomeListener, or this cast throws
        // ClassCastException.
        mListener = (SchoolPassHomeListener) activity;
    }


    /**
     * Set in onAttach; every callback to the host goes through it.
     */
    private SchoolPassHomeListener mListener;

    /**
     * showRedTip runs after reads, refreshes and deletes; chooseNumClick gets the chosen count as
     * a string; isAllChooseClick gets whether all loaded rows are chosen.
     */
    public interface SchoolPassHomeListener {

        void showRedTip();

        void chooseNumClick(String num);

        void isAllChooseClick(boolean isAllChoose);
    }
}
