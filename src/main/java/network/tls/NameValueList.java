/*
 * Holds two separate lists, names and values, each created empty.
 */
package network.tls;

import java.util.ArrayList;

public final class NameValueList {

    public final ArrayList names = new ArrayList();
    public final ArrayList values = new ArrayList();
}
