/*
 * Callback contract: supplies a g context and resumes with any result object.
 */
package a1;

public interface Continuation<T> {
    g getContext();

    void resumeWith(Object obj);
}
