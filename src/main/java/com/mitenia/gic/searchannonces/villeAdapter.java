/*
 * Shows each chosen town as a row with its name and a button that removes that town from the list
 * screen's selectedVille. Rows are recycled, so the name and listener are reset on every bind.
 * After a removal, the adapter notifies its observers and the screen's list view redraws its rows.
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
import com.mitenia.gic.types.ville;

import java.util.ArrayList;

public class villeAdapter  extends BaseAdapter{

	Context _context;
	/**
	 * Backing list; null is reported as zero rows.
	 */
	ArrayList<ville> references;
	list_villes_activity _activ;
	
	public villeAdapter(Context context,
			ArrayList<ville> _references, list_villes_activity activ) {
		this._context = context;
		this.references = _references;
		this._activ = activ;
	}

	@Override
	public int getCount() {
		if (references != null) {
			return references.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return references.get(position);
	}

	@Override
	public long getItemId(int position) {
		return references.get(position).getId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
 		
		View view = convertView;
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) _context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.ville_row, null);
		}
		
		final ville currentInfo = references.get(position);
		
		TextView title = (TextView) view.findViewById(R.id.nom);
		Button deleteButton = (Button) view.findViewById(R.id.select_button);
		
		title.setText(currentInfo.getVille());
		// The listener is replaced on each bind, so a recycled row never removes the town of its
		// earlier position.
		deleteButton.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {
				  // The position used here is the one captured when this row was bound. The list
				  // is told of the change, and invalidateViews rebinds the visible rows, so each
				  // button gets its shifted position after the removal.
				  _activ.selectedVille.remove(position);
				  notifyDataSetChanged();
				  _activ.lista.invalidateViews();
			  }
		 });
		
		return view;
	}


}
