/*
 * Acts as one handler object for many unrelated callbacks: kind chooses the behaviour, and target
 * holds the object that each method casts to its own type. Kind 13 and the default kind parse
 * land-record JSON from a Volley response into KhatianDetails or PlotDetails and fill their list
 * screens. The write methods forward protocol buffer field writes to an o_2 output, and the task
 * listener methods release a CountDownLatch. onAdClosed finishes or continues an activity, and g
 * rebuilds inset handling. A handler used through a method whose cast does not match its target
 * throws ClassCastException.
 */
package app.response;

import app.ads.InterstitialAdCallback;
import app.callback.AdCallback;
import app.dialogs.KhatianReplyAlertListener;
import app.handlers.MouzaButtonListener;
import app.hearing.LandRecordAdapter;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import kb.g0_2;
import kb.i_2;

import o0.n2_2;
import o0.z_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prinevex.banglarbhumi.jomi.rsappservices.com.AreacalculatorActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.HowtouseActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.KhatianDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.PlotDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.MVFlatActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbreg.StatusOfDeedActivity;

import com.android.volley.Response;

import model.PossessorRecord;

import records.KhatianRecord;
import records.PlotRecord;
import app.ui.DialogGuard;
import kb.o_2;
import kb.i1_2;

public final class ResponseHandler
        implements z_2, ca.d_2, OnSuccessListener, OnFailureListener, OnCanceledListener,
        kc.b_2, org.chromium.net.c_2, InterstitialAdCallback, Response.Listener, adnetwork.AdLoadListener {

    /**
     * Picks the branch in onResponse, handleResponse, onAdClosed and g. The constructors set it to
     * 7, to 8 or to the caller's value; it is public and not final, so it can change after
     * construction.
     */
    public int kind;
    /**
     * Each method casts this to the type its role needs, so it must match the kind chosen at
     * construction.
     */
    public final Object target;

    @Override
    public final void onResponse(Object variant) {
        // Both branches call the same method; a response that is not a String fails the cast with
        // ClassCastException.
        switch (kind) {
            case 13:
                handleResponse((String) variant);
                return;
            default:
                handleResponse((String) variant);
                return;
        }
    }

    public final void handleResponse(String response) {
        // Kind 13 expects target to be a KhatianDetails; every other kind lands in the default
        // branch and expects a PlotDetails.
        switch (kind) {
            case 13:
                KhatianDetails details = (KhatianDetails) target;
                details.progressBar.setVisibility(View.GONE);
                // The progress bar is hidden and the ad requested before any parsing, so both
                // happen even when the JSON turns out to be malformed.
                details.interstitialManager.showAd(details);

                try {
                    Log.d("  onResponse  http://164.100.199.166/mobileService/service/PlotInformationMobileService",
                            response);
                    JSONObject obj = new JSONObject(response);
                    // The result field holds the array as a JSON string, so it is parsed a second
                    // time. An empty array makes getJSONObject(0) throw, which sends control to
                    // the catch block.
                    JSONArray jsonArray = new JSONArray(obj.getString("result"));
                    JSONObject mainObject = jsonArray.getJSONObject(0);
                    String message = obj.getString("message");
                    // Success only means the request ran; each row's ERROR field still decides
                    // whether that row carries data.
                    if (message.equals("Success")) {
                        // The list is recreated on each successful response, so earlier results
                        // are dropped.
                        details.khatianList = new ArrayList<>();
                        JSONArray ownerDetailArray = new JSONArray();
                        JSONArray posessorDetailArray = new JSONArray();
                        String error = "";
                        String classification = "";
                        String totalArea = "";
                        String plNo = "";

                        for (int l = 0; l < jsonArray.length(); l++) {
                            JSONObject row = jsonArray.getJSONObject(l);
                            // Rows whose ERROR is "1", in any case, carry plot data; any other
                            // value is kept as the text to show, and the last such row wins. Plot
                            // number, classification and area are overwritten per data row, so the
                            // last data row supplies them.
                            if (row.getString("ERROR").equalsIgnoreCase("1")) {
                                row.getString("ERROR");
                                classification = row.getString("PLOT_CLASSIFICATION");
                                plNo = row.getString("PLOT_NO");
                                totalArea = row.getString("PLOT_SHARE_AREA");
                                ownerDetailArray = row.getJSONArray("OWNER_DETAIL");
                                // An absent or empty owner array adds no record for that row,
                                // although its plot number and area are still taken.
                                if (ownerDetailArray != null && ownerDetailArray.length() > 0) {
                                    for (int j = 0; j < ownerDetailArray.length(); j++) {
                                        JSONObject ownerObj = ownerDetailArray.getJSONObject(j);
                                        // getString throws JSONException on any missing key, so
                                        // one incomplete owner abandons the whole response partway
                                        // and runs the catch path.
                                        String khatianNo = ownerObj.getString("KHATIAN_NO");
                                        String fatherName = ownerObj.getString("GUARDIAN_NAME");
                                        String ownerName = ownerObj.getString("OWNER_NAME");
                                        String share = ownerObj.getString("KHATIAN_SHARE");
                                        String area = ownerObj.getString("KHATIAN_SHARE_AREA");

                                        // POSESSOR_DETAIL must be present even for owners without
                                        // possessors, since getJSONArray throws on a missing key.
                                        posessorDetailArray = ownerObj.getJSONArray("POSESSOR_DETAIL");
                                        String possessorName = ownerObj.getString("POSESSOR_NAME");
                                        if (posessorDetailArray != null && posessorDetailArray.length() > 0) {
                                            // possessorMaps is replaced for each owner, and that
                                            // owner's KhatianRecord keeps a reference to it. Each
                                            // record therefore gets its own possessor list.
                                            details.possessorMaps = new ArrayList<>();
                                            for (int i = 0; i < posessorDetailArray.length(); i++) {
                                                JSONObject possessorObj = posessorDetailArray.getJSONObject(i);
                                                String pocName = possessorObj.getString("POC_NAME");
                                                String pocAddress = possessorObj.getString("POC_ADDRESS");
                                                String pocGurdian = possessorObj.getString("POC_GURDIAN");
                                                String pocRemarks = possessorObj.getString("POC_REMARKS");

                                                HashMap<String, String> map = new HashMap<>();
                                                map.put("poc_name", pocName);
                                                map.put("poc_address", pocAddress);
                                                map.put("poc_gurdian", pocGurdian);
                                                map.put("poc_remarks", pocRemarks);
                                                details.possessorMaps.add(map);
                                            }
                                        } else {
                                            possessorName = details.getString(R.string.poss_no);
                                            details.possessorMaps = new ArrayList<>();
                                        }

                                        // The lookup and layout manager are set again for each
                                        // owner. If no row yields an owner, recyclerView keeps its
                                        // earlier value, possibly null, and the adapter step below
                                        // is then skipped.
                                        details.recyclerView = (RecyclerView) details.findViewById(R.id.recyclerViewKh);
                                        details.recyclerView.setHasFixedSize(true);
                                        details.recyclerView.setBackgroundColor(Color.CYAN);
                                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(details, LinearLayoutManager.VERTICAL, false);
                                        details.recyclerView.setLayoutManager(layoutManager);
                                        // Each record holds the possessor list built just above,
                                        // or an empty one with the poss_no text as its name when
                                        // the owner has no possessors.
                                        details.khatianList.add(new KhatianRecord(khatianNo, ownerName, fatherName, share, area, possessorName, details.possessorMaps));

                                    }
                                }
                            } else {
                                error = row.getString("ERROR");
                            }
                        }

                        // Example: rows with ERROR "1" and then "No data" leave error as "No
                        // data", so the owners already gathered are not shown and the alert
                        // appears instead. A non-data row whose ERROR is "" leaves error empty and
                        // counts as no error.
                        if (error.equalsIgnoreCase("")) {
                            if (details.khatianDisplayLayout.getVisibility() == View.GONE) {
                                details.khatianDisplayLayout.setVisibility(View.VISIBLE);
                            }

                            if (details.recyclerView != null) {
                                details.khatianAdapter = new LandRecordAdapter(details, details.khatianList, 0);
                                details.recyclerView.setAdapter(details.khatianAdapter);
                                details.plotView.setText(plNo);
                                details.plotKhClassView.setText(classification);
                                details.totalAreaView.setText(totalArea + " (একর/Acre)");
                            }

                        } else {
                            details.khatianDisplayLayout.setVisibility(View.GONE);
                            final AlertDialog.Builder builder = new AlertDialog.Builder(details, 3);
                            LayoutInflater inflater = details.getLayoutInflater();
                            // This layout has two buttons, both wired below; the plot branch uses
                            // a one-button layout.
                            View alertView = inflater.inflate(R.layout.lite_custome_alert, null);
                            TextView alertText = alertView.findViewById(R.id.alert_text);
                            alertText.setText(error);
                            builder.setView(alertView);
                            final AlertDialog alert = builder.create();

                            // Any exception from show is swallowed, and the buttons below are
                            // wired to the dialog either way.
                            try {
                                alert.show();
                            } catch (Exception e) {
                            }

                            Button cancelButton = (Button) alertView.findViewById(R.id.btn_dialog);
                            Button webButton = (Button) alertView.findViewById(R.id.btn_smartsearch_web);

                            // Both buttons get the same listener type with this handler and the
                            // dialog; only the last argument, 0 or 1, differs.
                            cancelButton.setOnClickListener(new KhatianReplyAlertListener(this, alert, 0));
                            webButton.setOnClickListener(new KhatianReplyAlertListener(this, alert, 1));
                        }

                    } else {
                        // The toast text comes from the first row's message field, not from the
                        // top-level one tested above.
                        Toast.makeText(details, mainObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e1) {
                    // On any parse failure, the response is parsed again only to toast the first
                    // row's ERROR text. If that fails too, both stack traces are printed and
                    // nothing is shown.
                    try {
                        JSONObject obj = new JSONObject(response);
                        JSONArray jsonArray = new JSONArray(obj.getString("result"));
                        JSONObject mainObject = jsonArray.getJSONObject(0);
                        Toast.makeText(details, mainObject.getString("ERROR"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    e1.printStackTrace();
                }

                break;
            default:
                // Same response layout as kind 13, but each data row becomes one PlotRecord rather
                // than one record per owner, and no ad is requested on this path.
                PlotDetails plotDetails = (PlotDetails) target;
                plotDetails.progressBar.setVisibility(View.GONE);
                try {
                    Log.d("  onResponse  http://164.100.199.166/mobileService/service/KhatianWisePlotInformationMobileService",
                            response);
                    JSONObject obj = new JSONObject(response);
                    JSONArray jsonArray = new JSONArray(obj.getString("result"));
                    JSONObject mainObject = jsonArray.getJSONObject(0);
                    String message = obj.getString("message");
                    if (message.equals("Success")) {
                        String error = "";
                        JSONArray ownerDetailArray = new JSONArray();
                        // plotList is not recreated here, so the new rows are appended to whatever
                        // it already holds.
                        for (int l = 0; l < jsonArray.length(); l++) {
                            JSONObject row = jsonArray.getJSONObject(l);
                            if (row.getString("ERROR").equalsIgnoreCase("1")) {
                                row.getString("ERROR");
                                String classification = row.getString("PLOT_CLASSIFICATION");
                                String plNo = row.getString("PLOT_NO");
                                String shareArea = row.getString("PLOT_SHARE_AREA");
                                String plotShare = row.getString("PLOT_SHARE");
                                // Possessors are read straight from the data row; this branch
                                // reads no owner array.
                                ownerDetailArray = row.getJSONArray("POSESSOR_DETAIL");
                                String possName = row.getString("POSESSOR_NAME");
                                if (ownerDetailArray != null && ownerDetailArray.length() > 0) {
                                    // possessorMaps and possessorRecords are replaced for each data row.
                                    // PlotRecord keeps only possessorMaps, and possessorRecords is filled
                                    // alongside it.
                                    plotDetails.possessorMaps = new ArrayList<>();
                                    plotDetails.possessorRecords = new ArrayList<>();
                                    for (int j = 0; j < ownerDetailArray.length(); j++) {
                                        JSONObject ownerObj = ownerDetailArray.getJSONObject(j);

                                        String pocName = ownerObj
                                                .getString("POC_NAME");
                                        String pocAddress = ownerObj
                                                .getString("POC_ADDRESS");
                                        String pocGurdian = ownerObj.getString("POC_GURDIAN");


                                        String pocRemarks = ownerObj.getString("POC_REMARKS");

                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("poc_name",
                                                pocName);
                                        map.put("poc_address", pocAddress);

                                        map.put("poc_gurdian",
                                                pocGurdian);
                                        map.put("poc_remarks",
                                                pocRemarks);
                                        plotDetails.possessorMaps.add(map);

                                        // The PossessorRecord list mirrors the maps one for one
                                        // and in the same order, but only the maps go into the
                                        // PlotRecord.
                                        plotDetails.possessorRecords.add(new PossessorRecord(pocName, pocAddress, pocGurdian, pocRemarks));

                                    }
                                } else {
                                    possName = plotDetails.getString(R.string.poss_no);
                                    plotDetails.possessorMaps = new ArrayList<>();
                                    plotDetails.possessorRecords = new ArrayList<>();
                                }

                                plotDetails.recyclerView = (RecyclerView) plotDetails.findViewById(R.id.recyclerView);
                                plotDetails.recyclerView.setHasFixedSize(true);
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(plotDetails, LinearLayoutManager.VERTICAL, false);
                                plotDetails.recyclerView.setLayoutManager(layoutManager);

                                plotDetails.plotList.add(new PlotRecord(plNo, classification, plotShare, shareArea, possName, plotDetails.possessorMaps));
                            } else {
                                error = row.getString("ERROR");
                            }
                        }

                        // As in kind 13, a non-data row with a non-empty ERROR hides the list and
                        // shows that text in an alert, here one with a single button.
                        if (error.equalsIgnoreCase("")) {
                            if (plotDetails.plotDisplayLayout.getVisibility() == View.GONE) {
                                plotDetails.plotDisplayLayout.setVisibility(View.VISIBLE);
                            }
                            if (plotDetails.recyclerView != null) {
                                plotDetails.plotAdapter = new LandRecordAdapter(plotDetails, plotDetails.plotList, 1);
                                plotDetails.recyclerView.setAdapter(plotDetails.plotAdapter);
                            }
                        } else {
                            plotDetails.plotDisplayLayout.setVisibility(View.GONE);
                            final AlertDialog.Builder builder = new AlertDialog.Builder(plotDetails, 3);
                            LayoutInflater inflater = plotDetails.getLayoutInflater();
                            View alertView = inflater.inflate(R.layout.lite_custome_alert_ok, null);
                            TextView alertText = alertView.findViewById(R.id.alert_text);
                            alertText.setText(error);
                            builder.setView(alertView);
                            final AlertDialog alert = builder.create();

                            try {
                                alert.show();
                            } catch (Exception e) {
                            }

                            Button okButton = (Button) alertView.findViewById(R.id.btn_dialog);
                            // The listener gets this handler, code 4 and the dialog; it is wired
                            // even if show threw.
                            okButton.setOnClickListener(new app.ui.AlertClickListener(this, 4, alert));
                        }
                    } else {
                        // The toast uses the application context and the first row's message, not
                        // the top-level message tested above.
                        Toast.makeText(plotDetails.getApplicationContext(), mainObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e1) {
                    try {

                        JSONObject obj = new JSONObject(response);
                        JSONArray jsonArray = new JSONArray(obj.getString("result"));
                        JSONObject mainObject = jsonArray.getJSONObject(0);
                        Toast.makeText(plotDetails.getApplicationContext(), mainObject.getString("ERROR"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    e1.printStackTrace();
                }
        }
    }

    /**
     * Int64 and UInt64 pass the value unchanged to the same B0 call, so equal bit patterns produce
     * equal output.
     */
    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((o_2) this.target).B0(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((o_2) this.target).B0(fieldNumber, value);
    }

    /**
     * Worked example: value -1 gives (-2) ^ (-1) = 1, value 1 gives 2 ^ 0 = 2, and value -2 gives
     * 3, so small magnitudes of either sign stay small. The arithmetic shift by 63 yields all ones
     * for negatives and zero otherwise.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        // ZigZag encoding
        ((o_2) this.target).B0(fieldNumber, (value << 1) ^ (value >> 63));
    }

    /**
     * Fixed64 and SFixed64 share q0, the same call writeDouble uses for its bit pattern.
     */
    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((o_2) this.target).q0(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((o_2) this.target).q0(fieldNumber, value);
    }

    /**
     * Int32 and Enum go through s0, while UInt32 and the zigzagged SInt32 go through z0, so a
     * negative int takes different calls through writeInt32 and writeUInt32.
     */
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((o_2) this.target).s0(fieldNumber, value);
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((o_2) this.target).z0(fieldNumber, value);
    }

    /**
     * Example: value -3 gives (-6) ^ (-1) = 5 and value 3 gives 6; the shift by 31 copies the sign
     * bit across the whole word.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        // ZigZag encoding
        ((o_2) this.target).z0(fieldNumber, (value << 1) ^ (value >> 31));
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((o_2) this.target).o0(fieldNumber, value);
    }

    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((o_2) this.target).o0(fieldNumber, value);
    }

    public final void writeDouble(int fieldNumber, double value) throws IOException {
        o_2 output = (o_2) this.target;
        // The raw bit pattern is written as a fixed 64-bit value; doubleToRawLongBits keeps NaN
        // bit patterns as they are instead of folding them into one NaN.
        output.q0(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeFloat(int fieldNumber, float value) throws IOException {
        o_2 output = (o_2) this.target;
        // Same as writeDouble, but with 32 bits and through the o0 call that writeFixed32 uses.
        output.o0(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((o_2) this.target).s0(fieldNumber, value);
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((o_2) this.target).k0(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, i_2 bytes) throws IOException {
        ((o_2) this.target).m0(fieldNumber, bytes);
    }

    /**
     * The message must be a kb.a_2 or the cast throws; messageWriter is handed to u0 along with
     * it.
     */
    public final void writeMessage(int fieldNumber, i1_2 messageWriter, Object message) throws IOException {
        ((o_2) this.target).u0(fieldNumber, (kb.a_2) message, messageWriter);
    }

    /**
     * The start and end markers use the same field number around the body. output.u is the handler
     * that the o_2 constructor attached, so the message writer receives it.
     */
    public final void writeGroup(int fieldNumber, i1_2 messageWriter, Object message) throws IOException {
        // The start marker, the body and the end marker must come in this order. If the message
        // writer throws, the start marker stays written without its end marker.
        o_2 output = (o_2) this.target;
        kb.a_2 messageLite = (kb.a_2) message;
        // Wire types 3 and 4 open and close the group
        output.y0(fieldNumber, 3);
        messageWriter.b(messageLite, output.u);
        output.y0(fieldNumber, 4);
    }

    /**
     * Success, failure and cancellation each count the latch down; the first of them releases any
     * waiting thread, and later calls change nothing.
     */
    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final Object b(z9.f_2 key, Object values, Object unit) {
        // Returns null at once for an empty map, or when every value's d flag is set.
        Map map = (Map) values;
        Void nothing = (Void) unit;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            ba.b_2 value = (ba.b_2) entry.getValue();
            // For the first value whose d flag is false, a copy with true in that slot goes to
            // DialogGuard.v. throw null then raises a NullPointerException, so later entries are
            // never reached.
            if (!value.d) {
                ((DialogGuard) this.target).v(new ba.b_2(value.a, value.b, value.c, true, value.e));
                throw null;
            }
        }
        return null;
    }

    @Override
    public final void c() {
    }

    @Override
    public final FileChannel d() throws IOException {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.target;
        // A stat size of -1 means the descriptor is not a regular file
        if (descriptor.getStatSize() == -1) {
            descriptor.close();
            String message = "Not a file: " + descriptor;
            throw new IllegalArgumentException(message);
        }
        // The AutoCloseInputStream takes over the descriptor and closes it when the stream is
        // closed; the returned channel belongs to that stream.
        return new ParcelFileDescriptor.AutoCloseInputStream(descriptor).getChannel();
    }

    @Override
    public final void onAdLoaded() {
        // Only handlers built with a pc.a_2 target can take this call; holder.d is cast to rc.d_2
        // before being stored, so any other type throws ClassCastException.
        pc.a_2 holder = (pc.a_2) this.target;
        holder.c.b.put(holder.b.a, (rc.d_2) holder.d);
    }

    @Override
    public final void onAdClosed() {
        // Any kind not listed falls to the default, which requires target to be a
        // StatusOfDeedActivity. Kinds 15 and 16 do not finish a screen; they go on to the storage
        // permission check or to printing the map.
        switch (this.kind) {
            case 11:((AreacalculatorActivity) this.target).finish();
                return;
            case 12:((HowtouseActivity) this.target).finish();
                return;
            case 15:((LiteFastwebsiteActivity)this.target).ensureStoragePermission();
                return;
            case 16:((MouzaButtonListener)this.target).mouzamap.printMap();
                return;
            case 17:((MVFlatActivity)this.target).finish();
                return;
            default:((StatusOfDeedActivity) this.target).finish();
                return;
        }
    }


    public ResponseHandler(o_2 output) {
        // Kind 8 marks the field-writing role; a null output throws before target or output.u is
        // assigned.
        this.kind = 8;
        Charset charset = g0_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        // This changes output itself, so building a second handler for the same output replaces
        // the back reference.
        output.u = this;
    }

    public ResponseHandler() {
        // Kind 7 marks the latch role; the latch starts at 1, so a single task callback is enough
        // to open it.
        this.kind = 7;
        this.target = new CountDownLatch(1);
    }

    public ResponseHandler(Object ignored) {
        // The argument is ignored; the result is the same latch handler of kind 7 as the
        // no-argument constructor.
        this();
    }

    public ResponseHandler(Object target, int kind) {
        // Used for every other role; nothing checks here that kind and target agree.
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final n2_2 g(View view, n2_2 insets) {
        // Kind 0 replaces the sheet callback; every other kind treats target as an l8.k_2.
        switch (this.kind) {
            case 0:
                CommentDeleteClick deleteClick = (CommentDeleteClick) target;
                EdgeToEdgeSheetCallback callback = deleteClick.edgeToEdgeCallback;
                if (callback != null) {
                    // The old callback keeps its insets in a final field, so new insets need a new
                    // callback; the old one is removed first so it no longer receives sheet
                    // events.
                    deleteClick.behavior.removeBottomSheetCallback(callback);
                }
                deleteClick.edgeToEdgeCallback = new EdgeToEdgeSheetCallback(deleteClick.container, insets);
                // setWindow stores the dialog's window and records lightStatusBars from it at this
                // point.
                deleteClick.edgeToEdgeCallback.setWindow(deleteClick.getWindow());
                BottomSheetBehavior bottomSheetBehavior = deleteClick.behavior;
                EdgeToEdgeSheetCallback edgeToEdgeSheetCallback = deleteClick.edgeToEdgeCallback;
                // The callback is added only if absent, which keeps the callback list free of
                // duplicates.
                bottomSheetBehavior.addBottomSheetCallback(edgeToEdgeSheetCallback);
                break;
            default:
                l8.k_2 layout = (l8.k_2) this.target;
                // The three values are copied into m, n and o before e() is called, so e() sees
                // the new values.
                layout.m = insets.b();
                layout.n = insets.c();
                layout.o = insets.d();
                layout.e();
                break;
        }
        // Both branches return the same insets object they received.
        return insets;
    }
}
