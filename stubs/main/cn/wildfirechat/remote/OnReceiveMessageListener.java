// Stand-in for the wildfirechat IM client's OnReceiveMessageListener (the IM server can't be had here).
package cn.wildfirechat.remote;

import java.util.List;

import cn.wildfirechat.message.Message;

public interface OnReceiveMessageListener {

    void onReceiveMessage(List<Message> messages, boolean hasMore);
}
