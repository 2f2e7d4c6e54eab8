// Stand-in for a shrunk Runnable (z0) that R8 merged into this package: kind 6 loads the address tree and shows it on the address picker.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.evvivo.audio.ui.dialog.CustomAddressPicker;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

import java.util.Collections;
import java.util.List;

import loader.AddressLoader;
import model.FaqItemBinding;
import task.AddressTask;

public final class z0 implements Runnable {
    public final AddressLoader loader;
    public final AddressTask task;
    public final CustomAddressPicker picker;
    public final int kind;

    public z0(AddressLoader loader, AddressTask task, CustomAddressPicker picker, int kind) {
        this.loader = loader;
        this.task = task;
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void run() {
        List<FaqItemBinding.Entity> provinces = task.parse(loader.loadJson());
        new Handler(Looper.getMainLooper()).post(() -> show(provinces));
    }

    private void show(List<FaqItemBinding.Entity> provinces) {
        LinkageWheelLayout layout = picker.wheelLayout;
        if (layout == null) {
            return;
        }
        layout.h.setVisibility(View.GONE);
        layout.firstWheelView.setData(provinces);
        List<FaqItemBinding.Entity> cities = provinces.isEmpty()
                ? Collections.emptyList() : provinces.get(0).children;
        layout.secondWheelView.setData(cities);
        layout.thirdWheelView.setData(cities.isEmpty() ? Collections.emptyList() : cities.get(0).children);
    }
}
