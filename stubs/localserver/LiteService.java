/*
 * Local replacement server (see LocalServer): the land-record web service under /mobileService/service/ (data section
 * "lite"). The five POST services answer {"message":"Success","result":"<JSON array of rows, as a string>"}; a row with
 * ERROR "1" is data, any other ERROR is the text the app shows ("No record found" for what the data doesn't hold).
 * Every POST must carry the fixed fields in "client" (reqFrom, password, signature); one that doesn't is refused with
 * message "Failure". Data, by mouza idn under "mouzas": khatians (owner, guardian, address, type, tenants), plots
 * (classification, area in acres, the RS plot it came from) and holdings, the one khatian-plot relation (khatian,
 * plot, share, possessors) from which an owner's plot count and area, a plot's khatians and a khatian's plots are
 * computed. "cases" by case no: mouza idn, applicant, status, hearing, judgement code, the deed no and year it
 * rests on, and the hearing notice PDF in Base64, served on GET HearingNoticeMobileService?caseNo=.
 */
package localserver;

import static localserver.LocalServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

final class LiteService implements LocalServer.Part {

    static final String NONE = "No record found";
    static final List<String> SERVICES = List.of("OwnerDetailsMobileService", "PlotInformationMobileService",
            "KhatianWisePlotInformationMobileService", "HalSabekDagMobileService", "HearingDetailsWebServiceMobileService");

    private final LocalServer server;

    LiteService(LocalServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        JsonObject lite = server.section("lite");
        JsonObject cases = object(lite, "cases");
        JsonArray rows = new JsonArray();
        if (call.method.equals("GET") && call.name().equals("HearingNoticeMobileService")) {
            JsonObject found = object(cases, call.field("caseNo"));
            JsonObject row = error(NONE);
            if (found.has("notice")) {
                row = new JsonObject();
                row.addProperty("caseNo", call.field("caseNo"));
                row.addProperty("fileBytes", found.get("notice").getAsString());
            }
            rows.add(row);
            call.json(rows.toString());
            return true;
        }
        if (!call.method.equals("POST") || !SERVICES.contains(call.name())) {
            return false;
        }
        for (Map.Entry<String, JsonElement> field : object(lite, "client").entrySet()) {
            if (!call.field(field.getKey()).equals(field.getValue().getAsString())) {
                JsonObject row = error("Invalid request");
                row.addProperty("message", "Invalid request");
                rows.add(row);
                call.json(envelope("Failure", rows));
                return true;
            }
        }
        JsonObject mouza = object(object(lite, "mouzas"), call.field("idn"));
        switch (call.name()) {
            case "OwnerDetailsMobileService":
                owner(mouza, number(call, "kt"), rows);
                break;
            case "PlotInformationMobileService":
                plot(mouza, number(call, "pt"), rows);
                break;
            case "KhatianWisePlotInformationMobileService":
                khatianPlots(mouza, number(call, "pt"), rows);
                break;
            case "HalSabekDagMobileService":
                conversion(mouza, number(call, "pt"), call.field("status"), rows);
                break;
            default:
                hearings(cases, call, rows);
        }
        if (rows.size() == 0) {
            rows.add(error(NONE));
        }
        call.json(envelope("Success", rows));
        return true;
    }

    /** Owner details of a khatian: one row, with its plot count and area summed over its holdings. */
    private static void owner(JsonObject mouza, String khatianNo, JsonArray rows) {
        JsonObject khatian = object(object(mouza, "khatians"), khatianNo);
        if (khatian.size() == 0) {
            return;
        }
        int plots = 0;
        BigDecimal area = BigDecimal.ZERO.setScale(4);
        for (JsonElement holding : array(mouza, "holdings")) {
            if (text(holding.getAsJsonObject(), "khatian").equals(khatianNo)) {
                plots++;
                area = area.add(shareArea(mouza, holding.getAsJsonObject()));
            }
        }
        JsonObject row = error("1");
        row.addProperty("OwnerName", text(khatian, "owner"));
        row.addProperty("GurdianName", text(khatian, "guardian"));
        row.addProperty("Address", text(khatian, "address"));
        row.addProperty("OwnerType", text(khatian, "type"));
        row.addProperty("NoOfPlots", String.valueOf(plots));
        row.addProperty("TotalArea", area.toPlainString());
        JsonArray tenants = new JsonArray();
        for (JsonElement element : array(khatian, "tenants")) {
            JsonObject tenant = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("TENANT_NAME", text(tenant, "name"));
            out.addProperty("TENANT_ADDRESS", text(tenant, "address"));
            out.addProperty("TENANT_GURDIAN", text(tenant, "guardian"));
            tenants.add(out);
        }
        row.add("TENANT_DETAIL", tenants);
        rows.add(row);
    }

    /** Plot information: one row, with a line for each khatian that holds a share of the plot. */
    private static void plot(JsonObject mouza, String plotNo, JsonArray rows) {
        JsonObject plot = object(object(mouza, "plots"), plotNo);
        if (plot.size() == 0) {
            return;
        }
        JsonArray owners = new JsonArray();
        for (JsonElement element : array(mouza, "holdings")) {
            JsonObject holding = element.getAsJsonObject();
            if (text(holding, "plot").equals(plotNo)) {
                JsonObject khatian = object(object(mouza, "khatians"), text(holding, "khatian"));
                JsonObject owner = possessors(holding);
                owner.addProperty("KHATIAN_NO", text(holding, "khatian"));
                owner.addProperty("OWNER_NAME", text(khatian, "owner"));
                owner.addProperty("GUARDIAN_NAME", text(khatian, "guardian"));
                owner.addProperty("KHATIAN_SHARE", text(holding, "share"));
                owner.addProperty("KHATIAN_SHARE_AREA", shareArea(mouza, holding).toPlainString());
                owners.add(owner);
            }
        }
        JsonObject row = error("1");
        row.addProperty("PLOT_NO", plotNo);
        row.addProperty("PLOT_CLASSIFICATION", text(plot, "classification"));
        row.addProperty("PLOT_SHARE_AREA", text(plot, "area"));
        row.add("OWNER_DETAIL", owners);
        rows.add(row);
    }

    /** The plot schedule of a khatian: a row for each plot it holds a share of. */
    private static void khatianPlots(JsonObject mouza, String khatianNo, JsonArray rows) {
        for (JsonElement element : array(mouza, "holdings")) {
            JsonObject holding = element.getAsJsonObject();
            if (text(holding, "khatian").equals(khatianNo)) {
                JsonObject row = possessors(holding);
                row.addProperty("ERROR", "1");
                row.addProperty("PLOT_NO", text(holding, "plot"));
                row.addProperty("PLOT_CLASSIFICATION", text(object(object(mouza, "plots"), text(holding, "plot")), "classification"));
                row.addProperty("PLOT_SHARE", text(holding, "share"));
                row.addProperty("PLOT_SHARE_AREA", shareArea(mouza, holding).toPlainString());
                rows.add(row);
            }
        }
    }

    /** RS-LR conversion: status RS gives the RS plot an LR plot came from, LR the LR plots made from an RS plot. */
    private static void conversion(JsonObject mouza, String plotNo, String status, JsonArray rows) {
        StringBuilder found = new StringBuilder();
        for (Map.Entry<String, JsonElement> plot : object(mouza, "plots").entrySet()) {
            String rs = text(plot.getValue().getAsJsonObject(), "rs");
            String match = status.equals("RS") && plot.getKey().equals(plotNo) ? rs
                    : status.equals("LR") && rs.equals(plotNo) ? plot.getKey() : "";
            if (!match.isEmpty()) {
                found.append(found.length() == 0 ? "" : ", ").append(match);
            }
        }
        if (found.length() > 0) {
            JsonObject row = error("1");
            row.addProperty("PlotNo", found.toString());
            rows.add(row);
        }
    }

    /** Hearings: type C by case no ("/" sent as "_") within a mouza, type D by the deed no and year a case rests on. */
    private static void hearings(JsonObject cases, Call call, JsonArray rows) {
        String number = call.field("deednoCaseno1");
        String second = call.field("deedyrIdn1");
        for (Map.Entry<String, JsonElement> entry : cases.entrySet()) {
            JsonObject found = entry.getValue().getAsJsonObject();
            boolean match = call.field("type1").equals("C")
                    ? entry.getKey().equals(number.replace('_', '/')) && text(found, "idn").equals(second)
                    : call.field("type1").equals("D") && text(found, "deedNo").equals(number) && text(found, "deedYear").equals(second);
            if (match) {
                JsonObject row = error("1");
                row.addProperty("CASE_NO", entry.getKey());
                row.addProperty("CASE_DATE", text(found, "date"));
                row.addProperty("APPLICANT_NAME", text(found, "applicant"));
                row.addProperty("APPLICANT_ADDRESS", text(found, "address"));
                row.addProperty("CASE_STATUS", text(found, "status"));
                row.addProperty("OFFICE_NAME", text(found, "office"));
                row.addProperty("HEARING_DATE_TIME", text(found, "hearing"));
                row.addProperty("JUDGEMENT_CODE", text(found, "judgement"));
                rows.add(row);
            }
        }
    }

    /** The possessors of a holding, as POSESSOR_NAME (names joined) and POSESSOR_DETAIL, in a new row. */
    private static JsonObject possessors(JsonObject holding) {
        JsonArray detail = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (JsonElement element : array(holding, "possessors")) {
            JsonObject possessor = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("POC_NAME", text(possessor, "name"));
            out.addProperty("POC_ADDRESS", text(possessor, "address"));
            out.addProperty("POC_GURDIAN", text(possessor, "guardian"));
            out.addProperty("POC_REMARKS", text(possessor, "remarks"));
            detail.add(out);
            names.append(names.length() == 0 ? "" : ", ").append(text(possessor, "name"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("POSESSOR_NAME", names.toString());
        row.add("POSESSOR_DETAIL", detail);
        return row;
    }

    /** A holding's area in acres: the plot's area times the khatian's share, to four places. */
    private static BigDecimal shareArea(JsonObject mouza, JsonObject holding) {
        BigDecimal area = new BigDecimal(text(object(object(mouza, "plots"), text(holding, "plot")), "area"));
        return area.multiply(new BigDecimal(text(holding, "share"))).setScale(4, RoundingMode.HALF_UP);
    }

    /** The number a request names: the first field, with "/second" when the second is neither empty nor "0". */
    private static String number(Call call, String prefix) {
        String second = call.field(prefix + "2");
        return call.field(prefix + "1") + (second.isEmpty() || second.equals("0") ? "" : "/" + second);
    }

    private static String envelope(String message, JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        reply.addProperty("result", rows.toString());
        return reply.toString();
    }

    private static JsonObject error(String value) {
        JsonObject row = new JsonObject();
        row.addProperty("ERROR", value);
        return row;
    }

    /** A member object, or an empty one when there is none. */
    private static JsonObject object(JsonObject parent, String name) {
        JsonElement element = parent.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray array(JsonObject parent, String name) {
        JsonElement element = parent.get(name);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }
}
