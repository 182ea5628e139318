/*
 * Robolectric tests that start the app's real activities and check their pictures by the pixel at
 * (0,0). launchGallery asks the package manager for the launcher activity and builds it through
 * setup. It then waits until every grid cell's progress bar is gone. The gallery test and the
 * Start class both depend on that wait. The other tests build SetWallpaperActivity directly, with
 * or without a "number" extra, and check its background, the toast and the system wallpaper.
 */
package com.vallavel.opowallpapers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.vallavel.opowallpapers.Activities.SetWallpaperActivity;
import com.vallavel.opowallpapers.Utils.BitmapUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

// Needs the backend that server/start seeds with the gallery files.
@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    /**
     * Expected top-left pixel of pictures 0, 1 and 2; each index matches the "number" extra that
     * opens that picture.
     */
    static final int[] COLOURS = {0xFFD32F2F, 0xFF388E3C, 0xFF1976D2};

    static Activity launchGallery() throws Exception {
        Intent intent = getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        // Each round sleeps 100 ms of real time, letting loader threads work, then runs 100 ms of
        // main-looper tasks so their callbacks land. After 300 rounds (about 30 s) it returns
        // anyway, and the callers' asserts then fail.
        for (int i = 0; i < 300 && !loaded(grid); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return activity;
    }

    static boolean loaded(GridView grid) {
        // An empty grid counts as not loaded, so the wait does not end before the first cells
        // exist.
        boolean loaded = grid.getChildCount() > 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            loaded &= grid.getChildAt(i).findViewById(R.id.progressBar).getVisibility() == View.GONE;
        }
        return loaded;
    }

    static int background(Activity activity) {
        // Assumes the background is a BitmapDrawable; any other drawable throws
        // ClassCastException.
        return ((BitmapDrawable) activity.findViewById(R.id.wallpaperParent).getBackground()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void galleryShowsEachSeededPictureAndATapOpensIt() throws Exception {
        Activity gallery = launchGallery();
        GridView grid = gallery.findViewById(R.id.gridview);
        // One cell per file under assets/gallery.
        assertEquals(gallery.getAssets().list("gallery").length, grid.getChildCount());
        ImageView image = grid.getChildAt(2).findViewById(R.id.image);
        assertEquals(COLOURS[2], ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));

        // Clicking cell 1 must start SetWallpaperActivity with "number" equal to 1, as checked
        // below.
        grid.getChildAt(1).performClick();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(SetWallpaperActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("number", -1));
    }

    @Test
    public void setWallpaperShowsPictureNumberAndSetsWhatItDraws() throws Exception {
        Intent intent = new Intent(getApplication(), SetWallpaperActivity.class).putExtra("number", 2);
        Activity activity = Robolectric.buildActivity(SetWallpaperActivity.class, intent).setup().get();
        assertEquals(COLOURS[2], background(activity));
        activity.findViewById(R.id.setWallpaper).performClick();
        // The toast comes after work off the main thread, so this polls up to 100 times, 100 ms
        // each.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        assertEquals(COLOURS[2], shadowOf(WallpaperManager.getInstance(activity))
                .getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));

        // With no "number" extra, the test expects picture 1's background.
        assertEquals(COLOURS[1], background(Robolectric.buildActivity(SetWallpaperActivity.class).setup().get()));
    }

    @Test
    public void previewsFromAssetsDecodeFileN() {
        // Index 0 of the "gallery" asset folder is expected to decode to the first colour.
        assertEquals(COLOURS[0], BitmapUtils.getBitmapPreviewsFromAssets(getApplication(), "gallery", 0).getPixel(0, 0));
    }
}
