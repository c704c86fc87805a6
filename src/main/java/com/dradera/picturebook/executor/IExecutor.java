/*
 * Callback contract for a job: execute it, prepare, then report success or failure.
 */
package com.dradera.picturebook.executor;

public interface IExecutor<T> {

    void execute();

    void onPrepare();

    void onExecuteSuccess(T t);

    void onExecuteFail(Exception e);

}
