/*
 * Shows the result of an anchor application, chosen by the "type" extra set by newIntence.
 * initView picks image, hint and button for the three cases, and the button either opens
 * PrepareLiveActivity when the audit passed or goes back to AgreementActivity to apply again,
 * finishing this screen either way.
 */
package com.evredor.talklive.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityApplyHouseResultBinding;

public class ApplyHouseResultActivity extends BaseActivity {
    ActivityApplyHouseResultBinding binding;
    private int type;

    public static void newIntence(Activity activity, int type) {
        Intent intent = new Intent(activity, ApplyHouseResultActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityApplyHouseResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    private void initView() {
        binding.title.tvTitle.setText(R.string.apply_to_be_an_anchor);
        // A missing extra reads as 0, so it falls into the last branch with the failed audit
        // content; 1 shows the review state with no button and 2 the passed state.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            binding.ivBg.setImageResource(R.drawable.icon_audit);
            binding.tvBtn.setVisibility(View.GONE);
            binding.tvHint.setText(R.string.in_the_review);
        } else if (type == 2) {
            binding.ivBg.setImageResource(R.drawable.icon_audit_success);
            binding.tvBtn.setVisibility(View.VISIBLE);
            binding.tvBtn.setText(R.string.create_room);
            binding.tvHint.setText(R.string.the_audit_has_been_passed);
        } else {
            binding.ivBg.setImageResource(R.drawable.icon_audit_failure);
            binding.tvBtn.setVisibility(View.VISIBLE);
            binding.tvBtn.setText(R.string.re_examination);
            binding.tvHint.setText(R.string.failed_to_pass_the_audit);
        }
        binding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 2) {
                    // Only type 2 leads on to preparing a live room, passing "0"; type 1 has its
                    // button hidden, so this listener only acts for the failed and passed states.
                    PrepareLiveActivity.newInstance(ApplyHouseResultActivity.this, "0");
                } else {
                    AgreementActivity.newIntence(ApplyHouseResultActivity.this);
                }
                finish();
            }
        });

        binding.title.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
