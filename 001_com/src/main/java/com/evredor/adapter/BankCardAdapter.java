/*
 * Lists saved bank cards followed by one extra "add card" row. getItemCount adds one to the list
 * size, and getItemViewType maps positions inside the list to the card layout and the last
 * position to the add layout. onCreateViewHolder and onBindViewHolder branch on that same split.
 * Both row kinds report taps through Callback with the adapter position, so a position equal to
 * list.size() means the add row.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.BankListBean;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BankListBean.CardListsBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Callback callback;

    /**
     * View type for a bank card row; ADD_VIEW marks the trailing add row.
     */
    private static final int NORMAI_VIEW = 0;
    private static final int ADD_VIEW = 1;

    public BankCardAdapter(Context context, List<BankListBean.CardListsBean> list, Callback callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
        // One inflater is created here and reused for both row layouts.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than NORMAI_VIEW gets the add layout, which getItemViewType returns only
        // for the last position.
        if (viewType == NORMAI_VIEW) {
            View view = inflater.inflate(R.layout.item_bank, parent, false);
            return new ViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.bankcard_add_layout, parent, false);
            return new AddCardHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            final BankListBean.CardListsBean bankCard = list.get(position);
            mHolder.tvBankName.setText(bankCard.getBank());
            mHolder.tvCardType.setText(bankCard.getSub_bank());
            // Only the last four characters are shown, so "1234567890" becomes "7890". A number of
            // four or fewer characters hides the field.
            String card_no = bankCard.getCard_no();
            if (card_no.length() > 4) {
                card_no = card_no.substring(card_no.length() - 4, card_no.length());
                mHolder.tvCardNum.setText(card_no);
                mHolder.tvCardNum.setVisibility(View.VISIBLE);
            } else {
                mHolder.tvCardNum.setVisibility(View.GONE);
            }

            // Alternates the two card backgrounds by position; even positions get the first one.
            if (position % 2 == 0) {
                mHolder.rootView.setBackgroundResource(R.drawable.shape_card_bg);
            } else {
                mHolder.rootView.setBackgroundResource(R.drawable.shape_orange_bg);
            }

            mHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes back the position captured at bind time, which indexes the card list.
                    callback.onItemClick(position);
                }
            });
        } else {
            // Reaching here means position equals list.size(), one past the last card, and that
            // value is what the callback receives.
            AddCardHolder addCardHolder = (AddCardHolder) holder;
            addCardHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the add row, so an empty card list still shows a single add row.
        return list.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are cards; with 2 cards, position 2 is the add row.
        if (position < list.size()) {
            return NORMAI_VIEW;
        } else {
            return ADD_VIEW;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView tvBankName;
        private TextView tvCardType;
        private TextView tvCardNum;

        public ViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.ll_root);
            tvBankName = (TextView) view.findViewById(R.id.tv_bank_name);
            tvCardType = (TextView) view.findViewById(R.id.tv_card_type);
            tvCardNum = (TextView) view.findViewById(R.id.tv_card_num);
        }
    }

    public class AddCardHolder extends RecyclerView.ViewHolder {
        private View rootView;

        public AddCardHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.ll_root);
        }
    }

    public interface Callback {
        void onItemClick(int position);
    }

}
