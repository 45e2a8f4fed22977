/*
 * Local replacement server (see LocalServer): the news backend's reading calls under /api/ (data section "news"):
 * recent posts, videos, search, categories and a category's posts (paged by page/count, with count_total), post
 * details with images and related posts, the view count, reports and feedback (stored), and the verify call.
 * Keys: "categories" [{cid, category_name, category_image}] (post_count is counted), "posts" [Post with "cid" and
 * "images" [{image_name, content_type, video_id}]], "settings" {settings, app, ads, ads_placement} (the verify
 * reply), and what clients send: "views" {nid: count}, "reports" [...], "feedback" [...].
 * This server sells no licences: the verify reply's licence names none, so the app's licence check refuses it.
 */
package localserver;

import static localserver.LocalServer.array;
import static localserver.LocalServer.object;
import static localserver.LocalServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class NewsFeedService implements LocalServer.Part {

    private final LocalServer server;

    NewsFeedService(LocalServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        JsonObject news = server.section("news");
        synchronized (news) {
            switch (call.path.replaceAll("/+", "/")) {
                case "/api/posts/recent":
                    call.json(page(call, post -> true).toString());
                    return true;
                case "/api/posts/videos":
                    call.json(page(call, post -> !"Post".equals(text(post, "content_type"))).toString());
                    return true;
                case "/api/posts/search":
                    String query = call.field("q").toLowerCase(Locale.ROOT);
                    call.json(page(call, post -> (text(post, "news_title") + " " + text(post, "news_description"))
                            .toLowerCase(Locale.ROOT).contains(query)).toString());
                    return true;
                case "/api/categories/posts":
                    call.json(page(call, post -> text(post, "cid").equals(call.field("cid"))).toString());
                    return true;
                case "/api/categories":
                    JsonArray categories = new JsonArray();
                    for (JsonElement category : array(news, "categories")) {
                        JsonObject item = category.getAsJsonObject().deepCopy();
                        item.addProperty("post_count", posts(post -> text(post, "cid").equals(text(item, "cid"))).size());
                        categories.add(item);
                    }
                    call.json(ok("categories", categories).toString());
                    return true;
                case "/api/posts/detail":
                    detail(call);
                    return true;
                case "/api/posts/view":
                    JsonObject views = object(news, "views");
                    int count = (views.has(call.field("nid")) ? views.get(call.field("nid")).getAsInt() : 0) + 1;
                    views.addProperty(call.field("nid"), count);
                    call.json(value(String.valueOf(count)).toString());
                    return true;
                case "/api/report":
                case "/api/feedback":
                    JsonObject stored = new JsonObject();
                    call.fields.forEach(stored::addProperty);
                    array(news, call.name().equals("report") ? "reports" : "feedback").add(stored);
                    call.json(value("1").toString());
                    return true;
                case "/api/app/verify":
                    JsonObject reply = object(news, "settings").deepCopy();
                    reply.addProperty("status", "ok");
                    JsonObject license = new JsonObject();
                    license.addProperty("item_id", "");
                    license.addProperty("item_name", "");
                    license.addProperty("license_type", "none");
                    reply.add("license", license);
                    call.json(reply.toString());
                    return true;
                default:
                    return false;
            }
        }
    }

    /** One page of the posts that match, newest first, with the number of matches. */
    private JsonObject page(Call call, Predicate<JsonObject> filter) {
        List<JsonObject> matches = posts(filter);
        int count = call.field("count").isEmpty() ? 10 : Integer.parseInt(call.field("count"));
        int first = (Math.max(1, call.field("page").isEmpty() ? 1 : Integer.parseInt(call.field("page"))) - 1) * count;
        JsonArray posts = new JsonArray();
        for (int i = first; i < Math.min(first + count, matches.size()); i++) {
            posts.add(listed(matches.get(i)));
        }
        JsonObject reply = ok("posts", posts);
        reply.addProperty("count_total", matches.size());
        return reply;
    }

    /** A post, its images and up to five related posts (same category). */
    private void detail(Call call) throws IOException {
        JsonObject post = null;
        for (JsonObject candidate : posts(item -> text(item, "nid").equals(call.field("nid")))) {
            post = candidate;
        }
        if (post == null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "failed");
            call.json(reply.toString());
            return;
        }
        JsonObject shown = post;
        JsonArray related = new JsonArray();
        for (JsonObject item : posts(item -> item != shown && text(item, "cid").equals(text(shown, "cid")))) {
            if (related.size() < 5) {
                related.add(listed(item));
            }
        }
        JsonObject reply = ok("post", listed(post));
        reply.add("images", post.has("images") ? post.get("images") : ownMedia(post));
        reply.add("related", related);
        call.json(reply.toString());
    }

    /** The slider of a post without images of its own: its own media as the one item. */
    private static JsonArray ownMedia(JsonObject post) {
        JsonObject item = new JsonObject();
        item.add("image_name", post.get("news_image"));
        item.add("content_type", post.get("content_type"));
        item.add("video_id", post.get("video_id"));
        JsonArray media = new JsonArray();
        media.add(item);
        return media;
    }

    /** The stored posts that match, newest first (by news_date, then nid). */
    private List<JsonObject> posts(Predicate<JsonObject> filter) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement post : array(server.section("news"), "posts")) {
            if (filter.test(post.getAsJsonObject())) {
                posts.add(post.getAsJsonObject());
            }
        }
        posts.sort(Comparator.comparing((JsonObject post) -> text(post, "news_date"))
                .thenComparingLong(post -> post.get("nid").getAsLong()).reversed());
        return posts;
    }

    /** A post as lists send it: its category's name, without its images. */
    private JsonObject listed(JsonObject post) {
        JsonObject copy = post.deepCopy();
        copy.remove("images");
        for (JsonElement category : array(server.section("news"), "categories")) {
            if (text(category.getAsJsonObject(), "cid").equals(text(post, "cid"))) {
                copy.add("category_name", category.getAsJsonObject().get("category_name"));
            }
        }
        return copy;
    }

    private static JsonObject ok(String name, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "ok");
        reply.add(name, value);
        return reply;
    }

    private static JsonObject value(String value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("value", value);
        return reply;
    }
}
