/*
 * RecyclerView adapter for membership benefit items, each pairing titles[i] with the drawable
 * resource icons[i]. The item count comes from titles alone, so icons needs at least as many
 * entries or onBindViewHolder throws ArrayIndexOutOfBoundsException.
 */
package com.evredor.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.utils.ImageLoader;

public class MemberShipAdapter extends RecyclerView.Adapter<MemberShipAdapter.MyHolder> {

    private Context context;
    private String[] titles;
    private int[] icons;

    public MemberShipAdapter(Context context, String[] titles, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_member_ship, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The icon is a drawable resource id rather than a URL, loaded through ImageLoader.
        ImageLoader.show(context, icons[position], holder.icon, false);
        holder.title.setText(titles[position]);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    /**
     * Looks up the icon and title views once per inflated item.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView title;

        MyHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_membership_icon);
            title = (TextView) itemView.findViewById(R.id.tv_membership_title);
        }
    }
}
