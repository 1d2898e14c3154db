// Stand-in for androidx.exifinterface's ExifInterface (shrunk name g), handing on to it; c() reads the orientation tag.
package c0;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public class g {
    private final ExifInterface exif;

    public g(String path) throws IOException {
        this.exif = new ExifInterface(path);
    }

    public int c() {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }
}
