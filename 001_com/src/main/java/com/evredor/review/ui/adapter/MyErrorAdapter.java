/*
 * Lists a course's wrong-answer slides, binding each slide's error form sentence and picture into
 * item_my_error rows. Outside select mode, a row tap opens the slide through the
 * OnItemClickListener, and a delete icon asks for confirmation before the owning activity deletes
 * that one slide. In select mode the delete icon hides, a checkbox shows and row taps toggle
 * selection through the check listener. The selection list holds slide ids and is changed only
 * through the add, remove and clear methods.
 */
package com.evredor.review.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.listener.OnItemClickListener;
import com.evredor.review.model.ReviewForm;
import com.evredor.review.model.ReviewSlide;
import com.evredor.review.ui.activity.MyErrorsActivity;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.uilalertview.AlertContentDialog;

import java.util.ArrayList;
import java.util.List;

public class MyErrorAdapter extends RecyclerView.Adapter<MyErrorAdapter.ViewHolder> {

    private MyErrorsActivity activity;
    private User user;
    private List<ReviewSlide> slideList;
    private String courseCode;
    private OnItemClickListener mListener;
    /**
     * Read when rows bind, for checkbox and delete icon visibility, and again on each row tap;
     * setSelectMode alone does not rebind any rows.
     */
    private boolean isSelectMode;


    private List<String> selected = new ArrayList<>(); //存放所有已经选择了的item
    private onCheckChangedListener checkChangedListener;

    public MyErrorAdapter(MyErrorsActivity activity, List<ReviewSlide> slideList, String courseCode) {
        this.activity = activity;
        this.slideList = slideList;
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
        View view = LayoutInflater.from(activity).inflate(R.layout.item_my_error, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ReviewSlide slide = slideList.get(position);
        // Every slide must have its error form; the sentence and image come from it.
        final ReviewForm form = slide.getErrorForm();

        holder.cbCheck.setVisibility(isSelectMode ? View.VISIBLE: View.GONE);
        // The box is cleared first because holders are recycled, then restored from the selected
        // slide ids.
        holder.cbCheck.setChecked(false);
        holder.cbCheck.setChecked(selected.contains(slide.getId()));

        holder.tvSentence.setText(form.getSentence());
        ImageLoader.show(activity, form.getForm_picture(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);

        holder.imgDelete.setVisibility(isSelectMode() ? View.GONE : View.VISIBLE);

        // The mode is read when tapped, so a row bound before the mode changed still follows the
        // current mode.
        holder.llRoot.setOnClickListener(v -> {
            if(!isSelectMode()) {
                mListener.onItemClick(v, position, slide);
            } else {
                onCheckChanged(holder, slide, position);
            }
        });

        //删除按钮点击事件
        holder.imgDelete.setOnClickListener(v -> {
                // A fresh dialog is built on every tap of the delete icon.
                AlertContentDialog dialog = new AlertContentDialog(activity);
                dialog.builder()
                      .setMsg(activity.getString(R.string.review_remove_tip))
                      .setCancelable(true)
                      .setNegativeButton(activity.getString(R.string.cancel), ContextCompat.getColor(activity, R.color.weekview_chapter_name_color), new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              if (dialog.isShowing()) dialog.dismissDialog();
                          }
                      })
                      .setPositiveButton(activity.getString(R.string.Confirm), v1 -> {
                          // The order matters here: this slide's id is handed to the activity
                          // first, and deleteForms is called only after it.
                          activity.setSelectedForms(slide.getId());
                          activity.deleteForms();
                      })
                      .show();
        });



    }

    @Override
    public int getItemCount() {
        return slideList.size();
    }


    public void addSelectedItems(String id){
        selected.add(id);
    }

    public void removeSelectedItems(String id){
        selected.remove(id);
    }

    public void clearSelectedItems(){
        selected.clear();
    }


    /**
     * Reports stats 0 when the box was checked (being cleared) and 1 when it was clear (being
     * checked), then toggles the box. The listener is called without a null check, so it must be
     * set before select mode is used.
     */
    public void onCheckChanged(ViewHolder holder, ReviewSlide slide, int position){
        CheckBox cb = holder.cbCheck;
        boolean isChecked = cb.isChecked();
        if(isChecked){
            checkChangedListener.onCheckChanged(0, slide, position);
        }else{
            checkChangedListener.onCheckChanged(1, slide, position);
        }
        cb.setChecked(!isChecked);
    }



    /**
     * stats follows the onCheckChanged rule: 0 for deselecting, 1 for selecting.
     */
    public interface onCheckChangedListener {
        void onCheckChanged(int stats, ReviewSlide slide, int position);
    }

    public void notifyItemDeleted(int position) {
        // After removal, the later rows are rebound so their click handlers capture their new
        // positions. Example: with 3 slides, deleting position 2 removes the last row and rebinds
        // a range of 0 rows.
        slideList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, slideList.size()-position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View llRoot;
        public CheckBox cbCheck;
        public RoundAngleImageView imgCover;
        public TextView tvSentence;
        public ImageView imgDelete;


        public ViewHolder(View view) {
            super(view);

            llRoot = view.findViewById(R.id.ll_root);
            cbCheck = (CheckBox) view.findViewById(R.id.cb_check);
            imgCover = (RoundAngleImageView) view.findViewById(R.id.img_cover);
            tvSentence = (TextView) view.findViewById(R.id.tv_sentence);
            imgDelete = (ImageView) view.findViewById(R.id.img_delete);
        }
    }

}
