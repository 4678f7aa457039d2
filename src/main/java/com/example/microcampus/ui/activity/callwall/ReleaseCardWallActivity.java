/*
 * Lets the user write a card wall post of at least five characters, optionally anonymous, and
 * submits it with ApplyApiPresent.getInsertCard. Every click goes through onClick, which first
 * hides the keyboard and then acts on the send text, the back icon or the anonymous toggle. A
 * successful insert sets result code 2 and finishes, and CardWallActivity answers that code by
 * reloading its list.
 */
package com.example.microcampus.ui.activity.callwall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.MyTextWatcher;
import com.example.microcampus.utils.ToastUtil;

public class ReleaseCardWallActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_release_card_wall_is_anonymous)
    LinearLayout ll_is_anonymous;
    @BindView(R.id.iv_release_card_wall_is_anonymous)
    ImageView iv_is_anonymous;
    @BindView(R.id.et_release_card_wall_editText)
    EditText et_editText;
    @BindView(R.id.tv_release_card_wall_right)
    TextView tv_right;
    @BindView(R.id.iv_release_card_wall_back)
    ImageView iv_back;
    private static final int LIMIT = 50;
    /**
     * Must equal CardWallActivity.RESULT_CODE (2) for the list to reload after posting.
     */
    private static int RESULT_CODE = 2;
    /**
     * Toggled by the anonymous row and turned into is_hidden only when sending.
     */
    private boolean is_anonymous = false;
    /**
     * Value sent as the hidden flag: "1" when anonymous, "0" otherwise.
     */
    String is_hidden = "0";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_release_card_wall;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Hides the shared title bar; this layout supplies its own back and send views, bound
        // below.
        rlBaseTitle.setVisibility(View.GONE);
        tv_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        ll_is_anonymous.setOnClickListener(this);
        et_editText.addTextChangedListener(new MyTextWatcher(et_editText, LIMIT, this));
    }

    @Override
    public void onClick(View view) {
        BaseTools.closeKeyBord(ReleaseCardWallActivity.this);
        if (view == tv_right) {
            // Trimmed first, so "  hi  " becomes "hi" with length 2 and fails the five-character
            // check, while whitespace-only input fails the empty check.
            String content = et_editText.getText().toString().trim();
            if (is_anonymous) {
                is_hidden = "1";
            } else {
                is_hidden = "0";
            }
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShort(this,getResources().getString(R.string.hint_card_wall_content));
                return;
            }
            if(content.length()<5){
                ToastUtil.showShort(this,getResources().getString(R.string.pleaseInputContent));
                return;
            }
            // Success with getIsInfo true sets the result and closes the screen. A false flag or a
            // request failure only shows a toast and leaves the text in place for another try.
            HttpPost.getDataDialog(ReleaseCardWallActivity.this, ApplyApiPresent.getInsertCard(content, is_hidden), new SuccessListenter() {
                @Override
                public void success(String s) {
                    ToastEntity toastEntity = FastJsonTo.StringToObject(ReleaseCardWallActivity.this, s, ToastEntity.class);
                    if (toastEntity.getIsInfo()) {
                        ToastUtil.showShort(ReleaseCardWallActivity.this, getString(R.string.success));
                        setResult(RESULT_CODE);
                        ReleaseCardWallActivity.this.finish();
                    } else {
                        ToastUtil.showShort(ReleaseCardWallActivity.this, getString(R.string.fail));
                    }
                }

                @Override
                public void fail(String s) {
                    ToastUtil.showShort(ReleaseCardWallActivity.this, s);
                }
            });
        }
        if (view == iv_back) {
            this.finish();
        }
        // Flips the flag and swaps the check image so the shown state always matches is_anonymous.
        if (view == ll_is_anonymous) {
            if (is_anonymous) {
                is_anonymous = false;
                iv_is_anonymous.setImageResource(R.mipmap.card_unselected);
            } else {
                is_anonymous = true;
                iv_is_anonymous.setImageResource(R.mipmap.card_selected);
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
