/*
 * Shows kid course languages as RecyclerView items, each with a flag image and a name taken from
 * the CourseBean list passed in. Each bind also resets the item's margins, so the first item gets
 * a wider left margin than the rest. Taps on an item go to MyItemClickListener.onItemClick only
 * when the position checks out against the current list.
 */
package com.evredor.adapter.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseBean;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class KidLanguageAdapter extends RecyclerView.Adapter<KidLanguageAdapter.MyViewHolder> {

    private List<CourseBean> datas;
    private Context context;
    public MyItemClickListener itemClickListener;
    private String selectLanCode = "";

    public KidLanguageAdapter(Context context, List<CourseBean> datas, MyItemClickListener itemClickListener) {
        this.context = context;
        this.datas = datas;
        this.itemClickListener = itemClickListener;
    }


    @Override
    public KidLanguageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_kid_language, parent, false);
        KidLanguageAdapter.MyViewHolder dialogViewHolder = new MyViewHolder(view, itemClickListener);
        return dialogViewHolder;
    }

    @Override
    public void onBindViewHolder(final KidLanguageAdapter.MyViewHolder holder, final int position) {
        final CourseBean course = datas.get(position);
        ImageLoader.show(context, course.getFlag(), R.drawable.default_course,
                R.drawable.default_course, holder.imgIcon, false);
        holder.itemName.setText(course.getName());
        // The cast holds only when ll_item is the root view of item_kid_language, because only
        // direct RecyclerView children carry RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)holder.llItem.getLayoutParams();
        // getDimension returns pixels as a float, and the int cast drops the fraction.
        int leftMargin = (int)context.getResources().getDimension(R.dimen.padding_18);
        int margin = (int)context.getResources().getDimension(R.dimen.dp5);
        // Margins are set in both branches on every bind, because a holder first bound at position
        // 0 may be reused at another position. Position 0 gets padding_18 on the left and dp5 on
        // the right. Every other position gets dp5 on both sides.
        if (position != 0) {
            layoutParams.setMargins(margin , 0 , margin , 0);
        } else {
            layoutParams.setMargins(leftMargin , 0 , margin , 0);
        }
        holder.llItem.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListValid(datas) ? datas.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View llItem;
        private RoundAngleImageView imgIcon;
        private TextView itemName;

        public MyItemClickListener itemClickListencer;

        public MyViewHolder(View itemView, MyItemClickListener itemClickListencer) {
            super(itemView);
            this.itemClickListencer = itemClickListencer;

            llItem = itemView.findViewById(R.id.ll_item);
            imgIcon = (RoundAngleImageView) itemView.findViewById(R.id.img_icon);
            itemName = (TextView) itemView.findViewById(R.id.item_name);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // RecyclerView can report -1 here when the holder has no position. The click is
                // forwarded only when CommonUtils.isPositionValid accepts the position against
                // datas.
                int position = getPosition();
                if (CommonUtils.isPositionValid(datas, position)) {
                    itemClickListener.onItemClick(itemView, position);
                }
            }
        }
    }

    public void setSelectLanCode(String selectLanCode) {
        this.selectLanCode = selectLanCode;
    }

    /**
     * 回调处理
     */
    public interface MyItemClickListener {

        void onItemClick(View view, int position);
    }
}
