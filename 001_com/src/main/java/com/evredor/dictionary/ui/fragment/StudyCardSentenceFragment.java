/*
 * Shows one sentence as a study card: an optional picture, the sentence text, the speaker's
 * avatar, an audio player for the sentence sound and a speech recorder. setStudyData copies the
 * values from a DictSentenceDetailData into fields, and initView later reads those fields to fill
 * the views. The fragment registers itself for each recorder callback and then hands the sentence
 * to initIat.
 */
package com.evredor.dictionary.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evredor.R;
import com.evredor.component.recorder.common.IatCommonRecorder;
import com.evredor.dictionary.model.DictSentenceDetailData;
import com.evredor.dictionary.ui.view.player.DictAudioPlayView;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

public class StudyCardSentenceFragment extends BaseStudyCardFragment {

    private CardView cardView;
    private ImageView imageView;
    private TextView tvSentence;
    private DictAudioPlayView audioPlayView;
    private LinearLayout llSound;
    private ImageView imageAvatar;

    private String imgUrl = "";
    private String sentence = "";
    private String soundUrl = "";
    private String avatarUrl;

    @Override
    public void initView(View view) {
        cardView = view.findViewById(R.id.cardView);
        imageView = view.findViewById(R.id.imageView);
        tvSentence = view.findViewById(R.id.tvSentence);
        llSound = (LinearLayout) view.findViewById(R.id.ll_sound);
        // The sound row is hidden when there is no sound URL. With no data set, soundUrl is "", so
        // the row starts hidden.
        llSound.setVisibility(!TextUtils.isEmpty(soundUrl) ? View.VISIBLE : View.GONE);
        imageAvatar = (ImageView) view.findViewById(R.id.img_avatar);
        // The default avatar drawable is passed for both fallback arguments. The image view then
        // shows that drawable when avatarUrl is null or fails to load.
        ImageLoader.show(getContext(), avatarUrl, R.drawable.default_avatar, R.drawable.default_avatar, imageAvatar);
        audioPlayView = view.findViewById(R.id.audioPlayer);
        audioPlayView.setAudioUrl(soundUrl);
        audioPlayView.setPlayerClickListener(this);
        // A null or empty imgUrl hides the picture card. The loader still runs on the hidden image
        // view.
        cardView.setVisibility(TextUtils.isEmpty(imgUrl) ? View.GONE : View.VISIBLE);
        ImageLoader.show(getContext(), imgUrl, R.drawable.img_default_cover, R.drawable.img_default_cover, imageView);
        tvSentence.setText(sentence);

        // The fragment itself is the recorder's listener, player click listener, permission
        // listener and controller. All recorder callbacks therefore come back to the base class
        // handlers.
        iatCommonRecorder = view.findViewById(R.id.iatCommonRecorder);
        iatCommonRecorder.setRecorderListener(this);
        iatCommonRecorder.setPlayerClickListener(this);
        iatCommonRecorder.setPermissionListener(this);
        iatCommonRecorder.setIatController(this);
        initIat(sentence);
    }

    /**
     * Only stores values. They reach the screen only if this runs before initView, because
     * initView is the only place that reads them.
     */
    public void setStudyData(String userAvatar, boolean isMember, DictSentenceDetailData data) {
        this.userAvatar = userAvatar;
        this.isMember = isMember;
        courseCode = "ENG-Basic";
        // Takes the first image, or null when the list is not valid. Null counts as empty for
        // TextUtils.isEmpty, which hides the card in initView.
        imgUrl = CommonUtils.isListValid(data.getImages()) ? data.getImages().get(0) : null;
        // Chooses the card height factor from whether there is a picture: with no image it is
        // 0.64, with an image it is 0.8.
        heightRatio = TextUtils.isEmpty(imgUrl) ? 0.64f : 0.8f;
        sentence = data.getContent();
        soundUrl = data.getSound();
        avatarUrl = data.getPhoto();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_dictionary_study_card_sentence;
    }


}
