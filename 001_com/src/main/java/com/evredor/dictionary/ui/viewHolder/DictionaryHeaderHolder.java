/*
 * Binds the header row of a word detail list: the word text, a list of translations, wrapping
 * labels, a horizontal row of pronunciations, and three card buttons. Each nested RecyclerView
 * gets its adapter once in initView, over a list owned by this holder. bindView later refills
 * those lists in place and notifies the adapters. The context must be a WordDetailActivity,
 * because card clicks call its show methods and the card widths use its resources.
 */
package com.evredor.dictionary.ui.viewHolder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.evredor.R;
import com.evredor.databinding.LayoutDictionaryHeaderBinding;
import com.evredor.dictionary.model.DictLabelBean;
import com.evredor.dictionary.model.ItemDictDetail;
import com.evredor.dictionary.model.PhoneticItem;
import com.evredor.dictionary.model.TranslationItem;
import com.evredor.dictionary.ui.activity.WordDetailActivity;
import com.evredor.dictionary.ui.adapter.DictionaryLabelAdapter;
import com.evredor.dictionary.ui.adapter.DictionarySoundAdapter;
import com.evredor.dictionary.ui.adapter.TranslateListAdapter;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class DictionaryHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public LayoutDictionaryHeaderBinding binding;
    private WordDetailActivity activity;
    /**
     * These three lists are handed to the adapters in initView and are only ever changed in place,
     * so the adapters keep seeing the current data.
     */
    private List<TranslationItem> transList = new ArrayList<>();
    private List<DictLabelBean> labelList = new ArrayList<>();
    private List<PhoneticItem> soundInfoList = new ArrayList<>();
    private IPlayerClickListener playerClickListener;

    /**
     * The adapters are public, so code outside the holder can reach them after construction.
     */
    public DictionarySoundAdapter soundAdapter;
    public DictionaryLabelAdapter labelAdapter;
    public TranslateListAdapter translateAdapter;

    public DictionaryHeaderHolder(LayoutDictionaryHeaderBinding view, Context context, IPlayerClickListener playerClickListener) {
        super(view.getRoot());
        this.binding = view;
        this.activity = (WordDetailActivity) context;
        this.playerClickListener = playerClickListener;
        initView();
    }

    private void initView() {
        binding.rvSound.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvTranslate.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The flexbox lays labels out left to right and wraps them onto new lines. Turning off
        // vertical scrolling stops the label list from scrolling by itself inside the outer list.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvLabel.setLayoutManager(flexboxLayoutManager);

        soundAdapter = new DictionarySoundAdapter(soundInfoList, activity, playerClickListener);
        labelAdapter = new DictionaryLabelAdapter(labelList, activity);
        translateAdapter = new TranslateListAdapter(transList, activity);

        binding.rvSound.setAdapter(soundAdapter);
        binding.rvLabel.setAdapter(labelAdapter);
        binding.rvTranslate.setAdapter(translateAdapter);
        // One listener, this holder, serves all three cards, and onClick tells them apart by view
        // id.
        binding.tvStudyCard.setOnClickListener(this);
        binding.tvMultilingualCard.setOnClickListener(this);
        binding.tvCorpusCard.setOnClickListener(this);

        // The screen width minus four dp16 gaps is split into three equal card widths. For
        // example, on a 1080 px screen where dp16 resolves to 48 px, (1080 - 192) / 3 = 296 px per
        // card.
        int width = (DensityUtils.getScreenWidth() - activity.getResources().getDimensionPixelOffset(R.dimen.dp16) * 4) / 3;
        // The inflated layout params are changed directly in the constructor, before the cards are
        // first laid out.
        binding.tvStudyCard.getLayoutParams().width = width;
        binding.tvMultilingualCard.getLayoutParams().width = width;
        binding.tvCorpusCard.getLayoutParams().width = width;
    }

    public void bindView(ItemDictDetail typeBean) {
        binding.tvWord.setText(typeBean.getContent());
        // When a list is not valid, its old contents are left in place and only its RecyclerView
        // is set to GONE. The label and sound blocks below follow the same pattern.
        if (CommonUtils.isListValid(typeBean.getTranslationList())) {
            transList.clear();
            transList.addAll(typeBean.getTranslationList());
            translateAdapter.notifyDataSetChanged();
        } else {
            binding.rvTranslate.setVisibility(View.GONE);
        }
        if (CommonUtils.isListValid(typeBean.getLabelList())) {
            labelList.clear();
            labelList.addAll(typeBean.getLabelList());
            labelAdapter.notifyDataSetChanged();
        } else {
            binding.rvLabel.setVisibility(View.GONE);
        }
        if (CommonUtils.isListValid(typeBean.getSoundInfoList())) {
            soundInfoList.clear();
            soundInfoList.addAll(typeBean.getSoundInfoList());
            soundAdapter.notifyDataSetChanged();
        } else {
            binding.rvSound.setVisibility(View.GONE);
        }
        // The multilingual and corpus cards are shown only when their source lists are valid. The
        // study card's visibility is never changed here.
        binding.tvMultilingualCard.setVisibility(CommonUtils.isListValid(typeBean.getMultiWordList()) ? View.VISIBLE: View.GONE);
        binding.tvCorpusCard.setVisibility(CommonUtils.isListValid(typeBean.getRecordList()) ? View.VISIBLE: View.GONE);
        // The divider shows when at least one of the phrase, synonym or homonym lists is valid.
        if (CommonUtils.isListValid(typeBean.getPhrasesList()) || CommonUtils.isListValid(typeBean.getSynonymsList()) || CommonUtils.isListValid(typeBean.getHomonymsList())) {
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks with any id other than the three cards registered in initView fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_study_card:
                activity.showStudyCardWord();
                break;
            case R.id.tv_multilingual_card:
                activity.showCompareCard();
                break;
            case R.id.tv_corpus_card:
                activity.showCorpusCard();
                break;
        }
    }
}
