/*
 * Pairs an ImageView with a ProgressBar so both travel as one object.
 */
package com.vallavel.opowallpapers.Adapters;

import android.widget.ImageView;
import android.widget.ProgressBar;

class ViewHolder {
    ImageView imageView;
    ProgressBar progressBar;
}
