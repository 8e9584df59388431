/*
 * Collects five decimal inputs: vehicle height, obstacle height and three lengths. The submit
 * button stays enabled only while all five are non-empty, and the angle and arm values passed to
 * showResult are displayed. Each field gets a decimal input filter, a shared text watcher that
 * rechecks the button, and a focus listener that rewrites the value with two decimals when focus
 * leaves. Taps on the explanation link, feedback link and submit button go to
 * CalculatorClickListener, which reads these fields directly and calls the presenter.
 */
package com.zalvara.tgj.home.find.calculator;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvara.api.bean.CalculatorData;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.utils.DecimalInputFilter;
import com.zalvara.tgj.common.view.StopAutoScrollView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CalculatorFragment extends MvpFragment<CalculatorPresenter> implements CalculatorView {

    @BindView(R.id.label_str)
    TextView label_str;

    @BindView(R.id.result_label)
    LinearLayout result_label;
    @BindView(R.id.result_1)
    TextView result_1;
    @BindView(R.id.home_scrollview)
    StopAutoScrollView stopAutoScrollView;
    @BindView(R.id.result_2)
    TextView result_2;
    @BindView(R.id.result_3)
    TextView result_3;

    @BindView(R.id.h1)
    EditText vehicleHeight;
    @BindView(R.id.h2)
    EditText obstacleHeight;
    @BindView(R.id.l1)
    EditText inputLength1;
    @BindView(R.id.l2)
    EditText inputLength2;
    @BindView(R.id.l3)
    EditText inputLength3;

    @BindView(R.id.use_explain)
    TextView use_explain;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.feekbook)
    TextView feekbook;

    /**
     * At least one integer digit and exactly two decimals: 3.5 becomes 3.50 and 0.7 stays 0.70.
     */
    DecimalFormat decimalFormat=new DecimalFormat("###0.00", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    public boolean loadsDataOnResume() {
        return true;
    }
    /**
     * 滚动到底部
     */
    private void scrollToBottom() {
        stopAutoScrollView.fullScroll(View.FOCUS_DOWN);
    }
    /**
     * Only afterTextChanged acts, so any edit in any of the five fields reruns the enabled check.
     */
    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitEnabled();
        }
    };
    /**
     * Acts only when focus is lost, and leaves empty text as it is. Setting the text fires the
     * watcher, which reruns the enabled check; for example "12.3" becomes "12.30".
     */
    private void formatInput(boolean isFocused,EditText view){
        if(!isFocused){
            String value=view.getText().toString();
            if(TextUtils.isEmpty(value)){
                return;
            }
            view.setText(decimalFormat.format(Double.valueOf(value)));
        }
    }
    private void updateSubmitEnabled(){
        // Checks emptiness only. The rule that the obstacle must be higher than the vehicle is
        // applied at submit.
        if(TextUtils.isEmpty(vehicleHeight.getText().toString())
                ||TextUtils.isEmpty(obstacleHeight.getText().toString())
                ||TextUtils.isEmpty(inputLength1.getText().toString())
                ||TextUtils.isEmpty(inputLength2.getText().toString())
                ||TextUtils.isEmpty(inputLength3.getText().toString())){
            submit.setEnabled(false);
        }else{
            submit.setEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Called before submitting so each field loses focus and is rewritten to two decimals before
     * its text is read.
     */
    final void clearAllFocus(){
        vehicleHeight.clearFocus();
        obstacleHeight.clearFocus();
        inputLength1.clearFocus();
        inputLength2.clearFocus();
        inputLength3.clearFocus();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_calculator, container, false);
        // Binding has to come first, because every listener set below uses the bound views.
        ButterKnife.bind(this,root);
        use_explain.setOnClickListener(clickListener);
        submit.setOnClickListener(clickListener);
        feekbook.setOnClickListener(clickListener);
        // One filter array shared by all five fields.
        InputFilter[]filters={new DecimalInputFilter()};
        vehicleHeight.setFilters(filters);
        obstacleHeight.setFilters(filters);
        inputLength1.setFilters(filters);
        inputLength2.setFilters(filters);
        inputLength3.setFilters(filters);
        vehicleHeight.addTextChangedListener(inputWatcher);
        obstacleHeight.addTextChangedListener(inputWatcher);
        inputLength1.addTextChangedListener(inputWatcher);
        inputLength2.addTextChangedListener(inputWatcher);
        inputLength3.addTextChangedListener(inputWatcher);

        vehicleHeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                formatInput(hasFocus,vehicleHeight);
            }
        });
        obstacleHeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                formatInput(hasFocus,obstacleHeight);
            }
        });
        inputLength1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                formatInput(hasFocus,inputLength1);
            }
        });
        inputLength2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                formatInput(hasFocus,inputLength2);
            }
        });
        inputLength3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                formatInput(hasFocus,inputLength3);
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.calculator_string));
    }

    @Override
    public CalculatorPresenter createPresenter() {
        return new CalculatorPresenter();
    }

    @Override
    public void showResult(CalculatorData data) {
        // A null result leaves the screen unchanged.
        if (data == null) {
            return;
        }
        // The hint label is swapped for the result block on the first result and stays that way
        // afterwards.
        label_str.setVisibility(View.GONE);
        result_label.setVisibility(View.VISIBLE);

        result_1.setText(data.getAngle());
        result_2.setText(data.getArmLength());
        result_3.setText(data.getArmHeight());
        // Posted so the scroll runs after the new texts are laid out, letting fullScroll reach the
        // real bottom.
        stopAutoScrollView.post(this::scrollToBottom);
    }
    /**
     * Created with this fragment when the fragment is constructed, and attached to the three views
     * in onCreateView.
     */
    View.OnClickListener clickListener=new CalculatorClickListener(this);
}
