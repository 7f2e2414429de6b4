/*
 * Lists downloaded chapters. Each row shows the chapter cover and a name derived from the chapter
 * code, plus a check box that is shown only in select mode. Outside select mode, a tap goes to
 * OnItemClickListener. In select mode, any row's box flips and the change is reported through
 * onCheckChangedListener. Checked state on rebind comes only from mSelectedList, which the add,
 * remove and clear methods maintain.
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
import android.widget.TextView;

import com.evredor.DB.Mapping.DownLoad.DownloadChapterInfo;
import com.evredor.R;
import com.evredor.listener.OnItemClickListener;
import com.evredor.utils.FormatCodeUtils;
import com.evredor.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DownLoadedChapterAdapter extends RecyclerView.Adapter<DownLoadedChapterAdapter.DownLoadChapterHolder> {

    private List<DownloadChapterInfo> courseList;//数据源
    private Context context;
    private boolean isSelectMode;//是否是编辑模式
    private onCheckChangedListener checkChangedListener;
    private OnItemClickListener mListener;
    /**
     * Keyed by chapter code. Duplicates are kept, and remove drops one occurrence per call.
     */
    private List<String> mSelectedList = new ArrayList<>();

    public DownLoadedChapterAdapter(Context context, List<DownloadChapterInfo> courseList) {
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
    public DownLoadChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_downloaded_course, parent, false);
        DownLoadChapterHolder holder = new DownLoadChapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DownLoadChapterHolder holder, final int position) {
        final DownloadChapterInfo bean = courseList.get(position);
        holder.cbCheck.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        // 未处于选择状态的默认数据
        holder.cbCheck.setChecked(false);
        // Reading the state from the list keeps a recycled box from showing another chapter's
        // check.
        if (mSelectedList.contains(bean.getCode())) {
            // 处于选择状态
            holder.cbCheck.setChecked(true);
        } else {
            // 当前不处于选择状态
            holder.cbCheck.setChecked(false);
        }
        ImageLoader.show(context, getItemViewType(position) == 0 ? bean.getCover() : bean.getCover(), R.drawable.default_course,
                R.drawable.default_course, holder.imgCover, false);

        //具体哪个课程和数据库中的表是对应关系
        holder.tvCourseName.setText(FormatCodeUtils.SplitChapterCode(context, bean.getCode()));
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSelectMode()) {// 如果当前没有处于选择状态
                    if (mListener != null)
                        mListener.onItemClick(view, position, bean);
                } else {
                    // Every row can be toggled here, since this list has no in-progress rows to
                    // exclude.
                    onCheckChanged(holder, bean, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return courseList.size();
    }

    /**
     * 加入已经选中的记录
     */
    public void addSelectedItems(String code) {
        mSelectedList.add(code);
    }

    /**
     * 移除已经选中的记录
     */
    public void removeSelectedItems(String code) {
        mSelectedList.remove(code);
    }

    /**
     * 清空已经选中的记录
     */
    public void clearSelectedItems() {
        mSelectedList.clear();
    }

    /**
     * Reads the box before flipping it: checked reports type 0, unchecked reports type 1. A tap in
     * select mode throws NullPointerException if no listener was set.
     */
    public void onCheckChanged(DownLoadedChapterAdapter.DownLoadChapterHolder holder, DownloadChapterInfo bean, int position) {
        CheckBox checkBox = holder.cbCheck;
        boolean isChecked = checkBox.isChecked();
        if (isChecked) {
            checkChangedListener.onCheckChanged(0, bean, position);
        } else {
            checkChangedListener.onCheckChanged(1, bean, position);
        }
        checkBox.setChecked(!isChecked);
    }

    public static class DownLoadChapterHolder extends RecyclerView.ViewHolder {

        /**
         * Private, yet readable from the enclosing adapter, because Java grants an outer class
         * access to a nested class's private members.
         */
        private ImageView imgCover;
        private TextView tvCourseName;
        private CheckBox cbCheck;
        private LinearLayout containerLayout;

        public DownLoadChapterHolder(View view) {
            super(view);
            containerLayout = (LinearLayout) view.findViewById(R.id.layout_container);
            cbCheck = (CheckBox) view.findViewById(R.id.cb_check);
            imgCover = (ImageView) view.findViewById(R.id.img_cover);
            tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
        }
    }

    /**
     * 自定义选中状态变化监听器
     */
    public interface onCheckChangedListener {
        /**
         * type 0 means the box was checked and is being cleared; type 1 means it is being checked.
         */
        void onCheckChanged(int type, DownloadChapterInfo bean, int position);
    }
}
