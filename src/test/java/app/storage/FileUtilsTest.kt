/*
 * Checks FileUtils' path-string helpers and cache helpers against fixed inputs. The size checks
 * rely on the three-byte file being the only content of the app cache.
 */
package app.storage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {
    @Test
    fun namesAndSuffixes() {
        // The two dots show that the extension is taken after the last dot and keeps its case.
        val p = "/sdcard/DCIM/clip.final.MP4"
        assertEquals("clip.final.MP4", FileUtils.getFileNameAndExt(p))
        assertEquals("clip.final", FileUtils.getFileNameNoExtension(p))
        assertEquals("MP4", FileUtils.getFileExtension(p))
        // the upload key (fileSuffixFormat) and the stored URL (getFileExtension) must agree
        assertEquals(FileUtils.getFileExtension(p), FileUtils.fileSuffixFormat(p))
        // A dot in a directory name does not count as an extension.
        assertEquals("", FileUtils.getFileExtension("/a.b/noext"))
        assertTrue(FileUtils.isSuffixOfMp4("clip.final.MP4"))
        assertFalse(FileUtils.isSuffixOfMp4("clip.mov"))
    }

    @Test
    fun sizesDigestAndCache() {
        val f = File(RuntimeEnvironment.getApplication().cacheDir, "d/v.mp4")
        f.parentFile!!.mkdirs()
        f.writeText("abc")
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FileUtils.getFileMD5New(f))
        // The 3-byte file is all the cache holds, so the total reads 3B, and 0B once clearCache
        // has removed it.
        assertEquals("3B", FileUtils.getTotalCacheSize())
        // 3 bytes round to 0.00 in megabytes.
        assertEquals("0.00MB", FileUtils.getVideoSize(f.path))
        assertEquals("1.50KB", FileUtils.byte2FitMemorySize(1536))
        // 1536 / 1024 = 1.5 and 13107200 / 1048576 = 12.5, each printed with two decimals and its
        // unit.
        assertEquals("12.50MB", FileUtils.byte2FitMemorySize(13107200))
        assertTrue(FileUtils.clearCache())
        assertFalse(f.exists())
        assertEquals("0B", FileUtils.getTotalCacheSize())
    }
}
