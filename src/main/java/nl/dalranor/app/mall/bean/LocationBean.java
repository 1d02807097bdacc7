/*
 * Carries the tracking reply for an order. Distance and time arrive as strings and are kept
 * unchanged, and the two nested PointBean values give coordinates for the driver and for the
 * gather address. fastjson fills the snake_case keys through the JSONField names.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Driver tracking of an order: the driver's and the recipient's positions.
 */
public class LocationBean {
    private String distance;
    private String time;
    @JSONField(name = "driver_address")
    private PointBean driverAddress;
    @JSONField(name = "gather_address")
    private PointBean gatherAddress;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public PointBean getDriverAddress() {
        return driverAddress;
    }

    public void setDriverAddress(PointBean driverAddress) {
        this.driverAddress = driverAddress;
    }

    public PointBean getGatherAddress() {
        return gatherAddress;
    }

    public void setGatherAddress(PointBean gatherAddress) {
        this.gatherAddress = gatherAddress;
    }

    /**
     * A coordinate pair stored as doubles; when a key is missing, the field keeps its default of
     * 0.0.
     */
    public static class PointBean {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
