package prinevex.banglarbhumi.jomi.rsappservices.com;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Test-side shadow of the host's WebView: Robolectric supplies no print adapter, so this one writes a small PDF
 * holding the page's last loaded data, as a device's WebView would print the page.
 */
@Implements(WebView.class)
public class PrintingWebView extends ShadowWebView {

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
        return new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal,
                    LayoutResultCallback callback, android.os.Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal,
                    WriteResultCallback callback) {
                LoadDataWithBaseURL page = getLastLoadDataWithBaseURL();
                String text = "%PDF-1.4\n" + (page != null ? page.data : getLastLoadedUrl()) + "\n%%EOF\n";
                try {
                    new FileOutputStream(destination.getFileDescriptor()).write(text.getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                    return;
                }
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        };
    }
}
