/*
 * Downloads the PRAKIRAAN_SINABUNG feed each time the fragment starts, then loads the first parsed
 * entry into a zoomable PhotoView via Glide.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.DataSourceUrl;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.XmlParser;

public class Pra_Sinabung extends Fragment implements DownloadTask.Callback {

    PhotoView img;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.activity_pra__sinabung, container, false);
        // Kept as a field because onLoad runs later, once the download returns.
        img = (PhotoView) view.findViewById(R.id.imgGlidePraSinabung);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        new DownloadTask(this).startDownload(DataSourceUrl.PRAKIRAAN_SINABUNG);
    }

    @Override
    public void onLoad(String result) {
        // A fragment left before the download returned loads nothing; its next onStart downloads
        // again.
        if (!isAdded()) return;
        // Only res[0] is used, as the URL that Glide loads.
        String[] res = XmlParser.parseImage(result);
        Glide.with(this).load(res[0]).into(img);
    }

    @Override
    public void onError() {

    }
}
