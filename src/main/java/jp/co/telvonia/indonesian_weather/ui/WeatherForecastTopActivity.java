/*
 * Lists every City and opens a screen for the tapped one, passing the chosen City under
 * EXTRA_CITY. The string extra "tipe", read in onCreate, decides both the action bar title and the
 * target screen. The value "data" gives the climate-distribution title and opens DataHujanBulanan.
 * Any other value gives the city-forecast title and opens WeatherForcastEachCityTab. The adapter
 * and the click handler both treat a row position as an index into City.values(), so the list
 * order is the enum's declaration order.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.City;

public class WeatherForecastTopActivity extends AppCompatActivity {
    /**
     * Key under which the selected City is put into the launched intent; the forecast screens read
     * it back through this same constant.
     */
    public static final String EXTRA_CITY = "city";
    /**
     * Kept as a field because the click listener reads it after onCreate has returned.
     */
    String tipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras with a non-null "tipe" string, because both
        // getExtras() and equals are called on it; WeatherOption's first row passes "kota", which
        // takes the forecast branch below.
        setContentView(R.layout.activity_weather_forecast_top);

        // get tipe dari intent
        tipe = getIntent().getExtras().getString("tipe");

        // set action bar title
        ActionBar actionBar = getSupportActionBar();

        // set actionbar title
        if(tipe.equals("data")){
            actionBar.setTitle(R.string.climate_distribute);
        }
        else{
            actionBar.setTitle(R.string.weather_top_title);
        }

        // list view
        ListView listView = (ListView) findViewById(R.id.city_list);
        listView.setAdapter(new ListAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // parameter tipe untuk membedakan activity yang akan dituju
                if(tipe.equals("data")){
                    Intent intent = new Intent(getApplicationContext(), DataHujanBulanan.class);
                    // position indexes City.values() exactly as the adapter does, so tapping row 2
                    // sends City.values()[2], the same city whose name that row shows.
                    intent.putExtra(EXTRA_CITY, City.values()[position]);
                    startActivity(intent);
                }
                else{
                    Intent intent = new Intent(getApplicationContext(), WeatherForcastEachCityTab.class);
                    intent.putExtra(EXTRA_CITY, City.values()[position]);
                    startActivity(intent);
                }

            }
        });

        // set divider
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.border)));
        // The value is in pixels, so the divider is a one-pixel line in the border color.
        listView.setDividerHeight(1);
    }

    /**
     * adapter for list view
     */
    private class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One row per City constant, in the order the enum declares them.
            return City.values().length;
        }

        @Override
        public Object getItem(int position) {
            return City.values()[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row is inflated only when no recycled view is passed in; a recycled view is
                // reused as it is.
                convertView = LayoutInflater.from(WeatherForecastTopActivity.this).inflate(R.layout.view_weather_top_row, null);
            }

            City city = City.values()[position];

            // set row text
            TextView rowTextView = (TextView) convertView.findViewById(R.id.row_text);
            // The text is set on every call, which replaces the name left over on a recycled row.
            rowTextView.setText(city.getCityName());

            return convertView;
        }
    }
}
