/*
 * Records crashes and custom messages into a single append-only log file in the app's private
 * files directory, and can upload that log encrypted. init must run first: it stores the context,
 * installs this singleton as the default uncaught-exception handler while keeping the previous
 * one, and sets logDir. Each save collects package and Build fields into the shared deviceInfo
 * map, clears all .log files when the last save time in preferences is more than a day old, then
 * appends the map and the message or stack trace. uploadLogs encrypts the log into a per-user file
 * and posts it through ApiClient.
 */
package com.zalvara.api.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.zalvara.api.ApiClient;
import com.zalvara.api.UserSession;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.PreferenceUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.apache.log4j.Logger;

/**
 *UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录错误的日志.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Preference key holding the time of the last save, which decides when old logs are cleared.
	 */
	private static String createTimeKey = "createTime";
	/**
	 * Name of the single file that every save appends to.
	 */
	String logFileName = "abnormal.log";
	private Logger logger = Logger.getLogger(CrashHandler.class);

    public static CrashHandler getInstance() {
		return INSTANCE;
	}


	private static CrashHandler INSTANCE = new CrashHandler();    //CrashHandler实例
	private Context context;    //程序的Context对象
	private Thread.UncaughtExceptionHandler defaultHandler;    //系统默认的UncaughtException处理类
	private Map<String, String> deviceInfo = new HashMap<String, String>();    //用来存储设备信息和异常信息
	/**
	 * Set only by init and ending with a separator, so file paths are built as logDir plus a name.
	 */
	private static String logDir;
	/**
	 * AES keyword passed to encryptZipFile; it must stay exactly 16 single-byte characters for
	 * AesCipherUtil to initialise.
	 */
	String zipPassword = "AES_KEY_16_BYTES";
	/**
	 * 保证只有一个CrashHandler实例
	 */
	private CrashHandler() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	}

	/**
	 * Creates the directory if needed and appends content plus a line break to fullName. If the
	 * directory cannot be created the content is dropped silently, and IO errors are only printed,
	 * so callers never see a failure.
	 */
	public static void appendToFile(String dir, String fullName, String content) {
		File customDir;
		FileWriter fw;
		PrintWriter pw;

		try {
			customDir = new File(dir);
			if (!customDir.exists()) {
				if (!customDir.mkdirs())
					return;
			}
			File file = new File(fullName);
			fw = new FileWriter(file, true);
			pw = new PrintWriter(fw);
			pw.println(content);
			pw.flush();
			fw.flush();
			pw.close();
			fw.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes every file in logDir whose name ends in .log, ignoring case, which covers both
	 * abnormal.log and the per-user files made by uploadLogs.
	 */
	private void deleteOldLogs() {
		File dirFile = new File(logDir);
		if (!dirFile.exists()) {
			return;
		}
		File[] files = dirFile.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				return pathname.getName().toLowerCase().endsWith(".log");
			}
		});
		if ((files != null) && (files.length > 0)) {
			for (File f: files) {
				f.delete();
			}
		}
	}

	/**
	 * Stamps the save time first, then appends one key=value line per deviceInfo entry followed by
	 * the message; the returned name is just logFileName, since appendToFile reports no failure.
	 */
	private String saveMessageToFile(String msg) {
		PreferenceUtils.putSharedValue(context, createTimeKey, DateUtils.nowDateTime());
		String fileName;
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry: deviceInfo.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key + "=" + value + "\n");
		}
		sb.append(msg);
		try {
			fileName = logFileName;
			appendToFile(logDir, logDir + fileName, sb.toString());
			return fileName;
		} catch (Exception e) {
			String errMsg = "saveCatchInfo2File() an error occurred while writing file... Exception:";
			logger.fatal(errMsg, e);
		}
		return null;
	}

	private String saveThrowableToFile(Throwable th) {
		PreferenceUtils.putSharedValue(context, createTimeKey, DateUtils.nowDateTime());
		String fileName;
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry: deviceInfo.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key + "=" + value + "\n");
		}
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		// printStackTrace already includes the Caused by chain; the loop then prints each cause's
		// trace again on its own.
		th.printStackTrace(printWriter);
		Throwable cause = th.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);
		try {
			fileName = logFileName;
			appendToFile(logDir, logDir + fileName, sb.toString());
			return fileName;
		} catch (Exception e) {
			String errMsg = "saveCatchInfo2File() an error occurred while writing file... Exception:";
			logger.fatal(errMsg, e);
		}
		return null;
	}

	/**
	 * Fills deviceInfo with the app version, release, model and current time, then with every
	 * declared field of Build read reflectively. An entry overwrites any earlier value with the
	 * same key, so the map holds the latest snapshot. A field whose value is null or cannot be
	 * read is logged and skipped without stopping the loop.
	 */
	public void collectDeviceInfo(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
				deviceInfo.put("releaseVersion", Build.VERSION.RELEASE);
				deviceInfo.put("buildModel", Build.MODEL);
				Date nowDate = new Date();
				deviceInfo.put("time", DateUtils.formatDateTime(nowDate.getTime()));
			}
		} catch (PackageManager.NameNotFoundException e) {
			logger.fatal("collectDeviceInfo() an error occured when collect package info NameNotFoundException:", e);
		}
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field: fields) {
			try {
				field.setAccessible(true);
				deviceInfo.put(field.getName(), field.get(null).toString());
			} catch (Exception e) {
				logger.fatal("collectDeviceInfo() an error occured when collect crash info Exception:", e);
			}
		}
	}

	public boolean saveCustomMessage(String message) {
		if (message == null) {
			return false;
		}
		collectDeviceInfo(context);//collect abnormal information 
		try {
			// With no stored time the default is now, so the first save never clears logs;
			// clearing happens only when DateUtils judges the last save to be more than a day
			// before now.
			String lastSavedDateStr = (String) PreferenceUtils.getSharedValue(context, createTimeKey, DateUtils.nowDateTime());
			String nowTime = DateUtils.nowDateTime();
			boolean withinOneDay = DateUtils.isWithinOneDay(lastSavedDateStr, nowTime);
			if (!withinOneDay) {
				deleteOldLogs();
			}
			//save information to file
			String logFile = saveMessageToFile(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
		// Returns true for any non-null message, even if saving failed.
		return true;
	}


	/**
	 * 自定义错误处理,收集错误信息并写入日志文件.
	 *
	 * @param th
	 * @return true:如果处理了该异常信息;否则返回false.
	 */
	public boolean handleThrowable(Throwable th) {
		if (th == null) {
			return false;
		}
		collectDeviceInfo(context);//collect abnormal info
		try {
			// Same daily clearing rule as saveCustomMessage, after which the stack trace is
			// appended.
			String lastSavedDateStr = (String) PreferenceUtils.getSharedValue(context, createTimeKey, DateUtils.nowDateTime());
			String nowTime = DateUtils.nowDateTime();
			boolean withinOneDay = DateUtils.isWithinOneDay(lastSavedDateStr, nowTime);
			if (!withinOneDay) {
				deleteOldLogs();
			}
			//save information to file
			String logFile = saveThrowableToFile(th);
        } catch (Exception e) {
            e.printStackTrace();
        }
		// Any non-null throwable counts as handled, which uncaughtException relies on.
		return true;
	}


	/**
	 * 初始化
	 *
	 * @param ctx
	 */
	public void init(Context ctx) {
		context = ctx;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		// The log directory is files/log/ under the app's private storage.
		logDir = ctx.getFilesDir().getAbsolutePath() + File.separator + "log" + File.separator;
	}


	/**
	 * Returns early if the log directory cannot be made or no abnormal.log exists. Otherwise it
	 * recreates a file named after the user id, or upload_abnormal when there is none, encrypts
	 * abnormal.log into it as a zip, and uploads it as multipart field "file" on an IO thread,
	 * with results only logged on the main thread. abnormal.log itself is left in place, so later
	 * uploads send its full, growing content again.
	 */
	public void uploadLogs() {
		String userIdentify = "upload_abnormal";
		if (UserSession.getInstance(context) != null && UserSession.getInstance(context).getUserId() != null) {
			userIdentify = UserSession.getInstance(context).getUserId();
		}

		File logDirFile = new File(logDir);
		if (!logDirFile.exists()) {
			if (!logDirFile.mkdirs()) {
				return;
			}
		}
		File logFileOld = new File(logDir + logFileName);
		File logFileNew = new File(logDir +  userIdentify + ".log");

		if (!logFileOld.exists()) {//no error occured
			return;
		}
		try {
			if (logFileNew.exists()) {//old log big file will be delete and create a new file
				logFileNew.delete();
			}
			logFileNew.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			AesCipherUtil.encryptZipFile(logFileNew.getAbsolutePath(), logDir+logFileName, zipPassword);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Subscriber<Void> subscriber = new Subscriber<Void>() {

			@Override
			public void onNext(Void aVoid) {
				Log.e("CrashHandler", "CrashHandler onNext  ");
			}

			@Override
			public void onCompleted() {
				Log.e("CrashHandler", "CrashHandler onCompleted");
			}

			@Override
			public void onError(Throwable e) {
				Log.e("CrashHandler", "CrashHandler onError  : " + e.getMessage());
			}
		};

		ApiClient apiClient = ApiClient.getInstance(context);
		RequestBody logFileBody = RequestBody.create(MediaType.parse("multipart/form-data"), logFileNew);
		MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", logFileNew.getName(), logFileBody);
		apiClient.uploadMultipart(filePart).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

	}


	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Since handleThrowable returns true for every non-null throwable, this branch runs only
		// when ex is null and a previous handler exists.
		if (!handleThrowable(ex) && defaultHandler != null) {
			//如果自定义错误处理没有被处理,交给程序默认的异常处理类处理(控制台打印异常信息和强行关闭程序).
			defaultHandler.uncaughtException(thread, ex);
			return;
		}
		logger.fatal("uncaughtException:", ex);

		try {
			// Waits one second, then hands the throwable to the handler that was installed before
			// init, if any, so the platform's usual crash handling still runs.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			logger.fatal("uncaughtException() InterruptedException:", e);
		}
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

}
