/*
 * Binds a list of Following entries to list rows, each showing the author's avatar, nickname,
 * location and posting time, plus either a text comment or a playable voice clip. Each row also
 * holds a nested RecyclerView filled by a new ReadingcommentAdapter. That adapter gets the row's
 * position and the shared OnClickCallBack, so a tapped reply comes back as onclickComment2(row,
 * reply), while the row's own comment button reports onclickComment(row). Voice playback keeps a
 * MediaPlayerUtils in the tag of the tapped view. updateList and updateData change the list handed
 * to the constructor and then redraw.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.group.Following;
import com.evredor.Rest.Model.group.FollowingsWrapper;
import com.evredor.Rest.Model.group.ReadingComment;
import com.evredor.activity.feed.UserHomePageActivity;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MediaPlayerUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.view.MFullyLinearLayoutManager;

import java.util.List;

public class FollowingReadingAdapter extends BaseAdapter {


    private Context context;
    /**
     * Backing list shared with the caller; updateList and updateData mutate this same list in
     * place, so the caller's list changes too.
     */
    private List<Following> followings;
    /**
     * Receives comment taps both from rows here and from the nested reply lists built in
     * bindAdapter.
     */
    private OnClickCallBack callBack;

    public FollowingReadingAdapter(Context context, List<Following> followings, OnClickCallBack callBack) {
        this.context = context;
        this.followings = followings;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return followings.size();
    }

    @Override
    public Object getItem(int i) {
        return followings.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so every id shifts when updateData inserts at the
        // front.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final Following item = followings.get(position);
        Holder holder = null;
        // A null view means no recycled row is available. The Holder is stored in the view's tag
        // so later reuses skip the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gendu, viewGroup, false);
            holder = new Holder();
            holder.ivHeader = (ImageView) view.findViewById(R.id.iv_head);
            holder.tvNickName = (TextView) view.findViewById(R.id.tv_nick_name);
            holder.tvCountry = (TextView) view.findViewById(R.id.tv_location_name);
            holder.ivPlay = (ImageView) view.findViewById(R.id.iv_play);
            holder.ivsanjiao = (ImageView) view.findViewById(R.id.iv_sanjiao);
            holder.rvTimeLength = (TextView) view.findViewById(R.id.tv_sound_length);
            holder.llSound = (LinearLayout) view.findViewById(R.id.ll_sound);
            holder.tvDate = (TextView) view.findViewById(R.id.tv_time);
            holder.tvComment = (TextView) view.findViewById(R.id.tv_comment);
            holder.rvComment = (RecyclerView) view.findViewById(R.id.rv_comment);
            holder.tvWord = (TextView) view.findViewById(R.id.tv_word);

            view.setTag(holder);

        } else {
            holder = (Holder) view.getTag();
        }
        ImageLoader.show(context, Uri.parse(item.gethAuthor().getPhoto()), R.drawable.default_avatar,
                R.drawable.default_avatar, holder.ivHeader, false);
        holder.tvCountry.setText(item.gethAuthor().getLocation_names().getLocationStrWithComma());
        holder.tvNickName.setText(item.gethAuthor().getNickname());
        // created_time is in seconds; multiplying by the long literal 1000L does the math in long
        // and gives milliseconds, e.g. 1500000000 becomes 1500000000000.
        holder.tvDate.setText(TimeUtils.timeToShow(item.getCreated_time() * 1000L));

        // An empty or null comment marks a voice entry, so the sound bar is shown instead of the
        // text.
        if (TextUtils.isEmpty(item.getComment())) {
            holder.llSound.setVisibility(View.VISIBLE);
            holder.tvWord.setVisibility(View.GONE);
            // Duration is shown with a double-apostrophe suffix, e.g. 12 becomes 12''.
            holder.rvTimeLength.setText(item.getSound_time() + "''");
            // The tap handler is attached only when there is a positive duration to play.
            if (item.getSound_time() > 0) {
                final Holder finalHolder = holder;
                holder.llSound.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The player lives in the tapped view's tag, so it is created on the first
                        // tap and reused by later taps on the same view.
                        MediaPlayerUtils player = (MediaPlayerUtils) view.getTag();
                        if (player == null) {
                            finalHolder.ivPlay.setImageResource(R.drawable.listen);
                            player = new MediaPlayerUtils(new MediaPlayerUtils.CallBack() {
                                @Override
                                public void onPlay() {
                                    finalHolder.ivPlay.setImageResource(R.drawable.listen);
                                }

                                @Override
                                public void onStop() {
                                    finalHolder.ivPlay.setImageResource(R.drawable.listen_press);
                                }

                                @Override
                                public void onErro() {
                                    finalHolder.ivPlay.setImageResource(R.drawable.listen_press);
                                }

                            });
                            view.setTag(player);
                        }
                        // If the player reports both isPlaying and isRepetition, the tap stops it;
                        // any other state starts the clip at sound_url.
                        if (player.isPlaying() && player.isRepetition()) {
                            player.stopPresent();
                        } else {
                            player.play(context, item.getSound_url());
                        }
                    }
                });
            }

        } else {
            holder.llSound.setVisibility(View.GONE);
            holder.tvWord.setVisibility(View.VISIBLE);
            holder.tvWord.setText(item.getComment());
        }
        // Reports this row's position so the caller can start a reply to this entry.
        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onclickComment(position);
            }
        });
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the author's home page, passing the author's user id under the
                // other_user_id extra.
                Intent intent1 = new Intent(context, UserHomePageActivity.class);
                intent1.putExtra("other_user_id", item.gethAuthor().getUser_id());
                context.startActivity(intent1);
            }
        });


        // The small pointer icon is shown only when the entry has at least one reply.
        if (item.getComment_lists() != null && item.getComment_lists().size() > 0) {
            holder.ivsanjiao.setVisibility(View.VISIBLE);
        } else {
            holder.ivsanjiao.setVisibility(View.GONE);
        }
        // The nested reply list is rebound on every getView, including for recycled rows.
        bindAdapter(holder, item.getComment_lists(),position);


        return view;
    }


    /**
     * Each call builds a new ReadingcommentAdapter carrying the parent row position and the shared
     * callback, so a reply tap reports both indexes. The vertical MFullyLinearLayoutManager stacks
     * the replies top to bottom.
     */
    private void bindAdapter(Holder holder, List<ReadingComment> lists, int position) {
        ReadingcommentAdapter adapter = new ReadingcommentAdapter(context, lists,position,callBack);
        MFullyLinearLayoutManager fullyLinearLayoutManager = new MFullyLinearLayoutManager(context);
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvComment.setLayoutManager(fullyLinearLayoutManager);
        holder.rvComment.setAdapter(adapter);

    }

    /**
     * Appends the next batch of entries to the end of the list and redraws.
     */
    public void updateList(FollowingsWrapper followingsWrapper) {
        followings.addAll(followingsWrapper.getFollowings());
        notifyDataSetChanged();
    }

    /**
     * Inserts a new entry at the top; the index of every existing entry grows by one.
     */
    public void updateData(Following following) {
        followings.add(0, following);
        notifyDataSetChanged();
    }


    /**
     * Caches a row's child views, found once when the row is first inflated in getView.
     */
    class Holder {
        ImageView ivHeader;
        TextView tvNickName;
        TextView tvCountry;
        TextView tvCity;
        TextView tvWord;
        ImageView ivPlay;
        TextView rvTimeLength;
        LinearLayout llSound;
        TextView tvDate;
        RecyclerView rvComment;
        TextView tvComment;
        ImageView ivsanjiao;
    }


    /**
     * Click hooks for the feed: onclickComment gets a row position, and onclickComment2 gets a row
     * position plus a reply position within that row.
     */
    public interface OnClickCallBack {
        void onclickComment(int position);

        void onclickComment2(int position1, int position2);
    }

    public interface OnSizeCallBack {
        void onSizeChanged(int size);
    }
}
