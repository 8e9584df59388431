package com.zalvara.tgj.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvara.tgj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The confirm dialogs: each shows its text and reports the button tapped, and the shared button
 * listeners answer the dialog they were made for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogsTest {

    private AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    @Test
    public void eachDialogReportsItsOwnButton() {
        AppCompatActivity activity = host();
        List<String> results = new ArrayList<>();

        ConfirmDialog2 confirm = new ConfirmDialog2();
        confirm.setContent("打开定位");
        confirm.setButtonTexts("取消", "去设置");
        confirm.setConfirmListener(ok -> results.add("confirm " + ok));
        confirm.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        TextView content = confirm.getView().findViewById(R.id.content_tv);
        assertEquals("打开定位", content.getText().toString());
        TextView positive = confirm.getView().findViewById(R.id.positive_btn);
        assertEquals("去设置", positive.getText().toString());
        positive.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(confirm.getDialog());

        DeleteConfirmDialog delete = new DeleteConfirmDialog();
        delete.setContentText("删除地址");
        delete.setCallback(ok -> results.add("delete " + ok));
        delete.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        delete.getView().findViewById(R.id.negative_btn).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("[confirm true, delete false]", results.toString());
    }
}
