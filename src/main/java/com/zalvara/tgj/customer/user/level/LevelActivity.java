/*
 * Shows the membership tiers as a swipeable strip of images whose URLs arrive in the intent extra
 * "list". A header (background, title and three privilege icons) follows the tier being scrolled
 * through. initData inflates and binds the layout, puts the header in the first tier's state and
 * sizes the ViewPager to 90% of the screen width. It then installs LevelPagerAdapter and the
 * scroll listener and configures a coverflow helper on the pager. The header mapping expects the
 * pages in tier order at positions 0 to 4.
 */
package com.zalvara.tgj.customer.user.level;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import me.crosswall.lib.coverflow.CoverFlow;

public class LevelActivity extends BaseMvpActivity<LevelPresenter> {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.avatar_view)
    SimpleDraweeView avatarView;
    @BindView(R.id.rank_tv)
    TextView rankTv;
    @BindView(R.id.service_tv)
    TextView serviceTv;
    @BindView(R.id.berth_tv)
    TextView berthTv;

    @Override
    protected void initViews() {

    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_level);
        // ButterKnife.bind must follow setContentView, because binding looks the ids up in the
        // inflated layout; the @BindView fields stay null until then.
        ButterKnife.bind(this);
        // The extra must be an ArrayList of image URLs. Without it, list is null and the adapter's
        // getCount would throw once the pager asks for a count.
        ArrayList<String> list = (ArrayList<String>) getIntent().getSerializableExtra("list");
        avatarView.setImageURI(UserSession.getInstance(this).getUserInfo().getAvatar());
        backImg.setImageResource(R.drawable.ic_bg_new_);
        levelTv.setText("新晋会员的特权");
        rankTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_rank_uncheck, 0, 0);
        serviceTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_service_uncheck, 0, 0);
        berthTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_berth_unckeck, 0, 0);
        // Keeps up to five pages on each side of the current one alive, so with five tiers no page
        // is rebuilt by instantiateItem during swiping.
        vp.setOffscreenPageLimit(5);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The pager is 90% of the screen width, since 4.5 / 5 = 0.9: a 1080-pixel screen gives 972
        // pixels, and the cast drops any fraction.
        int width = (int) (dm.widthPixels * 4.5f / 5);
        ViewGroup.LayoutParams pl = vp.getLayoutParams();
        // A pager with no layout params yet gets new ones with this width and full height;
        // otherwise only the width changes and the height from the layout is kept.
        if (pl == null) {
            pl = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            pl.width = width;
        }
        vp.setLayoutParams(pl);
        vp.setPageMargin(0);
        LevelPagerAdapter pagerAdapter = new LevelPagerAdapter(list, this);
        vp.setAdapter(pagerAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge of the scroll. Moving forward from page 1 to 2
                // keeps tier 1's header until page 2 has fully arrived, while moving back from 2
                // to 1 switches as soon as the drag starts. The header is set repeatedly during
                // one drag.
                switch (position) {
                    case 0:
                        backImg.setImageResource(R.drawable.ic_bg_new_);
                        levelTv.setText("新晋会员的特权");
                        rankTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_rank_uncheck, 0, 0);
                        serviceTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_service_uncheck, 0, 0);
                        berthTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_berth_unckeck, 0, 0);
                        break;
                    case 1:
                        backImg.setImageResource(R.drawable.ic_bg_gold);
                        levelTv.setText("黄金会员的特权");
                        rankTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_rank_uncheck, 0, 0);
                        serviceTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_service_uncheck, 0, 0);
                        berthTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_berth_unckeck, 0, 0);
                        break;
                    case 2:
                        backImg.setImageResource(R.drawable.ic_bg_white);
                        levelTv.setText("白金会员的特权");
                        rankTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_rank_uncheck, 0, 0);
                        serviceTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_service_uncheck, 0, 0);
                        berthTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_berth_unckeck, 0, 0);
                        break;
                    // From tier 3 on, the rank and service icons use their checked variants; berth
                    // is checked only at tier 4.
                    case 3:
                        backImg.setImageResource(R.drawable.ic_bg_diamonds);
                        levelTv.setText("钻石会员的特权");
                        rankTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_rank_, 0, 0);
                        serviceTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_service_, 0, 0);
                        berthTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_berth_unckeck, 0, 0);
                        break;
                    case 4:
                        backImg.setImageResource(R.drawable.ic_bg_black);
                        levelTv.setText("黑金会员的特权");
                        rankTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_rank_, 0, 0);
                        serviceTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_service_, 0, 0);
                        berthTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_berth, 0, 0);
                        break;
                    // An index above 4 resets only the icons; the background and title keep
                    // whatever the last matched tier set.
                    default:
                        rankTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_rank_uncheck, 0, 0);
                        serviceTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_service_uncheck, 0, 0);
                        berthTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_berth_unckeck, 0, 0);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        CoverFlow.Builder mCoverFlow = new CoverFlow.Builder();
        mCoverFlow.with(vp);
        mCoverFlow.pagerMargin(10.0F);
        mCoverFlow.scale(0.0F);
        mCoverFlow.spaceSize(0.0F);
        mCoverFlow.rotationY(0.0F);
        mCoverFlow.build();
        backBtn.setOnClickListener(new OnBackClickListener(this));
    }

    @Override
    public LevelPresenter createPresenter() {
        return new LevelPresenter();
    }

    /**
     * Builds one ImageView per URL and removes it when the pager discards the page; the page
     * object handed to the pager is the view itself.
     */
    public class LevelPagerAdapter extends PagerAdapter {
        private Context context;
        private List<String> levels;

        public LevelPagerAdapter(List<String> levels, Context context) {
            this.context = context;
            this.levels = levels;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return levels.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The item layout's root must be an ImageView for this cast. Inflating with a null
            // parent means the root's XML layout params are not applied before the view is added
            // to the container.
            ImageView image = (ImageView) getLayoutInflater().inflate(R.layout.viewpager_item, null);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // position is always below levels.size(), so the modulo leaves it unchanged: position
            // 3 with five URLs loads index 3.
            Glide.with(context).load(levels.get(position % levels.size())).into(image);
            container.addView(image);
            return image;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A plain identity check is enough because instantiateItem returns the same ImageView
            // it added.
            return view == object;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The transparent light status bar is reapplied on every resume, not only when the screen
        // is created.
        StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
