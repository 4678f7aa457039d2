/*
 * Shows a goods item's image-text list. Setup reads the goods id from the fragment arguments and
 * attaches ImageTextGoodsAdapter to a vertical RecyclerView. loadData then requests the goods
 * details and parses the reply into GoodsEntity items. A non-empty result fills the list;
 * otherwise a placeholder text view shows instead. loadData uses both id and adapter, so setup
 * must run first.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.List;

public class GoodsImageTextFragment extends BaseFragment {
    @BindView(R.id.nlv_good_detail_bottom_imgList)
    RecyclerView nlvGoodDetailBottomImgList;
    @BindView(R.id.tv_good_detail_bottom_imgList)
    TextView tvGoodDetailBottomImgList;
    private String id;
    private ImageTextGoodsAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.layout_bottom;
    }

    @Override
    protected void initViewsAndEvents() {
        // Requires arguments holding "id", as GoodsDetailsActivity supplies; a fragment created
        // without arguments throws here.
        id = getArguments().getString("id");
        nlvGoodDetailBottomImgList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        nlvGoodDetailBottomImgList.setHasFixedSize(true);
        // Turns off nested scrolling, so this list does not take part in a parent's nested scroll.
        nlvGoodDetailBottomImgList.setNestedScrollingEnabled(false);
        adapter = new ImageTextGoodsAdapter(getContext());
        nlvGoodDetailBottomImgList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ShopApiPresent.GetGoodsDetails(id), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                // The parsed list is raw-typed; its items are whatever FastJsonTo builds for
                // GoodsEntity.
                List list = FastJsonTo.StringToList(getActivity(), result, GoodsEntity.class);
                // A null list or an empty one is treated the same way: the list is hidden and the
                // placeholder text is shown.
                if (null != list && list.size() > 0) {
                    tvGoodDetailBottomImgList.setVisibility(View.GONE);
                    nlvGoodDetailBottomImgList.setVisibility(View.VISIBLE);
                    adapter.setData(list);
                } else {
                    nlvGoodDetailBottomImgList.setVisibility(View.GONE);
                    tvGoodDetailBottomImgList.setVisibility(View.VISIBLE);
                }
            }

            // On failure neither view's visibility changes, so whatever the layout set stays on
            // screen.
            @Override
            public void fail(String mess) {

            }
        });
    }
}
