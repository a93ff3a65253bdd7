/*
 * Marker interface that makes the app's providers also javax.inject providers, adding no methods.
 */
package app.di;

public interface Provider<T> extends javax.inject.Provider<T> {

}
