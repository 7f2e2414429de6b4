/*
 * Binds recommended radio course entries to RecyclerView rows and reports row taps back through a
 * Callback. Each row shows a cover, a subscribed badge, the play count, the title, the author, the
 * prices and a member label. The list and the callback come in through the constructor and are
 * held by reference. getItemCount and onBindViewHolder both read that list, so the caller must
 * notify the adapter after changing it.
 */
package com.evredor.mate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.utils.CourseStudyConfigUtils;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

public class RadioCourseNewAdapter extends RecyclerView.Adapter<RadioCourseNewAdapter.MyViewHolder> {

    private Context context;
    private Callback callback;
    private List<MateRecommendEntity.DataDTO.ListDTO> datas;
    /**
     * Read once from the application when the adapter is built.
     */
    private User user;  //用户本身

    public RadioCourseNewAdapter(Context context, List<MateRecommendEntity.DataDTO.ListDTO> datas, Callback callback) {
        this.context = context;
        this.datas = datas;
        this.callback = callback;
        user = KuyuApplication.getUser_2();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false takes layout params from the RecyclerView and
        // leaves attaching the row to it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_course_radio, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The position indexes the list given to the constructor.
        MateRecommendEntity.DataDTO.ListDTO data = datas.get(position);

        // cover
        ImageLoader.show(context, data.getCover(), R.drawable.img_default_cover, R.drawable.img_default_cover, holder.imgCover, false);

        // 是否已订阅
        holder.tvSubscribe.setVisibility(CourseStudyConfigUtils.hasSubRadio(data.getCode()) ? View.VISIBLE : View.INVISIBLE);

        // 播放量
        holder.tvPlayCount.setText(data.getPlay_count() + "");
        // 课程名称
        holder.tvCourseName.setText(data.getTitle());


        // 作者
        MateRecommendEntity.DataDTO.ListDTO.AuthorDTO author = data.getAuthor();
        // With no author, the name and avatar views are left untouched, so a recycled row keeps
        // whatever its previous binding set.
        if (author != null) {
            String nickName = author.getNickname();
            holder.tvAuthorName.setText(nickName);
            ImageLoader.show(context, author.getPhoto(), holder.imgAuthor, false);
        }

        // A money type of "CNY" picks the RMB string and any other value picks the coin string.
        // For example, discount 49 with CNY shows "49" followed by the RMB text.
        String unit = context.getResources().getString(data.getMoney_type().equals("CNY") ? R.string.RMB : R.string.coin);  //单位
        // 价格
        holder.tvPrice.setText(data.getMoney_discount() + unit);
        // 原价
        holder.tvDiscountPrice.setText(data.getMoney() + unit);
        // The original-price row shows only when the two amounts differ. For example, 99 against
        // 49 shows it, while 49 against 49 hides it with GONE so it takes no space.
        if (!Objects.equals(data.getMoney(), data.getMoney_discount())) {
            holder.rlDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.rlDiscount.setVisibility(View.GONE);
        }

        // 是否免费
        if (data.getMoney_discount() != 0) {
            // The member label shows for any non-zero discounted price. INVISIBLE keeps its space,
            // so the row layout does not shift.
            holder.tvMemberFree.setVisibility(View.VISIBLE);
        } else {
            holder.tvMemberFree.setVisibility(View.INVISIBLE);
        }

        // The lambda captures the position at bind time, and the callback receives that index.
        holder.llItem.setOnClickListener(v -> {
            callback.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever CommonUtils.isListValid rejects the list.
        return CommonUtils.isListValid(datas) ? datas.size() : 0;
    }

    /**
     * Caches each row's view lookups once so that binding does not search the hierarchy again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private View llItem;

        // cover
        private ImageView imgCover;
        // 是否订阅
        private TextView tvSubscribe;
        // 播放量
        private TextView tvPlayCount;
        // 课程名称
        private TextView tvCourseName;

        // 作者
        private CircleImageView imgAuthor;
        private TextView tvAuthorName;

        // 价格
        private TextView tvPrice;
        // 原价
        private RelativeLayout rlDiscount;
        private TextView tvDiscountPrice;

        // 是否免费
        private TextView tvMemberFree;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvSubscribe = itemView.findViewById(R.id.tv_sub_state);
            tvPlayCount = itemView.findViewById(R.id.tv_play_count);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
            imgAuthor = itemView.findViewById(R.id.img_author);
            tvAuthorName = itemView.findViewById(R.id.tv_author_name);
            // This is the container holding the original-price text; bind toggles it as a whole.
            rlDiscount = itemView.findViewById(R.id.rl_original_price);
            tvMemberFree = itemView.findViewById(R.id.tv_free_for_member);
            tvDiscountPrice = itemView.findViewById(R.id.tv_discount_price);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }

    /**
     * Implemented by the host to react to a tapped row by its index.
     */
    public interface Callback {
        /**
         * 点击item
         * @param position 位置
         */
        void onItemClick(int position);
    }

}
