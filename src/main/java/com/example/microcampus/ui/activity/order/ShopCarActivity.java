/*
 * Shows the cart as ShopCarEntity groups, each holding a list of goods, and lets the user check
 * goods, toggle all of them, delete the checked goods or go on to order them. loadData fetches the
 * cart into ShopCarAdapter and shows the total of the checked goods. The toolbar's right text
 * switches the adapter between edit and normal mode, and that mode decides whether the bottom
 * button deletes or settles. Check state lives on the entities in the adapter's data source, while
 * all_check tracks the select-all icon. getDeleteId builds the comma-separated goods id string
 * that both delete and goToBuy use.
 */
package com.example.microcampus.ui.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.entity.ShopCarEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopCarActivity extends BaseActivity {


    @BindView(R.id.xRecyclerView_car)
    XRecyclerView xRecyclerViewCar;
    @BindView(R.id.shopping_car_rb)
    ImageView shoppingCarRb;
    @BindView(R.id.shop_car_transportation_cost)
    TextView shopCarTransportationCost;
    @BindView(R.id.shop_car_goto_buy)
    Button shopCarGotoBuy;
    ShopCarAdapter adapter;
    /**
     * Mirrors the select-all icon; its click flips it, and onItemCheck resets it from isAllCheck.
     */
    private boolean all_check;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        setGrayTitleShow();
        toolbarTitle.setText("购物车");
        showRightTV(getString(R.string.edit));
        // Edit mode swaps both labels together: while editing, the bottom button reads delete and
        // calls delete(); otherwise it reads settlement and calls goToBuy().
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setIs_edit(!adapter.is_edit());
                if (adapter.is_edit()) {
                    tvToolbarRight.setText(R.string.complete);
                    shopCarGotoBuy.setText(R.string.delete);
                } else {
                    tvToolbarRight.setText(R.string.edit);
                    shopCarGotoBuy.setText(R.string.settlement);
                }
            }
        });

        xRecyclerViewCar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull refresh and load-more are both off, so new cart data comes in only through
        // loadData.
        xRecyclerViewCar.setPullRefreshEnabled(false);
        xRecyclerViewCar.setLoadingMoreEnabled(false);
        adapter = new ShopCarAdapter(this, shopCarTransportationCost);
        xRecyclerViewCar.setAdapter(adapter);

        adapter.setOnItemClickListener(new ShopCarAdapter.onItemClickListener() {
            @Override
            public void onItemCheck(int position) {
                // After each item check the icon follows isAllCheck, which looks only at
                // group-level flags.
                if (isAllCheck()) {
                    all_check=true;
                    shoppingCarRb.setSelected(all_check);
                } else {
                    all_check=false;
                    shoppingCarRb.setSelected(false);
                }

            }
        });
    }

    @Override
    protected void loadData() {


        // before shows the loading state, success shows the content or the empty state, and fail
        // shows the error text.
        HttpPost.getStringData(this, ShopApiPresent.GetCartList(), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {

                showSuccess();

                List<ShopCarEntity> shopCarEntityList = FastJsonTo.StringToList(ShopCarActivity.this, json, ShopCarEntity.class);

                // A null or empty result still sets an empty list, so an old cart is not left in
                // the adapter when the empty view appears.
                if (shopCarEntityList != null && shopCarEntityList.size() > 0) {
                    adapter.setData(shopCarEntityList);
                } else {
                    adapter.setData(new ArrayList<ShopCarEntity>());
                    showEmpty(getString(R.string.shop_car_empty), 0);
                }

                // The total uses whatever check flags the parsed entities carry, so a fresh load
                // usually shows the check state the server returned.
                shopCarTransportationCost.setText(TextUtil.getPriceString(ShopCarActivity.this, getCheckGoodsTotal(adapter.getDataSource())));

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
     * Writes all_check into every group and every goods item, then redraws the list, total and
     * icon. For example, with all_check true and two groups of three goods, all eight flags become
     * true.
     */
    private void changCb() {
        for (int i = 0; i < adapter.getDataSource().size(); i++) {

            adapter.getDataSource().get(i).setIs_check(all_check);
            for (int j = 0; j < adapter.getDataSource().get(i).getList().size(); j++) {

                adapter.getDataSource().get(i).getList().get(j).setIs_check(all_check);
            }
        }

        adapter.notifyDataSetChanged();
        shopCarTransportationCost.setText(TextUtil.getPriceString(this, getCheckGoodsTotal(adapter.getDataSource())));
        shoppingCarRb.setSelected(all_check);
    }

    /**
     * Sums price × quantity over checked goods only and ignores group flags. For example, checked
     * goods "12.5"×2 and "3"×1 give 28.0, formatted as "28.00". An empty list gives "0.00". Each
     * goods_price must parse as a double or parseDouble throws.
     */
    public static String getCheckGoodsTotal(List<ShopCarEntity> shopCarEntityList) {
        double price = 0;
        for (int i = 0; i < shopCarEntityList.size(); i++) {


            for (int j = 0; j < shopCarEntityList.get(i).getList().size(); j++) {
                if (shopCarEntityList.get(i).getList().get(j).is_check()) {
                    price = price + Double.parseDouble(shopCarEntityList.get(i).getList().get(j).getGoods_price()) * shopCarEntityList.get(i).getList().get(j).getGoods_num();
                }
            }
        }

        // "##0.00" always keeps at least one integer digit and exactly two decimals, so 0.5
        // becomes "0.50".
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(price);
    }


    /**
     * 判断是否全选
     */
    private boolean isAllCheck() {
        // Returns true for an empty cart, because the loop has nothing to reject.
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            if (!adapter.getDataSource().get(i).is_check()) {
                return false;
            }

        }

        return true;

    }

    @OnClick({R.id.shopping_car_rb, R.id.shop_car_goto_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopping_car_rb:
                // The flag is flipped before changCb so that the new value is pushed into every
                // entity and the icon.
                all_check = !all_check;
                changCb();
                break;

            case R.id.shop_car_goto_buy:
                if (adapter.is_edit()) {
                    delete();
                } else {
                    goToBuy();
                }
                break;
        }
    }

    private void delete() {

        String id = getDeleteId();

        // An empty id string means nothing is checked, so no request is sent.
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showShort(this, "请选择要删除的商品");
            return;
        }


       HttpPost.getDataDialog(this, ShopApiPresent.DelCartGoods(id), new SuccessListenter() {
            @Override
            public void success(String json) {
                // The cart reloads only when the response parses to "1"; any other value leaves
                // the list as it is.
                String s = FastJsonTo.StringToObject(ShopCarActivity.this, json, String.class);

                if ("1".equals(s)){

                    loadData();
                }

            }

            @Override
            public void fail(String error) {

                ToastUtil.showShort(ShopCarActivity.this, error);

            }
        });
    }

    /**
     * For a checked group, every one of its goods ids is taken whatever their own flags say; for
     * an unchecked group, only checked goods are taken. For example, group A checked with goods 5
     * and 7, plus goods 9 checked in unchecked group B, gives "5,7,9".
     */
    private String getDeleteId() {
        String id = "";
        for (int i = 0; i < adapter.getDataSource().size(); i++) {

            if (adapter.getDataSource().get(i).is_check()) {
                for (int j = 0; j < adapter.getDataSource().get(i).getList().size(); j++) {
                    // An empty id means nothing has been appended yet, so the first id is written
                    // without a leading comma.
                    if (TextUtils.isEmpty(id)) {

                        id = adapter.getDataSource().get(i).getList().get(j).getGoods_id();
                    } else {
                        id =id +","+ adapter.getDataSource().get(i).getList().get(j).getGoods_id();

                    }
                }
            } else {

                for (int j = 0; j < adapter.getDataSource().get(i).getList().size(); j++) {
                    if (adapter.getDataSource().get(i).getList().get(j).is_check()) {

                        if(TextUtils.isEmpty(id)){

                            id = adapter.getDataSource().get(i).getList().get(j).getGoods_id();
                        }else {

                            id = id+","+ adapter.getDataSource().get(i).getList().get(j).getGoods_id();

                        }
                    }
                }
            }

        }

        return id;
    }

    private void goToBuy() {
        // Uses the same selection rule as delete and passes the joined ids to ConfirmOrderActivity
        // under the key "id".
        String id = getDeleteId();

        if (TextUtils.isEmpty(id)) {
            ToastUtil.showShort(this, "请选择要结算的商品");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        readyGo(ConfirmOrderActivity.class, bundle);
    }
}
