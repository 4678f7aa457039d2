/*
 * Attaches a HomeSchoolAdapter.ViewHolder to its row by looking up the rank and title texts, the
 * circular progress bar and the content container under source and storing them in the holder.
 * unbind sets the fields to null and may run only once, since a second call throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.circularprogressbar.RateTextCircularProgressBar;

public class HomeSchoolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSchoolAdapter.ViewHolder target;

  public HomeSchoolAdapter$ViewHolder_ViewBinding(HomeSchoolAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view has another type, and the
    // error names the quoted field.
    target.tvHomeSchoolItemRank = Utils.findRequiredViewAsType(source, R.id.tv_home_school_item_rank, "field 'tvHomeSchoolItemRank'", TextView.class);
    target.tvHomeSchoolItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_school_item_title, "field 'tvHomeSchoolItemTitle'", TextView.class);
    target.pbHomeSchoolItemView = Utils.findRequiredViewAsType(source, R.id.pb_home_school_item_view, "field 'pbHomeSchoolItemView'", RateTextCircularProgressBar.class);
    target.llHomeSchoolItemContent = Utils.findRequiredViewAsType(source, R.id.ll_home_school_item_content, "field 'llHomeSchoolItemContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeSchoolAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any further unbind fail the check above.
    this.target = null;

    target.tvHomeSchoolItemRank = null;
    target.tvHomeSchoolItemTitle = null;
    target.pbHomeSchoolItemView = null;
    target.llHomeSchoolItemContent = null;
  }
}
