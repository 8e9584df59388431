/*
 * Collects a transport vehicle's head plate, tail plate, driver name and driver phone, and returns
 * them to the caller as result extras once the confirm button passes validation. The form can be
 * prefilled from a parcelable passed under "assetsDetail". It can also be filled from an existing
 * truck picked in ExistTransportTruckActivity through the title bar's right button; that truck is
 * kept in truckInfo. Editing any of a picked truck's fields before confirming clears its three
 * stored document fields. Touching a plate field opens a TruckPlatePopup on it, and a touch-down
 * outside both the focused EditText and the keyboard view hides the soft keyboard and that popup.
 */
package com.zalvara.tgj.machineowner.assets.transfers.add;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.TruckInfoBean;
import com.zalvara.common.util.PhoneUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.AddTransportVehiclesBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.assets.transfers.add.exist.ExistTransportTruckActivity;
import com.zalvara.tgj.machineowner.assets.transfers.utils.TruckPlatePopup;

public class AddTransportVehiclesActivity extends BaseMvpActivity<AddTransportPresenter> {

    private AddTransportVehiclesBinding binding;
    /**
     * Read from the launching intent in initViews; fillFromDetail copies its non-empty fields into
     * the form.
     */
    private AssetTransfersDetailBean transferDetail;
    /**
     * Replaced by a new popup on each touch of a plate field, so hideKeyboard and the back key can
     * dismiss only the most recent one.
     */
    private TruckPlatePopup popupHelper;
    /**
     * Null means the vehicle was typed by hand. It is set only by onTruckSelected, and submitForm
     * edits it in place before returning its values.
     */
    private TruckInfoBean truckInfo;


    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token means nothing is focused, so neither the keyboard nor the popup is touched.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);

            // The plate popup is dismissed together with the keyboard, so one outside tap closes
            // both.
            if(popupHelper!=null && popupHelper.isShowing()){
               popupHelper.dismiss();
            }
        }
    }

    /**
     * 判断点击的位置，点击输入框或键盘区域时不需要隐藏键盘
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; a null or non-EditText focus returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};

            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Builds the field's rectangle in window coordinates. For example, location (40, 300)
            // with size 600x120 gives x 40..640 and y 300..420.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            //获取键盘区域的位置
            int[] keepLeftTop = {0, 0};

            binding.addKeyboardView.getLocationInWindow(keepLeftTop);

            int keepLeft = keepLeftTop[0];
            int keepTop = keepLeftTop[1];
            int keepBottom = keepTop + binding.addKeyboardView.getHeight();
            int keepRight = keepLeft + binding.addKeyboardView.getWidth();

            // Bounds are strict. With the rectangle above, a touch at (100, 350) is inside and
            // returns false, while one at exactly x 40 counts as outside. A touch inside
            // addKeyboardView also keeps the keyboard up.
            if ((event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) ||
                    (event.getX() > keepLeft && event.getX() < keepRight
                            && event.getY() > keepTop && event.getY() < keepBottom)) {
                // 点击的是输入框或键盘区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks run in field order and stop at the first failure with a toast; the tail plate is
     * optional. The phone is validated with spaces removed, but the text placed in the result
     * keeps any spaces.
     */
    private void submitForm(View view){
        if(TextUtils.isEmpty(binding.edVehiclesHeaderDetail.getText())){
            ToastUtils.getInstance().showToast(this,"请输入车头车牌号",false);
            return;
        }

        if(TextUtils.isEmpty(binding.edDriversNameDetail.getText())){
            ToastUtils.getInstance().showToast(this,"请输入驾驶员姓名",false);
            return;
        }

        if(TextUtils.isEmpty(binding.edDriversPhoneDetail.getText())){
            ToastUtils.getInstance().showToast(this,"请输入驾驶员电话",false);
            return;
        }else if(!PhoneUtils.isValidPhone(binding.edDriversPhoneDetail.getText().toString().replaceAll(" ",""))){
            ToastUtils.getInstance().showToast(this,"请输入正确得手机号码",false);
            return;
        }

        //输入正确
        Intent returnIntent = new Intent();

        // For a picked truck, each of the four comparisons below that finds a difference copies
        // the new text into truckInfo and nulls the driving license, run license and identity
        // card, so one changed field is enough to drop all three. For example, a truck with
        // contact "A" renamed to "B" returns driverName "B" and null for the three document
        // extras.
        if(truckInfo == null){
            //手动输入的营运车辆信息，无行驶证，运输证，身份证
            returnIntent.putExtra("carHeader",binding.edVehiclesHeaderDetail.getText()+"");
            // Manual entry returns only the four text fields, with an empty tail as an empty
            // string and no document extras at all.
            returnIntent.putExtra("carTail",binding.edVehiclesTailDetail.getText()+"");
            returnIntent.putExtra("driverName",binding.edDriversNameDetail.getText()+"");
            returnIntent.putExtra("driverPhone",binding.edDriversPhoneDetail.getText()+"");

        }else{
            //直接选择的营运车辆
            //任一数据变化时，驾驶证/道路运输证/身份证全部需要重新提交
            if(!truckInfo.getFrontLicenseNumber().equals(binding.edVehiclesHeaderDetail.getText()+"")){
                truckInfo.setFrontLicenseNumber(binding.edVehiclesHeaderDetail.getText()+"");
                truckInfo.setSendDrivingLicense(null);
                truckInfo.setSendRunLicense(null);
                truckInfo.setSendIdentityCard(null);
            }

            // With no previous tail, an empty field leaves the tail null, so carTail comes back as
            // null rather than an empty string. Entering any tail counts as a change.
            if(truckInfo.getBackLicenseNumber()!=null){
                //之前有车尾车牌
                if(!truckInfo.getBackLicenseNumber().equals(binding.edVehiclesTailDetail.getText()+"")){
                    truckInfo.setBackLicenseNumber(binding.edVehiclesTailDetail.getText()+"");
                    truckInfo.setSendDrivingLicense(null);
                    truckInfo.setSendRunLicense(null);
                    truckInfo.setSendIdentityCard(null);
                }
            }else{
                //之前无车尾车牌
                if(!TextUtils.isEmpty(binding.edVehiclesTailDetail.getText())){
                    truckInfo.setBackLicenseNumber(binding.edVehiclesTailDetail.getText()+"");
                    truckInfo.setSendDrivingLicense(null);
                    truckInfo.setSendRunLicense(null);
                    truckInfo.setSendIdentityCard(null);
                }
            }

            if(!truckInfo.getCarContact().equals(binding.edDriversNameDetail.getText()+"")){
                truckInfo.setCarContact(binding.edDriversNameDetail.getText()+"");
                truckInfo.setSendDrivingLicense(null);
                truckInfo.setSendRunLicense(null);
                truckInfo.setSendIdentityCard(null);
            }

            // Name and phone are compared as raw text, so adding a space to the stored phone
            // already counts as a change.
            if(!truckInfo.getCarPhone().equals(binding.edDriversPhoneDetail.getText()+"")){
                truckInfo.setCarPhone(binding.edDriversPhoneDetail.getText()+"");
                truckInfo.setSendDrivingLicense(null);
                truckInfo.setSendRunLicense(null);
                truckInfo.setSendIdentityCard(null);
            }

            //已存在的营运车辆信息
            returnIntent.putExtra("carHeader",truckInfo.getFrontLicenseNumber());
            returnIntent.putExtra("carTail",truckInfo.getBackLicenseNumber());
            returnIntent.putExtra("driverName",truckInfo.getCarContact());
            returnIntent.putExtra("driverPhone",truckInfo.getCarPhone());
            returnIntent.putExtra("driverLicense",truckInfo.getSendDrivingLicense());
            returnIntent.putExtra("runLicense",truckInfo.getSendRunLicense());
            returnIntent.putExtra("idCard",truckInfo.getSendIdentityCard());
        }

        // The caller reads RESULT_OK plus these extras; leaving through the back key sets no
        // result here.
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }

    private void openExistingTruck(View view){
          Intent intent = new Intent(this, ExistTransportTruckActivity.class);
          // The picked truck comes back through truckLauncher into onTruckSelected.
          truckLauncher.launch(intent);
    }

    /**
     * Touch listeners run for every touch event, so only touch-down dismisses any popup still
     * showing and builds, attaches and shows a new popup on the head-plate field. Returning false
     * leaves the event to the EditText,
     * so it still gains focus and places the cursor.
     */
    private boolean onPlateFrontTouch(View view, MotionEvent event){
        if(event.getAction()!=MotionEvent.ACTION_DOWN){
            return false;
        }
        if(popupHelper!=null && popupHelper.isShowing()){
            popupHelper.dismiss();
        }
        popupHelper = new TruckPlatePopup(this,binding.edVehiclesHeaderDetail);
        popupHelper.attach();
        popupHelper.show();
        return false;
    }

    /**
     * Same as onPlateFrontTouch, but bound to the tail-plate field.
     */
    private boolean onPlateBackTouch(View view, MotionEvent event){
        if(event.getAction()!=MotionEvent.ACTION_DOWN){
            return false;
        }
        if(popupHelper!=null && popupHelper.isShowing()){
            popupHelper.dismiss();
        }
        popupHelper = new TruckPlatePopup(this,binding.edVehiclesTailDetail);
        popupHelper.attach();
        popupHelper.show();
        return false;
    }

    /**
     * Registered in a field initializer because AndroidX requires registration before the activity
     * is started.
     */
    ActivityResultLauncher<Intent> truckLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onTruckSelected(result));

    private void onTruckSelected(ActivityResult result){
        Intent data = result.getData();
        int resultCode = result.getResultCode();

        // A cancelled or empty result returns before truckInfo is touched, so an earlier pick
        // survives.
        if(data==null){
            return;
        }

        if(resultCode != Activity.RESULT_OK){
            return;
        }

        // After an OK result the previous pick is discarded. If the extra is missing, truckInfo
        // stays null and submitForm treats the form as manual entry, though the fields keep their
        // current text.
        truckInfo = null;
        truckInfo = (TruckInfoBean) data.getSerializableExtra("truckInfo");

        if(truckInfo == null){
            return;
        }

        binding.edVehiclesHeaderDetail.setText(truckInfo.getFrontLicenseNumber());
        // A null or empty tail is shown as an empty string.
        binding.edVehiclesTailDetail.setText(TextUtils.isEmpty(truckInfo.getBackLicenseNumber())?"":truckInfo.getBackLicenseNumber());
        binding.edDriversNameDetail.setText(truckInfo.getCarContact());
        binding.edDriversPhoneDetail.setText(truckInfo.getCarPhone());
        // setText fires the TextWatchers, which call requestFocus on each plate field; clearing
        // focus here drops the focus the tail field just took.
        binding.edVehiclesTailDetail.clearFocus();
    }

    /**
     * Only non-empty values overwrite the form. transferDetail must already be read in initViews
     * when initData calls this, otherwise the method returns and the form stays blank.
     */
    private void fillFromDetail(){
        if(transferDetail==null){
            return;
        }

        if(!TextUtils.isEmpty(transferDetail.getFrontLicenseNumber())){
            binding.edVehiclesHeaderDetail.setText(transferDetail.getFrontLicenseNumber());
        }

        if(!TextUtils.isEmpty(transferDetail.getBackLicenseNumber())){
            binding.edVehiclesTailDetail.setText(transferDetail.getBackLicenseNumber());
        }

        if(!TextUtils.isEmpty(transferDetail.getCarContact())){
            binding.edDriversNameDetail.setText(transferDetail.getCarContact());
        }

        if(!TextUtils.isEmpty(transferDetail.getCarPhone())){
            binding.edDriversPhoneDetail.setText(transferDetail.getCarPhone());
        }
    }

    @Override
    protected void initViews() {
        // Without the "assetsDetail" extra, transferDetail stays null and the form starts blank.
        if(getIntent()!=null && getIntent().getExtras()!=null){
            transferDetail = getIntent().getExtras().getParcelable("assetsDetail");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // binding is created here, so nothing that reads it can run before initData.
        binding = AddTransportVehiclesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle(getResources().getString(R.string.add_trasfer_info));
        binding.includeTitle.rightText.setText(getResources().getString(R.string.quick_add));

        fillFromDetail();

        binding.tvConfirm.setOnClickListener(view->submitForm(view));

        binding.includeTitle.rightText.setOnClickListener(view->openExistingTruck(view));

        binding.edVehiclesHeaderDetail.setOnTouchListener((v,event)->onPlateFrontTouch(v,event));

        binding.edVehiclesHeaderDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, including programmatic setText from fillFromDetail or
                // onTruckSelected, moves focus to the head-plate field.
                binding.edVehiclesHeaderDetail.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.edVehiclesTailDetail.setOnTouchListener((v,event)->onPlateBackTouch(v,event));

        binding.edVehiclesTailDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same focus pull as the head field, for the tail-plate field.
                binding.edVehiclesTailDetail.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    public AddTransportPresenter createPresenter() {
        // AddTransportPresenter declares no members of its own.
        return new AddTransportPresenter();
    }

    /**
     * 点击输入框和键盘以外的区域时隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is checked, and the event is always passed to super afterwards, so views
        // still receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // v can be null, but isTouchOutsideEditText returns false in that case, so
            // getWindowToken is never reached on null.
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /*按下返回键时，键盘显示则先隐藏键盘，否则关闭页面*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The popup is checked first, so back closes it before the page. The method returns false
        // for every key and never calls super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupHelper != null && popupHelper.isShowing()) {
                popupHelper.dismiss();
            } else {
                finish();
            }
        }
        return false;
    }
}
