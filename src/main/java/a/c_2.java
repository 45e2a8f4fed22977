package a;

/**
 * Result of writing a WebView's print adapter to a PDF file: a(path) once the file is written,
 * b() when the layout or the write failed or was cancelled.
 */
public interface c_2 {
    void a(String path);

    void b();
}
