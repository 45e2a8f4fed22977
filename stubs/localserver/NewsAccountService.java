/*
 * Local replacement server (see LocalServer): the news backend's users and comments under /api/ (data section
 * "news"; reports, of posts and comments alike, are NewsFeedService's). Users ("users": id -> {name, email, password:
 * md5 hex, image, status "1" or "0" for a disabled account}) and comments ("comments": [{comment_id, nid, user_id,
 * content, date_time, published}]) are kept from what clients send; while "comment_approval" is "yes" new comments
 * wait unpublished. A forgot-password request puts the code of its reset link in the outbox; an avatar upload is
 * stored in the files under upload/avatar/.
 */
package localserver;

import static localserver.LocalServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class NewsAccountService implements LocalServer.Part {

    private final LocalServer server;

    NewsAccountService(LocalServer server) {
        this.server = server;
    }

    @Override
    public synchronized boolean handle(Call call) throws IOException {
        String id = users().has(call.field("user_id")) ? call.field("user_id") : null;
        JsonObject user = id == null ? null : users().getAsJsonObject(id);
        switch (call.path.substring("/api/".length())) {
            case "users/get":
                call.json(userReply(id).toString());
                return true;
            case "users/login":
                id = idOf(call.field("email"));
                boolean match = id != null && text(users().getAsJsonObject(id), "password").equals(PortalService.md5hex(call.field("password")));
                call.json(userReply(match ? id : null).toString());
                return true;
            case "users/register":
                if (idOf(call.field("email")) != null) {
                    call.json(value("0", "This email is already registered").toString());
                    return true;
                }
                user = new JsonObject();
                user.addProperty("name", call.field("name"));
                user.addProperty("email", call.field("email"));
                user.addProperty("password", PortalService.md5hex(call.field("password")));
                user.addProperty("image", "");
                user.addProperty("status", "1");
                users().add(String.valueOf(nextId(users().keySet())), user);
                call.json(value("1", "Registration successful").toString());
                return true;
            case "users/forgot":
                if (idOf(call.field("email")) == null) {
                    call.json(value("0", "No account with this email").toString());
                    return true;
                }
                server.outbox.add(new String[]{call.field("email"), UUID.randomUUID().toString().substring(0, 8)});
                call.json(value("1", "A password reset link was sent to " + call.field("email")).toString());
                return true;
            case "users/update":
            case "users/update_with_image":
            case "users/password":
                if (user == null) {
                    call.reply(404, "text/plain", "No such user");
                    return true;
                }
                if (!call.name().equals("password")) {
                    user.addProperty("name", call.field("name"));
                    user.addProperty("email", call.field("email"));
                }
                if (call.name().equals("update_with_image")) {
                    String image = call.field("user_id") + "-" + System.currentTimeMillis() + ".jpg";
                    server.files.remove("upload/avatar/" + text(user, "image"));
                    server.files.put("upload/avatar/" + image, Base64.getMimeDecoder().decode(call.field("image")));
                    user.addProperty("image", image);
                }
                user.addProperty("password", PortalService.md5hex(call.field("password")));
                JsonObject reply = userJson(id);
                reply.addProperty("password", call.field("password"));
                call.json(reply.toString());
                return true;
            case "comments":
                JsonArray list = new JsonArray();
                for (JsonElement element : comments()) {
                    JsonObject comment = element.getAsJsonObject();
                    JsonObject author = users().getAsJsonObject(text(comment, "user_id"));
                    if (text(comment, "nid").equals(call.field("nid")) && comment.get("published").getAsBoolean() && author != null) {
                        JsonObject row = new JsonObject();
                        for (String name : new String[]{"comment_id", "user_id", "date_time", "content"}) {
                            row.add(name, comment.get(name));
                        }
                        row.add("name", author.get("name"));
                        row.add("image", author.get("image"));
                        list.add(row);
                    }
                }
                JsonObject comments = new JsonObject();
                comments.addProperty("status", "ok");
                comments.add("comments", list);
                call.json(comments.toString());
                return true;
            case "comments/add":
                if (user == null) {
                    call.json(value("0", "Unknown user").toString());
                    return true;
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("comment_id", String.valueOf(nextId(commentIds())));
                for (String name : new String[]{"nid", "user_id", "content", "date_time"}) {
                    comment.addProperty(name, call.field(name));
                }
                comment.addProperty("published", !text(section(), "comment_approval").equals("yes"));
                comments().add(comment);
                call.json(value("1", "Comment sent").toString());
                return true;
            case "comments/update":
            case "comments/delete":
                JsonObject found = null;
                for (JsonElement element : comments()) {
                    if (text(element.getAsJsonObject(), "comment_id").equals(call.field("comment_id"))) {
                        found = element.getAsJsonObject();
                    }
                }
                if (found != null && call.name().equals("delete")) {
                    comments().remove(found);
                } else if (found != null) {
                    found.addProperty("content", call.field("content"));
                    found.addProperty("date_time", call.field("date_time"));
                }
                call.json(value(found == null ? "0" : "1", found == null ? "No such comment" : "Done").toString());
                return true;
            default:
                return false;
        }
    }

    private JsonObject section() {
        return server.section("news");
    }

    private JsonObject users() {
        return LocalServer.object(section(), "users");
    }

    private JsonArray array(String name) {
        return LocalServer.array(section(), name);
    }

    private JsonArray comments() {
        return array("comments");
    }

    private List<String> commentIds() {
        List<String> ids = new ArrayList<>();
        comments().forEach(comment -> ids.add(text(comment.getAsJsonObject(), "comment_id")));
        return ids;
    }

    private static long nextId(Iterable<String> ids) {
        long max = 0;
        for (String id : ids) {
            max = Math.max(max, Long.parseLong(id));
        }
        return max + 1;
    }

    /** The id of the user with this e-mail (case aside), or null. */
    private String idOf(String email) {
        for (Map.Entry<String, JsonElement> user : users().entrySet()) {
            if (text(user.getValue().getAsJsonObject(), "email").equalsIgnoreCase(email.trim())) {
                return user.getKey();
            }
        }
        return null;
    }

    /** A stored user as the app reads it: with its id, without the password. */
    private JsonObject userJson(String id) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        for (String name : new String[]{"name", "email", "image", "status"}) {
            json.add(name, users().getAsJsonObject(id).get(name));
        }
        return json;
    }

    private JsonObject userReply(String id) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", id == null ? "failed" : "ok");
        if (id != null) {
            reply.add("response", userJson(id));
        }
        return reply;
    }

    private static JsonObject value(String value, String message) {
        JsonObject reply = PortalService.result("value", value);
        reply.addProperty("message", message);
        return reply;
    }
}
