package com.kwad.sdk.core.diskcache.io;

import com.kwad.sdk.crash.utils.Charsets;
import com.kwad.sdk.crash.utils.IoUtils;
import com.m.codec.zXgq;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Buffers input from a {@link InputStream} for reading lines.
 *
 * <p>This class is used for buffered reading of lines. For purposes of this class, a line ends
 * with "\n" or "\r\n". End of input is reported by throwing {@code EOFException}.
 */
public final class LineReader implements Closeable {
    private static final byte LF = (byte) '\n';

    private static final byte CR = (byte) '\r';

    /**
     * The charset used to decode bytes.
     */
    private final Charset charset;

    private final InputStream in;

    /**
     * Buffered data is stored in {@code buf}. As long as no exception occurs, 0 <= pos <= end and
     * the data in the range [pos, end) is buffered for reading. At end of input, if there is an
     * unterminated line, we set end == -1, otherwise end == pos. If the underlying {@code
     * InputStream} throws an {@code IOException}, end may remain as either pos or -1.
     */
    private byte[] buf;

    private int pos;

    private int end;

    /**
     * Constructs a new {@code LineReader} with the specified capacity.
     *
     * @param in      the {@code InputStream} to read data from.
     * @param bufSize the capacity of the intermediate buffer used internally.
     * @param charset the charset used to decode data. Only US-ASCII is supported.
     * @throws NullPointerException     if {@code in} or {@code charset} is null.
     * @throws IllegalArgumentException if the specified charset is not supported.
     */
    private LineReader(InputStream in, int bufSize, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        if (!(charset.equals(Charsets.US_ASCII))) {
            throw new IllegalArgumentException(zXgq.oooO0O0o(new byte[]{}, 54));
        }
        this.in = in;
        this.charset = charset;
        buf = new byte[bufSize];
    }

    /**
     * Constructs a new {@code LineReader} with default capacity.
     *
     * @param in      the {@code InputStream} to read data from.
     * @param charset the charset used to decode data. Only US-ASCII is supported.
     * @throws NullPointerException     if {@code in} or {@code charset} is null.
     * @throws IllegalArgumentException if the specified charset is not supported.
     */
    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    /**
     * Refills the buffer from the underlying stream, throwing {@code EOFException} at end of input.
     */
    private void fillBuffer() throws IOException {
        int result = in.read(buf, 0, buf.length);
        if (result == -1) {
            throw new EOFException();
        }

        pos = 0;
        end = result;
    }

    /**
     * Closes the reader by closing the underlying {@code InputStream} and
     * marking this reader as closed.
     */
    public void close() {
        synchronized (in) {
            if (buf != null) {
                buf = null;
                IoUtils.closeQuietly(in);
            }
        }
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException for underlying {@code InputStream} errors.
     */
    public String readLine() throws IOException {
        synchronized (in) {
            if (buf == null) {
                throw new IOException(zXgq.oooO0O0o(new byte[]{}, 184));
            }

            // Read more data if we are at the end of the buffered data.
            // Though it's an error to read after an exception, we will let {@code
            // fillBuffer()} throw again if that happens; thus we need to handle
            // end == -1 as well as end == pos.
            if (pos >= end) {
                fillBuffer();
            }
            for (int i = pos; i != end; ++i) {
                if (buf[i] == LF) {
                    int lineEnd = (i != pos && buf[i - 1] == CR) ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == CR) ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case fillBuffer throws EOFException or
                // IOException.
                end = -1;
                fillBuffer();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == LF) {
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
