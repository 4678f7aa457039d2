/*
 * Finds the views of the receipt publishing screen and stores them in the fields of
 * SchoolPassReceiptActivity, then clears those fields again in unbind(). The one-argument
 * constructor searches the activity window's decor view, while the two-argument constructor
 * searches any root view it is given. unbind() nulls every field the constructor set, so the
 * activity no longer holds these views. unbind() works once per binding: a second call finds
 * target already null and throws.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.HorizontalListView;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * 教务回执-发布
 *
 */

public class SchoolPassReceiptActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled. unbind() sets it to null, which is how a second unbind
     * is detected.
     */
    private SchoolPassReceiptActivity target;

    public SchoolPassReceiptActivity_ViewBinding(SchoolPassReceiptActivity target) {
        // Searches the whole window decor view, so each id below must exist somewhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public SchoolPassReceiptActivity_ViewBinding(SchoolPassReceiptActivity target, View source) {
        // Each lookup fails, with a message naming the field, when the id is missing or the view
        // has a different type. A layout change that drops or retypes one of these views therefore
        // shows up at bind time.
        this.target = target;

        //上方头部
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);

        //内容
        target.edtReceiptContent = Utils.findRequiredViewAsType(source, R.id.edt_receipt_content, "field 'edtReceiptContent'", EditText.class);

        //图片
        target.ll_addImg = Utils.findRequiredViewAsType(source,R.id.ll_addImg, "field 'll_addImg'", LinearLayout.class);
        target.photoHListview = Utils.findRequiredViewAsType(source,R.id.photoHListview, "field 'photoHListview'", HorizontalListView.class);

        //文件
        target.ll_file = Utils.findRequiredViewAsType(source,R.id.ll_file, "field 'll_file'", LinearLayout.class);
        target.xRecyclerViewFile = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_publish_file, "field 'xRecyclerViewFile'", RecyclerView.class);
        target.rl_fileLayout = Utils.findRequiredViewAsType(source,R.id.rl_fileLayout, "field 'rl_fileLayout'", RelativeLayout.class);

        //底部
        target.tv_publishBtn = Utils.findRequiredViewAsType(source,R.id.tv_publishBtn, "field 'tv_publishBtn'", TextView.class);

        //标题头部（接收回复的  头像、姓名）
        target.ivPeopleHead = Utils.findRequiredViewAsType(source, R.id.iv_peopleHead, "field 'ivPeopleHead'", RoundedImageView.class);
        target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_peopleName, "field 'tvPeopleName'", TextView.class);
    }

    @Override
    public void unbind() {
        SchoolPassReceiptActivity target = this.target;
        // The target is copied to a local before the field is nulled. This marks the binding as
        // cleared and still lets the method reset the activity's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        //上方头部
        target.iv_back = null;

        //内容
        target.edtReceiptContent = null;

        //图片
        target.ll_addImg = null;
        target.photoHListview = null;

        //文件
        target.ll_file = null;
        target.xRecyclerViewFile = null;
        target.rl_fileLayout = null;

        //底部
        target.tv_publishBtn = null;

        //标题头部（接收回复的  头像、姓名）
        target.ivPeopleHead = null;
        target.tvPeopleName = null;
    }
}
