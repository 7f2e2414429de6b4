/*
 * Asks an image-choice question: it plays the question sound, shows up to four shuffled pictures
 * in a grid, lets the learner pick one and reports it to the exam activity. onCreateView runs
 * initData, initView and startPlayAudio in that order, so items and soundDuration exist before the
 * grid and bar are set up. A grid tap stores selectIndex and selectForm, redraws the highlight and
 * reveals the next button. That button passes selectForm and the slide code to
 * activity.addCorrect, then submits or moves to the next slide.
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

public class PractiseToImgFragment extends BaseUtlccPracticeFragment implements View.OnClickListener{
    /**
     * Cast in onAttach; initView and onClick call its slide methods, so the host must be this exam
     * activity.
     */
    private UtlccExamActivity activity;

    private TextView tvNext;

    private List<UtlccFormsBean> items = new ArrayList<>();
    private ImageAdapter adapter;
    /**
     * Form of the last tapped picture, sent by onClick; it stays 0 until a picture is tapped.
     */
    private int selectForm;

    private GridView gridView;
    private int viewWidth;
    private int viewHeight;
    private int rowNum = 2;
    /**
     * Position of the outlined picture; -1 matches no position, so no cell is outlined at first.
     */
    private int selectIndex = -1;



    private CircularSoundProgressBar circularMusicBar; //进度条



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UtlccExamActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_image, null);

        // Unlike the review screens, data is built here in onCreateView, so each time the view is
        // recreated items is rebuilt from the forms.
        initData();

        initView(view);

        // Plays as soon as the view is built, with no visibility check, unlike the image review
        // screen.
        startPlayAudio();

        return view;
    }

    private void initData() {
        getArgument();
        items.clear();

        if (CommonUtils.isListValid(forms)) {
            List<UtlccFormsBean> formsTemp = filterForms(forms);
            // When filterForms returns forms itself (four or fewer), this shuffle reorders that
            // list in place.
            Collections.shuffle(formsTemp);
            int totalSize = formsTemp.size();
            for (int i = 0; i < totalSize; i++) {
                UtlccFormsBean bean = new UtlccFormsBean();
                bean.setImage(formsTemp.get(i).getImage());
                bean.setForm(formsTemp.get(i).getForm());
                // Copies start unselected; the highlight is driven by selectIndex, not by this
                // flag.
                bean.setIsSelect(false);
                items.add(bean);
            }
        }

        String sound = questionForm.getSound();
        // Gives the bar its length, from the question sound under the execise folder.
        soundDuration = MediaPlayerUtils.getUtlccExamDuration(sound, "execise");
    }

    // Keeps the question form and fills up from a shuffled copy of the rest
    private List<UtlccFormsBean> filterForms (List<UtlccFormsBean> forms) {
        if (forms.size() <= 4) {
            return forms;
        }

        List<UtlccFormsBean> formsTemp = new ArrayList<>();
        formsTemp.addAll(forms);
        Collections.shuffle(formsTemp);

        List<UtlccFormsBean> formsResult = new ArrayList<>();
        formsResult.add(questionForm);

        // Example: seven forms give questionForm plus the first three others in the shuffled copy
        // whose form differs from it, or fewer if many share its form.
        for (UtlccFormsBean bean : formsTemp) {
            if (bean.getForm() != questionForm.getForm()) {
                formsResult.add(bean);
            }

            if (formsResult.size() >= 4) {
                return formsResult;
            }
        }

        return formsResult;
    }

    private void initView(View view) {
        tvNext = (TextView) view.findViewById(R.id.tv_next);
        // On the last slide the button reads Submit_v2, matching onClick, which then submits
        // instead of moving on.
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
        circularMusicBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops bar and player before restarting, so a tap replays the sound rather than
                // layering it.
                circularMusicBar.stop();
                stopMedia();
                startPlayAudio();
            }
        });

        gridView = (GridView) view.findViewById(R.id.gridView);

        // Must come before changeGridView and the adapter, which read viewWidth, viewHeight and
        // rowNum.
        caculateImageSize();

        // The margins are the same either way: 15dp at the sides and user_course_20_30 on top.
        // Only the column count differs: two for three or four items, one otherwise.
        if (items.size() > 2) {
            int margin = (int) getActivity().getResources().getDimension(R.dimen.user_course_20_30);
            gridView.setNumColumns(2);
            ViewUtils.setMargins(gridView, DensityUtils.dip2px(getActivity(), 15), margin,
                    DensityUtils.dip2px(getActivity(), 15), 0);
        } else {
            int margin = (int) getActivity().getResources().getDimension(R.dimen.user_course_20_30);
            gridView.setNumColumns(1);
            ViewUtils.setMargins(gridView, DensityUtils.dip2px(getActivity(), 15), margin,
                    DensityUtils.dip2px(getActivity(), 15), 0);
        }
        changeGridView(viewHeight, gridView);

        adapter = new ImageAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores position and form before notifyDataSetChanged, so the redraw outlines the
                // new cell and clears the old one.
                selectIndex = position;
                selectForm = items.get(position).getForm();
                adapter.notifyDataSetChanged();
                playClickSound();
                // Returns before the animation if the activity is gone or the button already
                // shows, so repeated taps only change the selection.
                if (getActivity() == null || getActivity().isFinishing() || tvNext.getVisibility() == View.VISIBLE) {
                    return;
                }
                AnimUtils.showNextSlideAnim(tvNext);
            }
        });
    }

    private void startPlayAudio() {
        circularMusicBar.start();
        playLocalSound(questionForm.getSound());
    }

    private void caculateImageSize() {
        if (items.size() > 2) {
            int margin = (int) getActivity().getResources().getDimension(R.dimen.size_12_16);
            // Same sizing as the review grid: with a 1080px screen, 90px for 30dp and a 36px
            // margin, cells are 477 by 262.
            viewWidth = (DensityUtils.getScreenWidth() - DensityUtils.dip2px(getActivity(), 30) - margin) / 2;
            viewHeight = (int) (viewWidth * 0.551f);

            int size = items.size();
            if (size % 2 == 0) {
                rowNum = size / 2;
            } else {
                // Odd counts round up: three pictures need two rows.
                rowNum = size / 2 + 1;
            }
        } else {
            if (KuyuApplication.getIsPad()) {
                viewWidth = (int) getActivity().getResources().getDimension(R.dimen.study_cardview_big_width);
                viewHeight = (int) getActivity().getResources().getDimension(R.dimen.study_img_big_height) + DensityUtils.dip2px(getActivity(), 20) ;
            } else {
                viewWidth = DensityUtils.getScreenWidth() - DensityUtils.dip2px(getActivity(), 30);
                viewHeight = (int) (viewWidth* 0.551f);
            }
            // Two rows of height even for a single picture.
            rowNum = 2;
        }

    }

    private void changeGridView(int height, GridView gridView) {
        // Example: two rows of 262px plus 50dp (150px at density 3) give 674px.
        ViewUtils.setView(gridView, 0, (height * rowNum) + DensityUtils.dip2px(getActivity(), 50));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Taps within 500ms of the last are ignored, so one answer isn't recorded twice.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }

                activity.addCorrect(selectForm, slide.getCode());
                // Hidden right after recording; a later picture tap passes the visibility check in
                // the grid listener and runs the show animation again.
                tvNext.setVisibility(View.GONE);
                if (activity.isLastSlide()) {
                    // The last slide submits with 1; other slides advance.
                    activity.submit(1);
                } else {
                    activity.nextSlide();
                }
                break;
        }
    }

    /**
     * Keeps a cell's two views on the recycled convertView, so they aren't looked up again.
     */
    public static class ViewHolder {
        ImageView imgCover;
        View bgView;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;

            // Size is set only when a cell is first inflated; recycled cells keep it, and the
            // values don't change after initView.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_exam_to_img , null);
                holder.bgView = (View) convertView.findViewById(R.id.view_bg);
                holder.imgCover = (ImageView) convertView.findViewById(R.id.img);
                holder.imgCover.getLayoutParams().height = viewHeight;
                holder.imgCover.getLayoutParams().width = viewWidth;
                holder.bgView.getLayoutParams().height = viewHeight;
                holder.bgView.getLayoutParams().width = viewWidth;
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both branches set the background, since a recycled cell may still carry the outline
            // from another position.
            if (selectIndex == position) {
                holder.bgView.setBackgroundResource(R.drawable.shape_exam_option);
            } else {
                holder.bgView.setBackground(null);
            }

            // Pictures come from the local cache: the MD5 of the image name plus .webp under
            // execise.
            String imgUrl = AppConfiguration.cacheDir + File.separator + "execise" + File.separator
                    + MD5.md5Encode(items.get(position).getImage()) + ".webp";
            ImageLoader.showPathoutMemCache(context, imgUrl, holder.imgCover);
            return convertView;
        }
    }

}
