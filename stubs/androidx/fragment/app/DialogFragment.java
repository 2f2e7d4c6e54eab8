// Stand-in for AndroidX DialogFragment: only the members this app calls, on the Android framework.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A fragment shown as a real Dialog: onCreateDialog makes it when the fragment is created,
 * onStart shows it, and dismissing it removes the fragment.
 */
public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private Dialog dialog;
    private boolean cancelable = true;
    private boolean dismissed = true;
    private boolean viewDestroyed;

    /**
     * This stub makes a plain Dialog with the default theme, unlike AndroidX, which passes the
     * fragment's getTheme() (set through setStyle) to the dialog it creates.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        dismissInternal(false);
    }

    public void dismissAllowingStateLoss() {
        dismissInternal(true);
    }

    private void dismissInternal(boolean allowStateLoss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        viewDestroyed = true;
        FragmentManager manager = fragmentManager;
        if (manager != null && !manager.isDestroyed()) {
            FragmentTransaction t = manager.beginTransaction().remove(this);
            if (allowStateLoss) {
                t.commitAllowingStateLoss();
            } else {
                t.commit();
            }
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public final Dialog requireDialog() {
        if (dialog == null) {
            throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        }
        return dialog;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!viewDestroyed) {
            dismissInternal(true);
        }
    }

    @Override
    LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // This stub always creates the dialog here and puts the view into it, unlike AndroidX,
        // where setShowsDialog(false) or use as an embedded fragment leaves it a plain fragment
        // with no dialog.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        if (dialog == null) {
            dialog = onCreateDialog(savedInstanceState);
            if (dialog != null) {
                dialog.setCancelable(cancelable);
                dialog.setOnCancelListener(this);
                dialog.setOnDismissListener(this);
                inflater = inflater.cloneInContext(dialog.getContext());
            }
        }
        viewDestroyed = false;
        return inflater;
    }

    @Override
    void performCreateView(android.view.ViewGroup parentView) {
        super.performCreateView(parentView);
        View view = getView();
        if (dialog != null && view != null && view.getParent() == null) {
            dialog.setContentView(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            viewDestroyed = false;
            dialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            viewDestroyed = true;
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            if (!dismissed) {
                onDismiss(dialog);
            }
            dialog = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dismissed = true;
    }
}
