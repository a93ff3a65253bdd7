/*
 * With mode 1, encodes a Map.Entry as an object with two fields, its key and its value. Any other
 * mode rejects the input with da.b_2 naming the object's class.
 */
package json;

import java.io.IOException;
import java.util.Map;

public final class EntryEncoder implements da.d_2 {
    public final int mode;

    public EntryEncoder(int mode) {
        this.mode = mode;
    }

    @Override
    public void encode(Object obj, Object ctx)
            throws IOException {
        switch (mode) {
            case 1: {
                // Throws ClassCastException if mode 1 is given anything but a Map.Entry.
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) obj;
                da.e_2 context = (da.e_2) ctx;

                context.add(ga.f_2.g, entry.getKey());
                context.add(ga.f_2.h, entry.getValue());
                return;
            }
            default:
                throw new da.b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
