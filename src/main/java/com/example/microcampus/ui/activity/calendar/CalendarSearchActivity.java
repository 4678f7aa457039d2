/*
 * Lets the user search schedules by keyword and open one of the results. initViewsAndEvents
 * applies the background theme, sets up a vertical list with a CalendarParentAdapter and listens
 * for the keyboard's search action. A non-empty keyword triggers getData, which sends the search
 * request and feeds the parsed schedules into the adapter. Tapping an event row opens the detail
 * screen with that event in the bundle. Nothing is loaded at start, so the list stays empty until
 * the first search.
 */
package com.example.microcampus.ui.activity.calendar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.ScheduleEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;

import java.util.List;

public class CalendarSearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    /**
     * Created in initViewsAndEvents and refilled by every successful search.
     */
    private CalendarParentAdapter monthAdapter;

    @BindView(R.id.ll_calendarsearch)
    LinearLayout ll_calendarsearch;
    @BindView(R.id.ll_heart_part)
    LinearLayout ll_heart_part;


    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_calendarsearch;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Both containers get the app's background theme before the list is set up.
        Utils.setBgTheme(CalendarSearchActivity.this, ll_calendarsearch);
        Utils.setBgTheme(CalendarSearchActivity.this, ll_heart_part);

        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The row callback is handed to CalendarParentAdapter, so taps on event rows in the
        // results come back here.
        monthAdapter=new CalendarParentAdapter(this,new CalendarMonthAdapter.ClickCallback() {
            @Override
            public void clickListener(ScheduleEntity.EventEntity bean) {
                Bundle bundle=new Bundle();
                // The event is passed as a Serializable extra under the key "event", so the detail
                // screen must read that key and the entity must stay serializable.
                bundle.putSerializable("event",bean);
                readyGo(CalendaDetailActivity.class,bundle);
            }
        });

        xRecyclerView.setAdapter(monthAdapter);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_search.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is handled; returning false for other actions leaves
                // the default editor behaviour in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty keyword shows a prompt and sends no request. Whitespace is not
                    // trimmed, so a keyword of "  " is not empty and is sent as typed.
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        ToastUtil.showShort(CalendarSearchActivity.this, "请输入关键词");
                        return false;
                    }
                    // The request starts before the keyboard is hidden; its result arrives later
                    // through the listener in getData.
                    getData(et_search.getText().toString());
                    BaseTools.closeKeyBord(CalendarSearchActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    private void getData(String keyWords) {
        // before() switches to the loading state, then success or fail replaces it with the
        // results or an error.
        HttpPost.getStringData(this, ApiPresent.searchScheduleList(keyWords), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                // Parses the response body into a list of ScheduleEntity objects; FastJsonTo gets
                // the activity as context.
                List<ScheduleEntity> list = FastJsonTo.StringToList(CalendarSearchActivity.this, s, ScheduleEntity.class);
                // An empty result clears the adapter, so no previous search results stay on
                // screen.
                monthAdapter.setScheduleList(list);
                monthAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String error) {
                // The adapter is not touched here, so it still holds the previous search's data.
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
