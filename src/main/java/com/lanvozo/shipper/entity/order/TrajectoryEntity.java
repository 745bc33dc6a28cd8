/*
 * Carries an order's track: the order number, a query type, origin and destination location
 * strings, two lists of driver location points and a list of timed track entries. The nested
 * UserDriverLocationAddress turns its stored lat and lng into an AMap LatLng on request, while
 * ZeroLoadOrderTrack holds only text.
 */
package com.lanvozo.shipper.entity.order;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class TrajectoryEntity {

    private String unionOrderNumber;
    private String queryType;
    /**
     * Kept as one String; it is not split into coordinates here.
     */
    private String fromCityLocation;
    private String toCityLocation;
    /**
     * Both lists use the same element type but are separate fields. Filling one does not fill the
     * other, and either may be null.
     */
    private List<UserDriverLocationAddress> userDriverLocationList;
    private List<UserDriverLocationAddress> userDriverLocationAddress;

    /**
     * Each entry pairs an operation time with content text, both Strings.
     */
    private List<ZeroLoadOrderTrack> zeroLoadOrderTrack;

    public List<ZeroLoadOrderTrack> getZeroLoadOrderTrack() {
        return zeroLoadOrderTrack;
    }

    public void setZeroLoadOrderTrack(List<ZeroLoadOrderTrack> zeroLoadOrderTrack) {
        this.zeroLoadOrderTrack = zeroLoadOrderTrack;
    }

    public String getUnionOrderNumber() {
        return unionOrderNumber;
    }

    public void setUnionOrderNumber(String unionOrderNumber) {
        this.unionOrderNumber = unionOrderNumber;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getFromCityLocation() {
        return fromCityLocation;
    }

    public void setFromCityLocation(String fromCityLocation) {
        this.fromCityLocation = fromCityLocation;
    }

    public String getToCityLocation() {
        return toCityLocation;
    }

    public void setToCityLocation(String toCityLocation) {
        this.toCityLocation = toCityLocation;
    }

    public List<UserDriverLocationAddress> getUserDriverLocationList() {
        return userDriverLocationList;
    }

    public void setUserDriverLocationList(List<UserDriverLocationAddress> userDriverLocationList) {
        this.userDriverLocationList = userDriverLocationList;
    }

    public List<UserDriverLocationAddress> getUserDriverLocationAddress() {
        return userDriverLocationAddress;
    }

    public void setUserDriverLocationAddress(List<UserDriverLocationAddress> userDriverLocationAddress) {
        this.userDriverLocationAddress = userDriverLocationAddress;
    }

    /**
     * Static nested point record. lat and lng are primitive doubles, so a point whose coordinates
     * were never set sits at 0.0, 0.0.
     */
    public static class UserDriverLocationAddress {
        private String id;
        private String mktime;
        private String address;
        private double lng;
        private double lat;

        public String getMktime() {
            return mktime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setMktime(String mktime) {
            this.mktime = mktime;
        }

        /**
         * Builds a new LatLng on every call, latitude first and longitude second: lat 31.2 and lng
         * 121.5 give LatLng(31.2, 121.5). If construction throws, the stack trace is printed and
         * null is returned, so callers must handle a null result.
         */
        public LatLng getLatLng() {
            LatLng latLng = null;
            try {
                latLng = new LatLng(lat, lng);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return latLng;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }

    /**
     * Holds only text. operationTime is not parsed, so sorting entries by time needs parsing by
     * the caller.
     */
    public static class ZeroLoadOrderTrack{
        private String operationTime;
        private String content;

        public String getOperationTime() {
            return operationTime;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
