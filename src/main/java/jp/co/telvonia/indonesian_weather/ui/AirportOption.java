/*
 * Lists every AirPort constant by name and opens AirPortActivity for the tapped one. The adapter
 * and the click listener both index AirPort.values() by list position. Because of that, row order
 * is enum order, and the airport passed on is always the one whose row was tapped.
 */
package jp.co.telvonia.indonesian_weather.ui;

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
import jp.co.telvonia.indonesian_weather.model.AirPort;

public class AirportOption extends AppCompatActivity {
    /**
     * Intent extra key; AirPortActivity reads the chosen AirPort under this same key.
     */
    public static final String AIRPORT = "airport";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airort_option);
        getSupportActionBar().setTitle(R.string.aktual);

        ListView listView = (ListView) findViewById(R.id.airport_opt);
        listView.setAdapter(createListAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(),AirPortActivity.class);
                // Sent as a Serializable extra; position 0 is the first declared AirPort constant.
                intent.putExtra(AIRPORT,AirPort.values()[position]);
                startActivity(intent);
            }
        });
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.border)));
        listView.setDividerHeight(1);
    }



    private ListAdapter createListAdapter() {
        return new ListAdapter();
    }

    private class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return AirPort.values().length;
        }

        @Override
        public Object getItem(int position) {
            return AirPort.values()[position];
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, matching the values() index.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated only when there is no recycled row to reuse; a reused row just gets its
                // text reset below. Passing no parent means the row's root layout params are not
                // applied.
                convertView = LayoutInflater.from(AirportOption.this).inflate(R.layout.view_weather_top_row, null);
            }

            AirPort airPort = AirPort.values()[position];
            TextView textView = (TextView) convertView.findViewById(R.id.row_text);
            textView.setText(airPort.getAirportName());
            return convertView;
        }


    }
}
