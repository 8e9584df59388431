package com.zalvara.tgj.home.find.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The find tab's lift calculator: the five measures go to the back end and its reckoning shows. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    @Test
    public void theReckoningOfFiveMeasuresIsShown() {
        HomeActivity home = Steps.home("13900000047", R.id.server);
        home.findViewById(R.id.find_calculator).performClick();
        Activity calculator = Steps.next(home);
        assertTrue(Steps.shows(calculator, "吊装计算器"));
        int[] fields = {R.id.h1, R.id.h2, R.id.l1, R.id.l2, R.id.l3};
        String[] values = {"3.5", "12", "6", "8", "10"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) calculator.findViewById(fields[i])).setText(values[i]);
        }
        Steps.tap(calculator, R.id.submit);
        View result = calculator.findViewById(R.id.result_label);
        AppUser.waitUntil(() -> result.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, calculator.findViewById(R.id.label_str).getVisibility());
        // The jib rises from 3.5 m through 10 m above the 12 m obstacle 6 m away and reaches 8 m beyond it.
        assertEquals("72.03°", ((TextView) calculator.findViewById(R.id.result_1)).getText().toString());
        assertEquals("45.38米", ((TextView) calculator.findViewById(R.id.result_2)).getText().toString());
        assertEquals("46.67米", ((TextView) calculator.findViewById(R.id.result_3)).getText().toString());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void aMeasureLeftOnAPhoneThatWritesDecimalCommasKeepsItsPoint() {
        HomeActivity home = Steps.home("13900000247", R.id.server);
        home.findViewById(R.id.find_calculator).performClick();
        Activity calculator = Steps.next(home);
        EditText height = calculator.findViewById(R.id.h1);
        AppUser.waitUntil(() -> height.isShown() && height.isEnabled());
        height.requestFocus();
        height.setText("3.5");
        // Moving on to the next measure writes this one with two decimals, as the reckoning reads them.
        calculator.findViewById(R.id.h2).requestFocus();
        assertEquals("3.50", height.getText().toString());
    }

    @Test
    public void aMeasureTypedOverItsSelectionReplacesIt() {
        HomeActivity home = Steps.home("13900000147", R.id.server);
        home.findViewById(R.id.find_calculator).performClick();
        Activity calculator = Steps.next(home);
        EditText height = calculator.findViewById(R.id.h1);
        AppUser.waitUntil(() -> height.isShown() && height.isEnabled());
        height.setText("3.5");
        // The whole measure selected and 4 typed over it leaves 4, not 3.54.
        height.selectAll();
        height.getText().replace(height.getSelectionStart(), height.getSelectionEnd(), "4");
        assertEquals("4", height.getText().toString());
        // ".2.3" pasted after it makes no number, so the field keeps its 4.
        height.getText().replace(height.length(), height.length(), ".2.3");
        assertEquals("4", height.getText().toString());
    }
}
