package app.booster.scan;

import java.io.File;
import java.io.FileFilter;

/** The filter that the empty-folder walk lists with: it keeps the directories. */
public final class ScanFilter implements FileFilter {

    public static final ScanFilter INSTANCE = new ScanFilter();

    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
