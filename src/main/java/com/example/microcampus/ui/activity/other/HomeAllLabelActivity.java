/*
 * Lets the user choose which labels appear, working from a JSON array received in the extras under
 * "json_string". loadData parses it, splits the entries into three grids by type 0, 1 and 2, and
 * collects the shown or selected entries into labelList. It then builds three adapters whose click
 * handlers toggle is_select, with a limit of 7 entries in labelList. The right toolbar button
 * first switches the grids to edit mode; a second press posts the selected ids and types. After a
 * successful save, or on back, a local broadcast returns all three lists as JSON.
 */
package com.example.microcampus.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.HomeApiPresent;
import com.example.microcampus.entity.LableJson;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.entity.StyleSaveUserAppEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class HomeAllLabelActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.gridView_myApp)
    NoScrollGridView gridView_myApp;
    @BindView(R.id.gridView_schoolApp)
    NoScrollGridView gridViewSchoolApp;
    @BindView(R.id.gridView_styleApp)
    NoScrollGridView gridViewStyleApp;

    private HomeAllLabelAdapter allAdapter;
    private HomeAllLabelAdapter schoolAdapter;
    private HomeAllLabelAdapter styleAdapter;
    private ArrayList<StyleLabelEntity> myLabelList = new ArrayList<>();
    private ArrayList<StyleLabelEntity> schoolLabelList = new ArrayList<>();
    private ArrayList<StyleLabelEntity> styleLabelList = new ArrayList<>();
    /**
     * Entries that count toward the limit of 7. It starts with every entry whose is_show or
     * is_select is 1 and changes as entries are tapped.
     */
    private ArrayList<StyleLabelEntity> labelList=new ArrayList<>();//显示所有已显示
    /**
     * JSON array of LableJson objects built by getChooseAppId and sent by upData.
     */
    private String appIds="";
    /**
     * Stays an empty JSON array unless getBundleExtras replaces it.
     */
    private String jsonString="[]";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_myallapp;
    }
    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.all);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.edit);
        tvToolbarRight.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);
    }

    /**
     * Builds the three grid adapters over the lists filled by loadData and installs their click
     * handlers. loadData calls it after each successful parse, so a reload rebuilds the adapters.
     */
    public void initMyApplication() {
        allAdapter = new HomeAllLabelAdapter(this);
        allAdapter.setList(myLabelList);
        allAdapter.setLabelInfo(jsonString);
        gridView_myApp.setAdapter(allAdapter);
        schoolAdapter = new HomeAllLabelAdapter(this);
        schoolAdapter.setList(schoolLabelList);
        schoolAdapter.setLabelInfo(jsonString);
        gridViewSchoolApp.setAdapter(schoolAdapter);
        styleAdapter = new HomeAllLabelAdapter(this);
        styleAdapter.setList(styleLabelList);
        styleAdapter.setLabelInfo(jsonString);
        gridViewStyleApp.setAdapter(styleAdapter);
        // The three handlers apply the same rule to different lists. Selecting an unselected entry
        // is refused once labelList holds 7 or more entries, but deselecting is always allowed.
        // For example, with 7 entries already counted, tapping an eighth shows the toast and
        // leaves its is_select at 0.
        allAdapter.setOnChooseClickListener(new HomeAllLabelAdapter.onClickListener() {
            @Override
            public void click(int position) {
                if (myLabelList.get(position).getIs_select()==0){
                    if (labelList.size()>=7){
                        ToastUtil.showShort(HomeAllLabelActivity.this,getString(R.string.display_up_to_applications));
                    }else {
                        myLabelList.get(position).setIs_select(1);
                        // The contains check stops duplicates, because an entry loaded with
                        // is_show 1 but is_select 0 is already in labelList.
                        if (!labelList.contains(myLabelList.get(position))){
                            labelList.add(myLabelList.get(position));
                        }
                        allAdapter.notifyDataSetChanged();
                    }
                }else {
                    myLabelList.get(position).setIs_select(0);
                    // Removing the entry frees a place under the limit for another selection.
                    labelList.remove(myLabelList.get(position));
                    allAdapter.notifyDataSetChanged();
                }
            }
        });
        schoolAdapter.setOnChooseClickListener(new HomeAllLabelAdapter.onClickListener() {
            @Override
            public void click(int position) {
                if (schoolLabelList.get(position).getIs_select()==0){
                    if (labelList.size()>=7){
                        ToastUtil.showShort(HomeAllLabelActivity.this,getString(R.string.display_up_to_applications));
                    }else {
                        schoolLabelList.get(position).setIs_select(1);
                        if (!labelList.contains(schoolLabelList.get(position))){
                            labelList.add(schoolLabelList.get(position));
                        }
                        schoolAdapter.notifyDataSetChanged();
                    }
                }else {
                    schoolLabelList.get(position).setIs_select(0);
                    labelList.remove(schoolLabelList.get(position));
                    schoolAdapter.notifyDataSetChanged();
                }
            }
        });
        styleAdapter.setOnChooseClickListener(new HomeAllLabelAdapter.onClickListener() {
            @Override
            public void click(int position) {
                if (styleLabelList.get(position).getIs_select()==0){
                    if (labelList.size()>=7){
                        ToastUtil.showShort(HomeAllLabelActivity.this,getString(R.string.display_up_to_applications));
                    }else {
                        styleLabelList.get(position).setIs_select(1);
                        if (!labelList.contains(styleLabelList.get(position))){
                            labelList.add(styleLabelList.get(position));
                        }
                        styleAdapter.notifyDataSetChanged();
                    }
                }else {
                    styleLabelList.get(position).setIs_select(0);
                    labelList.remove(styleLabelList.get(position));
                    styleAdapter.notifyDataSetChanged();
                }
            }
        });

    }
    @Override
    protected void loadData() {
        // All four lists are cleared so a reload, such as after a failed save, rebuilds them from
        // jsonString instead of adding duplicates.
        myLabelList.clear();
        schoolLabelList.clear();
        styleLabelList.clear();
        labelList.clear();
        try {
            // jsonString is assigned only in getBundleExtras, so every reload restores the
            // received state and discards toggles made since.
            List<StyleLabelEntity> data = JSON.parseArray(jsonString, StyleLabelEntity.class);
            for (int i = 0; i < data.size(); i++) {
                // An entry whose type is not 0, 1 or 2 goes into no grid, but it still counts in
                // labelList if it is shown or selected.
                if (data.get(i).getType() == 0) {
                    myLabelList.add(data.get(i));
                }
                if (data.get(i).getType() == 1) {
                    schoolLabelList.add(data.get(i));
                }
                if (data.get(i).getType() == 2) {
                    styleLabelList.add(data.get(i));
                }
                if (data.get(i).getIs_show()==1||data.get(i).getIs_select()==1){
                    labelList.add(data.get(i));
                }
            }
            initMyApplication();
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this,getString(R.string.error_parse_data_error),Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        jsonString=extras.getString("json_string");
    }
    @Override
    public void onClick(View v) {
        // Back still broadcasts the three lists with their current is_select values, even if
        // nothing was saved.
        if (v==toolbarBack){
            sentBroadcastReceiver();
            finish();
            return;
        }
        if (v==tvToolbarRight){
              // The button text serves as the mode flag: "edit" switches to edit mode, and any
              // other text triggers a save.
              if (tvToolbarRight.getText().equals(getString(R.string.edit))){
                  tvToolbarRight.setText(R.string.complete);
                  allAdapter.setEdit(true);
                  schoolAdapter.setEdit(true);
                  styleAdapter.setEdit(true);
              }else {
                  upData();
              }
        }
    }

    private void getChooseAppId(){
        List<LableJson> list=new ArrayList<>();
        for (int i=0;i<labelList.size();i++){
          // Only entries with is_select 1 are sent. For example, an entry loaded with is_show 1
          // and is_select 0, next to a selected entry b, yields a one-element array holding only
          // b's id and type.
          if (labelList.get(i).getIs_select()==1){
            list.add(new LableJson(labelList.get(i).getId(),labelList.get(i).getType()));
         }
        }
        appIds= JSON.toJSONString(list);
    }
    private void upData() {
        getChooseAppId();
        HttpPost.getDataDialog(HomeAllLabelActivity.this, HomeApiPresent.saveLabel(appIds), new SuccessListenter() {
            @Override
            public void success(String response) {
                StyleSaveUserAppEntity data= FastJsonTo.StringToObject(HomeAllLabelActivity.this,response,StyleSaveUserAppEntity.class);
                // A null parse result does nothing, so the screen stays in edit mode.
                if (data!=null){
                    // On a true result the screen leaves edit mode, broadcasts and closes;
                    // otherwise loadData restores the received state and drops the user's toggles.
                    if (data.isInfo()){
                        ToastUtil.showShort(HomeAllLabelActivity.this,getString(R.string.save_application_success));
                        tvToolbarRight.setText(R.string.edit);
                        allAdapter.setEdit(false);
                        schoolAdapter.setEdit(false);
                        styleAdapter.setEdit(false);
                        sentBroadcastReceiver();
                        finish();
                    }else {
                        ToastUtil.showShort(HomeAllLabelActivity.this,getString(R.string.save_application_failed));
                        loadData();
                    }
                }
            }

            @Override
            public void fail(String message) {
                ToastUtil.showShort(HomeAllLabelActivity.this,message);
                loadData();
            }
        });
    }
    /**
     * Combines the three grid lists, in the order type 0, 1, 2, with their is_select values, and
     * sends them under action com.action.refresh.home.apps and key json_string.
     * LocalBroadcastManager keeps delivery within the app process.
     */
    private void sentBroadcastReceiver() {//发送广播
        List<StyleLabelEntity> list=new ArrayList<>();
        list.addAll(myLabelList);
        list.addAll(schoolLabelList);
        list.addAll(styleLabelList);
        String jsonListString=JSON.toJSONString(list);
        Intent intent=new Intent();
        intent.setAction("com.action.refresh.home.apps");
        intent.putExtra("json_string", jsonListString);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
