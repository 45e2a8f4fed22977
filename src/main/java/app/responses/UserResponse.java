package app.responses;

import app.models.User;

/** Reply of NewsApi.getUser and NewsApi.login. */
public class UserResponse {
    public String status;
    public User response;
}
