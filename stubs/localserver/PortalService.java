/*
 * Local replacement server (see LocalServer): the land portal under /BanglarBhumi/: salt, login, sign-up, password
 * reset, records (data section "portal"). Accounts ("accounts": mobile number -> {"password": md5 hex of the password,
 * ...}) come from the data; a login sends md5hex(stored + salt) and opens a session whose "user" is the mobile number.
 * E-mail and SMS codes are random and go to the server's outbox. Land records ("records": mouza idn as in lite.db ->
 * "khatians" and "plots" by number, "12" or "12/1" with a sub-number) are shown to a signed-in session only (else 401):
 * HTML fragments carrying the drill-down links, and for the session's last plot the plot-map texts, two GeoJSON
 * feature collections: the label points (plot number, classification) and the plot outlines of its mouza.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class PortalService implements LocalServer.Part {

    /** The literal that the app puts before every Base64 user name. */
    static final String PREFIX = "RGxycyMxMjM=";

    private final LocalServer server;
    private final Set<String> salts = ConcurrentHashMap.newKeySet();
    /** The last code sent to each e-mail address or mobile number. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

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
            case "UserRegEmailSend.action":
                call.json(result("txtEmailId", send(call.field("txtEmailId"), call.field("txtEmailId").matches("[^@\\s]+@[^@\\s]+\\.\\w+"))).toString());
                return true;
            case "UserRegSmsSend.action":
                call.json(result("txtMobileNo", send(call.field("txtMobileNo"), call.field("txtMobileNo").matches("\\d{10}"))).toString());
                return true;
            case "checkconvOTPEmailSend.action":
                call.json(result("messageShow", check(call, call.field("txtemail_Code"), true)).toString());
                return true;
            case "checkconvOTPSmsSend.action":
                call.json(result("messageShow", check(call, call.field("mobile_Code"), false)).toString());
                return true;
            case "registration":
                call.html("<html><body><div class=\"actionMessage\">" + register(call) + "</div></body></html>");
                return true;
            case "forgotPasswordUserCheck.action":
                String user = user(call.field("username"));
                if (account(user) != null) {
                    call.openSession().put("reset", user);
                }
                call.json(outcome(account(user) != null, "OTP will be sent to the registered mobile number", "User does not exist").toString());
                return true;
            case "fotgetPasswordAction.action":
                call.json(resetPassword(call).toString());
                return true;
            default:
                return records(call);
        }
    }

    /** Sends a fresh code to the address when it is valid; the address, or "" when not. */
    private String send(String address, boolean valid) {
        if (!valid) {
            return "";
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(address, code);
        server.outbox.add(new String[]{address, code});
        return address;
    }

    /** "OK" when a code sent by e-mail (or SMS) matches, remembered as verified in the session if the client keeps one. */
    private String check(Call call, String code, boolean email) {
        for (Map.Entry<String, String> sent : codes.entrySet()) {
            if (sent.getValue().equals(code) && sent.getKey().contains("@") == email) {
                if (call.session() != null) {
                    call.session().put("verified", sent.getKey());
                }
                return "OK";
            }
        }
        return "OTP does not match";
    }

    private String register(Call call) {
        String mobile = user(call.field("txtMobileNo"));
        String email = call.field("txtEmailId");
        if (!call.field("txtemail_Code").equals(codes.get(email)) || !call.field("mobile_Code").equals(codes.get(mobile))) {
            return "The OTP does not match the e-mail address or the mobile number";
        } else if (account(mobile) != null) {
            return "This mobile number is already registered";
        } else if (!call.field("user.password").equals(call.field("confPassword"))) {
            return "Password and Confirm Password do not match";
        }
        JsonObject account = result("password", call.field("user.password"));
        account.addProperty("name", (call.field("user.firstname") + " " + call.field("user.lastname")).trim());
        account.addProperty("email", email);
        server.section("portal").getAsJsonObject("accounts").add(mobile, account);
        return "You have Successfully Registered. Please login with your mobile number";
    }

    private JsonObject resetPassword(Call call) {
        String user = user(call.field("username"));
        Map<String, String> session = call.session();
        boolean ok = session != null && user.equals(session.get("reset")) && user.equals(session.get("verified"))
                && salts.contains(call.field("saltHashtext")) && call.field("newPassword").equals(call.field("confPassword"));
        if (ok) {
            account(user).addProperty("password", call.field("newPassword"));
            session.remove("verified");
        }
        return outcome(ok, "Your password has been changed successfully", "Password could not be changed: verify the OTP sent to your mobile number");
    }

    /** The land records, for a signed-in session only. */
    private boolean records(Call call) throws IOException {
        Map<String, String> session = call.session();
        String name = call.name();
        if (!name.contains("_LandInfo.action") && !name.equals("plotClassificationPointLayer") && !name.equals("populatePlotMapInWebSide")) {
            return false;
        } else if (session == null || !session.containsKey("user")) {
            call.reply(401, "text/plain", "Please login");
            return true;
        }
        String idn = call.field("lstDistrictCode1") + call.field("lstBlockCode1").replace("_NEW", "") + call.field("lstMouzaList");
        switch (name) {
            case "khDetailsAction_LandInfo.action":
                String number = number(call.field("txtKhatian1"), call.field("txtKhatian2"));
                JsonObject khatian = find(idn, "khatians", number);
                String type = khatian == null || !khatian.has("type") ? "0" : khatian.get("type").getAsString();
                call.json(result("msgShow", khatian == null || !type.equals(call.field("radioKhatianDtlType"))
                        ? "<b>No record found for khatian " + number + "</b>" : khatianHtml(idn, number, khatian)).toString());
                return true;
            case "plotDetailsAction_LandInfo.action":
                String plotNo = number(call.field("txtPlotNo"), call.field("txtBataPlotNo"));
                JsonObject plot = find(idn, "plots", plotNo);
                if (plot != null) {
                    session.put("plot", idn + " " + plotNo);
                }
                call.json(result("msgShow", plot == null ? "<b>No record found for plot " + plotNo + "</b>" : plotHtml(idn, plotNo, plot)).toString());
                return true;
            case "poseserDetailsAction_LandInfo.action":
                JsonObject held = find(call.field("idn"), "plots", call.field("ptsr"));
                call.json(result("msgShow", held == null ? "<b>No possessor found</b>" : table("Possessors of plot " + call.field("ptsr"),
                        held.getAsJsonArray("possessors"), "name", "Name", "father", "Father / Husband", "area", "Area (acre)")).toString());
                return true;
            case "tenantDetailsAction_LandInfo.action":
                JsonObject owner = owner(find(call.field("idn"), "khatians", call.field("ktsr")), call.field("owcode"));
                call.json(result("msgShow", owner == null ? "<b>No tenant found</b>" : table("Tenants of " + owner.get("name").getAsString(),
                        owner.getAsJsonArray("tenants"), "name", "Name", "kind", "Kind", "area", "Area (acre)")).toString());
                return true;
            default:
                String[] last = session.getOrDefault("plot", " ").split(" ", 2);
                call.reply(last.length < 2 ? 404 : 200, "text/plain", last.length < 2 ? "No plot asked" : layer(last[0], name.equals("populatePlotMapInWebSide")));
                return true;
        }
    }

    /** "12" and "" give "12"; "12" and "1" give "12/1". */
    private static String number(String number, String sub) {
        return sub.isEmpty() || sub.equals("0") ? number.trim() : number.trim() + "/" + sub.trim();
    }

    /** A mouza's khatians or plots by number, empty when the data has none. */
    private JsonObject list(String idn, String kind) {
        JsonObject records = server.section("portal").getAsJsonObject("records");
        JsonObject mouza = records == null ? null : records.getAsJsonObject(idn);
        return mouza == null || !mouza.has(kind) ? new JsonObject() : mouza.getAsJsonObject(kind);
    }

    private JsonObject find(String idn, String kind, String number) {
        JsonObject list = list(idn, kind);
        return list.has(number) ? list.getAsJsonObject(number) : null;
    }

    private static JsonObject owner(JsonObject khatian, String code) {
        for (JsonElement owner : khatian == null ? new JsonArray() : khatian.getAsJsonArray("owners")) {
            if (owner.getAsJsonObject().get("code").getAsString().equals(code)) {
                return owner.getAsJsonObject();
            }
        }
        return null;
    }

    private String khatianHtml(String idn, String number, JsonObject khatian) {
        StringBuilder html = new StringBuilder("<table width='50%' border='1'><tr><th colspan='5'>Khatian No. " + number
                + "</th></tr><tr><th>Owner</th><th>Father / Husband</th><th>Address</th><th>Share</th><th></th></tr>");
        for (JsonElement element : khatian.getAsJsonArray("owners")) {
            JsonObject owner = element.getAsJsonObject();
            html.append("<tr><td>").append(text(owner, "name")).append("</td><td>").append(text(owner, "father")).append("</td><td>")
                    .append(text(owner, "address")).append("</td><td>").append(text(owner, "share"))
                    .append("</td><td><a href='#' onclick=\"loadTenant('").append(number).append("','").append(idn).append("','")
                    .append(text(owner, "code")).append("','K')\">Tenants</a></td></tr>");
        }
        html.append("<tr><th colspan='5'>Plots</th></tr>");
        for (JsonElement plotNo : khatian.getAsJsonArray("plots")) {
            JsonObject plot = find(idn, "plots", plotNo.getAsString());
            html.append("<tr><td>").append(plotNo.getAsString()).append("</td><td>").append(plot == null ? "" : text(plot, "classification"))
                    .append("</td><td>").append(plot == null ? "" : text(plot, "area")).append(" acre</td><td colspan='2'><a href='#' onclick=\"loadPoseser('")
                    .append(number).append("','").append(plotNo.getAsString()).append("','").append(idn).append("','','K')\">Possessors</a></td></tr>");
        }
        return html.append("</table>").toString();
    }

    private String plotHtml(String idn, String plotNo, JsonObject plot) {
        String khatian = plot.get("khatian").getAsString();
        StringBuilder html = new StringBuilder("<table width='50%' border='1'><tr><th colspan='2'>Plot No. " + plotNo + "</th></tr><tr><td>Khatian No.</td><td>"
                + khatian + "</td></tr><tr><td>Classification</td><td>" + text(plot, "classification") + "</td></tr><tr><td>Area</td><td>"
                + text(plot, "area") + " acre</td></tr>");
        JsonObject record = find(idn, "khatians", khatian);
        for (JsonElement owner : record == null ? new JsonArray() : record.getAsJsonArray("owners")) {
            html.append("<tr><td>Owner</td><td>").append(text(owner.getAsJsonObject(), "name")).append(" (")
                    .append(text(owner.getAsJsonObject(), "share")).append(")</td></tr>");
        }
        return html.append("<tr><td><a href='#' onclick=\"loadPoseser('").append(khatian).append("','").append(plotNo).append("','")
                .append(idn).append("','','P')\">Possessors</a></td><td><a href='#' onclick=\"loadMap('").append(idn).append("','")
                .append(plotNo).append("')\">Plot map</a></td></tr></table>").toString();
    }

    private static String table(String title, JsonArray rows, String... columns) {
        StringBuilder html = new StringBuilder("<table width='100%' border='1'><tr><th colspan='" + columns.length / 2 + "'>" + escape(title) + "</th></tr><tr>");
        for (int i = 1; i < columns.length; i += 2) {
            html.append("<th>").append(columns[i]).append("</th>");
        }
        for (JsonElement row : rows == null ? new JsonArray() : rows) {
            html.append("</tr><tr>");
            for (int i = 0; i < columns.length; i += 2) {
                html.append("<td>").append(text(row.getAsJsonObject(), columns[i])).append("</td>");
            }
        }
        return html.append("</tr></table>").toString();
    }

    /** The mouza's plots as GeoJSON: label points (plot number, classification), or the outlines. */
    private String layer(String idn, boolean outlines) {
        JsonArray features = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : list(idn, "plots").entrySet()) {
            JsonObject plot = entry.getValue().getAsJsonObject();
            if (!plot.has("outline")) {
                continue;
            }
            JsonObject geometry = result("type", outlines ? "Polygon" : "Point");
            JsonArray ring = new JsonArray();
            ring.add(plot.get("outline"));
            geometry.add("coordinates", outlines ? ring : plot.get("label"));
            JsonObject properties = result("plot_no", entry.getKey());
            properties.addProperty("classification", text(plot, "classification"));
            JsonObject feature = result("type", "Feature");
            feature.add("properties", properties);
            feature.add("geometry", geometry);
            features.add(feature);
        }
        JsonObject collection = result("type", "FeatureCollection");
        collection.add("features", features);
        return collection.toString();
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) ? escape(object.get(name).getAsString()) : "";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    private static JsonObject outcome(boolean ok, String success, String failure) {
        JsonObject reply = result("message", ok ? success : failure);
        reply.addProperty("checkmsg", ok ? "success" : "fail");
        return reply;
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
