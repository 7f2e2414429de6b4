/*
 * Shows how many lucky-draw tickets the user has and starts one draw per button press. doInit
 * builds the views and calls getTickets, which replaces the shared tickets list with the server's
 * ticket ids and enables the button only when that list is non-empty. draw hands the first ticket
 * id to ShakerActivity. onActivityResult toasts the prize name or a failure message, then asks the
 * server for the tickets again.
 */
package com.evredor.activity.mine;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.TicketBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lucky draw with the tickets earned by signing in and studying: shows how many tickets are left;
 * each draw uses one ticket on the shake page, whose prize is shown when it returns.
 */
public class LuckyDrawActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks, so results from other activities are ignored.
     */
    private static final int REQUEST_DRAW = 1;

    private User user;
    /**
     * Ticket ids from the latest server reply. The first one is spent on each draw.
     */
    private final List<String> tickets = new ArrayList<>();
    private TextView tvTickets;
    private Button btDraw;

    @Override
    public void doInit() {
        user = KuyuApplication.getUser_2();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tvTickets = new TextView(this);
        btDraw = new Button(this);
        btDraw.setText(getString(R.string.draw_in));
        // Stays off until getTickets has loaded at least one ticket.
        btDraw.setEnabled(false);
        btDraw.setOnClickListener(v -> {
            // Ignores taps within 500 ms of the last one, and taps while no ticket is loaded.
            if (!ClickCheckUtils.isFastClick(500) && !tickets.isEmpty()) draw();
        });
        root.addView(tvTickets);
        root.addView(btDraw);
        setContentView(root);
        getTickets();
    }

    private void getTickets() {
        RestClient.getApiService().getTicket(user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<TicketBean>() {
            @Override
            public void success(TicketBean bean, Response response) {
                // The reply can arrive after the page was closed, so views are not touched then.
                if (isFinishing()) return;
                // Clearing first makes each reply replace the list instead of adding to it. A null
                // bean or null id list leaves it empty, which shows a count of 0 and keeps the
                // button off.
                tickets.clear();
                if (bean != null && bean.getTicket_ids() != null) {
                    tickets.addAll(bean.getTicket_ids());
                }
                tvTickets.setText(String.format(getString(R.string.sign_got_ticket_xx), String.valueOf(tickets.size())));
                btDraw.setEnabled(!tickets.isEmpty());
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isFinishing()) CustomToast.showBlackToast(getString(R.string.fail_request));
            }
        });
    }

    private void draw() {
        Intent intent = new Intent(this, ShakerActivity.class);
        intent.putExtra("ticketId", tickets.get(0));
        startActivityForResult(intent, REQUEST_DRAW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shake page or one with no result data changes nothing, and no reload
        // happens.
        if (requestCode != REQUEST_DRAW || resultCode != RESULT_OK || data == null) return;
        if (data.getBooleanExtra("success", false)) {
            CustomToast.showBlackToast(data.getStringExtra("name_get"));
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
        // Reloads the tickets so the count and the button state come from the server again.
        getTickets();
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
