/*
 * Lists example sentences for a word. Each row shows a 1-based index, a source label, an audio
 * player when the sentence has a sound, and the sentence text with the headword coloured, which
 * SplitTextViewHelper makes interactive. The headword comes from setContent and is read on every
 * bind, so it must be set before the rows are bound for the highlight to apply.
 */
package com.evredor.dictionary.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.databinding.ItemDictionaryExampleBinding;
import com.evredor.dictionary.model.SentenceItem;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.dictionary.ui.view.splitWord.SplitTextViewHelper;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.utils.StringUtil;

import java.util.List;

public class DictionaryExampleAdapter extends RecyclerView.Adapter<DictionaryExampleAdapter.ViewHolder> {

    private Context context;
    private List<SentenceItem> datas;

    /**
     * The headword to highlight in each sentence; it stays null until setContent is called.
     */
    private String content;
    private IPlayerClickListener playerClickListener;

    public DictionaryExampleAdapter(List<SentenceItem> datas, Context context, IPlayerClickListener playerClickListener) {
        this.datas = datas;
        this.context = context;
        this.playerClickListener = playerClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDictionaryExampleBinding binding = ItemDictionaryExampleBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SentenceItem item = datas.get(position);

        // 例句圆形角标
        holder.binding.tvIndex.setText(String.valueOf(position + 1));

        // 来源
        String fromStr = StringUtil.getExampleTextSource(context, item.getFromCourseCode());
        // The text is still filled in, but the view is kept INVISIBLE, so it holds its space in
        // the layout without showing.
        holder.binding.tvSource.setVisibility(View.INVISIBLE);
        holder.binding.tvSource.setText(String.format(context.getResources().getString(R.string.code_source_xx), fromStr));

        // 分隔线
        holder.binding.divider.setVisibility(position == datas.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the row layout the same whether or not a sound exists.
        holder.binding.rlpPlay.setVisibility(!TextUtils.isEmpty(item.getSound()) ? View.VISIBLE : View.INVISIBLE);

        holder.binding.rlpPlay.setAudioUrl(item.getSound());
        holder.binding.rlpPlay.setPlayerClickListener(playerClickListener);

        // getMatchWordSpan colours the sentence with color_555365 and the headword matches with
        // color_1a56ce. The builder then sets white as the select colour and color_22202e as the
        // background, and passes the player listener to the split text.
        new SplitTextViewHelper.SplitTextViewHelperBuilder(holder.binding.tvSentence, context)
                .setText(SpannableStringUtils.getMatchWordSpan(item.getContent(), content, ContextCompat.getColor(context, R.color.color_555365), ContextCompat.getColor(context, R.color.color_1a56ce)))
                .setSelectColor(Color.WHITE)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.color_22202e))
                .setPlayerClickListener(playerClickListener)
                .build();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Call before notifying the adapter, since binding reads this value.
     */
    public void setContent(String content) {
        this.content = content;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDictionaryExampleBinding binding;

        public ViewHolder(ItemDictionaryExampleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
