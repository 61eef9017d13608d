/*
 * Factory interface whose newInstance returns a new T on each call.
 */
package app.factory;

public interface InstanceFactory<T> {
    T newInstance();
}
