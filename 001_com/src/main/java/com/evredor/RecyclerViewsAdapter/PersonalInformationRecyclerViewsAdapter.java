/*
 * Shows a user's personal details as rows of label on the left and value on the right.
 * onBindViewHolder picks a binder by position: positions 0 and 2 go to CountryAge, 1 goes to
 * gender, and every other position goes to defaultDisplay. Each binder fills both texts, hides the
 * head image and replaces an empty value with the unknown string. Only position 2 turns a
 * non-empty value from epoch milliseconds into an age in whole years. updateItemlist edits the
 * entry already in the list and refreshes just that row.
 */
package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.PersonalInformationViewsHolders;
import com.evredor.utils.EditUserAdapterContent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PersonalInformationRecyclerViewsAdapter extends RecyclerView.Adapter<PersonalInformationViewsHolders> {

    private List<EditUserAdapterContent> itemList;
    private Context context;

    public PersonalInformationRecyclerViewsAdapter(Context context, List<EditUserAdapterContent> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    //注释:刷新显示具体内容布局项数据
    public void updateItemlist(int position, EditUserAdapterContent newitem) {
        // The entry is changed in place, so the list passed to the constructor sees the new
        // values. position must be a valid index, or get throws IndexOutOfBoundsException.
        itemList.get(position).setImg(newitem.getImg());
        itemList.get(position).setLeft(newitem.getLeft());
        itemList.get(position).setRight(newitem.getRight());
        // Rebinds only this row, which runs the same position-based binder again on the updated
        // values.
        notifyItemChanged(position);
    }

    @Override
    public PersonalInformationViewsHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_layout_edit_user_item, null);
        PersonalInformationViewsHolders rcv = new PersonalInformationViewsHolders(layoutView);
        return rcv;
    }

    //注释:性别
    private void gender(PersonalInformationViewsHolders holder, int pos) {
        holder.leftText.setVisibility(View.VISIBLE);
        holder.leftText.setText(itemList.get(pos).getLeft());
        holder.rightText.setVisibility(View.VISIBLE);
        holder.rightText.setText(itemList.get(pos).getRight());
        holder.head.setVisibility(View.GONE);

        // This check runs after the raw value is set, so an empty value ends up showing the
        // unknown string.
        if (itemList.get(pos).getRight().equals("")) {
            holder.rightText.setText(R.string.unknown);
        }

    }

    //注释:年龄与真实国家
    private void CountryAge(PersonalInformationViewsHolders holder, int pos) {
        holder.leftText.setVisibility(View.VISIBLE);
        holder.leftText.setText(itemList.get(pos).getLeft());
        holder.rightText.setVisibility(View.VISIBLE);
        holder.rightText.setText(itemList.get(pos).getRight());
        // Position 0 also comes here but skips the age math and shows its value as stored.
        if (pos == 2 && !itemList.get(pos).getRight().equals("")) {
            Calendar dob = Calendar.getInstance();
            // The value must be a decimal number of milliseconds, or Long.valueOf throws
            // NumberFormatException.
            Date tmp = new Date(Long.valueOf(itemList.get(pos).getRight()));
            dob.setTime(tmp);
            Calendar today = Calendar.getInstance();

            // Born 15 June 2000 and today 10 June 2024: 24 years, same month, day 10 before 15, so
            // the row shows 23.
            int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

            if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
                age--;
            } else if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
                age--;
            }
            holder.rightText.setText(age + "");
        } else if (itemList.get(pos).getRight().equals("")) {
            holder.rightText.setText(R.string.unknown);
        }

        holder.head.setVisibility(View.GONE);
    }


    private void defaultDisplay(PersonalInformationViewsHolders holder, int pos) {
        holder.leftText.setVisibility(View.VISIBLE);
        holder.leftText.setText(itemList.get(pos).getLeft());
        holder.rightText.setVisibility(View.VISIBLE);
        holder.rightText.setText(itemList.get(pos).getRight());
        holder.head.setVisibility(View.GONE);
        if (itemList.get(pos).getRight().equals("")) {
            holder.rightText.setText(R.string.unknown);
        }
        // Only position 4 hides the bottom line, whatever the list size.
        if (pos == 4) {
            holder.botomline.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(PersonalInformationViewsHolders holder, int position) {
        switch (position) {
            case 0:
                CountryAge(holder, position);
                break;
            case 1:
                gender(holder, position);
                break;
            case 2:
                CountryAge(holder, position);
                break;
            default:
                defaultDisplay(holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry, and the positions above rely on that order.
        return itemList.size();
    }
}
