package com.mitenia.gic.parsers;

import com.mitenia.gic.types.nbannonce;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that collects one nbannonce per nb_annonce element, read with getListNb_annonces.
 */
public class nbannoncesParser extends DefaultHandler{

	private ArrayList<nbannonce> listNb_annonces;	
	private nbannonce currentNb_annonce;
	private boolean in_nb_annonces=false;
	private boolean in_nb_annonce=false;
	private boolean in_nb=false;
	private ParsingDataSet myParsedExampleDataSet=new ParsingDataSet();
	
	public nbannoncesParser()
	{
		super();
	}
	
	public ParsingDataSet getParsedData(){
		return this.myParsedExampleDataSet;
	}
	
	@Override
	public void startDocument() throws SAXException {
		// A new list per document means a reused handler starts empty. Before any parse the list
		// is null.
		this.listNb_annonces = new ArrayList<nbannonce>();
		this.myParsedExampleDataSet=new ParsingDataSet();
	}
	
	@Override
	public void endDocument() throws SAXException 
	{
	
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		
		// Matching uses localName, which needs a namespace-aware parser.
		// Each element's text starts empty; characters() adds its chunks to it.
		this.myParsedExampleDataSet.setExtractedString("");
		if (localName.equals("nb_annonces")) {
			this.setIn_nb_annonces(true);
		}else if (localName.equals("nb_annonce")) {
			// A nb element must come after a nb_annonce start, since characters writes into
			// currentNb_annonce and it is null before the first one.
			this.currentNb_annonce = new nbannonce();
		}else if (localName.equals("nb")) {
			this.in_nb = true;
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException 
	{
		if (localName.equals("nb_annonces")){
			this.setIn_nb_annonces(false);
		}else if (localName.equals("nb_annonce")) {
			// The record is added at its end tag even if no nb child was seen, leaving nb unset.
			this.listNb_annonces.add(currentNb_annonce);
		}else if (localName.equals("nb")) {
			this.in_nb = false;}
			
	}
	
	@Override
	public void characters(char ch[], int start, int length) {
		if(this.in_nb){
			// SAX may deliver the nb text in several calls: each chunk is added to the text read
			// so far.
			this.myParsedExampleDataSet.setExtractedString(this.myParsedExampleDataSet.getExtractedString() + new String(ch, start, length));
			currentNb_annonce.setNb(this.myParsedExampleDataSet.getExtractedString());
		}
	}

	/**
	 * @param listNb_annonces the listNb_annonces to set
	 */
	public void setListNb_annonces(ArrayList<nbannonce> listNb_annonces) {
		this.listNb_annonces = listNb_annonces;
	}

	/**
	 * @return the listNb_annonces
	 */
	public ArrayList<nbannonce> getListNb_annonces() {
		return listNb_annonces;
	}

	
	/**
	 * @param in_nb_annonces_T the in_nb_annonces to set
	 */
	public void setIn_nb_annonces(boolean in_nb_annonces_T) {
		this.in_nb_annonces = in_nb_annonces_T;
	}

	/**
	 * @return the in_nb_annonces
	 */
	public boolean isIn_nb_annonces() {
		return in_nb_annonces;
	}

	/**
	 * @param in_nb_annonce_T the in_nb_annonce to set
	 */
	public void setIn_nb_annonce(boolean in_nb_annonce_T) {
		this.in_nb_annonce = in_nb_annonce_T;
	}

	/**
	 * @return the in_nb_annonce
	 */
	public boolean isIn_nb_annonce() {
		return in_nb_annonce;
	}
	
}
