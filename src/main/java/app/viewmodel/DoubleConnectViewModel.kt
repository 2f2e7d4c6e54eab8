package app.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.device2.DoubleConnectModel
import com.jieli.bluetooth.bean.device.double_connect.DeviceBtInfo
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import org.json.JSONArray

class DoubleConnectViewModel(application: Application) : AndroidViewModel(application) {

    val model = DoubleConnectModel()

    val connectionState = MutableLiveData<Boolean>()
    val deviceEvents = MutableLiveData<Event>() // Use Event wrapper
    val deviceName = MutableLiveData<String>()
    val historyDevices = MutableLiveData<List<DeviceBtInfo>>()

    // Exposes whether the device supports double connection
    val supportDoubleConnection = MutableLiveData<Boolean>()
    val connectionResult = MutableLiveData<ConnectionResult>()

    /**
     * Insertion order is kept so the published history list follows the order addresses were first
     * read from the stored JSON.
     */
    val historyAddresses = LinkedHashSet<String>()
    val historyInfoMap = LinkedHashMap<String, DeviceBtInfo>()
    val pendingAddresses = LinkedHashSet<String>()

    init {
        // Load persisted history from SharedPreferences
        try {
            val pref = getApplication<Application>().getSharedPreferences("double_connect_history", Context.MODE_PRIVATE)
            val json = pref.getString("history", null)
            if (!json.isNullOrEmpty()) {
                val arr = JSONArray(json)
                for (i in 0 until arr.length()) {
                    val obj = arr.optJSONObject(i)
                    if (obj == null) continue
                    // Entries without an "address" key are skipped entirely; a missing name falls
                    // back to an empty string.
                    val addr = obj.optString("address", null)
                    val name = obj.optString("name", "")
                    if (addr != null) {
                        // An address stays in historyAddresses even if createDeviceBtInfo fails,
                        // but it is only published when historyInfoMap has an entry for it.
                        historyAddresses.add(addr)
                        // create DeviceBtInfo via reflection
                        createDeviceBtInfo(addr, name)?.let { historyInfoMap[addr] = it }
                    }
                }
                // publish initial history list
                val list = mutableListOf<DeviceBtInfo>()
                // A duplicate address in the JSON keeps its first position in the set, while its
                // map entry holds the name from the last occurrence.
                for (a in historyAddresses) {
                    historyInfoMap[a]?.let { list.add(it) }
                }
                // History is only published when stored JSON is non-empty; otherwise
                // historyDevices keeps no value.
                historyDevices.setValue(list)
            }
        } catch (_: Throwable) {
            // ignore load errors
        }

        // Listen for state
        model.setConnectionStateCallback(this.connectionState::setValue)
        // Listen for names
        model.setNameCallback { name -> deviceName.setValue(name) }
        // Listen for events
        model.setEventsCallback(this.deviceEvents::setValue)

        // Query the current double connection state
        model.queryDoubleConnectionState { isOn -> connectionState.setValue(isOn) }
        // Check the support status immediately on init
        supportDoubleConnection.setValue(model.isSupportDoubleConnection())

        // The initial name comes from this query and also from the name callback, so whichever
        // answers last wins.
        model.queryConnectedPhoneBtInfo { name -> deviceName.setValue(name) }
    }

    override fun onCleared() {
        // Clearing the model's callbacks here keeps it from pushing values into a ViewModel that
        // is no longer in use.
        model.removeCallbacks() // Clean up
    }

    /**
     * Sets the double connection state of the given device.
     *
     * @param macAddress MAC address of the target device.
     * @param isEnable `true` to enable the connection, `false` to disable it.
     */
    fun setDeviceConnectEnable(macAddress: String, isEnable: Boolean) {
        val callback = connectionResult::setValue
        model.setDeviceConnectionOrDisConnected(macAddress, isEnable, callback)
    }

    companion object {
        /**
         * Creates a [DeviceBtInfo] through reflection, setting whichever address setter exists
         * and the name when given. Returns null if the instance can't be created.
         */
        @JvmStatic
        fun createDeviceBtInfo(address: String, name: String?): DeviceBtInfo? {
            return try {
                // Any failure while instantiating or invoking a setter falls through to the outer
                // catch and yields null.
                val info: Any = DeviceBtInfo::class.java.newInstance()
                try {
                    info.javaClass.getMethod("setAddress", String::class.java).invoke(info, address)
                } catch (_: NoSuchMethodException) {
                    // setBtAddress is tried only when setAddress does not exist; if neither
                    // exists, the instance is returned without an address.
                    try {
                        info.javaClass.getMethod("setBtAddress", String::class.java).invoke(info, address)
                    } catch (_: NoSuchMethodException) {
                    }
                }
                if (name != null) {
                    try {
                        info.javaClass.getMethod("setBtName", String::class.java).invoke(info, name)
                    } catch (_: NoSuchMethodException) {
                    }
                }
                info as DeviceBtInfo
            } catch (_: Throwable) {
                null
            }
        }
    }
}
