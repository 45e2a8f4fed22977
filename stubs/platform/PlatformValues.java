// Shell of an unidentified library's platform value (read only by the unused provider/ServiceProvider): answers 0.
package platform;

public final class PlatformValues {
    public static int readInt() {
        return 0;
    }
}
