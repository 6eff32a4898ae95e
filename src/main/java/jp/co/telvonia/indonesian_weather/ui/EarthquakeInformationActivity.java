/*
 * Shows one earthquake report as text fields and as a marker on a Google map. Two asynchronous
 * results race: getMapAsync delivers the map to onMapReady, and the download started in onStart
 * delivers the parsed Earthquake to onLoad. Each stores its result in a field and calls
 * addMarkerIfReady, which acts only once both fields are set, so the marker appears whichever
 * result arrives last. The "tipe" extra picks the source: "0" downloads EARTHQUAKE and "1"
 * downloads EARTHQUAKEDIBAWAH.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.DataSourceUrl;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.Earthquake;
import jp.co.telvonia.indonesian_weather.model.XmlParser;

public class EarthquakeInformationActivity extends AppCompatActivity
        implements OnMapReadyCallback, DownloadTask.Callback {

    /**
     * Passed with the epicenter position to newLatLngZoom; lower values show a wider area.
     */
    private static final float ZOOM_LEVEL = 5.0f;

    private ProgressView mProgressView;
    /**
     * Null until onLoad parses a result; addMarkerIfReady checks it.
     */
    private Earthquake mInfo = null;
    /**
     * Null until onMapReady delivers the map; addMarkerIfReady checks it as well.
     */
    private GoogleMap mGoogleMap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_earthquake_information);
        Bundle extras=getIntent().getExtras();
        getSupportActionBar().setTitle(extras.getString("nameBar"));
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.google_map);
        mapFragment.getMapAsync(this);

        mProgressView = (ProgressView) findViewById(R.id.progress_view);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        addMarkerIfReady();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The progress view is shown before the download starts; onLoad and onError hide it.
        mProgressView.show();
        String tipe=getIntent().getExtras().getString("tipe");
        // A tipe other than "0" or "1" starts no download.
        switch(tipe)
        {
            case "0":new DownloadTask(this).startDownload(DataSourceUrl.EARTHQUAKE);
                break;
            case "1":new DownloadTask(this).startDownload(DataSourceUrl.EARTHQUAKEDIBAWAH);
                break;
        }

    }

    @Override
    public void onLoad(String result) {
        // The text fields are filled from the parsed object before the map step.
        mInfo = XmlParser.parseLatestEarthquake(result);

        TextView dateAndTimeText = (TextView) findViewById(R.id.date_and_time_value);
        dateAndTimeText.setText(mInfo.getDatetime());

        TextView magnitudeText = (TextView) findViewById(R.id.magnitude_value);
        magnitudeText.setText(mInfo.getMagnitude());

        TextView depthText = (TextView) findViewById(R.id.depth_value);
        depthText.setText(mInfo.getDepth());

        TextView epicenterText = (TextView) findViewById(R.id.epicenter_value);
        epicenterText.setText(mInfo.getEpicenter());

        // Handles the case where the map became ready before the data arrived.
        addMarkerIfReady();

        mProgressView.hide();
    }

    @Override
    public void onError() {
        mProgressView.hide();
    }

    private void addMarkerIfReady() {
        // Whichever callback runs second passes this check; the first one returns without effect.
        if (mGoogleMap != null && mInfo != null) {
            double lat = mInfo.getLat();
            double lng = mInfo.getLng();
            LatLng latLng = new LatLng(lat, lng);
            mGoogleMap.addMarker(
                    new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.icon_epicenter))
            );

            // moveCamera jumps without animation, centring the map on the epicenter at ZOOM_LEVEL.
            mGoogleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEVEL));
        }
    }
}
