/*
 * Runs one picture-choice question of the level test. It loads the question rows for a slide,
 * shows the target row's sentence and a shuffled grid of candidate pictures, then waits for taps.
 * initData reads the arguments, filters and shuffles the candidates, and sizes the grid through
 * caculateImageSize and changeGridView. It then animates the title in and attaches the adapter
 * after 300 ms. Each tap is checked against curForm and plays a right or wrong animation that
 * calls back into RightAnswer, which needs two right picks before it reports to
 * EvaluationActivity. The title bar and the voice icon replay the sentence audio.
 */
package com.evredor.fragments.coursetest;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.evredor.DB.Mapping.Learning.TestForm;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.course.EvaluationActivity;
import com.evredor.fragments.coursetest.adapter.TestFormAdapter;
import com.evredor.listener.OnRightAnswerListener;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.CollectionUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ViewUtils;
import com.evredor.view.TYTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EvaluationFragment extends BaseEvaluationFragment implements OnRightAnswerListener , View.OnClickListener{

	private View view;
	private LinearLayout ll_top;
	private TYTextView tv_sentence;
	private ImageView iv_voice;
	private GridView gridView;
	private Animation animCoins;
	/**
	 * Posts the delayed adapter attachment back onto the thread that created the fragment.
	 */
	private Handler handler = new Handler();
	
	private TestFormAdapter adapter;
	/**
	 * Candidates picked from the slide's rows through totalIndex. The list is shuffled in place
	 * and shared with the adapter, so a reshuffle followed by notifyDataSetChanged reorders the
	 * grid.
	 */
	private ArrayList<TestForm> forms = new ArrayList<TestForm>();
	private String slidecode, courseCode;
	private TestForm curForm;
	private int position = 0; //记录是第几次出题，可能是-1，0，1
	private int curIndex; //当前问题索引
	private List<Integer> totalIndex = new ArrayList<Integer>(); //所有问题索引
	/**
	 * Item size in pixels, set by caculateImageSize and used both by the adapter and for the grid
	 * height.
	 */
	private int viewWidth, viewHeight;
	/**
	 * Stays true only while no wrong pick has been made for this question; it is reported with the
	 * result.
	 */
	private boolean isCorrect = true;
	/**
	 * Title side margin in dp: 16 when there are more than two pictures, 28 otherwise.
	 */
	private int llTopPadding = 16;
	/**
	 * Row count used for the grid height: half the picture count rounded up, or 2 when there are
	 * two pictures or fewer.
	 */
	private int rowNum = 2;
	private int picNum;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		view = inflater.inflate(R.layout.fragment_count_down, null);
		
		initView(view);
		initData();
		
		return view;
	}
	
	@Override
	public void initData(){

		Bundle bundle = getArguments();
		if(bundle != null){
			slidecode = bundle.getString("slidecode");
			courseCode = bundle.getString("courseCode");
			curIndex = bundle.getInt("curIndex");
			totalIndex = bundle.getIntegerArrayList("totalIndex");
			picNum = bundle.getInt("picNum");
		}
		
		List<TestForm> datas = TestForm.find(TestForm.class, "slidecode = ? and user = ? and coursemainmother=?", 
				slidecode, KuyuApplication.getUserId_2(), courseCode);
		// Indices outside the query result are skipped, so forms can be shorter than totalIndex.
		// forms has to be filled here, before caculateImageSize reads its size.
		for (Integer index : totalIndex) {
			if(CommonUtils.isListPositionValid(datas, index)){
				TestForm form = datas.get(index);
				forms.add(form);
			}
		}
		
		animCoins = AnimationUtils.loadAnimation(mContext, R.anim.anim_coins_change);
		
		//计算按钮尺寸
		caculateImageSize();
		
		ViewUtils.setMargins(ll_top, DensityUtils.dip2px(getActivity(), llTopPadding), 0, 
				DensityUtils.dip2px(getActivity(), llTopPadding), 0);
		
		//每次出现乱序的小图
		CollectionUtils.randomList(forms);
		// The target is taken from the full query result by curIndex, not from the shuffled forms.
		// Shuffling therefore never changes which picture is right.
		curForm = datas.get(curIndex);
		
		// More than two pictures get two columns and 16 dp side margins. Otherwise there is one
		// column with 28 dp margins.
		if(picNum > 2){
			gridView.setNumColumns(2);

			CollectionUtils.randomList(forms);
			ViewUtils.setMargins(gridView, DensityUtils.dip2px(getActivity(), 16), 
					(int) getActivity().getResources().getDimension(R.dimen.user_course_20_30), 
					DensityUtils.dip2px(getActivity(), 16), 0);
		}else{
			//50%概率再打乱一次
			int seed = new Random().nextInt(100);
			if(seed % 2 == 0){
				CollectionUtils.randomList(forms);
			}
			
			gridView.setNumColumns(1);
			ViewUtils.setMargins(gridView, DensityUtils.dip2px(getActivity(), 28),
					(int) getActivity().getResources().getDimension(R.dimen.user_course_20_30), 
					DensityUtils.dip2px(getActivity(), 28), 0);
		}
		// Depends on the rowNum and viewHeight values computed by caculateImageSize above.
		changeGridView(viewHeight, gridView);
		
		mContext = getActivity();
		adapter = new TestFormAdapter(getActivity(), forms, this, viewWidth, viewHeight);
		// updateTop clicks the title bar, which plays the sentence audio through onClick.
		updateTop(position);
		
		//title进入
		int top = DensityUtils.dip2px(mContext, 20);
		//title从上放下来
		ObjectAnimator animator = ObjectAnimator.ofFloat(ll_top, "y", -top*2, top);
		animator.setDuration(300);
		animator.start();
		
		// The adapter is attached after the same 300 ms, so the pictures appear once the title has
		// landed.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				gridView.setAdapter(adapter);
			}
		}, 300);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {

				// Taps are ignored once position is no longer below the number of candidates.
				if(EvaluationFragment.this.position < forms.size()){

					if (curForm.getCode().equals(forms.get(position).getCode())) {
						// Taps within one second of the last handled tap are dropped, so one
						// answer cannot start two animations. mLastClickTime changes only on
						// handled taps.
						if (SystemClock.elapsedRealtime() - mLastClickTime > 1000) {
							mLastClickTime = SystemClock.elapsedRealtime();

							successSound();
							AnimUtils.getRightAnimation(view, EvaluationFragment.this);
						}
					} else {

						if (SystemClock.elapsedRealtime() - mLastClickTime > 1000) {
							mLastClickTime = SystemClock.elapsedRealtime();

							failedSound();
							view.startAnimation(AnimUtils.getWrongAnimation(view, EvaluationFragment.this));
						}
					}
				}
			}
		});
		
		// Looks up the rows of the following slide and hands them to downloadFormList.
		nextSlideCode = getNextSlidecode(slidecode);
		downloadForm = (ArrayList<TestForm>) TestForm.find(TestForm.class, "slidecode = ? and user = ? and coursemainmother=?", 
				nextSlideCode, KuyuApplication.getUserId_2(), courseCode);
		downloadFormList();
	}

	@Override
	protected void setListener() {
		
	}
	
	/**
	 * performClick goes through onClick, so this plays curForm's audio whenever position is above
	 * -1 and then shows its sentence.
	 */
	private void updateTop(int position){
		
		ll_top.performClick();
		
		tv_sentence.setTypeface(KuyuApplication.normalTypeface);			
		tv_sentence.setText(curForm.getSentence());
	}
	
	@Override
	public void initView(View view) {

		gridView = (GridView) view.findViewById(R.id.gridView);
		if(KuyuApplication.getIsPad()){
			// On tablets the side padding is about 7% of the screen width minus 20 dp, e.g. a 1600
			// px screen at density 2 gives 112 - 40 = 72 px.
			int padding = (int)(DensityUtils.getScreenWidth() * 0.06999999284744263) - DensityUtils.dip2px(getActivity(), 20);
			gridView.setPadding(padding, 0, padding, 0);
		}
		
		ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
		tv_sentence = (TYTextView) view.findViewById(R.id.tv_sentence);
		iv_voice = (ImageView) view.findViewById(R.id.iv_voice);
		
		ll_top.setOnClickListener(this);
		iv_voice.setOnClickListener(this);
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
		
		stopMedia();
	}
	
	@Override
	public void RightAnswer(int answerIndex, String word) {
		
		if ("right".equals(word)) {
			if (position == 0) {
				position++;
				adapter.setIsFirst(false);
				adapter.setIsLast(true);
				adapter.notifyDataSetChanged();
				
			} else if (position == 1) {
				
				EvaluationActivity ac = (EvaluationActivity) getActivity();
				// getActivity is null once the fragment is detached; in that case nothing is
				// reported.
				if (null != ac) {
					ac.addCorrect(isCorrect, curForm.getCode());
					ac.nextSlide();
				}
			}
		}else{
			isCorrect = false;
			//乱图片
			CollectionUtils.randomList(forms);
			
			adapter.setIsFirst(false);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.ll_top:
		case R.id.iv_voice:
			// Playback errors are printed and swallowed, so a bad audio file does not end the
			// question.
			if(position > -1){
				try {
					mediaPlayer(curForm);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;

		default:
			break;
		}
	}
	
	//计算按钮尺寸
	private void caculateImageSize(){
		//因为图片是横向排列，除以2
		int withFull = 0;
		// Cells are sized by count: more than two pictures get half-width cells in rows of two,
		// otherwise one full-width cell.
		if(forms.size() > 2){
			
			if(KuyuApplication.getIsPad()){
				withFull = DensityUtils.getScreenWidth() - DensityUtils.dip2px(getActivity(), 40);
				//gridView占了0.86，一行两个图片再纵向占0.86，相加0.43，图片是横图
				int w = withFull * 43 / 100;
				viewWidth = w;
				// 0.563 keeps the cells at roughly a 16:9 landscape shape.
				viewHeight = (int) (w * 0.563f);
			}else{
				withFull = DensityUtils.getScreenWidth() - DensityUtils.dip2px(getActivity(), 32) - 
						(int)getActivity().getResources().getDimension(R.dimen.size_12_16);
				int w = withFull / 2;
				viewWidth = w;
				viewHeight = (int) (w * 0.563f);
			}
			
			llTopPadding = 16;
			int size = forms.size();
			// Rounds up, so 5 pictures give 3 rows and 4 give 2.
			rowNum = size % 2 == 0 ? size / 2 : (size / 2 + 1);
		}else{
			if(KuyuApplication.getIsPad()){
				viewWidth = (int) getActivity().getResources().getDimension(R.dimen.study_cardview_big_width);
				viewHeight = (int) getActivity().getResources().getDimension(R.dimen.study_img_big_height)
						+ DensityUtils.dip2px(getActivity(), 20);
			}else{
				// The single full-width cell leaves room for the 28 dp side margins that initData
				// sets on the grid.
				int w = DensityUtils.getScreenWidth() - DensityUtils.dip2px(getActivity(), 56);
				viewWidth = w;
				viewHeight = (int) (w * 0.563f);
			}
			
			llTopPadding = 28;
			rowNum = 2;
		}
	}
	
	private void changeGridView(int itemHeight, GridView gridView){
		// Grid height is rows times item height plus 50 dp, e.g. 3 rows of 367 px at density 2
		// give 1101 + 100 = 1201 px.
		int height = rowNum * itemHeight + DensityUtil.dip2px(getActivity(), 50);
		ViewUtils.setView(gridView, 0, height);
	}
}
