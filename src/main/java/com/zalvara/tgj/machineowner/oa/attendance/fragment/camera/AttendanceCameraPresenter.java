/*
 * A presenter with no behavior of its own, created by the fragment's createPresenter.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.camera;

import com.zalvara.tgj.common.base.BasePresenter;

public class AttendanceCameraPresenter extends BasePresenter<Object> {
}
