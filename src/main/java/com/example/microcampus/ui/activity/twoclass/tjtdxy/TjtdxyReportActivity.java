/*
 * Shows a score report for one term. It reads the id and name from the launch bundle, fetches the
 * school years, picks the flagged term or the first one, then requests that term's scores to fill
 * the total and the item list. The title-bar text view opens a semester window that changes
 * termStr and reloads the list. Tapping a row that has sub-items opens TjtdxyReportInfoActivity
 * with the same id and term. For identity 0 at school 6000 it also loads downloadable terms and
 * label types, so the download icon can lead through a term window, and optionally a type window,
 * to a score PDF request.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.ClassSignSuccessDialog;
import com.example.microcampus.dialog.SelectTermTypeWindow;
import com.example.microcampus.dialog.SelectTermWindow;
import com.example.microcampus.dialog.TwoClassSemesterWindow;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.entity.TermLabelEntity;
import com.example.microcampus.entity.TjtdxyReportEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by the generated TjtdxyReportActivity_ViewBinding, and the activity itself
 * handles clicks on the title-bar text and the download icon.
 */
public class TjtdxyReportActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_tjtdxy_report_house)
    TextView tvTjtdxyReportHouse;
    @BindView(R.id.rv_tjtdxy_report_list)
    RecyclerView rvTjtdxyReportList;
    @BindView(R.id.ll_tjtdxy_report)
    LinearLayout llTjtdxyReport;
    @BindView(R.id.tv_tjtdxy_report_not_data)
    TextView tvTjtdxyReportNotData;
    @BindView(R.id.rl_tjtdxy_report_bg)
    RelativeLayout rlTjtdxyReportBg;
    @BindView(R.id.iv_download_school_report)
    ImageView ivDownloadSchoolReport;
    @BindView(R.id.tv_tjtdxy_report_unit)
    TextView tvTjtdxyReportUnit;
    @BindView(R.id.tv_tjtdxy_report)
    TextView tvTjtdxyReport;

    private TjtdxyReportAdapter adapter;
    /**
     * Read from the launch bundle and passed unchanged both to the score search and to the detail
     * screen.
     */
    private String id = "";
    /**
     * Used as the title only when IDENTITY is 1.
     */
    private String name = "";
    /**
     * Currently selected term code: the first four characters are the year and the rest is
     * compared to "01", so "202001" shows as "2020 · 一学期", or as "2020~2021(上)" at school 31000.
     */
    private String termStr="";
    private TwoClassSemesterWindow window;

    /**
     * Raw term codes from GetSchoolYear; the list is cleared and refilled in place and never
     * reassigned, so the instance given to the semester window at creation is the one that gets
     * updated.
     */
    private List<String> termList = new ArrayList<>();
    /**
     * Download menu entries built from the score-term list: id holds the raw term code and name
     * holds its display label.
     */
    private List<StyleItemLabelEntity> titilelist = new ArrayList<>();
    /**
     * Label types for the download; when this list is non-empty the term window opens in mode 1
     * instead of 0.
     */
    private List<TermLabelEntity> typelist = new ArrayList<>();
    private SelectTermWindow termWindow;
    private SelectTermTypeWindow typeWindow;
    /**
     * Width handed to the semester window: one third of the screen for schools 43000 and 6000, -1
     * for 31000, otherwise 0.
     */
    private int width = 0;
    /**
     * Created on the first non-empty PDF result and reused after that.
     */
    ClassSignSuccessDialog signSuccessDialog;

    @Override
    protected boolean setOtherStatusBar() {
        // Only identity 1 gets a status bar colored with TwoClassUtil.wordColor(); the method
        // returns true in every case.
        if (1== Constants.IDENTITY){
            StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()),0);
        }
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        if(Constants.SCHOOL_ID.equals("43000") || Constants.SCHOOL_ID.equals("6000")){
            width= ScreenUtil.getScreenWidth()/3;
        }else if(Constants.SCHOOL_ID.equals("31000")){
            width=-1;
        }
        // School 31000 counts in 学分 and school 6000 counts in 次; every other school keeps the
        // layout's default unit text and background.
        if(Constants.SCHOOL_ID.equals("31000")) {
            rlTjtdxyReportBg.setBackgroundResource(R.mipmap.ic_tjtdxy_mark_bg);
            tvTjtdxyReportUnit.setText("学分");
            tvTjtdxyReport.setText("学分");
        }else if(Constants.SCHOOL_ID.equals("6000")){
            tvTjtdxyReportUnit.setText("次");
            tvTjtdxyReport.setText("次");
            rlTjtdxyReportBg.setBackgroundResource(R.mipmap.ic_tjcjdx_mark_top_bg);
        }
        // Identity 1 gets the white arrow and a white title showing name; other identities get the
        // dark arrow, a dark title and black right-hand text.
        if (1== Constants.IDENTITY){
            tvTwoClassRight.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_two_class_arrow_down_white), null);
        }else {
            tvTwoClassRight.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_two_class_arrow_down), null);
        }
        if (1== Constants.IDENTITY){
            setTwoClassWhiteTitleShow(name);
        }else {
            setTwoClassBlackTitleShow("成绩单");
            tvTwoClassRight.setTextColor(getResources().getColor(R.color.main_black));
        }
        ivDownloadSchoolReport.setOnClickListener(this);
        tvTwoClassRight.setOnClickListener(this);
        rvTjtdxyReportList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTjtdxyReportList.setNestedScrollingEnabled(false);
        rvTjtdxyReportList.setHasFixedSize(true);
        adapter = new TjtdxyReportAdapter(this);
        rvTjtdxyReportList.setAdapter(adapter);
        adapter.setOnItemClickListener(new TjtdxyReportAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Only rows whose has_next is "1" open the detail screen, and other taps are
                // ignored; the screen receives the report id, the row id under the key lableId,
                // the row name and the current termStr.
                if ("1".equals(adapter.getDataSource().get(position).getHas_next())){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("lableId", adapter.getDataSource().get(position).getId());
                    bundle.putString("name", adapter.getDataSource().get(position).getName());
                    bundle.putString("term",termStr);
                    readyGo(TjtdxyReportInfoActivity.class, bundle);
                }
            }
        });

        window=new TwoClassSemesterWindow(TjtdxyReportActivity.this,termList,width);
        window.setOnClickListener(new TwoClassSemesterWindow.onClickListener() {
            @Override
            public void onItemClick(String data) {
                    // Choosing a semester stores it in termStr, relabels the title-bar text and
                    // then reloads the list through getListData.
                    termStr=data;
                    if(Constants.SCHOOL_ID.equals("31000")) {
                        // The label is refreshed only for codes longer than four characters; for
                        // example "202102" becomes "2021~2022(下)".
                        if (termStr.length() > 4) {
                            if("01".equals(termStr.substring(4))){
                                tvTwoClassRight.setText(termStr.substring(0,4)+"~"+(Integer.parseInt(termStr.substring(0,4))+1)+"(上)");
                            }else{
                                tvTwoClassRight.setText(termStr.substring(0,4)+"~"+(Integer.parseInt(termStr.substring(0,4))+1)+"(下)");
                            }
                        }
                    }else {
                        // Other schools show the year plus 一学期 for suffix "01" and 二学期 for any
                        // other suffix.
                        if ("01".equals(termStr.substring(4))) {
                            tvTwoClassRight.setText(termStr.substring(0, 4) + " · 一学期");
                        } else {
                            tvTwoClassRight.setText(termStr.substring(0, 4) + " · 二学期");
                        }
                    }
                getListData();
            }
        });

        termWindow = new SelectTermWindow(this);
        // onClick requests the PDF for the chosen term with an empty type, while onClickChoose
        // first opens the type window with typelist for that term.
        termWindow.setOnDownloadListener(new SelectTermWindow.OnDownloadListener() {
            @Override
            public void onClick(String term) {
                getScorePdf(term,"");
            }

            @Override
            public void onClickChoose(String term) {
                if(typeWindow==null){
                    typeWindow=new SelectTermTypeWindow(TjtdxyReportActivity.this);
                }
                typeWindow.show(ivDownloadSchoolReport, typelist,term);
            }
        });

        typeWindow = new SelectTermTypeWindow(this);
        // Picking a type requests the PDF for the carried term with that type.
        typeWindow.setOnDownloadListener(new SelectTermTypeWindow.OnDownloadListener() {
            @Override
            public void onClick(String type, String term) {
                getScorePdf(term,type);
            }
        });
    }

    /**
     * Posts a score PDF task for term s and type, where an empty type means none, using the dialog
     * variant of the request. A non-empty string parsed from the reply is shown in the shared
     * ClassSignSuccessDialog; an empty result shows nothing, and a failure shows the server
     * message as a toast.
     */
    private void getScorePdf(String s,String type) {
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.addScorePdfTask(s,type),
                new SuccessListenter() {
                    @Override
                    public void success(String message) {
                        String data = FastJsonTo.StringToObject(TjtdxyReportActivity.this, message, String.class);
                        if (!TextUtils.isEmpty(data)) {
                            if(signSuccessDialog==null){
                                signSuccessDialog=new ClassSignSuccessDialog(TjtdxyReportActivity.this);
                            }
                            signSuccessDialog.showDialog(data);
                        }
                    }
                    @Override
                    public void fail(String message) {
                        ToastUtil.showShort(TjtdxyReportActivity.this, message);
                    }
                });
    }

    /**
     * Requests the scores for id and the current termStr, passing an empty second argument. The
     * total shows total_score at school 31000 and total_num at school 6000, falling back to "0"
     * when empty, and other schools leave it unchanged. A non-empty score_info fills the adapter
     * and shows the list; otherwise the no-data text replaces the list. A null entity leaves every
     * view as it was.
     */
    private void getListData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.searchScore(id,"",termStr),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String message) {
                        // showSuccess runs on both outcomes; before() is empty, so this request
                        // starts no loading state of its own.
                        showSuccess();
                        TjtdxyReportEntity entity = FastJsonTo.StringToObject(TjtdxyReportActivity.this, message, TjtdxyReportEntity.class);
                        if (entity != null) {
                            if(Constants.SCHOOL_ID.equals("31000")) {
                                if (!TextUtils.isEmpty(entity.getTotal_score())) {
                                    tvTjtdxyReportHouse.setText(entity.getTotal_score());
                                } else {
                                    tvTjtdxyReportHouse.setText("0");
                                }
                            }else if(Constants.SCHOOL_ID.equals("6000")) {
                                if (!TextUtils.isEmpty(entity.getTotal_num())) {
                                    tvTjtdxyReportHouse.setText(entity.getTotal_num());
                                } else {
                                    tvTjtdxyReportHouse.setText("0");
                                }
                            }
                            if(entity.getScore_info()!=null&&entity.getScore_info().size()>0){
                                llTjtdxyReport.setVisibility(View.VISIBLE);
                                tvTjtdxyReportNotData.setVisibility(View.GONE);
                                adapter.setData(entity.getScore_info());
                            }else {
                                llTjtdxyReport.setVisibility(View.GONE);
                                tvTjtdxyReportNotData.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void fail(String message) {
                        showSuccess();
                        ToastUtil.showShort(TjtdxyReportActivity.this, message);
                        // On failure only the total is reset to "0"; the list and no-data views
                        // keep their previous state.
                        tvTjtdxyReportHouse.setText("0");
                    }

                    @Override
                    public void before() {

                    }
                });
    }

    @Override
    protected void loadData() {
        // The school-year request always runs, and for identity 0 at school 6000 two
        // download-related requests are started first; these run independently of the score list.
        if(Constants.IDENTITY == 0&&Constants.SCHOOL_ID.equals("6000")){
            TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getScoreTermList(),
                    new SuccessLoadingListenter() {
                        @Override
                        public void success(String message) {
                            // Terms are read from the termList key of the reply. Only codes longer
                            // than four characters become menu entries, and the download icon
                            // appears only when the reply holds at least one term.
                            List<ToastEntity> list = FastJsonTo.StringToList(TjtdxyReportActivity.this, message, ToastEntity.class,"termList");
                            if (list != null&&list.size()>0) {
                                ivDownloadSchoolReport.setVisibility(View.VISIBLE);
                                titilelist.clear();
                                for (int i = 0; i < list.size(); i++) {
                                    if(list.get(i).getTerm().length()>4){
                                        StyleItemLabelEntity entity=new StyleItemLabelEntity();
                                        if(Constants.SCHOOL_ID.equals("31000")) {
                                            if (termStr.length() > 4) {
                                                if("01".equals(list.get(i).getTerm().substring(4))){
                                                    entity.setName(list.get(i).getTerm().substring(0,4)+"~"+(Integer.parseInt(list.get(i).getTerm().substring(0,4))+1)+"(上)");
                                                }else{
                                                    entity.setName(list.get(i).getTerm().substring(0,4)+"~"+(Integer.parseInt(list.get(i).getTerm().substring(0,4))+1)+"(下)");
                                                }
                                            }
                                        }else {
                                            if ("01".equals(list.get(i).getTerm().substring(4))) {
                                                entity.setName(list.get(i).getTerm().substring(0, 4) + " · 一学期");
                                            } else {
                                                entity.setName(list.get(i).getTerm().substring(0, 4) + " · 二学期");
                                            }
                                        }
                                        entity.setId(list.get(i).getTerm());
                                        titilelist.add(entity);
                                    }
                                }
                            }else {
                                ivDownloadSchoolReport.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void fail(String message) {
                            ToastUtil.showShort(TjtdxyReportActivity.this, message);
                        }

                        @Override
                        public void before() {

                        }
                    });
            TwoClassHttpPost.getStringData(this, TwoClassApiPresent.getScoreTermLabel(),
                    new SuccessLoadingListenter() {
                        @Override
                        public void success(String message) {
                            List<TermLabelEntity> list = FastJsonTo.StringToList(TjtdxyReportActivity.this, message, TermLabelEntity.class);
                            // typelist is replaced only when the reply holds at least one label,
                            // so an empty or failed reply keeps the earlier entries.
                            if (list != null&&list.size()>0) {
                                typelist.clear();
                                if(list.size()>0) {
                                    typelist.addAll(list);
                                }
                            }
                        }

                        @Override
                        public void fail(String message) {
                            ToastUtil.showShort(TjtdxyReportActivity.this, message);
                        }

                        @Override
                        public void before() {

                        }
                    });
        }
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetSchoolYear(),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String message) {
                        List<ToastEntity> list = FastJsonTo.StringToList(TjtdxyReportActivity.this, message, ToastEntity.class);
                        // Every returned term goes into termList, and termStr becomes the last
                        // entry whose flg is 1; if termStr is still empty after that, the first
                        // entry is used. For example, 202001 with flg 0 and 202002 with flg 1
                        // selects 202002, which shows as "2020 · 二学期".
                        if (list != null&&list.size()>0) {
                            tvTwoClassRight.setVisibility(View.VISIBLE);
                            termList.clear();
                            for (int i = 0; i < list.size(); i++) {
                                termList.add(list.get(i).getTerm());
                                if(list.get(i).getFlg()==1){
                                    termStr=list.get(i).getTerm();
                                }
                            }
                            if(TextUtils.isEmpty(termStr)){
                                termStr=termList.get(0);
                            }
                            if(Constants.SCHOOL_ID.equals("31000")) {
                                if (termStr.length() > 4) {
                                    if("01".equals(termStr.substring(4))){
                                        tvTwoClassRight.setText(termStr.substring(0,4)+"~"+(Integer.parseInt(termStr.substring(0,4))+1)+"(上)");
                                    }else{
                                        tvTwoClassRight.setText(termStr.substring(0,4)+"~"+(Integer.parseInt(termStr.substring(0,4))+1)+"(下)");
                                    }
                                }
                            }else {
                                if ("01".equals(termStr.substring(4))) {
                                    tvTwoClassRight.setText(termStr.substring(0, 4) + " · 一学期");
                                } else {
                                    tvTwoClassRight.setText(termStr.substring(0, 4) + " · 二学期");
                                }
                            }
                        }else {
                            // With no terms the title-bar text is hidden, but the score list is
                            // still requested with the unchanged termStr.
                            tvTwoClassRight.setVisibility(View.GONE);
                        }
                        getListData();
                    }

                    @Override
                    public void fail(String message) {
                        // A failed year request never reaches getListData, so no score request is
                        // made.
                        showSuccess();
                        ToastUtil.showShort(TjtdxyReportActivity.this, message);
                    }

                    @Override
                    public void before() {
                        // The loading state starts before the year request and is ended by
                        // showSuccess, either in this fail branch or inside getListData.
                        showLoading();
                    }
                });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_report;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key, which replaces the empty defaults.
        id = extras.getString("id");
        name = extras.getString("name");
    }

    @Override
    public void onClick(View v) {
        // tvTwoClassRight comes from BaseActivity; tapping it drops the semester window below it,
        // and the window is rebuilt if it is null.
        if (v == tvTwoClassRight) {
            if(window==null){
                window=new TwoClassSemesterWindow(TjtdxyReportActivity.this,termList,width);
            }
            window.showAsDropDown(tvTwoClassRight);
        }else if(v==ivDownloadSchoolReport){
            if(termWindow==null){
                termWindow=new SelectTermWindow(TjtdxyReportActivity.this);
            }
            // The term window gets titilelist in mode 1 when label types have been loaded, and in
            // mode 0 otherwise.
            if(typelist.size()>0){
                termWindow.show(ivDownloadSchoolReport,titilelist,1);
            }else{
                termWindow.show(ivDownloadSchoolReport,titilelist,0);
            }
        }

    }


}
