/*
 * Climate menu built from the WeatherRow enum, with the row found by tapped position. Extras
 * depend on tipe. "data" sends only "tipe". "hth" opens HTHOption with no extras. Every other tipe
 * sends "tipe" plus "nameBar", the resolved row label, to ClimateOptionSubTab. The target screens
 * choose their content from these strings.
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

public class ClimateOption extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_climate_option);
        ListView listView = (ListView) findViewById(R.id.climateoption_listview);
        listView.setAdapter(createListAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Created on every tap but only attached on the "data" path and the default path.
                Bundle bundle = new Bundle();
                WeatherRow weatherRow = WeatherRow.values()[position];
                Intent intent = new Intent(ClimateOption.this, weatherRow.activityClass);
                // Tracing the rows: HTHMONITORING starts HTHOption bare, and MONTHLY_DATA sends
                // tipe "data" to WeatherForecastTopActivity. DAILYCLIMATE, CLIMATEPOTENTION and
                // HOTSPOT reach the else branch with "monthly", "flood" or "hotspot".
                if (weatherRow.tipe.equals("hth") || weatherRow.tipe.equals("data")) {
                    if (weatherRow.tipe.equals("data")) {
                        bundle.putString("tipe", weatherRow.tipe);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (weatherRow.tipe.equals("hth")) {
                        startActivity(intent);
                    }

                } else {
                    bundle.putString("tipe", weatherRow.tipe);
                    bundle.putString("nameBar", getString(weatherRow.textResId));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }

        });
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.border)));
        listView.setDividerHeight(3);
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
                // Inflates a row only when none can be recycled; reused rows just get a new label.
                convertView = LayoutInflater.from(ClimateOption.this).inflate(R.layout.view_weather_top_row, null);
            }

            WeatherRow weatherRow = WeatherRow.values()[position];
            TextView textView = (TextView) convertView.findViewById(R.id.row_text);
            textView.setText(weatherRow.textResId);
            return convertView;
        }

        /**
         * Equal share of the list's measured height per row; at 500 px over 5 rows it returns 100.
         */
        private int calcRowHeight(ViewGroup parent) {
            return parent.getMeasuredHeight() / WeatherRow.values().length;
        }

    }


    /**
     * The tipe strings are read by the target screens, so they must match what those screens
     * expect.
     */
    private enum WeatherRow {
        DAILYCLIMATE(R.string.climate_forecats, ClimateOptionSubTab.class, "monthly"),
        CLIMATEPOTENTION(R.string.climate_potention, ClimateOptionSubTab.class, "flood"),
        HTHMONITORING(R.string.climate_monitoring, HTHOption.class, "hth"),
        HOTSPOT(R.string.air_hotspot, ClimateOptionSubTab.class, "hotspot"),
        /**
         * Declaration order is the row order, so the click position maps straight onto these
         * constants.
         */
        MONTHLY_DATA(R.string.climate_distribute, WeatherForecastTopActivity.class, "data");

        /**
         * String resource shown as the label and, on the default path, resolved and sent as
         * "nameBar".
         */
        int textResId;
        Class<? extends Activity> activityClass;
        String tipe;

        WeatherRow(int textResId, Class<? extends Activity> activityClass, String tipe) {
            this.textResId = textResId;
            this.activityClass = activityClass;
            this.tipe = tipe;
        }

    }
}
