/*
 * Declares what the attendance presenter asks its screen to do: show verification and code states,
 * render records, and report a punch's submit outcome.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.attendance;

import com.zalvara.api.bean.AttendanceBean;

public interface AttendanceView {
    /**
     * code is 0 when the photo upload failed and 1 when the server rejected the record.
     */
    void onSubmitFailed(long serverTime, int type, long time, String address, String lng, String lat, String imgUrl, int  code);

    void showVerifyPage();

    void showServerTime(AttendanceBean attendanceBean, long localTime);

    void showCheckInResult(AttendanceBean attendanceBean);

    void showEmpty();

    void showVerifyError();

    void showUnverified();

    void showMultipleRecords(AttendanceBean attendanceBean);

    void showCachedRecords(AttendanceBean attendanceBean);

    void refreshRecordList();

    void showCodeSent(String countryCode,String phone);

    void showNoRecords(AttendanceBean attendanceBean);

    void onSubmitSuccess(long serverTime, int type, long time, String address, String lng, String lat, String imgUrl);

    void showCheckOutResult(AttendanceBean attendanceBean);


}
