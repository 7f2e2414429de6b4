/*
 * Shows the classes a user has joined, each with a cover image, teacher avatar and name, class
 * name and seats left. The shown list is capped at 16 entries. Each holder gets the click listener
 * given to the constructor, so taps go straight back to the caller.
 */
package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.ClassCenterViewHolder;
import com.evredor.Rest.Model.User.JoinedClasses;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class SquareCenterAdapter extends RecyclerView.Adapter<ClassCenterViewHolder> {

    private List<JoinedClasses> datas;
    private Context context;
    private ClassCenterViewHolder.MyItemClickListener itemClickListener;

    public SquareCenterAdapter(Context context, List<JoinedClasses> datas,
                               ClassCenterViewHolder.MyItemClickListener itemClickListener) {
        this.context = context;
        this.datas = datas;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ClassCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fm_lsquare_class_item, null);
        ClassCenterViewHolder holder = new ClassCenterViewHolder(view, itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ClassCenterViewHolder holder, int position) {
        JoinedClasses joinedClasses = datas.get(position);
        // The default class image is both the placeholder and the error image when the cover
        // cannot be loaded.
        ImageLoader.show(context, joinedClasses.getCover_url(),
                R.drawable.default_class, R.drawable.default_class, holder.cover, false);
        // Without teacher info the avatar falls back to the default and the teacher name and
        // seat count are cleared, so a recycled holder shows nothing from an earlier row.
        if (joinedClasses.getTeacher_info() != null) {
            ImageLoader.show(context, joinedClasses.getTeacher_info().getPhoto(),
                    R.drawable.default_avatar, R.drawable.default_avatar, holder.imgTeacherAvatar, false);
        } else {
            ImageLoader.show(context, R.drawable.default_avatar,
                    R.drawable.default_avatar, R.drawable.default_avatar, holder.imgTeacherAvatar, false);
        }
        holder.tvClassName.setText(joinedClasses.getGroup_name());
        if (joinedClasses.getTeacher_info() != null) {
            holder.tvTeacherName.setText(joinedClasses.getTeacher_info().getNickname());
            // Seats left is num_limit minus members_count. A limit of 30 with 25 members shows 5,
            // and a full class or one over its limit shows 0 or a negative number.
            String memberRemain = (joinedClasses.getNum_limit() - joinedClasses.getMembers_count()) + "";
            holder.tvMember.setText(String.format(
                    context.getResources().getString(R.string.xx_seats_left), memberRemain));
        } else {
            holder.tvTeacherName.setText("");
            holder.tvMember.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows. A list of 20 shows only its first 16, so positions 16 and
        // above are never bound.
        return datas == null ? 0 : (datas.size() <= 16 ? datas.size() : 16);
    }

}
