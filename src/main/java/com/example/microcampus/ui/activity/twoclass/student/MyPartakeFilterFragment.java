/*
 * Shows one page of up to eight labels in a grid and reports taps to the hosting activity. The
 * page's labels come from the "EVERYTITLELIST" argument. On a tap the fragment first reports the
 * label id to the host, which clears the choice mark on every page through onUpdate, and only then
 * marks the tapped label. Because of that order, the new choice survives the clearing.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.ArrayList;

public class MyPartakeFilterFragment extends BaseFragment {

  @BindView(R.id.gridView_my_partake_filter)
  GridView gridViewFilter;
  private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
  private MyPartakeFilterGVAdapter adapter;
  private onClickListener listener;

  @Override
  protected int getBaseContentViewLayout() {
    return R.layout.fragment_my_partake_filter;
  }

  @Override
  protected void loadData() {

  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host activity must implement onClickListener; any other host makes this cast throw
    // ClassCastException.
    listener = (onClickListener) activity;
  }

  @Override
  protected void initViewsAndEvents() {
    Bundle b = getArguments();
    if (null != b) {
      // Without arguments, labelList stays an empty list and the grid shows nothing.
      labelList = (ArrayList<StyleItemLabelEntity>) b.getSerializable("EVERYTITLELIST");
    }
    adapter = new MyPartakeFilterGVAdapter(getActivity());
    adapter.setTitilelist(labelList);
    gridViewFilter.setAdapter(adapter);
    gridViewFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reporting before marking matters: the host's reply clears every mark, including on this
        // page, so marking first would erase the new choice.
        if (null != listener) {
          listener.onClick(labelList.get(position).getId());
        }
        labelList.get(position).setChoose(true);
        adapter.notifyDataSetChanged();
      }
    });
  }

  /**
   * Clears every label's choice flag on this page and redraws the grid, using the adapter created
   * in initViewsAndEvents.
   */
  public void onUpdate() {
    for (int i = 0; i < labelList.size(); i++) {
      labelList.get(i).setChoose(false);
    }
    adapter.notifyDataSetChanged();
  }

  public interface onClickListener {
    void onClick(String id);
  }
}
