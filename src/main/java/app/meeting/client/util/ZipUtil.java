/*
 * Writes the given files into one zip archive and reports success as a boolean instead of
 * throwing.
 */
package app.meeting.client.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 把多个文件打成一个zip
 */
public class ZipUtil {

    public static boolean zipFiles(List<File> files, File zipFile) {
        try {
            // Creates missing parent directories; a bare file name has no parent and skips this
            // step.
            if (zipFile.getParentFile() != null) {
                zipFile.getParentFile().mkdirs();
            }
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
            byte[] buffer = new byte[8192];
            try {
                for (File f : files) {
                    // Each entry is named by the file's folder and name, e.g. logs/a.txt becomes
                    // "logs/a.txt". Two files with the same folder and name make putNextEntry
                    // throw, so the method returns false.
                    out.putNextEntry(new ZipEntry(f.getParentFile().getName() + "/" + f.getName()));
                    InputStream in = new FileInputStream(f);
                    try {
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                    out.closeEntry();
                }
            } finally {
                out.close();
            }
            return true;
        } catch (Exception e) {
            // Any I/O failure, including a missing input file, returns false, possibly after part
            // of the archive was written.
            return false;
        }
    }
}
