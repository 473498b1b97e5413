/*
 * Holds one shared ByteString constant built by decoding a hex string.
 */
package app.util.bytes;

import okio.ByteString;

public final class ByteStrings
{
	public static final ByteString EMPTY = ByteString.Companion.decodeHex("");
}
