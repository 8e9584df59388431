// Stand-in for ShareSDK's WechatHandlerActivity (Mob's repository, not served): the screen the
// WeChat app calls back into after a share or sign-in; it has nothing to hand on here and closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
