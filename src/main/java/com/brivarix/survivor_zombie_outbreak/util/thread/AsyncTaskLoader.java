package com.brivarix.survivor_zombie_outbreak.util.thread;

import android.os.AsyncTask;

/**
 * Runs each callback's workToDo() in the background, then its onComplete() on the UI thread.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Void, IAsyncCallback[]> {

    @Override
    protected IAsyncCallback[] doInBackground(IAsyncCallback... params) {
        // Every workToDo runs, in array order, before any onComplete. With no callbacks, nothing
        // runs.
        for (IAsyncCallback callback : params) {
            // An exception here ends the task, so later callbacks are skipped and no onComplete is
            // called.
            callback.workToDo();
        }
        return params;
    }

    @Override
    protected void onPostExecute(IAsyncCallback[] result) {
        for (IAsyncCallback callback : result) {
            callback.onComplete();
        }
    }
}
