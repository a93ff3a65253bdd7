/*
 * Marks data as either encrypted or not encrypted.
 */
package push.config;

public enum EncryptionType {
    ENCRYPTED,
    NON_ENCRYPTED
}
