/*
 * Titles the action bar with the sea string and fills placeholders 1 to 3 with three
 * FragmentTengah instances. Each instance gets a "tipe" argument of "06", "07" or "08", in that
 * order.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import jp.co.telvonia.indonesian_weather.R;

public class ServiceArea extends AppCompatActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_area);
        getSupportActionBar().setTitle(R.string.sea);

        Bundle args06 = new Bundle();
        args06.putString("tipe", "06");

        Fragment frag06 = new FragmentTengah();
        frag06.setArguments(args06);

        Bundle args07 = new Bundle();
        args07.putString("tipe", "07");

        Fragment frag07 = new FragmentTengah();
        frag07.setArguments(args07);

        Bundle args08 = new Bundle();
        args08.putString("tipe", "08");

        Fragment frag08 = new FragmentTengah();
        frag08.setArguments(args08);

        // All three replacements go into one transaction and are committed together. replace also
        // removes any fragment already in each container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.placeholder1, frag06)
                .replace(R.id.placeholder2, frag07)
                .replace(R.id.placeholder3, frag08)
                .commit();
    }
}
