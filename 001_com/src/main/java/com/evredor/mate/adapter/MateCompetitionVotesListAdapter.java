/*
 * Renders the competition vote list, where each MateCompetitionVoteListBean becomes a tips row or
 * a work row depending on whether it has a cover URL. The full convert fills the chosen row. The
 * payload overload redraws only the action label and the tips vote text, and falls back to the
 * full convert when no payload is given. The isShare flag from setShare picks the action label for
 * every work row, and each item's playGif flag lets the vote GIF play once.
 */
package com.evredor.mate.adapter;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.MateCompetitionVoteListBean;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MateCompetitionVotesListAdapter extends BaseQuickAdapter<MateCompetitionVoteListBean, BaseViewHolder> {

    /**
     * Chooses the action label: share_canvassing when true, immediate_vote when false.
     */
    private boolean isShare;

    public boolean isShare() {
        return isShare;
    }

    public MateCompetitionVotesListAdapter() {
        super(R.layout.item_mate_competition_votes_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MateCompetitionVoteListBean item) {
        // An empty cover URL marks a tips row. The work layout is hidden, and the vote count is
        // wrapped in a font tag so Html.fromHtml colors it.
        if (TextUtils.isEmpty(item.getCoverUrl())) {
            helper.setGone(R.id.rl_tv_root, true);
            helper.setGone(R.id.rl_tips_root, false);
            helper.setText(R.id.tv_vote, Html.fromHtml(getContext().getString(R.string.tv_mate_competition_vote_tips_2, "<font color='#FF6A8D'>" + item.getVotes() + "</font>")));
            helper.setText(R.id.tv_tips_3, item.getWords());
        } else {
            helper.setGone(R.id.rl_tv_root, false);
            helper.setGone(R.id.rl_tips_root, true);

            // Each setText returns the helper so the calls chain. The author is the first entry of
            // the nickname list, and the vote count goes through MathUtil.getNumFormatW.
            helper.setText(R.id.tv_works_num, item.getWorkName())
                    .setText(R.id.tv_works_name, item.getWorkTitle())
                    .setText(R.id.tv_works_author, item.getNickName().get(0))
                    .setText(R.id.tv_works_ranking, getContext().getString(R.string.ranking, String.valueOf(item.getRanking())))
                    .setText(R.id.tv_works_vote, getContext().getString(R.string.get_votes, MathUtil.getNumFormatW(item.getVotes())));

            if (!TextUtils.isEmpty(item.getCoverUrl())) {
                ImageLoader.show(getContext(), item.getCoverUrl(), (ImageView) helper.getView(R.id.img_avatar), false);
            }
            TextView gradation = helper.getView(R.id.tv_works_vote);
            this.setGradientColor(gradation);

            if (isShare) {
                helper.setText(R.id.tv_action, getContext().getString(R.string.share_canvassing));
            } else {
                helper.setText(R.id.tv_action, getContext().getString(R.string.immediate_vote));
            }

            // A new GIF is built on every bind and set to loop once; if loading throws, the
            // drawable stays null.
            GifDrawable gifDrawable = null;
            try {
                gifDrawable = new GifDrawable(getContext().getResources(), R.drawable.contest_works_votelist_vote);
                gifDrawable.setLoopCount(1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            GifImageView gifImageView = helper.getView(R.id.img_gif);
            // The GIF is set only when the item asks for it, and the flag is cleared at once so
            // later rebinds of the same item don't replay it.
            if (item.isPlayGif()) {
                gifImageView.setImageDrawable(gifDrawable);
                item.setPlayGif(false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MateCompetitionVoteListBean item, List<?> payloads) {
        super.convert(helper, item, payloads);
        // An empty payload list means a full rebind; any payload triggers only the partial update
        // below.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            if (isShare) {
                helper.setText(R.id.tv_action, getContext().getString(R.string.share_canvassing));
            } else {
                helper.setText(R.id.tv_action, getContext().getString(R.string.immediate_vote));
            }

            if (TextUtils.isEmpty(item.getCoverUrl())) {
                helper.setGone(R.id.rl_tv_root, true);
                helper.setGone(R.id.rl_tips_root, false);
                helper.setText(R.id.tv_vote, Html.fromHtml(getContext().getString(R.string.tv_mate_competition_vote_tips_2, "<font color='#FF6A8D'>" + item.getVotes() + "</font>")));
            }
        }
    }

    /**
     * Both gradient stops use the same color, so the shader paints a single flat color. Its width
     * is the text size times the character count, an estimate of the text width, and CLAMP extends
     * the end color past that point. invalidate makes the view redraw with the new shader.
     */
    private void setGradientColor(TextView gradation) {
        int[] colors = new int[]{
                Color.parseColor("#FE326F"),
                Color.parseColor("#FE326F")};
        float[] positions = new float[]{0, 1};

        LinearGradient gradient = new LinearGradient(0, 0, gradation.getPaint().getTextSize() * gradation.getText().length(), 0,
                colors, positions, Shader.TileMode.CLAMP);
        gradation.getPaint().setShader(gradient);
        gradation.invalidate();

    }

    public void setShare(boolean share) {
        isShare = share;
    }

}
