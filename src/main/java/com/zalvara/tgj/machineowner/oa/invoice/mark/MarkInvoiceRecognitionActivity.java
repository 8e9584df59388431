/*
 * Hosts QrScanFragment and RecognitionFragment in one container and switches between them with the
 * scan and input buttons. QrScanFragment is shown first, once camera permission is granted.
 * switchFragment keeps both instances alive and gives each the Bundle read from the intent's
 * "bundle" extra. The activity is registered with ActivityStack2 while it is alive, and back
 * finishes it directly.
 */
package com.zalvara.tgj.machineowner.oa.invoice.mark;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityMarkInvoiceRecognitionBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ActivityStack2;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.machineowner.oa.invoice.mark.c.QrScanFragment;
import com.zalvara.tgj.machineowner.oa.invoice.mark.recognition.RecognitionFragment;

import java.util.ArrayList;
import java.util.List;

public class MarkInvoiceRecognitionActivity extends BaseMvpActivity<MarkInvoiceRecognitionPresenter> {

    ActivityMarkInvoiceRecognitionBinding binding;
    /**
     * Read from the "bundle" extra in initViews. Since start() adds no extras, launches through it
     * leave this null and both fragments get null arguments.
     */
    Bundle bundleExtras;

    /**
     * Both fragments are created on first use and then kept, only hidden or shown rather than
     * replaced, so each keeps its own state when the user switches back and forth.
     */
    private QrScanFragment cameraFragment;
    private RecognitionFragment inputFragment;

    private void switchFragment(boolean isCameraFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated, the fragments restored by tag are used, not added again.
        if (cameraFragment == null) {
            cameraFragment = (QrScanFragment) getSupportFragmentManager().findFragmentByTag("camera");
        }
        if (inputFragment == null) {
            inputFragment = (RecognitionFragment) getSupportFragmentManager().findFragmentByTag("input");
        }

        // Every existing fragment is hidden first, so at most one is visible in
        // fr_identification_content after the commit.
        if (cameraFragment != null) {
            transaction.hide(cameraFragment);
        }
        if (inputFragment != null) {
            transaction.hide(inputFragment);
        }

        // The first request for a fragment adds it to the container; later requests only show the
        // existing instance.
        if (isCameraFragment) {
            if (cameraFragment == null) {
                cameraFragment = new QrScanFragment();
                transaction.add(R.id.fr_identification_content, cameraFragment, "camera");
            } else {
                transaction.show(cameraFragment);
            }
            cameraFragment.setArguments(bundleExtras);
        } else {
            if (inputFragment == null) {
                inputFragment = new RecognitionFragment();
                transaction.add(R.id.fr_identification_content, inputFragment, "input");
            } else {
                transaction.show(inputFragment);
            }
            inputFragment.setArguments(bundleExtras);
        }

        transaction.commit();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MarkInvoiceRecognitionActivity.class);
        context.startActivity(intent);
    }

    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initViews() {
        bundleExtras = getIntent().getBundleExtra("bundle");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ActivityMarkInvoiceRecognitionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        List<String> perms = new ArrayList<>();
        perms.add(Manifest.permission.CAMERA);

        // The container stays empty until camera permission is granted, because the first
        // switchFragment call happens only in this callback.
        PermissionRequester.requestActivityPermissions(this, perms, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, List<String> denied) {
                switchFragment(true);
            }

            @Override
            public void onDenied(List<String> granted, List<String> denied) {

            }
        });


        // Paired with the remove in onDestroy, so ActivityStack2 holds this activity from initView
        // until it is destroyed.
        ActivityStack2.getInstance().push(this);

        binding.imgBack.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                finish();
            }
        });
        // The scan and input buttons mirror each other: each switches the fragment and swaps the
        // two buttons' visibility, so only the button for the other mode shows.
        binding.imgScan.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                switchFragment(true);
                binding.tvIdentificationCode.setVisibility(View.VISIBLE);
                binding.imgScan.setVisibility(View.GONE);
            }
        });
        binding.tvIdentificationCode.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                switchFragment(false);
                binding.tvIdentificationCode.setVisibility(View.GONE);
                binding.imgScan.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public MarkInvoiceRecognitionPresenter createPresenter() {
        return new MarkInvoiceRecognitionPresenter();
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so no other back handling runs for this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack2.getInstance().remove(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
