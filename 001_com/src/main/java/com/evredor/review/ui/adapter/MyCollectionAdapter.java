/*
 * Lists collected items for one course in one of two modes: the first constructor binds
 * RevisionForm rows for MyCollectActivity, and the second binds ReviewSlide rows for
 * MyCollectionActivity. A non-null slides list selects slide mode in binding, counting and
 * deletion. Each row shows a sentence, a cover image and a star whose state is read from
 * CollectResultEngine; in select mode the star hides and a checkbox shows. Row taps either open
 * the item through the OnItemClickListener or toggle selection through the check listener, and
 * star taps change the collection through the owning activity.
 */
package com.evredor.review.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.listener.OnItemClickListener;
import com.evredor.review.model.ReviewForm;
import com.evredor.review.model.ReviewSlide;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.ui.activity.MyCollectionActivity;
import com.evredor.review.ui.activity.MyCollectActivity;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.ViewHolder> {

    private MyCollectActivity activity;
    private User user;
    private List<RevisionForm> formList;
    private String courseCode;
    private OnItemClickListener mListener;
    /**
     * Checkbox and star visibility only change when rows are rebound, but the click handlers read
     * this flag live at tap time.
     */
    private boolean isSelectMode;

    private List<String> mSelectedList = new ArrayList<>(); //存放所有已经选择了的item
    private onCheckChangedListener checkChangedListener;

    public MyCollectionAdapter(MyCollectActivity activity, List<RevisionForm> formList, String courseCode) {
        this.activity = activity;
        this.formList = formList;
        this.courseCode = courseCode;
        user = KuyuApplication.getUser_2();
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


    public void setCheckChangedListener(onCheckChangedListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A non-null slides list means the slide-mode constructor built this adapter and left
        // formList null, so form binding must not run.
        if (slides != null) {
            bindSlide(holder, position);
            return;
        }
        final RevisionForm form = formList.get(position);

        holder.cbCheck.setVisibility(isSelectMode ? View.VISIBLE: View.GONE);
        // Holders are recycled, so the box is cleared and then restored from the selection list,
        // which holds form uuids in this mode.
        holder.cbCheck.setChecked(false);
        holder.cbCheck.setChecked(mSelectedList.contains(form.getUuid()));

        holder.tvSentence.setText(form.getSentence());
        ImageLoader.show(activity, form.getImage(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);

        holder.imgStar.setVisibility(isSelectMode() ? View.GONE : View.VISIBLE);
        holder.imgStar.setImageResource(CollectResultEngine.hasCollected(user.getUserId(), courseCode, form.getUuid())
                ? R.drawable.img_form_collected : R.drawable.img_form_collection_gray);

        // In select mode a row tap toggles its checkbox instead of opening the item; the mode is
        // read when tapped, not when bound.
        holder.llRoot.setOnClickListener(v -> {
                if(!isSelectMode()) {
                    mListener.onItemClick(v, position, form);
                } else {
                    onCheckChanged(holder, form, position);
                }
        });


        holder.imgStar.setOnClickListener(v -> {
            // The collected state is read again at tap time, so the icon flips from the stored
            // state rather than from what the row last showed; the icon and animation change
            // before the activity is asked to update the collection.
            if(CollectResultEngine.hasCollected(user.getUserId(), courseCode, form.getUuid())){//取消收藏
                //1.修改UI
                holder.imgStar.setImageResource(R.drawable.img_form_collection_gray);
                AnimUtils.startCollectionAnim(holder.imgStar);
                activity.cancelCollection(form.getUuid(), courseCode);
            }else{ //添加收藏
                holder.imgStar.setImageResource(R.drawable.img_form_collected);
                AnimUtils.startCollectionAnim(holder.imgStar);
                activity.collectionForm(form.getUuid(), courseCode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return slides != null ? slides.size() : formList.size();
    }


    public void addSelectedItems(String uuid){
        mSelectedList.add(uuid);
    }

    public void removeSelectedItems(String uuid){
        mSelectedList.remove(uuid);
    }

    public void clearSelectedItems(){
        mSelectedList.clear();
    }


    /**
     * Reports the change before toggling the box: stats is 0 when the box was checked and is being
     * cleared, and 1 when it was clear and is being checked. This method does not touch
     * mSelectedList; only the add, remove and clear methods change it.
     */
    public void onCheckChanged(ViewHolder holder, RevisionForm form, int position){
        CheckBox cb = holder.cbCheck;
        boolean isChecked = cb.isChecked();
        if(isChecked){
            checkChangedListener.onCheckChanged(0, form, position);
        }else{
            checkChangedListener.onCheckChanged(1, form, position);
        }
        cb.setChecked(!isChecked);
    }



    /**
     * Both methods have empty defaults, so a listener can handle only the row type of its own
     * mode: form rows call the RevisionForm overload and slide rows the ReviewSlide one.
     */
    public interface onCheckChangedListener {
        default void onCheckChanged(int stats, RevisionForm form, int position) {
        }

        // the older collection page's rows
        default void onCheckChanged(int stats, ReviewSlide slide, int position) {
        }
    }

    public void notifyItemDeleted(int position) {
        (slides != null ? slides : formList).remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount()-position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View llRoot;
        public CheckBox cbCheck;
        public RoundAngleImageView imgCover;
        public TextView tvSentence;
        public ImageView imgStar;


        public ViewHolder(View view) {
            super(view);

            llRoot = view.findViewById(R.id.ll_root);
            cbCheck = (CheckBox) view.findViewById(R.id.cb_check);
            imgCover = (RoundAngleImageView) view.findViewById(R.id.img_cover);
            tvSentence = (TextView) view.findViewById(R.id.tv_sentence);
            imgStar = (ImageView) view.findViewById(R.id.img_star);
        }
    }

    // The older collection page (MyCollectionActivity) lists ReviewSlide rows: each shows the
    // slide's collection form, is selected by the slide's id and collected by the form's code.
    private MyCollectionActivity olderActivity;
    /**
     * Null in form mode; when it is set, binding, counting and deletion all switch to slide mode.
     */
    private List<ReviewSlide> slides;

    public MyCollectionAdapter(MyCollectionActivity activity, List<ReviewSlide> slides, String courseCode) {
        // Chains to the form constructor only to set the course code and the user; activity and
        // formList stay null, so only olderActivity may be used in slide mode.
        this((MyCollectActivity) null, null, courseCode);
        olderActivity = activity;
        this.slides = slides;
    }

    private void bindSlide(ViewHolder holder, int position) {
        final ReviewSlide slide = slides.get(position);
        final ReviewForm form = slide.getCollectionForm();
        holder.cbCheck.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        // Selection here is keyed by the slide id, while the collection star is keyed by the form
        // code.
        holder.cbCheck.setChecked(mSelectedList.contains(slide.getId()));
        holder.tvSentence.setText(form.getSentence());
        ImageLoader.show(olderActivity, form.getForm_picture(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);
        holder.imgStar.setVisibility(isSelectMode ? View.GONE : View.VISIBLE);
        holder.imgStar.setImageResource(CollectResultEngine.hasCollected(user.getUserId(), courseCode, form.getCode())
                ? R.drawable.img_form_collected : R.drawable.img_form_collection_gray);
        holder.llRoot.setOnClickListener(v -> {
            if (!isSelectMode) {
                mListener.onItemClick(v, position, slide);
            } else {
                // Uses the same stats rule as onCheckChanged (0 when the box was checked, 1 when
                // it was clear) and reports before the box toggles.
                boolean isChecked = holder.cbCheck.isChecked();
                checkChangedListener.onCheckChanged(isChecked ? 0 : 1, slide, position);
                holder.cbCheck.setChecked(!isChecked);
            }
        });
        holder.imgStar.setOnClickListener(v -> {
            // Read at tap time; the icon is set to the opposite state and animated before the
            // activity changes the stored collection.
            boolean collected = CollectResultEngine.hasCollected(user.getUserId(), courseCode, form.getCode());
            holder.imgStar.setImageResource(collected ? R.drawable.img_form_collection_gray : R.drawable.img_form_collected);
            AnimUtils.startCollectionAnim(holder.imgStar);
            if (collected) {
                olderActivity.cancelCollection(form.getCode(), courseCode);
            } else {
                olderActivity.collectionForm(form.getCode(), courseCode);
            }
        });
    }
}
