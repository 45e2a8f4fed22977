/*
 * Plain reply holder: status text plus a post's comments.
 */
package app.responses;

import java.util.List;

import app.models.Comment;

/** Reply of NewsApi.getComments. */
public class CommentsResponse {
    public String status;
    public List<Comment> comments;
}
