/*
 * Runs a LogCleaner's cleanup on whichever thread executes it, writing any Exception to the log
 * file through LogWriter.
 */
package app.util.log;

public final class CleanUpTask implements Runnable {

	public final LogCleaner owner;

	public CleanUpTask(LogCleaner logCleaner) {
		this.owner = logCleaner;
	}

	@Override
	public final void run() {
		try {
			LogCleaner.runCleanup(owner);
		} catch (Exception e) {
			LogWriter.logThrowable(e);
		}
	}
}
