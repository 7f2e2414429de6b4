/*
 * Supplies a ViewPager with one inflated card per recording, each showing the recording's cover
 * image, its sentence text and a line player bound to its sound URL. Two lists, sized to the data
 * in the constructor, hold the card and the player built for each page index, so the CardAdapter
 * methods can hand out live views by position. A slot stays null until its page is instantiated.
 * The first card inflated fixes the base elevation that sets every card's maximum elevation.
 */
package com.evredor.kid.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.course.RecordsBean;
import com.evredor.kid.ui.activity.MyRecordingActivity;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RecordLinePlayView;
import com.evredor.view.TYTextView;

import java.util.ArrayList;
import java.util.List;

public class RecordListsAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Slots are indexed by page position and pre-filled with nulls, so set(position, ...) in
     * instantiateItem stays in range.
     */
    private List<CardView> mViews;
    private List<RecordLinePlayView> playViews;
    private List<RecordsBean> datas;
    /**
     * Stays zero until the first page is built, then holds the elevation read from that card.
     */
    private float mBaseElevation;
    private MyRecordingActivity activity;

    public RecordListsAdapter(List<RecordsBean> datas, MyRecordingActivity activity ) {
        this.datas = datas;
        this.activity = activity;
        mViews = new ArrayList<>();
        playViews = new ArrayList<>();

        // One null slot per record makes both lists exactly the data's size.
        for (int i = 0; i < datas.size(); i++) {
            mViews.add(null);
            playViews.add(null);
        }
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for a page that is not instantiated or has already been destroyed.
        return mViews.get(position);
    }

    @Override
    public RecordLinePlayView getPlayViewAt(int position){
        return playViews.get(position);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_record_card, container, false);
        container.addView(view);
        RecordsBean bean = datas.get(position);

        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // Captured only once. For example, a layout elevation of 4 gives a base of 4 and a maximum
        // of 4 * 8 = 32 for every card.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(mBaseElevation * 8);
        mViews.set(position, cardView);

        ImageView imgCover = (ImageView) view.findViewById(R.id.img_cover);
        TYTextView tvSentence = (TYTextView) view.findViewById(R.id.tv_sentence);
        tvSentence.setTypeface(KuyuApplication.normalTypeface);

        //load cover
        ImageLoader.show(activity, bean.getImage(), imgCover, false);

        //load sentence
        tvSentence.setText(bean.getContent());
        RecordLinePlayView linePlayView = (RecordLinePlayView) view.findViewById(R.id.line_rect_view);
        linePlayView.setSoundUrl(bean.getRecord_sound_url());

        playViews.set(position, linePlayView);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Putting null back tells getCardViewAt callers that the page is gone.
        mViews.set(position, null);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root view itself as the page key, so an identity
        // check matches a page to its view.
        return view == object;
    }
}
