package com.zalvara.tgj.customer.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.GenderSelectDialog;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Job 48: the profile opened from the Me tab saves what the user edits, its gender picked in the picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class UserInfoEditActivityTest {

    private UserInfoEditActivity openProfile(String phone) {
        AppUser.logIn(phone, "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.me);
        OnScreen.waitFor(home, phone);
        home.findViewById(R.id.user_info).performClick();
        // The profile as the user sees it before editing: loaded, with the phone shown.
        UserInfoEditActivity profile = OnScreen.open(UserInfoEditActivity.class);
        OnScreen.waitFor(profile, phone);
        return profile;
    }

    @Test
    public void aNewNicknameIsSavedAndShown() {
        UserInfoEditActivity profile = openProfile("13718000048");
        profile.findViewById(R.id.nick_name_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = null;
        for (Fragment fragment : profile.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                dialog = (DialogFragment) fragment;
            }
        }
        ((EditText) dialog.getDialog().findViewById(R.id.input_phone_et)).setText("老王");
        dialog.getDialog().findViewById(R.id.positive_btn).performClick();
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        AppUser.waitUntil(() -> "老王".equals(session.getUserInfo().getNickname()));
        OnScreen.waitFor(profile, "老王");
        OnScreen.png(profile, "profile");
    }

    @Test
    public void theGenderPickersFemaleIsSavedAsFemale() {
        UserInfoEditActivity profile = openProfile("13718000248");
        OnScreen.tap(profile, "性别");
        // The picker names the genders, not a camera and an album.
        View picker = AppUser.dialog(profile, GenderSelectDialog.class).getView();
        OnScreen.waitFor(picker, "男");
        OnScreen.waitFor(picker, "女");
        OnScreen.tap(picker, "女");
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        AppUser.waitUntil(() -> session.getUserInfo().getSex() == 2);
        assertEquals("女", ((TextView) profile.findViewById(R.id.sex_tv)).getText().toString());
    }

    @Test
    public void aPickedAvatarIsSavedAsTheAvatarNotAsTheIdCard() throws Exception {
        UserInfoEditActivity profile = openProfile("13718000148");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        profile.findViewById(R.id.head_layout).performClick();
        // The gallery answers with the picked photo.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        AppUser.waitUntil(() -> session.getUserInfo().getAvatar() != null && !session.getUserInfo().getAvatar().isEmpty());
        assertTrue(session.getUserInfo().getAvatar(), session.getUserInfo().getAvatar().endsWith(".jpg"));
        assertEquals("", session.getUserInfo().getIdCard() == null ? "" : session.getUserInfo().getIdCard());
    }
}
