/*
 * Searches school pass notices by keyword and publish type, lists the results with pull-to-refresh
 * and load-more, and lets the user open or forward an item. Type titles from the launch extras
 * become drop-down choices, headed by an all entry. The chosen id and name are kept in labelId and
 * chooseType and are used by every later request. doSearch and onRefresh load page one into
 * dataList, onLoadMore appends the next page, and all three share page. Detail and forward screens
 * are started for a result, and onActivityResult uses the request code to update the clicked item
 * or send the forward message.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.CampusPassApiPresent;
import com.example.microcampus.dialog.ApplyTypeSelectWindow;
import com.example.microcampus.entity.ForwardEntity;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.entity.SchoolPassHomeListEntity;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.entity.TitleEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.im.ImForwardActivity;
import com.example.microcampus.ui.baichuan.ImNewsMessage;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SchoolPassSearchActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener{

    @BindView(R.id.tv_cancle)
    TextView tVCancle;
    @BindView(R.id.tv_schoolpass_type)
    TextView tVType;

    @BindView(R.id.xRecyclerView_schoolpass_search)
    XRecyclerView xRecyclerViewSearch;

    @BindView(R.id.edt_schoolpass_search)
    EditText edtSearch;

    @BindView(R.id.not_search_data)
    View notSearchData;

    private  NewSchoolPassItemAdapter itemAdapter;

    /**
     * These defaults match the all entry added in initViewsAndEvents. A search made before any
     * type is chosen sends label id "0", and a forward made then carries the all name.
     */
    private  String chooseType= "全部";
    private  String labelId = "0";
    /**
     * The last page requested. doSearch and onRefresh reset it to 1, and onLoadMore increments it.
     */
    private  int page = 1;
    private  ArrayList<SchoolPassHomeListEntity> dataList = new ArrayList<>();
    /**
     * The index of the last item opened. It is kept so the detail result can update that same
     * entry in dataList.
     */
    private int clickPosition = 0;
    private ArrayList<TitleEntity> titlelist;//发布类型
    /**
     * Filled from the extras without the "我的发布" title, then given the all entry at index 0. A
     * position in the type window therefore indexes this list directly.
     */
    private List<SchoolsEntity>  schoolpassTypelist = new ArrayList<>();//发布类型(添加全部)

    private ApplyTypeSelectWindow applyTypeSelectWindow;
    /**
     * The request code of the detail screen. It differs from REQUEST_FORWARD_CODE so
     * onActivityResult can tell the two results apart.
     */
    private static final  int REQUESTCODE_READ = 1001;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if(null != extras){
            // The TITLELIST extra is cast without a type check. A missing or empty list leaves
            // schoolpassTypelist empty until the all entry is added.
            @SuppressWarnings("unchecked")
            ArrayList<TitleEntity>  titles = (ArrayList<TitleEntity>) extras.getSerializable("TITLELIST");
            titlelist = titles;
            if (null != titlelist && titlelist.size() > 0) {
                for (int i = 0; i < titlelist.size(); i++) {
                    // Every title except "我的发布" is copied into a SchoolsEntity with the same id
                    // and name. For example, titles A, 我的发布, B yield the types A and B.
                    if(!titlelist.get(i).getName().equals("我的发布")){
                        SchoolsEntity schoolsEntity = new SchoolsEntity();
                        schoolsEntity.setId(titlelist.get(i).getId());
                        schoolsEntity.setName(titlelist.get(i).getName());
                        schoolpassTypelist.add(schoolsEntity);
                    }
                }
            }
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_schoolpass_search;
    }

    @Override
    protected void initViewsAndEvents() {
        tVCancle.setOnClickListener(this);
        tVType.setOnClickListener(this);

        xRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        itemAdapter = new NewSchoolPassItemAdapter();
        xRecyclerViewSearch.setAdapter(itemAdapter);
        // Pull-down and load-more gestures on the list call onRefresh and onLoadMore below.
        xRecyclerViewSearch.setLoadingListener(this);

        // The all entry, id "0", is inserted at index 0 so it heads the window. For example, with
        // two copied types, window position 2 maps to the second of them.
        SchoolsEntity schoolsEntity = new SchoolsEntity("全部","0");
        schoolpassTypelist.add(0,schoolsEntity);
        applyTypeSelectWindow = new ApplyTypeSelectWindow(this,schoolpassTypelist);
        applyTypeSelectWindow.setOnTypeItemClickListener(new ApplyTypeSelectWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                // Picking a type only updates the filter and the label. The results shown stay as
                // they are until the next search, refresh or load-more sends the new labelId.
                labelId = schoolpassTypelist.get(position).getId();
                chooseType = schoolpassTypelist.get(position).getName();
                tVType.setText(chooseType);
            }
        });

        itemAdapter.setOnItemClickListener(new NewSchoolPassItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The non-empty guard keeps a click on an empty list from calling get().
                // clickPosition is stored before the detail screen starts so onActivityResult can
                // find the item.
                if(null != dataList && dataList.size() > 0){
                    clickPosition = position;
                    String noticeId = dataList.get(position).getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("NOTICEID",noticeId);
                    bundle.putString("LABELNAME","详情");
                    bundle.putInt("ISPUBLISHER",dataList.get(position).getIs_publisher());
                    // The detail screen is started for a result with REQUESTCODE_READ, so the
                    // item's read and receipt states can be updated when it returns.
                    readyGoForResult(SchoolPassDetailActivity.class, REQUESTCODE_READ,bundle);
                }
            }

            @Override
            public void onItemForward(int position) {
                // Forwarding passes the item id, type 2 and the position. The position is used
                // later to read the item's is_publisher value for the message.
                doForward(dataList.get(position).getId(),2,position);
            }

            @Override
            public void onChooseClick(int position) {

            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or on an Enter key event. event can be
                // null for plain IME actions, which is why it is checked before use.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event
                        .getKeyCode())) {
                    // Blank input gets a prompt instead of a request.
                    if (edtSearch.getText().toString() != null
                            && !TextUtils.isEmpty(edtSearch.getText().toString())) {
                        Utils.operateKeyboard(SchoolPassSearchActivity.this);//隐藏键盘
                        doSearch();
                    } else {
                        ToastUtil.showShort(SchoolPassSearchActivity.this, "请输入搜索内容!");
                    }
                }
                // Returns false in every case, so the event is not consumed and the editor's own
                // handling of the action still runs.
                return false;
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if(v == tVCancle){
            finish();
        }else if(v == tVType){
            Utils.operateKeyboard(this);//隐藏键盘
            // This fallback builds the window from the same type list, so positions still index
            // schoolpassTypelist.
            if (applyTypeSelectWindow == null) {
                applyTypeSelectWindow = new ApplyTypeSelectWindow(this,schoolpassTypelist);
            }
            applyTypeSelectWindow.showAsDropDown(v);
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh always asks for page one with the current type and keyword. It resets
        // page so a later load-more asks for page two.
        int pageindex = 1;
        page = 1;
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassSearchParams(labelId,pageindex,edtSearch.getText().toString()), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String data) {
                List<SchoolPassHomeListEntity> list = FastJsonTo.StringToList(SchoolPassSearchActivity.this,data,SchoolPassHomeListEntity.class,"list");
                // A non-empty page replaces dataList and shows the list. A null or empty list
                // hides the list and shows the no-data view instead.
                if(null != list && list.size() > 0){
                    dataList.clear();
                    dataList.addAll(list);
                    itemAdapter.setList(dataList);
                    itemAdapter.notifyDataSetChanged();
                    xRecyclerViewSearch.setVisibility(View.VISIBLE);
                    notSearchData.setVisibility(View.GONE);
                }else{
                    xRecyclerViewSearch.setVisibility(View.GONE);
                    notSearchData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(SchoolPassSearchActivity.this, error);
            }
        });
        // The refresh indicator is ended as soon as the request is issued, not when its callback
        // runs.
        xRecyclerViewSearch.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request. For example, after a search page is 1, so this call
        // asks for page 2.
        int pageindex = ++page;
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassSearchParams(labelId,pageindex,edtSearch.getText().toString()), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String data) {
                List<SchoolPassHomeListEntity> list = FastJsonTo.StringToList(SchoolPassSearchActivity.this,data,SchoolPassHomeListEntity.class,"list");
                if(null != list && list.size() > 0){
                    // New items are appended to dataList, and the whole list is handed to the
                    // adapter again before it is notified.
                    dataList.addAll(list);
                    itemAdapter.setList(dataList);
                    itemAdapter.notifyDataSetChanged();
                    xRecyclerViewSearch.loadMoreComplete();
                }else{
                    // An empty page marks the list as having no more data.
                    xRecyclerViewSearch.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // Undoing the increment lets the next load-more retry the same page. For example,
                // a failed request for page 3 leaves page at 2, so the retry asks for page 3
                // again.
                page--;
                xRecyclerViewSearch.loadMoreComplete();
                ToastUtil.showShort(SchoolPassSearchActivity.this, error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the detail screen updates the item at clickPosition.
        if (requestCode == REQUESTCODE_READ && resultCode == Activity.RESULT_OK) {//刷新已读
            // An unread item ("0") is marked read ("1") in place, without reloading the list.
            if("0".equals(dataList.get(clickPosition).getIs_read())){
                dataList.get(clickPosition).setIs_read("1");
                itemAdapter.notifyDataSetChanged();
            }
            if(data != null){
                // The extra defaults to 0 when it is absent, so only an explicit 1 marks the
                // item's receipt as done.
                int  ifReceive = data.getIntExtra("confirmandreceipt",0);
                if(ifReceive == 1){
                    dataList.get(clickPosition).setIs_receipt("1");
                    itemAdapter.notifyDataSetChanged();
                }
            }
        }
        //转发
        if (requestCode == REQUEST_FORWARD_CODE && resultCode == Activity.RESULT_OK) {
            // The selected contacts come back under SQUARE_SELECT_CONTACTS_ENTITY. An empty
            // selection sends nothing.
            mHosList = (List<ImContactsEntity>) data.getSerializableExtra("SQUARE_SELECT_CONTACTS_ENTITY");
            if (mHosList != null && mHosList.size() > 0) {
                //发送转发消息
                ImUtils.sendNewsMessage(mHosList, imNewsMessage, new ImUtils.OnCustomMessageSendComplete() {
                    @Override
                    public void onSendComplete(List<ImContactsEntity> hosList) {
                        if (hosList != null && hosList.size() > 0) {
                            // The callback receives the contacts with their send results.
                            // sendFailList is cleared first so failures from earlier forwards are
                            // not counted.
                            sendFailList.clear();
                            for(int i=0;i<hosList.size();i++){
                                if(!hosList.get(i).isSendSuccess()){
                                    sendFailList.add(hosList.get(i));
                                }
                            }
                            // Any failed send shows the dialog with the full contact list. The
                            // success toast appears only when every send succeeded.
                            if(null != sendFailList && sendFailList.size()  >0){
                                Utils.showForwardFailDialog(SchoolPassSearchActivity.this, hosList);
                            }else{
                                ToastUtil.showShort(SchoolPassSearchActivity.this, getResources().getString(R.string.forward_success));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * The forward request code, kept distinct from REQUESTCODE_READ.
     */
    private static final int REQUEST_FORWARD_CODE = 101;
    private ImNewsMessage imNewsMessage;//消息体
    private List<ImContactsEntity>  mHosList;//转发的联系人
    /**
     * Reused across forwards. After each send it holds only the contacts that failed in that send.
     */
    private List<ImContactsEntity> sendFailList = new ArrayList<ImContactsEntity>();

    //转发
    private  void  doForward(final String id ,int type, final int position){
        // Asks the server for the forward content of the item. The type value is passed to
        // getForwardParams unchanged.
        com.example.microcampus.api.FunctionParams params = ApiPresent.getForwardParams(id,type);
        HttpPost.getDataDialog(this, params, new SuccessListenter() {
            @Override
            public void success(String data) {
                ForwardEntity forwardEntity = FastJsonTo.StringToObject(SchoolPassSearchActivity.this, data, ForwardEntity.class, "info");
                if (forwardEntity != null) {
                    // When all five item fields are empty there is nothing to forward, and the
                    // user is told so. A null entity does nothing.
                    if (TextUtils.isEmpty(forwardEntity.getItemId()) && TextUtils.isEmpty(forwardEntity.getItemTitle()) && TextUtils.isEmpty(forwardEntity.getItemContent()) && TextUtils.isEmpty(forwardEntity.getItemType()) && TextUtils.isEmpty(forwardEntity.getItemPic())) {
                        ToastUtil.showShort(SchoolPassSearchActivity.this, getResources().getString(R.string.forward_not));
                    } else {
                        imNewsMessage = new ImNewsMessage();
                        imNewsMessage.setItemId(forwardEntity.getItemId());
                        imNewsMessage.setItemTitle(forwardEntity.getItemTitle());
                        imNewsMessage.setItemContent(forwardEntity.getItemContent());
                        imNewsMessage.setItemType(forwardEntity.getItemType());
                        imNewsMessage.setItemPic(forwardEntity.getItemPic());
                        // The title name is the currently selected type name, not the item's own.
                        // is_publisher is read from dataList at the forwarded position.
                        imNewsMessage.setItemTitleName(chooseType);
                        imNewsMessage.setItemIs_publisher(dataList.get(position).getIs_publisher());
                        // The message is stored before the contact picker opens, because
                        // onActivityResult sends whatever imNewsMessage holds when the picker
                        // returns.
                        readyGoForResult(ImForwardActivity.class, REQUEST_FORWARD_CODE);
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(SchoolPassSearchActivity.this, error);
            }
        });
    }

    private  void doSearch(){
        // Restarts paging at page one and replaces the list, as onRefresh does, but reports a
        // failure through showError rather than a toast.
        page = 1;
        HttpPost.getDataDialog(this, CampusPassApiPresent.getSchoolPassSearchParams(labelId,page,edtSearch.getText().toString()), new SuccessListenter() {
            @Override
            public void success(String data) {
                List<SchoolPassHomeListEntity> list = FastJsonTo.StringToList(SchoolPassSearchActivity.this,data,SchoolPassHomeListEntity.class,"list");
                if(null != list && list.size() > 0){
                    dataList.clear();
                    dataList.addAll(list);
                    itemAdapter.setList(dataList);
                    itemAdapter.notifyDataSetChanged();
                    xRecyclerViewSearch.setVisibility(View.VISIBLE);
                    notSearchData.setVisibility(View.GONE);
                }else{
                    xRecyclerViewSearch.setVisibility(View.GONE);
                    notSearchData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
    }
}
