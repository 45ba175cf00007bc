/*
 * An immutable location snapshot assembled through Builder. build copies the builder's current
 * values, so one builder can produce several independent snapshots.
 */
package com.lanvitor.android.iov.map.model;

/**
 * 我的位置：坐标、精度（米）和方向
 */
public class MyLocationData {

    public final double lat;
    public final double lng;
    public final float accuracy;
    public final float direction;

    /**
     * Package-private, so code outside this package must go through Builder.
     */
    MyLocationData(Builder builder) {
        lat = builder.lat;
        lng = builder.lng;
        accuracy = builder.accuracy;
        direction = builder.direction;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public static class Builder {
        /**
         * Builder fields left unset stay 0, so lat and lng default to 0,0 and accuracy and
         * direction to 0.
         */
        double lat;
        double lng;
        float accuracy;
        float direction;

        public Builder lat(double lat) {
            this.lat = lat;
            return this;
        }

        public Builder lng(double lng) {
            this.lng = lng;
            return this;
        }

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder direction(float direction) {
            this.direction = direction;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
