package app.models;

import java.io.Serializable;

/** A user account; status "0" means the account is disabled. */
public class User implements Serializable {
    public String id;
    public String name;
    public String email;
    public String image;
    public String password;
    public String status;
}
