/*
 * One dialog button listener runs one of two actions, picked by mode. In mode 0 it checks a
 * comment typed in three EditText fields, shows a loading dialog that cannot be cancelled, and
 * sends an update request whose reply goes to CommentUpdateCallback. In every other mode it builds
 * a g_2 from the f_2 in target, rewrites its per-index entries from the tabs of a
 * TrackSelectionDialog, and passes a new f_2 to the m_2 in third. The four Object fields are cast
 * differently in each branch, so the constructor arguments must have the types the chosen branch
 * expects, or onClick throws ClassCastException.
 */
package app.callback;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.widget.EditText;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.wbtothya.activities.ActivityComments;
import api.NewsApi;
import app.ui.LoadingDialog;
import app.ui.TrackSelectionDialog;
import f6.f_2;
import f6.g_2;
import f6.h_2;
import f6.m_2;
import f6.r_2;
import com.google.android.material.snackbar.Snackbar;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 selects the comment update branch. Any other value selects the track branch.
     */
    public final int mode;

    public final Object target;

    public final Object first;

    public final Object second;

    public final Object third;

    public DialogClickListener(Object target, Object first, Object second, Object third, int mode) {

        this.mode = mode;

        this.target = target;

        this.first = first;

        this.second = second;

        this.third = third;

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        int mode = this.mode;

        Object third = this.third;

        Object second = this.second;

        Object first = this.first;

        Object target = this.target;

        // The default label comes first but is reached only for modes other than 0.
        switch (mode) {

            default:

                f_2 base = (f_2) target;

                r_2 source = (r_2) first;

                TrackSelectionDialog owner = (TrackSelectionDialog) second;

                m_2 sink = (m_2) third;

                g_2 copy = new g_2(base);

                // Apply each renderer's disabled flag and first override to a copy of the parameters
                for (int index = 0; index < source.a; ++index) {

                    SparseArray mapsArray = copy.M;

                    Map map = (Map) mapsArray.get(index);

                    if (map != null && !map.isEmpty()) {

                        // A non-empty entry at this index is removed. An empty or absent entry is
                        // left in place.
                        mapsArray.remove(index);

                    }

                    TrackSelectionDialog.TrackTab item = (TrackSelectionDialog.TrackTab) owner.tabs.get(index);

                    boolean checked;

                    // A missing tab counts as not disabled, so its flag is cleared.
                    if (item != null && item.isDisabled) {

                        checked = true;

                    } else {

                        checked = false;

                    }

                    SparseBooleanArray flags = copy.N;

                    // The flag array changes only when the stored value differs. True is kept as
                    // an entry, and false as the absence of one.
                    if (flags.get(index) != checked) {

                        if (checked) {

                            flags.put(index, true);

                        } else {

                            flags.delete(index);

                        }

                    }

                    TrackSelectionDialog.TrackTab next = (TrackSelectionDialog.TrackTab) owner.tabs.get(index);

                    List list;

                    // A missing tab gives an empty list, so no override is applied at that index.
                    // Only the first override of a tab is ever used.
                    if (next == null) {

                        list = Collections.emptyList();

                    } else {

                        list = next.overrides;

                    }

                    if (!list.isEmpty()) {

                        copy.g(index, source.c[index], (h_2) list.get(0));

                    }

                }

                // The sink is called once, after every index from 0 to source.a - 1 has been
                // written into the copy.
                sink.h(new f_2(copy));

                return;

            case 0:

                ActivityComments comments = (ActivityComments) target;

                EditText messageInput = (EditText) first;

                EditText firstInput = (EditText) second;

                EditText secondInput = (EditText) third;

                // Empty text and text of six characters or fewer are both rejected with a
                // snackbar, and the dialog stays open. For example, "thanks" (6 characters) is
                // rejected and "thanks!" (7) passes.
                if (messageInput.getText().toString().equals("")) {

                    Snackbar.make(comments.parentView, comments.getString(R.string.msg_write_comment), Snackbar.LENGTH_SHORT).show();

                } else if (messageInput.getText().toString().length() <= 6) {

                    Snackbar.make(comments.parentView, comments.getString(R.string.msg_write_comment_character), Snackbar.LENGTH_SHORT).show();

                } else {

                    // Only valid input reaches this point, so only valid input closes the dialog.
                    dialogInterface.dismiss();

                    comments.hideKeyboard();

                    LoadingDialog loadingDialog = new LoadingDialog(comments);

                    loadingDialog.buildDialog();

                    comments.contentLoader = loadingDialog;

                    loadingDialog.cancelable = false;

                    loadingDialog.message = comments.getResources().getString(R.string.updating_comment);

                    comments.contentLoader.show();

                    // The second and third constructor arguments supply the first two request
                    // arguments, and the comment text is the third.
                    String firstText = firstInput.getText().toString();

                    String secondText = secondInput.getText().toString();

                    String content = messageInput.getText().toString();

                    String key = comments.prefs.getBaseUrl();

                    // The request goes to the stored base URL, and its reply goes to
                    // CommentUpdateCallback.
                    NewsApi.create(key).updateComment(firstText, secondText, content).enqueue(new CommentUpdateCallback(comments));

                    return;

                }

                return;

        }

    }

}
