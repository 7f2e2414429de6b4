/*
 * Shows one dictionary example sentence, identified by the sentence id passed in the Intent.
 * doInit sets the layout, reads the extras and the current user, builds the views, shows the
 * loading page and then requests the sentence detail for the fixed ENG and CHI codes. A successful
 * response is stored in the data field and fills the translation, audio player, labels and
 * split-word sentence. The data field then backs the three card buttons, each of which builds its
 * fragment on first tap and reuses it afterwards. The card handlers read data, so they assume a
 * response has arrived.
 */
package com.evredor.dictionary.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.dictionary.model.DictLabelBean;
import com.evredor.dictionary.model.DictSentenceDetailData;
import com.evredor.dictionary.model.DictSentenceDetailWrapper;
import com.evredor.dictionary.model.DictionaryItem;
import com.evredor.dictionary.model.MultiSentenceItem;
import com.evredor.dictionary.ui.adapter.DictionaryLabelAdapter;
import com.evredor.dictionary.ui.fragment.AutoScrollRecordFragment;
import com.evredor.dictionary.ui.fragment.CompareCardFragment;
import com.evredor.dictionary.ui.fragment.RecordFragment;
import com.evredor.dictionary.ui.fragment.StudyCardSentenceFragment;
import com.evredor.dictionary.ui.view.FeedBackPopupWindow;
import com.evredor.dictionary.ui.view.player.DictAudioPlayView;
import com.evredor.dictionary.ui.view.splitWord.SplitTextViewHelper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IMultipleStatusController by forwarding each state to the MultipleStatusContainer,
 * and serves as the single click listener for the header, the card buttons, the audio player and
 * the split-word sentence.
 */
public class SentenceDetailActivity  extends BaseDictionaryActivity implements View.OnClickListener, IMultipleStatusController{

    /**
     * Passed to the feedback popup together with sentenceId.
     */
    private static final String DICTIONARY_TYPE = "sentence";

    private String courseCode;

    private String sentence;

    /**
     * Identifies the sentence both in the detail request and in feedback reports.
     */
    private String sentenceId;

    /**
     * Supplies device id, user id and verify token for the request, plus photo and membership
     * state for the study card; getData dereferences it without a null check.
     */
    private User user;


    private ImageView imgBack;

    private TextView tvTitle;

    private ImageView imgRight;


    private TextView tvStudyCard;

    private TextView tvMultilingualCard;

    private TextView tvCorpusCard;

    private TextView tvSentence;

    private TextView tvTranslate;

    private DictAudioPlayView rlpPlay;

    private RecyclerView rvLabel;

    /**
     * Backing list handed to the label adapter; updateView replaces its contents in place so the
     * adapter keeps the same reference.
     */
    private List<DictLabelBean> labelLists = new ArrayList<>();

    private DictionaryLabelAdapter adapter;


    /**
     * Stays null until a successful response with non-null data; the card handlers dereference it
     * directly.
     */
    private DictSentenceDetailData data;


    /**
     * Each card fragment below is cached after its first creation and gets its data only then, so
     * a later reopen shows the data from the first tap.
     */
    private StudyCardSentenceFragment studyCardSentenceFragment;

    private CompareCardFragment compareCardFragment;

    private RecordFragment recordFragment;

    private AutoScrollRecordFragment autoScrollRecordFragment;



    private MultipleStatusContainer multipleStatusContainer;


    /**
     * Extra keys here must match the ones read in getIntentData.
     */
    public static void newInstance(Context context, String courseCode, String sentence, String sentenceId){
        Intent intent = new Intent(context, SentenceDetailActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("sentence", sentence);
        intent.putExtra("sentenceId", sentenceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Order matters: the layout must be set before initView looks up views, and initData must run
     * before getData because the request uses user and sentenceId.
     */
    @Override
    public void doInit() {
        super.doInit();
        setContentView(R.layout.activity_sentence_detail);
        initData();
        initView();
        showLoading();
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        StatusBarUtil.darkMode(this);
    }


    private void initData(){
        getIntentData();
        user = KuyuApplication.getUser_2();

    }

    private void getIntentData(){
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        sentence = intent.getStringExtra("sentence");
        sentenceId = intent.getStringExtra("sentenceId");
    }

    private void initView(){
        imgBack = (ImageView)findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.talkmate_dictionary));


        imgRight = (ImageView) findViewById(R.id.img_right);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setOnClickListener(this);

        tvStudyCard = (TextView)findViewById(R.id.tv_study_card);
        tvStudyCard.setOnClickListener(this);

        tvMultilingualCard = (TextView) findViewById(R.id.tv_multilingual_card);
        tvMultilingualCard.setOnClickListener(this);

        tvCorpusCard = (TextView) findViewById(R.id.tv_corpus_card);
        tvCorpusCard.setOnClickListener(this);

        // Splits the screen width into three equal buttons after four 16dp gaps; for example, a
        // 1080 px screen with dp16 at 48 px gives (1080 - 192) / 3 = 296 px each.
        int itemWidth = (DensityUtils.getScreenWidth() - getResources().getDimensionPixelOffset(R.dimen.dp16) *4)/3;
        tvStudyCard.getLayoutParams().width = itemWidth;
        tvMultilingualCard.getLayoutParams().width = itemWidth;
        tvCorpusCard.getLayoutParams().width = itemWidth;

        tvSentence = (TextView) findViewById(R.id.tv_sentence);

        tvTranslate = (TextView) findViewById(R.id.tv_translate);

        rlpPlay = (DictAudioPlayView) findViewById(R.id.rlp_play);


        multipleStatusContainer = (MultipleStatusContainer) findViewById(R.id.multipleStatusContainer);
        // The retry button on the error pages reloads through retry().
        multipleStatusContainer.setOnRetryClickListener(view -> retry());



        // Labels are laid out inside the page, so the list itself must not scroll
        class CustomFlexboxLayoutManager extends FlexboxLayoutManager {
            public CustomFlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
                super(context, flexDirection, flexWrap);
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        }

        // Rows run left to right and wrap, so labels flow like text.
        CustomFlexboxLayoutManager flexboxLayoutManager = new CustomFlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP);

        rvLabel = (RecyclerView) findViewById(R.id.rv_label);
        rvLabel.setLayoutManager(flexboxLayoutManager);
        adapter = new DictionaryLabelAdapter(labelLists, this);
        rvLabel.setAdapter(adapter);
    }

    /**
     * Shows the loading page first, then re-requests after 500 ms through the handler inherited
     * from the base activity.
     */
    private void retry(){
        showLoading();
        handler.postDelayed(() -> SentenceDetailActivity.this.getData(), 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page resume and pause to Umeng analytics so the page's visits are timed.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //获取数据
    private void getData(){
        // The callback reports success or failure; both paths check isFinishing before touching
        // views.
        ApiManager.getDictSentenceDetail(
                user.getDeviceid(), user.getUserId(), user.getVerify(), "ENG", "CHI", sentenceId,
                new HttpCallback<DictSentenceDetailWrapper>() {
                    @Override
                    public void onSuccess(DictSentenceDetailWrapper response) {
                        if(isFinishing()){
                            return ;
                        }
                        // The content page is shown even when the response has no data, which
                        // leaves the views unfilled and data null.
                        showContent();
                        if(response.getData() != null){
                            showContent();
                            data = response.getData();
                            updateView();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if(!isFinishing()){
                            // Connectivity is checked at failure time to choose between the
                            // generic error page and the no-network page.
                            if(NetUtil.isNetworkOk(SentenceDetailActivity.this)){
                                showError();
                            }else{
                                showNetworkError();
                            }
                        }

                    }
                }
        );
    }



    /**
     * Must only run with non-null data, since every line reads from it.
     */
    private void updateView(){
        tvTranslate.setText(data.getContentTr());

        rlpPlay.setAudioUrl(data.getSound());
        rlpPlay.setPlayerClickListener(this);
        // INVISIBLE rather than GONE keeps the player's space so the layout does not shift when
        // there is no sound.
        rlpPlay.setVisibility(!TextUtils.isEmpty(data.getSound()) ? View.VISIBLE : View.INVISIBLE);

        // Hiding the corpus button when the record list is not valid means showCorpusCard is only
        // reachable with records present.
        tvCorpusCard.setVisibility(!CommonUtils.isListValid(data.getRecordList()) ? View.GONE : View.VISIBLE);

        // With no labels the whole label list is hidden instead of showing an empty area.
        if(CommonUtils.isListValid(data.getLabelList())){
            labelLists.clear();
            labelLists.addAll(data.getLabelList());
            adapter.notifyDataSetChanged();
        }else {
            rvLabel.setVisibility(View.GONE);
        }

        // Renders the sentence as tappable split words with white selected text on a dark
        // background, using this activity as the player click listener.
        new SplitTextViewHelper.SplitTextViewHelperBuilder(tvSentence, this)
                .setText(data.getContent())
                .setSelectColor(Color.WHITE)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.color_22202e))
                .setPlayerClickListener(this)
                .build();
    }



    /**
     * Taps within 500 ms of the previous one are ignored, so a double tap cannot open a dialog
     * twice or finish twice; ids not listed fall through with no action.
     */
    public void onClick(View view){
        if(ClickCheckUtils.isFastClick(500)){
            return ;
        }
        switch (view.getId()){
            case R.id.img_back: {
                finish();
                break;
            }
            case R.id.img_right: {
                showFeedbackPopup();
                break;
            }
            case R.id.tv_study_card: {
                showStudyCardWord();
                break;
            }
            case R.id.tv_multilingual_card: {
                showCompareCard();
                break;
            }
            case R.id.tv_corpus_card: {
                showCorpusCard();
                break;
            }

        }
    }

    //反馈
    private void showFeedbackPopup(){
        FeedBackPopupWindow feedBackPopup = new FeedBackPopupWindow(this, DICTIONARY_TYPE, sentenceId);
        feedBackPopup.showPopupWindow(imgRight);
    }


    /**
     * Created once with the user's photo, membership flag and the loaded sentence data.
     */
    private void showStudyCardWord(){
        if(studyCardSentenceFragment == null){
            studyCardSentenceFragment = new StudyCardSentenceFragment();
            studyCardSentenceFragment.setStudyData(user.getPhoto(), user.isMemberValid(), data);
        }
        // The isAdded check avoids showing the same fragment instance again while it is already
        // attached.
        if (!studyCardSentenceFragment.isAdded()) {
            studyCardSentenceFragment.show(getSupportFragmentManager(), "studyCardSentence");
        }
    }


    private void showCompareCard(){
        if(compareCardFragment == null){
            compareCardFragment = new CompareCardFragment();
            compareCardFragment.setCompareData(getDictionaryList());
        }
        if (!compareCardFragment.isAdded()) {
            compareCardFragment.show(getSupportFragmentManager(), "compareCard");
        }
    }

    /**
     * Lists of 24 or more records use the auto-scrolling card, so 30 records scroll automatically
     * while 10 use the plain card.
     */
    public void showCorpusCard() {
        if(data.getRecordList().size() >= 24){
            showAutoScrollCorpusCard();
        }else{
            showNormalCorpusCard();
        }
    }

    public void showNormalCorpusCard() {
        if(recordFragment == null){
            recordFragment = new RecordFragment();
            recordFragment.setRecordData(data.getContent(), data.getRecordList());
        }
        if (!recordFragment.isAdded()) {
            recordFragment.show(getSupportFragmentManager(), "recordCard");
        }
    }

    public void showAutoScrollCorpusCard() {
        if(autoScrollRecordFragment == null){
            autoScrollRecordFragment = new AutoScrollRecordFragment();
            autoScrollRecordFragment.setRecordData(data.getContent(), data.getRecordList());
        }
        if (!autoScrollRecordFragment.isAdded()) {
            autoScrollRecordFragment.show(getSupportFragmentManager(), "autoScrollRecordCard");
        }
    }

    /**
     * Maps each multilingual sentence entry to its dictionary item in the same order for the
     * compare card; a null list would throw here.
     */
    private List<DictionaryItem> getDictionaryList(){
        List<MultiSentenceItem> multiSentenceList = data.getMultiSentenceList();
        List<DictionaryItem> list = new ArrayList<>();
        for (MultiSentenceItem multiSentenceItem : multiSentenceList) {
            list.add(multiSentenceItem.getDictionaryItem());
        }
        return list;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
    }

    @Override
    public void genLogJson() {

    }

    /**
     * The status methods below only forward to the container, which swaps the visible page.
     */
    @Override
    public void showLoading() {
        multipleStatusContainer.showLoading();
    }

    @Override
    public void showError() {
        multipleStatusContainer.showError();
    }

    @Override
    public void showContent() {
        multipleStatusContainer.showContent();
    }

    @Override
    public void showEmpty() {
        multipleStatusContainer.showEmpty();
    }

    @Override
    public void showNetworkError() {
        multipleStatusContainer.showNoNetwork();
    }
}
