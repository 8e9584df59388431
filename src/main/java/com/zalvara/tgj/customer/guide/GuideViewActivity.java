/*
 * Shows a five-page onboarding pager built once from parallel arrays of images, titles and
 * descriptions. A row of dot indicators sits under it, and an exit button appears only on the last
 * page. onCreate finds the views and picks the text bottom margin from the screen shape before
 * initPages builds the dots and page views, because initPages reads both. The activity is its own
 * page-change listener: onPageSelected toggles the button and moves the highlighted dot. The inner
 * adapter serves the prebuilt views in pageViews instead of inflating one per position.
 */
package com.zalvara.tgj.customer.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.StatusBarUtils;

public class GuideViewActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private LinearLayout indicatorContainer;
    private Button lookButton;
    private ImageView[] pageIndicators;
    private View[] pageViews;
    /**
     * Raw default in pixels; onCreate always overwrites it with a dp-converted value before
     * initPages applies it as the bottom margin of each page's text.
     */
    int contentBottomMargin = 126;

    private String[] pageDescriptions;
    private String[] pageTitles;
    private int[] guideImageIds;


    /**
     * Must run after onCreate has found the views, since it adds dots to indicatorContainer and
     * sets the adapter on viewPager.
     */
    private void initPages() {
        guideImageIds = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4, R.drawable.guide_5};
        pageTitles = new String[]{"全新首页", "海量机械", "业务洽谈", "消息通知", "高效管车"};

        pageDescriptions = new String[]{"使用更简单，查找更便捷", "机械类型丰富，机械总数量15000+", "隐私电话为您保驾护航", "消息及时提醒，不再错过任何机会", "安装智能终端，解锁更多管车新功能"};

        // The dot and page counts come from guideImageIds. pageTitles and pageDescriptions are
        // indexed with the same i, so they must be at least as long or the page loop throws.
        pageIndicators = new ImageView[guideImageIds.length];
        LinearLayout.LayoutParams indiactorLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 8));
        indiactorLayoutParams.setMargins(DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 4));
        for (int i = 0; i < pageIndicators.length; i++) {
            ImageView imageView = new ImageView(this);
            pageIndicators[i] = imageView;
            // Only the first dot starts highlighted, so the row matches page 0 before any
            // selection callback arrives.
            if (i == 0) {
                pageIndicators[i].setBackgroundResource(R.drawable.page_press);
            } else {
                pageIndicators[i].setBackgroundResource(R.drawable.page_normal);
            }
            indicatorContainer.addView(imageView, indiactorLayoutParams);
        }
        pageViews = new View[guideImageIds.length];
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < pageViews.length; i++) {
            View guideView = LayoutInflater.from(this).inflate(R.layout.guide_viewpage_layout, null);
            ImageView imageView = guideView.findViewById(R.id.img_content);
            TextView tvPageTitle = guideView.findViewById(R.id.tv_page_title);
            TextView tvPageContent = guideView.findViewById(R.id.tv_page_content);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvPageContent.getLayoutParams();
            // Replaces the margins the layout gave the description with zero on three sides and
            // contentBottomMargin at the bottom.
            params.setMargins(0, 0, 0, contentBottomMargin);
            tvPageContent.setLayoutParams(params);

            imageView.setImageResource(guideImageIds[i]);
            tvPageTitle.setText(pageTitles[i]);
            tvPageContent.setText(pageDescriptions[i]);
            // Each page view lives as long as the activity; the adapter adds and removes these
            // same instances.
            pageViews[i] = guideView;
        }
        PagerAdapter pagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_view);

        viewPager = findViewById(R.id.viewPager1);
        indicatorContainer = findViewById(R.id.viewGroup);
        lookButton = findViewById(R.id.layout_look);
        // Narrow (tall) screens get a larger bottom margin for the page text
        if (0.5 > ((1.0 * DensityUtils.getScreenWidth(this)) / DensityUtils.getScreenHeight(this))) {
            // For example, a 1080×2340 screen gives 0.46, below 0.5, so 166dp is used; 1080×1920
            // gives 0.56, so 126dp is used.
            contentBottomMargin = DensityUtils.dip2px(this, 166);
        } else {
            contentBottomMargin = DensityUtils.dip2px(this, 126);
        }
        // Runs only after contentBottomMargin is chosen, because initPages copies that value into
        // every page's layout.
        initPages();
        lookButton.setOnClickListener(new GuideExitClickListener(GuideViewActivity.this));
        StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // Only the last index shows the button. INVISIBLE keeps its layout space, so the rest of
        // the screen does not shift between pages.
        if (i == pageViews.length - 1) {
            lookButton.setVisibility(View.VISIBLE);
        } else {
            lookButton.setVisibility(View.INVISIBLE);
        }
        try {
            // i is already below the page count, so the modulo leaves it unchanged. Any exception
            // from the indicator update is printed, and the page change still stands.
            int position = i % pageViews.length;
            updateIndicator(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks dot position as pressed and resets every other dot, so exactly one dot is highlighted
     * when position is in range and none otherwise.
     */
    private void updateIndicator(int position) {
        for (int i = 0; i < pageIndicators.length; i++) {
            if (i == position) {
                pageIndicators[i].setBackgroundResource(R.drawable.page_press);
            } else {
                pageIndicators[i].setBackgroundResource(R.drawable.page_normal);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Serves the prebuilt pageViews. The object returned for a position is the view itself, which
     * is why isViewFromObject compares by identity.
     */
    public class GuidePagerAdapter extends PagerAdapter {
        /**
         * Removes the same cached view that instantiateItem added, so a page scrolled back into
         * range is re-added rather than rebuilt.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {

            ((ViewPager) container).removeView(pageViews[position]);
        }


        @Override
        public int getCount() {
            return pageViews.length;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageViews[position]);
            return pageViews[position];
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }


}
