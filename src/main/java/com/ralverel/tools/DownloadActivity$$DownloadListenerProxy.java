/*
 * Aria hands this proxy the registered DownloadActivity through setListener and then delivers task
 * events. Each override calls one package-private method on that activity.
 */
package com.ralverel.tools;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Forwards Aria download task events to the matching DownloadActivity methods.
 */
@SuppressWarnings("ALL") public final class DownloadActivity$$DownloadListenerProxy
    extends AptNormalTaskListener<DownloadTask> {
  /**
   * Stays null until setListener runs, so any event delivered before that would fail on this
   * field.
   */
  private DownloadActivity obj;

  @Override public void setListener(Object target) {
    this.obj = (DownloadActivity) target;
  }

  @Override public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  @Override public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    obj.taskRunning(task);
  }

  @Override public void onWait(DownloadTask task) {
    obj.onWait(task);
  }

  @Override public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  @Override public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }

  @Override public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }

  /**
   * The exception is dropped. DownloadActivity.taskFail receives only the task.
   */
  @Override public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task);
  }
}
