/*
 * Shows the chosen local image files as 80dp square, centre-cropped tiles, with a trailing add
 * tile while fewer than three are chosen. The tile kind is derived from position alone: the slot
 * right after the last path is the add tile. The list is held by reference, so a caller that edits
 * it must notify the adapter for the add tile to appear or vanish.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

import java.io.File;
import java.util.List;

/**
 * 报错时选的图片（本地路径），不满 3 张时末尾带一个添加格（类型 1）
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_ADD = 1;
    private static final int MAX = 3;

    private final Context context;
    private final List<String> photoPaths;

    public PhotoAdapter(Context context, List<String> photoPaths) {
        this.context = context;
        this.photoPaths = photoPaths;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 paths, position 2 is the add tile; with 3 paths the count is also 3, so position
        // 3 is never asked for.
        return position == photoPaths.size() ? TYPE_ADD : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        // Example: 0 paths gives 1 tile, the add tile alone; 2 paths give 3; 3 or more give just
        // the path count and no add tile.
        return photoPaths.size() < MAX ? photoPaths.size() + 1 : photoPaths.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types get the same ImageView, so the type only matters when binding.
        ImageView imageView = new ImageView(context);
        int size = DensityUtils.dip2px(context, 80);
        int margin = DensityUtils.dip2px(context, 4);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        if (getItemViewType(position) == TYPE_ADD) {
            imageView.setImageResource(R.drawable.icon_add_picture);
        } else {
            // The path is wrapped in a File, so it must be a local file path rather than a URL.
            ImageLoader.show(context, new File(photoPaths.get(position)), imageView, false);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
