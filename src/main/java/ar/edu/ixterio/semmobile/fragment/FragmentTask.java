package ar.edu.ixterio.semmobile.fragment;

/**
 * Fragment that runs its own SEMAsyncTask; the task clears the running flag when it ends.
 */
public interface FragmentTask {
    void setRunning(Boolean running);
}
