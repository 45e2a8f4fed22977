/*
 * Holds three strings that are fixed once the constructor sets them; the order of the assignments
 * there has no effect.
 */
package app.handlers;

public final class StringTriple
{
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public StringTriple(String firstValue, String secondValue, String thirdValue) {
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.firstValue = firstValue;
    }
}
