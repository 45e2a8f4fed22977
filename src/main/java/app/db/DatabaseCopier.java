package app.db;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;

/**
 * Copies the bundled asset "lite.db" over the app's database file of the same name, as the
 * location pickers of the lite screens do on their first launch.
 */
public final class DatabaseCopier {

    /** @return true when the whole asset was written, false on any error */
    public static boolean copyDatabase(Context context) {
        try {
            InputStream in = context.getAssets().open("lite.db");
            OutputStream out = new FileOutputStream(context.getDatabasePath("lite.db"));
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            out.flush();
            out.close();
            in.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
