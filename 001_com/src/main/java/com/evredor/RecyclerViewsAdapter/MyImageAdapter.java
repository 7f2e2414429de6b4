/*
 * Binds Item entries to item_question_to_img cells. Each cell's selected state comes from its
 * item, and its picture comes from a local file path built from the item's image URL.
 */
package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evredor.R;
import com.evredor.bean.Item;
import com.evredor.common.AppConfiguration;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MD5;

import java.io.File;
import java.util.List;

/**
 * Grid of the answer pictures of a "sound to picture" question, loaded from the downloaded grade
 * test files; the picked picture is shown selected.
 */
public class MyImageAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Must be non-null, because getCount reads its size directly.
     */
    private final List<Item> items;

    public MyImageAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given; with no holder, the image view is looked up
        // again on every bind.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_question_to_img, parent, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        // Applied on every bind, true or false, so a reused cell never carries another position's
        // selection.
        view.setSelected(items.get(position).isSelect());
        // The file name is the MD5 of the image URL plus .webp, under cacheDir/grade, so only
        // files saved under that same naming are found.
        String imgPath = AppConfiguration.cacheDir + File.separator + "grade" + File.separator
                + MD5.md5Encode(items.get(position).getImgUrl()) + ".webp";
        ImageLoader.showPathoutMemCache(context, imgPath, imageView);
        return view;
    }
}
