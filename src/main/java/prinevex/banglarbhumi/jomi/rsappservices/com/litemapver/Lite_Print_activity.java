/*
 * Rebuilds a map page for printing or viewing from two intent extras: a file name whose
 * "_"-separated parts give the district, block and mouza header, and a stored script string. The
 * script string is unescaped into plain HTML and wrapped between that header and a fixed footer,
 * then loaded into the WebView.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com.litemapver;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.consent.MultiModeWebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public class Lite_Print_activity extends AppCompatActivity {
    public final String footerHtml= "<br><footer><img src='file:///android_asset/foot.png' height='110px' width='100%'><br><font size='2'>Note :\nthis is not a official application.The record provided here is only for informational purposes.</font><br></footer>";
    public String fileName;
    public String mapHtml;
    public String script;
    public WebView webView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);
        fileName= getIntent().getStringExtra("file_name");
        script= getIntent().getStringExtra("file_script");

        // The name needs at least three "_"-separated parts, since indexes 0 to 2 are read below;
        // a shorter name throws ArrayIndexOutOfBoundsException.
        String[] detail = fileName.split("_");
        webView=findViewById(R.id.wbv);

        WebSettings webSetting=webView.getSettings();
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setBuiltInZoomControls(true);

        // Zooming according to device width(fit in device width)
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // Other web view settings
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);


        // Unlike Lite_Mouzamap, the names are HTML-encoded here before they go into the header.
        mapHtml= "<html><head><style> </style></head><body width='100%' border='2px'><center><img src='file:///android_asset/head.png' height='100px' width='100%'><b></b></b><br> >> District(জেলাঃ)>> "
                + TextUtils.htmlEncode(detail[0]) + "</b><br>  >> Block(ব্লকঃ)>>"+TextUtils.htmlEncode(detail[1])+"</b><br> >> Mouza(মৌজাঃ)>>" + TextUtils.htmlEncode(detail[2]) + "</b></center></td></tr></table><br>";
        // Unescape the stored script into plain HTML
        script=script.replaceAll("\\\\","");
        script=script.replaceAll("u003C","<");
        script=script.replaceAll("\"","'");
        script=script.replaceFirst("'","");
        script=script.replaceFirst("n","");
        script=script.replaceAll(">t<","><");

        script=mapHtml+script+footerHtml;
        // A null base URL is passed, and the data is treated as UTF-8 HTML.
        webView.loadDataWithBaseURL(null,script,"text/html","UTF-8",null);

        webView.setWebViewClient(new MultiModeWebViewClient(this,7));

    }
}
