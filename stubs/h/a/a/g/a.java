/*
 * Replacement, written from its callers, for the observer that the app names h.a.a.g.a.
 */
package h.a.a.g;

public interface a<T> {
    void d(T value);

    void onComplete();

    void onError(Throwable e);
}
