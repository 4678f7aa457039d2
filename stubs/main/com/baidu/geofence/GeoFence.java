// Stand-in for the Baidu geofence SDK's GeoFence (a device service that can't be had here): one round fence, Parcelable so it rides in the fence broadcast.
package com.baidu.geofence;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A round fence. The bundle keys and status values are the ones the app's GeoFenceReceiver reads.
 */
public class GeoFence implements Parcelable {

    /** Broadcast extra: the fence id (String). */
    public static final String BUNDLE_KEY_FENCEID = "1";
    /** Broadcast extra: the caller's custom id (String). */
    public static final String BUNDLE_KEY_CUSTOMID = "2";
    /** Broadcast extra: the fence status (int). */
    public static final String BUNDLE_KEY_FENCESTATUS = "3";
    /** Broadcast extra: the fence itself (GeoFence). */
    public static final String BUNDLE_KEY_FENCE = "5";

    /** The device entered the fence. */
    public static final int STATUS_IN = 15;
    /** The device left the fence. */
    public static final int STATUS_OUT = 16;
    /** The device stayed in the fence. */
    public static final int STATUS_STAYED = 17;

    private final String fenceId;
    private final String customId;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String coordType;

    public GeoFence(String fenceId, String customId, double latitude, double longitude,
                    float radius, String coordType) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.coordType = coordType;
    }

    protected GeoFence(Parcel in) {
        fenceId = in.readString();
        customId = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        radius = in.readFloat();
        coordType = in.readString();
    }

    public String getFenceId() {
        return fenceId;
    }

    public String getCustomId() {
        return customId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCoordType() {
        return coordType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fenceId);
        dest.writeString(customId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeString(coordType);
    }

    public static final Creator<GeoFence> CREATOR = new Creator<GeoFence>() {
        @Override
        public GeoFence createFromParcel(Parcel in) {
            return new GeoFence(in);
        }

        @Override
        public GeoFence[] newArray(int size) {
            return new GeoFence[size];
        }
    };
}
