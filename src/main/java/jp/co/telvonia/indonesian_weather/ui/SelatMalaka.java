/*
 * Downloads the SELAT_MALAKA feed on every start. It then spreads the eight-field array from
 * parseSelat across the weather, wind, wave and condition text views.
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

public class SelatMalaka extends AppCompatActivity implements DownloadTask.Callback {

    ProgressView mProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selat_malaka);
    }

    @Override
    protected void onStart() {
        super.onStart();
        new DownloadTask(this).startDownload(DataSourceUrl.SELAT_MALAKA);
    }

    @Override
    public void onLoad(String result) {
        // The parser must return at least eight entries, because indexes 0 to 7 are read below.
        String[] res = XmlParser.parseSelat(result);

        TextView cuaca = (TextView) findViewById(R.id.txtcuaca);
        TextView angin = (TextView) findViewById(R.id.txtangin);
        TextView gelom = (TextView) findViewById(R.id.txtgelombang);
        TextView kondisi = (TextView) findViewById(R.id.txtKondisi);

        cuaca.setText(res[0]);
        // Wind shows two ranges on two lines, with the second ending in knots: entries a, b, c and
        // d give "a - b", a line break, then "c - d knots".
        angin.setText(res[1] + " - " + res[2] + "\n"
                            + res[3] +  " - " + res[4] + " knots");
        // For example, res[5]="0.5" and res[6]="1.25" display as "0.5 - 1.25 m".
        gelom.setText(res[5] + " - " + res[6] + " m");
        // res[7] is parsed as HTML and rendered as styled text, not shown as raw markup.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            kondisi.setText(Html.fromHtml(res[7], Html.FROM_HTML_MODE_COMPACT));
        }
        else {
            kondisi.setText(Html.fromHtml(res[7]));
        }



    }

    @Override
    public void onError() {

    }
}
