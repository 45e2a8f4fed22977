package app.consent2;

public interface ValueLookup
{
    public String lookup(String key, String defaultValue);

}
