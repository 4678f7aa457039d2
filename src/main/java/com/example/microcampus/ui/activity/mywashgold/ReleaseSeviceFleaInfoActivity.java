/*
 * Shows one posted flea-market/service entry (type "3") to its owner and lets them take it off the
 * shelf or delete it. The entry id comes from the launch bundle; loadData fetches the details,
 * keeps them in fleaMarketEntity and setData fills the header, price, pictures and comment list
 * from that object. The bottom button's role follows the entry's is_show flag: 1 offers take-down,
 * 0 offers delete, each behind a confirmation dialog whose OK handler sends the matching request.
 * A successful take-down changes the flag locally and announces it on EventBus; a successful
 * delete ends the activity with result code 111.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.dialog.EnsureAndCancleDialog;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.example.microcampus.entity.PostType;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.washgold.PanGridviewImgAdapter;
import com.example.microcampus.ui.activity.washgold.WordsListActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.CenterAlignImageSpan;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class ReleaseSeviceFleaInfoActivity extends BaseActivity {

    /**
     * Views are injected by the generated ReleaseSeviceFleaInfoActivity_ViewBinding; the ids here
     * must match the ones it looks up.
     */
    @BindView(R.id.iv_release_service_head)
    RoundedImageView ivReleaseServiceHead;
    @BindView(R.id.tv_release_service_name)
    TextView tvReleaseServiceName;
    @BindView(R.id.tv_release_service_trust_value)
    TextView tvReleaseServiceTrustValue;
    @BindView(R.id.tv_release_service_price)
    TextView tvReleaseServicePrice;
    @BindView(R.id.tv_release_service_unit)
    TextView tvReleaseServiceUnit;
    @BindView(R.id.tv_release_service_type)
    TextView tvReleaseServiceType;
    @BindView(R.id.rv_release_service_picList)
    RecyclerView rvReleaseServicePicList;
    @BindView(R.id.tv_release_service_introduce)
    TextView tvReleaseServiceIntroduce;
    @BindView(R.id.tv_flea_market_talk_personNum)
    TextView tvFleaMarketTalkPersonNum;
    @BindView(R.id.recyclerView_flea_market_talk)
    RecyclerView recyclerViewFleaMarketTalk;
    /**
     * Bound to the remarks id but filled with the entry's title, prefixed by an inline icon.
     */
    @BindView(R.id.tv_release_service_remarks)
    TextView tvReleaseServiceTitle;
    @BindView(R.id.tv_release_service_bottom)
    TextView tvReleaseServiceBottom;
    /**
     * Adapter for the four-column picture grid, fed from the entry's image list.
     */
    private PanGridviewImgAdapter imgAdapter;
    /**
     * Entry id read from the launch extras; it is sent with every request and passed on to
     * WordsListActivity.
     */
    private String id;
    /**
     * Adapter for the vertical comment list shown under the details.
     */
    WordsListAdapter adapter;
    /**
     * Latest entry details; null until loadData succeeds, and read by the bottom button and by
     * both dialog actions.
     */
    private GoldPanningInfoEntity fleaMarketEntity;
    /**
     * Confirmation dialogs created once in initViewsAndEvents and reused; OK on the first takes
     * the entry down, OK on the second deletes it.
     */
    private EnsureAndCancleDialog undercarriageDialog;
    private EnsureAndCancleDialog deleteDialog;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_release_sevice_flea;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the "id" string; if the extra is absent, id stays null and is sent that way.
        id = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.details);
        recyclerViewFleaMarketTalk.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new WordsListAdapter(this);
        recyclerViewFleaMarketTalk.setAdapter(adapter);
        imgAdapter = new PanGridviewImgAdapter();
        // Pictures are laid out four per row; the decoration uses the same span count of 4 with a
        // dp_10 gap and no outer edge spacing.
        rvReleaseServicePicList.setLayoutManager(new GridLayoutManager(this, 4));
        rvReleaseServicePicList.addItemDecoration(new GridSpacingItemDecoration(4, getResources().getDimensionPixelSize(R.dimen.dp_10), false));
        rvReleaseServicePicList.setAdapter(imgAdapter);
        undercarriageDialog = new EnsureAndCancleDialog(this);
        // The dialogs only forward OK to the network methods; the prompt text is supplied later by
        // onViewClicked.
        undercarriageDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                undercarriageThis();
            }
        });
        deleteDialog = new EnsureAndCancleDialog(this);
        deleteDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                delete();
            }
        });
    }

    /**
     * Sends a delete request for type "3" and this id through a call that shows a dialog while
     * pending. A parsed ret of "1" means success; any other ret shows a failure toast, and an
     * unparsable reply does nothing.
     */
    private void delete() {
        HttpPost.getDataDialog(ReleaseSeviceFleaInfoActivity.this, MyGoldApiPresent.DelGpInfo("3", id), new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity robTaskBean = FastJsonTo.StringToObject(ReleaseSeviceFleaInfoActivity.this, data, ToastEntity.class);
                if (robTaskBean != null) {
                    if ("1".equals(robTaskBean.getRet())) {
                        // Result code 111 lets the caller that started this screen for a result
                        // tell that the entry was removed.
                        setResult(111);
                        finish();
                    } else {
                        ToastUtil.showShort(ReleaseSeviceFleaInfoActivity.this, getString(R.string.delete_fail));
                    }
                }
            }

            @Override
            public void fail(String tip) {
                ToastUtil.showShort(ReleaseSeviceFleaInfoActivity.this, tip);
            }
        });
    }

    /**
     * Takes the entry off the shelf with the same type and id as delete; on ret "1" the local copy
     * is updated instead of reloading from the server.
     */
    private void undercarriageThis() {
        HttpPost.getDataDialog(ReleaseSeviceFleaInfoActivity.this, MyGoldApiPresent.OffGpInfo("3", id), new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity robTaskBean = FastJsonTo.StringToObject(ReleaseSeviceFleaInfoActivity.this, data, ToastEntity.class);
                if (robTaskBean != null) {
                    if ("1".equals(robTaskBean.getRet())) {
                        // The flag is forced to 0, so of the two branches below only the delete
                        // styling is applied, turning the bottom button into a delete button.
                        fleaMarketEntity.setIs_show(0);
                        if (fleaMarketEntity.getIs_show() == 1) {
                            tvReleaseServiceBottom.setText(R.string.off_the_shelf);
                            tvReleaseServiceBottom.setBackgroundResource(R.color.main_black);
                            tvReleaseServiceBottom.setTextColor(getResources().getColor(R.color.yellow_bg_gold));
                        } else if (fleaMarketEntity.getIs_show() == 0) {
                            tvReleaseServiceBottom.setText(R.string.delete);
                            tvReleaseServiceBottom.setBackgroundResource(R.color.main_white);
                            tvReleaseServiceBottom.setTextColor(getResources().getColor(R.color.main_black));
                        }
                        // Broadcasts the new is_show value tagged with this activity's name so any
                        // EventBus subscriber can refresh its copy of the entry.
                        EventBus.getDefault().post(new PostType(fleaMarketEntity.getIs_show(),"ReleaseSeviceFleaInfoActivity"));
                    } else {
                        ToastUtil.showShort(ReleaseSeviceFleaInfoActivity.this, getString(R.string.undercarriage_fail));
                    }
                }
            }

            @Override
            public void fail(String tip) {
                ToastUtil.showShort(ReleaseSeviceFleaInfoActivity.this, tip);
            }
        });
    }

    @Override
    protected void loadData() {
        // Requests the details for type "3" with the extra argument 1; before() shows the loading
        // state, and success or fail replaces it.
        HttpPost.getStringData(ReleaseSeviceFleaInfoActivity.this, MyGoldApiPresent.GetGpInfo("3", id, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // The loading state is cleared before parsing, so a reply whose "info" object
                // cannot be parsed still ends in the error state via showError("").
                showSuccess();
                fleaMarketEntity = FastJsonTo.StringToObject(ReleaseSeviceFleaInfoActivity.this, data, GoldPanningInfoEntity.class, "info");
                if (fleaMarketEntity != null) {
                    setData();
                } else {
                    showError("");
                }
            }

            @Override
            public void fail(String tip) {
                showError(tip);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Copies the fetched entry into the views; every text field falls back to an empty string so
     * old text is not left behind when a value is missing.
     */
    private void setData() {
        if (fleaMarketEntity != null) {
            // Avatar is loaded from the network with head_icon as the placeholder.
            ILFactory.getLoader().loadNet(ivReleaseServiceHead, fleaMarketEntity.getUser_avatar(), new ILoader.Options(R.mipmap.head_icon));
            if (!TextUtils.isEmpty(fleaMarketEntity.getUser_name())) {
                tvReleaseServiceName.setText(fleaMarketEntity.getUser_name());
            } else
                tvReleaseServiceName.setText("");
            if (!TextUtils.isEmpty(fleaMarketEntity.getStyle_type())) {
                tvReleaseServiceType.setText(fleaMarketEntity.getStyle_type());
            } else
                tvReleaseServiceType.setText("");
            if (!TextUtils.isEmpty(fleaMarketEntity.getTrust())) {
                tvReleaseServiceTrustValue.setText(fleaMarketEntity.getTrust());
            } else
                tvReleaseServiceTrustValue.setText("");
            if (!TextUtils.isEmpty(fleaMarketEntity.getContent())) {
                tvReleaseServiceIntroduce.setText(fleaMarketEntity.getContent());
            } else
                tvReleaseServiceIntroduce.setText("");
            // Price is the coin label followed by the amount, so an amount of "20" shows as the
            // coin text directly followed by "20"; the unit gets a leading slash, so "hour" shows
            // as "/hour".
            if (!TextUtils.isEmpty(fleaMarketEntity.getAmount())) {
                tvReleaseServicePrice.setText(getString(R.string.coin) + fleaMarketEntity.getAmount());
            } else
                tvReleaseServicePrice.setText("");
            if (!TextUtils.isEmpty(fleaMarketEntity.getUnit_nm())) {
                tvReleaseServiceUnit.setText("/" + fleaMarketEntity.getUnit_nm());
            } else
                tvReleaseServiceUnit.setText("");
            // The space_four string is prefixed to the title and characters 0 to 2 of the combined
            // text are drawn as the job icon; the drawable's bounds are set to its minimum size
            // because an ImageSpan needs bounds to measure itself.
            if (!TextUtils.isEmpty(fleaMarketEntity.getTitle())) {
                Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_job_round);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                SpannableString spannableString = new SpannableString(getString(R.string.space_four) + fleaMarketEntity.getTitle());
                spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvReleaseServiceTitle.setText(spannableString);
            } else
                tvReleaseServiceTitle.setText("");
            // Comment count is turned into a string and passed as the argument of the brackets
            // format resource, so a count of 5 fills the format with "5".
            tvFleaMarketTalkPersonNum.setText(getString(R.string.brackets,fleaMarketEntity.getComment_num()+""));
            // is_show 1 shows the take-down button (black background, gold text) and 0 the delete
            // button (white background, black text); any other value leaves the button as it was.
            if (fleaMarketEntity.getIs_show() == 1) {
                tvReleaseServiceBottom.setText(R.string.off_the_shelf);
                tvReleaseServiceBottom.setBackgroundResource(R.color.main_black);
                tvReleaseServiceBottom.setTextColor(getResources().getColor(R.color.yellow_bg_gold));
            } else if (fleaMarketEntity.getIs_show() == 0) {
                tvReleaseServiceBottom.setText(R.string.delete);
                tvReleaseServiceBottom.setBackgroundResource(R.color.main_white);
                tvReleaseServiceBottom.setTextColor(getResources().getColor(R.color.main_black));
            }
            // Pictures are only replaced when the list is non-null, and comments only when the
            // list has at least one item; otherwise the adapters keep whatever they held.
            if (fleaMarketEntity.getImg() != null) {
                imgAdapter.setImgList(fleaMarketEntity.getImg());
                imgAdapter.notifyDataSetChanged();
            }
            if (fleaMarketEntity.getComment_list() != null && fleaMarketEntity.getComment_list().size() > 0) {
                adapter.setData(fleaMarketEntity.getComment_list());
            }
        }
    }

    /**
     * Both clickable views are routed here by the generated binding and told apart by id.
     */
    @OnClick({R.id.tv_flea_market_talk_personNum, R.id.tv_release_service_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_flea_market_talk_personNum:
                // Opens the full comment list for this entry, passing the same id and type "3"
                // used by the requests here.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", "3");
                readyGo(WordsListActivity.class, bundle);
                break;
            case R.id.tv_release_service_bottom:
                // Chooses the confirmation by the current is_show flag, which reads the entry
                // stored by loadData; any flag other than 0 or 1 shows no dialog.
                if (fleaMarketEntity.getIs_show() == 1) {
                    if (undercarriageDialog != null)
                        undercarriageDialog.showDialog("确定下架该项？");
                } else if (fleaMarketEntity.getIs_show() == 0) {
                    if (deleteDialog != null)
                        deleteDialog.showDialog("确定删除该项？");
                }
                break;

        }
    }
}
