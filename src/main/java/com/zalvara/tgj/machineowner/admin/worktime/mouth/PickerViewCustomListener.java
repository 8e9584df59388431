/*
 * Given to the date picker together with its custom layout, and wires that layout's buttons to the
 * confirm and cancel handlers.
 */
package com.zalvara.tgj.machineowner.admin.worktime.mouth;

import android.view.View;
import android.widget.TextView;

import com.zalvara.tgj.R;
import com.bigkoo.pickerview.listener.CustomListener;

class PickerViewCustomListener implements CustomListener {

    final MouthActivity activity ;

    PickerViewCustomListener(MouthActivity activity){
        this.activity = activity ;
    }

    @Override
    public void customLayout(View v) {

        // Both buttons are used without null checks, so the view passed in must contain
        // confirm_btn and cancel_btn.
        TextView confirm = (TextView) v.findViewById(R.id.confirm_btn);
        TextView cancel =  (TextView) v.findViewById(R.id.cancel_btn);


        confirm.setOnClickListener(new ConfirmClickListener(this));

        cancel.setOnClickListener(new CancelClickListener(this));
    }


}
