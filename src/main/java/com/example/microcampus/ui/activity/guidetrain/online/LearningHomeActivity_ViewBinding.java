/*
 * Connects LearningHomeActivity's seven view fields to their views by resource id and later clears
 * them. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches the given source view. unbind nulls every field and may run only once
 * per binding.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.mzbanner.MZBannerView;

public class LearningHomeActivity_ViewBinding implements Unbinder {
	private LearningHomeActivity target;

	public LearningHomeActivity_ViewBinding(LearningHomeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public LearningHomeActivity_ViewBinding(LearningHomeActivity target, View source) {
		this.target = target;

		// The description string names the field in the exception raised when the id is absent or
		// the view has another type.
		target.tvLearnCourseRequiredCourse = Utils.findRequiredViewAsType(source, R.id.tv_learn_course_required_course, "field 'tvLearnCourseRequiredCourse'", TextView.class);
		target.rvLearnCourseRequiredList = Utils.findRequiredViewAsType(source, R.id.rv_learn_course_required_List, "field 'rvLearnCourseRequiredList'", RecyclerView.class);
		target.tvLearnCourseLimitedCourse = Utils.findRequiredViewAsType(source, R.id.tv_learn_course_limited_course, "field 'tvLearnCourseLimitedCourse'", TextView.class);
		target.rvLearnCourseLimitedList = Utils.findRequiredViewAsType(source, R.id.rv_learn_course_limited_List, "field 'rvLearnCourseLimitedList'", RecyclerView.class);
		target.tvLearnCourseElectiveCourse = Utils.findRequiredViewAsType(source, R.id.tv_learn_course_elective_course, "field 'tvLearnCourseElectiveCourse'", TextView.class);
		target.rvLearnCourseElectiveList = Utils.findRequiredViewAsType(source, R.id.rv_learn_course_elective_List, "field 'rvLearnCourseElectiveList'", RecyclerView.class);
		target.bannerLearnCourseNormal = Utils.findRequiredViewAsType(source, R.id.banner_learn_course_normal, "field 'bannerLearnCourseNormal'", MZBannerView.class);
	}

	@Override
	public void unbind() {
		LearningHomeActivity target = this.target;
		// target is cleared by the first unbind, so a second call throws instead of running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvLearnCourseRequiredCourse = null;
		target.rvLearnCourseRequiredList = null;
		target.tvLearnCourseLimitedCourse = null;
		target.rvLearnCourseLimitedList = null;
		target.tvLearnCourseElectiveCourse = null;
		target.rvLearnCourseElectiveList = null;
		target.bannerLearnCourseNormal = null;
	}
}
