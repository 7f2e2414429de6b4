/*
 * Shows people search results in a RecyclerView, one row per SearchPersonBean with an avatar and a
 * nickname. The adapter keeps the caller's list and listener. A click anywhere on a row is passed
 * to MyItemClickListener with the row view and the holder's position at the moment of the click.
 */
package com.evredor.adapter.im;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.im.SearchPersonBean;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchPeopleAdapter extends RecyclerView.Adapter<SearchPeopleAdapter.MyViewHolder> {

    private List<SearchPersonBean> mData;
    private Context mContext;
    private MyItemClickListener itemClickListener;

    public SearchPeopleAdapter(List<SearchPersonBean> data, Context context, MyItemClickListener clickListener) {
        mData = data;
        mContext = context;
        itemClickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_im_search_person, parent, false);
        MyViewHolder holder = new MyViewHolder(view, itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SearchPersonBean searchPersonBean = mData.get(position);
        // With no photo URL the default avatar is shown, so a recycled row does not keep an earlier
        // person's avatar.
        if (!TextUtils.isEmpty(searchPersonBean.getPhoto())) {
            ImageLoader.show(mContext, searchPersonBean.getPhoto(), R.drawable.default_avatar, holder.imgAvatar, false);
        } else {
            holder.imgAvatar.setImageResource(R.drawable.default_avatar);
        }
        holder.tvName.setText(searchPersonBean.getNickname());

    }

    /**
     * An inner class, so onClick can read the adapter's listener field.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CircleImageView imgAvatar;
        public TextView tvName;
        public MyItemClickListener itemClickListencer;

        public MyViewHolder(View itemView, MyItemClickListener itemClickListener) {
            super(itemView);
            itemClickListencer = itemClickListener;
            imgAvatar = (CircleImageView) itemView.findViewById(R.id.item_avatar);
            tvName = (TextView) itemView.findViewById(R.id.item_name);

            // The whole row is the click target, not just the avatar.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With a null listener, clicks are ignored.
            if (SearchPeopleAdapter.this.itemClickListener != null) {
                SearchPeopleAdapter.this.itemClickListener.onItemClick(itemView, getPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list, so adding or removing items there needs a matching
        // notify call on this adapter.
        return mData.size();

    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }
}
