/*
 * Holds one timer setup (initial delay, period, Timer and a running count), plus static strings
 * shared by every instance.
 */
package app.ads;

import java.util.Timer;

public final class AdsTimerConfig {
	public int count = 0;
	int initialDelay = 0;
	public static String logTag;
	int period;
	public static String tagPrefix;
	public static String tagSuffix;
	public Timer timer;
	
	public AdsTimerConfig() {
	}
	
	public AdsTimerConfig(int initialDelay, int period, Timer timer) {
		this.initialDelay = initialDelay;
		this.period = period;
		this.timer = timer;
	}
	
	/**
	 * Callback pair: execute may throw any exception, while onComplete takes no arguments and
	 * throws none.
	 */
	public interface TimerCallback {
		public void execute() throws java.lang.Exception;
		public void onComplete();
	}
}
