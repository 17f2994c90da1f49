/*
 * Downloads one byte range of a task's URL into the task's file on its own thread, resuming at
 * start plus the bytes already written. Each chunk read is written at the matching file offset,
 * saved as progress through the task's dao and reported to the task's handler. The thread shares
 * the task's elapsed-minute counter, timeout, status, pause method and handler. On timeout or on
 * any exception it pauses the task and sends a failure message. When the task status reads 3 after
 * a chunk, it just returns.
 */
package com.evrovel.download.manager;

import android.os.Message;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public final class SegmentDownloadThread extends Thread {
	private int start;
	private int end;
	/**
	 * Bytes of this segment already on disk. It is seeded by the constructor and grows with each
	 * chunk, so start + downloaded is always the next offset to fetch and write.
	 */
	private int downloaded;
	private int threadId;
	final DownloadTask task;
	
	public SegmentDownloadThread(final DownloadTask task, final int threadId, final int start, final int end, final int downloaded) {
		super();
		this.task = task;
		this.threadId = threadId;
		this.start = start;
		this.end = end;
		this.downloaded = downloaded;
	}
	
	/**
	 * 通知UI失败停止
	 */
	private void notifyFailure() {
		Message msg = Message.obtain(); // 声明Message 对象 msg
		msg.what = 2; // 设定 Message 的 what 字段值为2
		// The task URL goes in obj so the handler can tell which task stopped.
		msg.obj = this.task.url;
		this.task.handler.sendMessage(msg); // 通过 Handler 的 sendMessage() 方法发送该 Message
	}
	
	/**
	 * 开始下载
	 */
	@Override
	public final void run() {
		
		HttpURLConnection conn = null;
		RandomAccessFile randomAccessFile = null;
		InputStream fileInputStream = null;
		try {
			URL url = new URL(this.task.url);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(8000);
			conn.setRequestMethod("GET");
			
			// The end bound is inclusive: start 0, end 999 and downloaded 200 request
			// bytes=200-999, and the file seek below also goes to 200.
			conn.setRequestProperty("Range", "bytes=" + (this.start + this.downloaded) + "-" + this.end);// 设置获取实体数据的范围
			// "rwd" mode writes file content to storage on every write, so the bytes match the
			// progress saved right after them.
			randomAccessFile = new RandomAccessFile(this.task.filePath, "rwd");
			randomAccessFile.seek(this.start + this.downloaded);
			fileInputStream = conn.getInputStream();
			byte[] buffer = new byte[1024 << 2];
			int length = -1;
			while (-1 != (length = fileInputStream.read(buffer))) {
				long now = System.currentTimeMillis();
				// Whole minutes since the task started. The shared counter grows by at most one
				// per chunk: after 150000 ms min is 2, and with time 1 the counter becomes 2.
				long min = (now - this.task.getStartTime()) / (60 * 1000);
				long time = min - this.task.getTime();
				if (time >= 1) {
					this.task.setTime(this.task.getTime() + 1);
					String elapsed = "已经下载时间：" + this.task.getTime() + "分钟";
				}
				
				// The timeout is compared in minutes against the task's counter, so it is checked
				// only when a chunk arrives.
				if (this.task.getTime() >= this.task.timeout) {
					// 超时并结束这次下载
					String failure = "下载失败，超时!超时时间为：" + this.task.getTime() + "分钟";
					this.task.pause();
					notifyFailure();
					return;
				}
				
				randomAccessFile.write(buffer, 0, length);
				this.downloaded += length;
				// The segment holds end - start + 1 bytes. Flag 1 is stored only when downloaded
				// equals that exactly, for example 1000 bytes for 0-999.
				if (!((this.end - this.start + 1) == this.downloaded)) {
					this.task.dao.updateProgress(this.threadId, this.downloaded, this.task.url, 0, this.task.getTime());
				} else {
					this.task.dao.updateProgress(this.threadId, this.downloaded, this.task.url, 1, this.task.getTime());
				}
				// Progress message: what = 0, obj = URL and arg1 = this chunk's byte count, so the
				// handler can sum chunks per task.
				Message msg = Message.obtain(); // 声明Message 对象 msg
				msg.what = 0; // 设定 Message 的 what 字段值为0
				msg.obj = this.task.url;
				msg.arg1 = length;
				this.task.handler.sendMessage(msg); // 通过 Handler 的 sendMessage() 方法发送该 Message
				if (this.task.status == 3) {

					return;
				}
			}
		} catch (Exception e) {
			// Any error during connect, read or write pauses the whole task rather than retrying
			// this segment.
			this.task.pause();
			notifyFailure();
			e.printStackTrace();
		} finally {
			try {
				if (fileInputStream != null) {
					fileInputStream.close();
				}
				if (randomAccessFile != null) {
					randomAccessFile.close();
				}
				if (conn != null) {
					conn.disconnect();
				}
			} catch (Exception e) {
				this.task.pause();
				notifyFailure();
				e.printStackTrace();
			}
		}
		
	}
}
