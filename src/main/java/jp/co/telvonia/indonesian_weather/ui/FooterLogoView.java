/*
 * A LinearLayout that inflates view_footer_logo into itself when it is constructed; it has only
 * the XML-inflation constructor.
 */
package jp.co.telvonia.indonesian_weather.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import jp.co.telvonia.indonesian_weather.R;

public class FooterLogoView extends LinearLayout {

    public FooterLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_footer_logo, this);
    }

}
