/*
 * Shows a points leaderboard filtered by year, month and level. loadData first fetches the level
 * list, selects its first entry and calls getFirstRanking; after that, every change in the year,
 * month or level picker calls getRanking. Both ranking requests send yearStr + monthStr as the
 * period and levelStr as the level. They then fill the personal summary row from the first
 * myChartData entry and the RecyclerView from chartData. The three filter strings are shared state
 * written by the picker callbacks and read by each request, so a picker must update its string
 * before it calls getRanking. The level picker is a PopupWindow toggled from tvRange, while year
 * and month use SelectItemWindow drop-downs.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.SelectItemWindow;
import com.example.microcampus.entity.IntergralRankingEntity;
import com.example.microcampus.entity.IntergralRankingLevelEntity;
import com.example.microcampus.entity.ListItemEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 功能：个人积分排行
 */
public class IntegralRankingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.xRecyclerView_integral_ranking)
    XRecyclerView xRecyclerViewIntegralRanking;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.not_record)
    View notRecord;
    @BindView(R.id.rl_personal_integral_info)
    RelativeLayout rlIntegralInfo;
    @BindView(R.id.tv_integral_ranking_school)
    TextView tvSchool;
    @BindView(R.id.tv__integral_ranking_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_integral_ranking_name)
    TextView tvName;
    @BindView(R.id.tv_integral_ranking_integral)
    TextView tvIntegral;


    /**
     * Level picker, created in initPopupWindow; onClick and onBackPressed check it for null before
     * use.
     */
    private PopupWindow popupWindow;
    private SelectItemWindow yearWindow;
    private SelectItemWindow monthWindow;

    /**
     * Year choices: each name holds the year text that is used directly as yearStr, while the ids
     * are just "0" to "3".
     */
    private List<ListItemEntity> yearlist = new ArrayList<>();
    /**
     * Month choices: each id is the two-digit month sent to the server, and each name is the label
     * shown in tvMonth.
     */
    private List<ListItemEntity> monthlist = new ArrayList<>();
    /**
     * Levels from the server, shared by reference with listAdapter through setList, so list
     * positions in the popup index this list directly.
     */
    private List<IntergralRankingLevelEntity> rangelist = new ArrayList<>();


    private IntegralRankingRangeListAdapter listAdapter;
    private IntegralRankingAdapter adapter;

    /**
     * Request filters read by getFirstRanking and getRanking; yearStr and monthStr are set in
     * initViewsAndEvents, and levelStr only once the level list has loaded.
     */
    private String yearStr = "";
    private String monthStr = "";
    private String levelStr = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_integral_ranking;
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
        toolbarTitle.setText(getString(R.string.personal_points_ranking));

        // Defaults the filters to the current month; Calendar.MONTH counts from 0, hence the +1.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = (calendar.get(Calendar.MONTH) + 1);

        tvYear.setText(String.valueOf(year));
        tvMonth.setText(month + getString(R.string.month_));

        yearStr = String.valueOf(year);


        // Zero-pads to two digits so the period is the year followed by exactly two month digits;
        // month 3 gives "03", and month 11 gives "11".
        if (month < 10) {
            monthStr= "0" + month;
        } else {
            monthStr= "" + month;
        }

        // Offers the current year and the three after it; the current year matches tvYear, so
        // setSelected below can mark it.
        yearlist.add(new ListItemEntity("0", String.valueOf(year)));
        yearlist.add(new ListItemEntity("1", String.valueOf(year + 1)));
        yearlist.add(new ListItemEntity("2", String.valueOf(year + 2)));
        yearlist.add(new ListItemEntity("3", String.valueOf(year + 3)));

        // Index i stands for month i + 1, and ids for i below 9 get a leading zero; i = 8 gives
        // "09" and i = 9 gives "10", the same padding as monthStr above.
        for (int i = 0; i < 12; i++) {
            if (i < 9) {
                monthlist.add(new ListItemEntity("0" + (i + 1), (i + 1) + getString(R.string.month_)));
            } else {
                monthlist.add(new ListItemEntity("" + (i + 1), (i + 1) + getString(R.string.month_)));
            }

        }

        yearWindow = new SelectItemWindow(this, yearlist);
        // Marks the default item by its text, so tvYear must already hold the year at this point.
        yearWindow.setSelected(tvYear.getText().toString());
        yearWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                tvYear.setText(yearlist.get(position).getName());
                // The year item's name doubles as the request value, so the label and yearStr
                // always agree.
                yearStr = yearlist.get(position).getName();

                getRanking();

            }
        });
        monthWindow = new SelectItemWindow(this, monthlist);
        // tvMonth's text is built the same way as each item's name, so the current month is the
        // one marked.
        monthWindow.setSelected(tvMonth.getText().toString());
        monthWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                tvMonth.setText(monthlist.get(position).getName());
                // Uses the padded id, not the label, as the request value.
                monthStr = monthlist.get(position).getId();
                getRanking();
            }
        });


        toolbarBack.setOnClickListener(this);
        tvYear.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        tvRange.setOnClickListener(this);
        xRecyclerViewIntegralRanking.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new IntegralRankingAdapter(this);
        xRecyclerViewIntegralRanking.setAdapter(adapter);
        // Pull-to-refresh is off; new rows only arrive through filter changes.
        xRecyclerViewIntegralRanking.setPullRefreshEnabled(false);

        // Creates popupWindow and listAdapter, which onClick and the level request rely on.
        initPopupWindow();

    }

    /**
     * Builds the level popup from its layout: a list of levels, plus a background view that closes
     * the popup when tapped.
     */
    private void initPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_integral_ranking, null);
        ListView listView = view.findViewById(R.id.listview);
        listAdapter = new IntegralRankingRangeListAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes rangelist directly, which holds because listAdapter was
                // given that same list.
                tvRange.setText(rangelist.get(position).getName());
                levelStr = rangelist.get(position).getLevel();
                getRanking();
                // Dismissing also runs the dismiss listener below, which hides img again.
                popupWindow.dismiss();
            }
        });

        view.findViewById(R.id.view_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // img is made visible when the popup opens in onClick and hidden on every
                // dismissal, whether from a list pick, the background, back or a second tap on
                // tvRange.
                img.setVisibility(View.INVISIBLE);
            }
        });

    }


    @Override
    protected void loadData() {
        // Fetches the level list with the full-page loading state; on success it picks the first
        // level and chains into getFirstRanking, which clears that state.
        HttpPost.getStringData(this, ApiPresent.getScoreChartLevel(), new SuccessLoadingListenter() {
            @Override
            public void success(String info) {
                List<IntergralRankingLevelEntity> list = FastJsonTo.StringToList(IntegralRankingActivity.this, info, IntergralRankingLevelEntity.class, "levelList");
                // An empty or unparsed level list ends here with the empty page, so no ranking
                // request is made.
                if (list != null && list.size() > 0) {
                    rangelist.clear();
                    rangelist.addAll(list);
                    listAdapter.setList(rangelist);
                    // The first level becomes the default filter both on screen and in levelStr.
                    tvRange.setText(rangelist.get(0).getName());
                    levelStr = rangelist.get(0).getLevel();
                    getFirstRanking();
                } else {
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    private void getFirstRanking() {
        // Same request and rendering as getRanking, but on the loading listener with an empty
        // before(), so the loading state left by loadData stays until showSuccess runs in success
        // or fail.
        HttpPost.getStringData(this, ApiPresent.getScoreChart(yearStr + monthStr, levelStr), new SuccessLoadingListenter() {
            @Override
            public void success(String info) {
                // showSuccess runs first so the content shows even if parsing fails; a null entity
                // leaves the previous views untouched.
                showSuccess();
                IntergralRankingEntity intergralRankingEntity = FastJsonTo.StringToObject(IntegralRankingActivity.this, info, IntergralRankingEntity.class);
                if (intergralRankingEntity != null) {
                    List<IntergralRankingEntity.MyChartDataBean> myChartData = intergralRankingEntity.getMyChartData();

                    if (myChartData != null && myChartData.size() > 0) {
                        rlIntegralInfo.setVisibility(View.VISIBLE);
                        // Only the first myChartData entry fills the personal row; an empty list
                        // hides the row.
                        tvName.setText(myChartData.get(0).getName());
                        tvSchool.setText(myChartData.get(0).getRemark());
                        tvRanking.setText(myChartData.get(0).getCharts_no());
                        tvIntegral.setText(myChartData.get(0).getScore());
                    } else {
                        rlIntegralInfo.setVisibility(View.GONE);
                    }

                    List<IntergralRankingEntity.ChartDataBean> chartData = intergralRankingEntity.getChartData();
                    if (chartData != null && chartData.size() > 0) {
                        notRecord.setVisibility(View.GONE);
                        xRecyclerViewIntegralRanking.setVisibility(View.VISIBLE);
                        // Replaces the adapter's list reference, so notifyDataSetChanged must
                        // follow for the rows to redraw.
                        adapter.setChartData(chartData);
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no rows, the no-record view takes the list's place, and the
                        // personal row stays as decided above.
                        notRecord.setVisibility(View.VISIBLE);
                        xRecyclerViewIntegralRanking.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void fail(String error) {
                // On failure the page still switches to content and a toast shows the error,
                // keeping the last results on screen.
                showSuccess();
                ToastUtil.showShort(IntegralRankingActivity.this, error);
            }


            @Override
            public void before() {

            }
        });
    }

    private void getRanking() {
        // Re-queries with the current filters after a picker change. getDataDialog with the plain
        // listener has no before() step, and the result is rendered exactly as in getFirstRanking.
        HttpPost.getDataDialog(this, ApiPresent.getScoreChart(yearStr + monthStr, levelStr), new SuccessListenter() {
            @Override
            public void success(String info) {
                showSuccess();
                IntergralRankingEntity intergralRankingEntity = FastJsonTo.StringToObject(IntegralRankingActivity.this, info, IntergralRankingEntity.class);
                if (intergralRankingEntity != null) {
                    List<IntergralRankingEntity.MyChartDataBean> myChartData = intergralRankingEntity.getMyChartData();

                    if (myChartData != null && myChartData.size() > 0) {
                        rlIntegralInfo.setVisibility(View.VISIBLE);
                        tvName.setText(myChartData.get(0).getName());
                        tvSchool.setText(myChartData.get(0).getRemark());
                        tvRanking.setText(myChartData.get(0).getCharts_no());
                        tvIntegral.setText(myChartData.get(0).getScore());
                    } else {
                        rlIntegralInfo.setVisibility(View.GONE);
                    }

                    List<IntergralRankingEntity.ChartDataBean> chartData = intergralRankingEntity.getChartData();
                    if (chartData != null && chartData.size() > 0) {
                        notRecord.setVisibility(View.GONE);
                        xRecyclerViewIntegralRanking.setVisibility(View.VISIBLE);
                        adapter.setChartData(chartData);
                        adapter.notifyDataSetChanged();
                    } else {
                        notRecord.setVisibility(View.VISIBLE);
                        xRecyclerViewIntegralRanking.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void fail(String error) {
                showSuccess();
                ToastUtil.showShort(IntegralRankingActivity.this, error);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the level popup first; the activity finishes only when the popup is not
        // showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The toolbar back button follows the same rule as onBackPressed.
        if (v == toolbarBack) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                finish();
            }
        }

        // While the level popup is open, a tap on the year or month label only closes it; the
        // picker opens on the next tap.
        if (v == tvYear) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                yearWindow.showAsDropDown(v);
            }
        }
        if (v == tvMonth) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                monthWindow.showAsDropDown(v);
            }
        }
        // tvRange toggles the level popup, and img is visible only while the popup is open.
        if (v == tvRange) {
            if (popupWindow != null && !popupWindow.isShowing()) {
                img.setVisibility(View.VISIBLE);
                // Below Android N the popup drops down from img; from N on it is placed at an
                // absolute window position instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    popupWindow.showAsDropDown(img);
                } else {
                    int[] location = new int[2];
                    img.getLocationInWindow(location);
                    // x is 0 and y is img's top in the window plus its height; a top of 200 and a
                    // height of 40 place the popup at y 240, directly under img at the left edge.
                    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY,
                            0, location[1] + img.getHeight());
                    popupWindow.update();
                }
            } else {
                popupWindow.dismiss();
            }
        }

    }
}
