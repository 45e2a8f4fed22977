/*
 * Handles Enter and D-pad center key-down events for two screens. Modes 0 and 1 hide the soft
 * keyboard and restore the saved district, block and mouza choice from preferences. They then
 * check the first number input and start a khatian lookup or a plot lookup on the
 * LiteWebMainActivity host. Any other mode treats the host as SavedFiles and only hides the
 * keyboard. Returning true consumes the key, and other key events return false so the view handles
 * them as usual.
 */
package app.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.LiteWebMainActivity;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;

public final class EnterKeyListener
    implements View.OnKeyListener
{
    /**
     * 0 and 1 need a LiteWebMainActivity host and any other value a SavedFiles host; a host of the
     * wrong type throws ClassCastException at the cast.
     */
    public final int mode;
    public final AppCompatActivity host;

    public EnterKeyListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0: {
                // ACTION_DOWN on DPAD_CENTER or ENTER
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) return false;
                // Key-up events and other keys are left unhandled, so one Enter press runs the
                // search once rather than on both down and up.
                if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
                LiteWebMainActivity activity = (LiteWebMainActivity) this.host;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                // The stored values replace the activity's fields only when d_name is non-empty;
                // otherwise the current district, block, mouza and selection are kept.
                if (!activity.prefs.getString("d_name", "").equals("") && !activity.prefs.getString("d_name", "").equals(null)) {
                    activity.districtName = activity.prefs.getString("d_name", "");
                    activity.blockName = activity.prefs.getString("b_name", "");
                    activity.mouzaName = activity.prefs.getString("m_name", "");
                    activity.districtCode = activity.prefs.getString("d_code", "");
                    activity.blockCode = activity.prefs.getString("b_code", "");
                    activity.mouzaCode = activity.prefs.getString("m_code", "");
                    activity.selectOption = activity.prefs.getString("selection", "");
                }
                // Only mode 0 clears allPossessorsHtml; mode 1 leaves it as it was.
                activity.allPossessorsHtml = "";
                // Both pages are reset to a single space before every attempt, even when the input
                // check below then fails.
                activity.khatianPage = " ";
                activity.plotPage = " ";
                // An empty first input stops here with an error, yet returns true so the key is
                // still consumed and no lookup starts.
                if (activity.firstNoInput.getText().toString().isEmpty()) {
                    activity.firstNoInput.setError("Please Enter value");
                    return true;
                }
                // searchMode 1 takes the khatian path; every other value falls through to the plot
                // path.
                if (activity.searchMode == 1) {
                    activity.khatianNumber = activity.firstNoInput.getText().toString();
                    // The second input may be empty and is stored as is.
                    activity.khatianSubNumber = activity.secondNoInput.getText().toString();
                    activity.progressBar.setVisibility(View.VISIBLE);
                    if (!activity.khatianNumber.isEmpty()) {
                        activity.progressBar.setVisibility(View.VISIBLE);
                        activity.loadKhatianDetails();
                    } else {
                        activity.firstNoInput.setError("Please Enter Value");
                    }
                    return true;
                }
                // The plot path mirrors the khatian path: both inputs are stored in the plot
                // fields and loadPlotDetails runs only when the plot number is non-empty.
                activity.plotNumber = activity.firstNoInput.getText().toString();
                activity.plotSubNumber = activity.secondNoInput.getText().toString();
                if (!activity.plotNumber.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.loadPlotDetails();
                } else {
                    activity.firstNoInput.setError("Please Enter Value");
                }
                return true;
            }
            // Same as mode 0, except that allPossessorsHtml is left untouched.
            case 1: {
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) return false;
                if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
                LiteWebMainActivity activity = (LiteWebMainActivity) this.host;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Same preference restore as mode 0: it only runs when d_name is non-empty.
                if (!activity.prefs.getString("d_name", "").equals("") && !activity.prefs.getString("d_name", "").equals(null)) {
                    activity.districtName = activity.prefs.getString("d_name", "");
                    activity.blockName = activity.prefs.getString("b_name", "");
                    activity.mouzaName = activity.prefs.getString("m_name", "");
                    activity.districtCode = activity.prefs.getString("d_code", "");
                    activity.blockCode = activity.prefs.getString("b_code", "");
                    activity.mouzaCode = activity.prefs.getString("m_code", "");
                    activity.selectOption = activity.prefs.getString("selection", "");
                }
                activity.khatianPage = " ";
                activity.plotPage = " ";
                // As in mode 0, an empty first input consumes the key with an error and starts no
                // lookup.
                if (activity.firstNoInput.getText().toString().isEmpty()) {
                    activity.firstNoInput.setError("Please Enter value");
                    return true;
                }
                if (activity.searchMode == 1) {
                    activity.khatianNumber = activity.firstNoInput.getText().toString();
                    activity.khatianSubNumber = activity.secondNoInput.getText().toString();
                    activity.progressBar.setVisibility(View.VISIBLE);
                    if (!activity.khatianNumber.isEmpty()) {
                        activity.progressBar.setVisibility(View.VISIBLE);
                        activity.loadKhatianDetails();
                    } else {
                        activity.firstNoInput.setError("Please Enter Value");
                    }
                    return true;
                }
                activity.plotNumber = activity.firstNoInput.getText().toString();
                activity.plotSubNumber = activity.secondNoInput.getText().toString();
                if (!activity.plotNumber.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.loadPlotDetails();
                } else {
                    activity.firstNoInput.setError("Please Enter Value");
                }
                return true;
            }
            // On the SavedFiles screen Enter only dismisses the keyboard and is consumed; no
            // search is run.
            default: {
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) return false;
                if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
                ((InputMethodManager) ((SavedFiles) this.host).getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                return true;
            }
        }
    }
}
