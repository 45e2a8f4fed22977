package app.responses;

import java.util.List;

import app.models.Category;

/** Reply of CommentApi.getComments. */
public class CommentsResponse {
    public String status;
    public List<Category> comments;
}
