package app.actions;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.settings.ProfileState;
import app.ui.DeferredAction;

/**
 * A listener that only has to be there, built as new DialogNoopListener(kind): 1 activity result,
 * 2 review flow completed, 3/4/6/8/9/10/19 "favourite removed" from the post sheet of a screen that
 * is not the favourites list, 7 slider tab indicator (tabs need no text), 12 review request failed, 13/14/15 review flow listeners,
 * 16 consent info update failed, 20/21 message dialog OK. Kind 11 runs after the news home's
 * resume has picked up a changed profile: it clears the "profile changed" flag.
 */
public final class DialogNoopListener implements ActivityResultCallback<ActivityResult>, OnCompleteListener,
        OnFailureListener, OnSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, DeferredAction,
        TabLayoutMediator.TabConfigurationStrategy {

    public final int kind;

    public DialogNoopListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 11) {
            ProfileState.profileChanged = false;
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
    }

    @Override
    public final void onComplete(Task task) {
    }

    @Override
    public final void onFailure(Exception e) {
    }

    @Override
    public final void onSuccess(Object result) {
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
