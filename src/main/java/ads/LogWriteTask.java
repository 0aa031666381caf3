/*
 * Runs on the log thread to append one LogEvent to the log file, starting an upload once the file
 * is old or large.
 */
package ads;

import app.common.Utils;
import lib.debug.log.model.LogEvent;
import com.google.protobuf.CodedOutputStream;

import java.io.FileOutputStream;

public class LogWriteTask implements Runnable {
	public final LogEvent.Builder event;
	
	public LogWriteTask(LogEvent.Builder event) {
		this.event = event;
	}
	
	@Override
	public void run() {
		// Runs session setup first, so the file fields exist and logEnabled is current before
		// writing.
		EventLogger.logSession(true, "from_send");
		if (!EventLogger.logEnabled) {
			return;
		}
		try {
			LogEvent e = event.build();
			byte[] bytes = e.toByteArray();
			FileOutputStream fos = new FileOutputStream(EventLogger.logFile, true);
			try {
				// Append the entry as length-delimited field number 1
				CodedOutputStream output = CodedOutputStream.newInstance(fos);
				output.writeByteArray(1, bytes);
				output.flush();
			} finally {
				fos.close();
			}
			// Example: uploads once the log is more than 3,600,000 ms old or the file exceeds
			// 40,000 bytes.
			if (System.currentTimeMillis() - EventLogger.lastLogTime > 3600 * 1000 ||
					EventLogger.logFile.length() > 40 * 1000) {
				EventLogger.sendLogFile();
			}
		} catch (Exception e) {
			Utils.logError("Exception during logging", e);
			// Any failure deletes the file and turns logging off.
			EventLogger.logFile.delete();
			EventLogger.logEnabled = false;
		}
	}
}
