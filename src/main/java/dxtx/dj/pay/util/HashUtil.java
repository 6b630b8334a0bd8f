/*
 * Gives the lowercase hex MD5 of a string's UTF-8 bytes. Any exception is rethrown as
 * IllegalStateException, the NullPointerException from a null value included.
 */
package dxtx.dj.pay.util;

import java.security.MessageDigest;

public class HashUtil
{
    /**
     * MD5摘要, 十六进制小写
     */
    public static String hash(String value)
    {
        try
        {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            // %02x pads each byte to two digits and prints negative bytes as unsigned, so the
            // 16-byte digest always gives 32 characters.
            for (byte b : digest)
                builder.append(String.format("%02x", b));
            return builder.toString();
        } catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }
}
