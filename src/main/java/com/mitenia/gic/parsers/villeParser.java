/*
 * Builds a list of ville objects from an XML feed of "adresse" elements with a SAX parser.
 * startDocument makes a new list and text buffer. startElement clears the buffer, creates a ville
 * at each "adresse" and raises the flag for "ville", "insee" or "cp". characters appends text to
 * the buffer and copies it into the current ville's field. endElement lowers the flags and adds
 * the ville to the list when its "adresse" closes; getListVilles then returns the result.
 */
package com.mitenia.gic.parsers;

import com.mitenia.gic.types.ville;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class villeParser extends DefaultHandler{

	private ArrayList<ville> listVilles;	
	private ville currentVille;
	private boolean in_adresses=false;
	private boolean in_adresse=false;
	private boolean in_ville=false;
	private boolean in_insee=false;
	private boolean in_cp=false;
	/**
	 * Holds the text read so far for the current element; startDocument replaces it with a new
	 * one.
	 */
	private ParsingDataSet myParsedExampleDataSet=new ParsingDataSet();
	
	public villeParser()
	{
		super();
	}
	
	public ParsingDataSet getParsedData(){
		return this.myParsedExampleDataSet;
	}
	
	@Override
	public void startDocument() throws SAXException {
		this.listVilles = new ArrayList<ville>();
		this.myParsedExampleDataSet=new ParsingDataSet();
	}
	
	@Override
	public void endDocument() throws SAXException 
	{
	
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		
		// Each element's text starts empty; characters() adds its chunks to it.
		this.myParsedExampleDataSet.setExtractedString("");
		// Names are matched case-sensitively on localName, which SAX fills only when the parser is
		// namespace-aware.
		if (localName.equals("adresses")) {
			this.in_adresses = true;
		}else if (localName.equals("adresse")) {
			this.currentVille = new ville();
		}else if (localName.equals("ville")) {
			this.in_ville = true;
		}else if (localName.equals("insee")) {
			this.in_insee = true;
		}else if (localName.equals("cp")) {
			this.in_cp = true;
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException 
	{
		if (localName.equals("adresses")){
			this.in_adresses = false;
		}else if (localName.equals("adresse")) {
			this.listVilles.add(currentVille);
		}else if (localName.equals("ville")) {
			this.in_ville = false;
		}else if (localName.equals("insee")) {
			this.in_insee = false;
		}else if (localName.equals("cp")) {
			this.in_cp = false;
		}
			
	}
	
	@Override
	public void characters(char ch[], int start, int length) {
		// SAX may split the text over several calls: each chunk is added to the text read so far.
		String texte = this.myParsedExampleDataSet.getExtractedString() + new String(ch, start, length);
		if(this.in_ville){
			this.myParsedExampleDataSet.setExtractedString(texte);
			// The setter runs on every chunk, so the field ends with the full text: chunks "Par"
			// then "is" leave "Paris".
			currentVille.setVille(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_insee){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentVille.setInsee(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_cp){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentVille.setCp(this.myParsedExampleDataSet.getExtractedString());
		}
	}

	/**
	 * @param listVilles the listVilles to set
	 */
	public void setListVilles(ArrayList<ville> listVilles) {
		this.listVilles = listVilles;
	}

	/**
	 * @return the listVilles
	 */
	public ArrayList<ville> getListVilles() {
		// startDocument gives each parse a new list, so a list returned earlier is not changed by
		// a later parse.
		return listVilles;
	}

}
