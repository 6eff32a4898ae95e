/*
 * On every start, downloads the SINABUNG_GUNUNG feed, extracts one HTML text with
 * XmlParser.parserKet and renders it into the fragment's text view.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.DataSourceUrl;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.XmlParser;

public class Sinabung extends Fragment implements DownloadTask.Callback {

    TextView txtKet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_sinabung, container, false);
        // Stored so that onLoad can fill it once the download returns.
        txtKet = (TextView) view.findViewById(R.id.textSinabung);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        new DownloadTask(this).startDownload(DataSourceUrl.SINABUNG_GUNUNG);
    }

    @Override
    public void onLoad(String result) {
        String res = XmlParser.parserKet(result);
        // API 24 and later use the fromHtml overload with compact mode; older versions use the
        // single-argument overload.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            txtKet.setText(Html.fromHtml(res, Html.FROM_HTML_MODE_COMPACT));
        }
        else {
            txtKet.setText(Html.fromHtml(res));
        }
    }

    @Override
    public void onError() {

    }
}
