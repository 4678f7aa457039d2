/*
 * Shows a price, brand and category filter panel in a popup at the top of the screen and dims the
 * host activity while it is open. The constructor binds the brand grid and category list to the
 * caller's lists and builds an inner PopupWindow that holds the content. showAsDropDown shows that
 * inner window, and its dismissal restores the host's opacity. Selection is kept in the entities'
 * is_check flags: confirm turns them into comma-joined ids and sends them with the price bounds to
 * OnItemClickListener, while reset clears them and reports all zeros.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.entity.BrandEntity;
import com.example.microcampus.entity.CatEntity;
import com.example.microcampus.ui.activity.goods.MallScreenBrandItemAdapter;
import com.example.microcampus.ui.activity.goods.MallScreenClassifyAdapter;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Showing and dismissing all go through the inner popupWindow field; this object's own PopupWindow
 * state is not used for display.
 */
public class MallScreenPopWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    public static final int REQUEST_CODE = 100;
    View popview;
    private Activity context;
    private RecyclerView recyclerViewScreenBrand, recyclerViewScreenClassify;
    private LinearLayout llMallScreenIsShowAll;
    private ImageView ivMallScreenIsShowAll;
    private EditText edtScreenMin, edtScreenMax;
    private TextView tv_filter_reset, tv_filter_ensure;
    private PopupWindow popupWindow;
    private OnItemClickListener listener;
    private MallScreenBrandItemAdapter brandAdapter;
    private MallScreenClassifyAdapter classifyAdapter;
    private List<BrandEntity> mBrandList;
    private List<CatEntity> mCatList;
    private boolean isBrandShowAll = false;

    public MallScreenPopWindow(Activity context, List<BrandEntity> mBrandList, List<CatEntity> mCatList) {
        this.context = context;
        this.mBrandList = mBrandList;
        this.mCatList = mCatList;
        LayoutInflater inflater = LayoutInflater.from(context);
        popview = inflater.inflate(R.layout.mall_screen_pop_window, null);
        recyclerViewScreenBrand = popview.findViewById(R.id.recyclerView_screen_brand);
        recyclerViewScreenBrand.setLayoutManager(new GridLayoutManager(context, 3));
        brandAdapter = new MallScreenBrandItemAdapter(context);
        brandAdapter.setData(mBrandList);
        recyclerViewScreenBrand.setAdapter(brandAdapter);
        recyclerViewScreenClassify = popview.findViewById(R.id.recyclerView_screen_classify);
        recyclerViewScreenClassify.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        classifyAdapter = new MallScreenClassifyAdapter(context);
        classifyAdapter.setData(mCatList);
        recyclerViewScreenClassify.setAdapter(classifyAdapter);
        llMallScreenIsShowAll = popview.findViewById(R.id.ll_mall_screen_isShowAll);
        ivMallScreenIsShowAll = popview.findViewById(R.id.iv_mall_screen_isShowAll);
        edtScreenMin = popview.findViewById(R.id.edt_screen_min);
        edtScreenMax = popview.findViewById(R.id.edt_screen_max);
        tv_filter_reset = popview.findViewById(R.id.tv_filter_reset);
        tv_filter_ensure = popview.findViewById(R.id.tv_filter_ensure);
        llMallScreenIsShowAll.setOnClickListener(this);
        tv_filter_reset.setOnClickListener(this);
        tv_filter_ensure.setOnClickListener(this);
        // The grid has three columns, so the show-all row appears only when the brands overflow
        // the first row; a null list also hides it.
        if (mBrandList != null && mBrandList.size() > 3) {
            llMallScreenIsShowAll.setVisibility(View.VISIBLE);
        } else {
            llMallScreenIsShowAll.setVisibility(View.GONE);
        }
        //获取PopupWindow实例

        popupWindow = new PopupWindow(popview, ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20), WindowManager.LayoutParams.MATCH_PARENT);
        // The inner window spans the screen width minus dp2px(20) and the full screen height; the
        // transparent drawable leaves only the layout's own colours visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));//设置颜色

        // Every dismissal, whether from confirm or an outside tap, goes to onDismiss so the host's
        // opacity is restored.
        popupWindow.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showAsDropDown(View parent) {
        // measure(0,0) passes UNSPECIFIED specs and so gives the layout's natural width, and x
        // puts the popup's right edge at the screen's right edge; for example, 900 px of content
        // on a 1080 px screen gives x = 180 and y = 0.
        popview.measure(0,0);
        int width =popview.getMeasuredWidth();
        popupWindow.showAtLocation(parent,Gravity.NO_GRAVITY, ScreenUtil.getScreenWidth() - width, 0);
        //设置PopupWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        // These are set after showing, so update() is needed to apply them to the visible window
        // and let a tap outside close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        //设置背景色半透明
        backgroundAlpha(0.6f);

    }


    /**
     * 背景半透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host activity window, not the popup: 0.6 fades the page
        // behind, and 1 makes it opaque again.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (v == llMallScreenIsShowAll) {
            //展开
            if (isBrandShowAll) {
                //伸缩箭头朝下
                ivMallScreenIsShowAll.setImageResource(R.mipmap.arrow_down);
                // Only the adapter's is_open flag changes, so notifyDataSetChanged is what makes
                // the grid rebind with the new state.
                brandAdapter.setIs_open(false);
                brandAdapter.notifyDataSetChanged();
                isBrandShowAll = false;
            } else {
                //伸缩箭头朝上
                ivMallScreenIsShowAll.setImageResource(R.mipmap.arrow_up);
                brandAdapter.setIs_open(true);
                brandAdapter.notifyDataSetChanged();
                isBrandShowAll = true;
            }
        } else if (v == tv_filter_ensure) {
            //确定
            String min = "0";
            // Blank input counts as "0"; the listener later receives the trimmed text, not the
            // parsed double.
            if (!TextUtils.isEmpty(edtScreenMin.getText().toString().trim())) {
                min = edtScreenMin.getText().toString().trim();
            }
            LogUtil.e("选择的最低价钱-->", min);
            String max = "0";
            if (!TextUtils.isEmpty(edtScreenMax.getText().toString().trim())) {
                max = edtScreenMax.getText().toString().trim();
            }
            LogUtil.e("选择的最高价钱-->", max);
            double minPrice, maxPrice;
            // Non-numeric input shows a toast and returns with the popup still open and nothing
            // reported.
            try {
                minPrice = Double.parseDouble(min);
                maxPrice = Double.parseDouble(max);
            } catch (NumberFormatException e) {
                ToastUtil.showShort(context,"请输入合理的价格区间");
                return;
            }
            // A blank max becomes 0, so any positive min with a blank max is rejected: min "10"
            // and max "" give 0 < 10, which clears the max field and keeps the popup open. Equal
            // bounds pass.
            if (maxPrice<minPrice){
                edtScreenMax.setText("");
                ToastUtil.showShort(context,"请输入合理的价格区间");
            }else{
                // The constructor accepts a null brand list, but this loop and the category loop
                // need both lists to be non-null.
                List<BrandEntity> brandList = new ArrayList<>();
                for (int i = 0; i < mBrandList.size(); i++) {
                    if (mBrandList.get(i).is_check()) {
                        brandList.add(mBrandList.get(i));
                    }
                }
                // Only the second-level entries from getNext() are collected; a top-level
                // category's own flag is not read, and a null or empty child list is skipped.
                List<CatEntity.CatInfoEntity> classifyList = new ArrayList<>();
                for (int i = 0; i < mCatList.size(); i++) {
                    List<CatEntity.CatInfoEntity> catInfoList = mCatList.get(i).getNext();
                    if (catInfoList != null && catInfoList.size() > 0) {
                        for (int j = 0; j < catInfoList.size(); j++) {
                            if (catInfoList.get(j).is_check()) {
                                classifyList.add(catInfoList.get(j));
                            }
                        }
                    }
                }
                // Ids are joined with commas in list order: checked brands 3 and 7 give "3,7", and
                // with none checked the string stays "0".
                String brandIds = "0";
                for (int i = 0; i < brandList.size(); i++) {
                    if (i == 0) {
                        brandIds = brandList.get(i).getBrand_id();
                    } else {
                        brandIds += "," + brandList.get(i).getBrand_id();
                    }
                }
                LogUtil.e("选择的品牌id-->", brandIds);
                String catIds = "0";
                for (int i = 0; i < classifyList.size(); i++) {
                    if (i == 0) {
                        catIds = classifyList.get(i).getCat_id();
                    } else {
                        catIds += "," + classifyList.get(i).getCat_id();
                    }
                }
                LogUtil.e("选择的分类id-->", catIds);
                if (listener != null) {
                    listener.onClickOKPop(brandIds, catIds, min, max);
                }
                popupWindow.dismiss();
            }
        } else if (v == tv_filter_reset) {
            //重置
            for (int i = 0; i < mBrandList.size(); i++) {
                mBrandList.get(i).setIs_check(false);
            }
            brandAdapter.notifyDataSetChanged();
            for (int i = 0; i < mCatList.size(); i++) {
                List<CatEntity.CatInfoEntity> catInfoList = mCatList.get(i).getNext();
                if (catInfoList != null && catInfoList.size() > 0) {
                    for (int j = 0; j < catInfoList.size(); j++) {
                        catInfoList.get(j).setIs_check(false);
                    }
                }
            }
            classifyAdapter.notifyDataSetChanged();
            edtScreenMin.setText("");
            edtScreenMax.setText("");
            // These match what confirm sends with nothing checked and blank prices, but reset
            // leaves the popup open.
            if (listener != null) {
                listener.onClickOKPop("0", "0", "0", "0");
            }
        }
    }

    /**
     * Receives the confirm result: ids as comma-joined strings and the price bounds as the trimmed
     * text, each "0" when empty.
     */
    public interface OnItemClickListener {
        void onClickOKPop(String brandIds, String classifyIds, String minPrice, String maxPrice);
    }
}
