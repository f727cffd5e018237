// Stand-in for the QQ Open SDK's com.tencent.open.utils.ApkExternalInfoTool (QQ sign-in needs the QQ app).
package com.tencent.open.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Properties;

/**
 * Reads the extra information (such as channelNo) that a build writes into its APK's zip comment.
 */
public final class ApkExternalInfoTool {
    /** The zip comment of the APK, or null when it has none. */
    public static byte[] readComment(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        // The end-of-central-directory record (22 bytes plus a comment of up to 65535) ends the file.
        for (long pos = length - 22; pos >= Math.max(0, length - 22 - 65535); pos--) {
            apk.seek(pos);
            if (apk.readInt() == 0x504b0506) {
                apk.seek(pos + 20);
                int commentLength = Short.reverseBytes(apk.readShort()) & 0xffff;
                if (commentLength == 0) return null;
                byte[] comment = new byte[commentLength];
                apk.readFully(comment);
                return comment;
            }
        }
        return null;
    }

    /** The comment read as properties text (name=value lines). */
    public static final class ApkExternalInfo {
        public final Properties properties = new Properties();

        public void decode(byte[] comment) throws IOException {
            properties.load(new ByteArrayInputStream(comment));
        }
    }
}
