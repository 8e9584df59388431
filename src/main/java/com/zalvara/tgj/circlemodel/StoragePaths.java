/*
 * Builds the app's on-disk folder layout as string constants, all rooted under a TGJ folder and
 * composed from one another, e.g. pushDir nests under resourcesDir.
 */
package com.zalvara.tgj.circlemodel;

import com.zalvara.common.util.StorageUtils;

import java.io.File;

public class StoragePaths {
	/**
	 * Computed once when the class loads, so the prefix from StorageUtils.getExternalStoragePath
	 * is fixed for the life of the process and every path below inherits it.
	 */
	public static final String rootDir = StorageUtils.getExternalStoragePath() + "TGJ" + File.separator;

	public static final String upgradeDir = rootDir + "Upgrade" + File.separator;

	private static final String screenshotDir = rootDir + "Screenshot" + File.separator;

	private static final String videoCompressCacheDir = rootDir + "video" + File.separator + "compress" + File.separator+ "cache" + File.separator;

	public static final String electronSignDir = rootDir+"ElectronSign" + File.separator;

	public static final String resourcesDir = rootDir+"Resources" + File.separator;

    private static final String pdfDir = rootDir+"Pdf" + File.separator;

	private static final String pushDir = resourcesDir+"Push" + File.separator;

	private static final String circleDir = resourcesDir+"circle" + File.separator;

	/**
	 * Unlike its neighbours this path has no trailing separator, so a file name needs one added
	 * before it.
	 */
	private static final String circleThumbDir = resourcesDir+"circle"+ File.separator+"thumb";

	public static final String avatarDir = resourcesDir+"Avatar" + File.separator;

	public static final String tempAvatarPath = resourcesDir+"temp_avatar.jpg";

	private static final String cropAvatarPath = resourcesDir+"crop_avatar.jpg";

	public static final String logDir  = rootDir+"Log" + File.separator;

	private static final String crashLogDir = logDir + "crash" + File.separator;

}
