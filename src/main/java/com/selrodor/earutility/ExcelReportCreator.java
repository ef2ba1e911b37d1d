/*
 * Builds an Excel comparison report of two EAR files with the jxl library, reading the parallel
 * vectors held by the shared EARFilesComparingTool: for each index i, the first and second file
 * entry, the equality status, its details, sizes and last-modified values. generateExcelFile is
 * the entry point. It creates the workbook and always adds the Basic Details and all-files sheets.
 * It adds the missing, changed and similar sheets only when their checkboxes are selected, then
 * writes and closes the workbook and offers to open it. Each sheet method catches and logs its own
 * exceptions, and the first two sheet methods both write the tool's four counters.
 */
package com.selrodor.earutility;

import java.io.File;
import java.util.Date;

import javax.swing.JOptionPane;

import jxl.Workbook;
import jxl.write.Colour;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Keeps no state of its own besides the tool reference. Every sheet reads index i from several
 * vectors together, so those vectors need at least as many elements as the vector whose size
 * bounds the loop; a shorter one throws inside the sheet's try and ends that sheet early.
 */
public class ExcelReportCreator {

	/**
	 * Supplies the comparison vectors, the four counters, the parent file names, the checkboxes
	 * and the report dialog; it is set once by the constructor and used by every method.
	 */
	EARFilesComparingTool	objEARFilesComparingTool	= null;

	public ExcelReportCreator(EARFilesComparingTool objEARFilesComparingTool) {
		this.objEARFilesComparingTool = objEARFilesComparingTool;
	}

	/**
	 * Builds the Basic Details sheet: a title, both parent file names and four counts derived from
	 * vecEqualityStatus. The counts are also stored back on the tool's counter fields, not just
	 * written to cells.
	 */
	public void generateBreifDescriptionExcelSheet(
			WritableWorkbook wrkbkEarCompare) {

		/* Basic Details sheet starts here */
		final WritableSheet wsheetBreifDescription = wrkbkEarCompare
				.createSheet("Basic Details", 1);

		// The counters are reset first, so that a second report does not add to the totals of an
		// earlier one.
		objEARFilesComparingTool.intSimilarFileCount = 0;
		objEARFilesComparingTool.intModifiedFileCount = 0;
		objEARFilesComparingTool.intMissingFirstFileCount = 0;
		objEARFilesComparingTool.intMissingSecondFileCount = 0;
		// The loop is bounded by the status vector; the details vector is read at the same index
		// only for FILE MISSING entries.
		int intSize = objEARFilesComparingTool.vecEqualityStatus.size();
		String strFileCompareStatus = null; // For storing the compare status
		String strStatusDetails;
		for (int i = 0; i < intSize; i++) { // getting status for validating
			strFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus
					.get(i).toString();
			if (strFileCompareStatus.equals("EQUAL")) {
				// counting the number of files that has no any change
				objEARFilesComparingTool.intSimilarFileCount++;
			} else if (strFileCompareStatus.equals("NOT EQUAL")) {
				// counting the number of files those are changed
				objEARFilesComparingTool.intModifiedFileCount++;
			} else if (strFileCompareStatus.equals("FILE MISSING")) {
				// getting status details of the missing file
				strStatusDetails = objEARFilesComparingTool.vecEqualityStatusDetails
						.get(i).toString();
				// A missing entry is assigned to a side only by how its details text ends, e.g.
				// "... First JAR file" raises the first counter; details ending in neither phrase
				// leave all four counters unchanged.
				if (strStatusDetails.endsWith("First JAR file")) {
					// counting the number of files those are removed from
					// First File
					objEARFilesComparingTool.intMissingFirstFileCount++;
				} else if (strStatusDetails.endsWith("Second JAR file")) {
					// counting the number of files those are removed from
					// Second File
					objEARFilesComparingTool.intMissingSecondFileCount++;
				}
			}
		}
		try {
			// Widens column 2 to 100 so the full sentences fit, keeping the columns around it
			// narrow.
			wsheetBreifDescription.setRowView(5, 450);
			wsheetBreifDescription.setColumnView(0, 10);
			wsheetBreifDescription.setColumnView(1, 10);
			wsheetBreifDescription.setColumnView(2, 100);
			wsheetBreifDescription.setColumnView(3, 10);
			wsheetBreifDescription.setColumnView(4, 10);

			final Label labelTitle = ExcelFileCreator.createHeadingExcelCell(
					"EAR FILES COMPARE  DETAILS", 5, 2, Colour.WHITE,
					Colour.TEAL);
			final Label labelFirstFileName = ExcelFileCreator
					.createColoredExcelCell("Left File Name is "
							+ objEARFilesComparingTool.strFirstParentFileName,
							7, 2, Colour.BLUE, Colour.WHITE);
			final Label labelSecondFileName = ExcelFileCreator
					.createColoredExcelCell("Right File Name is "
							+ objEARFilesComparingTool.strSecondParentFileName,
							8, 2, Colour.BLUE, Colour.WHITE);
			Label labelMissingFirstFileCount = null;
			Label labelMissingSecondFileCount = null;
			Label labelModifiedFileCount = null;
			Label labelSimilarFileCount = null;
			// Plural wording is used only for counts above 1, so a count of 0 reads "0 file is
			// removed from X" and 2 reads "2 files are removed from X"; the three blocks below
			// follow the same rule.
			if (objEARFilesComparingTool.intMissingFirstFileCount > 1) {
				labelMissingFirstFileCount = ExcelFileCreator
						.createColoredExcelCell(""
								+ objEARFilesComparingTool.intMissingFirstFileCount
								+ " files are removed from "
								+ objEARFilesComparingTool.strFirstParentFileName,
								10, 2, Colour.BLUE, Colour.WHITE);
			} else {
				labelMissingFirstFileCount = ExcelFileCreator
						.createColoredExcelCell(""
								+ objEARFilesComparingTool.intMissingFirstFileCount
								+ " file is removed from "
								+ objEARFilesComparingTool.strFirstParentFileName,
								10, 2, Colour.BLUE, Colour.WHITE);
			}

			if (objEARFilesComparingTool.intMissingSecondFileCount > 1) {
				labelMissingSecondFileCount = ExcelFileCreator
						.createColoredExcelCell(""
								+ objEARFilesComparingTool.intMissingSecondFileCount
								+ " files are removed from "
								+ objEARFilesComparingTool.strSecondParentFileName,
								11, 2, Colour.BLUE, Colour.WHITE);
			} else {
				labelMissingSecondFileCount = ExcelFileCreator
						.createColoredExcelCell(""
								+ objEARFilesComparingTool.intMissingSecondFileCount
								+ " file is removed from "
								+ objEARFilesComparingTool.strSecondParentFileName,
								11, 2, Colour.BLUE, Colour.WHITE);
			}

			// The modified count is the number of NOT EQUAL entries, the not-modified count below
			// is the number of EQUAL entries.
			if (objEARFilesComparingTool.intModifiedFileCount > 1) {
				labelModifiedFileCount = ExcelFileCreator
						.createColoredExcelCell(""
								+ objEARFilesComparingTool.intModifiedFileCount
								+ " files are Modified", 12, 2, Colour.BLUE,
								Colour.WHITE);
			} else {
				labelModifiedFileCount = ExcelFileCreator
						.createColoredExcelCell(""
								+ objEARFilesComparingTool.intModifiedFileCount
								+ " file is Modified", 12, 2, Colour.BLUE,
								Colour.WHITE);
			}

			if (objEARFilesComparingTool.intSimilarFileCount > 1) {
				labelSimilarFileCount = ExcelFileCreator
						.createColoredExcelCell(""
								+ objEARFilesComparingTool.intSimilarFileCount
								+ " files are not modified", 13, 2,
								Colour.BLUE, Colour.WHITE);
			} else {
				labelSimilarFileCount = ExcelFileCreator
						.createColoredExcelCell(""
								+ objEARFilesComparingTool.intSimilarFileCount
								+ " file is not modified", 13, 2, Colour.BLUE,
								Colour.WHITE);
			}
			// Cells are added only after all seven labels are built, so an exception from any
			// factory call leaves the sheet without these cells.
			wsheetBreifDescription.addCell(labelTitle);
			wsheetBreifDescription.addCell(labelFirstFileName);
			wsheetBreifDescription.addCell(labelSecondFileName);
			wsheetBreifDescription.addCell(labelMissingFirstFileCount);
			wsheetBreifDescription.addCell(labelMissingSecondFileCount);
			wsheetBreifDescription.addCell(labelModifiedFileCount);
			wsheetBreifDescription.addCell(labelSimilarFileCount);
		} catch (final Exception e) {
			// The error is printed and logged as fatal but not rethrown, so generateExcelFile
			// still writes the workbook with the other sheets.
			e.printStackTrace();
			EARUtility.log4jEARUtility.fatal("Exception", e);
		}
		/* /Basic Details sheet ends here */
	}

	/**
	 * Lists every entry on one row each: serial number, first entry, a status code, second entry
	 * and the details text, coloured by status.
	 */
	public void generateAllFileDetailsExcelSheet(final WritableWorkbook wrkbkEarCompare) {

		/* All File detail sheet starts here */
		final WritableSheet wsheetFullFileDetails = wrkbkEarCompare
				.createSheet("Alls File Details", 2);
		try {
			// Row 1 holds the headings; column 3 is kept narrow because it only carries the short
			// status code.
			wsheetFullFileDetails.setRowView(1, 290);
			wsheetFullFileDetails.setColumnView(0, 2);
			wsheetFullFileDetails.setColumnView(1, 5);
			wsheetFullFileDetails.setColumnView(2, 50);
			wsheetFullFileDetails.setColumnView(3, 3);
			wsheetFullFileDetails.setColumnView(4, 50);
			wsheetFullFileDetails.setColumnView(5, 70);

			/* Fields heading starts here */
			Label labelLineNumber = ExcelFileCreator.createHeadingExcelCell(
					"No.", 1, 1, Colour.WHITE, Colour.TEAL);
			Label labelFirstEarFile = ExcelFileCreator.createHeadingExcelCell(
					objEARFilesComparingTool.strFirstParentFileName, 1, 2,
					Colour.WHITE, Colour.TEAL);
			// The blank heading sits over the status-code column so the teal heading band stays
			// continuous.
			Label labelEarFileCompare = ExcelFileCreator.createHeadingExcelCell(
					"", 1, 3, Colour.WHITE, Colour.TEAL);
			Label labelSecondEarFile = ExcelFileCreator.createHeadingExcelCell(
					objEARFilesComparingTool.strSecondParentFileName, 1, 4,
					Colour.WHITE, Colour.TEAL);
			Label labelEarFileCompareDetails = ExcelFileCreator.createHeadingExcelCell("Compare Details",
							1, 5, Colour.WHITE, Colour.TEAL);

      		wsheetFullFileDetails.addCell(labelLineNumber);
			wsheetFullFileDetails.addCell(labelFirstEarFile);
			wsheetFullFileDetails.addCell(labelEarFileCompare);
			wsheetFullFileDetails.addCell(labelSecondEarFile);
			wsheetFullFileDetails.addCell(labelEarFileCompareDetails);
			/* /Fields heading ends here */

			/* Contents print starts here */
			final int intSize = objEARFilesComparingTool.vecFirstEARFilesContent
					.size();
			// Data rows start at row 4 and serials at 1, both stepping together, so entry i=2
			// lands on row 6 with serial 3.
			int intLineNumber = 1, intExactRow = 4;
			String strFirstFileContent = null, strSecondFileContent = null;
			String strFileCompareStatus = null, strFileCompareStatusCode = null;
			String strFileCompareDetails = null;
			Label labelSerialNumber = null, labelFirstFileContent = null, labelFileCompreStatus = null,
				  labelSecondFileContent = null, labelFileCompareDetails = null;

			// The loop is bounded by the first content vector while the other three vectors are
			// read at the same index.
			for (int i = 0; i < intSize; i++) {
				strFirstFileContent = objEARFilesComparingTool.vecFirstEARFilesContent
						.get(i).toString();
				strFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus
						.get(i).toString();
				strSecondFileContent = objEARFilesComparingTool.vecSecondEARFilesContent
						.get(i).toString();
				strFileCompareDetails = objEARFilesComparingTool.vecEqualityStatusDetails
						.get(i).toString();

				// EQUAL rows get " = " in black, NOT EQUAL rows get "<>" in blue and FILE MISSING
				// rows get " * " in red.
				if (strFileCompareStatus.equals("EQUAL")) {
					objEARFilesComparingTool.intSimilarFileCount++;
					strFileCompareStatusCode = " = ";
					labelSerialNumber = ExcelFileCreator.createColoredExcelCell(""
									+ intLineNumber, intExactRow, 1, Colour.BLACK,
									Colour.WHITE);
					labelFirstFileContent = ExcelFileCreator.createColoredExcelCell(
									strFirstFileContent, intExactRow, 2, Colour.BLACK,
									Colour.WHITE);
					labelFileCompreStatus = ExcelFileCreator.createColoredExcelCell(
									strFileCompareStatusCode, intExactRow, 3, Colour.BLACK,
									Colour.WHITE);
					labelSecondFileContent = ExcelFileCreator.createColoredExcelCell(
									strSecondFileContent, intExactRow, 4, Colour.BLACK,
									Colour.WHITE);
					labelFileCompareDetails = ExcelFileCreator.createColoredExcelCell(
									strFileCompareDetails, intExactRow, 5, Colour.BLACK,
									Colour.WHITE);
				} else if (strFileCompareStatus.equals("NOT EQUAL")) {
					objEARFilesComparingTool.intModifiedFileCount++;
					strFileCompareStatusCode = "<>";
					labelSerialNumber = ExcelFileCreator.createColoredExcelCell(""
									+ intLineNumber, intExactRow, 1, Colour.BLUE,
									Colour.WHITE);
					labelFirstFileContent = ExcelFileCreator.createColoredExcelCell(
									strFirstFileContent, intExactRow, 2, Colour.BLUE,
									Colour.WHITE);
					labelFileCompreStatus = ExcelFileCreator.createColoredExcelCell(
									strFileCompareStatusCode, intExactRow, 3, Colour.BLUE,
									Colour.WHITE);
					labelSecondFileContent = ExcelFileCreator.createColoredExcelCell(
									strSecondFileContent, intExactRow, 4, Colour.BLUE,
									Colour.WHITE);
					labelFileCompareDetails = ExcelFileCreator.createColoredExcelCell(
									strFileCompareDetails, intExactRow, 5, Colour.BLUE,
									Colour.WHITE);
				} else if (strFileCompareStatus.equals("FILE MISSING")) {
					// Each FILE MISSING entry is added to the first missing counter here,
					// regardless of which side its details name.
					objEARFilesComparingTool.intMissingFirstFileCount++;
					strFileCompareStatusCode = " * ";
					labelSerialNumber = ExcelFileCreator.createColoredExcelCell(""
					 				+ intLineNumber, intExactRow, 1, Colour.RED,
									Colour.WHITE);
					labelFirstFileContent = ExcelFileCreator.createColoredExcelCell(
									strFirstFileContent, intExactRow, 2, Colour.RED,
									Colour.WHITE);
					labelFileCompreStatus = ExcelFileCreator.createColoredExcelCell(
									strFileCompareStatusCode, intExactRow, 3, Colour.RED,
									Colour.WHITE);
					labelSecondFileContent = ExcelFileCreator.createColoredExcelCell(
									strSecondFileContent, intExactRow, 4, Colour.RED,
									Colour.WHITE);
					labelFileCompareDetails = ExcelFileCreator.createColoredExcelCell(
									strFileCompareDetails, intExactRow, 5, Colour.RED,
									Colour.WHITE);
				}
				// The five labels from the matched branch are written at the current row before
				// the row and serial advance.
				wsheetFullFileDetails.addCell(labelSerialNumber);
				wsheetFullFileDetails.addCell(labelFirstFileContent);
				wsheetFullFileDetails.addCell(labelFileCompreStatus);
				wsheetFullFileDetails.addCell(labelSecondFileContent);
				wsheetFullFileDetails.addCell(labelFileCompareDetails);

				intExactRow++;
				intLineNumber++;
			}
		} catch (final Exception e) {
			e.printStackTrace();
			EARUtility.log4jEARUtility.fatal("Exception", e);
		}
		/* /All File detail sheet ends here */
	}

	/**
	 * Writes two stacked lists on one sheet: first-side entries with status FILE MISSING, then
	 * second-side entries with that status, each with its own heading and serial numbers.
	 */
	public void generateMissingFileExcelSheet(final WritableWorkbook wrkbkEarCompare) {

		/* Missing files sheet starts here */
		final WritableSheet wsheetMissingFiles = wrkbkEarCompare.createSheet(
				"Missing Files Details", 3);
		try {
			wsheetMissingFiles.setRowView(1, 290);
			wsheetMissingFiles.setColumnView(0, 2);
			wsheetMissingFiles.setColumnView(1, 10);
			wsheetMissingFiles.setColumnView(2, 100);

			// Heading starts here
			Label labelLineNumberForFirstFileInHeading = ExcelFileCreator
					.createHeadingExcelCell("No.", 1, 1, Colour.WHITE,
							Colour.TEAL);
			Label labelFirstEarFileNameInHeading = ExcelFileCreator
					.createHeadingExcelCell("Files Missing in "
							+ objEARFilesComparingTool.strFirstParentFileName,
							1, 2, Colour.WHITE, Colour.TEAL);
			wsheetMissingFiles.addCell(labelLineNumberForFirstFileInHeading);
			wsheetMissingFiles.addCell(labelFirstEarFileNameInHeading);
			// Heading ends here


			int intSize = objEARFilesComparingTool.vecFirstEARFilesContent.size();
			// The first list starts at row 4, and its serial and row advance only when a row is
			// written.
			int intLineNumber = 1, intExactRow = 4;
			String strFirstFileContent = null, strFirstFileCompareStatus = null;

			Label labelSerialNumberForFirstFile = null;
			Label labelFirstFileContent = null;
			for (int i = 0; i < intSize; i++) {
				strFirstFileContent = objEARFilesComparingTool.vecFirstEARFilesContent
						.get(i).toString();
				// Entries whose text is empty after trimming are not listed even if their status
				// is FILE MISSING.
				if (strFirstFileContent.trim().length() != 0) {
					strFirstFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus
							.get(i).toString();
					if (strFirstFileCompareStatus.equals("FILE MISSING")) {
						labelSerialNumberForFirstFile = ExcelFileCreator
								.createColoredExcelCell("" + intLineNumber,
										intExactRow, 1, Colour.BLACK,
										Colour.WHITE);
						labelFirstFileContent = ExcelFileCreator
								.createColoredExcelCell(strFirstFileContent,
										intExactRow, 2, Colour.BLACK,
										Colour.WHITE);
						wsheetMissingFiles.addCell(labelSerialNumberForFirstFile);
						wsheetMissingFiles.addCell(labelFirstFileContent);

						intLineNumber++;
						intExactRow++;
					}
				}
			}

			// Fields heading starts here, three rows above the second list
			final Label labelLineNumberForSecondFile = ExcelFileCreator
					.createHeadingExcelCell("No.", intExactRow + 1, 1, Colour.WHITE,
							Colour.TEAL);
			// The second heading is placed one row below the row after the first list. For
			// example, three listed entries fill rows 4 to 6 and leave the row at 7, so this
			// heading goes on row 8.
			final Label labelSecondEarFileName = ExcelFileCreator
					.createHeadingExcelCell(
							"Files Missing in "
									+ objEARFilesComparingTool.strSecondParentFileName,
							intExactRow + 1, 2, Colour.WHITE, Colour.TEAL);
			wsheetMissingFiles.addCell(labelLineNumberForSecondFile);
			wsheetMissingFiles.addCell(labelSecondEarFileName);
			// fields heading ends here


			intSize = objEARFilesComparingTool.vecSecondEARFilesContent.size();
			// Serial numbering restarts at 1 for the second list.
			intLineNumber = 1;
			// The second list starts four rows below the end of the first list, so in the example
			// above it begins at row 11.
			intExactRow = intExactRow + 4;
			String strSecondFileContent = null;
			String strSecondFileCompareStatus = null;

			Label labelSerialNumberForSecondFile = null;
			Label labelSecondFileContent = null;
			for (int i = 0; i < intSize; i++) {
				strSecondFileContent = objEARFilesComparingTool.vecSecondEARFilesContent
						.get(i).toString();
				if (strSecondFileContent.trim().length() != 0) {
					// The status is read from the shared status vector at the same index as the
					// second-side entry.
					strSecondFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus
							.get(i).toString();
					if (strSecondFileCompareStatus.equals("FILE MISSING")) {
						labelSerialNumberForSecondFile = ExcelFileCreator
								.createColoredExcelCell("" + intLineNumber,
										intExactRow, 1, Colour.BLACK,
										Colour.WHITE);
						labelSecondFileContent = ExcelFileCreator
								.createColoredExcelCell(strSecondFileContent,
										intExactRow, 2, Colour.BLACK,
										Colour.WHITE);
						wsheetMissingFiles.addCell(labelSerialNumberForSecondFile);
						wsheetMissingFiles.addCell(labelSecondFileContent);

						intLineNumber++;
						intExactRow++;
					}
				}
			}

		} catch (final Exception e) {
			e.printStackTrace();
			EARUtility.log4jEARUtility.fatal("Exception", e);
		}
		// /Missing files sheet ends here
	}

	/**
	 * Lists each NOT EQUAL entry by its first-side name, with a details cell giving both sides'
	 * sizes and last-modified times.
	 */
	public void generateChangedFileExcelSheet(final WritableWorkbook wrkbkEarCompare) {

		// Files changed sheet starts here
		final WritableSheet wsheetChangedFiles = wrkbkEarCompare.createSheet(
				"Changed Files Details", 4);
		try {
			wsheetChangedFiles.setRowView(1, 290);
			wsheetChangedFiles.setColumnView(0, 2);
			wsheetChangedFiles.setColumnView(1, 10);
			wsheetChangedFiles.setColumnView(2, 60);
			wsheetChangedFiles.setColumnView(3, 60);

			// Heading starts here
			Label labelLineNumberForFileInHeading = ExcelFileCreator.createHeadingExcelCell("No.",
							1, 1, Colour.WHITE, Colour.TEAL);
			Label labelEarFileNameInHeading = ExcelFileCreator.createHeadingExcelCell("Modified File Name",
							1, 2, Colour.WHITE, Colour.TEAL);
			Label labelEarFileDetailsInHeading = ExcelFileCreator
					.createHeadingExcelCell("File Details", 1, 3, Colour.WHITE, Colour.TEAL);
			wsheetChangedFiles.addCell(labelLineNumberForFileInHeading);
			wsheetChangedFiles.addCell(labelEarFileNameInHeading);
			wsheetChangedFiles.addCell(labelEarFileDetailsInHeading);

			// Heading Ends here
			int intSize = objEARFilesComparingTool.vecFirstEARFilesContent.size();
			int intLineNumber = 1, intExactRow = 4;
			String strEARFileContent = null;
			String strEARFileCompareStatus = null;

			// One buffer is reused for every row and is emptied after each row is written.
			final StringBuffer strbufEARCompareDetails = new StringBuffer(100);
			String strFirstEarFileSize = null;
			Date dateFirstEARFilesLastModifiedDate = null;
			String strSecondEarFileSize = null;
			Date dateSecondEARFilesLastModifiedDate = null;
			String strSecondEARFikeModifiedDate = null;
			long longFirstEARFikeModifiedDate = 0, longSecondEARFikeModifiedDate = 0;

			Label labelSerialNumberForFile = null;
			Label labelFileContent = null;
			Label labelFileCompareDetails = null;

			for (int i = 0; i < intSize; i++) {
				strEARFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus
						.get(i).toString();
				if (strEARFileCompareStatus.equals("NOT EQUAL")) {
					strEARFileContent = objEARFilesComparingTool.vecFirstEARFilesContent
							.get(i).toString();
					strFirstEarFileSize = objEARFilesComparingTool.vecFirstEARFilesSize
							.get(i).toString();
					final String strFirstEARFikeModifiedDate = objEARFilesComparingTool.vecFirstEARFilesLastModifiedDate
							.get(i).toString();
					// The stored last-modified value is parsed as a long and used as milliseconds
					// for Date; a non-numeric value throws NumberFormatException, which the catch
					// logs, ending the sheet at that row.
					longFirstEARFikeModifiedDate = Long
							.parseLong(strFirstEARFikeModifiedDate);
					dateFirstEARFilesLastModifiedDate = new Date(
							longFirstEARFikeModifiedDate);
					strSecondEarFileSize = objEARFilesComparingTool.vecSecondEARFilesSize
							.get(i).toString();
					strSecondEARFikeModifiedDate = objEARFilesComparingTool.vecSecondEARFilesLastModifiedDate
							.get(i).toString();
					longSecondEARFikeModifiedDate = Long
							.parseLong(strSecondEARFikeModifiedDate);
					dateSecondEARFilesLastModifiedDate = new Date(
							longSecondEARFikeModifiedDate);
					// The two sentences are joined by a newline in one cell, and each Date is
					// printed with its default toString format.
					strbufEARCompareDetails.append("The size of the file in "+ objEARFilesComparingTool.strFirstParentFileName
							+ " is " + strFirstEarFileSize
							+ " and last modified on "
							+ dateFirstEARFilesLastModifiedDate + "\n");
					strbufEARCompareDetails.append("The size of the file in "+ objEARFilesComparingTool.strSecondParentFileName
							+ " is " + strSecondEarFileSize
							+ " and last modified on "
							+ dateSecondEARFilesLastModifiedDate);

					labelSerialNumberForFile = ExcelFileCreator.createColoredExcelCell("" + intLineNumber,
									intExactRow, 1, Colour.BLACK, Colour.WHITE);
					labelFileContent = ExcelFileCreator
							.createColoredExcelCell(strEARFileContent, intExactRow, 2,
									Colour.BLACK, Colour.WHITE);
					labelFileCompareDetails = ExcelFileCreator.createColoredExcelCell(
									strbufEARCompareDetails.toString(), intExactRow, 3,
									Colour.BLACK, Colour.WHITE);
					wsheetChangedFiles.addCell(labelSerialNumberForFile);
					wsheetChangedFiles.addCell(labelFileContent);
					wsheetChangedFiles.addCell(labelFileCompareDetails);
					intLineNumber++;
					intExactRow++;

					// Clearing the buffer here keeps the next row's details from including this
					// row's text.
					strbufEARCompareDetails.delete(0, strbufEARCompareDetails.length());
				}
			}

		} catch (final Exception e) {
			e.printStackTrace();
			EARUtility.log4jEARUtility.fatal("Exception", e);
		}
		// Files changed sheet ends here
	}

	/**
	 * Lists the first-side names of all EQUAL entries, one per row from row 4 with serials from 1.
	 */
	public void generateSimilarFileExcelSheet(final WritableWorkbook wrkbkEarCompare) {

		// Similar Files sheet starts here
		final WritableSheet wsheetSimilarFiles = wrkbkEarCompare.createSheet(
				"Similar Files Details", 5);
		try {
			wsheetSimilarFiles.setRowView(1, 290);
			wsheetSimilarFiles.setColumnView(0, 2);
			wsheetSimilarFiles.setColumnView(1, 10);
			// Only one wide content column is needed since no details are shown for unchanged
			// files.
			wsheetSimilarFiles.setColumnView(2, 140);

			// Heading starts here
			Label labelLineNumberForFirstFileInHeading = ExcelFileCreator
					.createHeadingExcelCell("No.", 1, 1, Colour.WHITE,
							Colour.TEAL);
			Label labelEarFileNameInHeading = ExcelFileCreator.createHeadingExcelCell("File Name",
							1, 2, Colour.WHITE, Colour.TEAL);
			wsheetSimilarFiles.addCell(labelLineNumberForFirstFileInHeading);
			wsheetSimilarFiles.addCell(labelEarFileNameInHeading);
			// Heading Ends here

			int intSize = objEARFilesComparingTool.vecFirstEARFilesContent.size();
			int intLineNumber = 1, intExactRow = 4;
			String strEARFileContent = null;
			String strEARFileCompareStatus = null;
			Label labelSerialNumberForFile = null;
			Label labelFileContent = null;

			for (int i = 0; i < intSize; i++) {
				strEARFileCompareStatus = objEARFilesComparingTool.vecEqualityStatus
						.get(i).toString();
				if (strEARFileCompareStatus.equals("EQUAL")) {
					strEARFileContent = objEARFilesComparingTool.vecFirstEARFilesContent
							.get(i).toString();

					labelSerialNumberForFile = ExcelFileCreator.createColoredExcelCell(""
									+ intLineNumber, intExactRow, 1, Colour.BLACK,
									Colour.WHITE);

					labelFileContent = ExcelFileCreator.createColoredExcelCell(
									strEARFileContent, intExactRow, 2, Colour.BLACK,
									Colour.WHITE);

					wsheetSimilarFiles.addCell(labelSerialNumberForFile);
					wsheetSimilarFiles.addCell(labelFileContent);
					intLineNumber++;
					intExactRow++;
				}
			}

		} catch (final Exception e) {
			e.printStackTrace();
			EARUtility.log4jEARUtility.fatal("Exception", e);
		}
		// Similar Files sheet ends here
	}

	public void generateExcelFile(String strExcelReportFile) {

		// Which options are selected for result
		final boolean boolSimilarFiles = objEARFilesComparingTool.chkSimilarFiles.isSelected();
		// The checkbox states are read once before the workbook is built, so changing them during
		// generation has no effect on this report.
		final boolean boolChangedFiles = objEARFilesComparingTool.chkChangedFiles.isSelected();
		final boolean boolMissingFiles = objEARFilesComparingTool.chkMissingFiles.isSelected();
		// Selected options capturing ends here

		try {
			final WritableWorkbook wrkbkEarCompare = Workbook.createWorkbook(new File(
					strExcelReportFile));

			// Basic Details runs first and resets the counters before the all-files sheet adds to
			// them; the two are always produced, the rest only on request.
			generateBreifDescriptionExcelSheet(wrkbkEarCompare);
			generateAllFileDetailsExcelSheet(wrkbkEarCompare);

			if (boolMissingFiles) {
				generateMissingFileExcelSheet(wrkbkEarCompare);
			}
			if (boolChangedFiles) {
				generateChangedFileExcelSheet(wrkbkEarCompare);
			}
			if (boolSimilarFiles) {
				generateSimilarFileExcelSheet(wrkbkEarCompare);
			}
			// Nothing reaches the file until write; close follows to finish the workbook.
			wrkbkEarCompare.write();
			wrkbkEarCompare.close();
		} catch (final Exception e) {
			e.printStackTrace();
			EARUtility.log4jEARUtility.fatal("Exception", e);
			// On failure the user sees an error dialog on the report dialog, and the return skips
			// the offer to open the file.
			JOptionPane.showMessageDialog(objEARFilesComparingTool.dlgReportSelection,
					"Error in generating the report", "Report Generation Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Asks whether to open the report only after a successful write and close.
		int intDialogSelection = JOptionPane
				.showConfirmDialog(objEARFilesComparingTool.dlgReportSelection,
						"The report is generated\nDo you want to open it now",
						"Open Excel Report File", JOptionPane.YES_NO_OPTION);
		if (intDialogSelection == JOptionPane.YES_OPTION) {
			// Hides the report dialog before launching Excel.
			objEARFilesComparingTool.dlgReportSelection.setVisible(false);
			// Builds a Windows command shell call to start Excel on the file, quoting the path so
			// names with spaces stay one argument; exec does not wait for Excel to finish.
			String cmd = "cmd /c start excel \"" + strExcelReportFile + "\"";
			try {
				Runtime.getRuntime().exec(cmd);
			} catch (Exception e) {
				// A launch failure is only printed, with no dialog shown to the user.
				e.printStackTrace();
			}
		}
	}
}
