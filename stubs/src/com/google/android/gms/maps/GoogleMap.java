/*
 * Stand-in for Google Maps' GoogleMap (see SupportMapFragment): it keeps its markers and camera
 * and writes them into the fragment's text view.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraUpdate mCamera;
    private TextView mView;

    void setView(TextView view) {
        mView = view;
        show();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        mMarkers.add(marker);
        show();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update;
        show();
    }

    /**
     * Unlike Google Maps, which draws a map, this stub writes each marker's position and the last
     * camera and zoom as text.
     */
    private void show() {
        if (mView == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Marker marker : mMarkers) {
            text.append("Marker ").append(format(marker.getPosition())).append('\n');
        }
        if (mCamera != null) {
            text.append("Camera ").append(format(mCamera.target)).append(" zoom ").append(mCamera.zoom);
        }
        mView.setText(text);
    }

    private static String format(LatLng latLng) {
        return latLng.latitude + ", " + latLng.longitude;
    }
}
