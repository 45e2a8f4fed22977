// Shell of Kotlin's NaturalOrderComparator (renamed).
package comparisons;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator<Comparable> {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public int compare(Comparable a, Comparable b) {
        return a.compareTo(b);
    }
}
