/*
 * Shows a swipeable intro of three guide images in a ViewPager. The final page is not a plain
 * image but an inflated layout that repeats the last image behind an access button, whose listener
 * ends the guide. The adapter maps every position except the last to the matching ImageView and
 * the last position to accessView. instantiateItem and destroyItem must keep that same split.
 */
package com.zalvara.tgj.customer.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.StatusBarUtils;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {

	private ImageView[] pageViews;
	private View accessView;
	private static final int[] guideImages = {R.drawable.guide_1,R.drawable.guide_2,R.drawable.guide_3};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_guide);
		ViewPager viewPager = findViewById(R.id.viewPager);
		pageViews = new ImageView[guideImages.length];
		for (int i = 0; i < pageViews.length; i++) {
			ImageView imageView = new ImageView(this);
			pageViews[i] = imageView;
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(guideImages[i]);
		}
		View accessView = View.inflate(this, R.layout.guide_access_layout, null);
		ImageView bgImg = accessView.findViewById(R.id.bg_img);
		bgImg.setImageResource(guideImages[guideImages.length - 1]);
		Button btnAccess = accessView.findViewById(R.id.access_btn);
		// The local variable shadows the field. Copying it into the field here is what lets the
		// adapter, which reads the field, add and remove that page.
		this.accessView = accessView;
		btnAccess.setOnClickListener(new AccessButtonListener(this));

		// With three pages, a limit of 3 covers every other page on both sides, so all pages stay
		// attached once they are created.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(new GuidePagerAdapter());
		viewPager.addOnPageChangeListener(this);
		StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
	}

	@Override
	public void onPageScrollStateChanged(int position) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {}


	public class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the page object, so identity is the right
			// test.
			return view == object;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			// This must match instantiateItem: the last position removes accessView and every
			// other position removes its ImageView.
			if (position == pageViews.length - 1) {
				((ViewPager)container).removeView(accessView);
			} else {
				((ViewPager)container).removeView(pageViews[position % pageViews.length]);
			}
		}

		@Override
		public Object instantiateItem(View container, int position){
			final View resultView;
			// The count is pageViews.length, so positions stay below it and the modulo changes
			// nothing. With three pages, positions 0 and 1 get ImageViews and position 2 gets
			// accessView.
			if (position == pageViews.length - 1) {
				((ViewPager)container).addView(accessView, 0);
				resultView = accessView;
			} else {
				((ViewPager)container).addView(pageViews[position % pageViews.length], 0);
				resultView = pageViews[position  % pageViews.length];
			}
			return resultView;
		}
	}
}
