// Shell of OkHttp's Headers.Builder (R8 name): b(line) = addLenient(line), d() = build().
package network.tls;

import java.util.ArrayList;
import java.util.List;

public final class x_2 {
    public final List<String> namesAndValues = new ArrayList<>();

    /**
     * Only the first branch trims the value; OkHttp's addLenient trims it in all three.
     */
    public x_2 b(String line) {
        int index = line.indexOf(':', 1);
        if (index != -1) {
            namesAndValues.add(line.substring(0, index));
            namesAndValues.add(line.substring(index + 1).trim());
        } else if (line.startsWith(":")) {
            namesAndValues.add("");
            namesAndValues.add(line.substring(1));
        } else {
            namesAndValues.add("");
            namesAndValues.add(line);
        }
        return this;
    }

    public y_2 d() {
        return new y_2(namesAndValues.toArray(new String[0]));
    }
}
