package com.dradera.picturebook.util;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.util.CellRangeAddress;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReadWordUtilsTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void eachFormatBecomesHtmlWithItsTextSpansAndColours() throws Exception {
        String doc = html(writeDoc("before\rA\u0007B\u0007\u0007after\r"));
        assertTrue(doc, doc.contains("before") && doc.contains("</table>"));
        assertTrue(doc, doc.substring(doc.indexOf("</table>")).contains("after"));

        File xls = dir.newFile("sheet.xls");
        try (HSSFWorkbook wb = new HSSFWorkbook(); OutputStream out = new FileOutputStream(xls)) {
            HSSFSheet sheet = wb.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("merged");
            sheet.getRow(0).createCell(1).setCellValue("top");
            sheet.createRow(1).createCell(1).setCellValue("bottom");
            sheet.addMergedRegion(new CellRangeAddress(0, 1, 0, 0));
            wb.write(out);
        }
        String xlsHtml = html(xls);
        assertTrue(xlsHtml, xlsHtml.contains("colspan=\"1\" rowspan=\"2\">merged<"));
        assertTrue(xlsHtml, xlsHtml.contains("colspan=\"1\" rowspan=\"1\">bottom<"));

        String xlsx = html(zip("book.xlsx", "xl/sharedStrings.xml", "<sst><si><t>name</t></si></sst>",
                "xl/worksheets/sheet1.xml", "<worksheet><sheetData><row><c t=\"s\"><v>0</v></c><c><v>42</v></c>"
                        + "</row></sheetData></worksheet>"));
        assertTrue(xlsx, xlsx.contains("<td>name</td><td>42</td>"));

        String docx = html(zip("letter.docx", "word/document.xml", "<w:document xmlns:w=\"urn:w\"><w:body><w:p><w:r>"
                + "<w:rPr><w:color w:val=\"FF0000\"/></w:rPr><w:t>red</w:t></w:r></w:p></w:body></w:document>"));
        assertTrue(docx, docx.contains("<span style=\"color:#FF0000;\">red</span>"));
    }

    @Test
    public void aMissingOrBrokenDocLeavesNoHtml() throws Exception {
        File broken = dir.newFile("broken.doc");
        Files.write(broken.toPath(), "not a Word file".getBytes(StandardCharsets.UTF_8));
        for (File source : new File[]{new File(dir.getRoot(), "missing.doc"), broken}) {
            File target = new File(dir.getRoot(), source.getName() + ".html");
            new ReadWordUtils(source.getPath(), target.getPath());
            assertFalse(target.getPath(), target.exists());
        }
    }

    @Test
    public void xlsxCellsOfEachTypeRichSharedStringsAndNoSharedStrings() throws Exception {
        String xlsx = html(zip("types.xlsx", "xl/sharedStrings.xml",
                "<sst><si><r><t>big </t></r><r><t>bear</t></r></si><si><t>cub</t></si></sst>",
                "xl/worksheets/sheet1.xml", "<worksheet><sheetData><row><c t=\"s\"><v>0</v></c><c t=\"b\"><v>1</v></c>"
                        + "<c t=\"str\"><f>B1</f><v>yes</v></c><c t=\"inlineStr\"><is><t>own</t></is></c>"
                        + "<c t=\"e\"><v>#N/A</v></c><c t=\"s\"><v>1</v></c></row></sheetData></worksheet>"));
        assertTrue(xlsx, xlsx.contains("<td>big bear</td><td>1</td><td>yes</td><td>own</td><td>#N/A</td><td>cub</td>"));

        String numbers = html(zip("numbers.xlsx", "xl/worksheets/sheet1.xml",
                "<worksheet><sheetData><row><c><v>7</v></c></row></sheetData></worksheet>"));
        assertTrue(numbers, numbers.contains("<td>7</td>"));
    }

    private String html(File source) throws Exception {
        File target = new File(dir.getRoot(), source.getName() + ".html");
        new ReadWordUtils(source.getPath(), target.getPath());
        return new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8);
    }

    private File zip(String name, String... parts) throws Exception {
        File file = dir.newFile(name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < parts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(parts[i]));
                zip.write(parts[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    /**
     * A Word 97 file of one section whose paragraphs end in \r, or in \u0007 inside a one-row table
     * (the last \u0007 ends the row). Text sits at byte 1024 of the WordDocument stream, one byte a
     * character; the character and paragraph runs are the 512-byte pages 3 and 4.
     */
    private File writeDoc(String text) throws Exception {
        int at = 1024;
        ByteBuffer main = ByteBuffer.allocate(2560).order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer table = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        main.putShort(0, (short) 0xA5EC).putShort(2, (short) 0xC1).putShort(10, (short) 0x0200);
        main.putShort(32, (short) 14).putShort(62, (short) 22).putInt(64, main.capacity())
                .putInt(76, text.length()).putShort(152, (short) 93);
        for (int i = 0; i < text.length(); i++) {
            main.put(at + i, (byte) text.charAt(i));
        }
        // the piece table: one piece of 8-bit text
        fcLcb(main, 33, table.position(), 21);
        table.put((byte) 2).putInt(16).putInt(0).putInt(text.length()).putShort((short) 0)
                .putInt(at * 2 | 0x40000000).putShort((short) 0);
        // one character run over all text, with a picture offset of 0
        fcLcb(main, 12, table.position(), 12);
        table.putInt(at).putInt(at + text.length()).putInt(3);
        main.putInt(1536, at).putInt(1540, at + text.length()).put(1544, (byte) 125).put(1536 + 511, (byte) 1);
        main.position(1536 + 250);
        main.put(new byte[]{6, 0x03, 0x6A, 0, 0, 0, 0});
        // a paragraph run for each paragraph mark
        fcLcb(main, 13, table.position(), 12);
        table.putInt(at).putInt(at + text.length()).putInt(4);
        int page = 2048;
        int papx = 200;
        main.position(page + papx);
        main.put(new byte[]{0, 1, 0, 0}); // style 0, no properties
        main.put(new byte[]{0, 7, 0, 0, 0x16, 0x24, 1, 0x17, 0x24, 0, 0x49, 0x66, 1, 0, 0, 0}); // in a cell
        main.put(new byte[]{0, 7, 0, 0, 0x16, 0x24, 1, 0x17, 0x24, 1, 0x49, 0x66, 1, 0, 0, 0}); // row end
        String marks = text.replaceAll("[^\r\u0007]", "");
        int paragraphs = marks.length();
        main.putInt(page, at);
        for (int p = 0, i = -1; p < paragraphs; p++) {
            i = text.indexOf(marks.charAt(p), i + 1);
            main.putInt(page + 4 * (p + 1), at + i + 1);
            int kind = marks.charAt(p) == '\r' ? 0 : i > 0 && text.charAt(i - 1) == '\u0007' ? 20 : 4;
            main.put(page + 4 * (paragraphs + 1) + 13 * p, (byte) ((papx + kind) / 2));
        }
        main.put(page + 511, (byte) paragraphs);
        // the section, the style sheet, the font table and the document properties
        fcLcb(main, 6, table.position(), 20);
        table.putInt(0).putInt(text.length()).putShort((short) 0).putInt(-1).putShort((short) 0).putInt(0);
        fcLcb(main, 1, table.position(), 20);
        table.putShort((short) 18).position(table.position() + 18);
        fcLcb(main, 15, table.position(), 4);
        table.putInt(0);
        fcLcb(main, 31, table.position(), 500);

        File file = dir.newFile("story.doc");
        try (POIFSFileSystem fs = new POIFSFileSystem(); OutputStream out = new FileOutputStream(file)) {
            fs.createDocument(new ByteArrayInputStream(main.array()), "WordDocument");
            fs.createDocument(new ByteArrayInputStream(table.array()), "1Table");
            fs.writeFilesystem(out);
        }
        return file;
    }

    private static void fcLcb(ByteBuffer main, int index, int fc, int lcb) {
        main.putInt(154 + 8 * index, fc).putInt(158 + 8 * index, lcb);
    }
}
