package com.mitenia.gic.parsers;

/**
 * Holds the text a SAX handler has read of the current element so far.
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
