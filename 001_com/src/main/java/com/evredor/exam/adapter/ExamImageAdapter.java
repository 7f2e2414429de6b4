/*
 * Shows the images of a choose-the-picture question and grades the first counted tap. Each entry
 * is converted to a local path for display, while the tap compares the raw entry with the stored
 * answer string. One hasSelected flag is shared by every row, so after any image is graded further
 * taps do nothing; the tapped image's cover shows the right or wrong mark and the listener
 * receives the result. Taps while activity.canAnswerQuestion() is false only show a hint toast and
 * do not use up the answer.
 */
package com.evredor.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.exam.activity.BaseExamActivity;
import com.evredor.exam.utils.ConvertUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.toast.CustomToast;

import java.util.List;

/**
 * 选择图片
 * <p>
 */
public class ExamImageAdapter extends RecyclerView.Adapter<ExamImageAdapter.MyViewHolder> {

    /**
     * Adapter-wide rather than per row; set on the first counted tap and never cleared in this
     * class.
     */
    private boolean hasSelected;//是否已选择图片
    private Context context;
    private BaseExamActivity activity;
    private List<String> datas;
    /**
     * Compared with equals against the unconverted entries of datas, so it must match one entry
     * exactly to count as right.
     */
    private String answer;//当前题目正确答案
    private MyItemClickListener itemClickListener;

    public ExamImageAdapter(Context context, BaseExamActivity activity, List<String> datas, String answer,
                            MyItemClickListener itemClickListener) {
        this.context = context;
        this.activity = activity;
        this.datas = datas;
        this.answer = answer;
        this.itemClickListener = itemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private ImageView imageCover;

        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.img);
            imageCover = (ImageView) view.findViewById(R.id.img_cover);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_exam_choose_image, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //显示图片
        ImageLoader.showPathoutMemCache(context, ConvertUtils.getLocalImagePath(datas.get(position)), holder.image);
        //添加选中点击事件
        holder.imageCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickCheckUtils.isFastClick(800) flags as too soon after the previous
                // one are dropped before any other check.
                if (ClickCheckUtils.isFastClick(800)) {
                    return;
                }
                if (activity.canAnswerQuestion()) {
                    if (!hasSelected) {
                        // Set before grading, so no other image can be graded after this one.
                        hasSelected = true;
                        if (answer.equals(datas.get(position))) {
                            holder.imageCover.setImageResource(R.drawable.icon_exam_select_image_right);
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(true);
                            }
                        } else {
                            holder.imageCover.setImageResource(R.drawable.shape_exam_image_bg_wrong);
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(false);
                            }
                        }
                    }
                } else {
                    CustomToast.showBlackToast(activity.getResources().getString(R.string.study_system_exam_answer_tip));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that CommonUtils.isListValid rejects shows no rows instead of failing on size.
        return CommonUtils.isListValid(datas) ? datas.size() : 0;
    }

    /**
     * Receives true when the tapped image is the answer and false otherwise, at most once per
     * adapter.
     */
    public interface MyItemClickListener {
        void onItemClick(boolean isRight);
    }

}
