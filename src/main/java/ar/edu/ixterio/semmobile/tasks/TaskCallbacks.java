package ar.edu.ixterio.semmobile.tasks;

import ar.edu.ixterio.semmobile.model.ResponseHttp;

/**
 * Receives the progress and result of a task run by SEMFragmentTask or SEMAsyncTask, on the main
 * thread.
 */
public interface TaskCallbacks {
    void onPreExecute();

    void onProgressUpdate(int percent);

    void onCancelled();

    void onPostExecute(ResponseHttp response);

    /**
     * Runs the given task again, e.g. from the retry button of the connection error panel.
     */
    void realizarOperacion(Task task);

    default void setResponse(ResponseHttp response) {
    }
}
