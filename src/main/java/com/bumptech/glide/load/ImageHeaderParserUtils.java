/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type, and
 * returns the first answer that is not the "no answer" value (-1 for orientation, UNKNOWN for
 * type). Each public entry point takes a source: an InputStream, a ByteBuffer or a
 * ParcelFileDescriptorRewinder. It wraps that source in a reader callback that runs one parser and
 * then puts the source back at its start, so every parser reads the same bytes. The two Internal
 * methods only loop over the parsers and call that callback.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

abstract public class ImageHeaderParserUtils {

    /**
     * An implementation must leave its source rewound after each call, because the loop hands the
     * same source to the next parser.
     */
    public interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser parser) throws IOException;
    }

    public interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException;
    }

    /**
     * A null stream returns -1 without asking any parser.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
            throws IOException {

        if (is == null) return -1;

        // Parsers are separated by reset(), which needs mark support, so a stream without it is
        // wrapped in a buffered stream that draws its buffer from the pool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        final InputStream markedInputStream = is;
        // The mark limit is 5 * 1024 * 1024 = 5,242,880 bytes. By the InputStream contract,
        // reset() may fail if a parser reads past that many bytes after the mark.
        markedInputStream.mark(5 * 1024 * 1024);

        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markedInputStream, byteArrayPool);
                } finally {
                    // Because this runs in finally, the stream is reset even when the parser
                    // throws. The exception still leaves the loop, so later parsers are not tried.
                    markedInputStream.reset();
                }
            }
        });
    }

    /**
     * With parsers [A, B, C], where A returns -1 and B returns 6, the result is 6 and C is never
     * called. An empty list returns -1.
     */
    public static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader parserOperation)
            throws IOException {
        int parsersSize = parsers.size();

        for (int i = 0; i < parsersSize; i++) {
            int orientation = parserOperation.getOrientationAndRewind(parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
            ArrayPool byteArrayPool) throws IOException {

        if (is == null) return ImageHeaderParser.ImageType.UNKNOWN;

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        final InputStream markedInputStream = is;
        markedInputStream.mark(5 * 1024 * 1024);

        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markedInputStream);
                } finally {
                    markedInputStream.reset();
                }
            }
        });
    }

    /**
     * A buffer needs no wrapping. ByteBufferUtil.rewind runs after each parser instead of a stream
     * reset.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(buffer);
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }

            }
        });

    }

    /**
     * Same rule as getOrientationInternal, with UNKNOWN as the "no answer" value.
     */
    public static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader parserOperation) throws IOException {
        int parsersSize = parsers.size();

        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser.ImageType type = parserOperation.getTypeAndRewind(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * For each parser, a new FileInputStream is opened on the descriptor that rewindAndGet has
     * just rewound, and it is wrapped for buffering. Rewinding again in finally leaves the
     * descriptor at its start for the next parser or the caller.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
                                           final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    // is stays null if building the stream threw, so only a wrapper that was
                    // actually built gets released.
                    if (is != null) {
                        is.release();
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, final ByteBuffer buffer,
                                               final ArrayPool byteArrayPool) throws IOException {

        // A null buffer returns -1 without asking any parser.
        if (buffer == null) {
            return -1;
        }

        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(buffer, byteArrayPool);
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }

            }
        });
    }

    /**
     * Works the same way as the descriptor orientation path, except that parser.getType receives
     * only the stream and not the pool.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
                                                            final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        is.release();
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }
}
