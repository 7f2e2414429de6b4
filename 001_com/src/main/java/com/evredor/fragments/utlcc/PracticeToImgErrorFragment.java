/*
 * Shows the review of an image-choice question. It lays out a grid of up to four shuffled
 * pictures: the option at chooseForm gets an outline and the img_exam_false mark, and the option
 * at formIndex gets the img_exam_ture mark. A circular bar replays the question sound. onAttach
 * keeps the exam activity, and onCreate builds items through initData and filterForms.
 * onCreateView then lays out the grid from sizes that caculateImageSize works out before the
 * adapter is made. Sound starts only from lazyLoad or a tap on the bar, and only while isVisible
 * holds.
 */
package com.evredor.fragments.utlcc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.utlcc.UtlccExamActivity;
import com.evredor.bean.UtlccFormsBean;
import com.evredor.common.AppConfiguration;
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

public class PracticeToImgErrorFragment extends BaseUtlccPracticeErrorFragment {
    /**
     * Host activity, cast in onAttach; a host of any other type makes the cast throw
     * ClassCastException.
     */
    private UtlccExamActivity activity;

    /**
     * Fresh copies holding only the image and form of the filtered forms, in shuffled order; the
     * adapter is handed this same list.
     */
    private List<UtlccFormsBean> items = new ArrayList<>();

    private ImageAdapter adapter;

    private GridView gridView;
    /**
     * Cell size in pixels from caculateImageSize; the adapter copies these at construction, so
     * later changes don't reach it.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Rows the grid height is computed for; caculateImageSize overwrites it in both branches.
     */
    private int rowNum = 2;


    private CircularSoundProgressBar circularMusicBar; //进度条



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UtlccExamActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so items and soundDuration are ready when initView sizes the
        // grid and sets the bar length. Being in onCreate, it runs once per fragment instance, not
        // on each view recreation.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice_image_error, null);
        initView(view);
        return view;
    }

    private void initData() {
        getArgument();
        items.clear();
        if (CommonUtils.isListValid(forms)) {
            // With four or fewer forms, filterForms hands back forms itself, so the shuffle below
            // reorders that list in place; longer lists come back as a new list.
            List<UtlccFormsBean> formsTemp = filterForms(forms);
            Collections.shuffle(formsTemp);
            int totalSize = formsTemp.size();
            for (int i = 0; i < totalSize; i++) {
                // New beans carry only image and form, so the grid never changes the source beans.
                UtlccFormsBean bean = new UtlccFormsBean();
                bean.setImage(formsTemp.get(i).getImage());
                bean.setForm(formsTemp.get(i).getForm());
                items.add(bean);
            }
        }

        String sound = questionForm.getSound();
        // Duration of the question sound, looked up under the execise folder; initView later gives
        // it to the progress bar.
        soundDuration = MediaPlayerUtils.getUtlccExamDuration(sound, "execise");
    }

    // Keeps the question form and the chosen form, filling up from a shuffled copy of the rest
    private List<UtlccFormsBean> filterForms (List<UtlccFormsBean> forms) {
        if (forms.size() <= 4) {
            return forms;
        }

        List<UtlccFormsBean> formsTemp = new ArrayList<>();
        formsTemp.addAll(forms);
        Collections.shuffle(formsTemp);

        // The loop doesn't stop at a match, so if several beans share chooseForm the last one in
        // shuffled order is kept.
        UtlccFormsBean chooseResult = null;
        for (UtlccFormsBean bean : formsTemp) {
            if (bean.getForm() == chooseForm) {
                chooseResult = bean;
            }
        }

        List<UtlccFormsBean> formsResult = new ArrayList<>();
        // questionForm itself always goes in first; initData shuffles the result again afterwards.
        formsResult.add(questionForm);
        if (chooseResult != null) {
            formsResult.add(chooseResult);
            // Example: six forms with a match for chooseForm give question, chosen and the first
            // two other forms of the shuffled copy, four in all.
            for (UtlccFormsBean bean : formsTemp) {
                if (bean.getForm() != questionForm.getForm() && bean.getForm() != chooseResult.getForm()) {
                    formsResult.add(bean);
                }

                // Checked after every bean, skipped or not, so the loop ends as soon as four are
                // held.
                if (formsResult.size() >= 4) {
                    return formsResult;
                }
            }
        } else {
            // Without a match for chooseForm the cap is three: question plus two others.
            for (UtlccFormsBean bean : formsTemp) {
                if (bean.getForm() != questionForm.getForm()) {
                    formsResult.add(bean);
                }

                if (formsResult.size() >= 3) {
                    return formsResult;
                }
            }
        }

        // Reached only if the copy runs out before the cap, for example when many beans share the
        // question's form.
        return formsResult;
    }

    private void initView(View view) {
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
                // Stops bar and player before restarting them, so a tap replays the sound rather
                // than layering a second one.
                circularMusicBar.stop();
                stopMedia();
                startPlayAudio();
            }
        });

        gridView = (GridView) view.findViewById(R.id.gridView);

        // Must run before the column and height setup below, since changeGridView and the adapter
        // read viewWidth, viewHeight and rowNum.
        caculateImageSize();

        // Three or four items get two columns, one or two get a single column. The margins are the
        // same either way: 15dp at the sides and the user_course_20_30 dimension on top.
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

        adapter = new ImageAdapter(activity, items, viewWidth, viewHeight);
        gridView.setAdapter(adapter);
    }

    private void startPlayAudio() {
        // Guarded by isVisible, so a tap on the bar while the fragment isn't visible stops the
        // sound without restarting it.
        if (isVisible) {
            circularMusicBar.start();
            playLocalSound(questionForm.getSound());
        }
    }

    private void caculateImageSize() {
        if (items.size() > 2) {
            int margin = (int) getActivity().getResources().getDimension(R.dimen.size_12_16);
            // Example for two columns: on a 1080px screen at density 3, 30dp is 90px. If
            // size_12_16 were 36px, the width is (1080-90-36)/2 = 477 and the height is
            // (int)(477*0.551) = 262.
            viewWidth = (DensityUtils.getScreenWidth() - DensityUtils.dip2px(getActivity(), 30) - margin) / 2;
            viewHeight = (int) (viewWidth * 0.551f);

            int size = items.size();
            // Rows round up: three items need two rows, and four need two.
            if (size % 2 == 0) {
                rowNum = size / 2;
            } else {
                rowNum = size / 2 + 1;
            }
        } else {
            if (KuyuApplication.getIsPad()) {
                viewWidth = (int) getActivity().getResources().getDimension(R.dimen.study_cardview_big_width);
                viewHeight = (int) getActivity().getResources().getDimension(R.dimen.study_img_big_height) + DensityUtils.dip2px(getActivity(), 20) ;
            } else {
                // Phone example: a 1080px screen at density 3 gives 990 by (int)(990*0.551) = 545.
                viewWidth = DensityUtils.getScreenWidth() - DensityUtils.dip2px(getActivity(), 30);
                viewHeight = (int) (viewWidth* 0.551f);
            }
            // Set to 2 even with one item, so a single picture still gets two rows of height.
            rowNum = 2;
        }

    }

    private void changeGridView(int height, GridView gridView) {
        // Height is one cell per row plus 50dp; two rows of 262px at density 3 give 524 + 150 =
        // 674px.
        ViewUtils.setView(gridView, 0, (height * rowNum) + DensityUtils.dip2px(getActivity(), 50));
    }

    @Override
    protected void lazyLoad() {
        // Sound starts only from here or from a tap on the bar; onCreateView doesn't play it.
        startPlayAudio();
    }

    /**
     * Draws each option at the fixed size it was given and marks it against chooseForm and
     * formIndex, read from the fragment.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context context;
        private List<UtlccFormsBean> items;
        private int viewWidth;
        private int viewHeight;

        public ImageAdapter(Context p_context, List<UtlccFormsBean> items, int viewWidth, int viewHeight) {
            this.items = items;
            this.context = p_context;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is ignored, so no state from
            // another row carries over.
            View itemView = LayoutInflater.from(context).inflate(
                    R.layout.item_exam_img_error, null);
            RelativeLayout rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            View bgView = (View) itemView.findViewById(R.id.view_bg);
            ImageView imgCover = (ImageView) itemView.findViewById(R.id.img);
            ImageView imgType = (ImageView) itemView.findViewById(R.id.img_type);
            // Sets the root to the cell size computed in caculateImageSize.
            rootLayout.getLayoutParams().height = viewHeight;
            rootLayout.getLayoutParams().width = viewWidth;

            // The chosen check comes first, so an item whose form equals both chooseForm and
            // formIndex gets the outline and the img_exam_false mark.
            if (chooseForm == items.get(position).getForm()) {
                bgView.setBackgroundResource(R.drawable.shape_exam_option);
                imgType.setVisibility(View.VISIBLE);
                imgType.setBackgroundResource(R.drawable.img_exam_false);
            } else {
                if (formIndex == items.get(position).getForm()) {
                    bgView.setBackground(null);
                    imgType.setVisibility(View.VISIBLE);
                    imgType.setBackgroundResource(R.drawable.img_exam_ture);
                } else {
                    bgView.setBackground(null);
                    imgType.setVisibility(View.GONE);
                }
            }

            // Pictures are read from the local cache path: the MD5 of the image name plus .webp
            // under the execise folder.
            String imgUrl = AppConfiguration.cacheDir + File.separator + "execise" + File.separator
                    + MD5.md5Encode(items.get(position).getImage()) + ".webp";
            ImageLoader.showPathoutMemCache(context, imgUrl, imgCover);
            return itemView;
        }
    }
}
