/*
 * Gives screens a single call that checks connectivity, sends a signed POST through
 * TwoClassOkGoHttp.requestString and reports the raw JSON string back through a listener.
 * Overloads differ by owner: activity, fragment or plain context. The owner also tags the request
 * and supplies the error text. They also differ by feedback. Dialog variants show a blocking
 * spinner via StringDialogCallback, while getStringData variants call the listener's before() so
 * the caller can show its own loading state. When offline, fail is called synchronously and no
 * request is sent.
 */
package com.example.microcampus.http;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.droidlover.basic.base.BaseAppCompatActivity;

import com.example.microcampus.R;
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.utils.BaseTools;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public class TwoClassHttpPost
{

    /**
     * baseActivity方式请求，有加载框，直接返回json
     *
     * @param baseActivity
     * @param functionParams
     * @param successListenter
     */
    public static void getDataDialog(final BaseAppCompatActivity baseActivity, FunctionParams functionParams, final SuccessListenter successListenter)
    {
        // The network check runs before any request is built, so with no connection neither the
        // dialog nor the signing cookie is touched.
        if (BaseTools.isNetworkConnected(baseActivity))
        {
            // Because the anonymous class extends StringDialogCallback, the more specific
            // requestString overload is chosen. Both overloads sign and post the same way, and
            // onAfter dismisses the dialog after success or error.
            TwoClassOkGoHttp.requestString(baseActivity, functionParams.getFuncationName(), functionParams.getParams(), new StringDialogCallback(baseActivity)
            {
                @Override
                public void onSuccess(String s, Call call, Response response)
                {
                    successListenter.success(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e)
                {
                    // super.onError keeps OkGo's default error handling before ErrorUtils turns
                    // the exception into a user-facing message.
                    super.onError(call, response, e);
                    String msg = ErrorUtils.getMessage(baseActivity, e);
                    successListenter.fail(msg);
                }
            });
        } else
        {
            // The fail callback runs on the caller's thread before this method returns.
            successListenter.fail(baseActivity.getString(R.string.error_please_check_network));
        }
    }

    /**
     * baseActivity方式请求，有登录加载框，直接返回json
     *
     * @param baseActivity
     * @param functionParams
     * @param successListenter
     */
    public static void getDataDialogLogin(final BaseAppCompatActivity baseActivity, FunctionParams functionParams, final SuccessListenter successListenter)
    {
        if (BaseTools.isNetworkConnected(baseActivity))
        {
            // Identical to getDataDialog, except the spinner text comes from wait_dialog_login
            // instead of the default wait message.
            TwoClassOkGoHttp.requestString(baseActivity, functionParams.getFuncationName(), functionParams.getParams(), new StringDialogCallback(baseActivity, baseActivity.getString(R.string.wait_dialog_login))
            {
                @Override
                public void onSuccess(String s, Call call, Response response)
                {
                    successListenter.success(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e)
                {
                    super.onError(call, response, e);
                    String msg = ErrorUtils.getMessage(baseActivity, e);
                    successListenter.fail(msg);
                }
            });
        } else
        {
            successListenter.fail(baseActivity.getString(R.string.error_please_check_network));
        }
    }

    /**
     * baseActivity方式请求，没有加载框，直接返回json
     *
     * @param baseActivity
     * @param functionParams
     * @param successListenter
     */
    public static void getStringData(final BaseAppCompatActivity baseActivity, FunctionParams functionParams, final SuccessLoadingListenter successListenter)
    {
        if (BaseTools.isNetworkConnected(baseActivity))
        {
            // A plain StringCallback is used, so no dialog appears. before(), called from
            // onBefore, is the caller's hook for its own progress indicator.
            TwoClassOkGoHttp.requestString(baseActivity, functionParams.getFuncationName(), functionParams.getParams(), new StringCallback()
            {
                @Override
                public void onSuccess(String s, Call call, Response response)
                {
                    successListenter.success(s);
                }

                @Override
                public void onBefore(BaseRequest request)
                {
                    super.onBefore(request);
                    successListenter.before();
                }

                @Override
                public void onError(Call call, Response response, Exception e)
                {
                    super.onError(call, response, e);
                    String msg = ErrorUtils.getMessage(baseActivity, e);
                    successListenter.fail(msg);
                }
            });
        } else
        {
            // before() is not called on this path, so a caller that shows loading in before() has
            // nothing to undo.
            successListenter.fail(baseActivity.getString(R.string.error_please_check_network));

        }
    }


    /**
     * Fragment方式请求，有加载框，直接返回json
     *
     * @param baseFragment
     * @param functionParams
     * @param successListenter
     */
    public static void getDataDialog(final Fragment baseFragment, FunctionParams functionParams, final SuccessListenter successListenter)
    {
        // The fragment's host activity is used for the connectivity check and owns the spinner
        // dialog, while the fragment itself tags the request.
        if (BaseTools.isNetworkConnected(baseFragment.getActivity()))
        {
            TwoClassOkGoHttp.requestString(baseFragment, functionParams.getFuncationName(), functionParams.getParams(), new StringDialogCallback(baseFragment.getActivity())
            {
                @Override
                public void onSuccess(String s, Call call, Response response)
                {
                    successListenter.success(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e)
                {
                    super.onError(call, response, e);
                    String msg = ErrorUtils.getMessage(baseFragment.getActivity(), e);
                    successListenter.fail(msg);
                }
            });
        } else
        {
            // The offline text is read through the fragment rather than through its activity.
            successListenter.fail(baseFragment.getString(R.string.error_please_check_network));
        }
    }

    /**
     * Fragment方式请求，没有加载框，直接返回json
     *
     * @param baseFragment
     * @param functionParams
     * @param successListenter
     */
    public static void getStringData(final Fragment baseFragment, FunctionParams functionParams, final SuccessLoadingListenter successListenter)
    {
        if (BaseTools.isNetworkConnected(baseFragment.getActivity()))
        {
            // The fragment is the tag, so requests can be cancelled per fragment, apart from other
            // fragments on the same activity.
            TwoClassOkGoHttp.requestString(baseFragment, functionParams.getFuncationName(), functionParams.getParams(), new StringCallback()
            {
                @Override
                public void onSuccess(String s, Call call, Response response)
                {
                    successListenter.success(s);
                }

                @Override
                public void onBefore(BaseRequest request)
                {
                    super.onBefore(request);
                    successListenter.before();
                }

                @Override
                public void onError(Call call, Response response, Exception e)
                {
                    super.onError(call, response, e);
                    String msg = ErrorUtils.getMessage(baseFragment.getActivity(), e);
                    successListenter.fail(msg);
                }
            });
        } else
        {
            successListenter.fail(baseFragment.getString(R.string.error_please_check_network));

        }
    }

    /**
     * context方式请求，无加载框，直接返回json
     *
     * @param context
     * @param functionParams
     * @param successListenter
     */
    public static void getStringData(final Context context, FunctionParams functionParams, final SuccessLoadingListenter successListenter)
    {
        // No dialog option exists for a plain context because StringDialogCallback takes an
        // Activity. The context serves for the network check, the tag and both error messages.
        if (BaseTools.isNetworkConnected(context))
        {
            TwoClassOkGoHttp.requestString(context, functionParams.getFuncationName(), functionParams.getParams(), new StringCallback()
            {
                @Override
                public void onSuccess(String s, Call call, Response response)
                {
                    successListenter.success(s);
                }

                @Override
                public void onBefore(BaseRequest request)
                {
                    super.onBefore(request);
                    successListenter.before();
                }

                @Override
                public void onError(Call call, Response response, Exception e)
                {
                    super.onError(call, response, e);
                    String msg = ErrorUtils.getMessage(context, e);
                    successListenter.fail(msg);
                }
            });
        } else
        {
            successListenter.fail(context.getString(R.string.error_please_check_network));

        }
    }

}
