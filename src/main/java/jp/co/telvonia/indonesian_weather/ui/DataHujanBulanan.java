/*
 * Shows a table of entries for one city. onCreate reads the City extra and labels the screen with
 * the current month and year. onStart downloads DataSourceUrl.DATAHUJAN, and onLoad parses the
 * result with XmlParser.parserHujan, filtered by the city's name, then inflates one table_row per
 * entry. A download starts on every onStart, so returning to the screen fetches the data again.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.City;
import jp.co.telvonia.indonesian_weather.model.DataHujan;
import jp.co.telvonia.indonesian_weather.model.DataSourceUrl;
import jp.co.telvonia.indonesian_weather.model.Date;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.Language;
import jp.co.telvonia.indonesian_weather.model.XmlParser;

public class DataHujanBulanan extends AppCompatActivity implements DownloadTask.Callback {

    /**
     * Null until onCreate reads the "city" extra; onLoad uses its name as the parser filter.
     */
    private City mCity=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_hujan_bulanan);
        Date date=Date.today(0);
        TextView city=(TextView)findViewById(R.id.city);
        city.setText(date.monthAndYear(Language.current(this)));
        mCity = (City) getIntent().getSerializableExtra("city");
        getSupportActionBar().setTitle(mCity.getCityName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        new DownloadTask(DataHujanBulanan.this).startDownload(DataSourceUrl.DATAHUJAN);
    }

    @Override
    public void onLoad(String result) {
        ArrayList<DataHujan> list=XmlParser.parserHujan(result,mCity.getCityName());
        TableLayout layout=(TableLayout) findViewById(R.id.tableHujan);

        // Each load replaces the rows an earlier one showed.
        layout.removeAllViews();
        // Rows are added in the order parserHujan returns them; an empty list leaves the table
        // blank.
        for(DataHujan hujan:list)
        {
            System.out.println("tgl "+hujan.getTgl()+" val "+hujan.getVal()+" ket "+hujan.getKet());
            // The row is inflated with a null parent, so its XML root layout params are dropped
            // and addView gives it the table's default params.
            TableRow tableRow=(TableRow) getLayoutInflater().inflate(R.layout.table_row,null);
            ((TextView) tableRow.findViewById(R.id.txtTanggal)).setText(hujan.getTgl());
            ((TextView) tableRow.findViewById(R.id.txtValue)).setText(hujan.getVal());
            ((TextView) tableRow.findViewById(R.id.txtKeterangan)).setText(hujan.getKet());
            layout.addView(tableRow);
        }
    }

    @Override
    public void onError() {

    }
}
