/*
 * A multi-type adapter for the clock-in feed. getItemType splits items into top and normal, which
 * are drawn by the two registered providers, while convert binds the fields the rows share:
 * labels, voice player, avatar, praise state and own-versus-others buttons. User actions are
 * forwarded to the ClockInActionListener passed at construction. Playing, praising and deleting
 * pass the item's current position so the host can update its own data; gifting passes the bean
 * itself.
 */
package com.evredor.clockin.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.clockin.bean.ClockInItemBean;
import com.evredor.clockin.provider.ClockInItemNormalProvider;
import com.evredor.clockin.provider.ClockInItemTopProvider;
import com.evredor.clockin.weight.ClockInPlayView;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.umeng.AppTrackConstants;
import com.evredor.utils.umeng.AppTrackUtils;

import java.util.HashMap;
import java.util.List;

public class ClockInListAdapter extends BaseProviderMultiAdapter<ClockInItemBean> {

    private ClockInActionListener listener;

    public ClockInListAdapter(List<ClockInItemBean> data, ClockInActionListener listener) {
        super(data);
        // Each provider is found by the item type it declares, so the types returned by
        // getItemType (0 for top, 1 otherwise) must match ClockInItemTopProvider and
        // ClockInItemNormalProvider.
        addItemProvider(new ClockInItemTopProvider());
        addItemProvider(new ClockInItemNormalProvider());
        this.listener = listener;

    }

    @Override
    protected int getItemType(List<? extends ClockInItemBean> data, int position) {
        if (data.get(position).isTop()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * The position-based callbacks receive the position looked up at click time, and onGift
     * receives the item itself.
     */
    public interface ClockInActionListener {
        void onRead(int position);

        void onParise(int position);

        void onGift(ClockInItemBean clockInItemBean);

        void onDelete(int position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInItemBean item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_language, item.getLanCode())
                .setText(R.id.tv_praise, item.getPraise())
                .setText(R.id.tv_code, item.getGuoCode())
                .setText(R.id.tv_nickname, item.getNickName());

        ClockInPlayView clockInPlayView = helper.getView(R.id.clock_in_view);
        clockInPlayView.setSoundUrl(item.getVoiceAddress());

        // mils is parsed as an int only when non-empty; a non-numeric value throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(item.getMils())) {
            clockInPlayView.setTime(Integer.parseInt(item.getMils()));
        }
        // Only isRead "1" marks the voice as read; any other value, including null, is treated as
        // unread.
        clockInPlayView.setIsRead(TextUtils.equals(item.getIsRead(), "1"));

        clockInPlayView.setCallback(new ClockInPlayView.PlayVoiceCallback() {
            @Override
            public void onViewClick() {
                // Builds the analytics label from three checks. The owner gives "自己," or "其他用户,";
                // a top item adds "主播领读,"; a position under 3 adds "点赞前三名". For example, another
                // user's top item at position 1 gives "其他用户,主播领读,点赞前三名".
                HashMap<String, String> map = new HashMap<>();
                StringBuffer stringBuffer = new StringBuffer();
                if (TextUtils.equals(KuyuApplication.getUserId_2(), item.getUserId())) {
                    stringBuffer.append("自己,");
                } else {
                    stringBuffer.append("其他用户,");
                }

                if (item.isTop()) {
                    stringBuffer.append("主播领读,");
                }

                // The position is looked up when the click happens rather than captured at bind
                // time, so it reflects items inserted or removed since then.
                int itemPosition = getItemPosition(item);
                if (itemPosition < 3) {
                    stringBuffer.append("点赞前三名");
                }

                map.put("play_which_voice", stringBuffer.toString());
                AppTrackUtils.uploadPageAction(getContext(), AppTrackConstants.PLAY_VOICE, map);

                if (listener != null) {
                    listener.onRead(getItemPosition(item));
                }

            }

            @Override
            public void onViewPlayStop() {

            }
        });

        // "male" gets one oval and any other non-empty gender gets the other; an empty gender
        // leaves the background unchanged.
        if (!TextUtils.isEmpty(item.getGender())) {
            helper.setBackgroundResource(R.id.tv_code, item.getGender().equals("male") ? R.drawable.shape_oval_84d4ff_bg : R.drawable.shape_oval_ff84b5_bg);
        }

        // An empty photo sets the default avatar explicitly, so a recycled row never shows another
        // user's picture. A non-empty one is loaded with the default as both placeholder and error
        // image.
        if (!TextUtils.isEmpty(item.getPotho())) {
            ImageLoader.show(getContext(), item.getPotho(), R.drawable.default_avatar, R.drawable.default_avatar, (ImageView) helper.getView(R.id.img_avatar), false);
        } else {
            helper.setImageResource(R.id.img_avatar, R.drawable.default_avatar);
        }

        // Only isPraise "1" shows the checked icon.
        if (TextUtils.equals(item.getIsPraise(), "1")) {
            helper.setImageResource(R.id.img_praise, R.drawable.icon_clock_in_praise_checked);
        } else {
            helper.setImageResource(R.id.img_praise, R.drawable.icon_clock_in_praise_normal);
        }

        // On the user's own items the gift button is hidden and delete is shown; on others' items
        // it is the reverse. So users cannot gift themselves and can delete only their own items.
        if (TextUtils.equals(item.getUserId(), KuyuApplication.getUserId_2())) {
            helper.setGone(R.id.img_gift, true).setGone(R.id.img_delete, false);
        } else {
            helper.setGone(R.id.img_gift, false).setGone(R.id.img_delete, true);
        }

        // The click listeners are set again on every bind, replacing the old ones, so each
        // captures the item now bound to the row.
        helper.getView(R.id.img_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onParise(getItemPosition(item));
                }
            }
        });

        helper.getView(R.id.img_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGift(item);
                }
            }
        });

        helper.getView(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(getItemPosition(item));
                }
            }
        });
    }
}
