// Shell of appcompat's ActionMode (renamed): the abstract members StandaloneActionMode implements, and the
// title-optional hint field it sets.
package app.actionbar;

import android.view.MenuInflater;
import android.view.View;

import app.menu.MenuModel;

public abstract class BaseActionMode {
    public boolean titleOptional;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract MenuModel getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    /**
     * Abstract in this stub, unlike appcompat's ActionMode, where isTitleOptional has a body
     * returning false.
     */
    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleOptional(boolean titleOptional);
}
