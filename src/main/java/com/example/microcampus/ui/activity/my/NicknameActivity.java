/*
 * Edits the user's nickname, prefilled from the "name" extra, and checks it on save before sending
 * it to the server. After a "success" reply it returns the key "nickname" and the new value with
 * result code 102, updates Constants.NICKNAME and the copy saved through GetData, then closes.
 * Cancel only hides the keyboard and closes.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.PersonalSetApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 修改昵称
 * </pre>
 */
public class NicknameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_nickname_cancel)       TextView tv_cancel;
    @BindView(R.id.tv_nickname_keep)         TextView tv_keep;
    @BindView(R.id.et_nickname_input_nickname) EditText et_input_nickname; //昵称输入

    /**
     * Comes from the "name" extra. When it is null or empty, the input starts blank.
     */
    private String name;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_nickname;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        name = extras.getString("name");
    }

    @Override
    protected void initViewsAndEvents() {
        tv_cancel.setOnClickListener(this);
        tv_keep.setOnClickListener(this);
        if(!TextUtils.isEmpty(name)){
            et_input_nickname.setText(name);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Both buttons hide the soft keyboard first, so it does not stay open after the page
        // finishes.
        if(v == tv_cancel){ //取消
            BaseTools.closeKeyBord(this);
            finish();
        }else if(v == tv_keep){ //保存
            BaseTools.closeKeyBord(this);
            // trim only removes whitespace at the ends. The pattern below removes whitespace
            // inside.
            String nickname = et_input_nickname.getText().toString().trim();
            // A whitespace-only input trims to "" and is rejected here. A trimmed non-empty name
            // starts with a non-space character, so later stripping cannot empty it.
            if(TextUtils.isEmpty(nickname)){
                ToastUtil.showShort(this,getString(R.string.edit_content));
                return;
            }
            //去除空格、回车、换行符、制表符
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(nickname);
            nickname = m.replaceAll("");
            //不能输入特殊字符
            if(nickname.contains("@") || nickname.contains("#")){
                //输入了特殊字符
                ToastUtil.showShort(this,getString(R.string.input_error_word));
                return;
            }
            //最多为12个字
            if(nickname.length() > 12){
                ToastUtil.showShort(this,getString(R.string.no_more_than_12_words));
                return;
            }
            //上传数据到服务器进行保存
            saveNickname(nickname);
        }
    }

    private void saveNickname(final String nickname){
        HttpPost.getDataDialog(this, PersonalSetApiPresent.updateUserInfo("nickname",nickname), new SuccessListenter() {
            @Override
            public void success(String result) {
                //修改成功
                String tip = FastJsonTo.StringToObject(NicknameActivity.this, result,String.class);
                if("success".equals(tip)) {
                    //成功
                    ToastUtil.showShort(NicknameActivity.this, getString(R.string.success));
                    //数据返回
                    Bundle bundle = new Bundle();
                    bundle.putString("key","nickname");
                    bundle.putString("value",nickname);
                    // Result code 102 tells the caller which field changed ("nickname") and gives
                    // its new value.
                    readyGoBackResult(102,bundle);
                    //保存在Constants
                    Constants.NICKNAME = nickname;
                    //保存在SharePreference
                    GetData.save(NicknameActivity.this, Constants.NICKNAME_KEY,Constants.NICKNAME);
                    //关闭本页面
                    finish();
                }
            }

            @Override
            public void fail(String result) {
                // The failure text is shown and the page stays open, so the user can retry.
                ToastUtil.showShort(NicknameActivity.this,result);
            }
        });
    }
}
