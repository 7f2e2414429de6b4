/*
 * Supplies up to three class cards to a RecyclerView from a list of JoinedClasses, using
 * ClassCenterViewHolder for the views and the click listener. onBindViewHolder loads the cover and
 * teacher avatar and sets the class name. It fills the teacher name and remaining seats only when
 * the class has teacher info.
 */
package com.evredor.adapter;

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

/**
 * 班级列表RecycleView适配器，最多显示3个班级
 */
public class RecommandSquareAdapter extends RecyclerView.Adapter<ClassCenterViewHolder> {

    private List<JoinedClasses> datas;
    private Context context;
    private ClassCenterViewHolder.MyItemClickListener itemClickListener;

    public RecommandSquareAdapter(Context context, List<JoinedClasses> datas, ClassCenterViewHolder.MyItemClickListener
            itemClickListener) {
        this.context = context;
        this.datas = datas;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ClassCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fm_lsquare_class_item, null);
        // The same click listener instance goes to every holder; it receives the tapped position
        // within this list.
        ClassCenterViewHolder holder = new ClassCenterViewHolder(view, itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ClassCenterViewHolder holder, int position) {
        //绑定数据
        JoinedClasses joinedClasses = datas.get(position);
        ImageLoader.show(context, joinedClasses.getCover_url(), R.drawable.default_class, R.drawable.default_class,
                holder.cover,false);
        // With no teacher info, the avatar load is given a null URL instead of reading the photo.
        ImageLoader.show(context, joinedClasses.getTeacher_info() == null ? null : joinedClasses.getTeacher_info().getPhoto(), R.drawable
                        .default_avatar, R.drawable.default_avatar,
                holder.imgTeacherAvatar,false);
        holder.tvClassName.setText(joinedClasses.getGroup_name());
        // Without teacher info the teacher name and seats are cleared, so a recycled holder does
        // not show the previous class's text.
        if(joinedClasses.getTeacher_info()!=null) {
            holder.tvTeacherName.setText(joinedClasses.getTeacher_info().getNickname());
            // Seats left is getNum_limit() minus getMembers_count(); for example, 25 and 10 gives
            // "15" in xx_seats_left.
            holder.tvMember.setText(String.format(context.getResources().getString(R.string.xx_seats_left), (joinedClasses.getNum_limit() - joinedClasses.getMembers_count()) + ""));
        } else {
            holder.tvTeacherName.setText("");
            holder.tvMember.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at three and treats a null list as empty: 5 classes give 3, 2 give 2 and
        // null gives 0. Entries after the third are never bound.
        return datas==null?0: datas.size() >= 3 ? 3 : datas.size();
    }


}
