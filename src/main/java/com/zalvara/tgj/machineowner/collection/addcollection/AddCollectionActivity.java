/*
 * Screen for recording a new collection payment against a project. The user picks a payment method
 * and a date from dialogs, enters an amount, uploads a voucher image and may add a remark. A
 * picked image returns through onActivityResult to AddCollectionPresenter, which uploads the file
 * and calls back onImageUploaded with the stored path, kept in imageUrl. SubmitClickListener reads
 * the binding and imageUrl, checks the required fields and calls the presenter's submitCollection;
 * onAddSuccess then closes the screen. The visibility of closeButton also serves as the marker for
 * whether a voucher is attached.
 */
package com.zalvara.tgj.machineowner.collection.addcollection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.AddCollectionBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.SelectInvoiceTypeDialog;
import com.zalvara.tgj.common.utils.EditTextScrollChecker;
import com.zalvara.tgj.common.utils.FilePreviewHelper;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.common.view.DatePickerDialog;
import com.zalvara.tgj.view.ViewBinder;

import java.util.Date;

public class AddCollectionActivity extends BaseMvpActivity<AddCollectionPresenter> implements AddCollectionView{
    /**
     * Created in initData. Every handler reads its views through this field, so none of them may
     * run before initData.
     */
    AddCollectionBinding binding;
    private String payDate;
    /**
     * Path of the uploaded voucher as returned by the presenter. Null or empty means no voucher is
     * attached, which blocks submission.
     */
    String imageUrl;
    /**
     * Read from the "projectId" extra in initViews and passed unchanged to submitCollection.
     */
    String projectId = "";
    private SelectInvoiceTypeDialog paymentDialog;

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * On a press outside the focused EditText, the keyboard is hidden and focus is cleared.
     * Clearing focus on the amount field fires onAmountFocusChanged, so the amount is checked and
     * formatted on the down event, before a tap on another view completes its click. The event is
     * always passed on to super, so the touched view still receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the event's window coordinates with the view's bounds in the window. The
     * comparisons are strict, so a touch exactly on an edge counts as outside. Example: a field at
     * left 40 with width 200 has right 240, so a touch at x 240 is outside. A null focus or a view
     * that is not an EditText returns false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(ev.getX() > left) || !(ev.getX() < right)
                    || !(ev.getY() > top) || !(ev.getY() < bottom);
        }
        return false;
    }

    public static void start(Context context, String projectId) {
        Intent intent = new Intent(context, AddCollectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void onPaymentClick(View view) {
        showPaymentDialog();
    }


    private void onDateClick(View view) {
        KeyboardUtils.hideKeyboard(binding.amountEdit);
        showDatePicker();
    }

    /**
     * A visible closeButton means a voucher is attached, so a tap previews it; otherwise the tap
     * opens the image picker.
     */
    private void onImageClick(View view) {
        if (binding.closeButton.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(imageUrl)) {
                FilePreviewHelper.previewFile(imageUrl, this);
            }
        } else {
            pickImage();
        }
    }

    /**
     * While the description field still has text to scroll, the parent is told not to take over
     * the gesture, so the field scrolls itself. The lock is released on ACTION_UP. Returning false
     * leaves normal EditText handling in place.
     */
    private boolean onDescriptionTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.input_other_description) {
            if (EditTextScrollChecker.canScroll(binding.descriptionEdit)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Restores the placeholder state and clears imageUrl, so submission is refused until a new
     * voucher is uploaded.
     */
    private void onImageDeleteClick(View view) {
        binding.photoView.setImageResource(R.drawable.bg_add_image);
        binding.timeView.setVisibility(View.VISIBLE);
        binding.closeButton.setVisibility(View.GONE);
        imageUrl = null;
    }

    /**
     * The amount is validated and reformatted only when the field loses focus.
     */
    private void onAmountFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            formatAmount();
        }
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                projectId = bundle.getString("projectId");
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout is set here rather than in initViews, so the views exist only from this point
        // on.
        binding =  AddCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle(getString(R.string.add_collection));
        binding.currencyTypeView.setOnClickListener(this::onPaymentClick);
        binding.typeView.setOnClickListener(this::onDateClick);
        binding.driverPhotoLayout.setOnClickListener(this::onImageClick);
        binding.descriptionEdit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Longer text is not cut off. The toast is shown and the counter reads above the
                // limit, for example "205/200".
                if (s.length() > 200) {
                    ToastUtils.getInstance().showToast(AddCollectionActivity.this, "最多输入200字", false);
                }
                binding.chartCountView.setText(s.length() + "/200");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

        });
        binding.descriptionEdit.setOnTouchListener(this::onDescriptionTouch);
        binding.closeButton.setOnClickListener(this::onImageDeleteClick);
        binding.amountEdit.setOnFocusChangeListener(this::onAmountFocusChanged);
        // Submit goes through SubmitClickListener, which applies the repeated-click filter before
        // validating the fields.
        binding.submitButton.setOnClickListener(new SubmitClickListener(AddCollectionActivity.this));
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    public void onAddSuccess() {
        ToastUtils.getInstance().showToast(AddCollectionActivity.this, "新增收款成功", false);
        finish();
    }

    @Override
    public AddCollectionPresenter createPresenter() {
        return new AddCollectionPresenter();
    }

    public void pickImage() {
        selectImage();
    }

    @Override
    public void onImageUploaded(String url) {
        this.imageUrl = url;
        binding.photoView.setScaleType(ImageView.ScaleType.CENTER);
        OssUtils.getInstance().loadRoundedImage(this, url, binding.photoView);
        binding.timeView.setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are dropped here; the presenter checks for cancellation again on its
        // own.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        this.presenter.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The picker's result comes back through onActivityResult to the presenter.
     */
    public void selectImage() {
        GalleryPicker.getInstance().clearCache(this);
        GalleryPicker.getInstance().openCropGallery(this, 1, 1);
    }

    /**
     * Any open dialog is dismissed first, so only one payment dialog is shown at a time.
     */
    public void showPaymentDialog() {
        if (paymentDialog != null) {
            paymentDialog.dismiss();
        }
        paymentDialog = new SelectInvoiceTypeDialog();
        paymentDialog.setTitle("支付方式");
        paymentDialog.setType1Text("银行转账");
        paymentDialog.setType2Text("商业承兑汇票");
        paymentDialog.setType3Text("银行承兑汇票");
        paymentDialog.setType4Text("现金");
        paymentDialog.setListener(this::onPaymentTypeSelected);
        paymentDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Writes the label for choices 1 to 4 into currencyTypeView. That text itself is sent as the
     * payment type on submit. Any other value leaves the current text unchanged.
     */
    private void onPaymentTypeSelected(int type) {
        if (type == 1) {
            binding.currencyTypeView.setText("银行转账");
        } else if (type == 2) {
            binding.currencyTypeView.setText("商业承兑汇票");
        } else if (type == 3) {
            binding.currencyTypeView.setText("银行承兑汇票");
        } else if(type == 4) {
            binding.currencyTypeView.setText("现金");
        }
    }


    /**
     * The selected date is written to typeView as yyyy-MM-dd, and SubmitClickListener later parses
     * that text into milliseconds. The payDate field is not read for submission.
     */
    public void showDatePicker() {
        DatePickerDialog dialog = DatePickerDialog.getInstance(this);
        dialog.setDateSelectListener(new ViewBinder() {
            @Override
            public void bindLabels(TextView leftTextView, TextView centerTextView, TextView rightTextView) {
                leftTextView.setText("收款日期");
            }

            @Override
            public void onDateSelected(Date date, View v) {
                payDate = DateUtils.formatDate(date, "yyyy-MM-dd");
                binding.typeView.setText(payDate);
                payDate = null;
                DatePickerDialog.getInstance(AddCollectionActivity.this).dismiss();
            }

            @Override
            public void onViewClick(View view) {

            }
        });

        dialog.build();
        dialog.show();

        DatePickerDialog dialog2 = DatePickerDialog.getInstance(this);
        dialog2.build();
        dialog2.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                payDate = null;
            }
        });
    }

    /**
     * Amounts that parse to 0, or to 10,000,000 or more, are cleared after a toast. Other values
     * are rewritten through formatCurrency. Example: "12000000" is rejected, while "1234.5" is
     * replaced by its currency-formatted form. Empty text is left alone.
     */
    private void formatAmount() {
        if (!TextUtils.isEmpty(binding.amountEdit.getText())) {
            if (NumberFormatUtils.parseMoneyOrZero(binding.amountEdit.getText().toString()) >= 10000000 
                    || NumberFormatUtils.parseMoneyOrZero(binding.amountEdit.getText().toString()) == 0) {
                ToastUtils.getInstance().showToast(AddCollectionActivity.this, "请输入正确的收款金额", false);
                binding.amountEdit.setText("");
            } else {
                binding.amountEdit.setText(NumberFormatUtils.formatCurrency(NumberFormatUtils.parseMoneyOrZero(binding.amountEdit.getText().toString())));
            }
        }
    }
}
