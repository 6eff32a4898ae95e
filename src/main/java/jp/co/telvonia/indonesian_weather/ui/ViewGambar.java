/*
 * Shows one downloaded image with an HTML caption, under a header that gives the current month and
 * year. onCreate sets the date label and takes the action bar title from the "nameBar" extra.
 * onStart picks a feed from the "tipe" extra and downloads it. onLoad parses the result and loads
 * the image URL with Glide into a zoomable PhotoView.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.DataSourceUrl;
import jp.co.telvonia.indonesian_weather.model.Date;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.Language;
import jp.co.telvonia.indonesian_weather.model.XmlParser;

public class ViewGambar extends AppCompatActivity implements DownloadTask.Callback {


    String tipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_gambar);

        TextView date = (TextView) this.findViewById(R.id.date_lake);
        Date today = Date.today(0);
        // Month and year are formatted in the app's current language.
        date.setText(today.monthAndYear(Language.current(this)));

        Bundle extras = getIntent().getExtras();
        getSupportActionBar().setTitle(extras.getString("nameBar"));

    }

    @Override
    protected void onStart() {
        super.onStart();

        Bundle extras = getIntent().getExtras();
        // The feed is chosen on every start, so returning to the screen downloads it again.
        String statTipe = extras.getString("tipe");

        // Only "1", "sinabung" and "3" start a download; any other value leaves the image and
        // caption empty. equals is called on the extra itself, so "tipe" must be present.
        if (statTipe.equals("1")) {
            new DownloadTask(this).startDownload(DataSourceUrl.IMAGE_DANTOB);
        } else if(statTipe.equals("sinabung")){
            new DownloadTask(this).startDownload(DataSourceUrl.PRAKIRAAN_SINABUNG);
        }
        else if (statTipe.equals("3")){
            new DownloadTask(this).startDownload(DataSourceUrl.IMAGE_PETIR);
        }
    }

    @Override
    public void onLoad(String result) {
        // A screen closed before the download returned loads nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) return;
        // res[0] is loaded as the image URL and res[1] is rendered as the HTML caption.
        String[] res = XmlParser.parseImage(result);

        PhotoView img = (PhotoView) findViewById(R.id.imgGlideClim);
        Glide.with(this).load(res[0]).into(img);
        TextView txtKet = (TextView) findViewById(R.id.textKet);
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            txtKet.setText(Html.fromHtml(res[1], Html.FROM_HTML_MODE_COMPACT));
        }
        else {
            txtKet.setText(Html.fromHtml(res[1]));
        }
    }

    @Override
    public void onError() {

    }
}
