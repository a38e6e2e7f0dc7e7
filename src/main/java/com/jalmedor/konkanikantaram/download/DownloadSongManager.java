/*
 * Downloads song files into the folder from Config through the Android DownloadManager, keeping
 * one running download and holding later requests in queueList. download() hands a request to
 * DownloadManager only when nothing is running; otherwise it stores it with id "0" and status
 * "Queue". The completion receiver, registered in the constructor, drops the finished entry,
 * enqueues the first waiting one and tells the single IDownloadListener. Once
 * registerDownloadContent() runs, a content observer reports progress from DownloadManagerPro to
 * every IDownloadingListener. Only getInstance() sets downloadManager and downloadManagerPro,
 * which download, removeDownload and the receiver use.
 */
package com.jalmedor.konkanikantaram.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.configs.Config;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.util.AppUtil;
import com.jalmedor.konkanikantaram.util.NetworkUtility;
import com.jalmedor.konkanikantaram.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadSongManager {
	private static final String TAG = DownloadSongManager.class.getName();

	private Context context;
	private DownloadManagerPro downloadManagerPro;
	private DownloadManager downloadManager;
	/**
	 * Observed with descendants included, so change URIs ending in a download id also reach the
	 * observer.
	 */
	public static final Uri CONTENT_URI = Uri
			.parse("content://" + Config.getNameDownloadFolder());
	public static DownloadSongManager instance;
	private List<QueueDownload> queueList;
	private static final int QUEUE_DOWNLOAD_LIMIT = 1;
	private IDownloadListener listener;
	private DownloadChangeObserver downloadObserver;
	private Handler handler;
	private List<IDownloadingListener> mDownloadingListeners;

	public static DownloadSongManager getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadSongManager(context);
			instance.downloadManager = (DownloadManager) context
					.getSystemService(Context.DOWNLOAD_SERVICE);
			instance.downloadManagerPro = new DownloadManagerPro(
					instance.downloadManager);
		}
		return instance;
	}

	public DownloadSongManager(Context context) {
		this.context = context;
		this.queueList = new ArrayList<QueueDownload>();
		context.registerReceiver(downloadReceiver, new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	// On completion, drops the finished item and starts the first waiting one
	private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The id is -1 when the broadcast has no EXTRA_DOWNLOAD_ID.
			long doneID = intent.getLongExtra(
					DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			updateCountDownloadSong(context, String.valueOf(doneID));
			removeFromQueue(doneID);
			if (queueList.size() > 0) {
				for (QueueDownload q : queueList) {
					if (q.isQueue()) {
						// A waiting entry holds the id "0" until this point, when it gets the real
						// DownloadManager id.
						q.setId(downloadManager.enqueue(q.getRequest())
								+ "");
						q.setStatus("Downloading");
						break;
					}
				}
			}
			if (listener != null)
				listener.onDownloadUpdated(doneID + "");

		}
	};

	/**
	 * Returns 0 when there is no network, when the song file already exists, or when the request
	 * is only queued; otherwise it returns the DownloadManager id.
	 */
	public long download(Song model) {
		if(!NetworkUtility.isNetworkAvailable()){
			AppUtil.showToast(context, R.string.msg_connection_network_error);
			return 0;
		}
		if (existedSongDownload(model)) {
			AppUtil.showToast(context,
					context.getString(R.string.msg_song_downloaded));
			return 0;
		}
		checkFolderDownload();
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(model
				.getSong_file()));
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setTitle(model.title);
		request.setDescription("Downloading...");
		request.allowScanningByMediaScanner();
		// The destination uses the same name as existedSongDownload, so a finished song blocks its
		// own repeat download.
		request.setDestinationUri(Uri.withAppendedPath(Uri.fromFile(new File(Config.getPathDir()))
				,songFileName(model)));
		
		DownloadManager.Query q = new DownloadManager.Query();
		q.setFilterByStatus(DownloadManager.STATUS_RUNNING);
		Cursor c = downloadManager.query(q);
		long downloadID = 0;
		// Any download in STATUS_RUNNING, including ones this class did not start, sends the
		// request to the queue instead.
		if (c.getCount() < 1) {
			downloadID = downloadManager.enqueue(request);
			QueueDownload queueDownload = new QueueDownload(downloadID + "",
					model.title, "Downloading", request);
			queueDownload.setSong(model);
			queueList.add(queueDownload);
		} else {
			QueueDownload queueDownload = new QueueDownload(0 + "", model.title,
					"Queue", request);
			queueDownload.setSong(model);
			queueList.add(queueDownload);
		}
		c.close();
		return downloadID;
	}

	private static String songFileName(Song model) {
		// Path separators become underscores, so "AC/DC" gives "AC_DC.mp3". A null title gives
		// "null.mp3".
		return String.valueOf(model.title).replaceAll("[/\\\\]", "_") + ".mp3";
	}

	private void checkFolderDownload() {
		File f = new File(Config.getPathDir());
		if (!f.exists())
			f.mkdirs();
	}

	private boolean existedSongDownload(Song model) {
		File existedFile = new File(Config.getPathDir() + "/" + songFileName(model));
		
		if (existedFile.exists()) {
			return true;
		}
		return false;
	}

	public void registerDownloadContent() {
		// A Handler made with no Looper argument binds to the calling thread, so this must run on
		// a thread that has a Looper.
		handler = new Handler();
		downloadObserver = new DownloadChangeObserver();
		context.getContentResolver().registerContentObserver(CONTENT_URI, true,
				downloadObserver);
	}

	public void unRegisterDownloadContent() {
		context.getContentResolver().unregisterContentObserver(downloadObserver);
	}

	public void unRegisterDownload() {
		context.unregisterReceiver(downloadReceiver);
	}

	/**
	 * Only removes an entry whose getProgressListener() is true and whose id matches. The loop
	 * stops after the first removal, which also ends the iteration before the changed list is read
	 * again.
	 */
	private void removeFromQueue(long downloadID) {
		for (QueueDownload q : queueList) {
			if (q.getProgressListener() && q.getId().equals(downloadID + "")) {
				queueList.remove(q);
				break;
			}
		}
	}

	/**
	 * The list is created on first use, so callers never get null.
	 */
	public List<IDownloadingListener> getDownloadingListeners() {
		if (this.mDownloadingListeners == null)
			this.mDownloadingListeners = new ArrayList<IDownloadingListener>();
		return this.mDownloadingListeners;
	}

	public void addDownloadingListeners(IDownloadingListener listener) {
		this.getDownloadingListeners().add(listener);
	}

	class DownloadChangeObserver extends ContentObserver {
		public DownloadChangeObserver() {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange, Uri uri) {
			String uriString = uri.toString();
			// Keeps the text after the last slash, so ".../42" gives "42". URIs without a numeric
			// tail are ignored.
			String id = uriString.substring(uriString.lastIndexOf("/") + 1,
					uriString.length());

			Log.e("DownloadChangeObserver", " onChange ");

			if (StringUtil.isNumeric(id)) {
				Log.e("DownloadChangeObserver", "uri: " + uri + " id: " + id);
				int[] bytesAndStatus = downloadManagerPro
						.getBytesAndStatus(Long.parseLong(id));

				for (IDownloadingListener listener : getDownloadingListeners()) {
					// The first two values from getBytesAndStatus are passed on as bytesupdated
					// and total.
					listener.onDownloading(id, bytesAndStatus[0],
							bytesAndStatus[1]);
				}

			}
		}
	}

	private void updateCountDownloadSong(Context context, String downloadID) {
	}

	public DownloadManagerPro getDownloadManagerPro() {
		return this.downloadManagerPro;
	}

	public List<QueueDownload> getQueueList() {
		return queueList;
	}

	public void setQueueList(List<QueueDownload> queueList) {
		this.queueList = queueList;
	}

	public IDownloadListener getListener() {
		return listener;
	}

	public void setListener(IDownloadListener listener) {
		this.listener = listener;
	}

	/**
	 * Removes the download from DownloadManager and from queueList, then notifies the listener
	 * with the same id. This does not start the next queued entry.
	 */
	public void removeDownload(long id) {
		downloadManagerPro.resumeDownload();
		downloadManager.remove(id);
		removeFromQueue(id);
		if (listener != null)
			listener.onDownloadUpdated((String.valueOf(id)));
	}

	public void removeListener() {
		this.listener = null;
	}

	public interface IDownloadListener {
		public void onDownloadUpdated(String downloadId);
	}

	public interface IDownloadingListener {
		public void onDownloading(String id, int bytesupdated, int total);
	}
}
