/*
 * Shows one level of a selection tree, where every node has a three-state check, and returns the
 * user's final choice to the caller as a JSON string. The screen gets its parent node from the
 * intent and loads that parent's relatives into four stacked lists, taken from HierarchyDB if
 * cached or fetched from the server and then cached. Each check toggle is written to HierarchyDB
 * and pushed one level up to the parent and one level down to the direct children, and the summary
 * text is rebuilt from the database. Tapping a row opens another instance of this screen one level
 * deeper. Confirming on any screen serializes all checked nodes, clears the cache, and passes the
 * result back up the chain of screens. The first time the screen is used, a four-step guide
 * overlay runs until its last step is dismissed.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.LevelApiPresent;
import com.example.microcampus.component.Guide;
import com.example.microcampus.component.GuideBuilder;
import com.example.microcampus.component.SimpleComponent1;
import com.example.microcampus.component.SimpleComponent2;
import com.example.microcampus.component.SimpleComponent3;
import com.example.microcampus.component.SimpleComponent4;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.db.HierarchyDB;
import com.example.microcampus.dialog.FilterPopWindow;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.HierarchyListData;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.itemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance shows the children of one parent node, and instances stack on top of each other as
 * the user drills down. All instances share the same HierarchyDB, which holds the selection made
 * across every level.
 */
public class HierarchyCheckActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_hierarchy_list_location)
    TextView tvHierarchyListLocation;
    @BindView(R.id.recyclerView_hierarchy_higherLevel)
    RecyclerView recyclerViewHierarchyHigherLevel;
    @BindView(R.id.recyclerView_hierarchy_selfSameLevel)
    RecyclerView recyclerViewHierarchySelfSameLevel;
    @BindView(R.id.recyclerView_hierarchy_lowerLevel)
    RecyclerView recyclerViewHierarchyLowerLevel;
    @BindView(R.id.recyclerView_hierarchy_sameLevel)
    RecyclerView recyclerViewHierarchySameLevel;
    /**
     * There is one adapter per list, and each is bound to the RecyclerView of the same name. All
     * four write check changes to the shared hierarchyDB, so a toggle in one list is seen by the
     * others through the database.
     */
    HierarchyItemAdapter hightAdapter, selfSameAdapter, lowerAdapter, sameAdapter;
    @BindView(R.id.tv_hierarchy_bottom_left)
    TextView tvHierarchyBottomLeft;
    @BindView(R.id.tv_hierarchy_bottom_content)
    TextView tvHierarchyBottomContent;
    @BindView(R.id.tv_hierarchy_bottom_ensure)
    TextView tvHierarchyBottomEnsure;
    @BindView(R.id.activity_hierarchy_check_jiao_wei)
    RelativeLayout activityHierarchyCheckJiaoWei;
    /**
     * This is the node whose children this screen shows. It is null when the screen is opened
     * without a "hierarchy" extra, and in that case its check is treated as 0 when new children
     * are cached.
     */
    private Hierarchy hierarchy;//父级
    /**
     * This holds the four lists now on screen. It is rebuilt in every onResume, either from the
     * server response or from the rows cached under the parent's id.
     */
    HierarchyListData hierarchyListData;
    HierarchyDB hierarchyDB;
    /**
     * Request code for opening a deeper instance of this screen. onActivityResult acts only when
     * both this code and HIERARCHY_RESULT_CODE match.
     */
    public static final int REQUEST_CODE = 100;
    public static final int HIERARCHY_RESULT_CODE = 201;
    FilterPopWindow filterPopWindow;
    /**
     * Scratch value used by setHierarchyPreState for the state it computes for the parent. It is a
     * field, so a value left by an earlier call stays until the next 0 or 2 toggle overwrites it.
     */
    int pre_check = 0;
    /**
     * Holds the guide step now showing. Each step replaces it with the guide for the next step.
     */
    Guide guide;


    @Override
    protected void getBundleExtras(Bundle bundle) {
        // getSerializable returns null when the key is missing, so hierarchy may be null in every
        // later use.
        this.hierarchy = (Hierarchy) bundle.getSerializable("hierarchy");
    }

    /**
     * Spinner shown between the confirm tap and finish(). It cannot be dismissed by touching
     * outside it.
     */
    ProgressDialog dialog;

    @Override
    protected void initViewsAndEvents() {
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));

        hierarchyDB = HierarchyDB.getHierarchyDB(this);
        // A screen opened with no parent, or with sel_level empty or "0", wipes the cache and
        // starts from an empty selection. Deeper screens keep the checks made on earlier screens.
        if (hierarchy == null || TextUtils.isEmpty(hierarchy.getSel_level()) || "0".equals(hierarchy.getSel_level())) {
            hierarchyDB.delete();
        }
        toolbarTitle.setText(R.string.select_send_circle);
        setGrayTitleShow();
        showRightIV(R.mipmap.search_leave, R.string.filter);
        ivToolbarRight.setOnClickListener(this);
        recyclerViewHierarchyHigherLevel.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each list gets the same divider: a size of 3, with a left margin of dp_10 and no right
        // margin.
        recyclerViewHierarchyHigherLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(3).margin((int) getResources().getDimension(R.dimen.dp_10), 0).colorResId(R.color.divider_list).build());
        recyclerViewHierarchyHigherLevel.setHasFixedSize(true);
        recyclerViewHierarchyHigherLevel.setNestedScrollingEnabled(false);

        recyclerViewHierarchySelfSameLevel.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewHierarchySelfSameLevel.setHasFixedSize(true);
        recyclerViewHierarchySelfSameLevel.setNestedScrollingEnabled(false);
        recyclerViewHierarchySelfSameLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(3).margin((int) getResources().getDimension(R.dimen.dp_10), 0).colorResId(R.color.divider_list).build());
        recyclerViewHierarchyLowerLevel.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewHierarchyLowerLevel.setHasFixedSize(true);
        recyclerViewHierarchyLowerLevel.setNestedScrollingEnabled(false);
        recyclerViewHierarchyLowerLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(3).margin((int) getResources().getDimension(R.dimen.dp_10), 0).colorResId(R.color.divider_list).build());
        recyclerViewHierarchySameLevel.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewHierarchySameLevel.setHasFixedSize(true);
        recyclerViewHierarchySameLevel.setNestedScrollingEnabled(false);
        recyclerViewHierarchySameLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(3).margin((int) getResources().getDimension(R.dimen.dp_10), 0).colorResId(R.color.divider_list).build());

        // The adapters are created before any data exists. setData fills them later from onResume.
        hightAdapter = new HierarchyItemAdapter(this, hierarchyDB);
        recyclerViewHierarchyHigherLevel.setAdapter(hightAdapter);
        selfSameAdapter = new HierarchyItemAdapter(this, hierarchyDB);
        recyclerViewHierarchySelfSameLevel.setAdapter(selfSameAdapter);
        lowerAdapter = new HierarchyItemAdapter(this, hierarchyDB);
        recyclerViewHierarchyLowerLevel.setAdapter(lowerAdapter);
        sameAdapter = new HierarchyItemAdapter(this, hierarchyDB);
        recyclerViewHierarchySameLevel.setAdapter(sameAdapter);

        // The location label shows the parent's name, or stays blank when there is no parent or
        // the name is empty.
        if (hierarchy == null || TextUtils.isEmpty(hierarchy.getName())) {
            tvHierarchyListLocation.setText("");
        } else {
            tvHierarchyListLocation.setText(hierarchy.getName());
        }

        hightAdapter.setOnItemClickListener(new HierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Rows whose sel_level is "7" or "8" do not open a deeper screen. Their check box
                // still works through onItemCheck.
                if ("7".equals(hightAdapter.getDataSource().get(i).getSel_level()) || "8".equals(hightAdapter.getDataSource().get(i).getSel_level())) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The tapped row becomes the parent of the next screen. Its current check value
                // goes along with it, and insertDB copies that value to children it caches for the
                // first time.
                bundle.putSerializable("hierarchy", hightAdapter.getDataSource().get(i));
                readyGoForResult(HierarchyCheckActivity.class, REQUEST_CODE, bundle);
            }

            @Override
            public void onItemCheck(int position, ImageView ivCheck) {
                // The toggle never produces a half check. Both 0 and 1 become 2, and 2 becomes 0.
                // For example, a half-checked row (1) goes straight to checked (2), and tapping it
                // again gives 0.
                int checkState = hightAdapter.getDataSource().get(position).getCheck(); // 0没选中 2选中 1半选
                int newCheck = 2;
                if (checkState == 0 || checkState == 1) {
                    newCheck = 2; // 目前自己没选中,那就改变成选中状态
                } else {
                    newCheck = 0; // 目前自己是选中状态,那就改变成未选状态
                }
                ivCheck.setImageResource(newCheck == 0 ? R.mipmap.icon_nochoose : newCheck == 1 ? R.mipmap.ic_hierarcy_halfcheck : R.mipmap.icon_choose);
                hightAdapter.getDataSource().get(position).setCheck(newCheck);
                // The new state must be stored before calling setHierarchyPreState. That method
                // reads the sibling states back from HierarchyDB, so an older value for this row
                // would skew the parent's computed state.
                String self_id = TextUtil.getSelf_ID(hightAdapter.getDataSource().get(position));
                hierarchyDB.setHierarchyState(self_id, newCheck);//修改本层状态
                setHierarchyPreState(newCheck, self_id);//修改本层选中状态,需要去把上面的特殊处理下.
                // The summary is rebuilt from the database and not from the adapter. This way it
                // also counts checks made on other screens.
                tvHierarchyBottomContent.setText(getStringText());
            }
        });
        // Same drill-down and toggle rules as the higher-level list, applied to the rows of the
        // same level.
        selfSameAdapter.setOnItemClickListener(new HierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if ("7".equals(selfSameAdapter.getDataSource().get(i).getSel_level()) || "8".equals(selfSameAdapter.getDataSource().get(i).getSel_level())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("hierarchy", selfSameAdapter.getDataSource().get(i));
                readyGoForResult(HierarchyCheckActivity.class, REQUEST_CODE, bundle);
            }

            @Override
            public void onItemCheck(int position, ImageView ivCheck) {
                int checkState = selfSameAdapter.getDataSource().get(position).getCheck(); // 0没选中 2选中 1半选
                int newCheck = 2;
                if (checkState == 0 || checkState == 1) {
                    newCheck = 2; // 目前自己没选中,那就改变成选中状态
                } else {
                    newCheck = 0; // 目前自己是选中状态,那就改变成未选状态
                }
                ivCheck.setImageResource(newCheck == 0 ? R.mipmap.icon_nochoose : newCheck == 1 ? R.mipmap.ic_hierarcy_halfcheck : R.mipmap.icon_choose);
                selfSameAdapter.getDataSource().get(position).setCheck(newCheck);
                String self_id = TextUtil.getSelf_ID(selfSameAdapter.getDataSource().get(position));
                hierarchyDB.setHierarchyState(self_id, newCheck);
                setHierarchyPreState(newCheck, self_id);//修改本层选中状态,需要去把上面的处理下.
                tvHierarchyBottomContent.setText(getStringText());
            }
        });
        // Same drill-down and toggle rules, applied to the lower-level list.
        lowerAdapter.setOnItemClickListener(new HierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if ("7".equals(lowerAdapter.getDataSource().get(i).getSel_level()) || "8".equals(lowerAdapter.getDataSource().get(i).getSel_level())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("hierarchy", lowerAdapter.getDataSource().get(i));
                readyGoForResult(HierarchyCheckActivity.class, REQUEST_CODE, bundle);
            }

            @Override
            public void onItemCheck(int position, ImageView ivCheck) {
                int checkState = lowerAdapter.getDataSource().get(position).getCheck(); // 0没选中 2选中 1半选
                int newCheck = 2;
                if (checkState == 0 || checkState == 1) {
                    newCheck = 2; // 目前自己没选中,那就改变成选中状态
                } else {
                    newCheck = 0; // 目前自己是选中状态,那就改变成未选状态
                }
                ivCheck.setImageResource(newCheck == 0 ? R.mipmap.icon_nochoose : newCheck == 1 ? R.mipmap.ic_hierarcy_halfcheck : R.mipmap.icon_choose);
                lowerAdapter.getDataSource().get(position).setCheck(newCheck);
                String self_id = TextUtil.getSelf_ID(lowerAdapter.getDataSource().get(position));
                hierarchyDB.setHierarchyState(self_id, newCheck);
                setHierarchyPreState(newCheck, self_id);//修改本层选中状态,需要去把上面的处理下.
                tvHierarchyBottomContent.setText(getStringText());
            }
        });
        // Same drill-down and toggle rules, applied to the list bound to sameLevel.
        sameAdapter.setOnItemClickListener(new HierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if ("7".equals(sameAdapter.getDataSource().get(i).getSel_level()) || "8".equals(sameAdapter.getDataSource().get(i).getSel_level())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("hierarchy", sameAdapter.getDataSource().get(i));
                readyGoForResult(HierarchyCheckActivity.class, REQUEST_CODE, bundle);
            }

            @Override
            public void onItemCheck(int position, ImageView ivCheck) {
                int checkState = sameAdapter.getDataSource().get(position).getCheck(); // 0没选中 2选中 1半选
                int newCheck = 2;
                if (checkState == 0 || checkState == 1) {
                    newCheck = 2; // 目前自己没选中,那就改变成选中状态
                } else {
                    newCheck = 0; // 目前自己是选中状态,那就改变成未选状态
                }
                ivCheck.setImageResource(newCheck == 0 ? R.mipmap.icon_nochoose : newCheck == 1 ? R.mipmap.ic_hierarcy_halfcheck : R.mipmap.icon_choose);
                sameAdapter.getDataSource().get(position).setCheck(newCheck);
                String self_id = TextUtil.getSelf_ID(sameAdapter.getDataSource().get(position));
                hierarchyDB.setHierarchyState(self_id, newCheck);
                setHierarchyPreState(newCheck, self_id);//修改本层选中状态,需要去把上面的处理下.
                tvHierarchyBottomContent.setText(getStringText());
            }
        });
    }

    /**
     * Nothing loads here. Loading happens in onResume, so it runs again each time the user comes
     * back from a deeper screen.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_hierarchy_check_jiao_wei;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The children cached under the parent's id decide the path. With no rows, the server is
        // asked and the response is cached. With cached rows, the screen is rebuilt from them,
        // which shows states changed on deeper screens and avoids a second request.
        List<Hierarchy> hierarchyList = hierarchyDB.getHierarchyList(TextUtil.getSelf_ID(hierarchy));
        if (hierarchyList == null || hierarchyList.size() == 0) {
            HttpPost.getStringData(HierarchyCheckActivity.this, LevelApiPresent.getLevelData(hierarchy), new SuccessLoadingListenter() {
                @Override
                public void success(String result) {
                    // The response is shown first and then cached. insertDB stores only nodes
                    // whose id is not in the database yet, so a repeated fetch leaves earlier rows
                    // unchanged.
                    hierarchyListData = FastJsonTo.StringToObject(HierarchyCheckActivity.this, result, HierarchyListData.class);
                    setData();
                    insertDB();
                }

                @Override
                public void fail(String errorCode) {
                    showError(errorCode);
                }

                @Override
                public void before() {
                    showLoading();//显示加载界面
                }
            });
        } else {
            List<Hierarchy> higherLevel = new ArrayList<>();
            List<Hierarchy> selfSameLevel = new ArrayList<>();
            List<Hierarchy> lowerLevel = new ArrayList<>();
            List<Hierarchy> sameLevel = new ArrayList<>();
            for (int i = 0; i < hierarchyList.size(); i++) {
                // The level stored by insertDB decides the list each cached row returns to: 0
                // higher, 1 self-same, 2 lower, 3 same. A row with any other level value is shown
                // in none of the lists.
                if (hierarchyList.get(i).getLevel() == 0) {//父级
                    higherLevel.add(hierarchyList.get(i));
                } else if (hierarchyList.get(i).getLevel() == 1) {//同级
                    selfSameLevel.add(hierarchyList.get(i));
                } else if (hierarchyList.get(i).getLevel() == 2) {//下级
                    lowerLevel.add(hierarchyList.get(i));
                } else if (hierarchyList.get(i).getLevel() == 3) {//同级的下级
                    sameLevel.add(hierarchyList.get(i));
                }
            }
            hierarchyListData = new HierarchyListData();
            hierarchyListData.setHigherLevel(higherLevel);//父级
            hierarchyListData.setSelfSameLevel(selfSameLevel);//同级
            hierarchyListData.setLowerLevel(lowerLevel);//下级
            hierarchyListData.setSameLevel(sameLevel);//同级的下级
            setData();
        }
    }

    /**
     * Stores each not-yet-cached node with three values. Its level is 0 to 3, based on the list it
     * came from. Its pre_id is the parent's id, so getHierarchyList can find it later. Its check
     * is the parent's check, or 0 with no parent. For example, children first fetched under a
     * checked parent (2) are stored as 2.
     */
    private void insertDB() {
        if (hierarchyListData != null) {
            if (hierarchyListData.getHigherLevel() != null) {//父级
                for (int i = 0; i < hierarchyListData.getHigherLevel().size(); i++) {
                    if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getHigherLevel().get(i)))) {
                        hierarchyListData.getHigherLevel().get(i).setLevel(0);
                        hierarchyListData.getHigherLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                        if (hierarchy != null) {
                            hierarchyListData.getHigherLevel().get(i).setCheck(hierarchy.getCheck());
                        } else {
                            hierarchyListData.getHigherLevel().get(i).setCheck(0);
                        }
                        hierarchyDB.add(hierarchyListData.getHigherLevel().get(i));
                    }
                }
            }
            if (hierarchyListData.getSelfSameLevel() != null) {//本级
                for (int i = 0; i < hierarchyListData.getSelfSameLevel().size(); i++) {
                    if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getSelfSameLevel().get(i)))) {
                        hierarchyListData.getSelfSameLevel().get(i).setLevel(1);
                        hierarchyListData.getSelfSameLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                        if (hierarchy != null) {
                            hierarchyListData.getSelfSameLevel().get(i).setCheck(hierarchy.getCheck());
                        } else {
                            hierarchyListData.getSelfSameLevel().get(i).setCheck(0);
                        }
                        hierarchyDB.add(hierarchyListData.getSelfSameLevel().get(i));
                    }
                }

            }
            if (hierarchyListData.getLowerLevel() != null) {//下级
                for (int i = 0; i < hierarchyListData.getLowerLevel().size(); i++) {
                    if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getLowerLevel().get(i)))) {
                        hierarchyListData.getLowerLevel().get(i).setLevel(2);
                        hierarchyListData.getLowerLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                        if (hierarchy != null) {
                            hierarchyListData.getLowerLevel().get(i).setCheck(hierarchy.getCheck());
                        } else {
                            hierarchyListData.getLowerLevel().get(i).setCheck(0);
                        }
                        hierarchyDB.add(hierarchyListData.getLowerLevel().get(i));
                    }
                }

            }
            if (hierarchyListData.getSameLevel() != null) {//同级的下级
                for (int i = 0; i < hierarchyListData.getSameLevel().size(); i++) {
                    if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getSameLevel().get(i)))) {
                        hierarchyListData.getSameLevel().get(i).setLevel(3);
                        hierarchyListData.getSameLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                        if (hierarchy != null) {
                            hierarchyListData.getSameLevel().get(i).setCheck(hierarchy.getCheck());
                        } else {
                            hierarchyListData.getSameLevel().get(i).setCheck(0);
                        }
                        hierarchyDB.add(hierarchyListData.getSameLevel().get(i));
                    }
                }
            }
        }
    }

    /**
     * Each list is shown only when its data is non-null and non-empty, and is hidden otherwise.
     * When hierarchyListData is null, the lists keep whatever they showed before, but the summary,
     * success state and guide are still refreshed.
     */
    private void setData() {
        if (hierarchyListData != null) {
            if (hierarchyListData.getHigherLevel() != null && hierarchyListData.getHigherLevel().size() > 0) {
                recyclerViewHierarchyHigherLevel.setVisibility(View.VISIBLE);
                hightAdapter.setData(hierarchyListData.getHigherLevel());
            } else {
                recyclerViewHierarchyHigherLevel.setVisibility(View.GONE);
            }
            if (hierarchyListData.getSelfSameLevel() != null && hierarchyListData.getSelfSameLevel().size() > 0) {
                recyclerViewHierarchySelfSameLevel.setVisibility(View.VISIBLE);
                selfSameAdapter.setData(hierarchyListData.getSelfSameLevel());
            } else {
                recyclerViewHierarchySelfSameLevel.setVisibility(View.GONE);
            }
            if (hierarchyListData.getLowerLevel() != null && hierarchyListData.getLowerLevel().size() > 0) {
                recyclerViewHierarchyLowerLevel.setVisibility(View.VISIBLE);
                lowerAdapter.setData(hierarchyListData.getLowerLevel());
            } else {
                recyclerViewHierarchyLowerLevel.setVisibility(View.GONE);
            }
            if (hierarchyListData.getSameLevel() != null && hierarchyListData.getSameLevel().size() > 0) {
                recyclerViewHierarchySameLevel.setVisibility(View.VISIBLE);
                sameAdapter.setData(hierarchyListData.getSameLevel());
            } else {
                recyclerViewHierarchySameLevel.setVisibility(View.GONE);
            }
        }
        tvHierarchyBottomContent.setText(getStringText());
        showSuccess();
        // Called on every data load. Each call adds a one-shot layout listener, and that listener
        // does nothing unless the first-run flag is still set.
        setGuidView();
    }

    /**
     * Taps are ignored while the first-run guide is pending. The button stays disabled until
     * getMatchLevelData re-enables it, which blocks a second submission.
     */
    @OnClick(R.id.tv_hierarchy_bottom_ensure)
    public void onClick() {
        if (Constants.THE_FIRST_GUID) {
            return;
        }
        tvHierarchyBottomEnsure.setEnabled(false);
        dialog.show();
        getMatchLevelData();
    }

    /**
     * 把选中的层级转成json返回上一页
     */
    private void getMatchLevelData() {

        // The checked set is built in two steps. First all checked rows are taken, then
        // getHierarchyCheck narrows them, and only then are they mapped to LevelData. If nothing
        // is checked, levelDatas stays empty and the JSON sent back is an empty array.
        List<Hierarchy> hierarchies = hierarchyDB.getHierarchyAllCheck();
        List<LevelData> levelDatas = new ArrayList<>();
        if (hierarchies != null && hierarchies.size() > 0) {
            hierarchies = hierarchyDB.getHierarchyCheck(hierarchies);
            if (hierarchies != null && hierarchies.size() > 0) {
                levelDatas = hierarchyDB.getLevelData(hierarchies);
            }
        }
        String json_string = JSON.toJSONString(levelDatas);
        // The cache is cleared only after the JSON has been built from it. The next selection then
        // starts from nothing.
        hierarchyDB.delete();
        tvHierarchyBottomEnsure.setEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putString("json_string", json_string);
        // Results are sent with HIERARCHY_RESULT_CODE, the code that each screen further down the
        // stack checks in onActivityResult before forwarding.
        readyGoBackResult(HIERARCHY_RESULT_CODE, bundle);
        dialog.dismiss();
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar's right icon is handled. The filter popup is built on first use for
        // this screen's parent and reused after that.
        if (ivToolbarRight == view) {
            if (Constants.THE_FIRST_GUID) {
                return;
            }
            if (filterPopWindow == null) {
                filterPopWindow = new FilterPopWindow(this, hierarchy);
            }
            filterPopWindow.showAsDropDown(view);
        }
    }

    /**
     * @param new_check 新改变的状态
     * @param self_id   改变状态的id  条件是,改变了哪一个.上一级需要改成不是0或2(选中)
     */
    private void setHierarchyPreState(int new_check, String self_id) {
        //上一层
        List<Hierarchy> result = hierarchyDB.getHierarchyList(TextUtil.getSelf_ID(hierarchy));
        // Only the parent's state is updated here. If nothing is cached under the parent's id, the
        // parent is left as it is.
        if (result != null && result.size() > 0) {
            if (new_check == 0) {//本层要变成0:未选中
                pre_check = 0;
                //遍历本层,如果都未选中,那就改变上一级为未选中,否则半选.
                for (int i = 0; i < result.size(); i++) {
                    // Unchecking makes the parent 0 only if every sibling, including the row just
                    // stored, is 0. Any sibling still at 1 or 2 makes the parent half-checked (1).
                    if (result.get(i).getCheck() != 0) {
                        pre_check = 1;
                        break;
                    }
                }
            } else if (new_check == 2) {//本层要变成2:选中
                pre_check = 2;
                //遍历本层,如果都选中,那就改变上一级为选中,否则半选.
                for (int i = 0; i < result.size(); i++) {
                    // Checking makes the parent 2 only if every sibling is 2. For example, sibling
                    // states [2, 2, 0] stop at the 0 and give 1, while [2, 2] give 2.
                    if (result.get(i).getCheck() != 2) {
                        pre_check = 1;
                        break;
                    }
                }
            }
            hierarchyDB.setHierarchyPreState(TextUtil.getSelf_ID(hierarchy), pre_check);
        }
        //下层.
        List<Hierarchy> result_two = hierarchyDB.getHierarchyList(self_id);
        // Only direct children cached under self_id get the new state, one level down. Children
        // not cached yet pick it up later through insertDB when that row is opened.
        if (result_two != null && result_two.size() > 0) {
            for (int i = 0; i < result_two.size(); i++) {
                hierarchyDB.setHierarchyState(TextUtil.getSelf_ID(result_two.get(i)), new_check);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A deeper screen has confirmed. Its JSON is passed on with the same result code and this
        // screen finishes, so one confirmation closes every stacked instance back to the first
        // caller.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == HIERARCHY_RESULT_CODE) {
                String json_string = data.getStringExtra("json_string");
                Bundle bundle = new Bundle();
                bundle.putString("json_string", json_string);
                readyGoBackResult(HIERARCHY_RESULT_CODE, bundle);
                finish();
            }
        }
    }

    /**
     * 默认选择20个一下
     */
    private String getStringText() {
        //选中的
        List<Hierarchy> list = hierarchyDB.getHierarchyAllCheck();
        // Uses the same two-step lookup as getMatchLevelData, so the summary lists the same nodes
        // that confirming would send.
        if (list != null && list.size() > 0) {
            list = hierarchyDB.getHierarchyCheck(list);
        }
        String text = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Only the first 20 names are joined with commas, and the rest are left out. For
                // example, three checked nodes A, B and C give "A,B,C", and nothing checked gives
                // an empty string.
                if (i < 20) {
                    if (i == 0) {
                        text = list.get(i).getName();
                    } else {
                        text = text + "," + list.get(i).getName();
                    }
                }
            }
        }
        return text;
    }

    /**
     * 设置引导页
     */
    public void setGuidView() {
        // Waits for the next global layout so the target views have their on-screen positions. The
        // listener removes itself on its first call, using the method name that matches the SDK
        // level.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                if (Constants.THE_FIRST_GUID) {
                    showGuideView();
                }
            }
        });
    }

    /**
     * First guide step, which points at the location label. Dismissing it starts step two, and the
     * steps run in order 1, 2, 3, 4.
     */
    public void showGuideView() {
        GuideBuilder builder = new GuideBuilder();
        builder
                .setTargetView(tvHierarchyListLocation)
                .setAlpha(200)
                .setHighTargetPaddingTop(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                showGuideView2();
            }
        });
        builder.addComponent(new SimpleComponent1());
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(this);
    }

    private void showGuideView2() {
        View view = null;
        // Targets the first row of the first visible list that has child views. If no list has
        // any, no guide is shown and steps three and four never run, so the first-run flag stays
        // set.
        if (recyclerViewHierarchyHigherLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchyHigherLevel.getChildCount() > 0) {
            view = recyclerViewHierarchyHigherLevel.getChildAt(0);
        } else if (recyclerViewHierarchySelfSameLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchySelfSameLevel.getChildCount() > 0) {
            view = recyclerViewHierarchySelfSameLevel.getChildAt(0);
        } else if (recyclerViewHierarchyLowerLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchyLowerLevel.getChildCount() > 0) {
            view = recyclerViewHierarchyLowerLevel.getChildAt(0);
        } else if (recyclerViewHierarchySameLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchySameLevel.getChildCount() > 0) {
            view = recyclerViewHierarchySameLevel.getChildAt(0);
        }
        if (view != null) {
            GuideBuilder builder = new GuideBuilder();
            builder
                    .setTargetView(view)
                    .setAlpha(200)
                    .setHighTargetPaddingTop(0)
                    .setOverlayTarget(false)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

                @Override
                public void onShown() {
                }

                @Override
                public void onDismiss() {
                    showGuideView3();
                }
            });
            builder.addComponent(new SimpleComponent2());
            guide = builder.createGuide();
            guide.setShouldCheckLocInWindow(true);
            guide.show(this);
        }
    }

    /**
     * Step three sets no target view. Only its component is drawn before it moves on to step four.
     */
    private void showGuideView3() {
        GuideBuilder builder = new GuideBuilder();
        builder
                .setAlpha(200)
                .setHighTargetPaddingTop(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                showGuideView4();
            }
        });
        builder.addComponent(new SimpleComponent3());
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(this);
    }

    /**
     * Last step, which points at the toolbar filter icon.
     */
    private void showGuideView4() {
        GuideBuilder builder = new GuideBuilder();
        builder
                .setTargetView(ivToolbarRight)
                .setAlpha(200)
                .setHighTargetPaddingTop(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // Only dismissing this last step clears the flag and saves it. Until then, taps on
                // the confirm button and the filter icon are ignored.
                Constants.THE_FIRST_GUID = false;
                GetData.save(HierarchyCheckActivity.this, Constants.THE_FIRST_GUID_KEY, Constants.THE_FIRST_GUID);

            }
        });
        builder.addComponent(new SimpleComponent4());
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(this);
    }
}
