// Shell of WorkManager's Logger (renamed): tag(name) builds the log tag, as Logger.tagWithPrefix does.
package work;

public final class WorkLogger {
    public static String tag(String name) {
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }
}
