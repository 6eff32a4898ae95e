/*
 * Shows a short menu built from the WeatherRow enum and opens the activity tied to the tapped row.
 * The adapter and the click handler both index WeatherRow.values() by list position, so a row's
 * label and its target come from the same constant. Only the first row gets a "tipe" extra, set to
 * "kota". WeatherForecastTopActivity reads that extra to choose its title and the screen it opens
 * next.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import jp.co.telvonia.indonesian_weather.R;

/**
 * Manage list view of weather forecast option
 * Menampilkan prakiraan cuaca kota dan UI Flight Information
 */

public class WeatherOption extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_option);

        // list view
        ListView listView = (ListView) findViewById(R.id.weather_listview);
        listView.setAdapter(new ListAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row position maps to the constant at the same index, so position 0 is
                // CITY_FORECAST and position 1 is AIRPORT.
                WeatherRow row = WeatherRow.values()[position];
                Intent intent = new Intent(WeatherOption.this, row.activityClass);

                // The check is on the index, not the constant, so reordering WeatherRow would move
                // this extra to whichever row comes first. WeatherForecastTopActivity needs
                // "tipe", and any value other than "data" makes it show city forecasts.
                if(position == 0){
                    Bundle extras = new Bundle();
                    extras.putString("tipe", "kota");
                    intent.putExtras(extras);
                }
                startActivity(intent);
            }
        });

        // set divider
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.border)));
        // The value is in pixels, a thicker divider than the one-pixel line on the city list.
        listView.setDividerHeight(3);
    }

    /**
     * weather option row value
     */
    private enum WeatherRow {
        /**
         * Declaration order is the on-screen order and fixes the positions the click handler
         * relies on.
         */
        CITY_FORECAST(R.string.weather_top_title, WeatherForecastTopActivity.class),
        AIRPORT(R.string.weather_airport, FlightInformation.class);

        /**
         * String resource id used as the row's label.
         */
        int textResId;

        /**
         * Activity started when this row is tapped.
         */
        Class<? extends Activity> activityClass;

        WeatherRow(int textResId, Class<? extends Activity> activityClass) {
            this.textResId = textResId;
            this.activityClass = activityClass;
        }
    }

    /**
     * adapter for list view
     */
    private class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One row per enum constant, two at present.
            return WeatherRow.values().length;
        }

        @Override
        public Object getItem(int position) {
            return WeatherRow.values()[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Reuses the city list's row layout and inflates only when no recycled view is
                // passed in.
                convertView = LayoutInflater.from(WeatherOption.this).inflate(R.layout.view_weather_top_row, null);
            }

            WeatherRow row = WeatherRow.values()[position];

            // set row text
            TextView rowTextView = (TextView) convertView.findViewById(R.id.row_text);
            // setText with an int treats it as a string resource id, so the label follows the
            // app's current locale.
            rowTextView.setText(row.textResId);

            return convertView;
        }

        private int calcRowHeight(ViewGroup parent) {
            int totalItems = WeatherRow.values().length;
            int parentViewHeight = parent.getMeasuredHeight();
            return parentViewHeight / totalItems;
        }
    }
}
