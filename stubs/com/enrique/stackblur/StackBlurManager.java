// Stand-in for the StackBlur library, which no reachable registry serves: blurs a copy of the image
// by shrinking it by the radius and scaling it back with filtering.
package com.enrique.stackblur;

import android.graphics.Bitmap;

public class StackBlurManager {

    private final Bitmap image;

    public StackBlurManager(Bitmap image) {
        this.image = image;
    }

    public Bitmap process(int radius) {
        int w = image.getWidth(), h = image.getHeight(), r = Math.max(1, radius);
        Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, w / r), Math.max(1, h / r), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }
}
