/*
 * Shows coin packages for purchase and pairs each package with a member price taken from a second
 * list at the same index. onBindViewHolder writes the coin amount, the ¥ price and the member
 * price. It shows a language-specific recommend badge on every row after the first, and it shows
 * the bonus coins when there are any. Taps on a card go to the listener passed to the constructor,
 * together with the card's position.
 */
package com.evredor.activity.wal.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.StudyCoinsProducts;
import com.evredor.utils.SysUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyStudyCoinsAdapter extends RecyclerView.Adapter<BuyStudyCoinsAdapter.MyHolder>{

    private Context context;
    /**
     * The initial empty lists are replaced by the constructor arguments, so the caller's lists are
     * the ones read.
     */
    private List<StudyCoinsProducts.ProductsBean> dataList = new ArrayList<>();
    private List<StudyCoinsProducts.ProductsBean> memberList = new ArrayList<>();
    private OnItemClickListiner listiner;
    public BuyStudyCoinsAdapter(Context context,List<StudyCoinsProducts.ProductsBean> dataList
            ,List<StudyCoinsProducts.ProductsBean> memberList,OnItemClickListiner listiner){
        this.context = context;
        this.listiner = listiner;
        this.dataList =dataList;
        // memberList must have at least as many entries as dataList, because each row reads
        // memberList at its own position; a shorter list throws on bind.
        this.memberList = memberList;
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_buy_coins,parent,false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The row count comes from dataList alone, so dataList decides how many rows exist.
        StudyCoinsProducts.ProductsBean product = dataList.get(position);
        holder.tvCoinsNum.setText(product.getProduct()+"");
        // The price is shown with a ¥ prefix and a space, e.g. a total of 30 reads "¥ 30".
        holder.tvPrice.setText("¥ "+product.getTotal_money());
        holder.tvMemberPrice.setText(String.format(context.getString(R.string.memeber_price),memberList.get(position).getTotal_money()+""));
        // Row 0 never gets the badge. Rows 1 and up show the zh image when the system language is
        // Chinese and the English one otherwise.
        if (position > 0) {
            holder.imgRecommend.setImageResource(SysUtils.isSysLangZh() ? R.drawable.img_recommend_zh : R.drawable.recommend_en);
            holder.imgRecommend.setVisibility(View.VISIBLE);
        } else {
            holder.imgRecommend.setVisibility(View.GONE);
        }
        // Zero bonus coins hides the line with INVISIBLE, which keeps its space in the card.
        if (product.getGave_coins() != 0) {
            holder.tvGaveNum.setText(String.format(context.getString(R.string.gave_coins_xx), product.getGave_coins() + ""));
        } else {
            holder.tvGaveNum.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        private TextView tvCoinsNum;     // 学习币数量
        private TextView tvGaveNum;      // 赠送的币数
        private TextView tvPrice;        // 售价
        private ImageView imgRecommend;    // 图标
        private TextView tvDesc;           // 描述
        private TextView tvMemberPrice;   //会员价
        public MyHolder(View itemView) {
            super(itemView);
            imgRecommend = (ImageView) itemView.findViewById(R.id.img_recommend);
            tvCoinsNum = (TextView) itemView.findViewById(R.id.tv_coins_num);
            tvGaveNum = (TextView) itemView.findViewById(R.id.tv_gave_coins);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvMemberPrice = (TextView) itemView.findViewById(R.id.tv_member_price);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listiner != null) {
                // Passes the tapped card view and its adapter position.
                listiner.OnItemClick(v, getPosition());
            }
        }
    }

    public interface OnItemClickListiner{
        void OnItemClick(View view,int position);
    }
}
