package app.http;

import androidx.appcompat.app.k_2;

import api.ApiClientBuilder;

import checks.Checks;

import client.BindingInflater;

import data.RequestQueue;

import events.TimeoutEvent;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.base_study.StudyForegroundService;

import telemetry.EventQueue;
import app.telemetry.HttpRequestTask;

/**
 * The behaviour is chosen by getPort: 1 is a one-shot timeout, 0 a cache freshness check, and any
 * other value a stopwatch tick.
 */
public final class PeriodicTask extends TimerTask {
    public final int getPort;
    public final Object owner;

    public PeriodicTask(Object obj, int i) {
        this.getPort = i;
        this.owner = obj;
    }

    @Override
    public final boolean cancel() {
        switch (this.getPort) {
            case 1:
                BindingInflater bindingInflater = (BindingInflater) this.owner;
                bindingInflater.enabled.set(false);
                return super.cancel();
            default:
                return super.cancel();
        }
    }

	@Override
	public final void run() {
		int port = this.getPort;
		switch (port) {
			case 1:
				EventQueue eventQueue = ((BindingInflater) this.owner).owner;
				final TimeoutEvent timeoutEvent = new TimeoutEvent("timeout", 1);
				((RequestQueue) eventQueue).dispatch(timeoutEvent);

				// This goes through the override above, so enabled is cleared as well.
				cancel();
				return;

			case 0:
				final CacheChecker cacheChecker = (CacheChecker) this.owner;
				cacheChecker.logger.log(R.string.webview_dispatcher_debug_mps_update);

				final CacheChecker cacheChecker2 = (CacheChecker) this.owner;
				// The check is skipped while disconnected, or while paused on an unmetered
				// network.
				if (!(cacheChecker2.paused && !cacheChecker2.network.isMetered() ? true : false) && cacheChecker2.network.isConnected()) {
					final int andSet = cacheChecker2.inFlight.getAndSet(1);
					// only send a check when none is already in flight
					if (1 != andSet) {
						final String format = cacheChecker2.format.format(new Date(cacheChecker2.lastModified));
						final String url = cacheChecker2.url;
						final ApiClientBuilder apiClientBuilder = new ApiClientBuilder(url, "HEAD");
						apiClientBuilder.addHeader("Accept-Encoding", "*");
						// A HEAD request with If-Modified-Since asks only whether the resource
						// changed since lastModified, without fetching a body.
						apiClientBuilder.addHeader("If-Modified-Since", format);
						apiClientBuilder.callback = new k_2(cacheChecker2, andSet);
						final HttpRequestTask build = apiClientBuilder.build();
						((RequestQueue) cacheChecker2.queue).add(build);
						return;
					}
				}
				return;

			default:
				StudyForegroundService studyForegroundService = (StudyForegroundService) this.owner;
				if (!studyForegroundService.onBreak) {
					// Break time counts toward timeElapsed only.
					studyForegroundService.studyTime++;
					studyForegroundService.subjectTime++;
					studyForegroundService.castDuration++;
				}
				studyForegroundService.timeElapsed++;
				if (studyForegroundService.timeElapsed % 10 == 0) {
					StringBuilder sb = new StringBuilder("Elapsed Time: ");
					sb.append(studyForegroundService.timeElapsed);
					String formstring = sb.toString();
					Checks.checkParameter(formstring, "str");
				}
				long currentTimeMillis = System.currentTimeMillis();
				long startTime = studyForegroundService.startTime;
				long diff = currentTimeMillis - startTime;
				// startTime is reset on every run, so diff is the gap since the previous run. A
				// gap of 1000 ms ticks; a gap of 1200 ms does not.
				studyForegroundService.startTime = System.currentTimeMillis();
				// a tick is broadcast only when roughly one second has passed since the last run
				boolean isInTargetRange = 901 <= diff && diff < 1101;
				if (isInTargetRange) {
					studyForegroundService.broadcastStatus("STOPWATCH_TICK");
				}
				long matchDuration = studyForegroundService.matchDuration;
				// The timer stops when timeElapsed equals matchDuration exactly; a value of 0 or
				// less means no limit.
				if (matchDuration > 0 && studyForegroundService.timeElapsed - matchDuration == 0) {
					Timer timer = studyForegroundService.timer;
					if (timer != null) {
						timer.cancel();
					}
					// Together with the tick above, the final run always broadcasts exactly one
					// status.
					if (!isInTargetRange) {
						studyForegroundService.broadcastStatus("STOPWATCH_STATUS");
					}
				}
				return;

		}
	}
}
