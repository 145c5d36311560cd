/*
 * Keeps each page as a bitmap and writes them all out as a minimal PDF 1.4 file. startPage makes
 * an ARGB bitmap of the page's size and returns a real Page whose Canvas draws into that bitmap.
 * writeTo then emits object 1 as the catalog and object 2 as the page tree, followed by three
 * objects per page: the page, its content stream and its image. An xref table built from the byte
 * offsets recorded for each object comes last. Once close has run, startPage, finishPage and
 * writeTo throw IllegalStateException.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the PDF renderer that Robolectric, the app's host here, lacks (the framework's
 * PdfDocument is native code). Each page is drawn on a bitmap of the page's size, and writeTo
 * writes a PDF whose pages show those bitmaps. Registered in robolectric.properties.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * pages and bitmaps are filled together, so entry i of each describes the same page.
     */
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private boolean closed;

    /**
     * An empty body replaces the native constructor, so no native document is created.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        throwIfClosed();
        Bitmap bitmap = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        pages.add(info);
        bitmaps.add(bitmap);
        // Page has no public constructor, so it is built by reflection. Whatever the caller draws
        // on page.getCanvas() lands in the bitmap stored above.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(bitmap)), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    /**
     * Pages are kept from startPage on, so finishing has nothing to record. A started page is
     * written whether or not it was finished.
     */
    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        throwIfClosed();
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return Collections.unmodifiableList(pages);
    }

    @Implementation
    protected void close() {
        closed = true;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        throwIfClosed();
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        // The whole file is built in memory first, so pdf.size() gives each object's byte offset
        // for the xref table. It is copied to out only at the end.
        write(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < bitmaps.size(); i++) {
            // Page i's Page object is number 3+3i, its content stream 4+3i and its image 5+3i. For
            // example, two pages give kids "3 0 R 6 0 R ".
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        // Object numbers come from the count of offsets, so the catalog is 1 and the page tree 2
        // only because they are written first. The numbers in kids hold only while each page
        // writes exactly three objects in this order.
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + bitmaps.size() + " >>");
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int page = 3 + 3 * i;
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height
                    + "] /Resources << /XObject << /Im0 " + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>");
            // The cm operator scales the image's unit square to the full page, and Do paints it.
            // For example, a 595×842 page gives "q 595 0 0 842 0 0 cm /Im0 Do Q". q and Q save and
            // restore the graphics state.
            byte[] content = ("q " + width + " 0 0 " + height + " 0 0 cm /Im0 Do Q").getBytes(StandardCharsets.US_ASCII);
            stream(pdf, offsets, "<< /Length " + content.length + " >>", content);
            int[] pixels = new int[width * height];
            // Pixels are read row by row from the top, which is the row order that PDF image
            // samples use.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            ByteArrayOutputStream rgb = new ByteArrayOutputStream();
            // Closing the deflater finishes the compressed stream, which must happen before
            // rgb.size() is used as the stream's Length.
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(rgb)) {
                for (int pixel : pixels) {
                    // write(int) keeps only the low 8 bits, so shifts of 16, 8 and 0 yield red,
                    // green and blue, and alpha is dropped. For example, 0xFF336699 becomes 0x33,
                    // 0x66, 0x99.
                    deflater.write(pixel >> 16);
                    deflater.write(pixel >> 8);
                    deflater.write(pixel);
                }
            }
            stream(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + width + " /Height " + height
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + rgb.size() + " >>", rgb.toByteArray());
        }
        // startxref must point at the first byte of the xref keyword, which is the buffer's size
        // at this point.
        int xref = pdf.size();
        // The table covers objects 0 to n. Entry 0 is the free head with generation 65535. Each
        // entry is a 10-digit offset, a 5-digit generation, a flag and "space + newline", for 20
        // bytes per entry.
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        write(pdf, table + "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    private void throwIfClosed() {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String body) throws IOException {
        // The offset is taken before writing, so it points at "N 0 obj". N is the new size of the
        // list, which makes object numbers start at 1.
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void stream(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[] data) throws IOException {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + dictionary + "\nstream\n");
        pdf.write(data);
        write(pdf, "\nendstream\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) throws IOException {
        // Every piece of text written here is plain ASCII.
        pdf.write(text.getBytes(StandardCharsets.US_ASCII));
    }
}
