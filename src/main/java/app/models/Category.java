package app.models;

import java.io.Serializable;

/** One comment of a post (the code names the comment model "Category"). */
public class Category implements Serializable {
    public String comment_id;
    public String user_id;
    public String name;
    public String image;
    /** yyyy-MM-dd HH:mm:ss */
    public String date_time;
    public String content;
}
