/*
 * Read-only view of a shared location, opened from LocationMessageContentViewHolder. BaseActivity
 * inflates and binds the layout and then calls initView, which fills the toolbar from the intent
 * extras.
 */
package cn.brimetec.chat.kit.third.location.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.tencent.tencentmap.mapsdk.map.MapView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.third.location.ui.base.BaseActivity;

/**
 * 查看聊天中收到的位置：标题为位置名称 "title"，有经纬度 "lat"、"long" 时显示为副标题，地图显示在页面中部。
 */
public class ShowLocationActivity extends BaseActivity {

    Button mBtnToolbarSend;
    RelativeLayout mRlMap;
    MapView mMap;
    ImageButton mIbShowLocation;

    @Override
    protected int provideContentViewId() {
        return R.layout.chat_show_location_activity;
    }

    @Override
    protected void initView() {
        // 只是查看位置，不需要发送按钮
        mBtnToolbarSend.setVisibility(View.GONE);
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to "位置".
        mToolbarTitle.setText(TextUtils.isEmpty(title) ? "位置" : title);
        // Both extras must be present, or the subtitle is hidden. Checking hasExtra keeps a
        // missing coordinate apart from a real 0.0. Example: lat 31.2 and long 121.5 give the
        // subtitle "31.2, 121.5".
        if (getIntent().hasExtra("lat") && getIntent().hasExtra("long")) {
            mToolbarSubTitle.setText(getIntent().getDoubleExtra("lat", 0) + ", " + getIntent().getDoubleExtra("long", 0));
        } else {
            mToolbarSubTitle.setVisibility(View.GONE);
        }
    }
}
