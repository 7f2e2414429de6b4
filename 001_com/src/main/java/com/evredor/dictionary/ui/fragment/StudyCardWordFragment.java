/*
 * Shows one word as a study card: an optional picture, the word, a horizontal row of phonetic
 * sound entries and a speech recorder. setStudyData copies a DictWordDetailData into fields and
 * appends its sound list to phoneticList. initView reads these fields, passes the same list object
 * to the adapter and wires the recorder to this fragment before giving the word to initIat.
 */
package com.evredor.dictionary.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.component.recorder.common.IatCommonRecorder;
import com.evredor.dictionary.model.DictWordDetailData;
import com.evredor.dictionary.model.PhoneticItem;
import com.evredor.dictionary.ui.adapter.DictionarySoundAdapter;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StudyCardWordFragment extends BaseStudyCardFragment {

    private CardView cardView;
    private ImageView imageView;
    private TextView tvWord;
    private RecyclerView recyclerPhonetic;
    private DictionarySoundAdapter phoneticAdapter;

    private String word = "";
    private String imgUrl = "";
    /**
     * Shared with DictionarySoundAdapter by reference. Items added here before initView are the
     * items the adapter receives.
     */
    private List<PhoneticItem> phoneticList = new ArrayList<>();

    @Override
    public void initView(View view) {
        cardView = view.findViewById(R.id.cardView);
        imageView = view.findViewById(R.id.imageView);
        tvWord = view.findViewById(R.id.tvWord);
        // A null or empty imgUrl hides the picture card. The image is still loaded into the hidden
        // view.
        cardView.setVisibility(!TextUtils.isEmpty(imgUrl) ? View.VISIBLE : View.GONE);
        ImageLoader.show(getContext(), imgUrl, R.drawable.img_default_cover, R.drawable.img_default_cover, imageView);
        tvWord.setText(word);
        recyclerPhonetic = view.findViewById(R.id.recyclerPhonetic);
        phoneticAdapter = new DictionarySoundAdapter(phoneticList, getContext(), this);
        // A horizontal layout puts the phonetic entries side by side in one row.
        recyclerPhonetic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerPhonetic.setAdapter(phoneticAdapter);

        // The recorder reports every callback to this fragment, and initIat gets the word as its
        // text.
        iatCommonRecorder = view.findViewById(R.id.iatCommonRecorder);
        iatCommonRecorder.setRecorderListener(this);
        iatCommonRecorder.setPlayerClickListener(this);
        iatCommonRecorder.setPermissionListener(this);
        iatCommonRecorder.setIatController(this);
        initIat(word);
    }

    /**
     * Must run before initView, because initView only reads what is stored here.
     */
    public void setStudyData(String userAvatar, boolean isMember, DictWordDetailData data) {
        this.userAvatar = userAvatar;
        this.isMember = isMember;
        courseCode = "ENG-Basic";
        // Takes the first image or null. Null hides the card and gives the smaller height factor
        // of 0.64 instead of 0.8.
        imgUrl = CommonUtils.isListValid(data.getImages()) ? data.getImages().get(0) : null;
        heightRatio = TextUtils.isEmpty(imgUrl) ? 0.64f : 0.8f;
        word = data.getContent();
        // Appends the sounds to the list and does not clear it first. Calling this twice keeps the
        // earlier entries as well.
        if (CommonUtils.isListValid(data.getSoundInfoList())) {
            phoneticList.addAll(data.getSoundInfoList());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_dictionary_study_card;
    }
}
