// Stands in for Umeng's UmengText: the share module's log messages.
package com.umeng.socialize.utils;

/**
 * Fixed English log texts, one for each kind of picture-handling failure.
 */
public class UmengText {

    public static class IMAGE {
        public static final String COMPRESS_RESULT_EMPTY = "compressed picture is empty";
        public static final String FILE_SIZE_FAILED = "can't read the picture file's size";
        public static final String CREATE_TEMP_FILE_FAILED = "can't create a temporary picture file";
        public static final String DECODE_RESOURCE_FAILED = "can't decode the picture resource";
        public static final String WRITE_FILE_FAILED = "can't write the picture file";
        public static final String CLOSE_STREAM_FAILED = "can't close the picture stream";
        public static final String DECODE_SAMPLED_FAILED = "can't decode the sampled picture";
        public static final String COMPRESS_BITMAP_FAILED = "can't encode the bitmap";
    }
}
