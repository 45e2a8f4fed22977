/*
 * Pages full screen through a list of media items in a ViewPager2, starting at the index passed as
 * position. The list arrives as a Serializable under "arrayList" inside the bundle extra. Each
 * entry is cast to MediaItem when downloaded, and its image_name is resolved under the server's
 * upload folder. bindPage sets the "n of m" counter and rebinds the save button to one page.
 * onCreate calls it once, and SliderPageCallback is given the same list for later page changes.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.ScreenButtonListener;
import app.dialog.MultiTypeAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ClickAction;

import java.util.ArrayList;
import java.util.List;

import app.models.MediaItem;

import pager.SliderPageCallback;

import app.settings.AppPreferences;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

import utils.AppUtils;

public class ActivityImageSlider extends AppCompatActivity {

    public TextView counterText;
    public ViewPager2 viewPager;
    public int position;
    public ImageButton closeButton;
    public ImageButton saveButton;
    /**
     * onCreate replaces this with the deserialized list; its entries are expected to be MediaItem
     * objects.
     */
    public List imageList = new ArrayList();
    public AppPreferences baseUrlProvider;
    public static final int INITIAL_INDEX = 0;

    /**
     * page must be a valid index into items, and the entry must be a MediaItem, or the get or the
     * cast throws.
     */
    public void downloadImageAt(List items, int page) {
        AppUtils.downloadImage(this, ((MediaItem)items.get(page)).image_name,this.baseUrlProvider.getBaseUrl()+"/upload/"+((MediaItem)items.get(page)).image_name);
    }

    public void bindPage(List items, int page) {
        // The counter is 1-based: page 0 of 5 items shows "1 of 5".
        this.counterText.setText(page + 1 + " of " + items.size());
        // A new ClickAction is attached on each call and captures this page, so save targets the
        // page most recently passed here.
        this.saveButton.setOnClickListener(new ClickAction(this, items, page, 0));
        this.closeButton.setOnClickListener(new ScreenButtonListener(this,14));
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.baseUrlProvider = new AppPreferences(this, 1);
        // The dark theme is set before setContentView so the layout inflates with it.
        this.setTheme(R.style.AppDarkTheme);
        this.setContentView(R.layout.wbtothya_activity_image_slider);
        AppUtils.setupDarkWindow(this);
        this.viewPager = this.findViewById(R.id.viewPager2);
        this.closeButton = this.findViewById(R.id.lyt_close);
        this.saveButton = this.findViewById(R.id.lyt_save);
        this.counterText = this.findViewById(R.id.txt_number);
        this.position = this.getIntent().getIntExtra("position", 0);
        // The bundle extra must exist; getBundleExtra returns null when it is missing.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        this.imageList = (List)bundle.getSerializable("arrayList");
        // This is called before the pager is set up, so the counter and the save button match the
        // starting page.
        this.bindPage(this.imageList, this.position);
        List items = this.imageList;
        MultiTypeAdapter adapter = new MultiTypeAdapter(this, items, 7);
        this.viewPager.setAdapter(adapter);
        // The limit equals the list size so every page stays built; the list must not be empty,
        // because ViewPager2 rejects a limit of 0.
        this.viewPager.setOffscreenPageLimit(items.size());
        // false jumps straight to the starting page without a scroll animation.
        this.viewPager.setCurrentItem(this.position, false);
        // Registers the page change callback in the pager's callback list
        SliderPageCallback pageCallback = new SliderPageCallback(this, items);
        this.viewPager.registerOnPageChangeCallback(pageCallback);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setTitle("");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.wbtothya_main, menu);
        return true;
    }
}
