// Stand-in for the unserved BannerViewPager library: a looping ViewPager2 banner with a dot indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    private final ViewPager2 viewPager;
    private final Indicator indicator;
    private BaseBannerAdapter<T> adapter;
    private int interval = 3000;
    private int scrollDuration;
    private boolean looping;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int count = adapter != null ? adapter.getItemCount() : 0;
            // From the last page this smooth-scrolls back to page 0 (with 3 pages: 2 → 0), while
            // the real banner, which loops by default, moves on to the first page.
            if (count > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            if (looping) postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (16 * getResources().getDisplayMetrics().density));
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicator, lp);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.invalidate();
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    @SuppressWarnings("rawtypes")
    public BaseBannerAdapter getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) startLoop();
            else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) stopLoop();
        });
        return this;
    }

    public void create() {
        create(new ArrayList<>());
    }

    public void create(List<T> data) {
        if (adapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        viewPager.setAdapter(adapter);
        refreshData(data);
    }

    public void refreshData(List<? extends T> data) {
        if (adapter == null) return;
        if (viewPager.getAdapter() != adapter) viewPager.setAdapter(adapter);
        adapter.setData(data);
        viewPager.setCurrentItem(0, false);
        indicator.invalidate();
        if (looping) {
            stopLoop();
            startLoop();
        }
    }

    public List<T> getData() {
        return adapter != null ? adapter.getData() : new ArrayList<>();
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Kept for the callers; ViewPager2's smooth scroll has its own duration. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        indicator.radius = radius;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void startLoop() {
        if (looping) return;
        looping = true;
        postDelayed(loopTask, interval);
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(loopTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private final class Indicator extends View {
        int radius;
        int normalColor = 0x66FFFFFF;
        int checkedColor = 0xFFFFFFFF;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Indicator(Context context) {
            super(context);
            radius = (int) (3 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = adapter != null ? adapter.getItemCount() : 0;
            if (count < 2) return;
            float gap = radius * 3f;
            float start = (getWidth() - (count - 1) * gap) / 2f;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == viewPager.getCurrentItem() ? checkedColor : normalColor);
                canvas.drawCircle(start + i * gap, getHeight() / 2f, radius, paint);
            }
        }
    }
}
