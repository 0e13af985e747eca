/*
 * Builds a fixed tree of app folders under a hidden directory on external storage and creates them
 * on request. Every path is computed once, when the class loads, from the storage root and the
 * package name. createDirs makes the missing folders only while storage is mounted, and it prints
 * errors instead of throwing them.
 */
package com.hzy.tvmao.utils;

import android.os.Environment;

import java.io.File;

public class AppDirs {

	public static final String appName = AppUtils.getPackageName2();
	/**
	 * rootDir is "<storage root>/.<appName>/mobile/", for example "/sdcard/.x/mobile/" for root
	 * /sdcard and name x; each path below appends one subfolder with a trailing slash.
	 */
	public static final String rootDir = String.format("%s%s%s%s",
			getExternalStoragePath(), "/.", appName, "/mobile/");
	public static final String tempDir = String.format("%stemp/", rootDir);
	public static final String imagesDir = String.format("%simages/", rootDir);
	public static final String fileDir = String.format("%sfile/", rootDir);
	public static final String thumbnailDir = rootDir+"thumbnail/";
	public static final String cameraDir = String.format("%sCamera/", rootDir);
	/**
	 * This resolves to the same path as imagesDir, so both names point at one folder.
	 */
	public static final String imageCacheDir = String.format("%simages/",
			rootDir);
	public static final String crashDir = String.format("%scrash/", rootDir);

	/**
	 * 返回外部存储是否已经mount
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获得外部存储的目录
	 */
	public static File getExternalStorageDir() {
		return Environment.getExternalStorageDirectory();
	}

	public static String getExternalStoragePath() {
		return getExternalStorageDir().toString();
	}

	/**
	 * mkdirs also creates missing parents such as rootDir itself, and the exists checks make
	 * repeated calls harmless.
	 */
	public static void createDirs() {
		try {
			if (isExternalStorageMounted()) {
				AppLog.info(imagesDir);
				File imagesFile = new File(imagesDir);
				File tempFile = new File(tempDir);
				File fileFile = new File(fileDir);
				File cameraFile = new File(cameraDir);
				File imageCacheFile = new File(imageCacheDir);
				File crashFile = new File(crashDir);
				if (!imagesFile.exists()) {
					imagesFile.mkdirs();
				}
				if (!tempFile.exists()) {
					tempFile.mkdirs();
				}
				if (!fileFile.exists()) {
					fileFile.mkdirs();
				}
				if (!cameraFile.exists()) {
					cameraFile.mkdirs();
				}
				if (!imageCacheFile.exists()) {
					imageCacheFile.mkdirs();
				}
				if (!crashFile.exists()) {
					crashFile.mkdirs();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
