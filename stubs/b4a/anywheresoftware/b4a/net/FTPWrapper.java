// Stand-in for B4A's Net library: FTP transfers through commons-net, off the main thread.
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.BA;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Each transfer runs on a worker; "<event>_DownloadCompleted" / "_UploadCompleted"(serverPath, success) follow on the main thread. */
public class FTPWrapper {
	private static final ExecutorService worker = Executors.newSingleThreadExecutor();
	private static final int TIMEOUT_MS = 10000;
	private String eventName;
	private String host;
	private int port;
	private String user;
	private String password;

	public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
		this.eventName = eventName.toLowerCase(BA.cul);
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
	}

	private interface Transfer {
		boolean run(FTPClient ftp) throws IOException;
	}

	private void start(final BA ba, final String event, final String serverPath, final Transfer transfer) {
		worker.execute(new Runnable() {
			@Override
			public void run() {
				boolean success = false;
				// Each transfer opens its own connection, logs in, transfers and disconnects, one
				// transfer at a time on the single worker. B4A's FTP object instead keeps its
				// connection open between transfers until Close. It also raises no progress events
				// here.
				FTPClient ftp = new FTPClient();
				ftp.setConnectTimeout(TIMEOUT_MS);
				ftp.setDefaultTimeout(TIMEOUT_MS);
				try {
					ftp.connect(host, port);
					if (FTPReply.isPositiveCompletion(ftp.getReplyCode()) && ftp.login(user, password)) {
						ftp.enterLocalPassiveMode();
						success = transfer.run(ftp);
						ftp.logout();
					}
				} catch (IOException e) {
					BA.LogInfo("FTP error: " + e);
				} finally {
					try {
						if (ftp.isConnected())
							ftp.disconnect();
					} catch (IOException ignored) {
					}
				}
				final boolean result = success;
				BA.handler.post(new Runnable() {
					@Override
					public void run() {
						ba.raiseEvent(FTPWrapper.this, eventName + event, serverPath, result);
					}
				});
			}
		});
	}

	public void DownloadFile(BA ba, final String serverPath, final boolean asciiFile, final String dir, final String fileName) {
		start(ba, "_downloadcompleted", serverPath, new Transfer() {
			@Override
			public boolean run(FTPClient ftp) throws IOException {
				ftp.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
				java.io.File target = new java.io.File(dir, fileName);
				OutputStream out = new FileOutputStream(target);
				boolean ok;
				try {
					ok = ftp.retrieveFile(serverPath, out);
				} finally {
					out.close();
				}
				if (!ok)
					target.delete();
				return ok;
			}
		});
	}

	public void UploadFile(BA ba, final String dir, final String fileName, final boolean asciiFile, final String serverPath) {
		start(ba, "_uploadcompleted", serverPath, new Transfer() {
			@Override
			public boolean run(FTPClient ftp) throws IOException {
				ftp.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
				InputStream in = new FileInputStream(new java.io.File(dir, fileName));
				try {
					return ftp.storeFile(serverPath, in);
				} finally {
					in.close();
				}
			}
		});
	}
}
