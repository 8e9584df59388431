/*
 * Bottom-sheet style dialog in which the user picks a machine for a project, a time value, a price
 * and a tax rate, then hands them to a MachineActionListener. The picker activities are started
 * through two result launchers registered as fields. Their callbacks write into selectedMachine
 * and selectedTime and refresh the bound views. setRentInfo supplies the rent mode and summary
 * from outside, and the delete and submit clicks check this shared state before calling the
 * listener. The view binding lives from onCreateView to onDestroy, so every method that touches it
 * must run within that span.
 */
package com.zalvara.tgj.common.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.api.bean.ProjectOutMachineBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.SelectMachineDialogBinding;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.machineowner.assets.parameter.detail.machine.MachineDetailActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.machine.add.ProjectAddMachineActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.machine.time.TimeSelectActivity;

import java.util.Objects;

public class ProjectMachineDialog extends AppCompatDialogFragment {
    /**
     * Set in onCreateView and nulled in onDestroy; setRentInfo, onResume and both result callbacks
     * use it without a null check.
     */
    SelectMachineDialogBinding binding;
    private String summary;
    /**
     * Only set through setRentInfo; onSubmitClick refuses to submit while it is empty.
     */
    private String rentMode;
    private String projectId;
    /**
     * Raw text from the time picker's "time" extra; it is shown through the month_day format and
     * later parsed with Integer.valueOf on submit, so it must hold plain integer text.
     */
    private String selectedTime;
    private Animation slideInAnimation;
    private MachineActionListener listener;
    /**
     * Null until the add-machine activity returns a machine; both delete and submit require it and
     * its mid to be present.
     */
    ProjectOutMachineBean selectedMachine;
    private String remark;
    /**
     * Callbacks through which the host receives the user's delete and submit requests; the dialog
     * does not dismiss itself after calling either one.
     */
    public interface MachineActionListener {
        void onMachineDelete(String mid);
        /**
         * Arguments arrive as mid, rentMode, the parsed time, the parsed price and the parsed tax
         * rate; each of the last three is null when its source text was empty.
         */
        void onMachineSubmit(String mid, String rentMode, Integer selectedTime, Double doubleValue, Integer intValue);

    }

    /**
     * Both launchers are created in field initialisers because registerForActivityResult must be
     * called before the fragment reaches the created state.
     */
    ActivityResultLauncher<Intent> timeSelectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    // A cancelled picker, or one returning no Intent, leaves selectedTime and the
                    // label unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        selectedTime = data.getStringExtra("time");
                        if (!TextUtils.isEmpty(selectedTime)) {
                            binding.tvMachineStatus.setText(String.format(requireContext().getString(R.string.month_day), selectedTime));
                        }
                    }
                }
            });
    /**
     * Receives the machine picked in the add-machine activity as a Serializable "machineInfo"
     * extra and replaces the add button with the filled machine card.
     */
    ActivityResultLauncher<Intent> machineSelectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        ProjectOutMachineBean machineInfo = (ProjectOutMachineBean) data.getSerializableExtra("machineInfo");
                        if (machineInfo != null) {
                            selectedMachine = machineInfo;
                            binding.btnNewAddMachine.setVisibility(View.GONE);
                            binding.consMachineInfo.setVisibility(View.VISIBLE);
                            binding.tvMachineComeFrom.setText(selectedMachine.getMachineNo());
                            binding.tvLeaseTypeTitle.setText(selectedMachine.getMachineName());
                            // Source 0 hides the tag; 1 shows the first label with its colour and
                            // drawable, and any other non-zero value shows the second label.
                            if (selectedMachine.getMachineSource() != 0) {
                                binding.tvMachineBranch.setVisibility(View.VISIBLE);
                                if (selectedMachine.getMachineSource() == 1) {
                                    binding.tvMachineBranch.setText("自有");
                                    binding.tvMachineBranch.setTextColor(requireContext().getResources().getColor(R.color.F0091FF));
                                    binding.tvMachineBranch.setBackgroundResource(R.drawable.month_rent_bg);
                                } else {
                                    binding.tvMachineBranch.setText("外租");
                                    binding.tvMachineBranch.setTextColor(requireContext().getResources().getColor(R.color.FFA6400));
                                    binding.tvMachineBranch.setBackgroundResource(R.drawable.hour_rent);
                                }
                            } else {
                                binding.tvMachineBranch.setVisibility(View.GONE);
                            }
                            binding.tvMachineName.setText(selectedMachine.getSecondTypeName());
                            // Status 0 means no status badge: control falls through to hide
                            // tvMachineInfo.
                            if (selectedMachine.getMachineStatus() != 0) {
                                binding.tvMachineInfo.setText(selectedMachine.getMachineStatusName());
                                binding.tvMachineInfo.setVisibility(View.VISIBLE);
                                // parsed status colour: [alpha, red, green, blue]
                                binding.tvMachineInfo.setTextColor(Color.rgb(((Integer) ColorParser.getInstance().parseRgba(selectedMachine.getMachineStatusRGB())[1]).intValue(),
                                        ((Integer) ColorParser.getInstance().parseRgba(selectedMachine.getMachineStatusRGB())[2]).intValue(),
                                        ((Integer) ColorParser.getInstance().parseRgba(selectedMachine.getMachineStatusRGB())[3]).intValue()));
                                // The background uses the parsed alpha, while the text colour
                                // above is opaque; for example, parts [64, 255, 0, 0] give solid
                                // red text on a translucent red background.
                                binding.tvMachineInfo.setBackgroundColor(Color.argb(((Integer) ColorParser.getInstance().parseRgba(selectedMachine.getMachineStatusRGB())[0]).intValue(), ((Integer) ColorParser.getInstance().parseRgba(selectedMachine.getMachineStatusRGB())[1]).intValue(), ((Integer) ColorParser.getInstance().parseRgba(selectedMachine.getMachineStatusRGB())[2]).intValue(), ((Integer) ColorParser.getInstance().parseRgba(selectedMachine.getMachineStatusRGB())[3]).intValue()));
                                // Gives the badge an outline with rounded corners of 2dp,
                                // converted to pixels for the current screen density.
                                binding.tvMachineInfo.setOutlineProvider(new ViewOutlineProvider() {
                                    @Override
                                    public void getOutline(View view, Outline outline) {
                                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(requireContext(), 2.0f));
                                    }
                                });
                                // Leaves the callback so the hide step below runs only when the
                                // status is 0.
                                return;
                            }
                            binding.tvMachineInfo.setVisibility(View.GONE);
                        }
                    }
                }
            });

    /**
     * The style is set in the constructor so it is in place before the dialog is created;
     * projectId is only forwarded as the "projectId" extra to the add-machine activity. The
     * fragment manager re-creates the dialog through the no-argument constructor, and projectId
     * comes back from the arguments.
     */
    public ProjectMachineDialog() {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    public ProjectMachineDialog(String projectId) {
        this();
        this.projectId = projectId;
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        setArguments(args);
    }


    private void createSlideAnimation() {
        // Moves the view vertically from one full height of itself below its resting place up to
        // it, so the panel slides in from the bottom over 100 ms.
        slideInAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slideInAnimation.setDuration(100);
    }

    private void openAddMachine(View view) {
        Intent intent = new Intent(requireActivity(), ProjectAddMachineActivity.class);
        intent.putExtra("projectId", this.projectId);
        machineSelectLauncher.launch(intent);
    }

    private void openTimeSelect(View view) {
        Intent intent = new Intent(requireActivity(), TimeSelectActivity.class);
        timeSelectLauncher.launch(intent);
    }

    /**
     * Shows a prompt toast instead of calling the listener when no machine with a mid is selected;
     * with no listener set, a valid click does nothing.
     */
    private void onDeleteMachineClick(View view) {
        if (this.selectedMachine == null || TextUtils.isEmpty(this.selectedMachine.getMid())) {
            ToastUtils.getInstance().showToast(requireContext(), "请先选择机械", false);
            return;
        }
        if (this.listener != null) {
            this.listener.onMachineDelete(this.selectedMachine.getMid());
        }
    }

    /**
     * Checks run in order: with no listener nothing happens and no toast is shown; after that, a
     * missing machine or an empty rent mode each show a toast and stop.
     */
    private void onSubmitClick(View view) {
        if (this.listener != null) {
            if (this.selectedMachine != null && !TextUtils.isEmpty(this.selectedMachine.getMid())) {
                if (TextUtils.isEmpty(this.rentMode)) {
                    ToastUtils.getInstance().showToast(requireContext(), "请选择机械租赁方式", false);
                    return;
                }


                // Empty fields become null rather than zero; for example, time "15", price "12.5"
                // and an empty tax field give 15, 12.5 and null. Integer.valueOf and
                // Double.valueOf throw NumberFormatException on any other text, so these inputs
                // must be numeric.
                Integer timeValue = !TextUtils.isEmpty(this.selectedTime) ? Integer.valueOf(this.selectedTime) : null;
                Double priceValue = !TextUtils.isEmpty(this.binding.edMachinePrice.getText()) ? Double.valueOf(this.binding.edMachinePrice.getText().toString()) : null;
                this.listener.onMachineSubmit(this.selectedMachine.getMid(), this.rentMode, timeValue, priceValue, !TextUtils.isEmpty(this.binding.edTaxRateInfo.getText()) ? Integer.valueOf(this.binding.edTaxRateInfo.getText().toString()) : null);
            } else {
                ToastUtils.getInstance().showToast(requireContext(), "请选择机械", false);
            }
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setListener(MachineActionListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called after onCreateView because it writes to the binding; an empty summary leaves
     * the title text from the layout.
     */
    public void setRentInfo(String summary, String rentMode) {
        this.summary = summary;
        this.rentMode = rentMode;
        if (!TextUtils.isEmpty(this.summary)) {
            this.binding.tvMachinePriceTitle.setText(this.summary);
        }
    }

    /**
     * Makes the dialog window paint its own status bar background in the given colour and switches
     * the status bar to dark icons.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window);
            // Integer.MIN_VALUE is the high bit, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            // setStatusBarColor has no effect on a window without it.
            window.addFlags(Integer.MIN_VALUE);
            getDialog().getWindow().setStatusBarColor(color);
        }

        // light status bar (dark status bar icons)
        getDialog().getWindow().getDecorView().setSystemUiVisibility(8192);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        projectId = requireArguments().getString("projectId");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // getDialog() is non-null here because a DialogFragment builds its dialog before
        // onCreateView; the transparent colour lets the dialog content show under the status bar.
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        binding = SelectMachineDialogBinding.inflate(layoutInflater, viewGroup, false);

        binding.btnNewAddMachine.setOnClickListener(view -> openAddMachine(view));

        binding.tvMachineStatus.setOnClickListener(view -> openTimeSelect(view));

        binding.rlSelectMachine.setOnClickListener(view -> onDeleteMachineClick(view));

        // Opens the detail page of the selected machine by number and mid; before a machine is
        // picked, the click does nothing.
        binding.rlRentType.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                if (selectedMachine != null) {
                    MachineDetailActivity.start(requireContext(), selectedMachine.getMachineNo(), selectedMachine.getMid());
                }
            }
        });


        binding.tvConfirm.setOnClickListener(view -> onSubmitClick(view));

        binding.rlMachineNo.setOnClickListener(view -> onCloseClick(view));

        binding.imgMachineAdmissionDialogClose.setOnClickListener(view -> onCancelClick(view));
        // The animation is built here so that onResume, which runs after onCreateView, always
        // finds it.
        createSlideAnimation();
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding releases the view hierarchy, and clearing selectedTime stops an old
        // time from carrying over.
        binding = null;
        selectedTime = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onResume() {
        // isShown is false while floatBoardLayout or an ancestor is not visible, so the slide
        // plays on the first resume. Later resumes, such as returning from a picker activity, find
        // the layout visible and skip the animation.
        if (!binding.floatBoardLayout.isShown()) {
            binding.floatBoardLayout.startAnimation(slideInAnimation);
            binding.floatBoardLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(remark)) {
            binding.tvFileTypeTitle.setText(remark);
        }
        super.onResume();
    }
}
