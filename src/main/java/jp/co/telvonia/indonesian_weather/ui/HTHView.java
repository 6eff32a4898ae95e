/*
 * Shows one entry passed in through extras: "nameBar" becomes the title, "ket" is rendered as HTML
 * text, and "img" is loaded by Glide into a zoomable PhotoView.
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

public class HTHView extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hthview);
        Bundle extras=getIntent().getExtras();
        getSupportActionBar().setTitle(extras.getString("nameBar"));
        String ket=extras.getString("ket");
        String img=extras.getString("img");
        TextView txtKet=(TextView) findViewById(R.id.textKetHTH);
        // Same version split as in HTHOption, because the compact HTML mode needs API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtKet.setText(Html.fromHtml(ket, Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtKet.setText(Html.fromHtml(ket));
        }
        PhotoView picture=(PhotoView) findViewById(R.id.imgGlideHTH);
        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(img).into(picture);

    }
}
