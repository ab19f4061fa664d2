/*
 * Encodes bytes as lowercase hex, two characters per byte, high nibble first.
 */
package com.yw.zaodao.live.base.util.string;

public class HexDump {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /** 字节数组转小写十六进制串 */
    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask drops sign bits: byte -1 shifts to -1, then & 0x0f gives 15, so 'f'.
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
