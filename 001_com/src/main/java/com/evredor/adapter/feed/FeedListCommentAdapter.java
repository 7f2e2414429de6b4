/*
 * Feeds a ListView that previews at most the first three comments of a feed item. Comments with a
 * sound URL use an audio layout, and all others use a text layout. Each row starts with a
 * clickable nickname. A reply row reads "self nickname, reply word, replied-to nickname", and both
 * names are spans that open the matching user's profile. Text rows add the comment text after the
 * names, while audio rows bind the clip to a voice view instead.
 */
package com.evredor.adapter.feed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.ReplyComment;
import com.evredor.bean.feed.FeedComment;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.FeedVoiceCommentView;
import com.evredor.view.mentionviews.RichTextView;
import com.evredor.view.mentionviews.span.FeedMovementMethod;
import com.lqr.emoji.MoonUtils;

import java.util.List;

public class FeedListCommentAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	private List<FeedComment> mDatas;
	private Context mContext;
	private User user;

	private static final int TYPE_TEXT = 0x00;
	private static final int TYPE_AUDIO = 0x01;
	

	public FeedListCommentAdapter(Context context, List<FeedComment> serverFeeds) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mDatas = serverFeeds;
		user = KuyuApplication.getUser_2();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the FeedComment at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		if(CommonUtils.isListValid(mDatas)) {
			int size = mDatas.size();
			// Caps the row count at three, so a list of 10 comments shows 3 rows. A list that
			// isValid rejects gives 0 rows.
			return size > 3 ? 3 : size;
		} else {
			return 0;
		}
	}

	@Override
	public int getItemViewType(int position) {
		FeedComment comment = mDatas.get(position);
		// A null comment or an empty sound URL selects the text layout. Only a non-empty URL
		// selects the audio layout.
		if (comment == null || TextUtils.isEmpty(comment.getSound_url())) {
			return TYPE_TEXT;
		} else {
			return TYPE_AUDIO;
		}
	}

	@Override
	public int getViewTypeCount() {
		// Two matches TYPE_TEXT and TYPE_AUDIO, so ListView hands getView only a recycled view of
		// the same type and the tag cast below finds the right holder class.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedComment comment = mDatas.get(position);
		int viewType = getItemViewType(position);
		TextHolder holder = null;
		AudioHolder audioHolder = null;
		// The holder class depends on the view type: a new view stores its holder as the tag, and
		// a recycled one gets it back from the tag.
		if (convertView == null) {
			if (viewType == TYPE_TEXT) {
				holder = new TextHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout
						.item_feed_comment_text, parent, false);
				holder.tvComment = (RichTextView) convertView.findViewById(R.id.tv_comment);
				convertView.setTag(holder);
			} else {
				audioHolder = new AudioHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout
						.item_feed_comment_audio, parent, false);
				audioHolder.tvName = (TextView) convertView.findViewById(R.id.tv_nickname);
				audioHolder.voiceCommentView = (FeedVoiceCommentView)
						convertView.findViewById(R.id.voice_view);
				convertView.setTag(audioHolder);
			}
		} else {
			if (viewType == TYPE_TEXT) {
				holder = (TextHolder) convertView.getTag();
			} else {
				audioHolder = (AudioHolder) convertView.getTag();
			}
		}
		
		if (viewType == TYPE_TEXT) {
			SpannableStringBuilder spb = new SpannableStringBuilder();
			if (comment.is_reply() && comment.getReply_comment() != null) {
				ReplyComment reply_comment = comment.getReply_comment();
				String  replyWord = mContext.getString(R.string.reply_comment);
				String nickname = reply_comment.getNickname();	
				if (TextUtils.isEmpty(nickname)) {
					nickname = String.format(mContext.getString(R.string.default_user_nickname), reply_comment.getTalkmate_id());
				}
				String user_id = reply_comment.getUser_id();
				String self_nickname =  comment.getNickname();
				if (TextUtils.isEmpty(self_nickname)) {
					self_nickname = String.format(mContext.getString(R.string.default_user_nickname), comment.getTalkmate_id());
				}
				String self_id = comment.getUser_id();
				// Spans are placed by character offsets in the plain string. With "Ann", a
				// 7-character reply word and "Bo", the self span covers 0–3 and the replied-to
				// span covers 10–12, and the reply word stays plain.
				String content = self_nickname + replyWord + nickname + ": " + comment.getComment();
				spb.append(content);
				spb.setSpan(new TextClickableSpan(self_id, 0), 0, self_nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spb.setSpan(new TextClickableSpan(user_id, 0), self_nickname.length() + replyWord.length(), 
						self_nickname.length() + replyWord.length() + nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				String nickname = comment.getNickname();
				if (TextUtils.isEmpty(nickname)) {
					nickname = String.format(mContext.getString(R.string.default_user_nickname), comment.getTalkmate_id());
				}	
				String user_id = comment.getUser_id();
				String content =  nickname + ": " + comment.getComment();
				spb.append(content);
				spb.setSpan(new TextClickableSpan(user_id, 0), 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			// Emoticon replacement runs after the spans are placed, so the span offsets are
			// counted on the raw text.
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
					MoonUtils.replaceCommentEmoticons(mContext, spb));
			holder.tvComment.setText(spannableStringBuilder);
			// A new FeedMovementMethod is set on every bind, with two colors taken from resources;
			// the nickname spans rely on it to receive taps.
			holder.tvComment.setMovementMethod(new FeedMovementMethod(
					mContext.getResources().getColor(R.color.pickerview_bg_topbar),
					mContext.getResources().getColor(R.color.transparent)));
		} else {
			SpannableStringBuilder spb = new SpannableStringBuilder();
			if (comment.is_reply() && comment.getReply_comment() != null) {
				ReplyComment reply_comment = comment.getReply_comment();
				String  replyWord = mContext.getString(R.string.reply_comment);
				String nickname = reply_comment.getNickname();
				if (TextUtils.isEmpty(nickname)) {
					nickname = String.format(mContext.getString(R.string.default_user_nickname), reply_comment.getTalkmate_id());
				}
				String user_id = reply_comment.getUser_id();
				String self_nickname =  comment.getNickname();
				if (TextUtils.isEmpty(self_nickname)) {
					self_nickname = String.format(mContext.getString(R.string.default_user_nickname), comment.getTalkmate_id());
				}
				String self_id = comment.getUser_id();
				// The audio variant ends at ": " with no comment text, because the clip itself is
				// the content. The span offsets follow the same rule as in the text branch.
				String content = self_nickname + replyWord + nickname + ": ";
				spb.append(content);
				spb.setSpan(new TextClickableSpan(self_id, 0), 0, self_nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spb.setSpan(new TextClickableSpan(user_id, 0), self_nickname.length() + replyWord.length(), 
						self_nickname.length() + replyWord.length() + nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				String nickname = comment.getNickname();
				if (TextUtils.isEmpty(nickname)) {
					nickname = String.format(mContext.getString(R.string.default_user_nickname), comment.getTalkmate_id());
				}	
				String user_id = comment.getUser_id();
				String content =  nickname + ": ";
				spb.append(content);
				spb.setSpan(new TextClickableSpan(user_id, 0), 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
					MoonUtils.replaceCommentEmoticons(mContext, spb));
			audioHolder.tvName.setText(spannableStringBuilder);
			audioHolder.tvName.setMovementMethod(new FeedMovementMethod(
					mContext.getResources().getColor(R.color.pickerview_bg_topbar),
					mContext.getResources().getColor(R.color.transparent)));
			audioHolder.voiceCommentView.setSoundUrl(comment.getSound_url());
			audioHolder.voiceCommentView.setTime(comment.getSound_time() + "");
		}

		return convertView;
	}


	public static class TextHolder {
		public RichTextView tvComment;
	}

	public static class AudioHolder {
		public TextView tvName;
		public FeedVoiceCommentView voiceCommentView;
	}


	/**
	 * Every span built here uses type 0, which colors the text, removes the underline and opens a
	 * profile on tap. Type 1 only stores the id as cid and does nothing.
	 */
	public class TextClickableSpan extends ClickableSpan {

		private int type;
		private String userId;
		private String cid;

		public TextClickableSpan(String id, int type) {
			this.type = type;
			if (type == 0) {
				userId = id;
			} else if (type == 1) {
				cid = id;
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			if (type == 0) {
				ds.setColor(mContext.getResources().getColor(R.color.weekview_chapter_name_color));
				ds.setUnderlineText(false);
			}
		}

		@Override
		public void onClick(View widget) {
			// The profile opens only when isFastClick returns false.
			if (!ClickCheckUtils.isFastClick(500)) {
				if (type == 0) {
					viewUserHomePage(userId);
				}
			}
		}

	}


	private void viewUserHomePage(String userId) {
		UserHomeDetailActivity.start(mContext, userId);
	}

}
