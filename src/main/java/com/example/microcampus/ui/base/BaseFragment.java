/*
 * onCreateView inflates the shared frame, gives its content layout the error, loading and empty
 * views, puts the subclass layout in the inner container and binds views. onViewCreated then shows
 * the content and runs the subclass hooks, and a click on the error view reruns loadData. The show
 * methods switch what the content layout displays and do nothing before the view exists. The
 * navigation helpers start activities, and teardown unbinds views and cancels requests tagged with
 * this fragment.
 */
package com.example.microcampus.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.droidlover.basic.recycler.QTContentLayout;

import com.example.microcampus.R;
import com.lzy.okgo.OkGo;

/**
 * Every fragment page shares the base layout, as BaseActivity does for activities. A subclass
 * supplies only its content layout and the hooks, which run in order once the view exists:
 * initViewsAndEvents, then loadData.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    /**
     * Two separate StateView instances, so the error and empty screens keep their own messages.
     */
    StateView errorView, emptyView;             //异常状态布局
    QTContentLayout contentLayout;              //内容模块
    RelativeLayout relativeLayout;              //加载内容模块的父容器
    private Unbinder unbinder;

    public BaseFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // view.
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        contentLayout = view.findViewById(R.id.contentLayout);
        relativeLayout = view.findViewById(R.id.relativeLayout);

        errorView = new StateView(getActivity());
        emptyView = new StateView(getActivity());
        contentLayout.errorView(errorView);
        contentLayout.loadingView(inflater.inflate(R.layout.view_loading, null));
        contentLayout.emptyView(emptyView);

        // The subclass layout is inflated at full size into relativeLayout; the fields bound to
        // its views exist from this point on.
        View contentView = inflater.inflate(getBaseContentViewLayout(), relativeLayout, false);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.addView(contentView, rl);
        // Binds against the whole base view, so subclass fields can point at views from either
        // layout. It must come after the content view is added, or its views would not be found.
        unbinder = ButterKnife.bind(this, view);          //初始化内容视图绑定
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Content is shown first; loadData may switch the layout to loading, error or empty.
        contentLayout.showContent();
        initViewsAndEvents();
        loadData();
        //错误视图重新加载
        if (contentLayout.getErrorView() != null) {
            contentLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    protected abstract int getBaseContentViewLayout();

    protected abstract void initViewsAndEvents();

    protected abstract void loadData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields, so later code sees null instead of views from the
        // destroyed layout. Nulling the unbinder keeps it from running twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests sent for this fragment are tagged with it; their callbacks must not reach a
        // destroyed page.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void showLoading() {
        // contentLayout is null until onCreateView runs, so calls made before then are ignored.
        if (contentLayout != null) contentLayout.showLoading();
    }

    @Override
    public void showSuccess() {
        if (contentLayout != null) contentLayout.showContent();
    }

    @Override
    public void showEmpty() {
        if (contentLayout == null) return;
        emptyView.showEempty("", 0);
        contentLayout.showEmpty();
    }

    @Override
    public void showEmpty(String msg, int empty) {
        if (contentLayout == null) return;
        // The message is set on the empty view before switching, so the text is already in place
        // when the view appears.
        emptyView.showEempty(msg, empty);
        contentLayout.showEmpty();
    }

    @Override
    public void showError(String exception) {
        if (contentLayout == null) return;
        // The error text goes to the error view, whose click handler reloads the data.
        errorView.showError(exception);
        contentLayout.showError();
    }

    /**
     * 跳转页面
     */
    protected void readyGo(Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        // A null bundle just means no extras are sent.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转页面并关闭所在的 Activity
     */
    protected void readyGoThenKill(Class<?> clazz) {
        readyGo(clazz);
        // The new activity is already started; the host is finished only while the fragment is
        // still attached.
        if (getActivity() != null) getActivity().finish();
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        if (getActivity() != null) getActivity().finish();
    }

    /**
     * 跳转页面并等待结果, 结果回到本 Fragment 的 onActivityResult
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivityForResult(intent, requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
