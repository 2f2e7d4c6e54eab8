package app.manager;

/**
 * Holds the single BluetoothManager2, created when this class is first loaded (on the main
 * thread, by App).
 */
public abstract class BluetoothManagerHolder {

    public static final BluetoothManager2 INSTANCE = new BluetoothManager2();

}
