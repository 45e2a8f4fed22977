/*
 * Runs one deferred step picked by mode. Modes 0 and 1, built by the adapter constructor, copy a
 * suggestion into the search activity's edit box with the cursor at its end, and mode 0 then also
 * hides the suggestion list and keyboard and starts a search. Mode 2, built by the
 * TransportContext constructor, first checks for a connected network. Online, it hands the request
 * and its attempt to worker.a; offline, it passes the request with the attempt raised by one to
 * the scheduler inside a database transaction; in every case it runs the supplied runnable last.
 */
package app.feed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.datatransport.runtime.TransportContext;

import app.callback.DeferredStep;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivitySearch;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class SearchTask implements Runnable {
    public final int mode;
    public final Object state;
    public final Object param;
    public final int attempt;
    public final Object callback;

    /**
     * Always mode 2; param holds the request and callback the runnable that the finally block
     * runs.
     */
    public SearchTask(f4.j_2 worker, TransportContext request, int attempt, Runnable runnable) {
        this.mode = 2;
        this.state = worker;
        this.param = request;
        this.attempt = attempt;
        this.callback = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Object value = this.callback;
        Object owner = this.state;
        switch (mode) {
            case 0:
                SearchSuggestionAdapter searchSuggestionAdapter = (SearchSuggestionAdapter) owner;
                String query = (String) value;
                // primaryActivity must be set on the adapter before this runs; mode 1 uses
                // secondaryActivity instead.
                ActivitySearch activitySearch = searchSuggestionAdapter.primaryActivity.activity;
                activitySearch.edtSearch.setText(query);
                // The cursor goes after the last character, for example position 5 for "hello".
                activitySearch.edtSearch.setSelection(query.length());
                // The suggestion list is hidden once a query is chosen.
                activitySearch.suggestionLayout.setVisibility(View.GONE);
                View currentFocus = activitySearch.getCurrentFocus();
                // Hiding the keyboard needs a window token, so the step is skipped when no view
                // has focus.
                if (currentFocus != null) {
                    ((InputMethodManager) activitySearch.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                activitySearch.performSearch(1);
                break;
            case 1:
                SearchSuggestionAdapter suggestionAdapter = (SearchSuggestionAdapter) owner;
                String suggestion = (String) value;
                ActivitySearch searchActivity = suggestionAdapter.secondaryActivity.activity;
                searchActivity.edtSearch.setText(suggestion);
                searchActivity.edtSearch.setSelection(suggestion.length());
                break;
            default:
                f4.j_2 worker = (f4.j_2) owner;
                TransportContext request = (TransportContext) this.param;
                int currentAttempt = this.attempt;
                Runnable runnable = (Runnable) value;
                f4.l_2 scheduler = worker.d;
                h4.c_2 guard = worker.f;
                try {
                    g4.d_2 source = worker.c;
                    g4.k_2 store = (g4.k_2) guard;
                    // This runs before the connectivity check; a SynchronizationException from
                    // here or from a later step lands in the catch below.
                    store.q(new DeferredStep(source, 3));
                    Context context = worker.a;
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    // No active network, shown by null info, counts the same as a disconnected
                    // one.
                    if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                        SQLiteDatabase database = store.a();
                        store.o(new DeferredStep(database, 8), new y3.b_2(5));
                        // For example, an offline attempt 3 is handed on as attempt 4.
                        int nextAttempt = currentAttempt + 1;
                        try {
                            ((f4.d_2) scheduler).a(request, nextAttempt, false);
                            // The transaction is marked successful only after the scheduler call
                            // returns; if that call throws, endTransaction still runs, but without
                            // the success mark.
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } else {
                        worker.a(request, currentAttempt);
                    }
                } catch (SynchronizationException e) {
                    ((f4.d_2) scheduler).a(request, currentAttempt + 1, false);
                } finally {
                    // Runs exactly once whether the request ran, was rescheduled or threw. When
                    // SynchronizationException is caught, the request has already been rescheduled with attempt + 1.
                    runnable.run();
                }
                break;
        }
    }

    /**
     * mode must be 0 or 1, because any other value reaches the default branch, which casts state
     * to f4.j_2 and fails for an adapter.
     */
    public SearchTask(SearchSuggestionAdapter adapter, View view, String query, int position, int mode) {
        this.mode = mode;
        this.state = adapter;
        this.param = view;
        this.callback = query;
        this.attempt = position;
    }
}
