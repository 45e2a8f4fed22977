package app.models;

/** "license" block of the verify reply. */
public class LicenseInfo {
    public String item_id;
    public String item_name;
    public String license_type;
}
