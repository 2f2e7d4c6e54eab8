// Stand-in for Baidu map's TextureMapView: a plain View with no map tiles that draws the map's markers and the user's position around its centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Extends a plain View with no tiles or texture surface, unlike Baidu's view, which renders the
 * map.
 */
public class TextureMapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint locationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControlsShown = true;
    private boolean paused;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xF5, 0xF3, 0xEF));
        locationPaint.setColor(Color.rgb(0x2F, 0x80, 0xED));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Only a flag is recorded, and no zoom buttons are drawn, unlike Baidu's view, which shows
     * them.
     */
    public void showZoomControls(boolean show) {
        this.zoomControlsShown = show;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    /**
     * Only a flag is set, and onDraw keeps drawing, unlike Baidu's view, which pauses its map
     * rendering.
     */
    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        paused = true;
    }

    /** Pixels per degree of longitude at the map's zoom (256-pixel tiles). */
    private double pixelsPerDegree() {
        return 256.0 * Math.pow(2, map.getMapStatus().zoom) / 360.0;
    }

    private float[] toScreen(double latitude, double longitude) {
        LatLng centre = map.getMapStatus().target;
        double scale = pixelsPerDegree();
        float x = (float) (getWidth() / 2.0 + (longitude - centre.longitude) * scale);
        float y = (float) (getHeight() / 2.0 - (mercatorY(latitude) - mercatorY(centre.latitude)) * scale);
        return new float[]{x, y};
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + rad / 2)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MarkerOptions marker : map.getMarkers()) {
            if (marker.position == null || marker.icon == null) {
                continue;
            }
            Bitmap icon = marker.icon.bitmap;
            float[] point = toScreen(marker.position.latitude, marker.position.longitude);
            // A marker's anchor is the middle of its bottom edge.
            canvas.drawBitmap(icon, point[0] - icon.getWidth() / 2f, point[1] - icon.getHeight(), null);
        }
        // The user's position is a plain circle and direction line. The configuration's custom
        // marker and follow modes are not applied, as they are in Baidu's map.
        MyLocationData location = map.getLocationData();
        if (map.isMyLocationEnabled() && location != null) {
            float[] point = toScreen(location.latitude, location.longitude);
            float radius = 8 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(point[0], point[1], radius, locationPaint);
            if (map.showsDirection()) {
                double angle = Math.toRadians(location.direction);
                canvas.drawLine(point[0], point[1], (float) (point[0] + 2 * radius * Math.sin(angle)),
                        (float) (point[1] - 2 * radius * Math.cos(angle)), locationPaint);
            }
        }
    }
}
