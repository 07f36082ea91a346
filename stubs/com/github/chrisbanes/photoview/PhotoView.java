// Stand-in for the unserved zoomable image view: an ImageView that keeps its maximum zoom scale.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float maximumScale = 3f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The value is only stored: this stub never zooms, unlike PhotoView.
     */
    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }
}
