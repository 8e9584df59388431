/*
 * Applies the machine chosen in MachineDialog to the fragment. It stores it in selectedMachine,
 * shows the machine row, sets the machineResult text and loads the icon through Glide with
 * rounded-corner options and bg_machine_default passed to i and U. It then fills in the name, the
 * authorisation badge and the address, and ends by refreshing the publish button, since a linked
 * machine alone enables publishing.
 */
package com.zalvara.tgj.home.circle.addcircle;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalvara.api.bean.MachineInfoCircle;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.MachineDialog;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

class MachineSelectCallback
        implements MachineDialog.MachineSelectListener {
    final MachineClickListener listener;

    MachineSelectCallback(MachineClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMachineSelected(MachineInfoCircle machineInfoCircle) {
        listener.fragment.selectedMachine = machineInfoCircle;

        listener.fragment.selectMachineLayout.setVisibility(View.VISIBLE);

        listener.fragment.machineResult.setText("已关联");

        RequestOptions roundCornerOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(20));

        Glide.with(listener.fragment.getActivity()).load(listener.fragment.selectedMachine.getIcon()).apply(roundCornerOptions
                        .error(R.drawable.bg_machine_default)
                        .placeholder(R.drawable.bg_machine_default))
                .into(listener.fragment.machineIconView);

        listener.fragment.machineIconView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Type and name are joined with no separator.
        listener.fragment.machineNameTv.setText(listener.fragment.selectedMachine.getType() + listener.fragment.selectedMachine.getName());

        // The badge shows only when getIsAuth() is exactly 1.
        listener.fragment.impower.setVisibility(listener.fragment.selectedMachine.getIsAuth() == 1 ? View.VISIBLE : View.GONE);
        // An empty address clears the text, so text from an earlier machine does not remain.
        if (!TextUtils.isEmpty(listener.fragment.selectedMachine.getAddress())) {
            listener.fragment.honorDescribeTv.setText(listener.fragment.selectedMachine.getAddress());
        } else {
            listener.fragment.honorDescribeTv.setText("");
        }

        listener.fragment.updateSubmitState(listener.fragment.input.getText().toString());
    }
};
