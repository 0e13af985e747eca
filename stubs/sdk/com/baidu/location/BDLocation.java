// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location, not served by any
// registry): a plain holder of a fix's coordinates, address and result code.
package com.baidu.location;

public class BDLocation {
    /** Result codes of the SDK: a network fix, and no fix. */
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final double latitude = Double.MIN_VALUE;
    private final double longitude = Double.MIN_VALUE;
    private String province;
    private String city;
    private String district;
    private int locType = TypeServerError;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }
}
