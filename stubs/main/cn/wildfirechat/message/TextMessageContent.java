// Stand-in for the wildfirechat IM client's TextMessageContent (the IM server can't be had here): a plain text message.
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

/**
 * The text goes into the payload's content as it is and comes back from it unchanged.
 */
@ContentTag(type = 1, flag = PersistFlag.Persist_And_Count)
public class TextMessageContent extends MessageContent {

    private String content;

    public TextMessageContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        // The text goes into content here. The real client puts a text message's text into
        // searchableContent, and decode reads it back from there, so payloads made by this stub
        // differ from real ones.
        payload.content = content;
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        content = payload.content;
    }

    /** The preview of a text message is its text. */
    @Override
    public String digest(Message message) {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
    }

    protected TextMessageContent(Parcel in) {
        super(in);
        content = in.readString();
    }

    public static final Parcelable.Creator<TextMessageContent> CREATOR =
            new Parcelable.Creator<TextMessageContent>() {
                @Override
                public TextMessageContent createFromParcel(Parcel source) {
                    return new TextMessageContent(source);
                }

                @Override
                public TextMessageContent[] newArray(int size) {
                    return new TextMessageContent[size];
                }
            };
}
