package app.ads;

/* Attribute resource ids. */
public abstract class ThemeIds {
    public static final int[] resourceIds = {2130969114};
}
