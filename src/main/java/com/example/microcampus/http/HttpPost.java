/*
 * Entry points through which screens call the server. Each one drops the call silently if its
 * owner is gone, and fails fast with a network-error message when BaseTools reports no connection.
 * Otherwise it sends a signed POST through OkGoHttp.requestString, tagged with the owner. Replies
 * go to the listener's success as raw strings, leaving parsing to FastJsonTo, and errors go to
 * fail as text from ErrorUtils.getMessage. getStringData uses a plain StringCallback and also
 * calls the listener's before hook when the request starts, while getDataDialog uses a
 * StringDialogCallback built on the activity.
 */
package com.example.microcampus.http;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import cn.droidlover.basic.base.BaseAppCompatActivity;

import com.example.microcampus.R;
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.utils.BaseTools;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public class HttpPost {

    /**
     * A destroyed activity gets no callback at all, so the listener never learns that the request
     * was skipped.
     */
    public static void getStringData(final BaseAppCompatActivity baseAppCompatActivity, FunctionParams functionParams, final SuccessLoadingListenter successListenter) {
        if (baseAppCompatActivity.isDestroyed()) {
            return;
        }

        if (BaseTools.isNetworkConnected(baseAppCompatActivity)) {
            // The activity is the request tag, so cancelling by that activity, as doLogout does,
            // stops this request.
            OkGoHttp.requestString(baseAppCompatActivity, functionParams.getFuncationName(), functionParams.getParams(), new StringCallback() {

                @Override
                public void onSuccess(String resultMsg, Call call, Response response) {
                    successListenter.success(resultMsg);
                }

                @Override
                public void onBefore(BaseRequest request) {
                    // super runs first, so the callback's own start handling comes before the
                    // listener's before.
                    super.onBefore(request);
                    successListenter.before();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // super.onError still runs, so the base callback handles the failure before
                    // the listener is told.
                    super.onError(call, response, e);
                    successListenter.fail(ErrorUtils.getMessage(baseAppCompatActivity, e));
                }
            });
        } else {
            // A missing network is reported through fail, not dropped, so the caller sees it the
            // same way as a failed request.
            successListenter.fail(baseAppCompatActivity.getString(R.string.error_please_check_network));
        }
    }

    /**
     * Takes a SuccessListenter, which has no before hook; the StringDialogCallback takes the place
     * of the plain callback used by getStringData.
     */
    public static void getDataDialog(final BaseAppCompatActivity baseAppCompatActivity, FunctionParams functionParams, final SuccessListenter successListenter) {
        if (baseAppCompatActivity.isDestroyed()) {
            return;
        }

        if (BaseTools.isNetworkConnected(baseAppCompatActivity)) {
            OkGoHttp.requestString(baseAppCompatActivity, functionParams.getFuncationName(), functionParams.getParams(), new StringDialogCallback(baseAppCompatActivity) {

                @Override
                public void onSuccess(String resultMsg, Call call, Response response) {
                    successListenter.success(resultMsg);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    successListenter.fail(ErrorUtils.getMessage(baseAppCompatActivity, e));
                }
            });
        } else {
            successListenter.fail(baseAppCompatActivity.getString(R.string.error_please_check_network));
        }
    }

    /**
     * Same as getDataDialog, except the dialog callback also gets the wait_dialog_login string.
     */
    public static void getDataDialogLogin(final BaseAppCompatActivity baseAppCompatActivity, FunctionParams functionParams, final SuccessListenter successListenter) {
        if (baseAppCompatActivity.isDestroyed()) {
            return;
        }

        if (BaseTools.isNetworkConnected(baseAppCompatActivity)) {
            OkGoHttp.requestString(baseAppCompatActivity, functionParams.getFuncationName(), functionParams.getParams(), new StringDialogCallback(baseAppCompatActivity,baseAppCompatActivity.getString(R.string.wait_dialog_login)) {

                @Override
                public void onSuccess(String resultMsg, Call call, Response response) {
                    successListenter.success(resultMsg);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    successListenter.fail(ErrorUtils.getMessage(baseAppCompatActivity, e));
                }
            });
        } else {
            successListenter.fail(baseAppCompatActivity.getString(R.string.error_please_check_network));
        }
    }

    /**
     * A fragment that is not added or has no activity has no context for the network check or the
     * error text, so the call is skipped.
     */
    public static void getStringData(final Fragment baseAppCompatActivity, FunctionParams functionParams, final SuccessLoadingListenter successListenter) {
        if (baseAppCompatActivity == null || !baseAppCompatActivity.isAdded() || baseAppCompatActivity.getActivity() == null) {
            return;
        }
        if (BaseTools.isNetworkConnected(baseAppCompatActivity.getActivity())) {
            // The fragment, not its activity, is the tag, so cancelling by the activity does not
            // reach this request.
            OkGoHttp.requestString(baseAppCompatActivity, functionParams.getFuncationName(), functionParams.getParams(), new StringCallback() {

                @Override
                public void onSuccess(String resultMsg, Call call, Response response) {
                    // A page whose view went while the request ran has nothing left to show it on.
                    if (baseAppCompatActivity.getView() == null) return;
                    successListenter.success(resultMsg);
                }

                @Override
                public void onBefore(BaseRequest request) {
                    super.onBefore(request);
                    successListenter.before();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Mirrors the check in onSuccess: with no view left, the error is dropped
                    // instead of reported.
                    if (baseAppCompatActivity.getView() == null) return;
                    successListenter.fail(ErrorUtils.getMessage(baseAppCompatActivity.getActivity(), e));
                }
            });
        } else {
            successListenter.fail(baseAppCompatActivity.getString(R.string.error_please_check_network));
        }
    }

    /**
     * Serves callers with no activity or fragment. Only a null context is rejected, since a
     * Context has no destroyed state to check.
     */
    public static void getStringData(final Context context, FunctionParams functionParams, final SuccessLoadingListenter successListenter) {
        if (context == null) {
            return;
        }
        if (BaseTools.isNetworkConnected(context)) {
            OkGoHttp.requestString(context, functionParams.getFuncationName(), functionParams.getParams(), new StringCallback() {

                @Override
                public void onSuccess(String resultMsg, Call call, Response response) {
                    successListenter.success(resultMsg);
                }

                @Override
                public void onBefore(BaseRequest request) {
                    super.onBefore(request);
                    successListenter.before();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // response is null when the request failed before any reply arrived
                    if (response != null) {
                        // The HTTP status is only logged; the listener still gets the message
                        // built from the exception.
                        int code = response.code();
                        Log.i("AppService","code"+code);
                    }
                    successListenter.fail(ErrorUtils.getMessage(context, e));
                }
            });
        } else {
            successListenter.fail(context.getString(R.string.error_please_check_network));
        }
    }

    /**
     * Unlike the fragment getStringData, success and error are delivered even if the fragment's
     * view is gone by then.
     */
    public static void getDataDialog(final Fragment baseAppCompatActivity, FunctionParams functionParams, final SuccessListenter successListenter) {
        if (baseAppCompatActivity == null || !baseAppCompatActivity.isAdded() || baseAppCompatActivity.getActivity() == null) {
            return;
        }
        if (BaseTools.isNetworkConnected(baseAppCompatActivity.getActivity())) {
            // The dialog is built on the host activity while the request is tagged with the
            // fragment.
            OkGoHttp.requestString(baseAppCompatActivity, functionParams.getFuncationName(), functionParams.getParams(), new StringDialogCallback(baseAppCompatActivity.getActivity()) {

                @Override
                public void onSuccess(String resultMsg, Call call, Response response) {
                    successListenter.success(resultMsg);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    successListenter.fail(ErrorUtils.getMessage(baseAppCompatActivity.getActivity(), e));
                }
            });
        } else {
            successListenter.fail(baseAppCompatActivity.getString(R.string.error_please_check_network));
        }
    }

}
