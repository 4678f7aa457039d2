/*
 * Runs the school-pass screen. It fetches the label list from the server, builds one
 * SchoolPassFragment per label inside a pager with a title indicator, and opens on the first label
 * that reports unseen items. The title bar drives an edit mode that locks paging and title taps
 * and shows a delete bar. Edit, select-all and delete commands go out as local broadcasts through
 * one shared Intent whose "key" extra identifies the current label. The SchoolPassHomeListener
 * callbacks update the select-all icon, the selected count and, through a second label fetch, the
 * red-dot badges.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.CampusPassApiPresent;
import com.example.microcampus.entity.TitleEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.IsScrollViewPager;
import com.example.microcampus.widget.TitleIndicatorNewSecond;

import java.util.ArrayList;
import java.util.List;

public class SchoolPassActivity extends BaseActivity implements View.OnClickListener, SchoolPassFragment.SchoolPassHomeListener {

    @BindView(R.id.rl_schoolpass_title)
    RelativeLayout rl_schoolpass_title;
    @BindView(R.id.viewpager_campuspass)
    IsScrollViewPager viewpager_campuspass;
    @BindView(R.id.iv_choosetype)
    ImageView iv_choosetype;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_schoolpath_add)
    ImageView iv_schoolpath_add;
    @BindView(R.id.ll_delete_layout)
    LinearLayout ll_delete_layout;
    @BindView(R.id.iv_allChoose)
    ImageView iv_allChoose;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_chooseNum)
    TextView tv_chooseNum;
    @BindView(R.id.titleIndicator)
    TitleIndicatorNewSecond titleIndicator;

    /**
     * After the first load, page i, titleList entry i and fragmentsList entry i describe the same
     * label.
     */
    private ArrayList<TitleEntity> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    private SchoolPassPagerAdapter pagerAdapter;
    /**
     * A single Intent is reused for every broadcast this screen sends. Each send sets its action,
     * and the "key" extra persists between sends until it is overwritten.
     */
    private Intent intent;
    /**
     * Inverted flag: true means the next tap on iv_allChoose selects all, and false means the next
     * tap clears the selection.
     */
    private boolean isAllChoose = true;
    private PopupWindow deletePopupWindow;
    private int pos = 0;     //标志位（记录应该显示哪一页，默认第一页，指接口返回的标题列表的位置）

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_schoolpass;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        iv_back.setOnClickListener(this);
        iv_choosetype.setOnClickListener(this);
        iv_schoolpath_add.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        iv_allChoose.setOnClickListener(this);
        tv_delete.setOnClickListener(this);

        //编辑删除用到
        intent = new Intent();
        //删除时弹窗
        showDeletePopup();

        //设置顶部背景
        Utils.setBgTheme(this, rl_schoolpass_title);
    }

    @Override
    protected void loadData() {
        // before() shows the loading state. A result with at least one label replaces titleList
        // and builds the pages, while a null or empty list shows the empty view. FastJsonTo reads
        // the list from the "label" field of the response.
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassLabel(), new SuccessLoadingListenter() {
            @Override
            public void success(String string) {
                List<TitleEntity> entities = FastJsonTo.StringToList(SchoolPassActivity.this, string, TitleEntity.class, "label");
                if (entities != null && entities.size() > 0) {
                    titleList.clear();
                    titleList.addAll(entities);
                    initTitleData();
                } else {
                    showSuccess();
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String string) {
                // On failure the loading state is cleared and the message is toasted, and no pages
                // are built.
                showSuccess();
                ToastUtil.showShort(SchoolPassActivity.this, string);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    public void initTitleData() {
        for (int i = 0; i < titleList.size(); i++) {
            SchoolPassFragment fragment = new SchoolPassFragment();
            Bundle bundle = new Bundle();
            bundle.putString("LABELID", titleList.get(i).getId());
            bundle.putString("LABELNAME", titleList.get(i).getName());
            fragment.setArguments(bundle);
            fragmentsList.add(fragment);
        }

        // The adapter is created even when no fragments exist, so setAdapter below always receives
        // a non-null adapter.
        pagerAdapter = new SchoolPassPagerAdapter(getSupportFragmentManager());

        if (fragmentsList != null && fragmentsList.size() > 0) {
            titleIndicator.setTitleList(titleList);
            pagerAdapter.setTitleList(titleList);
            pagerAdapter.setFragmentsList(fragmentsList);
            showSuccess();
        } else {
            showSuccess();
        }

        //设置默认显示的页面
        for (int i = 0; i < titleList.size(); i++) {
            if (!TextUtils.isEmpty(titleList.get(i).getNotSeeNum()) && !"0".equals(titleList.get(i).getNotSeeNum())) {
                pos = i;
                break;
            }
        }

        viewpager_campuspass.setAdapter(pagerAdapter);
        titleIndicator.setViewPager(viewpager_campuspass, pos, false);
    }

    @Override
    public void onClick(View v) {
        if (v == iv_back) {
            finish();
        } else if (v == iv_choosetype || v == iv_schoolpath_add) {
            Bundle b = new Bundle();
            // iv_choosetype and iv_schoolpath_add both open the choose-type screen, passing the
            // whole label list as one Serializable extra.
            b.putSerializable("TITLELIST", titleList);
            readyGo(SchoolPassChooseTypeActivity.class, b);
        } else if (v == iv_search) {
            Bundle b = new Bundle();
            b.putSerializable("TITLELIST", titleList);
            readyGo(SchoolPassSearchActivity.class, b);
        } else if (v == tv_edit) {
            // Guards the titleList lookups below: with no labels loaded, current item 0 is not
            // below size 0, so the tap does nothing.
            if (viewpager_campuspass.getCurrentItem() >= titleList.size()) {
                return;
            }
            // Entering and leaving edit mode both reset the selection UI to none selected and
            // point the key at the current label. For example, id "3" with name "News" gives the
            // key "3News".
            isAllChoose = true;
            iv_allChoose.setImageResource(R.mipmap.icon_nochoose);
            tv_chooseNum.setText("已选" + 0 + "项");
            intent.putExtra("key", titleList.get(viewpager_campuspass.getCurrentItem()).getId() + titleList.get(viewpager_campuspass.getCurrentItem()).getName());
            // The button's own text holds the mode, and 编辑 (Edit) means edit mode is off. Turning
            // edit mode on locks title taps and paging so the page being edited cannot change.
            if (tv_edit.getText().equals("编辑")) {
                tv_edit.setText("完成");
                titleIndicator.setCannotClickTitle(true);
                viewpager_campuspass.setCanScroll(false);
                ll_delete_layout.setVisibility(View.VISIBLE);
                intent.setAction("com.schoolpass_home_edit");
            } else {
                tv_edit.setText("编辑");
                titleIndicator.setCannotClickTitle(false);
                viewpager_campuspass.setCanScroll(true);
                ll_delete_layout.setVisibility(View.GONE);
                intent.setAction("com.schoolpass_home_edit_finish");
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else if (v == iv_allChoose) {
            if (isAllChoose) {
                iv_allChoose.setImageResource(R.mipmap.icon_choose);
                isAllChoose = false;
                // Only the select-all branch refreshes the key; the clear branch reuses the key
                // left on the shared intent.
                intent.putExtra("key", titleList.get(viewpager_campuspass.getCurrentItem()).getId() + titleList.get(viewpager_campuspass.getCurrentItem()).getName());
                intent.setAction("com.schoolpass_home_all_choose");
            } else {
                iv_allChoose.setImageResource(R.mipmap.icon_nochoose);
                isAllChoose = true;
                intent.setAction("com.schoolpass_home_not_all_choose");
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else if (v == tv_delete) {
            // Detects an empty selection by comparing against the text that chooseNumClick and the
            // resets write. The "已选" + count + "项" format must therefore stay in step with this
            // literal.
            if ("已选0项".equals(tv_chooseNum.getText().toString())) {
                ToastUtil.showShort(this, "请选择要删除的内容");
            } else {
                //删除弹窗
                if (deletePopupWindow != null && !deletePopupWindow.isShowing()) {
                    deletePopupWindow.showAtLocation(tv_delete, Gravity.CENTER, 0, 0);
                }
            }
        }
    }

    /**
     * Refetches labels only to refresh the titles and red-dot badges. titleList is replaced, but
     * the fragments and pager stay as built, and no loading state appears because before() is
     * empty. An empty result changes nothing.
     */
    private void isShowRedTip() {
        HttpPost.getStringData(this, CampusPassApiPresent.getSchoolPassLabel(), new SuccessLoadingListenter() {
            @Override
            public void success(String string) {
                List<TitleEntity> entities = FastJsonTo.StringToList(SchoolPassActivity.this, string, TitleEntity.class, "label");
                if (entities != null && entities.size() > 0) {
                    titleList.clear();
                    titleList.addAll(entities);
                    titleIndicator.setTitleList(titleList);
                    titleIndicator.setRedTip(titleList);
                }
            }

            @Override
            public void fail(String string) {
                ToastUtil.showShort(SchoolPassActivity.this, string);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void isAllChooseClick(boolean allChoose) {
        if (allChoose) {
            iv_allChoose.setImageResource(R.mipmap.icon_choose);
            isAllChoose = false;
        } else {
            iv_allChoose.setImageResource(R.mipmap.icon_nochoose);
            isAllChoose = true;
        }
    }

    @Override
    public void chooseNumClick(String num) {
        // num is inserted as given; for example, "4" shows 已选4项. Passing "0" makes the delete tap
        // report an empty selection again.
        tv_chooseNum.setText("已选" + num + "项");
    }

    @Override
    public void showRedTip() {
        isShowRedTip();
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    //删除时弹窗
    public void showDeletePopup() {
        // Builds the delete confirmation as a full-screen, focusable popup with a transparent
        // background, closed by its cancel and confirm buttons.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_schoolpass_detail_delete, null);
        deletePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        deletePopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        deletePopupWindow.setOutsideTouchable(false);
        deletePopupWindow.setFocusable(true);
        TextView cancelTv = view.findViewById(R.id.cancleTv);
        TextView confirmTv = view.findViewById(R.id.confirmTv);
        TextView tv_hintContent = view.findViewById(R.id.tv_hintContent);
        tv_hintContent.setText(R.string.delete_hint);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deletePopupWindow != null && deletePopupWindow.isShowing()) {
                    deletePopupWindow.dismiss();
                }
                // Confirming resets the selection UI to none selected before broadcasting the
                // delete action. The intent still carries the key set by the last edit or
                // select-all tap.
                iv_allChoose.setImageResource(R.mipmap.icon_nochoose);
                isAllChoose = true;
                tv_chooseNum.setText("已选" + 0 + "项");
                intent.setAction("com.schoolpass_home_delete");
                LocalBroadcastManager.getInstance(SchoolPassActivity.this).sendBroadcast(intent);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deletePopupWindow != null && deletePopupWindow.isShowing()) {
                    deletePopupWindow.dismiss();
                }
            }
        });
    }
}
