/*
 * Shows the chapters queued for download in a RecyclerView, with each row's cover, course name,
 * chapter name and a progress or waiting state. Only the row whose code equals
 * downloadingChapterCode gets a progress bar and percentage, and every other row is drawn as
 * waiting. Progress changes go in through setDownloadProgress, followed by a change notification
 * with a payload; the three-argument onBindViewHolder then redraws only the download state. In
 * select mode a row tap toggles its checkbox and reports to onCheckChangedListener, but the ticked
 * state on rebind is read from mSelectedList, which has to be kept in step through
 * addSelectedItems and removeSelectedItems.
 */
package com.evredor.adapter.download;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evredor.DB.Mapping.DownLoad.DownloadChapterInfo;
import com.evredor.R;
import com.evredor.listener.OnItemClickListener;
import com.evredor.utils.FormatCodeUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DownLoadingChapterAdapter extends RecyclerView.Adapter<DownLoadingChapterAdapter.DownLoadChapterHolder> {

    private Context context;

    /**
     * Called only when a row is tapped outside select mode; when it is null, such a tap does
     * nothing.
     */
    private OnItemClickListener mListener; //item中view的监听事件

    private boolean isSelectMode; //是否选择模式，默认否

    private List<DownloadChapterInfo> courseList; //下载章节数据列表

    /**
     * Holds chapter codes, and onBindViewHolder checks each row's code against it, so a row's tick
     * survives view recycling.
     */
    private List<String> mSelectedList = new ArrayList<>(); //选中的章节课文

    /**
     * Code of the one chapter now downloading; setDownload compares each row's code with it using
     * equals, so only a matching row shows progress.
     */
    private String downloadingChapterCode = "";

    /**
     * Receives the toggle reports from onCheckChanged; it is called without a null check, so it
     * must be set before any row is tapped in select mode.
     */
    private onCheckChangedListener checkChangedListener;

    public boolean isSelectMode() {
        return isSelectMode;
    }

    /**
     * Only stores the flag; checkboxes appear or hide on the next bind, so the caller must trigger
     * a redraw.
     */
    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

    public DownLoadingChapterAdapter(Context context, List<DownloadChapterInfo> courseList) {
        this.context = context;
        this.courseList = courseList;
    }

    /**
     * 更新进度
     *
     * @param position
     * @param chapterInfo
     */
    public void setDownloadProgress(int position, DownloadChapterInfo chapterInfo) {
        // Replaces the entry in place without notifying, so a redraw needs a separate change
        // notification for that position; the position must be within the list or set throws.
        courseList.set(position, chapterInfo);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 获取正在下载的课文文件
     *
     * @return
     */
    public String getDownloadingChapterCode() {
        return downloadingChapterCode;
    }

    /**
     * 设置正在下载的课文文件
     *
     * @param downloadingChapterCode
     */
    public void setDownloadingChapterCode(String downloadingChapterCode) {
        // Only stores the code; rows already on screen keep their old state until they are bound
        // again.
        this.downloadingChapterCode = downloadingChapterCode;
    }

    /**
     * 多选切换数据监听
     *
     * @param checkChangedListener
     */
    public void setCheckChangedListener(onCheckChangedListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }

    @Override
    public DownLoadChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_downloading_course, parent, false);
        DownLoadChapterHolder holder = new DownLoadChapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final DownLoadChapterHolder holder, final int position) {
        final DownloadChapterInfo bean = courseList.get(position);

        //是否选择模式
        holder.cbCheck.setVisibility(isSelectMode() ? View.VISIBLE : View.GONE);
        // The tick is reset and then taken from mSelectedList because a recycled holder may still
        // carry the tick of another chapter.
        holder.cbCheck.setChecked(false);
        if (mSelectedList.contains(bean.getCode())) {
            holder.cbCheck.setChecked(true);
        } else {
            holder.cbCheck.setChecked(false);
        }


        ImageLoader.show(context, getItemViewType(position) == 0 ? bean.getCover() : bean.getCover(),
                R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);

        // The course part of the chapter code selects a string resource for the language name,
        // which is then placed into the talkmat_book format.
        String courseName = context.getString(StringUtil.getLanguage(FormatCodeUtils.getCourseCode(bean.getCode())));
        holder.tvCourseName.setText(String.format(context.getString(R.string.talkmat_book), courseName));
        holder.tvChapterName.setText(FormatCodeUtils.SplitChapterCode(context, bean.getCode()));

        setDownload(bean, holder);

        //单击
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSelectMode()) {
                    if (mListener != null) {
                        mListener.onItemClick(v, position, bean);
                    }
                } else {
                    onCheckChanged(holder, bean, position);
                }
            }
        });
    }


    /**
     * 下载状态显示
     *
     * @param bean
     * @param holder
     */
    private void setDownload(DownloadChapterInfo bean, DownLoadChapterHolder holder) {
        //只有正在下载的课文才显示下载中进度
        if (bean.getCode().equals(downloadingChapterCode)) {
            holder.pbProgress.setVisibility(View.VISIBLE);
            holder.tvSpeed.setVisibility(View.VISIBLE);
            int total = bean.getTotal();
            // A zero total is replaced by 500 only for the percentage so the division stays
            // finite; the bar's max still uses the real total.
            if (total == 0) {
                total = 500;
            }
            // Failed items count as done: with 30 finished, 10 failed and a total of 200, the text
            // is (30+10)*100/200 = 20.0%.
            holder.tvSpeed.setText(String.format("%1$.1f%%", (bean.getFinished() +
                    bean.getFailed()) * 100F / total));
            holder.pbProgress.setMax(bean.getTotal());
            holder.pbProgress.setProgress(bean.getFinished() + bean.getFailed());

            holder.imgIndicator.setImageResource(R.drawable.icon_download);
            holder.tvState.setText(R.string.download_ing);
        } else {
            //隐藏进度显示
            holder.pbProgress.setVisibility(View.GONE);
            holder.tvSpeed.setVisibility(View.GONE);
            holder.imgIndicator.setImageResource(R.drawable.icon_wait_download);
            holder.tvState.setText(R.string.download_waiting);
        }
    }


    @Override
    public void onBindViewHolder(DownLoadChapterHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind; any payload refreshes only the progress and
        // state views and leaves the cover, names, checkbox and click handler as they were.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            final DownloadChapterInfo bean = courseList.get(position);
            setDownload(bean, holder);
        }
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }


    /**
     * Adding a code twice stores it twice, and each removeSelectedItems call drops one copy, so
     * the row stays ticked until both copies are gone.
     */
    public void addSelectedItems(String courseCode) {
        mSelectedList.add(courseCode);
    }

    public void removeSelectedItems(String courseCode) {
        mSelectedList.remove(courseCode);
    }

    public void clearSelectedItems() {
        mSelectedList.clear();
    }

    /**
     * Reads the box before flipping it: a ticked box reports 0 because it is being unticked, and
     * an unticked box reports 1, after which the box is toggled.
     */
    public void onCheckChanged(DownLoadChapterHolder holder, DownloadChapterInfo downloadChapterInfo,
                               int position) {
        CheckBox checkBox = holder.cbCheck;
        boolean isChecked = checkBox.isChecked();
        if (isChecked) {
            checkChangedListener.onCheckChanged(0,
                    downloadChapterInfo, position);
        } else {
            checkChangedListener.onCheckChanged(1,
                    downloadChapterInfo,
                    position);
        }
        checkBox.setChecked(isChecked ? false : true);
    }

    /**
     * Looks up the row's nine views once per inflated item so that binding does not search the
     * layout again.
     */
    public static class DownLoadChapterHolder extends RecyclerView.ViewHolder {
        public LinearLayout containerLayout;
        public CheckBox cbCheck;
        public ImageView imgCover;
        public TextView tvCourseName;
        public ProgressBar pbProgress;
        public TextView tvSpeed;
        public ImageView imgIndicator;
        public TextView tvState;
        public TextView tvChapterName;

        public DownLoadChapterHolder(View itemView) {
            super(itemView);

            containerLayout = (LinearLayout) itemView.findViewById(R.id.layout_container);
            cbCheck = (CheckBox) itemView.findViewById(R.id.cb_check);
            imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
            tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
            pbProgress = (ProgressBar) itemView.findViewById(R.id.pb_progress);
            tvSpeed = (TextView) itemView.findViewById(R.id.tv_speed);
            imgIndicator = (ImageView) itemView.findViewById(R.id.img_indicator);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvChapterName = (TextView) itemView.findViewById(R.id.tv_chapter_name);
        }
    }

    /**
     * checkState is 0 when a ticked row is being unticked and 1 when an unticked row is being
     * ticked, as sent by onCheckChanged.
     */
    public interface onCheckChangedListener {
        /**
         * 数据改变时，返回状态码、数据、当前选择位置
         *
         * @param checkState
         * @param courseInfo
         * @param sectionPosition
         */
        void onCheckChanged(int checkState, DownloadChapterInfo courseInfo, int sectionPosition);
    }
}
