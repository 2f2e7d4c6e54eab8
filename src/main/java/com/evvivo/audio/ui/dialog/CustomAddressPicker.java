/*
 * Bottom dialog that shows an address linkage wheel. a inflates the layout, and c finds the cancel
 * button, the confirm button and the wheel by id, then rounds the wheel's curtain. b shows the
 * wheel's h view and starts loading. It builds a FaqItemBinding naming the JSON keys for the
 * nested levels, wraps it in an AddressTask, and runs both with an AddressLoader on a
 * single-thread executor. Cancel and confirm both dismiss the dialog.
 */
package com.evvivo.audio.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.github.gzuliyujiang.dialog.BottomDialog;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.google.android.gms.common.api.internal.z0;
import com.evvivo.audio.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import loader.AddressLoader;

import model.FaqItemBinding;

import task.AddressTask;

public class CustomAddressPicker extends BottomDialog implements View.OnClickListener {

    /**
     * Assigned in c and dereferenced in b, so b must not run before c.
     */
    public LinkageWheelLayout wheelLayout;

    @Override
    public final View a() {
        return View.inflate(getContext(), R.layout.dialog_address_picker, null);
    }

    @Override
    public final void b() {
        wheelLayout.h.setVisibility(View.VISIBLE);
        AddressLoader loader = new AddressLoader(getContext(), 3);
        FaqItemBinding chain = new FaqItemBinding(18);
        // These defaults do not survive. Each check below tests the non-empty literal "children",
        // so both keys end up as "children".
        chain.primary = "cityList";
        chain.secondary = "areaList";
        // nested city and area levels are read from "children"
        TextUtils.isEmpty("code");
        TextUtils.isEmpty("name");
        if (!TextUtils.isEmpty("children")) {
            chain.primary = "children";
        }
        TextUtils.isEmpty("code");
        TextUtils.isEmpty("name");
        if (!TextUtils.isEmpty("children")) {
            chain.secondary = "children";
        }
        TextUtils.isEmpty("code");
        TextUtils.isEmpty("name");
        AddressTask task = new AddressTask(chain, 14);
        // A new single-thread executor is made per call. shutdown lets the already submitted load
        // finish and then releases the thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new z0(loader, task, this, 6));
        executorService.shutdown();
    }

    @Override
    public final void c() {
        View wheelPickerAddressCancel = a.findViewById(R.id.wheel_picker_address_cancel);
        wheelPickerAddressCancel.setOnClickListener(this);
        View wheelPickerAddressConfirm = a.findViewById(R.id.wheel_picker_address_confirm);
        wheelPickerAddressConfirm.setOnClickListener(this);
        wheelLayout = a.findViewById(R.id.wheel_picker_address_wheel);
        wheelLayout.setCurtainRadius(50F);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.wheel_picker_address_cancel) {
            dismiss();
        } else if (id == R.id.wheel_picker_address_confirm) {
            dismiss();
        }
    }
}
