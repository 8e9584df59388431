package com.zalvara.tgj.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.detail.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The plain web page: it loads the url it is given under its title, and the page opens a machine. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void pageLoadsItsUrlAndOpensTheMachineThePageAsksFor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class)
                .putExtra("url", "http://localhost/rules.html")
                .putExtra("title", "法律条款与平台规则");
        BaseWebViewActivity activity = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("http://localhost/rules.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("法律条款与平台规则", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        activity.loadView(1, "42");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("id"));
    }
}
