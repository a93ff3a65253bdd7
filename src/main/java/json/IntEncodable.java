/*
 * Lets an enum be written to JSON as its getId number instead of its name.
 */
package json;

public interface IntEncodable {
    int getId();
}
