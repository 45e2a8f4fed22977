package app.consent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.print.PrintAttributes;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.handlers.StringResultCallback;
import app.ads.DelayedActionTimer;
import app.tasks.TaskRunnable;

import java.io.File;
import java.util.Locale;

import android.print.PdfPrinter;

import prinevex.banglarbhumi.jomi.rsappservices.com.PolicyActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.Wb_View_Fbase;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Lawactivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Mouzamap;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Print_activity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.FeeCalculatorActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.IndexSearchByNameActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.MVFlatActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.MVLandActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.SearchByPropertyActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.SearchByQueryNoActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.StatusOfDeedActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.StatusOfePaymentActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityWebView;

import app.callback.ScreenCallbacks;
import com.google.android.material.snackbar.Snackbar;
import android.os.Build;

public final class MultiModeWebViewClient extends WebViewClient
{
    /**
     * Selects the branch in every callback and must match the runtime class of host, because each
     * branch casts host without checking. For example, mode 9 with a host other than
     * IndexSearchByNameActivity fails with ClassCastException in the first callback that casts it.
     */
    public int mode;
    /**
     * Typed as KeyEvent.Callback so that both activities and the consent web view fit here. Each
     * branch casts it back to the class its mode expects.
     */
    public final KeyEvent.Callback host;


    /**
     * Lets a caller pick any mode. Modes that have no typed constructor in this class, such as 1
     * to 7 and 17, are set through this one.
     */
    public MultiModeWebViewClient(Activity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }

    /**
     * Fixes mode 0 and keeps the consent web view itself as host, so the consent branches can
     * reach its handler and its wallLoaded flag.
     */
    public MultiModeWebViewClient(ConsentWebView webView) {
        this.mode = 0;
        this.host = webView;
    }

    /**
     * Each typed constructor pins the mode that matches its host class, from 8 here to 16 for
     * ActivityWebView, so the casts in those branches line up.
     */
    public MultiModeWebViewClient(FeeCalculatorActivity activity) {
        this(activity, 8);
    }

    public MultiModeWebViewClient(IndexSearchByNameActivity activity) {
        this(activity, 9);
    }

    public MultiModeWebViewClient(MVFlatActivity activity) {
        this(activity, 10);
    }

    public MultiModeWebViewClient(MVLandActivity activity) {
        this(activity, 11);
    }

    public MultiModeWebViewClient(SearchByPropertyActivity activity) {
        this(activity, 12);
    }

    public MultiModeWebViewClient(SearchByQueryNoActivity activity) {
        this(activity, 13);
    }

    public MultiModeWebViewClient(StatusOfDeedActivity activity) {
        this(activity, 14);
    }

    public MultiModeWebViewClient(StatusOfePaymentActivity activity) {
        this(activity, 15);
    }

    public MultiModeWebViewClient(ActivityWebView activity) {
        this(activity, 16);
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string literal built into a
     * javascript: URL. String.valueOf turns null into the text "null" rather than failing.
     * Characters that could end or alter the literal are replaced by an escape, and so are control
     * characters, line and paragraph separators and anything outside printable ASCII. All other
     * characters pass through unchanged.
     */
    private static String jsString(Object value) {
        String text = String.valueOf(value);
        // Sixteen spare slots cover a few escapes before the builder has to grow; each escaped
        // character takes six.
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Percent and angle brackets are escaped as well as both quote kinds and backslash, so
            // none of them appears raw in the generated URL.
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c == '\u2028' || c == '\u2029' || c > 0x7e) {
                // The result is a backslash, the letter u and four lowercase hex digits. For
                // example, the quote in O'Neil (0x27) gets digits 0027 and é (0xe9) gets 00e9. A
                // character beyond U+FFFF arrives as two surrogate chars, and each one is escaped
                // on its own.
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void onPageCommitVisible(WebView view, String url)
    {
        switch (mode) {
            case 4:
                LiteWebMainActivity activity = (LiteWebMainActivity) host;
                // pageDown(true) scrolls to the bottom of the page, and only when scrollToEnd is
                // 1.
                if (activity.scrollToEnd == 1) {
                    activity.webView.pageDown(true);
                }
                break;
            default:
                super.onPageCommitVisible(view, url);
                break;
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Only mode 0 changes behaviour here; modes 4 and 6 do exactly what the default does.
        switch (mode) {


            case 4:
                super.onLoadResource(view, url);
                break;

            case 6:
                super.onLoadResource(view, url);
                break;

            case 0:
                ConsentWebView webView = (ConsentWebView) host;

                if (url != null && url.startsWith("consent://"))
                {
                    webView.handler.handleUrl(url);
                }

                break;



            default:
                super.onLoadResource(view, url);
                break;
        }}


        @Override
        public void onPageFinished (WebView view, String sourceUrl) {
            switch (mode) {

            case 0:
                ConsentWebView consentWebView = (ConsentWebView) host;
                // Wall html has been loaded.
                if (!consentWebView.wallLoaded)
                {
                    Log.d("UserMessagingPlatform", "Wall html loaded.");
                    consentWebView.wallLoaded = true;
                }

                break;

            case 9:
                IndexSearchByNameActivity searchByNameActivity = (IndexSearchByNameActivity) host;
                // This pairs with onPageStarted, which hides the view only while mode equals
                // "show". Setting "hide" here means the first load keeps the view hidden until it
                // finishes, and later loads leave it visible. Modes 8 to 15 all follow this
                // pattern.
                searchByNameActivity.mode = "hide";
                searchByNameActivity.progressBar.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                super.onPageFinished(view, sourceUrl);
                break;

            case 1:
                ((PolicyActivity) host).progressBar.setVisibility(View.GONE);
                break;

            case 2:
                ((Wb_View_Fbase) host).progressBar.setVisibility(View.GONE);
                break;

            case 4:
                LiteWebMainActivity activity = (LiteWebMainActivity) host;
                activity.progressBar.setVisibility(View.INVISIBLE);
                // Runs on every finish in mode 4, whatever mapLoadStage is. Each argument is
                // escaped before it is placed between single quotes; for example, mapPlotNumber 12
                // gives the third argument '12'.
                activity.webView.loadUrl("javascript:plotMap2('" + jsString(activity.plotLayerData) + "','" + jsString(activity.plotMapData) + "','" + jsString(activity.mapPlotNumber) + "');");
                // mapLoadStage goes from 1 to 2 to 3 over successive finishes. Checking 2 before 1
                // makes one finish advance only one step. Checking 1 first would run both blocks
                // in the same call.
                if (activity.mapLoadStage == 2) {
                    activity.webView.setVisibility(View.VISIBLE);
                    activity.progressBar.setVisibility(View.INVISIBLE);
                    activity.mapLoadStage = 3;
                }
                if (activity.mapLoadStage == 1) {
                    // Reads the svgDiv element's HTML back from the page. The result arrives
                    // later, asynchronously, at a StringResultCallback built with the activity and
                    // 4.
                    activity.webView.evaluateJavascript("document.getElementById('svgDiv').innerHTML;", new StringResultCallback(activity, 4));
                    activity.mapLoadStage = 2;
                }
                break;

            case  5:
                Lite_Lawactivity lawactivity = (Lite_Lawactivity) host;
                // Only docType 3 shows the save button and passes the mouza list, district name
                // and block name to the page's myfun. Other document types leave the page as
                // loaded.
                if (lawactivity.docType == 3) {
                    lawactivity.saveButton.show();
                    lawactivity.webView.loadUrl("javascript:myfun('" + jsString(lawactivity.mouzaList) + "','" + jsString(lawactivity.distName) + "','" + jsString(lawactivity.blockName) + "')");
                }
                break;

            case 6:
                Lite_Mouzamap mouzamap = (Lite_Mouzamap) host;

                // Hidden on every finish in mode 6, so the stage checks below only move mapLoaded
                // forward and start the map drawing.
                mouzamap.progressBar.setVisibility(View.INVISIBLE);
                if (mouzamap.mapLoaded == 2) {
                    mouzamap.progressBar.setVisibility(View.INVISIBLE);
                    mouzamap.mapLoaded = 3;
                }
                // Same ordering rule as mapLoadStage: 2 is checked before 1, so mapLoaded moves 1,
                // then 2, then 3, one finish at a time.
                if (mouzamap.mapLoaded == 1) {
                    mouzamap.webView.loadUrl("javascript:plotMap();");
                    new DelayedActionTimer(this, 2000, 2000, 9).start();
                    mouzamap.mapLoaded = 2;
                }

                break;


            case 7:
                Lite_Print_activity print_activity = (Lite_Print_activity) host;

                // Nothing is printed while the activity has no web view.
                if (print_activity.webView != null) {

                    String jobName = print_activity.getString(R.string.app_name) + " Document";
                    // From API level 30 the PDF goes to the app's private files directory. On
                    // older versions it goes to a subdirectory of the public DCIM directory, which
                    // is created on demand.
                    boolean isPrint = Build.VERSION.SDK_INT >= 30;
                    // Pages are ISO A3 at 600 by 600 dpi with no margins; the resolution id and
                    // label are both "pdf".
                    PrintAttributes attributes = new PrintAttributes.Builder()
                            .setMediaSize(PrintAttributes.MediaSize.ISO_A3)
                            .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                            .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                    File path;
                    if (isPrint) {
                        path = print_activity.getFilesDir();
                    } else {
                        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/BanglarbhumiWB Saved Files/");
                        if (!path.exists()) {
                            // mkdir creates only the final directory level and returns false on
                            // failure. Only success is logged, and printing goes ahead either way.
                            if (path.mkdir())
                                Log.i("TAG", "directory " + path + " created");
                        }
                    }

                    // The output file is fileName plus ".pdf" in the chosen directory; for
                    // example, fileName deed gives deed.pdf. A ScreenCallbacks built with the
                    // activity and 15 is passed as the callback.
                    new PdfPrinter(attributes, 1).print(print_activity.webView.createPrintDocumentAdapter(jobName), path, print_activity.fileName + ".pdf", new ScreenCallbacks(print_activity, 15));

                }

                break;

            case 8:
                FeeCalculatorActivity calculatorActivity = (FeeCalculatorActivity) host;
                calculatorActivity.mode = "hide";
                calculatorActivity.progressBar.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                super.onPageFinished(view, sourceUrl);
                break;
            case 10:
                MVFlatActivity mvFlatActivity = (MVFlatActivity) host;
                mvFlatActivity.mode = "hide";
                mvFlatActivity.progressBar.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                super.onPageFinished(view, sourceUrl);
                break;
            case 11:
                MVLandActivity mvLandActivity = (MVLandActivity) host;
                mvLandActivity.mode = "hide";
                mvLandActivity.progressBar.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                super.onPageFinished(view, sourceUrl);
                break;
            case 12:
                SearchByPropertyActivity searchByPropertyActivity = (SearchByPropertyActivity) host;
                searchByPropertyActivity.mode = "hide";
                searchByPropertyActivity.progressBar.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                super.onPageFinished(view, sourceUrl);
                break;
            case 13:
                SearchByQueryNoActivity queryNoActivity = (SearchByQueryNoActivity) host;
                queryNoActivity.mode = "hide";
                queryNoActivity.progressBar.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                super.onPageFinished(view, sourceUrl);
                break;
            case 14:
                StatusOfDeedActivity statusOfDeedActivity = (StatusOfDeedActivity) host;
                statusOfDeedActivity.mode = "hide";
                statusOfDeedActivity.progressBar.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                super.onPageFinished(view, sourceUrl);
                break;
            case 15:
                StatusOfePaymentActivity statusOfePaymentActivity = (StatusOfePaymentActivity) host;
                statusOfePaymentActivity.mode = "hide";
                statusOfePaymentActivity.progressBar.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                super.onPageFinished(view, sourceUrl);
                break;
            case 16:
                ((ActivityWebView) host).progressBar.setVisibility(View.GONE);
                break;
            case 3:
                // Mode 3 calls the default first. It then runs the landType scripts, the loginStep
                // stages, the footer load and the exception check on every finish.
                super.onPageFinished(view, sourceUrl);
                LiteFastwebsiteActivity liteFastwebsiteActivity = (LiteFastwebsiteActivity) host;
                // landType 3 and 7 run the same steps and differ only in the element clicked after
                // the first 'close' element. The script then hides the first navbar, the first row
                // and two panel bodies, and the view is revealed.
                if (liteFastwebsiteActivity.landType == 3) {
                    liteFastwebsiteActivity.webView.loadUrl("javascript:document.getElementsByClassName('close')[0].click();");
                    liteFastwebsiteActivity.webView.loadUrl("javascript:document.getElementById('myModal_LDV').click();");
                    liteFastwebsiteActivity.webView.loadUrl("javascript:(function() { " +
                            "document.getElementsByClassName('navbar navbar-inverse')[0].style.display='none';" +
                            "document.getElementsByClassName('row')[0].style.display='none';" +
                            "document.getElementsByClassName('panel-body panel-footer')[0].style.display='none';" +
                            "document.getElementsByClassName('panel-body  btn-primary')[0].style.display='none';" +
                            "})()");
                    liteFastwebsiteActivity.webView.setVisibility(View.VISIBLE);
                    liteFastwebsiteActivity.progressBar.setVisibility(View.GONE);
                }
                if (liteFastwebsiteActivity.landType == 7) {
                    liteFastwebsiteActivity.webView.loadUrl("javascript:document.getElementsByClassName('close')[0].click();");
                    liteFastwebsiteActivity.webView.loadUrl("javascript:document.getElementById('Citizen_service_latest_A26').click();");
                    liteFastwebsiteActivity.webView.loadUrl("javascript:(function() { " +
                            "document.getElementsByClassName('navbar navbar-inverse')[0].style.display='none';" +
                            "document.getElementsByClassName('row')[0].style.display='none';" +
                            "document.getElementsByClassName('panel-body panel-footer')[0].style.display='none';" +
                            "document.getElementsByClassName('panel-body  btn-primary')[0].style.display='none';" +
                            "})()");
                    liteFastwebsiteActivity.webView.setVisibility(View.VISIBLE);
                    liteFastwebsiteActivity.progressBar.setVisibility(View.GONE);
                }
                // loginStep goes from 0 to 1 to 2. 1 is checked before 0 so that one finish
                // advances only one step.
                if (liteFastwebsiteActivity.loginStep == 1) {
                    // Stage 1 swaps the login button for the floating action button and selects
                    // the first view-type radio button on the page.
                    liteFastwebsiteActivity.loginButton.setVisibility(View.GONE);
                    liteFastwebsiteActivity.fab.show();

                    liteFastwebsiteActivity.webView.loadUrl("javascript:(function() { " + "document.getElementById('radioSelectionViewType0').checked=true;" + "})();");

                    // saveLoginStep 1 stores typedUserId under "userId" and typedPassword under
                    // "password" once. It then moves to 2 so later finishes skip this.
                    if (liteFastwebsiteActivity.saveLoginStep == 1) {
                        liteFastwebsiteActivity.choiceEditor.putString("userId", liteFastwebsiteActivity.typedUserId);
                        liteFastwebsiteActivity.choiceEditor.putString("password", liteFastwebsiteActivity.typedPassword);
                        liteFastwebsiteActivity.choiceEditor.apply();
                        liteFastwebsiteActivity.saveLoginStep = 2;
                    }
                    liteFastwebsiteActivity.webView.setVisibility(View.VISIBLE);
                    liteFastwebsiteActivity.progressBar.setVisibility(View.GONE);
                    liteFastwebsiteActivity.loginStep = 2;
                }
                // Stage 0 calls the page's knowYourPropertyPage, starts a DelayedActionTimer and
                // moves to 1. The next finish then runs the stage 1 block above.
                if (liteFastwebsiteActivity.loginStep == 0) {
                    liteFastwebsiteActivity.webView.loadUrl("javascript:knowYourPropertyPage();");
                    new DelayedActionTimer(this, 200, 200, 3).start();
                    liteFastwebsiteActivity.loginStep = 1;
                }

                // The footermy string resource is loaded into the web view as a URL after every
                // finish in this mode.
                if (liteFastwebsiteActivity.getString(R.string.footermy) != null) {
                    liteFastwebsiteActivity.webView.loadUrl(liteFastwebsiteActivity.getString(R.string.footermy));
                }
                // When the page's URL contains "exception", a TaskRunnable built with this client
                // and 8 runs 500 ms later. The no-argument Handler binds to the looper of the
                // thread running this callback.
                if (view.getUrl() != null && view.getUrl().contains("exception")) {
                    new Handler().postDelayed(new TaskRunnable(this, 8), 500);
                }
                break;
            default:
                super.onPageFinished(view, sourceUrl);
                break;
        }
    }

    @Override
    public void onPageStarted(WebView view, String sourceUrl, Bitmap favicon) {
        switch (mode) {
            // Modes 8 to 15 hide the view only while their mode field is "show". onPageFinished
            // sets it to "hide", so only loads started before the first finish are hidden.
            case 8:
                FeeCalculatorActivity calculatorActivity = (FeeCalculatorActivity) host;
                if(calculatorActivity.mode.equals("show")){
                    view.setVisibility(View.INVISIBLE);
                }
                break;
            case 9:
                IndexSearchByNameActivity searchByNameActivity = (IndexSearchByNameActivity) host;
                if(searchByNameActivity.mode.equals("show")){
                    view.setVisibility(View.INVISIBLE);
                }
                break;
            case 10:
                MVFlatActivity mvFlatActivity = (MVFlatActivity) host;
                if(mvFlatActivity.mode.equals("show")){
                    view.setVisibility(View.INVISIBLE);
                }
                break;
            case 11:
                MVLandActivity mvLandActivity = (MVLandActivity) host;
                if(mvLandActivity.mode.equals("show")){
                    view.setVisibility(View.INVISIBLE);
                }
                break;
            case 12:
                SearchByPropertyActivity searchByPropertyActivity = (SearchByPropertyActivity) host;
                if(searchByPropertyActivity.mode.equals("show")){
                    view.setVisibility(View.INVISIBLE);
                }
                break;
            case 13:
                SearchByQueryNoActivity queryNoActivity = (SearchByQueryNoActivity) host;
                if(queryNoActivity.mode.equals("show")){
                    view.setVisibility(View.INVISIBLE);
                }
                break;
            case 14:
                StatusOfDeedActivity statusOfDeedActivity = (StatusOfDeedActivity) host;
                if(statusOfDeedActivity.mode.equals("show")){
                    view.setVisibility(View.INVISIBLE);
                }
                break;
            case 15:
                StatusOfePaymentActivity statusOfePaymentActivity = (StatusOfePaymentActivity) host;
                if(statusOfePaymentActivity.mode.equals("show")){
                    view.setVisibility(View.INVISIBLE);
                }
                break;
            // Modes 1, 2 and 16 show their progress bar here; the matching onPageFinished branches
            // hide it again.
            case 1:
                PolicyActivity activity = (PolicyActivity) host;
                activity.progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                Wb_View_Fbase wb_view_fbase = (Wb_View_Fbase) host;
                wb_view_fbase.progressBar.setVisibility(View.VISIBLE);
                break;
                case 3:
                super.onPageStarted(view, sourceUrl, favicon);
                break;
            case 16:
                super.onPageStarted(view, sourceUrl, favicon);
                ActivityWebView activityWebView = (ActivityWebView) host;
                activityWebView.progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                super.onPageStarted(view, sourceUrl, favicon);
                break;
        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        switch (mode) {
            case 0:
                String url = request.getUrl().toString();
                ConsentWebView consentWebView = (ConsentWebView) host;

                if (url != null && url.startsWith("consent://"))
                {
                    consentWebView.handler.handleUrl(url);
                    return true;
                }

                break;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
        return false;
    }




    /**
     * Handles the String form of a navigation. Platforms that call this overload directly still
     * get the same mode 0 handling as the request form.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {

        ConsentWebView consentWebView;
        switch (mode) {
            case 0:
                consentWebView = (ConsentWebView) host;


                if (url != null && url.startsWith("consent://"))
            {
                consentWebView.handler.handleUrl(url);
                return true;
            }
                return false;

            // Mode 3 never takes over navigation. It only shows a toast while loginStep is 1.
            case 3:
                LiteFastwebsiteActivity liteFastwebsiteActivity = (LiteFastwebsiteActivity) host;
                if (liteFastwebsiteActivity.loginStep == 1) {
                    Toast.makeText(liteFastwebsiteActivity, "Please Wait..", Toast.LENGTH_LONG).show();
                }
                return false;

            case 16:
                // In mode 16 only http and https URLs go through this block. A marker in the query
                // decides whether the link leaves the app, opens another app or loads here.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    if (url.contains("?target=external")) {
                        // The marker is removed wherever it occurs. A URL ending in
                        // /a?target=external is handed to an external viewer as the same URL
                        // ending in /a.
                        String externalUrl = url.replace("?target=external", "");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
                        ((ActivityWebView) host).startActivity(intent);



                    } else if (url.contains("?package=")) {
                        Context context = (ActivityWebView) host;
                        try {
                            // The package name is the text after the first package= up to any
                            // later package=. For example, a URL ending in
                            // ?package=com.example.app yields com.example.app.
                            String packageName = url.split("package=")[1];

                            PackageManager pm = context.getPackageManager();
                            boolean app_installed = false;
                            try {
                                // NameNotFoundException only means the package is not installed.
                                // It is logged, and the store page for that package id is opened
                                // instead.
                                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                                app_installed = true;
                            } catch (PackageManager.NameNotFoundException e) {
                                Log.d("Error", "NameNotFoundException");
                            }
                            if (app_installed) {
                                // The intent is restricted to that package, so only the named app
                                // can receive the original URL.
                                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                appIntent.setPackage(packageName);
                                appIntent.setData(Uri.parse(url));
                                context.startActivity(appIntent);
                            } else {
                                Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                                context.startActivity(storeIntent);
                            }
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Whoops! cannot handle this url.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any other web link loads inside this same view. Because this method
                        // returns true, the web view does not also load it on its own.
                        view.loadUrl(url);
                    }
                }
                // These scheme and app checks run for every URL in mode 16, including the web
                // links handled above; what each does with a URL that does not match is decided in
                // ActivityWebView.
                ActivityWebView activityWebView = (ActivityWebView) host;
                activityWebView.handleScheme("mailto:", Intent.ACTION_SENDTO, url);
                activityWebView.handleScheme("sms:", Intent.ACTION_SENDTO, url);
                activityWebView.handleScheme("tel:", Intent.ACTION_DIAL, url);
                activityWebView.openInApp(url, "intent://instagram", "com.instagram.android");
                activityWebView.openInApp(url, "instagram://", "com.instagram.android");
                activityWebView.openInApp(url, "twitter://", "com.twitter.android");
                activityWebView.openInApp(url, "https://maps.google.com", "com.google.android.apps.maps");
                activityWebView.openInApp(url, "https://api.whatsapp.com", "com.whatsapp");
                activityWebView.openInApp(url, "https://play.google.com/store/apps/details?id=", null);
                return true;
            case 17:
                // Mode 17 never loads links itself: every URL, whatever its scheme, goes to the
                // system as an ACTION_VIEW intent.
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(url));
                try {
                    ((Activity) host).startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles the link's scheme: the page stays.
                    Toast.makeText((Activity) host, "Whoops! cannot handle this url.", Toast.LENGTH_SHORT).show();
                }
                return true;

        }
        // The remaining modes get the default, which returns false and lets the web view load the
        // URL.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (mode) {
            case 0:
                ConsentWebView consentWebView = (ConsentWebView) host;
                ConsentFormImpl form = (ConsentFormImpl) consentWebView.handler.form;
                // Mode 0 wraps the failure in a ConsentError with code 2. For example, errorCode
                // -2, failing URL page.html and description lookup failed give the message
                // WebResourceError(-2, page.html): lookup failed.
                ConsentError error =
                        new ConsentError(
                                2,
                                String.format(
                                        Locale.US, "WebResourceError(%d, %s): %s", errorCode, failingUrl, description));
                // getAndSet(null) takes the listeners out, so only the first error is delivered. A
                // second error, or any later read of loadCallback, finds null.
                CallbackHolder callbacks = (CallbackHolder) form.loadCallback.getAndSet(null);
                if (callbacks != null) {
                    callbacks.onError(error.toFormError());
                }
                break;

            case 16:
                // Mode 16 hides the progress bar, shows a short no-network snackbar over the
                // content view and reveals the error layout for any error passed to this overload.
                ActivityWebView activityWebView = (ActivityWebView) host;

                activityWebView.progressBar.setVisibility(View.GONE);
                Snackbar.make(activityWebView.findViewById(android.R.id.content),activityWebView.getString(R.string.msg_no_network), Snackbar.LENGTH_SHORT).show();
                activityWebView.errorLayout.setVisibility(View.VISIBLE);
                break;
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only modes 3 and 2 are handled here. For other modes the default forwards main-frame
        // errors to the older overload above, which is how modes 0 and 16 receive them on newer
        // platforms.
        switch (mode) {
            case 3:
                LiteFastwebsiteActivity liteFastwebsiteActivity = (LiteFastwebsiteActivity) host;
                // Mode 3 reacts to every failed request, main frame or not. It reads the page's
                // whole HTML and passes it asynchronously to a StringResultCallback built with
                // this client and 1.
                liteFastwebsiteActivity.webView.evaluateJavascript("document.documentElement.innerHTML;",
                        new StringResultCallback(this, 1));
                break;
            case 2:
                // A failed subresource (an image, a script) leaves the loaded page as it is.
                if (!request.isForMainFrame()) {
                    break;
                }
                Wb_View_Fbase wb_view_fbase = (Wb_View_Fbase) host;
                wb_view_fbase.progressBar.setVisibility(View.GONE);
                // Mode 2 replaces the page with the bundled error page when the page itself fails
                // to load.
                String htmlContent = "file:///android_asset/error_page.html";
                wb_view_fbase.webView.loadUrl(htmlContent); // load the HTML content of the error page
                break;
            default:
                super.onReceivedError(view, request, error);
                break;
        }
    }
}
