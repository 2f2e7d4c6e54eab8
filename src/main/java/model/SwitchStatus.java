package model;

/**
 * The L2 light as the earbuds report it: status 1 off, 2 on; when on, value is the LightEffect.
 */
public final class SwitchStatus {
    public static final int OFF = 1;
    public static final int ON = 2;

    public final int status;
    public final Object value;

    public SwitchStatus(int status, Object value) {
        this.status = status;
        this.value = value;
    }

    @Override
    public String toString() {
        return "SwitchStatus{status=" + status + ", value=" + value + "}";
    }
}
