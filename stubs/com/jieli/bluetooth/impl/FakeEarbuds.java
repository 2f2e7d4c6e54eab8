// Stand-in earbuds for the Jieli SDK's transport: an in-process device that keeps its own state and answers RCSP frames.
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A pair of earbuds with a charging case, as firmware would see it: RCSP frames come in through
 * {@link #receive(byte[])} and replies and pushes go out through the {@link Link} of the phone that
 * is connected.
 *
 * <p>Frame: {@code FE DC BA | flag | opCode | len(2, big endian) | body | EF}. Flag bit 7 marks a
 * command (clear: a response), bit 6 asks for a response. A command body is {@code sn | payload};
 * a response body is {@code status | sn | payload}. Attribute and setting lists are LTV records:
 * {@code len | type | data}, where len counts the type byte and the data.
 *
 * <p>Advertising: manufacturer data under company id {@link #COMPANY_ID}, as the app's BleAdvMsg
 * reads it: {@code pid(2) | bid(2) | edr state(1, 1 = linked to a phone) | edr mac(6) | license
 * (UTF-8, the rest)}, numbers little endian.
 */
public class FakeEarbuds {
    public static final int COMPANY_ID = 0x05D6;
    public static final byte[] PREFIX = {(byte) 0xFE, (byte) 0xDC, (byte) 0xBA};
    public static final byte END = (byte) 0xEF;

    // Opcodes this device knows.
    public static final int CMD_DATA = 1;
    public static final int CMD_GET_TARGET_INFO = 3;
    public static final int CMD_REBOOT = 18;
    public static final int CMD_GET_SYS_INFO = 7;
    public static final int CMD_SET_SYS_INFO = 8;
    public static final int CMD_UPDATE_SYS_INFO = 9;
    public static final int CMD_SWITCH_MODE = 17;
    public static final int CMD_NOTIFY_COMMUNICATION_WAY = 11;
    public static final int CMD_FUNCTION = 14;
    public static final int CMD_SEARCH_DEVICE = 25;
    public static final int CMD_QUERY_PHONE_BT_INFO = 49;
    public static final int CMD_SET_PHONE_CONNECTION = 50;
    public static final int CMD_SET_ADV_INFO = 192;
    public static final int CMD_GET_ADV_INFO = 193;
    public static final int CMD_NOTIFY_ADV_INFO = 194;
    public static final int CMD_SET_ADV_NOTIFY = 195;
    public static final int CMD_REQUEST_ADV_OP = 196;
    public static final int CMD_SETTINGS_MTU = 209;
    public static final int CMD_CUSTOM = 255;

    // System-info functions and their attributes.
    public static final int FUNC_BT = 0x00;
    public static final int FUNC_PUBLIC = 0xFF;
    public static final int ATTR_BATTERY = 0;
    public static final int ATTR_VOLUME = 1;
    public static final int ATTR_EQ = 4;
    public static final int ATTR_CUR_VOICE_MODE = 13;
    public static final int ATTR_VOICE_MODE_LIST = 14;
    public static final int ATTR_DOUBLE_CONNECT = 27;
    public static final int ATTR_ID3_TITLE = 0;
    public static final int ATTR_ID3_ARTIST = 1;
    public static final int ATTR_ID3_ALBUM = 2;
    public static final int ATTR_ID3_TOTAL_TIME = 6;
    public static final int ATTR_ID3_PLAY_STATUS = 7;
    public static final int ATTR_ID3_CUR_TIME = 8;
    /** getDevSysInfo mask bit of the dual-connection state (1 << 27). */
    public static final int MASK_DOUBLE_CONNECT = 1 << ATTR_DOUBLE_CONNECT;

    // Function command codes for FUNC_BT.
    public static final int MUSIC_PLAY_OR_PAUSE = 1;
    public static final int MUSIC_PREV = 2;
    public static final int MUSIC_NEXT = 3;
    public static final int MUSIC_ID3_PUSH = 0x10;

    // ADV setting types (SetADVInfo and GetADVInfo).
    public static final int ADV_IDS = 0;
    public static final int ADV_NAME = 1;
    public static final int ADV_KEY_SETTINGS = 2;
    public static final int ADV_LED_SETTINGS = 3;
    public static final int ADV_BATTERY = 4;
    public static final int ADV_MIC_CHANNEL = 5;
    public static final int ADV_WORK_MODE = 6;
    public static final int ADV_CONNECTED_TIME = 7;
    public static final int ADV_IN_EAR_CHECK = 8;
    public static final int ADV_LANGUAGE = 9;

    // Target-info record types.
    public static final int TI_VERSION_NAME = 0;
    public static final int TI_VERSION_CODE = 1;
    public static final int TI_NAME = 2;
    public static final int TI_IDS = 3;
    public static final int TI_EDR_ADDR = 4;
    public static final int TI_BLE_ADDR = 5;
    public static final int TI_FUNCTION_MASK = 6;
    public static final int TI_SUPPORT = 7;
    public static final int TI_SDK_TYPE = 8;
    /** TI_SUPPORT bit: the device can hold two phones at once. */
    public static final int SUPPORT_DOUBLE_CONNECTION = 0x01;

    private static final Map<String, FakeEarbuds> DEVICES = new LinkedHashMap<>();

    /** Where the device sends its frames: the phone's transport. A null frame: the earbuds dropped the link. */
    public interface Link {
        void onDeviceData(FakeEarbuds earbuds, byte[] frame);
    }

    // ---- state ----
    private final String edrAddress;
    private final String bleAddress;
    private int vid = 0x05D6;
    private final int pid;
    private int uid = 0x0001;
    private int bid = 1;
    private String license = "0000";
    private String name;
    private String versionName = "1.1.0.0";
    private int versionCode = 100;
    private int leftBattery = 80, rightBattery = 75, caseBattery = 60;
    private boolean leftCharging, rightCharging, caseCharging = true;
    /** Key settings as {ear, action, function} triples: ear 1 = left, 2 = right; action 2 = double, 3 = triple, 5 = long press; function as the app's MediaCommand values. */
    private final List<byte[]> keySettings = new ArrayList<>();
    private final List<byte[]> ledSettings = new ArrayList<>();
    private int micChannel, workMode, connectedTime, inEarCheck, language;
    private int eqMode;
    private byte[] eqGains;
    private int volume = 8, maxVolume = 16;
    private int voiceMode = 0;
    private boolean leftRinging, rightRinging;
    private int ringTimeout;
    private String title = "Track 1", artist = "Artist", album = "Album";
    private int totalTimeMs = 215_000, currentTimeMs = 0;
    private boolean playing;
    private boolean id3Push = true;
    private boolean doubleConnectEnabled;
    /** Phones that hold a link to the earbuds: address to name. */
    private final Map<String, String> phones = new LinkedHashMap<>();
    /** Phones paired with the earbuds, linked or not: address to name. */
    private final Map<String, String> knownPhones = new LinkedHashMap<>();
    private boolean advNotify = true;
    private final Map<Integer, byte[]> customState = new LinkedHashMap<>();
    private final List<byte[]> customLog = new ArrayList<>();
    private int mtu = 512;
    private int sn;
    private boolean phoneLinked;
    /** The address under which the linked phone is listed among the phones. */
    private String linkedPhone;

    private Link link;
    private BluetoothDevice linkedDevice;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ByteArrayOutputStream otaBuffer;
    private String otaVersionName;
    private int otaVersionCode;

    public FakeEarbuds(String edrAddress, String bleAddress, int pid, String name) {
        this.edrAddress = edrAddress.toUpperCase(Locale.US);
        this.bleAddress = bleAddress.toUpperCase(Locale.US);
        this.pid = pid;
        this.name = name;
        restoreDefaults();
    }

    /** The factory settings: keys, lights, EQ, custom states, dual connection on, no phones. */
    private void restoreDefaults() {
        keySettings.clear();
        ledSettings.clear();
        customState.clear();
        phones.clear();
        knownPhones.clear();
        micChannel = connectedTime = language = eqMode = 0;
        workMode = inEarCheck = 1;
        eqGains = new byte[10];
        doubleConnectEnabled = true;
        for (int ear = 1; ear <= 2; ear++) {
            // Double tap: previous (left) / next (right); triple tap: play-pause; long press: voice assistant.
            keySettings.add(new byte[]{(byte) ear, 2, (byte) (ear == 1 ? 3 : 4)});
            keySettings.add(new byte[]{(byte) ear, 3, 5});
            keySettings.add(new byte[]{(byte) ear, 5, 12});
        }
        ledSettings.add(new byte[]{1, 1});
        customState.put(28 << 8 | 1, new byte[]{1});
        customState.put(28 << 8 | 2, new byte[]{1});
        customState.put(29 << 8 | 1, new byte[]{1});
        customState.put(29 << 8 | 2, new byte[]{1});
    }

    // ---- registry ----

    /** Registers the device so the transport can reach it by its EDR or BLE address. */
    public static synchronized FakeEarbuds register(FakeEarbuds earbuds) {
        DEVICES.put(earbuds.edrAddress, earbuds);
        DEVICES.put(earbuds.bleAddress, earbuds);
        return earbuds;
    }

    public static synchronized void unregister(FakeEarbuds earbuds) {
        DEVICES.remove(earbuds.edrAddress);
        DEVICES.remove(earbuds.bleAddress);
    }

    public static synchronized FakeEarbuds find(String address) {
        return address == null ? null : DEVICES.get(address.toUpperCase(Locale.US));
    }

    public static synchronized List<FakeEarbuds> all() {
        List<FakeEarbuds> list = new ArrayList<>();
        for (FakeEarbuds e : DEVICES.values()) {
            if (!list.contains(e)) list.add(e);
        }
        return list;
    }

    /** Drops every registered device (and its link), e.g. between tests; getDefault() makes a fresh one. */
    public static synchronized void resetAll() {
        for (FakeEarbuds e : all()) {
            e.detach();
            e.handler.removeCallbacksAndMessages(null);
        }
        DEVICES.clear();
    }

    /** The earbuds in range by default: product id 1 (2, the L2 pair, with -Dapp.earbuds=l2), registered on first use. */
    public static synchronized FakeEarbuds getDefault() {
        FakeEarbuds e = find("10:20:30:40:50:60");
        if (e == null) {
            int pid = "l2".equals(System.getProperty("app.earbuds")) ? 2 : 1;
            e = register(new FakeEarbuds("10:20:30:40:50:60", "10:20:30:40:50:61", pid, "Earbuds"));
        }
        return e;
    }

    // ---- link ----

    public synchronized void attach(BluetoothDevice device, Link link) {
        this.linkedDevice = device;
        this.link = link;
        this.phoneLinked = true;
        linkedPhone = phoneAddress();
        if (!phones.containsKey(linkedPhone)) phones.put(linkedPhone, phoneName());
        knownPhones.put(linkedPhone, phones.get(linkedPhone));
        // Once linked, the earbuds broadcast their batteries (while notify is on).
        handler.postDelayed(() -> {
            if (this.link == link) pushAdvInfo();
        }, 1000);
    }

    public synchronized void detach() {
        this.link = null;
        this.linkedDevice = null;
        this.phoneLinked = false;
        if (linkedPhone != null) phones.remove(linkedPhone);
        linkedPhone = null;
        leftRinging = rightRinging = false;
    }

    /** The earbuds drop the phone's link (they restart or go out of range); the phone is told. */
    public void dropLink() {
        Link l = link;
        detach();
        if (l != null) l.onDeviceData(this, null);
    }

    public synchronized boolean isAttached() {
        return link != null;
    }

    public BluetoothDevice getLinkedDevice() {
        return linkedDevice;
    }

    private static String phoneAddress() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String addr = null;
        try {
            addr = adapter == null ? null : adapter.getAddress();
        } catch (SecurityException ignored) {
        }
        return addr == null || !BluetoothAdapter.checkBluetoothAddress(addr) ? "00:11:22:33:44:55" : addr;
    }

    private static String phoneName() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String n = null;
        try {
            n = adapter == null ? null : adapter.getName();
        } catch (SecurityException ignored) {
        }
        return n == null ? "Phone" : n;
    }

    // ---- advertising ----

    public byte[] buildManufacturerData() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(pid & 0xFF);
        out.write((pid >> 8) & 0xFF);
        out.write(bid & 0xFF);
        out.write((bid >> 8) & 0xFF);
        out.write(phoneLinked ? 1 : 0);
        byte[] mac = macBytes(edrAddress);
        out.write(mac, 0, 6);
        byte[] lic = license.getBytes(StandardCharsets.UTF_8);
        out.write(lic, 0, lic.length);
        return out.toByteArray();
    }

    /** The whole advertising packet: flags, complete local name, manufacturer data. */
    public byte[] buildAdvertisingPacket() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        int nl = Math.min(n.length, 20);
        out.write(nl + 1);
        out.write(0x09);
        out.write(n, 0, nl);
        byte[] m = buildManufacturerData();
        out.write(m.length + 3);
        out.write(0xFF);
        out.write(COMPANY_ID & 0xFF);
        out.write((COMPANY_ID >> 8) & 0xFF);
        out.write(m, 0, m.length);
        return out.toByteArray();
    }

    public ScanResult buildScanResult() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(bleAddress);
        ScanRecord record = ScanRecord.parseFromBytes(buildAdvertisingPacket());
        // The phone's Bluetooth stack names a scanned device by the local name it advertises.
        try {
            Class<?> shadowApi = Class.forName("org.robolectric.shadow.api.Shadow");
            Object shadow = shadowApi.getMethod("extract", Object.class).invoke(null, device);
            shadow.getClass().getMethod("setName", String.class).invoke(shadow, record.getDeviceName());
        } catch (ReflectiveOperationException | RuntimeException e) {
            // not under Robolectric: the device keeps the name the stack gave it
        }
        return new ScanResult(device, record, -55, SystemClock.elapsedRealtimeNanos());
    }

    /**
     * Advertises through the phone's BluetoothLeScanner: under Robolectric the result is handed to
     * the scanner's shadow, which gives it to every scan started later, and it is delivered at once
     * to the scans already running. Returns false where no such shadow exists.
     */
    public boolean advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return false;
        BluetoothLeScanner scanner;
        try {
            scanner = adapter.getBluetoothLeScanner();
        } catch (RuntimeException e) {
            return false;
        }
        if (scanner == null) return false;
        ScanResult result = buildScanResult();
        try {
            Class<?> shadowApi = Class.forName("org.robolectric.shadow.api.Shadow");
            Object shadow = shadowApi.getMethod("extract", Object.class).invoke(null, scanner);
            shadow.getClass().getMethod("addScanResult", ScanResult.class).invoke(shadow, result);
            Object callbacks = shadow.getClass().getMethod("getScanCallbacks").invoke(shadow);
            if (callbacks instanceof Set) {
                for (Object cb : new ArrayList<>((Set<?>) callbacks)) {
                    ((ScanCallback) cb).onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    // ---- frames in ----

    /** Takes one or more whole frames from the phone. */
    public void receive(byte[] data) {
        if (data == null) return;
        int i = 0;
        while (i + 8 <= data.length) {
            if (data[i] != PREFIX[0] || data[i + 1] != PREFIX[1] || data[i + 2] != PREFIX[2]) {
                i++;
                continue;
            }
            int flag = data[i + 3] & 0xFF;
            int opCode = data[i + 4] & 0xFF;
            int len = ((data[i + 5] & 0xFF) << 8) | (data[i + 6] & 0xFF);
            if (i + 7 + len + 1 > data.length || data[i + 7 + len] != END) {
                i++;
                continue;
            }
            byte[] body = Arrays.copyOfRange(data, i + 7, i + 7 + len);
            i += 8 + len;
            boolean isCommand = (flag & 0x80) != 0;
            boolean needResponse = (flag & 0x40) != 0;
            if (isCommand && body.length >= 1) {
                int cmdSn = body[0] & 0xFF;
                byte[] payload = Arrays.copyOfRange(body, 1, body.length);
                handleCommand(opCode, cmdSn, needResponse, payload);
            }
            // Responses from the phone (to the device's own pushes) need no action.
        }
    }

    private void handleCommand(int opCode, int cmdSn, boolean needResponse, byte[] p) {
        int status = 0;
        byte[] reply = new byte[0];
        List<Runnable> after = new ArrayList<>();
        switch (opCode) {
            case CMD_GET_TARGET_INFO:
                reply = targetInfo();
                break;
            case CMD_REBOOT:
                // op 2 restores the factory settings: after the answer the earbuds restart,
                // which drops the link.
                if (p.length > 0 && p[0] == 2) {
                    after.add(() -> {
                        restoreDefaults();
                        dropLink();
                    });
                }
                break;
            case CMD_GET_SYS_INFO: {
                int function = p.length > 0 ? p[0] & 0xFF : FUNC_PUBLIC;
                int mask = p.length >= 5 ? readInt(p, 1) : -1;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(function);
                byte[] attrs = sysInfo(function, mask);
                out.write(attrs, 0, attrs.length);
                reply = out.toByteArray();
                break;
            }
            case CMD_SET_SYS_INFO: {
                int function = p.length > 0 ? p[0] & 0xFF : FUNC_PUBLIC;
                int mask = applySysInfo(function, Arrays.copyOfRange(p, Math.min(1, p.length), p.length));
                if (mask < 0) {
                    status = 1;
                } else if (mask != 0) {
                    after.add(() -> pushSysInfo(function, mask));
                }
                break;
            }
            case CMD_SWITCH_MODE:
                break;
            case CMD_NOTIFY_COMMUNICATION_WAY:
                break;
            case CMD_FUNCTION: {
                int function = p.length > 0 ? p[0] & 0xFF : -1;
                int code = p.length > 1 ? p[1] & 0xFF : -1;
                if (function != FUNC_BT || !musicControl(code, p.length > 2 ? p[2] & 0xFF : 1)) {
                    status = 1;
                } else if (code != MUSIC_ID3_PUSH && id3Push) {
                    after.add(() -> pushSysInfo(FUNC_BT, -1));
                }
                break;
            }
            case CMD_SEARCH_DEVICE: {
                // op(1): 1 = ring, 0 = stop; timeout(2) in seconds; way(1): 0 both, 1 left, 2 right.
                int op = p.length > 0 ? p[0] & 0xFF : 0;
                ringTimeout = p.length >= 3 ? ((p[1] & 0xFF) << 8) | (p[2] & 0xFF) : 0;
                int way = p.length > 3 ? p[3] & 0xFF : 0;
                leftRinging = op == 1 && (way == 0 || way == 1);
                rightRinging = op == 1 && (way == 0 || way == 2);
                if (op == 1 && ringTimeout > 0) {
                    handler.postDelayed(() -> {
                        leftRinging = rightRinging = false;
                    }, ringTimeout * 1000L);
                }
                // The answer is the ring state of each bud: left | right (1 = ringing).
                reply = new byte[]{(byte) (leftRinging ? 1 : 0), (byte) (rightRinging ? 1 : 0)};
                break;
            }
            case CMD_QUERY_PHONE_BT_INFO:
                // The asking phone names itself: address(6) | name length(1) | name.
                if (p.length >= 7) {
                    String addr = macString(p, 0);
                    int n = Math.min(p[6] & 0xFF, p.length - 7);
                    if (!addr.equals("00:00:00:00:00:00")) {
                        if (linkedPhone != null) phones.remove(linkedPhone);
                        linkedPhone = addr;
                        phones.put(addr, new String(p, 7, n, StandardCharsets.UTF_8));
                        knownPhones.put(addr, phones.get(addr));
                    }
                }
                reply = phoneList();
                break;
            case CMD_SET_PHONE_CONNECTION: {
                // op(1): 1 = link, 0 = unlink | address(6) | name length(1) | name. Only a phone the
                // earbuds know is linked, while dual connection is on and under two phones hold a
                // link; the phone that asks keeps its own link.
                String addr = p.length >= 7 ? macString(p, 1) : null;
                boolean connect = p.length > 0 && p[0] == 1;
                if (addr == null || addr.equals(linkedPhone) || (connect
                        ? !doubleConnectEnabled || !knownPhones.containsKey(addr) || phones.size() >= 2
                        : !phones.containsKey(addr))) {
                    status = 1;
                } else {
                    if (connect) phones.put(addr, knownPhones.get(addr));
                    else phones.remove(addr);
                    after.add(this::pushPhoneList);
                }
                break;
            }
            case CMD_SET_ADV_INFO: {
                int result = applyAdvSettings(p);
                reply = new byte[]{(byte) result};
                break;
            }
            case CMD_GET_ADV_INFO: {
                int mask = p.length >= 4 ? readInt(p, 0) : -1;
                reply = advInfo(mask);
                break;
            }
            case CMD_SET_ADV_NOTIFY: {
                advNotify = p.length > 0 && p[0] != 0;
                if (advNotify) after.add(this::pushAdvInfo);
                break;
            }
            case CMD_SETTINGS_MTU: {
                int want = p.length >= 2 ? ((p[0] & 0xFF) << 8) | (p[1] & 0xFF) : mtu;
                mtu = Math.min(want, 512);
                reply = new byte[]{(byte) (mtu >> 8), (byte) mtu};
                break;
            }
            case CMD_CUSTOM:
                reply = custom(p, after);
                break;
            case CMD_DATA:
                break;
            default:
                status = 2;
                break;
        }
        if (needResponse) {
            sendFrame(false, false, opCode, responseBody(status, cmdSn, reply));
        }
        for (Runnable r : after) {
            handler.post(r);
        }
    }

    // ---- answers ----

    private byte[] targetInfo() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ltv(out, TI_VERSION_NAME, versionName.getBytes(StandardCharsets.UTF_8));
        ltv(out, TI_VERSION_CODE, new byte[]{(byte) (versionCode >> 8), (byte) versionCode});
        ltv(out, TI_NAME, name.getBytes(StandardCharsets.UTF_8));
        ltv(out, TI_IDS, ids());
        ltv(out, TI_EDR_ADDR, macBytes(edrAddress));
        ltv(out, TI_BLE_ADDR, macBytes(bleAddress));
        ltv(out, TI_FUNCTION_MASK, intBytes(0x01));
        ltv(out, TI_SUPPORT, new byte[]{(byte) SUPPORT_DOUBLE_CONNECTION});
        ltv(out, TI_SDK_TYPE, new byte[]{4});
        return out.toByteArray();
    }

    private byte[] ids() {
        return new byte[]{(byte) (vid >> 8), (byte) vid, (byte) (pid >> 8), (byte) pid, (byte) (uid >> 8), (byte) uid};
    }

    private byte[] sysInfo(int function, int mask) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (function == FUNC_PUBLIC) {
            if (has(mask, ATTR_BATTERY)) ltv(out, ATTR_BATTERY, new byte[]{(byte) Math.min(leftBattery, rightBattery)});
            if (has(mask, ATTR_VOLUME)) ltv(out, ATTR_VOLUME, new byte[]{(byte) volume, (byte) maxVolume});
            if (has(mask, ATTR_EQ)) {
                byte[] eq = new byte[1 + eqGains.length];
                eq[0] = (byte) eqMode;
                System.arraycopy(eqGains, 0, eq, 1, eqGains.length);
                ltv(out, ATTR_EQ, eq);
            }
            if (has(mask, ATTR_CUR_VOICE_MODE)) ltv(out, ATTR_CUR_VOICE_MODE, new byte[]{(byte) voiceMode});
            if (has(mask, ATTR_VOICE_MODE_LIST)) ltv(out, ATTR_VOICE_MODE_LIST, new byte[]{0, 1, 2});
            if (has(mask, ATTR_DOUBLE_CONNECT)) ltv(out, ATTR_DOUBLE_CONNECT, new byte[]{1, (byte) (doubleConnectEnabled ? 1 : 0)});
        } else if (function == FUNC_BT) {
            if (has(mask, ATTR_ID3_TITLE)) ltv(out, ATTR_ID3_TITLE, title.getBytes(StandardCharsets.UTF_8));
            if (has(mask, ATTR_ID3_ARTIST)) ltv(out, ATTR_ID3_ARTIST, artist.getBytes(StandardCharsets.UTF_8));
            if (has(mask, ATTR_ID3_ALBUM)) ltv(out, ATTR_ID3_ALBUM, album.getBytes(StandardCharsets.UTF_8));
            if (has(mask, ATTR_ID3_TOTAL_TIME)) ltv(out, ATTR_ID3_TOTAL_TIME, intBytes(totalTimeMs));
            if (has(mask, ATTR_ID3_PLAY_STATUS)) ltv(out, ATTR_ID3_PLAY_STATUS, new byte[]{(byte) (playing ? 1 : 0)});
            if (has(mask, ATTR_ID3_CUR_TIME)) ltv(out, ATTR_ID3_CUR_TIME, intBytes(currentTimeMs));
        }
        return out.toByteArray();
    }

    /** Applies attributes; returns the mask of what changed, or -1 when an attribute was refused. */
    private int applySysInfo(int function, byte[] attrs) {
        int changed = 0;
        for (byte[] rec : parseLtv(attrs)) {
            int type = rec[0] & 0xFF;
            byte[] d = Arrays.copyOfRange(rec, 1, rec.length);
            if (function == FUNC_PUBLIC) {
                switch (type) {
                    case ATTR_VOLUME:
                        if (d.length < 1) return -1;
                        volume = Math.max(0, Math.min(maxVolume, d[0] & 0xFF));
                        break;
                    case ATTR_EQ:
                        if (d.length < 1) return -1;
                        eqMode = d[0] & 0xFF;
                        if (d.length > 1) eqGains = Arrays.copyOfRange(d, 1, d.length);
                        break;
                    case ATTR_CUR_VOICE_MODE:
                        if (d.length < 1) return -1;
                        voiceMode = d[0] & 0xFF;
                        break;
                    case ATTR_DOUBLE_CONNECT:
                        if (d.length < 2) return -1;
                        doubleConnectEnabled = d[1] != 0;
                        break;
                    default:
                        return -1;
                }
            } else {
                return -1;
            }
            changed |= 1 << type;
        }
        return changed;
    }

    private boolean musicControl(int code, int arg) {
        switch (code) {
            case MUSIC_PLAY_OR_PAUSE:
                playing = !playing;
                return true;
            case MUSIC_PREV:
            case MUSIC_NEXT: {
                int n = trackNumber() + (code == MUSIC_NEXT ? 1 : -1);
                if (n < 1) n = 1;
                title = "Track " + n;
                currentTimeMs = 0;
                playing = true;
                return true;
            }
            case MUSIC_ID3_PUSH:
                id3Push = arg != 0;
                return true;
            default:
                return false;
        }
    }

    private int trackNumber() {
        try {
            return Integer.parseInt(title.replaceAll("\\D+", ""));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private byte[] phoneList() {
        // count(1), then per phone: addr(6) | name len(1) | name
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(phones.size());
        for (Map.Entry<String, String> e : phones.entrySet()) {
            out.write(macBytes(e.getKey()), 0, 6);
            byte[] n = e.getValue().getBytes(StandardCharsets.UTF_8);
            out.write(n.length);
            out.write(n, 0, n.length);
        }
        return out.toByteArray();
    }

    private int applyAdvSettings(byte[] p) {
        List<byte[]> recs = parseLtv(p);
        if (recs.isEmpty()) return 1;
        for (byte[] rec : recs) {
            int type = rec[0] & 0xFF;
            byte[] d = Arrays.copyOfRange(rec, 1, rec.length);
            switch (type) {
                case ADV_NAME: {
                    String n = new String(d, StandardCharsets.UTF_8).trim();
                    if (n.isEmpty() || d.length > 32) return 1;
                    name = n;
                    break;
                }
                case ADV_KEY_SETTINGS:
                    if (d.length == 0 || d.length % 3 != 0) return 1;
                    for (int i = 0; i < d.length; i += 3) {
                        setKey(d[i], d[i + 1], d[i + 2]);
                    }
                    break;
                case ADV_LED_SETTINGS:
                    if (d.length == 0 || d.length % 2 != 0) return 1;
                    ledSettings.clear();
                    for (int i = 0; i < d.length; i += 2) ledSettings.add(new byte[]{d[i], d[i + 1]});
                    break;
                case ADV_MIC_CHANNEL:
                    if (d.length < 1) return 1;
                    micChannel = d[0] & 0xFF;
                    break;
                case ADV_WORK_MODE:
                    if (d.length < 1) return 1;
                    workMode = d[0] & 0xFF;
                    break;
                case ADV_CONNECTED_TIME:
                    if (d.length < 4) return 1;
                    connectedTime = readInt(d, 0);
                    break;
                case ADV_IN_EAR_CHECK:
                    if (d.length < 1) return 1;
                    inEarCheck = d[0] & 0xFF;
                    break;
                case ADV_LANGUAGE:
                    if (d.length < 1) return 1;
                    language = d[0] & 0xFF;
                    break;
                default:
                    return 1;
            }
        }
        return 0;
    }

    private void setKey(byte ear, byte action, byte function) {
        for (byte[] k : keySettings) {
            if (k[0] == ear && k[1] == action) {
                k[2] = function;
                return;
            }
        }
        keySettings.add(new byte[]{ear, action, function});
    }

    private byte[] advInfo(int mask) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (has(mask, ADV_IDS)) ltv(out, ADV_IDS, ids());
        if (has(mask, ADV_NAME)) ltv(out, ADV_NAME, name.getBytes(StandardCharsets.UTF_8));
        if (has(mask, ADV_KEY_SETTINGS)) {
            ByteArrayOutputStream k = new ByteArrayOutputStream();
            for (byte[] key : keySettings) k.write(key, 0, 3);
            ltv(out, ADV_KEY_SETTINGS, k.toByteArray());
        }
        if (has(mask, ADV_LED_SETTINGS)) {
            ByteArrayOutputStream l = new ByteArrayOutputStream();
            for (byte[] led : ledSettings) l.write(led, 0, 2);
            ltv(out, ADV_LED_SETTINGS, l.toByteArray());
        }
        if (has(mask, ADV_BATTERY)) ltv(out, ADV_BATTERY, batteryBytes());
        if (has(mask, ADV_MIC_CHANNEL)) ltv(out, ADV_MIC_CHANNEL, new byte[]{(byte) micChannel});
        if (has(mask, ADV_WORK_MODE)) ltv(out, ADV_WORK_MODE, new byte[]{(byte) workMode});
        if (has(mask, ADV_CONNECTED_TIME)) ltv(out, ADV_CONNECTED_TIME, intBytes(connectedTime));
        if (has(mask, ADV_IN_EAR_CHECK)) ltv(out, ADV_IN_EAR_CHECK, new byte[]{(byte) inEarCheck});
        if (has(mask, ADV_LANGUAGE)) ltv(out, ADV_LANGUAGE, new byte[]{(byte) language});
        return out.toByteArray();
    }

    /** left | right | case, each the percent with the charging flag in bit 7. */
    private byte[] batteryBytes() {
        return new byte[]{batteryByte(leftBattery, leftCharging), batteryByte(rightBattery, rightCharging), batteryByte(caseBattery, caseCharging)};
    }

    /**
     * Custom commands carry the app's own payloads: {group, sub, ...values}. The device keeps the
     * last value of each (group, sub), answers with the current state of the group it was asked
     * about (or every kept state for an empty payload), and echoes a change back as a push.
     */
    private byte[] custom(byte[] p, List<Runnable> after) {
        customLog.add(p.clone());
        if (p.length == 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (Map.Entry<Integer, byte[]> e : customState.entrySet()) {
                out.write(e.getKey() >> 8);
                out.write(e.getKey() & 0xFF);
                out.write(e.getValue(), 0, e.getValue().length);
            }
            return out.toByteArray();
        }
        if (p.length >= 3) {
            int key = (p[0] & 0xFF) << 8 | (p[1] & 0xFF);
            byte[] value = Arrays.copyOfRange(p, 2, p.length);
            byte[] old = customState.put(key, value);
            if (old == null || !Arrays.equals(old, value)) {
                byte[] push = p.clone();
                after.add(() -> pushCustom(push));
            }
        }
        return p.clone();
    }

    // ---- pushes ----

    public void pushSysInfo(int function, int mask) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(function);
        byte[] attrs = sysInfo(function, mask);
        out.write(attrs, 0, attrs.length);
        sendCommand(CMD_UPDATE_SYS_INFO, false, out.toByteArray());
    }

    /** The battery broadcast (cmd 194): vid | pid | uid | version | seq | action | left | right | case. */
    public void pushAdvInfo() {
        if (!advNotify) return;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] ids = ids();
        out.write(ids, 0, ids.length);
        out.write(versionCode & 0xFF);
        out.write(0);
        out.write(0);
        byte[] b = batteryBytes();
        out.write(b, 0, b.length);
        sendCommand(CMD_NOTIFY_ADV_INFO, false, out.toByteArray());
    }

    /** A custom push that asks the phone for a reply (the app answers it with status 0). */
    public void pushCustom(byte[] data) {
        sendCommand(CMD_CUSTOM, true, data == null ? new byte[0] : data);
    }

    /** Tells the phone which phones hold a link now (cmd 49 as a push). */
    public void pushPhoneList() {
        sendCommand(CMD_QUERY_PHONE_BT_INFO, false, phoneList());
    }

    public void pushRequestOp(int op) {
        sendCommand(CMD_REQUEST_ADV_OP, true, new byte[]{(byte) op});
    }

    private void sendCommand(int opCode, boolean needResponse, byte[] payload) {
        byte[] body = new byte[payload.length + 1];
        body[0] = (byte) (sn++ & 0xFF);
        System.arraycopy(payload, 0, body, 1, payload.length);
        sendFrame(true, needResponse, opCode, body);
    }

    private void sendFrame(boolean isCommand, boolean needResponse, int opCode, byte[] body) {
        Link l;
        BluetoothDevice d;
        synchronized (this) {
            l = link;
            d = linkedDevice;
        }
        if (l == null || d == null) return;
        l.onDeviceData(this, frame(isCommand, needResponse, opCode, body));
    }

    public static byte[] frame(boolean isCommand, boolean needResponse, int opCode, byte[] body) {
        byte[] out = new byte[body.length + 8];
        out[0] = PREFIX[0];
        out[1] = PREFIX[1];
        out[2] = PREFIX[2];
        out[3] = (byte) ((isCommand ? 0x80 : 0) | (needResponse ? 0x40 : 0));
        out[4] = (byte) opCode;
        out[5] = (byte) (body.length >> 8);
        out[6] = (byte) body.length;
        System.arraycopy(body, 0, out, 7, body.length);
        out[out.length - 1] = END;
        return out;
    }

    private static byte[] responseBody(int status, int sn, byte[] payload) {
        byte[] body = new byte[payload.length + 2];
        body[0] = (byte) status;
        body[1] = (byte) sn;
        System.arraycopy(payload, 0, body, 2, payload.length);
        return body;
    }

    // ---- firmware update ----

    /** Starts receiving a new firmware image. */
    public synchronized void otaBegin(String newVersionName, int newVersionCode) {
        otaBuffer = new ByteArrayOutputStream();
        otaVersionName = newVersionName;
        otaVersionCode = newVersionCode;
    }

    public synchronized boolean otaWrite(byte[] block, int offset, int len) {
        if (otaBuffer == null) return false;
        otaBuffer.write(block, offset, len);
        return true;
    }

    /** Checks the image and, when it is not empty, reboots onto the new version. */
    public synchronized boolean otaFinish() {
        if (otaBuffer == null || otaBuffer.size() == 0) {
            otaBuffer = null;
            return false;
        }
        if (otaVersionName != null) versionName = otaVersionName;
        versionCode = otaVersionCode > 0 ? otaVersionCode : versionCode + 1;
        otaBuffer = null;
        return true;
    }

    // ---- helpers ----

    private static boolean has(int mask, int bit) {
        return mask == -1 || (bit < 32 && (mask & (1 << bit)) != 0);
    }

    private static byte batteryByte(int percent, boolean charging) {
        return (byte) ((Math.max(0, Math.min(100, percent)) & 0x7F) | (charging ? 0x80 : 0));
    }

    private static void ltv(ByteArrayOutputStream out, int type, byte[] data) {
        out.write(data.length + 1);
        out.write(type);
        out.write(data, 0, data.length);
    }

    /** Splits LTV records; each entry is {type, data...}. */
    public static List<byte[]> parseLtv(byte[] data) {
        List<byte[]> list = new ArrayList<>();
        int i = 0;
        while (data != null && i < data.length) {
            int len = data[i] & 0xFF;
            if (len == 0 || i + 1 + len > data.length) break;
            list.add(Arrays.copyOfRange(data, i + 1, i + 1 + len));
            i += 1 + len;
        }
        return list;
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write((v >> 8) & 0xFF);
        out.write(v & 0xFF);
    }

    private static byte[] intBytes(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static int readInt(byte[] d, int off) {
        return ((d[off] & 0xFF) << 24) | ((d[off + 1] & 0xFF) << 16) | ((d[off + 2] & 0xFF) << 8) | (d[off + 3] & 0xFF);
    }

    private static String macString(byte[] p, int offset) {
        return String.format(Locale.US, "%02X:%02X:%02X:%02X:%02X:%02X", p[offset] & 0xFF, p[offset + 1] & 0xFF,
                p[offset + 2] & 0xFF, p[offset + 3] & 0xFF, p[offset + 4] & 0xFF, p[offset + 5] & 0xFF);
    }

    public static byte[] macBytes(String mac) {
        byte[] out = new byte[6];
        String[] parts = mac.split(":");
        for (int i = 0; i < 6 && i < parts.length; i++) {
            out[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return out;
    }

    // ---- state access (for the transport and for tests) ----

    public String getEdrAddress() {
        return edrAddress;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public int getPid() {
        return pid;
    }

    public int getVid() {
        return vid;
    }

    public String getName() {
        return name;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersion(String versionName, int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public int[] getBattery() {
        return new int[]{leftBattery, rightBattery, caseBattery};
    }

    /** Changes the battery levels and, while a phone is linked with notify on, broadcasts them. */
    public void setBattery(int left, int right, int chargingCase) {
        leftBattery = left;
        rightBattery = right;
        caseBattery = chargingCase;
        pushAdvInfo();
    }

    public int getEqMode() {
        return eqMode;
    }

    public byte[] getEqGains() {
        return eqGains.clone();
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getTitle() {
        return title;
    }

    public void setMusic(String title, String artist, String album, int totalTimeMs, boolean playing) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.totalTimeMs = totalTimeMs;
        this.playing = playing;
        if (id3Push) pushSysInfo(FUNC_BT, -1);
    }

    public boolean[] getRinging() {
        return new boolean[]{leftRinging, rightRinging};
    }

    public List<byte[]> getKeySettings() {
        List<byte[]> list = new ArrayList<>();
        for (byte[] k : keySettings) list.add(k.clone());
        return list;
    }

    public boolean isDoubleConnectEnabled() {
        return doubleConnectEnabled;
    }

    public Map<String, String> getPhones() {
        return new LinkedHashMap<>(phones);
    }

    /** A second phone takes (or drops) a link to the earbuds; the linked phone is told. */
    public void setOtherPhone(String address, String phoneName, boolean connected) {
        knownPhones.put(address.toUpperCase(Locale.US), phoneName);
        if (connected) phones.put(address.toUpperCase(Locale.US), phoneName);
        else phones.remove(address.toUpperCase(Locale.US));
        pushPhoneList();
    }

    public boolean isAdvNotify() {
        return advNotify;
    }

    public List<byte[]> getCustomLog() {
        return new ArrayList<>(customLog);
    }

    public byte[] getCustomState(int group, int sub) {
        byte[] v = customState.get(group << 8 | sub);
        return v == null ? null : v.clone();
    }

    public int getMtu() {
        return mtu;
    }

    public boolean isPhoneLinked() {
        return phoneLinked;
    }
}
