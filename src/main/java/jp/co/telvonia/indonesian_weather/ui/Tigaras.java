/*
 * Shows a monitoring web page inside a WebView, with the page chosen by the integer "tipe" extra.
 * onCreate maps that index to a URL and configures JavaScript, zoom and geolocation. It shows a
 * progress dialog while each page loads, then loads the URL. Geolocation requests are granted only
 * to an origin that matches the initial page.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.co.telvonia.indonesian_weather.R;

public class Tigaras extends AppCompatActivity {

    private WebView webView;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tigaras);
        getSupportActionBar().setTitle("Data Observasi");

        Bundle extras = getIntent().getExtras();
        // getInt returns 0 when the key is absent, so a missing extra opens the first page; the
        // extras bundle itself must exist.
        int tipe = extras.getInt("tipe");

        String url = "";
        webView = (WebView) findViewById(R.id.webView);

        // Indexes 0 to 6 each select one monitoring page; any other value leaves url empty.
        switch (tipe){
            case 0:
                url = "http://203.0.113.10/aws-new/monitoring/3000000040";
                break;
            case 1:
                url = "http://203.0.113.10/aws-new/monitoring/3000000041";
                break;
            case 2:
                url = "http://203.0.113.10/aws-new/monitoring/3000000045";
                break;
            case 3:
                url = "http://203.0.113.10/aws-new/monitoring/3000000043";
                break;
            case 4:
                url = "http://203.0.113.10/aws-new/monitoring/3000000042";
                break;
            case 5:
                url = "http://203.0.113.10/aws-new/monitoring/3000000044";
                break;
            case 6:
                url = "http://203.0.113.10/aws-new/monitoring/3000000026";
                break;
        }


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Pages loaded from file URLs get no access to other files or to other origins.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog is shown on each navigation and dismissed when that page finishes, so
                // redirects and followed links also show it.
                progressDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressDialog.dismiss();
            }
        });

        webView.getSettings().setGeolocationEnabled(true);
        // Parsed once, so every geolocation prompt is compared with the first page's origin rather
        // than with the page currently shown.
        final Uri pageUri = Uri.parse(url);
        webView.setWebChromeClient(new WebChromeClient() {
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                Uri originUri = Uri.parse(origin);
                boolean allow = pageUri.getScheme() != null
                        && pageUri.getScheme().equalsIgnoreCase(originUri.getScheme())
                        && pageUri.getHost() != null
                        && pageUri.getHost().equalsIgnoreCase(originUri.getHost())
                        && pageUri.getPort() == originUri.getPort();
                // The final false means the decision is not retained, so each later request asks
                // again.
                callback.invoke(origin, allow,false);
            }
        });

        webView.loadUrl(url);

    }

    @Override
    protected void onDestroy() {
        // A page still loading leaves the dialog showing; it closes with the screen.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
