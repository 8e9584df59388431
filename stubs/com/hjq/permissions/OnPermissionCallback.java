// Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions, JitPack
// only, not served; the code calls it under the obfuscated name com.hjq.permissions.k_2).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions granted; allGranted when every asked one is. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions refused; doNotAskAgain when one of them can no longer be asked for. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
