/*
 * Binds the replies under one followed reading. Each reply shows either as a text line led by a
 * styled name prefix, or as a voice bar with the replier's name and duration. When a row is
 * tapped, the parent row's position in pPosition is paired with the reply's own position and
 * passed to the shared OnClickCallBack as onclickComment2. Voice playback keeps a MediaPlayerUtils
 * in the tapped view's tag, the same way the parent list does.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.R;
import com.evredor.Rest.Model.group.ReadingComment;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.MediaPlayerUtils;

import java.util.List;

public class ReadingcommentAdapter extends RecyclerView.Adapter<ReadingCommentHolder> {

    private Context context;
    private List<ReadingComment> itemList;
    private SpannableStringBuilder content;
    private String nickname;
    /**
     * Index of the parent feed row this list belongs to; it stays fixed for the adapter's
     * lifetime.
     */
    private int pPosition;
    private FollowingReadingAdapter.OnClickCallBack callBack;

    public int itemHeight = 0;

    private FollowingReadingAdapter.OnSizeCallBack sizeCallBack;

    public ReadingcommentAdapter(Context context, List<ReadingComment> itemList, int position, FollowingReadingAdapter.OnClickCallBack callBack) {
        this.itemList = itemList;
        this.context = context;
        this.callBack = callBack;
        this.pPosition = position;
        itemHeight = 0; //初始化为0
    }

    @Override
    public ReadingCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_gendu_comment, null);
        return new ReadingCommentHolder(v);
    }

    @Override
    public void onBindViewHolder(final ReadingCommentHolder holder, final int position) {
        final ReadingComment item = itemList.get(position);

        // The prefix is rebuilt on every bind. User A replying to B gives A:, then the reply
        // string, a colon and B; a plain reply gives just A:.
        nickname = item.getUser_info().getNickname() + ":";


        if (item.getTo_user_info() != null) {
            nickname = item.getUser_info().getNickname() + ":" + context.getString(R.string.reply) + ":" + item.getTo_user_info().getNickname();
        }

        // No sound_url means a text reply, so the name and the message share one TextView.
        if (TextUtils.isEmpty(item.getSound_url())) {
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.llSound.setVisibility(View.GONE);
            SpannableStringBuilder content = new SpannableStringBuilder(nickname + item.getMessage());
            // Both spans cover only the prefix: with prefix A: of length 2 they cover characters 0
            // and 1. The 14 dp size is converted to pixels for this screen.
            content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(context, 14)), 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvComment.setText(content);
        } else {
            holder.tvNickName.setText(nickname);
            holder.tvComment.setVisibility(View.GONE);
            holder.llSound.setVisibility(View.VISIBLE);
            holder.tvSoundLen.setText(item.getSound_time() + "''");
        }

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so the callback gets the index as it
                // was at bind time.
                callBack.onclickComment2(pPosition, position);
            }
        });
        holder.llSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A duration of zero or less makes the tap do nothing.
                if (item.getSound_time() > 0) {
                    // The player is created on the first tap and cached in the sound bar's tag, so
                    // repeated taps toggle the same instance between stop and play.
                    MediaPlayerUtils player = (MediaPlayerUtils) view.getTag();
                    if (player == null) {
                        holder.ivPlay.setImageResource(R.drawable.listen);
                        player = new MediaPlayerUtils(new MediaPlayerUtils.CallBack() {
                            @Override
                            public void onPlay() {
                                holder.ivPlay.setImageResource(R.drawable.listen);
                            }

                            @Override
                            public void onStop() {
                                holder.ivPlay.setImageResource(R.drawable.listen_press);
                            }

                            @Override
                            public void onErro() {
                                holder.ivPlay.setImageResource(R.drawable.listen_press);
                            }

                        });
                        view.setTag(player);
                    }
                    if (player.isPlaying() && player.isRepetition()) {
                        player.stopPresent();
                    } else {
                        player.play(context, item.getSound_url());
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Both branches yield the list size, so an empty list reports zero rows.
        return itemList.size() == 0 ? 0 : itemList.size();
    }

}
