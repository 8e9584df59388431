// Stand-in for crosswall's CoverFlow (me.crosswall.lib:coverflow, not served; the code calls its
// builder as me.crosswall.lib.coverflow.a.a_2 with g = build, h = pagerMargin, i = rotationY,
// j = scale, k = spaceSize, l = with): sets a ViewPager's page margin and a page transformer that
// shrinks, turns and draws together the pages beside the current one.
package me.crosswall.lib.coverflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CoverFlow {
    private CoverFlow(Builder builder) {
        builder.viewPager.setPageMargin((int) builder.pagerMargin);
        builder.viewPager.setPageTransformer(false,
                new CoverTransformer(builder.scale, builder.spaceSize, builder.rotationY));
    }

    static final class CoverTransformer implements ViewPager.PageTransformer {
        private final float scale;
        private final float spaceSize;
        private final float rotationY;

        CoverTransformer(float scale, float spaceSize, float rotationY) {
            this.scale = scale;
            this.spaceSize = spaceSize;
            this.rotationY = rotationY;
        }

        @Override
        public void transformPage(View page, float position) {
            float offset = Math.min(1f, Math.abs(position));
            float pageScale = Math.max(0f, 1f - scale * offset);
            page.setScaleX(pageScale);
            page.setScaleY(pageScale);
            page.setRotationY(-rotationY * Math.max(-1f, Math.min(1f, position)));
            page.setTranslationX(-spaceSize * position);
        }
    }

    public static class Builder {
        private ViewPager viewPager;
        private float pagerMargin;
        private float scale;
        private float spaceSize;
        private float rotationY;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public Builder rotationY(float rotationY) {
            this.rotationY = rotationY;
            return this;
        }

        public CoverFlow build() {
            if (viewPager == null) {
                throw new IllegalStateException("CoverFlow needs a ViewPager");
            }
            return new CoverFlow(this);
        }
    }
}
