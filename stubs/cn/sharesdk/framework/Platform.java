// Stand-in for ShareSDK's Platform (Mob's repository, not served; share and sign-in services, not
// rebuilt). share() hands the content to the platform's own app through the system (ACTION_SEND to
// that package) and reports to the listener: complete when the app took it, an error when the app
// is not installed or the content is empty. showUser() signs in with the user the setting
// "sharesdk.<NAME>.user" = "userId|name|iconUrl|gender" gives (a Java or Android system property),
// else reports an error. Listeners hear on the main thread.
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.io.File;
import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_FILE = 8;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean sso = true;

    public abstract String getName();

    /** The package of the platform's own app. */
    protected abstract String getClientPackage();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disableSSO) {
        sso = !disableSSO;
    }

    public boolean isClientValid() {
        Context context = MobSDK.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void isClientValid(ShareSDKCallback<Boolean> callback) {
        boolean valid = isClientValid();
        handler.post(() -> callback.onCallback(valid));
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void showUser(String account) {
        String user = setting("sharesdk." + getName() + ".user");
        if (user == null) {
            error(ACTION_USER_INFOR, new IllegalStateException(getName() + ": no account to sign in with"));
            return;
        }
        String[] parts = user.split("\\|", -1);
        db.set(parts[0], part(parts, 1), part(parts, 2), part(parts, 3));
        HashMap<String, Object> result = new HashMap<>();
        result.put("id", db.getUserId());
        result.put("nickname", db.getUserName());
        result.put("icon", db.getUserIcon());
        result.put("gender", db.getUserGender());
        handler.post(() -> {
            if (listener != null) {
                listener.onComplete(this, ACTION_USER_INFOR, result);
            }
        });
    }

    public void share(ShareParams params) {
        Context context = MobSDK.getContext();
        Intent intent = params == null ? null : params.toIntent(context);
        if (context == null || intent == null) {
            error(ACTION_SHARE, new IllegalArgumentException(getName() + ": nothing to share"));
            return;
        }
        intent.setPackage(getClientPackage());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            error(ACTION_SHARE, e);
            return;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onComplete(this, ACTION_SHARE, new HashMap<>());
            }
        });
    }

    private void error(int action, Throwable error) {
        handler.post(() -> {
            if (listener != null) {
                listener.onError(this, action, error);
            }
        });
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index] : "";
    }

    static String setting(String name) {
        String value = System.getProperty(name);
        if (value == null || value.isEmpty()) {
            try {
                value = (String) Class.forName("android.os.SystemProperties")
                        .getMethod("get", String.class).invoke(null, name);
            } catch (ReflectiveOperationException | RuntimeException e) {
                value = null;
            }
        }
        return value == null || value.isEmpty() ? null : value;
    }

    public static class ShareParams {
        private int shareType = SHARE_TEXT;
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private String imagePath;
        private String filePath;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        /** The system share of this content; null when there is nothing to share. */
        Intent toIntent(Context context) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            String attached = shareType == SHARE_FILE ? filePath : shareType == SHARE_IMAGE ? imagePath : null;
            if (attached != null) {
                File file = new File(attached);
                if (!file.isFile()) {
                    return null;
                }
                intent.setType(shareType == SHARE_IMAGE ? "image/*" : "*/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setType("text/plain");
            }
            StringBuilder body = new StringBuilder();
            for (String part : new String[] {text, shareType == SHARE_WEBPAGE ? (url != null ? url : titleUrl) : null}) {
                if (part != null && !part.isEmpty()) {
                    body.append(body.length() > 0 ? "\n" : "").append(part);
                }
            }
            if (attached == null && body.length() == 0) {
                return null;
            }
            if (title != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
            }
            if (body.length() > 0) {
                intent.putExtra(Intent.EXTRA_TEXT, body.toString());
            }
            return intent;
        }
    }
}
