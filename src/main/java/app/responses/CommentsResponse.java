package app.responses;

import java.util.List;

import app.models.Comment;

/** Reply of CommentApi.getComments. */
public class CommentsResponse {
    public String status;
    public List<Comment> comments;
}
