// Stand-in for the Ezviz Open SDK's EZDeviceRecordFile (not served): a recording kept on the
// device's own storage.
package com.videogo.openapi.bean;

import java.util.Calendar;

public class EZDeviceRecordFile extends EZRecordFile {
    public EZDeviceRecordFile(Calendar startTime, Calendar stopTime) {
        super(startTime, stopTime);
    }
}
