/*
 * Collects the details of a new invoice for one project and passes them to the presenter for
 * submission. start() puts the project id into the launch intent and initViews reads it back.
 * initData wires each form view to a small listener class in this package, and those listeners
 * call back into this activity's package-visible methods and fields. The state they share is
 * invoiceType from the type dialog, attachmentUrl from an uploaded image, and the binding whose
 * text fields hold the tax rate, amount and billing date. Tax rate and amount are normalised when
 * their fields lose focus, and dispatchTouchEvent forces that when the user taps outside an
 * EditText.
 */
package com.zalvara.tgj.machineowner.collection.addinvoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.AddInvoiceBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.SelectInvoiceTypeDialog;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.common.view.DatePickerDialog;
import com.zalvara.tgj.view.ViewBinder;

import java.text.DecimalFormat;
import java.util.Date;

public class AddInvoiceActivity extends BaseMvpActivity<AddInvoicePresenter> implements AddInvoiceView,View.OnClickListener{

    /**
     * Set in initData and nulled in onDestroy; the listener classes read it directly, so they must
     * not run after destruction.
     */
    AddInvoiceBinding binding;

    SelectInvoiceTypeDialog invoiceTypeDialog;

    String projectId;

    /**
     * 0 means no type chosen yet, which SubmitClickListener rejects; the type dialog sets 1 to 4.
     */
    int invoiceType=0;

    String invoiceDate;

    /**
     * Non-null only while an uploaded image is shown; showUploadedImage sets it and
     * clearAttachment resets it to null.
     */
    String attachmentUrl;

    /**
     * Only launch path shown that puts the "projectId" extra that initViews reads.
     */
    public static void start(Context context, String projectId) {
        Intent starter = new Intent(context, AddInvoiceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        projectId=getIntent().getExtras().getString("projectId");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding=AddInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.getRoot().setPadding(0,StatusBarUtils.getStatusBarHeight(this),0,0);
        binding.selectInvoiceType.setOnClickListener(new InvoiceTypeClickListener(this));
        binding.selectInvoiceTime.setOnClickListener(new InvoiceDateClickListener(this));
        binding.invoicePhotoImage.setOnClickListener(new AttachmentClickListener(this));
        // Clears only local state; nothing is sent to the presenter.
        binding.invoicePhotoCloseButton.setOnClickListener(v -> {
            clearAttachment(v);
        });
        binding.invoiceTaxRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Formatting runs on focus loss, which also happens when dispatchTouchEvent clears
                // focus after a tap outside the field.
                if (!hasFocus) {
                    formatTaxRate();
                }
            }
        });
        binding.subAccountName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    formatAmount();
                }
            }
        });
        binding.submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    protected boolean shouldReload() {
        StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
        initToolbarWithTitle(getResources().getString(R.string.add_new_invoice));
        return false;
    }

    @Override
    public void onSubmitSuccess() {
        finish();
    }

    @Override
    public AddInvoicePresenter createPresenter() {
        return new AddInvoicePresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns before the presenter or the superclass sees the result.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showUploadedImage(String url) {
        // Hiding uploadPic and showing the close button also switches AttachmentClickListener from
        // picking a new image to previewing this one.
        attachmentUrl=url;
        binding.invoicePhotoImage.setScaleType(ImageView.ScaleType.CENTER);
        OssUtils.getInstance().loadRoundedImage(AddInvoiceActivity.this, url,binding.invoicePhotoImage);
        binding.invoicePhotoCloseButton.setVisibility(View.VISIBLE);
        binding.uploadPic.setVisibility(View.GONE);
    }

    private void clearAttachment(View v) {
        binding.invoicePhotoImage.setImageResource(R.drawable.bg_add_image);
        binding.uploadPic.setVisibility(View.VISIBLE);
        binding.invoicePhotoCloseButton.setVisibility(View.GONE);
        attachmentUrl=null;
    }

    public void chooseAttachment() {
        openPictureSelector();
    }

    public void openPictureSelector(){
        // The picker cache is cleared before every open.
        GalleryPicker.getInstance().clearCache(this);
        GalleryPicker.getInstance().openCropGallery(this,1,1);
    }

    public void showInvoiceTypeDialog(){
        // Dismisses any earlier dialog so that repeated taps never stack two type dialogs.
        if (invoiceTypeDialog!=null){
            invoiceTypeDialog.dismiss();
        }
        invoiceTypeDialog=new SelectInvoiceTypeDialog();
        invoiceTypeDialog.setType1Text("增值税专用发票");
        invoiceTypeDialog.setType2Text("增值税普通发票");
        invoiceTypeDialog.setType3Text("增值税专用电子发票");
        invoiceTypeDialog.setType4Text("增值税电子普通发票");
        invoiceTypeDialog.setListener(new SelectInvoiceTypeDialog.InvoiceTypeListener() {
            @Override
            public void onTypeSelected(int type) {
                // The label written to the field matches the label the dialog showed for that
                // slot; a type outside 1 to 4 leaves invoiceType and the field unchanged.
                if (type==1){

                    invoiceType=1;
                    binding.selectInvoiceType.setText("增值税专用发票");
                }else if (type==2){
                    invoiceType=2;
                    binding.selectInvoiceType.setText("增值税普通发票");
                }else if (type==3){
                    invoiceType=3;
                    binding.selectInvoiceType.setText("增值税专用电子发票");
                }else if (type==4){
                    invoiceType=4;
                    binding.selectInvoiceType.setText("增值税电子普通发票");
                }
            }
        });
        invoiceTypeDialog.show(getSupportFragmentManager(),null);
    }

    public void showDatePicker(){
        DatePickerDialog datePickerDialog=DatePickerDialog.create(this);
        datePickerDialog.setViewBinder(new ViewBinder() {
            @Override
            public void onViewClick(View v) {
                LogUtils.log("AddInvoiceActivity","customView：   ===>    "+v);
            }

            @Override
            public void bindLabels(TextView tvTitle, TextView tvYear, TextView tvMonth) {
                LogUtils.log("AddInvoiceActivity","onDefaultView：   ===>    "+tvTitle);
                tvTitle.setText(R.string.billing_date);
            }

            @Override
            public void onDateSelected(Date date, View v) {
                invoiceDate= DateUtils.formatDate(date,"yyyy-MM-dd");
                // Submission reads the date from this field's text in yyyy-MM-dd form, not from
                // invoiceDate.
                binding.selectInvoiceTime.setText(invoiceDate);
                invoiceDate=null;
                DatePickerDialog.create(AddInvoiceActivity.this).dismiss();
            }
        });
        datePickerDialog.initView();
        datePickerDialog.show();
        DatePickerDialog datePickerDialog2 = DatePickerDialog.create(this);
        datePickerDialog2.initView();
        datePickerDialog2.setOnCancelListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                invoiceDate=null;
            }
        });
    }

    //点击空白区域隐藏键盘.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN; the event is always passed on to super, so the tap still
        // reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Clearing focus here fires the focus listeners in initData, so tapping outside the
            // tax-rate or amount field reformats it.
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    //判断用户触摸的是否是EditText以外的区域.
    private boolean  isTouchOutsideEditText(View v, MotionEvent event) {
        // 如果是EditText或者其子类,则view不能为null.
        if ((v != null) && (v instanceof EditText)) {
            // EditText的区域范围.
            int[] location = {0,0};
            // Window coordinates are compared with the event coordinates the activity receives;
            // the comparisons are strict, so a touch exactly on an edge counts as outside.
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top+v.getHeight();
            int right = left+v.getWidth();
            // 判断用户触摸区域是否在当前EditText区域以内.
            return ((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom)) ? false : true;
        }
        // A null focus or a focused view that is not an EditText never counts as an outside touch,
        // so the keyboard is left alone.
        return false;
    }

   //隐藏软键盘.
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager in = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            in.hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @SuppressLint("SetTextI18n")
    private void formatTaxRate(){
        // The "#0" pattern drops decimals with DecimalFormat's default half-even rounding: 12.6
        // becomes "13%", and 12.5 becomes "12%".
        final DecimalFormat format=new DecimalFormat("#0");
        if (!TextUtils.isEmpty(binding.invoiceTaxRate.getText())){
            String taxRate=binding.invoiceTaxRate.getText().toString();
            if (!taxRate.contains("%")){
                // Accepted values are nonzero and at most 100; for example, 150 or 0 shows a toast
                // and empties the field.
                if (parseTaxRate(taxRate)>100||parseTaxRate(taxRate)==0){
                    ToastUtils.getInstance().showToast(AddInvoiceActivity.this,getString(R.string.please_enter_the_correct_invoice_tax_rate),false);
                    binding.invoiceTaxRate.setText("");
                }else{
                    binding.invoiceTaxRate.setText(format.format(Float.parseFloat(taxRate))+"%");
                }
            }else{
                // A lone "%" is cleared without a toast, while "8%" is stripped to 8 and rewritten
                // as "8%".
                if ("%".equals(taxRate)){
                    binding.invoiceTaxRate.setText("");
                }else if (parseTaxRate(taxRate.replaceAll("%",""))>100||parseTaxRate(taxRate.replaceAll("%",""))==0){
                    ToastUtils.getInstance().showToast(AddInvoiceActivity.this,getString(R.string.please_enter_the_correct_invoice_tax_rate),false);
                    binding.invoiceTaxRate.setText("");
                }else{
                    binding.invoiceTaxRate.setText(format.format(Float.parseFloat(taxRate.replaceAll("%","")))+"%");
                }
            }
        }
    }

    private float parseTaxRate(String text){
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void formatAmount(){
        if (!TextUtils.isEmpty(binding.subAccountName.getText())){
            // The amount must be nonzero and below 10,000,000; for example, 9,999,999.99 passes,
            // while 10,000,000 or a value parsing to zero shows a toast and clears the field.
            if (NumberFormatUtils.parseMoneyOrZero(binding.subAccountName.getText().toString())>=10000000
                    ||NumberFormatUtils.parseMoneyOrZero(binding.subAccountName.getText().toString())==0){
                ToastUtils.getInstance().showToast(AddInvoiceActivity.this,getString(R.string.please_enter_the_correct_invoice_amount),false);
                binding.subAccountName.setText("");
            }else{
                String amount=binding.subAccountName.getText().toString();
                // The field is rewritten with the currency format of the parsed value, and
                // SubmitClickListener parses it back the same way.
                binding.subAccountName.setText(NumberFormatUtils.formatCurrency(NumberFormatUtils.parseMoneyOrZero(amount)));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy so that no view hierarchy is held past destruction.
        binding=null;
    }

    @Override
    public void onClick(View v) {

    }
}
