/*
 * Offers three fixed coin amounts (1000, 2000, 3000) and a delete control, dims amounts the
 * balance cannot cover, and forwards taps to an ISelectCoinListener. Child views are found and
 * wired in onFinishInflate, so setCoinBalance needs inflation to be finished first. setListener
 * must be called before any tap, because the click paths call the listener directly. A successful
 * selection brightens the delete control and a delete dims it again.
 */
package com.evredor.live.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evredor.R;

public class LiveCoinLayout extends RelativeLayout implements View.OnClickListener {

    private LinearLayout llCoinOne;

    private LinearLayout llCoinTwo;

    private LinearLayout llCoinThree;

    private LinearLayout llDelete;


    /**
     * Alpha for an amount the balance covers, and for the delete control after a selection.
     */
    private static float ALPHA_ENABLE = 1.0F;

    private static float ALPHA_DISABLE = 0.3F;

    /**
     * Holds the last value passed to setCoinBalance; it starts at 0, so every amount is refused
     * until a balance is set.
     */
    private int coinBalance;

    public LiveCoinLayout(Context context) {
        this(context, null);
    }

    public LiveCoinLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveCoinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        llCoinOne = (LinearLayout) findViewById(R.id.ll_coin_one);
        llCoinOne.setOnClickListener(this);
        llCoinTwo = (LinearLayout) findViewById(R.id.ll_coin_two);
        llCoinTwo.setOnClickListener(this);
        llCoinThree = (LinearLayout) findViewById(R.id.ll_coin_three);
        llCoinThree.setOnClickListener(this);
        llDelete = (LinearLayout) findViewById(R.id.ll_delete);
        llDelete.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_coin_one:
                clickItem(1000);
                break;
            case R.id.ll_coin_two:
                clickItem(2000);
                break;
            case R.id.ll_coin_three:
                clickItem(3000);
                break;
            case R.id.ll_delete:
                delete();
                break;
            default:
        }
    }

    private void clickItem(int coins) {
        // Dimmed amounts are refused here as well as shown faded: with a balance of 1500, tapping
        // 2000 returns without notifying the listener.
        if (coinBalance < coins) {
            return;
        }
        listener.select(coins);
        llDelete.setAlpha(ALPHA_ENABLE);
    }

    private void delete() {
        // Unlike clickItem, this path has no guard, so delete is reported even when nothing was
        // selected.
        listener.delete();
        llDelete.setAlpha(ALPHA_DISABLE);
    }

    /**
     * Stores the balance and restyles the amount buttons at once, so the view references must
     * already be set.
     */
    public void setCoinBalance(int coinBalance) {
        this.coinBalance = coinBalance;
        updateView();
    }

    private void updateView() {
        // Each tier enables the amounts up to the balance: 2500 enables 1000 and 2000 and dims
        // 3000, and any balance of 3000 or more reaches the last branch.
        if (coinBalance < 1000) {
            llCoinOne.setAlpha(ALPHA_DISABLE);
            llCoinTwo.setAlpha(ALPHA_DISABLE);
            llCoinThree.setAlpha(ALPHA_DISABLE);
        } else if (coinBalance >= 1000 && coinBalance < 2000) {
            llCoinOne.setAlpha(ALPHA_ENABLE);
            llCoinTwo.setAlpha(ALPHA_DISABLE);
            llCoinThree.setAlpha(ALPHA_DISABLE);
        } else if (coinBalance >= 2000 && coinBalance < 3000) {
            llCoinOne.setAlpha(ALPHA_ENABLE);
            llCoinTwo.setAlpha(ALPHA_ENABLE);
            llCoinThree.setAlpha(ALPHA_DISABLE);
        } else {
            llCoinOne.setAlpha(ALPHA_ENABLE);
            llCoinTwo.setAlpha(ALPHA_ENABLE);
            llCoinThree.setAlpha(ALPHA_ENABLE);
        }
    }

    private ISelectCoinListener listener;

    public void setListener(ISelectCoinListener listener) {
        this.listener = listener;
    }

    /**
     * select gets the chosen amount; delete gets no amount, so the listener decides what to
     * remove.
     */
    public interface ISelectCoinListener {

        void select(int coins);

        void delete();
    }
}
