/*
 * Builds the bottom sheet as a single ListView whose rows come from the WeatherRow enum. The
 * adapter and the click listener both index WeatherRow.values() by list position, so a row's
 * position is its enum ordinal. A tap resolves the row's label from its string resource and starts
 * that row's activity with the label and the tipe as extras.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import jp.co.telvonia.indonesian_weather.R;

/**
 * Menu opened from the home screen's bottom sheet; each row opens its screen with the row's label
 * in "nameBar" and its "tipe".
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a ListView or this cast fails; attachToRoot is false because
        // the dialog attaches the returned view itself.
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        listView.setAdapter(new ListAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight to an ordinal: position 4 gives LAKE_TOBA, which opens
                // ViewGambar with tipe "1".
                WeatherRow row = WeatherRow.values()[position];
                Intent intent = new Intent(getActivity(), row.activityClass);
                // The label is resolved in the current locale at tap time, so the opened screen's
                // bar text matches the row text the user tapped.
                intent.putExtra("nameBar", getString(row.textResId));
                // The first four rows put a null tipe, so reading this extra there gives null.
                intent.putExtra("tipe", row.tipe);
                startActivity(intent);
            }
        });
        // setDivider takes the divider height from the drawable, and a ColorDrawable has no
        // intrinsic height, so the one-pixel height must be set after it.
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.border)));
        listView.setDividerHeight(1);
        return listView;
    }

    /**
     * Declaration order is the row order; tipe is read only by ViewGambar.
     */
    private enum WeatherRow {
        CLIMATE_BULLETIN(R.string.climate_title, ClimateBulletinActivity.class, null),
        AIR_QUALITY(R.string.air_quality, AirqualityOption.class, null),
        SELAT_MALAKA(R.string.selat_malaka, SelatMalaka.class, null),
        SERVICE_AREA(R.string.sea, ServiceArea.class, null),
        /**
         * Three rows open the same ViewGambar activity and differ only in their tipe value.
         */
        LAKE_TOBA(R.string.lake_toba_image, ViewGambar.class, "1"),
        LIGHTNING(R.string.lightning, ViewGambar.class, "3"),
        SINABUNG_FORECAST(R.string.sinabung_forecast, ViewGambar.class, "sinabung");

        int textResId;
        Class<? extends Activity> activityClass;
        String tipe;

        WeatherRow(int textResId, Class<? extends Activity> activityClass, String tipe) {
            this.textResId = textResId;
            this.activityClass = activityClass;
            this.tipe = tipe;
        }
    }

    private class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Seven constants give seven rows, which BottomSheetTest checks before tapping.
            return WeatherRow.values().length;
        }

        @Override
        public Object getItem(int position) {
            return WeatherRow.values()[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row keeps its inflated layout, and only its text is set again below.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_weather_top_row, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.row_text);
            textView.setText(WeatherRow.values()[position].textResId);
            return convertView;
        }
    }
}
