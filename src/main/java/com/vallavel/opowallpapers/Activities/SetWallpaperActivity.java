/*
 * Shows one gallery asset image, chosen by the "number" intent extra, as the background of a
 * layout, and sets a snapshot of that layout as the device wallpaper when the button is tapped.
 * Each tap creates a SetWallpaperTask, which copies the layout's drawing cache at creation. Its
 * background thread then hands that copy to WallpaperManager, and the result text is shown as a
 * toast on the main thread.
 */
package com.vallavel.opowallpapers.Activities;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.enrique.stackblur.StackBlurManager;
import com.vallavel.opowallpapers.R;
import com.vallavel.opowallpapers.Utils.BitmapUtils;

import java.io.IOException;

public class SetWallpaperActivity extends ActionBarActivity {

    Bitmap wallpaper;
    Button setWallpaperButton;
    StackBlurManager stackBlurManager;
    ImageView wallpaperView;
    int number;
    RelativeLayout parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wallpaper);
        parent = (RelativeLayout) findViewById(R.id.wallpaperParent);
        // Must be enabled before any tap, because SetWallpaperTask reads getDrawingCache when it
        // is created.
        parent.setDrawingCacheEnabled(true);
        wallpaperView = (ImageView) findViewById(R.id.wallpaperView);
        Intent extras = getIntent();
        // Without the extra the index falls back to 1, which BitmapUtils uses as a position in the
        // gallery folder's file listing.
        number = extras.getIntExtra("number", 1);
        wallpaper = BitmapUtils.getBitmapFromAssets(SetWallpaperActivity.this, number);

        stackBlurManager = new StackBlurManager(wallpaper);
        stackBlurManager.process(30);

        parent.setBackgroundDrawable(new BitmapDrawable(getResources(), wallpaper));


        setWallpaperButton = (Button) findViewById(R.id.setWallpaper);

        setWallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SetWallpaperTask().execute("hello");
            }
        });
    }


    private class SetWallpaperTask extends AsyncTask<String, Void, String> {

        // Copied on the main thread, where the task is created.
        final Bitmap bitmap = parent.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);

        @Override
        protected String doInBackground(String... values) {

            WallpaperManager wpm = WallpaperManager.getInstance(SetWallpaperActivity.this);
            try {
                // An IOException from setBitmap becomes the failure message, so the task still
                // reports a result.
                wpm.setBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                return "Wallpaper not set";
            }
            return "Wallpaper Set";
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the main thread, so the toast can be shown here.
            Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();
        }

    }
}
