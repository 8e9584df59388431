/*
 * Places phone calls from a Fragment or a FragmentActivity through one lazily created shared
 * instance that holds no state. Both entry points drop an empty number and ask PermissionRequester
 * for CALL_PHONE. Only in the onGranted callback do they start an ACTION_CALL intent for a "tel:"
 * URI built from the raw number, and a denial ends silently.
 */
package com.zalvara.tgj.common.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class CallUtils {
    private static CallUtils mInstance;

    public static CallUtils getInstance() {
        if (mInstance == null) {
            synchronized (CallUtils.class) {
                mInstance = new CallUtils();
            }
        }
        return mInstance;
    }

    public void callPhoneFromFragment(Fragment fragment, String phone) {
        if(TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_CALL dials at once without showing the dialer, which is why Android requires
        // CALL_PHONE before startActivity; the intent is built only once the grant arrives.
        PermissionRequester.requestFragmentPermission(fragment, Manifest.permission.CALL_PHONE, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedPermissions, List<String> grantedPermanentlyPermissions) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                fragment.startActivity(intent);
            }

            // Denial, including permanent denial, shows nothing and places no call.
            @Override
            public void onDenied(List<String> deniedPermissions, List<String> deniedPermanentlyPermissions) {

            }
        });
    }

    public void callPhoneFromActivity(FragmentActivity activity, String phone) {
        if(TextUtils.isEmpty(phone)) {
            return;
        }
        // Same flow as the fragment version, but the call is started from the activity itself.
        PermissionRequester.requestActivityPermission(activity, Manifest.permission.CALL_PHONE, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedPermissions, List<String> grantedPermanentlyPermissions) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                activity.startActivity(intent);
            }

            @Override
            public void onDenied(List<String> deniedPermissions, List<String> deniedPermanentlyPermissions) {

            }
        });
    }
}
