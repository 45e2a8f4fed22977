package app.res;

/* Attribute resource ids. */
public abstract class ResourceIds {
    /**
     * Fixed-order array of two attribute resource ids.
     */
    public static final int[] resourceIds = {2130968828, 2130969104};
}
