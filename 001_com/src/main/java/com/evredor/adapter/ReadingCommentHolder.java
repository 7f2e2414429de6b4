/*
 * Holds the views of one reply row, looked up once in the constructor, so ReadingcommentAdapter
 * can bind text or voice replies without repeated lookups.
 */
package com.evredor.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;

class ReadingCommentHolder extends RecyclerView.ViewHolder {

    public TextView tvComment;

    public LinearLayout llSound;

    public ImageView ivPlay;

    public TextView tvSoundLen;

    public TextView tvNickName;

    /**
     * Container for the whole row; ReadingcommentAdapter hangs the row's click on it to report the
     * reply's position.
     */
    public LinearLayout llRoot;

    public ReadingCommentHolder(View itemView) {
        super(itemView);
        tvNickName =  itemView.findViewById(R.id.tv_nick_name);
        tvSoundLen =  itemView.findViewById(R.id.tv_sound_length);
        tvComment =  itemView.findViewById(R.id.tv_comment);
        llSound =  itemView.findViewById(R.id.ll_sound);
        llRoot = itemView.findViewById(R.id.ll_root);
        ivPlay = itemView.findViewById(R.id.iv_play);
    }
}
