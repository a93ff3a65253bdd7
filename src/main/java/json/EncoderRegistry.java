/*
 * Holds the type-to-encoder maps for JSON output. Object encoders write a class as a JSON object,
 * while value encoders write it as one bare value. The constructor preloads String, Boolean and
 * Date as value encoders, and registerEncoder adds object encoders. Each put removes that class
 * from the other map, so these calls never leave a class in both.
 */
package json;

import java.util.Date;
import java.util.HashMap;

public final class EncoderRegistry implements
        ea.b_2
{
    /**
     * Mode 0 falls into EntryEncoder's default branch, which throws for any input. Used as
     * fallbackEncoder, it turns an unsupported type into an error naming that class.
     */
    public static final EntryEncoder defaultEncoder =
            new EntryEncoder(0);
    public static final PrimitiveEncoder stringEncoder =
            new PrimitiveEncoder(0);
    public static final PrimitiveEncoder booleanEncoder =
            new PrimitiveEncoder(1);
    public static final DateEncoder dateEncoder =
            new DateEncoder();
    public final HashMap<Class<?>, da.d_2> objectEncoders = new HashMap<>();
    public final HashMap<Class<?>, da.f_2> valueEncoders = new HashMap<>();
    public final EntryEncoder fallbackEncoder = EncoderRegistry.defaultEncoder;
    public boolean ignoreNulls = false;

    public EncoderRegistry() {
        valueEncoders.put(String.class, stringEncoder);
        objectEncoders.remove(String.class);

        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);

        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    @Override
    public ea.b_2 registerEncoder(
            Class clazz,
            da.d_2 encoder
    ) {
        // Lookups use the exact runtime class, so registering a class does not cover its
        // subclasses. Returning this lets registrations be chained.
        objectEncoders.put(clazz, encoder);
        valueEncoders.remove(clazz);

        return this;
    }
}
