/*
 * Callbacks the attendance presenter uses to drive the punch-record screen: calendar markers, one
 * or two punch records, upload results carrying the fields needed to retry, the date header, and
 * hiding or emptying the record area.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.record;

import com.zalvara.api.bean.AttendanceBean;

import java.util.List;

public interface PunchRecordView {

    /**
     * 给日期上，设置打卡标志
     */
    void setSignedDates(List<Long> signedDate);

    /**
     * 显示打卡记录 上午打卡记录
     */
    void showPunchInRecord(AttendanceBean attendanceInfo);

    /**
     * 显示打卡记录 下午打卡记录
     */
    void showOffWorkRecord(AttendanceBean attendanceInfo);

    /**
     * Shows a day with two records; the fragment reads at least two.
     */
    void showAttendanceRecords(AttendanceBean attendanceInfo);


    /**
     * 上传成功
     */
    void showUploadSuccess(long serverTime, int punchType, long punchTime, String punchAddress, String punchLng, String punchLat, String punchImgUrl);

    /**
     * 上传失败
     */
    void showUploadFailed(long serverTime, int punchType, long punchTime, String punchAddress, String punchLng,
                          String punchLat, String punchImgUrl, int uploadType);

    void hideAllPunchViews();

    void updateDateText(long date);

    void onDataEmpty();

}
