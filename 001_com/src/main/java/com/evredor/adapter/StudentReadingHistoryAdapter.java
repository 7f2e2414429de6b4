/*
 * Backs a ListView of a student's reading assignments, with one row per ReadItem showing a date,
 * the content, a follow count and status markers. getView reuses rows through a Holder kept in the
 * view tag. It parses each item's start date and hides any row whose date cannot be parsed. A
 * comma-delimited id string, set through setReadingIds and shrunk through deleteReadingId, decides
 * which rows show the comment-status marker; deleteReadingId also hides that marker on the given
 * row at once.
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
import com.evredor.utils.SysUtils;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class StudentReadingHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<ReadItem> mList;
    /**
     * Ids wrapped in commas, such as ",12,34,", so that a lookup for ",34," matches whole ids
     * only; null or empty means no row shows the comment status.
     */
    private String readingIds;

    public StudentReadingHistoryAdapter(Context context, List<ReadItem> readings) {
        mContext = context;
        mList = readings;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (null == view) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_reading_history, null);
            holder = new Holder();
            holder.tvDate = (TextView) view.findViewById(R.id.tv_date);
            holder.tvStatus = (TextView) view.findViewById(R.id.tv_status);
            holder.ibDelete = (ImageButton) view.findViewById(R.id.ib_delete);
            holder.tvContent = (TextView) view.findViewById(R.id.tv_reading_content);
            holder.tvCommentCnt = (TextView) view.findViewById(R.id.tv_comment_count);
            holder.tvCommentStatus = (TextView) view.findViewById(R.id.tv_comment_status);
            holder.rlContent = view.findViewById(R.id.rl_content);
            holder.llComment = view.findViewById(R.id.ll_comment);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        ReadItem item = mList.get(i);
        //视图处理
        DateTime now = new DateTime(System.currentTimeMillis());
        DateTime readingDate;
        try {
            String mdate = item.getStart_date();
            if ("\\d{4}/\\d{2}/\\d{2}".matches(mdate))
                LogUtils.b("the erro date fomate is " + mdate);
            // Start dates must be year/month/day separated by slashes; anything else throws and is
            // handled in the catch below.
            readingDate = DateTimeFormat.forPattern("yyyy/MM/dd").parseDateTime(mdate);
            LogUtils.b("formated date:" + item.getStart_date());
            // A recycled row may have been hidden by an earlier failed parse, so a good parse
            // makes it visible again.
            view.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            // An unparseable date hides the row and returns before any text is set, so the
            // recycled row keeps its old content while it is GONE.
            view.setVisibility(View.GONE);
            return view;
        }
        // When the system language is Chinese the date shows year first; otherwise it shows month
        // first, with dashes in both forms.
        if (SysUtils.isSysLangZh())
            holder.tvDate.setText(readingDate.toString("yyyy-MM-dd"));
        else
            holder.tvDate.setText(readingDate.toString("MM-dd-yyyy"));
        holder.tvContent.setText(item.getContent());

        holder.tvCommentCnt.setText(item.getFollowing_count());

        // With readingIds ",12,34,", an item with id 34 finds ",34," and shows the marker, while
        // id 3 finds no ",3," and hides it.
        if ((!TextUtils.isEmpty(readingIds)) && (readingIds.indexOf("," + item.getReading_id() + ",") > -1)) {
            holder.tvCommentStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvCommentStatus.setVisibility(View.GONE);
        }
        // The status label appears only when the reading date falls on the same year and day of
        // year as now, in the default time zone.
        if ((readingDate.getYear() == now.getYear())
                && (readingDate.getDayOfYear() == now.getDayOfYear())) {
            holder.tvStatus.setText(mContext.getString(R.string.publish_practise));
            holder.tvStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }
        // The delete button is always hidden in this adapter.
        holder.ibDelete.setVisibility(View.GONE);

        return view;
    }

    public void setReadingIds(String readingIds) {
        this.readingIds = readingIds;
    }

    public void deleteReadingId(String readingId, View view) {
        try {
            // Replacing ",34," with "," turns ",12,34," into ",12,", which keeps the comma
            // wrapping for later lookups. The view must be a row built by getView so that its tag
            // is a Holder. Any exception, such as one from a null readingIds, is only printed.
            readingIds = readingIds.replace("," + readingId + ",", ",");
            Holder holder = (Holder) view.getTag();
            holder.tvCommentStatus.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
