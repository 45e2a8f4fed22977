/*
 * Runs a PrintDocumentAdapter through layout and then write without a print spooler. Layout is
 * asked for first with the stored attributes, and only its finish opens the output file and starts
 * a write of all pages. The descriptor opened after layout is closed in each write outcome before
 * the callback is told. Each layout, open or write path ends in one callback: onPdfSaved with the
 * absolute path on success, onPdfFailed otherwise.
 */
package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import app.callback.PdfSaveCallback;

/**
 * Writes a print adapter (a WebView's page) into dir/fileName as a PDF, then reports the path
 * through PdfSaveCallback.onPdfSaved, or calls onPdfFailed when layout or writing fails. It lives
 * in android.print because the layout and write callbacks can only be built from this package.
 */
public class PdfPrinter {
    /**
     * Layout target (page size, resolution, margins) handed to onLayout on every print call.
     */
    private final PrintAttributes attributes;
    private final int copies;

    public PdfPrinter(PrintAttributes attributes, int copies) {
        this.attributes = attributes;
        this.copies = copies;
    }

    public void print(final PrintDocumentAdapter adapter, final File dir, final String fileName, final PdfSaveCallback callback) {
        // A null old-attributes argument makes this a first layout; no cancellation signal is
        // given, and the trailing null is the extras Bundle.
        adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final File file = new File(dir, fileName);
                final ParcelFileDescriptor fd;
                try {
                    // The result of mkdirs is not read, so a directory that cannot be made shows
                    // up as an IOException from open below.
                    dir.mkdirs();
                    // CREATE with TRUNCATE overwrites an existing file of the same name from the
                    // start instead of appending to it.
                    fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                } catch (IOException e) {
                    callback.onPdfFailed();
                    return;
                }
                // The new CancellationSignal is not kept anywhere, so nothing in this class can
                // cancel the write.
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        // Closing before reporting means the receiver of the path never gets a
                        // file still held open for writing.
                        close(fd);
                        callback.onPdfSaved(file.getAbsolutePath());
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        close(fd);
                        callback.onPdfFailed();
                    }

                    @Override
                    public void onWriteCancelled() {
                        close(fd);
                        callback.onPdfFailed();
                    }
                });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                callback.onPdfFailed();
            }

            @Override
            public void onLayoutCancelled() {
                callback.onPdfFailed();
            }
        }, null);
    }

    /**
     * An IOException on close is dropped, so the callback that follows it still runs.
     */
    private static void close(ParcelFileDescriptor fd) {
        try {
            fd.close();
        } catch (IOException ignored) {
        }
    }
}
