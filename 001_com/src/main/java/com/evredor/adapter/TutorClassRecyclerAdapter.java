/*
 * Binds tutor classes into rows that show the class name, start and end dates, time slot, sessions
 * per week and total course count, each with a TutorCheckBox. The box's checked, full, visible and
 * clickable states come from the stored selection, the bean's full flag, pageType and recordState.
 * Selection is shared state: checked_class holds the chosen group id and lastChecked holds the box
 * last checked, so checking one box unchecks the previous one. None of the setters refresh the
 * list, so their values reach only the rows bound after the call.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Developer.TutorClassBean;
import com.evredor.utils.TimeUtils;
import com.evredor.view.TutorCheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 家教班级使用的adapter
 * pageType：1000、2000、3000 为固定页面，其它值时按 recordState 决定选择按钮的状态
 * recordState 1、2：选中按钮只在已选中时显示，且不可点击
 * recordState 100：申请截止日期已过，满员时显示满员按钮
 * 其它 recordState：按钮可选，单选班级
 */
public class TutorClassRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TutorClassBean> list;
    /**
     * When maxSize is 0 or negative, getItemCount falls back to list.size(). A positive value is
     * capped at the list size.
     */
    private int maxSize = -1;//显示的最大size，-1表示list的size
    private int pageType = 0;
    private String checked_class = "";//选中的班级id
    private int recordState = -1;
    /**
     * Holds three labels built once, in the order 1, 3 and 5 sessions per week; the period switch
     * in onBindViewHolder indexes it as 0, 1 or 2.
     */
    private List<String> periodList = new ArrayList<>();
    /**
     * Shared by all rows: set when a row bound as selected is rebound, and when a box is clicked
     * to checked.
     */
    private TutorCheckBox lastChecked;//自定义的check

    public TutorClassRecyclerAdapter(Context context, List<TutorClassBean> list, int pageType) {
        this.context = context;
        this.list = list;
        this.pageType = pageType;
        // Must run after context is assigned, because the label format string is read from
        // context.
        initPeriodList();
    }

    private void initPeriodList() {
        // i takes the values 1, 3 and 5 only, giving exactly three entries.
        for (int i = 1; i < 6; i += 2) {
            periodList.add(String.format(context.getString(R.string.xx_course_per_week), "" + i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tutor_class, null, false);
        TutorClassHolder holder = new TutorClassHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TutorClassHolder hold = (TutorClassHolder) holder;
        TutorClassBean bean = list.get(position);
        hold.tvClassName.setText(bean.getClassname());
        // The bean's dates are multiplied by 1000L before being formatted as month-day-year, so
        // they are read as seconds. The long literal keeps the product long, so 1,700,000,000 ×
        // 1000 does not overflow int.
        hold.tvStartDate.setText(TimeUtils.formatTimeStamp("MM-dd-yyyy", bean.getStartDate() * 1000L));
        hold.tvEndDate.setText(TimeUtils.formatTimeStamp("MM-dd-yyyy", bean.getEndDate() * 1000L));
        hold.tvTimeSlot.setText(bean.getTimeSlot());

        int period;
        // The codes "1w1", "1w3" and "1w5" map to 0, 1 and 2. Any other code falls back to 0, the
        // once-a-week label. A switch on a String throws NullPointerException if getPeriod()
        // returns null.
        switch (bean.getPeriod()) {
            case "1w1":
                period = 0;
                break;

            case "1w3":
                period = 1;
                break;

            case "1w5":
                period = 2;
                break;

            default:
                period = 0;
                break;
        }
        hold.tvPeriod.setText(periodList.get(period));
        hold.tvTotalCourse.setText(String.format(context.getString(R.string.tutor_total), "" + bean.getCourse_num()));


        // getChecked_class returns "" rather than null, so this comparison cannot throw on an
        // empty selection. Rebinding the selected row points lastChecked at its box, so a later
        // click elsewhere can uncheck it.
        if (getChecked_class().equals(bean.getGroup_id())) {
            hold.cbCheck.setChecked(true);
            lastChecked = hold.cbCheck;
        } else {
            // An unselected full class is marked full instead of unchecked. The 2000 and
            // recordState 100 branches use that mark to decide whether the box is shown.
            if (bean.getIs_full()) {
                hold.cbCheck.setFull(true);
            } else {
                hold.cbCheck.setChecked(false);
            }

        }

        // pageType is tested first. For 1000, 2000 and 3000, recordState has no effect.
        switch (pageType) {

            case 1000:
                // Only the selected class shows its box, and it cannot be toggled.
                hold.cbCheck.setVisibility(hold.cbCheck.isChecked() ? View.VISIBLE : View.GONE);
                hold.cbCheck.setClickable(false);
                break;

            case 2000:
                hold.cbCheck.setVisibility(hold.cbCheck.isFull() ? View.VISIBLE : View.GONE);
                break;

            case 3000:
                hold.cbCheck.setVisibility(View.GONE);
                break;

            default:
                //选择班级时状态
                switch (recordState) {
                    case 1:
                    case 2:
                        hold.cbCheck.setVisibility(hold.cbCheck.isChecked() ? View.VISIBLE : View.GONE);
                        hold.cbCheck.setClickable(false);
                        break;
                    case 100://申请截止日期已过
                        hold.cbCheck.setVisibility(hold.cbCheck.isFull() ? View.VISIBLE : View.GONE);
                        break;
                    default:
                        hold.cbCheck.setVisibility(View.VISIBLE);
                        // A new listener is attached on every bind and captures this bind's
                        // position. It is set only in this branch.
                        hold.cbCheck.setOnCheckChangedListener(new TutorCheckBox.OnCheckChangedListener() {
                            @Override
                            public void onCheckChanged(View v, boolean isChecked) {
                                // Unchecking is ignored, so checked_class keeps the last chosen id
                                // even after its box is cleared.
                                if (isChecked) {
                                    // Guards list.get in case the list has shrunk since this row
                                    // was bound.
                                    if (position > -1 && position < list.size()) {
                                        if (lastChecked != null) {
                                            // A different previous box is cleared. Checking the
                                            // same box again leaves it checked.
                                            if (v != lastChecked) {
                                                lastChecked.setChecked(false);
                                            }
                                        }
                                        lastChecked = (TutorCheckBox) v;
                                        checked_class = list.get(position).getGroup_id();
                                    }
                                }
                            }
                        });
                        break;

                }
                break;
        }

    }

    @Override
    public int getItemCount() {

        // A positive maxSize is capped at list.size() so that onBindViewHolder never indexes past
        // the end of the list.
        return maxSize > 0 ? Math.min(maxSize, list.size()) : list.size();
    }

    public int getMaxSize() {
        return maxSize;
    }

    /**
     * For example, maxSize 3 shows 3 rows of a 5-item list but only 2 of a 2-item list. Passing 0
     * or -1 shows all rows.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getRecordState() {
        return recordState;
    }

    /**
     * Has an effect only when pageType is not 1000, 2000 or 3000, and only on rows bound
     * afterwards.
     */
    public void setRecordState(int recordState) {
        this.recordState = recordState;
    }

    /**
     * Turns a null or empty id into "", so callers always get a non-null string.
     */
    public String getChecked_class() {
        if (TextUtils.isEmpty(checked_class)) {
            return "";
        }
        return checked_class;
    }

    public void setChecked_class(String checked_class) {
        this.checked_class = checked_class;
    }

    private static class TutorClassHolder extends RecyclerView.ViewHolder {

        private final TextView tvClassName;
        private final TextView tvStartDate;
        private final TextView tvEndDate;
        private final TextView tvTimeSlot;
        private final TextView tvPeriod;
        private final TextView tvTotalCourse;
        private final TutorCheckBox cbCheck;


        public TutorClassHolder(View itemView) {
            super(itemView);
            tvClassName = (TextView) itemView.findViewById(R.id.tv_class_name);
            tvStartDate = (TextView) itemView.findViewById(R.id.tv_start_date);
            tvEndDate = (TextView) itemView.findViewById(R.id.tv_end_date);
            tvTimeSlot = (TextView) itemView.findViewById(R.id.tv_time_slot);
            tvPeriod = (TextView) itemView.findViewById(R.id.tv_period);
            tvTotalCourse = (TextView) itemView.findViewById(R.id.tv_total_course);
            cbCheck = (TutorCheckBox) itemView.findViewById(R.id.cb_check);
        }
    }
}
