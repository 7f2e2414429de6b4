/*
 * Shows a listening question's image choices in a two-column vertical grid. The adapter receives
 * the activity, the image list, the answer and this view as its click listener, so it handles taps
 * and decides correctness. This view only forwards each reported result to the activity's
 * listening result. The activity is kept in a field because the callback arrives after setData has
 * returned.
 */
package com.evredor.exam.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.exam.activity.BaseExamActivity;
import com.evredor.exam.adapter.ExamImageAdapter;
import com.evredor.exam.model.GradeContentBean;
import com.evredor.view.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ExamListenForImageView extends BaseExamCardView implements ExamImageAdapter.MyItemClickListener {

    private RecyclerView rvImages;
    private BaseExamActivity activity;
    private List<String> datas = new ArrayList<>();
    private ExamImageAdapter adapter;
    private String answer;

    public ExamListenForImageView(Context context) {
        super(context);
    }

    public ExamListenForImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamListenForImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_exam_choose_image, this);
        rvImages = (RecyclerView) view.findViewById(R.id.rv_images);
    }

    @Override
    public void setData(BaseExamActivity activity, GradeContentBean contentBean) {
        this.activity = activity;
        answer = contentBean.getAnswer();

        // Appended to the list the adapter is given, so earlier images remain if setData runs
        // again.
        datas.addAll(contentBean.getImgChoices());
        adapter = new ExamImageAdapter(mContext, activity, datas, answer, this);
        rvImages.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(mContext)
                 .setHorizontalSpan(R.dimen.dp10)
                 .setVerticalSpan(R.dimen.dp10)
                 .setColorResource(R.color.white)
                 .setShowLastLine(true)
                 .build();
        // Adds 10dp white gaps between cells horizontally and vertically, including after the last
        // row; each setData call adds one more decoration.
        rvImages.addItemDecoration(itemDecoration);
        rvImages.setAdapter(adapter);
    }

    @Override
    public void onItemClick(boolean isCorrect) {
        // Skips forwarding if a callback arrives before setData has stored the activity.
        if (activity != null)
            activity.writeListenningResult(isCorrect);
    }
}
