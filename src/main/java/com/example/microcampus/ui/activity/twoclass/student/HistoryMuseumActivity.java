/*
 * Shows the history museum screen as swipeable tabs, one page per label returned by the server,
 * with a QR-code scan button in the title bar. loadData posts a request; on success it parses the
 * reply, builds one HistoryMuseumFragment per label and gives labels and fragments to a pager
 * adapter that the tab strip follows. Scanning opens the scanner directly when the QR_CODE_CAMERA
 * permission check passes. Otherwise it goes through the permission help screen, whose result
 * returns to onActivityResult under request code 10001.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.HistoryMuseumLabelEntity;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.my.QrCodeScanActivity;
import com.example.microcampus.ui.activity.style.StyleLabelAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.indicator.PagerSlidingTabStrip;

import java.util.ArrayList;

public class HistoryMuseumActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.td_history_museum_title_bar)
    PagerSlidingTabStrip tdHistoryMuseumTitle;
    @BindView(R.id.vp_history_museum_viewPager)
    ViewPager viewPagerHistoryMuseum;
    private   StyleLabelAdapter adapter;
    /**
     * labelList and fragmentList are paired by index in the adapter, so entry i of each must
     * describe the same tab.
     */
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_history_museum;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("校史馆");
        // The right-hand icon and caption are not declared here and come from the base activity.
        // This screen shows the icon, sets its QR-code image and caption, and sends its clicks to
        // onClick.
        ivTwoClassRight.setVisibility(View.VISIBLE);
        ivTwoClassRight.setImageResource(R.mipmap.ic_two_qrcode);
        tvTwoClassRightWord.setText(R.string.qrcode_scan);
        ivTwoClassRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == ivTwoClassRight) {/*扫一扫*/

            if (PermissionsChecker.checkPermissions(this,PermissonsConstant.QR_CODE_CAMERA)){
                readyGo(QrCodeScanActivity.class);
            }else {
                Intent intent = new Intent(this, HelpActivity.class);
                intent.putExtra("com.example.permission.extra_permission", PermissonsConstant.QR_CODE_CAMERA);
                // The help screen receives the same permission set under the extra key; 10001 must
                // match the check in onActivityResult so the result is recognised.
                startActivityForResult(intent, 10001);
            }
        }
    }

    @Override
    protected  void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            // Only HelpActivity.PERMISSIONS_GRANTED opens the scanner; any other result code
            // leaves the user on this screen.
            if (resultCode == HelpActivity.PERMISSIONS_GRANTED) {
                readyGo(QrCodeScanActivity.class);
            }
        }
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.Bottom(), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();

                HistoryMuseumLabelEntity historyMuseumLabelEntity = FastJsonTo.StringToObject(HistoryMuseumActivity.this, result, HistoryMuseumLabelEntity.class);
                // A null parse result, a null label list or an empty one leaves the pager without
                // an adapter, so no tabs appear.
                if (null != historyMuseumLabelEntity && historyMuseumLabelEntity.getLabel() != null && historyMuseumLabelEntity.getLabel().size() > 0) {
                    labelList.clear();
                    labelList.addAll(historyMuseumLabelEntity.getLabel());
                    for (int i = 0; i < labelList.size(); i++) {
                        HistoryMuseumFragment fragment = new HistoryMuseumFragment();
                        Bundle bundle = new Bundle();
                        // Each fragment gets its own label's id but the same show type from the
                        // reply's info section. For labels A and B, the fragments receive ids A
                        // and B and one shared type.
                        bundle.putString("id", labelList.get(i).getId());
                        bundle.putString("type", historyMuseumLabelEntity.getInfo().getShow_type());
                        fragment.setArguments(bundle);
                        fragmentList.add(fragment);
                    }
                    if (fragmentList != null && fragmentList.size() > 0) {
                        adapter = new StyleLabelAdapter(getSupportFragmentManager(), labelList, fragmentList);
                        viewPagerHistoryMuseum.setAdapter(adapter);
                        tdHistoryMuseumTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        tdHistoryMuseumTitle.setViewPager(viewPagerHistoryMuseum);
                    }
                }
            }

            @Override
            public void fail(String msg) {
                // Failure makes the same showSuccess call as the success path, then shows the
                // server's message as a short toast, and builds no tabs.
                showSuccess();
                ToastUtil.showShort(HistoryMuseumActivity.this, msg);
            }
        });
    }

}
