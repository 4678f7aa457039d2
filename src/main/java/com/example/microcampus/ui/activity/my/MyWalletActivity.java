/*
 * Shows the user's wallet: the current balance, a paged list of balance-change records, and a
 * toolbar button that starts a withdrawal. loadData fetches page 1, replaces the records and
 * stores money, able_withdraw and withdraw_tips, which the withdrawal click handler reads.
 * onLoadMore fetches later pages and appends only their records. The toolbar button becomes
 * clickable only after the first successful load. When the withdrawal screen returns RESULT_OK for
 * request 111, loadData runs again so the balance and records refresh.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.WithdrawalsHintDialog;
import com.example.microcampus.entity.MyWalletEntity;
import com.example.microcampus.entity.WalletInfoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/*我的钱包*/
public class MyWalletActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.tv_my_wallet_coin)   TextView tvCoin;
    @BindView(R.id.rv_my_wallet_detail) XRecyclerView rvDetail;

    /**
     * Backing list shared with mAdapter. loadData clears and refills it, onLoadMore appends to it,
     * and each change is followed by notifyDataSetChanged.
     */
    private List<WalletInfoEntity> mList;
    private MyWalletAdapter mAdapter;
    /**
     * Holds the last parsed response, page 1 or a later page. Each request overwrites it.
     */
    private MyWalletEntity mEntity;
    private WithdrawalsHintDialog dialog;

    /**
     * Parsed from the server's money string on each page-1 load. A value of zero or less blocks
     * withdrawal with a toast.
     */
    private double money = 0; //当前钱包的零钱
    /**
     * Server flag: 0 shows the tips dialog instead of opening the withdrawal screen.
     */
    private int able_withdraw;
    private String withdraw_tips = "";
    /**
     * Current page. loadData resets it to 1, onLoadMore raises it before requesting, and a failed
     * load-more lowers it again.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.my_wallet);
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("提现");
        tvToolbarRight.setBackgroundResource(R.drawable.border_corner_tran_white);
        // Stays unclickable until loadData succeeds, so the handler only runs once money and
        // able_withdraw have come from the server.
        tvToolbarRight.setClickable(false);
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: no balance gives a toast, a 0 flag gives the dialog,
                // anything else opens the withdrawal screen. For example, money 5.0 with
                // able_withdraw 0 shows the dialog with withdraw_tips.
                if(money <= 0){
                    ToastUtil.showShort(MyWalletActivity.this,"暂无可提现的零钱");
                }else{
                    if(able_withdraw == 0){
                        // The dialog is created on first use and reused afterwards.
                        if(dialog == null){
                            dialog = new WithdrawalsHintDialog(MyWalletActivity.this);
                        }
                        dialog.showDialog(withdraw_tips);
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putDouble("money",money);
                        // Request code 111 must match the check in onActivityResult, or the page
                        // will not reload after a withdrawal.
                        readyGoForResult(MoneyWithdrawalsActivity.class, 111, bundle);
                    }
                }
            }
        });
        //初始化内容
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDetail.setLayoutManager(layoutManager);
        // Pull-to-refresh is off and onRefresh is empty, so the listener is used only for
        // load-more paging.
        rvDetail.setPullRefreshEnabled(false);
        rvDetail.setLoadingMoreEnabled(true);
        rvDetail.setLoadingListener(this);
        mList = new ArrayList<WalletInfoEntity>();
        mAdapter = new MyWalletAdapter(this,mList);
        rvDetail.setAdapter(mAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads. Backing out of the withdrawal screen leaves the shown data as it
        // was.
        if(requestCode == 111 && resultCode == RESULT_OK){
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // Resetting to 1 makes the next load-more ask for page 2, even after earlier paging.
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getWalletInfoParams(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                tvToolbarRight.setClickable(true);
                showSuccess();
                // Cleared before parsing, so a reload replaces the earlier records instead of
                // adding to them.
                mList.clear();
                mEntity = FastJsonTo.StringToObject(MyWalletActivity.this,result,MyWalletEntity.class);
                if(mEntity != null){
                    //显示当前零钱
                    money = Double.parseDouble(mEntity.getMoney());
                    // Shows the server's money string as received, while the parsed double is kept
                    // only for the withdrawal check.
                    tvCoin.setText(mEntity.getMoney());
                    //是否可提现  0不可以  其他可以
                    able_withdraw = mEntity.getAble_withdraw();
                    withdraw_tips = mEntity.getWithdraw_tips();
                    //显示详情列表
                    if(mEntity.getLogList() != null && mEntity.getLogList().size() > 0){
                        mList.addAll(mEntity.getLogList());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void fail(String result) {
                showError(result);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        page = page + 1;
        HttpPost.getStringData(this, ApiPresent.getWalletInfoParams(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // Only the records of later pages are used. The balance, flag and tips keep their
                // page-1 values.
                mEntity = FastJsonTo.StringToObject(MyWalletActivity.this,result,MyWalletEntity.class);
                if(mEntity != null){
                    //显示详情列表
                    if(mEntity.getLogList() != null && mEntity.getLogList().size() > 0){
                        mList.addAll(mEntity.getLogList());
                        mAdapter.notifyDataSetChanged();
                        rvDetail.loadMoreComplete();
                    }else{
                        // An empty page, or a response that does not parse, ends paging through
                        // setNoMore.
                        rvDetail.setNoMore(true);
                    }
                }else{
                    rvDetail.setNoMore(true);
                }
            }

            @Override
            public void fail(String result) {
                // Rolling the page back makes the next attempt ask for the same page. For example,
                // a failed request for page 3 leaves page at 2, so the retry asks for 3 again.
                page = page - 1;
                rvDetail.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
