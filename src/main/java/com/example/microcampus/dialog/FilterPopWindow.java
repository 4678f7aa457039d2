/*
 * Side panel for choosing hierarchy tags and a keyword, then opening HierarchySearchActivity with
 * the choice. The constructor inflates the layout and sets up two tag lists: common labels on top
 * and the user's own labels below. It fills them from the JSON cached in
 * Constants.HIERARCHY_TAG_JSON, or fetches that JSON through HttpPost. setData groups each flat
 * tag list into parent entries that hold their children. showAsDropDown shows the inner
 * popupWindow at the right edge and dims the activity, and onDismiss restores it. Ensure joins the
 * checked tags into a comma-separated id string, and reset unchecks every tag and rebinds fresh
 * adapters.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.basic.base.BaseAppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.LevelApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.HierarchyTag;
import com.example.microcampus.entity.HierarchyTagData;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.hierarchy.HierarchySearchActivity;
import com.example.microcampus.ui.activity.hierarchy.TagRevListAdapter;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示过滤视图
 */
public class FilterPopWindow extends PopupWindow implements View.OnClickListener,PopupWindow.OnDismissListener {
    /**
     * Passed to startActivityForResult on ensure, so the result of the search screen comes back to
     * the host activity under this code.
     */
    public static final int REQUEST_CODE = 100;
    private Activity context;
    ClearEditText edt_search;
    LinearLayout ll_filter_top_tag;
    TextView tv_top_tag_title;
    RecyclerView recyclerView_top_tag;
    TagRevListAdapter tagRevTopAdapter;
    EditText et_filter_max;
    EditText et_filter_min;
    LinearLayout ll_filter_tag;
    RecyclerView recyclerView_filter_tag;
    TagRevListAdapter tagRevListAdapter;
    TextView tv_filter_reset;
    TextView tv_filter_ensure;
    private OnItemClickListener listener;
    /**
     * This inner window is the only one the shown methods display and dismiss. The PopupWindow
     * this class extends is not used for display.
     */
    private PopupWindow popupWindow;
    View popview;
    /**
     * May be null. It decides whether the tag cache is reused and supplies the LevelData sent on
     * ensure.
     */
    private Hierarchy hierarchy;

    public FilterPopWindow(Activity context, Hierarchy hierarchy) {
        this.context = context;
        this.hierarchy = hierarchy;

        popview = LayoutInflater.from(context).inflate(R.layout.filter_pop_window, null);
        edt_search = (ClearEditText) popview.findViewById(R.id.edt_search);

        ll_filter_top_tag = (LinearLayout) popview.findViewById(R.id.ll_filter_top_tag);
        tv_top_tag_title = (TextView) popview.findViewById(R.id.tv_filter_top_tag_title);
        recyclerView_top_tag = (RecyclerView) popview.findViewById(R.id.recyclerView_filter_top_tag);
        recyclerView_top_tag.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        tagRevTopAdapter = new TagRevListAdapter(context);
        recyclerView_top_tag.setAdapter(tagRevTopAdapter);

        et_filter_max = (EditText) popview.findViewById(R.id.et_filter_max);
        et_filter_min = (EditText) popview.findViewById(R.id.et_filter_min);

        ll_filter_tag = (LinearLayout) popview.findViewById(R.id.ll_filter_tag);
        recyclerView_filter_tag = (RecyclerView) popview.findViewById(R.id.recyclerView_filter_tag);
        recyclerView_filter_tag.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        tagRevListAdapter = new TagRevListAdapter(context);
        recyclerView_filter_tag.setAdapter(tagRevListAdapter);

        tv_filter_reset = (TextView) popview.findViewById(R.id.tv_filter_reset);
        tv_filter_ensure = (TextView) popview.findViewById(R.id.tv_filter_ensure);
        tv_filter_reset.setOnClickListener(this);
        tv_filter_ensure.setOnClickListener(this);
        // The width is the screen width minus 20 dp. For example, a 1080 px screen at density 3
        // gives 1080 − 60 = 1020 px. The height fills the screen.
        popupWindow = new PopupWindow(popview,ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(20), ViewGroup.LayoutParams.MATCH_PARENT);
        // A colour value of 0 gives a fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(this);

        // 有选中层级时使用缓存的标签，否则清空缓存重新加载
        if (hierarchy!=null&&
                !TextUtils.isEmpty(hierarchy.getSel_level())&&!"0".equals(hierarchy.getSel_level())){
            if (!TextUtils.isEmpty(Constants.HIERARCHY_TAG_JSON)){
                //标签List赋值
                setLoadDataData();
            }else {
                loadData();
            }
        }else {
            // With no level selected (null hierarchy, empty level or "0"), the cache is wiped so
            // the tags are always fetched fresh. loadData then stores the new response again.
            Constants.HIERARCHY_TAG_JSON = "";
            loadData();
        }
    }

    /**
     * 标签List赋值
     */
    private void setLoadDataData() {
        List<HierarchyTag> commonLabel_arr =  FastJsonTo.StringToList(context,Constants.HIERARCHY_TAG_JSON,HierarchyTag.class,"commonLabel");
        // A null or empty list hides the whole common-label section rather than showing an empty
        // list.
        if (commonLabel_arr!=null&&commonLabel_arr.size()>0){
            ll_filter_top_tag.setVisibility(View.VISIBLE);
            // Common labels pass true, so parent groups that receive children get is_open set. Own
            // labels pass false below.
            tagRevTopAdapter.setData(setData(commonLabel_arr,true));
        }else {
            ll_filter_top_tag.setVisibility(View.GONE);
        }

        List<HierarchyTag> selfLabel_arr =  FastJsonTo.StringToList(context,Constants.HIERARCHY_TAG_JSON,HierarchyTag.class,"selfLabel");
        if (selfLabel_arr!=null&&selfLabel_arr.size()>0){
            ll_filter_tag.setVisibility(View.VISIBLE);
            tagRevListAdapter.setData(setData(selfLabel_arr,false));
        }else {
            ll_filter_tag.setVisibility(View.GONE);
        }
    }

    private void loadData(){
        // The cast requires the Activity to be a BaseAppCompatActivity. Any other Activity throws
        // ClassCastException here.
        HttpPost.getDataDialog((BaseAppCompatActivity)context, LevelApiPresent.getLabelData(), new SuccessListenter() {
            @Override
            public void success(String str) {
                List<HierarchyTag> commonLabel_arr =  FastJsonTo.StringToList(context,str,HierarchyTag.class,"commonLabel");
                if (commonLabel_arr!=null&&commonLabel_arr.size()>0){
                    // The response is cached only if at least one of the two lists is non-empty.
                    // If both are empty, the cache stays empty and the next panel fetches again.
                    Constants.HIERARCHY_TAG_JSON = str;
                    ll_filter_top_tag.setVisibility(View.VISIBLE);
                    tagRevTopAdapter.setData(setData(commonLabel_arr,true));
                }else {
                    ll_filter_top_tag.setVisibility(View.GONE);
                }
                List<HierarchyTag> selfLabel_arr =  FastJsonTo.StringToList(context,str,HierarchyTag.class,"selfLabel");
                if (selfLabel_arr!=null&&selfLabel_arr.size()>0){
                    Constants.HIERARCHY_TAG_JSON = str;
                    ll_filter_tag.setVisibility(View.VISIBLE);
                    tagRevListAdapter.setData(setData(selfLabel_arr,false));
                }else {
                    ll_filter_tag.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String str) {
                // On failure both sections are hidden and the cache is left empty, so a later
                // panel retries the request.
                ToastUtil.showShort(context,str);
                ll_filter_top_tag.setVisibility(View.GONE);
                ll_filter_tag.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Groups tags in one pass. A tag whose pid is empty or "0" starts a new parent group. Any
     * other tag is added to every earlier group whose id equals its pid. A child listed before its
     * parent, or whose parent is absent, is dropped. Example: [A(id 1, pid 0), B(pid 1), C(pid 2)]
     * yields one group A holding [B], and C is discarded. is_open is set only on parents that get
     * at least one child.
     */
    private List<HierarchyTagData> setData(List<HierarchyTag> commonLabel,boolean is_open){
        List<HierarchyTagData> list = new ArrayList<>();
        for (int i = 0; i< commonLabel.size(); i++){
            if (TextUtils.isEmpty(commonLabel.get(i).getPid())||commonLabel.get(i).getPid().equals("0")){
                //父标签
                HierarchyTagData tagdata = new HierarchyTagData();

                ArrayList<HierarchyTag> tag = new ArrayList<>();
                tagdata.setTag(commonLabel.get(i));
                tagdata.setTagList(tag);
                list.add(tagdata);
            }else {
                //子标签
                for (int y=0;y<list.size();y++){
                    if (list.get(y).getTag().getId().equals(commonLabel.get(i).getPid())){
                        list.get(y).setIs_open(is_open);
                        list.get(y).getTagList().add(commonLabel.get(i));
                    }
                }
            }
        }
        return list;
    }


    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    public interface OnItemClickListener{
        void onClickOKPop(final String id);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * parent only supplies the window token. measure(0, 0) measures with UNSPECIFIED specs. x =
     * screen width − measured width pins the panel to the right edge: a 1080 px screen with a 1020
     * px panel gives x = 60, y = 0.
     */
    @Override
    public void showAsDropDown(View parent) {
        popview.measure(0, 0);
        int width = popview.getMeasuredWidth();
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, ScreenUtil.getScreenWidth()-width, 0);
        // These flags are set after the popup is already showing, so update() is what applies them
        // to the visible window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Dims the whole host window to 60% opacity. onDismiss sets it back to 1.
        backgroundAlpha(0.6f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the host activity's own window, not the popup's.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (v==tv_filter_ensure){
            // Dismissing first fires onDismiss, which restores the activity's opacity before the
            // search screen opens.
            popupWindow.dismiss();
            List<HierarchyTag> tag = new ArrayList<>();
            List<HierarchyTagData> toptag = tagRevTopAdapter.getDataSource();
            // Selection is read straight from each adapter's data. Only child tags are examined,
            // so a parent entry itself never contributes an id.
            for (int i = 0; i< toptag.size(); i++){
                List<HierarchyTag> toptagList = toptag.get(i).getTagList();
                if (toptagList!=null&&toptagList.size()>0){
                    for (int j = 0; j< toptagList.size(); j++){
                        if ( toptagList.get(j).is_check()){
                            tag.add(toptagList.get(j));
                        }
                    }
                }
            }

            List<HierarchyTagData> tags = tagRevListAdapter.getDataSource();
            for (int i = 0; i< tags.size(); i++){
                List<HierarchyTag> tagsList = tags.get(i).getTagList();
                if (tagsList!=null&&tagsList.size()>0){
                    for (int j = 0; j< tagsList.size(); j++){
                        if ( tagsList.get(j).is_check()){
                            tag.add(tagsList.get(j));
                        }
                    }
                }
            }

            // Example: checked ids 3, 7 and 9 give "3,7,9". With nothing checked, lab stays "".
            String lab = "";
            for (int i=0;i<tag.size();i++){
                if (i==0){
                    lab = tag.get(i).getId();
                }else {
                    lab += ","+tag.get(i).getId();
                }
            }
            Intent intent = new Intent(context, HierarchySearchActivity.class);
            Bundle bundle= new Bundle();
            if (hierarchy!=null){
                // Empty or null id and level are replaced with "" on the caller's own Hierarchy
                // object before it is serialised.
                if (TextUtils.isEmpty(hierarchy.getId()))
                    hierarchy.setId("");
                if (TextUtils.isEmpty(hierarchy.getSel_level()))
                    hierarchy.setSel_level("");

                // json_string is added only when hierarchy is non-null. Otherwise the bundle
                // carries just id and keyword.
                bundle.putString("json_string",JSON.toJSONString(new LevelData(hierarchy.getId(),hierarchy.getSel_level(),hierarchy.getS_kbn())));
            }
            bundle.putString("id", lab);
            bundle.putString("keyword", edt_search.getText().toString());
            intent.putExtras(bundle);
            context.startActivityForResult(intent,REQUEST_CODE);
        }else if (v==tv_filter_reset){
            // Reset clears is_check on every child of both lists in place, keeping the same list
            // objects.
            List<HierarchyTagData> toptag = tagRevTopAdapter.getDataSource();
            for (int i = 0; i< toptag.size(); i++){
                List<HierarchyTag> toptagList = toptag.get(i).getTagList();
                if (toptagList!=null&&toptagList.size()>0)
                for (int j = 0; j< toptagList.size(); j++){
                    toptag.get(i).getTagList().get(j).setIs_check(false);
                }
            }
            List<HierarchyTagData> tags = tagRevListAdapter.getDataSource();
            for (int i = 0; i< tags.size(); i++){
                List<HierarchyTag> tagsList = tags.get(i).getTagList();
                if (tagsList!=null&&tagsList.size()>0)
                for (int j = 0; j< tagsList.size(); j++){
                    tags.get(i).getTagList().get(j).setIs_check(false);
                }
            }

            //重新实例化适配器
            tagRevTopAdapter = new TagRevListAdapter(context);
            // A new adapter is bound to the same, now unchecked, list so every row is rebuilt with
            // the cleared state. Because the fields are reassigned, a later ensure reads from
            // these new adapters.
            recyclerView_top_tag.setAdapter(tagRevTopAdapter);
            tagRevTopAdapter.setData(toptag);
            //重新实例化适配器
            tagRevListAdapter = new TagRevListAdapter(context);
            recyclerView_filter_tag.setAdapter(tagRevListAdapter);
            tagRevListAdapter.setData(tags);
        }
    }
}
