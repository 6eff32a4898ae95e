/*
 * Shows one forecast map and its caption, both chosen by the fragment arguments. The "tipe"
 * argument picks which image feed onStart downloads: hotspot, monthly or flood, with the
 * distribution feed for any other value. onLoad reads "tipe" again to pick the parser, and reads
 * "bulan" to pick which image and caption pair of the parsed array to show. Both arguments must be
 * set before the fragment starts.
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

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.DataSourceUrl;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.XmlParser;

public class MonthlyRainForecast extends Fragment implements DownloadTask.Callback{

    PhotoView img;
    TextView txtKet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_monthly_rain_forecast, container, false);
        // Views are kept in fields because onLoad fills them later, after the download completes.
        img = (PhotoView) view.findViewById(R.id.imgGlideClim);
        txtKet = (TextView) view.findViewById(R.id.textKet);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Bundle args = getArguments();
        String tipe = args.getString("tipe");

        // A switch on a String throws on null, so the "tipe" argument is required here.
        switch (tipe){
            case "hotspot":
                new DownloadTask(this).startDownload(DataSourceUrl.IMAGE_HOTSPOT);
                break;
            case "monthly":
                new DownloadTask(this).startDownload(DataSourceUrl.IMAGE_MONTHLY);
                break;
            case "flood":
                new DownloadTask(this).startDownload(DataSourceUrl.IMAGE_FLOOD);
                break;
            default:
                new DownloadTask(this).startDownload(DataSourceUrl.IMAGE_DISTRIBUTION);
                break;
        }

    }

    @Override
    public void onLoad(String result) {
        // A fragment left before the download returned loads nothing; its next onStart downloads
        // again.
        if (!isAdded()) return;
        String[] res ;

        Bundle bndl = getArguments();
        String tipe = bndl.getString("tipe");
        String bulan = bndl.getString("bulan");

        // Only the hotspot feed has its own parser; every other feed is read by the generic image
        // parser.
        if (tipe.equals("hotspot")){
            res = XmlParser.parseHotspot(result);
        }
        else{
            res = XmlParser.parseImage(result);
        }

        // The parsed array holds image URL and HTML caption pairs, so month n uses res[2n-2] and
        // res[2n-1]. For example, "2" loads res[2] and captions it with res[3]. Any value other
        // than "1", "2" or "3" leaves the views untouched.
        if (bulan.equals("1")){
            Glide.with(this).load(res[0]).into(img);
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                txtKet.setText(Html.fromHtml(res[1], Html.FROM_HTML_MODE_COMPACT));
            }
            else {
                txtKet.setText(Html.fromHtml(res[1]));
            }
        }
        else if (bulan.equals("2")){
            Glide.with(this).load(res[2]).into(img);
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                txtKet.setText(Html.fromHtml(res[3], Html.FROM_HTML_MODE_COMPACT));
            }
            else {
                txtKet.setText(Html.fromHtml(res[3]));
            }
        }
        else if (bulan.equals("3")){
            Glide.with(this).load(res[4]).into(img);
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                txtKet.setText(Html.fromHtml(res[5], Html.FROM_HTML_MODE_COMPACT));
            }
            else {
                txtKet.setText(Html.fromHtml(res[5]));
            }
        }
    }

    @Override
    public void onError() {

    }
}
