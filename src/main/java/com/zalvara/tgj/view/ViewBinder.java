/*
 * Callback contract for a view: click handling, date-pick results, and wiring of province, city
 * and county labels.
 */
package com.zalvara.tgj.view;

import android.view.View;
import android.widget.TextView;

import java.util.Date;

public interface ViewBinder {
     void onViewClick(View view);
     void onDateSelected(Date date, View view);
     void bindLabels(TextView provinceLabel, TextView cityLabel, TextView countyLabel);
}
