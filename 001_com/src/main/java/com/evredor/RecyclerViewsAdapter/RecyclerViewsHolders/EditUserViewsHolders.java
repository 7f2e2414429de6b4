/*
 * Caches the views of one row of the edit-profile list: the row container, a round avatar, left
 * and right labels, a switch and a bottom line. It looks up the same ids as the settings row
 * holder, so the adapter can fill both kinds of rows in the same way.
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
 * 编辑资料
 */
public class EditUserViewsHolders extends RecyclerView.ViewHolder {

    public CircleImageView head = null;
    public RelativeLayout card = null;
    public TextView rightText = null;
    public TextView leftText = null;
    public SwitchCompat switchcm = null;
    public TextView botomline = null;

    public EditUserViewsHolders(View itemView) {
        super(itemView);
        botomline = (TextView) itemView.findViewById(R.id.bottomline);
        card = (RelativeLayout) itemView.findViewById(R.id.card);
        leftText = (TextView) itemView.findViewById(R.id.tvname);
        rightText = (TextView) itemView.findViewById(R.id.username);
        head = (CircleImageView) itemView.findViewById(R.id.iv_head);
        // The field is named switchcm but is found under the switchdownload id.
        switchcm = (SwitchCompat) itemView.findViewById(R.id.switchdownload);
    }
}
