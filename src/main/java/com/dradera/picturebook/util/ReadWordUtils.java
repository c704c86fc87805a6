/*
 * Converts a document file into an HTML file, picking the reader by the source path's suffix
 * (.doc, .docx, .xls or .xlsx) and skipping all work when the target HTML file already exists. The
 * constructor stores both paths and calls read at once, so building an instance does the
 * conversion. For every format, read calls makeFile first to set htmlPath. Each reader then opens
 * the shared output stream on that path and writes through it, and its helpers write into the same
 * stream. Pictures from .doc and .docx sources are saved as separate files under a "library"
 * folder on external storage, named with the shared presentPicture counter, and linked from img
 * tags. After read, returnPath holds a file URL built from the target path.
 */
package com.dradera.picturebook.util;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.model.PicturesTable;
import org.apache.poi.hwpf.usermodel.CharacterRun;
import org.apache.poi.hwpf.usermodel.Paragraph;
import org.apache.poi.hwpf.usermodel.Picture;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.hwpf.usermodel.Table;
import org.apache.poi.hwpf.usermodel.TableCell;
import org.apache.poi.hwpf.usermodel.TableIterator;
import org.apache.poi.hwpf.usermodel.TableRow;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.util.IOUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@SuppressWarnings("deprecation")
public class ReadWordUtils {
	static final int BUFFER = 2048;
	/**
	 * The HTML output file; each reader reassigns it before opening the stream.
	 */
	public File myFile;
	/**
	 * Whole-document range of the parsed .doc, set by getRange; readDOC walks its paragraphs by
	 * index.
	 */
	public Range range = null;
	/**
	 * Parsed .doc document; writeParagraphContent asks its pictures table whether a run holds a
	 * picture.
	 */
	public HWPFDocument hwpf = null;
	/**
	 * Index of the next unused picture and the number in its image file name; readDOC and readDOCX
	 * reset it to 0, and each picture writer adds one after creating its file.
	 */
	public int presentPicture = 0;
	/**
	 * Stream shared by every reader and helper; a reader opens it, and writeParagraphContent,
	 * writePicture and writeDOCXPicture write into it while it is open.
	 */
	public FileOutputStream output;
	/**
	 * All pictures of the .doc picture table, taken in order by writePicture.
	 */
	public List pictures;
	/**
	 * Absolute form of saveHtmlPath, set by makeFile; every reader opens its output here.
	 */
	public String htmlPath;
	/**
	 * Path of the image file last created by makePictureFile, read straight after by the picture
	 * writers.
	 */
	public String picturePath;
	/**
	 * Walks the tables of range in order; readDOC takes the next one each time it reaches a
	 * paragraph inside a table.
	 */
	public TableIterator tableIterator;
	public String filename;
	public int screenWidth;
	//存储xls转换的html内容
    StringBuffer htmlBuffer = new StringBuffer();
    //返回路径
    public String returnPath = "";
    /**
     * Source document path; its suffix selects the reader and its base name names the picture
     * files.
     */
    private String nameStr;
    /**
     * Target HTML path; if this file already exists, read converts nothing.
     */
    private String saveHtmlPath;
	/**
	 * 构造器，接收路径和名称
	 */
	public ReadWordUtils(String nameStr,String saveHtmlPath) {
		this.nameStr=nameStr;
		// For "/sdcard/docs/book.doc" this gives "book"; a path with no '/' or no '.' gives null.
		this.filename = getFileName(nameStr);
		this.saveHtmlPath=saveHtmlPath;
		//读取内容并写入
		read();
	}

	/**
	 * The suffix checks are separate ifs, but at most one matches, since a name ending in ".docx"
	 * does not end in ".doc" and ".xlsx" does not end in ".xls". An unknown suffix writes no file,
	 * and returnPath is still set.
	 */
	public void read() {
		File file=new File(saveHtmlPath);
		if (!file.exists()) {
			// getRange must run first because readDOC and writeParagraphContent use hwpf, range,
			// tableIterator and pictures, which it fills.
			if (nameStr.endsWith(".doc")) {
				try {
					//获取路径、文档、文档范围、表格
					getRange();
					//创建HTML文件
					makeFile();
					//向HTML文件中写入信息
					readDOC();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// No try here: readDOCX handles its checked exceptions itself, so only unchecked ones
			// reach the caller.
			if (nameStr.endsWith(".docx")) {// Word 2007
				//创建HTML文件
				makeFile();
				//向HTML文件中写入信息
				readDOCX();
			}
			if (nameStr.endsWith(".xls")) {// Excel 2003
				try {
					//创建HTML文件
					makeFile();
					//向HTML文件中写入信息
					readXLS();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (nameStr.endsWith(".xlsx")) {// Excel 2007
				try {
					//创建HTML文件
					makeFile();
					//向HTML文件中写入信息
					readXLSX();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
		returnPath="file:///"+file;
		Log.d("returnPath","returnPath===read==="+returnPath);
		System.out.println("htmlPath"+htmlPath);
	}

	/**
	 * HWPFDocument读DOC文件
	 */
	public void readDOC() {
		// Writes body HTML paragraph by paragraph. A paragraph inside a table makes the whole next
		// table be written at once, and the index then jumps past that table's paragraphs.
		try {
			/**
			 * 打开输出文件
			 */
			myFile = new File(htmlPath);
			// Creates the file or truncates it.
			output = new FileOutputStream(myFile);
			/**
			 * 读取文件中内容并写入
			 */
			//当前图片
			presentPicture = 0;
			String tag = null;
			int end;
			tag = "<html><meta charset=\"utf-8\"><body>";
			output.write(tag.getBytes());
			// i also moves inside the table branch, so this loop does not visit each paragraph
			// once.
			for (int i = 0; i < range.numParagraphs(); i++) {
				Paragraph paragraph = range.getParagraph(i);
				//判断是否在表格中
				if (paragraph.isInTable()) {
					if(tableIterator.hasNext()){
					Table table_ = tableIterator.next();
					String table = "<table style=\"border-collapse:collapse\" border=1 bordercolor=\"black\">";
					output.write(table.getBytes());
					//取行
					for (int r = 0; r < table_.numRows(); r++) {
						String row = "<tr>";
						output.write(row.getBytes());
						//取列
						TableRow tableRow = table_.getRow(r);
						int numCells = tableRow.numCells();//行表格数量
						int numParagraphs = tableRow.numParagraphs();//行中段落数量
						int sumParagraphs = 0;//累计段落 
						//取列
						for(int c=0;c<numCells;c++){
						String td ="<td>";
						output.write(td.getBytes());
						TableCell tableCell = tableRow.getCell(c);//列单元格
						// Cell paragraphs are taken from range by position; with i at 10 and a
						// cell of 3 paragraphs, paragraphs 10 to 12 are written and i ends at 13.
						end = i+tableCell.numParagraphs();//列中段落的结束位置
						sumParagraphs+=tableCell.numParagraphs();//单元格段落数
						// fixedI moves with i in the loop below, so both equal end afterwards.
						int fixedI=i;
						for (; i < end; i++) {
							Paragraph paragraph_ = range.getParagraph(i);
							String p="<p>";
							String p_="</p>";
							output.write(p.getBytes());
							writeParagraphContent(paragraph_);
							output.write(p_.getBytes());
							fixedI++;
							}
						i = fixedI;

						String _td ="</td>";
						output.write(_td.getBytes());
						}
						//跳过行中不属于任何单元格的段落
						if (numParagraphs > sumParagraphs) {
							i += numParagraphs-sumParagraphs;
						}
						String _row = "</tr>";
						output.write(_row.getBytes());
					}
					String _table = "</table>";
					output.write(_table.getBytes());
					// Undoes the outer loop's i++ so the next pass starts on the first paragraph
					// after the table.
					i--;
					}
					
					
				} else {
					String p = "<p>";
					String _p = "</p>";
					output.write(p.getBytes());
					//图文混合输出
					writeParagraphContent(paragraph);
					output.write(_p.getBytes());
				}
			}
			tag = "</body></html>";
			output.write(tag.getBytes());
			output.close();
		} catch (Exception e) {
			System.out.println("readAndWrite Exception:" + e.getMessage());
			e.printStackTrace();
			IOUtils.closeQuietly(output);
		}
	}

	/**
	 * docx
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	public void readDOCX() {
		// Streams word/document.xml from the zip package with a pull parser. Start tags for run,
		// bold, underline, italic, color, size and justification set flags and may write opening
		// tags. The next text element writes those openers, the escaped text and the matching
		// closers, then clears the flags, so formatting applies to one text element only.
		try {
			/**
			 * 打开输出文件
			 */
			myFile = new File(htmlPath);
			output = new FileOutputStream(myFile);
			/**
			 * 读取文件中内容并写入
			 */
			// 当前图片
			ZipEntry entry = null;
			presentPicture = 0;
			String tag = null;
			tag = "<!DOCTYPE><html><meta charset=\"utf-8\"><body>";
			output.write(tag.getBytes());

			// The .docx is read as a zip archive straight from the source path.
			ZipFile zipFile = new ZipFile(new File(nameStr));
			InputStream in = zipFile.getInputStream(zipFile.getEntry("word/document.xml"));
			String fontSize = "";
			boolean fontBold = false;
			boolean center = false;
			boolean right = false;
			boolean inTable = false;
			boolean color = false;
			boolean underline = false;
			boolean fontSizeExsist = false;
			boolean italic = false;
			boolean isRun=false;
			XmlPullParser pullParser = Xml.newPullParser();
			pullParser.setInput(in, "utf-8"); // 为Pull解释器设置要解析的XML数据
			int num = 1;
			int event = pullParser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {

				case XmlPullParser.START_TAG:
					String nodeName = pullParser.getName();
					// isRun limits size handling to elements found between a run's start and end
					// tags.
					if(nodeName.equalsIgnoreCase("r")){
						isRun=true;
					}
					if(nodeName.equalsIgnoreCase("u")){
						 underline=true;
					}
					// The first attribute of jc is taken as the alignment; "center" opens a center
					// tag and "right" opens a right-aligned div, and both are closed after the
					// next text element.
					if (nodeName.equalsIgnoreCase("jc")) {
						String jc = pullParser.getAttributeValue(0);
						if(jc.equals("center")){
							String jc2="<center>";
							output.write(jc2.getBytes());
							center=true;
						}
						if(jc.equals("right")){
							String jc3="<div align=\"right\">";
							output.write(jc3.getBytes());
							right=true;
						}
					}
					// The first attribute value becomes a hex CSS color, escaped first; the span
					// is closed after the next text element.
					if (nodeName.equalsIgnoreCase("color")) {
						String colorString = pullParser.getAttributeValue(0);
						String colorString_ = "<span style=\"color:#"+TextUtils.htmlEncode(colorString)+";\">";
						output.write(colorString_.getBytes());
						color=true;
					}
					// Size elements outside a run write nothing.
					if (nodeName.equalsIgnoreCase("sz")) {
						if(isRun==true){
						String size = pullParser.getAttributeValue(0);
						// 当前run的字号
						int fontSizeNum=Integer.valueOf(size);
						fontSize=decideSize(fontSizeNum)+"";
						String size1="<font size="+fontSize+">";
						output.write(size1.getBytes());
						fontSizeExsist=true;
						}
					}
					
					// inTable stops paragraph tags from being written inside cells, where td tags
					// frame the content.
					if (nodeName.equalsIgnoreCase("tbl")) {
						String table = "<table style=\"border-collapse:collapse\" border=1 bordercolor=\"black\">";
						output.write(table.getBytes());
						inTable = true;
					}
					if (nodeName.equalsIgnoreCase("tr")) {
						String row = "<tr>";
						output.write(row.getBytes());
					}
					if (nodeName.equalsIgnoreCase("tc")) {
						String td = "<td>";
						output.write(td.getBytes());
					}
					// num counts pic elements from 1, so the third pic looks up image3 with .jpeg,
					// then .png, .gif and .wmf; num still moves on when no entry matches.
					if (nodeName.equalsIgnoreCase("pic")) {
						String picStr = "word/media/image" + num + ".jpeg";
						String pngStr = "word/media/image" + num + ".png";
						String gifStr = "word/media/image" + num + ".gif";
						String wmfStr = "word/media/image" + num + ".wmf";
						entry = zipFile.getEntry(picStr);
						if (entry == null)
							entry = zipFile.getEntry(pngStr);
						if (entry == null)
							entry = zipFile.getEntry(gifStr);
						if (entry == null)
							entry = zipFile.getEntry(wmfStr);
						if (entry != null) {
							// 将图片读为二进制流
							InputStream inputStreamPic = zipFile.getInputStream(entry);
							ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
							// Copies the entry into memory in 1000-byte chunks until read returns
							// -1.
							byte[] buff = new byte[1000]; // buff用于存放循环读取的临时数据
							int rc = 0;
							while ((rc = inputStreamPic.read(buff)) != -1) {
								swapStream.write(buff, 0, rc);
							}
							inputStreamPic.close();
							swapStream.close();
							byte[] byteArray = swapStream.toByteArray(); // 转换之后的结果

							Log.i("byteArray", byteArray+"");
							// 关闭输入输出流
							if (inputStreamPic != null)
								inputStreamPic.close();

							if (swapStream != null) {
								swapStream.close();
							}
							// Saves the bytes as an image file and writes an img tag at the
							// current place in the output.
							writeDOCXPicture(byteArray);
						}
						num++;
					}

					// Bold is kept until the next text element writes it.
					if (nodeName.equalsIgnoreCase("b")) {
						fontBold = true;
					}
					if (nodeName.equalsIgnoreCase("p")) {
						if (!inTable) {
							String p = "<p>";
							output.write(p.getBytes());
						}
					}
					if (nodeName.equalsIgnoreCase("i")) {
						italic = true;
					}
					// Openers go out in the order b, u, i and closers in the order i, u, b, so the
					// tags nest; size, color and alignment closers follow.
					if (nodeName.equalsIgnoreCase("t")) {
						if (fontBold == true) {
							String b = "<b>";
							output.write(b.getBytes());
						}
						if(underline == true){
							String u = "<u>";
							output.write(u.getBytes());
						}
						if (italic == true) {
							String i2 = "<i>";
							output.write(i2.getBytes());
						}
						// nextText reads the text and leaves the parser on the text element's end
						// tag.
						String text = pullParser.nextText();
						output.write(TextUtils.htmlEncode(text).getBytes());
						if(italic==true){
							String _i = "</i>";
							output.write(_i.getBytes());
							italic=false;
						}
						if(underline==true){
							String u = "</u>";
							output.write(u.getBytes());
							underline=false;
						}
						if (fontBold == true) {
							String _b = "</b>";
							output.write(_b.getBytes());
							fontBold=false;
						}
						if(fontSizeExsist==true){
							String size2 = "</font>";
							output.write(size2.getBytes());
							fontSizeExsist=false;
						}
						if(color==true){
							String colorString_ = "</span>";
							output.write(colorString_.getBytes());
							color=false;
						}
						if(center==true){
							String jc2="</center>";
							output.write(jc2.getBytes());
							center=false;
						}
						if(right==true){
							String jc3="</div>";
							output.write(jc3.getBytes());
							right=false;
						}
					}
					break;
				case XmlPullParser.END_TAG:
					String nodeName2 = pullParser.getName();
					if(nodeName2.equalsIgnoreCase("r")){
						isRun=false;
					}
					// Paragraph tags match the start-tag branch and are only written outside
					// tables.
					if (nodeName2.equalsIgnoreCase("p")) {
						if (!inTable) {
							String _p = "</p>";
							output.write(_p.getBytes());
						}
					}
					// Ending a table clears inTable so later paragraphs get p tags again.
					if (nodeName2.equalsIgnoreCase("tbl")) {
						String _table = "</table>";
						output.write(_table.getBytes());
						inTable = false;
					}
					if (nodeName2.equalsIgnoreCase("tr")) {
						String _row = "</tr>";
						output.write(_row.getBytes());
					}
					if (nodeName2.equalsIgnoreCase("tc")) {
						String _td = "</td>";
						output.write(_td.getBytes());
					}
					break;
				}
				// The switch ignores every other event, such as text outside t elements.
				event = pullParser.next();
			}
			tag = "</body></html>";
			output.write(tag.getBytes());
			output.close();
			// Runs only on success; the exceptions below leave the stream and archive open.
			zipFile.close();

		} catch (ZipException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
	}



	/**
	 * Reads the whole workbook with HSSFWorkbook and builds the page in htmlBuffer, then writes it
	 * in one call and returns the buffer. Each sheet becomes one table. htmlBuffer is a field that
	 * is never cleared, so a second call appends to the first call's content. Missing-file and I/O
	 * errors are thrown again as Exception with the file name in the message.
	 */
	public StringBuffer readXLS() throws Exception {
		/**
		 * 打开输出文件
		 */
		myFile = new File(htmlPath);
		output = new FileOutputStream(myFile);
		/**
		 * 读取文件中内容并写入
		 */

		int i = 0;  //记录工作表
		htmlBuffer.append("<html xmlns:o='urn:schemas-microsoft-com:office:office' xmlns:x='urn:schemas-microsoft-com:office:excel' xmlns='http://www.w3.org/TR/REC-html40'>");
		htmlBuffer.append("<head><meta http-equiv=Content-Type content='text/html; charset=utf-8'><meta name=ProgId content=Excel.Sheet>");
		String excelName = nameStr;
		try {

			FileInputStream fis = new FileInputStream(excelName);
			HSSFWorkbook wb = new HSSFWorkbook(fis);
			
			/** 循环工作表Sheet **/
			for (i = 0; i < wb.getNumberOfSheets(); i++) {

				wb.getSheetAt(i);
				wb.getSheetName(i);
				HSSFSheet fwbsheet;
				HSSFRow fRow;
				HSSFPalette pale;
				if (wb.getSheetAt(i) != null) {
					fwbsheet = wb.getSheetAt(i);
					if (null == fwbsheet) {
						continue;
					}
					// Both bounds are taken as inclusive; missing rows are skipped and write no
					// tr.
					int firstrownum = fwbsheet.getFirstRowNum();
					int lastrownum = fwbsheet.getLastRowNum();
					htmlBuffer.append("<table width=\"100%\" style=\"border:1px solid #000;border-width:1px 0 0 1px;margin:2px 0 2px 0;border-collapse:collapse;\">");
					for (int rowNum = firstrownum; rowNum <= lastrownum; rowNum++) {
						if (null == fwbsheet.getRow(rowNum)) {
							continue;
						}
						//循环行Row
						fRow = fwbsheet.getRow(rowNum);
						//取第一个单元格
						short firstcellnum = fRow.getFirstCellNum();
						//取最后一个（有数据列）
						short lastcellnum = fRow.getLastCellNum();
						//取行高
						int height = (int) (fRow.getHeight() / 15.625);
						//创建行，并通过height设置属性
						htmlBuffer.append("<tr height=\"" + height
								+ "\" style=\"border:1px solid #000;border-width:0 1px 1px 0;margin:2px 0 2px 0;\">");

						// In POI getLastCellNum is one past the last cell index, so the last pass
						// finds no cell and skips it.
						for (short cellNum = firstcellnum; cellNum <= lastcellnum; cellNum++) {
							HSSFCell cell = fRow.getCell(cellNum);
							// Missing and blank cells write no td, so later cells of the row move
							// left.
							if (null == cell || cell.getCellType() == HSSFCell.CELL_TYPE_BLANK) {
								continue;
							}
							String alignment = "";
							String verticalAlignment = "";
							StringBuffer style = new StringBuffer(
									"<td style=\"border:1px solid #000; border-width:0 1px 1px 0;margin:2px 0 2px 0; ");
							//记录列表cell的Style
							HSSFCellStyle cellStyle = cell.getCellStyle();
							//取背景色和字体颜色
							pale = wb.getCustomPalette();
							// Fill and font colors are looked up by index in the workbook's
							// palette.
							HSSFColor backgroundColor = pale.getColor(cellStyle.getFillForegroundColor());
							HSSFColor fontColor = pale.getColor(cellStyle.getFont(wb).getColor());

							// Gives null for the automatic color and "" for a null color; the
							// checks below skip both.
							String bgColor = convertToStardColor(backgroundColor);
							short boldweight = cellStyle.getFont(wb).getBoldweight();
							// The font height is halved into a percentage; a height of 220 gives
							// "110%".
							short fontSize = (short) (cellStyle.getFont(wb).getFontHeight() / 2);
							String fontColorStr = convertToStardColor(fontColor);

							//背景色处理
							if (bgColor != null && !"".equals(bgColor.trim())) {
								style.append(" background-color:" + bgColor + "; ");
							}
							if (fontColorStr != null && !"".equals(fontColorStr.trim())) {
								style.append(" color:" + fontColorStr + "; ");
							}
							
							// The raw weight is written as a CSS number; POI uses 400 for normal
							// and 700 for bold.
							style.append(" font-weight:" + boldweight + "; ");
							style.append(" font-size: " + fontSize + "%;");
							
							//终结于style属性
							htmlBuffer.append(style + "\"");
							
							//列宽处理
							int columnWidth = (int) (fwbsheet.getColumnWidth(cellNum) / 35.7);
							// A span of 1 comes back when the cell is in no merged region.
							int mergercolnum = getMergerCellRegionCol(fwbsheet, rowNum, cellNum);
							// Every cell inside a merged region, not only its top-left one, gets
							// the region's full spans.
							int mergerrownum = getMergerCellRegionRow(fwbsheet, rowNum, cellNum);
							alignment = convertAlignToHtml(cellStyle.getAlignment());
							verticalAlignment = convertVerticalAlignToHtml(cellStyle.getVerticalAlignment());

							// The sheet column width is divided by 35.7 and cut to an int; 2048
							// gives 57.
							htmlBuffer.append(" align=\"" + alignment + "\" valign=\"" + verticalAlignment + "\" width=\""
									+ columnWidth + "\" ");
							htmlBuffer.append(" colspan=\"" + mergercolnum + "\" rowspan=\"" + mergerrownum + "\"");
							// The cell text is escaped before it goes between the td tags.
							htmlBuffer.append(">" + TextUtils.htmlEncode(String.valueOf(getCellValue(cell))) + "</td>");

						}
						htmlBuffer.append("</tr>");
					}
				}
			}
			//写入文件
			output.write(htmlBuffer.toString().getBytes());
			output.close();

		} catch (FileNotFoundException e) {
			// Caught before IOException because FileNotFoundException is a subclass of it.
			throw new Exception("文件" + excelName + " 没有找到!");
		} catch (IOException e) {
			throw new Exception("文件" + excelName + " 处理错误(" + e.getMessage() + ")!");
		}

		return htmlBuffer;
	}


	/**
	 * Makes two passes over the .xlsx zip: first it gathers the shared strings into a list, then
	 * it streams xl/worksheets/sheet1.xml and writes a td for each value element. A cell whose
	 * type attribute is "s" has its value used as a list index; other values are written as they
	 * stand. Errors only print a message, and the closing tags still go out after the inner catch.
	 */
	public void readXLSX() {

		try {
			/**
			 * 打开输出文件
			 */
			myFile = new File(htmlPath);
			output = new FileOutputStream(myFile);
			/**
			 * 读取文件中内容并写入
			 */

			String tag = null;

			tag = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"\"http://www.w3.org/TR/html4/loose.dtd\"><html><meta charset=\"utf-8\"><head></head><body>";
			output.write(tag.getBytes());
			// One table holds the whole sheet.
			String table = "<table style=\"border-collapse:collapse\" border=1 bordercolor=\"black\">";
			output.write(table.getBytes());
			//最后输出的单元格内容
			String cellText = "";
			//读入string类型字符集合
			List<String> sstString = new ArrayList<String>();
			try {

				@SuppressWarnings("resource")
				ZipFile zipFile = new ZipFile(new File(nameStr));

				//获取sharedStrings信息（没有字符串的表格可以没有这一项）
				ZipEntry sst = zipFile.getEntry("xl/sharedStrings.xml");
				if (sst != null) {
					InputStream in = zipFile.getInputStream(sst);
					XmlPullParser pullParser = Xml.newPullParser();
					pullParser.setInput(in, "utf-8"); // 为Pull解释器设置要解析的XML数据
					int event = pullParser.getEventType();
					while (event != XmlPullParser.END_DOCUMENT) {
						switch (event) {
						case XmlPullParser.START_TAG:
							// 一个si为一条，其中各r的t连成一串
							if (pullParser.getName().equalsIgnoreCase("si")) {
								sstString.add("");
							}
							if (pullParser.getName().equalsIgnoreCase("t")) {
								String sharedStrings = pullParser.nextText();
								sstString.set(sstString.size() - 1, sstString.get(sstString.size() - 1) + sharedStrings);
							}
						}
						event = pullParser.next();
					}
				}

				//获取数据
				InputStream _in = zipFile.getInputStream(zipFile.getEntry("xl/worksheets/sheet1.xml"));
				XmlPullParser pullParser_ = Xml.newPullParser();
				pullParser_.setInput(_in, "utf-8"); // 为Pull解释器设置要解析的XML数据
				int event_ = pullParser_.getEventType();
				//单元格原始值
				String value = null;
				//判断v是否为sharedStrings的索引
				boolean hasType=false;
				tag = "<tr>";
				output.write(tag.getBytes());
				while (event_ != XmlPullParser.END_DOCUMENT) {
					switch (event_) {
					case XmlPullParser.START_TAG:
						String nodeName = pullParser_.getName();
						// hasType is set at each c start tag and stays until the next c, so it
						// covers that cell's v.
						if(nodeName.equalsIgnoreCase("c")){
							//c属性t为s时v为sharedStrings的索引，其他类型（或无t）v即为值，inlineStr的值在is/t中
							String tType = pullParser_.getAttributeValue(null, "t");
							if("s".equals(tType)){
								System.out.println(true+"有");
								hasType=true;
							}else{
								System.out.println(hasType+"没有");
								hasType=false;
							}
						}
						// Both v and inline t elements make a td; with hasType set, the value "3"
						// picks the fourth shared string.
						if(nodeName.equalsIgnoreCase("v") || nodeName.equalsIgnoreCase("t")){
							value = pullParser_.nextText();
							tag = "<td>";
							output.write(tag.getBytes());
							if (value != null) { 					 //判断是否存入sst数据
								if(hasType){
									cellText = sstString.get( 				 //获取该值
										Integer.parseInt( value));
								} else {
									cellText = value;
								}
								output.write(TextUtils.htmlEncode(cellText).getBytes());
								tag = "</td>";
								output.write(tag.getBytes());
							}
						}
						break;
					case XmlPullParser.END_TAG:
						// The opening tr goes out before the loop; after that, each row end seen
						// once any value has been read starts a new tr.
						if (pullParser_.getName().equalsIgnoreCase("row") && value != null) {
							tag = "<tr>";
							output.write(tag.getBytes());
						}
						break;
					}
					event_ = pullParser_.next();
				}
				System.out.println(cellText);
				zipFile.close();
			} catch (ZipException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			}

			// These run even when the inner catch has swallowed an error, so the page is still
			// closed off.
			tag = "</tr>";
			output.write(tag.getBytes());
			tag = "</table>";
			output.write(tag.getBytes());
			tag = "</body></html>";
			output.write(tag.getBytes());
			output.close();

		} catch (Exception e) {
			System.out.println("readAndWrite Exception");
		}

	}

	/**
	 * String cells give their text. Date-formatted numbers give yyyy-MM-dd. Other numbers use
	 * "#0.###", so 3.14159 gives "3.142" and 5.0 gives "5". Every other cell type gives "".
	 */
	private static Object getCellValue(HSSFCell cell) throws IOException {
		String cellvalue = "";

		if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
			HSSFRichTextString richTextString = cell.getRichStringCellValue();
			cellvalue = richTextString.toString();
		} else if (cell.getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {

			if (HSSFDateUtil.isCellDateFormatted(cell)) {
				Date date = cell.getDateCellValue();
				cellvalue = (new SimpleDateFormat("yyyy-MM-dd")).format(date);
			} else {
				double value = cell.getNumericCellValue();
				BigDecimal bd = new BigDecimal(value);
				Double dbval = bd.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();		
			    DecimalFormat decimalFormat=new DecimalFormat("#0.###");
			    cellvalue=decimalFormat.format(cell.getNumericCellValue());
			}
		}
		return cell.getCellType() == HSSFCell.CELL_TYPE_BLANK ? "" : cellvalue;
	}

	/**
	 * Returns the column span of the first merged region that contains the cell, or 1 if none
	 * does; a region over columns 1 to 3 gives 3.
	 */
	@SuppressWarnings("unused")
	private static int getMergerCellRegionCol(HSSFSheet fwbsheet, int row, int col) throws IOException {
		int ss = fwbsheet.getNumMergedRegions();
		for (int i = 0; i < ss; i++) {
			CellRangeAddress cellRangeAddress = fwbsheet.getMergedRegion(i);
			int fr = cellRangeAddress.getFirstRow();
			int fc = cellRangeAddress.getFirstColumn();
			int lr = cellRangeAddress.getLastRow();
			int lc = cellRangeAddress.getLastColumn();
			if (row >= fr && row <= lr) {
				if (col >= fc && col <= lc) {
					return lc - fc + 1;
				}
			}

		}
		return 1;
	}

	/**
	 * Returns the row span of the first merged region that contains the cell, or 1 if none does; a
	 * region over rows 4 to 5 gives 2.
	 */
	@SuppressWarnings("unused")
	private static int getMergerCellRegionRow(HSSFSheet fwbsheet, int row, int col) throws IOException {
		int ss = fwbsheet.getNumMergedRegions();
		for (int i = 0; i < ss; i++) {
			CellRangeAddress cellRangeAddress = fwbsheet.getMergedRegion(i);
			int fr = cellRangeAddress.getFirstRow();
			int fc = cellRangeAddress.getFirstColumn();
			int lr = cellRangeAddress.getLastRow();
			int lc = cellRangeAddress.getLastColumn();
			if (row >= fr && row <= lr) {
				if (col >= fc && col <= lc) {
					return lr - fr + 1;
				}
			}

		}
		return 1;
	}

	/**
	 * Writes each RGB triplet part as two hex digits, so {255, 0, 128} becomes "#ff0080".
	 */
	private String convertToStardColor(HSSFColor backgroundColor) {
		StringBuffer sb = new StringBuffer("");
		if (backgroundColor != null) {
			if (HSSFColor.AUTOMATIC.index == backgroundColor.getIndex()) {
				return null;
			}
			sb.append("#");
			for (int i = 0; i < backgroundColor.getTriplet().length; i++) {
				String ss = Integer.toHexString(backgroundColor.getTriplet()[i]);
				if (null != ss && ss.length() < 2) {
					ss = "0" + ss;
				}
				sb.append(ss);
			}
		}
		return sb.toString();
	}



	/** 以下为公共部分 **/
	public void makeFile() {
		// Only sets htmlPath; the file itself is created when a reader opens a FileOutputStream on
		// it.
		File file = new File(saveHtmlPath);
		htmlPath = file.getAbsolutePath();
		Log.d("returnPath","htmlPath===makeFile==="+htmlPath);

	}

	/**
	 * The file is named from the source base name and presentPicture, so "book.doc" with picture 0
	 * gives "library/book0.jpg", with the .jpg ending whatever the image format. If external
	 * storage is not mounted, picturePath keeps its earlier value. mkdir creates only the last
	 * folder level.
	 */
	public void makePictureFile() {
		// 如果SD卡已挂载
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				// path 是字符串，想要保存的地址
				String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "library";
				// 若地址不存在，可进行自动创建
				File file = new File(path);
				if (!file.exists()) {
					file.mkdir();
				}
				// 在该地址创建文件
				file = new File(path + File.separator + getFileName(nameStr) + presentPicture + ".jpg");
				// 文件不存在，进行自动生成
				if(!file.exists())
					file.createNewFile();
				picturePath = file.getAbsolutePath();
			} catch (Exception e) {
				System.out.println("PictureFile Catch Exception");
			}
		}
	}

	/**
	 * Takes the text between the last '/' and the last '.', so "/sdcard/a.b.doc" gives "a.b".
	 */
	public String getFileName(String wordPath) {
		String fileName;
		int s = wordPath.lastIndexOf("/");
		int m = wordPath.lastIndexOf(".");
		if (s != -1 && m != -1)
			fileName = wordPath.substring(s + 1, m);
		else
			fileName = null;
		return fileName;
	}

	/**
	 * Reads the picture at presentPicture and creates its file before the counter moves on, so
	 * picture 0 lands in the file ending in 0. The raw bytes are written as they are, and the img
	 * tag holds the absolute path, escaped.
	 */
	public void writePicture() {
		Picture picture_ = (Picture) pictures.get(presentPicture);
		byte[] content = picture_.getContent();

		BitmapFactory.decodeByteArray(content, 0, content.length);

		makePictureFile();
		presentPicture++;
		File _f = new File(picturePath);
		try {
			FileOutputStream out = new FileOutputStream(_f);
			out.write(content);
			out.close();
		} catch (Exception e) {
			System.out.println("outputPicture Exception");
		}
		String tag = "<img src=\"" + TextUtils.htmlEncode(String.valueOf(picturePath)) + "\"";
		tag += ">";
		try {
			output.write(tag.getBytes());

		} catch (Exception e) {
			System.out.println("output Exception");
		}
	}
	/**
	 * Works like writePicture, but takes the picture bytes from the caller and not from the
	 * pictures list.
	 */
	public void writeDOCXPicture(byte[] byteArray) {
		BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

		makePictureFile();
		presentPicture++;
		File _f = new File(picturePath);
		try {
			FileOutputStream out = new FileOutputStream(_f);
			out.write(byteArray);
			out.close();
		} catch (Exception e) {
			System.out.println("outputPicture Exception");
		}
		String tag = "<img src=\"" + TextUtils.htmlEncode(String.valueOf(picturePath)) + "\"";
		tag += ">";
		try {
			output.write(tag.getBytes());

		} catch (Exception e) {
			System.out.println("output Exception");
		}
	}
	
	/**
	 * Parses the .doc through POIFSFileSystem and fills range, pictures and tableIterator. If
	 * parsing fails, hwpf stays null and the next statement throws, which read's catch prints.
	 */
	private void getRange() {

		try {
			FileInputStream in = new FileInputStream(nameStr);
			POIFSFileSystem pfs = new POIFSFileSystem(in);
			hwpf = new HWPFDocument(pfs);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		range = hwpf.getRange();
		PicturesTable pTable = hwpf.getPicturesTable();
		pictures = pTable.getAllPictures();
		tableIterator = new TableIterator(range);

	}

	/**
	 * A run holding a picture writes the next unused picture, if any is left. A text run of under
	 * two characters, or any run in a paragraph with two or more runs, is wrapped in a size font
	 * tag, a color font tag and its bold or italic tags. A single run of two or more characters is
	 * written escaped with no formatting.
	 */
	@SuppressWarnings("static-access")
	public void writeParagraphContent(Paragraph paragraph){
		for (int j = 0; j < paragraph.numCharacterRuns(); j++) {
			CharacterRun charRun = paragraph.getCharacterRun(j);
			// A run without an inline picture is text; a run that holds one is a placeholder that
			// takes the next unused picture, if one is left.
			if (!hwpf.getPicturesTable().hasPicture(charRun)) {
				try {

					String text = charRun.text();
					if (text.length() < 2 || paragraph.numCharacterRuns() >= 2) {
						int size = charRun.getFontSize(); //字体大小
						int colr = charRun.getColor();	  //字体颜色
						String fontSize = "<font size=" + "\"" + decideSize(size) + "\">";
						String fontColor = "<font color=" + "\"" + decideColor(colr) + "\">";
						output.write(fontSize.getBytes());
						output.write(fontColor.getBytes());
						if (charRun.isBold()) {
							String b = "<b>";
							output.write(b.getBytes());
						}
						if (charRun.isItalic()) {
							String i = "<i>";
							output.write(i.getBytes());
						}
						output.write(TextUtils.htmlEncode(text).getBytes());
						if (charRun.isBold()) {
							String _b = "</b>";
							output.write(_b.getBytes());
						}
						if (charRun.isItalic()) {
							String _i = "</i>";
							output.write(_i.getBytes());
						}
						// Two closers because two font tags were opened above, one for size and
						// one for color.
						String _f = "</font>";
						output.write(_f.getBytes());
						output.write(_f.getBytes());
					} else {
						output.write(TextUtils.htmlEncode(text).getBytes());
					}
				} catch (Exception e) {
					System.out.println("Write File Exception");
				}
			} else {
				if (presentPicture < pictures.size()) {
					writePicture();
				}
			}
		}
	}


	/**
	 * 根据单元格对齐方式设置居左居中和居右
	 * 
	 * @param align
	 * @return
	 */
	private String convertAlignToHtml(short align) {
		// Alignments other than left, center and right give "left".
		String alignHtml = "left";
		switch (align) {
		case HSSFCellStyle.ALIGN_LEFT:
			alignHtml = "left";
			break;
		case HSSFCellStyle.ALIGN_CENTER:
			alignHtml = "center";
			break;
		case HSSFCellStyle.ALIGN_RIGHT:
			alignHtml = "right";
			break;
		}
		return alignHtml;
	}

	/**
	 * 纵向对齐
	 * @param align
	 * @return
	 */
	private String convertVerticalAlignToHtml(short align) {
		// Vertical alignments not listed give "middle"; VERTICAL_CENTER gives "center".
		String alignHtml = "middle";
		switch (align) {
		case HSSFCellStyle.VERTICAL_BOTTOM:
			alignHtml = "bottom";
			break;
		case HSSFCellStyle.VERTICAL_TOP:
			alignHtml = "top";
			break;
		case HSSFCellStyle.VERTICAL_CENTER:
			alignHtml = "center";
			break;
		}
		return alignHtml;
	}

	/**
	 * 根据doc文档中文字颜色设置HTML中的文字颜色
	 * 
	 * @param colr
	 * @return
	 */
	private String decideColor(int colr) {
		// Maps color indices 0 to 16 to fixed hex values; any other index gives black.
		String color = "#000000";
		switch (colr) {
		case 0:
			color = "#000000";
			break;
		case 1:
			color = "#000000";
			break;
		case 2:
			color = "#0000FF";
			break;
		case 3:
			color = "#00FF00";
			break;
		case 4:
			color = "#00FF00";
			break;
		case 5:
			color = "#FF0000";
			break;
		case 6:
			color = "#FF0000";
			break;
		case 7:
			color = "#FFFF00";
			break;
		case 8:
			color = "#FFFFFF";
			break;
		case 9:
			color = "#CCCCCC";
			break;
		case 10:
			color = "#00FF00";
			break;
		case 11:
			color = "#00FF00";
			break;
		case 12:
			color = "#080808";
			break;
		case 13:
			color = "#FFFF00";
			break;
		case 14:
			color = "#FFFF00";
			break;
		case 15:
			color = "#CCCCCC";
			break;
		case 16:
			color = "#080808";
			break;
		}

		return color;
	}

	/**
	 * 根据文档中文字大小设置HTML中的文字大小
	 * 
	 * @param size
	 * @return
	 */
	public int decideSize(int size) {
		// Buckets a size into HTML font sizes 1 to 7: 10 gives 2, 24 gives 5 and 45 gives 7; zero
		// or a negative size falls through to 3.
		int fontSize;
		if (size >= 1 && size <= 8)
			fontSize = 1;
		else if (size >= 9 && size <= 11)
			fontSize = 2;
		else if (size >= 12 && size <= 14)
			fontSize = 3;
		else if (size >= 15 && size <= 19)
			fontSize = 4;
		else if (size >= 20 && size <= 29)
			fontSize = 5;
		else if (size >= 30 && size <= 39)
			fontSize = 6;
		else if (size >= 40)
			fontSize = 7;
		else
			fontSize = 3;
		return fontSize;
	}


}
