/*
 * Shows a ranking list fetched for the id passed in the "t_id" argument. The list is split into a
 * header of up to three highlighted entries and a scrolling list of the rest. initViewsAndEvents
 * inflates that header into the XRecyclerView and wires the clicks; then loadData, onRefresh and
 * onLoadMore each request a page of the rank list and feed it in. A first page goes through
 * addTopData, which fills listEntities for the header cards and heroListEntityList for the
 * adapter, while later pages are appended straight to heroListEntityList. A header card or a list
 * row opens HeroListDetailsActivity with the school id and name.
 */
package com.example.microcampus.ui.activity.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.HeroListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HeroListFragment extends BaseFragment implements XRecyclerView.LoadingListener, View.OnClickListener {
    @BindView(R.id.XRecyclerView_hero_list)
    XRecyclerView xRecyclerView;

    private HeroListAdapter adapter;
    /**
     * Rows for the adapter: the entries from index 3 onward of the first page, plus every entry of
     * later pages.
     */
    private List<HeroListEntity> heroListEntityList = new ArrayList<>();
    /**
     * Up to three entries shown in the header cards, in rank order; onClick reads indices 0 to 2
     * from it.
     */
    private List<HeroListEntity> listEntities = new ArrayList<>();
    /**
     * Page number sent to the server as a string; loadData and onRefresh reset it to 1 and
     * onLoadMore advances it.
     */
    private int page = 1;
    /**
     * Ranking id read from the "t_id" argument in initViewsAndEvents and sent with every rank list
     * request.
     */
    private String id = null;

    /**
     * Header cards for ranks one to three, shown or hidden by addTopData according to how many
     * entries arrived.
     */
    LinearLayout ll_top_one;
    LinearLayout ll_top_two;
    LinearLayout ll_top_three;

    /**
     * Clickable areas inside the header cards; onClick compares the clicked view against these to
     * pick the rank.
     */
    LinearLayout ll_item_one;
    LinearLayout ll_item_three;
    LinearLayout ll_item_two;

    ImageView iv_school_badge1;
    ImageView iv_school_badge2;
    ImageView iv_school_badge3;

    TextView tv_percentage1;
    TextView tv_percentage2;
    TextView tv_percentage3;

    TextView tv_school1;
    TextView tv_school2;
    TextView tv_school3;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_hero_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // getArguments() must return a bundle here; a fragment created without arguments fails on
        // this line.
        id = getArguments().getString("t_id");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The header is inflated with no parent and handed to the XRecyclerView, so all the header
        // lookups below search this view rather than the fragment layout.
        View view = View.inflate(getActivity(), R.layout.activity_hero_list_top, null);
        xRecyclerView.addHeaderView(view);
        ll_top_one = view.findViewById(R.id.ll_hero_list_top_one);
        ll_top_two = view.findViewById(R.id.ll_hero_list_top_two);
        ll_top_three = view.findViewById(R.id.ll_hero_list_top_three);

        ll_item_one = view.findViewById(R.id.ll_hero_list_top_item_one);
        ll_item_three = view.findViewById(R.id.ll_hero_list_top_item_three);
        ll_item_two = view.findViewById(R.id.ll_hero_list_top_item_two);

        iv_school_badge1 = view.findViewById(R.id.iv_hero_list_top_school_badge1);
        iv_school_badge2 = view.findViewById(R.id.iv_hero_list_top_school_badge2);
        iv_school_badge3 = view.findViewById(R.id.iv_hero_list_top_school_badge3);

        tv_percentage1 = view.findViewById(R.id.tv_hero_list_top_percentage1);
        tv_percentage2 = view.findViewById(R.id.tv_hero_list_top_percentage2);
        tv_percentage3 = view.findViewById(R.id.tv_hero_list_top_percentage3);

        tv_school1 = view.findViewById(R.id.tv_hero_list_top_school1);
        tv_school2 = view.findViewById(R.id.tv_hero_list_top_school2);
        tv_school3 = view.findViewById(R.id.tv_hero_list_top_school3);

        // The fragment itself receives the pull-to-refresh and load-more callbacks as well as the
        // header card clicks.
        xRecyclerView.setLoadingListener(this);
        ll_item_one.setOnClickListener(this);
        ll_item_three.setOnClickListener(this);
        ll_item_two.setOnClickListener(this);

        adapter = new HeroListAdapter(heroListEntityList);
        xRecyclerView.setAdapter(adapter);
        // The position is used as an index into heroListEntityList, which never holds the three
        // header entries of the first page.
        adapter.setOnItemClickListener(new HeroListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Only the school id and name are passed on, under the keys "s_id" and "title".
                bundle.putString("s_id", heroListEntityList.get(position).getSchool_id());
                bundle.putString("title", heroListEntityList.get(position).getSchool_name());
                readyGo(HeroListDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each header card maps to a fixed index in listEntities: card one to 0, card two to 1,
        // card three to 2.
        if (v == ll_item_one) {
            Bundle bundle = new Bundle();
            bundle.putString("s_id", listEntities.get(0).getSchool_id());
            bundle.putString("title", listEntities.get(0).getSchool_name());
            readyGo(HeroListDetailsActivity.class, bundle);

        } else if (v == ll_item_two) {
            Bundle bundle = new Bundle();
            bundle.putString("s_id", listEntities.get(1).getSchool_id());
            bundle.putString("title", listEntities.get(1).getSchool_name());
            readyGo(HeroListDetailsActivity.class, bundle);

        } else if (v == ll_item_three) {
            Bundle bundle = new Bundle();
            bundle.putString("s_id", listEntities.get(2).getSchool_id());
            bundle.putString("title", listEntities.get(2).getSchool_name());
            readyGo(HeroListDetailsActivity.class, bundle);
        }
    }

    @Override
    protected void loadData() {
        // Both lists are emptied before the request is sent, whereas onRefresh waits for a
        // response before clearing them.
        page = 1;
        heroListEntityList.clear();
        listEntities.clear();
        HttpPost.getStringData(this, ApplyApiPresent.getRankList(id, "" + page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                // Entries are parsed from the "rankList" field of the response.
                List<HeroListEntity> list = FastJsonTo.StringToList(getActivity(), json, HeroListEntity.class, "rankList");
                // A null or empty list switches the page to the empty state instead of filling the
                // header.
                if (list != null && list.size() > 0) {
                    addTopData(list);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String json) {
                showError(json);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Splits a ranked list into header and body by size. With 5 entries, indices 0 to 2 go to
     * listEntities and the three cards, and 3 and 4 go to heroListEntityList. With 2 entries,
     * cards one and two show and card three turns invisible; with 1 entry, cards two and three
     * turn invisible. It adds without clearing, so callers empty both lists first.
     */
    private void addTopData(List<HeroListEntity> list) {
        if (list != null && list.size() > 0) {
            if (list.size() > 0) {
                ll_top_one.setVisibility(View.VISIBLE);
                listEntities.add(list.get(0));
                // A blank active rate or school name is written as an empty string, so a card does
                // not keep text from an earlier response.
                if (!TextUtils.isEmpty(listEntities.get(0).getActive_rate())) {
                    tv_percentage1.setText(listEntities.get(0).getActive_rate());
                } else {
                    tv_percentage1.setText("");
                }
                // Loads the avatar address into the badge image through the shared image loader,
                // passing the app icon as its option.
                ILFactory.getLoader().loadNet(iv_school_badge1,
                        listEntities.get(0).getAvatar(), new ILoader.Options(R.mipmap.app_icon));
                if (!TextUtils.isEmpty(listEntities.get(0).getSchool_name())) {
                    tv_school1.setText(listEntities.get(0).getSchool_name());
                } else {
                    tv_school1.setText("");
                }

                if (list.size() > 1) {
                    ll_top_two.setVisibility(View.VISIBLE);
                    listEntities.add(list.get(1));
                    if (!TextUtils.isEmpty(listEntities.get(1).getActive_rate())) {
                        tv_percentage2.setText(listEntities.get(1).getActive_rate());
                    } else {
                        tv_percentage2.setText("");
                    }
                    ILFactory.getLoader().loadNet(iv_school_badge2,
                            listEntities.get(1).getAvatar(), new ILoader.Options(R.mipmap.app_icon));
                    if (!TextUtils.isEmpty(listEntities.get(1).getSchool_name())) {
                        tv_school2.setText(listEntities.get(1).getSchool_name());
                    } else {
                        tv_school2.setText("");
                    }

                    if (list.size() > 2) {
                        ll_top_three.setVisibility(View.VISIBLE);
                        listEntities.add(list.get(2));
                        if (!TextUtils.isEmpty(listEntities.get(2).getActive_rate())) {
                            tv_percentage3.setText(listEntities.get(2).getActive_rate());
                        } else {
                            tv_percentage3.setText("");
                        }
                        ILFactory.getLoader().loadNet(iv_school_badge3,
                                listEntities.get(2).getAvatar(), new ILoader.Options(R.mipmap.app_icon));
                        if (!TextUtils.isEmpty(listEntities.get(2).getSchool_name())) {
                            tv_school3.setText(listEntities.get(2).getSchool_name());
                        } else {
                            tv_school3.setText("");
                        }
                        if (list.size() > 3) {
                            for (int i = 3; i < list.size(); i++) {
                                heroListEntityList.add(list.get(i));
                            }
                        }
                    } else {
                        // INVISIBLE keeps the card's space in the header layout, so the remaining
                        // cards stay in their positions.
                        ll_top_three.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ll_top_three.setVisibility(View.INVISIBLE);
                    ll_top_two.setVisibility(View.INVISIBLE);
                }
            } else {
                ll_top_one.setVisibility(View.INVISIBLE);
                ll_top_three.setVisibility(View.INVISIBLE);
                ll_top_two.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Unlike loadData, this shows no loading state and clears the lists only once a response
        // arrives, so the old rows stay visible during the pull.
        page = 1;
        HttpPost.getStringData(this, ApplyApiPresent.getRankList(id, "" + page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                heroListEntityList.clear();
                listEntities.clear();
                List<HeroListEntity> list = FastJsonTo.StringToList(getActivity(), json, HeroListEntity.class, "rankList");
                if (list != null && list.size() > 0) {
                    addTopData(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // The adapter is notified before the empty state is shown, so the cleared rows
                    // disappear.
                    adapter.notifyDataSetChanged();
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // refreshComplete is called on both outcomes so the pull indicator closes.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String json) {
                xRecyclerView.refreshComplete();
                showError(json);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // page advances before the request, and a failed request decrements it again.
        page++;
        HttpPost.getStringData(this, ApplyApiPresent.getRankList(id, "" + page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                // Later pages skip addTopData: every entry, including the first three, is appended
                // as a normal row.
                List<HeroListEntity> list = FastJsonTo.StringToList(getActivity(), json, HeroListEntity.class, "rankList");
                if (list != null && list.size() > 0) {
                    heroListEntityList.addAll(list);
                    adapter.notifyDataSetChanged();
                    xRecyclerView.loadMoreComplete();
                } else {
                    // A null or empty page marks the end of the list, and page stays advanced.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String json) {
                // Stepping back lets the next load-more request the same page again.
                page--;
                xRecyclerView.loadMoreComplete();

            }

            @Override
            public void before() {

            }
        });
    }
}
