/*
 * Bottom dialog that shows a location and reports the user's choice of Update or Cancel through an
 * UpdateLocationController. The host must call setLocation before the view is built, since
 * initView reads it once. It must call setController before any tap, since both handlers use it
 * without a check. Sliding is disabled via setDisableSlideBehavior.
 */
package com.evredor.profile.ui.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.evredor.R;
import com.evredor.component.view.dialog.BaseBottomDialogFragment;
import com.evredor.databinding.FragmentUpdateLocationBinding;
import com.evredor.utils.ClickCheckUtils;

public class FragmentUpdateLocation extends BaseBottomDialogFragment {

    private FragmentUpdateLocationBinding binding;
    private String location;
    private UpdateLocationController controller;

    @Override
    public View getLayoutView() {
        binding = FragmentUpdateLocationBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void initView(View view) {
        // TextUtils.isEmpty treats null and "" alike, so an unset location shows the
        // lack-of-permission text instead of a blank line.
        String realLocation = TextUtils.isEmpty(location) ? getString(R.string.update_location_lack_of_permission) : location;
        binding.tvLocation.setText(realLocation);

        binding.tvUpdate.setOnClickListener(v -> update());
        binding.tvCancel.setOnClickListener(v -> cancel());
    }

    @Override
    public void initData() {

    }

    @Override
    public void setBehavior(View view) {
        setDisableSlideBehavior(view);
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setController(UpdateLocationController controller) {
        this.controller = controller;
    }

    private void update() {
        // A tap that isFastClick(500) flags is dropped. Otherwise close() is called first, then
        // the controller is told to update.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        close();
        controller.updateLocation();
    }

    private void cancel() {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        close();
        controller.exit();
    }

    @Override
    public void init() {

    }
}
