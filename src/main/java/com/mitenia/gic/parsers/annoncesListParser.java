package com.mitenia.gic.parsers;

import com.mitenia.gic.types.annonce;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that turns a list of annonce elements into annonce objects, one per annonce element,
 * in document order. Each child element's text goes to the matching setter on the annonce being
 * built. Element names are matched against localName, which SAX only fills in when namespace
 * processing is on, so the parser must be set up that way.
 */
public class annoncesListParser extends DefaultHandler{
	
	//=========================================================== 
	// Object to store element's data.
	//===========================================================
	private ParsingDataSet myParsedExampleDataSet = new ParsingDataSet();
	/**
	 * Created fresh in startDocument and only grown in endElement. It stays null until a parse has
	 * started.
	 */
	private ArrayList<annonce> listAnnonces;
	//===========================================================
	// Boolean variables to hold what's the current element we're 
	//  in. Hopefully fairly self explanitory.
	//===========================================================
	private boolean in_annonces = false;
    private boolean in_annonce = false;
    /**
     * One flag per child element. It is set on the element's start tag and cleared on its end tag,
     * and while it is set characters() copies text into currentAnnonce.
     */
    private boolean in_id_annonce = false;
    private boolean in_loyer = false;
    private boolean in_typebien = false;
    private boolean in_dept = false;
    private boolean in_commune = false;
    private boolean in_descriptif = false;
    private boolean in_prix = false;
    private boolean in_honoraire= false;
    private boolean in_date_saisie = false;
    private boolean in_detail= false;
    private boolean in_detail2= false;
    private boolean in_nb_piece= false;
    private boolean in_nb_chamb= false;
    private boolean in_surf_hab= false;
    private boolean in_surf_terr= false;
    private boolean in_Nom= false;
    private boolean in_Adresse1= false;
    private boolean in_Ville= false;
    private boolean in_cp_not= false;
    private boolean in_tel= false;
    private boolean in_fax= false;
    private boolean in_email= false;
    private boolean in_Latitude= false;
    private boolean in_Longitude= false;
    private boolean in_num= false;
    private boolean in_nb_multi= false;
    private boolean in_codep= false;
    private boolean in_class_ges= false;
    private boolean in_class_pe= false;
    private boolean in_id_notaire= false;
    private boolean in_crp= false;
    private boolean in_url_notaire= false;
    private boolean in_url_img01= false;
    private boolean in_url_img02= false;
    private boolean in_url_img03= false;
    private boolean in_url_img04= false;
    private boolean in_url_img05= false;
    private boolean in_url_img06= false;
    private boolean in_url_img07= false;
    private boolean in_url_img08= false;
    private boolean in_url_img09= false;

    /**
     * Replaced by a new instance at every annonce start tag. It is null until the first one, so a
     * flagged child element appearing before any annonce would make characters() fail on a null
     * target.
     */
    private annonce currentAnnonce;

	/**
	 * Clears the flag of the element being closed, so text after its end tag is no longer copied.
	 * Names outside this chain are ignored.
	 */
	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		//============================================================
		// Sets the current element flag to false as we're no longer
		// in the element since it's closed.
		//============================================================
		if (localName.equals("annonces")) {
	            // Marks that the parser has left the annonces wrapper.
	            this.setIn_annonces(false);
	        }else if (localName.equals("annonce")) {
	        	// The annonce is appended only here, when its end tag is seen. An annonce whose
	        	// end tag never arrives is never added. startElement makes a new object for each
	        	// annonce, so list entries never share one instance.
	        	listAnnonces.add(currentAnnonce);
	        }else if (localName.equals("id_annonce")) {
	            this.in_id_annonce=false;
	        }else if (localName.equals("loyer")) {
	            this.in_loyer=false;
	        }else if (localName.equals("typebien")) {
	            this.in_typebien=false;
	        }else if (localName.equals("dept")) {
	            this.in_dept=false;
	        }else if (localName.equals("commune")) {
	            this.in_commune=false;
	        }else if (localName.equals("descriptif")) {
	            this.in_descriptif=false;
	        }else if (localName.equals("prix")) {
	            this.in_prix=false;
	        }else if (localName.equals("honoraire")) {
	            this.in_honoraire=false;
	        }else if (localName.equals("date_saisie")) {
	            this.in_date_saisie=false;
	        }else if (localName.equals("detail")) {
	            this.in_detail=false;
	        }else if (localName.equals("detail2")) {
	            // Matching uses equals, not a prefix test, so "detail" and "detail2" never clear
	            // each other's flag.
	            this.in_detail2=false;
	        }else if (localName.equals("nb_piece")) {
	            this.in_nb_piece=false;
	        }else if (localName.equals("nb_chamb")) {
	            this.in_nb_chamb=false;
	        }else if (localName.equals("surf_hab")) {
	            this.in_surf_hab=false;
	        }else if (localName.equals("surf_terr")) {
	            this.in_surf_terr=false;
	        }else if (localName.equals("Nom")) {
	            // equals is case-sensitive, so Nom, Adresse1, Ville, Latitude and Longitude only
	            // match with a capital first letter.
	            this.in_Nom=false;
	        }else if (localName.equals("Adresse1")) {
	            this.in_Adresse1=false;
	        }else if (localName.equals("Ville")) {
	            this.in_Ville=false;
	        }else if (localName.equals("cp_not")) {
	            this.in_cp_not=false;
	        }else if (localName.equals("tel")) {
	            this.in_tel=false;
	        }else if (localName.equals("fax")) {
	            this.in_fax=false;
	        }else if (localName.equals("email")) {
	            this.in_email=false;
	        }else if (localName.equals("Latitude")) {
	            this.in_Latitude=false;
	        }else if (localName.equals("Longitude")) {
	            this.in_Longitude=false;
	        }else if (localName.equals("num")) {
	            this.in_num=false;
	        }else if (localName.equals("nb_multi")) {
	            this.in_nb_multi=false;
	        }else if (localName.equals("codep")) {
	            this.in_codep=false;
	        }else if (localName.equals("class_ges")) {
	            this.in_class_ges=false;
	        }else if (localName.equals("class_pe")) {
	            this.in_class_pe=false;
	        }else if (localName.equals("id_notaire")) {
	            this.in_id_notaire=false;
	        }
	        else if (localName.equals("crp")) {
	            this.in_crp=false;
	        }
	        else if (localName.equals("url_notaire")) {
	            this.in_url_notaire=false;
	        }
	        else if (localName.equals("url_img01")) {
	            this.in_url_img01=false;
	        }
	        else if (localName.equals("url_img02")) {
	            this.in_url_img02=false;
	        }
	        else if (localName.equals("url_img03")) {
	            this.in_url_img03=false;
	        }
	        else if (localName.equals("url_img04")) {
	            this.in_url_img04=false;
	        }
	        else if (localName.equals("url_img05")) {
	            this.in_url_img05=false;
	        }
	        else if (localName.equals("url_img06")) {
	            this.in_url_img06=false;
	        }
	        else if (localName.equals("url_img07")) {
	            this.in_url_img07=false;
	        }
	        else if (localName.equals("url_img08")) {
	            this.in_url_img08=false;
	        }
	        else if (localName.equals("url_img09")) {
	            this.in_url_img09=false;
	        }
		
	}

	//===========================================================
	// Returns the data set holding the last extracted text.
	//===========================================================
	public ParsingDataSet getParsedData() {
		// This is the same object getMyParsedExampleDataSet returns. startDocument replaces it, so
		// a reference taken before a parse does not see that parse's text.
		return this.myParsedExampleDataSet;
	}

	/**
	 * Resets the outputs at the start of every document, so one handler can parse several
	 * documents in turn. A list fetched from an earlier parse stays with whoever holds it.
	 */
	@Override
	public void startDocument() throws org.xml.sax.SAXException {
		//============================================================
		// Initialize the data objects before we start parsing.
		//============================================================
		this.listAnnonces = new ArrayList<annonce>();
		// After a parse this holds the text of the last element started.
		this.myParsedExampleDataSet = new ParsingDataSet();
	}

	/**
	 * By this point every closed annonce is in listAnnonces, so the list needs no final step.
	 */
	@Override
	public void endDocument() throws SAXException {
		// Nothing to do
	}

	/** Gets be called on opening tags like:
	* <tag>
	* Can provide attribute(s), when xml was like:
	* <tag attribute="attributeValue">*/
	@Override
	public void startElement(String namespaceURI, String localName,
	String qName, Attributes atts) throws org.xml.sax.SAXException {
		//============================================================
		// If we encounter start tags for some certin elements set the 
		// flag to true.
		//============================================================
		// Each element's text starts empty; characters() adds its chunks to it.
		myParsedExampleDataSet.setExtractedString("");
		if (localName.equals("annonces")) {
	            // Marks entry into the annonces wrapper element.
	            this.setIn_annonces(true);
	        }
		 else if (localName.equals("annonce")) {
			 // Each annonce start tag begins a new, empty object. Fields not present in this
			 // element keep whatever the annonce constructor sets.
			 currentAnnonce = new annonce();
	        }
	        else if (localName.equals("id_annonce")) {
	            // The flags below are only raised here. Text is not copied until characters() sees
	            // the flag, so start tags must come before their text, as SAX always delivers
	            // them.
	            this.in_id_annonce=true;
	        }
	        else if (localName.equals("loyer")) {
	            this.in_loyer=true;
	        }
	        else if (localName.equals("typebien")) {
	            this.in_typebien=true;
	        }
	        else if (localName.equals("dept")) {
	            this.in_dept=true;
	        }
	        else if (localName.equals("commune")) {
	            this.in_commune=true;
	        }
	        else if (localName.equals("descriptif")) {
	            this.in_descriptif=true;
	        }
	        else if (localName.equals("prix")) {
	            this.in_prix=true;
	        }
	        else if (localName.equals("honoraire")) {
	            this.in_honoraire=true;
	        }
	        else if (localName.equals("date_saisie")) {
	            this.in_date_saisie=true;
	        }
	        else if (localName.equals("detail")) {
	            this.in_detail=true;
	        }
	        else if (localName.equals("detail2")) {
	            this.in_detail2=true;
	        }
	        else if (localName.equals("nb_piece")) {
	            this.in_nb_piece=true;
	        }
	        else if (localName.equals("nb_chamb")) {
	            this.in_nb_chamb=true;
	        }else if (localName.equals("surf_hab")) {
	            this.in_surf_hab=true;
	        }else if (localName.equals("surf_terr")) {
	            this.in_surf_terr=true;
	        }
	        else if (localName.equals("Nom")) {
	            this.in_Nom=true;
	        }
	        else if (localName.equals("Adresse1")) {
	            this.in_Adresse1=true;
	        }
	        else if (localName.equals("Ville")) {
	            this.in_Ville=true;
	        }
	        else if (localName.equals("cp_not")) {
	            this.in_cp_not=true;
	        }
	        else if (localName.equals("tel")) {
	            this.in_tel=true;
	        }
	        else if (localName.equals("fax")) {
	            this.in_fax=true;
	        }
	        else if (localName.equals("email")) {
	            this.in_email=true;
	        }
	        else if (localName.equals("Latitude")) {
	            this.in_Latitude=true;
	        }
	        else if (localName.equals("Longitude")) {
	            this.in_Longitude=true;
	        }
	        else if (localName.equals("num")) {
	            this.in_num=true;
	        }
	        else if (localName.equals("nb_multi")) {
	            this.in_nb_multi=true;
	        }
	        else if (localName.equals("codep")) {
	            this.in_codep=true;
	        }
	        else if (localName.equals("class_ges")) {
	            this.in_class_ges=true;
	        }
	        else if (localName.equals("class_pe")) {
	            this.in_class_pe=true;
	        }
	        else if (localName.equals("id_notaire")) {
	            this.in_id_notaire=true;
	        }
	        else if (localName.equals("crp")) {
	            this.in_crp=true;
	        }
	        else if (localName.equals("url_notaire")) {
	            this.in_url_notaire=true;
	        }
	        else if (localName.equals("url_img01")) {
	            this.in_url_img01=true;
	        }
	        else if (localName.equals("url_img02")) {
	            this.in_url_img02=true;
	        }
	        else if (localName.equals("url_img03")) {
	            this.in_url_img03=true;
	        }
	        else if (localName.equals("url_img04")) {
	            this.in_url_img04=true;
	        }
	        else if (localName.equals("url_img05")) {
	            this.in_url_img05=true;
	        }
	        else if (localName.equals("url_img06")) {
	            this.in_url_img06=true;
	        }
	        else if (localName.equals("url_img07")) {
	            this.in_url_img07=true;
	        }
	        else if (localName.equals("url_img08")) {
	            this.in_url_img08=true;
	        }
	        else if (localName.equals("url_img09")) {
	            this.in_url_img09=true;
	        }
	}

	/** Gets be called on the following structure:
	* <tag>characters</tag> */
	@Override
	public void characters(char[] ch, int start, int length) {
		//============================================================
		// If the flag is set to true for a particular element, then
		// capture its content using the following method.
		//============================================================
		// SAX may split one element's text over several characters() calls, for example around
		// entity references or buffer edges: each chunk is added to the text read so far.
		String texte = myParsedExampleDataSet.getExtractedString() + new String(ch, start, length);
		if(this.in_id_annonce){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setId_annonce(myParsedExampleDataSet.getExtractedString());
		}
		// These checks are independent ifs, not else-ifs. If two flagged elements are nested, the
		// same text reaches both fields. Text of an unknown element nested inside a flagged one
		// also reaches that field, because the flag stays set until the outer end tag.
		if(this.in_loyer){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setLoyer(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_typebien){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setTypebien(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_dept){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setDept(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_commune){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setCommune(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_descriptif){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setDescriptif(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_prix){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setPrix(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_honoraire){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setHonoraire(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_date_saisie){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setDate_saisie(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_detail){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setDetail(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_detail2){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setDetail2(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_nb_piece){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setNb_piece(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_nb_chamb){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setNb_chamb(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_surf_hab){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setSurf_hab(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_surf_terr){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setSurf_terr(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_Nom){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setNom(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_Adresse1){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setAdresse1(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_Ville){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setVille(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_cp_not){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setCp_not(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_tel){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setTel(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_fax){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setFax(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_email){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setEmail(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_Latitude){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setLatitude(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_Longitude){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setLongitude(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_num){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setNum(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_nb_multi){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setNb_multi(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_codep){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setCodep(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_class_ges){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setClass_ges(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_class_pe){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setClass_pe(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_id_notaire){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setId_notaire(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_crp){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setCrp(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_url_notaire){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setUrl_notaire(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_url_img01){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setUrl_img01(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_url_img02){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setUrl_img02(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_url_img03){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setUrl_img03(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_url_img04){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setUrl_img04(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_url_img05){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setUrl_img05(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_url_img06){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setUrl_img06(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_url_img07){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setUrl_img07(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_url_img08){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setUrl_img08(myParsedExampleDataSet.getExtractedString());
		}
		if(this.in_url_img09){
			myParsedExampleDataSet.setExtractedString(texte);
			currentAnnonce.setUrl_img09(myParsedExampleDataSet.getExtractedString());
		}
	}

	/**
	 * @return the listAnnonces
	 */
	public ArrayList<annonce> getListAnnonces() {
		// Returns the live list, not a copy. It is null before any parse has started, and it is
		// replaced at the start of the next parse.
		return listAnnonces;
	}

	/**
	 * @param listAnnonces the listAnnonces to set
	 */
	public void setListAnnonces(ArrayList<annonce> listAnnonces) {
		// startDocument overwrites this, so a list set before parsing is not the one filled. Only
		// a list set after the parse has ended is kept.
		this.listAnnonces = listAnnonces;
	}

	/**
	 * @return the currentAnnonce
	 */
	public annonce getCurrentAnnonce() {
		return currentAnnonce;
	}

	/**
	 * @param currentAnnonce the currentAnnonce to set
	 */
	public void setCurrentAnnonce(annonce currentAnnonce) {
		// Text captured after this call goes into the given object. The next annonce start tag
		// replaces it.
		this.currentAnnonce = currentAnnonce;
	}

	/**
	 * @return the in_annonces
	 */
	public boolean isIn_annonces() {
		// True between the annonces start and end tags.
		return in_annonces;
	}

	/**
	 * @param in_annonces the in_annonces to set
	 */
	public void setIn_annonces(boolean in_annonces) {
		this.in_annonces = in_annonces;
	}

	/**
	 * @return the in_annonce
	 */
	public boolean isIn_annonce() {
		return in_annonce;
	}

	/**
	 * @param in_annonce the in_annonce to set
	 */
	public void setIn_annonce(boolean in_annonce) {
		this.in_annonce = in_annonce;
	}

	/**
	 * @return the in_id_annonce
	 */
	public boolean isIn_id_annonce() {
		return in_id_annonce;
	}

	/**
	 * @param in_id_annonce the in_id_annonce to set
	 */
	public void setIn_id_annonce(boolean in_id_annonce) {
		this.in_id_annonce = in_id_annonce;
	}

	/**
	 * @return the in_loyer
	 */
	public boolean isIn_loyer() {
		return in_loyer;
	}

	/**
	 * @param in_loyer the in_loyer to set
	 */
	public void setIn_loyer(boolean in_loyer) {
		this.in_loyer = in_loyer;
	}

	/**
	 * @return the in_typebien
	 */
	public boolean isIn_typebien() {
		return in_typebien;
	}

	/**
	 * @param in_typebien the in_typebien to set
	 */
	public void setIn_typebien(boolean in_typebien) {
		this.in_typebien = in_typebien;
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
	 * @return the in_commune
	 */
	public boolean isIn_commune() {
		return in_commune;
	}

	/**
	 * @param in_commune the in_commune to set
	 */
	public void setIn_commune(boolean in_commune) {
		this.in_commune = in_commune;
	}

	/**
	 * @return the in_descriptif
	 */
	public boolean isIn_descriptif() {
		return in_descriptif;
	}

	/**
	 * @param in_descriptif the in_descriptif to set
	 */
	public void setIn_descriptif(boolean in_descriptif) {
		this.in_descriptif = in_descriptif;
	}

	/**
	 * @return the in_prix
	 */
	public boolean isIn_prix() {
		return in_prix;
	}

	/**
	 * @param in_prix the in_prix to set
	 */
	public void setIn_prix(boolean in_prix) {
		this.in_prix = in_prix;
	}

	/**
	 * @return the in_honoraire
	 */
	public boolean isIn_honoraire() {
		return in_honoraire;
	}

	/**
	 * @param in_honoraire the in_honoraire to set
	 */
	public void setIn_honoraire(boolean in_honoraire) {
		this.in_honoraire = in_honoraire;
	}

	/**
	 * @return the in_date_saisie
	 */
	public boolean isIn_date_saisie() {
		return in_date_saisie;
	}

	/**
	 * @param in_date_saisie the in_date_saisie to set
	 */
	public void setIn_date_saisie(boolean in_date_saisie) {
		this.in_date_saisie = in_date_saisie;
	}

	/**
	 * @return the in_detail
	 */
	public boolean isIn_detail() {
		return in_detail;
	}

	/**
	 * @return the in_detail2
	 */
	public boolean isIn_detail2() {
		return in_detail2;
	}

	/**
	 * @param in_detail2 the in_detail2 to set
	 */
	public void setIn_detail2(boolean in_detail2) {
		this.in_detail2 = in_detail2;
	}

	/**
	 * @param in_detail the in_detail to set
	 */
	public void setIn_detail(boolean in_detail) {
		this.in_detail = in_detail;
	}

	/**
	 * @return the in_nb_piece
	 */
	public boolean isIn_nb_piece() {
		return in_nb_piece;
	}

	/**
	 * @param in_nb_piece the in_nb_piece to set
	 */
	public void setIn_nb_piece(boolean in_nb_piece) {
		this.in_nb_piece = in_nb_piece;
	}

	/**
	 * @return the in_nb_chamb
	 */
	public boolean isIn_nb_chamb() {
		return in_nb_chamb;
	}

	/**
	 * @param in_nb_chamb the in_nb_chamb to set
	 */
	public void setIn_nb_chamb(boolean in_nb_chamb) {
		this.in_nb_chamb = in_nb_chamb;
	}

	/**
	 * @return the in_surf_hab
	 */
	public boolean isIn_surf_hab() {
		return in_surf_hab;
	}

	/**
	 * @param in_surf_hab the in_surf_hab to set
	 */
	public void setIn_surf_hab(boolean in_surf_hab) {
		this.in_surf_hab = in_surf_hab;
	}

	/**
	 * @return the in_surf_terr
	 */
	public boolean isIn_surf_terr() {
		return in_surf_terr;
	}

	/**
	 * @param in_surf_terr the in_surf_terr to set
	 */
	public void setIn_surf_terr(boolean in_surf_terr) {
		this.in_surf_terr = in_surf_terr;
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
	 * @return the in_cp_not
	 */
	public boolean isIn_cp_not() {
		return in_cp_not;
	}

	/**
	 * @param in_cp_not the in_cp_not to set
	 */
	public void setIn_cp_not(boolean in_cp_not) {
		this.in_cp_not = in_cp_not;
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
	 * @return the in_Latitude
	 */
	public boolean isIn_Latitude() {
		return in_Latitude;
	}

	/**
	 * @param in_Latitude the in_Latitude to set
	 */
	public void setIn_Latitude(boolean in_Latitude) {
		this.in_Latitude = in_Latitude;
	}

	/**
	 * @return the in_Longitude
	 */
	public boolean isIn_Longitude() {
		return in_Longitude;
	}

	/**
	 * @param in_Longitude the in_Longitude to set
	 */
	public void setIn_Longitude(boolean in_Longitude) {
		this.in_Longitude = in_Longitude;
	}

	/**
	 * @return the in_num
	 */
	public boolean isIn_num() {
		return in_num;
	}

	/**
	 * @param in_num the in_num to set
	 */
	public void setIn_num(boolean in_num) {
		this.in_num = in_num;
	}

	/**
	 * @return the in_nb_multi
	 */
	public boolean isIn_nb_multi() {
		return in_nb_multi;
	}

	/**
	 * @param in_nb_multi the in_nb_multi to set
	 */
	public void setIn_nb_multi(boolean in_nb_multi) {
		this.in_nb_multi = in_nb_multi;
	}

	/**
	 * @return the in_codep
	 */
	public boolean isIn_codep() {
		return in_codep;
	}

	/**
	 * @param in_codep the in_codep to set
	 */
	public void setIn_codep(boolean in_codep) {
		this.in_codep = in_codep;
	}

	/**
	 * @return the in_class_ges
	 */
	public boolean isIn_class_ges() {
		return in_class_ges;
	}

	/**
	 * @param in_class_ges the in_class_ges to set
	 */
	public void setIn_class_ges(boolean in_class_ges) {
		this.in_class_ges = in_class_ges;
	}

	/**
	 * @return the in_class_pe
	 */
	public boolean isIn_class_pe() {
		return in_class_pe;
	}

	/**
	 * @param in_class_pe the in_class_pe to set
	 */
	public void setIn_class_pe(boolean in_class_pe) {
		this.in_class_pe = in_class_pe;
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
		this.in_id_notaire = in_id_notaire;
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
	 * @return the in_url_img01
	 */
	public boolean isIn_url_img01() {
		return in_url_img01;
	}

	/**
	 * @param in_url_img01 the in_url_img01 to set
	 */
	public void setIn_url_img01(boolean in_url_img01) {
		this.in_url_img01 = in_url_img01;
	}

	/**
	 * @return the in_url_img02
	 */
	public boolean isIn_url_img02() {
		return in_url_img02;
	}

	/**
	 * @param in_url_img02 the in_url_img02 to set
	 */
	public void setIn_url_img02(boolean in_url_img02) {
		this.in_url_img02 = in_url_img02;
	}

	/**
	 * @return the in_url_img03
	 */
	public boolean isIn_url_img03() {
		return in_url_img03;
	}

	/**
	 * @param in_url_img03 the in_url_img03 to set
	 */
	public void setIn_url_img03(boolean in_url_img03) {
		this.in_url_img03 = in_url_img03;
	}

	/**
	 * @return the in_url_img04
	 */
	public boolean isIn_url_img04() {
		return in_url_img04;
	}

	/**
	 * @param in_url_img04 the in_url_img04 to set
	 */
	public void setIn_url_img04(boolean in_url_img04) {
		this.in_url_img04 = in_url_img04;
	}

	/**
	 * @return the in_url_img05
	 */
	public boolean isIn_url_img05() {
		return in_url_img05;
	}

	/**
	 * @param in_url_img05 the in_url_img05 to set
	 */
	public void setIn_url_img05(boolean in_url_img05) {
		this.in_url_img05 = in_url_img05;
	}

	/**
	 * @return the in_url_img06
	 */
	public boolean isIn_url_img06() {
		return in_url_img06;
	}

	/**
	 * @param in_url_img06 the in_url_img06 to set
	 */
	public void setIn_url_img06(boolean in_url_img06) {
		this.in_url_img06 = in_url_img06;
	}

	/**
	 * @return the in_url_img07
	 */
	public boolean isIn_url_img07() {
		return in_url_img07;
	}

	/**
	 * @param in_url_img07 the in_url_img07 to set
	 */
	public void setIn_url_img07(boolean in_url_img07) {
		this.in_url_img07 = in_url_img07;
	}

	/**
	 * @return the in_url_img08
	 */
	public boolean isIn_url_img08() {
		return in_url_img08;
	}

	/**
	 * @param in_url_img08 the in_url_img08 to set
	 */
	public void setIn_url_img08(boolean in_url_img08) {
		this.in_url_img08 = in_url_img08;
	}

	/**
	 * @return the in_url_img09
	 */
	public boolean isIn_url_img09() {
		return in_url_img09;
	}

	/**
	 * @param in_url_img09 the in_url_img09 to set
	 */
	public void setIn_url_img09(boolean in_url_img09) {
		this.in_url_img09 = in_url_img09;
	}

	/**
	 * @return the myParsedExampleDataSet
	 */
	public ParsingDataSet getMyParsedExampleDataSet() {
		// Same object as getParsedData, replaced at each startDocument.
		return myParsedExampleDataSet;
	}

	/**
	 * @param myParsedExampleDataSet the myParsedExampleDataSet to set
	 */
	public void setMyParsedExampleDataSet(ParsingDataSet myParsedExampleDataSet) {
		// A data set set here is replaced when the next document starts, so only one set between
		// parses is used, and only until then.
		this.myParsedExampleDataSet = myParsedExampleDataSet;
	}
}
