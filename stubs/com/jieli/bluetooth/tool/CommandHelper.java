// Stand-in for the Jieli Bluetooth SDK's CommandHelper: keeps the commands sent to each device until their reply arrives.
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CommandHelper {
    private static volatile CommandHelper instance;
    private final Map<String, List<CommandBase>> commands = new HashMap<>();

    public static CommandHelper getInstance() {
        if (instance == null) {
            synchronized (CommandHelper.class) {
                if (instance == null) instance = new CommandHelper();
            }
        }
        return instance;
    }

    /** A later command with the same opcode and sequence number replaces the earlier one. */
    public synchronized void putCommandBase(BluetoothDevice device, CommandBase command) {
        if (device == null || command == null) return;
        List<CommandBase> list = commands.computeIfAbsent(device.getAddress(), k -> new ArrayList<>());
        Iterator<CommandBase> it = list.iterator();
        while (it.hasNext()) {
            CommandBase c = it.next();
            if (c.getId() == command.getId() && c.getOpCodeSn() == command.getOpCodeSn()) it.remove();
        }
        list.add(command);
    }

    public synchronized CommandBase getCommandBase(BluetoothDevice device, int opCode, int sn) {
        if (device == null) return null;
        List<CommandBase> list = commands.get(device.getAddress());
        if (list == null) return null;
        for (CommandBase c : list) {
            if (c.getId() == opCode && c.getOpCodeSn() == sn) return c;
        }
        return null;
    }

    public synchronized CommandBase removeCommandBase(BluetoothDevice device, int opCode, int sn) {
        CommandBase c = getCommandBase(device, opCode, sn);
        if (c != null) commands.get(device.getAddress()).remove(c);
        return c;
    }

    public synchronized void clear(BluetoothDevice device) {
        if (device != null) commands.remove(device.getAddress());
    }
}
