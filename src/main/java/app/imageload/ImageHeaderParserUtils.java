/*
 * Lets a list of image header parsers read the same stream in turn, once for the image type and
 * once for the orientation. Both methods wrap the stream in a buffered one when needed, mark it
 * once, and reset after each parser. That way every parser, and the stream afterwards, starts from
 * the marked position.
 */
package app.imageload;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/** Internal utility class to work with collections of {@link ImageHeaderParser}s. */
public final class ImageHeaderParserUtils {

  /**
   * Asks each parser in list order for the image type and returns the first answer other than
   * UNKNOWN. A null stream, an empty list or no match gives UNKNOWN.
   */
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
                                  ArrayPool arrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Parsers read ahead and must be rewound, so a stream without mark support is wrapped in a
    // buffered one whose buffer comes from arrayPool.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, arrayPool);
    }
    // One mark lets every parser start reading from the same position. The limit is 5 * 1024 *
    // 1024 = 5,242,880 bytes; reading past it can invalidate the mark.
    is.mark(5 * 1024 * 1024);

    // The size is read once before looping; an empty list goes straight to UNKNOWN.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      final ImageHeaderParser.ImageType type;
      try {
        type = parser.getType(is);
      } finally {
        // Reset runs in finally so the next parser, or the caller, starts at the mark even when
        // this parser throws.
        is.reset();
      }

      // Order matters: the first parser that recognises the stream wins, even if a later one would
      // give a different type.
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Same scheme for orientation: the first parser result other than -1 wins, and a null stream or
   * no match gives -1.
   */
  public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is,
                                   ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return -1;
    }

    // Same wrap and the same 5,242,880-byte mark as getType.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    is.mark(5 * 1024 * 1024);

    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      final int orientation;
      try {
        // Unlike getType, the pool is also passed on to each parser.
        orientation = parser.getOrientation(is, byteArrayPool);
      } finally {
        is.reset();
      }

      // -1 means this parser could not tell, so the next one is asked.
      if (orientation != -1) {
        return orientation;
      }
    }

    return -1;
  }
}
