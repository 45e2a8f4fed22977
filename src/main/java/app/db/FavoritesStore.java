/*
 * Keeps saved news posts in the table favorite of wbtothya_favorite.db. addFavorite inserts one
 * row per call, and removeFavorite deletes by nid. findByNid and getAll read rows back as Post
 * objects through one shared query helper, sorted by id from newest to oldest. Each call opens the
 * database through SQLiteOpenHelper, and none of them closes it.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.models.Post;

/** The news favourites: a local SQLite table of saved posts, newest first. */
public final class FavoritesStore extends SQLiteOpenHelper {

    private static final String TABLE = "favorite";
    /**
     * The order here is the index order read in query: 0 is nid and 9 is comments_count.
     * Reordering it without changing the Post construction mixes up the fields.
     */
    private static final String[] COLUMNS = {"nid", "news_title", "category_name", "news_date", "news_image",
            "news_description", "content_type", "video_url", "video_id", "comments_count"};

    public FavoritesStore(Context context) {
        // Schema version 1. Raising it runs onUpgrade, which drops the table, so every saved
        // favourite is lost.
        super(context, "wbtothya_favorite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id AUTOINCREMENT grows with each insert, which is what the "id DESC" ordering relies on
        // to put the newest favourite first.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, nid INTEGER, news_title TEXT,"
                + " category_name TEXT, news_date TEXT, news_image TEXT, news_description TEXT, content_type TEXT,"
                + " video_url TEXT, video_id TEXT, comments_count INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void addFavorite(Post post) {
        ContentValues values = new ContentValues();
        values.put("nid", post.nid);
        values.put("news_title", post.news_title);
        values.put("category_name", post.category_name);
        values.put("news_date", post.news_date);
        values.put("news_image", post.news_image);
        values.put("news_description", post.news_description);
        values.put("content_type", post.content_type);
        values.put("video_url", post.video_url);
        values.put("video_id", post.video_id);
        values.put("comments_count", post.comments_count);
        // There is no check for an existing nid, so adding the same post twice stores two rows,
        // and findByNid then returns both.
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void removeFavorite(Post post) {
        // Deletes every row with this nid, duplicates included.
        getWritableDatabase().delete(TABLE, "nid = ?", new String[]{String.valueOf(post.nid)});
    }

    /** The saved rows of this post (empty when it is not a favourite). */
    public ArrayList findByNid(long nid) {
        return query("nid = ?", new String[]{String.valueOf(nid)});
    }

    public ArrayList getAll() {
        return query(null, null);
    }

    private ArrayList query(String selection, String[] args) {
        ArrayList<Post> list = new ArrayList<>();
        // A null selection and null args return every row.
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null, "id DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(new Post(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                        cursor.getString(8), cursor.getLong(9)));
            }
        } finally {
            // The cursor is closed in finally, even when building a Post throws.
            cursor.close();
        }
        return list;
    }
}
