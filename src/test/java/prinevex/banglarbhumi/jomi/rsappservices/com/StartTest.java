package prinevex.banglarbhumi.jomi.rsappservices.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.CaseHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.Wbreg_Home;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySplash;

/** The launcher reaches the home screen, and each of its eight cards opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherEndsOnHomeAndEachCardOpensItsScreen() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int[] cards = {R.id.areacalculator_btn, R.id.calinfo_btn, R.id.menuofland_btn, R.id.mouza_related_menu_btn,
                R.id.mutation_menu_btn, R.id.wbreg_btn, R.id.wbtothya_btn, R.id.savedfiles_btn};
        Class<?>[] screens = {AreacalculatorActivity.class, CalculatorinfoActivity.class, MenuoflandActivity.class,
                MouzaRelatedMenu.class, CaseHomeActivity.class, Wbreg_Home.class, ActivitySplash.class, SavedFiles.class};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
