/*
 * Shows membership benefits as rows of icon, title and description, each taken from three parallel
 * arrays at the same index.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.ImageLoader;

public class MemberShipAdapter extends RecyclerView.Adapter<MemberShipAdapter.MyHolder> {

    private String[] titles;
    private String[] contents;
    /**
     * Drawable resource ids, loaded through ImageLoader by position.
     */
    private int[] icons;
    private Context context;

    public MemberShipAdapter(Context context, String[] titles, int[] icons, String[] contents) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
        this.contents = contents;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_member_ship, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // All three arrays are read at the same index, so icons and contents must be at least as
        // long as titles, which sets the row count.
        ImageLoader.show(context, icons[position], holder.icon, false);
        holder.title.setText(titles[position]);
        holder.content.setText(contents[position]);
    }

    @Override
    public int getItemCount() {
        // An empty titles array gives an empty list.
        return titles.length;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title, content;

        /**
         * Views are looked up once per holder; binding only replaces the image and the texts.
         */
        public MyHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_membership_icon);
            title = (TextView) itemView.findViewById(R.id.tv_membership_title);
            content = (TextView) itemView.findViewById(R.id.tv_membership_content);
        }
    }
}
