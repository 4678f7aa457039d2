/*
 * Shows one part-time job post fetched from the server by the id passed in the launch extras. The
 * viewer can complain about the post, open the poster's profile, read its comments, enroll, or
 * chat with the poster. getBundleExtras reads the id and initViewsAndEvents wires the listeners,
 * both lists and the result dialog. loadData then requests the post; a successful response is
 * stored in partTimeJobInfo, and setData copies it into the views and embeds a map fragment for
 * the job location. The profile, enroll and chat handlers read partTimeJobInfo, so they rely on a
 * load having finished.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.PartTimeJobDetailDialog;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.im.AppService;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.ui.activity.map.MapTwoFragment;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.activity.mywashgold.MyPartTimeJobInfoActivity;
import com.example.microcampus.ui.activity.mywashgold.WordsListMostTwoAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.CenterAlignImageSpan;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;

/**
 * Single click listener for the toolbar back and complaint buttons, the poster avatar, the comment
 * count, the enroll button and the chat icon; onClick tells them apart by comparing view
 * references.
 */
public class PartTimeJobDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_part_time_job_details_head)
    RoundedImageView ivPartTimeJobDetailsHead;
    @BindView(R.id.tv_part_time_job_details_name)
    TextView tvPartTimeJobDetailsName;
    @BindView(R.id.tv_part_time_job_details_trust_value)
    TextView tvPartTimeJobDetailsTrustValue;
    @BindView(R.id.tv_part_time_job_details_price)
    TextView tvPartTimeJobDetailsPrice;
    @BindView(R.id.tv_part_time_job_details_unit)
    TextView tvPartTimeJobDetailsUnit;
    @BindView(R.id.tv_part_time_job_details_type)
    TextView tvPartTimeJobDetailsType;
    @BindView(R.id.tv_part_time_job_details_address)
    LightNumTextView tvPartTimeJobDetailsAddress;
    @BindView(R.id.tv_part_time_job_details_time)
    TextView tvPartTimeJobDetailsTime;
    @BindView(R.id.tv_part_time_job_details_explain)
    TextView tvPartTimeJobDetailsExplain;
    @BindView(R.id.tv_part_time_job_details_people_num)
    TextView tvPartTimeJobDetailsPeopleNum;
    @BindView(R.id.tv_part_time_job_details_income)
    TextView tvPartTimeJobDetailsIncome;
    @BindView(R.id.tv_part_time_job_details_income_unit)
    TextView tvPartTimeJobDetailsIncomeUnit;
    @BindView(R.id.rv_part_time_job_details_picList)
    RecyclerView rvPartTimeJobDetailsPicList;
    @BindView(R.id.tv_part_time_job_details_introduce)
    TextView tvPartTimeJobDetailsIntroduce;
    @BindView(R.id.fl_part_time_job_details_map)
    FrameLayout flPartTimeJobDetailsMap;
    @BindView(R.id.tv_part_time_job_details_words_num)
    TextView tvPartTimeJobDetailsWordsNum;
    @BindView(R.id.rv_part_time_job_details_wordsList)
    RecyclerView rvPartTimeJobDetailsWordsList;
    @BindView(R.id.iv_part_time_job_details_chat)
    ImageView ivPartTimeJobDetailsChat;
    @BindView(R.id.tv_part_time_job_details_enroll)
    TextView tvPartTimeJobDetailsEnroll;
    @BindView(R.id.ll_part_time_job_details_bottom)
    LinearLayout llPartTimeJobDetailsBottom;
    /**
     * Last post returned by loadData; null until the first successful response, replaced on each
     * later one.
     */
    private GoldPanningInfoEntity partTimeJobInfo;
    /**
     * Post id from the launch extras, sent with the detail and enroll requests and passed on to
     * the complaint, comment-list and enrollment-info screens.
     */
    private String id;
    private FragmentManager manager;
    /**
     * Map fragment currently placed in the map container; onActivityResult forwards matching
     * results to it.
     */
    private Fragment fragment;
    private FragmentTransaction transaction;
    private WordsListMostTwoAdapter adapter;
    /**
     * Adapter for the four-column picture grid, filled from the post's image list in setData.
     */
    private PanGridviewImgAdapter imgAdapter;
    /**
     * Dialog shown after a successful enrollment; both of its callbacks close this screen.
     */
    private PartTimeJobDetailDialog detailDialog;

    /**
     * Reads only the "id" string; a launch without it leaves id null.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_part_time_job_details;
    }

    /**
     * Sets up the toolbar, both lists and the enrollment dialog; none of this depends on the post
     * data, which setData fills in later.
     */
    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarBack.setOnClickListener(this);
        toolbarTitle.setText(getString(R.string.details));
        tvToolbarRight.setText(getString(R.string.complaint));
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setOnClickListener(this);
        ivPartTimeJobDetailsHead.setOnClickListener(this);
        rvPartTimeJobDetailsWordsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new WordsListMostTwoAdapter(this);
        rvPartTimeJobDetailsWordsList.setAdapter(adapter);
        tvPartTimeJobDetailsWordsNum.setOnClickListener(this);
        tvPartTimeJobDetailsEnroll.setOnClickListener(this);
        ivPartTimeJobDetailsChat.setOnClickListener(this);
        imgAdapter = new PanGridviewImgAdapter();
        rvPartTimeJobDetailsPicList.setLayoutManager(new GridLayoutManager(this, 4));
        // Four columns to match the GridLayoutManager above, with dp_10 gaps between cells and,
        // because the last argument is false, no spacing on the outer edges.
        rvPartTimeJobDetailsPicList.addItemDecoration(new GridSpacingItemDecoration(4, getResources().getDimensionPixelSize(R.dimen.dp_10), false));
        rvPartTimeJobDetailsPicList.setAdapter(imgAdapter);
        setDialog();
    }

    private void setDialog() {
        // Built once here; the enroll success handler rebuilds it only if it is null.
        detailDialog = new PartTimeJobDetailDialog(this);
        detailDialog.setOnClickListener(new PartTimeJobDetailDialog.onClickListener() {
            @Override
            public void onMakeCall() {
                // This callback only closes the activity; no call is placed from this code.
                finish();
            }

            @Override
            public void onDetail() {
                // Opens the enrollment info screen for the same id and then finishes, so going
                // back does not return to this screen.
                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                readyGo(MyPartTimeJobInfoActivity.class,bundle);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBack) {
            finish();
        } else if (v == tvToolbarRight) {
            // The complaint screen gets the post id and the type string "1", the same type string
            // used for the comment list, detail and enroll requests.
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("type", "1");
            readyGo(ComplainActivity.class, bundle);
        } else if (v == ivPartTimeJobDetailsHead) {
            Bundle bundle = new Bundle();
            // The profile screen is keyed by the poster's user id plus user type, the same pair
            // setData compares to decide whether the viewer owns the post.
            bundle.putString("TO_SEEPEOPLE_ID", partTimeJobInfo.getUser_id());
            bundle.putString("TO_SEEPEOPLE_IDENTITY", partTimeJobInfo.getUser_type());
            readyGo(DynamicStateActivity.class, bundle);
        } else if (v == tvPartTimeJobDetailsWordsNum) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("type", "1");
            readyGo(WordsListActivity.class, bundle);
        } else if (v == tvPartTimeJobDetailsEnroll) {
            // Sends the enroll request for this post; only a response whose "ret" field is the
            // string "1" counts as success, any other value is ignored without feedback, and fail
            // shows the error text as a short toast.
            HttpPost.getDataDialog(this, ApiPresent.ApplyGp("1", id), new SuccessListenter() {
                @Override
                public void success(String res) {
                    String ret = FastJsonTo.StringToObject(PartTimeJobDetailsActivity.this, res, String.class, "ret");
                    if ("1".equals(ret)) {
                        if(detailDialog==null){
                            setDialog();
                        }
                        // An empty or null mobile is passed as "" so the dialog always receives a
                        // non-null string.
                        if(!TextUtils.isEmpty(partTimeJobInfo.getMobile())){
                            detailDialog.showDialog(R.mipmap.icon_part_time_job_success,partTimeJobInfo.getMobile());
                        }else{
                            detailDialog.showDialog(R.mipmap.icon_part_time_job_success,"");
                        }
                        // Applies the same enrolled state setData uses when is_attend is 1, so the
                        // button cannot be tapped again until a reload says otherwise.
                        tvPartTimeJobDetailsEnroll.setClickable(false);
                        tvPartTimeJobDetailsEnroll.setText("已报名");
                        tvPartTimeJobDetailsEnroll.setBackgroundColor(getResources().getColor(R.color.main_gray_D6D6D6));
                        tvPartTimeJobDetailsEnroll.setTextColor(getResources().getColor(R.color.main_black_9));
                        // Posts "200" as a plain String event, so only subscribers that accept
                        // String events receive it.
                        EventBus.getDefault().post("200");
                    }
                }

                @Override
                public void fail(String error) {
                    ToastUtil.showShort(PartTimeJobDetailsActivity.this, error);
                }
            });
        }else if(v==ivPartTimeJobDetailsChat){
            // Does nothing when the post has no apay_id; otherwise that id is handed to AppService
            // to build the chat intent.
            if (TextUtils.isEmpty(partTimeJobInfo.getApay_id())) {
                return;
            }
            startActivity(AppService.Instance().getChattingActivityIntent(mContext, partTimeJobInfo.getApay_id()));
        }
    }

    @Override
    protected void loadData() {
        // Requests type "1" with the id and "0" as the third argument; before shows the loading
        // state and fail shows the error state with the message.
        HttpPost.getStringData(this, ApiPresent.getGpInfo("1", id, "0"), new SuccessLoadingListenter() {
            @Override
            public void success(String res) {
                showSuccess();
                // Extracts the "info" field; when it is missing the empty state is shown and any
                // earlier partTimeJobInfo is kept.
                GoldPanningInfoEntity info = FastJsonTo.StringToObject(PartTimeJobDetailsActivity.this, res, GoldPanningInfoEntity.class, "info");
                if (info != null) {
                    partTimeJobInfo = info;
                    setData();
                } else {
                    showEmpty();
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

    /**
     * Each optional text field is set when non-empty and otherwise cleared to "", so a reload
     * never leaves stale text; the trust and type views are also hidden when empty.
     */
    private void setData() {
        ILFactory.getLoader().loadNet(ivPartTimeJobDetailsHead, partTimeJobInfo.getUser_avatar(), null);
        if (!TextUtils.isEmpty(partTimeJobInfo.getUser_name())) {
            tvPartTimeJobDetailsName.setText(partTimeJobInfo.getUser_name());
        } else {
            tvPartTimeJobDetailsName.setText("");
        }
        // num is printed with a fixed suffix, so a num of 5 shows as "5人".
        tvPartTimeJobDetailsPeopleNum.setText(partTimeJobInfo.getNum() + "人");
        if (!TextUtils.isEmpty(partTimeJobInfo.getTrust())) {
            tvPartTimeJobDetailsTrustValue.setVisibility(View.VISIBLE);
            tvPartTimeJobDetailsTrustValue.setText(partTimeJobInfo.getTrust());
        } else {
            tvPartTimeJobDetailsTrustValue.setText("");
            tvPartTimeJobDetailsTrustValue.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(partTimeJobInfo.getStyle_type())) {
            tvPartTimeJobDetailsType.setVisibility(View.VISIBLE);
            tvPartTimeJobDetailsType.setText(partTimeJobInfo.getStyle_type());
        } else {
            tvPartTimeJobDetailsType.setText("");
            tvPartTimeJobDetailsType.setVisibility(View.GONE);
        }
        // When end_date is "0", only the start date is shown; otherwise both dates are formatted
        // by GetSStoYMDSlash and joined with "-".
        if (!"0".equals(partTimeJobInfo.getEnd_date())) {
            tvPartTimeJobDetailsTime.setText(BaseTools.GetSStoYMDSlash(partTimeJobInfo.getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(partTimeJobInfo.getEnd_date()));
        } else {
            tvPartTimeJobDetailsTime.setText(BaseTools.GetSStoYMDSlash(partTimeJobInfo.getAdd_date()));
        }
        if (!TextUtils.isEmpty(partTimeJobInfo.getAddress_to())) {
            tvPartTimeJobDetailsAddress.setText(partTimeJobInfo.getAddress_to());
            // The address widget gets its pattern after its text and is shown only in this
            // non-empty branch; an empty address just clears the text.
            tvPartTimeJobDetailsAddress.setRegularExp(Utils.getMatchNumberString());
            tvPartTimeJobDetailsAddress.show();
        } else {
            tvPartTimeJobDetailsAddress.setText("");
        }
        if (!TextUtils.isEmpty(partTimeJobInfo.getAmount())) {
            // The same amount fills both the header price and the income line; an amount of "80"
            // shows the yuan_sign prefix followed by 80 in each.
            tvPartTimeJobDetailsIncome.setText(getString(R.string.yuan_sign) + partTimeJobInfo.getAmount());
            tvPartTimeJobDetailsPrice.setText(getString(R.string.yuan_sign) + partTimeJobInfo.getAmount());
        } else {
            tvPartTimeJobDetailsIncome.setText("");
            tvPartTimeJobDetailsPrice.setText("");
        }
        if (!TextUtils.isEmpty(partTimeJobInfo.getUnit_nm())) {
            // Both unit views get the slash resource as a prefix, so each reads as amount per unit
            // next to its price.
            tvPartTimeJobDetailsUnit.setText(getString(R.string.slash) + partTimeJobInfo.getUnit_nm());
            tvPartTimeJobDetailsIncomeUnit.setText(getString(R.string.slash) + partTimeJobInfo.getUnit_nm());
        } else {
            tvPartTimeJobDetailsUnit.setText("");
            tvPartTimeJobDetailsIncomeUnit.setText("");
        }
        if (!TextUtils.isEmpty(partTimeJobInfo.getTitle())) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_job_round);
            // Bounds must be set before the span is built, because an image span draws the
            // drawable within its bounds and a freshly loaded drawable has empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
            // The span covers characters 0 to 2 of the space_four prefix, so the icon replaces
            // those two characters and the rest of the prefix separates it from the title; the
            // resource must be at least two characters long.
            SpannableString ss = new SpannableString(getString(R.string.space_four) + partTimeJobInfo.getTitle());
            ss.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPartTimeJobDetailsExplain.setText(ss);
        } else {
            tvPartTimeJobDetailsExplain.setText("");
        }
        if (!TextUtils.isEmpty(partTimeJobInfo.getContent())) {
            tvPartTimeJobDetailsIntroduce.setText(partTimeJobInfo.getContent());
        } else {
            tvPartTimeJobDetailsIntroduce.setText("");
        }
        // A missing or empty image list leaves the picture adapter as it was.
        if (partTimeJobInfo.getImg() != null && partTimeJobInfo.getImg().size() > 0) {
            imgAdapter.setImgList(partTimeJobInfo.getImg());
        }
        // The count comes from comment_num, not the list length, so a post with 12 comments of
        // which 2 are listed shows "(12)"; with no list the count is forced to "(0)" and the
        // adapter is not updated.
        if (partTimeJobInfo.getComment_list() != null && partTimeJobInfo.getComment_list().size() > 0) {
            tvPartTimeJobDetailsWordsNum.setText("(" + partTimeJobInfo.getComment_num() + ")");
            adapter.setData(partTimeJobInfo.getComment_list());
        } else {
            tvPartTimeJobDetailsWordsNum.setText("(0)");
        }
        // An is_attend of 1 gives the grey, non-clickable enrolled button; any other value gives
        // the clickable black button with yellow text.
        if (partTimeJobInfo.getIs_attend() == 1) {
            tvPartTimeJobDetailsEnroll.setClickable(false);
            tvPartTimeJobDetailsEnroll.setText("已报名");
            tvPartTimeJobDetailsEnroll.setBackgroundColor(getResources().getColor(R.color.main_gray_D6D6D6));
            tvPartTimeJobDetailsEnroll.setTextColor(getResources().getColor(R.color.main_black_9));
        } else {
            tvPartTimeJobDetailsEnroll.setClickable(true);
            tvPartTimeJobDetailsEnroll.setText("报名");
            tvPartTimeJobDetailsEnroll.setBackgroundColor(getResources().getColor(R.color.main_black));
            tvPartTimeJobDetailsEnroll.setTextColor(getResources().getColor(R.color.yellow_bg));
        }
        // The map fragment is rebuilt on every successful load.
        setTwoMap();
        // The bottom bar with chat and enroll is hidden only when both the user id and the
        // identity, as a string, match the poster; a matching id with a different user type still
        // shows it.
        if(Constants.USER_ID.equals(partTimeJobInfo.getUser_id())&&String.valueOf(Constants.IDENTITY).equals(partTimeJobInfo.getUser_type())){
            llPartTimeJobDetailsBottom.setVisibility(View.GONE);
        }else{
            llPartTimeJobDetailsBottom.setVisibility(View.VISIBLE);
        }
    }

    private void setTwoMap() {
        // replace swaps out any earlier map fragment in the container; commitAllowingStateLoss
        // lets the commit go through even if it runs after the activity state has been saved, as
        // it can when triggered from the network callback.
        manager = getSupportFragmentManager();
        fragment = MapTwoFragment.getFragment(partTimeJobInfo.getAddress_to_lat(), partTimeJobInfo.getAddress_to_lng());
        transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_part_time_job_details_map, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10001 is forwarded, and only with PERMISSIONS_GRANTED.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            // The receiver is the map fragment last placed by setTwoMap.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
