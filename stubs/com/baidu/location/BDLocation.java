package com.baidu.location;

/**
 * Stand-in for Baidu location's BDLocation (served by no registry; native): one fix. The member
 * names are the ones the code calls: Zx8 latitude, nW12 longitude, AY1 address, oU4 city.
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

    public double Zx8() {
        return latitude;
    }

    public double nW12() {
        return longitude;
    }

    public String AY1() {
        return address;
    }

    public String oU4() {
        return city;
    }
}
