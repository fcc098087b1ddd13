package com.app.model.protocol.bean;

/**
 * A located position: coordinates, city and street address.
 */
public class Location {
    /** When the last location was accepted (ms); 0 before the first. */
    public static long LATEST_UPDATE_TIME = 0;

    private double longitude;
    private double latitude;
    private String city;
    private String addrStr;

    public Location() {
    }

    public Location(double longitude, double latitude, String city) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.city = city;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }
}
