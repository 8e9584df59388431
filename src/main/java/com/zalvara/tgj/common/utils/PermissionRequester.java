/*
 * Runs permission requests for a fragment or an activity and turns the results into
 * PermissionCallback calls. Each request method builds an OnPermissionCallback whose onGranted
 * override reports the overall result and whose onDenied override reports refusals. It then gets
 * an XXPermissions from the fragment or activity, passes the permission or list, and hands over
 * the OnPermissionCallback last. A refusal flagged doNotAskAgain opens a ConfirmDialog2 that can
 * lead to startPermissionActivity instead of reporting back.
 * requestStoragePermission picks storage permissions by SDK level and may show a description
 * dialog first.
 */
package com.zalvara.tgj.common.utils;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.dialog.PermissionDescriptionDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {

    /**
     * This class always passes null as grantedPermissions to onGranted.
     */
    public interface PermissionCallback {
        void onGranted(List<String> permissions, List<String> grantedPermissions);

        void onDenied(List<String> permissions, List<String> deniedPermissions);
    }

    public static void requestFragmentPermission(Fragment fragment,
            String permission, PermissionCallback callback) {
        // onGranted calls onDenied with the list from getDenied whenever allGranted is false, and otherwise
        // calls onGranted with the full list.
        OnPermissionCallback permissionCallback = new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                if (!allGranted) {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when onGranted or onDenied runs.
                    callback.onDenied(permissions,
                            XXPermissions.getDenied(fragment.requireContext(), permissions));
                    return;
                }
                callback.onGranted(permissions, null);
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                // The caller's callback is not called in this branch; the user only sees the
                // dialog, and their choice is not reported back.
                if (doNotAskAgain) {
                    String title = fragment.getString(R.string.check_permission);
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2();
                    // Marked non-cancelable; the listener below dismisses it after either choice.
                    confirmDialog.setCancelable(false);
                    confirmDialog.setContent(title);
                    confirmDialog.setSecondContent("您需要去应用程序设置当中手动开启权限");
                    confirmDialog.setButtonTexts(
                            fragment.getString(R.string.cancel), fragment.getString(R.string.open_permission));
                    // startPermissionActivity gets the same refused list, and the dialog is dismissed whether confirm
                    // is true or false.
                    confirmDialog.setConfirmListener(confirm -> {
                        if (confirm) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(fragment, permissions);
                        }
                        confirmDialog.dismiss();
                    });
                    // Shown on the child fragment manager, so the dialog follows this fragment's
                    // lifecycle; no tag is given.
                    confirmDialog.show(fragment.getChildFragmentManager(), null);
                } else {
                    callback.onDenied(permissions, XXPermissions.getDenied(fragment.requireContext(), permissions));
                }

            }
        };
        // Calls run in this order: XXPermissions.with the fragment, permission with the single permission, then
        // request with the OnPermissionCallback built above.
        XXPermissions permissionInterceptor = XXPermissions.with(fragment);
        permissionInterceptor.permission(permission);
        permissionInterceptor.request(permissionCallback);
    }

    /**
     * Same flow as requestFragmentPermission, except the whole list goes to permission(List) instead of one
     * permission to permission(String), and a list granted only in part is reported by onDenied alone.
     */
    public static void requestFragmentPermissions(Fragment fragment,
            List<String> permissions, PermissionCallback callback) {
        OnPermissionCallback permissionCallback = new OnPermissionCallback() {

            // The permissions parameter of onGranted and onDenied shadows the method's list, so the
            // callback and the dialog use the list handed to them.
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                if (!allGranted) {
                    // Only some were granted: the refused ones reach onDenied below, which
                    // reports them.
                    return;
                }
                callback.onGranted(permissions, null);
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    String title = fragment.getString(R.string.check_permission);
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2();
                    confirmDialog.setCancelable(false);
                    confirmDialog.setContent(title);
                    confirmDialog.setSecondContent("您需要去应用程序设置当中手动开启权限");
                    confirmDialog.setButtonTexts(
                            fragment.getString(R.string.cancel), fragment.getString(R.string.open_permission));
                    confirmDialog.setConfirmListener(confirm -> {
                        if (confirm) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(fragment, permissions);
                        }
                        confirmDialog.dismiss();
                    });
                    confirmDialog.show(fragment.getChildFragmentManager(), null);
                } else {
                    callback.onDenied(permissions, XXPermissions.getDenied(fragment.requireContext(), permissions));
                }
            }
        };
        XXPermissions permissionInterceptor = XXPermissions.with(fragment);
        permissionInterceptor.permission(permissions);
        permissionInterceptor.request(permissionCallback);
    }

    /**
     * Activity counterpart of requestFragmentPermission. getDenied takes the activity directly, the
     * dialog goes on the support fragment manager, and a confirm leads to startPermissionActivity(Activity) instead of the fragment one.
     */
    public static void requestActivityPermission(FragmentActivity activity, String permission,
            PermissionCallback callback) {
        OnPermissionCallback permissionCallback = new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                if (!allGranted) {
                    callback.onDenied(permissions, XXPermissions.getDenied(activity, permissions));
                    return;
                }
                callback.onGranted(permissions, null);
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                // When doNotAskAgain is false, the refusal is reported through onDenied with the
                // getDenied list for the activity.
                if (doNotAskAgain) {
                    String title = activity.getString(R.string.check_permission);
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2();
                    confirmDialog.setCancelable(false);
                    confirmDialog.setContent(title);
                    confirmDialog.setSecondContent("您需要去应用程序设置当中手动开启权限");
                    confirmDialog.setButtonTexts(
                            activity.getString(R.string.cancel), activity.getString(R.string.open_permission));
                    confirmDialog.setConfirmListener(confirm -> {
                        if (confirm) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(activity, permissions);
                        }
                        confirmDialog.dismiss();
                    });
                    confirmDialog.show(activity.getSupportFragmentManager(), null);
                } else {
                    callback.onDenied(permissions, XXPermissions.getDenied(activity, permissions));
                }
            }
        };
        // with takes the activity where the fragment versions pass the fragment.
        XXPermissions permissionInterceptor = XXPermissions.with(activity);
        permissionInterceptor.permission(permission);
        permissionInterceptor.request(permissionCallback);
    }

    /**
     * 申请权限，当权限被永久拒绝之后，主动弹窗提示用户打开权限
     */
    public static void requestActivityPermissions(FragmentActivity activity, List<String> permissions,
            PermissionCallback callback) {
        // List version of requestActivityPermission; the list goes to f.
        OnPermissionCallback permissionCallback = new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                if (!allGranted) {
                    // Only some were granted: the refused ones reach onDenied below, which
                    // reports them.
                    return;
                }
                callback.onGranted(permissions, null);
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    String title = activity.getString(R.string.check_permission);
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2();
                    confirmDialog.setCancelable(false);
                    confirmDialog.setContent(title);
                    confirmDialog.setSecondContent("您需要去应用程序设置当中手动开启权限");
                    confirmDialog.setButtonTexts(
                            activity.getString(R.string.cancel), activity.getString(R.string.open_permission));
                    confirmDialog.setConfirmListener(confirm -> {
                        if (confirm) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(activity, permissions);
                        }
                        confirmDialog.dismiss();
                    });
                    confirmDialog.show(activity.getSupportFragmentManager(), null);
                } else {
                    callback.onDenied(permissions, XXPermissions.getDenied(activity, permissions));
                }
            }
        };
        XXPermissions permissionInterceptor = XXPermissions.with(activity);
        permissionInterceptor.permission(permissions);
        permissionInterceptor.request(permissionCallback);
    }

    /**
     * 申请权限，主动弹窗提示用户打开权限
     */
    public static void requestActivityPermissionsAgain(FragmentActivity activity, List<String> permissions,
            PermissionCallback callback) {
        // This body matches requestActivityPermissions line for line, so both produce the same
        // dialogs and callbacks.
        OnPermissionCallback permissionCallback = new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                if (!allGranted) {
                    // Only some were granted: the refused ones reach onDenied below, which
                    // reports them.
                    return;
                }
                callback.onGranted(permissions, null);
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    String title = activity.getString(R.string.check_permission);
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2();
                    confirmDialog.setCancelable(false);
                    confirmDialog.setContent(title);
                    confirmDialog.setSecondContent("您需要去应用程序设置当中手动开启权限");
                    confirmDialog.setButtonTexts(
                            activity.getString(R.string.cancel), activity.getString(R.string.open_permission));
                    confirmDialog.setConfirmListener(confirm -> {
                        if (confirm) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(activity, permissions);
                        }
                        confirmDialog.dismiss();
                    });
                    confirmDialog.show(activity.getSupportFragmentManager(), null);
                } else {
                    callback.onDenied(permissions, XXPermissions.getDenied(activity, permissions));
                }
            }
        };
        XXPermissions permissionInterceptor = XXPermissions.with(activity);
        permissionInterceptor.permission(permissions);
        permissionInterceptor.request(permissionCallback);
    }

    /**
     * 根据android版本申请对应的权限
     *
     * @param callback 权限申请结果的回调
     */
    public static void requestStoragePermission(FragmentActivity activity, PermissionCallback callback) {
        // A new list on each call; this same list later goes to onGranted or to
        // requestActivityPermissions.
        List<String> permissions = new ArrayList<>();
        // From API 30 (Build.VERSION_CODES.R) only MANAGE_EXTERNAL_STORAGE is requested; below
        // that, write and read external storage are requested together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
        } else {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        //如果已经有了，不在显示提示界面
        if (!XXPermissions.isGranted(activity, permissions)) {
            // In this branch the request starts only from the callback handed to setCallback. The
            // dialog is shown with an empty tag.
            PermissionDescriptionDialog permissionDescriptionDialog = new PermissionDescriptionDialog();
            permissionDescriptionDialog.setIconResId(R.mipmap.icon_permission_store);
            permissionDescriptionDialog.setTitle("媒体权限");
            permissionDescriptionDialog.setMessage("此应用需要访问相册进行选择照片或视频上传及发布信息，否则部分功能可能无法使用");
            permissionDescriptionDialog.setCallback(() -> requestActivityPermissions(activity, permissions, callback));
            permissionDescriptionDialog.show(activity.getSupportFragmentManager(), "");
        } else {
            // When isGranted returns true, no dialog or request happens, and onGranted gets the chosen
            // list with null granted permissions.
            callback.onGranted(permissions, null);
        }
    }
}
