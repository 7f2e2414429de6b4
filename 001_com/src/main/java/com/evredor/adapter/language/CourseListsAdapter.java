/*
 * Lists course cards in a RecyclerView using two layouts: items with a tag get
 * item_course_lists_tag and the rest get item_course_lists_simple. getItemViewType picks the
 * layout by whether getTag() is null, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder casts back to that holder and fills the title, optional tag, subtitle and
 * cover. Because TagViewHolder extends MyViewHolder, the title and subtitle setters serve both
 * layouts. Card taps pass through ClickCheckUtils.isFastClick(500) before reaching
 * onCourseClicked.
 */
package com.evredor.adapter.language;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.model.ItemCourseBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

/**
 * 课程列表
 */

public class CourseListsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids that getItemViewType returns and that holder creation and binding switch on.
     */
    private static final int TYPE_SIMPLE = 0;
    private static final int TYPE_TAG = 1;
    private List<ItemCourseBean> datas;
    private Context context;
    private MyItemClickListener itemClickListener;

    public CourseListsAdapter(Context context, List<ItemCourseBean> datas, MyItemClickListener itemClickListener) {
        this.context = context;
        this.datas = datas;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // As in the other adapters, a null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only whether a tag object exists decides the type. A tag whose text is empty still gets
        // the tag layout, where setTag then hides the label.
        ItemCourseBean courseBean = datas.get(position);
        if (courseBean.getTag() == null){
            return TYPE_SIMPLE;
        }else {
            return TYPE_TAG;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType){
            case TYPE_SIMPLE:
                MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_lists_simple,viewGroup,false));
                return myViewHolder;
            case TYPE_TAG:
                TagViewHolder tagViewHolder = new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_lists_tag,viewGroup,false));
                return tagViewHolder;
            // Any other view type falls back to the simple layout.
            default:
                return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_lists_simple,viewGroup,false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position){
        // RecyclerView only hands back a holder that was created for the same view type. Working
        // the type out again from the same item therefore makes the casts below match the holder's
        // class.
        int viewType = getItemViewType(position);
        final ItemCourseBean data = datas.get(position);
        switch (viewType){
            case TYPE_SIMPLE:
                final MyViewHolder myViewHolder = (MyViewHolder)viewHolder;
                setTitle(myViewHolder,data);
                setSubTitle(myViewHolder,data);
                ImageLoader.show(context, data.getShowCover(), R.drawable.img_chapter_bg,
                        R.drawable.img_chapter_bg, myViewHolder.imgCover, false);
                // The listener is set again on each bind, so a recycled card opens the item it now
                // shows, which is captured as data.
                myViewHolder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickItem(data);
                    }
                });
                break;
            case TYPE_TAG:
                final TagViewHolder tagViewHolder = (TagViewHolder)viewHolder;
                setTitle(tagViewHolder,data);
                setTag(tagViewHolder,data);
                setSubTitle(tagViewHolder,data);
                ImageLoader.show(context, data.getShowCover(), R.drawable.img_chapter_bg,
                        R.drawable.img_chapter_bg, tagViewHolder.imgCover, false);
                tagViewHolder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickItem(data);
                    }
                });
                break;
        }

    }





    /**
     * Taps that ClickCheckUtils.isFastClick(500) reports as too quick are dropped instead of
     * reaching onCourseClicked.
     */
    private void clickItem(ItemCourseBean data){
        if(!ClickCheckUtils.isFastClick(500)){
            itemClickListener.onCourseClicked(data);
        }
    }


    public interface MyItemClickListener {
        void onCourseClicked(ItemCourseBean bean);
    }


    /* **********************************************************************************************
     *
     * View Binding
     *
     * ************************************************************************************************
     * */

    private void setTitle(MyViewHolder holder, ItemCourseBean data){
        // With no title object the TextView is left as it is. A null or empty text is shown as an
        // empty string.
        if (data.getTitle() != null){
            String str = data.getTitle().getText();
            holder.tvName.setText(TextUtils.isEmpty(str)?"":str);
        }
    }

    private void setTag(TagViewHolder holder, ItemCourseBean data){
        if (data.getTag() != null){
            String str = data.getTag().getText();
            // The tag label is hidden when its text is empty and shown otherwise. Recycled tag
            // holders need this, since the label's visibility carries over from the previous item.
            holder.tvTag.setVisibility(TextUtils.isEmpty(str)? View.GONE:View.VISIBLE);
            holder.tvTag.setText(TextUtils.isEmpty(str)?"":str);

        }
    }

    private void setSubTitle(MyViewHolder holder, ItemCourseBean data){
        if (data.getSubTitle() != null){
            String str = data.getSubTitle().getText();
            holder.tvSubTitle.setText(TextUtils.isEmpty(str)?"":str);
        }
    }

    /* **********************************************************************************************
     *
     * ItemViewHolder
     *
     * ************************************************************************************************
     * */

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CardView item;
        public TextView tvName;
        public TextView tvSubTitle;
        public ImageView imgCover;

        private MyViewHolder(View view) {
            super(view);
            item = (CardView) view.findViewById(R.id.item);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvSubTitle = (TextView) view.findViewById(R.id.tvSubTitle);
            imgCover = (ImageView) view.findViewById(R.id.imgCover);
        }
    }

    /**
     * Holder for the tag layout. Because it is a MyViewHolder, it can be passed to setTitle and
     * setSubTitle, and it adds the tvTag label.
     */
    public class TagViewHolder extends MyViewHolder{

        public TextView tvTag;

        private TagViewHolder(View view) {
            super(view);
            item = (CardView) view.findViewById(R.id.item);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvTag = (TextView)view.findViewById(R.id.tvTag);
            tvSubTitle = (TextView) view.findViewById(R.id.tvSubTitle);
            imgCover = (ImageView) view.findViewById(R.id.imgCover);
        }
    }


}
