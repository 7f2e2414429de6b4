/*
 * "See the question, pick the image" page of the grade test. It builds one Item per shuffled
 * image, then plays the first question sound from the download cache while a circular bar counts
 * down for that sound's length. When the circular bar finishes, the handler shows the sentence
 * after 500 ms and starts a 4-second countdown bar after 1000 ms. The first tap records right or
 * wrong with the activity, dims the other images and moves to the next slide after 600 ms. If the
 * countdown runs out first, the question counts as wrong and the page advances at once; isSelected
 * lets only one of these two paths run.
 */
package com.evredor.fragments.gradetest;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.course.UnitEvaluationActivity;
import com.evredor.bean.Item;
import com.evredor.common.AppConfiguration;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MD5;
import com.evredor.utils.MediaPlayerUtils;
import com.evredor.utils.ViewUtils;
import com.evredor.view.CountDownProgressBar;
import com.evredor.view.circularMusicBar.CircularMusicProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：定级测试 看题选图页面控制
 */
public class QuestionToImgFragment extends BaseUnitEvaluationFragment implements View.OnClickListener {

    private ImageView imgBack;
    private GridView gridView;
    private TextSwitcher textSwitcher;
    private CountDownProgressBar pbProgress;
    private CircularMusicProgressBar circularMusicBar;
    private UnitEvaluationActivity activity;

    private String answerImage = "";

    private List<Item> items = new ArrayList<>();
    private ImageAdapter adapter;
    private int viewHeight;
    private int viewWidth;
    /**
     * True while an answer is still accepted; the first tap or the timeout sets it false, so the
     * other path then does nothing.
     */
    private boolean isSelected = true;
    /**
     * Set by caculateImageSize and read by changeGridView to size the grid's height.
     */
    private int rowNum = 2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UnitEvaluationActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_question_to_image, null);
        initData();
        initView(view);
        startPlayAudio();
        return view;
    }

    private void initData() {
        getArgument();
        // items is a field, so it is cleared in case onCreateView runs again on the same instance.
        items.clear();
        for (int i = 0; i < images.size(); i++) {
            Item item = new Item();
            // The full URL (assetUrl plus image name) is used both for the cache file name and for
            // the answer check.
            item.setImgUrl(assetUrl + images.get(i));
            // All items start fully opaque; the adapter dims only items marked not selected.
            item.setIsSelect(true);
            items.add(item);
        }
        // Requires at least one sound; the measured length sets how long the circular bar counts
        // down.
        soundDuration = MediaPlayerUtils.getUnitGradeDuration(assetUrl + sound.get(0));
    }

    private void initView(View v) {
        imgBack = (ImageView) v.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        circularMusicBar = (CircularMusicProgressBar) v.findViewById(R.id.circular_bar);
        circularMusicBar.setmDuration(soundDuration);
        circularMusicBar.setCountDownTimerListener(new CircularMusicProgressBar.CountDownTimerListener() {
            @Override
            public void onStartCount() {
            }

            @Override
            public void onFinishCount() {
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    // The sentence appears half a second after the sound bar ends, and the answer
                    // countdown starts half a second after that.
                    handler.sendEmptyMessageDelayed(MSG_WORD_ANIM, 500);
                    handler.sendEmptyMessageDelayed(MSG_PROGRESS_BAR_ANIM, 1000);
                }
            }
        });
        gridView = (GridView) v.findViewById(R.id.gridView);
        pbProgress = (CountDownProgressBar) v.findViewById(R.id.pb_progress);
        textSwitcher = (TextSwitcher) v.findViewById(R.id.textSwitcher);

        // Sizes and rowNum must be computed before the grid height and the adapter, which read
        // them.
        caculateImageSize();

        // More than two images use two columns with 16dp side margins; one or two images use one
        // column with 28dp margins.
        if (items.size() > 2) {
            gridView.setNumColumns(2);
            ViewUtils.setMargins(gridView, DensityUtils.dip2px(getActivity(), 16), (int) (getActivity().getResources().getDimension(R.dimen.user_course_20_30)), DensityUtils.dip2px(getActivity(), 16), 0);
        } else {
            gridView.setNumColumns(1);
            ViewUtils.setMargins(gridView, DensityUtils.dip2px(getActivity(), 28), (int) (getActivity().getResources().getDimension(R.dimen.user_course_20_30)), DensityUtils.dip2px(getActivity(), 28), 0);
        }
        changeGridView(viewHeight, gridView);

        adapter = new ImageAdapter(activity, items, viewWidth, viewHeight);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isSelected) {
                    isSelected = false;
                    // Only the tapped image stays opaque; the adapter draws the others at 0.1
                    // alpha.
                    for (int k = 0; k < items.size(); k++) {
                        if (k == position) {
                            items.get(k).setIsSelect(true);
                        } else {
                            items.get(k).setIsSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    answerImage = items.get(position).getImgUrl();

                    // The tapped item's URL is compared with the prefixed correct name, so
                    // shuffling does not matter: with assetUrl "u/" and answer "a.webp", any
                    // position holding "u/a.webp" is correct.
                    if ((assetUrl + correctionAnswer).equals(answerImage)) {
                        activity.addCorrect(true, preExam.getCode());
                    } else {
                        activity.addCorrect(false, preExam.getCode());
                    }
                    if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        // The delay leaves the dimmed choice visible briefly before MSG_CAN_SELECT
                        // stops the countdown and moves on.
                        handler.sendEmptyMessageDelayed(MSG_CAN_SELECT, 600);
                    }
                }
            }
        });
        // Time allowed to answer, in milliseconds, once the countdown animation starts.
        pbProgress.setDuration(4000);
        pbProgress.setCountDownTimerListener(new CountDownProgressBar.CountDownTimerListener() {
            @Override
            public void onStartCount() {
            }

            @Override
            public void onFinishCount() {
                if (isSelected) {
                    isSelected = false;
                    activity.addCorrect(false, preExam.getCode());      //题目超时未选择，算错
                    activity.nextSlide();
                }
            }
        });
    }

    /**
     * Every message first checks that the activity is still alive, because delayed messages can
     * arrive after the page is left.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case MSG_WORD_ANIM:
                    textSwitcher.setText(preExam.getSentence());
                    break;
                case MSG_PROGRESS_BAR_ANIM:
                    AnimUtils.startCountDownViewAnim(pbProgress);
                    break;
                case MSG_CAN_SELECT:
                    pbProgress.stop();
                    activity.nextSlide();
                    break;
            }
        }
    };

    private void startPlayAudio() {
        circularMusicBar.start();
        // Plays the cached file cacheDir/grade/<md5 of the full sound URL>.mp3.
        playLocalSound(assetUrl + sound.get(0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending delayed messages so none of them touches views or advances slides after
        // destroy.
        handler.removeCallbacksAndMessages(null);
    }

    public class ImageAdapter extends BaseAdapter {

        private Context context;
        private List<Item> items;
        private int viewWidth;
        private int viewHeight;

        public ImageAdapter(Context context, List<Item> items, int viewWidth, int viewHeight) {
            this.items = items;
            this.context = context;
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh view is inflated on each call instead of reusing convertView, so a row that
            // was set to 0.1 alpha is never reused to show an item that should be opaque.
            View view = LayoutInflater.from(context).inflate(R.layout.item_question_to_img, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img);
            imageView.getLayoutParams().height = viewHeight;
            imageView.getLayoutParams().width = viewWidth;

            if (!items.get(position).isSelect()) {
                imageView.setAlpha(0.1f);
            }

            // Images load from the cache as <md5 of the full image URL>.webp, the same naming
            // playLocalSound uses for sounds.
            String imgPath = AppConfiguration.cacheDir + File.separator + "grade" + File.separator
                    + MD5.md5Encode(items.get(position).getImgUrl()) + ".webp";
            ImageLoader.showPathoutMemCache(context, imgPath, imageView);
            return view;
        }
    }

    /**
     * With more than two images, each tile is about half the usable width at a 0.563 height ratio.
     * For example, 1000 px of usable phone width gives 500 x 281, and 5 images need 3 rows while 4
     * need 2. With one or two images there is a single wide tile, and rowNum is fixed at 2.
     */
    private void caculateImageSize() {
        if (items.size() > 2) {
            if (KuyuApplication.getIsPad()) {
                int withFull = DensityUtils.getScreenWidth() - DensityUtils.dip2px(getActivity(), 40);
                int w = withFull * 43 / 100;
                viewWidth = w;
                viewHeight = (int) (w * 0.563f);
            } else {
                int withFull = DensityUtils.getScreenWidth() - DensityUtils.dip2px(getActivity(), 32) - (int) getActivity().getResources().getDimension(R.dimen.size_12_16);
                int w = withFull / 2;
                viewWidth = w;
                viewHeight = (int) (w * 0.563f);
            }
            int size = items.size();
            if (size % 2 == 0) {
                rowNum = size / 2;
            } else {
                rowNum = size / 2 + 1;
            }
        } else {
            if (KuyuApplication.getIsPad()) {
                viewWidth = (int) getActivity().getResources().getDimension(R.dimen.study_cardview_big_width);
                viewHeight = (int) getActivity().getResources().getDimension(R.dimen.study_img_big_height) + DensityUtils.dip2px(getActivity(), 20);
            } else {
                int w = DensityUtils.getScreenWidth() - DensityUtils.dip2px(getActivity(), 56);
                viewWidth = w;
                viewHeight = (int) (w * 0.563f);
            }
            rowNum = 2;
        }
    }


    private void changeGridView(int itemHeight, GridView gridView) {
        // Grid height is rows times tile height plus 50dp; for example, 3 rows of 281 px give 843
        // px plus 50dp.
        int height = rowNum * itemHeight + DensityUtil.dip2px(getActivity(), 50);
        ViewUtils.setView(gridView, 0, height);
    }

    @Override
    public void onClick(View v) {

        // Back is forwarded only to a live activity.
        if (v.getId() == R.id.img_back) {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.onBackPressed();
            }
        }

    }

}
