// Stand-in for PictureSelector's PictureSelectionModel (renamed selector.ActionItemBinding): picking pictures from the gallery, only the members this app calls.
package selector;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedList;

import app.audio.dispatch.DispatchWrapper;
import app.audio.dispatch.PictureSelectionConfig;
import app.callback.ListCallback;
import app.viewmodel.AudioConfig;
import picker.PictureSelectorFragment;

/** One selection from a screen: its settings ({@link #config}), then {@link #forResult}. */
public final class ActionItemBinding {
    public final AudioConfig selector;
    /** The settings of this selection; the newest on the shared config stack. */
    public final PictureSelectionConfig config;

    @SuppressWarnings("unchecked")
    public ActionItemBinding(AudioConfig selector) {
        this.selector = selector;
        this.config = new PictureSelectionConfig();
        ((LinkedList<Object>) DispatchWrapper.getInstance().target).add(config);
    }

    /** Opens the picker on the screen; the picked pictures (LocalMedia) or a cancel go to call. */
    public void forResult(ListCallback call) {
        Activity activity = selector.getActivity();
        if (activity == null) {
            throw new NullPointerException("Activity cannot be null");
        }
        if (call == null) {
            throw new NullPointerException("OnResultCallbackListener cannot be null");
        }
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("The picker needs a FragmentActivity: " + activity);
        }
        config.started = true;
        config.resultCallback = call;
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment old = fragmentManager.findFragmentByTag(PictureSelectorFragment.TAG);
        if (old != null) {
            fragmentManager.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        fragmentManager.beginTransaction().add(new PictureSelectorFragment(), PictureSelectorFragment.TAG)
                .commitAllowingStateLoss();
    }
}
