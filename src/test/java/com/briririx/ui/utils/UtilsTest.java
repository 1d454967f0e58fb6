/*
 * Checks three helpers under Robolectric. TimeTransform turns date strings into relative or full
 * text, TruncateString splits a comma list of image paths into full URLs, and FileUtils copies a
 * file through channels.
 */
package com.briririx.ui.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.briririx.ui.api.BaseAPI;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Formats the moment millis before now with the same pattern as the date strings the tests
     * feed in, so each case sits a known distance in the past.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void timeIsShownRelativeForAWeekThenAsDate() {
        TimeTransform transform = new TimeTransform();
        assertEquals("刚刚", transform.TimestampToTime(ago(10 * 1000)));
        // Each relative case adds 1000 ms. For example, 5*60*1000+1000 = 301000 ms is one second
        // past five minutes, so the call lands inside the unit and not on its edge.
        assertEquals("5分钟前", transform.TimestampToTime(ago(5 * 60 * 1000 + 1000)));
        assertEquals("3小时前", TimeTransform.TimestampToTimeDetails(ago(3 * 3600 * 1000 + 1000)));
        assertEquals("2天前", transform.TimestampToTime(ago(2 * 24 * 3600 * 1000L + 1000)));
        // A date older than a week shows as the day alone, while the details form keeps hours and
        // minutes.
        assertEquals("2017-03-08", transform.TimestampToTime("2017-03-08 12:30:00"));
        assertEquals("2017-03-08 12:30", TimeTransform.TimestampToTimeDetails("2017-03-08 12:30:00"));
        // Text that is not a date comes back unchanged, and null gives an empty string.
        assertEquals("昨天", transform.TimestampToTime("昨天"));
        assertEquals("", transform.TimestampToTime(null));
    }

    @Test
    public void imageListBecomesRealUrls() {
        // The leading slash is dropped before BASE_URL is put in front, and a full http address is
        // kept. The space after the comma is trimmed, and the empty piece after the last comma
        // gives no entry.
        assertEquals(Arrays.asList(BaseAPI.BASE_URL + "upload/a.jpg", "http://x.cn/b.jpg"),
                TruncateString.truncateString("/upload/a.jpg, http://x.cn/b.jpg,"));
        assertTrue(TruncateString.truncateString(null).isEmpty());
    }

    @Test
    public void copyFileByChannelsCopiesTheBytes() throws Exception {
        File src = File.createTempFile("src", ".bin");
        byte[] bytes = new byte[100000];
        // Random with seed 1 gives the same 100000 bytes on every run.
        new java.util.Random(1).nextBytes(bytes);
        Files.write(src.toPath(), bytes);
        File dst = new File(src.getParent(), src.getName() + ".copy");

        assertTrue(FileUtils.copyFileByChannels(src.getPath(), dst.getPath()));
        assertArrayEquals(bytes, Files.readAllBytes(dst.toPath()));
        // A missing source gives false instead of an exception.
        assertFalse(FileUtils.copyFileByChannels(src.getPath() + ".missing", dst.getPath()));
    }
}
