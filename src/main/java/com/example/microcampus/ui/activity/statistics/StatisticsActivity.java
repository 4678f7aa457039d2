/*
 * Shows a statistics table filtered by year, month and a range (level) picked from a server list.
 * loadData fetches the levels, takes the first as the default and then calls getFirstData to build
 * the table. Any later change from the year, month or range picker calls getData, which rebuilds
 * the table from scratch. yearStr, monthStr, levelStr and idStr are shared by every request and
 * together make up the query. The table has a fixed left RecyclerView of row titles and a right
 * RecyclerView of two rate columns inside a horizontal scroller. The two lists scroll vertically
 * in step, and the header row follows the content's horizontal offset.
 */
package com.example.microcampus.ui.activity.statistics;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.SelectItemWindow;
import com.example.microcampus.entity.IntergralRankingLevelEntity;
import com.example.microcampus.entity.ListItemEntity;
import com.example.microcampus.entity.StatisticsTitleEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.my.IntegralRankingRangeListAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ControlHorizontalScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The views bound below are filled in by StatisticsActivity_ViewBinding, so they are null until
 * binding has run and after unbind.
 */
public class StatisticsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.hsv_statistics_head)
    HorizontalScrollView hsvHead;
    @BindView(R.id.ll_statistics_head_child)
    LinearLayout llHeadChild;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.not_record)
    View notRecord;
    @BindView(R.id.rv_statistics_title)
    RecyclerView rvTitle;
    @BindView(R.id.hsv_statistics_content)
    ControlHorizontalScrollView hsvContent;
    @BindView(R.id.rv_statistics_content_child)
    RecyclerView rvContentChild;


    /**
     * Holds three entries: the previous, current and next year. Only each entry's name (the year
     * text) is used in queries.
     */
    private List<ListItemEntity> yearlist = new ArrayList<>();
    /**
     * Holds twelve entries. Each id is the two-digit month ("01" to "12") used in queries, and
     * each name is the label shown.
     */
    private List<ListItemEntity> monthlist = new ArrayList<>();
    private List<String> mHeadList = new ArrayList<>();
    /**
     * Filled from the server's levelList and handed to the popup adapter, so a popup position
     * indexes straight into this list.
     */
    private List<IntergralRankingLevelEntity> rangelist = new ArrayList<>();
    private SelectItemWindow yearWindow;
    private SelectItemWindow monthWindow;

    private PopupWindow popupWindow;
    private IntegralRankingRangeListAdapter listAdapter;

    /**
     * Parallel to mContentList: the same index is the same table row in the left and right lists.
     */
    private List<StatisticsTitleEntity.LevelDataBean> mTitleList;
    /**
     * Each inner list is one content row holding active_rate and then use_rate, in that order.
     */
    private List<List<String>> mContentList;
    private StatisticsTitleAdapter mTitleAdapter;
    private StatisticsContentAdapter mContentAdapter;
    /**
     * yearStr + monthStr is sent as one period string, for example the year text followed by "03"
     * for March.
     */
    private String yearStr = "";
    private String monthStr = "";
    private String levelStr = "";
    private String idStr = "";
    /**
     * True when the last touch began on the title list. It decides which list forwards its scroll
     * to the other, so only one side drives at a time and the two scroll listeners never feed each
     * other in a loop.
     */
    private boolean isLeftTouch;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.statistics_title);

        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12.
        int month = instance.get(Calendar.MONTH) + 1;
        tvYear.setText(String.valueOf(year));
        tvMonth.setText(month + "月份");
        yearStr = String.valueOf(year);
        // Pads to two digits so the starting value matches the monthlist ids that the month picker
        // later assigns. For example, month 3 becomes "03" and month 11 stays "11".
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = "" + month;
        }
        yearlist.add(new ListItemEntity("0", String.valueOf(year - 1)));
        yearlist.add(new ListItemEntity("1", String.valueOf(year)));
        yearlist.add(new ListItemEntity("2", String.valueOf(year + 1)));
        // i runs from 0 to 11. For i < 9 (months 1 to 9) the id gets a leading zero.
        for (int i = 0; i < 12; i++) {
            if (i < 9) {
                monthlist.add(new ListItemEntity("0" + (i + 1), (i + 1) + "月份"));
            } else {
                monthlist.add(new ListItemEntity("" + (i + 1), (i + 1) + "月份"));
            }
        }
        yearWindow = new SelectItemWindow(this, yearlist);
        // Passes the displayed text so the matching entry is marked. For months that text is
        // "N月份", the same form as the monthlist names.
        yearWindow.setSelected(tvYear.getText().toString());
        yearWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
            public void onClickComPop(int position) {
                tvYear.setText(yearlist.get(position).getName());
                // Uses the entry's name, the year itself, because the year ids are only "0" to
                // "2".
                yearStr = yearlist.get(position).getName();
                //加载数据
                getData();
            }
        });
        monthWindow = new SelectItemWindow(this, monthlist);
        monthWindow.setSelected(tvMonth.getText().toString());
        monthWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
            public void onClickComPop(int position) {
                tvMonth.setText(monthlist.get(position).getName());
                // Uses the id (the padded number) rather than the name, because the name carries
                // the "月份" suffix.
                monthStr = monthlist.get(position).getId();
                //加载数据
                getData();
            }
        });
        toolbarBack.setOnClickListener(this);
        tvYear.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        tvRange.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTitle.setLayoutManager(linearLayoutManager);
        mTitleList = new ArrayList<>();
        mTitleAdapter = new StatisticsTitleAdapter(this, mTitleList);
        rvTitle.setAdapter(mTitleAdapter);

        // Turning off horizontal scrolling here lets sideways drags reach the enclosing
        // hsvContent, which moves the columns and the header together.
        LinearLayoutManager jlinearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                //返回false表示不能滑动
                return false;
            }
        };
        jlinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContentChild.setLayoutManager(jlinearLayoutManager);
        mContentList = new ArrayList<>();
        mContentAdapter = new StatisticsContentAdapter(this, mContentList);
        rvContentChild.setAdapter(mContentAdapter);

        /**
         * 设置两个联动的RecyclerView
         */
        rvTitle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwards only when the title list is the touched side. Otherwise the scrollBy
                // would trigger the content listener and be sent back again.
                if (isLeftTouch) {
                    rvContentChild.scrollBy(dx, dy);
                }
            }
        });
        //记录当前触摸的是哪一侧的列表
        rvTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On a switch of sides, any fling still running on the other list is stopped so
                // the two lists do not drift apart.
                if (!isLeftTouch) {
                    rvContentChild.stopScroll();
                }
                isLeftTouch = true;
                // Returning false lets the RecyclerView still handle the event itself. The
                // listener only records which side was touched.
                return false;
            }
        });
        rvContentChild.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Mirror of the title listener: the content list drives only while it is the
                // touched side.
                if (!isLeftTouch) {
                    rvTitle.scrollBy(dx, dy);
                }
            }
        });
        rvContentChild.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isLeftTouch) {
                    rvTitle.stopScroll();
                }
                isLeftTouch = false;
                return false;
            }
        });

        hsvContent.setHosListener(new ControlHorizontalScrollView.OnHosScrolledListener() {

            @Override
            public void onHosScrolled(int l, int t, int oldl, int oldt) {
                // The header scroller copies the content's horizontal offset so the column titles
                // stay over their columns.
                hsvHead.scrollTo(l, t);
            }
        });
        hsvHead.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch stops the header from being dragged on its own. It moves
                // only through the content listener.
                return true;
            }
        });
        initPopupWindow();
    }

    private void initPopupWindow() {
        // The popup content is inflated without a parent because PopupWindow gives it its own
        // window and size.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_integral_ranking, null);
        ListView listView = view.findViewById(R.id.listview);
        listAdapter = new IntegralRankingRangeListAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes rangelist, which is the same list given to listAdapter in
                // loadData.
                tvRange.setText(rangelist.get(position).getName());
                popupWindow.dismiss();
                levelStr = rangelist.get(position).getLevel();
                // levelStr and idStr are set before getData because the request reads them.
                idStr = rangelist.get(position).getId();
                getData();
            }
        });
        // A tap on the background area outside the list closes the popup without changing the
        // range.
        view.findViewById(R.id.view_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every way of closing the popup (item pick, background tap, back, toggle) ends here, so
        // the indicator image is always hidden again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void loadData() {
        // First step of the load chain: a request for the range list, whose success starts the
        // table request.
        HttpPost.getStringData(this, ApiPresent.getStatisticsLevel(),
                new SuccessLoadingListenter() {
                    @Override
                    public void before() {
                        showLoading();
                    }

                    @Override
                    public void fail(String msg) {
                        showError(msg);
                    }

                    @Override
                    public void success(String str) {
                        List<IntergralRankingLevelEntity> mList = FastJsonTo.StringToList(StatisticsActivity.this, str, IntergralRankingLevelEntity.class, "levelList");
                        // On a null or empty list, the empty state is shown and no table request
                        // is made.
                        if (null != mList && mList.size() > 0) {
                            // 成功后获取数据
                            rangelist.clear();
                            rangelist.addAll(mList);
                            listAdapter.setList(rangelist);
                            // Defaults to the first range, so the first table request always has a
                            // level and id.
                            tvRange.setText(rangelist.get(0).getName());
                            levelStr = rangelist.get(0).getLevel();
                            idStr = rangelist.get(0).getId();
                            // Called only after levelStr and idStr are set, since the table query
                            // needs them.
                            getFirstData();
                        } else {
                            showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                        }
                    }
                });
    }

    /**
     * 第一次加载布局
     */
    private void getFirstData() {
        // before() is empty because the loading state shown by loadData is still in place. success
        // or fail then replaces it.
        HttpPost.getStringData(this, ApiPresent.getStatisticsHome(yearStr + monthStr, levelStr, idStr),
                new SuccessLoadingListenter() {
                    @Override
                    public void before() {
                    }

                    @Override
                    public void fail(String msg) {
                        showError(msg);
                        // The error is shown both as the page state and as a toast.
                        ToastUtil.showShort(StatisticsActivity.this, msg);
                    }

                    @Override
                    public void success(String str) {
                        showSuccess();
                        StatisticsTitleEntity entity = FastJsonTo.StringToObject(StatisticsActivity.this, str, StatisticsTitleEntity.class);
                        if (null != entity) {
                            //初始化头部数据
                            List<String> stringList = entity.getTitle();
                            if (stringList != null && stringList.size() > 0) {
                                // Appends without clearing, which relies on this running once
                                // before any rows or header views exist. Calling it again would
                                // duplicate both.
                                mHeadList.addAll(stringList);
                                for (String name : mHeadList) {
                                    TextView mTextView = new TextView(mContext);
                                    // Each header cell is a quarter of the screen width. For
                                    // example, a 1080 px screen gives 1080 / 2 / 2 = 270 px cells.
                                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth() / 2 / 2, ViewGroup.LayoutParams.MATCH_PARENT);
                                    mTextView.setLayoutParams(params);
                                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                    mTextView.setTextColor(mContext.getResources().getColor(R.color.main_black_6));
                                    mTextView.setGravity(Gravity.CENTER);
                                    mTextView.setText(name);
                                    llHeadChild.addView(mTextView);
                                }
                            }
                            List<StatisticsTitleEntity.LevelDataBean> mLevelDataList = entity.getLevelData();
                            if (mLevelDataList != null && mLevelDataList.size() > 0) {
                                llData.setVisibility(View.VISIBLE);
                                notRecord.setVisibility(View.GONE);
                                //初始化内容数据
                                for (int i = 0; i < mLevelDataList.size(); i++) {
                                    List<String> list = new ArrayList<>();
                                    list.add(mLevelDataList.get(i).getActive_rate());
                                    list.add(mLevelDataList.get(i).getUse_rate());
                                    mContentList.add(list);

                                    mTitleList.add(mLevelDataList.get(i));
                                }
                                mTitleAdapter.notifyDataSetChanged();
                                mContentAdapter.notifyDataSetChanged();
                            } else {
                                // With no level data, the table is hidden and the empty view
                                // shown. Header titles, if any, were still added above.
                                llData.setVisibility(View.GONE);
                                notRecord.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }


    /**
     * 筛选条件变化后重新加载数据
     */
    private void getData() {
        // Same request and parsing as getFirstData, but it replaces existing data instead of
        // appending.
        HttpPost.getDataDialog(this, ApiPresent.getStatisticsHome(yearStr + monthStr, levelStr, idStr),
                new SuccessListenter() {
                    @Override
                    public void fail(String msg) {
                        // On failure the page stays in its content state with the old table, and
                        // only a toast reports the error.
                        showSuccess();
                        ToastUtil.showShort(StatisticsActivity.this, msg);
                    }

                    @Override
                    public void success(String str) {
                        showSuccess();
                        StatisticsTitleEntity entity = FastJsonTo.StringToObject(StatisticsActivity.this, str, StatisticsTitleEntity.class);
                        if (null != entity) {
                            //初始化头部数据
                            List<String> mList = entity.getTitle();
                            // The header is rebuilt only when the response has titles. Otherwise
                            // the previous header views remain.
                            if (mList != null && mList.size() > 0) {
                                mHeadList.clear();
                                llHeadChild.removeAllViews();
                                mHeadList.addAll(mList);
                                for (String name : mHeadList) {
                                    TextView mTextView = new TextView(mContext);
                                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth() / 2 / 2, ViewGroup.LayoutParams.MATCH_PARENT);
                                    mTextView.setLayoutParams(params);
                                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                    mTextView.setTextColor(mContext.getResources().getColor(R.color.main_black_6));
                                    mTextView.setGravity(Gravity.CENTER);
                                    mTextView.setText(name);
                                    llHeadChild.addView(mTextView);
                                }
                            }

                            List<StatisticsTitleEntity.LevelDataBean> mLevelDataList = entity.getLevelData();
                            if (mLevelDataList != null && mLevelDataList.size() > 0) {
                                // Both lists are cleared together before refilling so they stay
                                // parallel. On empty level data they are left as they were but the
                                // table is hidden.
                                mContentList.clear();
                                mTitleList.clear();
                                llData.setVisibility(View.VISIBLE);
                                notRecord.setVisibility(View.GONE);
                                //初始化内容数据
                                for (int i = 0; i < mLevelDataList.size(); i++) {
                                    List<String> list = new ArrayList<>();
                                    list.add(mLevelDataList.get(i).getActive_rate());
                                    list.add(mLevelDataList.get(i).getUse_rate());
                                    mContentList.add(list);

                                    mTitleList.add(mLevelDataList.get(i));
                                }
                                mTitleAdapter.notifyDataSetChanged();
                                mContentAdapter.notifyDataSetChanged();
                            } else {
                                llData.setVisibility(View.GONE);
                                notRecord.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // Back closes the range popup first if it is open, and leaves the screen only when it is
        // not.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            finish();
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // The checks are separate ifs, not else-if, but a single view matches at most one of them.
        if (view == toolbarBack) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                finish();
            }
        }
        if (view == tvYear) {
            // While the range popup is open, tapping the year only closes it. A second tap is
            // needed to open the year picker.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                yearWindow.showAsDropDown(view);
            }
        }
        if (view == tvMonth) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                monthWindow.showAsDropDown(view);
            }
        }
        if (view == tvRange) {
            // Toggles the range popup. The indicator image is made visible first and then serves
            // as the drop-down anchor.
            if (popupWindow != null && !popupWindow.isShowing()) {
                img.setVisibility(View.VISIBLE);
                popupWindow.showAsDropDown(img);
            } else {
                popupWindow.dismiss();
            }
        }

    }
}
