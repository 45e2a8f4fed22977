package app.models;

import java.io.Serializable;

/** One comment of a post. */
public class Comment implements Serializable {
    public String comment_id;
    public String user_id;
    public String name;
    public String image;
    /** yyyy-MM-dd HH:mm:ss */
    public String date_time;
    public String content;
}
