/*
 * Shows a feedback form whose submit control is enabled only while the text field holds at least
 * one character, and which shows a live character count. ButterKnife binds the views in initData
 * right after the layout is set, and then the focus, keyboard, text watcher and click wiring are
 * set up. A submit click hides the keyboard and passes the current text to the presenter. The
 * success callback closes the screen and shows a toast, and the empty-input callback shows a
 * toast.
 */
package com.zalvara.tgj.customer.opinion;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;

public class OpinionViewActivity extends BaseMvpActivity<OpinionPresenter> implements OpinionView {


    /**
     * These fields are null until ButterKnife.bind runs in initData, and the generated binding
     * sets them back to null on unbind.
     */
    @BindView(R.id.opinion_text)
    EditText opinion_text;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.submit)
    TextView submit;

    @Override
    protected void initViews() {

    }


    /**
     * The keyboard is hidden before the text is handed off. The text goes out as a plain string,
     * which is normally non-empty because the watcher disables submit at length zero.
     */
    private void onSubmitClick(View view) {
        KeyboardUtils.hideKeyboard(opinion_text);
        presenter.submitOpinion(opinion_text.getText().toString());
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout must be set before bind, because the binding looks up the ids in the inflated
        // view tree and fails if they are missing.
        setContentView(R.layout.activity_opinion_layout);
        ButterKnife.bind(this);

        initToolbarWithTitle("意见反馈");

        opinion_text.requestFocus();
        KeyboardUtils.showKeyboard(opinion_text);
        opinion_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is the length of the whole current text. For example, typing "ab"
                // shows 2 and enables submit, and deleting both characters shows 0 and disables it
                // again.
                int length = s.toString().length();
                num.setText(String.valueOf(length));
                if (length == 0) {
                    submit.setEnabled(false);
                    submit.setTextColor(getResources().getColor(R.color.FFCCCCCC));
                    num.setTextColor(getResources().getColor(R.color.B1B1B1));
                } else {
                    submit.setEnabled(true);
                    submit.setTextColor(getResources().getColor(R.color.black_3));
                    num.setTextColor(getResources().getColor(R.color.ffffc622));
                }
            }
        });

        submit.setOnClickListener(e -> onSubmitClick(e));
    }


    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    public OpinionPresenter createPresenter() {
        return new OpinionPresenter();
    }


    @Override
    public void onSubmitSuccess() {
        finish();
        ToastUtils.getInstance().showToast(this, R.string.opinion_success, false);
    }

    @Override
    public void onEmptyInput() {
        ToastUtils.getInstance().showToast(this, R.string.no_input_opinion, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item clears focus and hides the keyboard before finishing. Any other item
        // returns false and is left unhandled here.
        if (item.getItemId() == android.R.id.home) {
            opinion_text.clearFocus();
            KeyboardUtils.hideKeyboard(opinion_text);
            finish();
            return true;
        }
        return false;
    }
}
