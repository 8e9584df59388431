/*
 * Shared constants for machine video handling: a relative video folder, a process-wide thread
 * pool, and mutable static integer codes and flags.
 */
package com.zalvara.tgj.circlemodel;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class  MachineVideoConfig {
	public static final String videoDir = "machine" + File.separator + "video";

	/**
	 * Created when the class loads and shared by every user; up to 16 tasks run at once while
	 * further ones wait in its queue.
	 */
	public static final ExecutorService executor = Executors.newFixedThreadPool(16);

	public static class MediaType{
		public static int typeDefault = 0;
		public static int typeOne = 1;
		public static int typeTwo = 2;
		public static int typeThree = 3;
	}

	public static int defaultStatus = 0;

	public static int defaultMode = 1;

	public static class StatusCodes{

		public static int codeZero = 0;
		public static int codeOne = 1;
		public static int codeTwo = 1;
		public static int codeThree = 1;
		public static int codeFour = 1;
		public static int codeFive = 1;

		public static int codeSix = 0;
		public static boolean flagSet = false;
	}

}
