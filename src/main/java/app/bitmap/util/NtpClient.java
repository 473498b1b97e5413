/*
 * Runs one SNTP exchange over UDP and keeps the resulting time estimate. sync writes a 48-byte
 * client request, stamps its send time from the wall clock, receives the reply into the same
 * buffer and checks it with validateResponse. It then derives the round-trip delay and clock
 * offset from the four timestamps. readTimestamp and writeTimestamp convert between Java
 * milliseconds and the 64-bit NTP format through readInt32. Results reach the fields only after a
 * reply passes validation, so the getters return the last successful sync, or 0 before any.
 */
package app.bitmap.util;

import android.os.SystemClock;

import app.crypto.builder.BuilderUtils;
import app.crypto.strings.Base64DecryptKt;
import com.m.codec.NativeStringDecoder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

public class NtpClient {
    private static final int NTP_PORT = 123;
    private static final int TRANSMIT_OFFSET = 40;
    private static final int RECEIVE_OFFSET = 32;
    private static final int ORIGINATE_OFFSET = 24;
    private static final int REFERENCE_OFFSET = 16;
    private static final int ZERO = 0;
    private static final int PACKET_SIZE = 48;
    private static final int NTP_VERSION = 3;
    private static final int MODE_CLIENT = 3;
    private static final int MODE_BROADCAST = 5;
    private static final int MODE_SERVER = 4;
    private static final int LEAP_UNSYNCHRONIZED = 3;
    private static final int MAX_STRATUM = 15;
    /**
     * Seconds from the NTP epoch of 1900 to the Java epoch of 1970, added when writing and
     * subtracted when reading.
     */
    private static final long NTP_EPOCH_OFFSET = 2208988800L;
    private static final boolean ENABLED = true;
    private long correctedTime;
    private long roundTripDelay;
    private long clockOffset;
    private long elapsedRealtimeAtSync;

    private long readTimestamp(byte[] buf, int offset) {
        long seconds = readInt32(buf, offset);
        long fraction = readInt32(buf, offset + 4);
        // An all-zero timestamp means unset and stays 0 instead of mapping to a date before 1970.
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        long time = (seconds - NTP_EPOCH_OFFSET) * 1000;
        // The fraction counts units of 1/2^32 second, so 0x80000000 adds 500 ms, and seconds of
        // exactly 2208988800 give 0 ms.
        time += (fraction * 1000) / 0x100000000L;
        return time;
    }

    // reads four bytes as an unsigned big-endian value
    private long readInt32(byte[] buf, int offset) {
        byte b0 = buf[offset];
        byte b1 = buf[offset + 1];
        byte b2 = buf[offset + 2];
        byte b3 = buf[offset + 3];
        // Rebuilds each signed byte as 0 to 255, for example 0xFF is -1 as a byte, and 0x7F plus
        // 0x80 gives 255, so the sum never goes negative.
        int i0 = ((b0 & 0x80) == 0x80) ? (b0 & 0x7F) + 0x80 : b0;
        int i1 = ((b1 & 0x80) == 0x80) ? (b1 & 0x7F) + 0x80 : b1;
        int i2 = ((b2 & 0x80) == 0x80) ? (b2 & 0x7F) + 0x80 : b2;
        int i3 = ((b3 & 0x80) == 0x80) ? (b3 & 0x7F) + 0x80 : b3;
        return ((long) i0 << 24) + ((long) i1 << 16) + ((long) i2 << 8) + (long) i3;
    }

    private void writeTimestamp(byte[] buf, int offset, long timestamp) {
        if (timestamp == 0) {
            Arrays.fill(buf, offset, offset + 8, (byte) 0x00);
            return;
        }
        long seconds = timestamp / 1000L;
        long milliseconds = timestamp - seconds * 1000L;
        seconds += NTP_EPOCH_OFFSET;

        buf[offset++] = (byte) (seconds >> 24);
        buf[offset++] = (byte) (seconds >> 16);
        buf[offset++] = (byte) (seconds >> 8);
        buf[offset++] = (byte) (seconds >> 0);

        // Scales milliseconds to 1/2^32 second units, so 500 ms gives 0x80000000; only its top
        // three bytes are written next.
        long fraction = milliseconds * 0x100000000L / 1000L;
        buf[offset++] = (byte) (fraction >> 24);
        buf[offset++] = (byte) (fraction >> 16);
        buf[offset++] = (byte) (fraction >> 8);

        // the lowest fraction byte is filled with a random value
        int random = (int) (Math.random() * 255.0);
        buf[offset] = (byte) random;
    }

    private static void validateResponse(byte leap, byte mode, int stratum, long transmitTimestamp)
            throws NtpException {
        // Rejects a server reporting an unsynchronized clock, a mode other than server or
        // broadcast, a stratum outside 1 to 15 and a missing transmit time; sync catches the
        // NtpException as a failure.
        if (leap == LEAP_UNSYNCHRONIZED) {
            throw new NtpException(
                    NativeStringDecoder.decodeString(new byte[] {}, 29));
        }
        if (mode != MODE_SERVER && mode != MODE_BROADCAST) {
            throw new NtpException(
                    BuilderUtils.buildMessage(new byte[] {}, 114, new StringBuilder(), mode));
        }
        if (stratum == 0 || stratum > MAX_STRATUM) {
            throw new NtpException(
                    BuilderUtils.buildMessage(new byte[] {},
                            244, new StringBuilder(), stratum));
        }
        if (transmitTimestamp == 0) {
            throw new NtpException(NativeStringDecoder.decodeString(new byte[] {}, 117));
        }
    }

    public static class NtpException extends Exception {
        public NtpException(String message) {
            super(message);
        }
    }

    public boolean isReachable(String host) {
        try {
            // Only checks that the name resolves; nothing is sent to the host.
            return InetAddress.getByName(host) != null;
        } catch (UnknownHostException e) {
            return false;
        }
    }

    public long getCorrectedTime() {
        return correctedTime;
    }

    public long getRoundTripDelay() {
        return roundTripDelay;
    }

    public long getClockOffset() {
        return clockOffset;
    }

    public long getElapsedRealtimeAtSync() {
        return elapsedRealtimeAtSync;
    }

    public boolean sync(String ntpServer, int timeout) {
        InetAddress address = null;
        DatagramSocket socket = null;
        try {
            address = InetAddress.getByName(ntpServer);
            socket = new DatagramSocket();
            // Bounds the receive below in milliseconds; on expiry receive throws and sync returns
            // false.
            socket.setSoTimeout(timeout);

            byte[] buffer = new byte[PACKET_SIZE];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length,
                    address, NTP_PORT);

            // LI: leap indicator
            // 11 = clock not synchronized
            byte leapIndicator = 0;
            // VN: version number
            // 011 = Version 3
            byte version = NTP_VERSION;
            // Mode: association modes
            // 011 = client
            // 100 = server
            // 101 = broadcast
            byte mode = MODE_CLIENT;
            // With leap 0, version 3 and mode 3 this byte is 0x1B; the rest of the buffer stays
            // zero apart from the transmit timestamp.
            buffer[0] = (byte) ((leapIndicator << 6) | (version << 3) | mode);

            long requestTicks = System.currentTimeMillis();
            // Wall-clock time goes into the packet, while elapsedRealtime, which a wall-clock
            // change does not move, measures the exchange.
            long requestTime = SystemClock.elapsedRealtime();

            writeTimestamp(buffer, TRANSMIT_OFFSET, requestTicks);
            socket.send(request);

            // Reuses the request buffer, so the reply overwrites it; the server's originate field
            // echoes the transmit time sent above.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = SystemClock.elapsedRealtime();

            long totalTicks = responseTime - requestTime;

            // The local receive time is the send time plus the monotonic elapsed time, not a
            // second wall-clock reading.
            long responseTicks = requestTicks + totalTicks;

            leapIndicator = (byte) ((buffer[0] >> 6) & 0x3);
            mode = (byte) (buffer[0] & 0x7);
            int stratum = buffer[1] & 0xFF;
            long originateTimestamp = readTimestamp(buffer, ORIGINATE_OFFSET);
            long receiveTimestamp = readTimestamp(buffer, RECEIVE_OFFSET);
            long transmitTimestamp = readTimestamp(buffer, TRANSMIT_OFFSET);

            validateResponse(leapIndicator, mode, stratum, transmitTimestamp);

            // The delay is the local elapsed time minus the server's processing time: with receive
            // 1600, transmit 1610 and 20 ms elapsed it is 10.
            long roundTripTime = totalTicks - (transmitTimestamp - receiveTimestamp);

            // Offset is ((T2-T1)+(T3-T4))/2: with T1 1000, T2 1600, T3 1610 and T4 1020 it is
            // (600+590)/2 = 595, and correctedTime becomes 1020 + 595 = 1615.
            long clockOffset = ((receiveTimestamp - originateTimestamp) + (transmitTimestamp - responseTicks)) / 2;

            String prefix = NativeStringDecoder.decodeString(new byte[] {}, 205);
            String middle = Base64DecryptKt.decryptBase64(new byte[] {}, 89);
            AppLog2.debug(TimeSync.TAG,
                    prefix + address.toString() + middle + roundTripTime);

            String time_rtt = Base64DecryptKt.decryptBase64(new byte[] {}, 228) + roundTripTime;
            String time_offset = NativeStringDecoder.decodeString(new byte[] {}, 71) + clockOffset
                    + Base64DecryptKt.decryptBase64(new byte[] {}, 209);
            AppLog2.debug(TimeSync.TAG, time_rtt + time_offset);

            this.clockOffset = clockOffset;
            this.correctedTime = responseTicks + clockOffset;
            this.elapsedRealtimeAtSync = responseTime;
            this.roundTripDelay = roundTripTime;

            return true;
        } catch (Exception e) {
            AppLog2.debug(TimeSync.TAG,
                    NativeStringDecoder.decodeString(new byte[] {}, 158) + ntpServer + Base64DecryptKt.decryptBase64(new byte[] {}, 5) + e.getMessage());
            return false;
        } finally {
            // The socket stays null if resolution or socket creation failed; otherwise it is
            // closed on both the success and failure paths.
            if (socket != null) {
                socket.close();
            }
        }
    }
}
