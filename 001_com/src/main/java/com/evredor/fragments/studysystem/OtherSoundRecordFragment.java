/*
 * Shows one sound record as an image, a sentence and a playable recording, and starts playback by
 * itself once the fragment is both visible and has its view. The record travels through the
 * arguments Bundle: newInstance stores it under "record", onCreate reads it back, and onCreateView
 * binds it through initView and then updateView. The two visibility flags are set from
 * onViewCreated and setUserVisibleHint, and either callback can run first. onVisible acts only
 * when both flags are true, so whichever callback comes second triggers playback, and losing
 * visibility stops it.
 */
package com.evredor.fragments.studysystem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.SoundRecordsBean;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ImageLoader;
import com.evredor.view.LineRectPlayView;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

public class OtherSoundRecordFragment extends BaseFragment {

	/**
	 * Set only from setUserVisibleHint; onVisible needs this and isViewCreated both true.
	 */
	protected boolean isVisible;
	protected boolean isViewCreated;

	private RoundAngleImageView imgPic;

	private TYTextView tvSentence;// 句子
	private LineRectPlayView voiceView;

	private SoundRecordsBean.SoundRecord record;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		isViewCreated = true;
		onVisible();
	}

	public static OtherSoundRecordFragment newInstance(SoundRecordsBean.SoundRecord record) {
		Bundle args = new Bundle();
		OtherSoundRecordFragment fragment = new OtherSoundRecordFragment();
		args.putSerializable("record", record);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (null != args) {
			record = (SoundRecordsBean.SoundRecord) args.getSerializable("record");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sound_record, container, false);
		initView(view);
		// updateView reads record, so the fragment must be built through newInstance; with no
		// arguments record stays null and this call throws.
		updateView();
		return view;
	}

	public void initView(View view) {

		imgPic = (RoundAngleImageView) view.findViewById(R.id.img_pic);//头像
		tvSentence = (TYTextView) view.findViewById(R.id.tv_sentence);//句子
		voiceView = (LineRectPlayView) view.findViewById(R.id.pl_play_voice_view);
	}

	private void updateView() {

		tvSentence.setTypeface(KuyuApplication.normalTypeface);
		ImageLoader.show(getLifecycleActivity(), record.getImage(), R.drawable.talkmate_bg, R.drawable.talkmate_bg, imgPic, false);
		tvSentence.setText(record.getSentence());
		voiceView.setSoundUrl(record.getRecord_sound());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbindDrawables(imgPic);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The hint can arrive before the view exists; onVisible then returns early, and
		// onViewCreated calls it again once the view is ready.
		if(getUserVisibleHint()) {
			isVisible = true;
			onVisible();
		} else {
			isVisible = false;
			stopMedia();
		}
	}

	private void onVisible() {
		if(!isViewCreated || !isVisible) {
			return;
		}
		// post queues the click on the view's message queue, so it runs after the current callback
		// returns rather than inside it.
		voiceView.post(new Runnable() {
			@Override
			public void run() {
				voiceView.performClick();
			}
		});
	}

	public void stopMedia() {
		// voiceView is still null if the hint turns false before onCreateView runs.
		if (null != voiceView) {
			voiceView.onStop();
		}
	}

}
