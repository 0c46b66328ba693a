/*
 * Robolectric shadows for PdfRenderer and its Page, so the reader screens run with no native PDF
 * code. When a renderer is built, the File behind its ParcelFileDescriptor is added to the static
 * list opened. Tests then read those bytes through text() or last() to see which download was
 * shown. Every document reports one page of 300 by 140, and rendering and closing do nothing.
 */
package sda.chinese.bible.commentary_light_version;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's PDF renderer, which has no native code here: it notes each file it is given and shows
 * one blank page. Use with {@code @Config(shadows = {HostPdfRenderer.class, HostPdfRenderer.Page.class})}.
 */
@Implements(PdfRenderer.class)
public class HostPdfRenderer {
    /**
     * The list is static, so it keeps files from earlier tests in the same run, and nothing here
     * clears it. That is why tests read last().
     */
    static final List<File> opened = new ArrayList<>();

    /**
     * The shadowed renderer is kept so that openPage can pass it to the Page constructor.
     */
    @RealObject
    private PdfRenderer real;

    /** The text of a file the renderer was given. */
    static String text(File file) throws IOException {
        // ISO-8859-1 maps each byte to exactly one char. Binary PDF bytes therefore decode with
        // nothing lost, and ASCII markers can be found with contains.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }

    /** The text of the file the renderer was given last. */
    static String last() throws IOException {
        // If no file has been opened yet, this throws IndexOutOfBoundsException.
        return text(opened.get(opened.size() - 1));
    }

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) {
        // The File is read from the descriptor shadow's private "origFile" field by reflection. A
        // descriptor whose shadow lacks that field fails here.
        opened.add((File) ReflectionHelpers.getField(Shadow.extract(input), "origFile"));
    }

    @Implementation
    protected int getPageCount() {
        return 1;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // A real Page is built through its constructor, which the Page shadow turns into a no-op,
        // so the app gets an object of the true type.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    /** A blank page the size of the sample PDFs. */
    @Implements(PdfRenderer.Page.class)
    public static class Page {
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            // Width and height give the blank page a 300 : 140 shape, which the reader sizes its
            // page view by.
            return 300;
        }

        @Implementation
        protected int getHeight() {
            return 140;
        }

        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
