/*
 * Runs one worker of a multi-part download. It asks the server for bytes startByte to endByte - 1
 * with an HTTP Range header and writes them at the same offset in the file. After every read it
 * adds the count to the shared DownLoadUtils.pb_count under the DownLoadUtils class lock and posts
 * a progress message through the handler. The static DownLoadUtils.flag lets other code stop all
 * workers between reads.
 */
package com.android.splus.sdk.apiinterface.downloadapk;

import android.os.Handler;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one byte range of the APK into its place in the file, adds what it read to
 * DownLoadUtils.pb_count (message TEXTVALUE) and reports its end (message Total_ThreadNum).
 */
public class DownLoadThread implements Runnable {
	private final RandomAccessFile file;
	private final long startByte;
	private final long endByte;
	private final String url;
	private final Handler handler;

	public DownLoadThread(int index, RandomAccessFile file, long startByte, long endByte, String url, Handler handler) {
		this.file = file;
		this.startByte = startByte;
		this.endByte = endByte;
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// endByte is exclusive, while the HTTP range end is inclusive: a part from 0 to 1000
			// asks for bytes=0-999.
			connection.setRequestProperty("Range", "bytes=" + startByte + "-" + (endByte - 1));
			InputStream in = connection.getInputStream();
			// Seeking to startByte is what lets several parts fill one file in any order.
			file.seek(startByte);
			byte[] buffer = new byte[8192];
			// The loop ends when the stream runs out or when DownLoadUtils.flag turns false; a
			// stop through the flag still closes both streams and posts Total_ThreadNum below.
			for (int n; DownLoadUtils.flag && (n = in.read(buffer)) > 0;) {
				file.write(buffer, 0, n);
				// Several workers add to the one static counter, so the add is made under the
				// shared class lock.
				synchronized (DownLoadUtils.class) {
					DownLoadUtils.pb_count += n;
				}
				handler.sendEmptyMessage(DownLoadUtils.TEXTVALUE);
			}
			in.close();
			file.close();
		} catch (Exception e) {
			// Any failure, in connecting, reading or writing, posts LOAD_FAIL and returns before
			// the end message, so a failed part is never counted as finished.
			handler.sendEmptyMessage(DownLoadUtils.LOAD_FAIL);
			return;
		}
		handler.sendEmptyMessage(DownLoadUtils.Total_ThreadNum);
	}
}
