package app.handlers;

/**
 * Holds three strings, exposed in the order of the constructor arguments.
 */
public final class StringTriple
{
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public StringTriple(String s, String s2, String s3) {
        this.secondValue = s2;
        this.thirdValue = s3;
        this.firstValue = s;
    }
}
