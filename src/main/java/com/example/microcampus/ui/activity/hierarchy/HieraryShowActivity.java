/*
 * Screen that shows a list of LevelData passed in as JSON and hands the list back as JSON when the
 * user leaves. The "json_string" extra is read in getBundleExtras, parsed in initViewsAndEvents,
 * and shown through LeveDataItemShowAdapter. The toolbar back button and the system back key both
 * serialize levelDatas and return it under the same key with result code 201. The caller therefore
 * receives the list's state at exit. If no JSON arrived, that is the empty list.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HieraryShowActivity extends BaseActivity {

    @BindView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;

    private String jsonStringPerple;
    /**
     * Starts as an empty list, so serializing on exit gives "[]" when nothing was passed in or the
     * string was empty.
     */
    List<LevelData> levelDatas = new ArrayList<>();
    LeveDataItemShowAdapter adapter;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        jsonStringPerple = extras.getString("json_string");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_hierary_show;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.more);

        recyclerViewShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new LeveDataItemShowAdapter(this);
        recyclerViewShow.setAdapter(adapter);

        // The parse reads jsonStringPerple, so it sees the extra only if getBundleExtras has
        // stored it before this method runs.
        if(!TextUtils.isEmpty(jsonStringPerple)){
            // The parsed list replaces the initial empty list. This same reference is what the two
            // exit paths serialize.
            levelDatas = JSON.parseArray(jsonStringPerple,LevelData.class);
            adapter.setData(levelDatas);
        }


        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors onBackPressed so that both ways of leaving return the same key and
                // code. The result is set before finish so that it is delivered.
                String resStr = JSON.toJSONString(levelDatas);
                Bundle bundle = new Bundle();
                bundle.putString("json_string",resStr);
                readyGoBackResult(201,bundle);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The result is set before the page finishes, as finishing hands the result over.
        String resStr = JSON.toJSONString(levelDatas);
        Bundle bundle = new Bundle();
        bundle.putString("json_string",resStr);
        readyGoBackResult(201,bundle);
        super.onBackPressed();
    }
}
