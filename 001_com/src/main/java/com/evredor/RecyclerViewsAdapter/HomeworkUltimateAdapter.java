/*
 * Shows a swipeable list of homework entries, each row with an avatar, number, bracketed name,
 * type label and icon, a display time and an unread dot. The adapter works directly on the list
 * given to its constructor: add, insert and remove change that list and send the matching item
 * notification. Row taps and the pulled-out delete button read the row's current adapter position
 * at click time and pass it to the fragment, which does the navigation or deletion.
 */
package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.Homework.Homework;
import com.evredor.R;
import com.evredor.fragments.Homework.Fragment_homework;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;
import com.marshalchen.ultimaterecyclerview.SwipeableUltimateViewAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeworkUltimateAdapter extends SwipeableUltimateViewAdapter{

    private List<Homework> mData = null;
    private Context mContext = null;
    private Fragment_homework fragment;



    public HomeworkUltimateAdapter(List<Homework> mData, Context context,Fragment_homework fragment) {
        this.mData = mData;
        this.mContext = context;
        this.fragment = fragment;
    }
    /**
     * Appends the items one at a time through add, so each one gets its own insert notification.
     * It returns the adapter's own list, the same object given to the constructor. An empty
     * newdata changes nothing.
     */
    public List<Homework> updatetListData( List<Homework> newdata)
    {
        for(int i = 0; i <newdata.size(); i++){
            add(newdata.get(i));
        }

        return mData;
    }
    @Override
    public UltimateRecyclerviewViewHolder getViewHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();

        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fm_layout_homework_item, parent, false);
        final HomeworkViewHolder viewHolder = new HomeworkViewHolder(view);

        final SwipeLayout swipeLayout = viewHolder.swipeLayout;
        // Swiping from the right edge pulls the delete area out beside the row content.
        swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                if (viewHolder != null && mData != null) {
                    // The position is read at click time because a holder is reused for different
                    // rows. getAdapterPosition gives -1 for a row with no current position, and
                    // the range check below skips that case.
                    int position = viewHolder.getAdapterPosition();
                    if (position >= 0 && position < mData.size()) {
                        fragment.delete_homework(mData.get(position).getHomeworkid(),position);
                    }
                }
                }catch (Exception e )
                {
                    e.printStackTrace();
                }
            }
        });
        viewHolder.l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The position is read at click time, so a recycled holder reports the row it
                // shows now.
                fragment.goToHomework(viewHolder.getAdapterPosition());

            }
        });
        return viewHolder;

    }


    @Override
    public void onBindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        // The base adapter's own binding runs before the row fields are filled in.
        super.onBindViewHolder(holder, position);

            // Loads the item's flag into the circular avatar, with default_avatar supplied as the
            // default image.
            ImageLoader.show(mContext,
                                    mData.get(position).getFlag(),
                                     R.drawable.default_avatar,
                                     ((HomeworkViewHolder)holder).img,
                                     false);

        ((HomeworkViewHolder)holder).t4.setText(mData.get(position).getNumber());
        ((HomeworkViewHolder)holder).t1.setText("[" + mData.get(position).getName() + "]");
        // Only these two type strings set the label and icon. Any other type, null included, keeps
        // whatever a recycled holder showed before.
        if ("repeatSpeakH".equals(mData.get(position).getForm_show_type())) {
            ((HomeworkViewHolder) holder).t2.setText(R.string.fm_homework_sound_sentence);
            ((HomeworkViewHolder) holder).iv_type.setImageResource(R.drawable.mic_correction);
        } else if ("writeWordsH".equals(mData.get(position).getForm_show_type())) {
            ((HomeworkViewHolder) holder).t2.setText(R.string.fm_homework_write_sentence);
            ((HomeworkViewHolder) holder).iv_type.setImageResource(R.drawable.zuoye);
        }
        String dateTime = mData.get(position).getCreated_at();
        ((HomeworkViewHolder)holder).t3.setText(TimeUtils.timeToShow(dateTime));
        ((HomeworkViewHolder)holder).redDot.setVisibility(mData.get(position).getView_by().equals("0") ? View.VISIBLE : View.GONE);


    }

    /**
     * Formats the current time in the device's default time zone as a four-digit year, month and
     * day joined by hyphens.
     */
    public String getCurrentTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Looks up each child view once, when the holder is built, so binding only sets values.
     */
    public static class HomeworkViewHolder extends UltimateRecyclerviewViewHolder {
        public LinearLayout l1;
        public CircleImageView img = null;
        public TextView t1 = null;
        public TextView t2 = null;
        public TextView t3 = null;
        public TextView t4 = null;
        public LinearLayout deleteButton = null;
        public ImageView redDot;
        public ImageView iv_type;

        public HomeworkViewHolder(View itemView) {
            super(itemView);
            l1 = (LinearLayout) itemView.findViewById(R.id.l1);
            img = (CircleImageView) itemView.findViewById(R.id.iv_head);
            t1 = (TextView) itemView.findViewById(R.id.t1);
            t2 = (TextView) itemView.findViewById(R.id.t2);
            t3 = (TextView) itemView.findViewById(R.id.t3);
            t4 = (TextView) itemView.findViewById(R.id.t4);
            deleteButton = (LinearLayout) itemView.findViewById(R.id.delete);
            redDot = (ImageView) itemView.findViewById(R.id.iv_red_dot);

            iv_type = (ImageView) itemView.findViewById(R.id.iv_type);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * The row count is the size of the backing list.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getAdapterItemCount() {
        return 0;
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }
    @Override
    public long getItemId(int position) {
        // The id is just the position, so the ids of later rows shift after an insert or remove.
        return position;
    }


    public void add(Homework homework) {
        insert(homework, mData.size());
    }
    /**
     * All open swipe rows are closed first (null excludes none), so no row stays open at a shifted
     * position. The position must be in 0..size, or List.add throws IndexOutOfBoundsException.
     */
    public void insert(Homework homework, int position) {
        closeAllExcept(null);
        mData.add(position, homework);
        notifyItemInserted(position);
    }

    /**
     * The item leaves the list before its swipe state is closed and the removal is notified, so
     * the count the RecyclerView sees already matches. A position out of range throws from
     * List.remove.
     */
    public void remove(int position) {
        mData.remove(position);
        closeItem(position);
        notifyItemRemoved(position);
    }
}
