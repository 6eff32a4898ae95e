/*
 * Shows an aerodrome description as formatted text. Each time the screen starts, it downloads from
 * the aerodrome source. onLoad pulls the text out of the result with XmlParser.parserKet and
 * renders it as HTML in one TextView. A failed download leaves the screen as it was.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.DataSourceUrl;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.XmlParser;

//AERODROM KETERANGAN
public class AerodromAcitivity extends AppCompatActivity implements DownloadTask.Callback {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aedodrom_acitivity);
        getSupportActionBar().setTitle(R.string.aeredrome);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart rather than onCreate, so coming back to the screen fetches the text
        // again.
        new DownloadTask(this).startDownload(DataSourceUrl.AERODROM);
    }


    @Override
    public void onLoad(String result) {
        String ket = XmlParser.parserKet(result);
        TextView textview = (TextView) findViewById(R.id.textAed);
        // The two-argument fromHtml with a mode flag exists only from API 24; older devices use
        // the one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            textview.setText(Html.fromHtml(ket,Html.FROM_HTML_MODE_COMPACT));

        }else {
            textview.setText(Html.fromHtml(ket));
        }
    }

    @Override
    public void onError() {

    }
}
