/*
 * Wraps a provider so that its value is computed lazily on first get and then cached for all later
 * calls. Wrapping a provider that is already scoped returns it unchanged, and the delegate is
 * dropped after its single use.
 */
package app.di;

import providers.Provider;

public final class ScopedProvider<T> implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();

    /**
     * A private sentinel marks "not yet computed", so even a null result from the delegate is
     * cached and not requested again.
     */
    private volatile Object value = UNINITIALIZED;
    private volatile Provider<T> provider;

    private ScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> create(P delegate) {
        Preconditions.checkNotNull(delegate);

        if (!(delegate instanceof ScopedProvider)) {
            return new ScopedProvider<T>(delegate);
        }

        return (Provider<T>) delegate;
    }

    public static Object checkReentrantResult(Object currentValue, Object newValue) {
        // Throws only when a recursive get already stored a different object while the delegate
        // was running; the same object passes.
        if (currentValue != UNINITIALIZED && currentValue != newValue) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning"
                    + " different results: " + currentValue + " & " + newValue + ". This is likely"
                    + " due to a circular dependency.");
        }

        return newValue;
    }

    @Override
    public T get() {
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    this.value = ScopedProvider.checkReentrantResult(this.value, result);
                    // Dropping the delegate lets it be garbage collected once the value is cached.
                    this.provider = null;
                }
            }
        }

        return (T) result;
    }
}
