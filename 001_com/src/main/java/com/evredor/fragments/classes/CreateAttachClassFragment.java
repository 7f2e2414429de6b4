/*
 * Lets the user edit one class entry in a form: name, start and end dates, weekly frequency, time
 * slot and capacity. Each picker writes its result both to a label and to the held TutorClassLite,
 * which the host reads through getTutorClass, checkInput or checkData. Once both dates and a
 * frequency are set, the session count is recomputed through TimeUtils and shown. The host
 * activity must implement CallbackDelete, because the delete button hands this fragment back to
 * it. The name field's watcher is attached in onResume and detached in onPause so that each
 * visible period has exactly one listener.
 */
package com.evredor.fragments.classes;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Course.TutorClassLite;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.DateUtils;
import com.evredor.utils.LogUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.view.datepicker.NumPickerView;
import com.evredor.view.datepicker.OptionsPickerView;
import com.evredor.view.datepicker.TimePickerView;
import com.evredor.view.datepicker.TimeSlotPickerView;
import com.evredor.view.uilalertview.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements the click listener itself, so the five picker rows and the delete label all go
 * through the single onClick switch on view id.
 */
public class CreateAttachClassFragment extends BaseFragment implements View.OnClickListener{

    private EditText etClassName;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvRateDate;
    private TextView tvStartTime;
    private TextView tvCapacity;
    private TextView tvClassFrequency;
    private TextView tvDelete;
    //时间选择
    private RelativeLayout rlStartDate;
    private RelativeLayout rlEndDate;
    private RelativeLayout rlClassRate;
    private RelativeLayout rlStartTime;
    private RelativeLayout rlCapacity;

    //时间选择器
    private TimePickerView pickerEndTime,pickerBeginTime;
    //上课时段
    private TimeSlotPickerView pickerSlotTime;
    //班级人数
    private NumPickerView pvNumber;
    //课程频率
    private OptionsPickerView pickerRate;

    /**
     * Copies the trimmed name into tutorClass on every edit; it is only attached between onResume
     * and onPause.
     */
    private TextWatcher wathcer;
    /**
     * The model every picker writes into; it is never left null after initData or onResume run.
     */
    private TutorClassLite tutorClass;
    private CallbackDelete callbackDelete;
    /**
     * The three frequency labels; position 0, 1 and 2 line up with the codes "1w1", "1w3" and
     * "1w5" in classFrequency.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * checkDialog is shared by the empty-slot warning and every checkInput or checkData message,
     * so its text is whatever setMsg last put there.
     */
    private AlertDialog checkDialog,dateErrorDialog;
    private AlertDialog cancelDialog;
    /**
     * Read from the arguments in initData; it is not used anywhere else in this class.
     */
    private int index = 0;

    /**
     * The bean travels as a Serializable argument, so TutorClassLite must be Serializable or
     * putting it into the Bundle fails.
     */
    public static CreateAttachClassFragment newInstance(int index,TutorClassLite bean) {
        CreateAttachClassFragment fragment = new CreateAttachClassFragment();
        Bundle args = new Bundle();
        args.putInt("index",index);
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    public CreateAttachClassFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement CallbackDelete, so
        // only such activities can attach this fragment.
        callbackDelete = (CallbackDelete) context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the root layout's own layout params are not applied
        // against the container.
        View view = inflater.inflate(R.layout.fragement_create_attach_class,null);
        // initData must run before initView and onResume, because both read options1Items and
        // tutorClass.
        initData();
        initView(view);
        initDialog();
        return view;
    }

    private void initDialog() {

        // Built once with a default message; checkInput and checkData later replace the text
        // through setMsg before showing it.
        checkDialog = new AlertDialog(getActivity()).builder().setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.set_date_error))
                .setPositiveButton(getString(R.string.got_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkDialog.isShowing()) {
                            checkDialog.dismissDialog();
                        }
                    }
                }).setCancelable(true);

    }

    private void initData() {
        // Assumes the fragment was made through newInstance; getArguments() returning null would
        // throw here.
        index = getArguments().getInt("index",0);
        // An object set through setTutorClass before the view is created takes priority over the
        // bean in the arguments.
        if (tutorClass == null) {
            tutorClass = (TutorClassLite) getArguments().getSerializable("bean");
        }
        // Falls back to an empty model so the pickers and getters never act on null.
        if (tutorClass == null) {
            tutorClass = new TutorClassLite();
        }
        // Cleared first because onCreateView can run again for the same instance, and without the
        // clear the list would grow to 6, 9 and more entries.
        options1Items.clear();
        options1Items.add(getString(R.string.once_an_week));
        options1Items.add(getString(R.string.three_an_week));
        options1Items.add(getString(R.string.five_an_week));
    }

    private void initView(View view) {
        etClassName = (EditText) view.findViewById(R.id.et_class_name);
        // Gives the hint alone a 14dp size through an absolute span, leaving the typed text at the
        // EditText's own size.
        SpannableString spannableString = new SpannableString(getString(R.string.input_class_name));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(sizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etClassName.setHint(new SpannableString(spannableString));
        rlStartDate = (RelativeLayout) view.findViewById(R.id.rl_begin_date);
        rlStartDate.setOnClickListener(this);
        rlEndDate = (RelativeLayout) view.findViewById(R.id.rl_end_date);
        rlEndDate.setOnClickListener(this);
        rlClassRate = (RelativeLayout) view.findViewById(R.id.rl_classes_rate);
        rlClassRate.setOnClickListener(this);
        rlStartTime = (RelativeLayout) view.findViewById(R.id.rl_classes_time);
        rlStartTime.setOnClickListener(this);
        rlCapacity = (RelativeLayout) view.findViewById(R.id.rl_classes_outnumer);
        rlCapacity.setOnClickListener(this);
        tvStartDate = (TextView) view.findViewById(R.id.tv_begin_date);
        tvEndDate = (TextView) view.findViewById(R.id.tv_end_date);
        tvRateDate = (TextView) view.findViewById(R.id.tv_class_rate);
        tvStartTime = (TextView) view.findViewById(R.id.tv_class_time);
        tvCapacity = (TextView) view.findViewById(R.id.tv_class_outnumer);
        tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(this);
        tvClassFrequency = (TextView) view.findViewById(R.id.tv_class_frequency);
        wathcer = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tutorClass.setGroup_name(s.toString().trim());
            }
        };
    }

    /**
     * Recomputes only once start, end and frequency are all non-empty; otherwise the label and
     * course_num keep their previous values.
     */
    private void setCourseTotal(){
        if (!TextUtils.isEmpty(tutorClass.getStart_date())
                && !TextUtils.isEmpty(tutorClass.getEnd_date())
                && !TextUtils.isEmpty(tutorClass.getFrequency())) {
            // The count comes from TimeUtils.getClassPeriodSimple given the frequency code and the
            // two yyyy-MM-dd strings, and is stored back as course_num.
            int total = TimeUtils.getClassPeriodSimple(tutorClass.getFrequency(), tutorClass.getStart_date(), tutorClass.getEnd_date());
            tvClassFrequency.setText(String.valueOf(total));
            tutorClass.setCourse_num(total);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (tutorClass == null) {
            tutorClass = new TutorClassLite();
        }
        // Text is restored before the watcher is attached, so this setText does not write back
        // into the model.
        etClassName.setText(tutorClass.getGroup_name());
        // Stored dates are yyyy-MM-dd and are shown as MM-dd-yyyy through TimeUtils.formatDate.
        tvStartDate.setText(TimeUtils.formatDate(tutorClass.getStart_date(),"yyyy-MM-dd","MM-dd-yyyy"));
        tvEndDate.setText(TimeUtils.formatDate(tutorClass.getEnd_date(),"yyyy-MM-dd","MM-dd-yyyy"));
        tvRateDate.setText(getFrequencyString(tutorClass.getFrequency()));
        tvStartTime.setText(tutorClass.getTime_span());
        // A zero limit means no capacity has been chosen yet, so the label is left as it is.
        if (tutorClass.getNum_limit()!=0) {
            tvCapacity.setText(tutorClass.getNum_limit()+"");
        }
        setCourseTotal();
        // Paired with the removal in onPause; without that removal each resume would stack another
        // watcher on the field.
        etClassName.addTextChangedListener(wathcer);
    }

    /**
     * Maps a stored code to its label, for example "1w3" gives options1Items.get(1), the
     * three-per-week text; an empty or unknown code gives "".
     */
    private String getFrequencyString(String f){
        if (!TextUtils.isEmpty(f)) {
            switch (f) {
                case "1w1":
                    return options1Items.get(0);
                case "1w3":
                    return options1Items.get(1);
                case "1w5":
                    return options1Items.get(2);
                default:
                    break;
            }
        }
        return "";
    }

    @Override
    public void onPause() {
        super.onPause();
        etClassName.removeTextChangedListener(wathcer);
    }

    /**
     * Every picker row first hides the soft keyboard so the picker is not covered while the name
     * field has focus.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                showCancelDialog();
                break;
            case R.id.rl_begin_date:
                hideKeyboard();
                setBeginDate();
                break;
            case R.id.rl_end_date:
                hideKeyboard();
                setEndDate();
                break;
            case R.id.rl_classes_rate:
                hideKeyboard();
                setClassRate();
                break;
            case R.id.rl_classes_time:
                hideKeyboard();
                setClassSlot();
                break;
            case R.id.rl_classes_outnumer:
                hideKeyboard();
                setClassNumber();
                break;
            default:
                break;
        }
    }

    private void setClassSlot(){

        // A fresh picker is built on each tap, so no earlier selection carries over and the
        // default comes from DateUtils.getSpecifiedDay again.
        pickerSlotTime = new TimeSlotPickerView(getActivity(),TimePickerView.Type.TIMR_SLOT);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Years run from the current year to ten years ahead.
        pickerSlotTime.setRange(year, year+10);//设置年份范围
        Date date = DateUtils.getSpecifiedDay();
        pickerSlotTime.setTime(date);//设置默认时间
        //设置时间可循环
        pickerSlotTime.setCyclic(true);
        //时间选择后回调
        pickerSlotTime.setOnTimeSelectListener(new TimeSlotPickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String timeSlot) {
                // An empty slot string from the picker shows checkDialog and leaves both the label
                // and time_span unchanged.
                if (TextUtils.isEmpty(timeSlot)) {
                    checkDialog.show();
                }else {
                    tvStartTime.setText(timeSlot);
                    tutorClass.setTime_span(timeSlot);
                }
            }
        });
        pickerSlotTime.show();
    }

    private void setBeginDate(){
        // As with the slot picker, a new instance is built on every tap.
        pickerBeginTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        pickerBeginTime.setRange(year, year+10);//设置年份范围
        Date date = DateUtils.getSpecifiedDay();
        pickerBeginTime.setTime(date);//设置默认时间
        pickerBeginTime.setCyclic(false);//设置时间不可循环
        //时间选择后回调
        pickerBeginTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The selected Date is turned into the stored yyyy-MM-dd form before being
                // compared or saved.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//设置时间格式
                String beginDate = dateFormat.format(date);
                tvStartDate.setText(TimeUtils.formatDate(beginDate,"yyyy-MM-dd","MM-dd-yyyy"));
                // The start date is saved before validation, so an invalid start stays in the
                // model until the error dialog's confirm clears it.
                tutorClass.setStart_date(beginDate);

                // Validation runs only when an end date exists; with no end date yet, the start is
                // kept and the course total is not computed.
                if (!TextUtils.isEmpty(tutorClass.getEnd_date())) {
                    try {
                        Date endDate = dateFormat.parse(tutorClass.getEnd_date());
                        // For example, if the saved end is the day before the new start, endDate
                        // is earlier and showDateError(true) offers to clear the start; otherwise
                        // the total is recomputed.
                        if (endDate.getTime()<date.getTime()) {
                            showDateError(true);
                        }else{
                            setCourseTotal();
                        }
                    }catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        pickerBeginTime.show();
    }

    private void setEndDate(){
        pickerEndTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        pickerEndTime.setRange(year, year+10);//设置年份范围
        Date date = DateUtils.getSpecifiedDay();
        pickerEndTime.setTime(date);//设置默认时间
        pickerEndTime.setCyclic(false);//设置时间不可循环
        pickerEndTime.setCancelable(true);
        //时间选择后回调
        pickerEndTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//设置时间格式
                String endDate = dateFormat.format(date);
                tvEndDate.setText(TimeUtils.formatDate(endDate,"yyyy-MM-dd","MM-dd-yyyy"));
                // Mirrors setBeginDate: the end is saved first and then checked against an
                // existing start.
                tutorClass.setEnd_date(endDate);
                if (!TextUtils.isEmpty(tutorClass.getStart_date())) {
                    try {
                        Date beginDate = dateFormat.parse(tutorClass.getStart_date());
                        // A start later than the chosen end calls showDateError(false), which
                        // clears the end date instead of the start.
                        if (beginDate.getTime()>date.getTime()) {
                            showDateError(false);
                        }else
                            setCourseTotal();
                    }catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        pickerEndTime.show();
    }

    private void setClassNumber(){

        pvNumber = new NumPickerView(getActivity());
        // Capacity is limited to 1 through 100 and starts at 1, which keeps checkInput's below-one
        // test from firing once a number is picked.
        pvNumber.setRange(1,100);
        //设置默认人数
        pvNumber.setNum(1);
        pvNumber.setCyclic(false);//设置不可循环
        pvNumber.setCancelable(true);
        pvNumber.setOnNumSelectListener(new NumPickerView.OnNumSelectListener() {
            @Override
            public void onNumSelect(String num) {
                tvCapacity.setText(num);
                try {
                    // The picker returns text, so for example "37" becomes 37; text that does not
                    // parse leaves num_limit unchanged while the label already shows it.
                    tutorClass.setNum_limit(Integer.parseInt(num));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        pvNumber.show();
    }

    private void setClassRate() {

        // Shows the three frequency labels in one column; the second and third indexes passed to
        // the callback are ignored.
        pickerRate = new OptionsPickerView<>(getActivity());
        pickerRate.setPicker(options1Items);//一级选择器
        pickerRate.setTitle("");
        pickerRate.setCyclic(false);//设置不可循环
        pickerRate.setCancelable(true);
        //选中后回调
        pickerRate.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String rate = options1Items.get(options1);
                tvRateDate.setText(rate);
                // The bounds check makes sure only indexes 0 to 2 reach classFrequency, so for
                // example options1 = 2 stores "1w5" and then recounts the courses.
                if (options1 < classFrequency.length && options1>= 0) {
                    tutorClass.setFrequency(classFrequency[options1]);
                    setCourseTotal();
                }
            }
        });
        pickerRate.show();

    }
    /**
     * Frequency codes stored in the model, in the same order as options1Items.
     */
    private String[] classFrequency = {"1w1", "1w3", "1w5"};

    /**
     * type selects which date confirm clears: true clears the start and false clears the end, in
     * both the label and the model.
     */
    private void showDateError(final boolean type) {

        // The dialog is built once and cannot be cancelled, so the user has to confirm and the bad
        // date is always cleared.
        if (dateErrorDialog == null) {
            dateErrorDialog = new AlertDialog(getActivity()).builder().setTitle(getString(R.string.tip))
                    .setMsg(getString(R.string.set_date_error)).setCancelable(false);
        }
        // The positive button is set again on every call, so its listener always uses the type
        // from the latest call.
        dateErrorDialog.setPositiveButton(getString(R.string.Confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type) {
                    tvStartDate.setText("");
                    tutorClass.setStart_date("");
                }else {
                    tvEndDate.setText("");
                    tutorClass.setEnd_date("");
                }
            }
        }).show();

    }

    /**
     * Checks the fields in a fixed order (name, start, end, frequency, time slot, capacity) and
     * shows only the first problem found, with position filled into the message; returns true only
     * if every check passes.
     */
    public boolean checkInput(int position) {
        if (tutorClass == null) {
            // A null model is logged with its position and fails without showing any dialog.
            LogUtils.b("NullPointerException:-------" + position);
            return false;
        }else if (TextUtils.isEmpty(tutorClass.getGroup_name())) {
            checkDialog.setMsg(String.format(getString(R.string.maintenance_class_xx_name),position)).show();
        }else if (TextUtils.isEmpty(tutorClass.getStart_date())) {
            checkDialog.setMsg(String.format(getString(R.string.maintenance_class_xx_start), position)).show();
        }else if (TextUtils.isEmpty(tutorClass.getEnd_date())) {
            checkDialog.setMsg(String.format(getString(R.string.maintenance_class_xx_end),position)).show();
        }else if (TextUtils.isEmpty(tutorClass.getFrequency())) {
            checkDialog.setMsg(String.format(getString(R.string.maintenance_class_xx_rate),position)).show();
        }else if (TextUtils.isEmpty(tutorClass.getTime_span())) {
            checkDialog.setMsg(String.format(getString(R.string.maintenance_class_xx_time),position)).show();
        }else if (tutorClass.getNum_limit()<1) {
            checkDialog.setMsg(String.format(getString(R.string.maintenance_class_xx_number),position)).show();
        }else {
            return true;
        }
        return false;
    }

    /**
     * 仅检查班级名称，未填写时提示并返回null
     * @param position
     * @return
     */
    public TutorClassLite checkData(int position) {
        // Unlike checkInput, this assumes tutorClass is non-null and returns the live model object
        // rather than a copy.
        if (TextUtils.isEmpty(tutorClass.getGroup_name())) {
            checkDialog.setMsg(String.format(getString(R.string.maintenance_class_xx_name),position)).show();
            return null;
        }
        return tutorClass;

    }

    /**
     * A new dialog is built on each delete tap; confirming passes this fragment to the host, which
     * decides how to remove it.
     */
    private void showCancelDialog() {
        cancelDialog = new AlertDialog(getActivity()).builder().setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.confirm_delete_prompt))
                .setPositiveButton(getString(R.string.Confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callbackDelete.delete(CreateAttachClassFragment.this);
                    }
                }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelDialog.isShowing()) {
                            cancelDialog.dismissDialog();
                        }
                    }
                }).setCancelable(true);
        cancelDialog.show();
    }

    /**
     * Implemented by the host activity, which onAttach requires.
     */
    public interface CallbackDelete{

        void delete(CreateAttachClassFragment fragment);
    }

    public TutorClassLite getTutorClass() {
        return tutorClass;
    }

    /**
     * Set before onCreateView so initData keeps it in place of the argument bean; set later, the
     * fields only show it at the next onResume.
     */
    public void setTutorClass(TutorClassLite tutorClass) {
        this.tutorClass = tutorClass;
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // Does nothing when the fragment is detached or nothing has focus, because a window token
        // is needed to hide the keyboard.
        if (getActivity()!=null&&getActivity().getCurrentFocus()!=null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }

    }
}
