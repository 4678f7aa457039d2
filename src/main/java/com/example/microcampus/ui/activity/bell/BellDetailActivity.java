/*
 * Shows one bell notification that arrives as a serialized BellEntity and links it to the screen
 * that handles its category. getBundleExtras stores the entity, and initViewsAndEvents needs it
 * set before it runs. initViewsAndEvents styles the toolbar and picks an icon, a title and toolbar
 * text from the entity's msg_classify code. It then fills in the time and content and attaches a
 * click handler to the look-more text. That handler switches on the same code again to start the
 * matching activity, passing the entity's item id or link where the target needs one.
 */
package com.example.microcampus.ui.activity.bell;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.BellEntity;
import com.example.microcampus.ui.activity.declare.DeclareActivity;
import com.example.microcampus.ui.activity.leave.LeaveActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicActivity;
import com.example.microcampus.ui.activity.order.OrderDetailsActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.sign.SignListOneActivity;
import com.example.microcampus.ui.activity.twoclass.student.ClassDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.student.DeclareInfoActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivityDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherDeclareInfoActivity;
import com.example.microcampus.ui.activity.washgold.PanActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;

/**
 * @explain: 消息详情
 **/

public class BellDetailActivity extends BaseActivity {

    @BindView(R.id.iv_bell_detail_pic)
    ImageView ivPic;
    @BindView(R.id.tv_bell_detail_title)
    TextView tvTitle;

    @BindView(R.id.tv_bell_detail_time)
    TextView tvTime;

    @BindView(R.id.tv_bell_detail_content)
    TextView tvContent;

    /**
     * Look-more link; it stays visible unless the category is "8" or unrecognised, and for those
     * codes the click handler would do nothing anyway.
     */
    @BindView(R.id.tv_bell_detail_look_more)
    TextView tvLookMore;

    /**
     * The message being shown; it is null when the extra is missing, and then the screen keeps
     * only the toolbar styling.
     */
    private BellEntity mBellEntity;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the entity stored under "Bell_Entity"; a missing key yields null, which
        // initViewsAndEvents tolerates by skipping all content setup.
        mBellEntity = (BellEntity) extras.getSerializable("Bell_Entity");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_bell_detail;
    }

    /**
     * Nothing is fetched here: all content comes from the entity delivered in the extras.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title bar is made visible and recoloured with the background colour, main_black text
        // and the black back arrow.
        rlBaseTitle.setVisibility(View.VISIBLE);
        // Default toolbar text; each branch of the switch below overwrites it, so it only remains
        // when the entity or its category is absent.
        toolbarTitle.setText(R.string.bell_system_title);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);

        // Needs both the entity and a non-empty category; otherwise the icon, title, time and
        // content keep their layout defaults and no click handler is attached.
        if (null != mBellEntity && !TextUtils.isEmpty(mBellEntity.getMsg_classify())) {
            switch (mBellEntity.getMsg_classify()) {
                // Categories 0, 1 and 8 use the system toolbar title, 2 through 7 use the notice
                // title, and 51, 52 and unknown codes use a fixed 通知消息 title. For example, code
                // "4" shows the gold icon and the notice title and leaves the look-more link
                // visible, so a tap opens PanActivity.
                case "0":
                    ivPic.setImageResource(R.mipmap.ic_bell_report);
                    tvTitle.setText(R.string.bell_message_report);
                    toolbarTitle.setText(R.string.bell_system_title);
                    break;
                case "1":
                    ivPic.setImageResource(R.mipmap.ic_bell_leave);
                    tvTitle.setText(R.string.bell_message_leave);
                    toolbarTitle.setText(R.string.bell_system_title);
                    break;
                case "2":
                    ivPic.setImageResource(R.mipmap.ic_bell_order);
                    tvTitle.setText(R.string.bell_message_order);
                    toolbarTitle.setText(R.string.bell_notice_title);
                    break;
                case "3":
                    ivPic.setImageResource(R.mipmap.ic_bell_logists);
                    tvTitle.setText(R.string.bell_message_logistics);
                    toolbarTitle.setText(R.string.bell_notice_title);
                    break;
                case "4":
                    ivPic.setImageResource(R.mipmap.ic_bell_gold);
                    tvTitle.setText(R.string.bell_message_gold);
                    toolbarTitle.setText(R.string.bell_notice_title);
                    break;
                case "5":
                    ivPic.setImageResource(R.mipmap.ic_bell_topic);
                    tvTitle.setText(R.string.bell_message_topic);
                    toolbarTitle.setText(R.string.bell_notice_title);
                    break;
                case "6":
                    ivPic.setImageResource(R.mipmap.ic_bell_sign);
                    tvTitle.setText(R.string.bell_message_sign);
                    toolbarTitle.setText(R.string.bell_notice_title);
                    break;
                case "7":
                    ivPic.setImageResource(R.mipmap.ic_bell_campaign);
                    tvTitle.setText(R.string.bell_message_campaign);
                    toolbarTitle.setText(R.string.bell_notice_title);
                    break;
                case "8":
                    ivPic.setImageResource(R.mipmap.ic_bell_sys);
                    tvTitle.setText(R.string.bell_message_sys);
                    toolbarTitle.setText(R.string.bell_system_title);
                    // System messages have no follow-up screen because the click case for "8" is
                    // empty, so the link is hidden.
                    tvLookMore.setVisibility(View.GONE);
                    break;
                // Both codes share the same header; they differ only in where the click leads.
                case "51":
                case "52":
                    ivPic.setImageResource(R.mipmap.icon_bell_two);
                    tvTitle.setText("通知");
                    toolbarTitle.setText("通知消息");
                    break;
                default:
                    ivPic.setImageResource(R.mipmap.ic_bell_icon);
                    tvTitle.setText("通知");
                    toolbarTitle.setText("通知消息");
                    // Unrecognised codes hide the link because the click switch has no branch for
                    // them.
                    tvLookMore.setVisibility(View.GONE);
                    break;
            }

            // The raw add date is passed to TextUtil.getBellTime together with the context to
            // produce the displayed time.
            tvTime.setText(TextUtil.getBellTime(mContext, mBellEntity.getAdd_date()));
            tvContent.setText(mBellEntity.getContent());

            //查看更多点击事件
            tvLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The category is read again at click time, and the same codes as above decide
                    // the destination. Each target is started with a new Intent and this screen is
                    // not finished, so back returns here.
                    switch (mBellEntity.getMsg_classify()) {
                        case "0":  //工作汇报
                            Intent intent = new Intent(mContext, DeclareActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case "1":  //请假消息
                            Intent intent1 = new Intent(mContext, LeaveActivity.class);
                            mContext.startActivity(intent1);
                            break;
                        case "2": //下单时
                            // Order and logistics messages both open the order detail screen, with
                            // the item id under "id"; an empty item id makes the tap do nothing.
                            if (mBellEntity != null && !TextUtils.isEmpty(mBellEntity.getItem_id())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", mBellEntity.getItem_id());
                                Intent intent2 = new Intent(mContext, OrderDetailsActivity.class);
                                intent2.putExtras(bundle);
                                mContext.startActivity(intent2);
                            }
                            break;
                        case "3": //物流
                            if (mBellEntity != null && !TextUtils.isEmpty(mBellEntity.getItem_id())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", mBellEntity.getItem_id());
                                Intent intent2 = new Intent(mContext, OrderDetailsActivity.class);
                                intent2.putExtras(bundle);
                                mContext.startActivity(intent2);
                            }
                            break;
                        // Codes 4, 5 and 6 open their list screens without any extras, so the
                        // entity's item id is not used for them.
                        case "4": //淘金
                            //跳转到淘金界面
                            Intent intent4 = new Intent(mContext, PanActivity.class);
                            mContext.startActivity(intent4);
                            break;
                        case "5": //话题
                            //跳转到话题界面
                            Intent intent5 = new Intent(mContext, MicroTopicActivity.class);
                            mContext.startActivity(intent5);
                            break;
                        case "6"://签到
                            //跳转到签到界面
                            Intent intent6 = new Intent(mContext, SignListOneActivity.class);
                            mContext.startActivity(intent6);
                            break;
                        case "7": //活动
                            //跳到活动界面
                            if (!TextUtils.isEmpty(mBellEntity.getLink())) {
                                Intent intent2 = new Intent(mContext, WebViewActivity.class);
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("url", mBellEntity.getLink());
                                intent2.putExtras(bundle1);
                                mContext.startActivity(intent2);
                            }
                            break;
                        case "8":
                            //系统消息
                            break;
                        case "51":
                            if (mBellEntity != null && !TextUtils.isEmpty(mBellEntity.getItem_id())) {
                                Intent intent2 = new Intent();
                                // Constants.IDENTITY selects the destination: 0 opens the student
                                // class details and 1 the teacher activity details, with the item
                                // id under "id" either way.
                                if (Constants.IDENTITY == 0) {
                                    intent2.setClass(mContext, ClassDetailsActivity.class);
                                } else if (1 == Constants.IDENTITY) {
                                    intent2.setClass(mContext, TeacherActivityDetailsActivity.class);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("id", mBellEntity.getItem_id());
                                intent2.putExtras(bundle);
                                mContext.startActivity(intent2);
                            }
                            break;
                        case "52":
                            if (mBellEntity != null && !TextUtils.isEmpty(mBellEntity.getItem_id())) {
                                Intent intent2 = new Intent();
                                // Same identity split as code 51, but it leads to the student or
                                // teacher declaration info screen.
                                if (Constants.IDENTITY == 0) {
                                    intent2.setClass(mContext, DeclareInfoActivity.class);
                                } else if (1 == Constants.IDENTITY) {
                                    intent2.setClass(mContext, TeacherDeclareInfoActivity.class);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("id", mBellEntity.getItem_id());
                                intent2.putExtras(bundle);
                                mContext.startActivity(intent2);
                            }
                            break;
                    }
                }
            });
        }
    }
}
