/*
 * Implements an action mode that shows its title, subtitle and custom view through an
 * ActionBarContextView and sends menu events to an ActionModeCallback. The constructor builds a
 * MenuModel on the context view's context and registers this mode as the menu's callback, so
 * selected items reach onActionItemClicked. invalidate asks the callback to prepare the menu
 * again, and finish reports destruction to the callback at most once.
 */
package app.actionbar;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import app.menu.MenuCallback;
import app.menu.MenuModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class StandaloneActionMode extends BaseActionMode implements MenuCallback {

    public final Context context;
    public final ActionBarContextView contextView;
    /**
     * Guards finish so that onDestroyActionMode runs at most once. Nothing here ever resets it.
     */
    public boolean finished;
    /**
     * Holds the custom view weakly. getCustomView returns null if no view was set, if null was
     * set, or if the view has been garbage collected.
     */
    public WeakReference viewRef;
    public final MenuModel menu;
    public final ActionModeCallback callback;

    @Override
    public final void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        Reference reference = this.viewRef;
        if (reference != null) {
            return (View) reference.get();
        }
        return null;
    }

    @Override
    public final MenuModel getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is made on every call, built on the context view's context rather than
        // the stored context.
        return new ActionMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.viewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void setSubtitle(int resId) {
        // Resolves the string resource with the stored context, then defers to the CharSequence
        // overload, which writes to the context view.
        setSubtitle(this.context.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void onMenuModeChange(MenuModel menuModel) {
        // The callback prepares the changed menu first. The context view's presenter then
        // refreshes it (showOverflowMenu), only when one is set.
        invalidate();
        this.contextView.showOverflowMenu();
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // Keeps the inherited flag in step with the view, although isTitleOptional reads the
        // answer from the context view.
        this.titleOptional = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    public StandaloneActionMode(Context context, ActionBarContextView actionBarContextView, ActionModeCallback actionModeCallback) {
        this.context = context;
        this.contextView = actionBarContextView;
        this.callback = actionModeCallback;
        MenuModel menuModel = new MenuModel(actionBarContextView.getContext());
        // Items in this menu use SHOW_AS_ACTION_IF_ROOM as the menu's default show-as-action
        // value.
        menuModel.defaultShowAsAction = MenuItem.SHOW_AS_ACTION_IF_ROOM;
        this.menu = menuModel;
        // Registering this mode as the menu callback is what routes onMenuItemSelected, and so
        // item clicks, to the action mode callback.
        this.menu.callback = this;
    }
}
