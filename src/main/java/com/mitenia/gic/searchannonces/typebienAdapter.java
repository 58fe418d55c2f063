/*
 * Binds each property-type or room-count choice to a list row with a name and a check button, and
 * keeps the search screen's filters in step with each row's selection. Each choice touches two
 * things on search_annonce_activity: one field per choice holding a code or null (pieces1 to
 * pieces5 for room counts, two-letter fields for property types), and a space-separated label
 * string (nb_piece_selected for rooms, type_bien_selected for types). getView first restores
 * choices whose field was already set. A click then toggles the item's selected flag, swaps the
 * check drawable, and sets or clears the matching field and label together.
 */
package com.mitenia.gic.searchannonces;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mitenia.gic.R;
import com.mitenia.gic.types.typebien;

import java.util.ArrayList;

/**
 * The adapter keeps no selection list of its own; the selected flag lives on each typebien item,
 * so it survives row recycling.
 */
public class typebienAdapter extends BaseAdapter{
	
	Context _context;
	/**
	 * Backing list; it may be null, which getCount reports as zero rows.
	 */
	ArrayList<typebien> typebiens;
	/**
	 * Screen whose filter fields and label strings every row reads and writes; all click listeners
	 * share it.
	 */
	search_annonce_activity searchAA;
	
	public typebienAdapter(Context context,
			 ArrayList<typebien> _typebiens,  search_annonce_activity searchA) {
		this._context = context;
		this.typebiens = _typebiens;
		this.searchAA = searchA;
	}
	
	@Override
	public int getCount() {
		// A null list gives an empty list view instead of an exception, and the list view then
		// asks for no rows, so getItem and getView are not called.
		if (typebiens != null) {
			return typebiens.size();
		} else {
			return 0;
		}
	}
	
	@Override
	public Object getItem(int position) {
		return typebiens.get(position);
	}
	
	@Override
	 public long getItemId(int position) {
		 // The row id is the item's own id, not its position, so it stays tied to the item if the
		 // order changes.
		 return typebiens.get(position).getId();
	 }
	 
	@Override
	 public View getView(final int position, View convertView, ViewGroup parent) {
		  
		 View view = convertView;
		 // A recycled row is reused as it is, and only a missing row is inflated, so everything
		 // below must reset each view state it depends on.
		 if (view == null) {
			 LayoutInflater vi = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 view = vi.inflate(R.layout.type_bien_row, null);
		 }
		 // The item is captured as final so the listener created below acts on this binding's
		 // item, not on whatever the recycled row shows later.
		 final typebien item = typebiens.get(position);
		 TextView title = (TextView) view.findViewById(R.id.nom);
		 title.setText(item.getNom());
		 
		 final Button selectButton = (Button) view.findViewById(R.id.select_button);
		 
		 // The drawable follows the item's flag on every bind, so a recycled row that last showed
		 // a checked item is cleared for an unchecked one.
		 if(! item.isSelected()){
			 selectButton.setBackgroundResource(R.drawable.check_bvide);
		 }else{
			 selectButton.setBackgroundResource(R.drawable.check_b);
		 }
		 
		 // The label of a row chosen earlier is added once, on the row's first bind only.
		 if(! item.isSelected()){
		 // number of rooms
		 if(item.getNom().equals("1 pi\u00e8ce") && searchAA.pieces1 != null && !searchAA.pieces1.equals("")){
			 // A field that is non-null and non-empty at bind time counts as chosen. The field is
			 // rewritten with the adapter's own code and the label is appended. For example, with
			 // pieces1 set and nb_piece_selected "", the string becomes "1 pièce ".
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.pieces1 = "1_piece";
			 searchAA.nb_piece_selected = searchAA.nb_piece_selected+"1 pi\u00e8ce"+" ";
			 item.setSelected(true);
		 }
		 
		 if(item.getNom().equals("2 pi\u00e8ces") && searchAA.pieces2 != null && !searchAA.pieces2.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.pieces2 = "2_pieces";
			 searchAA.nb_piece_selected = searchAA.nb_piece_selected+"2 pi\u00e8ces"+" ";
			 item.setSelected(true);
		 }
		 
		 if(item.getNom().equals("3 pi\u00e8ces") && searchAA.pieces3 != null && !searchAA.pieces3.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.pieces3 = "3_pieces";
			 searchAA.nb_piece_selected = searchAA.nb_piece_selected+"3 pi\u00e8ces"+" ";
			 item.setSelected(true);
		 }
		 if(item.getNom().equals("4 pi\u00e8ces") && searchAA.pieces4 != null && !searchAA.pieces4.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.pieces4 = "4_pieces";
			 searchAA.nb_piece_selected = searchAA.nb_piece_selected+"4 pi\u00e8ces"+" ";
			 item.setSelected(true);
		 }
		 if(item.getNom().equals("5 pi\u00e8ces et plus") && searchAA.pieces5 != null && !searchAA.pieces5.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.pieces5 = "5_piesces";
			 searchAA.nb_piece_selected = searchAA.nb_piece_selected+"5 pi\u00e8ces et plus"+" ";
			 item.setSelected(true);
		 }
		 // Property types follow the same rule as room counts, but they append to
		 // type_bien_selected instead.
		 if(item.getNom().equals("Appartement") && searchAA.AP != null && !searchAA.AP.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.AP = "Appartement";
			 searchAA.type_bien_selected = searchAA.type_bien_selected +"Appartement"+" ";
			 item.setSelected(true);
		 }
		 
		 if(item.getNom().equals("Maison") && searchAA.MI != null && !searchAA.MI.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.MI = "Maison";
			 searchAA.type_bien_selected = searchAA.type_bien_selected+"Maison"+" ";
			 item.setSelected(true);
		 }
		 
		 // "Garage - Box" (BD) and "Garage et parking" (GP) are separate choices, each with its
		 // own field and label.
		 if(item.getNom().equals("Garage - Box") && searchAA.BD != null && !searchAA.BD.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.BD = "Garage_Box";
			 searchAA.type_bien_selected = searchAA.type_bien_selected+"Garage - Box"+" ";
			 item.setSelected(true);
		 }
		 
		 if(item.getNom().equals("Domaine") && searchAA.DO != null && !searchAA.DO.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.DO = "Domaine";
			 searchAA.type_bien_selected = searchAA.type_bien_selected+"Domaine"+" ";
			 item.setSelected(true);
		 }
		 
		 if(item.getNom().equals("Immeuble") && searchAA.IR != null && !searchAA.IR.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.IR = "Immeuble";
			 searchAA.type_bien_selected = searchAA.type_bien_selected+"Immeuble"+" ";
			 item.setSelected(true);
		 }
		 
		 // Names are matched with equals on the whole string, so the "Terrain" branch never fires
		 // for "Terrain agricole", which has its own TA branch below.
		 if(item.getNom().equals("Terrain") && searchAA.TB != null && !searchAA.TB.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.TB = "Terrain";
			 searchAA.type_bien_selected = searchAA.type_bien_selected+"Terrain"+" ";
			 item.setSelected(true);
		 }
		 
		 if(item.getNom().equals("Propri\u00e9t\u00e9 agricole") && searchAA.PA != null && !searchAA.PA.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.PA = "Propriete_agricole";
			 searchAA.type_bien_selected = searchAA.type_bien_selected+"Propri\u00e9t\u00e9 agricole"+" ";
			 item.setSelected(true);
		 }
		 
		 if(item.getNom().equals("Viticole") && searchAA.VI != null && !searchAA.VI.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.VI = "Viticole";
			 searchAA.type_bien_selected = searchAA.type_bien_selected+"Viticole"+" ";
			 item.setSelected(true);
		 }
		 
		 if(item.getNom().equals("Fonds de commerce") && searchAA.FC != null && !searchAA.FC.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.FC = "Fonds_de_commerce";
			 searchAA.type_bien_selected = searchAA.type_bien_selected+"Fonds de commerce"+" ";
			 item.setSelected(true);
		 }
		 
		 if(item.getNom().equals("Local professionnel") && searchAA.LA != null && !searchAA.LA.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.LA = "Local_professionnel";
			 searchAA.type_bien_selected = searchAA.type_bien_selected+"Local professionnel"+" ";
			 item.setSelected(true);
		 }
		 
		 if(item.getNom().equals("Garage et parking") && searchAA.GP != null && !searchAA.GP.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.GP = "Garage_parking";
			 searchAA.type_bien_selected = searchAA.type_bien_selected+"Garage et parking"+" ";
			 item.setSelected(true);
		 }
		 
		 if(item.getNom().equals("Immobilier entreprise") && searchAA.LC != null && !searchAA.LC.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.LC = "Immobilier_entreprise";
			 searchAA.type_bien_selected = searchAA.type_bien_selected+"Immobilier entreprise"+" ";
			 item.setSelected(true);
		 }
		 
		 if(item.getNom().equals("Terrain agricole") && searchAA.TA != null && !searchAA.TA.equals("")){
			 selectButton.setBackgroundResource(R.drawable.check_b);
			 searchAA.TA = "Terrain_agricole";
			 searchAA.type_bien_selected = searchAA.type_bien_selected+"Terrain agricole"+" ";
			 item.setSelected(true);
		 }
		 }
		 
		 // Each bind sets a new listener that replaces the one a recycled row carried, so a click
		 // acts on the item and button of the latest bind.
		 selectButton.setOnClickListener(new View.OnClickListener() {
				  @Override
				  public void onClick(View v) {
					 // The toggle reads the item's flag, not the drawable; the two agree only
					 // because every branch sets both together.
					 if(item.isSelected()){
						 selectButton.setBackgroundResource(R.drawable.check_bvide);
						 item.setSelected(false);
						 // number of rooms
						 if(item.getNom().equals("1 pi\u00e8ce")){
							 // Deselecting sets the field to null, which the bind-time restore
							 // treats as not chosen, and removes the label with its trailing
							 // space. replaceAll takes a regex, but these labels hold no
							 // characters that regex treats specially, so each one matches
							 // literally. For example, "1 pièce 3 pièces " becomes "3 pièces ".
							 // Every occurrence is removed, not just the first.
							 searchAA.pieces1 = null;
							 searchAA.nb_piece_selected = searchAA.nb_piece_selected.replaceAll("1 pi\u00e8ce"+" ", "");
						 }
						 if(item.getNom().equals("2 pi\u00e8ces")){
							 searchAA.pieces2 = null;
							 searchAA.nb_piece_selected =  searchAA.nb_piece_selected.replaceAll("2 pi\u00e8ces"+" ", "");
						 }
						 if(item.getNom().equals("3 pi\u00e8ces")){
							 searchAA.pieces3 = null;
							 searchAA.nb_piece_selected =searchAA.nb_piece_selected.replaceAll("3 pi\u00e8ces"+" ", "");
						 }
						 if(item.getNom().equals("4 pi\u00e8ces")){
							 searchAA.pieces4 = null;
							 searchAA.nb_piece_selected = searchAA.nb_piece_selected.replaceAll("4 pi\u00e8ces"+" ", "");
						 }
						 if(item.getNom().equals("5 pi\u00e8ces et plus")){
							 searchAA.pieces5 = null;
							 searchAA.nb_piece_selected = searchAA.nb_piece_selected.replaceAll("5 pi\u00e8ces et plus"+" ", "");
						 }
						 if(item.getNom().equals("Appartement")){
							 searchAA.AP = null;
							 searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Appartement"+" ", "");
						 }
						 
						 if(item.getNom().equals("Maison")){
							 searchAA.MI = null;
							 searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Maison"+" ", "");
						 }
						 
						 
						 if(item.getNom().equals("Garage - Box")){
							 searchAA.BD = null;
							 searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Garage - Box"+" ", "");
						 }
						 
						 if(item.getNom().equals("Domaine")){
							 searchAA.DO = null;
							 searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Domaine"+" ", "");
						 }
						 
						 if(item.getNom().equals("Immeuble")){
							 searchAA.IR = null;
							 searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Immeuble"+" ", "");
						 }
						 
						 if(item.getNom().equals("Terrain")){
							 // For example, "Maison Terrain Terrain agricole " becomes "Maison
							 // Terrain agricole ", because the lookahead skips the "Terrain " that
							 // is followed by "agricole".
							 searchAA.TB = null;
							 // "Terrain agricole " keeps its own label.
							 searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Terrain"+" (?!agricole)", "");
						 }
						 
						 if(item.getNom().equals("Propri\u00e9t\u00e9 agricole")){
							 searchAA.PA = null;
							 searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Propri\u00e9t\u00e9 agricole"+" ", "");
						 }
						 
						 if(item.getNom().equals("Viticole")){
							 searchAA.VI = null;
							 searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Viticole"+" ", "");
						 }
						 
						 if(item.getNom().equals("Fonds de commerce")){
							 searchAA.FC = null;
							 searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Fonds de commerce"+" ", "");
						 }
						 
						 if(item.getNom().equals("Local professionnel")){
							 searchAA.LA = null;
							 searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Local professionnel"+" ", "");
						 }
						 
						 if(item.getNom().equals("Garage et parking")){
							 searchAA.GP = null;
							 searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Garage et parking"+" ", "");
						 }
						 
						 if(item.getNom().equals("Immobilier entreprise")){
							 searchAA.LC = null;
							 searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Immobilier entreprise"+" ", "");
						 }
						 
						 if(item.getNom().equals("Terrain agricole")){
							 searchAA.TA = null;
							 // The whole "Terrain agricole " label is removed, so a plain "Terrain
							 // " entry elsewhere in the string stays in place.
							 searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Terrain agricole"+" ", "");
						 }
						 
					 }else{ 
						 // Selecting writes the same code as the bind-time restore and appends the
						 // label. On a later bind the field is set, but the restore is skipped
						 // because the item's flag is already true, so the label is not appended
						 // twice.
						 selectButton.setBackgroundResource(R.drawable.check_b);
						 item.setSelected(true);
						 // number of rooms
						 if(item.getNom().equals("1 pi\u00e8ce")){
							 searchAA.pieces1 = "1_piece";
							 searchAA.nb_piece_selected = searchAA.nb_piece_selected+"1 pi\u00e8ce"+" ";
						 }
						 
						 if(item.getNom().equals("2 pi\u00e8ces")){
							 searchAA.pieces2 = "2_pieces";
							 searchAA.nb_piece_selected = searchAA.nb_piece_selected+"2 pi\u00e8ces"+" ";
						 }
						 
						 if(item.getNom().equals("3 pi\u00e8ces")){
							 searchAA.pieces3 = "3_pieces";
							 searchAA.nb_piece_selected = searchAA.nb_piece_selected+"3 pi\u00e8ces"+" ";
						 }
						 
						 if(item.getNom().equals("4 pi\u00e8ces")){
							 searchAA.pieces4 = "4_pieces";
							 searchAA.nb_piece_selected = searchAA.nb_piece_selected+"4 pi\u00e8ces"+" ";
						 }
						 
						 if(item.getNom().equals("5 pi\u00e8ces et plus")){
							 searchAA.pieces5 = "5_piesces";
							 searchAA.nb_piece_selected = searchAA.nb_piece_selected+"5 pi\u00e8ces et plus"+" ";
						 }
						 
						 if(item.getNom().equals("Appartement")){
							 searchAA.AP = "Appartement";
							 searchAA.type_bien_selected = searchAA.type_bien_selected+"Appartement"+" ";
						 }
						 
						 if(item.getNom().equals("Maison")){
							 searchAA.MI = "Maison";
							 searchAA.type_bien_selected = searchAA.type_bien_selected+"Maison"+" ";
						 }
						 
						 if(item.getNom().equals("Garage - Box")){
							 searchAA.BD = "Garage_Box";
							 searchAA.type_bien_selected = searchAA.type_bien_selected+"Garage - Box"+" ";
						 }
						 
						 if(item.getNom().equals("Domaine")){
							 searchAA.DO = "Domaine";
							 searchAA.type_bien_selected = searchAA.type_bien_selected+"Domaine"+" ";
						 }
						 
						 if(item.getNom().equals("Immeuble")){
							 searchAA.IR = "Immeuble";
							 searchAA.type_bien_selected = searchAA.type_bien_selected+"Immeuble"+" ";
						 }
						 
						 if(item.getNom().equals("Terrain")){
							 searchAA.TB = "Terrain";
							 searchAA.type_bien_selected = searchAA.type_bien_selected+"Terrain"+" ";
						 }
						 
						 if(item.getNom().equals("Propri\u00e9t\u00e9 agricole")){
							 searchAA.PA = "Propriete_agricole";
							 searchAA.type_bien_selected = searchAA.type_bien_selected+"Propri\u00e9t\u00e9 agricole"+" ";
						 }
						 
						 if(item.getNom().equals("Viticole")){
							 searchAA.VI = "Viticole";
							 searchAA.type_bien_selected = searchAA.type_bien_selected+"Viticole"+" ";
						 }
						 
						 if(item.getNom().equals("Fonds de commerce")){
							 searchAA.FC = "Fonds_de_commerce";
							 searchAA.type_bien_selected = searchAA.type_bien_selected+"Fonds de commerce"+" ";
						 }
						 
						 if(item.getNom().equals("Local professionnel")){
							 searchAA.LA = "Local_professionnel";
							 searchAA.type_bien_selected = searchAA.type_bien_selected+"Local professionnel"+" ";
						 }
						 
						 if(item.getNom().equals("Garage et parking")){
							 searchAA.GP = "Garage_parking";
							 searchAA.type_bien_selected = searchAA.type_bien_selected+"Garage et parking"+" ";
						 }
						 
						 if(item.getNom().equals("Immobilier entreprise")){
							 searchAA.LC = "Immobilier_entreprise";
							 searchAA.type_bien_selected = searchAA.type_bien_selected+"Immobilier entreprise"+" ";
						 }
						 
						 if(item.getNom().equals("Terrain agricole")){
							 searchAA.TA = "Terrain_agricole";
							 searchAA.type_bien_selected = searchAA.type_bien_selected+"Terrain agricole"+" ";
						 }
					 }
				  }
			 });
		 
		 // The returned row carries the current item's name, check state and listener; the list
		 // may hand it back as convertView for another position.
		 return view;
	}

}
