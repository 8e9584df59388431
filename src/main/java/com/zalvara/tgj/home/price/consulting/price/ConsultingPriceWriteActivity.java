/*
 * Collects a transport inquiry form (start and destination addresses, move time, device contents,
 * host weight, device condition, other notes, contact name and phone), checks it through
 * ConsultingPricePresenter, submits it, and opens the order details when the presenter reports
 * success. The two address fields are filled from SuggestionActivity results under request codes
 * 10 and 11, which also store latitude and longitude pairs. The time is chosen in a two-stage
 * picker, date and then hour and minute. Its wheels, tab views and the pickerStep counter are
 * package fields written by the helper listeners in this package. The device-contents field keeps
 * its full text in its tag and shows a shortened copy while unfocused, and submission always reads
 * the tag.
 */
package com.zalvara.tgj.home.price.consulting.price;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.lib.WheelView;
import com.zalvara.api.UserSession;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.PhoneUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.ActivityStack2;
import com.zalvara.tgj.common.utils.EditTextScrollChecker;
import com.zalvara.tgj.common.utils.NumberRangeInputFilter;
import com.zalvara.tgj.common.utils.SpacedTextWatcher;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.common.utils.TextViewUtils;
import com.zalvara.tgj.customer.search.suggestion.SuggestionActivity;
import com.zalvara.tgj.search.model.SuggestionItem;
import com.zalvara.tgj.home.price.consulting.details.ConsultingPriceDetailsActivity;

import java.util.Calendar;
import java.util.Date;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;

/**
 * 填写询价单页面
 */
public class ConsultingPriceWriteActivity extends BaseMvpActivity<ConsultingPricePresenter> implements ConsultingPriceView, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * ButterKnife binding made in initData and released in onDestroy after super.
     */
    Unbinder unbinder;
    /**
     * Launches this page with the chosen device type stored in the intent under the key
     * "deviceType" as an int, the form initData reads it in.
     */
    public static void start(Context context, int deviceType) {
        Intent intent = new Intent(context, ConsultingPriceWriteActivity.class);
        intent.putExtra("deviceType", deviceType);
        context.startActivity(intent);
    }
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.price_scroll)
    ScrollView priceScroll;

    /**
     * Only zero versus nonzero is ever read. ConfirmClickListener and TimeTabClickListener raise
     * it, DateTabClickListener raises it only when it is already nonzero, and the picker's select
     * and dismiss callbacks reset it to 0. Example: open the picker (0), press confirm (1), press
     * confirm again, and the time is written and the value returns to 0.
     */
    int pickerStep = 0;// 默认是0 没点击是日期 点击后是1 时间

    /**
     * Non-null only inside the select callback, between formatting the chosen date and writing it
     * to tvTransitionsTime.
     */
    String pendingTime;

    /**
     * TimePickerLayoutListener assigns these tab views and the wheels below when it receives the
     * picker layout, so they are null until showTimePicker has first run.
     */
    TextView dateTextView;
    View dateIndicator;
    TextView timeTextView;

    View timeIndicator;
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    WheelView hourWheel;
    WheelView minuteWheel;
    /**
     * Sent as the first argument of submitPriceOrder, and stays 1 when the intent has no int extra
     * under "deviceType".
     */
    int deviceType = 1;
    /**
     * 始发地址
     */
    @BindView(R.id.start_off_location_info)
    TextView inputStartOffLocationInfo;

    /**
     * 目的地址
     */
    @BindView(R.id.write_destination_location_info)
    TextView inputDestinationLocationInfo;

    /**
     * 搬运时间
     */
    @BindView(R.id.write_transitions_time_info)
    TextView tvTransitionsTime;

    /**
     * 搬运时间选择图标
     */
    @BindView(R.id.write_transitions_time_select)
    ImageView imgTransitionsTimeSelect;
    /**
     * Each holds {latitude, longitude} from the last SuggestionItem chosen for that address. It is
     * null until an address is picked and is passed to submitPriceOrder unchanged.
     */
    String[] startCoordinates;
    String[] destinationCoordinates;
    /**
     * 搬运设备内容
     */
    @BindView(R.id.transitions_device_info)
    EditText inputTransitionsDeviceInfo;
    /**
     * 搬运主机重量
     */
    @BindView(R.id.transition_host_weight_info)
    EditText inputTransitionHostWeightInfo;

    /**
     * 搬运设备状况
     */
    @BindView(R.id.transition_device_condition_info)
    EditText inputTransitionDeviceConditionInfo;

    /**
     * 搬运其他描述
     */
    @BindView(R.id.input_other_description)
    EditText inputOtherDescription;
    /**
     * 搬运其他描述字符计数
     */
    @BindView(R.id.input_chart_count)
    TextView inputChartCount;

    /**
     * 联系人姓名
     */
    @BindView(R.id.contact_person_name_info)
    EditText inputContactNameInfo;

    /**
     * 联系人手机号码
     */
    @BindView(R.id.contact_person_phone_info)
    EditText inputContactPhoneNumInfo;
    /**
     * 提交
     */
    @BindView(R.id.submit_consulting_price_order)
    Button btnSubmit;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up the @BindView ids in it,
        // and every listener below uses those bound fields.
        setContentView(R.layout.activity_consulting_price_write);
        unbinder = ButterKnife.bind(this);
        // Registers this page with ActivityStack2, the same stack whose finishAll runs after a
        // successful submit.
        ActivityStack2.getInstance().push(this);
        deviceType = getIntent().getIntExtra("deviceType", 1);
        initToolbarWithTitle("填写询价单");

        tvTransitionsTime.setOnClickListener(this);
        imgTransitionsTimeSelect.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        inputStartOffLocationInfo.setOnClickListener(this);
        inputDestinationLocationInfo.setOnClickListener(this);
        // The tag starts as "" so that getTag().toString() in onFocusChange and on submit never
        // meets null before the first focus loss stores real text.
        inputTransitionsDeviceInfo.setTag("");
        inputTransitionsDeviceInfo.setOnFocusChangeListener(this);

        // 限制转移主机重量
        inputTransitionHostWeightInfo.setFilters(new InputFilter[]{new NumberRangeInputFilter("0", "10000")});
        inputContactPhoneNumInfo.addTextChangedListener(new SpacedTextWatcher(inputContactPhoneNumInfo, this));
        inputOtherDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Only shows a toast, and this watcher does not shorten the text itself.
                if (s.length() > 200) {
                    ToastUtils.getInstance().showToast(ConsultingPriceWriteActivity.this, "最多输入200字", false);
                }
                inputChartCount.setText(s.length() + "/" + 200);
            }
        });
        inputOtherDescription.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the description can scroll, the parent ScrollView is told not to
                // intercept, so a drag scrolls the text and not the page. ACTION_UP gives touches
                // back to the parent. Returning false lets the EditText still handle the event
                // normally.
                if (view.getId() == R.id.input_other_description) {
                    if (EditTextScrollChecker.canScroll(inputOtherDescription)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        // The toolbar's navigation button opens the same discard dialog as the back key.
        toolbar.setNavigationOnClickListener(new ToolbarNavigationListener(this));
    }

    protected void setToolbarTitle() {
        // 这个类不需要这个

    }

    @Override
    public void onSubmitSuccess(String orderId) {
        ToastUtils.getInstance().showToast(this, "提交成功", false);
        inputStartOffLocationInfo.setText("");
        inputDestinationLocationInfo.setText("");
        tvTransitionsTime.setText("");
        inputTransitionsDeviceInfo.setText("");
        inputTransitionHostWeightInfo.setText("");
        inputTransitionDeviceConditionInfo.setText("");
        inputContactNameInfo.setText("");
        inputContactPhoneNumInfo.setText("");
        inputOtherDescription.setText("");
        ConsultingPriceDetailsActivity.launch(ConsultingPriceWriteActivity.this, orderId,1);
        ActivityStack2.getInstance().finishAll();
    }

    @Override
    public void onSubmitFailure() {
        ToastUtils.getInstance().showToast(this, "提交失败，请检查您的网络后重试", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Codes 10 and 11 match the start and destination launches in onClick. A result counts
        // only with RESULT_OK and non-null data; otherwise the earlier address text and
        // coordinates stay as they were.
        switch (requestCode) {
            case 10:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        SuggestionItem suggestionItem = (SuggestionItem) data.getSerializableExtra("search_element");
                        inputStartOffLocationInfo.setText(suggestionItem.getAllAddress());
                        startCoordinates =new String[]{suggestionItem.getLatitude(),suggestionItem.getLongitude()};
                    }
                }
                break;
            case 11:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        SuggestionItem suggestionItem = (SuggestionItem) data.getSerializableExtra("search_element");
                        inputDestinationLocationInfo.setText(suggestionItem.getAllAddress());
                        destinationCoordinates =new String[]{suggestionItem.getLatitude(),suggestionItem.getLongitude()};
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    TimePickerView.Builder pickerBuilder;
    TimePickerView timePicker;

    /**
     * Does not call super, so the back key never closes the page directly; only the dialog's
     * finish() path does.
     */
    @Override
    public void onBackPressed() {
        showDiscardDialog();
    }

    @Override
    public void onClick(View v) {
        // Clearing focus first makes onFocusChange copy the device field's full trimmed text into
        // its tag before any branch below reads it, notably the submit branch.
        inputTransitionsDeviceInfo.clearFocus(); // 清空焦点
        switch (v.getId()) {
            case R.id.start_off_location_info:
                Intent intent = new Intent(ConsultingPriceWriteActivity.this, SuggestionActivity.class);
                Bundle bundle = new Bundle();
                // The city from UserSession's location store reaches SuggestionActivity inside a
                // nested Bundle under the key "bundle".
                bundle.putString("city", UserSession.getLocationStore(ConsultingPriceWriteActivity.this).getCity());
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 10);
                break;
            case R.id.write_destination_location_info:
                Intent destinationIntent = new Intent(ConsultingPriceWriteActivity.this, SuggestionActivity.class);
                Bundle destinationBundle = new Bundle();
                destinationBundle.putString("city", UserSession.getLocationStore(ConsultingPriceWriteActivity.this).getCity());
                destinationIntent.putExtra("bundle", destinationBundle);
                startActivityForResult(destinationIntent, 11);
                break;
            case R.id.write_transitions_time_info:
            case R.id.write_transitions_time_select:
                KeyboardUtils.hideKeyboard(inputOtherDescription); // 隐藏键盘
                showTimePicker();
                break;

            case R.id.submit_consulting_price_order:
                // When checkRequiredFields returns true this branch does nothing more; only a
                // false result goes on to the phone check and submission. Device contents are
                // taken from the tag, the full text, and not from the possibly shortened display.
                if (presenter.checkRequiredFields(inputStartOffLocationInfo.getText().toString().trim(),
                        inputDestinationLocationInfo.getText().toString().trim(),
                        tvTransitionsTime.getText(),
                        inputTransitionsDeviceInfo.getTag() + "",
                        inputTransitionHostWeightInfo.getText() + "",
                        inputTransitionDeviceConditionInfo.getText() + "",
                        inputContactNameInfo.getText() + "",
                        inputContactPhoneNumInfo.getText() + "")) {
                } else {
                    // 验证手机号码是否合格
                    if (!PhoneUtils.isValidPhone(inputContactPhoneNumInfo.getText().toString().replaceAll(" ",""))) {
                        // Reached when the phone number, with all spaces removed, fails
                        // PhoneUtils.isValidPhone; returning here skips submitPriceOrder.
                        ToastUtils.getInstance().showToast(this, "请输入正确得手机号码", false);
                        return;
                    }
                    // The time goes through DateUtils.parseToMinuteMillis on the "yyyy-MM-dd
                    // HH:mm" text the picker wrote. The description is trimmed, and the phone is
                    // sent exactly as displayed.
                    presenter.submitPriceOrder(deviceType, inputStartOffLocationInfo.getText().toString(),
                            inputDestinationLocationInfo.getText().toString(),
                            DateUtils.parseToMinuteMillis(tvTransitionsTime.getText().toString()),
                            inputTransitionsDeviceInfo.getTag().toString(),
                            inputTransitionHostWeightInfo.getText().toString(),
                            inputTransitionDeviceConditionInfo.getText().toString(),
                            inputOtherDescription.getText().toString().trim(),
                            inputContactNameInfo.getText().toString(),
                            inputContactPhoneNumInfo.getText().toString(),startCoordinates,destinationCoordinates
                    );
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, not only on creation.
        StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    TextViewUtils.moveCursorToEnd(inputTransitionsDeviceInfo);
                    break;

            }
        }
    };

    @Override
    public void onFocusChange(View view, boolean b) {
        // On gain, the shown text is replaced by the trimmed full text from the tag and a cursor
        // move to the end is queued. On loss, the trimmed text is stored in the tag and a
        // shortened copy is shown. Example: type a long description and leave the field to see it
        // shortened, then return to see the whole text restored.
        switch (view.getId()) {
            case R.id.transitions_device_info:
                if (b) {
                    String tag = inputTransitionsDeviceInfo.getTag().toString();
                    String input = tag.trim();
                    inputTransitionsDeviceInfo.setText(input);
                    messageHandler.sendEmptyMessage(3); // 移动到尾巴
                } else {
                    String trim = inputTransitionsDeviceInfo.getText().toString().trim();
                    setFormattedText(inputTransitionsDeviceInfo, trim);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The tag receives the full text before the view shows TextViewUtils.ellipsize of it, so the
     * tag is the only full copy.
     */
    private void setFormattedText(EditText editText, String data) {
        String formatString = data;
        editText.setTag(formatString);
        editText.setText(TextViewUtils.ellipsize(formatString, editText));
    }

    @Override
    public ConsultingPricePresenter createPresenter() {
        return new ConsultingPricePresenter();
    }


    /**
     * 显示输入框错误
     */
    @Override
    public void showInputError(String msg) {
        ToastUtils.getInstance().showToast(this, "请先输入" + msg + "再次提交", false);

        if (TextUtils.isEmpty(inputStartOffLocationInfo.getText().toString().trim())) { // 激活始发地址
            // getTop is relative to the view's own parent, so titleLineView's top is added to get
            // the offset inside the scrolled content.
            priceScroll.scrollTo(0, titleLineView.getTop() + inputStartOffLocationInfo.getTop()); // 定位到始发地址
            return;
        }
        if (TextUtils.isEmpty(inputDestinationLocationInfo.getText().toString().trim())) { // 目的地址
            priceScroll.scrollTo(0, titleLineView.getTop() + inputDestinationLocationInfo.getTop()); // 定位到要目的地址
            return;
        }
        if (TextUtils.isEmpty(tvTransitionsTime.getText().toString().trim())) {
            priceScroll.scrollTo(0, titleLineView.getTop() + tvTransitionsTime.getTop());
            return;
        }
        if (TextUtils.isEmpty(inputTransitionsDeviceInfo.getText().toString().trim())) {
            ConsultingPriceWriteActivity.focusEditText(this, inputTransitionsDeviceInfo);
            return;
        }
        if (TextUtils.isEmpty(inputTransitionHostWeightInfo.getText().toString().trim())) {
            ConsultingPriceWriteActivity.focusEditText(this, inputTransitionHostWeightInfo);
            return;
        }
        if (TextUtils.isEmpty(inputTransitionDeviceConditionInfo.getText().toString().trim())) {
            ConsultingPriceWriteActivity.focusEditText(this, inputTransitionDeviceConditionInfo);
            return;
        }

        if (TextUtils.isEmpty(inputContactNameInfo.getText().toString().trim())) {
            ConsultingPriceWriteActivity.focusEditText(this, inputContactNameInfo);
            return;
        }
        if (TextUtils.isEmpty(inputContactPhoneNumInfo.getText().toString().trim())) {
            ConsultingPriceWriteActivity.focusEditText(this, inputContactPhoneNumInfo);
            return;
        }
    }

    /**
     * The field is made focusable in both modes first because requestFocus does nothing on a view
     * that cannot take focus. The window is then asked to keep the soft keyboard visible.
     */
    public static void focusEditText(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);// 请求焦点
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @BindView(R.id.stroke_info)
    RelativeLayout titleLineView;

    /**
     * 显示离开编辑
     */
    public void showDiscardDialog() {
        ConfirmDialog2 editTipsDialog = new ConfirmDialog2();
        editTipsDialog.setButtonTexts("确认放弃", "我点错了");
        editTipsDialog.setNegativeColor(R.color.deep_black_6);
        editTipsDialog.setPositiveColor(R.color.black_3);
        editTipsDialog.setContent("放弃询价单填写");
        if (editTipsDialog.getDialog() != null) {
            editTipsDialog.getDialog().setCanceledOnTouchOutside(true);
        }
        editTipsDialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean isConfirm) {
                if (isConfirm) { // 确认
                    titleLineView.setFocusable(true);
                    titleLineView.setFocusableInTouchMode(true);
                    titleLineView.requestFocus();
                } else {
                    finish();
                }
            }
        });
        editTipsDialog.show(getSupportFragmentManager(), null);


    }


    /**
     * Builds a new picker on every call, so the wheel fields are reassigned each time. The range
     * runs from January 1 thirty years before the current year to today's month and day ten years
     * ahead. For example, if today is day 20 of month 5 in year Y, the bounds are January 1 of
     * Y−30 and May 20 of Y+10. The picker opens on the date stage, and its custom layout is handed
     * to TimePickerLayoutListener.
     */
    public void showTimePicker() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar endDate = (Calendar) selectedDate.clone(); // 需要先克隆，然后再重新设置
        // The clone is changed so that selectedDate keeps today's values, which the other bound
        // still reads for month and day.
        endDate.set(endDate.get(Calendar.YEAR) - 30, Calendar.JANUARY, 1);

        Calendar startDate = (Calendar) selectedDate.clone(); // 需要先克隆，然后再重新设置
        startDate.set(startDate.get(Calendar.YEAR) + 10, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar currentDate = Calendar.getInstance();
        Typeface normalFont = Typeface.create("sans-serif", Typeface.NORMAL);
        Typeface mediumFont = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        TimePickerView.Builder timePickerBuilder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // Select callback. It writes the time only when pickerStep is nonzero, meaning the
            // time stage was reached. It always restores date-stage tab styling and then calls
            // timePicker.dismiss().
            @Override
            public void onTimeSelect(Date date, View v) {
                if (pickerStep != 0) {
                    // Formatted to the minute, the same pattern that parseToMinuteMillis reads
                    // back on submit.
                    pendingTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                    pickerStep = 0;
                    tvTransitionsTime.setText(pendingTime);
                    pendingTime = null;
                }
                dateTextView.setTextColor(getResources().getColor(R.color.black_3));
                dateIndicator.setVisibility(View.VISIBLE);
                dateTextView.setTypeface(mediumFont);

                timeTextView.setTextColor(getResources().getColor(R.color.light_black_9));
                timeIndicator.setVisibility(View.GONE);
                timeTextView.setTypeface(normalFont);
                timePicker.dismiss();
            }
        });
        // 带上当前日期?
        timePickerBuilder.setDate(currentDate);
        timePickerBuilder.setRangDate(endDate, startDate);
        /* 自定义日期选择器布局 */
        timePickerBuilder.setLayoutRes(R.layout.price_time_select_layout, new TimePickerLayoutListener(this, mediumFont, normalFont));

        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        timePickerBuilder.isDialog(false);
        timePickerBuilder.isCenterLabel(false);
        timePickerBuilder.setDividerColor(0);
        timePickerBuilder.setContentSize(20);
        timePickerBuilder.setLineSpacingMultiplier(2.0f);
        timePickerBuilder.setOutSideCancelable(true);
        pickerBuilder = timePickerBuilder;
        // 隐藏 时 和 分
        timePicker = timePickerBuilder.build();
        // These fields are filled in by TimePickerLayoutListener, so they must already be set
        // here. Hiding the hour and minute wheels leaves only year, month and day showing at
        // first.
        hourWheel.setVisibility(View.GONE); // 时
        minuteWheel.setVisibility(View.GONE); // 分
        timePicker.show();
        // 点击对话框以外的地方和返回会回调这里
        timePicker.setOnDismissListener(new OnDismissListener() {
            // Resetting pickerStep means the next opening starts on the date stage even when
            // dismissed from the time stage. Focus then moves to the device field with the
            // keyboard forced visible.
            @Override
            public void onDismiss(Object o) {
                // 如果当前选中时间的时候点击取消 会恢复为0
                pickerStep = 0; // 恢复0
                pendingTime = null; // 不设置数据

                focusEditText(ConsultingPriceWriteActivity.this,inputTransitionsDeviceInfo);
            }
        });

    }

}
