/*
 * Declares the hooks an action mode calls on its client: once when it is created, when it is
 * prepared again, when a menu item is clicked, and when it is destroyed. Each hook receives the
 * mode, and the create and prepare hooks also receive its menu.
 */
package app.actionbar;

import android.view.MenuItem;

import app.menu.MenuModel;

public interface ActionModeCallback {

    void onDestroyActionMode(BaseActionMode actionMode);

    boolean onActionItemClicked(BaseActionMode actionMode, MenuItem menuItem);

    boolean onCreateActionMode(BaseActionMode actionMode, MenuModel menu);

    boolean onPrepareActionMode(BaseActionMode actionMode, MenuModel menu);
}
