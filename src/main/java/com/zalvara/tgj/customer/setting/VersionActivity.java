package com.zalvara.tgj.customer.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityVersionBinding;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.common.utils.AppUtils;

import java.util.Calendar;

public class VersionActivity extends BaseActivity {
  ActivityVersionBinding binding;


  @Override
  protected void initLayout(Bundle savedInstanceState) {
    binding = ActivityVersionBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // The format string takes one argument, here the year read from the device calendar when the
    // layout is built.
    binding.copyrightEnglish.setText(String.format(getString(R.string.copy_right_notice_en),
        Calendar.getInstance().get(Calendar.YEAR)));
    binding.appVersion.setText(String.format(getString(R.string.version_app),
        AppUtils.getVersionName(this)));

    // The underline covers the whole text, from index 0 to its length, so the label looks like a
    // link.
    SpannableString spannableString = new SpannableString(binding.beianQueryLink.getText());
    spannableString.setSpan(new UnderlineSpan(), 0, binding.beianQueryLink.getText().length(), 0);
    binding.beianQueryLink.setText(spannableString);

    binding.beianQueryLink.setOnClickListener(new SafeClickListener() {
      @Override
      protected void onSafeClick(View v) {
        super.onSafeClick(v);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The shown label itself is used as the address, so the link only opens if that text is a
        // full URI. Appending "" turns the CharSequence into a String for Uri.parse.
        intent.setData(Uri.parse(binding.beianQueryLink.getText() + ""));
        startActivity(intent);
      }
    });
  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected void loadData() {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Applied on every resume rather than once in initLayout, so the title is set again each time
    // the activity returns to the front.
    setToolbarTitle("关于我们");
  }
}
