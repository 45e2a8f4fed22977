/*
 * Keeps a ViewPager2 slider and its dot indicator in step and moves the slider on a timer. The
 * page-change callback registered in the constructor recolours the dots whenever a card is
 * selected, by swipe or by timer. start rebuilds the dots and replaces any running timer, so it
 * can be called again when the card count changes.
 */
package slider;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Slider controller of a menu screen: one dot per card in the dots layout, the dot of the shown
 * card highlighted, and a timer that moves to the next card every 3 s (the screen cancels
 * autoScrollTimer in onDestroy).
 */
public final class SliderController {

    private static final long AUTO_SCROLL_MILLIS = 3000L;

    public final ViewPager2 viewPager;
    public final LinearLayout dotsLayout;
    public final Activity activity;
    public Timer autoScrollTimer;
    public int count;

    public SliderController(ViewPager2 viewPager, LinearLayout dotsLayout, Activity activity) {
        this.viewPager = viewPager;
        this.dotsLayout = dotsLayout;
        this.activity = activity;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /** Draws the dots for count cards and (re)starts the auto-scroll. */
    public final void start(int count) {
        this.count = count;
        dotsLayout.removeAllViews();
        // Dot size is 8 dp in pixels; for example, density 2.0 gives 16 px dots with 8 px margins
        // on each side.
        int size = (int) (8 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dotsLayout.addView(dot, params);
        }
        // Colours the new dots at once; without this call they would stay blank until the next
        // page change.
        selectDot(viewPager.getCurrentItem());
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }
        // With zero or one card no timer runs, which also keeps the modulo below from dividing by
        // zero.
        if (count > 1) {
            // A daemon timer does not keep the process alive; its tasks run off the main thread,
            // so the page change goes through runOnUiThread.
            autoScrollTimer = new Timer(true);
            autoScrollTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // count is read through the outer instance, so a later start call moves the
                    // wrap point; with 3 cards, item 2 goes to 0.
                    activity.runOnUiThread(() -> viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % SliderController.this.count));
                }
            }, AUTO_SCROLL_MILLIS, AUTO_SCROLL_MILLIS);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.DKGRAY : Color.LTGRAY);
            dotsLayout.getChildAt(i).setBackground(shape);
        }
    }
}
