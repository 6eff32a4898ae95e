/*
 * Lists the WeatherRow choices and opens EarthquakeInformationActivity for the row that was
 * tapped. The row count, the row text and the click handling all index WeatherRow.values() by
 * position. The enum's declaration order therefore sets both what each row shows and which "tipe"
 * extra it sends. The first row sends "0" and the second sends "1", each together with the row's
 * text as the "nameBar" title.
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

public class EarthquakeOption extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_earthquake_option);

        ListView listView = (ListView) findViewById(R.id.earthquakeoption_listview);
        listView.setAdapter(new ListAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions 0 and 1 differ only in the tipe value; EarthquakeInformationActivity
                // maps "0" and "1" to its two download sources.
                if(position==0) {
                    WeatherRow clickedRow = WeatherRow.values()[position];
                    Bundle extras=new Bundle();
                    extras.putString("nameBar",getString(clickedRow.textResId));
                    extras.putString("tipe","0");
                    Intent intent = new Intent(EarthquakeOption.this, clickedRow.activityClass);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                else if(position==1)
                {
                    WeatherRow clickedRow = WeatherRow.values()[position];
                    Bundle extras=new Bundle();
                    extras.putString("nameBar",getString(clickedRow.textResId));
                    extras.putString("tipe","1");
                    Intent intent = new Intent(EarthquakeOption.this, clickedRow.activityClass);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                else {
                    // This branch sends tipe "2" and no nameBar.
                    Bundle extras=new Bundle();
                    extras.putString("tipe","2");
                    WeatherRow clickedRow = WeatherRow.values()[position];
                    Intent intent = new Intent(EarthquakeOption.this, clickedRow.activityClass);
                    intent.putExtras(extras);
                    startActivity(intent);
                }

            }
        });
        listView.setDivider(new ColorDrawable(
                ContextCompat.getColor(this, R.color.border)
        ));
        // Divider height is given in pixels, not dp.
        listView.setDividerHeight(3);
    }

    /**
     * Each constant pairs the string shown in its row with the activity to open; a constant's
     * ordinal is its list position.
     */
    private enum WeatherRow {
        UP5(R.string.earthquake_more5, EarthquakeInformationActivity.class),
        LESS5(R.string.earthquake_less5,EarthquakeInformationActivity.class);

        int textResId;
        Class<? extends Activity> activityClass;

        WeatherRow(int textResId, Class<? extends Activity> activityClass) {
            this.textResId = textResId;
            this.activityClass = activityClass;
        }
    }

    private class ListAdapter extends BaseAdapter {

        /**
         * The row count follows the number of enum constants.
         */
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
            // A recycled row is reused with only its text replaced; otherwise a new row is
            // inflated with no parent.
            if(convertView == null){
                convertView = LayoutInflater.from(EarthquakeOption.this).inflate(R.layout.view_weather_top_row, null);
            }

            WeatherRow row = WeatherRow.values()[position];

            TextView rowText = (TextView) convertView.findViewById(R.id.row_text);
            rowText.setText(row.textResId);

            return convertView;
        }

        /**
         * Splits the parent's measured height equally among the rows, so 900 px over two rows
         * gives 450. Integer division drops any remainder, and the result is 0 before the parent
         * has been measured.
         */
        private int calcRowHeight(ViewGroup parent) {
            return (parent.getMeasuredHeight()) / WeatherRow.values().length;
        }
    }

}
