/*
 * Dialog that shows a list of received gifts in a 6-span grid whose item width depends on how many
 * gifts there are. newInstance copies the caller's list into beanList before the view exists, and
 * onCreateView hands that copy to the adapter. The close image only dismisses. The back text
 * dismisses and then calls onShare.
 */
package com.evredor.clockin.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.clockin.adapter.ClockInShowGetGiftAdapter;
import com.evredor.clockin.bean.ClockInGiftBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 展示获得的奖励弹窗
 */

public class ClockInShowGetGiftDialogFragment extends BaseDialogFragment{

    private ConfirmListener listener;

    /**
     * Filled once by newInstance, so later changes to the caller's list are not shown.
     */
    private List<ClockInGiftBean> beanList = new ArrayList<>();

    public ClockInShowGetGiftDialogFragment(){

    }

    public static ClockInShowGetGiftDialogFragment newInstance(List<ClockInGiftBean> list, ConfirmListener listener) {
        ClockInShowGetGiftDialogFragment fragment = new ClockInShowGetGiftDialogFragment();
        fragment.addList(list);
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * ArrayList.addAll throws on a null list, so newInstance needs a non-null list.
     */
    private void addList(List<ClockInGiftBean> list){
        beanList.addAll(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view =  inflater.inflate(R.layout.dialog_clock_in_get_gift, container, false);
        // Back presses and outside taps do not close the dialog; only the two buttons do.
        setCancelable(false);
        ImageView imgClose = view.findViewById(R.id.img_close);
        TextView tvBack = view.findViewById(R.id.tv_back);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);

        // One gift takes all 6 spans, two gifts take 3 each, and three or more take 2 each, which
        // gives three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(beanList.size() == 1){
                    return 6;
                }else if(beanList.size() == 2){
                    return 3;
                }else{
                    return 2;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        ClockInShowGetGiftAdapter adapter = new ClockInShowGetGiftAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setList(beanList);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal is requested before onShare runs, so the listener acts after the
                // dialog starts closing.
                dismissAllowingStateLoss();
                if(listener!=null){
                    listener.onShare();
                }
            }
        });
        return view;
    }

    /**
     * onShare is reached only from the back text, never from the close image.
     */
    public interface ConfirmListener{
        public void onShare();
    }
}
