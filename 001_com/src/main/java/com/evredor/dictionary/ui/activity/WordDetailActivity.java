/*
 * Shows the dictionary detail page for one word. doInit inflates the layout, reads courseCode,
 * word and wordId from the launching intent, takes the current user, switches the status container
 * to loading and requests the word detail with the user's device id, user id and verify token. On
 * success the response data is flattened into typed ItemDictDetail rows in the shared lists field,
 * which DictionaryDetailAdapter renders in a vertical RecyclerView. On failure the container shows
 * either a generic error or a no-network state. The public show methods open dialog fragments,
 * each built lazily from the fetched data and then reused.
 */
package com.evredor.dictionary.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.dictionary.model.DictHomonymsBean;
import com.evredor.dictionary.model.DictPhrasesBean;
import com.evredor.dictionary.model.DictSynonymsBean;
import com.evredor.dictionary.model.DictWordDetailData;
import com.evredor.dictionary.model.DictWordDetailWrapper;
import com.evredor.dictionary.model.DictionaryItem;
import com.evredor.dictionary.model.ItemDictDetail;
import com.evredor.dictionary.model.MultiWordItem;
import com.evredor.dictionary.model.SentenceItem;
import com.evredor.dictionary.ui.adapter.DictionaryDetailAdapter;
import com.evredor.dictionary.ui.fragment.AutoScrollRecordFragment;
import com.evredor.dictionary.ui.fragment.CompareCardFragment;
import com.evredor.dictionary.ui.fragment.RecordFragment;
import com.evredor.dictionary.ui.fragment.StudyCardWordFragment;
import com.evredor.dictionary.ui.view.FeedBackPopupWindow;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.AppManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WordDetailActivity extends BaseDictionaryActivity implements View.OnClickListener, IMultipleStatusController {
    /**
     * Passed to FeedBackPopupWindow as the type tag, together with wordId, so feedback from this
     * page is filed against a word.
     */
    public static final String DICTIONARY_TYPE = "word";

    private String courseCode;
    private String word;
    private String wordId;

    private ImageView imgBack;
    private ImageView imgRight;
    private TextView tvTitle;

    private RecyclerView rvDetail;
    private DictionaryDetailAdapter adapter;

    /**
     * The adapter holds this same list object, so constructAdapterData refills it in place rather
     * than replacing it; a new list would leave the adapter showing the old rows.
     */
    private List<ItemDictDetail> lists = new ArrayList<>();
    /**
     * Stays null until the first successful response that carries data; the show methods and
     * getDictionaryList read it later.
     */
    private DictWordDetailData data;
    private StudyCardWordFragment studyCardWordFragment;
    private CompareCardFragment compareCardFragment;
    private RecordFragment recordFragment;
    private MultipleStatusContainer multipleStatusContainer;
    private AutoScrollRecordFragment autoScrollRecordFragment;
    private User user;

    /**
     * The extra keys written here must match the ones getIntentData reads back.
     */
    public static void newInstance(Context context, String courseCode, String word, String wordId) {
        Intent intent = new Intent(context, WordDetailActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("word", word);
        intent.putExtra("wordId", wordId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        super.doInit();
        this.setContentView(R.layout.activity_word_detail);
        // initData must come before getData because the request needs user and wordId. initView
        // must come before showLoading because multipleStatusContainer is looked up there.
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


    /**
     * 数据初始化
     */
    private void initData() {
        getIntentData();
        // Read once here; both the request parameters and the study card data come from this
        // object.
        user = KuyuApplication.getUser_2();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        word = intent.getStringExtra("word");
        wordId = intent.getStringExtra("wordId");
    }


    /**
     * 初始化ui
     */
    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.talkmate_dictionary));
        imgRight = (ImageView) findViewById(R.id.img_right);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setOnClickListener(this);


        multipleStatusContainer = findViewById(R.id.multipleStatusContainer);
        // After a failure the container's retry button routes here, which starts the same request
        // again.
        multipleStatusContainer.setOnRetryClickListener((view) -> {
            retry();
        });

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvDetail = (RecyclerView) findViewById(R.id.rv_detail);
        rvDetail.setLayoutManager(manager);
        adapter = new DictionaryDetailAdapter(lists, this, this);
        rvDetail.setAdapter(adapter);

    }

    private void retry() {
        showLoading();
        // The loading state appears at once and the request is issued 500 ms later through the
        // inherited handler.
        handler.postDelayed(() -> getData(), 500);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * 网络请求
     */
    private void getData() {
        // Source and target language codes are fixed to "ENG" and "CHI"; only the word id varies
        // between requests.
        ApiManager.getDictWordDetail(user.getDeviceid(), user.getUserId(), user.getVerify(), "ENG", "CHI", wordId, new HttpCallback<DictWordDetailWrapper>() {
            @Override
            public void onSuccess(DictWordDetailWrapper response) {
                // Drops a response that arrives after the page has started finishing, so no views
                // are touched while it closes.
                if (isFinishing()) return;
                // Content is shown before the null check, so a response without data leaves the
                // content area with whatever rows were built before, or none.
                showContent();

                if (response.getData() != null) {
                    data = response.getData();
                    updateView();
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) return;
                // Separates server or parse failures, which show the error state, from a missing
                // connection, which shows the no-network state.
                if (NetUtil.isNetworkOk(WordDetailActivity.this)) {
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }


    /**
     * 更新界面
     */
    private void updateView() {
        constructAdapterData(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds up to five rows in a fixed order. The header row of type 0 is always added; the
     * others are added only when their list passes CommonUtils.isListValid. For example, data with
     * sentences and phrases but no synonyms or homonyms yields rows of types 0, 1 and 4. These
     * type numbers must match the cases in DictionaryDetailAdapter.
     */
    private void constructAdapterData(DictWordDetailData data) {
        // Cleared first so that a second successful load replaces the rows instead of appending
        // duplicates.
        lists.clear();
        // set 1
        ItemDictDetail dictDetail = new ItemDictDetail();
        dictDetail.setContent(data.getContent());
        dictDetail.setSoundInfoList(data.getSoundInfoList());
        dictDetail.setLabelList(data.getLabelList());
        dictDetail.setTranslationList(data.getTranslationList());
        dictDetail.setMultiWordList(data.getMultiWordList());

        dictDetail.setRecordList(data.getRecordList());

        dictDetail.setSynonymsList(data.getSynonymsList());
        dictDetail.setHomonymsList(data.getHomonymsList());
        dictDetail.setPhrasesList(data.getPhrasesList());

        // Type 0 selects the header holder; it carries every field, including the record list used
        // by the corpus card.
        dictDetail.setType(0);
        lists.add(dictDetail);

        //set 2
        List<SentenceItem> sentenceList = data.getSentencesList();
        if (CommonUtils.isListValid(sentenceList)) {
            ItemDictDetail dictDetail1 = new ItemDictDetail();
            dictDetail1.setContent(data.getContent());
            dictDetail1.setSentencesList(sentenceList);
            dictDetail1.setType(1);

            // The example row also carries the synonym, homonym and phrase lists, not just the
            // sentences.
            dictDetail1.setSynonymsList(data.getSynonymsList());
            dictDetail1.setHomonymsList(data.getHomonymsList());
            dictDetail1.setPhrasesList(data.getPhrasesList());

            lists.add(dictDetail1);
        }

        // 近义词
        List<DictSynonymsBean> synonymsList = data.getSynonymsList();
        if (CommonUtils.isListValid(synonymsList)) {
            ItemDictDetail dictDetail2 = new ItemDictDetail();
            dictDetail2.setSynonymsList(synonymsList);
            dictDetail2.setType(2);
            lists.add(dictDetail2);
        }

        // 同音词
        List<DictHomonymsBean> homonymsList = data.getHomonymsList();
        if (CommonUtils.isListValid(homonymsList)) {
            ItemDictDetail dictDetail3 = new ItemDictDetail();
            dictDetail3.setHomonymsList(homonymsList);
            dictDetail3.setType(3);
            lists.add(dictDetail3);
        }

        // 词组
        List<DictPhrasesBean> phrasesList = data.getPhrasesList();
        if (CommonUtils.isListValid(phrasesList)) {
            ItemDictDetail dictDetail4 = new ItemDictDetail();
            dictDetail4.setPhrasesList(phrasesList);
            dictDetail4.setType(4);
            lists.add(dictDetail4);
        }
    }


    @Override
    public void onClick(View view) {
        // Clicks within 500 ms of the previous one are ignored, so a double tap cannot open two
        // popups or close two pages.
        if (ClickCheckUtils.isFastClick(500)) return;
        if (view.getId() == R.id.img_back) {
            finishPage();
        } else if (view.getId() == R.id.img_right) {
            showFeedbackPopup();
        }
    }

    @Override
    public void onBackPressed() {
        // Routed through finishPage so the system back key and the back arrow close the same set
        // of pages.
        finishPage();
    }

    /**
     * When three or more instances of this activity are tracked by AppManager, all of them are
     * finished together; otherwise only this one closes. For example, a chain of three nested word
     * pages closes in one step, while a chain of two closes one page at a time.
     */
    private void finishPage() {
        AppManager manager = AppManager.getAppManager();
        if (manager.queryActivitySize(WordDetailActivity.class) >= 3) {
            manager.finishAllActivity(WordDetailActivity.class);
        } else {
            finish();
        }
    }

    private void showFeedbackPopup() {
        // The popup is anchored under the right-hand toolbar icon.
        FeedBackPopupWindow window = new FeedBackPopupWindow(WordDetailActivity.this, DICTIONARY_TYPE, wordId);
        window.showPopupWindow(imgRight);
    }


    /**
     * 进入例句列表页
     */
    public void intentToSentenceListPage() {
        // Opens the sentence list for the word and course taken from the intent, not for wordId.
        SentenceListActivity.newInstance(this, courseCode, word);
    }

    /**
     * 显示知识卡片
     */
    public void showStudyCardWord() {
        // Created once with the user photo, membership flag and current data; later changes to
        // data do not reach a fragment that already exists.
        if (studyCardWordFragment == null) {
            studyCardWordFragment = new StudyCardWordFragment();
            studyCardWordFragment.setStudyData(user.getPhoto(), user.isMemberValid(), data);
        }
        // isAdded keeps a second tap from showing the same dialog fragment twice.
        if (!studyCardWordFragment.isAdded()) {
            studyCardWordFragment.show(getSupportFragmentManager(), "studyCardWord");
        }
    }

    /**
     * 显示多语对比
     */
    public void showCompareCard() {
        if (compareCardFragment == null) {
            compareCardFragment = new CompareCardFragment();
            // The comparison list is taken once, when the fragment is first created.
            compareCardFragment.setCompareData(getDictionaryList());
        }
        if (!compareCardFragment.isAdded()) {
            compareCardFragment.show(getSupportFragmentManager(), "compareCard");
        }
    }


    /**
     * 显示录音语料
     */
    public void showCorpusCard() {
        // Chooses the dialog by record count: 24 or more records, say 30, open the auto-scrolling
        // card; fewer, say 10, open the normal card.
        if (data.getRecordList().size() >= 24) {
            showAutoScrollCorpusCard();
        } else {
            showNormalCorpusCard();
        }

    }

    public void showNormalCorpusCard() {
        if (recordFragment == null) {
            recordFragment = new RecordFragment();
            // The record data is fixed at first creation, as with the other cards.
            recordFragment.setRecordData(data.getContent(), data.getRecordList());
        }
        if (!recordFragment.isAdded()) {
            recordFragment.show(getSupportFragmentManager(), "recordCard");
        }
    }

    public void showAutoScrollCorpusCard() {
        if (autoScrollRecordFragment == null) {
            autoScrollRecordFragment = new AutoScrollRecordFragment();
            autoScrollRecordFragment.setRecordData(data.getContent(), data.getRecordList());
        }
        if (!autoScrollRecordFragment.isAdded()) {
            autoScrollRecordFragment.show(getSupportFragmentManager(), "autoScrollRecordCard");
        }
    }

    /**
     * Maps each multi-word entry to its DictionaryItem in order; returns an empty list while data
     * is still null.
     */
    private List<DictionaryItem> getDictionaryList() {
        List<DictionaryItem> list = new ArrayList<>();
        if (data != null) {
            for (MultiWordItem item : data.getMultiWordList()) {
                list.add(item.getDictionaryItem());
            }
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
     * These five methods implement IMultipleStatusController by delegating each state to the
     * container.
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

    /**
     * The container's no-network state serves as the network error state.
     */
    @Override
    public void showNetworkError() {
        multipleStatusContainer.showNoNetwork();
    }
}
