/*
 * Shows at most the first three comments of a list in a ListView-style adapter. Each row has the
 * author's avatar, name and date, the title, the rating and the text. Rows are reused through a
 * ViewHolder stored as the view's tag.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.User.Comment;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentFullAdapter extends BaseAdapter {

    private Context mContext;
    private List<Comment> mData;
    private boolean isClick;

    public CommentFullAdapter(List<Comment> pData, Context mContext) {
        this.mData = pData;
        this.mContext = mContext;

    }

    @Override
    public int getCount() {
        // A null list gives 0; otherwise the size is capped at 3, so 2 comments give 2 and 5 give
        // 3.
        return mData == null ? 0 : mData.size() <= 3 ? mData.size() : 3;
    }

    @Override
    public Comment getItem(int i) {
        return mData != null ? mData.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A recycled view without a tag is inflated again like a fresh one, so the cast in the
        // else branch only sees views this adapter has tagged.
        if (convertView == null ||
                convertView.getTag() == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_full, null);
            viewHolder.imgAvatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
            viewHolder.ratingBar = (SimpleRatingBar) convertView.findViewById(R.id.rating_bar_grade);
            viewHolder.tvComment = (TextView) convertView.findViewById(R.id.tv_comment);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Comment comment = mData.get(position);
        // The avatar and the name both read author_info, so each comment needs it set.
        // default_icon is passed as the fallback image.
        ImageLoader.show(mContext, comment.getAuthor_info().getPhoto(), R.drawable.default_icon, viewHolder.imgAvatar, false);
        // The name line joins the nickname, "--" and the creation time as formatted by
        // DateUtils.getTimeByLan.
        viewHolder.tvName.setText(comment.getAuthor_info().getNickname() + "--" + DateUtils.getTimeByLan(comment.getCreated_on()));
        viewHolder.tvTitle.setText(comment.getTitle());
        // The score is cast to float for the rating bar.
        viewHolder.ratingBar.setRating((float) comment.getScore());
        viewHolder.tvComment.setText(comment.getComment());

        return convertView;

    }

    public static class ViewHolder {
        public CircleImageView imgAvatar;
        public TextView tvName;
        public TextView tvTitle;
        public SimpleRatingBar ratingBar;
        public TextView tvComment;

    }
}
