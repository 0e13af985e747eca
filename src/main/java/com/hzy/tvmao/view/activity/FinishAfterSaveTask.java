/*
 * Runs after a save to hide the progress dialog and close the editor activity, which it reaches
 * through the save task.
 */
package com.hzy.tvmao.view.activity;

class FinishAfterSaveTask implements Runnable {

	final SaveChannelsTask task;
	
	FinishAfterSaveTask(SaveChannelsTask _task) {
		task = _task;
	}
	
	@Override
	public void run() {
		task.activity.dismissProgress();
		task.activity.finish();
	}

}
