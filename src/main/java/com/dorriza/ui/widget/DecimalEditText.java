/*
 * Limits typing to a decimal number with at most maxLength integer digits and decimalNumber
 * fraction digits, through one InputFilter that returns null to accept an edit and "" to refuse
 * it. Both fields are read on every edit, so the setters affect later typing without trimming
 * existing text, and installing the filter replaces any filters set from XML.
 */
package com.dorriza.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 此EditText不會存在數字長度超過指定範圍還可以輸入的問題
 */
public class DecimalEditText extends AppCompatEditText {
    /**
     * 設置小數位數控制
     */
    public int decimalNumber = 2;
    /**
     * 控制內容最大長度
     */
    public int maxLength = 8;

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        installFilters();
    }

    public final void installFilters() {
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The decimal checks look only at the current text, not at the result after the
                // edit is applied.
                String textStr = dest.toString();
                if (source.equals(".") && textStr.length() == 0) {
                    // A point typed into an empty field becomes "0.".
                    return "0.";
                } else if (textStr.contains(".")) {
                    int point = textStr.indexOf(".");
                    // e.g. "1.5" with "." typed at the end (dstart = dend = 3, point = 1) is
                    // refused, while replacing the existing point is allowed.
                    if (source.toString().contains(".") && !(dstart <= point && point < dend)) {
                        return "";
                    }
                    // With maxLength 8, typing "9" at 0 in "12345678.5" gives 8 + 1 - 0 = 9,
                    // refused; deletions and edits ending past the point skip this test.
                    boolean integerFits = dend > point || end == start
                            || point + (end - start) - (dend - dstart) <= maxLength;
                    // dend - point caps fraction digits: with decimalNumber 2, typing after
                    // "12.34" gives 5 - 2 = 3, refused; after "12.3" it gives 2, accepted. A
                    // refused deletion still deletes, since its replacement is already empty.
                    return integerFits && (point < maxLength + decimalNumber) && (dend - point < decimalNumber + 1) ? null : "";
                } else if (textStr.length() >= maxLength && !source.equals(".")) {
                    return "";
                }
                return null;
            }
        }});
    }

    public void setEditable(boolean behavior) {
        setFocusable(behavior);
        setClickable(behavior);
        setFocusableInTouchMode(behavior);
    }

    public int getDecimalNumber() {
        return decimalNumber;
    }

    public void setDecimalNumber(int decimalNumber) {
        this.decimalNumber = decimalNumber;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
}
