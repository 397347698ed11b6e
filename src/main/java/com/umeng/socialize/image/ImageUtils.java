/*
 * Turns images from byte arrays, files, drawable resources or bitmaps into encoded byte arrays,
 * and shrinks them toward a byte limit. compressImage is the main size check: it either rescales
 * the bitmap until the re-encoded bytes fit, or passes the bytes to compressBytes, which lowers
 * quality step by step instead. File input goes through readCachedFile, which reads the file via
 * DiskCache and downsamples it with getSampleOptions before re-encoding. Failures are logged
 * rather than thrown.
 */
package com.umeng.socialize.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.umeng.socialize.image.support.BinaryEncoder;
import com.umeng.socialize.image.support.DiskCache;
import com.umeng.socialize.image.support.ImageLimits;
import com.umeng.socialize.image.support.Initializer;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.net.utils.SocializeNetUtils;
import com.umeng.socialize.utils.DefaultClass;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

	static {
		// Runs once when the class loads, so Initializer.init() has completed before any method
		// here is used.
		Initializer.init();
	}

	/**
	 * 压缩图片数据，使其不超过 size；QUALITY 方式只降低质量，其他方式按比例缩小尺寸。
	 */
	public static byte[] compressImage(UMImage image, int size) {
		// A null image yields DefaultClass.getBytes() rather than null.
		if (image == null) {
			return DefaultClass.getBytes();
		}
		// Only binary images at or above the limit are shrunk; all others return asBinImage()
		// unchanged, which may be null.
		if (image.asBinImage() != null && getImageSize(image) >= size) {
			// Every compress style other than QUALITY scales the dimensions; QUALITY goes to
			// compressBytes below.
			if (image.compressStyle != UMImage.CompressStyle.QUALITY) {
				byte[] bytes = null;
				try {
					bytes = image.asBinImage();
					if (bytes == null) {
						return new byte[1];
					}
					if (bytes.length <= 0) {
						return image.asBinImage();
					}
					Bitmap originalBitmap = BitmapFactory.decodeByteArray(bytes,
							0, bytes.length);

					// 复制一份byte,防止出现引用关系
					ByteArrayOutputStream outStream = new ByteArrayOutputStream();
					outStream.write(bytes, 0, bytes.length);

					while (outStream.toByteArray().length > size) {
						// Encoded size grows roughly with pixel area, so each side is divided by
						// the square root of the size ratio. Example: 400000 bytes against a
						// 100000 limit gives ratio 2, which halves width and height and roughly
						// quarters the area. bytes is updated on every pass, so the next ratio
						// uses the latest encoded size.
						double ratio = Math.sqrt(bytes.length * 1.0 / size);

						originalBitmap = Bitmap.createScaledBitmap(originalBitmap,
								(int)(originalBitmap.getWidth() / ratio),
								(int)(originalBitmap.getHeight() / ratio),
								true);
						// Cleared before re-encoding, so the loop test measures only the newest
						// output at quality 100.
						outStream.reset();
						if (originalBitmap != null) {
							originalBitmap.compress(image.compressFormat, 100, outStream);
							bytes = outStream.toByteArray();
						}
					}

					int length = outStream.toByteArray().length;
					if (length > size)
						return null;
				} catch (Throwable e) {
					// Any failure, including decode or out-of-memory errors, is logged and
					// answered with DefaultClass.getBytes().
					SLog.error(e);
					return DefaultClass.getBytes();
				}
				return bytes;
			}
			return compressBytes(image.asBinImage(), size,
					image.compressFormat);
		} else {
			return image.asBinImage();
		}
	}
	
    public static byte[] downloadBytes(String url) {
        byte[] bytes = SocializeNetUtils.getNetData(url);
        return bytes;
    }

	public static Bitmap decodeBitmap(byte[] bytes) {
		if (bytes != null) {
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		}
		return null;
	}

	/**
	 * 压缩图片
	 * 
	 * @param bytes
	 *            压缩的图片源
	 * @param maxSize
	 *            最大的数据尺寸
	 * @param imageFormat
	 *            输出的图片格式
	 * @return 返回输出的图片，图片有可能超出maxSize;
	 */
	public static byte[] compressBytes(byte[] bytes, int maxSize, CompressFormat imageFormat) {
		
		if(bytes==null){
			return bytes;
		}
		
		//开始的就是满足限制中的，不需要重新压缩质量，所以返回的即是源数据。
		int orginSize =bytes.length ;
		// Data already under maxSize is returned as the same array, not a copy.
		if (bytes != null && orginSize < maxSize) {
			return bytes;
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int size = orginSize;
		Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, size);
		boolean isRepeat = true;
		int count = 1;
		// 避免如果bitmap无法读取，导致无限循环。
		while (isRepeat && count <= 10) {
			// 质量依次取 100 * 0.8^count
			int quality = (int)(Math.pow(0.8, count) * 100.0);
			if (bitmap != null) {
				bitmap.compress(imageFormat, quality, baos);
			}
			// Each pass but the last that still reaches maxSize clears the buffer and lowers quality: count 1
			// gives 80, 2 gives 64, 3 gives 51, down to 10 at count 10. After that the last output
			// is kept even if it is too large. If decoding failed, nothing is written, size 0 ends
			// the loop, and the empty result is logged below.
			if (baos.size() >= maxSize) {
				count++;
				if (count <= 10) {
					baos.reset();
				}
			} else {
				isRepeat = false;
			}
		}
		byte[] bytesCompressed =  baos.toByteArray();
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		if(null != bytesCompressed && bytesCompressed.length <= 0) {
			SLog.E(UmengText.IMAGE.COMPRESS_RESULT_EMPTY);
		}
		return bytesCompressed;
	}
	
	private static int getFileSize(File ulrIdentity) {
		try {
			if (ulrIdentity != null) {
				// available() on a fresh stream is used as the file length; a null file or any
				// failure reports 0.
				FileInputStream fis = new FileInputStream(ulrIdentity);
				try {
					return fis.available();
				} finally {
					fis.close();
				}
			}
		} catch (Throwable e) {
			SLog.error(UmengText.IMAGE.FILE_SIZE_FAILED, e);
		}
		return 0;
	}

	public static int getImageSize(UMImage st) {
		// File-style images are measured on disk; all other styles by the length of asBinImage(),
		// where null counts as 0.
		if (st.getImageStyle() == UMImage.STYLE_FILE) {
			return getFileSize(st.asFileImage());
		} else {
			return getByteLength(st.asBinImage());
		}
	}

	/**
	 * 将图片字节写入缓存中的临时文件，返回该文件。
	 */
	public static File saveToTempFile(byte[] image) {
		try {
			// Only a failure to create the temp file returns null; write errors inside writeFile
			// still return the file.
			File file = DiskCache.getInstance().createTempFile();
			return writeFile(image, file);
		} catch (IOException e) {
			SLog.error(UmengText.IMAGE.CREATE_TEMP_FILE_FAILED, e);
		}
		return null;
	}
	
	

    private static Bitmap drawableToBitmap(Drawable drawable) {
    	int width = drawable.getIntrinsicWidth();// 取drawable的长宽
		int height = drawable.getIntrinsicHeight();
		// A drawable that is not fully opaque gets ARGB_8888 to keep its alpha; opaque ones use
		// RGB_565, which needs half the memory per pixel.
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
						: Bitmap.Config.RGB_565);// 建立对应bitmap
		Canvas canvas = new Canvas(bitmap);// 建立对应bitmap的画布
		// The bounds must match the bitmap, or draw() would use whatever bounds the drawable had
		// before.
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);// 把drawable内容画到画布中
		return bitmap;
	}

	public static byte[] getResourceBytes(Context c, int resouceId, boolean isEmoticon, CompressFormat imageFormat){
		byte[] bytes = new byte[0];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		//区别对待resId级别
		if(!isEmoticon) {
			Resources resources = c.getResources();
			Drawable pic=null;
			Bitmap bit = null;
			// API 21 added the overload that takes a theme, and null is passed for it; older
			// versions use the one-argument form.
			if (Build.VERSION.SDK_INT >= 21) {
				pic = resources.getDrawable(resouceId, null);
			} else {
				pic = resources.getDrawable(resouceId);
			}
			bit = drawableToBitmap(pic);
			if (bit != null) {
				bit.compress(imageFormat, 100, baos);
			}

			return baos.toByteArray();
		} else {
			InputStream is = null;
			try {
				is = c.getResources().openRawResource(resouceId);

				Options options = new Options();
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				Bitmap bit = BitmapFactory.decodeStream(is, null, options);

				if (bit != null) {
					bit.compress(imageFormat, 100, baos);
				}

				bytes = baos.toByteArray();
			} catch (Error e) {
				SLog.error(UmengText.IMAGE.DECODE_RESOURCE_FAILED, e);
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						SLog.error(UmengText.IMAGE.CLOSE_STREAM_FAILED, e);
					}
				}
			}

			return bytes;
		}
	}

	public static byte[] bitmapToBytes(Bitmap bitMat, CompressFormat imageFormat){
		if (bitMat != null) {
			// Quality is chosen from the bitmap's raw size, so the result is not held to any byte
			// limit.
			return compressBitmap(bitMat,imageFormat);
		}
		return null;
	}	

	public static byte[] fileToBytes(File imgFileName, CompressFormat imageFormat){
		return readCachedFile(imgFileName, imageFormat);
	}
	
	public static String encodeToString(byte[] bytes) {
		String encoded = BinaryEncoder.encode(bytes);
		return encoded;
	}
	
	private static File writeFile(byte[] image, File file) {
		BufferedOutputStream bufferedOutputStream = null;
		try {
			bufferedOutputStream = new BufferedOutputStream(
					new FileOutputStream(file));
			bufferedOutputStream.write(image);
		} catch (Exception e) {
			SLog.error(UmengText.IMAGE.WRITE_FILE_FAILED, e);
		} finally {
			if (bufferedOutputStream != null) {
				try {
					bufferedOutputStream.close();
				} catch (IOException e) {
					SLog.error(UmengText.IMAGE.CLOSE_STREAM_FAILED, e);
				}
			}
		}
		// The file is returned whether or not the write succeeded.
		return file;
	}

	private static int getByteLength(byte[] bytes) {
		if (bytes != null) {
			return bytes.length;
		}
		return 0;
	}

	private static byte[] compressSampled(byte[] fileBytes, CompressFormat imageFormat) {
		Bitmap readImage = null;
		byte[] result = null;
		ByteArrayOutputStream outStream = null;
		try {
			// 对目标图片进行压缩
			BitmapFactory.Options options = getSampleOptions(fileBytes);
			// 读图片文件到内存
			readImage = BitmapFactory.decodeByteArray(fileBytes, 0,
					fileBytes.length, options);
			outStream = new ByteArrayOutputStream();
			if (readImage != null) {
				// The image is re-encoded at full quality, so any size reduction comes only from
				// sampling; the bitmap is recycled right after.
				readImage.compress(imageFormat, 100, outStream);
				readImage.recycle();
				System.gc();
			}
			// Undecodable input gives an empty array; an exception before this line leaves result
			// null.
			result = outStream.toByteArray();
		} catch (Exception e) {
			SLog.error(UmengText.IMAGE.DECODE_SAMPLED_FAILED, e);
		} finally {
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					SLog.error(UmengText.IMAGE.CLOSE_STREAM_FAILED, e);
				}
			}
		}
		return result;
	}
	
	/**
	 * 获取质量压缩后的图片字节
	 * 不要求符合尺寸maxSize
	 */
	private static byte[] compressBitmap(Bitmap bitmap, CompressFormat imageFormat) {
		if(null == bitmap || bitmap.isRecycled()) {
			return null;
		}
		byte[] result = DefaultClass.getBytes();
		ByteArrayOutputStream outStream = null;
		try {
			outStream = new ByteArrayOutputStream();
			// 获取图片大小
			float size = (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
			int imageQuality = 100;
			// 大于 maxsize 就开始通过quality进行缩放
			if (size > ImageLimits.compressThreshold) {
				// Quality drops in proportion to how far the buffer exceeds the threshold.
				// Example: with a threshold of 1024 and a 2048 KB buffer, quality is 1024 / 2048 *
				// 100 = 50.
				imageQuality = (int) (((float) ImageLimits.compressThreshold) / size * 100);
			}
			if (bitmap != null) {
				bitmap.compress(imageFormat, imageQuality, outStream);
			}
			result = outStream.toByteArray();
		} catch (Exception e) {
			SLog.error(UmengText.IMAGE.COMPRESS_BITMAP_FAILED, e);
		} finally {
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					SLog.error(UmengText.IMAGE.CLOSE_STREAM_FAILED, e);
				}
			}
		}
		return result;
	}
	
	private static byte[] readCachedFile(File imgFileName, CompressFormat imageFormat) {
		if (imgFileName != null && imgFileName.getAbsoluteFile().exists()) {
			byte[] fileBytes = DiskCache.getInstance().readFile(imgFileName);
			// A missing file, or bytes that SocializeUtils.assertBinaryInvalid does not accept,
			// give null.
			if (SocializeUtils.assertBinaryInvalid(fileBytes)) {
				String imagestring = BinaryEncoder.encode(fileBytes);
				// When the encoded form equals BinaryEncoder.types[1], the file bytes are returned
				// untouched; every other image is downsampled and re-encoded.
				if (BinaryEncoder.types[1].equals(imagestring))
					return fileBytes;
				return compressSampled(fileBytes,imageFormat);
			}
			return null;
		}
		return null;
	}

	private static Options getSampleOptions(byte[] fileBytes) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first decode only fills outWidth and outHeight and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(fileBytes, 0, fileBytes.length, options);
		// 目标宽度的整数倍
		int widthHit = (int) Math.ceil(options.outWidth / UMImage.MAX_WIDTH);
		int heightHit = (int) Math.ceil(options.outHeight / UMImage.MAX_HEIGHT);
		// When both factors exceed 1, the larger one wins; for example, factors 3 for width and 2
		// for height give inSampleSize 3. When only one side is large, its factor is used only if
		// it exceeds 2. Otherwise inSampleSize keeps its default and the image decodes at full
		// size.
		if (heightHit > 1 && widthHit > 1) {
			if (heightHit <= widthHit) {
				options.inSampleSize = widthHit;
			} else {
				options.inSampleSize = heightHit;
			}
		} else if (heightHit <= 2) {
			if (widthHit > 2)
				options.inSampleSize = widthHit;
		} else {
			options.inSampleSize = heightHit;
		}
		// Reset so that the caller's second decode produces pixels with these options.
		options.inJustDecodeBounds = false;
		return options;
	}
}
