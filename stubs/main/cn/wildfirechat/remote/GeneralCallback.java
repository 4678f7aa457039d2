// Stand-in for the wildfirechat IM client's GeneralCallback (the IM server can't be had here).
package cn.wildfirechat.remote;

public interface GeneralCallback {

    void onSuccess();

    void onFail(int errorCode);
}
