/*
 * Renders the nested replies under a depth comment, one line of styled text per reply. convert
 * builds an HTML string with the names coloured, parses it into spans, then runs the result
 * through the emoji builder before setting it on the row.
 */
package com.evredor.contest.ui.adapter;

import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.contest.model.DepthCommentBean;
import com.evredor.live.ui.view.emotion.EmojiSpanBuilder;

/**
 * 深度评论-内层评论
 *
 */
public class InnerCommentsAdapter extends BaseQuickAdapter<DepthCommentBean, BaseViewHolder> {

    public InnerCommentsAdapter() {
        super(R.layout.item_inner_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepthCommentBean item) {
        TextView tvContent = helper.getView(R.id.tvContent);
        tvContent.setTypeface(KuyuApplication.normalTypeface);
        String string;
        // With no commented user, the line reads name：comment; otherwise it reads name, the
        // localized reply word, the replied-to name, then the comment.
        if (TextUtils.isEmpty(item.getCommentedUserId())) {
            string = "<font color=\"#F0446D\">" + item.getNickname() + "</font>：" + item.getComment();
        } else {
            string = "<font color=\"#F0446D\">" + item.getNickname() + "</font>" + getContext().getResources().getString(R.string.reply)
                + "<font color=\"#F0446D\">" + item.getCommentedNickname() + "</font>：" + item.getComment();
        }
        // The cast relies on Html.fromHtml returning a Spannable; emoji spans are added on top of
        // the colour spans.
        tvContent.setText(getEmotionSpannable((Spannable) Html.fromHtml(string)));
    }

    private Spannable getEmotionSpannable(Spannable spannable) {
        return EmojiSpanBuilder.buildEmotionSpannable(getContext(), spannable);
    }
}
