/*
 * Writes Java objects as JSON text to a Writer through android.util.JsonWriter, with encodeValue
 * choosing the form from the runtime type. Built-in cases cover null, numbers, arrays, collections
 * and String-keyed maps. Other classes go to the object or value encoder registered for their
 * exact class, then to enum handling, then to the fallback encoder. Encoders write back through
 * the add methods, so nested data recurses through this same context and its settings.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class JsonEncoderContext implements da.e_2, da.g_2 {
    public final boolean active;
    public final JsonWriter writer;
    public final HashMap<Class<?>, da.d_2> objectEncoders;
    public final HashMap<Class<?>, da.f_2> valueEncoders;
    public final EntryEncoder fallbackEncoder;
    public final boolean ignoreNulls;

    public JsonEncoderContext(
            Writer out,
            HashMap<Class<?>, da.d_2> objectEncoders,
            HashMap<Class<?>, da.f_2> valueEncoders,
            EntryEncoder fallbackEncoder,
            boolean ignoreNullValues
    ) {
        this.active = true;
        this.writer = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNullValues;
    }

    public JsonEncoderContext encodeField(Object value, String name) throws IOException {
        // With ignoreNulls, a null field is dropped together with its name; without it, the name
        // is written followed by null.
        if (ignoreNulls) {
            if (value == null) return this;
            ensureActive();

            writer.name(name);
            encodeValue(value);
        } else {
            ensureActive();
            writer.name(name);

            if (value == null) {
                writer.nullValue();
            } else {
                encodeValue(value);
            }
        }
        return this;
    }

    /**
     * The order of checks matters: a registered class that is also a Number, array, Collection or
     * Map never reaches its encoder, because those branches return first.
     */
    public JsonEncoderContext encodeValue(Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return this;
        }

        if (obj instanceof Number) {
            writer.value((Number) obj);
            return this;
        }

        if (obj.getClass().isArray()) {
            // A byte[] becomes one Base64 string without line breaks rather than an array of
            // numbers; for example, {1, 2, 3} is written as "AQID".
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                ensureActive();
                writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                return this;
            }

            writer.beginArray();

            if (obj instanceof int[]) {
                for (int i : (int[]) obj) {
                    writer.value(i);
                }
            } else if (obj instanceof long[]) {
                for (long l : (long[]) obj) {
                    ensureActive();
                    writer.value(l);
                }
            } else if (obj instanceof double[]) {
                for (double d : (double[]) obj) {
                    writer.value(d);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean bl : (boolean[]) obj) {
                    writer.value(bl);
                }
            } else if (obj instanceof Number[]) {
                for (Number number : (Number[]) obj) {
                    encodeValue(number);
                }
            } else {
                for (Object number : (Object[]) obj) {
                    encodeValue(number);
                }
            }

            writer.endArray();
            return this;
        }

        if (obj instanceof Collection) {
            Collection<?> collection = (Collection<?>) obj;

            writer.beginArray();
            for (Object o1 : collection) {
                encodeValue(o1);
            }
            writer.endArray();
            return this;
        }

        if (obj instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) obj;

            writer.beginObject();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object key = entry.getKey();

                // Map values pass through encodeField, so ignoreNulls applies to them. A map
                // holding only "a" mapped to null is written as {} when it is set.
                try {
                    encodeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    String err = String.format("Only String keys are currently supported in maps, got %s of type %s " +
                            "instead.", key, key.getClass());
                    throw new da.b_2(err, e);
                }
            }
            writer.endObject();
            return this;
        }

        // Both maps are looked up with obj.getClass() exactly, so a subclass of a registered class
        // matches neither.
        da.d_2 objectEncoder = objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            writer.beginObject();
            objectEncoder.encode(obj, this);
            writer.endObject();
            return this;
        }

        da.f_2 valueEncoder = valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }

        // Enums are checked after the encoder maps, so an encoder registered for an enum class
        // takes precedence over both forms here.
        if (obj instanceof Enum<?>) {
            if (obj instanceof IntEncodable) {
                int intValue = ((IntEncodable) obj).getId();
                ensureActive();
                writer.value(intValue);
                return this;
            }

            String name = ((Enum<?>) obj).name();
            ensureActive();
            writer.value(name);
            return this;
        }

        // The object is opened before the fallback runs. With EncoderRegistry's mode-0
        // EntryEncoder, the call throws da.b_2 naming the class.
        writer.beginObject();
        fallbackEncoder.encode(obj, this);
        // The fallback encoder is expected to throw before this point.
        throw new NullPointerException();
    }

    public void ensureActive() {
        if (!active) throw new IllegalStateException("Parent context used since " +
                "this context was created. Cannot use this context anymore.");
    }

    /**
     * Unlike the primitive overloads, this one goes through encodeField, so null values follow
     * ignoreNulls and non-null values get full type dispatch.
     */
    @Override
    public da.e_2 add(da.c_2 field, Object value)
            throws IOException {
        encodeField(value, field.a);
        return this;
    }

    @Override
    public da.e_2 add(da.c_2 field,
                      int value) throws IOException {
        ensureActive();
        writer.name(field.a);
        ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public da.e_2 add(da.c_2 field,
                      long value) throws IOException {
        ensureActive();
        writer.name(field.a);
        ensureActive();
        writer.value(value);
        return this;
    }

    /**
     * JsonWriter rejects NaN and infinite doubles with IllegalArgumentException, since this writer
     * is never set lenient.
     */
    @Override
    public da.e_2 add(da.c_2 field,
                      double value) throws IOException {
        ensureActive();
        writer.name(field.a);
        ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public da.e_2 add(da.c_2 field,
                      boolean value) throws IOException {
        ensureActive();
        writer.name(field.a);
        ensureActive();
        writer.value(value);
        return this;
    }

    /**
     * Writes a bare value with no name, so it must be called where JSON expects a value, such as
     * right after a name or inside an array; PrimitiveEncoder uses it.
     */
    @Override
    public da.g_2 add(String value) throws IOException {
        ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public da.g_2 add(boolean value) throws IOException {
        ensureActive();
        writer.value(value);
        return this;
    }
}
