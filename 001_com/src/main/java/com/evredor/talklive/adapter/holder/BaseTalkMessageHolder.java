/*
 * Shared base for the chat row holders: it keeps the Context and the common view fields, and turns
 * message text into a Spannable through EmojiSpanBuilder.
 */
package com.evredor.talklive.adapter.holder;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.live.ui.view.emotion.EmojiSpanBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BaseTalkMessageHolder extends RecyclerView.ViewHolder {

    public Context context;
    public CircleImageView imgAvatar;
    public TextView tvName, tvContent;
    public ImageView imgTrans;
    public View item;

    public abstract void initView(View itemView);

    public BaseTalkMessageHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        // initView runs inside this constructor, before any subclass constructor body, so it may
        // use only itemView and these base fields; fields a subclass assigns after super(...) are
        // still unset here.
        initView(itemView);
    }

    protected Spannable getEmotionSpannable(String text) {
        return EmojiSpanBuilder.buildEmotionSpannable(context, text);
    }
}
