/*
 * Looks up, once when the holder is created, the views of one settings row: the row container, a
 * round avatar, left and right labels, a switch and a bottom line, so the adapter can fill them on
 * each bind without searching the layout again.
 */
package com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 *
 * 设置界面
 */
public class CommonSettingsViewsHolders extends RecyclerView.ViewHolder {

    public RelativeLayout card = null;
    public CircleImageView head = null;
    public TextView rightText = null;
    public TextView leftText = null;
    public SwitchCompat switchdownload = null;
    public TextView botomline = null;

    /**
     * findViewById returns null when the inflated row has no view with that id, so the adapter may
     * only use the fields its row layout provides.
     */
    public CommonSettingsViewsHolders(View itemView) {
        super(itemView);
        botomline = (TextView)itemView.findViewById(R.id.bottomline);
        card = (RelativeLayout)itemView.findViewById(R.id.card);
        switchdownload = (SwitchCompat)itemView.findViewById(R.id.switchdownload);
        leftText = (TextView)itemView.findViewById(R.id.tvname);
        rightText = (TextView)itemView.findViewById(R.id.username);
        head = (CircleImageView)itemView.findViewById(R.id.iv_head);
    }
}
