/*
 * Binds each AuthorsBean in the given list to an item_author card showing a photo, the author name
 * and a title wrapped in 《》 brackets. The adapter keeps the caller's list as is, so getItemCount
 * and onBindViewHolder both read that same list when they run. Margins that depend on the position
 * are set during binding. Taps on a card reach the MyItemClickListener passed to the constructor
 * through ViewHolder.onClick.
 */
package com.evredor.adapter.Discovery;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.AuthorsBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AuthorsAdapter extends RecyclerView.Adapter<AuthorsAdapter.ViewHolder> {
    private List<AuthorsBean> list;
    private Context context;
    /**
     * Public and may be null; ViewHolder.onClick checks it before each call.
     */
    public MyItemClickListener itemClickListener;

    // ========== item 点击事件回调 定义  ==========
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    public AuthorsAdapter(List<AuthorsBean> list, Context context,MyItemClickListener listener) {
        this.list = list;
        this.context = context;
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_author, viewGroup, false);
        AuthorsAdapter.ViewHolder holder = new AuthorsAdapter.ViewHolder(view);
        return holder;
    }

    /**
     * 用于从RecyclerView的子项中获取相应的数据，然后将数据设置到ViewHolder的ItemView上
     */
    @Override
    public void onBindViewHolder(final AuthorsAdapter.ViewHolder holder, int i) {
        AuthorsBean data = list.get(i);

        // Margins are written on every bind because holders are recycled between positions, and
        // each branch sets all four sides so values from an earlier position never linger. The
        // first item gets 15dp on the left only, the last gets 10dp left and 15dp right, and the
        // others get 10dp left. With a single item, i is 0, so it takes the first branch and gets
        // no right margin.
        RecyclerView.LayoutParams slp = (RecyclerView.LayoutParams) holder.llItem
                .getLayoutParams();
        if (i == 0) {
            slp.setMargins(DensityUtils.dip2px(context, 15), 0,
                    0, 0);
        } else if (i == list.size() - 1) {
            slp.setMargins(DensityUtils.dip2px(context, 10), 0,
                    DensityUtils.dip2px(context, 15), 0);
        } else {
            slp.setMargins(DensityUtils.dip2px(context, 10), 0,
                    0, 0);
        }

        // default_course serves both as the placeholder while loading and as the image shown on
        // failure.
        ImageLoader.show(context, data.getPhoto(), R.drawable.default_course, R.drawable.default_course, holder.imgAvatar,false);
        holder.tvAuthors.setText(data.getAuthor_name());
        holder.tvCourseName.setText("《"+data.getTitle()+"》");
    }

    /**
     * 用于告诉RecyclerView一共有多少子项
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 继承RecyclerView的ViewHolder，点击时通过itemClickListener回调。
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private LinearLayout llItem;
        private CircleImageView imgAvatar;
        private TextView tvAuthors;
        private TextView tvCourseName;


        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            imgAvatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            tvAuthors = (TextView) itemView.findViewById(R.id.tv_authors);
            tvCourseName = (TextView) itemView.findViewById(R.id.tv_course);

            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // Clicks for which ClickCheckUtils.isFastClick(500) returns true are dropped, so a
            // quick repeat tap does not call the listener a second time.
            if (!ClickCheckUtils.isFastClick(500)){
                if (itemClickListener != null) {
                    // 这里利用回调来给RecyclerView设置点击事件
                    itemClickListener.onItemClick(v,getPosition());
                }
            }

        }
    }
}
