/*
 * Binds followed talk rooms into a list with two row types chosen from each item's state: state 2
 * becomes type 1 and any other state becomes type 0. Two item providers are registered in the
 * constructor, but this adapter's own convert binds both kinds of row, branching on the same state
 * value. State-2 rows show a cover, a language and a delete button that reports back through the
 * listener. Other rows fill in room details, cycle a language background by position and switch
 * their status views between state 1 and the rest.
 */
package com.evredor.talklive.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.profile.ui.adapter.provider.CloseTalkRoomProvider;
import com.evredor.profile.ui.adapter.provider.OpenTalkRoomProvider;
import com.evredor.talklive.bean.TalkRoomWrapper;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class RoomFollowListAdapter extends BaseProviderMultiAdapter<TalkRoomWrapper> {

    /**
     * Five language-label backgrounds, picked by list position modulo their count, so neighbouring
     * rows get different backgrounds.
     */
    private int[] drawables = {R.drawable.shape_talk_home_language_bg1,
            R.drawable.shape_talk_home_language_bg2, R.drawable.shape_talk_home_language_bg3,
            R.drawable.shape_talk_home_language_bg4, R.drawable.shape_talk_home_language_bg5};

    /**
     * May be null, in which case delete taps do nothing.
     */
    private DelTalkListener listener;
    /**
     * Stored from the constructor and handed back unchanged with every delete request.
     */
    private int type;

    public RoomFollowListAdapter(List<TalkRoomWrapper> data, int type, DelTalkListener listener) {
        super(data);
        addItemProvider(new OpenTalkRoomProvider());
        addItemProvider(new CloseTalkRoomProvider());
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected int getItemType(@NonNull List<? extends TalkRoomWrapper> list, int position) {
        int state = list.get(position).getState();
        // Only state 2 maps to type 1; every other value, including unexpected ones, falls to type
        // 0.
        if (state == 2) {
            return 1;
        }
        return 0;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TalkRoomWrapper bean) {
        int state = bean.getState();
        if (state == 2) {
            if (!TextUtils.isEmpty(bean.getCover())) {
                ImageLoader.show(getContext(), bean.getCover(),
                        (ImageView) holder.getView(R.id.img_cover), false);
            }
            holder.setText(R.id.tv_language, bean.getLanguage());
            // A new listener is attached on each bind, replacing the one left by the row's
            // previous item.
            holder.getView(R.id.button_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is looked up when the button is clicked rather than when
                        // the row was bound, so it reflects rows removed since the bind.
                        listener.deleteTalk(bean.getRoomId(), type, getItemPosition(bean));
                    }
                }
            });
        } else {
            // Every state other than 2 gets these details; the state-1 check below then adjusts
            // visibility and background.
            holder.setText(R.id.tv_language, bean.getLanguage())
                    .setText(R.id.tv_room_id, bean.getRoomId())
                    .setText(R.id.tv_announcement, bean.getRoomName())
                    .setText(R.id.tv_yuyannengli, bean.getLevel())
                    .setText(R.id.img_national_1, bean.getSkillLanguageIcon())
                    .setText(R.id.img_national_2, bean.getSkill_langGO())
                    .setText(R.id.tv_nickname, bean.getNickName());
            // Cycles through the five backgrounds: position 7 gives 7 % 5 = 2, the third drawable.
            holder.setBackgroundResource(R.id.tv_language, drawables[getItemPosition(bean) % 5]);
            if (!TextUtils.isEmpty(bean.getCover())) {
                // A fixed query suffix is appended to the cover address before loading; the
                // state-2 branch above loads the cover without it.
                String url = bean.getCover() + "?imageView2/1/w/640/h/512";
                ImageLoader.show(getContext(), url, (ImageView) holder.getView(R.id.img_cover), false);
            }
            if (!TextUtils.isEmpty(bean.getPhoto())) {
                ImageLoader.show(getContext(), bean.getPhoto(), (ImageView) holder.getView(R.id.img_avatar), false);
            }
            // Every visibility is set in both branches because rows are reused, so a view shown
            // for one state would otherwise stay visible for the next item.
            if (bean.getState() == 1) {
                holder.setVisible(R.id.tv_room_peo_num, false);
                holder.setVisible(R.id.tv_recent, true);
                holder.setVisible(R.id.fl_mask, true);
                holder.setText(R.id.tv_recent,
                        DateUtils.getDisplayTime(bean.getOnlineTime()));
                // The next-live row appears only when a date string is present.
                if (TextUtils.isEmpty(bean.getNextLiveDate())) {
                    holder.setVisible(R.id.rl_heralddate, false);
                } else {
                    holder.setVisible(R.id.rl_heralddate, true);
                    holder.setText(R.id.tv_heralddate,
                            DateUtils.getHeralddate(bean.getNextLiveDate()));
                }
                holder.setBackgroundResource(R.id.rl_tv_root, R.drawable.shape_gray_fff1f1f1_20);
            } else {
                holder.setVisible(R.id.tv_room_peo_num, true);
                holder.setVisible(R.id.tv_recent, false);
                holder.setVisible(R.id.rl_heralddate, false);
                holder.setVisible(R.id.fl_mask, false);
                holder.setText(R.id.tv_room_peo_num, String.valueOf(bean.getRoomNum()));
                holder.setBackgroundResource(R.id.rl_tv_root, R.drawable.shape_white_20);
            }
        }
    }

    /**
     * Receives delete taps from state-2 rows with the room id, the adapter's type and the row's
     * position at the time of the tap.
     */
    public interface DelTalkListener {
        void deleteTalk(String roomId, int type, int pos);
    }
}
