package com.vallavel.opowallpapers;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.parse.Parse;

/**
 * Initialises Parse (from the manifest's meta-data) and the image loader before any activity.
 */
public class ParseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(this);
        // ImageLoader.getInstance() throws on displayImage until this init has run, so it must
        // come before any grid is shown.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
