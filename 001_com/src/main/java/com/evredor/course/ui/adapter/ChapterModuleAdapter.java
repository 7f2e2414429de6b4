/*
 * Builds a two-level list in which each row shows one module with its name, finished/total part
 * count, progress bar and online state. Each row hosts a nested vertical RecyclerView of that
 * module's parts, backed by a new ChapterPartAdapter on every bind. A click on a part is forwarded
 * to PartItemClickListener together with the module's type. The view type depends only on position
 * and selects the single, first, middle or last module layout; the last layout also gets extra top
 * and bottom padding.
 */
package com.evredor.course.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.enums.ModuleType;
import com.evredor.course.model.ChapterModuleInfo;
import com.evredor.course.model.ChapterPartInfo;
import com.evredor.view.ModuleLinesView;
import com.evredor.view.guide.util.ScreenUtils;

import java.util.List;

public class ChapterModuleAdapter extends RecyclerView.Adapter<ChapterModuleAdapter.ViewHolder> {
    private final Context mContext;
    private List<ChapterModuleInfo> mList;
    private final PartItemClickListener mItemClickListener;
    private final int courseType;

    /**
     * View-type keys only; the values just need to be distinct within this adapter.
     */
    public static final int TYPE_SINGLE_MODULE = 0x1010;
    public static final int TYPE_FIRST_MODULE = 0x1011;
    public static final int TYPE_LAST_MODULE = 0x1111;
    public static final int TYPE_MIDDLE_MODULE = 0x1110;

    public ChapterModuleAdapter(Context context, List<ChapterModuleInfo> list, int courseType,
                                PartItemClickListener listener) {
        mContext = context;
        mList = list;
        mItemClickListener = listener;
        this.courseType = courseType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        ViewHolder viewHolder;
        View view;
        switch (type) {
            case TYPE_FIRST_MODULE:
                view = LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.item_chapter_first_module, viewGroup,
                                false);
                viewHolder = new ViewHolder(view);
                break;
            case TYPE_SINGLE_MODULE:
                view = LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.item_chapter_single_module, viewGroup,
                                false);
                viewHolder = new ViewHolder(view);
                break;
            case TYPE_LAST_MODULE:
                view = LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.item_chapter_last_module, viewGroup,
                                false);
                // The bottom padding adds the navigation bar height to dp96; the cast requires the
                // adapter's context to be an Activity.
                int topPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_50);
                int bottomPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.dp96)
                        + ScreenUtils.getNavigationBarHeight((Activity) mContext);
                // The freshly inflated view is not attached yet, so getRootView returns the view
                // itself.
                view.getRootView().setPadding(0, topPadding, 0, bottomPadding);
                viewHolder = new ViewHolder(view);
                break;
            case TYPE_MIDDLE_MODULE:
            // Unknown types share the middle layout.
            default:
                view = LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.item_chapter_middle_module, viewGroup,
                                false);
                viewHolder = new ViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindData(viewHolder, i);
    }

    private void bindData(ViewHolder viewHolder, int position) {
        // 模块
        ChapterModuleInfo moduleInfo = mList.get(position);

        viewHolder.llItem.setBackgroundResource(moduleInfo.getModuleBackground());
        // 模块名
        viewHolder.tvModuleName.setText(moduleInfo.getModuleName());
        viewHolder.tvModuleName.setTypeface(KuyuApplication.mediumTypeface);

        // 进度文字
        viewHolder.tvModuleProgress.setText(moduleInfo.getFinishedPartNum() + "/"
                + moduleInfo.getPartNum());
        viewHolder.tvModuleProgress.setTypeface(KuyuApplication.boldTypeface);

        // 进度条
        viewHolder.pbProgress.setProgress(moduleInfo.getFinishedPartNum() * 100 / moduleInfo.getPartNum());

        // INVISIBLE keeps the label's space when the module is online, so rows keep the same
        // height.
        viewHolder.tvOnlineState.setVisibility(moduleInfo.isOnline() ? View.INVISIBLE : View.VISIBLE);

        // The lambda casts the clicked item to ChapterPartInfo and calls the two-argument
        // onItemClick, which by default forwards to the one-argument form.
        ChapterPartAdapter mChapterPartAdapter = new ChapterPartAdapter(mContext,
                moduleInfo.getPartInfoList(), courseType, item -> mItemClickListener.onItemClick(moduleInfo.getModuleType(), (ChapterPartInfo) item));
        viewHolder.rvParts.setAdapter(mChapterPartAdapter);

        // Draws one connector segment per part.
        viewHolder.moduleLinesView.setModuleNum(moduleInfo.getPartNum());
    }

    @Override
    public int getItemViewType(int i) {
        int type;
        // A lone item gets the single layout even though it is also index 0; with 3 items, index 0
        // is first, 1 middle and 2 last.
        if (getItemCount() == 1) {
            type = TYPE_SINGLE_MODULE;
        } else if (i == 0) {
            type = TYPE_FIRST_MODULE;
        } else if (i == mList.size() - 1) {
            type = TYPE_LAST_MODULE;
        } else {
            type = TYPE_MIDDLE_MODULE;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // mList is used without a null check, so the list passed in must be non-null.
        return mList.size();
    }

    public interface PartItemClickListener {
        void onItemClick(ChapterPartInfo partInfo);

        /** The older chapter screens' form, with the part's module; by default the form above. */
        default void onItemClick(ModuleType moduleType, ChapterPartInfo partInfo) {
            onItemClick(partInfo);
        }

        /** The older chapter screens' rule tip; nothing in this adapter sends it. */
        default void onRuleTipClick() {
        }
    }

    /**
     * A non-static inner class, so it can build its layout manager from the adapter's mContext.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llItem;
        public TextView tvModuleName;

        public TextView tvModuleProgress;

        public TextView tvOnlineState;

        public ProgressBar pbProgress;
        public RecyclerView rvParts;
        public ModuleLinesView moduleLinesView;

        public ViewHolder(View view) {
            super(view);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            tvModuleName = (TextView) view.findViewById(R.id.tvModule);
            tvModuleProgress = (TextView) view.findViewById(R.id.tvModuleProgress);
            tvOnlineState = (TextView) view.findViewById(R.id.tv_online_state);
            pbProgress = (ProgressBar) view.findViewById(R.id.pbProgress);
            rvParts = (RecyclerView) view.findViewById(R.id.rvParts);
            moduleLinesView = (ModuleLinesView) view.findViewById(R.id.moduleLinesView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            rvParts.setLayoutManager(layoutManager);
            // Keeps up to five off-screen part views without rebinding.
            rvParts.setItemViewCacheSize(5);
        }
    }
}
