/*
 * A timer task that advances the counters of the StudyForegroundService held in owner. The switch
 * has only a default branch, so getPort never changes the outcome. Each run measures the gap since
 * the previous run and broadcasts a tick when that gap is close to one second. It cancels the
 * timer on the run where the elapsed count reaches matchDuration.
 */
package app.http;

import checks.Checks;

import java.util.Timer;
import java.util.TimerTask;

import jp.co.calsazo.brabebex.content.base_study.StudyForegroundService;


public final class PeriodicTask extends TimerTask {
    public final int getPort;
    public final Object owner;

    public PeriodicTask(Object obj, int i) {
        this.getPort = i;
        this.owner = obj;
    }

	@Override
	public final void run() {
		int port = this.getPort;
		switch (port) {
			default:
				StudyForegroundService studyForegroundService = (StudyForegroundService) this.owner;
				// While on break, only timeElapsed grows. The study, subject and cast counters
				// pause.
				if (!studyForegroundService.onBreak) {
					studyForegroundService.studyTime++;
					studyForegroundService.subjectTime++;
					studyForegroundService.castDuration++;
				}
				studyForegroundService.timeElapsed++;
				// This is true on every tenth run, for example at timeElapsed 20.
				if (studyForegroundService.timeElapsed % 10 == 0) {
					StringBuilder sb = new StringBuilder("Elapsed Time: ");
					sb.append(studyForegroundService.timeElapsed);
					String formstring = sb.toString();
					Checks.checkParameter(formstring, "str");
				}
				long currentTimeMillis = System.currentTimeMillis();
				long startTime = studyForegroundService.startTime;
				long diff = currentTimeMillis - startTime;
				// Resetting startTime makes the next diff measure the gap between runs. For
				// example, runs 1000 ms apart give a diff of 1000 and a tick.
				studyForegroundService.startTime = System.currentTimeMillis();
				// a tick is broadcast only when roughly one second has passed since the last run
				boolean isInTargetRange = 901 <= diff && diff < 1101;
				if (isInTargetRange) {
					studyForegroundService.broadcastStatus("STOPWATCH_TICK");
				}
				long matchDuration = studyForegroundService.matchDuration;
				// This matches only the exact run where the count equals a positive matchDuration.
				// A value of zero or less disables the stop.
				if (matchDuration > 0 && studyForegroundService.timeElapsed - matchDuration == 0) {
					Timer timer = studyForegroundService.timer;
					if (timer != null) {
						timer.cancel();
					}
					// The final status is sent only when this run did not already broadcast a
					// tick.
					if (!isInTargetRange) {
						studyForegroundService.broadcastStatus("STOPWATCH_STATUS");
					}
				}
				return;

		}
	}
}
