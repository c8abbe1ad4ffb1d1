package ar.edu.ixterio.semmobile.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.model.ResponseHttp;
import ar.edu.ixterio.semmobile.model.ResponseWS;
import ar.edu.ixterio.semmobile.tasks.FunctionTask;
import ar.edu.ixterio.semmobile.tasks.Task;
import ar.edu.ixterio.semmobile.tasks.TaskCallbacks;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the FunctionTask named by a Task in the background and reports to the callbacks on the main
 * thread. When it ends or is cancelled it clears the owner's running flag.
 */
public class SEMAsyncTask extends AsyncTask<Void, Void, ResponseHttp> {
    private TaskCallbacks mCallbacks;
    private final FragmentTask mOwner;
    private final Context mContext;
    private Task mTask;
    private HashMap<String, Object> mParams;

    public SEMAsyncTask(TaskCallbacks callbacks, FragmentTask owner) {
        this(owner, ((Fragment) owner).requireActivity());
        mCallbacks = callbacks;
    }

    public SEMAsyncTask(FragmentTask owner, Context context) {
        mOwner = owner;
        mContext = context.getApplicationContext();
    }

    public void setCallbacks(TaskCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    public void executeTask(Task task, Map<String, Object> params) {
        mTask = task;
        mParams = new HashMap<>(params);
        execute();
    }

    @Override
    protected void onPreExecute() {
        mCallbacks.onPreExecute();
    }

    /**
     * A new instance of the task's class runs each time. A class that cannot be loaded gives an
     * error reply with code 7, which the screens show as a connection error.
     */
    @Override
    protected ResponseHttp doInBackground(Void... voids) {
        FunctionTask function;
        try {
            function = Class.forName(mTask.getClase()).asSubclass(FunctionTask.class)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.e(SEMAsyncTask.class.getSimpleName(), "No se pudo crear " + mTask.getClase(), e);
            ResponseWS error = new ResponseWS();
            error.setErrorCode(7);
            error.setMessageError(mContext.getString(R_2.string.error_conexion));
            return error;
        }
        return function.execute(mParams, mContext);
    }

    @Override
    protected void onPostExecute(ResponseHttp response) {
        mOwner.setRunning(false);
        mCallbacks.onPostExecute(response);
    }

    @Override
    protected void onCancelled() {
        mOwner.setRunning(false);
        mCallbacks.onCancelled();
    }
}
