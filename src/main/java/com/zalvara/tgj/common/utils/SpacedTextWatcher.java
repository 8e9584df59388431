/*
 * Formats an EditText's characters into space-separated groups as the user types (3-4-4 by
 * default) and keeps the cursor beside the same character after reformatting. The constructor only
 * installs a length filter sized for the grouped text. Once the watcher is registered,
 * afterTextChanged rebuilds the text with formatEditable and corrects the cursor with
 * countSeparatorShift. chunkSizes and SEPARATOR are static, so changing them affects every
 * instance, and maxLength is computed from chunkSizes only at construction.
 */
package com.zalvara.tgj.common.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

public class SpacedTextWatcher implements TextWatcher {

    /**
     * Group lengths: {3, 4, 4} gives 11 characters plus 2 separators, so maxLength becomes 13.
     */
    public static int[] chunkSizes = {3, 4, 4};
    public static int[] uniformChunkSizes = {4, 4, 4};
    public static char SEPARATOR = (char)32/*' '*/;
    private int maxLength;
    private InputFilter.LengthFilter lengthFilter;

    private EditText editText;

    /**
     * Last formatted value; afterTextChanged compares against it to skip the pass triggered by its
     * own setText.
     */
    private StringBuffer text = new StringBuffer();

    public SpacedTextWatcher(@NonNull EditText editText, Context context) {
         this.editText = editText;

        installLengthFilter();
    }

    /**
     * Copies the existing filters into an array one slot longer and appends a new
     * LengthFilter(maxLength), so earlier filters keep their order; null is treated as no filters.
     */
    private void addLengthFilter(InputFilter[] filters) {
        if (filters == null) {
            filters = new InputFilter[0];
        }
        int length = filters.length;
        InputFilter[] newFilters = new InputFilter[length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        lengthFilter = new InputFilter.LengthFilter(maxLength);
        newFilters[newFilters.length - 1] = lengthFilter;
        editText.setFilters(newFilters);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Walks the common prefix up to the cursor, adding one for each position that gained a
     * separator and subtracting one for each that lost one. Example: previous "1234", current "123
     * 4", cursor 4: index 3 changes from '4' to ' ', so the shift is 1 and the cursor moves to 5.
     */
    private int countSeparatorShift(@NonNull CharSequence previous, @NonNull CharSequence current, int selectStart) {
        //同步分隔符增删带来的光标位移
        int iMin = previous.length() > current.length() ? current.length() : previous.length();
        int shift = 0;
        for (int i = 0; i < iMin && i < selectStart; i++) {
            char p = previous.charAt(i);
            char c = current.charAt(i);
            if (p == SEPARATOR && c != SEPARATOR) {
                shift--;
            } else if (p != SEPARATOR && c == SEPARATOR) {
                shift++;
            }
        }
        return shift;
    }



    /**
     * Drops existing separators and re-inserts them where isSeparatorPosition says. No separator
     * is added once the built length equals the source length, so none trails: "123" stays "123",
     * "1234" becomes "123 4", and an already formatted "123 4" comes back unchanged.
     */
    public static String formatEditable(Editable source, int[] chunkSizes, final char separator) {
        StringBuffer builder = new StringBuffer();
        int sourceLength = source.length();
        for (int i = 0; i < sourceLength; i++) {
            final char c = source.charAt(i);
            if (c != separator) {
                builder.append(c);
            }
            if (sourceLength != builder.length()) {
                if (isSeparatorPosition(chunkSizes, builder.length())) {
                    builder.append(separator);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Same algorithm as formatEditable applied to a String; null or empty input gives "".
     */
    public static String formatText(String source, int[] chunkSizes, final char separator) {
        if (TextUtils.isEmpty(source)) return "";
        StringBuffer builder = new StringBuffer();
        int sourceLength = source.length();
        for (int i = 0; i < sourceLength; i++) {
            final char c = source.charAt(i);
            if (c != separator) {
                builder.append(c);
            }
            if (sourceLength != builder.length()) {
                if (isSeparatorPosition(chunkSizes, builder.length())) {
                    builder.append(separator);
                }
            }
        }
        return builder.toString();
    }

    /**
     * 分隔符的位置判断
     *
     * @param chunkSizes 格式化字符串长度规则
     * @param index      位置
     * @return 是否为分隔符的位置
     */
    private static boolean isSeparatorPosition(int[] chunkSizes, int index) {
        // A separator belongs at the running chunk total plus the separators already placed. For
        // {3, 4, 4} that is index 3, then 4+3+1 = 8, then 11+2 = 13; a null array gives no
        // positions.
        if (chunkSizes == null) return false;
        int count = 0;
        int loop = 0;
        for (int i : chunkSizes) {
            count += i;
            if (index == count + loop) return true;
            loop++;
        }
        return false;
    }

    private void installLengthFilter() {
        // Starts with the separator count, one fewer than the number of chunks.
        maxLength = chunkSizes.length - 1;
        for (int n : chunkSizes) {
            maxLength += n;
        }

        InputFilter[] filters = editText.getFilters();
        boolean originFilters = filters.length > 0;
        // If this watcher's filter is already present it is replaced in place rather than added a
        // second time. At construction lengthFilter is still null, so the filter is appended.
        if (originFilters && lengthFilter != null) {
            for (int i = 0; i < filters.length; i++) {
                InputFilter filter = filters[i];
                if (lengthFilter == filter) {
                    lengthFilter = new InputFilter.LengthFilter(maxLength);
                    filters[i] = lengthFilter;
                    return;
                }
            }
        }

        addLengthFilter(filters);
    }



    @Override
    public void afterTextChanged(Editable s) {
        // setText below fires this method again; the equality check turns that nested call into a
        // no-op and prevents endless recursion.
        if (!TextUtils.equals(s, text)) {
            text.delete(0, text.length());
            text.append(formatEditable(s, chunkSizes, SEPARATOR));
            // Truncates to maxLength, for example 13 characters with {3, 4, 4}.
            if (text.length() > maxLength) text.delete(maxLength, text.length());
            // The cursor is read before setText, because setText resets the selection.
            int index = editText.getSelectionStart();
            int shift = countSeparatorShift(s, text, index);

            editText.setText(text);

            index += shift;   //补正分隔符位移后的光标位置
            // Clamped to the range 0..text.length() so setSelection never gets an index outside
            // the text after truncation.
            if (index < 0) index = 0;
            else if (index > text.length()) index = text.length();
            editText.setSelection(index);
        }
    }
}
