package app.responses;

import java.util.List;

import app.models.Post;

/** Reply of the post list calls (recent, videos, category, search): one page and the total. */
public class PostsResponse {
    public String status;
    public int count_total;
    public List<Post> posts;
}
