/*
 * Declares a single no-argument accessor that yields its value as a plain Object.
 */
package app.provider;

public interface ValueProvider {

    Object get();
}
