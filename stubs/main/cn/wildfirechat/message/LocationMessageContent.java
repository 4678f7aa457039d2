// Stand-in for the wildfirechat IM client's LocationMessageContent (the IM server can't be had here): a shared place.
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

/**
 * A place: its name (the payload's search text) and latitude and longitude (the payload's
 * content, "lat,long").
 */
@ContentTag(type = 4, flag = PersistFlag.Persist_And_Count)
public class LocationMessageContent extends MessageContent {
    private String title;
    private double latitude;
    private double longitude;

    public LocationMessageContent(String title, double latitude, double longitude) {
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * This stub keeps and sends no thumbnail. The real class puts a map image in the payload's
     * binary content and writes latitude and longitude as a JSON object rather than plain
     * "lat,long" text.
     */
    @Override
    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        payload.searchableContent = title;
        payload.content = latitude + "," + longitude;
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        title = payload.searchableContent;
        String[] latLong = payload.content.split(",");
        latitude = Double.parseDouble(latLong[0]);
        longitude = Double.parseDouble(latLong[1]);
    }

    /** The preview of a place is its name. */
    @Override
    public String digest(Message message) {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    protected LocationMessageContent(Parcel in) {
        super(in);
        title = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Parcelable.Creator<LocationMessageContent> CREATOR =
            new Parcelable.Creator<LocationMessageContent>() {
                @Override
                public LocationMessageContent createFromParcel(Parcel source) {
                    return new LocationMessageContent(source);
                }

                @Override
                public LocationMessageContent[] newArray(int size) {
                    return new LocationMessageContent[size];
                }
            };
}
