/*
 * Shows work-time statistics for the item named by the "id" intent extra, and lets the user pick
 * another date. On load, shouldReload asks MouthPresenter for statistics starting at the first day
 * of the current month. Picking a date later asks again, using that date's epoch milliseconds. The
 * picker is built once in initData and shared with this package's click listeners through the
 * package-private pickerView, calendar and selectedDate fields.
 */
package com.zalvara.tgj.machineowner.admin.worktime.mouth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvara.api.bean.MouthStatistics;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.admin.newlist.NewMachineListFragment;

import java.util.Calendar;
import java.util.Date;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;

public class MouthActivity extends BaseMvpActivity<MouthPresenter> {


    /**
     * Value of the "id" extra; null when the launching intent carries none, and passed unchanged
     * with every statistics request.
     */
    private String itemId;

    @BindView(R.id.title)
    TextView title ;

    @BindView(R.id.toolbar)
    Toolbar toolbar ;

    @BindView(R.id.mouth_title)
    TextView mouthTitle ;

    @BindView(R.id.mouth_tv)
    TextView mouthTv ;

    @BindView(R.id.work_day_tv)
    TextView workDayTv ;

    @BindView(R.id.all_time_tv)
    TextView allTimeTv ;

    @BindView(R.id.average_tv)
    TextView averageTv ;

    @BindView(R.id.operatrate_tv)
    TextView operatrateTv ;

    @BindView(R.id.root_view)
    LinearLayout rootView ;

    @BindView(R.id.choose_layout)
    RelativeLayout chooseLayout ;


    /**
     * Scratch calendar that ChooseClickListener sets to selectedDate before handing it to the
     * picker.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Last date picked; it starts as the time the activity was created and is replaced in the
     * picker callback.
     */
    Date  selectedDate = new Date();


    @Override
    protected void initViews() {
        Intent intent = getIntent() ;
        itemId = intent.getStringExtra("id") ;
    }

    @Override
    protected boolean shouldReload() {
        // Builds the first day of the current month at 00:00:00; the two add calls with 0 change
        // nothing.
        Calendar calendar  = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 0);
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        String startDate =  String.valueOf(calendar.getTimeInMillis());

        presenter.requestStatistics(startDate, itemId);
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mouth);
        // Binding must follow setContentView, since ButterKnife looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        rootView.setVisibility(View.GONE);
        initDatePicker();

        chooseLayout.setOnClickListener(new ChooseClickListener(this));
    }


    /**
     * Null until initDatePicker assigns it; ChooseClickListener checks for that before use.
     */
    TimePickerView pickerView;

    private void initDatePicker(){


        Calendar startDate = Calendar.getInstance();// 起始日期
        Calendar endDate = (Calendar) startDate.clone();//结束日期



        // The range runs from January 1 of the year 30 before today through today, e.g. year Y
        // gives a start of January 1 of Y minus 30.
        startDate.set(endDate.get(Calendar.YEAR) - 30, Calendar.JANUARY, 1);
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        Calendar selectCalendar = (Calendar) endDate.clone();


        TimePickerView.Builder picker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the pick so the next opening starts from it, then requests statistics for
                // that date's epoch milliseconds.
                selectedDate = date ;
                pickerView.dismiss();
                presenter.requestStatistics(formatDateMillis(date), itemId);
            }
        });


        picker.setDate(selectCalendar);
        picker.setRangDate(startDate, endDate);// 起始终止年月日设定
        picker.setLayoutRes(R.layout.pickerview_year_month_day_layout, new PickerViewCustomListener(this));
        picker.setType(new boolean[]{true, true, false, false, false, false});
        picker.isDialog(true);
        picker.isCenterLabel(false);
        picker.setDividerColor(0);
        picker.setContentSize(20);
        picker.setLineSpacingMultiplier(2.F);
        picker.setOutSideCancelable(true);


        pickerView = picker.build();
        pickerView.setDate(selectCalendar);


    }


    private String formatDateMillis(Date date){

        // Epoch milliseconds as a decimal string, e.g. a date 1500 ms after the epoch gives
        // "1500".
        return String.valueOf(date.getTime());
    }


    /**
     * Shows the month's statistics: the month, the days worked, the total and daily average work
     * time and the operating rate.
     */
    public void showStatistics(MouthStatistics statistics) {
        rootView.setVisibility(View.VISIBLE);
        mouthTv.setText(statistics.getMonth());
        workDayTv.setText(statistics.getDay() + "天");
        allTimeTv.setText(NewMachineListFragment.formatDuration(statistics.getAll()));
        averageTv.setText(NewMachineListFragment.formatDuration(statistics.getAverage()));
        operatrateTv.setText(statistics.getOperatRate());
    }

    @Override
    public MouthPresenter createPresenter() {
        return new MouthPresenter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        initToolbar();
    }


}
