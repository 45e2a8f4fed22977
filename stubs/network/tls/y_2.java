// Shell of OkHttp's Headers (R8 name): name/value pairs in one array.
package network.tls;

public final class y_2 {
    public final String[] namesAndValues;

    public y_2(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
