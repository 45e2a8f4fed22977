package app.callback;

/**
 * Result of writing a WebView's print adapter to a PDF file: onPdfSaved(path) once the file is written,
 * onPdfFailed() when the layout or the write failed or was cancelled.
 */
public interface PdfSaveCallback {
    void onPdfSaved(String path);

    void onPdfFailed();
}
