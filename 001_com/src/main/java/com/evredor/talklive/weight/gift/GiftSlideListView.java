/*
 * Plays queued gift messages across three GiftSlideView slots. Each batch joins a queue capped at
 * 13, is sorted by gift price with the highest first, and is handed out head first to the first
 * slot that is not showing. A slot that ends its hide animation calls back through
 * AnimChangedListener to pull the next message.
 */
package com.evredor.talklive.weight.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.utils.CommonUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class GiftSlideListView extends LinearLayout implements GiftSlideView.AnimChangedListener {

    private Context context;
    private GiftSlideView slideGift1;
    private GiftSlideView slideGift2;
    private GiftSlideView slideGift3;
    private List<TalkRoomMessage> messagesQueue = new LinkedList<>();

    public GiftSlideListView(Context context) {
        this(context, null);
    }

    public GiftSlideListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftSlideListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_gift_slide_list, this);
        slideGift1 = findViewById(R.id.slideGift1);
        // Registering this view as listener on every slot is required, because hideGiftSlide calls
        // the listener without a null check when it finishes.
        slideGift1.setListener(this);
        slideGift2 = findViewById(R.id.slideGift2);
        slideGift2.setListener(this);
        slideGift3 = findViewById(R.id.slideGift3);
        slideGift3.setListener(this);
    }

    public void initGiftMessage(TalkRoomMessage giftInfo) {

    }

    public void initGiftMessage(List<TalkRoomMessage> giftMessages) {
        // the pending queue holds at most 13 messages
        if (messagesQueue.size() >= 13) {
            return;
        }
        // Example: with 10 queued and 5 arriving, 15 > 13, so only the first 3 of the batch are
        // added and the other 2 are dropped.
        if ((messagesQueue.size() + giftMessages.size()) > 13) {
            messagesQueue.addAll(giftMessages.subList(0, 13 - messagesQueue.size()));
        } else {
            messagesQueue.addAll(giftMessages);
        }
        // Sorting after the append lets a pricier gift in the new batch move ahead of cheaper ones
        // already waiting.
        sort();
        loadSlideAnim();
    }

    // highest gift price first
    private void sort() {
        Collections.sort(messagesQueue, (talkRoomMessage, t1) -> {
            // A price that is not a plain integer string makes parseInt throw
            // NumberFormatException.
            int v1 = Integer.parseInt(talkRoomMessage.getGiftPrice());
            int v2 = Integer.parseInt(t1.getGiftPrice());
            // Sorts in descending order: a price of 50 against 20 gives a diff of -30, so the 50
            // sorts first.
            int diff = v2 - v1;
            if (diff > 0) {
                return 1;
            } else if (diff < 0) {
                return -1;
            } else {
                return 0;
            }
        });
    }

    private void loadSlideAnim() {
        loadNextSlideAnim();

        // Only one slot is filled per call, so while any slot is still free this re-runs every 100
        // ms to fill the rest.
        if (hasUnoccupiedView()) {
            slideGift1.postDelayed(() -> {
                loadSlideAnim();
            }, 100);
        }
    }

    private void loadNextSlideAnim() {
        if (!CommonUtils.isListValid(messagesQueue)) {
            return;
        }
        if (!slideGift1.isShowing()) {
            slideGift1.setGiftInfo(messagesQueue.get(0));
            messagesQueue.remove(0);
        } else if (!slideGift2.isShowing()) {
            slideGift2.setGiftInfo(messagesQueue.get(0));
            messagesQueue.remove(0);
        } else if (!slideGift3.isShowing()) {
            slideGift3.setGiftInfo(messagesQueue.get(0));
            messagesQueue.remove(0);
        }
    }

    private boolean hasUnoccupiedView() {
        return !slideGift1.isShowing() || !slideGift2.isShowing() || !slideGift3.isShowing();
    }

    @Override
    public void onAnimLoadCompeted() {
        // The finishing slot has already cleared its showing flag, so it can take the next queued
        // message.
        loadNextSlideAnim();
    }
}
