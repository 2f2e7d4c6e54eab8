// Stand-in for Baidu map's MyLocationData: the user's own position and direction.
package com.baidu.mapapi.map;

public final class MyLocationData {
    public final double latitude;
    public final double longitude;
    public final float direction;

    private MyLocationData(Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.direction = builder.direction;
    }

    /**
     * Baidu's MyLocationData.Builder also takes accuracy, speed and satellite count, which this
     * stub cannot hold.
     */
    public static final class Builder {
        private double latitude;
        private double longitude;
        private float direction;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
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
