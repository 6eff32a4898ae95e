/*
 * Shows one report in four text views. onCreateView binds the views, onStart picks a download
 * source from the "tipe" argument, and onLoad fills the views from the array that
 * XmlParser.parseSelat returns. Codes "06", "07" and "08" select three sources, and any other code
 * falls back to SELAT_MALAKA_TENGAH.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.DataSourceUrl;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.XmlParser;

public class FragmentTengah extends Fragment implements DownloadTask.Callback {
    /**
     * Bound in onCreateView and written in onLoad, so onLoad depends on the view already having
     * been created.
     */
    TextView cuaca,angin,gelombang,title;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.activity_fragment_tengah,container,false);
        cuaca=(TextView)v.findViewById(R.id.txtcuaca);
        angin=(TextView)v.findViewById(R.id.txtangin);
        gelombang=(TextView)v.findViewById(R.id.txtgelombang);
        title=(TextView)v.findViewById(R.id.txtNamePerairan);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requires an arguments bundle with a "tipe" entry; a null value makes the string switch
        // throw.
        String keyIdx=getArguments().getString("tipe");
        switch (keyIdx) {
            case "06" :
                new DownloadTask(this).startDownload(DataSourceUrl.SELAT_MALAKA_TENGAH);
                break;
            case "07" :
                new DownloadTask(this).startDownload(DataSourceUrl.NIAS_SIBOLGA);
                break;
            case "08" :
                new DownloadTask(this).startDownload(DataSourceUrl.HINDIA_NIAS);
                break;
            default :
                new DownloadTask(this).startDownload(DataSourceUrl.SELAT_MALAKA_TENGAH);
                break;
        }
    }
    @Override
    public void onLoad(String result) {
        // Indexes 0 to 7 are read, so the array must hold at least eight entries. For example,
        // hasil[1..4] of "N", "E", "5", "10" gives "N - E", a line break, then "5 - 10 knots".
        String[] hasil=XmlParser.parseSelat(result);
        cuaca.setText(hasil[0]);
        angin.setText(hasil[1]+" - "+hasil[2]+"\n"+hasil[3]+" - "+hasil[4]+" knots");
        gelombang.setText(hasil[5]+" - "+hasil[6]+" m");
        title.setText(hasil[7]);
    }

    @Override
    public void onError() {

    }
}
