// Stand-in for ShareSDK's PlatformActionListener (Mob's repository, not served): the outcome of a
// share or sign-in, by action (Platform.ACTION_SHARE, Platform.ACTION_USER_INFOR).
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable error);

    void onCancel(Platform platform, int action);
}
