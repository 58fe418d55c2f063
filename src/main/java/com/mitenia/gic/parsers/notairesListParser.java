package com.mitenia.gic.parsers;

import com.mitenia.gic.types.notaire;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds one notaire per notaire element, filling its string fields from child
 * elements of the same names. The finished list is read with getListNotaires after parsing.
 */
public class notairesListParser extends DefaultHandler{

	private ArrayList<notaire> listNotaires;	
	private notaire currentNotaire;
	private boolean in_notaires=false;
	private boolean in_notaire=false;
	private boolean in_id_notaire=false;
	private boolean in_Nom=false;
	private boolean in_Type=false;
	private boolean in_Adresse1=false;
	private boolean in_dept=false;
	private boolean in_CP=false;
	private boolean in_Ville=false;
	private boolean in_tel=false;
	private boolean in_fax=false;
	private boolean in_email=false;
	private boolean in_nego1=false;
	private boolean in_tel_nego1=false;
	private boolean in_nego2=false;
	private boolean in_tel_nego2=false;
	private boolean in_lat=false;
	private boolean in_lng=false;
	private boolean in_crp=false;
	private boolean in_url_notaire=false;
	private boolean in_url_photo=false;
	private boolean in_mention_txt=false;
	private boolean in_mention_txt1=false;
	private boolean in_mention_txt2=false;
	/**
	 * Holds the text read of the current element so far. getParsedData and
	 * getMyParsedExampleDataSet both return this same object.
	 */
	private ParsingDataSet myParsedExampleDataSet=new ParsingDataSet();
	

	
	public ParsingDataSet getParsedData(){
		return this.myParsedExampleDataSet;
	}
	
	@Override
	public void startDocument() throws SAXException {
		// The list and the data set are replaced at the start of each document. A list passed to
		// setListNotaires before parsing is therefore dropped, and getListNotaires returns null
		// until a document has started.
		this.listNotaires = new ArrayList<notaire>();
		this.myParsedExampleDataSet=new ParsingDataSet();
	}
	
	@Override
	public void endDocument() throws SAXException 
	{
	
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		
		// Names are matched with equals on localName, so case and spelling must match the feed
		// exactly ("Nom", "CP" and "Ville" are capitalised, "mention_txt" is distinct from
		// "mention_txt1"). SAX fills localName only when the parser is namespace-aware.
		// Each element's text starts empty; characters() adds its chunks to it.
		this.myParsedExampleDataSet.setExtractedString("");
		if (localName.equals("notaires")) {
			this.setIn_notaires(true);
		}else if (localName.equals("notaire")) {
			// A fresh record is made at each notaire start. Every field element must sit inside a
			// notaire, because characters writes into currentNotaire, which stays null until the
			// first notaire start.
			this.currentNotaire = new notaire();
		}else if (localName.equals("id_notaire")) {
			// Each field element raises its own flag, and only the matching end tag lowers it.
			// Between the two, all text goes to that field.
			this.in_id_notaire = true;
		}else if (localName.equals("Nom")) {
			this.in_Nom = true;
		}else if (localName.equals("Type")) {
			this.in_Type = true;
		}else if (localName.equals("Adresse1")) {
			this.in_Adresse1 = true;
		}else if (localName.equals("dept")) {
			this.in_dept = true;
		}else if (localName.equals("CP")) {
			this.in_CP = true;
		}else if (localName.equals("Ville")) {
			this.in_Ville = true;
		}else if (localName.equals("tel")) {
			this.in_tel = true;
		}else if (localName.equals("fax")) {
			this.in_fax = true;
		}else if (localName.equals("email")) {
			this.in_email = true;
		}else if (localName.equals("nego1")) {
			this.in_nego1 = true;
		}else if (localName.equals("tel_nego1")) {
			this.in_tel_nego1 = true;
		}else if (localName.equals("nego2")) {
			this.in_nego2 = true;
		}else if (localName.equals("tel_nego2")) {
			this.in_tel_nego2 = true;
		}else if (localName.equals("lat")) {
			this.in_lat = true;
		}else if (localName.equals("lng")) {
			this.in_lng = true;
		}else if (localName.equals("crp")) {
			this.in_crp = true;
		}else if (localName.equals("url_notaire")) {
			this.in_url_notaire = true;
		}else if (localName.equals("url_photo")) {
			this.in_url_photo = true;
		}else if (localName.equals("mention_txt")) {
			this.in_mention_txt = true;
		}else if (localName.equals("mention_txt1")) {
			this.in_mention_txt1 = true;
		}else if (localName.equals("mention_txt2")) {
			this.in_mention_txt2 = true;
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException 
	{
		if (localName.equals("notaires")){
			this.setIn_notaires(false);
		}else if (localName.equals("notaire")) {
			// The record is added at its end tag whatever it holds, so a notaire with missing
			// children is listed with those fields unset.
			this.listNotaires.add(currentNotaire);
		}else if (localName.equals("id_notaire")) {
			this.in_id_notaire = false;
		}else if (localName.equals("Nom")) {
			this.in_Nom = false;
		}else if (localName.equals("Type")) {
			this.in_Type = false;
		}else if (localName.equals("Adresse1")) {
			this.in_Adresse1 = false;
		}else if (localName.equals("dept")) {
			this.in_dept = false;
		}else if (localName.equals("CP")) {
			this.in_CP = false;
		}else if (localName.equals("Ville")) {
			this.in_Ville = false;
		}else if (localName.equals("tel")) {
			this.in_tel = false;
		}else if (localName.equals("fax")) {
			this.in_fax = false;
		}else if (localName.equals("email")) {
			this.in_email = false;
		}else if (localName.equals("nego1")) {
			this.in_nego1 = false;
		}else if (localName.equals("tel_nego1")) {
			this.in_tel_nego1 = false;
		}else if (localName.equals("nego2")) {
			this.in_nego2 = false;
		}else if (localName.equals("tel_nego2")) {
			this.in_tel_nego2 = false;
		}else if (localName.equals("lat")) {
			this.in_lat = false;
		}else if (localName.equals("lng")) {
			this.in_lng = false;
		}else if (localName.equals("crp")) {
			this.in_crp = false;
		}else if (localName.equals("url_notaire")) {
			this.in_url_notaire = false;
		}else if (localName.equals("url_photo")) {
			this.in_url_photo = false;
		}else if (localName.equals("mention_txt")) {
			this.in_mention_txt = false;
		}else if (localName.equals("mention_txt1")) {
			this.in_mention_txt1 = false;
		}else if (localName.equals("mention_txt2")) {
			this.in_mention_txt2 = false;
			
		}
	}
	
	/**
	 * Text is copied into the record for every flag that is up. These are separate ifs, not
	 * else-if, so if two field elements were nested the same text would be written to both fields.
	 */
	@Override
	public void characters(char ch[], int start, int length) {
		// SAX may split one element's text across several characters calls: each chunk is added
		// to the text read so far. Whitespace between tags arrives while no flag is up and is
		// ignored.
		String texte = this.myParsedExampleDataSet.getExtractedString() + new String(ch, start, length);
		if(this.in_id_notaire){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setId_notaire(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_Nom){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setNom(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_Type){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setType(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_Adresse1){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setAdresse1(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_dept){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setDept(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_CP){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setCP(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_Ville){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setVille(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_tel){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setTel(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_fax){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setFax(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_email){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setEmail(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_nego1){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setNego1(this.myParsedExampleDataSet.getExtractedString());
			
		}
		if(this.in_tel_nego1){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setTel_nego1(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_nego2){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setNego2(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_tel_nego2){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setTel_nego2(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_lat){
			this.myParsedExampleDataSet.setExtractedString(texte);
			// lat and lng are kept as raw text, with no numeric conversion or check here.
			currentNotaire.setLat(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_lng){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setLng(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_crp){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setCrp(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_url_notaire){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setUrl_notaire(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_url_photo){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setUrl_photo(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_mention_txt){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setMention_txt(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_mention_txt1){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setMention_txt1(this.myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_mention_txt2){
			this.myParsedExampleDataSet.setExtractedString(texte);
			currentNotaire.setMention_txt2(this.myParsedExampleDataSet.getExtractedString());
		}
	}

	/**
	 * @return the listNotaires
	 */
	public ArrayList<notaire> getListNotaires() {
		return listNotaires;
	}

	/**
	 * @param listNotaires the listNotaires to set
	 */
	public void setListNotaires(ArrayList<notaire> listNotaires) {
		this.listNotaires = listNotaires;
	}

	/**
	 * @return the currentNotaire
	 */
	public notaire getCurrentNotaire() {
		// During a parse this is the record being filled. After it, this is the last record built.
		return currentNotaire;
	}

	/**
	 * @param currentNotaire the currentNotaire to set
	 */
	public void setCurrentNotaire(notaire currentNotaire) {
		this.currentNotaire = currentNotaire;
	}

	/**
	 * @return the in_notaires
	 */
	public boolean isIn_notaires() {
		return in_notaires;
	}

	/**
	 * @param in_notaires the in_notaires to set
	 */
	public void setIn_notaires(boolean in_notaires) {
		this.in_notaires = in_notaires;
	}

	/**
	 * @return the in_notaire
	 */
	public boolean isIn_notaire() {
		return in_notaire;
	}

	/**
	 * @param in_notaire the in_notaire to set
	 */
	public void setIn_notaire(boolean in_notaire) {
		this.in_notaire = in_notaire;
	}

	/**
	 * @return the in_id_notaire
	 */
	public boolean isIn_id_notaire() {
		return in_id_notaire;
	}

	/**
	 * @param in_id_notaire the in_id_notaire to set
	 */
	public void setIn_id_notaire(boolean in_id_notaire) {
		// The flag setters change what characters captures, so calling them during a parse changes
		// which fields receive text.
		this.in_id_notaire = in_id_notaire;
	}

	/**
	 * @return the in_Nom
	 */
	public boolean isIn_Nom() {
		return in_Nom;
	}

	/**
	 * @param in_Nom the in_Nom to set
	 */
	public void setIn_Nom(boolean in_Nom) {
		this.in_Nom = in_Nom;
	}

	/**
	 * @return the in_Type
	 */
	public boolean isIn_Type() {
		return in_Type;
	}

	/**
	 * @param in_Type the in_Type to set
	 */
	public void setIn_Type(boolean in_Type) {
		this.in_Type = in_Type;
	}

	/**
	 * @return the in_Adresse1
	 */
	public boolean isIn_Adresse1() {
		return in_Adresse1;
	}

	/**
	 * @param in_Adresse1 the in_Adresse1 to set
	 */
	public void setIn_Adresse1(boolean in_Adresse1) {
		this.in_Adresse1 = in_Adresse1;
	}

	/**
	 * @return the in_dept
	 */
	public boolean isIn_dept() {
		return in_dept;
	}

	/**
	 * @param in_dept the in_dept to set
	 */
	public void setIn_dept(boolean in_dept) {
		this.in_dept = in_dept;
	}

	/**
	 * @return the in_CP
	 */
	public boolean isIn_CP() {
		return in_CP;
	}

	/**
	 * @param in_CP the in_CP to set
	 */
	public void setIn_CP(boolean in_CP) {
		this.in_CP = in_CP;
	}

	/**
	 * @return the in_Ville
	 */
	public boolean isIn_Ville() {
		return in_Ville;
	}

	/**
	 * @param in_Ville the in_Ville to set
	 */
	public void setIn_Ville(boolean in_Ville) {
		this.in_Ville = in_Ville;
	}

	/**
	 * @return the in_tel
	 */
	public boolean isIn_tel() {
		return in_tel;
	}

	/**
	 * @param in_tel the in_tel to set
	 */
	public void setIn_tel(boolean in_tel) {
		this.in_tel = in_tel;
	}

	/**
	 * @return the in_fax
	 */
	public boolean isIn_fax() {
		return in_fax;
	}

	/**
	 * @param in_fax the in_fax to set
	 */
	public void setIn_fax(boolean in_fax) {
		this.in_fax = in_fax;
	}

	/**
	 * @return the in_email
	 */
	public boolean isIn_email() {
		return in_email;
	}

	/**
	 * @param in_email the in_email to set
	 */
	public void setIn_email(boolean in_email) {
		this.in_email = in_email;
	}

	/**
	 * @return the in_nego1
	 */
	public boolean isIn_nego1() {
		return in_nego1;
	}

	/**
	 * @param in_nego1 the in_nego1 to set
	 */
	public void setIn_nego1(boolean in_nego1) {
		this.in_nego1 = in_nego1;
	}

	/**
	 * @return the in_tel_nego1
	 */
	public boolean isIn_tel_nego1() {
		return in_tel_nego1;
	}

	/**
	 * @param in_tel_nego1 the in_tel_nego1 to set
	 */
	public void setIn_tel_nego1(boolean in_tel_nego1) {
		this.in_tel_nego1 = in_tel_nego1;
	}

	/**
	 * @return the in_nego2
	 */
	public boolean isIn_nego2() {
		return in_nego2;
	}

	/**
	 * @param in_nego2 the in_nego2 to set
	 */
	public void setIn_nego2(boolean in_nego2) {
		this.in_nego2 = in_nego2;
	}

	/**
	 * @return the in_tel_nego2
	 */
	public boolean isIn_tel_nego2() {
		return in_tel_nego2;
	}

	/**
	 * @param in_tel_nego2 the in_tel_nego2 to set
	 */
	public void setIn_tel_nego2(boolean in_tel_nego2) {
		this.in_tel_nego2 = in_tel_nego2;
	}

	/**
	 * @return the in_lat
	 */
	public boolean isIn_lat() {
		return in_lat;
	}

	/**
	 * @param in_lat the in_lat to set
	 */
	public void setIn_lat(boolean in_lat) {
		this.in_lat = in_lat;
	}

	/**
	 * @return the in_lng
	 */
	public boolean isIn_lng() {
		return in_lng;
	}

	/**
	 * @param in_lng the in_lng to set
	 */
	public void setIn_lng(boolean in_lng) {
		this.in_lng = in_lng;
	}

	/**
	 * @return the in_crp
	 */
	public boolean isIn_crp() {
		return in_crp;
	}

	/**
	 * @param in_crp the in_crp to set
	 */
	public void setIn_crp(boolean in_crp) {
		this.in_crp = in_crp;
	}

	/**
	 * @return the in_url_notaire
	 */
	public boolean isIn_url_notaire() {
		return in_url_notaire;
	}

	/**
	 * @param in_url_notaire the in_url_notaire to set
	 */
	public void setIn_url_notaire(boolean in_url_notaire) {
		this.in_url_notaire = in_url_notaire;
	}

	/**
	 * @return the in_url_photo
	 */
	public boolean isIn_url_photo() {
		return in_url_photo;
	}

	/**
	 * @param in_url_photo the in_url_photo to set
	 */
	public void setIn_url_photo(boolean in_url_photo) {
		this.in_url_photo = in_url_photo;
	}

	/**
	 * @return the in_mention_txt
	 */
	public boolean isIn_mention_txt() {
		return in_mention_txt;
	}

	/**
	 * @param in_mention_txt the in_mention_txt to set
	 */
	public void setIn_mention_txt(boolean in_mention_txt) {
		this.in_mention_txt = in_mention_txt;
	}

	/**
	 * @return the in_mention_txt1
	 */
	public boolean isIn_mention_txt1() {
		return in_mention_txt1;
	}

	/**
	 * @param in_mention_txt1 the in_mention_txt1 to set
	 */
	public void setIn_mention_txt1(boolean in_mention_txt1) {
		this.in_mention_txt1 = in_mention_txt1;
	}

	/**
	 * @return the in_mention_txt2
	 */
	public boolean isIn_mention_txt2() {
		return in_mention_txt2;
	}

	/**
	 * @param in_mention_txt2 the in_mention_txt2 to set
	 */
	public void setIn_mention_txt2(boolean in_mention_txt2) {
		this.in_mention_txt2 = in_mention_txt2;
	}

	/**
	 * @return the myParsedExampleDataSet
	 */
	public ParsingDataSet getMyParsedExampleDataSet() {
		return myParsedExampleDataSet;
	}

	/**
	 * @param myParsedExampleDataSet the myParsedExampleDataSet to set
	 */
	public void setMyParsedExampleDataSet(ParsingDataSet myParsedExampleDataSet) {
		// This is replaced again at the next startDocument.
		this.myParsedExampleDataSet = myParsedExampleDataSet;
	}
	
}
