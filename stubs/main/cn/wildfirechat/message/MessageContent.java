// Stand-in for the wildfirechat IM client's MessageContent (the IM server can't be had here): the base of every message kind.
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.MessagePayload;

/**
 * A message kind encodes itself into a payload and back, gives a one-line digest and is
 * Parcelable. The base class holds no state of its own, so it writes and reads nothing.
 */
public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    protected MessageContent(Parcel in) {
    }

    public abstract MessagePayload encode();

    public abstract void decode(MessagePayload payload);

    public abstract String digest(Message message);

    /**
     * Writes nothing here. The real base class writes its own fields, such as the mention and
     * extra data, so the subclasses' super calls matter there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
