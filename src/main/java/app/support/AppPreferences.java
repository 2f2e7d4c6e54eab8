package app.support;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

/**
 * Multi-kind listener; {@code kind} picks the role. Kind 7: the compress listener of the picture
 * selector's compress engines; it hands each compressed file's path, or null where compressing
 * failed, to the selector's key-value callback ({@code listener}).
 */
public final class AppPreferences implements OptionItemBinding.CompressListener {
    public final Object target;
    public final Object listener;
    public final int kind;
    public final boolean flag;

    public AppPreferences(Object target, Object listener, int kind, boolean flag) {
        this.target = target;
        this.listener = listener;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String source, File compressFile) {
        switch (kind) {
            case 7:
                if (listener != null) {
                    ((OnKeyValueResultCallbackListener) listener).onCallback(source, compressFile.getAbsolutePath());
                }
                return;
            default:
                throw new IllegalStateException("AppPreferences: kind " + kind + " takes no compress result");
        }
    }

    @Override
    public void onError(String source, Throwable error) {
        switch (kind) {
            case 7:
                if (listener != null) {
                    ((OnKeyValueResultCallbackListener) listener).onCallback(source, null);
                }
                return;
            default:
                throw new IllegalStateException("AppPreferences: kind " + kind + " takes no compress result");
        }
    }
}
