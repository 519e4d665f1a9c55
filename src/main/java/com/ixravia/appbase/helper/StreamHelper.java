package com.ixravia.appbase.helper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamHelper {
    /**
     * Reads the whole stream as text in the given charset and closes it. A null stream gives null.
     */
    public static String inputStreamToString(InputStream in, String charsetName) throws IOException {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString(charsetName);
        } finally {
            in.close();
        }
    }
}
