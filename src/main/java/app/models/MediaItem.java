package app.models;

import java.io.Serializable;

/** One image or video of a post's slider. */
public class MediaItem implements Serializable {
    public String image_name;
    /** "youtube" for a YouTube video, otherwise an uploaded image. */
    public String content_type;
    public String video_id;
}
