/*
 * Keeps an on-device debug log as a file of length-delimited LogEvent records and uploads it.
 * Callers build a LogEntry with newLog, fill it and call send, which posts a LogWriteTask to one
 * background HandlerThread; that task first runs logSession to set up the files, then appends the
 * record. While logEnabled is false, new entries carry no builder and their setters do nothing.
 * sendLogFile moves the active file aside and uploads it on a background executor, waiting longer
 * after each attempt.
 */
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import app.AppException;
import app.core.BackgroundTask;
import app.core.ErrorHandler;
import app.core.LogLevel;
import app.core.Logger;
import app.core.TestableUrls;
import app.signing.SignedClient;
import app.logging.LogCounter;
import lib.debug.log.model.DebugRequest;
import app.ads.config.log.LogCategory;
import lib.debug.log.model.LogEvent;
import lib.debug.log.model.RequestKind;
import protobuf.lite.AbstractMessageLite;
import protobuf.lite.ByteString;
import com.google.protobuf.CodedInputStream;
import app.common.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Logger for debug data.
 */
public class EventLogger {
	/**
	 * Created lazily by ensureLogThread; every write is posted to this one thread, so records are
	 * appended in the order they were posted.
	 */
	public static HandlerThread logThread;
	public static Handler logHandler;
	/**
	 * Wall-clock millis when the current file was started, read back from its first record on
	 * reopen; LogWriteTask uploads once this is more than an hour old.
	 */
	public static volatile long lastLogTime;
	public static volatile boolean logEnabled;
	
	/**
	 * Files in the cache dir: logFile receives appends, and pendingLogFile holds the moved copy
	 * until an upload succeeds and deletes it.
	 */
	public static File logFile;
	public static File pendingLogFile;

	/**
	 * Upload backoff: each attempt must wait retryCount times 30 seconds past lastSendTime, and a
	 * successful send resets both to zero.
	 */
	public static long lastSendTime;
	public static long retryCount;

	/** Whether we've redirected the error handling. */
	public static volatile boolean hookInstalled;

	/**
	 * The entry on this thread that was created but not yet sent.
	 */
	public static ThreadLocal<LogEntry> currentLog = new ThreadLocal<LogEntry>();
	
	/**
	 * Set once logSession gets past the context check; after that, calls from the log thread
	 * return at once.
	 */
	public static volatile boolean initialized;

	/**
	 * Starts the logging process. Logging will occur on a separate thread.
	 */
	public static synchronized void startLogging(final String logReason) {
		if (logEnabled) {
			return;
		}
		// Hooks error reporting before the session starts, so precondition messages also become
		// log entries.
		installPreconditionHook();
		ensureLogThread();
		// Posting the setup to the log thread orders it before any record posted afterwards.
		logHandler.post(new Runnable() {
			@Override
			public void run() {
				logSession(false, logReason);
			}
		});
	}

	public static synchronized void sendLogFile() {
		if (logFile == null || Utils.context == null || !DialogHelper.isAvailable()) {
			return;
		}
		// Example: after two attempts retryCount is 2, so the next try waits until 60 seconds past
		// lastSendTime; with retryCount 0 a try is allowed at once.
		long nextAllowedTime = lastSendTime + (retryCount * (30 * 1000));
		if (SystemClock.elapsedRealtime() < nextAllowedTime) {
			// Not yet
			return;
		}
		lastSendTime = SystemClock.elapsedRealtime();
		// Counted before the attempt, so a failed upload lengthens the next wait.
		retryCount++;
		try {
			// Move the log file
			logFile.renameTo(pendingLogFile);
			// Moving the file starts a fresh log, so its age restarts now.
			lastLogTime = System.currentTimeMillis();
		} catch (Exception ignored) {
		}
		// Now try to send them
		try {
			// If nothing was moved and no earlier pending file remains, there is nothing to send.
			if (!pendingLogFile.exists()) {
				return;
			}
			final FileInputStream in = new FileInputStream(pendingLogFile);
			final ByteString bytes = ByteString.readFrom(in);
			in.close();
			Runnable newRunnable = new Runnable() {
				@Override
				public void run() {
					TestableUrls.Builder urlsBuilder = TestableUrls.builder("https://tracker-b.example,https://tracker-c.example");
					urlsBuilder.fallbackUrl = "/api/stats?action=";
					urlsBuilder.primaryKey = "server_debuglog";
					urlsBuilder.limit = 8112;
					urlsBuilder.enabled = true;
					TestableUrls clientUrls = urlsBuilder.build();
					SignedClient client = new SignedClient(clientUrls);
					DebugRequest.Builder dataBuilder = DebugRequest.newBuilder();
					dataBuilder.setData(bytes);
					DeviceInfoCollector dic = new DeviceInfoCollector(true);
					dic.locationAllowed = true;
					dataBuilder.setHeader(dic.buildPayload(false, null));
					try {
						// Only a send that returns normally deletes the pending file and clears
						// the backoff; after an IOException or AppException the file stays for a
						// later attempt.
						client.send(dataBuilder.build(), "dlreq", RequestKind.DEBUG_LOG);
						// Succeeded, delete this file
						pendingLogFile.delete();
						// Takes the class lock because these fields are otherwise changed inside
						// the synchronized static methods.
						synchronized (EventLogger.class) {
							lastSendTime = 0;
							retryCount = 0;
						}
					} catch (IOException e) {
						e.printStackTrace();
					} catch (AppException e) {
						e.printStackTrace();
					}
				}
			};
			BackgroundTask.DEFAULT_EXECUTOR.execute(newRunnable);
		} catch (Exception e) {
			// A file that cannot be read is discarded and logging is switched off.
			Utils.logError("Exception reading log file", e);
			pendingLogFile.delete();
			logEnabled = false;
		}
	}

	/**
	 * Wraps the current error handler once; the wrapper still forwards to it, so existing handling
	 * is kept.
	 */
	public static synchronized void installPreconditionHook() {
		if (hookInstalled) {
			return;
		}
		hookInstalled = true;
		ErrorHandler previous = Utils.errorHandler;
		Utils.errorHandler = new PreconditionListener(previous);
	}
	
	/**
	 * Called with inLogThread false from startLogging and true from each LogWriteTask.
	 */
	public static void logSession(boolean inLogThread, String logReason) {
		if (inLogThread && initialized) {
			return;
		}
		Context context = Utils.context;
		if (context == null) {
			return;
		}
		// Set before the package check, so in an app not on the list the log thread never checks
		// again and logging stays off.
		initialized = true;
		String pkg = context.getPackageName();
		if (!"com.zalnonex.colortwister".equals(pkg)
				&& !"com.zalnonex.promotest".equals(pkg)
				&& !"com.zalnonex.square".equals(pkg)
				&& !"com.zalnonex.pipes".equals(pkg)
				&& !"com.appspot.swisscodemonkeys.camerafx".equals(pkg)) {
			return;
		}
		if (logFile == null) {
			logFile = new File(context.getCacheDir(), "ab_dl");
			pendingLogFile = new File(context.getCacheDir(), "ab_dls");
		}
		// A file left from an earlier run is resumed, taking its start time from the first record.
		if (logFile.exists()) {
			FileInputStream is = null;
			//noinspection TryFinallyCanBeTryWithResources
			try {
				is = new FileInputStream(logFile);
				CodedInputStream input = CodedInputStream.newInstance(is);
				// The record starts with the field-1 tag that LogWriteTask writes.
				input.readTag();
				byte[] bytes = input.readByteArray();
				LogEvent e = LogEvent.parser().parse(bytes);
				lastLogTime = e.timestamp;
				logEnabled = true;
				// logEnabled is set first because an entry made while it is false has no builder
				// and its send does nothing.
				LogEntry le = newLog(LogCategory.DEBUG, "reopen_log");
				le.addMessage(logReason);
				le.putCounter(LogCounter.BUILD_TIME, 20200602);
				le.send();
			} catch (Exception e) {
				// An unreadable file is deleted, and a new log is started below.
				logFile.delete();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException ignored) {
					}
				}
			}
		}
		// The log thread only resumes an existing file; a new log is started only from a call
		// outside it.
		if (!logEnabled && !inLogThread) {
			lastLogTime = System.currentTimeMillis();
			logEnabled = true;
			LogEntry le = newLog(LogCategory.DEBUG, "new_log");
			le.addMessage(logReason);
			le.putCounter(LogCounter.BUILD_TIME, 20200602);
			le.send();
		}
	}

	/**
	 * Not synchronized itself; both callers here hold the class lock, so only one thread gets
	 * created.
	 */
	public static void ensureLogThread() {
		if (logHandler == null) {
			logThread = new HandlerThread("abl");
			logThread.start();
			logHandler = new Handler(logThread.getLooper());
		}
	}
	
	public static void enqueueLog(LogEvent.Builder event) {
		synchronized (EventLogger.class) {
			ensureLogThread();
			logHandler.post(new LogWriteTask(event));
		}
	}
	
	public static LogEntry newLog(LogCategory category, String tag) {
		return new LogEntry(category, tag);
	}

	/**
	 * Forwards each message to the handler it replaced, then logs it with a category chosen by the
	 * level's ordinal: 0 fatal, 1 warn, 2 debug.
	 */
	public static class PreconditionListener implements ErrorHandler {
		public ErrorHandler previous;

		public PreconditionListener(ErrorHandler prev) {
			previous = prev;
		}

		@Override
		public void handle(LogLevel level, String message) {
			if (previous != null) {
				previous.handle(level, message);
			}
			LogCategory category = null;
			switch (level.ordinal()) {
			case 0:
				category = LogCategory.PRECONDITION_FATAL;
				break;
			case 1:
				category = LogCategory.PRECONDITION_WARN;
				break;
			case 2:
				category = LogCategory.PRECONDITION_DEBUG;
				break;
			}
			LogEntry le = newLog(category, "precondition");
			le.addMessage(message);
			le.send();
		}
	}
	
	public static class LogEntry {
		public LogEvent.Builder builder;
		
		/**
		 * While logging is off the builder stays null, so every setter and send on this entry does
		 * nothing.
		 */
		private LogEntry(LogCategory category, String tag) {
			if (logEnabled) {
				LogEvent.Builder b = LogEvent.newBuilder();
				long elapsed = SystemClock.elapsedRealtime();
				long timestamp = System.currentTimeMillis();
				b.setTimestamp(timestamp);
				b.setElapsed(elapsed);
				b.setCategory(category);
				b.setTag(tag);
				builder = b;
				LogEntry old = currentLog.get();
				Logger.trace();
				// An unsent entry still held by this thread is sent now with a marker added, so it
				// is not lost; this entry then takes its place.
				if (old != null) {
					old.builder.setMessage(old.builder.getMessage() + " -- forgotten log()");
					old.send();
				}
				currentLog.set(this);
			}
		}
		
		public LogEntry addMessage(String message) {
			LogEvent.Builder b = builder;
			if (b != null) {
				b.setMessage(message);
			}
			return this;
		}
		
		public LogEntry addIds(Iterable<Long> ids) {
			LogEvent.Builder b = builder;
			if (b != null && ids != null) {
				AbstractMessageLite.addAll(ids, b.getMutableIds());
			}
			return this;
		}
		
		public LogEntry putCounter(LogCounter key, int value) {
			LogEvent.Builder b = builder;
			if (b != null) {
				b.getMutableCounters().put(key.getNumber(), value);
			}
			return this;
		}
		
		public void send() {
			LogEvent.Builder b = builder;
			if (b != null) {
				enqueueLog(b);
				// Clearing the builder makes a second send a no-op, since the builder itself now
				// belongs to the log thread, which builds it there.
				builder = null;
				currentLog.remove();
			}
		}
	}
}
