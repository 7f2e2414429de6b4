/*
 * Shows a list of report reasons in which one position at a time is selected, and the last row is
 * always drawn as a free-text feedback box. The selected position is held in selectedOption. It is
 * set by the constructor, by setSelectedOption or by a row click, and every bind compares it with
 * the holder's position to tick the checkbox. A click stores the new position and rebinds the
 * whole list. That moves the tick and, for the edit row, either focuses the box and shows the
 * keyboard or hides the keyboard, both through the hosting BaseActivity.
 */
package com.evredor.profile.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.profile.model.ReportTypeItem;
import com.evredor.profile.ui.adapter.provider.ReportEditProvider;
import com.evredor.profile.ui.adapter.provider.ReportOptionProvider;

import java.util.List;

public class ReportOptionsAdapter extends BaseProviderMultiAdapter<ReportTypeItem> {

    public static final int ITEM_TYPE_OPTION = 4112;//其他类型
    public static final int ITEM_TYPE_EDIT = 4113;//输入框

    /**
     * Adapter position of the selected row. It is matched against getAdapterPosition, so it must
     * index the data list; a value outside the list leaves every row unticked.
     */
    private int selectedOption;

    public ReportOptionsAdapter(List<ReportTypeItem> data, int selectedOption) {
        super(data);
        this.selectedOption = selectedOption;

        addItemProvider(new ReportOptionProvider());
        addItemProvider(new ReportEditProvider());
    }

    @Override
    protected int getItemType(List<? extends ReportTypeItem> data, int position) {
        // Only the last position is the edit row. With five items, position 4 is ITEM_TYPE_EDIT
        // and positions 0 to 3 are ITEM_TYPE_OPTION.
        return position == data.size() - 1 ? ITEM_TYPE_EDIT : ITEM_TYPE_OPTION;
    }

    public void setSelectedOption(int selectedOption) {
        this.selectedOption = selectedOption;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeItem item) {
        super.convert(helper, item);

        helper.setText(R.id.tv_title, item.getTitle().getSysLanged());

        CheckBox cbCheck = (CheckBox) helper.findView(R.id.cb_check);
        // Rows whose layout has no cb_check view skip the tick.
        if (cbCheck != null) {
            cbCheck.setChecked(selectedOption == helper.getAdapterPosition());
        }

        if (helper.getItemViewType() == ITEM_TYPE_EDIT) {
            bindEditView(helper);
        }
    }

    private void bindEditView(BaseViewHolder helper) {
        final EditText etFeedback = (EditText) helper.findView(R.id.et_feedback);
        if (etFeedback == null) return;

        final TextView tvLimit = (TextView) helper.findView(R.id.tv_limit);

        final boolean isSelected = selectedOption == helper.getAdapterPosition();
        // When the edit row is not selected the keyboard is hidden. When it is selected, the box
        // takes focus and the cursor is placed after the existing text before the keyboard opens.
        if (!isSelected) {
            hideSoftKeyboard();
        } else {
            etFeedback.setFocusable(true);
            etFeedback.setFocusableInTouchMode(true);
            etFeedback.requestFocus();
            etFeedback.setSelection(etFeedback.getText().length());
            showSoftKeyboard(etFeedback);
        }

        // Tapping the box of an unselected edit row clicks the row itself, so the tap selects it
        // like any other option. Once the row is selected, the tap does nothing extra.
        etFeedback.setOnClickListener(view -> {
            if (!isSelected) {
                helper.itemView.performClick();
            }
        });

        // Text already entered shows black while the row is selected and grey otherwise; an empty
        // box keeps its default colour.
        if (!TextUtils.isEmpty(etFeedback.getText().toString())) {
            etFeedback.setTextColor(ContextCompat.getColor(getContext(), isSelected ? R.color.black : R.color.color_a3a8b8));
        }

        etFeedback.setOnTouchListener(onTouchListener);
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the trimmed length and turns red from 800 upward. For example,
                // 799 characters stay grey and 800 turn red.
                int limit = etFeedback.getText().toString().trim().length();
                tvLimit.setText(String.valueOf(limit));
                tvLimit.setTextColor(ContextCompat.getColor(getContext(), limit < 800 ? R.color.color_a3a8b8 : R.color.color_e04c3e));
            }
        });
    }

    private void showSoftKeyboard(View v) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showSoftKeyboard(v);
        }
    }

    private void hideSoftKeyboard() {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).hideSoftKeyboard();
        }
    }

    /**
     * While a finger is down on the box, the parent is asked not to intercept, so the list does
     * not take over the gesture. On release, interception is allowed again and a click is fired,
     * which reaches the click listener set in bindEditView. Returning false lets the EditText
     * handle the touch as usual.
     */
    private View.OnTouchListener onTouchListener = (view, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (MotionEvent.ACTION_UP == event.getAction()) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
            view.performClick();
        }
        return false;
    };

    @Override
    protected void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        // The position is stored before notifyDataSetChanged so the full rebind reads the new
        // value for every checkbox and for the edit row's focus and keyboard.
        selectedOption = position;

        notifyDataSetChanged();
    }
}
