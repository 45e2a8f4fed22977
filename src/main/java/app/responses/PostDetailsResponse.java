/*
 * Plain reply holder: status, the post itself, its slider media and related posts.
 */
package app.responses;

import java.util.List;

import app.models.MediaItem;
import app.models.Post;

/** Reply of NewsApi.getPostDetail. */
public class PostDetailsResponse {
    public String status;
    public Post post;
    public List<MediaItem> images;
    public List<Post> related;
}
