/*
 * Runs one of several unrelated jobs chosen by the integer kind, casting target to the type that
 * kind expects. Kind 0 opens a socket connection and reads the HTTP-style handshake reply line by
 * line. It then hands the streams to a writer, whose thread runs the kind 1 loop, and runs the
 * receiver on the current thread. Kind 2 waits for an id and a token before connecting. Kinds 4 to
 * 6 drive Android screens. Kinds 8, 10 and the default post a new TaskRunnable wrapping this one
 * to the UI thread as kind 7, 9 or 12, which reach the original object through target.target.
 */
package app.tasks;

import app.core.RealtimeConnection;
import app.core.TimedRecord;

import app.ads.MultiActionClickListener;

import app.consent.MultiModeWebViewClient;

import app.dialogs.SubmitDialogListener;

import app.handlers.CitizenJsCallback;
import app.handlers.CitizenLoginTimer;
import app.handlers.FastwebResultCallback;
import app.handlers.LoginRetryTimer;
import app.handlers.StringResultCallback;

import app.main.TaskContinuationCallback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import continuations.TaskContinuation;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import protocol.HandshakeProtocol;

import identity.TaskSource;

import prinevex.banglarbhumi.jomi.rsappservices.com.MainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.SplashScreen;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.CaseHomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.CaseStatusDetail;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.HomeActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.KhatianDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.NetworkFailure;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.OwnerDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.lite.RsLrDetails;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteFastwebsiteActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_Citizen_service;

import client.ConnectionStartTask;
import client.ClientRuntime;

// Runs one of several tasks on the given target, selected by kind.
public final class TaskRunnable implements Runnable {

    /**
     * Object the selected branch works on; its runtime type must match what that kind casts to, or
     * run throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch: 0 to 2 and 4 to 12 have their own cases, and any other value, 3
     * included, takes the default branch, which expects a StringResultCallback whose target is a
     * CitizenLoginTimer.
     */
    public final int kind;

    /**
     * Nothing is checked here; a wrong target only fails when run casts it.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every case ends in break, so exactly one branch runs per call.
        switch (kind) {
            case 0: {
                WebSocketConnection wsc = (WebSocketConnection) target;
                try {
                    Socket newSocket;
                    // The socket is built before taking wsc's lock, so the monitor is not held
                    // while it is created.
                    newSocket = wsc.createSocket();
                    // The connection may have been closed while the socket was being created.
                    synchronized (wsc) {
                        wsc.socket = newSocket;
                        // If state reached 5 meanwhile, the new socket is closed and dropped; the
                        // return still passes through the finally below, so wsc.close() runs.
                        if (wsc.state == 5) {
                            try {
                                wsc.socket.close();
                            } catch (IOException e) {
                                // This RuntimeException is caught by the Throwable handler below
                                // and reported as an "error while connecting" HandshakeException.
                                throw new RuntimeException(e);
                            }
                            wsc.socket = null;
                            return;
                        }
                    }
                    InputStream inputStream = newSocket.getInputStream();
                    DataInputStream transportInput = new DataInputStream(inputStream);
                    OutputStream transportOutput = newSocket.getOutputStream();
                    // Opening handshake
                    transportOutput.write(wsc.handshake.getHandshake());
                    // Each 1000-byte buffer holds one response line; a line that fills it without
                    // a CRLF is rejected below.
                    byte[] buffer = new byte[1000];
                    ArrayList<String> handshakeLines = new ArrayList<String>();
                    boolean handshakeComplete = false;
                    // Each outer pass reads one line byte by byte. For a reply
                    // "status\r\nheader\r\n\r\n" the passes yield the status line, then the
                    // header, then a blank line that ends the loop.
                    while (!handshakeComplete) {
                        int i = 0;
                        int b = 0;
                        while (!handshakeComplete && (b = transportInput.read()) != -1) {
                            buffer[i] = (byte) b;
                            i++;
                            // Check for line break "\r\n"
                            if (buffer[i - 1] == '\n' && buffer[i - 2] == '\r') {
                                // The whole buffer is decoded, unused tail included; trim strips
                                // characters up to U+0020 at both ends, removing the CRLF and, in
                                // ASCII-compatible charsets, the zero padding.
                                String line = new String(buffer, WebSocketConnection.CHARSET);
                                if (line.trim().equals("")) {
                                    handshakeComplete = true;
                                } else {
                                    handshakeLines.add(line.trim());
                                }
                                // A fresh buffer keeps bytes of the previous line out of the next
                                // one; the break returns to the outer loop, which restarts i at 0.
                                buffer = new byte[1000];
                                break;
                            } else if (i == 1000) {
                                // Reached when 1000 bytes arrive with no CRLF, so no line may
                                // exceed the buffer.
                                throw new HandshakeException("Unexpected long line in handshake: " + new String(buffer, WebSocketConnection.CHARSET));
                            }
                        }
                        // After a line break b holds the newline, so b == -1 here only when the
                        // stream ended before the blank line.
                        if (!handshakeComplete && b == -1) {
                            throw new HandshakeException("Connection closed before handshake was complete");
                        }
                    }
                    // Validate the handshake response
                    HandshakeProtocol.verifyStatusLine(handshakeLines.get(0));
                    // The status line is checked and removed so that only header lines remain.
                    handshakeLines.remove(0);
                    HashMap<String, String> headers = new HashMap<String, String>();
                    for (String line : handshakeLines) {
                        // The limit of 2 keeps any later ": " inside the value;
                        // "Sec-WebSocket-Accept: x" gives key "sec-websocket-accept". A line
                        // without ": " leaves no keyValue[1], and that exception reaches the
                        // Throwable handler.
                        String[] keyValue = line.split(": ", 2);
                        // Keys and values are both lowercased before verifyHeaders sees them; a
                        // repeated header keeps only its last value.
                        headers.put(keyValue[0].toLowerCase(Locale.US), keyValue[1].toLowerCase(Locale.US));
                    }
                    HandshakeProtocol.verifyHeaders(headers);
                    // Now that the handshake is done, start the reader/writer threads
                    wsc.writer.channel = Channels.newChannel(transportOutput);
                    wsc.receiver.input = transportInput;
                    // The writer's IOException handler only calls close while state is 3.
                    wsc.state = 3;
                    wsc.writer.thread.start();
                    n3_2 handler = wsc.eventHandler;
                    ((ClientRuntime) handler.c).executor.execute(new ConnectionStartTask(handler, 0));
                    // Blocks this thread in the receive loop; when it returns, the finally closes
                    // the connection.
                    wsc.receiver.run();
                } catch (HandshakeException e) {
                    // A HandshakeException is passed on as is; anything else is wrapped with its
                    // message below.
                    wsc.eventHandler.q(e);
                } catch (Throwable e) {
                    wsc.eventHandler.q(new HandshakeException("error while connecting: " + e.getMessage(), e));
                } finally {
                    // Runs on success, on error and on the early return when state is 5.
                    wsc.close();
                }
                break;
            }
            case 1: {
                // Writer loop: sends queued frames until stopped is set or the thread is
                // interrupted.
                FrameWriter frameWriter = (FrameWriter) target;
                // Writer thread
                try {
                    while (!frameWriter.stopped && !Thread.interrupted()) {
                        // take blocks until a frame is queued; an interrupt while waiting raises
                        // InterruptedException, which the empty catch below swallows, leaving
                        // unsent frames in the queue.
                        ByteBuffer frame = (ByteBuffer) frameWriter.queue.take();
                        frameWriter.channel.write(frame);
                    }
                    // Done with stopping flag, but there may still be frames in the queue.
                    // Write the remaining items in the queue.
                    int remaining = frameWriter.queue.size();
                    // Only the frames counted at this moment are drained, so take does not wait on
                    // an empty queue; frames added later stay unsent.
                    for (int i = 0; i < remaining; i++) {
                        ByteBuffer frame = (ByteBuffer) frameWriter.queue.take();
                        frameWriter.channel.write(frame);
                    }
                } catch (IOException e) {
                    // A write failure is reported first, then the connection is closed only if
                    // still in state 3, while closeSocket runs either way.
                    frameWriter.connection.eventHandler.q(new HandshakeException("IO Exception", e));
                    if (frameWriter.connection.state == 3) {
                        frameWriter.connection.close();
                    }
                    frameWriter.connection.closeSocket();
                } catch (InterruptedException e) {
                }
                break;
            }
            case 2: {
                // Connection step: runs only when canConnect allows it.
                RealtimeConnection rc = (RealtimeConnection) target;
                if (rc.canConnect()) {
                    TimedRecord savedClient = rc.metadata.getTimedRecord();
                    Date date = new Date(System.currentTimeMillis());
                    // If the saved record's date lies in the future, a retry is scheduled instead;
                    // a date 10 seconds ahead of now leads to scheduleRetry.
                    if (date.before(savedClient.date)) {
                        rc.scheduleRetry();
                    } else {
                        TaskSource source = (TaskSource) rc.taskSource;
                        Task getId = source.getId();
                        // Both tasks start before either is awaited, so the id and the token are
                        // fetched together.
                        Task getToken = source.getToken();
                        // Wait for both the id and the token before continuing
                        Task connectTask = Tasks.whenAllComplete(getId, getToken).continueWithTask(
                                rc.executor,
                                new TaskContinuation(rc, getId, getToken, 7)
                        );
                        // Waiting on connectTask with whenAllComplete makes callback 21 run
                        // whether connectTask succeeds or fails; both steps use rc.executor.
                        Tasks.whenAllComplete(connectTask).continueWith(
                                rc.executor,
                                new TaskContinuationCallback(rc, 21, connectTask)
                        );
                    }
                }
                break;
            }
            case 4: {
                // Opens the main screen and finishes the splash screen so Back does not return to
                // it.
                SplashScreen splash = (SplashScreen) target;
                Intent mainActivityIntent = new Intent(splash.getApplicationContext(), MainActivity.class);
                splash.startActivity(mainActivityIntent);
                splash.finish();
                break;
            }
            case 5: {
                SubmitDialogListener submitDialogListener = (SubmitDialogListener) target;
                // Spinner items are read as "[code]name": "[12]Kolkata" splits on "]" into "[12"
                // and "Kolkata", and substring(1) gives "12". An item without "]" has no second
                // element and throws.
                String dis = submitDialogListener.activity.districtSpinner.getSelectedItem().toString();
                SharedPreferences.Editor editor = submitDialogListener.activity.prefs.edit();
                String[] d = submitDialogListener.activity.districtSpinner.getSelectedItem().toString().split("]");
                String disCode = d[0].substring(1);
                String disName = d[1];
                String blk = submitDialogListener.activity.blockSpinner.getSelectedItem().toString();
                String[] b = submitDialogListener.activity.blockSpinner.getSelectedItem().toString().split("]");
                String blkCode = b[0].substring(1);
                String blkName = b[1];
                String mzs = submitDialogListener.activity.mouzaSpinner.getSelectedItem().toString();
                String[] m = submitDialogListener.activity.mouzaSpinner.getSelectedItem().toString().split("]");
                String mzCode = m[0].substring(1);
                String mzName = m[1];
                String loc = disName + "->" + blkName + "->" + mzName;
                editor.putString("distKey", dis);
                editor.putString("blockKey", blk);
                editor.putString("mouzaKey", mzs);
                editor.putString("locationKey", loc);
                // The idn is the district, block and mouza codes joined with no separator: "12",
                // "034" and "567" give "12034567".
                editor.putString("idnKey", disCode + blkCode + mzCode);
                editor.putString("mouzaNameKey", mzName);
                // apply saves in the background; the views below are updated straight from the
                // local strings.
                editor.apply();
                submitDialogListener.activity.locationView.setText(loc);
                submitDialogListener.activity.liteValueView.setText(disCode + blkCode + mzCode);
                submitDialogListener.activity.mouzaNameView.setText(mzName);
                submitDialogListener.activity.locationView.setTextSize(13);
                // The detail screen gets idn and mouza read back from the views just set; with no
                // network the failure screen opens instead.
                if (CaseHomeActivity.isNetworkAvailable(submitDialogListener.activity)) {
                    Intent caseStatusLabIntent = new Intent(submitDialogListener.activity.getApplicationContext(), CaseStatusDetail.class);
                    caseStatusLabIntent.putExtra("idn", submitDialogListener.activity.liteValueView.getText().toString());
                    caseStatusLabIntent.putExtra("mouza", submitDialogListener.activity.mouzaNameView.getText().toString());
                    submitDialogListener.activity.startActivity(caseStatusLabIntent);
                } else if (!CaseHomeActivity.isNetworkAvailable(submitDialogListener.activity)) {
                    submitDialogListener.activity.startActivity(new Intent(submitDialogListener.activity.getApplicationContext(), NetworkFailure.class));
                }
                // The progress bar is hidden whichever screen was opened.
                submitDialogListener.activity.progressBar.setVisibility(View.GONE);
                break;
            }
            case 6: {
                MultiActionClickListener multiActionClickListener = (MultiActionClickListener) target;
                // Same parsing and saving as kind 5, but the activity is the listener's target
                // cast to HomeActivity, and the idn goes to idnView.
                String dis = ((HomeActivity) multiActionClickListener.target).districtSpinner.getSelectedItem().toString();
                SharedPreferences.Editor editor = ((HomeActivity) multiActionClickListener.target).preferences.edit();
                String[] d = ((HomeActivity) multiActionClickListener.target).districtSpinner.getSelectedItem().toString().split("]");
                String disCode = d[0].substring(1);
                String disName = d[1];
                String blk = ((HomeActivity) multiActionClickListener.target).blockSpinner.getSelectedItem().toString();
                String[] b = ((HomeActivity) multiActionClickListener.target).blockSpinner.getSelectedItem().toString().split("]");
                String blkCode = b[0].substring(1);
                String blkName = b[1];
                String mzs = ((HomeActivity) multiActionClickListener.target).mouzaSpinner.getSelectedItem().toString();
                String[] m = ((HomeActivity) multiActionClickListener.target).mouzaSpinner.getSelectedItem().toString().split("]");
                String mzCode = m[0].substring(1);
                String mzName = m[1];
                String loc = disName + "->" + blkName + "->" + mzName;
                editor.putString("distKey", dis);
                editor.putString("blockKey", blk);
                editor.putString("mouzaKey", mzs);
                editor.putString("locationKey", loc);
                editor.putString("idnKey", disCode + blkCode + mzCode);
                editor.putString("mouzaNameKey", mzName);
                editor.apply();
                ((HomeActivity) multiActionClickListener.target).locationView.setText(loc);
                ((HomeActivity) multiActionClickListener.target).idnView.setText(disCode + blkCode + mzCode);
                ((HomeActivity) multiActionClickListener.target).mouzaNameView.setText(mzName);
                ((HomeActivity) multiActionClickListener.target).locationView.setTextSize(13);

                // The listener's context string is compared, ignoring case, with three labels to
                // choose OwnerDetails, KhatianDetails or RsLrDetails. If none match, no screen
                // opens, yet the preferences and views are still updated and the progress bar
                // hidden.
                if (((String) multiActionClickListener.context).equalsIgnoreCase(((HomeActivity) multiActionClickListener.target).knowPropertyLabel)) {
                    if (HomeActivity.isNetworkConnected((HomeActivity) multiActionClickListener.target)) {
                        Intent knowMyPropertyIntent = new Intent(((HomeActivity) multiActionClickListener.target).getApplicationContext(), OwnerDetails.class);
                        knowMyPropertyIntent.putExtra("idn", ((HomeActivity) multiActionClickListener.target).idnView.getText().toString());
                        knowMyPropertyIntent.putExtra("mouza", ((HomeActivity) multiActionClickListener.target).mouzaNameView.getText().toString());
                        ((HomeActivity) multiActionClickListener.target).startActivity(knowMyPropertyIntent);
                    } else if (!HomeActivity.isNetworkConnected((HomeActivity) multiActionClickListener.target)) {
                        ((HomeActivity) multiActionClickListener.target).startActivity(new Intent(((HomeActivity) multiActionClickListener.target).getApplicationContext(), NetworkFailure.class));
                    }
                } else if (((String) multiActionClickListener.context).equalsIgnoreCase(((HomeActivity) multiActionClickListener.target).plotDetailsLabel)) {
                    if (HomeActivity.isNetworkConnected((HomeActivity) multiActionClickListener.target)) {
                        Intent plotDetailsIntent = new Intent(((HomeActivity) multiActionClickListener.target).getApplicationContext(), KhatianDetails.class);
                        plotDetailsIntent.putExtra("idn", ((HomeActivity) multiActionClickListener.target).idnView.getText().toString());
                        plotDetailsIntent.putExtra("mouza", ((HomeActivity) multiActionClickListener.target).mouzaNameView.getText().toString());
                        ((HomeActivity) multiActionClickListener.target).startActivity(plotDetailsIntent);
                    } else if (!HomeActivity.isNetworkConnected((HomeActivity) multiActionClickListener.target)) {
                        ((HomeActivity) multiActionClickListener.target).startActivity(new Intent(((HomeActivity) multiActionClickListener.target).getApplicationContext(), NetworkFailure.class));
                    }
                } else if (((String) multiActionClickListener.context).equalsIgnoreCase(((HomeActivity) multiActionClickListener.target).rsLrLabel)) {
                    if (HomeActivity.isNetworkConnected((HomeActivity) multiActionClickListener.target)) {
                        Intent rsLrDetailsIntent = new Intent(((HomeActivity) multiActionClickListener.target).getApplicationContext(), RsLrDetails.class);
                        rsLrDetailsIntent.putExtra("idn", ((HomeActivity) multiActionClickListener.target).idnView.getText().toString());
                        rsLrDetailsIntent.putExtra("mouza", ((HomeActivity) multiActionClickListener.target).mouzaNameView.getText().toString());
                        ((HomeActivity) multiActionClickListener.target).startActivity(rsLrDetailsIntent);
                    } else if (!HomeActivity.isNetworkConnected((HomeActivity) multiActionClickListener.target)) {
                        ((HomeActivity) multiActionClickListener.target).startActivity(new Intent(((HomeActivity) multiActionClickListener.target).getApplicationContext(), NetworkFailure.class));
                    }
                }
                ((HomeActivity) multiActionClickListener.target).progressBar.setVisibility(View.GONE);
                break;
            }
            // Target is the kind 8 TaskRunnable; its target is the web view client whose host page
            // gets the javascript call.
            case 7: {
                ((LiteFastwebsiteActivity) ((MultiModeWebViewClient) ((TaskRunnable) target).target).host).webView.loadUrl("javascript:knowYourPropertyPage();");
                break;
            }
            case 8: {
                ((LiteFastwebsiteActivity) ((MultiModeWebViewClient) target).host).runOnUiThread(new TaskRunnable(this, 7));
                break;
            }
            case 9: {
                // Target is the kind 10 TaskRunnable; two levels of target lead back to the
                // LoginRetryTimer.
                LoginRetryTimer loginRetryTimer = (LoginRetryTimer) ((StringResultCallback) ((TaskRunnable) target).target).target;
                // Reads the login modal's display style; the result is handled by
                // FastwebResultCallback kind 3.
                loginRetryTimer.activity.webView.evaluateJavascript("document.getElementById('login-modal').style.display;", new FastwebResultCallback(loginRetryTimer.activity, 3));
                break;
            }
            case 10: {
                ((LoginRetryTimer) ((StringResultCallback) target).target).activity.runOnUiThread(new TaskRunnable(this, 9));
                break;
            }
            case 11: {
                ((LiteWebMainActivity) target).loadPlotLayer();
                break;
            }
            case 12: {
                // Same pattern as kind 9, reaching a CitizenLoginTimer and passing the result to
                // CitizenJsCallback kind 3.
                CitizenLoginTimer citizenLoginTimer = (CitizenLoginTimer) ((StringResultCallback) ((TaskRunnable) target).target).target;
                citizenLoginTimer.service.webView.evaluateJavascript("document.getElementById('login-modal').style.display", new CitizenJsCallback(citizenLoginTimer.service, 3));
                break;
            }
            default: {
                ((CitizenLoginTimer) ((StringResultCallback) target).target).service.runOnUiThread(new TaskRunnable(this, 12));
                break;
            }
        }
    }
}
