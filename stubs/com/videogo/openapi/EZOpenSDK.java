// Stand-in for the Ezviz Open SDK (com.ezviz.sdk:ezviz-sdk, not served; a camera service and
// devices, not rebuilt). With no camera to reach, every call needs the access token that
// EZUIKit.setAccessToken gave (else BaseException 400002, as the SDK's "no token"); a device's
// recordings are then an empty list, and a pan-tilt command is accepted.
package com.videogo.openapi;

import android.util.Log;

import com.ezvizuikit.open.EZUIKit;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EZOpenSDK {
    private static final EZOpenSDK INSTANCE = new EZOpenSDK();
    private static boolean showLog;

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public static void showSDKLog(boolean show) {
        showLog = show;
    }

    public void logout() {
        EZUIKit.setAccessToken(null);
    }

    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo, Calendar startTime,
            Calendar endTime) throws BaseException {
        checkToken();
        if (deviceSerial == null || startTime == null || endTime == null || !startTime.before(endTime)) {
            throw new BaseException("invalid search parameters", 400001);
        }
        log("searchRecordFileFromDevice " + deviceSerial + "/" + cameraNo);
        return new ArrayList<>();
    }

    public boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command,
            EZConstants.EZPTZAction action, int speed) throws BaseException {
        checkToken();
        if (deviceSerial == null || command == null || action == null) {
            throw new BaseException("invalid PTZ parameters", 400001);
        }
        log("controlPTZ " + deviceSerial + "/" + cameraNo + " " + command + " " + action + " speed " + speed);
        return true;
    }

    private static void checkToken() throws BaseException {
        if (EZUIKit.getAccessToken() == null) {
            throw new BaseException("no access token", 400002);
        }
    }

    private static void log(String message) {
        if (showLog) {
            Log.d("EZOpenSDK", message);
        }
    }
}
