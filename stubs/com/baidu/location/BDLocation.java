package com.baidu.location;

/**
 * Stand-in for Baidu location's BDLocation (served by no registry; native): one fix. The member
 * names are the ones the code calls: getLatitude, getLongitude, getAddrStr (address), getCity.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String address;
    private final String city;

    public BDLocation(double latitude, double longitude, String address, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return address;
    }

    public String getCity() {
        return city;
    }
}
