/*
 * Builds image-processing URLs by appending an imageView2 parameter chain to an image URL: a mode,
 * then an optional width, height and format. The three builders differ only in whether width and
 * height are first converted from dp with DensityUtils.dip2px. Each returns an empty string for a
 * null or empty URL.
 */
package com.evredor.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 图片优化工具类
 */
public class ImageOptimizeUtils {

	private static final String WITH_HASH = "?hash=";

	/**
	 * 获取优化后URL
	 *
	 * @param imageUrl 图片URL
	 * @param width dp 宽
	 * @param height dp 高
	 * @return
	 */
	public static String getOptimizeUrl(Context context, String imageUrl, int mode, int width
			,int height, String format) {
		StringBuilder builder = new StringBuilder();
		if (!TextUtils.isEmpty(imageUrl)) {
			builder.append(imageUrl);
			// A URL that already has a query string gets the extra parameters after "&", for
			// example "a.jpg?x=1&imageView2/1".
			if (imageUrl.contains("?")) {
				builder.append("&").append("imageView2").append("/").append(mode);
			} else {
				builder.append("?").append("imageView2").append("/").append(mode);
			}
			// Width and height are appended only when positive, after dip2px, so the numbers in
			// the URL are pixels for the current screen density.
			if (width > 0) {
				builder.append("/").append("w").
						append("/").append(DensityUtils.dip2px(context, width));
			}
			if (height > 0) {
				builder.append("/").append("h").append("/").append(DensityUtils.dip2px(context,
						height));
			}
			// The format segment goes last and is left out when the format is null or empty.
			if (!TextUtils.isEmpty(format)) {
				builder.append("/").append("format").append("/").append(format);
			}
			return builder.toString();
		}
		return "";
	}

	/**
	 * Width and height are appended as given. For example ("a.jpg", 2, 300, 0, "webp") gives
	 * "a.jpg?imageView2/2/w/300/format/webp", with the zero height omitted.
	 */
	public static String getOptimizeUrl(String imageUrl, int mode, int width
			,int height, String format) {
		StringBuilder builder = new StringBuilder();
		if (!TextUtils.isEmpty(imageUrl)) {
			builder.append(imageUrl);
			if (imageUrl.contains("?")) {
				builder.append("&").append("imageView2").append("/").append(mode);
			} else {
				builder.append("?").append("imageView2").append("/").append(mode);
			}
			if (width > 0) {
				builder.append("/").append("w").
						append("/").append(width);
			}
			if (height > 0) {
				builder.append("/").append("h").append("/").append(height);
			}
			if (!TextUtils.isEmpty(format)) {
				builder.append("/").append("format").append("/").append(format);
			}
			return builder.toString();
		}
		return "";
	}

	/**
	 * 获取优化后URL Banners
	 *
	 * @param imageUrl 图片URL
	 * @param width px 宽
	 * @param height px 高
	 * @return
	 */
	public static String getBannersOptimizeUrl(Context context, String imageUrl, int mode, int width
			,int height, String format) {
		// Width and height go in as pixels without conversion, giving the same string the
		// context-free overload builds.
		StringBuilder builder = new StringBuilder();
		if (!TextUtils.isEmpty(imageUrl)) {
			builder.append(imageUrl);
			if (imageUrl.contains("?")) {
				builder.append("&").append("imageView2").append("/").append(mode);
			} else {
				builder.append("?").append("imageView2").append("/").append(mode);
			}
			if (width > 0) {
				builder.append("/").append("w").append("/").append(width);
			}
			if (height > 0) {
				builder.append("/").append("h").append("/").append(height);
			}
			if (!TextUtils.isEmpty(format)) {
				builder.append("/").append("format").append("/").append(format);
			}
			return builder.toString();
		}
		return "";
	}



}
