/*
 * Local replacement server (see LocalServer): the land portal's mouza map sheets under /BanglarBhumi/ (data section
 * "mouzamap": mouza idn of lite.db (DCODE + BCODE + MOUCODE) -> sheet number -> plot number -> the plot's boundary as
 * [[x, y], ...]). A session signed in by PortalService lists a mouza's sheets, generates one (the session keeps it),
 * then reads its layer, [{"plot", "ring"}], and its centroids, [{"plot", "x", "y"}], where mouzamap.html writes the
 * plot numbers.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

final class MouzaMapService implements LocalServer.Part {

    private final LocalServer server;

    MouzaMapService(LocalServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        String name = call.name();
        switch (name) {
            case "populateSheetNoList_mapInfo.action":
            case "sheetMap_GenAction.action":
            case "sheetMap_populateLayerData":
            case "sheetMap_populateCentroidData":
                break;
            default:
                return false;
        }
        Map<String, String> session = call.session();
        if (session == null || !session.containsKey("user")) {
            call.reply(403, "text/plain", "Please log in");
            return true;
        }
        JsonObject mouzas = server.section("mouzamap");
        if (name.equals("populateSheetNoList_mapInfo.action")) {
            String mouza = call.field("lstDistrictCode1") + call.field("lstBlockCode1") + call.field("lstMouzaCode");
            session.put("mouza", mouza);
            JsonArray sheets = new JsonArray();
            if (mouzas.has(mouza)) {
                mouzas.getAsJsonObject(mouza).keySet().forEach(sheets::add);
            }
            call.json(sheets.toString());
            return true;
        }
        JsonObject sheets = mouzas.has(session.getOrDefault("mouza", "")) ? mouzas.getAsJsonObject(session.get("mouza")) : new JsonObject();
        if (name.equals("sheetMap_GenAction.action")) {
            boolean held = sheets.has(call.field("lstSheetNo"));
            if (held) {
                session.put("sheet", call.field("lstSheetNo"));
            }
            call.json(PortalService.result("result", held ? "OK" : "error").toString());
            return true;
        }
        if (!sheets.has(session.getOrDefault("sheet", ""))) {
            call.reply(400, "text/plain", "No sheet generated");
            return true;
        }
        JsonArray reply = new JsonArray();
        for (Map.Entry<String, JsonElement> plot : sheets.getAsJsonObject(session.get("sheet")).entrySet()) {
            JsonObject item = PortalService.result("plot", plot.getKey());
            JsonArray ring = plot.getValue().getAsJsonArray();
            if (name.equals("sheetMap_populateLayerData")) {
                item.add("ring", ring);
            } else {
                double[] centre = centroid(ring);
                item.addProperty("x", centre[0]);
                item.addProperty("y", centre[1]);
            }
            reply.add(item);
        }
        call.json(reply.toString());
        return true;
    }

    /** The centroid of a closed polygon (the last point joins the first), by the shoelace formula. */
    static double[] centroid(JsonArray ring) {
        double area = 0, x = 0, y = 0;
        for (int i = 0; i < ring.size(); i++) {
            JsonArray p = ring.get(i).getAsJsonArray(), q = ring.get((i + 1) % ring.size()).getAsJsonArray();
            double cross = p.get(0).getAsDouble() * q.get(1).getAsDouble() - q.get(0).getAsDouble() * p.get(1).getAsDouble();
            area += cross;
            x += (p.get(0).getAsDouble() + q.get(0).getAsDouble()) * cross;
            y += (p.get(1).getAsDouble() + q.get(1).getAsDouble()) * cross;
        }
        return new double[]{x / (3 * area), y / (3 * area)};
    }
}
