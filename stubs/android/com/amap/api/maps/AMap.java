// Stand-in for AMap's AMap (the map controller), written from the app's calls (not AMap's code).
// It draws no map tiles: it keeps the camera, the markers and the own-position dot, and shows
// each marker as a clickable icon view inside its MapView, placed by Web Mercator projection.
package com.amap.api.maps;

import android.graphics.Color;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AMap {
    /** Pixels of one map tile: the world is TILE * 2^zoom pixels wide. */
    static final double TILE = 256;

    private final MapView view;
    private final Map<Marker, View> markers = new LinkedHashMap<>();
    private final UiSettings uiSettings = new UiSettings();
    // AMap opens on Beijing at zoom 10.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private OnMarkerClickListener onMarkerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindowView;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private Marker myLocationMarker;

    AMap(MapView view) {
        this.view = view;
    }

    public interface OnMarkerClickListener {
        /** @return true if the click is handled; false lets the map show the marker's info window */
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        /** The whole info window, or null for the default frame around getInfoContents. */
        View getInfoWindow(Marker marker);

        /** The contents of the default frame, or null for the marker's title and snippet. */
        View getInfoContents(Marker marker);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Turning the own-position layer on activates the location source, turning it off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled || locationSource == null) {
            myLocationEnabled = enabled;
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    showMyLocation(location);
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    /** The last position the location source reported, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, view.getWidth(), view.getHeight());
        placeViews();
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(this, options);
        View icon = iconView(options.getIcon());
        icon.setContentDescription(options.getTitle());
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                    moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
                }
            }
        });
        markers.put(marker, icon);
        view.addView(icon, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        placeViews();
        return marker;
    }

    /** The markers on the map, in the order they were added (the own-position dot is not one). */
    public List<Marker> getMapScreenMarkers() {
        // Unlike AMap, which returns only the markers in the visible area, this stub returns all
        // of them.
        return new ArrayList<>(markers.keySet());
    }

    /** Removes every marker, the own-position dot and the info window. */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers.keySet())) {
            marker.remove();
        }
        if (myLocationMarker != null) {
            removeMarker(myLocationMarker);
            myLocationMarker = null;
        }
    }

    /** Used by {@link Marker#remove()}. */
    public void removeMarker(Marker marker) {
        if (marker == infoWindowMarker) {
            hideInfoWindow();
        }
        View icon = markers.remove(marker);
        if (icon == null && marker == myLocationMarker) {
            icon = view.findViewWithTag(marker);
        }
        if (icon != null) {
            view.removeView(icon);
        }
    }

    /**
     * Used by {@link Marker#showInfoWindow()}: the adapter's window, else its contents, else the
     * marker's title and snippet; a marker with neither gets no window.
     */
    public void showInfoWindow(Marker marker) {
        hideInfoWindow();
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null && marker.getTitle() != null) {
            TextView text = new TextView(view.getContext());
            text.setBackgroundColor(Color.WHITE);
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        infoWindowMarker = marker;
        infoWindowView = window;
        if (window != null) {
            view.addView(window, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            placeViews();
        }
    }

    /** Used by {@link Marker#isInfoWindowShown()}. */
    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    private void hideInfoWindow() {
        if (infoWindowView != null) {
            view.removeView(infoWindowView);
        }
        infoWindowMarker = null;
        infoWindowView = null;
    }

    /** Draws the own-position dot with the style's icon and centres the camera on it. */
    private void showMyLocation(Location location) {
        myLocation = location;
        if (myLocationMarker != null) {
            removeMarker(myLocationMarker);
        }
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        myLocationMarker = new Marker(this, new MarkerOptions().position(position).anchor(0.5f, 0.5f));
        View dot = iconView(myLocationStyle.getMyLocationIcon());
        dot.setTag(myLocationMarker);
        view.addView(dot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        moveCamera(CameraUpdateFactory.newLatLngZoom(position, camera.zoom));
    }

    private View iconView(BitmapDescriptor icon) {
        ImageView image = new ImageView(view.getContext());
        if (icon == null) {
            image.setImageResource(android.R.drawable.ic_menu_mylocation);
        } else if (icon.getBitmap() != null) {
            image.setImageBitmap(icon.getBitmap());
        } else {
            image.setImageResource(icon.getResourceId());
        }
        return image;
    }

    /** Puts every marker view (and the info window above its marker) at its projected pixel. */
    void placeViews() {
        for (Map.Entry<Marker, View> entry : markers.entrySet()) {
            place(entry.getValue(), entry.getKey().getOptions(), 0);
        }
        if (myLocationMarker != null) {
            View dot = view.findViewWithTag(myLocationMarker);
            if (dot != null) {
                place(dot, myLocationMarker.getOptions(), 0);
            }
        }
        View icon = infoWindowMarker == null ? null : markers.get(infoWindowMarker);
        if (infoWindowView != null && icon != null) {
            place(infoWindowView, new MarkerOptions().position(infoWindowMarker.getPosition()), icon.getHeight());
        }
    }

    private void place(View v, MarkerOptions options, int lift) {
        double scale = TILE * Math.pow(2, camera.zoom);
        LatLng p = options.getPosition();
        double x = view.getWidth() / 2.0 + (worldX(p.longitude) - worldX(camera.target.longitude)) * scale;
        double y = view.getHeight() / 2.0 + (worldY(p.latitude) - worldY(camera.target.latitude)) * scale;
        v.setTranslationX((float) (x - options.getAnchorU() * v.getWidth()));
        v.setTranslationY((float) (y - options.getAnchorV() * v.getHeight() - lift));
    }

    /** Web Mercator: longitude to a fraction of the world's width. */
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Web Mercator: latitude to a fraction of the world's height, 0 at the top. */
    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
