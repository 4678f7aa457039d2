/*
 * Shows one node of a class hierarchy as four lists (higher level, own same level, lower level,
 * same level) and lets the user drill down by opening this same activity again for a result.
 * onResume first looks up this page's rows in HierarchyDB by its own ID. It fetches from
 * LevelApiPresent only when nothing is cached; setData then fills the lists and insertDB caches
 * the rows, each tagged with a level from 0 to 3 and this page's ID. Choosing an entry whose
 * sel_level is "8" opens the mark page, clears the cache and finishes with HIERARCHY_RESULT_CODE,
 * which each parent page in the drill chain passes up in onActivityResult. After each data load, a
 * three-step guide may run on the next layout pass.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.LevelApiPresent;
import com.example.microcampus.component.Guide;
import com.example.microcampus.component.GuideBuilder;
import com.example.microcampus.component.SimpleComponent1;
import com.example.microcampus.component.SimpleComponent2;
import com.example.microcampus.component.SimpleComponent3;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.db.HierarchyDB;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.HierarchyListData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.utils.itemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/*
* 我的学生列表界面
* */
public class TeacherMyStudentActivity extends BaseActivity {
    /*
     * 下钻
     */
    public final static int REQUEST_CODE = 100;
    /*
     * 下钻返回码，收到后逐级关闭页面
     * */
    public final static int HIERARCHY_RESULT_CODE = 201;

    /**
     * Bound text that shows the incoming entry's name; it is also the target of the first guide
     * step.
     */
    @BindView(R.id.tv_hierarchy_list_location)
    TextView tvHierarchyListLocation;//当前搜索位置，即当前上级的名字
    //我的班级
    @BindView(R.id.recyclerView_hierarchy_higherLevel)
    RecyclerView recyclerViewHierarchyHigherLevel;
    /**
     * Backs the level-0 list; each of the four adapters gets the shared HierarchyDB and its own
     * click handler in initViewsAndEvents.
     */
    TeacherHierarchyItemAdapter hightAdapter;

    //下级班级
    @BindView(R.id.recyclerView_hierarchy_lowerLevel)
    RecyclerView recyclerViewHierarchyLowerLevel;
    /**
     * Backs the level-2 list.
     */
    TeacherHierarchyItemAdapter lowerAdapter;
    //同级班级
    @BindView(R.id.recyclerView_hierarchy_sameLevel)
    RecyclerView recyclerViewHierarchySameLevel;
    /**
     * Backs the level-3 list.
     */
    TeacherHierarchyItemAdapter sameAdapter;
    //同级所在班级
    @BindView(R.id.recyclerView_hierarchy_selfSameLevel)
    RecyclerView recyclerViewHierarchySelfSameLevel;
    /**
     * Backs the level-1 list.
     */
    TeacherHierarchyItemAdapter selfSameAdapter;

    //上个界面传过来的班级数据
    private Hierarchy hierarchy;
    //API数据
    HierarchyListData hierarchyListData;
    //班级列表数据库操作类
    HierarchyDB hierarchyDB;

    /**
     * Holds the guide being shown; each of the three guide steps replaces it with a newly built
     * one.
     */
    Guide guide;

    /**
     * 获取Activity传过来的数据
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Null when the extra is absent; initViewsAndEvents then treats this page as the top of
        // the tree.
        hierarchy = (Hierarchy) extras.getSerializable("hierarchy");
    }

    /**
     * 获取布局文件
     *
     * @return
     */
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_my_student;
    }

    /**
     * 开始加载数据
     */
    @Override
    protected void loadData() {

    }

    //设置状态栏颜色
    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, this.getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    /**
     * 初始化布局以及View控件
     */
    @Override
    protected void initViewsAndEvents() {
        // Must exist before the top-level check below and before the adapters, which all receive
        // it.
        hierarchyDB = HierarchyDB.getHierarchyDB(this);
        // A null entry, an empty sel_level or sel_level "0" all count as the top of the tree. The
        // whole cache is wiped there, so the first onResume finds nothing for this page and loads
        // from the server instead of using rows left by an earlier drill. This check reads
        // hierarchy, so the extras must already be read or the page is treated as top level.
        if (hierarchy == null || TextUtils.isEmpty(hierarchy.getSel_level()) || "0".equals(hierarchy.getSel_level())) {
            //如果是最上级，则删除数据库的班级数据
            hierarchyDB.delete();
        }
        setTwoClassWhiteTitleShow("查看学生");


        //我的班级
        recyclerViewHierarchyHigherLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // All four lists get the same divider: size 3, margins dp_10 and 0, colour divider_list.
        // Nested scrolling is off on all four, so they don't take part in nested scrolling with a
        // parent.
        recyclerViewHierarchyHigherLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(3)
                .margin((int) getResources().getDimension(R.dimen.dp_10), 0)
                .colorResId(R.color.divider_list)
                .build());
        // Tells RecyclerView that adapter changes don't change its own size, so it can skip
        // re-measuring itself on updates.
        recyclerViewHierarchyHigherLevel.setHasFixedSize(true);
        recyclerViewHierarchyHigherLevel.setNestedScrollingEnabled(false);
        //同级所在班级
        recyclerViewHierarchySelfSameLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewHierarchySelfSameLevel.setHasFixedSize(true);
        recyclerViewHierarchySelfSameLevel.setNestedScrollingEnabled(false);
        recyclerViewHierarchySelfSameLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(3)
                .margin((int) getResources().getDimension(R.dimen.dp_10), 0)
                .colorResId(R.color.divider_list)
                .build());
        //下级班级
        recyclerViewHierarchyLowerLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewHierarchyLowerLevel.setHasFixedSize(true);
        recyclerViewHierarchyLowerLevel.setNestedScrollingEnabled(false);
        recyclerViewHierarchyLowerLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(3)
                .margin((int) getResources().getDimension(R.dimen.dp_10), 0)
                .colorResId(R.color.divider_list)
                .build());
        //同级班级
        recyclerViewHierarchySameLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewHierarchySameLevel.setHasFixedSize(true);
        recyclerViewHierarchySameLevel.setNestedScrollingEnabled(false);
        recyclerViewHierarchySameLevel.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(3)
                .margin((int) getResources().getDimension(R.dimen.dp_10), 0)
                .colorResId(R.color.divider_list)
                .build());
        // Adapters are created after the top-level cache wipe and attached at once; they stay
        // empty until setData hands them rows.
        hightAdapter = new TeacherHierarchyItemAdapter(this, hierarchyDB);
        recyclerViewHierarchyHigherLevel.setAdapter(hightAdapter);

        selfSameAdapter = new TeacherHierarchyItemAdapter(this, hierarchyDB);
        recyclerViewHierarchySelfSameLevel.setAdapter(selfSameAdapter);

        lowerAdapter = new TeacherHierarchyItemAdapter(this, hierarchyDB);
        recyclerViewHierarchyLowerLevel.setAdapter(lowerAdapter);

        sameAdapter = new TeacherHierarchyItemAdapter(this, hierarchyDB);
        recyclerViewHierarchySameLevel.setAdapter(sameAdapter);

        // Falls back to an empty label for a top-level page or an entry without a name.
        if (hierarchy != null && !TextUtils.isEmpty(hierarchy.getName())) {
            tvHierarchyListLocation.setText(hierarchy.getName());
        } else {
            tvHierarchyListLocation.setText("");
        }

        //班级点击事件
        hightAdapter.setOnItemClickListener(new TeacherHierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Routes by the clicked entry's sel_level. Any value other than "7" or "8",
                // including null because "7".equals(null) is false, drills down by reopening this
                // activity with REQUEST_CODE and the entry as its "hierarchy" extra. "8" opens the
                // mark page with the entry's id and name. "7" only shows a toast. The other three
                // handlers apply the same rule to their own adapter's rows.
                if (!"7".equals(hightAdapter.getDataSource().get(position).getSel_level()) && !"8".equals(hightAdapter.getDataSource().get(position).getSel_level())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hierarchy", hightAdapter.getDataSource().get(position));
                    readyGoForResult(TeacherMyStudentActivity.class, REQUEST_CODE, bundle);
                } else if ("8".equals(hightAdapter.getDataSource().get(position).getSel_level())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", hightAdapter.getDataSource().get(position).getId());
                    bundle.putString("name", hightAdapter.getDataSource().get(position).getName());
                    TwoClassUtil.jumpToStudentMark(mContext, bundle);
                    // Runs right after the mark page is started: it clears the cache and closes
                    // this page with HIERARCHY_RESULT_CODE, so every parent in the drill chain
                    // closes as well.
                    getMatchLevelData();
                } else if ("7".equals(hightAdapter.getDataSource().get(position).getSel_level())) {
                    ToastUtil.showShort(TeacherMyStudentActivity.this, "老师没有成绩!");
                }
            }
        });

        //班级点击事件
        selfSameAdapter.setOnItemClickListener(new TeacherHierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!"7".equals(selfSameAdapter.getDataSource().get(position).getSel_level()) && !"8".equals(selfSameAdapter.getDataSource().get(position).getSel_level())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hierarchy", selfSameAdapter.getDataSource().get(position));
                    readyGoForResult(TeacherMyStudentActivity.class, REQUEST_CODE, bundle);
                } else if ("8".equals(selfSameAdapter.getDataSource().get(position).getSel_level())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", selfSameAdapter.getDataSource().get(position).getId());
                    bundle.putString("name", selfSameAdapter.getDataSource().get(position).getName());
                    TwoClassUtil.jumpToStudentMark(mContext, bundle);
                    getMatchLevelData();
                } else if ("7".equals(selfSameAdapter.getDataSource().get(position).getSel_level())) {
                    ToastUtil.showShort(TeacherMyStudentActivity.this, "老师没有成绩!");
                }
            }
        });

        //班级点击事件
        lowerAdapter.setOnItemClickListener(new TeacherHierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!"7".equals(lowerAdapter.getDataSource().get(position).getSel_level()) && !"8".equals(lowerAdapter.getDataSource().get(position).getSel_level())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hierarchy", lowerAdapter.getDataSource().get(position));
                    readyGoForResult(TeacherMyStudentActivity.class, REQUEST_CODE, bundle);
                } else if ("8".equals(lowerAdapter.getDataSource().get(position).getSel_level())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", lowerAdapter.getDataSource().get(position).getId());
                    bundle.putString("name", lowerAdapter.getDataSource().get(position).getName());
                    TwoClassUtil.jumpToStudentMark(mContext, bundle);
                    getMatchLevelData();
                } else if ("7".equals(lowerAdapter.getDataSource().get(position).getSel_level())) {
                    ToastUtil.showShort(TeacherMyStudentActivity.this, "老师没有成绩!");
                }
            }
        });

        //班级点击事件
        sameAdapter.setOnItemClickListener(new TeacherHierarchyItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!"7".equals(sameAdapter.getDataSource().get(position).getSel_level()) && !"8".equals(sameAdapter.getDataSource().get(position).getSel_level())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hierarchy", sameAdapter.getDataSource().get(position));
                    readyGoForResult(TeacherMyStudentActivity.class, REQUEST_CODE, bundle);
                } else if ("8".equals(sameAdapter.getDataSource().get(position).getSel_level())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", sameAdapter.getDataSource().get(position).getId());
                    bundle.putString("name", sameAdapter.getDataSource().get(position).getName());
                    TwoClassUtil.jumpToStudentMark(mContext, bundle);
                    getMatchLevelData();
                } else if ("7".equals(sameAdapter.getDataSource().get(position).getSel_level())) {
                    ToastUtil.showShort(TeacherMyStudentActivity.this, "老师没有成绩!");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on every return to this page, including when a child closes without the close code,
        // so the lists are rebuilt from cache or server each time.
        super.onResume();
        //查询数据库的班级列表数据
        List<Hierarchy> hierarchyList = hierarchyDB.getHierarchyList(TextUtil.getSelf_ID(hierarchy));
        // The key is this page's own ID from TextUtil.getSelf_ID. A null or empty result means
        // nothing is cached for this page, so the server is asked.
        if (hierarchyList == null || hierarchyList.size() == 0) {
            // before() shows the loading state, fail() shows the server message, and success()
            // parses the reply, shows it and then caches it.
            HttpPost.getStringData(this, LevelApiPresent.getLevelData(hierarchy), new SuccessLoadingListenter() {
                @Override
                public void success(String tag) {
                    hierarchyListData = FastJsonTo.StringToObject(TeacherMyStudentActivity.this, tag, HierarchyListData.class);
                    // Shown before caching, so insertDB sets level, pre_id and check on the parsed
                    // objects after they have been handed to the adapters.
                    setData();
                    //插入数据库
                    insertDB();
                }

                @Override
                public void fail(String message) {
                    showError(message);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        } else {
            //重组数据库的数据，为实体类对象
            List<Hierarchy> higherLevel = new ArrayList<>();
            List<Hierarchy> selfSameLevel = new ArrayList<>();
            List<Hierarchy> lowerLevel = new ArrayList<>();
            List<Hierarchy> sameLevel = new ArrayList<>();
            // Cached rows record their section in the level field: 0 higher, 1 self-same, 2 lower,
            // 3 same. Rows with any other level are dropped. For example, rows with levels 2, 0, 2
            // give one higher-level row and two lower-level rows.
            for (int i = 0; i < hierarchyList.size(); i++) {
                if (hierarchyList.get(i).getLevel() == 0) {
                    higherLevel.add(hierarchyList.get(i));
                } else if (hierarchyList.get(i).getLevel() == 1) {
                    selfSameLevel.add(hierarchyList.get(i));
                } else if (hierarchyList.get(i).getLevel() == 2) {
                    lowerLevel.add(hierarchyList.get(i));
                } else if (hierarchyList.get(i).getLevel() == 3) {
                    sameLevel.add(hierarchyList.get(i));
                }
            }
            // Builds a fresh HierarchyListData so setData handles cached and fetched data the same
            // way.
            hierarchyListData = new HierarchyListData();
            hierarchyListData.setHigherLevel(higherLevel);
            hierarchyListData.setSelfSameLevel(selfSameLevel);
            hierarchyListData.setLowerLevel(lowerLevel);
            hierarchyListData.setSameLevel(sameLevel);
            //设置数据源
            setData();
        }
    }

    /*
     * 班级列表写入数据库
     * */
    private void insertDB() {
        // Nothing is written when the parsed data is null, and a null section is skipped.
        if (hierarchyListData != null) {
            if (hierarchyListData.getHigherLevel() != null) {
                for (int i = 0; i < hierarchyListData.getHigherLevel().size(); i++) {
                    // A row already stored under this page in this section is skipped; one cached
                    // under another page or section is stored again here, so onResume finds it.
                    // The three loops below follow the same rule.
                    if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getHigherLevel().get(i)), TextUtil.getSelf_ID(hierarchy), 0)) {
                        // Before saving, each row is tagged with its section's level (0 here) and
                        // this page's ID as pre_id, the same values passed to haveHierarchy above.
                        hierarchyListData.getHigherLevel().get(i).setLevel(0);
                        hierarchyListData.getHigherLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                        // Rows inherit the parent entry's check value, or get 0 when there is no
                        // parent, as on the top page. For example, a parent with check 1 stores
                        // every new child with check 1.
                        if (hierarchy != null) {
                            hierarchyListData.getHigherLevel().get(i).setCheck(hierarchy.getCheck());
                        }else {
                            hierarchyListData.getHigherLevel().get(i).setCheck(0);
                        }
                        hierarchyDB.add(hierarchyListData.getHigherLevel().get(i));
                    }
                }
            }
            if (hierarchyListData.getSelfSameLevel() != null) {
                for (int i = 0; i < hierarchyListData.getSelfSameLevel().size(); i++) {
                    if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getSelfSameLevel().get(i)), TextUtil.getSelf_ID(hierarchy), 1)) {
                        // Same tagging, with level 1 for the self-same section.
                        hierarchyListData.getSelfSameLevel().get(i).setLevel(1);
                        hierarchyListData.getSelfSameLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                        if (hierarchy != null) {
                            hierarchyListData.getSelfSameLevel().get(i).setCheck(hierarchy.getCheck());
                        }else {
                            hierarchyListData.getSelfSameLevel().get(i).setCheck(0);
                        }
                        hierarchyDB.add(hierarchyListData.getSelfSameLevel().get(i));
                    }
                }
            }
            if (hierarchyListData.getLowerLevel() != null) {
                for (int i = 0; i < hierarchyListData.getLowerLevel().size(); i++) {
                    if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getLowerLevel().get(i)), TextUtil.getSelf_ID(hierarchy), 2)) {
                        // Same tagging, with level 2 for the lower section.
                        hierarchyListData.getLowerLevel().get(i).setLevel(2);
                        hierarchyListData.getLowerLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                        if (hierarchy != null) {
                            hierarchyListData.getLowerLevel().get(i).setCheck(hierarchy.getCheck());
                        }else {
                            hierarchyListData.getLowerLevel().get(i).setCheck(0);
                        }
                        hierarchyDB.add(hierarchyListData.getLowerLevel().get(i));
                    }
                }
            }
            if (hierarchyListData.getSameLevel() != null) {
                for (int i = 0; i < hierarchyListData.getSameLevel().size(); i++) {
                    if (!hierarchyDB.haveHierarchy(TextUtil.getSelf_ID(hierarchyListData.getSameLevel().get(i)), TextUtil.getSelf_ID(hierarchy), 3)) {
                        // Same tagging, with level 3 for the same-level section.
                        hierarchyListData.getSameLevel().get(i).setLevel(3);
                        hierarchyListData.getSameLevel().get(i).setPre_id(TextUtil.getSelf_ID(hierarchy));
                        if (hierarchy != null) {
                            hierarchyListData.getSameLevel().get(i).setCheck(hierarchy.getCheck());
                        }else {
                            hierarchyListData.getSameLevel().get(i).setCheck(0);
                        }
                        hierarchyDB.add(hierarchyListData.getSameLevel().get(i));
                    }
                }
            }
        }
    }

    /*
     * 设置数据
     * */
    private void setData() {
        // A null hierarchyListData leaves every list unchanged, but the page still switches to the
        // success state and the guide hook is still added.
        if (hierarchyListData != null) {
            // A section is visible only when it has rows. An empty or null section is hidden, and
            // its adapter keeps whatever it held before.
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
        showSuccess();
        // Called on every data load, so each onResume adds one more layout listener, and each
        // removes itself after firing once.
        setGuidView();

    }

    /**
     * Fetches nothing. It empties the whole cache, sets HIERARCHY_RESULT_CODE and finishes, which
     * starts the chain of closes handled in onActivityResult. Because the cache is empty, the next
     * visit loads from the server.
     */
    private void getMatchLevelData() {
        hierarchyDB.delete();
        setResult(HIERARCHY_RESULT_CODE);
        finish();
    }


    /**
     * 下级页面返回下钻返回码时，本页面也一并关闭
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the close code from a child started with REQUEST_CODE closes this page; a plain
        // back press returns RESULT_CANCELED and leaves it open. Sending the same code back up
        // makes each page in the drill stack close in turn. For example, three nested pages all
        // close after one mark jump at the deepest.
        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE) {
            setResult(HIERARCHY_RESULT_CODE);
            finish();
        }
    }

    /**
     * 设置引导页
     */

    public void setGuidView() {
        // Waits for the next layout of the whole window, so the guide targets views that have
        // already been measured and placed.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //过时的一个方法
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removed on its first callback, so each listener offers the guide at most
                    // once. removeOnGlobalLayoutListener exists from API 16; older systems use the
                    // deprecated name.
                    getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // The flag gates the whole guide; this class clears it only when step three is
                // dismissed.
                if (Constants.THE_FIRST_GUID) {
                    showGuideView();
                }
            }
        });
    }

    /**
     * 引导页面步骤一
     */

    public void showGuideView() {
        // Step one highlights the location text with overlay alpha 200 and outside touches
        // disabled; dismissing it starts step two.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(tvHierarchyListLocation)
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
        // Replaces any earlier guide reference before showing this step.
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(this);
    }

    /**
     * 引导页面步骤二
     */
    private void showGuideView2() {

        View view = null;
        // Step two targets the first laid-out row of the first visible, non-empty list, checked in
        // the order higher, self-same, lower, same.
        if (recyclerViewHierarchyHigherLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchyHigherLevel.getChildCount() > 0) {
            view = recyclerViewHierarchyHigherLevel.getChildAt(0);
        } else if (recyclerViewHierarchySelfSameLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchySelfSameLevel.getChildCount() > 0) {
            view = recyclerViewHierarchySelfSameLevel.getChildAt(0);
        } else if (recyclerViewHierarchyLowerLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchyLowerLevel.getChildCount() > 0) {
            view = recyclerViewHierarchyLowerLevel.getChildAt(0);
        } else if (recyclerViewHierarchySameLevel.getVisibility() == View.VISIBLE && recyclerViewHierarchySameLevel.getChildCount() > 0) {
            view = recyclerViewHierarchySameLevel.getChildAt(0);
        }

        // With no such row, the chain stops here. Step three never shows and the flag stays set,
        // so the guide is offered again on a later load.
        if (view != null) {
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(view)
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
     * 引导页面步骤三
     */
    private void showGuideView3() {

        // Step three has no target view; dismissing it ends the guide.
        GuideBuilder builder = new GuideBuilder();
        builder.setAlpha(200)
                .setHighTargetPaddingTop(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // Clearing the static flag stops the guide for the rest of this run, and
                // GetData.save persists the value under THE_FIRST_GUID_KEY.
                Constants.THE_FIRST_GUID = false;
                GetData.save(TeacherMyStudentActivity.this, Constants.THE_FIRST_GUID_KEY, Constants.THE_FIRST_GUID);
            }
        });
        builder.addComponent(new SimpleComponent3());
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(this);
    }
}
