package app.feed;

import androidx.fragment.app.Fragment;

/** Links the category list adapter to the fragment that opens a tapped category. */
public final class RefreshBridge {

    public final Fragment fragment;

    public RefreshBridge(Fragment fragment) {
        this.fragment = fragment;
    }
}
