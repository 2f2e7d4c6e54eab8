// Stand-in for Glide's EncoderRegistry.Entry (under the name this app gives it): an encoder and the data class it takes.
package app.registry;

import app.encode.DataEncoder;

public final class EncoderEntry {
    public final Class dataClass;
    public final DataEncoder encoder;

    public EncoderEntry(Class dataClass, DataEncoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
