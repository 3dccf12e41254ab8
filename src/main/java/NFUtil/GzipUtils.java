package NFUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * The docZip contents of the DF-e distribution are gzip-compressed XML.
 */
public class GzipUtils {

    /**
     * Decodes the whole decompressed stream as UTF-8; bytes that are not gzip make the constructor
     * throw an IOException.
     */
    public static String toXmlString(byte[] gzip) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gzip))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
