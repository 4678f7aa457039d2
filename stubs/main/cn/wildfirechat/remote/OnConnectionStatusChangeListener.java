// Stand-in for the wildfirechat IM client's OnConnectionStatusChangeListener (the IM server can't be had here).
package cn.wildfirechat.remote;

public interface OnConnectionStatusChangeListener {

    /** status is one of the ChatManager.CONNECTION_STATUS_* values. */
    void onConnectionStatusChange(int status);
}
