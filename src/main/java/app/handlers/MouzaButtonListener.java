/*
 * Handles clicks on Lite_Mouzamap's buttons, choosing by kind. Kind 0 prints the map, first
 * showing an interstitial ad when one is loaded. Any other kind searches the map WebView for the
 * typed text and reports how many matches it found.
 */
package app.handlers;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import java.lang.reflect.Method;

import app.response.ResponseHandler;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouzamap;

public final class MouzaButtonListener implements View.OnClickListener {
    public final Lite_Mouzamap mouzamap;
    public final int kind;

    public MouzaButtonListener(Lite_Mouzamap mouzamap, int kind) {
        this.kind = kind;
        this.mouzamap = mouzamap;
    }

    @Override
    public final void onClick(View v) {
        int findAll;
        switch(kind){
            case 0:
                // When an ad is loaded, printing is not called here. The ResponseHandler with type
                // 16, set as the ad's callback, takes over after showAd. Without an ad, the map
                // prints at once.
                if(mouzamap.interstitial.interstitialAd != null){
                    mouzamap.interstitial.showAd(mouzamap);
                    mouzamap.interstitial.callback = new ResponseHandler(this, 16 );
                }else {
                    mouzamap.printMap();
                }
                return;
            default:
                String firstNoInputText = mouzamap.firstNoInput.getText().toString();
                String compareString = "";

                // Only empty input is rejected. It shows an error, and no search runs.
                if(firstNoInputText.isEmpty() || firstNoInputText.equals(compareString) || firstNoInputText.equals(null)){
                    mouzamap.firstNoInput.setError("Please Enter Value");
                } else if(!firstNoInputText.equals(compareString)){

                    // findAll returns the match count directly. Example: text appearing three
                    // times in the page gives the toast "Found 3 results !".
                    findAll = mouzamap.webView.findAll(firstNoInputText);

                    Toast.makeText(mouzamap.getApplicationContext(), new StringBuilder().append("Found ").append(findAll).append(" results !").toString(), Toast.LENGTH_SHORT).show();

                    // Hidden WebView API that highlights the matches; ignored where unavailable
                    try {
                        Method method = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);

                        method.invoke(mouzamap.webView, Boolean.TRUE);
                    }  catch(Throwable e) {
                    }
                }
                return;
        }
    }

}
