/*
 * Builds the home screen: a list with one row per HomeRow entry, each row opening its own
 * activity, a warning text area filled from a download, and a collapsed bottom sheet. Tapping the
 * bottom sheet's layoutFragment view opens a modal BottomSheetFragment. Every onStart shows the
 * progress view and starts a DownloadTask for the warning feed. The task calls back onLoad with
 * the raw response, which is parsed into HTML and shown, or it calls onError; both paths hide the
 * progress view again. ListAdapter and the click listener both index HomeRow.values() by position,
 * so the enum order alone fixes the row order.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import jp.co.telvonia.indonesian_weather.R;
import jp.co.telvonia.indonesian_weather.model.DataSourceUrl;
import jp.co.telvonia.indonesian_weather.model.DownloadTask;
import jp.co.telvonia.indonesian_weather.model.XmlParser;

public class HomeActivity extends AppCompatActivity implements DownloadTask.Callback {


    ProgressView mProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        ListView listView = (ListView) findViewById(R.id.home_listview);
        listView.setAdapter(new ListAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight to the enum ordinal because the adapter builds its rows
                // from the same values() array, so reordering the enum changes both the row shown
                // and the screen it opens.
                HomeRow rowInfo = HomeRow.values()[position];
                Intent intent = new Intent(HomeActivity.this, rowInfo.activityClass);

                startActivity(intent);
            }
        });
        // A 1-pixel divider in the border color separates the rows.
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.border)));
        listView.setDividerHeight(1);

        mProgressView = (ProgressView) findViewById(R.id.progress_view);


        llFragmenu = (LinearLayout) findViewById(R.id.layoutFragment);
        linearLayout = (LinearLayout) findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(linearLayout);
        // The sheet starts collapsed, and its content is opened through the click listener below.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        llFragmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetFragment bsSheet = new BottomSheetFragment();
                // A new fragment is created on every tap and shown under the tag "Modal".
                bsSheet.show(getSupportFragmentManager(), "Modal");
            }
        });


    }

    private BottomSheetBehavior bottomSheetBehavior;
    private LinearLayout linearLayout, llFragmenu;

    @Override
    protected void onStart() {
        super.onStart();

        // Progress is shown before the request so it stays visible until onLoad or onError hides
        // it. Because this runs in onStart, the warning is fetched again each time the screen
        // returns to the foreground.
        mProgressView.show();
        new DownloadTask(this).startDownload(DataSourceUrl.WARNING);
    }

    @Override
    public void onLoad(String result) {
        String res = XmlParser.parseWarning(result);
        TextView warning = (TextView) findViewById(R.id.warning_info);
        // Android N (API 24) added the fromHtml overload that takes flags; older releases only
        // have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            warning.setText(Html.fromHtml(res, Html.FROM_HTML_MODE_COMPACT));
        }
        else {
            warning.setText(Html.fromHtml(res));
        }

        System.out.println(res);

        mProgressView.hide();
    }

    @Override
    public void onError() {
        mProgressView.hide();
    }


    /**
     * Holds each row's icon, label and target activity; the declaration order is the on-screen
     * order.
     */
    private enum HomeRow {
        WEATHER(R.drawable.icon_weather, R.string.home_btn_weather, WeatherOption.class),
        CLIMATE(R.drawable.icon_climate, R.string.home_btn_climate, ClimateOption.class),
        EARTHQUAKE(R.drawable.icon_earthquake, R.string.home_btn_earthquake, EarthquakeOption.class),
        SINABUNG(R.drawable.icon_merapi, R.string.home_gunung, SinabungTab.class),
        BULETIN(R.drawable.icon_airq, R.string.home_btn_info_dantob, AquatiqOption.class);

        public int iconResId;
        public int textResId;
        Class<? extends Activity> activityClass;

        HomeRow(int iconResId, int textResId, Class<? extends Activity> activityClass) {
            this.iconResId = iconResId;
            this.textResId = textResId;
            this.activityClass = activityClass;
        }
    }

    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return HomeRow.values().length;
        }

        @Override
        public Object getItem(int position) {
            return HomeRow.values()[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A row is filled only when it is freshly inflated; a recycled convertView is returned
            // as it is.
            if (convertView == null) {
                HomeRow rowInfo = HomeRow.values()[position];

                convertView = LayoutInflater.from(HomeActivity.this)
                                            .inflate(R.layout.view_home_row, null);

                ImageView imageView = (ImageView) convertView.findViewById(R.id.row_icon);
                imageView.setImageResource(rowInfo.iconResId);

                TextView textView = (TextView) convertView.findViewById(R.id.row_text);
                textView.setText(rowInfo.textResId);

                // Each row's height is set explicitly so the rows together fill the list.
                convertView.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        calcRowHeight(parent)));
            }
            return convertView;
        }

        // Rows share the list height evenly
        private int calcRowHeight(ViewGroup parent) {
            // This is integer division: a list measured 1003 px tall gives 1003 / 5 = 200 px per
            // row, and the 3 px remainder stays unused.
            return parent.getMeasuredHeight() / HomeRow.values().length;
        }
    }
}
