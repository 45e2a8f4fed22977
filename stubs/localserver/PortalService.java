/*
 * Local replacement server (see LocalServer): the land portal under /BanglarBhumi/: salt, login, sign-up, password
 * reset, records (data section "portal"). Accounts ("accounts": mobile number -> {"password": md5 hex of the password,
 * ...}) come from the data; a login sends md5hex(stored + salt) and opens a session whose "user" is the mobile number.
 */
package localserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class PortalService implements LocalServer.Part {

    /** The literal that the app puts before every Base64 user name. */
    static final String PREFIX = "RGxycyMxMjM=";

    private final LocalServer server;
    private final Set<String> salts = ConcurrentHashMap.newKeySet();

    PortalService(LocalServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        switch (call.name()) {
            case "putTargetMenuActionName.action":
                String salt = UUID.randomUUID().toString().replace("-", "");
                salts.add(salt);
                call.json(result("saltHashtext", salt).toString());
                return true;
            case "login.action":
                JsonObject account = account(user(call.field("username")));
                boolean ok = account != null && salts.contains(call.field("saltHashtext"))
                        && call.field("password").equals(md5hex(account.get("password").getAsString() + call.field("saltHashtext")));
                if (ok) {
                    call.openSession().put("user", user(call.field("username")));
                }
                JsonObject reply = result("message", ok ? "Login Successful" : "Invalid Username or Password");
                reply.addProperty("checkmsg", ok ? "success" : "fail");
                call.json(reply.toString());
                return true;
            default:
                return false;
        }
    }

    /** The user name a field carries: the prefix, then the Base64 of the name (a trailing line break allowed). */
    static String user(String field) {
        String encoded = field.startsWith(PREFIX) ? field.substring(PREFIX.length()) : field;
        try {
            return new String(Base64.getMimeDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** The stored account of a mobile number, or null. */
    JsonObject account(String mobile) {
        JsonObject accounts = server.section("portal").getAsJsonObject("accounts");
        return accounts == null || !accounts.has(mobile) ? null : accounts.getAsJsonObject(mobile);
    }

    static JsonObject result(String name, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(name, value);
        return object;
    }

    static String md5hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
