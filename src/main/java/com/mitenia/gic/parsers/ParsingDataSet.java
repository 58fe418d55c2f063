package com.mitenia.gic.parsers;

/**
 * Holds the last text chunk a SAX handler extracted.
 */
public class ParsingDataSet {
	private String extractedString = null;

	public String getExtractedString() {
		return extractedString;
	}

	public void setExtractedString(String extractedString) {
		this.extractedString = extractedString;
	}
}
