/*
 * Shows the climate bulletin. onStart shows a progress view, resets the load counter and downloads
 * a list of links. onLoad stores the links, writes today's month and year, hides the progress and
 * loads the picture at link[1] on a worker thread. The download button opens link[0] in another
 * app. mLoadedCounter tallies finished steps toward LOAD_NUM, and every change to it runs on the
 * handler's thread, so it is not shared across threads.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.DataSourceUrl;
import jp.co.telvonia.indonesian_weather.model.Date;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.Language;
import jp.co.telvonia.indonesian_weather.model.XmlParser;

public class ClimateBulletinActivity extends AppCompatActivity implements View.OnClickListener, DownloadTask.Callback {
    /**
     * Filled by onLoad: index 0 is opened by the button and index 1 is the picture URL; it stays
     * null until a download succeeds.
     */
    String[] link;
    String linkPdf = "";
    /**
     * Count of finished steps after which countUpAndHideProgressIfNeeded hides the progress view.
     */
    private static final int LOAD_NUM = 3;
    /**
     * A static Handler binds to the looper of the thread that first loads the class. loadImage
     * posts through it to get back onto that thread to touch views.
     */
    private static Handler sLoadMapHandler = new Handler();
    private static Handler sLoadCoverHandler = new Handler();
    private ProgressView mProgressView;
    /**
     * Reset to 0 on each onStart so counts from an earlier visit do not carry over.
     */
    private int mLoadedCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_climate_bulletin);
        getSupportActionBar().setTitle(R.string.climate_title);

        findViewById(R.id.btn_download_pdf).setOnClickListener(this);

        mProgressView = (ProgressView) findViewById(R.id.progress_view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mProgressView.show();
        mLoadedCounter = 0;
        new DownloadTask(this).startDownload(DataSourceUrl.CLIMATE_BULLETIN_PDF);

    }

    private void loadImage(final Handler handler, final String url, final int imageResId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bmp;
                try {
                    // Runs on the new thread because Android rejects network access on the main
                    // thread.
                    InputStream in = new URL(url).openConnection().getInputStream();
                    // decodeStream returns null for data it cannot decode; the null is then set on
                    // the ImageView, which clears it.
                    bmp = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Counted through the handler, as on success, so only the UI thread counts.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            countUpAndHideProgressIfNeeded();
                        }
                    });
                    return;
                }
                // Views may only be changed on the thread that created them, so the bitmap is
                // applied through the handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ImageView) findViewById(imageResId)).setImageBitmap(bmp);
                        countUpAndHideProgressIfNeeded();
                    }
                });
            }
        }).start();
    }


    @Override
    public void onLoad(String result) {
        // Both link[0] and link[1] are read below, so the parsed array must hold at least two
        // entries.
        link = XmlParser.parseBuletin(result);
        TextView monthAndYear = (TextView) findViewById(R.id.month_and_year);
        // The label is formatted for the language Language.current reports for this context.
        monthAndYear.setText(Date.today(0).monthAndYear(Language.current(this)));
        countUpAndHideProgressIfNeeded();
        System.out.println("Ini cover : " + link[0]);
        System.out.println("Ini pdf : " + link[1]);
        // Hides the progress as soon as the links arrive, before the picture has loaded.
        mProgressView.hide();
        loadImage(sLoadMapHandler, link[1], R.id.map_pic);
    }

    @Override
    public void onError() {

        countUpAndHideProgressIfNeeded();
        // No image load follows a failed link list, so the progress hides here as in onLoad.
        mProgressView.hide();
    }

    private void countUpAndHideProgressIfNeeded() {
        // Pre-increment, so the step just finished is counted before the test: going from 2 to 3
        // hides the view. Later calls past 3 hide it again.
        if (++mLoadedCounter >= LOAD_NUM) {
            mProgressView.hide();
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the link in whatever app handles it; before onLoad or after a failed download
        // there is no link, and a tap does nothing.
        if (link == null) return;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link[0])));

    }
}
