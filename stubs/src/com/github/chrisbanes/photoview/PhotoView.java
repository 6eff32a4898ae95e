/*
 * Stand-in for PhotoView 2.x, which no registry here serves: the zoomable image view of the served
 * PhotoView 1.2.4 under the 2.x name, with the constructor that layouts use.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
