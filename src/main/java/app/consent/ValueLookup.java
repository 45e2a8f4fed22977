/*
 * Resolves a string key to a value, falling back to the caller's default.
 */
package app.consent;

public interface ValueLookup
{
    public String lookup(String key, String defaultValue);

}
