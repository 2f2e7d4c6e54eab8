/*
 * Gives DiffUtil the identity and content rules for the item classes shown in these lists, and the
 * constructor's type picks the rule for every comparison. areItemsTheSame matches rows by a key
 * such as phone code, MAC, preset, id or pid, and areContentsTheSame then decides whether a
 * matched row is rebound. Types 5 and 8, and any value outside 0 to 8, never report two items as
 * the same, so each list update treats their rows as removed and inserted again. Each branch casts
 * both items to its class, so a callback must only be used with lists of that class.
 */
package app.devicelist;

import com.evvivo.audio.data.CountryCodeAndPhoneCode;
import com.evvivo.audio.data.DeviceListItem;
import com.evvivo.audio.data.EqPresetItem;
import com.evvivo.audio.data.response.FeedbackData;
import com.evvivo.audio.data.response.MusicData;
import com.evvivo.audio.data.response.ProductInfo;
import com.evvivo.audio.data.response.QuestionData;
import com.evvivo.audio.data.response.VideoData;

import device.DeviceType;

public final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    /**
     * Types 1 and 2 both take DeviceListItem but differ in what counts as a content change.
     */
    public final int type;

    public ItemDiffCallback(int type) {
        this.type = type;
    }

    /**
     * Content check, asked only after areItemsTheSame() has said the two items are the same entity; false forces
     * a rebind.
     */
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Every branch casts both arguments first, so even a branch that returns a constant throws
        // ClassCastException if the list holds a different class.
        switch (this.type) {
            case 0:
                CountryCodeAndPhoneCode oldItem2 = (CountryCodeAndPhoneCode) oldItem;
                CountryCodeAndPhoneCode newItem2 = (CountryCodeAndPhoneCode) newItem;
                // Country rows never change content once the phone code matches, so a match in areItemsTheSame()
                // is enough.
                return true;
            // Example: same MAC, name and image, but isConnected going from false to true gives
            // false here, so DiffUtil rebinds that row. The old item's device name must be
            // non-null.
            case 1:
                DeviceListItem oldItem3 = (DeviceListItem) oldItem;
                DeviceListItem newItem3 = (DeviceListItem) newItem;
                // Only connection state, name and picture are compared, so a change to any other
                // field does not rebind the row.
                return ((oldItem3.isConnected() == newItem3.isConnected()) && oldItem3.getDeviceName().equals(newItem3.getDeviceName())
                        && oldItem3.getProductImageResId() == newItem3.getProductImageResId());
            // Like type 1 but without the product image check, so a new image alone does not
            // rebind a row.
            case 2:
                DeviceListItem oldItem4 = (DeviceListItem) oldItem;
                DeviceListItem newItem4 = (DeviceListItem) newItem;
                return ((oldItem4.isConnected() == newItem4.isConnected()) && oldItem4.getDeviceName().equals(newItem4.getDeviceName()));
            // Only the checked flag is compared, so a preset going from unchecked to checked is
            // rebound.
            case 3:
                EqPresetItem oldItem5 = (EqPresetItem) oldItem;
                EqPresetItem newItem5 = (EqPresetItem) newItem;
                return oldItem5.isChecked() == newItem5.isChecked();
            // Two questions with the same id count as changed only when the question text differs.
            // The old item's question must be non-null.
            case 4:
                QuestionData oldItem6 = (QuestionData) oldItem;
                QuestionData newItem6 = (QuestionData) newItem;
                return ((oldItem6.getQuestion().equals(newItem6.getQuestion())));
            // Reached only for matched items, and type 5 items never match, so this result is not
            // used by DiffUtil.
            case 5:
                FeedbackData oldItem7 = (FeedbackData) oldItem;
                FeedbackData newItem7 = (FeedbackData) newItem;
                return false;
            // Products and device types with a matching pid never count as changed, so their rows
            // are not rebound by a list update.
            case 6:
                ProductInfo oldItem9 = (ProductInfo) oldItem;
                ProductInfo newItem9 = (ProductInfo) newItem;
                return true;
            case 7:
                DeviceType oldItem10 = (DeviceType) oldItem;
                DeviceType newItem10 = (DeviceType) newItem;
                return true;
            case 8:
                VideoData oldItem11 = (VideoData) oldItem;
                VideoData newItem11 = (VideoData) newItem;
                return false;
            default:
                MusicData oldItem12 = (MusicData) oldItem;
                MusicData newItem12 = (MusicData) newItem;
                return false;
        }

    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.type) {
            // Country rows are keyed by phone code, and the old item's code must be non-null. Two
            // countries sharing a code count as one row.
            case 0:
                CountryCodeAndPhoneCode oldItem2 = (CountryCodeAndPhoneCode) oldItem;
                CountryCodeAndPhoneCode newItem2 = (CountryCodeAndPhoneCode) newItem;
                return ((oldItem2.getPhoneCode().equals(newItem2.getPhoneCode())));
            case 1:
                DeviceListItem oldItem3 = (DeviceListItem) oldItem;
                DeviceListItem newItem3 = (DeviceListItem) newItem;
                // A null MAC on the old item means no match, so such a row is replaced rather than
                // updated. A null MAC on the new item makes equals return false.
                return oldItem3.getMac() == null ? false : oldItem3.getMac().equals(newItem3.getMac());
            case 2:
                DeviceListItem oldItem4 = (DeviceListItem) oldItem;
                DeviceListItem newItem4 = (DeviceListItem) newItem;
                return oldItem4.getMac() == null ? false : oldItem4.getMac().equals(newItem4.getMac());
            case 3:
                EqPresetItem oldItem5 = (EqPresetItem) oldItem;
                EqPresetItem newItem5 = (EqPresetItem) newItem;
                // The preset is compared by reference with == rather than equals, and a null
                // preset never matches.
                return oldItem5.getEqPreset() != null && oldItem5.getEqPreset() == newItem5.getEqPreset();
            case 4:
                QuestionData oldItem6 = (QuestionData) oldItem;
                QuestionData newItem6 = (QuestionData) newItem;
                // Questions are keyed by id through equals, so the old item's id must be non-null.
                return ((oldItem6.getId().equals(newItem6.getId())));
            case 5:
                FeedbackData oldItem7 = (FeedbackData) oldItem;
                FeedbackData newItem7 = (FeedbackData) newItem;
                // Feedback items never match, so every update removes and reinserts each row.
                return false;
            case 6:
                ProductInfo oldItem8 = (ProductInfo) oldItem;
                ProductInfo newItem8 = (ProductInfo) newItem;
                // Products are keyed by pid through equals, so the old item's pid must be
                // non-null.
                return oldItem8.getPid().equals(newItem8.getPid());
            case 7:
                DeviceType oldItem9 = (DeviceType) oldItem;
                DeviceType newItem9 = (DeviceType) newItem;
                // DeviceType pids are compared as primitives with ==.
                return oldItem9.getPid() == newItem9.getPid();
            case 8:
                VideoData oldItem10 = (VideoData) oldItem;
                VideoData newItem10 = (VideoData) newItem;
                // Videos and music items never match, so every new list replaces all their rows.
                return false;
            default:
                MusicData oldItem11 = (MusicData) oldItem;
                MusicData newItem11 = (MusicData) newItem;
                return false;
        }
    }
}
