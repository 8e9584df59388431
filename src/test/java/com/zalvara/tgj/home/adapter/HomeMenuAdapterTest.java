package com.zalvara.tgj.home.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.R;
import com.zalvara.tgj.home.dashboard.MenuFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job 15: the home tab's menu grid shows the built-in menus and hands a tapped menu's url on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeMenuAdapterTest {

    @Test
    public void gridShowsTheBuiltInMenusAndReportsTheTappedUrl() {
        Application app = RuntimeEnvironment.getApplication();
        HomeMenuAdapter adapter = new HomeMenuAdapter(app);
        List<String> urls = new ArrayList<>();
        adapter.setOnMenuClickListener((isHot, name, title, position, url, menu) -> urls.add(position + url));
        adapter.setItems(MenuFactory.addDefaultMenus(new ArrayList<>()));
        RecyclerView grid = new RecyclerView(app);
        grid.setLayoutManager(new GridLayoutManager(app, 4));
        grid.setAdapter(adapter);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);

        assertEquals(8, grid.getChildCount());
        View transport = grid.getChildAt(1);
        assertEquals("转场运输", ((TextView) transport.findViewById(R.id.tv_menu_title)).getText().toString());
        transport.performClick();
        assertEquals("1/转场运输", urls.get(0));
    }
}
