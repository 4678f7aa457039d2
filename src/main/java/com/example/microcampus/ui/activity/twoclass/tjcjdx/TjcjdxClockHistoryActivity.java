/*
 * Switches between two fragments in one container, driven by two tab-like text views:
 * TjcjdxStudentClockFragment for state 0 and TjcjdxStudentHeadFragment for state 1. The title
 * bar's right-hand text opens TjcjdxStudentClockHistoryActivity. The field state holds the current
 * choice, and loadData and each tab click apply it by restyling the two tabs first and then
 * swapping the visible fragment. Each fragment is created on first use and afterwards only hidden
 * and shown, so it keeps its state while the other is visible.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TwoClassUtil;

public class TjcjdxClockHistoryActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_tjcjdx_clock)
    TextView tvTjcjdxClock;
    @BindView(R.id.tv_tjcjdx_qrcode)
    TextView tvTjcjdxQrCode;
    private TjcjdxStudentHeadFragment headFragment;
    private TjcjdxStudentClockFragment clockFragment;
    /**
     * 0 selects the clock tab and clock fragment, 1 the QR code tab and head fragment; it starts
     * at 0, so the clock fragment is shown first.
     */
    private int state = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("打卡");
        tvTjcjdxClock.setOnClickListener(this);
        tvTjcjdxQrCode.setOnClickListener(this);

        // tvTwoClassRight comes from BaseActivity; here it becomes a visible 查询 button handled in
        // onClick.
        tvTwoClassRight.setText("查询");
        tvTwoClassRight.setOnClickListener(this);
        tvTwoClassRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        setTitleState(state);
        changeFragment(state);
    }

    /**
     * The selected tab gets the word color on border_corner_white and the other tab gets white
     * text on border_corner_tran_white; for state 0 the clock tab is the selected one. Any value
     * other than 0 or 1 gives both tabs the word color and border_corner_white.
     */
    private void setTitleState(int state) {
        tvTjcjdxClock.setTextColor(state == 1 ? getResources().getColor(R.color.main_white) : getResources().getColor(TwoClassUtil.wordColor()));
        tvTjcjdxQrCode.setTextColor(state == 0 ? getResources().getColor(R.color.main_white) : getResources().getColor(TwoClassUtil.wordColor()));
        tvTjcjdxClock.setBackgroundResource(state == 1 ? R.drawable.border_corner_tran_white : R.drawable.border_corner_white);
        tvTjcjdxQrCode.setBackgroundResource(state == 0 ? R.drawable.border_corner_tran_white : R.drawable.border_corner_white);
    }

    /**
     * Every fragment already added is hidden first, so after the commit only the one for state is
     * visible. A value other than 0 or 1 leaves both hidden.
     */
    private void changeFragment(int state) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (state) {
            case 0:
                if (clockFragment == null) {
                    clockFragment = new TjcjdxStudentClockFragment();
                    transaction.add(R.id.tjcjdx_lock_container, clockFragment);
                } else {
                    transaction.show(clockFragment);
                }
                break;
            case 1:
                if (headFragment == null) {
                    headFragment = new TjcjdxStudentHeadFragment();
                    transaction.add(R.id.tjcjdx_lock_container, headFragment);
                } else {
                    transaction.show(headFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, though the change may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (clockFragment != null) {
            fragmentTransaction.hide(clockFragment);
        }
        if (headFragment != null) {
            fragmentTransaction.hide(headFragment);
        }
    }
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_clock_history;
    }

    @Override
    public void onClick(View view) {
        // Tapping the tab that is already selected repeats the same styling and shows the fragment
        // that is already visible, which changes nothing.
        if (view==tvTjcjdxClock){
            state=0;
            setTitleState(state);
            changeFragment(state);
        }else if (view==tvTjcjdxQrCode){
            state=1;
            setTitleState(state);
            changeFragment(state);
        }else if(view==tvTwoClassRight){
            readyGo(TjcjdxStudentClockHistoryActivity.class);
        }
    }
}
