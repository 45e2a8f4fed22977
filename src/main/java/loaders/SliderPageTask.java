package loaders;

import android.app.Activity;
import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import app.ads.SliderAdapter;
import prinevex.banglarbhumi.jomi.rsappservices.com.AdItem_For_Firebase_Realtime;
import prinevex.banglarbhumi.jomi.rsappservices.com.MenuoflandActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.MouzaRelatedMenu;
import slider.SliderController;

/**
 * Value listener of the promo slider (kind 3 land menu, 4 Mouza menu): every record of the node
 * becomes a card of the pager, then the screen's slider controller draws the dots and starts the
 * auto-scroll.
 */
public final class SliderPageTask implements ValueEventListener {

    public final Activity host;
    public final int kind;
    public final ViewPager2 viewPager;

    public SliderPageTask(Activity host, int kind, ViewPager2 viewPager) {
        this.host = host;
        this.kind = kind;
        this.viewPager = viewPager;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // A screen already closed keeps no timer running.
        if (host.isDestroyed()) {
            return;
        }
        ArrayList<AdItem_For_Firebase_Realtime> items = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            AdItem_For_Firebase_Realtime item = child.getValue(AdItem_For_Firebase_Realtime.class);
            if (item != null) {
                items.add(item);
            }
        }
        viewPager.setAdapter(new SliderAdapter(items));
        SliderController controller = kind == 3
                ? ((MenuoflandActivity) host).sliderController
                : ((MouzaRelatedMenu) host).autoSlider;
        controller.start(items.size());
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        Log.w("SliderPageTask", "Slider data not read: " + error.getMessage());
    }
}
