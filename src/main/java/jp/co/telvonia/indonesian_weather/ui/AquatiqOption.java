/*
 * Lists seven locations from the WeatherRow enum. Every row opens the Tigaras screen. The only
 * thing passed along is the tapped position, as the int extra "tipe". So the target tells
 * locations apart purely by that number, and the enum order fixes what each number means.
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

public class AquatiqOption extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aquatiq_option);
        ListView view = (ListView) findViewById(R.id.aquatic_listview);
        view.setAdapter(createListAdapter());
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WeatherRow weatherRow = WeatherRow.values()[position];
                Intent intent = new Intent(AquatiqOption.this,weatherRow.activityClass);
                Bundle bundle = new Bundle();
                // The position equals the constant's ordinal: AJIBATA sends 0 and TIGARAS sends 6.
                // Reordering or inserting constants changes the numbers the target receives.
                bundle.putInt("tipe",position );
                intent.putExtras(bundle);
                startActivity(intent);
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
                // A new row is inflated only when the list has none to recycle; otherwise only the
                // label is replaced.
                convertView = LayoutInflater.from(AquatiqOption.this).inflate(R.layout.view_weather_top_row, null);
            }
            WeatherRow weatherRow = WeatherRow.values()[position];
            TextView textView = (TextView) convertView.findViewById(R.id.row_text);
            textView.setText(weatherRow.textResId);
            return convertView;
        }

        /**
         * Gives an equal share of the list height per row; at 700 px over 7 rows each gets 100.
         */
        private int calcRowHeight(ViewGroup parent) {
            return parent.getMeasuredHeight() / WeatherRow.values().length;
        }

    }


    /**
     * All seven constants point at Tigaras.class, so the row differs only in its label and its
     * position.
     */
    private enum WeatherRow {
        AJIBATA(R.string.ajibata, Tigaras.class),
        AMBARITA(R.string.ambarita, Tigaras.class),
        BALIGE(R.string.balige, Tigaras.class),
        MUARA(R.string.muara, Tigaras.class),
        SIMANINDO(R.string.simanindo, Tigaras.class),
        SIPINGGAN(R.string.sipinggan, Tigaras.class),
        TIGARAS(R.string.tiga_ras, Tigaras.class),
        ;

        int textResId;
        Class<? extends Activity> activityClass;

        WeatherRow(int textResId, Class<? extends Activity> activityClass) {
            this.textResId = textResId;
            this.activityClass = activityClass;
        }

    }

}
