/*
 * Chat message content that carries a news, activity or task card, registered with the chat
 * library as content type 1001 with the Persist_And_Count flag. Its eight item fields travel two
 * ways. encode and decode turn them into and out of a JSON string in the payload content, while
 * writeToParcel, the Parcel constructor and CREATOR pass them between Android components. Senders
 * fill the fields through the setters before the message is encoded, and receivers decode a
 * payload and read the getters.
 */
package com.example.microcampus.ui.baichuan;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 自定义的资讯消息（Type 1001）
 */
@ContentTag(type = 1001, flag = PersistFlag.Persist_And_Count)
public class ImNewsMessage extends MessageContent {

    private String itemId;             // 资讯/活动/任务 Id
    private String itemTitle;          // 资讯/活动/任务 Title
    private String itemContent;        // 资讯/活动/任务 Content
    private String itemPic;            // 资讯/活动/任务 Pic
    private String itemType;           // 资讯/活动/任务 Type
    private String itemFromIn;         // 资讯/活动/任务来源
    /**
     * Stored as an int rather than a boolean, and decode yields 0 when the key is absent.
     */
    private int itemIs_publisher;      // 是否发布者
    private String itemTitleName;      // titleName

    /**
     * Public no-argument constructor, so an empty instance can be built and then filled by decode
     * or the setters.
     */
    public ImNewsMessage() {
    }
    public int getItemIs_publisher() {
        return itemIs_publisher;
    }

    public void setItemIs_publisher(int itemIs_publisher) {
        this.itemIs_publisher = itemIs_publisher;
    }

    public String getItemFromIn() {
        return itemFromIn;
    }

    public void setItemFromIn(String itemFromIn) {
        this.itemFromIn = itemFromIn;
    }

    public String getItemTitleName() {
        return itemTitleName;
    }

    public void setItemTitleName(String itemTitleName) {
        this.itemTitleName = itemTitleName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * Only five of the eight fields appear here; itemFromIn, itemIs_publisher and itemTitleName
     * are left out of the text.
     */
    public String toString() {
        return "ImNewsMessage{itemId='" + this.itemId + '\'' + ", itemTitle='" + this.itemTitle + '\'' + ", itemContent='" + this.itemContent + '\'' + ", itemPic='" + this.itemPic + '\'' + ", itemType='" + this.itemType + "'}";
    }

    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json removes a key when put is given a null value, so string fields that were
            // never set are absent from the JSON rather than written as null.
            jsonObj.put("itemId", this.itemId);
            jsonObj.put("itemTitle", this.itemTitle);
            jsonObj.put("itemContent", this.itemContent);
            jsonObj.put("itemPic", this.itemPic);
            jsonObj.put("itemType", this.itemType);
            jsonObj.put("itemFromIn", this.itemFromIn);
            jsonObj.put("itemIs_publisher", this.itemIs_publisher);
            jsonObj.put("itemTitleName", this.itemTitleName);
        } catch (JSONException e) {
            // A failing put is only logged, and the payload still gets whatever keys were written
            // before it.
            e.printStackTrace();
        }

        payload.content = jsonObj.toString();
        return payload;
    }

    public void decode(MessagePayload payload) {
        try {
            // Content that is not a JSON object throws here and leaves every field as it was
            // before the call.
            JSONObject jsonObj = new JSONObject(payload.content);
            // optString and optInt fall back to "" and 0 for absent keys, so a string field that
            // was null when encoded comes back as "" and a missing publisher flag as 0.
            this.setItemId(jsonObj.optString("itemId"));
            this.setItemTitle(jsonObj.optString("itemTitle"));
            this.setItemContent(jsonObj.optString("itemContent"));
            this.setItemPic(jsonObj.optString("itemPic"));
            this.setItemType(jsonObj.optString("itemType"));
            this.setItemFromIn(jsonObj.optString("itemFromIn"));
            this.setItemIs_publisher(jsonObj.optInt("itemIs_publisher"));
            this.setItemTitleName(jsonObj.optString("itemTitleName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The card's content text serves as its summary; it is null when itemContent was never set.
     */
    public String digest(Message message) {
        return this.itemContent;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first, then the fields in a fixed order that the Parcel
        // constructor must read back exactly; changing the order or adding a field on only one
        // side shifts every later value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.itemId);
        dest.writeString(this.itemTitle);
        dest.writeString(this.itemContent);
        dest.writeString(this.itemPic);
        dest.writeString(this.itemType);
        dest.writeString(this.itemFromIn);
        dest.writeInt(this.itemIs_publisher);
        dest.writeString(this.itemTitleName);
    }

    protected ImNewsMessage(Parcel in) {
        super(in);
        this.itemId = in.readString();
        this.itemTitle = in.readString();
        this.itemContent = in.readString();
        this.itemPic = in.readString();
        this.itemType = in.readString();
        this.itemFromIn = in.readString();
        this.itemIs_publisher = in.readInt();
        this.itemTitleName = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel, and newArray only
     * allocates the array.
     */
    public static final Parcelable.Creator<ImNewsMessage> CREATOR = new Parcelable.Creator<ImNewsMessage>() {
        public ImNewsMessage createFromParcel(Parcel source) {
            return new ImNewsMessage(source);
        }

        public ImNewsMessage[] newArray(int size) {
            return new ImNewsMessage[size];
        }
    };
}
