/*
 * Shows one server image full screen in a TouchImageView. It loads the image through Glide from
 * the upload folder, using the name passed in the image extra. The close and save menu items each
 * post a FullScreenImageTask (codes 0 and 1) to the main looper 300 ms later. downloadImage builds
 * its URL from the same base and name.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.FullScreenImageTask;

import app.settings.AppPreferences;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.utils.TouchImageView;

import utils.AppUtils;

public class ActivityFullScreenImage extends AppCompatActivity {

    public String imageName;
    public TouchImageView imageView;
    public AppPreferences baseUrlProvider;



    /**
     * The raw name is used as the file name and base + "/upload/" + name as the source, so a.jpg
     * comes from base/upload/a.jpg.
     */
    public void downloadImage() {
       AppUtils.downloadImage(this, this.imageName,this.baseUrlProvider.getBaseUrl()+"/upload/"+this.imageName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wbtothya_activity_full_screen_image);
        AppUtils.setupWindow(this);
        this.baseUrlProvider = new AppPreferences(this, 1);
        // The image extra must be present, because the load below calls replace on it.
        this.imageName = this.getIntent().getStringExtra("image");
        this.imageView = this.findViewById(R.id.image);

        // Spaces are encoded as %20. The thumbnail placeholder shows until the load finishes, and
        // the disk cache keeps both the original and the decoded image.
        Glide.with(this)
                .load(baseUrlProvider.getBaseUrl()+"/upload/"+this.imageName.replace(" ","%20"))
                .placeholder(R.drawable.ic_thumbnail)
                .apply(AppUtils.imageTransition(this))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this.imageView);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        if (this.getSupportActionBar() != null) {
            // The title is blanked so no text sits over the image.
            this.getSupportActionBar().setTitle("");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.wbtothya_menu_image, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both items return true to consume the event, even though the work runs later in the
        // posted task.
        if (id == R.id.close_image) {
            (new Handler(Looper.getMainLooper())).postDelayed(new FullScreenImageTask(this, 0), 300L);
            return true;
        } else if (id == R.id.save_image) {
            (new Handler(Looper.getMainLooper())).postDelayed(new FullScreenImageTask(this, 1), 300L);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
