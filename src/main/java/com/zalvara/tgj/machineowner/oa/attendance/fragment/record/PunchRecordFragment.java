/*
 * Shows one user's punch records for a date picked on a week/month calendar, and lets records that
 * are not yet uploaded be uploaded again. The fragment is the PunchRecordView of an
 * AttendancePresenter. Calendar changes and state toggles pass the chosen date and calendarMode to
 * the presenter, which calls back into the show* methods to fill the morning (Am) and evening (Pm)
 * sections. Upload buttons capture a record's fields and hand them to uploadRemotePunch or
 * uploadLocalPunch. The success and failure dialogs then reload the data or resend the same
 * fields. The binding is created in onCreateView and every later step uses it.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.record;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.zalvara.api.bean.AttendanceBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.listener.ClickListener;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.PunchRecordBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.machineowner.oa.attendance.fragment.record.adapter.CalendarAdapter;

import java.util.List;

import org.joda.time.LocalDate;

public class PunchRecordFragment extends MvpFragment<AttendancePresenter> implements PunchRecordView {
    PunchRecordBinding binding;
    //2对应周；3对应月
    private int calendarMode = 3;
    CalendarAdapter calendarAdapter;
    /**
     * Last date reported by the calendar. It stays null until the first change callback with a
     * non-null date, and onCalendarStateChanged reloads records only once it is set.
     */
    private LocalDate selectedDate;

    @Override
    public AttendancePresenter createPresenter() {
        return new AttendancePresenter();
    }

    /**
     * Applies the status bar and title, then asks the presenter for the attendance data. The same
     * loadLatestAttendance call is made again after a successful upload is confirmed in the dialog.
     */
    @Override
    public boolean loadsDataOnResume() {
        StatusBarUtils.getInstance().setWhiteLightStatusBar(requireActivity());
        setToolbarTitle(getString(R.string.punch_record));
        presenter.loadLatestAttendance();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            AttendanceBean attendanceInfo = (AttendanceBean) getArguments().getSerializable("attendanceInfo");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = PunchRecordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        calendarAdapter = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the user header from the session, then builds the calendar. Both steps use the
     * binding, so they rely on onCreateView having already inflated it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserInfo userInfo = this.userInfo.getUserInfo();
        ImageLoader.loadAvatar(requireContext(), userInfo.getAvatar(), binding.imgUserAvatar);
        // Falls back to the phone number when the name is null or empty. For example, a name of ""
        // with a phone set shows the phone as the user name.
        String userName = TextUtils.isEmpty(userInfo.getName()) ? userInfo.getPhone() : userInfo.getName();
        binding.tvUserName.setText(userName);
        binding.tvUserCompanyName.setText(userInfo.getSupplierName());
        initCalendar();

    }

    private void initCalendar() {
        //初始化日历
        calendarAdapter = new CalendarAdapter();
        // calendarAdapter is only assigned in this method and cleared with the view, so setSignedDates
        // ignores any call made while no calendar is built.
        binding.miui10Calendar.setCalendarAdapter(calendarAdapter);
        binding.miui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        binding.miui10Calendar.setDefaultCheckedFirstDate(true);
        binding.miui10Calendar.setDateInterval("2022-01-01", "2099-12-31");
        binding.miui10Calendar.setOnCalendarChangedListener((baseCalendar, year, month, localDate, changeBehavior) -> onCalendarChanged(baseCalendar, year, month, localDate, changeBehavior));
        binding.miui10Calendar.setOnCalendarStateChangedListener(state -> onCalendarStateChanged(state));
        // Tapping the state bar calls toMonth() while the calendar state is WEEK and toWeek() for any other
        // state. Clicks that the ClickListener blocks are ignored.
        binding.calendarStateLayout.setOnClickListener(new ClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (binding.miui10Calendar.getCalendarState() == CalendarState.WEEK) {
                    binding.miui10Calendar.toMonth();
                } else {
                    binding.miui10Calendar.toWeek();
                }
            }

            @Override
            protected void onRepeatClick(View v) {
            }
        });
    }

    /**
     * Receives each date change from the calendar and ignores a null date. Otherwise the date
     * becomes selectedDate, and both the header text and the presenter's selected date are
     * updated. Records are loaded for the current calendarMode only when the change behavior is
     * PAGE, CLICK_PAGE or INITIALIZE. Any other behavior updates the text and selected date
     * without a reload.
     */
    private void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior isClick) {
        if (localDate != null) {
            selectedDate = localDate;
            // The header text is the formatChineseDate result, then a space, then the weekday
            // name. updateDateText uses the same format.
            binding.tvPunchDate.setText(DateUtils.formatChineseDate(localDate.toDate().getTime()) + " " +
                    DateUtils.getWeekdayName(localDate.toDate().getTime()));
            presenter.loadAttendance(localDate.toDate().getTime());
            if (isClick == DateChangeBehavior.PAGE) {
                presenter.loadSignedDates(localDate.toDate().getTime(), calendarMode);
            } else if (isClick == DateChangeBehavior.CLICK_PAGE) {
                presenter.loadSignedDates(localDate.toDate().getTime(), calendarMode);
            } else if (isClick == DateChangeBehavior.INITIALIZE) {
                presenter.loadSignedDates(localDate.toDate().getTime(), calendarMode);
            }
        }
    }

    /**
     * Maps the calendar state to calendarMode by comparing b() values. MONTH sets the up icon and
     * mode 3; WEEK sets the down icon and mode 2; any other state leaves both unchanged. Records
     * for the selected date are then reloaded with the current mode. For example, switching to
     * WEEK on a chosen day calls loadAttendanceRecords(thatDay, 2).
     */
    private void onCalendarStateChanged(CalendarState calendarState) {
        if (calendarState.getValue() == CalendarState.MONTH.getValue()) {
            binding.imgCalendarStatus.setImageResource(R.mipmap.icon_calender_up);
            calendarMode = 3;
        } else if (calendarState.getValue() == CalendarState.WEEK.getValue()) {
            binding.imgCalendarStatus.setImageResource(R.mipmap.icon_calender_down);
            calendarMode = 2;
        }
        if (selectedDate!=null){
            presenter.loadSignedDates(selectedDate.toDate().getTime(), calendarMode);
        }
    }


    /**
     * 上班时间部分UI显示
     */
    private void showPunchInViews() {
        binding.tvAmPunchTime.setVisibility(View.VISIBLE);
        binding.tvAmPunchLocation.setVisibility(View.VISIBLE);
        binding.imgAmPunch.setVisibility(View.VISIBLE);
        binding.segmentationLineAm.setVisibility(View.VISIBLE);
        binding.tvAmUploadPunchRecord.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showPunchInViews, this also hides the new-device label. The show* record methods set
     * that label separately afterwards, from getNewDevice().
     */
    private void hidePunchInViews() {
        binding.tvAmPunchTime.setVisibility(View.GONE);
        binding.tvAmPunchLocation.setVisibility(View.GONE);
        binding.imgAmPunch.setVisibility(View.GONE);
        binding.segmentationLineAm.setVisibility(View.GONE);
        binding.tvAmUploadPunchRecord.setVisibility(View.GONE);
        binding.tvAmPunchNewDevices.setVisibility(View.GONE);
    }

    /**
     * 下班时间部分UI显示
     */
    private void showPunchOutViews() {
        binding.tvPmPunchTime.setVisibility(View.VISIBLE);
        binding.tvPmPunchLocation.setVisibility(View.VISIBLE);
        binding.imgPmPunch.setVisibility(View.VISIBLE);
        binding.segmentationLinePm.setVisibility(View.VISIBLE);
        binding.tvPmUploadPunchRecord.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the evening section, including its new-device label. The label comes back only through
     * a record whose getNewDevice() is 1.
     */
    private void hidePunchOutViews() {
        binding.tvPmPunchTime.setVisibility(View.GONE);
        binding.tvPmPunchLocation.setVisibility(View.GONE);
        binding.imgPmPunch.setVisibility(View.GONE);
        binding.segmentationLinePm.setVisibility(View.GONE);
        binding.tvPmUploadPunchRecord.setVisibility(View.GONE);
        binding.tvPmPunchNewDevices.setVisibility(View.GONE);

    }

    /**
     * Presenter-driven header update, using the same "date weekday" format that onCalendarChanged
     * writes.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void updateDateText(long date) {
        if (binding == null) return;
        binding.tvPunchDate.setText(DateUtils.formatChineseDate(date) + " " + DateUtils.getWeekdayName(date));
    }

    /**
     * Fills only the morning section from the first record, then hides the evening section.
     * getRecords() must hold at least one element, because get(0) is read without a check.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showPunchInRecord(AttendanceBean attendanceInfo) {
        if (binding == null) return;
        showPunchInViews();
        ImageLoader.loadSmallRoundedImage(requireContext(), attendanceInfo.getRecords().get(0).getImgUrl(),
                binding.imgAmPunch);
        binding.tvAmPunchTime.setText(getResources().getString(R.string.punch_work_time) + DateUtils.formatTimeOfDay(attendanceInfo.getRecords().get(0).getTime()));
        binding.tvAmPunchLocation.setText(getString(R.string.my_punch_location) + attendanceInfo.getRecords().get(0).getAddress());
        boolean enableUpload = attendanceInfo.getRecords().get(0).getStatus() == 0; //打卡状态，0：未上传
        // Type 1 marks a morning punch. The value is passed on to the upload calls, and the
        // success dialog later picks the punch_work_time label for it.
        bindPunchInItem(enableUpload, attendanceInfo.getServerTime(), 1,
                attendanceInfo.getRecords().get(0).getTime(),
                attendanceInfo.getRecords().get(0).getAddress(),
                attendanceInfo.getRecords().get(0).getLng(),
                attendanceInfo.getRecords().get(0).getLat(),
                attendanceInfo.getRecords().get(0).getImgUrl()
        );
        // The evening section is hidden after the morning one is filled, so a day holding only a
        // morning record never shows the evening views.
        hidePunchOutViews();
        if (attendanceInfo.getRecords().get(0).getNewDevice() == 1) {
            binding.tvAmPunchNewDevices.setVisibility(View.VISIBLE);
        } else {
            binding.tvAmPunchNewDevices.setVisibility(View.GONE);
        }
    }


    // Shows the upload button only for a record that is not uploaded yet; clicking it uploads the record.
    public void bindPunchInItem(boolean enableUpload, long serverTime, int punchType, long punchTime, String punchAddress,
                                String punchLng, String punchLat, String punchImgUrl) {
        // When upload is disabled the button is only hidden. A listener set by an earlier bind
        // stays attached, but it cannot be tapped while the view is GONE.
        if (enableUpload) {
            // Enable upload
            binding.tvAmUploadPunchRecord.setVisibility(View.VISIBLE);
            binding.tvAmUploadPunchRecord.setOnClickListener(view -> {
                onPunchInItemClick(punchImgUrl, serverTime, punchType, punchTime, punchAddress, punchLng, punchLat, view);
            });
        } else {
            binding.tvAmUploadPunchRecord.setVisibility(View.GONE);
        } //根据打卡状态显示是否能够打卡按钮
    }

    /**
     * 上班打卡Item点击
     */
    private void onPunchInItemClick(String punchImgUrl, long serverTime, int punchType, long punchTime, String punchAddress,
                                    String punchLng, String punchLat, View view) {
        if (punchImgUrl.startsWith("https://") || punchImgUrl.startsWith("http://")) {
            //网址,进行远程打卡
            presenter.submitPunch(serverTime, punchType, punchTime, punchAddress, punchLng, punchLat, punchImgUrl);
        } else {
            //本地打卡,拍照打卡
            presenter.uploadPunchPhoto(serverTime, punchType, punchTime, punchAddress, punchLng, punchLat,
                    punchImgUrl);
        }

    }

    // Shows the upload button only for a record that is not uploaded yet; clicking it uploads the record.
    public void bindPunchOutItem(boolean enableUpload, long serverTime, int punchType,
                                 long punchTime, String punchAddress, String punchLng,
                                 String punchLat, String punchImgUrl) {
        // Same rule as bindPunchInItem, applied to the evening upload button and its click
        // handler.
        if (enableUpload) {
            // Enable upload
            binding.tvPmUploadPunchRecord.setVisibility(View.VISIBLE);
            binding.tvPmUploadPunchRecord.setOnClickListener(view -> {
                onPunchOutItemClick(punchImgUrl, serverTime, punchType, punchTime, punchAddress, punchLng, punchLat, view);
            });
        } else {
            binding.tvPmUploadPunchRecord.setVisibility(View.GONE);
        }
    }

    /**
     * 下班打卡Item点击
     */
    private void onPunchOutItemClick(String punchImgUrl, long serverTime, int punchType, long punchTime, String punchAddress,
                                     String punchLng, String punchLat, View view) {
        if (punchImgUrl.startsWith("https://") || punchImgUrl.startsWith("http://")) {
            //网址,进行远程打卡
            presenter.submitPunch(serverTime, punchType, punchTime, punchAddress, punchLng, punchLat, punchImgUrl);
        } else {
            //本地打卡,拍照打卡
            presenter.uploadPunchPhoto(serverTime, punchType, punchTime, punchAddress, punchLng,
                    punchLat, punchImgUrl);
        }

    }

    /**
     * Evening counterpart of showPunchInRecord. Record 0 fills the Pm views with punch type 2, and
     * the morning section is hidden afterwards. The list must hold at least one record.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showOffWorkRecord(AttendanceBean attendanceInfo) {
        if (binding == null) return;
        showPunchOutViews();
        ImageLoader.loadSmallRoundedImage(requireContext(), attendanceInfo.getRecords().get(0).getImgUrl(), binding.imgPmPunch);
        binding.tvPmPunchTime.setText(getResources().getString(R.string.off_work_time) + DateUtils.formatTimeOfDay(attendanceInfo.getRecords().get(0).getTime()));
        binding.tvPmPunchLocation.setText(getString(R.string.my_punch_location) + attendanceInfo.getRecords().get(0).getAddress());
        boolean enableUpload = attendanceInfo.getRecords().get(0).getStatus() == 0; //打卡状态，0：未上传
        bindPunchOutItem(enableUpload, attendanceInfo.getServerTime(), 2, attendanceInfo.getRecords().get(0).getTime(),
                attendanceInfo.getRecords().get(0).getAddress(),
                attendanceInfo.getRecords().get(0).getLng(),
                attendanceInfo.getRecords().get(0).getLat(),
                attendanceInfo.getRecords().get(0).getImgUrl()
        );
        hidePunchInViews();
        if (attendanceInfo.getRecords().get(0).getNewDevice() == 1) {
            binding.tvPmPunchNewDevices.setVisibility(View.VISIBLE);
        } else {
            binding.tvPmPunchNewDevices.setVisibility(View.GONE);
        }
    }

    /**
     * 显示两条打卡记录，类型1为上班，其他为下班
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showAttendanceRecords(AttendanceBean attendanceInfo) {
        if (binding == null) return;
        // Shows both sections first, then fills them from records 0 and 1 by type. Type 1 goes to
        // the morning views and any other type to the evening views. Exactly two records are read,
        // so the list needs at least two.
        showPunchInViews();
        showPunchOutViews();
        for (int index = 0; index < 2; index++) {
            AttendanceBean.AttendanceRecords record = attendanceInfo.getRecords().get(index);
            boolean enableUpload = record.getStatus() == 0;
            if (record.getType() == 1) {
                ImageLoader.loadSmallRoundedImage(requireContext(), record.getImgUrl(), binding.imgAmPunch);
                binding.tvAmPunchTime.setText(getResources().getString(R.string.punch_work_time) + DateUtils.formatTimeOfDay(record.getTime()));
                binding.tvAmPunchLocation.setText(getString(R.string.my_punch_location) + record.getAddress());
                bindPunchInItem(enableUpload, attendanceInfo.getServerTime(), 1, record.getTime(),
                        record.getAddress(),
                        record.getLng(),
                        record.getLat(),
                        record.getImgUrl()
                );
                if (record.getNewDevice() == 1) {
                    binding.tvAmPunchNewDevices.setVisibility(View.VISIBLE);
                } else {
                    binding.tvAmPunchNewDevices.setVisibility(View.GONE);
                }
            } else {
                ImageLoader.loadSmallRoundedImage(requireContext(), record.getImgUrl(), binding.imgPmPunch);
                binding.tvPmPunchTime.setText(getResources().getString(R.string.off_work_time) + DateUtils.formatTimeOfDay(record.getTime()));
                binding.tvPmPunchLocation.setText(getString(R.string.my_punch_location) + record.getAddress());
                bindPunchOutItem(enableUpload, attendanceInfo.getServerTime(), 2, record.getTime(),
                        record.getAddress(),
                        record.getLng(),
                        record.getLat(),
                        record.getImgUrl()
                );
                if (record.getNewDevice() == 1) {
                    binding.tvPmPunchNewDevices.setVisibility(View.VISIBLE);
                } else {
                    binding.tvPmPunchNewDevices.setVisibility(View.GONE);
                }
            }
        }
        // Two records of the same type write the same section twice, with the second overwriting
        // the first, and leave the other section unfilled, so that section is hidden here.
        // Example: types [1, 1] fill Am from record 1 and hide Pm, while [1, 2] keep both. A pair
        // like [1, 3] hides nothing, because the second check matches only type 2.
        if (attendanceInfo.getRecords().get(0).getType() == 1 && attendanceInfo.getRecords().get(1).getType() == 1) {
            hidePunchOutViews();
        }
        if (attendanceInfo.getRecords().get(0).getType() == 2 && attendanceInfo.getRecords().get(1).getType() == 2) {
            hidePunchInViews();
        }
    }

    /**
     * 更新日期数据源
     * 给日周历设置打卡标志
     */
    @Override
    public void setSignedDates(List<Long> signedDate) {
        // Signed dates go to the adapter, then z() is called on the calendar view. Before
        // initCalendar runs the adapter is null, and the list is dropped.
        if (calendarAdapter != null) {
            calendarAdapter.setPointDates(signedDate);
            binding.miui10Calendar.notifyCalendar();
        }
    }

    /**
     * Shows a dialog that the back key cannot cancel, with the secondary button shown and the
     * third one hidden. The subtitle label depends on punchType: 2 uses off_work_time and any
     * other value uses punch_work_time, followed by formatTimeOfDay(punchTime).
     */
    @Override
    public void showUploadSuccess(long serverTime, int punchType, long punchTime, String punchAddress,
                                  String punchLng, String punchLat, String punchImgUrl) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setThirdVisibility(View.GONE);
        confirmDialog.setSecondaryVisibility(View.VISIBLE);
        confirmDialog.disableBackCancel();
        confirmDialog.setContentText(getString(R.string.upload_punch_record_success));
        confirmDialog.setSubtitleText(new StringBuilder().append(punchType == 2 ? getResources().getString(R.string.off_work_time)
                        : getResources().getString(R.string.punch_work_time))
                .append(DateUtils.formatTimeOfDay(punchTime)).toString());
        confirmDialog.setConfirmListener(this::onDialogResult);
        confirmDialog.show(getChildFragmentManager(), null);
    }

    /**
     * Only a confirm reloads the attendance data; a false result does nothing.
     */
    private void onDialogResult(boolean confirm) {
        if (confirm) {
            presenter.loadLatestAttendance();
        }
    }

    /**
     * Shows a failure dialog with an error icon, the third button visible and the secondary one
     * hidden, which the back key cannot cancel. The listener captures every argument, so a
     * confirmed retry resends exactly the same record.
     */
    @Override
    public void showUploadFailed(long serverTime, int punchType, long punchTime, String punchAddress,
                                 String punchLng, String punchLat, String punchImgUrl, int uploadType) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setThirdVisibility(View.VISIBLE);
        confirmDialog.setSecondaryVisibility(View.GONE);
        confirmDialog.setShowErrorIcon(true);
        confirmDialog.disableBackCancel();
        confirmDialog.setContentText(getString(R.string.upload_punch_record_failed));
        confirmDialog.setSubtitleText(getString(R.string.network_error_punch_record_upload_failed));
        confirmDialog.setConfirmListener(confirm -> retryPunch(uploadType, serverTime, punchType, punchTime, punchAddress,
                punchLng, punchLat, punchImgUrl, confirm));
        confirmDialog.show(getChildFragmentManager(), null);
    }

    private void retryPunch(int uploadType, long serverTime, int punchType, long punchTime, String punchAddress,
                            String punchLng, String punchLat, String punchImgUrl, boolean confirm) {
        // uploadType picks the path again: 1 retries as a remote upload, and every other value,
        // including 0 for local, retries as a local upload. A declined dialog sends nothing.
        if (confirm) {
            if (uploadType == 1) {//0：本地打卡上传；1：远程图片打卡上传;
                presenter.submitPunch(serverTime, punchType, punchTime, punchAddress, punchLng, punchLat, punchImgUrl);
            } else {
                presenter.uploadPunchPhoto(serverTime, punchType, punchTime, punchAddress, punchLng, punchLat, punchImgUrl);
            }
        }
    }

    /**
     * After the base class shows the error, the presenter is told the request failed, with null as
     * the argument. The two handlers below follow the same order.
     */
    @Override
    public void showApiError(String message) {
        super.showApiError(message);
        presenter.handleAttendance(null);
    }

    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        presenter.handleAttendance(null);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        presenter.handleAttendance(null);
    }

    @Override
    public void onDataEmpty() {

    }

    /**
     * Hides both sections, including both new-device labels.
     */
    @Override
    public void hideAllPunchViews() {
        if (binding == null) return;
        hidePunchInViews();
        hidePunchOutViews();
    }

}
