// Stand-in for the wildfirechat IM client's SendMessageCallback (the IM server can't be had here).
package cn.wildfirechat.remote;

public interface SendMessageCallback {

    /** The message was sent and got a message uid. */
    void onSuccess(long messageUid, long timestamp);

    void onFail(int errorCode);

    /** The message was stored locally with this id. */
    void onPrepare(long messageId, long savedTime);
}
