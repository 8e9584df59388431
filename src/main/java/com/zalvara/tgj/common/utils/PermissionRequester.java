/*
 * Runs permission requests for a fragment or an activity and turns the results into
 * PermissionCallback calls. Each request method builds a k_2 whose b override reports the overall
 * result and whose a override reports refusals. It then gets an h0 from the fragment or activity,
 * passes the permission or list, and hands over the k_2 last. A refusal flagged doNotAskAgain
 * opens a ConfirmDialog2 that can lead to h0.l or h0.i instead of reporting back.
 * requestStoragePermission picks storage permissions by SDK level and may show a description
 * dialog first.
 */
package com.zalvara.tgj.common.utils;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.h0;
import com.hjq.permissions.k_2;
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
        // b calls onDenied with the list from h0.a whenever allGranted is false, and otherwise
        // calls onGranted with the full list.
        k_2 permissionCallback = new k_2() {
            @Override
            public void b(@NonNull List<String> permissions, boolean allGranted) {
                if (!allGranted) {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when b or a runs.
                    callback.onDenied(permissions,
                            h0.a(fragment.requireContext(), permissions));
                    return;
                }
                callback.onGranted(permissions, null);
            }

            @Override
            public void a(@NonNull List<String> permissions, boolean doNotAskAgain) {
                // The caller's callback is not called in this branch; the user only sees the
                // dialog, and their choice is not reported back.
                if (doNotAskAgain) {
                    String title = fragment.getString(R.string.check_permission);
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2();
                    // Marked non-cancelable; the listener below dismisses it after either choice.
                    confirmDialog.setCancelable(false);
                    confirmDialog.setTitle(title);
                    confirmDialog.setSecondContent("您需要去应用程序设置当中手动开启权限");
                    confirmDialog.setButtonTexts(
                            fragment.getString(R.string.cancel), fragment.getString(R.string.open_permission));
                    // h0.l gets the same refused list, and the dialog is dismissed whether confirm
                    // is true or false.
                    confirmDialog.setConfirmListener(confirm -> {
                        if (confirm) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            h0.l(fragment, permissions);
                        }
                        confirmDialog.dismiss();
                    });
                    // Shown on the child fragment manager, so the dialog follows this fragment's
                    // lifecycle; no tag is given.
                    confirmDialog.show(fragment.getChildFragmentManager(), null);
                } else {
                    callback.onDenied(permissions, h0.a(fragment.requireContext(), permissions));
                }

            }
        };
        // Calls run in this order: h0.p with the fragment, g with the single permission, then h
        // with the k_2 built above.
        h0 permissionInterceptor = h0.p(fragment);
        permissionInterceptor.g(permission);
        permissionInterceptor.h(permissionCallback);
    }

    /**
     * Same flow as requestFragmentPermission, except the whole list goes to f instead of one
     * permission to g.
     */
    public static void requestFragmentPermissions(Fragment fragment,
            List<String> permissions, PermissionCallback callback) {
        k_2 permissionCallback = new k_2() {

            // The permissions parameter of b and a shadows the method's list, so onDenied,
            // onGranted and the dialog use the list handed to b or a.
            @Override
            public void b(@NonNull List<String> permissions, boolean allGranted) {
                if (!allGranted) {
                    callback.onDenied(permissions,
                            h0.a(fragment.requireContext(), permissions));
                    return;
                }
                callback.onGranted(permissions, null);
            }

            @Override
            public void a(@NonNull List<String> permissions, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    String title = fragment.getString(R.string.check_permission);
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2();
                    confirmDialog.setCancelable(false);
                    confirmDialog.setTitle(title);
                    confirmDialog.setSecondContent("您需要去应用程序设置当中手动开启权限");
                    confirmDialog.setButtonTexts(
                            fragment.getString(R.string.cancel), fragment.getString(R.string.open_permission));
                    confirmDialog.setConfirmListener(confirm -> {
                        if (confirm) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            h0.l(fragment, permissions);
                        }
                        confirmDialog.dismiss();
                    });
                    confirmDialog.show(fragment.getChildFragmentManager(), null);
                } else {
                    callback.onDenied(permissions, h0.a(fragment.requireContext(), permissions));
                }
            }
        };
        h0 permissionInterceptor = h0.p(fragment);
        permissionInterceptor.f(permissions);
        permissionInterceptor.h(permissionCallback);
    }

    /**
     * Activity counterpart of requestFragmentPermission. h0.a takes the activity directly, the
     * dialog goes on the support fragment manager, and a confirm leads to h0.i instead of h0.l.
     */
    public static void requestActivityPermission(FragmentActivity activity, String permission,
            PermissionCallback callback) {
        k_2 permissionCallback = new k_2() {
            @Override
            public void b(@NonNull List<String> permissions, boolean allGranted) {
                if (!allGranted) {
                    callback.onDenied(permissions, h0.a(activity, permissions));
                    return;
                }
                callback.onGranted(permissions, null);
            }

            @Override
            public void a(@NonNull List<String> permissions, boolean doNotAskAgain) {
                // When doNotAskAgain is false, the refusal is reported through onDenied with the
                // h0.a list for the activity.
                if (doNotAskAgain) {
                    String title = activity.getString(R.string.check_permission);
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2();
                    confirmDialog.setCancelable(false);
                    confirmDialog.setTitle(title);
                    confirmDialog.setSecondContent("您需要去应用程序设置当中手动开启权限");
                    confirmDialog.setButtonTexts(
                            activity.getString(R.string.cancel), activity.getString(R.string.open_permission));
                    confirmDialog.setConfirmListener(confirm -> {
                        if (confirm) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            h0.i(activity, permissions);
                        }
                        confirmDialog.dismiss();
                    });
                    confirmDialog.show(activity.getSupportFragmentManager(), null);
                } else {
                    callback.onDenied(permissions, h0.a(activity, permissions));
                }
            }
        };
        // h0.o takes the activity where the fragment versions use h0.p.
        h0 permissionInterceptor = h0.o(activity);
        permissionInterceptor.g(permission);
        permissionInterceptor.h(permissionCallback);
    }

    /**
     * 申请权限，当权限被永久拒绝之后，主动弹窗提示用户打开权限
     */
    public static void requestActivityPermissions(FragmentActivity activity, List<String> permissions,
            PermissionCallback callback) {
        // List version of requestActivityPermission; the list goes to f.
        k_2 permissionCallback = new k_2() {
            @Override
            public void b(@NonNull List<String> permissions, boolean allGranted) {
                if (!allGranted) {
                    callback.onDenied(permissions, h0.a(activity, permissions));
                    return;
                }
                callback.onGranted(permissions, null);
            }

            @Override
            public void a(@NonNull List<String> permissions, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    String title = activity.getString(R.string.check_permission);
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2();
                    confirmDialog.setCancelable(false);
                    confirmDialog.setTitle(title);
                    confirmDialog.setSecondContent("您需要去应用程序设置当中手动开启权限");
                    confirmDialog.setButtonTexts(
                            activity.getString(R.string.cancel), activity.getString(R.string.open_permission));
                    confirmDialog.setConfirmListener(confirm -> {
                        if (confirm) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            h0.i(activity, permissions);
                        }
                        confirmDialog.dismiss();
                    });
                    confirmDialog.show(activity.getSupportFragmentManager(), null);
                } else {
                    callback.onDenied(permissions, h0.a(activity, permissions));
                }
            }
        };
        h0 permissionInterceptor = h0.o(activity);
        permissionInterceptor.f(permissions);
        permissionInterceptor.h(permissionCallback);
    }

    /**
     * 申请权限，主动弹窗提示用户打开权限
     */
    public static void requestActivityPermissionsAgain(FragmentActivity activity, List<String> permissions,
            PermissionCallback callback) {
        // This body matches requestActivityPermissions line for line, so both produce the same
        // dialogs and callbacks.
        k_2 permissionCallback = new k_2() {
            @Override
            public void b(@NonNull List<String> permissions, boolean allGranted) {
                if (!allGranted) {
                    callback.onDenied(permissions, h0.a(activity, permissions));
                    return;
                }
                callback.onGranted(permissions, null);
            }

            @Override
            public void a(@NonNull List<String> permissions, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    String title = activity.getString(R.string.check_permission);
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2();
                    confirmDialog.setCancelable(false);
                    confirmDialog.setTitle(title);
                    confirmDialog.setSecondContent("您需要去应用程序设置当中手动开启权限");
                    confirmDialog.setButtonTexts(
                            activity.getString(R.string.cancel), activity.getString(R.string.open_permission));
                    confirmDialog.setConfirmListener(confirm -> {
                        if (confirm) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            h0.i(activity, permissions);
                        }
                        confirmDialog.dismiss();
                    });
                    confirmDialog.show(activity.getSupportFragmentManager(), null);
                } else {
                    callback.onDenied(permissions, h0.a(activity, permissions));
                }
            }
        };
        h0 permissionInterceptor = h0.o(activity);
        permissionInterceptor.f(permissions);
        permissionInterceptor.h(permissionCallback);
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
        if (!h0.d(activity, permissions)) {
            // In this branch the request starts only from the callback handed to setCallback. The
            // dialog is shown with an empty tag.
            PermissionDescriptionDialog permissionDescriptionDialog = new PermissionDescriptionDialog();
            permissionDescriptionDialog.setIconResId(R.mipmap.icon_permission_store);
            permissionDescriptionDialog.setTitle("媒体权限");
            permissionDescriptionDialog.setMessage("此应用需要访问相册进行选择照片或视频上传及发布信息，否则部分功能可能无法使用");
            permissionDescriptionDialog.setCallback(() -> requestActivityPermissions(activity, permissions, callback));
            permissionDescriptionDialog.show(activity.getSupportFragmentManager(), "");
        } else {
            // When h0.d returns true, no dialog or request happens, and onGranted gets the chosen
            // list with null granted permissions.
            callback.onGranted(permissions, null);
        }
    }
}
