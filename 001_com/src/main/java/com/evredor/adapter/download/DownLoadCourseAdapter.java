/*
 * Lists courses that are downloaded or still downloading. A row whose cover is empty is treated as
 * in progress: it shows a downloading icon and label, and setDownload fills its progress views. A
 * row with a cover shows the cover and the course title and hides the progress views. In select
 * mode, tapping a row with a cover flips its check box and reports the change through
 * onCheckChangedListener; outside select mode, the tap goes to OnItemClickListener. Checked state
 * after a rebind comes only from mSelectedList, which changes only through addSelectedItems,
 * removeSelectedItems and clearSelectedItems.
 */
package com.evredor.adapter.download;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evredor.DB.Mapping.DownLoad.DownloadCourseInfo;
import com.evredor.R;
import com.evredor.listener.OnItemClickListener;
import com.evredor.utils.FormatCodeUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DownLoadCourseAdapter extends RecyclerView.Adapter<DownLoadCourseAdapter.DownLoadCourseHolder> {

    private List<DownloadCourseInfo> courseList;//数据源
    private Context context;
    private boolean isSelectMode;//是否是编辑模式
    private onCheckChangedListener checkChangedListener;
    private OnItemClickListener mListener;
    /**
     * Keyed by course code. An ArrayList keeps duplicates, and remove drops only the first match,
     * so adding a code twice and removing it once leaves the row checked.
     */
    private List<String> mSelectedList = new ArrayList<>();

    public DownLoadCourseAdapter(Context context, List<DownloadCourseInfo> courseList) {
        this.context = context;
        this.courseList = courseList;
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setCheckChangedListener(onCheckChangedListener onCheckChangedListener) {
        this.checkChangedListener = onCheckChangedListener;
    }

    @Override
    public DownLoadCourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_download_course, parent, false);
        DownLoadCourseHolder holder = new DownLoadCourseHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DownLoadCourseHolder holder, final int position) {
        final DownloadCourseInfo bean = courseList.get(position);
        if (TextUtils.isEmpty(bean.getCover())) {
            // INVISIBLE still reserves the box's space in select mode, keeping in-progress rows
            // aligned with checkable ones; outside select mode the box is GONE.
            holder.cbCheck.setVisibility(isSelectMode ? View.INVISIBLE : View.GONE);
            holder.imgCover.setImageResource(R.drawable.icon_downloading);
            holder.tvCourseName.setText(R.string.down_loading);
            setDownload(bean, holder);
        } else {
            holder.cbCheck.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
            // The state is read from the list rather than from the view, so a recycled box cannot
            // carry over another row's check.
            if (mSelectedList.contains(bean.getCoursescode())) {
                // 处于选择状态
                holder.cbCheck.setChecked(true);
            } else {
                // 当前不处于选择状态
                holder.cbCheck.setChecked(false);
            }
            ImageLoader.show(context, getItemViewType(position) == 0 ? bean.getCover() : bean.getCover(), R.drawable.default_course,
                    R.drawable.default_course, holder.imgCover, false);
            //具体哪个课程和数据库中的表是对应关系
            holder.tvCourseName.setText(String.format(context.getString(R.string.talkmat_book), context.getString(StringUtil.getLanguage(FormatCodeUtils.getCourseCode(bean.getCoursescode())))));
            holder.pbProgress.setVisibility(View.GONE);
            holder.tvSpeed.setVisibility(View.GONE);
            holder.tvChapterName.setVisibility(View.GONE);
        }
        // The listener captures this bind's position and bean and is replaced on each rebind.
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSelectMode()) {// 如果当前没有处于选择状态
                    if (mListener != null)
                        mListener.onItemClick(view, position, bean);
                } else {// 如果当前处于选择状态
                    // 下载中的条目不响应选择
                    if (!TextUtils.isEmpty(bean.getCover())) {
                        onCheckChanged(holder, bean, position);
                    }
                }
            }
        });
    }

    /**
     * Only state 2 shows progress. Failed items count as done. For example, total 200, finished
     * 150 and failed 10 give a bar at 160/200 and the text "80.0%".
     */
    private void setDownload(final DownloadCourseInfo bean, DownLoadCourseHolder holder) {
        if (bean.getState() == 2) {
            holder.pbProgress.setVisibility(View.VISIBLE);
            holder.tvSpeed.setVisibility(View.VISIBLE);
            holder.tvChapterName.setVisibility(View.VISIBLE);
            holder.pbProgress.setMax(bean.getTotal());
            holder.pbProgress.setProgress(bean.getFinished() + bean.getFailed());
            int total = bean.getTotal();
            // A total of 0 is replaced by 500 for the percentage only, so 0 done shows "0.0%"
            // instead of NaN. The bar's max stays 0.
            if (total == 0) {
                total = 500;
            }
            holder.tvSpeed.setText(String.format("%1$.1f%%", (bean.getFinished() + bean.getFailed()) * 100f / total));
            String name = String.format(context.getString(R.string.talkmat_book), context.getString(StringUtil.getLanguage(FormatCodeUtils.getCourseCode(bean.getCoursescode()))));
            // The chapter line is the course title, a space, and the chapter text derived from the
            // same code.
            holder.tvChapterName.setText(name + " " + FormatCodeUtils.SplitChapterCode(context, bean.getCoursescode()));
        } else {
            holder.pbProgress.setVisibility(View.GONE);
            holder.tvSpeed.setVisibility(View.GONE);
            holder.tvChapterName.setVisibility(View.GONE);
        }
    }

    /**
     * Partial bind: when there is a payload, only the progress views of a row without a cover are
     * refreshed. Every other case falls back to a full rebind.
     */
    @Override
    public void onBindViewHolder(DownLoadCourseHolder holder, int position, List<Object> payloads) {
        DownloadCourseInfo bean = courseList.get(position);
        if (TextUtils.isEmpty(bean.getCover()) && payloads != null && !payloads.isEmpty()) {
            setDownload(bean, holder);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    /**
     * 加入已经选中的记录
     */
    public void addSelectedItems(String CourseCode) {
        mSelectedList.add(CourseCode);
    }

    /**
     * 移除已经选中的记录
     */
    public void removeSelectedItems(String CourseCode) {
        mSelectedList.remove(CourseCode);
    }

    /**
     * 清空已经选中的记录
     */
    public void clearSelectedItems() {
        mSelectedList.clear();
    }

    /**
     * The box state is read before toggling. A checked box reports type 0 and becomes unchecked;
     * an unchecked box reports type 1 and becomes checked. checkChangedListener must be set before
     * any select-mode tap, or this throws NullPointerException.
     */
    public void onCheckChanged(DownLoadCourseAdapter.DownLoadCourseHolder holder, DownloadCourseInfo bean, int position) {
        CheckBox checkBox = holder.cbCheck;

        boolean isChecked = checkBox.isChecked();
        if (isChecked) {
            checkChangedListener.onCheckChanged(0, bean, position);
        } else {
            checkChangedListener.onCheckChanged(1, bean, position);
        }
        checkBox.setChecked(!isChecked);
    }

    public static class DownLoadCourseHolder extends RecyclerView.ViewHolder {

        public ImageView imgCover;
        public TextView tvCourseName;
        public ProgressBar pbProgress;
        public TextView tvSpeed;
        public TextView tvChapterName;
        public CheckBox cbCheck;
        public LinearLayout containerLayout;

        public DownLoadCourseHolder(View view) {
            super(view);
            containerLayout = (LinearLayout) view.findViewById(R.id.layout_container);
            cbCheck = (CheckBox) view.findViewById(R.id.cb_check);
            imgCover = (ImageView) view.findViewById(R.id.img_cover);
            tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
            pbProgress = (ProgressBar) view.findViewById(R.id.pb_progress);
            tvSpeed = (TextView) view.findViewById(R.id.tv_speed);
            tvChapterName = (TextView) view.findViewById(R.id.tv_chapter_name);
        }
    }

    /**
     * 自定义选中状态变化监听器
     */
    public interface onCheckChangedListener {
        void onCheckChanged(int type, DownloadCourseInfo bean, int position);
    }

}
