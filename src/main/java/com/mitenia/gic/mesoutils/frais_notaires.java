package com.mitenia.gic.mesoutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mitenia.gic.Main;
import com.mitenia.gic.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

/**
 * This screen estimates the total cost of a purchase from an entered price. The total is the
 * price, plus a tax in two brackets, plus a provision taken from the nearest amount in a fixed
 * table. Only whole amounts from 1000 to 2 000 000 are calculated.
 */
public class frais_notaires extends Activity{
	
	public Button calcul_frais_button;
	public EditText montant;
	public TextView acquisition;
	public TextView frais;
	public TextView total;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frais_notaires);
		calcul_frais_button = (Button)findViewById(R.id.button1);
		montant = (EditText)findViewById(R.id.EditText01);
		acquisition = (TextView)findViewById(R.id.textView3);
		frais = (TextView)findViewById(R.id.textView4);
		total = (TextView)findViewById(R.id.textView6);
		
		calcul_frais_button.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				
				//Suite aux problèmes de cliavier, on va entrer une valeur par défaut si rien n'est renseigné
				String montantStr="";
				montantStr = montant.getText().toString();
				if (montantStr.equals(""))
				{
					// Because 0 is below the accepted minimum, an empty field leads to the range
					// error dialog instead of a parse failure.
					montantStr = "0";
				}
				
				//On peut maintenant faire nos calculs...
				calculFrais(montantStr);
    			
    			//L'action lancée, on cache le clavier
    			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    			// This runs after calculFrais returns, so the keyboard also closes when the range
    			// dialog has been shown.
    			imm.hideSoftInputFromWindow(montant.getWindowToken(), 0);
			}
		});
	}
	
	// Méthode qui fait tout le calcul des frais
	private void calculFrais(String montantStr)
	{
    	// montantStr must be a whole number in int range. Anything else, such as "12.5", gets the
    	// range error below.
    	int prix;
    	try {
    		prix = Integer.parseInt(montantStr);
    	} catch (NumberFormatException e) {
    		prix = 0;
    	}
    	float tauxe, tauxf;
    	String vmax = "1000000";
    	
    	//Ces deux formater seront utilisé pour afficher les montants de manière visuellement plus parlante
    	//EX: Saisie d'un montant de 1000 ==> 1 000 en affichage
        DecimalFormat df_k = new DecimalFormat("0,000");
        // getDecimalFormatSymbols returns a copy, so the space separator only takes effect once
        // the copy is set back on the format. The pattern groups by three and requires at least
        // four integer digits.
        DecimalFormatSymbols dfs_k = df_k.getDecimalFormatSymbols();
        dfs_k.setGroupingSeparator(' ');
        df_k.setDecimalFormatSymbols(dfs_k);
        
        // This is the same setup with at least seven integer digits, so 0 would print as "0 000
        // 000" and 1500000 as "1 500 000".
        DecimalFormat df_M = new DecimalFormat("0,000,000");
        DecimalFormatSymbols dfs_M = df_M.getDecimalFormatSymbols();
        dfs_M.setGroupingSeparator(' ');
        df_M.setDecimalFormatSymbols(dfs_M);
        
    	/********** vérification de la cohérence des données ***********/
    	
    	/* On estime que ce calcul n'a pas d'intéret pour des montants inférieur à 1000 ou supérieur à 2 000 000 
    	 * Ils seront donc interdis et l'application devra informer l'utilisateur de cette erreur...
    	 */
    	
    	if((prix<1000) || (prix>2000000))
		{
    			// The accepted range of 1000 to 2 000 000 matches the first and last montant of
    			// createListe, so the nearest-entry lookup never goes past the ends of the table.
    			// The dialog does not block, and it only has to be closed with OK.
    			AlertDialog alertDialog;
    			alertDialog = new AlertDialog.Builder(frais_notaires.this).create();
    			alertDialog.setTitle("Erreur saisie...");
    			alertDialog.setMessage("Nous ne sommes pas en mesure de vous fournir d'estimation pour les transactions dont le montant est inférieur à\u00a0 1000 € "
    					+ "et supérieur à\u00a0 2 000 000 €.Nous vous invitons à\u00a0 consulter votre notaire.");
    			alertDialog.setButton("OK", new DialogInterface.OnClickListener(){
    					public void onClick(DialogInterface dialog, int which)
    					{
    						alertDialog.dismiss();
    					}
    					});
    			/*
    			 *  Complément pour mettre une icône.
    			 */
    			alertDialog.setIcon(R.drawable.icon);
    			alertDialog.show();
    			
    			// This return stops the calculation, so the acquisition, frais and total views
    			// keep whatever they showed before the rejected input.
    			return;
		}
		else
		{
			/* On commence par faire le calcul des taxes
			 * Suivant le montant, cette dernière sera calculé de deux manières différentes:
			 * Pour un montant inférieur ou égal à 45 735 €, on paie 5,98%
			 * Pour un montant supérieur, on paie une taxe fixe de 2735 € plus 2,99% de ce qui dépasse les 45 735 €
			 */
			
			//Cas où le montant de l'acquisition est inférieur à 45 735
			if(prix<=45735)
			{
				// At or below the 45 735 threshold, the whole price is taxed at 5.98%, so 40000
				// gives 2392. At exactly 45735 this gives about 2734.95, which meets the fixed
				// 2735 of the other branch, so the tax has no jump at the threshold.
				tauxe = (float) (prix*0.0598);
				tauxf=0;
			}
			//Cas où le montant de l'acquisition est supérieur à 45 735
			else
			{
				tauxe = 2735;
				// Above the threshold the tax is a fixed 2735 plus 2.99% of the excess. For
				// example, 100000 gives 2735 in tauxe and 54265 × 0.0299 = 1622.52 in tauxf.
				tauxf = (float)((prix-45735)*0.0299);
			}
			
			//On complète l'affichage partiel...
			if(Integer.parseInt(montantStr)<Integer.parseInt(vmax))
			{
				// Amounts below 1 000 000 go through df_k, so 250000 shows as "250 000". From 1
				// 000 000 up they go through df_M. Since prix is at least 1000 here, df_k never
				// pads with zeros.
				acquisition.setText(""+df_k.format((Integer.parseInt(montantStr))));
			}
			else{
				acquisition.setText(""+df_M.format((Integer.parseInt(montantStr))));
			}
			
			/* On calcule l'estimation du montant des frais... 
			* Pour ce calcul, on prend le palier le plus proche de la valeur indiquée.
			*/
			
			/* on crée la liste avec l'approximation des frais...
			* Cette liste passe par une classe spécial permettant de mettre en
			* correspondance un montânt avec un montant de provision
			*/
			
			ArrayList<MontantProvision> listeMP = createListe();
			
			ArrayList<Integer> listeDIFF = new ArrayList<Integer>();
			/*
			* Pour faciliter le calcul du montant le plus proche, je vais calculer les écarts entre la valeur
			* cherché dans les données... 
			*/
			
			for (MontantProvision element : listeMP)
			{
				// Each distance is stored at the same index as its table entry, so the index of
				// the smallest distance is also the index of the nearest montant. For example,
				// 200000 is 5000 from 195000 and 10000 from 210000, so 195000 and its provision
				// 13770 are chosen.
				listeDIFF.add(Math.abs(prix-element.montant));
			}
			
			/*
			* On va désormais chercher la distance la plus faible
			*/
			
			int min = listeDIFF.get(0);
			// Index 0 is the starting candidate and stays chosen when no later distance is
			// smaller, as for an input of 1000.
			int indexProche = 0;
			
			for(int ecart : listeDIFF)
			{
				if(ecart<min)
				{
				 min=ecart;
				 // Only a strictly smaller distance replaces the minimum, so on a tie the earlier,
				 // lower montant wins: 1250 is 250 from both 1000 and 1500 and gets provision
				 // 1260. indexOf returns the current position here, because any earlier equal
				 // distance would already have kept min at or below ecart.
				 indexProche=listeDIFF.indexOf(ecart);
				}
			}
			/*
			* Connaissant la distance la plus courte, comme on sait que la liste de départ
			* correspond à la liste de la distance on va pouvoir faire marcher notre petite
			* fonction de recherche...
			* bref, pour chercher l'élement de départ, il suffit de chercher sa position par rapport à
			* sa distance
			*/
			int provision = listeMP.get(indexProche).provision;
			
			/************Affichage des valeurs*********************/ 
			/*
			* On commence par les frais de notaires...
			*/
			frais.setText(""+df_k.format(provision));
			
			/*
			* Derniere étape, le coût total...
			*/
			
			// The price, both tax parts and the provision are added, then rounded once at the end.
			// For 100000 this is 100000 + 2735 + 1622.52 + 7910 = 112267.52, shown as 112 268. The
			// sum is a float, and above 2 097 152 its step is 0.25, so the largest totals are only
			// exact to a quarter before rounding.
			int totalArrondi = Math.round((tauxe + tauxf + provision + prix));
			
			if(totalArrondi<Integer.parseInt(vmax))
			{
				total.setText(""+df_k.format(totalArrondi));
			}
			else
			{
			total.setText(""+df_M.format(totalArrondi));
			}
	
		}
	}
	
	/**
	 * A new table is built on every call. Its montant values run in ascending order from 1000 to 2
	 * 000 000, each paired with a provision. The ends must stay equal to the range accepted in
	 * calculFrais. The list must not be empty, because the lookup starts from index 0. Provisions
	 * run from 1260 to 125 260, always at least 1000 and under 1 000 000, so df_k is enough for
	 * the frais view.
	 */
	public ArrayList<MontantProvision> createListe()
	{
		ArrayList<MontantProvision> listeMP = new ArrayList<MontantProvision>();
		MontantProvision mp1 = new MontantProvision();
		mp1.setMontant(1000);
		mp1.setProvision(1260);
		listeMP.add(mp1);
		
		MontantProvision mp2 = new MontantProvision();
		mp2.setMontant(1500);
		mp2.setProvision(1280);
		listeMP.add(mp2);
		
		MontantProvision mp3 = new MontantProvision();
		mp3.setMontant(2250);
		mp3.setProvision(1370);
		listeMP.add(mp3);
		
		MontantProvision mp4 = new MontantProvision();
		mp4.setMontant(3000);
		mp4.setProvision(1450);
		listeMP.add(mp4);
		
		MontantProvision mp5 = new MontantProvision();
		mp5.setMontant(3750);
		mp5.setProvision(1520);
		listeMP.add(mp5);
		
		MontantProvision mp6 = new MontantProvision();
		mp6.setMontant(4500);
		mp6.setProvision(1600);
		listeMP.add(mp6);
		
		MontantProvision mp7 = new MontantProvision();
		mp7.setMontant(5250);
		mp7.setProvision(1670);
		listeMP.add(mp7);
		
		MontantProvision mp8 = new MontantProvision();
		mp8.setMontant(6000);
		mp8.setProvision(1740);
		listeMP.add(mp8);
		
		MontantProvision mp9 = new MontantProvision();
		mp9.setMontant(6750);
		mp9.setProvision(1820);
		listeMP.add(mp9);
		
		MontantProvision mp10 = new MontantProvision();
		mp10.setMontant(7500);
		mp10.setProvision(1870);
		listeMP.add(mp10);
		
		MontantProvision mp11 = new MontantProvision();
		mp11.setMontant(8250);
		mp11.setProvision(1920);
		listeMP.add(mp11);
		
		MontantProvision mp12 = new MontantProvision();
		mp12.setMontant(9000);
		mp12.setProvision(1980);
		listeMP.add(mp12);
	
		MontantProvision mp13 = new MontantProvision();
		mp13.setMontant(9750);
		mp13.setProvision(2030);
		listeMP.add(mp13);
	
		MontantProvision mp14 = new MontantProvision();
		mp14.setMontant(10500);
		mp14.setProvision(2080);
		listeMP.add(mp14);
		
		MontantProvision mp15 = new MontantProvision();
		mp15.setMontant(11250);
		mp15.setProvision(2130);
		listeMP.add(mp15);
	
		MontantProvision mp16 = new MontantProvision();
		mp16.setMontant(12000);
		mp16.setProvision(2190);
		listeMP.add(mp16);
	
		MontantProvision mp17 = new MontantProvision();
		mp17.setMontant(12750);
		mp17.setProvision(2240);
		listeMP.add(mp17);
	
		MontantProvision mp18 = new MontantProvision();
		mp18.setMontant(13500);
		mp18.setProvision(2290);
		listeMP.add(mp18);
	
		MontantProvision mp19 = new MontantProvision();
		mp19.setMontant(14250);
		mp19.setProvision(2340);
		listeMP.add(mp19);
	
		MontantProvision mp20 = new MontantProvision();
		mp20.setMontant(15000);
		mp20.setProvision(2390);
		listeMP.add(mp20);
	
		MontantProvision mp21 = new MontantProvision();
		mp21.setMontant(16500);
		mp21.setProvision(2510);
		listeMP.add(mp21);
	
		MontantProvision mp22 = new MontantProvision();
		mp22.setMontant(18000);
		mp22.setProvision(2620);
		listeMP.add(mp22);
	
		MontantProvision mp23 = new MontantProvision();
		mp23.setMontant(19500);
		mp23.setProvision(2720);
		listeMP.add(mp23);
	
		MontantProvision mp24 = new MontantProvision();
		mp24.setMontant(21000);
		mp24.setProvision(2900);
		listeMP.add(mp24);
	
		MontantProvision mp25 = new MontantProvision();
		mp25.setMontant(22500);
		mp25.setProvision(2990);
		listeMP.add(mp25);
	
		MontantProvision mp26 = new MontantProvision();
		mp26.setMontant(24000);
		mp26.setProvision(3090);
		listeMP.add(mp26);
	
		MontantProvision mp27 = new MontantProvision();
		mp27.setMontant(28500);
		mp27.setProvision(3390);
		listeMP.add(mp27);
	
		MontantProvision mp28 = new MontantProvision();
		mp28.setMontant(30000);
		mp28.setProvision(3490);
		listeMP.add(mp28);
	
		MontantProvision mp29 = new MontantProvision();
		mp29.setMontant(32000);
		mp29.setProvision(3610);
		listeMP.add(mp29);
	
		MontantProvision mp30 = new MontantProvision();
		mp30.setMontant(34000);
		mp30.setProvision(3740);
		listeMP.add(mp30);
	
		MontantProvision mp31 = new MontantProvision();
		mp31.setMontant(36000);
		mp31.setProvision(3870);
		listeMP.add(mp31);
	
		MontantProvision mp32 = new MontantProvision();
		mp32.setMontant(38000);
		mp32.setProvision(4000);
		listeMP.add(mp32);
	
		MontantProvision mp33 = new MontantProvision();
		mp33.setMontant(40000);
		mp33.setProvision(4140);
		listeMP.add(mp33);
	
		MontantProvision mp34 = new MontantProvision();
		mp34.setMontant(42000);
		mp34.setProvision(4260);
		listeMP.add(mp34);
	
		MontantProvision mp35 = new MontantProvision();
		mp35.setMontant(44000);
		mp35.setProvision(4390);
		listeMP.add(mp35);
	
		MontantProvision mp36 = new MontantProvision();
		mp36.setMontant(46000);
		mp36.setProvision(4520);
		listeMP.add(mp36);
	
		MontantProvision mp37 = new MontantProvision();
		mp37.setMontant(48000);
		mp37.setProvision(4650);
		listeMP.add(mp37);
	
		MontantProvision mp38 = new MontantProvision();
		mp38.setMontant(50000);
		mp38.setProvision(4790);
		listeMP.add(mp38);
	
		MontantProvision mp39 = new MontantProvision();
		mp39.setMontant(52000);
		mp39.setProvision(4910);
		listeMP.add(mp39);
	
		MontantProvision mp40 = new MontantProvision();
		mp40.setMontant(54000);
		mp40.setProvision(5040);
		listeMP.add(mp40);
	
		MontantProvision mp41 = new MontantProvision();
		mp41.setMontant(56000);
		mp41.setProvision(5170);
		listeMP.add(mp41);
	
		MontantProvision mp42 = new MontantProvision();
		mp42.setMontant(58000);
		mp42.setProvision(5300);
		listeMP.add(mp42);
	
		MontantProvision mp43 = new MontantProvision();
		mp43.setMontant(60000);
		mp43.setProvision(5440);
		listeMP.add(mp43);
	
		MontantProvision mp44 = new MontantProvision();
		mp44.setMontant(62000);
		mp44.setProvision(5550);
		listeMP.add(mp44);
	
		MontantProvision mp45 = new MontantProvision();
		mp45.setMontant(64000);
		mp45.setProvision(5680);
		listeMP.add(mp45);
	
		MontantProvision mp46 = new MontantProvision();
		mp46.setMontant(66000);
		mp46.setProvision(5790);
		listeMP.add(mp46);
	
		MontantProvision mp47 = new MontantProvision();
		mp47.setMontant(68000);
		mp47.setProvision(5930);
		listeMP.add(mp47);
	
		MontantProvision mp48 = new MontantProvision();
		mp48.setMontant(70000);
		mp48.setProvision(6050);
		listeMP.add(mp48);
	
		MontantProvision mp49 = new MontantProvision();
		mp49.setMontant(72000);
		mp49.setProvision(6170);
		listeMP.add(mp49);
	
		MontantProvision mp50 = new MontantProvision();
		mp50.setMontant(74000);
		mp50.setProvision(6290);
		listeMP.add(mp50);
	
		MontantProvision mp51 = new MontantProvision();
		mp51.setMontant(76000);
		mp51.setProvision(6420);
		listeMP.add(mp51);
	
		MontantProvision mp52 = new MontantProvision();
		mp52.setMontant(78000);
		mp52.setProvision(6540);
		listeMP.add(mp52);
	
		MontantProvision mp53 = new MontantProvision();
		mp53.setMontant(80000);
		mp53.setProvision(6670);
		listeMP.add(mp53);
	
		MontantProvision mp54 = new MontantProvision();
		mp54.setMontant(83000);
		mp54.setProvision(6850);
		listeMP.add(mp54);
	
		MontantProvision mp55 = new MontantProvision();
		mp55.setMontant(86000);
		mp55.setProvision(7030);
		listeMP.add(mp55);
	
		MontantProvision mp56 = new MontantProvision();
		mp56.setMontant(89000);
		mp56.setProvision(7220);
		listeMP.add(mp56);
	
		MontantProvision mp57 = new MontantProvision();
		mp57.setMontant(95000);
		mp57.setProvision(7590);
		listeMP.add(mp57);
	
		MontantProvision mp58 = new MontantProvision();
		mp58.setMontant(100000);
		mp58.setProvision(7910);
		listeMP.add(mp58);
	
		MontantProvision mp59 = new MontantProvision();
		mp59.setMontant(105000);
		mp59.setProvision(8210);
		listeMP.add(mp59);
	
		MontantProvision mp60 = new MontantProvision();
		mp60.setMontant(110000);
		mp60.setProvision(8520);
		listeMP.add(mp60);
	
		MontantProvision mp61 = new MontantProvision();
		mp61.setMontant(115000);
		mp61.setProvision(8830);
		listeMP.add(mp61);
	
		MontantProvision mp62 = new MontantProvision();
		mp62.setMontant(120000);
		mp62.setProvision(9140);
		listeMP.add(mp62);
	
		MontantProvision mp63 = new MontantProvision();
		mp63.setMontant(125000);
		mp63.setProvision(9440);
		listeMP.add(mp63);
	
		MontantProvision mp64 = new MontantProvision();
		mp64.setMontant(130000);
		mp64.setProvision(9750);
		listeMP.add(mp64);
	
		MontantProvision mp65 = new MontantProvision();
		mp65.setMontant(135000);
		mp65.setProvision(10060);
		listeMP.add(mp65);
	
		MontantProvision mp66 = new MontantProvision();
		mp66.setMontant(140000);
		mp66.setProvision(10380);
		listeMP.add(mp66);
	
		MontantProvision mp67 = new MontantProvision();
		mp67.setMontant(150000);
		mp67.setProvision(11000);
		listeMP.add(mp67);
	
		MontantProvision mp68 = new MontantProvision();
		mp68.setMontant(165000);
		mp68.setProvision(11910);
		listeMP.add(mp68);
	
		MontantProvision mp69 = new MontantProvision();
		mp69.setMontant(180000);
		mp69.setProvision(12850);
		listeMP.add(mp69);
	
		MontantProvision mp70 = new MontantProvision();
		mp70.setMontant(195000);
		mp70.setProvision(13770);
		listeMP.add(mp70);
	
		MontantProvision mp71 = new MontantProvision();
		mp71.setMontant(210000);
		mp71.setProvision(14700);
		listeMP.add(mp71);
	
		MontantProvision mp72 = new MontantProvision();
		mp72.setMontant(225000);
		mp72.setProvision(15620);
		listeMP.add(mp72);
	
		MontantProvision mp73 = new MontantProvision();
		mp73.setMontant(240000);
		mp73.setProvision(16550);
		listeMP.add(mp73);
	
		MontantProvision mp74 = new MontantProvision();
		mp74.setMontant(255000);
		mp74.setProvision(17470);
		listeMP.add(mp74);
	
		MontantProvision mp75 = new MontantProvision();
		mp75.setMontant(270000);
		mp75.setProvision(18410);
		listeMP.add(mp75);
	
		MontantProvision mp76 = new MontantProvision();
		mp76.setMontant(285000);
		mp76.setProvision(19320);
		listeMP.add(mp76);
	
		MontantProvision mp77 = new MontantProvision();
		mp77.setMontant(300000);
		mp77.setProvision(20260);
		listeMP.add(mp77);
	
		MontantProvision mp78 = new MontantProvision();
		mp78.setMontant(315000);
		mp78.setProvision(21180);
		listeMP.add(mp78);
	
		MontantProvision mp79 = new MontantProvision();
		mp79.setMontant(330000);
		mp79.setProvision(22110);
		listeMP.add(mp79);
	
		MontantProvision mp80 = new MontantProvision();
		mp80.setMontant(345000);
		mp80.setProvision(23040);
		listeMP.add(mp80);
	
		MontantProvision mp81 = new MontantProvision();
		mp81.setMontant(360000);
		mp81.setProvision(23960);
		listeMP.add(mp81);
	
		MontantProvision mp82 = new MontantProvision();
		mp82.setMontant(375000);
		mp82.setProvision(24880);
		listeMP.add(mp82);
	
		MontantProvision mp83 = new MontantProvision();
		mp83.setMontant(390000);
		mp83.setProvision(25820);
		listeMP.add(mp83);
	
		MontantProvision mp84 = new MontantProvision();
		mp84.setMontant(405000);
		mp84.setProvision(26740);
		listeMP.add(mp84);
	
		MontantProvision mp85 = new MontantProvision();
		mp85.setMontant(420000);
		mp85.setProvision(27670);
		listeMP.add(mp85);
	
		MontantProvision mp86 = new MontantProvision();
		mp86.setMontant(435000);
		mp86.setProvision(28590);
		listeMP.add(mp86);
	
		MontantProvision mp87 = new MontantProvision();
		mp87.setMontant(450000);
		mp87.setProvision(29520);
		listeMP.add(mp87);
	
		MontantProvision mp88 = new MontantProvision();
		mp88.setMontant(480000);
		mp88.setProvision(31380);
		listeMP.add(mp88);
	
		MontantProvision mp89 = new MontantProvision();
		mp89.setMontant(510000);
		mp89.setProvision(33230);
		listeMP.add(mp89);
		
		MontantProvision mp90 = new MontantProvision();
		mp90.setMontant(540000);
		mp90.setProvision(35090);
		listeMP.add(mp90);
	
		MontantProvision mp91 = new MontantProvision();
		mp91.setMontant(570000);
		mp91.setProvision(36930);
		listeMP.add(mp91);
		
		MontantProvision mp92 = new MontantProvision();
		mp92.setMontant(600000);
		mp92.setProvision(38790);
		listeMP.add(mp92);
		
		MontantProvision mp93 = new MontantProvision();
		mp93.setMontant(630000);
		mp93.setProvision(40640);
		listeMP.add(mp93);
		
		MontantProvision mp931 = new MontantProvision();
		mp931.setMontant(660000);
		mp931.setProvision(42500);
		listeMP.add(mp931);
		
		MontantProvision mp94 = new MontantProvision();
		mp94.setMontant(690000);
		mp94.setProvision(44340);
		listeMP.add(mp94);
		
		MontantProvision mp95 = new MontantProvision();
		mp95.setMontant(720000);
		mp95.setProvision(46200);
		listeMP.add(mp95);
		
		MontantProvision mp96 = new MontantProvision();
		mp96.setMontant(750000);
		mp96.setProvision(48060);
		listeMP.add(mp96);
		
		MontantProvision mp97 = new MontantProvision();
		mp97.setMontant(825000);
		mp97.setProvision(52690);
		listeMP.add(mp97);
		
		MontantProvision mp98 = new MontantProvision();
		mp98.setMontant(900000);
		mp98.setProvision(57320);
		listeMP.add(mp98);
		
		MontantProvision mp99 = new MontantProvision();
		mp99.setMontant(975000);
		mp99.setProvision(61950);
		listeMP.add(mp99);
		
		MontantProvision mp100 = new MontantProvision();
		mp100.setMontant(1050000);
		mp100.setProvision(66580);
		listeMP.add(mp100);
		
		MontantProvision mp101 = new MontantProvision();
		mp101.setMontant(1125000);
		mp101.setProvision(71220);
		listeMP.add(mp101);
		
		MontantProvision mp102 = new MontantProvision();
		mp102.setMontant(1200000);
		mp102.setProvision(75850);
		listeMP.add(mp102);
		
		MontantProvision mp103 = new MontantProvision();
		mp103.setMontant(1275000);
		mp103.setProvision(80490);
		listeMP.add(mp103);
		
		MontantProvision mp104 = new MontantProvision();
		mp104.setMontant(1350000);
		mp104.setProvision(85120);
		listeMP.add(mp104);
		
		MontantProvision mp105 = new MontantProvision();
		mp105.setMontant(1425000);
		mp105.setProvision(89750);
		listeMP.add(mp105);
		
		MontantProvision mp106 = new MontantProvision();
		mp106.setMontant(1500000);
		mp106.setProvision(94380);
		listeMP.add(mp106);
		
		MontantProvision mp107 = new MontantProvision();
		mp107.setMontant(1750000);
		mp107.setProvision(109820);
		listeMP.add(mp107);
		
		MontantProvision mp108 = new MontantProvision();
		mp108.setMontant(2000000);
		mp108.setProvision(125260);
		listeMP.add(mp108);
		
		return listeMP;
		
	}
	
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.accueil_effacer_menu, menu);

		// Returning true makes the inflated menu visible.
		return true;
	}
	
	public boolean onOptionsItemSelected(MenuItem item)
	{
        Intent quitter;
		/*
		 * Cette fonction repère l'item du menu sur lequel à cliqué l'utilisateur
		 * et exécute la procédure associé.
		 */
		
		switch(item.getItemId())
		{
			case R.id.accueil:
			{
				// finish removes this screen from the back stack, so pressing back from Main does
				// not return here.
				quitter = new Intent(this,Main.class);
		        startActivity(quitter);
		        finish();
		        break;
			}
			
			case R.id.effacer:
			{
				//Ces deux formater seront utilisé pour afficher les montants de manière visuellement plus parlante
		    	//EX: Saisie d'un montant de 1000 ==> 1 000 en affichage
		        DecimalFormat df_k = new DecimalFormat("0,000");
		        DecimalFormatSymbols dfs_k = df_k.getDecimalFormatSymbols();
		        dfs_k.setGroupingSeparator(' ');
		        df_k.setDecimalFormatSymbols(dfs_k);
		        
		        DecimalFormat df_M = new DecimalFormat("0,000,000");
		        DecimalFormatSymbols dfs_M = df_M.getDecimalFormatSymbols();
		        dfs_M.setGroupingSeparator(' ');
		        df_M.setDecimalFormatSymbols(dfs_M);
				//On vidde et on réinitialise à zéro tous les champs afin de pouvoir recommencer les calculs...
				montant.setText("");
                // Zero goes through the padding patterns. df_M.format(0) gives "0 000 000" and
                // df_k.format(0) gives "0 000", so after a reset acquisition and total show seven
                // digits while frais shows four.
                acquisition.setText(""+df_M.format(0));
                frais.setText(""+df_k.format(0));
                total.setText(""+df_M.format(0));
					
			    break;
			}
			
			default:
			{
				return super.onOptionsItemSelected(item);
			}
		}
		
		// Both handled items end here, and returning true marks the selection as consumed.
		return true;
	}
	
	// Lancé si l'utilisateur appuie sur le bouton retour de son appareil.
    public void onBackPressed()
    {
    	//Je reviens à l'écran précédent...
    	this.finish();
    }  
	
}
