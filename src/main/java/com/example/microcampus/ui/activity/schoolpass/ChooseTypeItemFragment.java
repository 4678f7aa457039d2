/*
 * Shows one category page of types in a grid. When a type is tapped, it hands that type to
 * SchoolPassPublishActivity through readyGoThenKill. The type list arrives as a serializable
 * fragment argument under "EVERYTITLELIST". Without arguments, no adapter or click handler is set
 * on the grid.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.entity.TitleEntity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;

public class ChooseTypeItemFragment  extends BaseFragment {

    @BindView(R.id.gridView_choosetypeitem)
    GridView gridView_chooseTypeItem;

    private ArrayList<TitleEntity> titleList = new ArrayList<>();

    private SchoolPassChooseTypeGridviewAdapter gridViewAdapter;

    /**
     * Does nothing; the grid is filled from the arguments in initViewsAndEvents instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_choosetypeitem;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle  bundle = getArguments();
        if(bundle != null){
            titleList = (ArrayList<TitleEntity>) bundle.getSerializable("EVERYTITLELIST");
            gridViewAdapter = new SchoolPassChooseTypeGridviewAdapter(getActivity());
            gridViewAdapter.setTitilelist(titleList);
            gridView_chooseTypeItem.setAdapter(gridViewAdapter);
            gridView_chooseTypeItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Ignores taps when the argument list is missing or empty. The tapped item is
                    // read back through the grid's adapter and passed on under the key
                    // "titleEntity".
                    if (titleList != null && titleList.size() > 0) {
                        TitleEntity type = (TitleEntity) parent.getAdapter().getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("titleEntity", type);
                        readyGoThenKill(SchoolPassPublishActivity.class, bundle);
                    }
                }
            });
        }
    }
}
