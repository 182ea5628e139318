package com.vallavel.opowallpapers.Utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {



    /**
     * Get bitmap from assets
     * @param ctx Context
     * @param n index of image
     * @return Decoded Bitmap
     */
    public static Bitmap getBitmapFromAssets(Context ctx, int n) {
        // If listing fails, files stays null and the indexing below throws NullPointerException
        // instead of returning null.
        String[] files = null;
        try {
            files = ctx.getAssets().list("gallery");
        } catch (IOException e) {
            e.printStackTrace();
        }
        AssetManager assetManager = ctx.getAssets();
        InputStream istr = null;
        try {
            // n must be in 0..files.length-1, or ArrayIndexOutOfBoundsException is thrown.
            istr = assetManager.open("gallery" + "/" + files[n]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If open failed, istr is null and decodeStream returns null.
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        close(istr);
        return bitmap;
    }

    /**
     * Get bitmap from assets
     * @param ctx Context
     * @param folder asset folder to read from
     * @param n index of image
     * @return Decoded Bitmap
     */
    public static Bitmap getBitmapPreviewsFromAssets(Context ctx, String folder, int n) {
        String[] files = null;
        try {
            files = ctx.getAssets().list(folder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        AssetManager assetManager = ctx.getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(folder + "/" + files[n]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        close(istr);
        return bitmap;
    }

    private static void close(InputStream istr) {
        try {
            if (istr != null) istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
