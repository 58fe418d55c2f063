/*
 * Lists cities by name, each row with a button that removes one entry from the owning activity's
 * selectedVille list and redraws the list view.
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
import com.mitenia.gic.types.ville;

import java.util.ArrayList;

public class villeAdapter2 extends BaseAdapter{

	Context _context;
    ArrayList<ville> references;
    /**
     * Owning activity; the click handler uses its selectedVille list and its list view lista.
     */
    list_villes_activity2 _activ;
    
	public villeAdapter2(Context _context, ArrayList<ville> references, list_villes_activity2 L) {
    	this._context = _context;
    	this.references = references;
    	this._activ = L;
    }
    
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        if (references != null) {
			return references.size();
		} else {
			return 0;
		}
    }
    
    public Object getItem(int position) {
    	return references.get(position);
    }
    
    public long getItemId(int position) {
        return references.get(position).getId();
    }
    
    public View getView(final int position, View convertView, ViewGroup parent) {
      
    	View V = convertView;

        if (V == null) {
			LayoutInflater vi = (LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			V = vi.inflate(R.layout.ville_row, null);
        }
        
	       
		// The name is read again on every bind, so a reused row never keeps another city's text.
		final ville currentInfo = references.get(position);
		                
		TextView title = (TextView) V.findViewById(R.id.nom);
		Button deleteButton = (Button) V.findViewById(R.id.select_button);

		title.setText(currentInfo.getVille());
		// Setting the listener on each bind replaces the one a reused button kept from its earlier
		// position.
		deleteButton.setOnClickListener(new View.OnClickListener() {
            
        	public void onClick(View arg0) {
        		
        		// Removes by the position captured when this row was bound. The list is told of
        		// the change, and invalidateViews redraws the visible rows, so each one gets a
        		// listener with its current position.
        		_activ.selectedVille.remove(position);
        		notifyDataSetChanged();
        		_activ.lista.invalidateViews();
        		
        	}
        	
		});

        return V;
    }	

}
