/*
 * Minimal screen that only sets the window's soft-input mode so the keyboard neither resizes nor
 * pans the layout, and it sets no content view.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.litemapver;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class LiteKhatianPlotActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }
}
