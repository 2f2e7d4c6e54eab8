// Stand-in for AppCompat's androidx.appcompat.view.ActionMode (under the name this app gives it): the contextual bar's mode.
package app.actionmode;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/**
 * Unlike AppCompat's ActionMode, this stub declares only the abstract members, with no tag or
 * optional-title-hint methods.
 */
public abstract class SupportActionMode {
    public abstract void setTitle(CharSequence title);

    public abstract void setTitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitle(int resId);

    public abstract void setCustomView(View view);

    public abstract void invalidate();

    public abstract void finish();

    public abstract Menu getMenu();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract View getCustomView();

    public abstract MenuInflater getMenuInflater();
}
