/*
 * Shows the avatars of users who praised a homework item in a RecyclerView, capped at 14, each
 * inflated from avatar_layout. Once setWidth has stored a value above 10, every bind makes the
 * avatar a square with that side. An optional PraiseCallBack receives the position of a tapped
 * avatar.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evredor.R;
import com.evredor.Rest.Model.Homework.HomeworkPraiseBean;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class HomeworkPraiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HomeworkPraiseBean> list;
    private PraiseCallBack callBack;
    /**
     * Side length for each avatar. It stays 0 until setWidth is called, and values of 10 or less
     * keep the layout's own size.
     */
    private int width;

    public HomeworkPraiseAdapter(Context context, List<HomeworkPraiseBean> list, @Nullable PraiseCallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.avatar_layout, parent, false);
        PraiseHolder holder = new PraiseHolder(view);
        return holder;
    }

    /**
     * Only rows bound afterwards pick up the new size. Call this before the list is shown, or
     * notify the adapter after it.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HomeworkPraiseBean bean = list.get(position);
        PraiseHolder praiseHolder = (PraiseHolder) holder;
        // Height and width get the same value, so a width of 48 gives a 48 by 48 avatar.
        if (width > 10) {
            ViewGroup.LayoutParams params = praiseHolder.imgAvatar.getLayoutParams();
            params.height = width;
            params.width = width;
            praiseHolder.imgAvatar.setLayoutParams(params);
        }
        ImageLoader.show(context, bean.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, praiseHolder.imgAvatar, false);
        // With no callback no listener is set, so avatars are not clickable.
        if (callBack != null) {
            praiseHolder.imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onAvatarClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A list of 20 praises shows only the first 14, and a list of 5 shows all 5.
        return list.size() <= 14 ? list.size() : 14;
    }

    public static class PraiseHolder extends RecyclerView.ViewHolder {

        public ImageView imgAvatar;

        public PraiseHolder(View itemView) {
            super(itemView);
            imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
        }
    }

    public interface PraiseCallBack {
        void onAvatarClick(int position);
    }
}
