/*
 * Connects the flea-market detail activity's thirteen view fields to views found in a root view,
 * and attaches debouncing click listeners to seven views. Every listener forwards the clicked view
 * to the activity's onViewClicked, which tells them apart by id. Six of the clickable views are
 * also stored in fields, while the top row ll_flea_market_top gets only a listener. Each clickable
 * view is also held here so unbind can remove its listener. unbind may run only once: it nulls all
 * thirteen fields, then clears and releases the seven listened views.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyFleaMarketInfoActivity_ViewBinding implements Unbinder {
    private MyFleaMarketInfoActivity target;
    /**
     * The seven clickable views are kept only so that unbind can remove their listeners.
     */
    private View view7f0903d9;
    private View view7f0903dc;
    private View view7f0903da;
    private View view7f090d19;
    private View view7f090d18;
    private View view7f090d15;
    private View view7f090629;

    public MyFleaMarketInfoActivity_ViewBinding(MyFleaMarketInfoActivity target) {
        // The decor view is used as the lookup root, so the layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MyFleaMarketInfoActivity_ViewBinding(final MyFleaMarketInfoActivity target, View source) {
        this.target = target;

        View view;
        // One lookup feeds both the field and the listener; the description string names both in
        // any missing-view error.
        view = Utils.findRequiredView(source, R.id.iv_flea_market_user_avatar, "field 'ivFleaMarketUserAvatar' and method 'onViewClicked'");
        target.ivFleaMarketUserAvatar = Utils.castView(view, R.id.iv_flea_market_user_avatar, "field 'ivFleaMarketUserAvatar'", RoundedImageView.class);
        this.view7f0903d9 = view;
        // Debouncing ignores rapid repeat taps, so one quick double tap cannot start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click binding are found and cast in a single call; a missing id or a wrong
        // type throws at bind time.
        target.ivFleaMarketUserLable = Utils.findRequiredViewAsType(source, R.id.iv_flea_market_user_lable, "field 'ivFleaMarketUserLable'", TextView.class);
        target.tvFleaMarketUserName = Utils.findRequiredViewAsType(source, R.id.tv_flea_market_user_name, "field 'tvFleaMarketUserName'", TextView.class);
        target.tvFleaMarketTrustValue = Utils.findRequiredViewAsType(source, R.id.tv_flea_market_trust_value, "field 'tvFleaMarketTrustValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_flea_market_user_phone, "field 'ivFleaMarketUserPhone' and method 'onViewClicked'");
        target.ivFleaMarketUserPhone = Utils.castView(view, R.id.iv_flea_market_user_phone, "field 'ivFleaMarketUserPhone'", ImageView.class);
        this.view7f0903dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_flea_market_user_chat, "field 'ivFleaMarketUserChat' and method 'onViewClicked'");
        target.ivFleaMarketUserChat = Utils.castView(view, R.id.iv_flea_market_user_chat, "field 'ivFleaMarketUserChat'", ImageView.class);
        this.view7f0903da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFleaMarketIncome = Utils.findRequiredViewAsType(source, R.id.tv_flea_market_income, "field 'tvFleaMarketIncome'", TextView.class);
        target.tvFleaMarketDetailsIncomeUnit = Utils.findRequiredViewAsType(source, R.id.tv_flea_market_details_income_unit, "field 'tvFleaMarketDetailsIncomeUnit'", TextView.class);
        target.tvFleaMarketCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_flea_market_creat_time, "field 'tvFleaMarketCreatTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_flea_market_talk_personNum, "field 'tvFleaMarketTalkPersonNum' and method 'onViewClicked'");
        target.tvFleaMarketTalkPersonNum = Utils.castView(view, R.id.tv_flea_market_talk_personNum, "field 'tvFleaMarketTalkPersonNum'", TextView.class);
        this.view7f090d19 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The RecyclerView must exist before initViewsAndEvents sets its layout manager and
        // adapter.
        target.recyclerViewFleaMarketTalk = Utils.findRequiredViewAsType(source, R.id.recyclerView_flea_market_talk, "field 'recyclerViewFleaMarketTalk'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_flea_market_talk, "field 'tvFleaMarketTalk' and method 'onViewClicked'");
        target.tvFleaMarketTalk = Utils.castView(view, R.id.tv_flea_market_talk, "field 'tvFleaMarketTalk'", TextView.class);
        this.view7f090d18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_flea_market_delete, "field 'tvFleaMarketDelete' and method 'onViewClicked'");
        target.tvFleaMarketDelete = Utils.castView(view, R.id.tv_flea_market_delete, "field 'tvFleaMarketDelete'", TextView.class);
        this.view7f090d15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The top row has no field on the activity, so it is only looked up and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_flea_market_top, "method 'onViewClicked'");
        this.view7f090629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyFleaMarketInfoActivity target = this.target;
        // target is cleared right after this check, so a second call to unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the views after unbind.
        target.ivFleaMarketUserAvatar = null;
        target.ivFleaMarketUserLable = null;
        target.tvFleaMarketUserName = null;
        target.tvFleaMarketTrustValue = null;
        target.ivFleaMarketUserPhone = null;
        target.ivFleaMarketUserChat = null;
        target.tvFleaMarketIncome = null;
        target.tvFleaMarketDetailsIncomeUnit = null;
        target.tvFleaMarketCreatTime = null;
        target.tvFleaMarketTalkPersonNum = null;
        target.recyclerViewFleaMarketTalk = null;
        target.tvFleaMarketTalk = null;
        target.tvFleaMarketDelete = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners that point back to the activity.
        this.view7f0903d9.setOnClickListener(null);
        this.view7f0903d9 = null;
        this.view7f0903dc.setOnClickListener(null);
        this.view7f0903dc = null;
        this.view7f0903da.setOnClickListener(null);
        this.view7f0903da = null;
        this.view7f090d19.setOnClickListener(null);
        this.view7f090d19 = null;
        this.view7f090d18.setOnClickListener(null);
        this.view7f090d18 = null;
        this.view7f090d15.setOnClickListener(null);
        this.view7f090d15 = null;
        this.view7f090629.setOnClickListener(null);
        this.view7f090629 = null;
    }
}
