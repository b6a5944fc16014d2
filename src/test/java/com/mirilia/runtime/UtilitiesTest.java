/*
 * Unit checks for the file, zip, number and reflection helpers. They cover the size read from a
 * stored zip entry, appending text to a file, the byte-order helper and copying an asset. They
 * also cover copying a directory without its lib folder, nativeMistakeRate for two adsCtr values,
 * and the defaults returned on bad input or failed reflection.
 */
package com.mirilia.runtime;

import android.app.Application;

import com.mirilia.utils.MainUtils;
import com.mirilia.utils.NumberUtils;
import com.mirilia.utils.Parms;
import com.mirilia.utils.ReflectUtils;
import com.valbezo.utils.FileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates missing parent directories, then writes the text as UTF-8, replacing any earlier
     * content of the file.
     */
    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    @Test
    public void zipSizeIsTheFirstStoredEntrysSize() throws Exception {
        byte[] data = new byte[70000];
        CRC32 crc = new CRC32();
        crc.update(data);
        ZipEntry entry = new ZipEntry("data.bin");
        // ZipOutputStream needs size and CRC set before it writes a STORED entry; the data is
        // 70000 zero bytes.
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(data.length);
        entry.setCrc(crc.getValue());
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(entry);
            out.write(data);
        }
        // The helper must report the uncompressed size, 70000, and must throw for input that is
        // not a zip.
        assertEquals(70000, FileUtils.getZipFileUncompressSize(new ByteArrayInputStream(zip.toByteArray())));
        try {
            FileUtils.getZipFileUncompressSize(new ByteArrayInputStream("not a zip".getBytes()));
            fail();
        } catch (Exception expected) {
        }
    }

    @Test
    public void fileHelpers() throws Exception {
        String dir = tmp.getRoot() + "/logs/";
        FileUtils.writeTxtToFile("a", dir, "log.txt");
        // The second write to the same file appends, so the file reads "ab".
        FileUtils.writeTxtToFile("b", dir, "log.txt");
        assertEquals("ab", new String(Files.readAllBytes(new File(dir, "log.txt").toPath()), "UTF-8"));

        // 0x12345678 comes back as 0x78563412, with its four bytes in reverse order.
        assertEquals(0x78563412, FileUtils.yiwei(0x12345678));

        Application app = RuntimeEnvironment.getApplication();
        File copy = new File(tmp.getRoot(), "close.png");
        assertTrue(FileUtils.copyFilesFassets(app, "banner_close.png", copy.getPath()));
        // The copy must be as long as available() reports for the asset stream; a missing asset
        // makes the helper return false.
        assertEquals(app.getAssets().open("banner_close.png").available(), copy.length());
        assertFalse(FileUtils.copyFilesFassets(app, "missing.png", copy.getPath()));
    }

    @Test
    public void copyDirSkipsLib() throws Exception {
        File src = tmp.newFolder("src");
        write(new File(src, "a.txt"), "a");
        write(new File(src, "sub/b.txt"), "b");
        write(new File(src, "lib/libx.so"), "x");
        File dst = new File(tmp.getRoot(), "dst");
        // The source tree holds a top-level file, a file in a subfolder and a lib folder; the
        // first two must be copied and lib must not appear in dst.
        MainUtils.copyDir2Dst(RuntimeEnvironment.getApplication(), src.getPath(), dst.getPath());
        assertTrue(new File(dst, "a.txt").exists());
        assertEquals("b", new String(Files.readAllBytes(new File(dst, "sub/b.txt").toPath()), "UTF-8"));
        assertFalse(new File(dst, "lib").exists());
    }

    @Test
    public void mistakeRateFollowsAdsCtr() {
        Parms.adsCtr = 3;
        // adsCtr 3 gives a rate of 0.5 and adsCtr 6 gives 0, and with the rate at 0 mistakeAction
        // returns false.
        assertEquals(0.5, MainUtils.nativeMistakeRate(), 0);
        Parms.adsCtr = 6;
        assertEquals(0, MainUtils.nativeMistakeRate(), 0);
        assertFalse(MainUtils.mistakeAction());
    }

    @Test
    public void badInputGivesTheDefault() {
        assertEquals(7, NumberUtils.parse_int("seven", 7));
        // parse_long without a default returns 0 for "1.5", which is not a whole number.
        assertEquals(0L, NumberUtils.parse_long("1.5"));
        assertEquals(42L, NumberUtils.parse_long("42", 7));
    }

    @Test
    public void reflectionFailuresAnswerTheDefault() {
        assertNull(ReflectUtils.get_class_by_cls_name("no.such.Clazz"));
        assertEquals("def", ReflectUtils.invoke_static_object_method("no.such.Clazz", "m", new Class[]{}, new Object[]{}, "def"));
        assertEquals("def", ReflectUtils.invoke_static_object_method(String.class.getName(), "noSuchMethod", new Class[]{}, new Object[]{}, "def"));
        assertFalse(ReflectUtils.InvokeVoidMethod("text", "noSuchMethod", new Class[]{}, new Object[]{}));
        assertNull(ReflectUtils.get_static_field_val(Parms.class.getName(), "noSuchField"));
        // valueOf(int) on String succeeds and returns "3", so the defaults above come only from
        // failed lookups.
        assertEquals("3", ReflectUtils.invoke_static_object_method(String.class.getName(), "valueOf", new Class[]{int.class}, new Object[]{3}, "def"));
    }
}
