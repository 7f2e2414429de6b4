/*
 * Renders a ranking of TestResultRank entries in item_test_rank rows. Each row shows an avatar, a
 * country flag, a nickname, a gender icon, a combined line of time spent and correct rate, and the
 * rank number. The list given to the constructor replaces the empty default and is read directly
 * on every bind. Unlike the Discovery adapters, clicks here go straight to the listener without
 * any repeat-tap check.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Course.TestResultRank;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TestRankAdapter extends RecyclerView.Adapter<TestRankAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty list with the list it is given.
     */
    private List<TestResultRank> datas = new ArrayList<>();
    private Context context;
    public MyItemClickListener itemClickListener;

    // ========== item 点击事件回调 定义  ==========
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    public TestRankAdapter(List<TestResultRank> datas, Context context,MyItemClickListener listener) {
        this.datas = datas;
        this.context = context;
        this.itemClickListener = listener;
    }

    /**
     * 用于创建ViewHolder实例，在这个方法中，我们将item_test_rank.xml这个布局加载进来，然后创建了一个ViewHolder实例，
     * 并将加载出来的布局传入到构造函数中，最后返回这个ViewHolder实例。
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        MyViewHolder holder = null;
        // Inflation uses the parent's context, while binding uses the context field for images and
        // string resources.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_test_rank, viewGroup, false);
        holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * 用于从RecyclerView的子项中获取相应的数据，然后将数据设置到ViewHolder的ItemView上
     */
    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        TestResultRank data = datas.get(i);
        ImageLoader.show(context, data.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, myViewHolder.imgAvatar,false);
        ImageLoader.show(context, data.getCountry_flag(), R.drawable.default_avatar, R.drawable.default_avatar, myViewHolder.imgCountry,false);
        myViewHolder.tvName.setText(data.getNickname());
        // learn_time is turned into a String and fed to the xx_time_spent resource as its format
        // pattern. The time part ends with two tabs, followed by the right_rate label, a
        // full-width colon and the correct rate formatted by MathUtil.formatWithoutDecimal.
        String infoStr = String.format(context.getResources().getString(R.string.xx_time_spent), data.getLearn_time() + "") + "\t\t";
        infoStr += context.getResources().getString(R.string.right_rate) + "：" + MathUtil.formatWithoutDecimal(data.getCorrect_rate());
        String gender = data.getGender();
        // Only the exact string "female" selects the female icon. "male", any other value or null
        // falls through to the male icon.
        if("female".equals(gender)){
            ImageLoader.show(context, R.drawable.gender_female, myViewHolder.imgSign,false);
        }else{
            ImageLoader.show(context, R.drawable.gender_male, myViewHolder.imgSign,false);
        }
        myViewHolder.tvContent.setText(infoStr);
        // Appending "" turns the rank into a String, so the CharSequence overload of setText is
        // used. Passing a bare int would look it up as a string resource id.
        myViewHolder.tvRank.setText(data.getRank_num()+"");
    }

    /**
     * 用于告诉RecyclerView一共有多少子项
     */
    @Override
    public int getItemCount() {
        int count = 0;
        // Both branches yield datas.size(), so an empty list returns 0 and any other list returns
        // its size.
        if (datas.size() == 0) {
            count = 0;
        } else {
            count = datas.size();
        }
        return count;
    }

    /**
     * 继承RecyclerView的ViewHolder，点击时通过itemClickListener回调。
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public CircleImageView imgAvatar;
        public CircleImageView imgCountry;
        public TextView tvName;
        public ImageView imgSign;
        public TextView tvContent;
        public TextView tvRank;



        public MyViewHolder(View itemView) {
            super(itemView);

            imgAvatar = (CircleImageView) itemView.findViewById(R.id.item_avatar);
            imgCountry = (CircleImageView) itemView.findViewById(R.id.img_country);
            tvName = (TextView) itemView.findViewById(R.id.item_name);
            imgSign = (ImageView) itemView.findViewById(R.id.img_sex_sign);
            tvContent = (TextView) itemView.findViewById(R.id.item_content);
            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);


            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // No fast-click filter applies here, so every tap calls the listener when one is set.
            if (itemClickListener != null) {
                // 这里利用回调来给RecyclerView设置点击事件
                itemClickListener.onItemClick(v,getPosition());
            }
        }
    }
}
