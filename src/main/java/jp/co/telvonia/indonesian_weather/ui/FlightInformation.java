/*
 * Lists two entries: one opens AirportOption and the other opens AerodromAcitivity, each labelled
 * from a string resource. The adapter and the click listener both index WeatherRow.values() by
 * position, so the enum order fixes both the row order and each row's target. The intent carries
 * no extras.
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

public class FlightInformation extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_flight_information);

        ListView listView = (ListView) findViewById(R.id.airport_listview);
        listView.setAdapter(new ListAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position comes from a list with exactly one row per constant, so it is a
                // valid ordinal.
                WeatherRow clickedRow = WeatherRow.values()[position];

                Intent intent = new Intent(FlightInformation.this, clickedRow.activityClass);
                startActivity(intent);

            }
        });
        listView.setDivider(new ColorDrawable(
                ContextCompat.getColor(this, R.color.border)
        ));
        // Three pixels, the same as the earthquake menu.
        listView.setDividerHeight(3);
    }

    /**
     * The order of the constants is the order of the rows and their click targets.
     */
    private enum WeatherRow {
        AIRPORT(R.string.air_weather, AirportOption.class),
        AERODROME(R.string.aeredrome, AerodromAcitivity.class);

        int textResId;
        Class<? extends Activity> activityClass;

        WeatherRow(int textResId, Class<? extends Activity> activityClass) {
            this.textResId = textResId;
            this.activityClass = activityClass;
        }
    }

    private class ListAdapter extends BaseAdapter {

        @Override public int getCount() {
            return WeatherRow.values().length;
        }

        @Override public Object getItem(int position) {
            return WeatherRow.values()[position];
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when there is no recycled view to reuse; a recycled row
            // just gets its text replaced.
            if(convertView == null){
                convertView = LayoutInflater.from(FlightInformation.this).inflate(R.layout.view_weather_top_row, null);
            }

            WeatherRow row = WeatherRow.values()[position];

            TextView rowText = (TextView) convertView.findViewById(R.id.row_text);
            rowText.setText(row.textResId);

            return convertView;
        }

        /**
         * Splits the measured height evenly: 601 px over two constants gives 300, with the
         * remainder dropped.
         */
        private int calcRowHeight(ViewGroup parent) {
            return (parent.getMeasuredHeight()) / WeatherRow.values().length;
        }
    }

}
