package device;

import com.evvivo.audio.R;

/**
 * The earbud models the app knows. Each has its advertised product id (pid), its series (which
 * sets the colour names the screens show), the code the server files its device info, firmware
 * and feedback under, the model name used in firmware file names, its name, its list icon, and
 * one picture per colour, picked by the colour index saved for each device.
 */
public enum DeviceType {
    EVVIVO_LINK(1, 1, 1, "LINK", "Evvivo Link", R.drawable.product_link_icon,
            R.drawable.product_link_image_1, R.drawable.product_link_image_2),
    EVVIVO_L2(2, 2, 2, "L2", "Evvivo L2", R.drawable.product_l2_icon,
            R.drawable.product_l2_image_greed, R.drawable.product_l2_image_orange);

    private final int pid;
    private final int series;
    private final int code;
    private final String model;
    private final String name;
    private final int iconResId;
    private final int[] imageResIds;

    DeviceType(int pid, int series, int code, String model, String name, int iconResId, int... imageResIds) {
        this.pid = pid;
        this.series = series;
        this.code = code;
        this.model = model;
        this.name = name;
        this.iconResId = iconResId;
        this.imageResIds = imageResIds;
    }

    /** The model whose product id is pid, or null when none has it. */
    public static DeviceType fromProductId(int pid) {
        for (DeviceType type : values()) {
            if (type.pid == pid) {
                return type;
            }
        }
        return null;
    }

    public int getPid() {
        return pid;
    }

    public int getSeries() {
        return series;
    }

    public int getCode() {
        return code;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }

    /** The picture for a colour index; an index out of range gives the first colour's. */
    public int getImageResId(int colorIndex) {
        return colorIndex >= 0 && colorIndex < imageResIds.length ? imageResIds[colorIndex] : imageResIds[0];
    }
}
