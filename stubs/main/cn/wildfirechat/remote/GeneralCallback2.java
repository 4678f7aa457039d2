// Stand-in for the wildfirechat IM client: callback of a call that answers with a string (a new group's id).
package cn.wildfirechat.remote;

public interface GeneralCallback2 {
    void onSuccess(String result);

    void onFail(int errorCode);
}
