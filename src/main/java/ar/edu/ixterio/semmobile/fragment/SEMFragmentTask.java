package ar.edu.ixterio.semmobile.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;

import java.util.Map;

/**
 * Headless fragment, retained across configuration changes, that runs a screen's tasks and reports
 * them to the activity it is attached to at that moment (the activity's TaskCallbacks).
 */
public class SEMFragmentTask extends Fragment implements FragmentTask {
    private TaskCallbacks mCallbacks;
    private boolean mRunning;
    /**
     * Last task started; it stays set after the task ends so the screen can retry it.
     */
    private Task mTask;

    /**
     * Forwards to the current host; a result that arrives while no activity is attached is dropped.
     */
    private final TaskCallbacks mRelay = new TaskCallbacks() {
        @Override
        public void onPreExecute() {
            if (mCallbacks != null) mCallbacks.onPreExecute();
        }

        @Override
        public void onProgressUpdate(int percent) {
        }

        @Override
        public void onCancelled() {
            if (mCallbacks != null) mCallbacks.onCancelled();
        }

        @Override
        public void onPostExecute(ResponseHttp response) {
            if (mCallbacks != null) mCallbacks.onPostExecute(response);
        }

        @Override
        public void realizarOperacion(Task task) {
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCallbacks = (TaskCallbacks) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    /**
     * Starts the task in the background. Callers check isRunning first; this does not queue.
     */
    public void start(Task task, Map<String, Object> params) {
        mTask = task;
        mRunning = true;
        SEMAsyncTask asyncTask = new SEMAsyncTask(this, requireActivity());
        asyncTask.setCallbacks(mRelay);
        asyncTask.executeTask(task, params);
    }

    public boolean isRunning() {
        return mRunning;
    }

    public Task getmTask() {
        return mTask;
    }

    @Override
    public void setRunning(Boolean running) {
        mRunning = running;
    }
}
