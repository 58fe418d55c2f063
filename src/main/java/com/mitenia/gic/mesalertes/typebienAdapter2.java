/*
 * Backs a list of room-count and property-type rows, each with a check button, and keeps them in
 * step with the search form object passed in. Each bind draws the button from the row's typebien
 * selected flag. An unselected row whose matching form field is non-null and non-empty is then
 * marked selected, its field is set to a fixed code and its label is appended to a summary string.
 * A click flips the flag and either writes the code and appends the label, or nulls the field and
 * strips the label. Room counts go to nb_piece_selected and all other labels go to
 * type_bien_selected.
 */
package com.mitenia.gic.mesalertes;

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
 * Keeps no selection state of its own: what a row shows is read from its typebien and from the
 * form on each bind, so a recycled row view carries nothing over from its earlier position.
 */
public class typebienAdapter2 extends BaseAdapter{
	

	
	//These are the references to the parent activities
	//objects the need to be accessed from within this adapter
	Context _context;
	/**
	 * Rows in display order, held by reference, so the selected flags set here are seen by the
	 * caller; a null list is treated as empty by getCount.
	 */
	ArrayList<typebien> typebiens;
	/**
	 * Form whose string fields are read and written on every bind and click, so it must be
	 * non-null before the first getView.
	 */
	edit_recherche searchAA;
	
	    /**
	     * Keeps the caller's list and form by reference without copying, so every change the
	     * adapter makes lands directly in the caller's objects.
	     */
	    public typebienAdapter2(Context _context, ArrayList<typebien> typebiens, edit_recherche SA) {
	    	this._context = _context;
	    	this.typebiens = typebiens;
	    	this.searchAA = SA;
	    }
	    
        /**
         * method that tells the adapter how many items to render
         * @return integer
         */
        public int getCount() {
	        // With a null list the count is zero, so the list view asks for no items or row views.
	        if (typebiens != null) {
				return typebiens.size();
			} else {
				return 0;
			}
        }
        
        public Object getItem(int position) {
        	return typebiens.get(position);
        }
        
        public long getItemId(int position) {
	        // The row id comes from the typebien's own id rather than from its position.
	        return typebiens.get(position).getId();
        }
        
        /**
         * Here is where we render the views
         */
        
        public View getView(final int position, View convertView, ViewGroup parent) {
	        
        	// A non-null convertView is a row from another position being reused, which is why
        	// every widget below is reset for this position.
        	View V = convertView;
			//here is where we inflate the xml file
	        if (V == null) {
				LayoutInflater vi = (LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated with no parent, so the row is not attached here; the list view attaches
				// the view this method returns.
				V = vi.inflate(R.layout.type_bien_row, null);
	        }

	        //the typebien object we are rendering
			final typebien mi = typebiens.get(position);
			

			
			TextView title = (TextView) V.findViewById(R.id.nom);
			title.setText(mi.getNom());
			
			final Button selectButton = (Button) V.findViewById(R.id.select_button);
			
			// The drawable is set from the flag on every bind because a reused view may still show
			// the state of a different row.
			if(mi.isSelected() == false){
				selectButton.setBackgroundResource(R.drawable.check_bvide);
			}else
			{
				selectButton.setBackgroundResource(R.drawable.check_b);
			}

		
			
			
			//////////////////////METTRE A JOUR LE TYPE EN FCT DE CE QUI A ETE SELECTIONNE
			// The label of a row chosen earlier is added once, on the row's first bind only.
			if(mi.isSelected() == false){
			// Each block below matches the exact label text. Any non-null, non-empty value in the
			// form field counts as chosen and is replaced by that label's fixed code, so a value
			// of either null or "" leaves the row unchecked.
			if(mi.getNom().equals("1 pièce")){
				if(searchAA.pieces1 != null){
					if(!searchAA.pieces1.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.pieces1 = "1_piece";
						// Every label is appended with a trailing space; the click handler's
						// removal patterns include that space to find it.
						searchAA.nb_piece_selected = searchAA.nb_piece_selected +  "1 pièce ";
						// Setting the flag also makes the next tap on this row act as a deselect.
						mi.setSelected(true);
					}
				}
			}
			
			if(mi.getNom().equals("2 pièces")){
				if(searchAA.pieces2 != null){
					if(!searchAA.pieces2.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.pieces2 = "2_pieces";
						searchAA.nb_piece_selected = searchAA.nb_piece_selected + "2 pièces ";
						mi.setSelected(true);
					}
				}
			}
			
			
			if(mi.getNom().equals("3 pièces")){
				if(searchAA.pieces3 != null){
					
					if(!searchAA.pieces3.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.pieces3 = "3_pieces";
						searchAA.nb_piece_selected = searchAA.nb_piece_selected + "3 pièces ";
						mi.setSelected(true);
					}
				}
			}
			
			if(mi.getNom().equals("4 pièces")){
				if(searchAA.pieces4 != null){
					if(!searchAA.pieces4.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.pieces4 = "4_pieces";
						searchAA.nb_piece_selected = searchAA.nb_piece_selected + "4 pièces ";
						mi.setSelected(true);
					}
				}
			}
			
			if(mi.getNom().equals("5 pièces et plus")){
				if(searchAA.pieces5 != null){
					if(!searchAA.pieces5.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.pieces5 = "5_piesces";
						searchAA.nb_piece_selected = searchAA.nb_piece_selected + "5 pièces et plus ";
						mi.setSelected(true);
					}
				}
			}
			
			// Example: with AP holding any non-empty text and type_bien_selected equal to "Maison
			// ", binding the Appartement row sets AP to "Appartement" and the summary to "Maison
			// Appartement ".
			if(mi.getNom().equals("Appartement")){
				if(searchAA.AP != null){
					if(!searchAA.AP.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.AP = "Appartement";
						searchAA.type_bien_selected = searchAA.type_bien_selected + "Appartement ";
						mi.setSelected(true);
					}					
				}
			}
			
			if(mi.getNom().equals("Maison")){
				if(searchAA.MI != null){
					if(!searchAA.MI.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.MI = "Maison";
						searchAA.type_bien_selected = searchAA.type_bien_selected + "Maison ";
						mi.setSelected(true);
					}					
				}
			}
			
			if(mi.getNom().equals("Garage - Box")){
				if(searchAA.BD != null){
					if(!searchAA.BD.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.BD = "Garage_Box";
						searchAA.type_bien_selected = searchAA.type_bien_selected + "Garage - Box ";
						mi.setSelected(true);
					}					
				}
			}
			
			if(mi.getNom().equals("Domaine")){
				if(searchAA.DO != null){
					if(!searchAA.DO.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.DO = "Domaine";
						searchAA.type_bien_selected = searchAA.type_bien_selected + "Domaine ";
						mi.setSelected(true);
					}					
				}
			}
			
			if(mi.getNom().equals("Immeuble")){
				if(searchAA.IR != null){
					if(!searchAA.IR.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.IR = "Immeuble";
						searchAA.type_bien_selected = searchAA.type_bien_selected + "Immeuble ";
						mi.setSelected(true);
					}					
				}
			}
			
			// Because equals compares the whole label, this block does not run for the "Terrain
			// agricole" row, which uses its own field TA below.
			if(mi.getNom().equals("Terrain")){
				if(searchAA.TB != null){
					if(!searchAA.TB.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.TB = "Terrain";
						searchAA.type_bien_selected = searchAA.type_bien_selected + "Terrain ";
						mi.setSelected(true);
					}					
				}
			}
			
			if(mi.getNom().equals("Propriété agricole")){
				if(searchAA.PA != null){
					if(!searchAA.PA.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.PA = "Propriete_agricole";
						searchAA.type_bien_selected = searchAA.type_bien_selected + "Propriété agricole ";
						mi.setSelected(true);
					}					
				}
			}
			
			if(mi.getNom().equals("Viticole")){
				if(searchAA.VI != null){
					if(!searchAA.VI.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.VI = "Viticole";
						searchAA.type_bien_selected = searchAA.type_bien_selected + "Viticole ";
						mi.setSelected(true);
					}					
				}
			}
			
			if(mi.getNom().equals("Fonds de commerce")){
				if(searchAA.FC != null){
					if(!searchAA.FC.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.FC = "Fonds_de_commerce";
						searchAA.type_bien_selected = searchAA.type_bien_selected + "Fonds de commerce ";
						mi.setSelected(true);
					}					
				}
			}
			
			if(mi.getNom().equals("Local professionnel")){
				if(searchAA.LA != null){
					if(!searchAA.LA.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.LA = "Local_professionnel";
						searchAA.type_bien_selected = searchAA.type_bien_selected + "Local professionnel ";
						mi.setSelected(true);
					}					
				}
			}
			
			if(mi.getNom().equals("Garage et parking")){
				if(searchAA.GP != null){
					if(!searchAA.GP.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.GP = "Garage_parking";
						searchAA.type_bien_selected = searchAA.type_bien_selected + "Garage et parking ";
						mi.setSelected(true);
					}					
				}
			}
			
			if(mi.getNom().equals("Immobilier entreprise")){
				if(searchAA.LC != null){
					if(!searchAA.LC.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.LC = "Immobilier_entreprise";
						searchAA.type_bien_selected = searchAA.type_bien_selected + "Immobilier entreprise ";
						mi.setSelected(true);
					}					
				}
			}
			
			if(mi.getNom().equals("Terrain agricole")){
				if(searchAA.TA != null){
					if(!searchAA.TA.equals("")){
						selectButton.setBackgroundResource(R.drawable.check_b);
						searchAA.TA = "Terrain_agricole";
						searchAA.type_bien_selected = searchAA.type_bien_selected + "Terrain agricole ";
						mi.setSelected(true);
					}					
				}
			}
			}
			
	        // setOnClickListener replaces whatever listener a reused button held, so the handler
	        // always acts on the item captured for this bind.
	        selectButton.setOnClickListener(new View.OnClickListener() {
	        
	        	/**
	        	 * When the button in the row is clicked, the method sets its state to the opposite state
	        	 * and updates the search criteria accordingly
	        	 */
	        	public void onClick(View arg0) {
	        		// The item's flag, not the button's current drawable, decides which way the
	        		// toggle goes.
	        		if (mi.isSelected()) {
	        			selectButton.setBackgroundResource(R.drawable.check_bvide);
	        			mi.setSelected(false);
	        			
	        			// Fields are cleared to null; the bind-time sync treats null and "" alike
	        			// as not chosen.
	        			if(mi.getNom().equals("1 pièce")){
		        			searchAA.pieces1 = null;
		        			// replaceAll reads the label as a regular expression, and none of
		        			// these labels contains a special character, so every literal
		        			// occurrence of label plus space is removed. Example: "1 pièce 3
		        			// pièces " becomes "3 pièces ".
		        			searchAA.nb_piece_selected = searchAA.nb_piece_selected.replaceAll("1 pièce ","");
		        		}
	        			
	        			if(mi.getNom().equals("2 pièces")){
		        			searchAA.pieces2 = null;
		        			searchAA.nb_piece_selected = searchAA.nb_piece_selected.replaceAll("2 pièces ","");
		        		}
	        			
	        			if(mi.getNom().equals("3 pièces")){
		        			searchAA.pieces3 = null;
		        			searchAA.nb_piece_selected = searchAA.nb_piece_selected.replaceAll("3 pièces ","");
		        		}
	        			
	        			if(mi.getNom().equals("4 pièces")){
		        			searchAA.pieces4 = null;
		        			searchAA.nb_piece_selected = searchAA.nb_piece_selected.replaceAll("4 pièces ","");
		        		}
	        			
	        			if(mi.getNom().equals("5 pièces et plus")){
		        			searchAA.pieces5 = null;
		        			searchAA.nb_piece_selected = searchAA.nb_piece_selected.replaceAll("5 pièces et plus ","");
		        		}
	        			
	        			if(mi.getNom().equals("Appartement")){
		        			searchAA.AP = null;
		        			searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Appartement ", "");
		        		}
	        			
	        			if(mi.getNom().equals("Maison")){
		        			searchAA.MI = null;
		        			searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Maison ", "");
		        		}
	        			
		        		if(mi.getNom().equals("Garage - Box")){
		        			searchAA.BD = null;
		        			searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Garage - Box ", "");
		        		}
		        		
		        		if(mi.getNom().equals("Domaine")){
		        			searchAA.DO = null;
		        			searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Domaine ", "");
		        		}
		        		
		        		if(mi.getNom().equals("Immeuble")){
		        			searchAA.IR = null;
		        			searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Immeuble ", "");
		        		}
		        		
		        		// Example: "Terrain agricole Terrain " becomes "Terrain agricole ",
		        		// because the lookahead skips the "Terrain " that begins "Terrain agricole
		        		// ".
		        		if(mi.getNom().equals("Terrain")){
		        			searchAA.TB = null;
		        			// "Terrain agricole " keeps its own label.
		        			searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Terrain (?!agricole)", "");
		        		}
		        		
		        		if(mi.getNom().equals("Propriété agricole")){
		        			searchAA.PA = null;
		        			searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Propriété agricole ", "");
		        		}
		        		
		        		if(mi.getNom().equals("Viticole")){
		        			searchAA.VI = null;
		        			searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Viticole ", "");
		        		}
		        		
		        		if(mi.getNom().equals("Fonds de commerce")){
		        			searchAA.FC = null;
		        			searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Fonds de commerce ", "");
		        		}
		        		
		        		if(mi.getNom().equals("Local professionnel")){
		        			searchAA.LA = null;
		        			searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Local professionnel ", "");
		        		}
		        		
		        		if(mi.getNom().equals("Garage et parking")){
		        			searchAA.GP = null;
		        			searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Garage et parking ", "");
		        		}
		        		
		        		if(mi.getNom().equals("Immobilier entreprise")){
		        			searchAA.LC = null;
		        			searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Immobilier entreprise ", "");
		        		}
		        		
		        		if(mi.getNom().equals("Terrain agricole")){
		        			searchAA.TA = null;
		        			// Removing the whole "Terrain agricole " text leaves a separate plain
		        			// "Terrain " entry in place.
		        			searchAA.type_bien_selected = searchAA.type_bien_selected.replaceAll("Terrain agricole ", "");
		        		}
	        			
	        			
	        		} else {
	        			// Selecting mirrors the bind-time sync: the same code goes into the field
	        			// and the label is appended with its trailing space.
	        			selectButton.setBackgroundResource(R.drawable.check_b);
	        			mi.setSelected(true);

		        		if(mi.getNom().equals("1 pièce")){
		        			searchAA.pieces1 = "1_piece";
		        			searchAA.nb_piece_selected = searchAA.nb_piece_selected + "1 pièce ";
		        		}
		        		
		        		if(mi.getNom().equals("2 pièces")){
		        			searchAA.pieces2 = "2_pieces";
		        			searchAA.nb_piece_selected = searchAA.nb_piece_selected + "2 pièces ";
		        		}
		        		
		        		
		        		if(mi.getNom().equals("3 pièces")){
		        			searchAA.pieces3 = "3_pieces";
		        			searchAA.nb_piece_selected = searchAA.nb_piece_selected + "3 pièces ";
		        		}
		        		
		        		if(mi.getNom().equals("4 pièces")){
		        			searchAA.pieces4 = "4_pieces";
		        			searchAA.nb_piece_selected = searchAA.nb_piece_selected + "4 pièces ";
		        		}
		        		
		        		if(mi.getNom().equals("5 pièces et plus")){
		        			searchAA.pieces5 = "5_piesces";
		        			searchAA.nb_piece_selected = searchAA.nb_piece_selected + "5 pièces et plus ";
		        		}
		        		
		        		if(mi.getNom().equals("Appartement")){
		        			searchAA.AP = "Appartement";
		        			searchAA.type_bien_selected = searchAA.type_bien_selected + "Appartement ";
		        		}
		        		
		        		if(mi.getNom().equals("Maison")){
		        			searchAA.MI = "Maison";
		        			searchAA.type_bien_selected = searchAA.type_bien_selected + "Maison ";
		        		}
		        		
		        		if(mi.getNom().equals("Garage - Box")){
		        			searchAA.BD = "Garage_Box";
		        			searchAA.type_bien_selected = searchAA.type_bien_selected + "Garage - Box ";
		        		}
		        		
		        		if(mi.getNom().equals("Domaine")){
		        			searchAA.DO = "Domaine";
		        			searchAA.type_bien_selected = searchAA.type_bien_selected + "Domaine ";
		        		}
		        		
		        		if(mi.getNom().equals("Immeuble")){
		        			searchAA.IR = "Immeuble";
		        			searchAA.type_bien_selected = searchAA.type_bien_selected + "Immeuble ";
		        		}
		        		
		        		if(mi.getNom().equals("Terrain")){
		        			searchAA.TB = "Terrain";
		        			searchAA.type_bien_selected = searchAA.type_bien_selected + "Terrain ";
		        		}
		        		
		        		if(mi.getNom().equals("Propriété agricole")){
		        			searchAA.PA = "Propriete_agricole";
		        			searchAA.type_bien_selected = searchAA.type_bien_selected + "Propriété agricole ";
		        		}
		        		
		        		if(mi.getNom().equals("Viticole")){
		        			searchAA.VI = "Viticole";
		        			searchAA.type_bien_selected = searchAA.type_bien_selected + "Viticole ";
		        		}
		        		
		        		if(mi.getNom().equals("Fonds de commerce")){
		        			searchAA.FC = "Fonds_de_commerce";
		        			searchAA.type_bien_selected = searchAA.type_bien_selected + "Fonds de commerce ";
		        		}
		        		
		        		if(mi.getNom().equals("Local professionnel")){
		        			searchAA.LA = "Local_professionnel";
		        			searchAA.type_bien_selected = searchAA.type_bien_selected + "Local professionnel ";
		        		}
		        		
		        		if(mi.getNom().equals("Garage et parking")){
		        			searchAA.GP = "Garage_parking";
		        			searchAA.type_bien_selected = searchAA.type_bien_selected + "Garage et parking ";
		        		}
		        		
		        		if(mi.getNom().equals("Immobilier entreprise")){
		        			searchAA.LC = "Immobilier_entreprise";
		        			searchAA.type_bien_selected = searchAA.type_bien_selected + "Immobilier entreprise ";
		        		}
		        		
		        		if(mi.getNom().equals("Terrain agricole")){
		        			searchAA.TA = "Terrain_agricole";
		        			searchAA.type_bien_selected = searchAA.type_bien_selected + "Terrain agricole ";
		        		}
		        		
	        		}	        		
	        	}
	        });

	        // Whether reused or newly inflated, the view is now fully bound to this position.
	        return V;
	    }
}
