/*
 * Builds device identifiers and a JSON snapshot of device and telephony details. getDeviceId
 * prefers a name-based UUID of ANDROID_ID and falls back to generateSerialUuid, which combines a
 * digit string derived from Build field lengths with the hardware serial where the platform allows
 * it. getDeviceInfoJson reads the static application context set by getInstance, so getInstance
 * must be called first; it falls back to getDeviceId when telephony data is missing or unreadable.
 */
package com.zalvara.api.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("StaticFieldLeak")
public class DeviceInfoHelper {
    private static DeviceInfoHelper instance;
    private static Context appContext;

    private DeviceInfoHelper(){}

    public static DeviceInfoHelper getInstance(Context context){
        appContext = context.getApplicationContext();
        if(instance == null){
            instance = new DeviceInfoHelper();
        }
        return instance;
    }


    @SuppressLint("MissingPermission")
    public static String generateSerialUuid() {
        // "35" followed by the last digit of each of 13 Build string lengths, 15 characters in
        // all; e.g. a BOARD of 8 characters and a BRAND of 12 contribute 8 and 2. Its hashCode
        // becomes the UUID's high 64 bits.
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + ((Build.CPU_ABI != null ? Build.CPU_ABI.length() : 0) % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);

        String serial;
        // Up to Android 10 the real serial is tried. If reading it throws, e.g. for lack of
        // permission, or returns null, control falls to the fixed string "serial"; later versions
        // use "unknown".
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            serial = "serial";
            try {
                String deviceSerial;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceSerial = Build.getSerial();
                } else {
                    deviceSerial = Build.SERIAL;
                }

                // The serial's hashCode becomes the low 64 bits.
                return new UUID(m_szDevIDShort.hashCode(), deviceSerial.hashCode()).toString();
            } catch (Exception e) {
                // fall back to the fixed serial below
            }
        } else {
            serial = "unknown";
        }
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String getDeviceId(Context context) {
        // ANDROID_ID is hashed into a name-based UUID; an empty value or the single excluded value
        // falls through to the serial-based UUID.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String uniqueId = null;
        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
            uniqueId = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
        }

        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = generateSerialUuid();
        }

        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = UUID.randomUUID().toString();
        }

        return uniqueId;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    @RequiresApi(api = Build.VERSION_CODES.M)
    public String getDeviceInfoJson() {
        // Keys are added in order inside one try, so a JSONException stops the later keys but the
        // JSON built so far is still returned.
        JSONObject deviceInfo = new JSONObject();
        TelephonyManager mTm = (TelephonyManager)appContext.getSystemService(Context.TELEPHONY_SERVICE);

        WifiInfo wifiInfo = null;
        WifiManager wifiManager = (WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(wifiManager != null){
            wifiInfo = wifiManager.getConnectionInfo();
        }
        try {
            deviceInfo.put("platType", "1");
            String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceInfo.put("androidId", androidId);
            // Without a TelephonyManager, imei takes the getDeviceId UUID and imsi a fixed literal
            // text; the same fallback applies when any telephony read throws, e.g. for a missing
            // permission.
            if (mTm == null) {
                deviceInfo.put("imei", getDeviceId(appContext));
                deviceInfo.put("imsi", "mTm.getSubscriberId()");
            } else {
                try {
                    String deviceId = mTm.getDeviceId();
                    deviceInfo.put("imei", deviceId);
                    deviceInfo.put("imsi", mTm.getSubscriberId());
                    String simSerialNo = mTm.getSimSerialNumber();
                    String phoneNumber = mTm.getLine1Number();
                    // SIM serial and phone number are added only when non-empty, so these keys may
                    // be absent.
                    if(!TextUtils.isEmpty(simSerialNo)){
                        deviceInfo.put("simSerialNo", simSerialNo);
                    }
                    if(!TextUtils.isEmpty(phoneNumber)){
                        deviceInfo.put("phoneNumber", phoneNumber);
                    }
                } catch (Exception e) {
                    deviceInfo.put("imei", getDeviceId(appContext));
                    deviceInfo.put("imsi", "mTm.getSubscriberId()");
                }
            }

            // Build.getSerial is tried only on Android 8 and 9; otherwise, or when it throws,
            // serial holds the literal "serial".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                try {
                    deviceInfo.put("serial", Build.getSerial());
                } catch (Exception e) {
                    deviceInfo.put("serial", "serial");
                }

            } else {
                deviceInfo.put("serial", "serial");
            }

            // Build.SERIAL is sent as it is, alongside the serial key above.
            deviceInfo.put("androidSerialNo", Build.SERIAL);
            if(wifiInfo != null){
                // Present only when WifiManager returned connection info.
                deviceInfo.put("wifiAddr", wifiInfo.getMacAddress());
            }

            deviceInfo.put("board", Build.BOARD);
            deviceInfo.put("brand", Build.BRAND);
            deviceInfo.put("model", Build.MODEL);
            deviceInfo.put("bootloader", Build.BOOTLOADER);
            deviceInfo.put("fingerPrint", Build.FINGERPRINT);
            deviceInfo.put("hardware", Build.HARDWARE);
            deviceInfo.put("device", Build.DEVICE);
            deviceInfo.put("display", Build.DISPLAY);
            deviceInfo.put("buildId", Build.ID);
            deviceInfo.put("host", Build.HOST);
            deviceInfo.put("product", Build.PRODUCT);
            deviceInfo.put("type", Build.TYPE);
            deviceInfo.put("manufacturer", Build.MANUFACTURER);
            deviceInfo.put("user", Build.USER);
            deviceInfo.put("version", Build.VERSION.RELEASE);
            // Capture time as epoch milliseconds in decimal text.
            deviceInfo.put("time", String.valueOf(System.currentTimeMillis()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return deviceInfo.toString();
    }

}
