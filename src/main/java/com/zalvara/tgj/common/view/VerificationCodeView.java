/*
 * A four-box code entry built from an inflated layout. Each character typed moves focus to the
 * next empty box, and deletions clear the last filled one. Once the last box has text, the boxes
 * are joined into one code and passed to OnCodeFinishListener, and the soft keyboard is toggled.
 * Focus, text and key listeners all go through focusNextEmpty and the ordered editTexts list.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class VerificationCodeView extends RelativeLayout implements View.OnFocusChangeListener{

    private EditText firstEditText;
    private EditText secondEditText;
    private EditText thirdEditText;
    private EditText fourthEditText;
    /**
     * Boxes in display order. Every navigation step indexes this list, so the last index is the
     * box that completes the code.
     */
    private List<EditText> editTexts = new ArrayList<>();
    private OnCodeFinishListener finishListener;

    public VerificationCodeView(Context context) {
        this(context,null);
    }

    public VerificationCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VerificationCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_verification_code,this,true);
        firstEditText= findViewById(R.id.edit_first);
        secondEditText= findViewById(R.id.edit_second);
        thirdEditText= findViewById(R.id.edit_third);
        fourthEditText= findViewById(R.id.edit_fourth);
        editTexts.add(firstEditText);
        editTexts.add(secondEditText);
        editTexts.add(thirdEditText);
        editTexts.add(fourthEditText);
        firstEditText.setFocusable(true);

        firstEditText.addTextChangedListener(new CodeWatcher());
        secondEditText.addTextChangedListener(new CodeWatcher());
        thirdEditText.addTextChangedListener(new CodeWatcher());
        fourthEditText.addTextChangedListener(new CodeWatcher());

        firstEditText.setOnFocusChangeListener(this);
        secondEditText.setOnFocusChangeListener(this);
        thirdEditText.setOnFocusChangeListener(this);
        fourthEditText.setOnFocusChangeListener(this);

        firstEditText.setOnKeyListener(keyListener);
        secondEditText.setOnKeyListener(keyListener);
        thirdEditText.setOnKeyListener(keyListener);
        fourthEditText.setOnKeyListener(keyListener);
    }
    /**
     * Writes TextView's private cursor-drawable field by reflection. Any exception is swallowed,
     * in which case the call leaves the cursor unchanged.
     */
    public static void setCursorDrawableRes(EditText editText, int resId){
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(editText, resId);
        } catch (Exception ignored) {
        }
    }

    public void hideKeyboard(){
        KeyboardUtils.hideKeyboard(firstEditText);
    }

    public EditText getFirstEditText(){
        return firstEditText;
    }

    private void focusNextEmpty(){

        // With the last box filled, the code is reported, its cursor hidden and the soft input
        // toggled before focus is moved.
        EditText editText = editTexts.get(editTexts.size()-1);
        if(editText.getText().length()>0){
            getResponse();
            editText.setCursorVisible(false);
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Hides the cursor on each filled box and focuses the first empty one. For example, "1",
        // "2", "", "" focuses the third. The last box is always focused when all are filled, so
        // some box always gets focus.
        for(int i = 0;i<editTexts.size();i++){
            editText = editTexts.get(i);
            if(editText.getText().length()<1 || i==editTexts.size()-1){
                editText.requestFocus();
                break;
            }
            editText.setCursorVisible(false);
        }
    }

    /**
     * Joins the boxes in order, and empty boxes add nothing. The listener may be unset, in which
     * case nothing is reported.
     */
    public void getResponse(){
        StringBuilder stringBuilder = new StringBuilder();
        for(int i=0;i<editTexts.size();i++){
            stringBuilder.append(editTexts.get(i).getText().toString());
        }
        if(finishListener!=null){
            finishListener.onCodeFinished(stringBuilder.toString());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Any box gaining focus redirects to the next empty box. The keyboard is always shown for
        // the first box, whichever box was touched.
        if(hasFocus){
            focusNextEmpty();
            KeyboardUtils.showKeyboard(firstEditText);
        }
    }

    public void setBackground(int resId){
        firstEditText.setBackgroundResource(resId);
        secondEditText.setBackgroundResource(resId);
        thirdEditText.setBackgroundResource(resId);
        fourthEditText.setBackgroundResource(resId);

    }

    public void setCursorDrawable(int resId){
        setCursorDrawableRes(firstEditText,resId);
        setCursorDrawableRes(secondEditText,resId);
        setCursorDrawableRes(thirdEditText,resId);
        setCursorDrawableRes(fourthEditText,resId);

    }

    /**
     * Only direct children are enabled or disabled. super.setEnabled is not called, so this
     * layout's own enabled state stays as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        //单个View
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener finishListener){
        this.finishListener = finishListener;
    }

    /**
     * A four-character code fills every box. Any other length fills only the first three boxes as
     * far as it reaches: for example, "123456" puts "1", "2" and "3". Each setText fires the
     * watcher, which advances focus.
     */
    public void setText(String code){
        StringBuilder stringBuilder = new StringBuilder(code);
        if(code.length()==editTexts.size()){

            firstEditText.setText(stringBuilder.substring(0,1));
            secondEditText.setText(stringBuilder.substring(1,2));
            thirdEditText.setText(stringBuilder.substring(2,3));
            fourthEditText.setText(stringBuilder.substring(3,4));
        }else{
            if(stringBuilder.length()>=1 && !TextUtils.isEmpty(stringBuilder.substring(0,1))){
                firstEditText.setText(stringBuilder.substring(0,1));
            }
            if(stringBuilder.length()>=2 && !TextUtils.isEmpty(stringBuilder.substring(1,2))){
                secondEditText.setText(stringBuilder.substring(1,2));
            }
            if(stringBuilder.length()>=3 && !TextUtils.isEmpty(stringBuilder.substring(2,3))){
                thirdEditText.setText(stringBuilder.substring(2,3));
            }
        }
    }


    /**
     * On Delete key-down the listener is told first. If the last box holds one character, false
     * lets that box's normal deletion remove it. Otherwise the box before the first empty one is
     * cleared and focused: for "1", "2", "", "" the loop stops at index 2 and clears index 1, and
     * with all boxes empty it clamps to index 0.
     */
    private OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if(keyCode==KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN){
                if(finishListener!=null){
                    finishListener.onCodeDeleted();
                }
                if(editTexts.get(editTexts.size()-1).getText().length()==1){
                    return false;
                }
                int focusPosition=0;
                for(int i = 0;i<editTexts.size();i++){
                    EditText editText = editTexts.get(i);
                    focusPosition = i-1;
                    if(editText.getText().length()<1){
                        break;
                    }
                    editText.setCursorVisible(false);
                }
                if(focusPosition<0){
                    focusPosition=0;
                }
                editTexts.get(focusPosition).setText("");
                editTexts.get(focusPosition).requestFocus();
            }
            // Always false, so the EditText's own key handling still runs after this listener.
            return false;
        }
    };

    private class CodeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only non-empty text advances focus, so clearing a box with setText("") leaves focus
            // where the key listener put it.
            if(s.length()!=0){
                focusNextEmpty();
            }
        }
    }

    /**
     * onCodeFinished gets the joined text of all boxes. onCodeDeleted fires on every Delete
     * key-down, before any box is cleared.
     */
    public interface OnCodeFinishListener{
        void onCodeFinished(String code);
        void onCodeDeleted();
    }


}
