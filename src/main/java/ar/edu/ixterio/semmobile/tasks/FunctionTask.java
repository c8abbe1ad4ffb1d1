package ar.edu.ixterio.semmobile.tasks;

import android.content.Context;

import ar.edu.ixterio.semmobile.model.ResponseHttp;

import java.util.HashMap;

/**
 * One server operation. Runs off the main thread; the Task enum names the implementing class.
 */
public interface FunctionTask {
    ResponseHttp execute(HashMap params, Context context);
}
