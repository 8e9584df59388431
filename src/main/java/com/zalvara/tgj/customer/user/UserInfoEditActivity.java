/*
 * Shows the signed-in user's profile and lets them edit nickname, gender, birthday and avatar,
 * with links to membership level, real-name entry and lessor and lessee certification. The
 * presenter supplies data through showUserInfoAfterUpdate, which stores the UserInfo, fills every
 * row and builds the birthday picker; later edits depend on that stored object. Each edit compares
 * the new value with the stored one and, only on a change, calls submitUserInfo with all five
 * fields, copying unchanged ones from userInfo. onSubmitSuccess then asks the presenter to load
 * the user again. Avatar images come from a gallery opened after a permission check and return
 * through onActivityResult.
 */
package com.zalvara.tgj.customer.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mob.tools.utils.FileUtils;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.PermissionMoreDes;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.circlemodel.StoragePaths;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.GenderSelectDialog;
import com.zalvara.tgj.common.dialog.InputNameDialog;
import com.zalvara.tgj.common.dialog.PermissionMoreDialog;
import com.zalvara.tgj.common.dialog.SingleConfirmDialog;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.common.view.AvatarTransform;
import com.zalvara.tgj.customer.authentication.authresult.AuthResultActivity;
import com.zalvara.tgj.customer.authentication.authsuccess.AuthSuccessActivity;
import com.zalvara.tgj.customer.user.level.LevelActivity;
import com.zalvara.tgj.customer.user.realname.RealNameEditActivity;
import com.zalvara.tgj.machineowner.lease.LeaseSettledActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Six tappable rows are routed through onViewClicked. The nickname, error, lessor and lessee rows
 * use separate listener classes that hold this activity and reach its package-visible members:
 * showNicknameEditor, openSupplierAuth, userInfo, guideType and birthdayPicker.
 */
public class UserInfoEditActivity extends BaseMvpActivity<UserInfoEditPresenter> implements UserInfoEditView {

    /**
     * Used only by initViews, to record a failure to create the avatar directory.
     */
    private static Logger logger = Logger.getLogger(UserInfoEditActivity.class);

    @BindView(R.id.head_layout)
    RelativeLayout heardLayout;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.nick_name_layout)
    LinearLayout nickNameLayout;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_layout)
    RelativeLayout sexLayout;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.birthday_layout)
    RelativeLayout birthdayLayout;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.level_content_tv)
    TextView levelContentTv;
    @BindView(R.id.root_view)
    ScrollView rootView;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.level_layout)
    RelativeLayout levelLayout;
    @BindView(R.id.real_name_layout)
    LinearLayout realNameLayout;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    /**
     * Editable ID card field. Its trimmed text is mirrored into idCard by the watcher added in
     * showUserInfoAfterUpdate, and its keyboard is hidden on every resume.
     */
    @BindView(R.id.ID_tv)
    EditText IDet;
    @BindView(R.id.id_layout)
    RelativeLayout idLayout;
    @BindView(R.id.avatar_view)
    ImageView mAvatarView;
    @BindView(R.id.lessor_tv)
    TextView tvLessor;
    @BindView(R.id.lessor_layout)
    RelativeLayout rlLessorLayout;
    @BindView(R.id.lessee_tv)
    TextView tvLessee;
    @BindView(R.id.lessee_layout)
    RelativeLayout rlLesseeLayout;


    /**
     * Kept so that a previous gender dialog is dismissed before a new one is shown.
     */
    private GenderSelectDialog sexDialog;
    private String idCard;
    private TextWatcher idWatcher;
    /**
     * Gender code as shown by sexText: 0 shows nothing, 1 is male and any other value is female.
     * The gender dialog writes 1 or 2, or the saved value for code 3.
     */
    private int sex;
    /**
     * Holds the server string after a load. The picker callback replaces it with epoch
     * milliseconds as decimal text.
     */
    private String birthday;
    private String avatarUrl;

    /**
     * Created on the thread that builds the activity, which on Android is the main thread, so the
     * delayed runnable in loadAvatar runs where Glide and view calls belong.
     */
    private Handler handler = new Handler();
    /**
     * Set by createPhotoDir on each initData. An existing directory is emptied rather than
     * recreated.
     */
    private File photoDir;
    /**
     * Assigned only in initBirthdayPicker, which runs on every showUserInfoAfterUpdate. It stays
     * null until then, so birthday_layout clicks and the picker's confirm and cancel buttons
     * depend on a load having finished.
     */
    TimePickerView birthdayPicker;
    /**
     * Last profile received from the presenter. Every submit copies its unchanged fields from
     * here, and each listener class reads it, so it must be set before any edit.
     */
    UserInfo userInfo;

    /**
     * Read from the "guide" extra. A value of 1 makes showUserInfoAfterUpdate open the nickname
     * editor. Avatar, level, lessee and certification actions set it back to 0.
     */
    int guideType;

    public class AvatarTarget{
        private String avatarPath;
        public AvatarTarget(boolean isThumb, boolean deleteAfterDone){
        }
    }


    /**
     * Replaces any open gender dialog with a fresh GenderSelectDialog, so two never stack.
     */
    private void showSexDialog() {
        if(sexDialog!=null){
            sexDialog.dismiss();
        }
        sexDialog = new GenderSelectDialog();
        sexDialog.setOnGenderSelectedListener(new GenderSelectDialog.OnGenderSelectedListener() {
            @Override
            public void onGenderSelected(int code) {
                // Codes 1 and 2 update both the label and sex. Code 3 restores sex to the saved
                // value and leaves the label alone, which makes the comparison below equal and
                // skips the submit.
                if(code== 1){
                    sexTv.setText(R.string.male);
                    sex = 1;
                }else if(code==2){
                    sexTv.setText(R.string.female);
                    sex = 2;
                }else if(code==3){
                    sex = userInfo.getSex();
                }
                // Worked case: saved sex is 1 and the user picks code 2. sex becomes 2, 2 != 1, so
                // submitUserInfo runs with the other four fields copied from userInfo.
                if(sex != userInfo.getSex()){
                    presenter.submitUserInfo(userInfo.getNickname(), sex, userInfo.getIdCard(), userInfo.getBirthday(),userInfo.getAvatar());
                }
            }
        });
        sexDialog.show(getSupportFragmentManager(), null);
    }

    private void selectAvatar() {
        requestMediaPermissionsAndPick();
    }






    /**
     * Package-visible so that NicknameClickListener and the guide flow can open it. The dialog is
     * prefilled with the current label and limited to 8 characters.
     */
    final void showNicknameEditor() {
        InputNameDialog inputNameDialog = new InputNameDialog();
        inputNameDialog.show(getSupportFragmentManager(),null);
        inputNameDialog.setInputText(nameTv.getText().toString());
        inputNameDialog.setMaxLength(8);
        inputNameDialog.setCallback(new InputNameDialog.InputNameCallback() {
            @Override
            public void onInputConfirmed(String s) {
                nameTv.setText(s);
                // Only a trimmed value that differs from the saved nickname is sent. For example,
                // a saved "Tom" and the input "Tom " compare equal, so nothing is submitted,
                // although the label still shows the typed text.
                if(!TextUtils.equals(s.trim(), userInfo.getNickname())){
                    presenter.submitUserInfo(s, userInfo.getSex(), userInfo.getIdCard(), userInfo.getBirthday(),userInfo.getAvatar());
                }
            }
        });
    }



    /**
     * Called once for each selected item from onActivityResult. After a 100 ms delay on handler,
     * it draws the picked file into the avatar view with AvatarTransform and passes the same path
     * to requestStsAndUpload.
     */
    private void loadAvatar(String path, boolean upload) {
        AvatarTarget target = new AvatarTarget(false, false);
        target.avatarPath = path;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RequestOptions requestOptions = new RequestOptions();
                Glide.with(UserInfoEditActivity.this).load(path).apply(requestOptions.
                                transform(new AvatarTransform(UserInfoEditActivity.this)))
                        .into(mAvatarView);
                presenter.requestStsAndUpload(path);
            }
        },100);
    }

    /**
     * "photo" is appended to StoragePaths.rootDir with no separator added. mkdir creates only that
     * last level, so the parent must already exist. An existing directory is emptied instead, so
     * each visit starts with no leftover photos.
     */
    private void createPhotoDir(){
        photoDir = new File(StoragePaths.rootDir + "photo");
        if(!photoDir.exists()){
            photoDir.mkdir();
        }else{
            FileUtils.deleteAllInDir(photoDir);
        }
    }

    /**
     * Returns epoch milliseconds as decimal text: a Date whose getTime() is 86400000 gives
     * "86400000". The birthday picker callback stores and submits birthday in this form.
     */
    private String formatTimestamp(Date date){
        long timeStamp = date.getTime();
        String timeString = String.valueOf(timeStamp);
        return timeString;
    }
    /**
     * Builds a new SimpleDateFormat with the default locale on every call. The picker callback
     * uses it with yyyy-MM-dd, for display only.
     */
    private String formatDate(Date date, String format){
        SimpleDateFormat dateFormat =  new SimpleDateFormat(format);
        String time = dateFormat.format(date);
        return time;
    }


    /**
     * Maps 0 to empty text, 1 to the male string, and every other value, 2 included, to the female
     * string.
     */
    private String sexText(Integer sex) {
        return sex == 0 ? "" : sex == 1 ? getResources().getString(R.string.male) : getResources().getString(R.string.female);
    }

    /**
     * Returns a fixed Chinese tier label for vip values 1 through 5, and empty text for anything
     * else, including 0.
     */
    private String vipLevelName(UserInfo userInfo){
        if(userInfo.getVip()==1){
            return "新晋会员";
        }else if(userInfo.getVip()==2){
            return "黄金会员";
        }else if(userInfo.getVip()==3){
            return "白金会员";
        }else if(userInfo.getVip()==4){
            return "钻石会员";
        }else if(userInfo.getVip()==5){
            return "黑金会员";
        }else{
            return "";
        }
    }

    /**
     * Chooses a destination from the supplier code that LessorClickListener reads from userInfo.
     * Code 3 opens AuthResultActivity, 2 opens AuthSuccessActivity, and 0 calls
     * LeaseSettledActivity.start directly. Code 1 opens AuthResultActivity when no supplier name
     * is known, and otherwise shows a notice naming the supplier. Any other code launches nothing.
     */
    final void openSupplierAuth(int authed) {
        Intent intent = null;
        switch (authed) {
            case 3:
                intent = new Intent(this, AuthResultActivity.class);
                break;
            case 2:
                intent = new Intent(this, AuthSuccessActivity.class);
                break;
            case 0:
                // This case leaves intent null, so the Bundle step below is skipped for it.
                LeaseSettledActivity.start(this);
                break;
            case 1:
                if (TextUtils.isEmpty(UserSession.getInstance(this).getUserInfo().getSupplierName())) {
                    intent = new Intent(this, AuthResultActivity.class);
                } else {
                    // The callback only dismisses this notice on confirm; no screen opens in this
                    // case.
                    final SingleConfirmDialog confirmDialog = new SingleConfirmDialog();
                    confirmDialog.setContentText("");
                    confirmDialog.setSecondContentText(String.format(getResources().getString(R.string.enterprise_settlement_tip), UserSession.getInstance(this).getUserInfo().getSupplierName()));
                    confirmDialog.setPositiveText(getResources().getString(R.string.i_know));
                    confirmDialog.setCallback(new SingleConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onResult(boolean confirmed) {
                            if (confirmed) {
                                confirmDialog.dismiss();
                            }
                        }
                    });
                    confirmDialog.show(getSupportFragmentManager(), null);
                }
                break;
        }
        // Reset for every code, including codes that open nothing.
        guideType = 0;
        if(intent != null){
            Bundle bundle = new Bundle();
            // Only the Intent-based cases receive the code: it goes in as int "type" inside a
            // Bundle stored under the "bundle" extra.
            bundle.putInt("type", authed);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    /**
     * Rebuilt on every showUserInfoAfterUpdate. The initial date comes from ApiService's user
     * info, while the selection callback compares against this activity's userInfo.
     */
    private void initBirthdayPicker() {
        String birthday = UserSession.getInstance(this).getUserInfo().getBirthday();
        //时间选择器
        Calendar now = Calendar.getInstance();// 当前日期
        Calendar start = (Calendar) now.clone();
        // The range starts on January 1st a hundred years back and ends on today's date.
        start.set(now.get(Calendar.YEAR)-100, 0, 1);
        Calendar end = (Calendar) now.clone();
        end.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        // Defaults to the range end, so a user with no birthday starts on today.
        Calendar selectedDate = (Calendar) end.clone();
        if (!TextUtils.isEmpty(birthday)) {
            // formatCompactDate must return at least eight characters laid out as yyyyMMdd, or
            // substring throws. The month digits are reduced by one because Calendar months start
            // at 0, so "03" becomes 2.
            birthday = DateUtils.formatCompactDate(birthday);
            selectedDate.set(Integer.valueOf(birthday.substring(0, 4)), Integer.valueOf(birthday.substring(4, 6)) - 1,
                    Integer.valueOf(birthday.substring(6, 8)));
        }
        TimePickerView.Builder builder = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        UserInfoEditActivity.this.birthday = formatTimestamp(date);
                        birthdayTv.setText(formatDate(date, "yyyy-MM-dd"));
                        if(!TextUtils.equals(UserInfoEditActivity.this.birthday, userInfo.getBirthday())){
                            presenter.submitUserInfo(userInfo.getNickname(), userInfo.getSex(), userInfo.getIdCard(), UserInfoEditActivity.this.birthday,userInfo.getAvatar());
                        }
                    }
                });

        builder.setDate(selectedDate);
        builder.setRangDate(start,end);
        // PickerLayoutListener wires the confirm and cancel buttons of this custom layout to
        // ConfirmClickListener and CancelClickListener.
        builder.setLayoutRes(R.layout.pickerview_year_month_day_layout, new PickerLayoutListener(this));
        builder.setType(new boolean[]{true, true, true, false, false, false});// 分别对应年月日时分秒
        builder.isDialog(false);
        builder.isCenterLabel(false);
        builder.setDividerColor(0);
        builder.setContentSize(20);
        builder.setLineSpacingMultiplier(2);
        builder.setOutSideCancelable(true);
        // The built object becomes birthdayPicker, which onViewClicked and the two button
        // listeners use. setDate receives the same selectedDate that was passed to the builder.
        birthdayPicker = builder.build();
        birthdayPicker.setDate(selectedDate);
    }


    /**
     * The cast to a raw ArrayList requires the presenter's list to be an ArrayList at runtime.
     * LevelActivity receives it under "list".
     */
    @Override
    public void showTags(List<String> unlockLevels) {
        Intent intent = new Intent(this,LevelActivity.class);
        intent.putExtra("list",(ArrayList)unlockLevels);
        startActivity(intent);
    }


    /**
     * Makes sure the avatar directory exists, creating missing parents too. On failure it logs and
     * returns, and the screen carries on.
     */
    @Override
    protected void initViews() {
        File avatarDir = new File(StoragePaths.avatarDir);
        boolean mkdir = true;
        if (!avatarDir.exists()) {
            mkdir = avatarDir.mkdirs();
            if (!mkdir) {
                logger.error("Avatar storage dir mk fail");
                return;
            }
        }
    }

    /**
     * setContentView must come before ButterKnife.bind so that the bound views exist. The four
     * rows wired here by hand use listener classes rather than onViewClicked.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_info_edit);
        ButterKnife.bind(this);
        initToolbarWithTitle(getString(R.string.person_info));
        // A value of 1 later makes showUserInfoAfterUpdate open the nickname editor once data
        // arrives.
        guideType= getIntent().getIntExtra("guide",0);
        nickNameLayout.setOnClickListener(new NicknameClickListener(this));
        errorLayout.setOnClickListener(new ErrorRetryClickListener(this));
        createPhotoDir();

        rlLessorLayout.setOnClickListener(new LessorClickListener(this));
        rlLesseeLayout.setOnClickListener(new LesseeClickListener(this));

    }

    /**
     * With deleteAfterDone true and a URL that differs from the saved avatar, the new URL is
     * submitted with the other four fields copied. showUserInfoAfterUpdate passes false, so a load
     * never triggers a submit. The image is drawn in either case.
     */
    @Override
    public void showAvatarUrl(String url, boolean deleteAfterDone) {
        this.avatarUrl = url;
        if(deleteAfterDone && !TextUtils.equals(url, userInfo.getAvatar())){
            presenter.submitUserInfo(userInfo.getNickname(), userInfo.getSex(), userInfo.getIdCard(),userInfo.getBirthday(),url);
        }
        RequestOptions requestOptions = new RequestOptions();
        Glide.with(this).load(avatarUrl).apply(requestOptions.
                transform(new AvatarTransform(this))).into(mAvatarView);
    }


    /**
     * Starts a reload through the presenter every time and always reports true.
     */
    @Override
    protected boolean shouldReload() {
        presenter.reloadUserInfo();
        return true;
    }

    @Override
    public void showUserInfoAfterUpdate(UserInfo u) {
        // userInfo must be assigned first, because initBirthdayPicker's callback and the row logic
        // below read it.
        this.userInfo = u;
        errorLayout.setVisibility(View.GONE);
        rootView.setVisibility(View.VISIBLE);

        UserSession.getInstance(UserInfoEditActivity.this).saveUserInfo(u);
        initBirthdayPicker();
        // Keeps idCard equal to the trimmed ID text. It is added before IDet.setText below, so
        // that call also fires it and idCard ends up holding the loaded value.
        if (idWatcher != null) {
            IDet.removeTextChangedListener(idWatcher);
        }
        idWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                idCard = IDet.getText().toString().trim();
            }
        };
        IDet.addTextChangedListener(idWatcher);

        levelTv.setText(vipLevelName(u));
        showAvatarUrl(u.getAvatar(), false);
        if (TextUtils.isEmpty(u.getNickname())) {
            nameTv.setText(u.getNickname());
        } else {
            nameTv.setText(u.getNickname());
        }
        sexTv.setText(sexText(u.getSex()));
        birthdayTv.setText(TextUtils.isEmpty(u.getBirthday()) ? "" : DateUtils.formatDateString(u.getBirthday()));
        phoneTv.setText(u.getPhone());
        IDet.setText(u.getIdCard());


        // sex, birthday and avatarUrl are reset to the loaded values, which discards any earlier
        // picks that were not submitted.
        sex = u.getSex();
        u.getIdCard();
        birthday = u.getBirthday();
        avatarUrl = u.getAvatar();
        u.getNickname();

        if(guideType==1){
            showNicknameEditor();
        }

        // Supplier code 2 shows the supplier name in grey with a grey arrow; any other value shows
        // an orange certification prompt. setBounds is needed because setCompoundDrawables draws
        // with the drawable's existing bounds.
        if(userInfo.getSupplier()==2){
            tvLessor.setTextColor(getResources().getColor(R.color.light_black_9));
            tvLessor.setText(userInfo.getSupplierName());
            Drawable drawable= getResources().getDrawable(R.drawable.icon_gray_right_16x16);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvLessor.setCompoundDrawables(null,null,drawable,null);
        }else{
            tvLessor.setTextColor(getResources().getColor(R.color.FFFFAE05));
            tvLessor.setText("立即认证");
            Drawable drawable= getResources().getDrawable(R.drawable.icon_right_view);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvLessor.setCompoundDrawables(null,null,drawable,null);
        }

        // Same rule for lessee code 2, using the lessee name.
        if (userInfo.getLeasee() == 2) {
            tvLessee.setTextColor(getResources().getColor(R.color.light_black_9));
            tvLessee.setText(userInfo.getLeaseeName());
            Drawable drawable= getResources().getDrawable(R.drawable.icon_gray_right_16x16);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvLessee.setCompoundDrawables(null,null,drawable,null);
        }else{
            tvLessee.setTextColor(getResources().getColor(R.color.FFFFAE05));
            tvLessee.setText("立即认证");
            Drawable drawable= getResources().getDrawable(R.drawable.icon_right_view);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvLessee.setCompoundDrawables(null,null,drawable,null);
        }

        // A known real name makes the row unclickable, turns it grey and removes its arrow.
        // Otherwise the row stays clickable with an orange prompt, and onViewClicked opens
        // RealNameEditActivity.
        if(!TextUtils.isEmpty(u.getName())){
            realNameLayout.setClickable(false);
            tvRealName.setTextColor(getResources().getColor(R.color.light_black_9));
            tvRealName.setText(u.getName());
            tvRealName.setCompoundDrawables(null,null,null,null);
        }else{
            realNameLayout.setClickable(true);
            tvRealName.setTextColor(getResources().getColor(R.color.FFFFAE05));
            tvRealName.setText("去填写");
            Drawable drawable= getResources().getDrawable(R.drawable.icon_right_view);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvRealName.setCompoundDrawables(null,null,drawable,null);
        }
    }


    /**
     * Updates the stored profile and the session, then refreshes cached circle user data, without
     * redrawing any row.
     */
    @Override
    public void showUserInfo(UserInfo u) {
        this.userInfo = u;
        UserSession.getInstance(UserInfoEditActivity.this).saveUserInfo(u);
        CircleCache.getInstance().refreshUserInfoInCircles();
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns before super.onActivityResult, so the base class never sees
        // it.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 1: // request code passed to openImageGallery
                // Every selected item is passed to loadAvatar, using the compressed path when the
                // picker produced one. With several items, each schedules its own display and
                // upload.
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                if(mSelectList!=null){
                    for(int i=0;i<mSelectList.size();i++){
                        LocalMedia media=mSelectList.get(i);
                        if(media.isCompressed()){
                            loadAvatar(media.getCompressPath(), true);
                        }else{
                        loadAvatar(media.getPath(), true);
                        }
                    }
                }
                break;
            case 909:
                // Only the first entry is used for this request code, so the list must be
                // non-empty.
                List<LocalMedia> mSelectList2 = PictureSelector.obtainMultipleResult(data);
                if(mSelectList2.get(0).isCompressed()){
                    loadAvatar(mSelectList2.get(0).getCompressPath(), true);
                }else {
                    loadAvatar(mSelectList2.get(0).getPath(), true);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by both gallery paths, and its cache is cleared in onCreate.
     */
    private GalleryPicker permissionHelper = new GalleryPicker();

    /**
     * onGranted opens the gallery with request code 1 whatever the failed list holds; onDenied
     * does nothing.
     */
    private void requestStorageAccess(List<String> permissions){
        PermissionRequester.requestActivityPermissions(UserInfoEditActivity.this, permissions, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, List<String> failed) {
                //赋予的权限，已拒绝的权限
                permissionHelper.openImageGallery(UserInfoEditActivity.this, 1, 1);
            }

            @Override
            public void onDenied(List<String> granted, List<String> failed) {

            }
        });
    }

    /**
     * When XXPermissions.isGranted returns false for the two storage permissions, an explanatory dialog describing
     * media and camera use is shown first, and its callback leads to requestStorageAccess.
     * Otherwise the gallery opens at once. Both routes use request code 1, which onActivityResult
     * matches.
     */
    private void requestMediaPermissionsAndPick() {
        final List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        if(!XXPermissions.isGranted(this, permissions)){
            PermissionMoreDialog moreDialog = new PermissionMoreDialog();
            List<PermissionMoreDes> permissionMoreDesList = new ArrayList<>();
            PermissionMoreDes diatchDes = new PermissionMoreDes(R.mipmap.icon_permission_store, "媒体权限","此应用需要访问相册进行选择照片上传及，否则部分功能可能无法使用");
            PermissionMoreDes deleteDes = new PermissionMoreDes(R.mipmap.icon_permission_camera, "相机权限","此应用需要访问相机拍照上传，否则部分功能可能无法使用");
            permissionMoreDesList.add(diatchDes);
            permissionMoreDesList.add(deleteDes);
            moreDialog.setPermissions(permissionMoreDesList);
            moreDialog.setCallback(new PermissionMoreDialog.Callback() {
                @Override
                public void callback() {
                    requestStorageAccess(permissions);
                }
            });
            moreDialog.show(getSupportFragmentManager(),"");
            return;
        }else{
            permissionHelper.openImageGallery(UserInfoEditActivity.this, 1, 1);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears permissionHelper's cache after super.onCreate, on every creation.
        super.onCreate(savedInstanceState);
        permissionHelper.clearCache(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen. Every item returns true, so none reaches super.
        switch (item.getItemId()) {
            case android.R.id.home:
               finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        // Hides the ID field's keyboard and reapplies the transparent light status bar each time
        // the screen comes back.
        super.onResume();
        KeyboardUtils.hideKeyboard(IDet);
        StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
    }

    /**
     * A click whose id has no case in the switch below does nothing.
     */
    @OnClick({2131297493, 2131298624, 2131298018, 2131296490, 2131297151, 2131296460, 2131297111, 2131298152})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sex_layout:
                showSexDialog();
                break;
            case R.id.birthday_layout:
                // Needs birthdayPicker, which exists only after showUserInfoAfterUpdate has run.
                birthdayPicker.show();
                break;
            case R.id.avatar_view:
            case R.id.head_layout:
                selectAvatar();
                // Avatar and level actions clear the guide flag.
                guideType = 0;
                break;
            case R.id.level_layout:
                presenter.loadTags();
                guideType = 0;
                break;
            case R.id.real_name_layout:
                RealNameEditActivity.start(this);
                break;
        }
    }


    @Override
    public UserInfoEditPresenter createPresenter() {
        return new UserInfoEditPresenter();
    }

    @Override
    public void showNetworkNotConnected() {
        // Both failure callbacks replace the content with the error layout. Tapping that layout
        // runs ErrorRetryClickListener, which reloads.
        errorLayout.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void onSubmitSuccess() {
        // Each successful submit triggers a fresh load, so the screen reflects what the server now
        // holds.
        presenter.loadUserInfo();
    }
}
