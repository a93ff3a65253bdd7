package app.di;

import supplier.Supplier;

/**
 * Adds no members. Its type lets wrap detect existing DoubleCheckProvider instances.
 */
public interface Provider extends Supplier {

}
