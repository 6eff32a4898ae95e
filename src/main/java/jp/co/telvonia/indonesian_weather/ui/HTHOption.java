/*
 * Downloads DataSourceUrl.HTH on each start and parses it with XmlParser.parserHTH into dataHTH.
 * Only after that does it build the list, so the adapter and the click handler read a list that
 * already exists. Each row shows an entry's name rendered from HTML, and tapping a row passes that
 * entry's img, ket and name to HTHView as extras.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.DataSourceUrl;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.HTH;
import jp.co.telvonia.indonesian_weather.model.XmlParser;

public class HTHOption extends AppCompatActivity implements DownloadTask.Callback {
    /**
     * Null until the first onLoad, which is why the adapter is set there; each later load replaces
     * the list wholesale.
     */
    ArrayList<HTH> dataHTH;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hthoption);

    }
    @Override
    protected void onStart() {
        // A new DownloadTask is created each time the activity starts.
        DownloadTask download=new DownloadTask(this);
        download.startDownload(DataSourceUrl.HTH);
        super.onStart();
    }

    @Override
    public void onLoad(String result) {
        dataHTH=XmlParser.parserHTH(result);
        ListView listView = (ListView) findViewById(R.id.climatemonitoring_listview);
        // A fresh adapter is set on every load, so the list shows the latest dataHTH.
        listView.setAdapter(new ListAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The clicked position indexes dataHTH directly; this works because the adapter's
                // count is dataHTH.size().
                HTH info=dataHTH.get(position);
                Bundle extras=new Bundle();
                extras.putString("img",info.getImg());
                extras.putString("ket",info.getKet());
                extras.putString("nameBar",info.getName());
                Intent intent = new Intent(getApplicationContext(), HTHView.class);
                intent.putExtras(extras);
                startActivity(intent);
            }
        });
        listView.setDivider(new ColorDrawable(
                ContextCompat.getColor(this, R.color.border)
        ));
        // One pixel, thinner than the three-pixel dividers in the menu screens.
        listView.setDividerHeight(1);
    }

    @Override
    public void onError() {

    }

    private class ListAdapter extends BaseAdapter {

        @Override public int getCount() {
            return dataHTH.size();
        }

        @Override public Object getItem(int position) {
            return dataHTH.get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(HTHOption.this).inflate(
                        R.layout.view_weather_top_row, null);
            }

            HTH row = dataHTH.get(position);

            TextView rowText = (TextView) convertView.findViewById(R.id.row_text);
            // FROM_HTML_MODE_COMPACT exists from API 24 (N); older devices use the one-argument
            // form, which is deprecated from that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                rowText.setText(Html.fromHtml(row.getName(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                rowText.setText(Html.fromHtml(row.getName()));
            }
            return convertView;
        }
    }
}
