/*
 * Builds the online-course learning home screen: a slide banner on top and three horizontal course
 * rows (required, limited, elective), each with a title that opens its full list.
 * initViewsAndEvents sets up the layout managers, adapters and click handlers and registers with
 * EventBus. loadData fetches one combined response whose slides, major, limit and free lists fill
 * the banner and the three adapters, hiding any section whose list is null or empty. Row taps open
 * CourseCatalogActivity with a type and a course id, and the add action on limited or elective
 * rows posts a request and marks the item selected on success.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.entity.EducationAdEntity;
import com.example.microcampus.entity.EducationEntity;
import com.example.microcampus.entity.EducationListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.mzbanner.MZBannerView;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;
import com.example.microcampus.widget.mzbanner.MZViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearningHomeActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.tv_learn_course_required_course)
	TextView tvLearnCourseRequiredCourse;//必修课
	@BindView(R.id.rv_learn_course_required_List)
	RecyclerView rvLearnCourseRequiredList;
	@BindView(R.id.tv_learn_course_limited_course)
	TextView tvLearnCourseLimitedCourse;//限选课
	@BindView(R.id.rv_learn_course_limited_List)
	RecyclerView rvLearnCourseLimitedList;
	@BindView(R.id.tv_learn_course_elective_course)
	TextView tvLearnCourseElectiveCourse;//选修课
	@BindView(R.id.rv_learn_course_elective_List)
	RecyclerView rvLearnCourseElectiveList;
	@BindView(R.id.banner_learn_course_normal)
	MZBannerView bannerLearnCourseNormal;

	/**
	 * Holds the last parsed response so that onDestroy can tell whether the banner was started,
	 * which only happens with more than one slide.
	 */
	private EducationListEntity educationHome = null;

	/**
	 * The adapters are created once in initViewsAndEvents and reused; loadData only replaces their
	 * data, and the click handlers read that same data back by position.
	 */
	private RequiredCourseAdapter requiredAdapter;
	/**
	 * limitedAdapter and electiveAdapter share a type but are separate instances, so adding a
	 * course in one row changes only that row's items.
	 */
	private ElectiveLimitedCourseAdapter limitedAdapter;
	private ElectiveLimitedCourseAdapter electiveAdapter;

	@Override
	protected boolean setOtherStatusBar() {
		return true;
	}

	@Override
	protected int getBaseContentViewLayout() {
		return R.layout.activity_learning_home;
	}

	/**
	 * No extras are read; all data on this screen comes from loadData.
	 */
	@Override
	protected void getBundleExtras(Bundle extras) {
	}

	@Override
	protected void initViewsAndEvents() {
		setMallTitleShow();
		// Paired with the unregister in onDestroy; setEventBus receives posted String events only
		// while registered.
		EventBus.getDefault().register(this);
		rlBaseTitle.setBackgroundResource(R.color.main_white);
		toolbarTitle.setText(getString(R.string.online_course_learning));

		tvLearnCourseElectiveCourse.setOnClickListener(this);
		tvLearnCourseLimitedCourse.setOnClickListener(this);
		tvLearnCourseRequiredCourse.setOnClickListener(this);

		// Banner width is the screen width minus 20 dp, and its height is two fifths of the screen
		// width with integer division, e.g. a 1080 px wide screen gives a height of 1080 * 2 / 5 =
		// 432 px.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20),
				ScreenUtil.getScreenWidth() * 2 / 5);
		bannerLearnCourseNormal.setLayoutParams(params);
		bannerLearnCourseNormal.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
			@Override
			public void onPageClick(View view, int i) {

			}
		});

		// Each course row scrolls sideways, and reverseLayout false keeps the first course at the
		// left.
		rvLearnCourseElectiveList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rvLearnCourseLimitedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rvLearnCourseRequiredList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

		requiredAdapter = new RequiredCourseAdapter(this);
		rvLearnCourseRequiredList.setAdapter(requiredAdapter);

		limitedAdapter = new ElectiveLimitedCourseAdapter(this);
		rvLearnCourseLimitedList.setAdapter(limitedAdapter);

		electiveAdapter = new ElectiveLimitedCourseAdapter(this);
		rvLearnCourseElectiveList.setAdapter(electiveAdapter);

		// 点击事件
		requiredAdapter.setOnItemClickListener(new RequiredCourseAdapter.onItemClickListener() {
			@Override
			public void setClick(int position) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 1);
				bundle.putString("id", requiredAdapter.getDataSource().get(position).getId());//课程ID
				readyGo(CourseCatalogActivity.class, bundle);
			}
		});
		limitedAdapter.setOnItemClickListener(new ElectiveLimitedCourseAdapter.onItemClickListener() {
			@Override
			public void setClick(int position) {
				Bundle bundle = new Bundle();
				// For limited courses the type passed on is the item's is_selected value, so the
				// catalog receives the item's current selection state.
				bundle.putInt("type", limitedAdapter.getDataSource().get(position).getIs_selected());
				bundle.putString("id", limitedAdapter.getDataSource().get(position).getId());//课程ID
				readyGo(CourseCatalogActivity.class, bundle);
			}

			@Override
			public void setClickAdd(final int position) {
				// Posts AddCourse with the tapped course's id; the reply is parsed as a String,
				// and only the exact text "true" counts as success.
				HttpPost.getDataDialog(LearningHomeActivity.this, EducationApiPresent.AddCourse(limitedAdapter.getDataSource().get(position).getId()), new SuccessListenter() {
					@Override
					public void success(String object) {
						showSuccess();
						String entity = FastJsonTo.StringToObject(LearningHomeActivity.this, object, String.class);
						// A null, empty or any other reply gives no toast and leaves the item
						// unchanged.
						if (!TextUtils.isEmpty(entity) && "true".equals(entity)) {
							ToastUtil.showShort(LearningHomeActivity.this, "添加成功");
							// Marks the item at the tapped position selected locally and redraws
							// the row instead of reloading the whole screen.
							limitedAdapter.getDataSource().get(position).setIs_selected(1);
							limitedAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void fail(String msg) {
						// On failure the server's message is shown and the item's selection state
						// is not touched.
						ToastUtil.showShort(LearningHomeActivity.this, msg);
					}
				});
			}
		});
		// Elective rows behave like limited rows: a tap passes is_selected as the type, and add
		// marks the item selected on a "true" reply.
		electiveAdapter.setOnItemClickListener(new ElectiveLimitedCourseAdapter.onItemClickListener() {
			@Override
			public void setClick(int position) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", electiveAdapter.getDataSource().get(position).getIs_selected());
				bundle.putString("id", electiveAdapter.getDataSource().get(position).getId());//课程ID
				readyGo(CourseCatalogActivity.class, bundle);
			}

			@Override
			public void setClickAdd(final int position) {
				HttpPost.getDataDialog(LearningHomeActivity.this, EducationApiPresent.AddCourse(electiveAdapter.getDataSource().get(position).getId()), new SuccessListenter() {
					@Override
					public void success(String object) {
						showSuccess();
						String entity = FastJsonTo.StringToObject(LearningHomeActivity.this, object, String.class);
						if (!TextUtils.isEmpty(entity) && "true".equals(entity)) {
							ToastUtil.showShort(LearningHomeActivity.this, "添加成功");
							electiveAdapter.getDataSource().get(position).setIs_selected(1);
							electiveAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void fail(String msg) {
						ToastUtil.showShort(LearningHomeActivity.this, msg);
					}
				});
			}
		});
	}

	/**
	 * Runs on the main thread for every posted String; only "Learn" triggers loadData and any
	 * other string is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setEventBus(String entity) {
		if ("Learn".equals(entity)) {
			loadData();
		}
	}

	@Override
	public void onClick(View v) {
		// Views are compared by reference with the bound title TextViews; each title opens the
		// full list screen for its kind of course.
		if (v == tvLearnCourseElectiveCourse) {//选修课
			readyGo(ElectiveCourseListActivity.class);
		} else if (v == tvLearnCourseLimitedCourse) {//限选课
			readyGo(LimitedCourseListActivity.class);
		} else if (v == tvLearnCourseRequiredCourse) {//必修课
			readyGo(RequiredCourseListActivity.class);
		}
	}

	@Override
	protected void loadData() {
		// before shows the loading state, success parses and fills the screen, and fail shows the
		// empty state.
		HttpPost.getStringData(this, EducationApiPresent.OnlineCourse(), new SuccessLoadingListenter() {
			@Override
			public void success(String object) {
				showSuccess();
				educationHome = FastJsonTo.StringToObject(LearningHomeActivity.this, object, EducationListEntity.class);
				// A null parse result shows the not-data empty state; otherwise each section is
				// shown or hidden on its own.
				if (educationHome != null) {
					if (educationHome.getSlides() != null && educationHome.getSlides().size() > 0) {//轮播图
						bannerLearnCourseNormal.setVisibility(View.VISIBLE);
						// Looping, the indicator and auto-scroll are enabled only with two or more
						// slides; a single slide stays static.
						if (educationHome.getSlides().size() > 1) {
							bannerLearnCourseNormal.setIsCanLoop(true);
						} else {
							bannerLearnCourseNormal.setIsCanLoop(false);
						}
						bannerLearnCourseNormal.setPages(educationHome.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
							@Override
							public BannerPaddingViewHolder createViewHolder() {
								return new BannerPaddingViewHolder();
							}
						});
						if (educationHome.getSlides().size() > 1) {
							bannerLearnCourseNormal.setIndicatorVisible(true);
							bannerLearnCourseNormal.start();
						} else {
							bannerLearnCourseNormal.setIndicatorVisible(false);
						}
					} else {
						bannerLearnCourseNormal.setVisibility(View.GONE);
					}

					// A section's title and list are shown or hidden together; when its list is
					// null or empty setData is skipped, so the hidden adapter keeps its previous
					// data.
					if (educationHome.getMajor() != null && educationHome.getMajor().size() > 0) {//必修课
						rvLearnCourseRequiredList.setVisibility(View.VISIBLE);
						tvLearnCourseRequiredCourse.setVisibility(View.VISIBLE);
						requiredAdapter.setData(educationHome.getMajor());
					} else {
						rvLearnCourseRequiredList.setVisibility(View.GONE);
						tvLearnCourseRequiredCourse.setVisibility(View.GONE);
					}

					// The limit list fills the limited row and, below, the free list fills the
					// elective row.
					if (educationHome.getLimit() != null && educationHome.getLimit().size() > 0) {//限选课
						rvLearnCourseLimitedList.setVisibility(View.VISIBLE);
						tvLearnCourseLimitedCourse.setVisibility(View.VISIBLE);
						limitedAdapter.setData(educationHome.getLimit());
					} else {
						rvLearnCourseLimitedList.setVisibility(View.GONE);
						tvLearnCourseLimitedCourse.setVisibility(View.GONE);
					}

					if (educationHome.getFree() != null && educationHome.getFree().size() > 0) {//选修课
						rvLearnCourseElectiveList.setVisibility(View.VISIBLE);
						tvLearnCourseElectiveCourse.setVisibility(View.VISIBLE);
						electiveAdapter.setData(educationHome.getFree());
					} else {
						rvLearnCourseElectiveList.setVisibility(View.GONE);
						tvLearnCourseElectiveCourse.setVisibility(View.GONE);
					}

				} else {
					showEmpty(getString(R.string.not_data), 0);
				}
			}

			@Override
			public void fail(String error) {
				// Any request failure replaces the screen with the default empty state without
				// showing the error text.
				showEmpty();
			}

			@Override
			public void before() {
				showLoading();
			}
		});
	}

	/**
	 * Creates one view per banner page: createView inflates the item layout and keeps its image
	 * view, and onBind loads the slide's obj_url into it; being static, it holds no reference to
	 * the activity.
	 */
	public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
		private RoundedImageView mImageView;

		@Override
		public View createView(Context context) {
			View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
			mImageView = view.findViewById(R.id.banner_image);
			return view;
		}

		@Override
		public void onBind(Context context, int position, EducationAdEntity data) {
			ILFactory.getLoader().loadNet(mImageView, data.getObj_url(), null);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Mirrors loadData, which starts the banner only with more than one slide, using the last
		// response kept in educationHome.
		if (educationHome != null && educationHome.getSlides() != null && educationHome.getSlides().size() > 1) {
			bannerLearnCourseNormal.pause();
		}
		EventBus.getDefault().unregister(this);
	}
}
