/*
 * Lists study-coin trade records in a RecyclerView, one row per TradeRecordsBean. Each row shows a
 * label for the trade type, a signed and colored amount, and a formatted trade time.
 * studyCoinsDeal maps the known trade type codes to string resources.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.DealDetail;
import com.evredor.utils.DateUtils;

import java.util.List;

public class StudyCoinsDetailAdapter extends RecyclerView.Adapter<StudyCoinsDetailAdapter.MyViewHolder> {
    private Context context;
    private List<DealDetail.TradeRecordsBean> data;

    public StudyCoinsDetailAdapter(Context context, List<DealDetail.TradeRecordsBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_learn_coins,
                parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DealDetail.TradeRecordsBean bean = data.get(position);
        holder.styleName.setText(studyCoinsDeal(bean.getTrade_type()));
        // Positive amounts get an explicit "+" and the black color. Zero and negative amounts use
        // blue, and negatives show their own minus sign, e.g. -5 shows "-5" and 0 shows "0". The
        // int cast drops any fractional part before display.
        if (bean.getMoney() > 0) {
            holder.coins.setTextColor(context.getResources().getColor(R.color.font_black));
            holder.coins.setText("+" + (int)bean.getMoney());
        } else {
            holder.coins.setTextColor(context.getResources().getColor(R.color.account_blue));
            holder.coins.setText("" + (int)bean.getMoney());
        }
        // The trade date is formatted through DateUtils.getDetailTimeByLan.
        holder.time.setText(DateUtils.getDetailTimeByLan(bean.getTrade_date()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView styleName, coins, time;

        public MyViewHolder(View view) {
            super(view);
            styleName = (TextView) view.findViewById(R.id.tv_style_name);
            coins = (TextView) view.findViewById(R.id.tv_coins);
            time = (TextView) view.findViewById(R.id.tv_detail_time);
        }
    }

    /**
     * 返回消费状态编码对应名称
     * @param type 交易类型
     */
    public String studyCoinsDeal(String type) {
        // The comparison is written as "literal".equals(type), so a null type falls through
        // without an exception. Any type other than these three codes gets an empty label.
        if ("purchase_learn_coins".equals(type)) {
            return context.getString(R.string.purchase_study_coins);
        } else if ("learn_coins_for_date_course".equals(type)) {
            return context.getString(R.string.appointment_course);
        } else if ("learn_coins_for_cancel_course".equals(type)) {
            return context.getString(R.string.cancel_appointment_course);
        }
        return "";
    }
}
