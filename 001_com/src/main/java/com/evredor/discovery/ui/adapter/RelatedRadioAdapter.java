/*
 * Renders related radio rows with a cover, play count, name, description, and author name and
 * avatar, and forwards row clicks to its own Callback with the bound position. Author handling
 * matches RadioCourseAdapter: an empty nickname falls back to a formatted default built from the
 * talkmate id, and missing author info clears the name and photo. Every view is set on each bind,
 * so recycled rows show only the current item. The rows have no price or subscription views.
 */
package com.evredor.discovery.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.RadioCourseDetailSerial;
import com.evredor.Rest.Model.User.AuthorInfo;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 电台Adapter
 */
public class RelatedRadioAdapter extends RecyclerView.Adapter<RelatedRadioAdapter.MyViewHolder> {

    private Context context;
    private List<RadioCourseDetailSerial> datas;
    private Callback callback;
    private User user;

    public RelatedRadioAdapter(Context context, List<RadioCourseDetailSerial> datas, Callback callback) {
        this.context = context;
        this.datas = datas;
        this.callback = callback;
        user = KuyuApplication.getUser_2();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_related_radios, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RadioCourseDetailSerial discoverRadio = datas.get(position);
        // May be null; the branch below handles both cases.
        AuthorInfo authorInfo = discoverRadio.getAuthor_info();

        ImageLoader.show(context, discoverRadio.getFlag(),
                R.drawable.img_default_cover, R.drawable.img_default_cover, holder.imgCover, false);
        // String.valueOf makes setText receive text rather than a resource id.
        holder.tvPlayCount.setText(String.valueOf(discoverRadio.getPlay_count()));
        // Captures the bind-time position; the callback must be non-null.
        holder.llItem.setOnClickListener(v -> callback.onItemClick(position));
        holder.tvCourseName.setText(discoverRadio.getModule_name());
        holder.tvCourseDesc.setText(discoverRadio.getDescription());
        // Without author info the author name and photo are cleared, so recycled rows do not show
        // stale author data.
        if (authorInfo != null) {
            String nickName = authorInfo.getNickname();
            // When the nickname is null or empty, default_user_nickname is formatted with the
            // author's talkmate id.
            holder.tvAuthorName.setText(TextUtils.isEmpty(nickName) ? String.format(context.getString(R.string.default_user_nickname), authorInfo.getTalkmate_id()) : nickName);
            ImageLoader.show(context, authorInfo.getPhoto(), holder.imgAuthor, false);
        } else {
            holder.tvAuthorName.setText("");
            // Glide's clear cancels any pending avatar load and drops the image left from the
            // previous item.
            Glide.with(context).clear(holder.imgAuthor);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // When CommonUtils.isListValid rejects the list, the adapter reports no rows.
        if (CommonUtils.isListValid(datas)) {
            count = datas.size();
        }
        return count;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private View llItem;
        private ImageView imgCover;
        private TextView tvPlayCount;
        private TextView tvCourseName;
        private TextView tvCourseDesc;
        private CircleImageView imgAuthor;
        private TextView tvAuthorName;

        private MyViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvPlayCount = itemView.findViewById(R.id.tv_play_count);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
            tvCourseDesc = itemView.findViewById(R.id.tv_course_desc);
            imgAuthor = itemView.findViewById(R.id.img_author);
            tvAuthorName = itemView.findViewById(R.id.tv_author_name);
        }
    }

    /**
     * A separate interface from RadioCourseAdapter.Callback despite the same signature, so a
     * screen implements the one for the adapter it creates.
     */
    public interface Callback {
        void onItemClick(int position);
    }

}
