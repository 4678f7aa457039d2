/*
 * Hosts a five-tab order list screen: tapping a tab header recolors its title, shows its
 * underline, swaps the visible fragment in my_order_container and posts a MyOrderListMessage
 * carrying the tab index. The tabs map to indices 0 to 4 in the order all, awaiting payment,
 * awaiting delivery, awaiting use and awaiting evaluation, and the same index drives both
 * changeFragment and the bus message. Each tab fragment is created on its first selection and is
 * afterwards only hidden and shown, so it keeps its state and list across switches. changeFragment
 * first adopts any fragments the manager restored, then hides all known tabs and shows or adds the
 * chosen one in a single transaction.
 */
package com.example.microcampus.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.entity.MyOrderListMessage;
import com.example.microcampus.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class MyOrderListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_my_order_list_all)
    RelativeLayout rlMyOrderListAll;
    @BindView(R.id.tv_my_order_list_all)
    TextView tvMyOrderListAll;
    @BindView(R.id.line_all)
    View lineAll;
    @BindView(R.id.rl_my_order_list_obligation)
    RelativeLayout rlMyOrderListObligation;
    @BindView(R.id.tv_my_order_list_obligation)
    TextView tvMyOrderListObligation;
    @BindView(R.id.line_obligation)
    View lineObligation;
    @BindView(R.id.rl_my_order_list_delivery)
    RelativeLayout rlMyOrderListDelivery;
    @BindView(R.id.tv_my_order_list_delivery)
    TextView tvMyOrderListDelivery;
    @BindView(R.id.line_delivery)
    View lineDelivery;
    @BindView(R.id.rl_my_order_list_use)
    RelativeLayout rlMyOrderListUse;
    @BindView(R.id.tv_my_order_list_use)
    TextView tvMyOrderListUse;
    @BindView(R.id.line_use)
    View lineUse;
    @BindView(R.id.rl_my_order_list_evaluate)
    RelativeLayout rlMyOrderListEvaluate;
    @BindView(R.id.tv_my_order_list_evaluate)
    TextView tvMyOrderListEvaluate;
    @BindView(R.id.line_evaluate)
    View lineEvaluate;

    /**
     * Tab fragments, each null until its tab is first selected or takeRestoredFragments finds a
     * restored instance; a non-null field means the fragment is already in the manager and must be
     * shown, not added again.
     */
    private AllOrderFragment allOrderFragment;//全部
    private ObligationOrderFragment obligationOrderFragment;//待付款
    private DeliveryOrderFragment deliveryOrderFragment;//待发货
    private UseOrderFragment useOrderFragment;//待使用
    private EvaluateOrderFragment evaluateOrderFragment;//待评价



    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_order_list;
    }

    /**
     * No extras are read; the screen always opens on the first tab.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {

        // The toolbar back button and the five header rows share this activity's onClick, which
        // tells them apart by view identity.
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.my_order);
        toolbarBack.setOnClickListener(this);
        rlMyOrderListAll.setOnClickListener(this);
        rlMyOrderListObligation.setOnClickListener(this);
        rlMyOrderListDelivery.setOnClickListener(this);
        rlMyOrderListUse.setOnClickListener(this);
        rlMyOrderListEvaluate.setOnClickListener(this);


        // Only the fragment is switched here: tab colors and underlines stay as the layout sets
        // them, and no bus message is posted for this first tab.
        changeFragment(0);

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }


    /**
     * Nothing is fetched at activity level; list requests are made by the tab fragments, as
     * ObligationOrderFragment does.
     */
    @Override
    protected void loadData() {

    }

    /**
     * 切换fragment
     */
    private void changeFragment(int flag) {
        // Shows tab flag (0 to 4) in the container. Restored fragments are adopted before hiding
        // so that, after the activity is recreated, the hide step covers them too and the switch
        // below shows them instead of adding a second copy. Hiding everything first and then
        // showing or adding one leaves a single tab visible; a flag outside 0 to 4 hides all tabs
        // and shows none.
        FragmentManager fm = getSupportFragmentManager();
        takeRestoredFragments(fm);
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        hideFragment(fragmentTransaction);

        // Each case follows the same rule: create and add on first use, otherwise show the
        // existing instance that hideFragment just hid in this same transaction.
        switch (flag) {
//            全部
            case 0:
                if (allOrderFragment == null) {
                    allOrderFragment = new AllOrderFragment();
                    fragmentTransaction.add(R.id.my_order_container, allOrderFragment);
                } else {
                    fragmentTransaction.show(allOrderFragment);
                }
                break;
//            待付款
            case 1:
                if (obligationOrderFragment == null) {
                    obligationOrderFragment = new ObligationOrderFragment();
                    fragmentTransaction.add(R.id.my_order_container, obligationOrderFragment);
                } else {
                    fragmentTransaction.show(obligationOrderFragment);
                }
                break;
//            待发货
            case 2:
                if (deliveryOrderFragment == null) {
                    deliveryOrderFragment = new DeliveryOrderFragment();
                    fragmentTransaction.add(R.id.my_order_container, deliveryOrderFragment);
                } else {
                    fragmentTransaction.show(deliveryOrderFragment);
                }
                break;
//            待使用
            case 3:
                if (useOrderFragment == null) {
                    useOrderFragment = new UseOrderFragment();
                    fragmentTransaction.add(R.id.my_order_container, useOrderFragment);
                } else {
                    fragmentTransaction.show(useOrderFragment);
                }
                break;
//            待评价
            case 4:
                if (evaluateOrderFragment == null) {
                    evaluateOrderFragment = new EvaluateOrderFragment();
                    fragmentTransaction.add(R.id.my_order_container, evaluateOrderFragment);
                } else {
                    fragmentTransaction.show(evaluateOrderFragment);
                }
                break;
        }
        // The transaction runs asynchronously after this returns and is not rejected if the
        // activity state has already been saved; a change made then may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Picks up tab fragments that the manager restored after the activity was recreated.
     */
    private void takeRestoredFragments(FragmentManager fm) {
        // Matches fragments by class, so one instance per tab class is expected; if several shared
        // a class, the last one in the manager's list would win. Fields already set are
        // overwritten with the manager's instance.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof AllOrderFragment) {
                allOrderFragment = (AllOrderFragment) f;
            } else if (f instanceof ObligationOrderFragment) {
                obligationOrderFragment = (ObligationOrderFragment) f;
            } else if (f instanceof DeliveryOrderFragment) {
                deliveryOrderFragment = (DeliveryOrderFragment) f;
            } else if (f instanceof UseOrderFragment) {
                useOrderFragment = (UseOrderFragment) f;
            } else if (f instanceof EvaluateOrderFragment) {
                evaluateOrderFragment = (EvaluateOrderFragment) f;
            }
        }
    }

    /**
     * 隐藏所有页面
     */

    private void hideFragment(FragmentTransaction fragmentTransaction) {

        // Only non-null fields are hidden, so tabs never selected yet are skipped; the tab about
        // to be shown is hidden too and then reshown by the caller in the same transaction.
        if (allOrderFragment != null) {
            fragmentTransaction.hide(allOrderFragment);
        }
        if (obligationOrderFragment != null) {
            fragmentTransaction.hide(obligationOrderFragment);
        }
        if (deliveryOrderFragment != null) {
            fragmentTransaction.hide(deliveryOrderFragment);
        }
        if (useOrderFragment != null) {
            fragmentTransaction.hide(useOrderFragment);
        }
        if (evaluateOrderFragment != null) {
            fragmentTransaction.hide(evaluateOrderFragment);
        }
    }

    @Override
    public void onClick(View v) {
        // The back button closes the screen. Each of the five header branches follows one pattern:
        // the tapped tab's title turns order_red and its underline becomes visible, every other
        // title turns main_black_6 with its underline gone, then the matching fragment is shown
        // and its index is posted.
        if (v == toolbarBack) {
            finish();
        } else if (v == rlMyOrderListAll) {
            //            全部
            tvMyOrderListAll.setTextColor(getResources().getColor(R.color.order_red));
            lineAll.setVisibility(View.VISIBLE);

            tvMyOrderListObligation.setTextColor(getResources().getColor(R.color.main_black_6));
            lineObligation.setVisibility(View.GONE);

            tvMyOrderListDelivery.setTextColor(getResources().getColor(R.color.main_black_6));
            lineDelivery.setVisibility(View.GONE);

            tvMyOrderListUse.setTextColor(getResources().getColor(R.color.main_black_6));
            lineUse.setVisibility(View.GONE);

            tvMyOrderListEvaluate.setTextColor(getResources().getColor(R.color.main_black_6));
            lineEvaluate.setVisibility(View.GONE);

            // The commit only schedules the switch, and the index is posted to the default bus
            // right after, so any subscriber registered at that moment receives it.
            changeFragment(0);
            EventBus.getDefault().post(new MyOrderListMessage(0));
        } else if (v == rlMyOrderListObligation) {
            //            待付款
            tvMyOrderListAll.setTextColor(getResources().getColor(R.color.main_black_6));
            lineAll.setVisibility(View.GONE);

            tvMyOrderListObligation.setTextColor(getResources().getColor(R.color.order_red));
            lineObligation.setVisibility(View.VISIBLE);

            tvMyOrderListDelivery.setTextColor(getResources().getColor(R.color.main_black_6));
            lineDelivery.setVisibility(View.GONE);

            tvMyOrderListUse.setTextColor(getResources().getColor(R.color.main_black_6));
            lineUse.setVisibility(View.GONE);

            tvMyOrderListEvaluate.setTextColor(getResources().getColor(R.color.main_black_6));
            lineEvaluate.setVisibility(View.GONE);

            changeFragment(1);
            // Index 1 is the one ObligationOrderFragment listens for; on receiving it, that
            // fragment refetches page 1 of its orders.
            EventBus.getDefault().post(new MyOrderListMessage(1));
        } else if (v == rlMyOrderListDelivery) {
//            待发货
            tvMyOrderListAll.setTextColor(getResources().getColor(R.color.main_black_6));
            lineAll.setVisibility(View.GONE);

            tvMyOrderListObligation.setTextColor(getResources().getColor(R.color.main_black_6));
            lineObligation.setVisibility(View.GONE);

            tvMyOrderListDelivery.setTextColor(getResources().getColor(R.color.order_red));
            lineDelivery.setVisibility(View.VISIBLE);

            tvMyOrderListUse.setTextColor(getResources().getColor(R.color.main_black_6));
            lineUse.setVisibility(View.GONE);

            tvMyOrderListEvaluate.setTextColor(getResources().getColor(R.color.main_black_6));
            lineEvaluate.setVisibility(View.GONE);
            changeFragment(2);
            EventBus.getDefault().post(new MyOrderListMessage(2));
        } else if (v == rlMyOrderListUse) {
            //            待使用
            tvMyOrderListAll.setTextColor(getResources().getColor(R.color.main_black_6));
            lineAll.setVisibility(View.GONE);

            tvMyOrderListObligation.setTextColor(getResources().getColor(R.color.main_black_6));
            lineObligation.setVisibility(View.GONE);

            tvMyOrderListDelivery.setTextColor(getResources().getColor(R.color.main_black_6));
            lineDelivery.setVisibility(View.GONE);

            tvMyOrderListUse.setTextColor(getResources().getColor(R.color.order_red));
            lineUse.setVisibility(View.VISIBLE);

            tvMyOrderListEvaluate.setTextColor(getResources().getColor(R.color.main_black_6));
            lineEvaluate.setVisibility(View.GONE);

            changeFragment(3);
            EventBus.getDefault().post(new MyOrderListMessage(3));
        } else if (v == rlMyOrderListEvaluate) {

            //            待评价
            tvMyOrderListAll.setTextColor(getResources().getColor(R.color.main_black_6));
            lineAll.setVisibility(View.GONE);

            tvMyOrderListObligation.setTextColor(getResources().getColor(R.color.main_black_6));
            lineObligation.setVisibility(View.GONE);

            tvMyOrderListDelivery.setTextColor(getResources().getColor(R.color.main_black_6));
            lineDelivery.setVisibility(View.GONE);

            tvMyOrderListUse.setTextColor(getResources().getColor(R.color.main_black_6));
            lineUse.setVisibility(View.GONE);

            tvMyOrderListEvaluate.setTextColor(getResources().getColor(R.color.order_red));
            lineEvaluate.setVisibility(View.VISIBLE);

            changeFragment(4);
            EventBus.getDefault().post(new MyOrderListMessage(4));
        }
    }
}
