/*
 * Shows a chat screen for one psychology appointment that arrives as the "entity" extra. The
 * screen has a header with the teacher's avatar, name, date and appointment title, and a message
 * list first filled from the local PsychologyChatDB store. While the activity is started, a Timer
 * calls setNewChat every 3 seconds to fetch new messages from the server, and push sends typed
 * text; both append what the server returns to the adapter and to the local store. loadData, push
 * and setNewChat all need psychologyDetailsEntity set by getBundleExtras, and push and setNewChat
 * also need the adapter that loadData creates.
 */
package com.example.microcampus.ui.activity.psychology;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.PsychologyAPIPresent;
import com.example.microcampus.db.PsychologyChatDB;
import com.example.microcampus.dialog.PsychologyChatWindow;
import com.example.microcampus.entity.PsychologyDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PsychologyChatActivity extends BaseActivity {

    @BindView(R.id.iv_my_reservation_head)
    RoundedImageView ivMyReservationHead;
    @BindView(R.id.tv_my_reservation_name)
    TextView tvMyReservationName;
    @BindView(R.id.tv_my_reservation_teacher)
    TextView tvMyReservationTeacher;
    @BindView(R.id.tv_my_reservation_time)
    TextView tvMyReservationTime;
    @BindView(R.id.recycler_chat)
    RecyclerView recyclerChat;
    @BindView(R.id.ll_chat_top)
    LinearLayout ll_chat_top;
    @BindView(R.id.ll_chat_bottom)
    LinearLayout ll_chat_bottom;


    @BindView(R.id.tv_chat_content)
    TextView tvChatContent;

    /**
     * Created in loadData; push and setNewChat append to it and read its data source size to
     * scroll to the last message.
     */
    PsychologyChatAdapter adapter;
    /**
     * Appointment taken from the "entity" extra; its detail id keys both the server calls and the
     * local chat store.
     */
    private PsychologyDetailsEntity psychologyDetailsEntity;
    /**
     * Created in startTimer and discarded in stopTimer. A cancelled Timer or TimerTask cannot be
     * scheduled again, so stopTimer nulls them and the next onStart builds fresh ones.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Popup input window; its listener either sends the text directly or copies it back into
     * tvChatContent.
     */
    PsychologyChatWindow chatWindow ;
    @Override
    protected void initViewsAndEvents() {
        setGreenTitleShow();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.psychology_title), 0);
        // The title falls back to R.string.chat when there is no entity or its appointment name is
        // empty.
        if(psychologyDetailsEntity!=null&&!TextUtils.isEmpty(psychologyDetailsEntity.getAppoint_name())){
            toolbarTitle.setText(psychologyDetailsEntity.getAppoint_name());
        }else {
            toolbarTitle.setText(R.string.chat);
        }
        chatWindow = new PsychologyChatWindow(this);
        chatWindow.setOnClickListener(new PsychologyChatWindow.OnClickListener() {
            @Override
            public void onChatMsg(String msg) {
                // Sending from the popup goes through the same push path as the send button.
                push(msg);
            }

            @Override
            public void setTvContent(String content) {
                // When the popup returns its draft, the draft goes into the bottom field, and the
                // bottom bar, hidden when the popup opened, is shown again.
                tvChatContent.setText(content);
                ll_chat_bottom.setVisibility(View.VISIBLE);
            }
        });
        recyclerChat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The header row is shown only when an entity exists, and each text falls back to an empty
        // string when its source value is empty.
        if (psychologyDetailsEntity!=null){
            ll_chat_top.setVisibility(View.VISIBLE);
            ILFactory.getLoader().loadNet(ivMyReservationHead,psychologyDetailsEntity.getTeacherAvatar(),new ILoader.Options(R.mipmap.head_icon,R.mipmap.head_icon));

            if (!TextUtils.isEmpty(psychologyDetailsEntity.getDetail_date())){
                // The date is formatted by BaseTools.GetSStoMD1 and joined to the section time
                // with two spaces.
                tvMyReservationTime.setText(BaseTools.GetSStoMD1(psychologyDetailsEntity.getDetail_date())+ "  " +psychologyDetailsEntity.getSection_time());
            }else {
                tvMyReservationTime.setText("");
            }

            if (!TextUtils.isEmpty(psychologyDetailsEntity.getTeacher_name())){
                tvMyReservationTeacher.setText(psychologyDetailsEntity.getTeacher_name());
            }else {
                tvMyReservationTeacher.setText("");
            }

            if (!TextUtils.isEmpty(psychologyDetailsEntity.getAppoint_name())){
                tvMyReservationName.setText(psychologyDetailsEntity.getAppoint_name());
            }else {
                tvMyReservationName.setText("");
            }

        }else {
            ll_chat_top.setVisibility(View.GONE);
        }
    }
    @Override
    protected void loadData() {
        // Cached messages for this appointment seed the list; the cached count is passed to the
        // adapter along with the teacher avatar.
        List<String> list = PsychologyChatDB.getJsonDB(this).getChatList(psychologyDetailsEntity.getDetail_id());
        if (list!=null){
            adapter = new PsychologyChatAdapter(this,list.size(),psychologyDetailsEntity.getTeacherAvatar());
            recyclerChat.setAdapter(adapter);
            adapter.setData(list);
            // size minus one is the last index, so with 5 cached messages the list scrolls to
            // position 4.
            recyclerChat.scrollToPosition(adapter.getDataSource().size()-1);
        }else {
            // With no cache, the adapter starts with a count of 0 and no data.
            adapter = new PsychologyChatAdapter(this,0,psychologyDetailsEntity.getTeacherAvatar());
            recyclerChat.setAdapter(adapter);
        }

    }

    private void setNewChat() {
        // Polls chartInfo for this appointment and appends only a non-empty reply list. The reply
        // is written to the local store, so loadData shows it the next time the screen opens.
        HttpPost.getStringData(this, PsychologyAPIPresent.chartInfo(psychologyDetailsEntity.getDetail_id()), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                List<String> list = FastJsonTo.StringToList(PsychologyChatActivity.this,str, String.class);
                if(list!=null && list.size()>0){
                    adapter.addData(list);
                    PsychologyChatDB.getJsonDB(PsychologyChatActivity.this).addChatList(psychologyDetailsEntity.getDetail_id(),list);
                    recyclerChat.scrollToPosition(adapter.getDataSource().size()-1);
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {

            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_psychology_chat;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The entity is read as a Serializable under the key "entity"; if the key is missing it
        // stays null and initViewsAndEvents hides the header.
        psychologyDetailsEntity = (PsychologyDetailsEntity)extras.getSerializable("entity");
    }
    @OnClick({R.id.tv_chat_send,R.id.tv_chat_content})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_chat_send:
                // Empty text shows a toast and sends nothing.
                String content = tvChatContent.getText().toString();
                if (TextUtils.isEmpty(content)){
                    ToastUtil.showShort(this,getString(R.string.cant_not_send_empty));
                }else {
                    push(content);
                }
                break;
            case R.id.tv_chat_content:
                // Opens the popup only when it is not already showing, seeded with the current
                // text. The bottom bar stays hidden until setTvContent shows it again.
                if(chatWindow!=null && !chatWindow.isShowing() ){
                    chatWindow.showAsDropUp(ll_chat_bottom,tvChatContent.getText().toString());
                    ll_chat_bottom.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void push(final String content) {
        // A reply counts as sent only when its "result" field equals "1"; the "content" list from
        // that reply is then appended, cached and scrolled to.
        HttpPost.getStringData(this, PsychologyAPIPresent.chartPush(psychologyDetailsEntity.getDetail_id(),content), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                String result = FastJsonTo.StringToObject(PsychologyChatActivity.this, str, String.class,"result");
                if (!TextUtils.isEmpty(result) && "1".equals(result)){
                    List<String> list  = FastJsonTo.StringToList(PsychologyChatActivity.this, str, String.class,"content");
                    adapter.addData(list);
                    PsychologyChatDB.getJsonDB(PsychologyChatActivity.this).addChatList(psychologyDetailsEntity.getDetail_id(),list);
                    recyclerChat.scrollToPosition(adapter.getDataSource().size()-1);
                    // The input is cleared only after a confirmed send, so the text stays in place
                    // after a failure.
                    tvChatContent.setText("");
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String error) {
                // Only a failed request shows this toast; a reply whose result is not "1" shows
                // nothing.
                ToastUtil.showShort(PsychologyChatActivity.this,getString(R.string.send_fail));
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTimer();
    }
    @Override
    protected void onStop() {
        super.onStop();
        stopTimer();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopTimer skips null fields, so calling it again after onStop does nothing.
        stopTimer();
    }
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    setNewChat();
                }
            };
        }
        // A delay of 0 and a period of 3000 ms fire the first poll at once and repeat it about
        // every 3 seconds.
        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, 0, 3000);

    }
    /**
     * 停止轮询
     */
    private void stopTimer() {
        if (mTimer != null) {
            // Cancelling the timer drops all of its scheduled tasks; nulling it lets startTimer
            // create a new one.
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
}
