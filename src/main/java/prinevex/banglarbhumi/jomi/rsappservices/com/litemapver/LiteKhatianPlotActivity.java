package prinevex.banglarbhumi.jomi.rsappservices.com.litemapver;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;

import base.BaseActivity;

public class LiteKhatianPlotActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }
}
