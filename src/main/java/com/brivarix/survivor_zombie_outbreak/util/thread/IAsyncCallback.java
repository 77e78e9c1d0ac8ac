/*
 * Two-method callback contract: workToDo for the work itself, onComplete for completion.
 */
package com.brivarix.survivor_zombie_outbreak.util.thread;

public interface IAsyncCallback {

    void workToDo();

    void onComplete();
}
