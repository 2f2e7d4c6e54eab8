// Stand-in for the Thrift struct of the analytics server's answer: code, message and imprint values.
package app.response;

import java.util.HashMap;
import java.util.Map;

import app.protocol.DefaultScheme;
import app.protocol.SchemeSupplier;

public final class ResponseMessage {
    /** The scheme suppliers by scheme class. */
    public static final Map<Class<?>, SchemeSupplier> schemes = new HashMap<>();

    static {
        DefaultScheme scheme = new DefaultScheme();
        schemes.put(DefaultScheme.class, () -> scheme);
    }

    public int issetBits;
    public int respCode;
    public String msg;
    /** The imprint values, String to String, or null. */
    public Object payload;
}
