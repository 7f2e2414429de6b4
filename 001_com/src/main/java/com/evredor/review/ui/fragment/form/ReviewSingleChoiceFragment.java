/*
 * Shows one word-meaning choice question. After a 500 ms delay it plays the current form's sound
 * and shows its sentence, while a GridView lists the forms in random order as options. A tap
 * compares the tapped form's code with the current form's code and reports 1 or 0 for this slide
 * to the activity. It then updates the streak, plays a sound and starts an animation, passing this
 * fragment as its FormResultListener. formAnswerRight finishes the slide and formAnswerWrong
 * reshuffles the options. Tapping the progress ring starts playback, and updateAudioDuration
 * starts the ring once the sound's duration is known.
 */
package com.evredor.review.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.listener.FormResultListener;
import com.evredor.review.model.ReviewForm;
import com.evredor.review.ui.activity.BaseReviewBookActivity;
import com.evredor.review.ui.adapter.ReviewSingleChoiceAdapter;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectionUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ViewUtils;
import com.evredor.view.TYTextView;
import com.evredor.view.circularMusicBar.StudySoundProgressBar;

import java.util.ArrayList;

/**
 * 单词词义选择界面
 */

public class ReviewSingleChoiceFragment extends AbstractReviewBaseFragment implements FormResultListener, View.OnClickListener {

    private View view; // Fragment加载的布局视图
    private LinearLayout ll_top; // 顶部父容器
    private GridView gridView; // 选择项
    private TYTextView tv_sentence; // 显示句子
    private StudySoundProgressBar circularBar;
    private BaseReviewBookActivity activity;
    private Context mContext;
    private ReviewForm curForm;  //当前Form
    private String slideId;  //slide Id
    /**
     * Options shown in the grid; the click handler reads it by grid position, so its order must
     * match what the adapter displays.
     */
    private ArrayList<ReviewForm> forms = new ArrayList<>();
    /**
     * Runs the delayed initTop and setAdapter step; toInvisible clears it if it is still pending.
     */
    private Handler handler =  new Handler();
    private ReviewSingleChoiceAdapter adapter;
    private int viewWidth;  // item 宽
    private int viewHeight; // item高
    /**
     * Row count used for the grid height; caculateImageSize overwrites it before changeGridView
     * reads it.
     */
    private int rowNum = 2; // 行数


    /**
     * onCreate reads the arguments back under these same keys; a fragment created without them
     * keeps curForm null and forms empty.
     */
    public static ReviewSingleChoiceFragment newInstance(String slideId,ReviewForm form, ArrayList<ReviewForm> forms) {
        Bundle args = new Bundle();
        ReviewSingleChoiceFragment fragment = new ReviewSingleChoiceFragment();
        args.putString("slideId",slideId);
        args.putSerializable("form",form);
        args.putSerializable("forms",forms);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseReviewBookActivity or this cast throws; results and slide
        // finishing go through it.
        activity = (BaseReviewBookActivity)context;
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            slideId = bundle.getString("slideId");
            curForm = (ReviewForm)bundle.getSerializable("form");
            forms = (ArrayList<ReviewForm>)bundle.getSerializable("forms");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_review_single_choice, null);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        // 根据数据重新设置间距
         caculateImageSize();  // 计算 GridView每项的宽高
         // Three or four options make a two-row grid with free space, so the top block gets a 60dp
         // top margin instead of 40dp.
         if(forms.size() > 2 && forms.size() <= 4){  //2*2 只有两行并且有空余的情况
             // 上部留出空白
             ViewUtils.setMargins(ll_top,DensityUtils.dip2px(mContext,15),DensityUtils.dip2px(mContext,60),DensityUtils.dip2px(mContext,15),0);
         }else{
             ViewUtils.setMargins(ll_top,DensityUtils.dip2px(mContext,15),DensityUtils.dip2px(mContext,40),DensityUtils.dip2px(mContext,15),0);
         }
         // 随机化数据列表
        CollectionUtils.randomList(forms);
         // 初始化Adapter
        adapter = new ReviewSingleChoiceAdapter(mContext,forms,viewWidth,viewHeight);
        // More than two options use two columns and one or two use a single column, matching the
        // widths chosen in caculateImageSize.
        if(forms.size() > 2){
            gridView.setNumColumns(2);
            // 设置左右及顶部间距
            ViewUtils.setMargins(gridView,DensityUtils.dip2px(mContext,15),(int) mContext.getResources().getDimension(R.dimen.user_course_20_30),DensityUtils.dip2px(mContext,15),0);
        }else{
            gridView.setNumColumns(1);
            // 设置左右及顶部间距
            ViewUtils.setMargins(gridView,DensityUtils.dip2px(mContext,15),(int) mContext.getResources().getDimension(R.dimen.user_course_20_30),DensityUtils.dip2px(mContext,15),0);
        }
        // 根据每项的高度重新设置GridView高度。
        changeGridView(viewHeight,gridView);
        // Audio start, sentence text and adapter wait 500 ms; toInvisible drops this run if the
        // page is hidden first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 初始化界面
                initTop();
                // 为GridView设置适配器
                gridView.setAdapter(adapter);
            }
        },500);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps rejected by ClickCheckUtils.isFastClick(1000) are ignored, so a quick
                // repeat tap is not reported again.
                if(!ClickCheckUtils.isFastClick(1000)) {
                    // Correctness is decided by code, not by position, so shuffling the options
                    // never changes which one is right.
                    if (curForm.getCode().equals(forms.get(position).getCode())) {
                        // 选择正确
                        activity.setErrorResult(slideId, 1);
                        // Passing true counts a right answer; the returned streak decides the
                        // animation length and whether the streak banner is shown.
                        int rightNum = getContinuousRightNum(true);  //当前正确连续答对次数
                        successSound();   // success Sound
                        hasLearn = false;
                        // A zero streak gets the short 400 ms animation and no showRightAnim; any
                        // positive streak gets 1000 ms and the banner.
                        if (rightNum == 0) {
                            AnimUtils.getChoiceRightAnimation(view, ReviewSingleChoiceFragment.this, 400);  //动画时间 400ms
                        } else {
                            AnimUtils.getChoiceRightAnimation(view, ReviewSingleChoiceFragment.this, 1000); //动画时间 1000ms
                        }
                        if (rightNum > 0) {
                            activity.showRightAnim(getCoinsDesc(), rightNum);
                        }
                    } else {
                        // 选择错误
                        activity.setErrorResult(slideId, 0);
                        failedSound();
                        // Called with false for a wrong answer; its return value is not needed
                        // here.
                        getContinuousRightNum(false);
                        view.startAnimation(AnimUtils.getWrongAnimation(view, ReviewSingleChoiceFragment.this));
                    }
                }
            }
        });

    }

    /**
     * 初始化顶部与主体数据
     */
    private void  initTop(){
        // performClick goes through onClick, which stops the ring and plays curForm's sound.
        circularBar.performClick();  //  播放音频
        tv_sentence.setTypeface(KuyuApplication.normalTypeface);
        tv_sentence.setText(curForm.getSentence());
    }

    @Override
    public void initView(View view) {
        gridView = (GridView)view.findViewById(R.id.gridView);
        ll_top = (LinearLayout)view.findViewById(R.id.ll_top);
        tv_sentence = (TYTextView)view.findViewById(R.id.tv_sentence);
        circularBar = (StudySoundProgressBar)view.findViewById(R.id.circular_bar);
        circularBar.setOnClickListener(this);
    }

    private void  startPlayAudio(){
        // 播放当前Form的音频
        mediaPlayer(curForm.getForm_sound());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void formAnswerRight(int curNum) {
        // A right answer ends the slide through the activity; the adapter is then marked as no
        // longer first and redrawn.
        formNext(1);
        adapter.setIsFirst(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void formAnswerWrong(int num) {
        // A wrong answer reshuffles forms in place and refreshes the adapter; the click handler
        // keeps reading forms by position.
        CollectionUtils.randomList(forms);
        adapter.setIsFirst(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void formNext(int nextPos) {
        // nextPos is ignored; any call ends the whole slide.
        activity.finishSlide();
    }

    @Override
    public void onClick(View v){
        // The ring is stopped before playback; updateAudioDuration starts it again once the
        // sound's duration arrives.
        if(v.getId() == R.id.circular_bar){
            // 当前开始音频播放计时
            circularBar.stop();
            // 开始音频播放
            startPlayAudio();
        }
    }


    /**
     * 获取GridView里面的ImageView与Label的宽和高
     */
    private void  caculateImageSize(){
        // Two-column case. With a 1080 px screen, 30dp = 90 px and a 36 px divider, the width is
        // (990 - 36) / 2 = 477 and the height is (int)(477 × 0.618) = 294; five options give
        // rowNum 3.
        if(forms.size() > 2){
            int allWidth = DensityUtils.getScreenWidth() - DensityUtils.dip2px(mContext,30); // 总宽度
            int divide = (int) mContext.getResources().getDimension(R.dimen.size_12_16);  // 分割线
            viewWidth = (allWidth - divide)/2;
            viewHeight = (int)(viewWidth * 0.618F);
            int num = forms.size(); // 单词数目
            // Rounds up, so an odd last option still gets its own row.
            if(num % 2 == 0){
                rowNum = num/2;
            }else{
                rowNum = num/2 + 1;
            }
        }else{
            // One full-width column; rowNum stays 2 even for a single option, so the grid is sized
            // for two rows.
            viewWidth =  DensityUtils.getScreenWidth() - DensityUtils.dip2px(mContext,30);
            viewHeight = (int)(viewWidth * 0.618F);
            rowNum = 2;
        }
    }

    private void  changeGridView(int itemH,GridView gridView){
        // Grid height is rows × item height plus 50dp; for example, 3 rows of 294 px at density 3
        // give 882 + 150 = 1032 px.
        int height = 50; // 实际留出空白
        ViewUtils.setView(gridView,0,rowNum * itemH + DensityUtils.dip2px(mContext,height));
    }

    @Override
    protected void toInvisible() {
        // A null token removes every pending runnable, including the delayed initTop and
        // setAdapter step.
        handler.removeCallbacksAndMessages(null); // 清空全部回调
    }

    @Override
    protected void toVisible() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void updateAudioDuration(String file, long duration) {
        // With no current form there is nothing to match, so the report is dropped.
        if (curForm == null) {
            return;
        }
        // Only the current form's sound drives the ring; durations for other files are ignored.
        if (file.equals(curForm.getForm_sound())) {
            circularBar.setmDuration((int) duration); //设置音频播放时间
            circularBar.start();  // 计时开始
        }
    }

    @Override
    protected void stopPlay(String file) {

    }
}
