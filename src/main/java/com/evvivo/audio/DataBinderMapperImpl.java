/*
 * Maps an inflated view to its generated binding for item_device_scanned, the only layout
 * registered here, and links the base adapters mapper through collectDependencies. b checks the
 * root view's tag, builds an ItemDeviceScannedBinding from a six-slot view array, clears the tags,
 * stores the binding on the view and asks for a first rebind.
 */
package com.evvivo.audio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ItemDeviceScannedBinding;

import com.dd.ShadowLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to internal numbers; the static block puts item_device_scanned as
     * 1, its only key.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray ids = new SparseIntArray(1);
        layoutIds = ids;
        ids.put(R.layout.item_device_scanned, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding b(View view) {
        // SparseIntArray.get returns 0 for a missing key, so without an entry the checks below are
        // skipped and b returns null.
        int localizedLayoutId = layoutIds.get(R.layout.item_device_scanned);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId == 1) {
                // The tag must equal this string exactly; any other non-null tag throws
                // IllegalArgumentException naming the tag received.
                if (!"layout/item_device_scanned_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_device_scanned is invalid. Received: " + tag);
                } else {
                    // Collect the views of the inflated layout into the bindings array
                    Object[] bindings = new Object[6];
                    ViewDataBinding.y(view, bindings, ItemDeviceScannedBinding.STATE_IDS, true);
                    // Slot 0 is cast to the root ConstraintLayout below, and slots 1 to 3 are the
                    // views handed to the binding's constructor.
                    ImageView imageView = (ImageView) bindings[1];
                    ShadowLayout shadowLayout = (ShadowLayout) bindings[4];
                    TextView secondText = (TextView) bindings[3];
                    TextView firstText = (TextView) bindings[2];
                    TextView extraText = (TextView) bindings[5];
                    ItemDeviceScannedBinding binding = new ItemDeviceScannedBinding(view, imageView, secondText, firstText);
                    binding.mDirtyFlags = -1L;
                    binding.icon.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.nameText.setTag(null);
                    binding.stateText.setTag(null);
                    // Storing the binding under R.id.dataBinding lets later lookups on this root
                    // view get this same binding back.
                    view.setTag(R.id.dataBinding, binding);

                    // Flag 2 is written while holding the binding's lock, and only then does
                    // requestRebind ask for the first pass that pushes values into the views.
                    synchronized (binding) {
                        binding.mDirtyFlags = 2L;
                    }

                    binding.requestRebind();
                    return binding;
                }
            }
        }

        return null;
    }
}
