/*
 * Records one log entry with an int status, a geofence id and name, a log_time string, and a
 * latitude/longitude pair stored as doubles.
 */
package com.example.microcampus.entity;

public class GeofenceLog {

    private int status;
    private String geofence_id;
    private String geofence_name;
    /**
     * latitude and longitude are set separately with no range check, so a half-set position reads
     * 0.0 for the missing coordinate.
     */
    private double latitude;
    /**
     * log_time stays a string, so ordering entries by it depends on its text format.
     */
    private String log_time;
    private double longitude;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGeofence_id() {
        return geofence_id;
    }

    public void setGeofence_id(String geofence_id) {
        this.geofence_id = geofence_id;
    }

    public String getGeofence_name() {
        return geofence_name;
    }

    public void setGeofence_name(String geofence_name) {
        this.geofence_name = geofence_name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLog_time() {
        return log_time;
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
