/*
 * Builds the preview cards for a list of edit forms. Each card shows the sentence, the template
 * image and the editor's avatar, and gets the form's sound URL. The audit badge and the play
 * button are visible only for forms whose status is 2. Every getView call inflates and fills a new
 * card from the form at that position.
 */
package com.evredor.fragments.Developer.adapter;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evredor.DB.Mapping.editor.EditForm;
import com.evredor.R;
import com.evredor.fragments.Developer.PreviewSlideFragment;
import com.evredor.utils.ImageLoader;
import com.evredor.view.PlayVoiceCircleView;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PreviewSlideAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference, so getCount and getView always read the caller's current list.
	 */
	private List<EditForm> formBeans;

	private final PreviewSlideFragment fragment;

	public PreviewSlideAdapter(Context context, List<EditForm> formBean, PreviewSlideFragment fragment) {
		super();
		this.context = context;
		this.formBeans = formBean;
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return formBeans.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows are known only by their position; getItem gives null and getItemId gives 0 for
		// every row.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final EditForm formBean = formBeans.get(position);

		// Inflated without a parent, and convertView is not reused, so every call pays for a full
		// inflate and lookup.
		View viewPlanatch = LayoutInflater.from(context).inflate(
				R.layout.item_preview_slide, null);
		AutoSpeakHolder viewHolder = new AutoSpeakHolder();
		viewHolder.cardView = (CardView) viewPlanatch.findViewById(R.id.cardview);
		viewHolder.imageView = (RoundAngleImageView) viewPlanatch.findViewById(R.id.imageview);
		viewHolder.tvDesc = (TYTextView) viewPlanatch.findViewById(R.id.tv_desc);
		viewHolder.playSoundView = (PlayVoiceCircleView) viewPlanatch.findViewById(R.id.iv_voice);
		viewHolder.tvAuditState = (ImageView) viewPlanatch.findViewById(R.id.tv_audit_state);
		viewHolder.avatar = (CircleImageView) viewPlanatch.findViewById(R.id.img_avatar);
		viewPlanatch.setTag(viewHolder);
		viewHolder.tvDesc.setText(formBeans.get(position).getSentence());

		// 头像
		if (!TextUtils.isEmpty(formBean.getEditor_photo())) {
			ImageLoader.show(context, formBean.getEditor_photo(), R.drawable.default_avatar, R.drawable.default_avatar, viewHolder.avatar, false);
		}

		viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.study_card_normal));

		// The template image and the sound URL are set for every form, whatever its status.
		ImageLoader.show(context, formBean.getTemplateImage(), viewHolder.imageView, false);

		viewHolder.playSoundView.setSoundUrl(formBean.getSound());

		// For example, status 2 shows both the badge and the play button, while status 0 or 1
		// hides both.
		if (formBean.getStatus() == 2) {
			viewHolder.tvAuditState.setVisibility(View.VISIBLE);
			viewHolder.playSoundView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps their space, so cards have the same layout whatever
			// the status.
			viewHolder.tvAuditState.setVisibility(View.INVISIBLE);
			viewHolder.playSoundView.setVisibility(View.INVISIBLE);
		}

		return viewPlanatch;
	}

	/**
	 * Holds the views found in one card; getView sets it as the card's tag.
	 */
	class AutoSpeakHolder {
		public CardView cardView;
		public CircleImageView avatar;
		public RoundAngleImageView imageView;
		public TYTextView tvDesc;
		public PlayVoiceCircleView playSoundView;
		public ImageView tvAuditState;
	}
}
