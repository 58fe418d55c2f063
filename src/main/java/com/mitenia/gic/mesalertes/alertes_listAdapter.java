/*
 * Backs the list of saved searches: each row shows the search date, a description and the count of
 * listings newer than that date, fetched from the web service while the row is bound. Tapping the
 * row or its date runs a background thread that rebuilds the query URL, writes today's date and
 * that URL back into the stored record, and opens annonces_list with the criteria as extras. The
 * delete button removes the matching database row and restarts mes_alertes_activity; the edit
 * button opens edit_recherche and finishes the host screen. The context must be an Activity,
 * because the handlers cast it to start managing cursors, post to the UI thread and finish.
 */
package com.mitenia.gic.mesalertes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.mitenia.gic.R;
import com.mitenia.gic.parsers.annoncesListParser;
import com.mitenia.gic.searchannonces.annonces_list;
import com.mitenia.gic.types.alerte;
import com.mitenia.gic.types.annonce;
import com.mitenia.gic.utils.DBaseAdapter2;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class alertes_listAdapter extends BaseAdapter {
	 /**
	  * Used to inflate rows, open the database and start activities; the click handlers cast it to
	  * Activity.
	  */
	 Context _context;
	 
	 ArrayList<alerte> _alerte; 
	 /**
	  * Only its nb_annonces value is read, when the edit screen is opened.
	  */
	 mes_alertes_activity _mes_alertes;
	 /**
	  * Reassigned by every row or date click thread, so clicks that overlap share this helper.
	  */
	 public DBaseAdapter2 dbHelper;
	 /**
	  * Overwritten by each row or date click thread; the delete handler uses its own local cursor
	  * instead.
	  */
	 public Cursor c=null;

	 
	 /**
	  * Keeps the given list itself, so getCount and getView always read the caller's current
	  * contents.
	  */
	 public alertes_listAdapter(Context context, ArrayList<alerte> alerte,mes_alertes_activity mes_alertes) {
			_context = context;
			_alerte = alerte;
			_mes_alertes=mes_alertes;
			
		}
	 
	 //Renvoi le nombre d'éléments dans l'adapter
	 @Override
		public int getCount() {
			// A null list counts as zero rows.
			return _alerte != null ? _alerte.size() : 0; //if(bdd list != null){return bdd.size()} else{return 0}
		}

		@Override
		public Object getItem(int position) {
			return _alerte.get(position);
		}

		@Override
		public long getItemId(int position) {
			long id=0;
		try{
			// The row id is getUrl parsed as a long; any exception (null or non-numeric text) is
			// swallowed and 0 is returned, so several rows can share id 0.
			id = Long.parseLong(_alerte.get(position).getUrl());
			} catch(Exception exc){}
			return id;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;
			// A recycled row view is reused as is; only a new one is inflated from
			// R.layout.alerte.
			if (view == null) {
				LayoutInflater vi = (LayoutInflater) _context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = vi.inflate(R.layout.alerte, null);
			}
					// Final so the listeners below capture this row's alerte; they are set again
					// on every bind, so a recycled view never keeps the handlers of the row it
					// showed before.
					final alerte mi = _alerte.get(position);

					//Bouton supprimer
					Button delete=(Button) view.findViewById(R.id.delete);
					delete.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {

							// Local helper and cursor shadow the fields, so deletion does not
							// disturb the click threads.
							DBaseAdapter2 dbHelper = new DBaseAdapter2(_context);
							  dbHelper.open();
							  long indexofalerte = 0;
							  boolean intable=false;
							  
							  Cursor c= dbHelper.fetchAllRecherchefavorie();
			    			  c.moveToFirst();
			    			  
			    			// Scans every stored search; column 31 holds the alerte id and column
			    			// 0 the row key, and if several rows match, the last one wins.
			    			while (!c.isAfterLast()) {
			    				String id_alert=c.getString(31);
			    	    			if(id_alert.equals(mi.getId_alerte())){
			    	    				intable=true;
			    	    				indexofalerte=c.getLong(0);
			    	    			}
			    			  c.moveToNext();
			    			}//fin boucle while
			    			c.close();
			    			// Deletes only when a matching row was found; otherwise a toast
			    			// reports the failure.
			    			if(intable){
			    				dbHelper.deleteRecherchefavorie(indexofalerte);
			    				final AlertDialog alertDialog = new AlertDialog.Builder(_context).create();
								alertDialog.setTitle("Info...");
								alertDialog.setMessage("Alerte supprimée");
								alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										alertDialog.dismiss();
										//recharger la listview de mes alerte
										Intent i=new Intent(_context,mes_alertes_activity.class);
							    		_context.startActivity(i);
							    		((Activity)_context).finish();
									}});	
							alertDialog.setIcon(R.drawable.icon);
							alertDialog.show();
			    			}else{
			    				Toast.makeText(_context,
											"Impossible de supprimer l'alerte", 200).show();
			    			}
			    			// Closed on both branches, after the delete and the dialog setup.
			    			dbHelper.close();
						}
					});
					//Date alerte
						final TextView date = (TextView) view.findViewById(R.id.date);
					date.setText("Recherche du " + mi.getDate());
					
					date.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Disabled for the time it takes to start the loading thread.
							date.setEnabled(false);
							// Indeterminate dialog; the worker thread dismisses it through the UI
							// thread once the next screen is started.
							final ProgressDialog dialog = ProgressDialog.show(_context, "", "Chargement. Attendez SVP...", true);
							Thread thread = new Thread(new Runnable(){
			        		    @Override
			        		    public void run() {
			        		       
			        		// Getter values are concatenated as is, without URL encoding; in Java
			        		// a null value turns into the text "null".
			        		String url="http://webservice.example/immobilier/annonceListdate.php?portail=11"+
			        		"&AP="+mi.getAP()+"&MI="+mi.getMI()+"&BD="+mi.getBD()+"&DO="+mi.getDO()+"&IR="+mi.getIR()+
			        		"&TB="+mi.getTB()+"&PA="+mi.getPA()+"&VI="+mi.getVI()+"&FC="+mi.getFC()+"&LA="+mi.getLA()+
			        		"&GP="+mi.getGP()+"&LC="+mi.getLC()+"&TA="+mi.getTA()+"&piece1="+mi.getPieces1()+"&piece2="+mi.getPieces2()+
			        		"&piece3="+mi.getPieces3()+"&piece4="+mi.getPieces4()+"&piece5="+mi.getPieces5()+"&loyer="+mi.getLoyer()+
			        		"&budgetmin="+mi.getBudget_min()+"&budgetmax="+mi.getBudget_max()+"&surfacemin="+mi.getSurface_min()+
			        		"&surfacemax="+mi.getSurface_max()+"&commune1="+mi.getCommune1()+
			        		"&commune2="+mi.getCommune2()+"&commune3="+mi.getCommune3();
			        		
			        		// The extras repeat the query criteria so annonces_list gets both the
			        		// URL and the separate fields.
			        		Intent i=new Intent(_context,annonces_list.class);
			    		i.putExtra("url",url);
			    		i.putExtra("AP",mi.getAP());
			    		i.putExtra("MI",mi.getMI());
			    		i.putExtra("BD",mi.getBD());
			    		i.putExtra("DO",mi.getDO());
			    		i.putExtra("IR",mi.getIR());
			    		i.putExtra("TB",mi.getTB());
			    		i.putExtra("PA",mi.getPA());
			    		i.putExtra("VI",mi.getVI());
			    		i.putExtra("FC",mi.getFC());
			    		i.putExtra("LA",mi.getLA());
			    		i.putExtra("GP",mi.getGP());
			    		i.putExtra("LC",mi.getLC());
			    		i.putExtra("TA",mi.getTA());
			    		i.putExtra("pieces1",mi.getPieces1());
			    		i.putExtra("pieces2",mi.getPieces2());
			    		i.putExtra("pieces3",mi.getPieces3());
			    		i.putExtra("pieces4",mi.getPieces4());
			    		i.putExtra("pieces5",mi.getPieces5());
			    		i.putExtra("loyer",mi.getLoyer());
			    		i.putExtra("budget_min",mi.getBudget_min());
			    		i.putExtra("budget_max",mi.getBudget_max());
			    		i.putExtra("surface_min",mi.getSurface_min());
			    		i.putExtra("surface_max",mi.getSurface_max());
			    		i.putExtra("commune1",mi.getCommune1());
			    		i.putExtra("commune2",mi.getCommune2());
			    		i.putExtra("commune3",mi.getCommune3());
			    		
			    		// Each non-empty type flag adds its label with a trailing space; for
			    		// example AP and MI set give "Appartement Maison ".
			    		String type_bien_selected = "";
				    	if(!mi.getAP().equals("") && mi.getAP()!=null){
				    		type_bien_selected += "Appartement ";
				    	}
				    	if(!mi.getMI().equals("") && mi.getMI()!=null){
				    		type_bien_selected+= "Maison ";
				    	}
				    	if(!mi.getBD().equals("") && mi.getBD()!=null){
				    		type_bien_selected+= "Garage - Box ";
				    	}
				    	if(!mi.getDO().equals("") && mi.getDO()!=null){
				    		type_bien_selected+= "Domaine ";
				    	}
				    	
				    	if(!mi.getIR().equals("") && mi.getIR()!=null){
				    		type_bien_selected+= "Immeuble ";
				    	}
				    	if(!mi.getTB().equals("") && mi.getTB()!=null){
				    		type_bien_selected+= "Terrain ";
				    	}
				    	if(!mi.getPA().equals("") && mi.getPA()!=null){
				    		type_bien_selected+= "Propriété agricole ";
				    	}
				    	if(!mi.getVI().equals("") && mi.getVI()!=null){
				    		type_bien_selected+= "Viticole ";
				    	}
				    	if(!mi.getFC().equals("") && mi.getFC()!=null){
				    		type_bien_selected+= "Fonds de commerce ";
				    	}
				    	if(!mi.getLA().equals("") && mi.getLA()!=null){
				    		type_bien_selected+= "Local professionnel ";
				    	}
				    	if(!mi.getGP().equals("") && mi.getGP()!=null){
				    		type_bien_selected+= "Garage et parking ";
				    	}
				    	if(!mi.getLC().equals("") && mi.getLC()!=null){
				    		type_bien_selected+= "Immobilier entreprise ";
				    	}
				    	if(!mi.getTA().equals("") && mi.getTA()!=null){
				    		type_bien_selected+= "Terrain agricole ";
				    	}
				    	
						i.putExtra("type",type_bien_selected);
						
			    		String localisation_selected=mi.getVille();
			    		i.putExtra("ville",localisation_selected);
			    		i.putExtra("pieces",mi.getPieces());
			    		
			    		//sauvegarder en base de données
						//récupérer la date d'aujourd'hui
						Date currentdate=new Date();
						// Same pattern and locale that nbNouvelles parses as dateAlerte, so once
						// the record is saved, new listings are counted from today.
						SimpleDateFormat simpleFormat = new SimpleDateFormat("dd MMM yyyy",Locale.FRANCE);
				        String date= simpleFormat.format(currentdate);
						dbHelper = new DBaseAdapter2(_context);
					    	dbHelper.open();
					    	// Stays 0 when no stored row matches, and the update below still runs
					    	// with key 0.
					    	long indexofrecherche=0;
					    	//récupterer l'index de recherche			    			
				    		c=dbHelper.fetchAllRecherchefavorie();
				    		((Activity) _context).startManagingCursor(c);
				    		c.moveToFirst();
				    	while (!c.isAfterLast()) {
				    			String id_alert=c.getString(31);
				    			if(id_alert.equals(mi.getId_alerte())){
				    				indexofrecherche=c.getLong(0);
				    			}
				    			c.moveToNext();
				    		}//fin boucle while	
				    	//mise à jour de l'alerté
				    	dbHelper.updateRecherchefavorie(indexofrecherche,date,url,mi.getAP(),
				    	mi.getMI(),mi.getBD(),mi.getDO(),mi.getIR(),mi.getTB(),mi.getPA(),mi.getVI(),
				    	mi.getFC(),mi.getLA(),mi.getGP(),mi.getTA(),mi.getPieces1(),mi.getPieces2(),
				    	mi.getPieces3(),mi.getPieces4(),mi.getPieces5(),mi.getLoyer(),
				    	mi.getBudget_min(),mi.getBudget_max(),mi.getSurface_min(),
				    	mi.getSurface_max(),mi.getCommune1(),mi.getCommune2(),mi.getCommune3(),
				    	type_bien_selected,localisation_selected, mi.getPieces(), mi.getId_alerte(),
				    	mi.getLC());
					    	
			    		_context.startActivity(i);
			    		((Activity)_context).runOnUiThread(new Runnable() {
			        		    @Override
			        		    public void run() {
			        		        if (dialog.isShowing()) {
			        		        	dialog.dismiss();
			        		        }
			        		    }
			        		});
			        		    }});
			        		    thread.start(); 
							date.setEnabled(true);
							
					
						}
					});
					
					//Click sur l'alerte
					view.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Same steps as the date handler: build the URL, update the stored
							// record with today's date, open the listings, then dismiss dialog2.
							final ProgressDialog dialog2 = ProgressDialog.show(_context, "", "Chargement. Attendez SVP...", true);
		        		    Thread thread2 = new Thread(new Runnable(){
		        		    	@Override
		        		    	public void run() {
		        		       
		        		// formulation de la requete
						String url="http://webservice.example/immobilier/annonceListdate.php?portail=11"+
						"&AP="+mi.getAP()+"&MI="+mi.getMI()+"&BD="+mi.getBD()+"&DO="+mi.getDO()+"&IR="+mi.getIR()+
						"&TB="+mi.getTB()+"&PA="+mi.getPA()+"&VI="+mi.getVI()+"&FC="+mi.getFC()+"&LA="+mi.getLA()+
						"&GP="+mi.getGP()+"&LC="+mi.getLC()+"&TA="+mi.getTA()+"&piece1="+mi.getPieces1()+"&piece2="+mi.getPieces2()+
						"&piece3="+mi.getPieces3()+"&piece4="+mi.getPieces4()+"&piece5="+mi.getPieces5()+"&loyer="+mi.getLoyer()+
						"&budgetmin="+mi.getBudget_min()+"&budgetmax="+mi.getBudget_max()+"&surfacemin="+mi.getSurface_min()+
						"&surfacemax="+mi.getSurface_max()+"&commune1="+mi.getCommune1()+
						"&commune2="+mi.getCommune2()+"&commune3="+mi.getCommune3();
								
						// Logs the full query URL for each row tap.
						Log.i("URL=========>",url);
						//intent vers la liste des annonces
					Intent i=new Intent(_context,annonces_list.class);
			    		i.putExtra("url",url);
			    		i.putExtra("AP",mi.getAP());
			    		i.putExtra("MI",mi.getMI());
			    		i.putExtra("BD",mi.getBD());
			    		i.putExtra("DO",mi.getDO());
			    		i.putExtra("IR",mi.getIR());
			    		i.putExtra("TB",mi.getTB());
			    		i.putExtra("PA",mi.getPA());
			    		i.putExtra("VI",mi.getVI());
			    		i.putExtra("FC",mi.getFC());
			    		i.putExtra("LA",mi.getLA());
			    		i.putExtra("GP",mi.getGP());
			    		i.putExtra("LC",mi.getLC());
			    		i.putExtra("TA",mi.getTA());
			    		i.putExtra("pieces1",mi.getPieces1());
			    		i.putExtra("pieces2",mi.getPieces2());
			    		i.putExtra("pieces3",mi.getPieces3());
			    		i.putExtra("pieces4",mi.getPieces4());
			    		i.putExtra("pieces5",mi.getPieces5());
			    		i.putExtra("loyer",mi.getLoyer());
			    		i.putExtra("budget_min",mi.getBudget_min());
			    		i.putExtra("budget_max",mi.getBudget_max());
			    		i.putExtra("surface_min",mi.getSurface_min());
			    		i.putExtra("surface_max",mi.getSurface_max());
			    		i.putExtra("commune1",mi.getCommune1());
			    		i.putExtra("commune2",mi.getCommune2());
			    		i.putExtra("commune3",mi.getCommune3());
			    		
			    		// Same type labels as in the date handler, with a trailing space after
			    		// each.
			    		String type_bien_selected = "";
				    	if(!mi.getAP().equals("") && mi.getAP()!=null){
				    		type_bien_selected += "Appartement ";
				    	}
				    	if(!mi.getMI().equals("") && mi.getMI()!=null){
				    		type_bien_selected+= "Maison ";
				    	}
				    	if(!mi.getBD().equals("") && mi.getBD()!=null){
				    		type_bien_selected+= "Garage - Box ";
				    	}
				    	if(!mi.getDO().equals("") && mi.getDO()!=null){
				    		type_bien_selected+= "Domaine ";
				    	}
				    	
				    	if(!mi.getIR().equals("") && mi.getIR()!=null){
				    		type_bien_selected+= "Immeuble ";
				    	}
				    	if(!mi.getTB().equals("") && mi.getTB()!=null){
				    		type_bien_selected+= "Terrain ";
				    	}
				    	if(!mi.getPA().equals("") && mi.getPA()!=null){
				    		type_bien_selected+= "Propriété agricole ";
				    	}
				    	if(!mi.getVI().equals("") && mi.getVI()!=null){
				    		type_bien_selected+= "Viticole ";
				    	}
				    	if(!mi.getFC().equals("") && mi.getFC()!=null){
				    		type_bien_selected+= "Fonds de commerce ";
				    	}
				    	if(!mi.getLA().equals("") && mi.getLA()!=null){
				    		type_bien_selected+= "Local professionnel ";
				    	}
				    	if(!mi.getGP().equals("") && mi.getGP()!=null){
				    		type_bien_selected+= "Garage et parking ";
				    	}
				    	if(!mi.getLC().equals("") && mi.getLC()!=null){
				    		type_bien_selected+= "Immobilier entreprise ";
				    	}
				    	if(!mi.getTA().equals("") && mi.getTA()!=null){
				    		type_bien_selected+= "Terrain agricole ";
				    	}
				    	
						i.putExtra("type",type_bien_selected);
						
			    		String localisation_selected=mi.getVille();
			    		i.putExtra("ville",localisation_selected);
			    		i.putExtra("pieces",mi.getPieces());
			    		
			    		//sauvegarder en base de données
						//récupérer la date d'aujourd'hui
						Date currentdate=new Date();
						SimpleDateFormat simpleFormat = new SimpleDateFormat("dd MMM yyyy",Locale.FRANCE);
				        String date= simpleFormat.format(currentdate);
						dbHelper = new DBaseAdapter2(_context);
					    	dbHelper.open();
					    	// Key of the stored row whose column 31 matches this alerte, or 0 if
					    	// none matches.
					    	long indexofrecherche=0;
					    	//récupterer l'index de recherche			    			
				    		c=dbHelper.fetchAllRecherchefavorie();
				    		((Activity) _context).startManagingCursor(c);
				    		c.moveToFirst();
				    	while (!c.isAfterLast()) {
				    			String id_alert=c.getString(31);
				    			// Last matching row wins, as in the delete scan.
				    			if(id_alert.equals(mi.getId_alerte())){
				    				indexofrecherche=c.getLong(0);
				    			}
				    			c.moveToNext();
				    		}//fin boucle while	
				    	//mise à jour de l'alerté
				    	dbHelper.updateRecherchefavorie(indexofrecherche,date,url,mi.getAP(),
				    	mi.getMI(),mi.getBD(),mi.getDO(),mi.getIR(),mi.getTB(),mi.getPA(),mi.getVI(),
				    	mi.getFC(),mi.getLA(),mi.getGP(),mi.getTA(),mi.getPieces1(),mi.getPieces2(),
				    	mi.getPieces3(),mi.getPieces4(),mi.getPieces5(),mi.getLoyer(),
				    	mi.getBudget_min(),mi.getBudget_max(),mi.getSurface_min(),
				    	mi.getSurface_max(),mi.getCommune1(),mi.getCommune2(),mi.getCommune3(),
				    	type_bien_selected,localisation_selected, mi.getPieces(), mi.getId_alerte(),
				    	mi.getLC());
					    	
			    		// Started from the worker thread; the dialog is dismissed afterwards on
			    		// the UI thread.
			    		_context.startActivity(i);
			    		((Activity)_context).runOnUiThread(new Runnable() {
			        		    @Override
			        		    public void run() {
			        		        if (dialog2.isShowing()) {
			        		        	dialog2.dismiss();
			        		        }
			        		    }
			        		});
			        		    }});
				thread2.start();
						}
					});
				
					//Description alerte
					TextView description = (TextView) view.findViewById(R.id.description);
					description.setText(String.valueOf(mi.getLoyer())+" "+ mi.getType()
							+ " situées à\u00a0 " + mi.getVille());
					
					//Nbre de nouvelles annonces
					final TextView nb_alerte = (TextView) view.findViewById(R.id.nb_alerte);
					// Fetches and parses the alerte's feed each time the row is bound, and shows
					// the count returned.
					nb_alerte.setText(String.valueOf(nbNouvelles(mi.getUrl(), mi.getDate())));
					
					//Modifier la description de l'alerte
					Button modifier_recherche=(Button) view.findViewById(R.id.modifier_recherche);
					modifier_recherche.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent i=new Intent(_context,edit_recherche.class);
							
							Bundle b=new Bundle();
							
							// Passes the listing count held by the host activity through to
							// edit_recherche.
							b.putString("nb_annonces_m", _mes_alertes.nb_annonces);
							b.putString("commune1", mi.getCommune1());
							b.putString("commune2", mi.getCommune2());
							b.putString("commune3", mi.getCommune3());
							
							b.putString("AP",mi.getAP());
							b.putString("MI",mi.getMI());
							b.putString("BD",mi.getBD());
							b.putString("DO",mi.getDO());
							b.putString("IR",mi.getIR());
							b.putString("TB",mi.getTB());
							b.putString("PA",mi.getPA());
							b.putString("VI",mi.getVI());
							b.putString("FC",mi.getFC());
							b.putString("LA",mi.getLA());
							b.putString("GP",mi.getGP());
							b.putString("LC",mi.getLC());
							b.putString("TA",mi.getTA());
							
							b.putString("budget_min",mi.getBudget_min());
							b.putString("budget_max",mi.getBudget_max());
							b.putString("surface_min",mi.getSurface_min());
							b.putString("surface_max",mi.getSurface_max());
							b.putString("pieces1",mi.getPieces1());
							b.putString("pieces2",mi.getPieces2());
							b.putString("pieces3",mi.getPieces3());
							b.putString("pieces4",mi.getPieces4());
							b.putString("pieces5",mi.getPieces5());
							
							b.putString("loyer",mi.getLoyer());
							b.putString("id_alerte",mi.getId_alerte());
							
							// Builds a label from the room flags, for example pieces1 and pieces3
							// set give "1 pièce 3 pièces ".
							String nb_piece_selected = "";
					    	if(!mi.getPieces1().equals("") && mi.getPieces1()!=null){
					    		nb_piece_selected += "1 pièce ";
					    	}
					    	if(!mi.getPieces2().equals("") && mi.getPieces2()!=null){
					    		nb_piece_selected+= "2 pièces ";
					    	}
					    	if(!mi.getPieces3().equals("") && mi.getPieces3()!=null){
					    		nb_piece_selected+= "3 pièces ";
					    	}
					    	if(!mi.getPieces4().equals("") && mi.getPieces4()!=null){
					    		nb_piece_selected+= "4 pièces ";
					    	}
					    	if(!mi.getPieces5().equals("") && mi.getPieces5()!=null){
					    		nb_piece_selected+= "5 pièces et plus";
					    	}
					    			    	
					    	b.putString("nb_piece_selected",nb_piece_selected);
					    	b.putString("type_bien_selected", mi.getType());
					    	b.putString("localisation_selected", mi.getVille());
					    	// Budget text depends only on budget_max being non-empty; min 100000
					    	// and max 200000 give "Min 100000€ Max 200000 €".
					    	if(!mi.getBudget_max().equals("")){
					    		b.putString("budget_selected", "Min "+mi.getBudget_min()+"€ Max "+mi.getBudget_max()+" €");
					    	}else{
					    		b.putString("budget_selected","");
							}
							
							if(!mi.getSurface_max().equals("")){
								b.putString("surface_selected", "Min "+mi.getSurface_min()+" m² Max "+mi.getSurface_max()+" m²");
							}else{
								b.putString("surface_selected","");
						}
					    	
					    	// Slider positions come from positionBudget, using loyer to choose the
					    	// rent or sale scale; an empty bound stays at 0.
					    	int bmn=0;
					    	if(!mi.getBudget_min().equals("") && mi.getBudget_min()!=null){
					    		bmn=positionBudget(mi.getBudget_min(), mi.getLoyer());
					    	}
					    	int bmx=0;
					    	if(!mi.getBudget_max().equals("") && mi.getBudget_max()!=null){
					    		bmx=positionBudget(mi.getBudget_max(), mi.getLoyer());
					    	}
					    	int sfmn=0;
					    	// Computed as ints, while the bundle below receives the surface values
					    	// as raw strings.
					    	if(!mi.getSurface_min().equals("") && mi.getSurface_min()!=null){
					    		sfmn=Integer.valueOf(mi.getSurface_min());
					    	}
					    	int sfmx=0;
					    	if(!mi.getSurface_max().equals("") && mi.getSurface_max()!=null){
					    		sfmx=Integer.valueOf(mi.getSurface_max());
					    	}
					    	b.putInt("bmn", bmn);
							b.putInt("bmx", bmx);
							b.putString("sfmn", mi.getSurface_min());
							b.putString("sfmx", mi.getSurface_max());
							
							// After starting the editor the host activity is finished, so going
							// back does not return to this list.
							i.putExtras(b);
							_context.startActivity(i);
							((Activity) _context).finish();
						}
					});			
		return view;
	}

	/**
	 * Number of listings of the alert's feed entered after the alert's date. Main adds these up
	 * over all alerts.
	 */
	public static int nbNouvelles(String url, String dateAlerte) {
		
		// Starts empty and stays empty if fetching or parsing fails, in which case the method
		// returns 0.
		ArrayList<annonce> listann=new ArrayList<annonce>();
		
		if (listann.size() > 0) {
			listann.clear();
		}
		
		try {
			URL  u = new URL(url);
			SAXParserFactory spf= SAXParserFactory.newInstance();
			// Namespace awareness is turned on before the parser is built, so the reader reports
			// namespaced names to the handler.
			spf.setNamespaceAware(true);
			
			SAXParser sp = spf.newSAXParser();
			
			XMLReader xr= sp.getXMLReader();
			annoncesListParser parser= new annoncesListParser();
			
			xr.setContentHandler(parser);
			// Opens a network stream; the caller's thread blocks until the whole feed is read.
			InputSource source = new InputSource(u.openStream());
			// Forces ISO-8859-1 decoding, overriding whatever encoding the feed declares.
			source.setEncoding("ISO-8859-1");
			xr.parse(source);
			
			// The handler collects one annonce per listing while parsing; the result is read only
			// after parse returns.
			listann=parser.getListAnnonces();
			
			
		
		}catch(MalformedURLException e){
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		
		// The alerte date is read in "dd MMM yyyy" with French month names, the pattern the click
		// handlers write; listing dates use ISO "yyyy-MM-dd".
		SimpleDateFormat simpleFormat1 = new SimpleDateFormat("dd MMM yyyy",Locale.FRANCE);
		SimpleDateFormat simpleformat = new SimpleDateFormat("yyyy-MM-dd");
		int  countnew=0;
		for(annonce a:listann){
			
			try {
				// Counts listings whose entry date is strictly after the alerte date; both parse
				// to midnight, so a listing entered on the alerte's own day is not counted, and
				// null dates are skipped.
				if(a.getDate_saisie() != null && simpleformat.parse(a.getDate_saisie()).after(simpleFormat1.parse(dateAlerte))){
					countnew++;
					
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
		}
		
		return countnew;
	}

	// Position 0..40 of a budget slider for an amount, on the scale of budget_activity2.
	private static int positionBudget(String montant, String loyer) {
		// Throws NumberFormatException when the amount is not a plain integer.
		int m = Integer.valueOf(montant);
		// Rent uses steps of 50, for example 1200 gives 24.
		if (loyer.equals("Location")) {
			return m / 50;
		}
		// Sale amounts up to 100000 use steps of 10000, so 100000 gives 10.
		if (m <= 100000) {
			return m / 10000;
		}
		// From 100000 to 500000, steps of 20000 above position 10, for example 250000 gives 10 +
		// 150000 / 20000 = 17, and 500000 gives 30.
		if (m <= 500000) {
			return 10 + (m - 100000) / 20000;
		}
		// Above 500000, steps of 50000 above position 30, for example 1000000 gives 30 + 10 = 40.
		return 30 + (m - 500000) / 50000;
	}
}
