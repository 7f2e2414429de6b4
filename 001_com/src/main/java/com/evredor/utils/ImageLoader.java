/*
 * Static helpers that start Glide loads into an ImageView, or into a View's background, from a URL
 * string, Uri, File, resource id, byte array or Bitmap. Most methods first pass the context
 * through checkContext and skip a null or empty source. They then build a RequestOptions with the
 * requested placeholder, error drawable and crop, and call
 * Glide.with(context).load(...).into(target), adding asGif() when isGif is set. Any exception
 * thrown while building or starting a request is caught and dropped, so callers get neither a
 * result nor an error back. The thumbnail entry points all end in loadThumbnail, which picks the
 * crop and the error drawable from two flags.
 */
package com.evredor.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evredor.R;

import java.io.File;

/**
 * 图片加载工具类
 */
public class ImageLoader {

	/**
	 * 检验 context
	 *
	 * @param context
	 * @return
	 */
	public static boolean checkContext(final Context context) {
		// Returns false for a null context or for an Activity that is finishing, so no load starts
		// for a screen that is going away; any other Context, such as an application context,
		// passes.
		if (context == null) {
			return false;
		}
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return false;
		}
		return true;
	}

	/**
	 * 加载网络 GIF
	 *
	 * @param context
	 * @param url 加载地址
	 * @param placeId 占位图片
	 * @param errorId 错误占位图片
	 * @param imageView
	 * @param isGif 是否加载 GIF
	 */
	public static void show(final Context context, final String url, final int placeId,
							final int errorId, final ImageView imageView,boolean isGif) {
		try {
			if (checkContext(context)) {
				// A null or empty URL ends the call before any request is made, so the view keeps
				// what it already showed and the error drawable is not applied.
				if (!TextUtils.isEmpty(url)) {
					// The GIF branches call fitCenter after centerCrop, and Glide keeps the last
					// transformation set, so GIFs are fit-centred while still images are
					// centre-cropped; the same pattern repeats in the overloads below.
					if (isGif) {
						RequestOptions options = new RequestOptions()
								.placeholder(placeId)
								.error(errorId)
								.centerCrop()
								.fitCenter()
								.dontAnimate();
						// The placeholder shows while the request runs, and the error drawable
						// replaces it if the load fails.
						Glide.with(context).asGif().load(url).apply(options).into(imageView);
					} else {
						RequestOptions options = new RequestOptions()
								.placeholder(placeId)
								.error(errorId)
								.centerCrop()
								.dontAnimate();
						Glide.with(context).load(url).apply(options).into(imageView);
					}
				}
			}
		} catch (final Exception e) {
		}
	}

	/**
	 * 加载本地 GIF
	 *
	 * @param uri
	 * @param placeId
	 * @param errorId
	 * @param imageView
	 * @param isGif 是否加载 GIF
	 */
	public static void show(final Context context, final Uri uri, final int placeId,
							final int errorId, final ImageView imageView,boolean isGif) {
		try {
			if (checkContext(context)) {
				// The Uri, File and resource-id overloads follow the same two branches as the URL
				// version, differing only in the model handed to load().
				if (uri != null) {
					if (isGif) {
						RequestOptions options = new RequestOptions()
								.placeholder(placeId)
								.error(errorId)
								.centerCrop()
								.fitCenter()
								.dontAnimate();
						Glide.with(context).asGif().load(uri).apply(options).into(imageView);
					} else {
						RequestOptions options = new RequestOptions()
								.placeholder(placeId)
								.error(errorId)
								.centerCrop()
								.dontAnimate();
						Glide.with(context).load(uri).apply(options).into(imageView);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 加载本地 GIF
	 *
	 * @param file
	 * @param placeId
	 * @param errorId
	 * @param imageView
	 * @param isGif 是否加载 GIF
	 */
	public static void show(final Context context, final File file, final int placeId,
							final int errorId, final ImageView imageView,boolean isGif) {
		try {
			if (checkContext(context)) {
				if (file != null) {
					if (isGif) {
						RequestOptions options = new RequestOptions()
								.placeholder(placeId)
								.error(errorId)
								.centerCrop()
								.fitCenter()
								.dontAnimate();
						Glide.with(context).asGif().load(file).apply(options).into(imageView);
					} else {
						RequestOptions options = new RequestOptions()
								.placeholder(placeId)
								.error(errorId)
								.centerCrop()
								.dontAnimate();
						Glide.with(context).load(file).apply(options).into(imageView);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 加载本地 GIF
	 *
	 * @param rId
	 * @param placeId
	 * @param errorId
	 * @param imageView
	 * @param isGif 是否加载 GIF
	 */
	public static void show(final Context context, final int rId, final int placeId,
							final int errorId, final ImageView imageView,boolean isGif) {
		try {
			if (checkContext(context)) {
				// An int resource id cannot be null, so only the context is checked before
				// loading.
				if (isGif) {
					RequestOptions options = new RequestOptions()
							.placeholder(placeId)
							.error(errorId)
							.centerCrop()
							.fitCenter()
							.dontAnimate();
					Glide.with(context).asGif().load(rId).apply(options).into(imageView);
				} else {
					RequestOptions options = new RequestOptions()
							.placeholder(placeId)
							.error(errorId)
							.centerCrop()
							.dontAnimate();
					Glide.with(context).load(rId).apply(options).into(imageView);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 加载网路 GIF
	 *
	 * @param context
	 * @param url 加载地址
	 * @param imageView
	 * @param isGif 是否是加载 GIF
	 */
	public static void show(final Context context, final String url, final ImageView imageView, boolean isGif) {
		try {
			if (checkContext(context)) {
				if (!TextUtils.isEmpty(url)) {
					// In this overload only the still-image branch has a failure image, the app's
					// fixed fail drawable; a failed GIF load leaves the view without a placeholder
					// or error image.
					if (isGif) {
						RequestOptions options = new RequestOptions()
								.centerCrop()
								.fitCenter()
								.dontAnimate();
						Glide.with(context).asGif().load(url).apply(options).into(imageView);
					} else {
						RequestOptions options = new RequestOptions()
								.error(R.drawable.icon_study_system_fail_img)
								.centerCrop()
								.dontAnimate();
						Glide.with(context).load(url).apply(options).into(imageView);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 加载网络图片
	 *
	 * @param context
	 * @param url 加载地址
	 * @param placeHolder 占位图
	 * @param errorId 加载失败
	 * @param imageView
	 */
	public static void show(final Context context, final String url,final int placeHolder, final int errorId, ImageView imageView) {
		try {
			if (checkContext(context)) {
				if (!TextUtils.isEmpty(url)) {
					// Always a still-image request: centre-crop with the caller's placeholder and
					// error drawable.
					RequestOptions options = new RequestOptions()
							.placeholder(placeHolder)
							.error(errorId)
							.centerCrop()
							.dontAnimate();
					Glide.with(context).load(url).apply(options).into(imageView);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 带有淡入淡出动画效果的
	 *
	 * @param context
	 * @param url
	 * @param placeHolder
	 * @param errorId
	 * @param imageView
	 */
	public static void showWithFadeAnim(final Context context, final String url,final int placeHolder, final int errorId, ImageView imageView) {
		try {
			if (checkContext(context)) {
				if (!TextUtils.isEmpty(url)) {
					// Unlike the other loaders this one omits dontAnimate and adds a cross-fade
					// lasting 200 ms, so the loaded image fades in over the placeholder.
					RequestOptions options = new RequestOptions()
							.placeholder(placeHolder)
							.error(errorId)
							.centerCrop();
					Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade(200)).apply(options).into(imageView);
				}
			}
		} catch (Exception e) {
		}
	}



	/**
	 * 本地路径图片
	 *
	 * @param context
	 * @param url
	 * @param imageView
	 */
	public static void showPathoutMemCache(final Context context, final String url, ImageView imageView) {
		try {
			if (checkContext(context)) {
				if (!TextUtils.isEmpty(url)) {
					// The path string is handed to Glide's String model exactly as the URL loaders
					// do; a failure shows the fixed fail image.
					RequestOptions options = new RequestOptions()
							.error(R.drawable.icon_study_system_fail_img)
							.centerCrop()
							.dontAnimate();
					Glide.with(context).load(url).apply(options).into(imageView);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 加载本地图片 Uri
	 */
	public static void show(final Context context, final Uri uri, final ImageView imageView, boolean isGif) {
		try {
			if (checkContext(context)) {
				if (uri != null) {
					if (isGif) {
						// The Uri overload without ids sets no placeholder or error drawable in
						// either branch.
						RequestOptions options = new RequestOptions()
								.centerCrop()
								.fitCenter()
								.dontAnimate();
						Glide.with(context).asGif().load(uri).apply(options).into(imageView);
					} else {
						RequestOptions options = new RequestOptions()
								.centerCrop()
								.dontAnimate();
						Glide.with(context).load(uri).apply(options).into(imageView);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 加载本地图片 file
	 */
	public static void show(final Context context, final File file, final ImageView imageView, boolean isGif) {
		try {
			if (checkContext(context)) {
				if (file != null) {
					if (isGif) {
						RequestOptions options = new RequestOptions()
								.centerCrop()
								.fitCenter()
								.dontAnimate();
						Glide.with(context).asGif().load(file).apply(options).into(imageView);
					} else {
						// For a File, only the still-image branch falls back to the fixed fail
						// image.
						RequestOptions options = new RequestOptions()
								.error(R.drawable.icon_study_system_fail_img)
								.centerCrop()
								.dontAnimate();
						Glide.with(context).load(file).apply(options).into(imageView);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 加载本地图片 rId
	 */
	public static void show(final Context context, final int rId, final ImageView imageView, boolean isGif) {
		try {
			if (checkContext(context)) {
				if (isGif) {
					// The resource-id overload without ids sets no placeholder or error drawable.
					RequestOptions options = new RequestOptions()
							.centerCrop()
							.fitCenter()
							.dontAnimate();
					Glide.with(context).asGif().load(rId).apply(options).into(imageView);
				} else {
					RequestOptions options = new RequestOptions()
							.centerCrop()
							.dontAnimate();
					Glide.with(context).load(rId).apply(options).into(imageView);
				}
			}
		} catch (Exception e) {
		}
	}

	public static void show(final Context context, final String url, final int errorId,
							final ImageView imageView, boolean isGif) {
		try {
			if (checkContext(context)) {
				if (!TextUtils.isEmpty(url)) {
					if (isGif) {
						// This URL overload takes an error drawable but no placeholder, so the
						// view keeps its current content while loading.
						RequestOptions options = new RequestOptions()
								.error(errorId)
								.centerCrop()
								.fitCenter()
								.dontAnimate();
						Glide.with(context).asGif().load(url).apply(options).into(imageView);
					} else {
						RequestOptions options = new RequestOptions()
								.error(errorId)
								.centerCrop()
								.dontAnimate();
						Glide.with(context).load(url).apply(options).into(imageView);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 加载本地图片 Uri
	 */
	public static void show(final Context context, final Uri uri, final int errorId,
							final ImageView imageView, boolean isGif) {
		try {
			if (checkContext(context)) {
				if (uri != null) {
					if (isGif) {
						RequestOptions options = new RequestOptions()
								.error(errorId)
								.centerCrop()
								.fitCenter()
								.dontAnimate();
						Glide.with(context).asGif().load(uri).apply(options).into(imageView);
					} else {
						RequestOptions options = new RequestOptions()
								.error(errorId)
								.centerCrop()
								.dontAnimate();
						Glide.with(context).load(uri).apply(options).into(imageView);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 加载本地图片 file
	 */
	public static void show(final Context context, final File file, final int errorId,
							final ImageView imageView,boolean isGif) {
		try {
			if (checkContext(context)) {
				if (file != null) {
					if (isGif) {
						RequestOptions options = new RequestOptions().error(errorId)
								.centerCrop()
								.fitCenter()
								.dontAnimate();
						Glide.with(context).asGif().load(file).apply(options).into(imageView);
					} else {
						RequestOptions options = new RequestOptions().error(errorId)
								.centerCrop()
								.dontAnimate();
						Glide.with(context).load(file).apply(options).into(imageView);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 加载本地图片 rId
	 */
	public static void show(final Context context, final int rId, final int errorId,
							final ImageView imageView, boolean isGif) {
		try {
			// Only null is checked here, not checkContext, so a finishing Activity still starts a
			// load.
			if (context != null) {
				if (isGif) {
					RequestOptions options = new RequestOptions()
							.error(errorId)
							.centerCrop()
							.fitCenter()
							.dontAnimate();
					Glide.with(context).asGif().load(rId).apply(options).into(imageView);
				} else {
					RequestOptions options = new RequestOptions()
							.error(errorId)
							.centerCrop()
							.dontAnimate();
					Glide.with(context).load(rId).apply(options).into(imageView);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 加载网络背景图
	 */
	public static void showBackGround(final Context context, final String url,final int errorId,final View view) {
		try {
			// Only the context is checked; the URL goes to Glide even when null or empty.
			if (context != null) {
				RequestOptions options = new RequestOptions()
						.error(errorId)
						.centerCrop()
						.dontAnimate();
				// A SimpleTarget built with no size asks for the image at its original size rather
				// than the view's size. Only onResourceReady is overridden, so only a successful
				// load changes the background and the error drawable is never applied.
				Glide.with(context).load(url).apply(options).into(
						new SimpleTarget<Drawable>() {
					@Override
					public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
						// The loaded drawable replaces the view's whole background.
						view.setBackground(resource);
					}
				});

			}
		} catch (Exception e) {
		}
	}

	/**
	 * 加载内存图片 byte[] / Bitmap
	 */
	public static void show(final Context context, final byte[] bytes, final ImageView imageView, boolean isGif) {
		try {
			if (checkContext(context) && bytes != null) {
				// One options object serves both branches: centre-crop with no placeholder or
				// error drawable.
				RequestOptions options = new RequestOptions().centerCrop().dontAnimate();
				if (isGif) {
					Glide.with(context).asGif().load(bytes).apply(options).into(imageView);
				} else {
					Glide.with(context).load(bytes).apply(options).into(imageView);
				}
			}
		} catch (Exception e) {
		}
	}

	public static void show(final Context context, final Bitmap bitmap, final ImageView imageView, boolean isGif) {
		try {
			if (checkContext(context) && bitmap != null) {
				// The Bitmap is handed to Glide directly with centre-crop and no placeholder or
				// error drawable.
				Glide.with(context).load(bitmap).apply(new RequestOptions().centerCrop().dontAnimate()).into(imageView);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 加载网络图片, 先显示缩略图 (sizeMultiplier 为缩略图比例)
	 */
	public static void showThumbnail(final Context context, final String url, final ImageView imageView, boolean isGif) {
		// The default thumbnail fraction is 0.1.
		showThumbnail(context, url, imageView, isGif, 0.1f);
	}

	public static void showThumbnail(final Context context, final String url, final ImageView imageView, boolean isGif, float sizeMultiplier) {
		// Thumbnails from this entry point are centre-cropped and get the fixed fail image.
		loadThumbnail(context, url, imageView, isGif, sizeMultiplier, true, true);
	}

	/** 缩略图, 不裁剪 */
	public static void showThumbnailNotCrop(final Context context, final String url, final ImageView imageView, boolean isGif) {
		// Same as the default thumbnail load but without centre-crop, so the view's own scale type
		// decides the fit.
		loadThumbnail(context, url, imageView, isGif, 0.1f, false, true);
	}

	/** 缩略图, 无默认(失败)图 */
	public static void showThumbnailNoDefault(final Context context, final String url, final ImageView imageView, boolean isGif) {
		// Centre-cropped, but no fail image is set even for still images.
		loadThumbnail(context, url, imageView, isGif, 0.1f, true, false);
	}

	/**
	 * Shared body of the thumbnail loaders: it checks the context and URL, assembles options from
	 * the two flags, then issues one request with a thumbnail pass.
	 */
	private static void loadThumbnail(Context context, String url, ImageView imageView, boolean isGif,
									  float sizeMultiplier, boolean crop, boolean withDefault) {
		try {
			if (checkContext(context) && !TextUtils.isEmpty(url)) {
				RequestOptions options = new RequestOptions().dontAnimate();
				if (crop) {
					options = options.centerCrop();
				}
				// The fail image is added only when withDefault is set and the load is not a GIF;
				// for example showThumbnailNoDefault passes false, and a GIF never gets one.
				if (withDefault && !isGif) {
					options = options.error(R.drawable.icon_study_system_fail_img);
				}
				if (isGif) {
					// thumbnail(sizeMultiplier) runs a second, smaller request at that fraction of
					// the target size, for example about 40x30 for a 400x300 view at 0.1, and
					// shows it until the full image arrives.
					Glide.with(context).asGif().load(url).thumbnail(sizeMultiplier).apply(options).into(imageView);
				} else {
					Glide.with(context).load(url).thumbnail(sizeMultiplier).apply(options).into(imageView);
				}
			}
		} catch (Exception e) {
		}
	}
}
