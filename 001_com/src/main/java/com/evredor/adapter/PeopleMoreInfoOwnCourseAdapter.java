/*
 * Shows a person's RadioCourseDetailSerial courses as item_radio cards with a cover, module name,
 * author, buy count, a price line and a member-free tag. Binding sets margins by position: the
 * first card gets 15 dp on the left, the last gets 15 dp on the right, and cards in between are
 * spaced 10 dp apart. Taps go through the listener that the static holder receives when it is
 * created, and carry the adapter position.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.Rest.Model.Developer.RadioCourseDetailSerial;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class PeopleMoreInfoOwnCourseAdapter extends RecyclerView.Adapter<PeopleMoreInfoOwnCourseAdapter
        .PeopleMoreInfoOwnCourseHolder> {

    private Context context;
    private List <RadioCourseDetailSerial> datas;
    private PeopleMoreInfoOwnCourseHolder.MyItemClickListener itemClickListener;
    private int size;

    public PeopleMoreInfoOwnCourseAdapter(Context context, List <RadioCourseDetailSerial>
            datas, PeopleMoreInfoOwnCourseHolder.MyItemClickListener clickListener) {
        this.context = context;
        this.datas = datas;
        this.itemClickListener = clickListener;
        // Read once at construction from R.integer.course_image_size, so a non-null context is
        // required here.
        size = context.getResources().getInteger(R.integer.course_image_size);
    }

    @Override
    public PeopleMoreInfoOwnCourseAdapter.PeopleMoreInfoOwnCourseHolder onCreateViewHolder(ViewGroup
                                                                                                   viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_radio, viewGroup, false);
        PeopleMoreInfoOwnCourseHolder viewHolder = new PeopleMoreInfoOwnCourseHolder(view,
                itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PeopleMoreInfoOwnCourseAdapter.PeopleMoreInfoOwnCourseHolder viewHolder, int position) {
        RadioCourseDetailSerial serial = datas.get(position);
        // The cast requires llItem to be the row's root view inside the RecyclerView; the margins
        // below change this params object in place.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.llItem.getLayoutParams();
        //设置第一个Item的左边距为15
        if(position==0){
            params.setMargins(DensityUtils.dip2px(context,15),0,0,0);
        }else if(position==datas.size()-1){
            params.setMargins(DensityUtils.dip2px(context,10),0,DensityUtils.dip2px(context,15),0);
        }else{
            params.setMargins(DensityUtils.dip2px(context,10),0,0,0);
        }
        ImageLoader.show(context,serial.getCover(), R.drawable.default_course,R.drawable
                .default_course, viewHolder.imgCover,false);

        viewHolder.tvCourseName.setText(serial.getModule_name());
        viewHolder.tvAuthors.setText(serial.getAuthor_name());
        // Concatenating with an empty string shows the raw buy count as text.
        viewHolder.tvSubscribe.setText("" + serial.getBuy_num());
        // A money value of 30 with type "coins" fills coins_speed_xx with "30". The same value
        // with any other type shows "¥ 30". A value of 0 or below shows the Free string.
        if (serial.getMoney() > 0) {
            if ("coins".equals(serial.getMoney_type())) {
                viewHolder.tvPrice.setText(String.format(context.getResources().getString(R.string.coins_speed_xx), "" + serial.getMoney()));
            } else {
                viewHolder.tvPrice.setText("¥ " + serial.getMoney());
            }
        } else {
            viewHolder.tvPrice.setText(context.getResources().getString(R.string.Free));
        }

        // The tag shows only when the flag is exactly 1. Any other value uses GONE, which also
        // removes the tag's space.
        if (serial.getFree_for_member() == 1) {
            viewHolder.tvMemberFree.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvMemberFree.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * A static nested class, so it holds no reference to the adapter and gets the listener through
     * its constructor instead.
     */
    public static class PeopleMoreInfoOwnCourseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RoundAngleImageView imgCover;
        private TextView            tvMemberFree;
        private ImageView           imgType;
        private TextView            tvSubscribe;
        private TextView            tvCourseName;
        private TextView            tvAuthors;
        private TextView            tvPrice;
        private LinearLayout llItem;

        public MyItemClickListener itemClickListener;

        public PeopleMoreInfoOwnCourseHolder(View itemView, MyItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            llItem = itemView.findViewById(R.id.ll_item);
            imgCover = (RoundAngleImageView) itemView.findViewById(R.id.img_cover);
            tvMemberFree = (TextView) itemView.findViewById(R.id.tv_member_free);
            imgType = (ImageView) itemView.findViewById(R.id.img_type);
            tvSubscribe = (TextView) itemView.findViewById(R.id.tv_subscribe);
            tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
            tvAuthors = (TextView) itemView.findViewById(R.id.tv_author);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the item is being
                // removed as the tap lands, so the listener should check the value before indexing
                // the list.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }


        /**
         * Nested in the holder, so implementers refer to it as
         * PeopleMoreInfoOwnCourseHolder.MyItemClickListener.
         */
        public interface MyItemClickListener {
            void onItemClick(View view, int posterion);
        }
    }
}
