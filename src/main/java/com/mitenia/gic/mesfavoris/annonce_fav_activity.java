/*
 * Shows the user's saved favourite listings. On creation it reads every favourite row from the
 * local database, fetches each listing's XML from the web service using the id in column 1, and
 * parses it with a SAX handler into annonce objects. All parsed listings are gathered in listann
 * and handed to annonces_favories_listAdapter, which draws the rows. The database helper and
 * cursor opened in onCreate stay open until onDestroy closes them. The back key and the home menu
 * entry both start Main and finish this screen.
 */
package com.mitenia.gic.mesfavoris;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.mitenia.gic.Main;
import com.mitenia.gic.R;
import com.mitenia.gic.parsers.annoncesListParser;
import com.mitenia.gic.types.annonce;
import com.mitenia.gic.utils.DBaseAdapter;

import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class annonce_fav_activity extends Activity {
    public ListView listeAnnonce;
    /**
     * Collects every listing parsed across all favourites; this same list is the one given to the
     * adapter.
     */
    public ArrayList<annonce> listann;
    public annonces_favories_listAdapter myAdapter;
    public DBaseAdapter dbHelper;
    public Cursor c = null;
    /**
     * Holds only the listings from the latest request, before they are appended to listann.
     */
    public ArrayList<annonce> list_ann;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.annonces_favories);

        listeAnnonce = (ListView) this.findViewById(R.id.listviewperso);
        list_ann = new ArrayList<annonce>();
        if (list_ann.size() > 0)
            list_ann.clear();
        listann = new ArrayList<annonce>();
        if (listann.size() > 0)
            listann.clear();

        dbHelper = new DBaseAdapter(this);
        dbHelper.open();
        c = dbHelper.fetchAllAnnoncesfavorie();
        // Lets the activity manage the cursor with its lifecycle; onDestroy also closes it
        // explicitly.
        startManagingCursor(c);
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and the list shows no rows.
        c.moveToFirst();

        while (!c.isAfterLast()) {
            // Column 1 of each favourite row supplies the listing id sent to the web service.
            String url = "http://webservice.annonces.example/" + "immobilier/annonce.php?portail=11&id_annonce=" + c.getString(1);
            Log.i("URL=========>", url);
            try {
                URL urlAnnonce = new URL(url);
                SAXParserFactory spf = SAXParserFactory.newInstance();
                spf.setNamespaceAware(true);
                SAXParser sp = spf.newSAXParser();

                XMLReader xr = sp.getXMLReader();

                annoncesListParser parser = new annoncesListParser();

                xr.setContentHandler(parser);
                // External entities are never fetched from the remote document
                xr.setEntityResolver(new EntityResolver() {
                    @Override
                    public InputSource resolveEntity(String publicId, String systemId) {
                        return new InputSource(new StringReader(""));
                    }
                });
                InputSource in = new InputSource(urlAnnonce.openStream());
                // Tells the parser to read the response bytes as ISO-8859-1.
                in.setEncoding("ISO-8859-1");
                xr.parse(in);
                // A single response can yield several listings, and all of them are appended.
                list_ann = parser.getListAnnonces();
                listann.addAll(list_ann);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            c.moveToNext();
        }

        myAdapter = new annonces_favories_listAdapter(this, listann);
        listeAnnonce.setAdapter(myAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dbHelper != null)
            dbHelper.close();
        if (c != null)
        c.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens Main as a new activity and finishes this one; the key event is still
            // passed to super afterwards.
            Intent i = new Intent(this, Main.class);
            startActivity(i);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.layout.accueil_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean res = false;

        switch (item.getItemId()) {
            case R.id.accueil:
                Intent i = new Intent(this, Main.class);
                startActivity(i);
                this.finish();
                res = true;
                break;

            default:
                res = super.onOptionsItemSelected(item);
                break;
        }

        return res;
    }
}
