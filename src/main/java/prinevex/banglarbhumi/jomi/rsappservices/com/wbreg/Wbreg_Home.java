/*
 * Home menu for the registration services. onCreate loads a top banner, starts a
 * DelayedActionTimer and sets up the toolbar. It then binds eight cards, each with an Intent for
 * its target activity kept in a public field and a WbregMenuClickListener carrying its own integer
 * code. Nothing in this class starts those intents. While the progress bar is visible, every touch
 * on the screen is swallowed. Back opens an exit dialog instead of closing, and the banner
 * controller is paused, resumed and destroyed along with the activity lifecycle.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.wbreg;

import app.ads.DelayedActionTimer;
import app.ads.TopBannerAdController;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.ui.listeners.WbregExitDialogListener;
import app.ui.listeners.WbregMenuClickListener;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * Wbreg services main Activity
 */
public class Wbreg_Home extends AppCompatActivity {
    
    public CardView
        statusOfDeedCard,
        feeCalculatorCard,
        statusOfePaymentCard,
        mvLandCard,
        mvFlatCard,
        searchByQueryNoCard,
        indexSearchByNameCard,
        indexSearchByPropertyCard;

    public ProgressBar progressBar;

    /**
     * Code for the property-search card. The toolbar uses 1 and the other seven cards use 2 to 8,
     * so codes 0 to 8 are each used once.
     */
    public static final int PROPERTY_SEARCH_ACTION = 0;
    
    /**
     * Each intent is built once in onCreate and paired with one card. Only the listeners, which
     * receive this activity, have any way to reach them.
     */
    public Intent
        statusOfDeedIntent,
        feeCalculatorIntent,
        statusOfePaymentIntent,
        mvLandIntent,
        mvFlatIntent,
        searchByQueryNoIntent,
        indexSearchByNameIntent,
        searchByPropertyIntent;
    
    public TopBannerAdController adController;
    
    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wbreg_activity_home);
        
        adController = new TopBannerAdController(this);
        adController.loadBanner();
        
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The MULTIPLY filter tints the indeterminate spinner with the white colour resource
        // instead of its default colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        
        // The timer is not kept in a field, so nothing in this class can cancel it later.
        new DelayedActionTimer(this, 3000, 3000, 10).start();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // A navigation listener set after setSupportActionBar replaces the action bar's own up
        // dispatch, so taps on the toolbar arrow go to this listener with code 1.
        toolbar.setNavigationOnClickListener(new WbregMenuClickListener(this, 1));
        

        // ll is looked up but not used anywhere in this method.
        LinearLayout ll = findViewById(R.id.ll);
        
        statusOfDeedCard =(CardView) findViewById(R.id.StatusOfDeed);
        statusOfDeedIntent = new Intent(this, StatusOfDeedActivity.class);
        statusOfDeedCard.setOnClickListener(new WbregMenuClickListener(this, 2));
        
        feeCalculatorCard =(CardView) findViewById(R.id.FeeCalculator);
        feeCalculatorIntent = new Intent(this, FeeCalculatorActivity.class);
        feeCalculatorCard.setOnClickListener(new WbregMenuClickListener(this, 3));
        
        statusOfePaymentCard =(CardView) findViewById(R.id.StatusOfePayment);
        statusOfePaymentIntent = new Intent(this, StatusOfePaymentActivity.class);
        statusOfePaymentCard.setOnClickListener(new WbregMenuClickListener(this, 4));
        
        mvLandCard =(CardView) findViewById(R.id.MVLand);
        mvLandIntent = new Intent(this, MVLandActivity.class);
        mvLandCard.setOnClickListener(new WbregMenuClickListener(this, 5));
        
        mvFlatCard =(CardView) findViewById(R.id.MVFlat);
        mvFlatIntent = new Intent(this, MVFlatActivity.class);
        mvFlatCard.setOnClickListener(new WbregMenuClickListener(this, 6));
        
        searchByQueryNoCard =(CardView) findViewById(R.id.IndexSearchByQueryNoDeedNo);
        searchByQueryNoIntent = new Intent(this, SearchByQueryNoActivity.class);
        searchByQueryNoCard.setOnClickListener(new WbregMenuClickListener(this, 7));
        
        indexSearchByNameCard =(CardView) findViewById(R.id.IndexSearchByName);
        indexSearchByNameIntent = new Intent(this, IndexSearchByNameActivity.class);
        indexSearchByNameCard.setOnClickListener(new WbregMenuClickListener(this, 8));

        indexSearchByPropertyCard =(CardView) findViewById(R.id.IndexSearchByProperty);
        searchByPropertyIntent = new Intent(this, SearchByPropertyActivity.class);
        indexSearchByPropertyCard.setOnClickListener(new WbregMenuClickListener(this, PROPERTY_SEARCH_ACTION));
        
    }
    
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Returning true marks the event as consumed before any child view sees it, so the cards
        // and toolbar ignore taps while the spinner shows. The null check covers touches that
        // arrive before the field is assigned.
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE)
        {
            // disable parent view touch event during progress
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
    
    @Override
    public final void onPause() {
        // The banner is paused before super.onPause and resumed before super.onResume, so the ad
        // state changes ahead of the framework's own handling.
        if (adController != null) adController.pauseAd();
        super.onPause();
    }
    
    @Override
    public final void onResume() {
        if (adController != null) adController.resumeAd();
        super.onResume();
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The banner is released only after super.onDestroy has run.
        if (adController != null) adController.destroyAd();
    }

    @Override
    public final void onBackPressed() {
        // Back never calls super here, so the activity stays open unless one of the two dialog
        // listeners acts. Both buttons share one listener class, told apart by the codes 0 and 1.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Do you want to Exit?");
        dialog.setMessage("\u09ad\u09c2\u09ae\u09bf \u09b8\u0982\u0995\u09cd\u09b0\u09be\u09a8\u09cd\u09a4 \u09ac\u09be \u0985\u09a8\u09cd\u09af \u0995\u09cb\u09a8\u09cb \u09ac\u09bf\u09b7\u09df\u09c7 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u09ac\u09be \u09ae\u09a4\u09be\u09ae\u09a4 \u09a5\u09be\u0995\u09b2\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u099f\u09c7\u09b2\u09bf\u0997\u09cd\u09b0\u09be\u09ae \u0997\u09cd\u09b0\u09c1\u09aa \u098f \u09af\u09cb\u0997 \u09a6\u09bf\u09a8\u0964 ");
        dialog.setPositiveButton("Exit", new WbregExitDialogListener(this, 0));
        dialog.setNegativeButton(R.string.title_backbutton_telegram, new WbregExitDialogListener(this, 1));
        dialog.show();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Called when the up button is pressed.
        finish();
        // Returning true reports the up action as handled after finishing.
        return true;
    }

}
