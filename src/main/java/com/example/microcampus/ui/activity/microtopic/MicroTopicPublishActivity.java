/*
 * Builds the screen for writing a new micro-topic post, a comment or a forward, choosing the mode
 * from the "flag" extra read in getBundleExtras. initViewsAndEvents sets the per-mode limits and
 * widgets, then wires the image grid, the text watcher, the @-mention helper and the emoji pager.
 * Typing '@' or '#' opens the contact or topic picker, and onActivityResult inserts the picked
 * item as a coloured tag. Each topic tag's character range is kept in indexBeanList, at the same
 * positions as its id in specialIdList, so deleting a tag can remove both. The send button checks
 * the length and calls publishTopic, commentTopic or forwardTopic; publishTopic is followed by
 * uploadImg when images are attached.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.imageloader.ILFactory;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.MicroTopicApiPresent;
import com.example.microcampus.config.MicroTopicPictureSelectorConfig;
import com.example.microcampus.entity.AtContactsEntity;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.entity.SpecialDetailEntity;
import com.example.microcampus.entity.SpecialEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.ui.activity.im.ImSelectFriendActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.EditTextAtUtils;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.utils.unicodeemoji.EmojiVpAdapter;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布/转发/回复微话题页面
 *
 */

public class MicroTopicPublishActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_self_name)
    TextView tvSelfName;
    @BindView(R.id.tv_self_content)
    TextView tvSelfContent;
    @BindView(R.id.edt_publish_content)
    EditText edtContent;
    @BindView(R.id.iv_microtopic_publish_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_microtopic_publish_special)
    ImageView ivSpecial;
    @BindView(R.id.iv_microtopic_publish_ait)
    ImageView ivAit;
    @BindView(R.id.iv_microtopic_publish_emojicon)
    ImageView ivEmojicon;
    @BindView(R.id.xRecyclerView_Microtopic_publish_picture)
    RecyclerView xRecyclerViewPicture;
    @BindView(R.id.recyclerView_special)
    RecyclerView recyclerViewSpecial;
    @BindView(R.id.iv_forward_img)
    ImageView ivForwardImg;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.fl_emoji)
    FrameLayout mEmojiFl;
    @BindView(R.id.vp_emoji)
    ViewPager mEmojiVp;
    @BindView(R.id.ll_point)
    LinearLayout mVpPointLl;
    @BindView(R.id.tv_hotSpecial)
    TextView tvHotSpecial;
    @BindView(R.id.rl_forward_layout)
    RelativeLayout rlForwardLayout;
    private String topic_flag;//1、4:评论  2:转发微话题  5:回复评论  6:从专题发布微话题  其他:发布微话题
    private ProgressDialog dialog;
    private MicroTopicEntity microTopicEntity;
    private SpecialDetailEntity specialDetailEntity;
    private String topic_id;
    private String userName;
    /**
     * Images chosen in the picker. resultCallback replaces the whole list, and onDeletePicClick
     * removes single entries. The list is sent with a comment or forward, or uploaded after
     * publishTopic returns a topic id.
     */
    private List<LocalMedia> imgList = new ArrayList<>();
    /**
     * Holds one entry per inserted "#name#" tag, in insertion order. Entries must stay at the same
     * positions as specialIdList, because afterTextChanged removes from both lists with one index.
     */
    private List<IndexBean> indexBeanList = new ArrayList<>();


    private List<ImContactsEntity> mHosList;  //选择的联系人
    /**
     * These two lists are handed to EditTextAtUtils in initAt, so they are shared with it; getAtId
     * reads the ids back through that helper.
     */
    private List<String> contactNameList = new ArrayList<>();
    private List<String> contactIdList = new ArrayList<>();
    /**
     * Topic ids come from addText callers (the flag "6" start topic and the topic picker result).
     * getSpecialId also appends the adapter's chosen ids before joining them.
     */
    private List<String> specialIdList = new ArrayList<>();
    private String codes;
    /**
     * Never assigned, so it stays 0; the same value is passed to requestPermissions and compared
     * in onRequestPermissionsResult.
     */
    private static int MY_PERMISSIONS_REQUEST_READ_PICTURE;
    private GridAddImageAdapter addImgAdapter;
    /**
     * Set for flags "1", "4", "5" and "6"; while true, a typed '#' does not open the topic picker.
     */
    private boolean isComment = false;  //是否是回复评论类型

    private List<String> contactsIdList = new ArrayList<>();
    private EditTextAtUtils edittextAtUtils;
    private boolean atFlag = false;
    private boolean specialFlag = false;
    /**
     * addText sets clickSpecial, and getUserNameByCode sets clickAt, just before tag text is
     * inserted, so the '#' or '@' inside that tag is not taken as typed and does not reopen a
     * picker. afterTextChanged clears both after every edit.
     */
    private boolean clickSpecial = false;
    private boolean clickAt = false;
    private MicroTopicPublishSpecialAdapter specialAdapter;
    /**
     * The send-time length limit. It is 300 for modes "1", "4" and "5" and 3000 otherwise, and it
     * counts the whole text, tags included.
     */
    private int maxNum = 3000;
    /**
     * The full text captured in beforeTextChanged. onTextChanged compares its length with the new
     * text to find what was appended.
     */
    private String before = "";
    /**
     * Indices of the nearest one or two '#' characters at or before a deleted '#', nearest first.
     * It is rebuilt on every change.
     */
    private List<Integer> mList;

    //activity返回参数
    private static final int REQUEST_CODE_SPECIAL = 101;
    private static final int REQUEST_CODE_AT = 1001;

    /**
     * A null or empty result leaves the current images in place; otherwise the result replaces
     * them and the grid is redrawn.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList != null && resultList.size() > 0) {
                imgList.clear();
                imgList.addAll(resultList);
                addImgAdapter.setList(imgList);
                addImgAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Expects topic_flag and the entities to be set by getBundleExtras already, since every branch
     * below reads them. The init calls at the end run after the mode branch, so a topic tag added
     * for flag "6" is appended before the text watcher exists.
     */
    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black_6));
        toolbarBack.setVisibility(View.GONE);

        tvToolbarLeft.setText(R.string.cancel);
        tvToolbarLeft.setTextColor(getResources().getColor(R.color.main_black_9));
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setOnClickListener(this);

        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.send);
        tvToolbarRight.setTextColor(getResources().getColor(R.color.main_white));
        tvToolbarRight.setBackgroundResource(R.color.red);
        // setBackground replaces the colour set just above, so the drawable is the background that
        // shows.
        tvToolbarRight.setBackground(getResources().getDrawable(R.drawable.bg_publish_red));
        tvToolbarRight.setOnClickListener(this);

        ivPicture.setOnClickListener(this);
        ivSpecial.setOnClickListener(this);
        ivAit.setOnClickListener(this);
        ivEmojicon.setOnClickListener(this);

        // Only publishTopic's before() shows this dialog. It is dismissed when publishing ends or,
        // if images follow, when uploadImg ends.
        dialog = new ProgressDialog(this);
        // 去除ProgressDialog的标题，让其看起来只有一个转圈圈和文字的效果
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // 设置ProgressDialog 为转圈样式
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // 设置ProgressDialog 提示信息
        dialog.setMessage(getString(R.string.wait_dialog_title));

        //禁用edittext长按复制事件
        edtContent.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Reaches TextView's private editor by reflection to show the selection handles
                // and to discard the next touch-up, so text can still be selected while the menu
                // is suppressed.
                try {
                    Field f0 = TextView.class.getDeclaredField("mEditor");
                    f0.setAccessible(true);
                    Object editor = f0.get(edtContent);

                    Class<?> clazz = Class.forName("android.widget.Editor");
                    Method method = clazz.getDeclaredMethod("getSelectionController");
                    method.setAccessible(true);
                    Object selectionController = method.invoke(editor);

                    Method show = selectionController.getClass().getDeclaredMethod("show");
                    show.invoke(selectionController);

                    edtContent.setHasTransientState(true);
                    Field f1 = clazz.getDeclaredField("mDiscardNextActionUp");
                    f1.setAccessible(true);
                    f1.set(editor, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false stops the action mode from starting, so no copy or paste bar
                // appears. Any reflection failure is printed and still ends here.
                return false;
            }
            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }
            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        // && binds tighter than ||, so this reads as "flag is 1 or flag is 4", and a null flag
        // falls through.
        if (topic_flag != null && topic_flag.equals("1") || topic_flag != null && topic_flag.equals("4")) {  //评论
            maxNum = 300;
            ivSpecial.setVisibility(View.GONE);
            rlForwardLayout.setVisibility(View.GONE);
            isComment = true;
            toolbarTitle.setText(R.string.sendComment);
            edtContent.setHint(R.string.writeComment);
        } else if (topic_flag != null && topic_flag.equals("2")) {      //转发微话题
            maxNum = 3000;
            rlForwardLayout.setVisibility(View.VISIBLE);
            toolbarTitle.setText(R.string.forwardMicroTopic);
            // The forwarded post's preview uses the URL of its first attached file, or the
            // author's avatar when it has none.
            if (microTopicEntity != null) {
                if (microTopicEntity.getSelfTopicfile() != null && microTopicEntity.getSelfTopicfile().size() > 0) {
                    ILFactory.getLoader().loadNet(ivForwardImg, microTopicEntity.getSelfTopicfile().get(0).getFile_url(), null);
                } else {
                    ILFactory.getLoader().loadNet(ivForwardImg, microTopicEntity.getAvatar(), null);

                }
                tvSelfName.setText("@" + microTopicEntity.getSelf_add_user_name());
                tvSelfContent.setText(microTopicEntity.getSelfContent());
            }
            tvHotSpecial.setVisibility(View.VISIBLE);
            recyclerViewSpecial.setVisibility(View.VISIBLE);
            getSpecialLimitData();
        } else if (topic_flag != null && topic_flag.equals("5")) {    //回复评论
            maxNum = 300;
            ivSpecial.setVisibility(View.GONE);
            rlForwardLayout.setVisibility(View.GONE);
            isComment = true;
            toolbarTitle.setText("回复评论");
            edtContent.setHint("回复评论");
            // In reply mode the picture button stops responding to taps.
            ivPicture.setClickable(false);
        }else if (topic_flag != null && topic_flag.equals("6")) {    //发布微话题，来源于专題
            maxNum = 3000;
            ivSpecial.setVisibility(View.GONE);
            rlForwardLayout.setVisibility(View.GONE);
            // Although this mode publishes a topic, isComment stops a typed '#' from opening the
            // topic picker.
            isComment = true;
            if (specialDetailEntity != null){
                // The special's id is added right after its IndexBean, so both lists stay aligned
                // by index.
                addText(specialDetailEntity.getName());
                specialIdList.add(specialDetailEntity.getId());
            }
            toolbarTitle.setText(R.string.sendMicroTopic);
        } else {
            maxNum = 3000;
            rlForwardLayout.setVisibility(View.GONE);
            toolbarTitle.setText(R.string.sendMicroTopic);
            tvHotSpecial.setVisibility(View.VISIBLE);
            recyclerViewSpecial.setVisibility(View.VISIBLE);
            getSpecialLimitData();
        }
        // initAt creates the @ helper after any flag "6" tag is in the text, and initEmoji
        // attaches the watcher only now.
        initImgRecycle();
        initEmoji();
        initAt();
        initViewPager();
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_microtopic_publish;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    protected void loadData() {

    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private void initViewPager() {
        EmojiVpAdapter vpAdapter = new EmojiVpAdapter(this);
        mEmojiVp.setAdapter(vpAdapter);

        vpAdapter.setOnEmojiClickListener(new EmojiVpAdapter.OnEmojiClickListener() {
            @Override
            public void onClick(String s) {
                // "del" is sent as a real delete key press through onKeyDown, so it goes through
                // normal editor handling and the text watcher, including the '#' tag detection.
                if ("del".equals(s)) {
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL);
                    edtContent.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                } else {
                    // The emoji is inserted at the selection start; a selected range is not
                    // replaced.
                    int curry = edtContent.getSelectionStart();
                    edtContent.getText().insert(curry, s);  //s 为你选择的emoji
                }
            }
        });
        mEmojiVp.setCurrentItem(0);
        vpAdapter.setupWithPagerPoint(mEmojiVp, mVpPointLl);
    }

    private void initAt() {
        // The helper gets the same list instances, so any names and ids it stores are visible
        // through these fields.
        edittextAtUtils = new EditTextAtUtils(edtContent, contactNameList, contactIdList);
    }

    private void initEmoji() {
        edtContent.addTextChangedListener(new MyTextWatcher());

        edtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rebuilds the mention under the cursor: the text after the last '@' before the
                // cursor, plus the text after the cursor up to the first '\b'. If any stored
                // contact name contains it, the helper is asked to handle the click.
                if (!TextUtils.isEmpty(edtContent.getText())) {
                    int index = edtContent.getSelectionStart();
                    String str = edtContent.getText().toString();
                    String preCursor = str.substring(0, index);
                    String afterCursor = edtContent.getText().toString().substring(index);
                    int pos = preCursor.lastIndexOf("@");
                    // After adding one, pos is 0 when there is no '@', so the check below always
                    // passes, and endCursor is then the whole text before the cursor.
                    pos += 1;
                    if (pos != -1) {
                        String endCursor = preCursor.substring(pos);
                        // Example: in "hi @Tom\b", with the cursor between 'T' and 'o', endCursor
                        // is "T", message is "om", and userName is "Tom".
                        if (afterCursor.indexOf("\b") != -1) {
                            String message = afterCursor.substring(0, afterCursor.indexOf("\b"));
                            userName = endCursor + message;
                            if (edittextAtUtils.getContactNameList()!=null && edittextAtUtils.getContactNameList().size() > 0) {
                                for(int i = 0;i<edittextAtUtils.getContactNameList().size();i++){
                                    if (edittextAtUtils.getContactNameList().get(i).contains(userName)) {
                                        EditTextAtUtils.resolveEditTextClickResult(edittextAtUtils);
                                    }
                                }
                            }
                        }
                    }
                }

                //重新选择position
                getAndSetIndex();

                if (mEmojiFl.getVisibility() == View.VISIBLE) {
                    mEmojiFl.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * 重新选中位置
     */
    private void getAndSetIndex() {
        try {
            if (indexBeanList!=null && indexBeanList.size() > 0){
                // The character just left of the cursor is tested. Example: a tag with heard 2 and
                // footer 6 and the cursor at 4 gives index 3, inside 2..6, so the cursor jumps to
                // 6; with the cursor at 2, index 1 is outside and nothing moves.
                int index = edtContent.getSelectionStart()-1;
                for (IndexBean indexBean : indexBeanList){
                    if (index >= indexBean.getHeardIndex() && index <= indexBean.getFooterIndex()){
                        edtContent.setSelection(indexBean.getFooterIndex());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 添加话题内容
     * @param name
     */
    private void addText(String name) {
        // Example: name "cd" on text "ab" appends "#cd#" and records heard 2, footer 6 and length
        // 4. The font markup is consumed by Html.fromHtml, so the appended span normally has the
        // message's length.
        String message = "#"+name+"#";
        String str = String.format("<font color='%s'>%s</font>", "#6a8cb3", message);
        Spanned result = Html.fromHtml(str);
        // Marks the coming insert as programmatic, so its '#' does not open the topic picker.
        clickSpecial = true;
        int startIndex = edtContent.getText().length();//文字前
        edtContent.append(result);
        int appendLength = edtContent.getText().length();//文字后
        edtContent.setSelection(edtContent.getText().toString().length());
        IndexBean indexBean = new IndexBean();
        indexBean.setHeardIndex(startIndex);
        indexBean.setFooterIndex(appendLength);
        indexBean.setLength(message.length());
        indexBeanList.add(indexBean);
    }

    private void initImgRecycle() {
        // Three-column grid; nested scrolling is off so the grid scrolls with the outer
        // ScrollView.
        xRecyclerViewPicture.setLayoutManager(new GridLayoutManager(this, 3));
        xRecyclerViewPicture.setNestedScrollingEnabled(false);
        xRecyclerViewPicture.setHasFixedSize(true);

        addImgAdapter = new GridAddImageAdapter();
        // Flag "3" puts the adapter in publish mode and allows up to 9 images; every other mode
        // allows 1.
        if (topic_flag != null && topic_flag.equals("3")) {
            addImgAdapter.setPublish(true);
        } else {
            addImgAdapter.setPublish(false);
        }

        xRecyclerViewPicture.setAdapter(addImgAdapter);

        addImgAdapter.setOnAddPicClickListener(new GridAddImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (topic_flag != null && topic_flag.equals("3")) {
                    PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(MicroTopicPublishActivity.this, true, imgList, 9));
                } else {
                    PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(MicroTopicPublishActivity.this, true, imgList, 1));
                }
                PictureConfig.getPictureConfig().openPhoto(MicroTopicPublishActivity.this, resultCallback);
            }

            @Override
            public void onDeletePicClick(int position) {
                // Removes by adapter position, so the position must match imgList's order.
                imgList.remove(position);
                addImgAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Null extras leave every field unset. topic_id is filled only when a MicroTopicEntity was
        // passed, and comment and forward requests use it.
        if (extras != null) {
            topic_flag = extras.getString("flag");
            microTopicEntity = (MicroTopicEntity) extras.getSerializable("MicroTopicEntity");
            specialDetailEntity = (SpecialDetailEntity) extras.getSerializable("special");
            if (microTopicEntity != null) {
                topic_id = microTopicEntity.getId();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvToolbarLeft) {
            finish();
        } else if (v == tvToolbarRight) {
            Utils.operateKeyboard(this);
            // The limit is checked before anything else, and a dialog shows the allowed count
            // instead of a toast.
            if (edtContent.getText().length() > maxNum) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View otherPhoneView = LayoutInflater.from(this).inflate(R.layout.view_overstep, null);
                TextView tvNumberHint = otherPhoneView.findViewById(R.id.tv_numberHint);
                tvNumberHint.setText("不能超过" + maxNum + "字");
                builder.setView(otherPhoneView).show();
            } else {
                // Comments and forwards need at least one non-space character.
                if (topic_flag != null && topic_flag.equals("1") || topic_flag != null && topic_flag.equals("4")) {   //发布评论
                    if (edtContent.getText().toString().trim().length() < 1) {
                        ToastUtil.showShort(this, getResources().getString(R.string.pleaseInputContent1));
                        return;
                    }
                    commentTopic(topic_id, imgList);    //发布评论接口
                } else if (topic_flag != null && topic_flag.equals("2")) {  //转发
                    if (edtContent.getText().toString().trim().length() < 1) {
                        ToastUtil.showShort(this, getResources().getString(R.string.pleaseInputContent1));
                        return;
                    }

                    forwardTopic(topic_id, imgList);
                } else { //发布帖子
                    if (edtContent.getText().toString().trim().length() < 5) {
                        ToastUtil.showShort(this, getResources().getString(R.string.pleaseInputContent));
                        return;
                    }
                    publishTopic();
                }
            }
        } else if (v == ivPicture) { //选择图片

            // With storage permission the picker opens at once. Otherwise permission is requested,
            // and onRequestPermissionsResult opens the picker if it is granted.
            if (PermissionsChecker.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (topic_flag != null && topic_flag.equals("3")) {
                    PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(MicroTopicPublishActivity.this, true, imgList, 9));
                } else {
                    PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(MicroTopicPublishActivity.this, true, imgList, 1));
                }
                PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_PICTURE);
            }
        } else if (v == ivSpecial) { //添加话题

            // Opens the topic picker; a chosen topic comes back through onActivityResult under
            // REQUEST_CODE_SPECIAL.
            Bundle bundle = new Bundle();
            bundle.putInt("special_index",2);
            readyGoForResult(SpecialActivity.class, REQUEST_CODE_SPECIAL, bundle);
        } else if (v == ivAit) {  //@人
            readyGoForResult(ImSelectFriendActivity.class, REQUEST_CODE_AT);
        } else if (v == ivEmojicon) { //emoji表情
            Utils.operateKeyboard(this);
            if (mEmojiFl.getVisibility() == View.GONE) {
                mEmojiFl.setVisibility(View.VISIBLE);
            } else {
                mEmojiFl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked topic is appended as a tag with its id. Picked contacts are turned into a list
        // of user ids and resolved to names on the server before insertion.
        switch (requestCode) {
            case REQUEST_CODE_SPECIAL:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        SpecialEntity specialEntity = (SpecialEntity) data.getSerializableExtra("special");
                        if (specialEntity != null){
                            addText(specialEntity.getName());
                            specialIdList.add(specialEntity.getId());
                        }
                    }
                }
                break;
            case REQUEST_CODE_AT:
                if (resultCode == RESULT_OK) {
                    mHosList = (List<ImContactsEntity>) data.getSerializableExtra("SQUARE_SELECT_CONTACTS_ENTITY");
                    if (mHosList != null && mHosList.size() > 0) {
                        // Replaced on each pick, so only the latest selection's ids are sent for
                        // name lookup.
                        contactsIdList.clear();
                        for (int i = 0; i < mHosList.size(); i++) {
                            contactsIdList.add(mHosList.get(i).getUserId());
                        }
                        // Example: ids u1 and u2 become the JSON array string ["u1","u2"].
                        codes = JSON.toJSONString(contactsIdList);
                        getUserNameByCode(codes);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_PICTURE) {
            // Opens the picker with the PictureConfig already set, without re-initialising it
            // here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
            } else {
                // Permission Denied
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
    }

    /**
     * 获得编辑框中的文本信息
     *
     * @return
     */
    private String getContent() {
        // Adds each topic chosen in the suggestion list after the typed text. Example: text
        // "hello" with chosen topics A and B gives "hello#A##B#".
        String specialContent = "";
        if (specialAdapter != null && specialAdapter.getChooseSubject() != null && specialAdapter.getChooseSubject().size() > 0){

            StringBuilder specialBuilder = new StringBuilder();
            for (int i = 0;i<specialAdapter.getChooseSubject().size();i++){
                specialBuilder.append("#"+specialAdapter.getChooseSubject().get(i).getName()+"#");
            }
            specialContent = specialBuilder.toString();
        }

        return edtContent.getText().toString()+specialContent;
    }

    /**
     * 获得选择的话题ID
     * @return
     */
    private String getSpecialId(){
        // Appends the adapter's chosen ids to the shared specialIdList, then joins the whole list
        // with commas. Example: ["7","9"] gives "7,9"; an empty list gives "".
        String specialId = "";
        if (specialAdapter!=null && specialAdapter.getChooseSubject()!= null && specialAdapter.getChooseSubject().size() > 0){
            for (int i = 0;i<specialAdapter.getChooseSubject().size();i++){
                specialIdList.add(specialAdapter.getChooseSubject().get(i).getId());
            }
        }
        if (specialIdList != null && specialIdList.size() > 0){
            StringBuilder specialBuilder = new StringBuilder();
            for (int i = 0;i<specialIdList.size();i++){
                if (i==0){
                    specialBuilder.append(specialIdList.get(i));
                }else {
                    specialBuilder.append(","+specialIdList.get(i));
                }
            }
            specialId = specialBuilder.toString();
        }

        return specialId;
    }

    /**
     * 获取@的用户id
     */
    private String getAtId() {

        // Joins the helper's contact ids with commas, for example "u1,u2", or returns "" when
        // there are none.
        String atId = "";
        if (edittextAtUtils.getContactIdList() != null && edittextAtUtils.getContactIdList().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < edittextAtUtils.getContactIdList().size(); i++) {
                if (i == 0) {
                    builder.append(edittextAtUtils.getContactIdList().get(i));
                } else {
                    builder.append("," + edittextAtUtils.getContactIdList().get(i));
                }
            }
            atId = builder.toString();
        }

        return atId;
    }

    /**
     * 发布帖子
     */
    private void publishTopic() {

        // Disabled until a response arrives, so a second tap cannot send the post twice.
        tvToolbarRight.setClickable(false);
        HttpPost.getStringData(this, MicroTopicApiPresent.getAddTopic(getContent(), getAtId(),getSpecialId()), new SuccessLoadingListenter() {

            @Override
            public void success(String success) {
                tvToolbarRight.setClickable(true);
                ToastEntity toastEntity = FastJsonTo.StringToObject(MicroTopicPublishActivity.this, success, ToastEntity.class);
                if (toastEntity != null) {
                    if (toastEntity.getIsInfo()) {
                        // The returned topic id ties the upload to this post. On that path the
                        // dialog stays open until uploadImg finishes.
                        String topic_id = toastEntity.getTopic_id(); //return topic id

                        if (imgList != null && imgList.size() > 0) {    //上传图片
                            uploadImg(topic_id, imgList);
                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // For flag "6", the topic detail and list screens are closed and a
                            // local "com.special.publish" broadcast is sent instead of returning a
                            // result.
                            if (topic_flag!=null && topic_flag.equals("6")){
                                BaseAppManager.getAppManager().finishActivity(SpecialDetailActivity.class);
                                BaseAppManager.getAppManager().finishActivity(SpecialActivity.class);
                                Intent intent = new Intent();
                                intent.setAction("com.special.publish");
                                LocalBroadcastManager.getInstance(MicroTopicPublishActivity.this).sendBroadcast(intent);
                            }else {
                                setResult(RESULT_OK);
                            }

                            ToastUtil.showShort(MicroTopicPublishActivity.this, getResources().getString(R.string.publish_success));
                            finish();
                        }

                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ToastUtil.showShort(MicroTopicPublishActivity.this, toastEntity.getMsg());
                    }
                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

            }

            @Override
            public void fail(String error) {
                tvToolbarRight.setClickable(true);
                ToastUtil.showShort(MicroTopicPublishActivity.this, error);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void before() {
                // Shown only if not already visible, so repeated calls do not stack dialogs.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }

            }
        });
    }

    /**
     * 发布回复评论
     *
     * @param topic_id
     * @param imgList
     */
    private void commentTopic(String topic_id, List<LocalMedia> imgList) {
        // Sends the raw text without getContent's suggested topics and without topic ids, plus the
        // mentioned ids and any images.
        tvToolbarRight.setClickable(false);
        HttpPost.getDataDialog(this, MicroTopicApiPresent.getAddComment(topic_id, edtContent.getText().toString(), getAtId(), imgList), new SuccessListenter() {

            @Override
            public void success(String success) {
                tvToolbarRight.setClickable(true);
                ToastEntity toastEntity = FastJsonTo.StringToObject(MicroTopicPublishActivity.this, success, ToastEntity.class);
                if (toastEntity != null) {
                    if (toastEntity.getIsInfo()) {
                        ToastUtil.showShort(MicroTopicPublishActivity.this, toastEntity.getMsg());
                        // Only flag "4" reports RESULT_OK to the caller; flag "1" just finishes.
                        if (topic_flag != null && topic_flag.equals("4")) { //回复评论
                            setResult(RESULT_OK);
                        }
                        finish();
                    } else {
                        ToastUtil.showShort(MicroTopicPublishActivity.this, toastEntity.getMsg());
                    }
                }
            }

            @Override
            public void fail(String error) {
                tvToolbarRight.setClickable(true);
                ToastUtil.showShort(MicroTopicPublishActivity.this, error);
            }
        });
    }

    /**
     * 转发帖子
     */
    private void forwardTopic(String topic_id, List<LocalMedia> imgList) {
        // Unlike commentTopic, this sends getContent with the chosen topics and their ids, and on
        // success always returns RESULT_OK.
        tvToolbarRight.setClickable(false);
        HttpPost.getDataDialog(this, MicroTopicApiPresent.getForwardTopic(topic_id, getContent(), getAtId(), getSpecialId(), imgList), new SuccessListenter() {
            @Override
            public void success(String success) {
                tvToolbarRight.setClickable(true);

                ToastEntity toastEntity = FastJsonTo.StringToObject(MicroTopicPublishActivity.this, success, ToastEntity.class);
                if (toastEntity != null) {
                    if (toastEntity.getIsInfo()) {
                        ToastUtil.showShort(MicroTopicPublishActivity.this, toastEntity.getMsg());
                        setResult(RESULT_OK);
                        finish();

                    } else {
                        ToastUtil.showShort(MicroTopicPublishActivity.this, toastEntity.getMsg());
                    }
                }
            }

            @Override
            public void fail(String error) {
                tvToolbarRight.setClickable(true);
                ToastUtil.showShort(MicroTopicPublishActivity.this, error);
            }
        });
    }

    /**
     * 图片上传
     */
    private void uploadImg(String topic_id, List<LocalMedia> imgList) {
        // before() does nothing here, because the dialog opened by publishTopic is still showing
        // and is closed in success or fail.
        HttpPost.getStringData(this, MicroTopicApiPresent.getTopicUploadImg(topic_id, imgList), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                ToastEntity toastEntity = FastJsonTo.StringToObject(MicroTopicPublishActivity.this, success, ToastEntity.class);
                if (toastEntity != null) {
                    if (toastEntity.getIsInfo()) {
                        if (topic_flag!=null && topic_flag.equals("6")){
                            BaseAppManager.getAppManager().finishActivity(SpecialDetailActivity.class);
                            BaseAppManager.getAppManager().finishActivity(SpecialActivity.class);
                            Intent intent = new Intent();
                            intent.setAction("com.special.publish");
                            LocalBroadcastManager.getInstance(MicroTopicPublishActivity.this).sendBroadcast(intent);
                        }else {
                            setResult(RESULT_OK);
                        }
                        ToastUtil.showShort(MicroTopicPublishActivity.this, getResources().getString(R.string.publish_success));
                        finish();
                    } else {
                        // On a reported failure the screen stays open, so the user can try again.
                        ToastUtil.showShort(MicroTopicPublishActivity.this, getResources().getString(R.string.publish_fail));
                    }
                }

            }

            @Override
            public void fail(String error) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtil.showShort(MicroTopicPublishActivity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * 根据userCode获得用户名字
     *
     * @param codes
     */
    private void getUserNameByCode(String codes) {
        // Names come back under "nickname". Each contact is inserted as a coloured mention by the
        // helper.
        HttpPost.getStringData(this, MicroTopicApiPresent.getUserNameByCode(codes), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                List<AtContactsEntity> atContactsEntityList = FastJsonTo.StringToList(MicroTopicPublishActivity.this, success, AtContactsEntity.class, "nickname");

                if (atContactsEntityList != null && atContactsEntityList.size() > 0) {
                    for (int i = 0; i < atContactsEntityList.size(); i++) {
                        // Set before every insert, because afterTextChanged clears it after each
                        // edit.
                        clickAt = true;
                        EditTextAtUtils.resolveAtResult(edittextAtUtils, "#6a8cb3", atContactsEntityList.get(i));
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MicroTopicPublishActivity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * 获取推荐专题数据
     */
    private void getSpecialLimitData() {
        // Loads the suggested topics shown under "tv_hotSpecial", parsed from the "subjectList"
        // array.
        HttpPost.getStringData(MicroTopicPublishActivity.this, MicroTopicApiPresent.getSubjectList(1,""), new SuccessLoadingListenter() {
            @Override
            public void success(String success) {
                List<SpecialEntity> specialEntityList = FastJsonTo.StringToList(MicroTopicPublishActivity.this, success, SpecialEntity.class, "subjectList");
                // The adapter is created only for a non-empty list; otherwise specialAdapter stays
                // null, and getContent and getSpecialId skip it.
                if (specialEntityList != null && specialEntityList.size() > 0) {

                    recyclerViewSpecial.setLayoutManager(new LinearLayoutManager(MicroTopicPublishActivity.this, LinearLayoutManager.VERTICAL, false));
                    specialAdapter = new MicroTopicPublishSpecialAdapter(specialEntityList);
                    recyclerViewSpecial.setAdapter(specialAdapter);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MicroTopicPublishActivity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Detects typed '@' and '#' to open the pickers, and deletes a whole topic tag when its
     * closing '#' is deleted with one key press.
     */
    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Captures the text before every change and resets mList, so stale positions from an
            // earlier edit are never used.
            before = s.toString();
            mList = new ArrayList<>();
            // Example: in "ab#cd#", deleting the '#' at 5 gives start 5 and count 1. The backward
            // scan finds 5 and then 2, so mList becomes [5, 2], and afterTextChanged uses these
            // values.
            if (count == 1) {
                try {
                    String str = s.toString();
                    if (str.substring(start, start + 1).equals("#")){
                        char[] charArray = str.substring(0, start + 1).toCharArray();
                        int num = 0;
                        if (mList!=null){
                            mList.clear();
                        }
                        for (int i = charArray.length - 1; i >= 0; i--) {
                            if (("" + charArray[i]).equals("#")) {
                                num = num + 1;
                                mList.add(i);
                                // Stops at the second '#', which is the opening '#' of the tag
                                // being cut.
                                if (num == 2) {
                                    return;
                                }
                            }
                        }
                    }
                } catch (NullPointerException e) {
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Acts only when text was added. The new part is taken as everything past the old
            // length, which is the tail of the text.
            if (!TextUtils.isEmpty(s) && !s.toString().equals(MicroTopicPublishActivity.this.before)) {
                if (MicroTopicPublishActivity.this.before.length() < s.length()) {
                    if (!clickAt) {
                        // Example: before "hi", typing '@' gives "hi@" and s1 "@". The '@' is
                        // deleted back to "hi" and the contact picker opens. A paste such as "a@b"
                        // is removed whole in the same way.
                        String s1 = s.toString().substring(MicroTopicPublishActivity.this.before.length(), s.length());
                        if (s1.contains("@")) {
                            atFlag = true;
                            //删除输入的@
                            try {
                                if (edtContent.getText() != null) {
                                    if (atFlag) {
                                        // This delete re-enters the watcher, but the text then
                                        // shrinks, so this branch is skipped on that pass.
                                        edtContent.getText().delete(MicroTopicPublishActivity.this.before.length(), s.length());
                                        atFlag = false;
                                    }
                                }
                            } catch (Exception e) {
                            }

                            readyGoForResult(ImSelectFriendActivity.class, REQUEST_CODE_AT);
                            return;
                        }
                    }

                    // The same handling applies to '#', which opens the topic picker, except in
                    // comment modes and flag "6".
                    if (!clickSpecial) {
                        if (!isComment) {
                            String s2 = s.toString().substring(MicroTopicPublishActivity.this.before.length(), s.length());
                            if (s2.contains("#")) {
                                specialFlag = true;
                                //删除输入的#
                                try {
                                    if (edtContent.getText() != null) {
                                        if (specialFlag) {
                                            edtContent.getText().delete(MicroTopicPublishActivity.this.before.length(), s.length());
                                            specialFlag = false;
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("special_index",2);
                                readyGoForResult(SpecialActivity.class, REQUEST_CODE_SPECIAL,bundle);
                            }
                        }
                    }

                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Cleared here so that only the one programmatic insert that set them is exempt from
            // the '@' and '#' checks.
            clickAt = false;
            clickSpecial = false;
            try {
                // Deletes the rest of the tag whose closing '#' was just removed. With the example
                // above, the text is "ab#cd" after the key press, and delete(2, 5) leaves "ab". It
                // then drops the matching IndexBean and, by the same index, the matching topic id,
                // so indexBeanList and specialIdList must stay in the same order. Tags that start
                // after the deleted one shift left by its stored length. If no bean's range
                // contains both start and pos, nothing is deleted.
                if (mList != null && mList.size() > 1) {
                    int pos = mList.get(0);
                    int start = mList.get(1);
                    int delLength = 0;
                    int index = -1;
                    if (indexBeanList!=null && indexBeanList.size() > 0){
                        for (int i = 0;i<indexBeanList.size();i++){
                            IndexBean indexBean = indexBeanList.get(i);
                            if (start >= indexBean.getHeardIndex() && pos >= indexBean.getHeardIndex() && pos < indexBean.getFooterIndex()){
                                delLength = indexBean.getLength();
                                index = i;
                            }
                        }
                    }
                    if (index < 0) {
                        return;
                    }
                    // This edit re-enters the watcher and replaces mList, which is why pos and
                    // start were read into locals first.
                    s.delete(start, pos);

                    indexBeanList.remove(index);
                    if (specialIdList!=null && specialIdList.size() > 0){
                        specialIdList.remove(index);
                   }
                    // Example: with a second tag at 8..12 in "ab#cd#xy#ef#", removing the
                    // 4-character first tag moves it to 4..8, matching "abxy#ef#".
                    for (int i = 0;i<indexBeanList.size();i++){
                        IndexBean indexBean = indexBeanList.get(i);
                        if (pos < indexBean.getHeardIndex()){
                            indexBean.setHeardIndex(indexBean.getHeardIndex() - delLength);
                            indexBean.setFooterIndex(indexBean.getFooterIndex() - delLength);
                            indexBeanList.set(i,indexBean);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Records one topic tag's place in the text: HeardIndex is the text length before the append
     * (inclusive start), FooterIndex is the length after it (exclusive end), and Length is the
     * length of "#name#", which afterTextChanged uses to shift later tags.
     */
    public class IndexBean {
        private int HeardIndex;
        private int FooterIndex;
        private int Length;

        public int getLength() {
            return Length;
        }

        public void setLength(int length) {
            Length = length;
        }

        public int getHeardIndex() {
            return HeardIndex;
        }

        public void setHeardIndex(int heardIndex) {
            HeardIndex = heardIndex;
        }

        public int getFooterIndex() {
            return FooterIndex;
        }

        public void setFooterIndex(int footerIndex) {
            FooterIndex = footerIndex;
        }
    }

}
