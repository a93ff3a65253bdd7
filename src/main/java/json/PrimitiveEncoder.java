/*
 * Writes a String (mode 0) or a Boolean (any other mode) as a bare JSON value through the
 * context's add methods.
 */
package json;

import java.io.IOException;

public final class PrimitiveEncoder implements da.f_2 {
    public final int mode;

    public PrimitiveEncoder(int mode) {
        this.mode = mode;
    }

    @Override
    public void encode(Object obj, Object ctx)
            throws IOException {
        switch (mode) {
            case 0: {
                String str = (String) obj;
                ((da.g_2) ctx).add(str);
                return;
            }
            default: {
                // When called from encodeValue, unboxing never meets null, because encodeValue
                // writes null itself before it consults value encoders.
                Boolean bool = (Boolean) obj;
                ((da.g_2) ctx).add(bool.booleanValue());
                return;
            }
        }
    }
}
