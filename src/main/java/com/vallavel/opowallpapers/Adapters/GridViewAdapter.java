/*
 * Fills a grid with one cell per picture entry. Each cell's image is loaded from the entry's URL
 * by the shared ImageLoader, which ParseApplication initialises at startup. A progress bar shows
 * until that load succeeds or fails. Tapping a cell opens SetWallpaperActivity and passes the
 * cell's list position as the "number" extra. The adapter keeps the list reference it was given,
 * so count, items and cells all come from that one list.
 */
package com.vallavel.opowallpapers.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.vallavel.opowallpapers.Activities.SetWallpaperActivity;
import com.vallavel.opowallpapers.R;
import com.vallavel.opowallpapers.Utils.PhoneList;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    Context context;
    private List<PhoneList> phonearraylist;

    public GridViewAdapter(Context context, List<PhoneList> phonearraylist) {
        this.context = context;
        this.phonearraylist = phonearraylist;
    }

    @Override
    public int getCount() {
        return phonearraylist.size();
    }

    @Override
    public Object getItem(int position) {
        return phonearraylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids only stay meaningful while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Final so the anonymous load listener can capture it and hide this cell's progress bar
        // later.
        final ViewHolder holder;
        // A recycled cell keeps its holder in the view tag, so the child views are looked up only
        // once per inflated cell.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.gridview_item, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.image);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Shown again on every bind because a recycled cell may still have its bar hidden from an
        // earlier load.
        holder.progressBar.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(phonearraylist.get(position).getPhone(),
                holder.imageView, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Both the success and the failure callback hide the bar, so a broken URL
                        // does not leave the cell spinning.
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                });
        // Set again on each bind so a recycled cell opens its current position, not the one it was
        // first created for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SetWallpaperActivity.class);
                intent.putExtra("number", position);
                context.startActivity(intent);
            }
        });
        return view;
    }
}
