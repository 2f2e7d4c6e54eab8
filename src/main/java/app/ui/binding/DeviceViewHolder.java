/*
 * Abstract base for device list row bindings: it keeps the row's icon, name and state views plus
 * the device shown in the row, and subclasses write that device's data into those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvivo.audio.data.DeviceListItem;

/**
 * 设备列表项视图容器
 */
public abstract class DeviceViewHolder extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_TYPE = 0;

    // 当前绑定的设备数据
    public DeviceListItem device;

    // 设备图标视图
    public final ImageView icon;

    // 设备名称文本视图
    public final TextView nameText;

    // 设备状态文本视图
    public final TextView stateText;

    /**
     * 构造函数
     * @param view 根视图
     * @param icon 设备图标视图
     * @param nameText 设备名称视图
     * @param stateText 设备状态视图
     */
    public DeviceViewHolder(
            @NonNull View view,
            @Nullable ImageView icon,
            @NonNull TextView nameText,
            @NonNull TextView stateText) {
        super(view);
        // icon may be null, unlike nameText and stateText, so code using it must check first.
        this.icon = icon;
        this.nameText = nameText;
        this.stateText = stateText;
    }
}
