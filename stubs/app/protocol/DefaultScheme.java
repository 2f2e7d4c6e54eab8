// Stand-in for Thrift's standard scheme of the analytics answer: resp_code (1, i32), msg (2, string), imprint (3, struct).
package app.protocol;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.response.ResponseMessage;

public final class DefaultScheme {

    public void read(BinaryReader in, ResponseMessage out) throws IOException {
        while (true) {
            byte type = in.readByte();
            if (type == BinaryReader.STOP) {
                break;
            }
            short id = in.readI16();
            if (id == 1 && type == BinaryReader.I32) {
                out.respCode = in.readI32();
                out.issetBits |= 1;
            } else if (id == 2 && type == BinaryReader.STRING) {
                out.msg = in.readString();
            } else if (id == 3 && type == BinaryReader.STRUCT) {
                out.payload = readImprint(in);
            } else {
                in.skip(type);
            }
        }
        if ((out.issetBits & 1) == 0) {
            throw new IOException("Required field 'resp_code' was not found in serialized data!");
        }
    }

    /** The imprint's property map (field 1: string to a struct whose field 1 is the value). */
    private static Map<String, String> readImprint(BinaryReader in) throws IOException {
        Map<String, String> values = new HashMap<>();
        while (true) {
            byte type = in.readByte();
            if (type == BinaryReader.STOP) {
                return values;
            }
            short id = in.readI16();
            if (id != 1 || type != BinaryReader.MAP) {
                in.skip(type);
                continue;
            }
            byte keyType = in.readByte();
            byte valueType = in.readByte();
            int n = in.readI32();
            for (int i = 0; i < n; i++) {
                if (keyType != BinaryReader.STRING || valueType != BinaryReader.STRUCT) {
                    in.skip(keyType);
                    in.skip(valueType);
                    continue;
                }
                String key = in.readString();
                String value = null;
                while (true) {
                    byte t = in.readByte();
                    if (t == BinaryReader.STOP) {
                        break;
                    }
                    short fid = in.readI16();
                    if (fid == 1 && t == BinaryReader.STRING) {
                        value = in.readString();
                    } else {
                        in.skip(t);
                    }
                }
                if (value != null) {
                    values.put(key, value);
                }
            }
        }
    }
}
