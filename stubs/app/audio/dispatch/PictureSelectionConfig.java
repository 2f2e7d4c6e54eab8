// Stand-in for PictureSelector's PictureSelectionConfig (renamed into app.audio.dispatch): only the settings this app sets.
package app.audio.dispatch;

import app.callback.ListCallback;
import app.callbacks.PickerCallback;

/**
 * The settings of one picture selection. The selection models push each new config onto the
 * shared config stack (DispatchWrapper.getInstance(), kind 0); the picker reads the newest one
 * through DispatchWrapper.currentConfig().
 */
public final class PictureSelectionConfig {
    /** 1: single pick; 2: several. */
    public int selectionMode = 2;
    /** How many pictures may be picked in mode 2. */
    public int maxSelectNum = 9;
    /** In single mode, a tap hands the picture back at once. */
    public boolean directReturn;
    public boolean previewEnabled = true;
    public boolean cameraEnabled = true;
    public boolean gifEnabled;
    /** The compress engine the picked pictures go through when compressEnabled is set. */
    public PickerCallback pickerCallback;
    public boolean compressEnabled;
    /** Set once the result goes to resultCallback. */
    public boolean started;
    /** Gets the picked pictures (LocalMedia), or onCancel. */
    public ListCallback resultCallback;
}
