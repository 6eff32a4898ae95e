/*
 * Shows current weather for the single airport picked in AirportOption. onCreate takes the AirPort
 * from the intent, shows its name, starts one download of the airport source and posts a
 * notification. When the download returns, onLoad parses the result for that airport's id and
 * fills the weather, temperature, dew point, pressure, wind and visibility views. windDirection
 * and imgWeather turn the parsed text into icons by exact string match. mAirPort is the state that
 * links onCreate to onLoad, and onError leaves the screen unchanged.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.AirPort;
import jp.co.telvonia.indonesian_weather.model.AirPortWeather;
import jp.co.telvonia.indonesian_weather.model.DataSourceUrl;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.XmlParser;

public class AirPortActivity extends AppCompatActivity implements DownloadTask.Callback {
    private AirPort mAirPort = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_port);
        getSupportActionBar().setTitle(R.string.aktual);
        Intent intent = getIntent();
        // The extra is required; without it mAirPort is null and the next getAirportName call
        // throws. It is kept in a field because onLoad needs the airport id after the download
        // finishes.
        mAirPort = (AirPort) intent.getSerializableExtra(AirportOption.AIRPORT);
        TextView txtJudul = (TextView)findViewById(R.id.jdulAirport);
        txtJudul.setText(mAirPort.getAirportName());
        // The download starts in onCreate, so it runs once per activity instance rather than on
        // every return to the screen.
        new DownloadTask(this).startDownload(DataSourceUrl.AIR_PORT);
        showNotification();
    }


    @Override
    public void onLoad(String result) {
        // The parse is keyed by the airport id, so one download of the shared source serves
        // whichever airport was chosen.
        AirPortWeather airportWeather = XmlParser.parseAirport(result,mAirPort.getAirportid());
        TextView txtWeather = (TextView) findViewById(R.id.weather);
        txtWeather.setText(airportWeather.getWeather());
        ImageView imgweather = (ImageView)findViewById(R.id.weatherIcon);
        // The icon comes from the same weather string shown just above, so text and icon always
        // agree.
        imgweather.setImageResource(imgWeather(airportWeather.getWeather()));

        TextView txtTemparture = (TextView)findViewById(R.id.temparature);
        txtTemparture.setText(String.valueOf(airportWeather.getTemparature()));

        TextView txtDewpoint = (TextView)findViewById(R.id.dewPoint);
        txtDewpoint.setText(String.valueOf(airportWeather.getDewPoint()));

        TextView txtPressure = (TextView)findViewById(R.id.pressure);
        txtPressure.setText(String.valueOf(airportWeather.getPressure()));

        TextView txtWindSpeed = (TextView)findViewById(R.id.windSpeed);
        // The wind speed and the unit "km/jam" go on two lines in one TextView.
        txtWindSpeed.setText(airportWeather.getWindSpeed()+"\n"+"km/jam");

        TextView txtWindDirection = (TextView)findViewById(R.id.windDirection);
        txtWindDirection.setText(airportWeather.getWindDirection());

        ImageView imgWindDirection = (ImageView)findViewById(R.id.icon_WindDirection_Airport);
        imgWindDirection.setImageResource(windDirection(airportWeather.getWindDirection()));

        TextView txtVisivility = (TextView)findViewById(R.id.visivility);
        // The visibility value gets " km" appended after a space.
        txtVisivility.setText(airportWeather.getVisivility()+" km");

    }

    @Override
    public void onError() {

    }

    /**
     * Posts a notification with fixed placeholder texts, stamped with the current time.
     */
    private void showNotification() {

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(getApplicationContext());

        builder.setSmallIcon(R.drawable.logo);

        builder.setContentTitle("Title");
        builder.setContentText("Text");
        builder.setSubText("SubText");
        builder.setContentInfo("Info");
        builder.setWhen(System.currentTimeMillis());
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(getApplicationContext());
        // The id is always 1, so opening another airport replaces the notification already shown
        // instead of adding a second one.
        managerCompat.notify(1, builder.build());


    }
    /**
     * Maps a compass-direction string to an arrow drawable by exact, case-sensitive match;
     * "Selatan Barat Daya" gives icon_direction_ssw. Any string not listed returns
     * android.R.color.transparent, so the image shows nothing. Switching on a null String throws
     * NullPointerException.
     */
    public int windDirection(String windDirection){
        int icon = android.R.color.transparent;
        switch (windDirection){
            case "Selatan Barat Daya":
                icon = R.drawable.icon_direction_ssw;
                break;
            case "Tenggara":
                icon = R.drawable.icon_direction_se;
                break;
            case "Selatan":
                icon = R.drawable.icon_direction_s;
                break;
            case "Barat" :
                icon = R.drawable.icon_direction_w;
                break;
            case "Timur":
                icon = R.drawable.icon_direction_e;
                break;
            case "Utara" :
                icon = R.drawable.icon_direction_n;
                break;
            case "Utara Timur Laut":
                icon = R.drawable.icon_direction_nne;
                break;
            case "Timur Laut":
                icon = R.drawable.icon_direction_ne;
                break;
            case "Utara Barat Laut":
                icon = R.drawable.icon_direction_nnw;
                break;
            case "Timur Timur Laut":
                icon = R.drawable.icon_direction_ene;
                break;
            case "Barat Daya":
                icon = R.drawable.icon_direction_sw;
                break;
            case "Barat Laut":
                icon = R.drawable.icon_direction_nw;
                break;
            case "Timur Tenggara":
                icon = R.drawable.icon_direction_ese;
                break;
            case "Selatan Tenggara":
                icon = R.drawable.icon_direction_sse;
                break;
            case "Barat Barat Daya":
                icon = R.drawable.icon_direction_wsw;
                break;
            case "Barat Barat Laut":
                icon = R.drawable.icon_direction_wnw;
                break;
        }
        return icon;
    }
    /**
     * Maps a weather string to an icon by exact match. "Guntur dan hujan ringan" and "Guntur dan
     * hujan" share the thunderstorm icon. Unlisted strings return a transparent colour, so no icon
     * appears.
     */
    public int imgWeather(String weather){
        int imgweather = android.R.color.transparent;
        switch (weather){
            case "Udara kabur":
                imgweather = R.drawable.weathericon_06_haze_day;
                break;
            case "Cerah":
                imgweather = R.drawable.weathericon_01_clear_skies_day;
                break;
            case "Cerah - berawan":
                imgweather = R.drawable.weathericon_02_partly_cloudy_day;
                break;
            case "Hujan ringan":
                imgweather = R.drawable.weathericon_09_light_rain;
                break;
            case "Hujan tiba-tiba di sekitarnya":
                imgweather = R.drawable.weathericon_12_isolated_shower;
                break;
            case "Guntur dan hujan ringan":
                imgweather = R.drawable.weathericon_13_severe_thunderstorm;
                break;
            case "Guntur dan hujan":
                imgweather = R.drawable.weathericon_13_severe_thunderstorm;
                break;
            case "Berawan":
                imgweather = R.drawable.weathericon_04_mostly_cloudy_day;
                break;
        }

        return imgweather;
    }

}
