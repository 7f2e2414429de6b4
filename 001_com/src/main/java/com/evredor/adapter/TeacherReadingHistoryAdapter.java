/*
 * Binds a teacher's reading list to ListView rows, each showing start date, content, follow count
 * and a status worked out by comparing the reading's start date with today. Rows are recycled
 * through a Holder kept in the view tag, so every visible state is set again on each getView call.
 * The comma-wrapped id string from setReadingIds decides whether a row's comment-status label
 * shows. Delete and content taps go to the callback with the row position.
 */
package com.evredor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.group.ReadItem;
import com.evredor.utils.LogUtils;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TeacherReadingHistoryAdapter extends BaseAdapter {

    private TeacherReadingHistoryCallBack mBack;
    private List<ReadItem> mList;
    private Context mContext;
    /**
     * Reading ids separated by commas, with a comma at the start and at the end, because rows
     * match by searching for their id wrapped in commas; null or empty shows no comment-status
     * label.
     */
    private String readingIds;

    public TeacherReadingHistoryAdapter(Context context, List<ReadItem> readings, TeacherReadingHistoryCallBack back) {
        mContext = context;
        mList = readings;
        mBack = back;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setReadingIds(String readingIds) {
        this.readingIds = readingIds;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_teacher_reading_history, null);
            holder = new Holder();
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.ibDelete = (ImageButton) convertView.findViewById(R.id.ib_delete);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_reading_content);
            holder.tvCommentCnt = (TextView) convertView.findViewById(R.id.tv_comment_count);
            holder.tvCommentStatus = (TextView) convertView.findViewById(R.id.tv_comment_status);
            holder.rlContent = convertView.findViewById(R.id.rl_content);
            holder.llComment = convertView.findViewById(R.id.ll_comment);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ReadItem info = mList.get(position);
        // Today is read once per row; the status below compares only year and day of year, so the
        // time of day never changes it.
        DateTime now = new DateTime(System.currentTimeMillis());
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy/MM/dd");
        DateTime date;
        try {
            // A start date that does not parse in the year/month/day slash pattern throws here,
            // which hides the whole row instead of binding partial data.
            date = format.parseDateTime(info.getStart_date());
            LogUtils.b("formated date:" + info.getStart_date());
            convertView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            // Hidden rows are recycled; a valid date above sets the view back to VISIBLE.
            convertView.setVisibility(View.GONE);
            return convertView;
        }

        // The parsed date is shown month-day-year with dashes, so a slash-separated year, month,
        // day value is displayed with the year last.
        holder.tvDate.setText(date.toString("MM-dd-yyyy"));

        holder.tvContent.setText(info.getContent());
        holder.tvCommentCnt.setText(info.getFollowing_count());

        // For example, ids ",3,7," match reading 7 through ",7," but not reading 17, because
        // ",17," is not a substring; an id at either end is only found when the string is wrapped
        // in commas.
        if (!TextUtils.isEmpty(readingIds) && readingIds.indexOf("," + info.getReading_id() + ",") > -1) {
            holder.tvCommentStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvCommentStatus.setVisibility(View.GONE);
        }

        // Starts from the finished label, the first color and a visible comment area; only today
        // or a later date replaces them below.
        String status = mContext.getString(R.string.publish_finish);
        int color = 0xFF7E7E7E;
        holder.llComment.setVisibility(View.VISIBLE);
        // 日期相等，显示练习状态
        // 日期小，必定显示完成
        // 日期大，必定显示发布
        if (date.getYear() == now.getYear()) {
            if (date.getDayOfYear() < now.getDayOfYear()) {
                status = mContext.getString(R.string.publish_finish);
            } else if (date.getDayOfYear() > now.getDayOfYear()) {
                status = mContext.getString(R.string.reading_publish);
                color = 0xFFED2D58;
                // The comment area is hidden for future readings; it is made visible above
                // for every other reading, so a recycled row does not keep its last state.
                holder.llComment.setVisibility(View.GONE);
            } else if (date.getDayOfYear() == now.getDayOfYear()) {
                status = mContext.getString(R.string.publish_practise);
            }
        } else if (date.getYear() < now.getYear()) {
            status = mContext.getString(R.string.publish_finish);
        } else if (date.getYear() > now.getYear()) {
            status = mContext.getString(R.string.reading_publish);
            color = 0xFFED2D58;
            holder.llComment.setVisibility(View.GONE);
        }
        holder.tvStatus.setText(status);
        LogUtils.b(status + color);
        holder.tvStatus.setTextColor(color);

        // Listeners are replaced on every bind, so the captured position is the row now shown, not
        // the one this view held before it was recycled.
        holder.ibDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mBack.onDeleteClick(position, v);
            }
        });
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBack.onContentItemClick(position, v);
            }
        });
        return convertView;
    }

    /**
     * Implemented by the host; both methods receive the adapter position of the tapped row and the
     * tapped view.
     */
    public interface TeacherReadingHistoryCallBack {
        public void onDeleteClick(int index, View view);

        public void onContentItemClick(int index, View view);
    }

    static class Holder {
        TextView tvDate;
        TextView tvStatus;
        ImageButton ibDelete;
        TextView tvContent;
        TextView tvCommentCnt;
        TextView tvCommentStatus;
        View rlContent;
        View llComment;
        int rank;
    }
}
