/*
 * Shows one ranking, picked by the s_id extra, as a paged list: the first three entries go in a
 * header block and the rest become RecyclerView rows. loadData and onRefresh both reset to page 1,
 * clear the header and row lists, and pass the first page to addTopData. onLoadMore fetches the
 * next page and appends all of it to the rows. heroListEntityList is shared by reference with
 * HeroListAdapter, so every change is followed by notifyDataSetChanged. The header views must be
 * found in initViewsAndEvents before any response arrives, because addTopData writes to them
 * directly.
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
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HeroListDetailsActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.XRecyclerView_hero_list)
    XRecyclerView xRecyclerView;

    LinearLayout ll_top_one, ll_top_two, ll_top_three;
    ImageView iv_school_badge1, iv_school_badge2, iv_school_badge3;
    TextView tv_percentage1, tv_percentage2, tv_percentage3;
    TextView tv_school1, tv_school2, tv_school3;

    /**
     * heroListEntityList is the adapter's backing list and holds entries from the fourth onward.
     * listEntities holds the header's top entries, with index 0 to 2 matching header slots one to
     * three.
     */
    private List<HeroListEntity> heroListEntityList = new ArrayList<>();
    private List<HeroListEntity> listEntities = new ArrayList<>();
    private HeroListAdapter adapter;

    /**
     * A 1-based page number, sent to the server as a string.
     */
    private int page = 1;

    private String sid = null;
    private String title = null;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_hero_list;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        sid = bundle.getString("s_id");
        title = bundle.getString("title");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(title);

        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The header is added before the adapter is set, and its child views are found inside
        // top_item.
        View top_item = View.inflate(this, R.layout.activity_hero_list_top, null);
        xRecyclerView.addHeaderView(top_item);

        ll_top_one = top_item.findViewById(R.id.ll_hero_list_top_one);
        ll_top_two = top_item.findViewById(R.id.ll_hero_list_top_two);
        ll_top_three = top_item.findViewById(R.id.ll_hero_list_top_three);

        iv_school_badge1 = top_item.findViewById(R.id.iv_hero_list_top_school_badge1);//头像
        iv_school_badge2 = top_item.findViewById(R.id.iv_hero_list_top_school_badge2);//头像
        iv_school_badge3 = top_item.findViewById(R.id.iv_hero_list_top_school_badge3);//头像

        tv_percentage1 = top_item.findViewById(R.id.tv_hero_list_top_percentage1);
        tv_percentage2 = top_item.findViewById(R.id.tv_hero_list_top_percentage2);
        tv_percentage3 = top_item.findViewById(R.id.tv_hero_list_top_percentage3);

        tv_school1 = top_item.findViewById(R.id.tv_hero_list_top_school1);
        tv_school2 = top_item.findViewById(R.id.tv_hero_list_top_school2);
        tv_school3 = top_item.findViewById(R.id.tv_hero_list_top_school3);

        xRecyclerView.setLoadingListener(this);
        adapter = new HeroListAdapter(heroListEntityList);
        xRecyclerView.setAdapter(adapter);
        // Tapping a row does nothing yet. The listener is still set so the adapter always has one
        // to call.
        adapter.setOnItemClickListener(new HeroListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    @Override
    protected void loadData() {
        // Resetting the page and both lists means addTopData always starts with an empty
        // listEntities, which its index-based reads depend on.
        page = 1;
        heroListEntityList.clear();
        listEntities.clear();
        // The page is sent as a string, for example "" + 1 becomes "1".
        HttpPost.getStringData(this, ApplyApiPresent.getDepartmentsRank(sid, "" + page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                List<HeroListEntity> entityList = FastJsonTo.StringToList(HeroListDetailsActivity.this, response, HeroListEntity.class, "rankList");
                if (entityList != null && entityList.size() > 0) {
                    // addTopData fills the header and the row list together, and a single notify
                    // then redraws the rows.
                    addTopData(entityList);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String error) {
                showSuccess();
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Splits a first-page result: entries 0 to 2 fill header slots one to three, and any further
     * entries are appended to the rows. With 5 entries, three go to the header and 2 become rows.
     * With 2 entries, slots one and two are filled and slot three is set INVISIBLE, so it keeps
     * its space in the layout. It must run on an emptied listEntities, because it reads back the
     * entries it just added by fixed index.
     */
    private void addTopData(List<HeroListEntity> entityList) {
        if (entityList != null && entityList.size() > 0) {
            if (entityList.size() > 0) {
                ll_top_one.setVisibility(View.VISIBLE);

                listEntities.add(entityList.get(0));

                if (!TextUtils.isEmpty(listEntities.get(0).getActive_rate())) {
                    tv_percentage1.setText(listEntities.get(0).getActive_rate());
                } else {
                    tv_percentage1.setText("");
                }

                // The badge image is loaded from the entry's avatar URL, using an ILoader.Options
                // built from R.mipmap.app_icon.
                ILFactory.getLoader().loadNet(iv_school_badge1, listEntities.get(0).getAvatar(), new ILoader.Options(R.mipmap.app_icon));

                if (!TextUtils.isEmpty(listEntities.get(0).getSchool_name())) {
                    tv_school1.setText(listEntities.get(0).getSchool_name());
                } else {
                    tv_school1.setText("");
                }

                if (entityList.size() > 1) {
                    ll_top_two.setVisibility(View.VISIBLE);

                    listEntities.add(entityList.get(1));

                    if (!TextUtils.isEmpty(listEntities.get(1).getActive_rate())) {
                        tv_percentage2.setText(listEntities.get(1).getActive_rate());
                    } else {
                        tv_percentage2.setText("");
                    }

                    ILFactory.getLoader().loadNet(iv_school_badge2, listEntities.get(1).getAvatar(), new ILoader.Options(R.mipmap.app_icon));

                    if (!TextUtils.isEmpty(listEntities.get(1).getSchool_name())) {
                        tv_school2.setText(listEntities.get(1).getSchool_name());
                    } else {
                        tv_school2.setText("");
                    }

                    if (entityList.size() > 2) {
                        ll_top_three.setVisibility(View.VISIBLE);

                        listEntities.add(entityList.get(2));

                        if (!TextUtils.isEmpty(listEntities.get(2).getActive_rate())) {
                            tv_percentage3.setText(listEntities.get(2).getActive_rate());
                        } else {
                            tv_percentage3.setText("");
                        }

                        ILFactory.getLoader().loadNet(iv_school_badge3, listEntities.get(2).getAvatar(), new ILoader.Options(R.mipmap.app_icon));

                        if (!TextUtils.isEmpty(listEntities.get(2).getSchool_name())) {
                            tv_school3.setText(listEntities.get(2).getSchool_name());
                        } else {
                            tv_school3.setText("");
                        }

                        // Only entries past the third become list rows, so a result of three or
                        // fewer leaves the list empty.
                        if (entityList.size() > 3) {
                            for (int i = 3; i < entityList.size(); i++) {
                                heroListEntityList.add(entityList.get(i));
                            }
                        }
                    } else {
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

    /**
     * Unlike loadData, a pull-to-refresh shows no loading overlay, because before() is empty. The
     * adapter is notified right after clearing so old rows disappear before the response.
     * refreshComplete is called on both success and failure to stop the refresh indicator.
     */
    @Override
    public void onRefresh() {
        page = 1;
        heroListEntityList.clear();
        listEntities.clear();
        adapter.notifyDataSetChanged();
        HttpPost.getStringData(this, ApplyApiPresent.getDepartmentsRank(sid, "" + page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<HeroListEntity> entityList = FastJsonTo.StringToList(HeroListDetailsActivity.this, response, HeroListEntity.class, "rankList");
                if (entityList != null && entityList.size() > 0) {
                    addTopData(entityList);
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String error) {
                xRecyclerView.refreshComplete();
                showError(error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so after the first load the next call asks for
        // "2". Every entry of a later page becomes a row; only page 1 feeds the header.
        page++;
        HttpPost.getStringData(this, ApplyApiPresent.getDepartmentsRank(sid, "" + page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                List<HeroListEntity> entityList = FastJsonTo.StringToList(HeroListDetailsActivity.this, response, HeroListEntity.class, "rankList");
                if (entityList != null && entityList.size() > 0) {
                    heroListEntityList.addAll(entityList);
                    adapter.notifyDataSetChanged();
                    xRecyclerView.loadMoreComplete();
                } else {
                    // An empty or unparsable page marks the list as having no more data, which
                    // stops further load-more calls.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                // A failure steps the page back and ends the load-more indicator; the list is
                // unchanged.
                page--;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
