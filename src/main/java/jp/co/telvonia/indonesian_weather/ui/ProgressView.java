/*
 * A compound view that inflates the progress layout into itself and toggles its spinner and text
 * together. GONE, rather than INVISIBLE, makes the hidden pair take no layout space.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import jp.co.telvonia.indonesian_weather.R;

public class ProgressView extends LinearLayout {

    /**
     * The constructor that takes an AttributeSet is the one the layout inflater calls when this
     * view is declared in XML.
     */
    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_progress, this);
    }

    public void show() {
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        findViewById(R.id.progress_text).setVisibility(View.VISIBLE);
    }

    public void hide() {
        findViewById(R.id.progress).setVisibility(View.GONE);
        findViewById(R.id.progress_text).setVisibility(View.GONE);
    }

}
