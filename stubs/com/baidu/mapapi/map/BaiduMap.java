// Stand-in for Baidu map's BaiduMap: keeps the map's markers, the user's position and the map status for its view to draw.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {
    private final TextureMapView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    /** Adds the markers among the overlays; other overlay kinds are not drawn here. */
    public void addOverlays(List<OverlayOptions> overlays) {
        for (OverlayOptions overlay : overlays) {
            if (overlay instanceof MarkerOptions) {
                markers.add((MarkerOptions) overlay);
            }
        }
        view.invalidate();
    }

    public List<MarkerOptions> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        view.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
        view.invalidate();
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    /** Moves the map to the new centre and zoom; the change shows on the next frame. */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus status = update.status;
        LatLng target = status.target != null ? status.target : mapStatus.target;
        this.mapStatus = new MapStatus(target, status.zoom);
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    boolean showsDirection() {
        return myLocationConfiguration == null || myLocationConfiguration.enableDirection;
    }
}
