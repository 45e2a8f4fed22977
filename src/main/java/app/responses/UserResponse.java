package app.responses;

import app.models.User;

/** Reply of CommentApi.getUser and CommentApi.login. */
public class UserResponse {
    public String status;
    public User response;
}
