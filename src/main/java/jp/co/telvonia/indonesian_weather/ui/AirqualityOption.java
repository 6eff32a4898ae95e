/*
 * Air-quality menu built from the WeatherRow enum. Tapping a row looks up its constant by
 * position. A tipe of "0" only shows a "Data Belum Tersedia" toast. Any other tipe starts the
 * row's activity with the extras "nameBar" and "tipe". Of the shown rows, PM10 gives the toast,
 * and HOTSPOT opens ViewGambar with tipe "2".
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
import android.widget.Toast;

import jp.co.telvonia.indonesian_weather.R;

public class AirqualityOption extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_airquality_option);
        ListView view = (ListView) findViewById(R.id.airqualitioption_listview);
        view.setAdapter(createListAdapter());
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                WeatherRow weatherRow = WeatherRow.values()[position];
                // "0" marks rows with no data yet; tapping PM10 stops here and never opens
                // WeatherForecastTopActivity.
                if(weatherRow.tipe.equals("0") ){
                    Toast.makeText(getApplication(),"Data Belum Tersedia",Toast.LENGTH_LONG).show();
                }else {
                    Bundle bundle = new Bundle();
                    // The label is resolved to text here, so the next screen receives the display
                    // string rather than a resource id.
                    bundle.putString("nameBar", getString(weatherRow.textResId));
                    bundle.putString("tipe", weatherRow.tipe);
                    Intent intent = new Intent(AirqualityOption.this, weatherRow.activityClass);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        view.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.border)));
        view.setDividerHeight(3);

    }


    private ListAdapter createListAdapter() {
        return new ListAdapter();
    }

    private class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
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
                convertView = LayoutInflater.from(AirqualityOption.this).inflate(R.layout.view_weather_top_row, null);
            }

            WeatherRow weatherRow = WeatherRow.values()[position];
            TextView textView = (TextView) convertView.findViewById(R.id.row_text);
            textView.setText(weatherRow.textResId);
            return convertView;
        }

        /**
         * Splits the list's measured height evenly across the rows; with 2 rows and 600 px it
         * returns 300.
         */
        private int calcRowHeight(ViewGroup parent) {
            return parent.getMeasuredHeight() / WeatherRow.values().length;
        }

    }


    /**
     * Declaration order sets the row order and the position-to-constant mapping that the click
     * handler relies on.
     */
    private enum WeatherRow {
        PM10(R.string.air_pm, WeatherForecastTopActivity.class,"0"),
        HOTSPOT(R.string.air_hotspot,ViewGambar.class,"2");



        /**
         * String resource shown as the row label and, once resolved, sent as "nameBar".
         */
        int textResId;
        /**
         * Screen opened when the row is tapped and tipe is not "0".
         */
        Class<? extends Activity> activityClass;
        /**
         * Passed on as the "tipe" extra; "0" blocks navigation.
         */
        String tipe;

        WeatherRow(int textResId, Class<? extends Activity> activityClass,String tipe) {
            this.textResId = textResId;
            this.activityClass = activityClass;
            this.tipe = tipe;
        }

    }
}
