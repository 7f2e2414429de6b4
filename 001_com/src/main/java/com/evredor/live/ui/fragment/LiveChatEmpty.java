/*
 * Shows a fixed empty-chat screen: an image and a tip chosen from the state passed to getInstance
 * and read back in onCreate. Neither choice changes after the view is built.
 */
package com.evredor.live.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.live.ui.acitivity.BaseLiveDetailActivity;

public class LiveChatEmpty extends LazyLoadBaseFragment {

    /**
     * State codes passed through getInstance; only which constant a value equals matters to the
     * two switches below.
     */
    public static final int EMPTY_STATE_NOT_START = 4369;
    public static final int EMPTY_STATE_NOT_SUB = 4113;
    public static final int EMPTY_STATE_REPLAY = 4097;

    private BaseLiveDetailActivity activity;

    private ImageView imgEmpty;
    private TextView tvTip;

    private int state;

    public static LiveChatEmpty getInstance(int state) {
        LiveChatEmpty fragment = new LiveChatEmpty();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseLiveDetailActivity, or the cast throws.
        activity = ((BaseLiveDetailActivity) context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Relies on arguments from getInstance; a missing key reads as 0, which falls to the
        // default cases.
        state = bundle.getInt("state");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_chat_empty, container, false);

        initView(rootView);

        return rootView;
    }

    private void initView(View rootView) {
        imgEmpty = ((ImageView) rootView.findViewById(R.id.img_empty));
        tvTip = ((TextView) rootView.findViewById(R.id.tv_tip));

        imgEmpty.setImageResource(getEmptyImageRes());
        tvTip.setText(getEmptyTipRes());
    }

    /**
     * Only the not-subscribed state gets its own picture; replay, not-started and any unknown
     * value share the not-allowed-chat icon.
     */
    private int getEmptyImageRes() {
        switch (state) {
            case EMPTY_STATE_NOT_SUB:
                return R.drawable.icon_course_not_subscribe;

            case EMPTY_STATE_REPLAY:
            case EMPTY_STATE_NOT_START:
            default:
                return R.drawable.icon_not_allow_chat;
        }
    }

    /**
     * Each known state has its own tip; an unknown value falls through to the replay text.
     */
    private int getEmptyTipRes() {
        switch (state) {
            case EMPTY_STATE_NOT_SUB:
                return R.string.live_chat_empty_not_sub;
            case EMPTY_STATE_NOT_START:
                return R.string.live_chat_not_start_tip;
            case EMPTY_STATE_REPLAY:
            default:
                return R.string.live_chat_empty_vod;
        }
    }

    @Override
    public String genJsonLog() {
        return null;
    }
}
