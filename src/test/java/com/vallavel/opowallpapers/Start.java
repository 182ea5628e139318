/*
 * Launches the gallery through WallpapersTest.launchGallery and draws the activity's whole window
 * into an ARGB bitmap. It writes the bitmap to target/start.png, then prints how many grid cells
 * exist.
 */
package com.vallavel.opowallpapers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/** The start (mvn test -Dtest=Start): runs the app and saves its window as target/start.png. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity activity = WallpapersTest.launchGallery();
        View window = activity.getWindow().getDecorView();
        // Sized from the laid-out window, so the launch must have measured it; a zero width or
        // height makes createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The quality argument is ignored for PNG, which is lossless.
        shot.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
        System.out.println("Grid cells: " + ((GridView) activity.findViewById(R.id.gridview)).getChildCount());
    }
}
