package app.models;

import java.io.Serializable;

/** One news category; travels in intents under "key.EXTRA_OBJC". */
public class CategoryItem implements Serializable {
    public long cid;
    public String category_name;
    public String category_image;
    public long post_count;
}
