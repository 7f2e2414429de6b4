/*
 * Runs one listen-and-pick-image question. It plays the question sound with a circular progress
 * bar, shows up to four form images in a grid and records which image was tapped. initData copies
 * the image and form of each candidate into new beans in random order. When there are more than
 * four candidates, it caps the set at four and includes the question's own form. More than two
 * images get two columns of half-width cells, and fewer get one wide column; the grid height comes
 * from cell height times rows. On next, the tapped image's form value goes to the host
 * UtlccExamActivity with a fixed 0, and the exam submits or moves to the next slide.
 */
package com.evredor.fragments.utlcc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.utlcc.UtlccExamActivity;
import com.evredor.bean.UtlccFormsBean;
import com.evredor.common.AppConfiguration;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MD5;
import com.evredor.utils.MediaPlayerUtils;
import com.evredor.utils.ViewUtils;
import com.evredor.view.circularMusicBar.CircularSoundProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能：听读选图
 */
public class ExamToImgFragment extends BaseUtlccExamFragment implements View.OnClickListener {

    private CircularSoundProgressBar circularMusicBar;
    private GridView gridView;
    private TextView tvNext;
    private List<UtlccFormsBean> items = new ArrayList<>();
    private ImageAdapter adapter;

    /**
     * Form value of the tapped image, passed as the first argument of addContestCorrect when next
     * is pressed.
     */
    private int selectForm;
    private int selectIndex = -1;

    /**
     * Grid row count; caculateImageSize overwrites it before changeGridView reads it.
     */
    private int rowNum = 2;

    /**
     * Cell size in pixels, computed before the adapter is set so every cell gets it when inflated.
     */
    private int viewHeight;
    private int viewWidth;

    private UtlccExamActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UtlccExamActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_image, null);
        initData();
        initView(view);
        // Started after initView because it uses the progress bar that initView finds.
        startPlayAudio();
        return view;
    }

    private void initData() {
        getArgument();
        items.clear();
        if (CommonUtils.isListValid(forms)) {
            List<UtlccFormsBean> filterItems = filterForms(forms);
            // Shuffled so the question's form, which filterForms places first, lands in a random
            // cell.
            Collections.shuffle(filterItems);
            int count2 = filterItems.size();
            for (int i = 0; i < count2; i++) {
                // The new beans carry only image and form, the two values that the grid and the
                // click handler read.
                UtlccFormsBean utlccFormsBean = new UtlccFormsBean();
                utlccFormsBean.setImage(filterItems.get(i).getImage());
                utlccFormsBean.setForm(filterItems.get(i).getForm());
                items.add(utlccFormsBean);
            }
        }
        // Read here because initView passes this duration to the progress bar.
        soundDuration = MediaPlayerUtils.getUtlccExamDuration(questionForm.getSound(), "exam");
    }

    private List<UtlccFormsBean> filterForms(List<UtlccFormsBean> forms) {
        // Four or fewer candidates are used as they are, without adding the question's form.
        if (forms.size() <= 4) return forms;
        List<UtlccFormsBean> newList = new ArrayList<>();
        newList.addAll(forms);
        // A shuffled copy is used so the three extra forms are picked at random. Example: with six
        // forms, the result holds the question form plus the first three forms from the shuffled
        // copy whose form value differs from it.
        Collections.shuffle(newList);
        List<UtlccFormsBean> result = new ArrayList<>();
        // 先加入正确答案
        result.add(questionForm);
        for (UtlccFormsBean utlccFormsBean : newList) {
            if (utlccFormsBean.getForm() != questionForm.getForm())
                result.add(utlccFormsBean);
            if (result.size() >= 4) {
                break;
            }
        }
        return result;
    }

    private void initView(View view) {
        tvNext = (TextView) view.findViewById(R.id.tv_next);
        if (activity.isLastSlide()) {
            tvNext.setText(getString(R.string.Submit_v2));
        }
        tvNext.setOnClickListener(this);
        circularMusicBar = (CircularSoundProgressBar) view.findViewById(R.id.circular_bar);
        circularMusicBar.setmDuration(soundDuration);
        circularMusicBar.setCountDownTimerListener(new CircularSoundProgressBar.CountDownTimerListener() {
            @Override
            public void onStartCount() {

            }

            @Override
            public void onFinishCount() {

            }
        });
        // Tapping the bar restarts playback: the bar and the media are stopped first, so both
        // start over together.
        circularMusicBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                circularMusicBar.stop();
                stopMedia();
                startPlayAudio();
            }
        });

        gridView = (GridView) view.findViewById(R.id.gridView);
        caculateImageSize();
        // Both branches set the same margins; only the column count differs.
        if (items.size() > 2) {
            gridView.setNumColumns(2);
            ViewUtils.setMargins(gridView , DensityUtils.dip2px(getActivity() , 15) , (int) getActivity().getResources().getDimension(R.dimen.user_course_20_30) , DensityUtils.dip2px(getActivity() , 15) , 0);
        } else {
            gridView.setNumColumns(1);
            ViewUtils.setMargins(gridView , DensityUtils.dip2px(getActivity() , 15) , (int) getActivity().getResources().getDimension(R.dimen.user_course_20_30) , DensityUtils.dip2px(getActivity() , 15) , 0);
        }
        changeGridView(viewHeight, gridView);
        adapter = new ImageAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectIndex = position;
                selectForm = items.get(position).getForm();
                adapter.notifyDataSetChanged();
                //播放按钮音乐
                playClickSound();
                if (getActivity() != null && !getActivity().isFinishing() && tvNext.getVisibility() != View.VISIBLE) {
                    AnimUtils.showNextSlideAnim(tvNext);
                }
            }
        });
    }

    private void startPlayAudio() {
        circularMusicBar.start();
        playLocalSound(questionForm.getSound());
    }

    private void caculateImageSize() {
        if (items.size() > 2) {
            // Two-column cell width is the screen width minus 30dp of margins and the size_12_16
            // dimension, halved, and the height is 0.551 of the width. Example: a 1080px screen at
            // 3x density with a 36px dimension gives (1080 - 90 - 36) / 2 = 477 wide and 262 high.
            viewWidth = (DensityUtils.getScreenWidth() - DensityUtils.dip2px(getActivity(), 30) - (int) getActivity().getResources().getDimension(R.dimen.size_12_16)) / 2;
            viewHeight = (int) (viewWidth * 0.551f);
            int count = items.size();
            // Rows round up: 3 images need 2 rows, and 4 images need 2.
            if (count % 2 == 0) {
                rowNum = count / 2;
            } else {
                rowNum = count / 2 + 1;
            }
        } else {
            // One column: tablets use fixed dimension sizes plus 20dp of height, and phones use
            // the full width minus 30dp. rowNum is 2 in both cases.
            if (KuyuApplication.getIsPad()) {
                viewWidth = (int) getActivity().getResources().getDimension(R.dimen.study_cardview_big_width);
                viewHeight = (int) getActivity().getResources().getDimension(R.dimen.study_img_big_height) + DensityUtils.dip2px(getActivity(), 20);
            } else {
                viewWidth = DensityUtils.getScreenWidth() - DensityUtils.dip2px(getActivity(), 30);
                viewHeight = (int) (viewWidth * 0.551f);
            }
            rowNum = 2;
        }
    }

    private void changeGridView(int height, GridView gridView) {
        int itemRow = rowNum;
        int module = DensityUtils.dip2px(getActivity(), 50);
        // The grid height is cell height times rows plus 50dp; with the example above, 262 * 2 +
        // 150 = 674px.
        ViewUtils.setView(gridView, 0, height * itemRow + module);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // A repeated tap that ClickCheckUtils.isFastClick(500) flags is ignored, so the
                // answer is not sent twice.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                // Sends the tapped form value and 0, together with the slide's code and show type.
                activity.addContestCorrect(selectForm, slide.getCode(), 0, slide.getSlide_show_type());
                tvNext.setVisibility(View.GONE);
                if(activity.isLastSlide()){
                    activity.submit(2);
                }else {
                    activity.nextSlide();
                }
                break;
        }
    }

    public static class ViewHolder {
        View bgView;
        ImageView imgCover;
    }

    public class ImageAdapter extends BaseAdapter {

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
            ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_exam_to_img, null);
                holder.bgView = view.findViewById(R.id.view_bg);
                holder.imgCover = (ImageView) view.findViewById(R.id.img);
                // The cell size is set only when a cell is first inflated. Recycled cells keep it,
                // and the size does not change after initView.
                holder.imgCover.getLayoutParams().height = viewHeight;
                holder.imgCover.getLayoutParams().width = viewWidth;
                holder.bgView.getLayoutParams().height = viewHeight;
                holder.bgView.getLayoutParams().width = viewWidth;
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            // Only the tapped cell gets the option outline; other cells have their background
            // cleared, recycled ones included.
            if (selectIndex == position) {
                holder.bgView.setBackgroundResource(R.drawable.shape_exam_option);
            } else {
                holder.bgView.setBackground(null);
            }
            // Each cell's image is loaded from cacheDir/exam/ plus the MD5 text of its image value
            // and .webp.
            String cacheKey = AppConfiguration.cacheDir + File.separator + "exam" + File.separator + MD5.md5Encode(items.get(position).getImage()) + ".webp";
            ImageLoader.showPathoutMemCache(context, cacheKey, holder.imgCover);
            return view;
        }

    }
}
