// Stand-in for ShareSDK's ShareSDKCallback (Mob's repository, not served): an answer handed back
// later.
package cn.sharesdk.framework;

public interface ShareSDKCallback<T> {
    void onCallback(T value);
}
