/*
 * Runs a single-choice picture question. The user listens to a clip and taps one image in a grid.
 * Grid items are built from images with assetUrl prepended and rendered by MyImageAdapter. Each
 * tap marks only that cell as selected and reports to setCourse whether its full path equals
 * correctionAnswer, so the last tap's verdict is the one that stands. The sound icon plays the
 * first sound entry once and then disables itself.
 */
package com.evredor.fragments.gradetest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.MyImageAdapter;
import com.evredor.bean.Item;
import com.evredor.utils.RichTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 根据语音选择图片
 *
 */
public class SoundToImgFragment extends BaseUnitEvaluationFragment implements View.OnClickListener {
    private View view;
    private TextView tvSelectType;
    private TextView tvDescription;
    private ImageView ivPlay;
    private TextView tvQuestion;
    private GridView gridView;
    /**
     * Path of the most recently tapped image.
     */
    private String answerImage = "";
    private BaseAdapter adapter;
    private List<Item> items = new ArrayList<>();
    /**
     * Set on the first sound tap so the clip plays only once.
     */
    private boolean hasPlayed;   //是否已经点击播放

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_question_to_image, null);
        // getArgument() is called here, inside onCreateView, and it must come before images, sound
        // and correctionAnswer are read below.
        getArgument();
        items.clear();
        for (int i = 0; i < images.size(); i++) {
            Item item = new Item();
            // The full prefixed path is stored, so the comparison with correctionAnswer uses that
            // path rather than the bare image name.
            item.setImgUrl(assetUrl + images.get(i));
            item.setIsSelect(false);
            items.add(item);
        }
        // Binds gridView before the adapter is attached to it.
        initView(view);
        adapter = new MyImageAdapter(getActivity(), items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                answerImage = items.get(position).getImgUrl();
                // For example, if assetUrl + images.get(2) equals correctionAnswer, tapping cell 2
                // reports true and tapping any other cell reports false.
                if (answerImage.equals(correctionAnswer)) {
                    setCourse(true);
                } else {
                    setCourse(false);
                }
                // Single choice, so selecting one cell clears every other cell.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setIsSelect(true);
                    } else {
                        items.get(i).setIsSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    private void initView(View view) {
        tvSelectType = (TextView) view.findViewById(R.id.tv_select_type);
        tvDescription = (TextView) view.findViewById(R.id.tv_discription);
        // The description is built from the sounud_to_photo string followed by the radio_select
        // string in blue, wrapped in parentheses.
        tvDescription.setText(RichTextUtils.getSpanned(getActivity().getString(R.string.sounud_to_photo),
                "(", RichTextUtils.getColoredText("blue", getActivity().getString(R.string.radio_select)), ")"));
        ivPlay = (ImageView) view.findViewById(R.id.iv_sound);
        ivPlay.setOnClickListener(this);
        tvQuestion = (TextView) view.findViewById(R.id.tv_question);
        gridView = (GridView) view.findViewById(R.id.gridView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sound:
                // Grey icon and disabled click stop the clip from being played again.
                if (!hasPlayed) {
                    hasPlayed = true;
                    ivPlay.setClickable(false);
                    ivPlay.setImageResource(R.drawable.exam_voice_grey);
                    mediaPlayer(sound.get(0));
                }
                break;
        }
    }
}
