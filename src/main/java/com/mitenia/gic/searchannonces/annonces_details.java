/*
 * Shows property listings from the launching intent as horizontal pages, one per listing, and lets
 * the user swipe between them. A background task reads the list and the start index from the
 * intent extras. It inflates one page per listing and fills it with photos, price, place, rooms,
 * description, energy class, notary details and action buttons. It hands each page to the UI
 * thread, which appends it to the horizontal layout. A touch listener and a fling detector snap
 * the scroller to whole pages through the shared index mActiveFeature, and onPostExecute scrolls
 * to the start page once the last page is in. The local database helper opened in onCreate backs
 * the favourites button and is closed in onDestroy.
 */
package com.mitenia.gic.searchannonces;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.mitenia.gic.Main;
import com.mitenia.gic.R;
import com.mitenia.gic.types.annonce;
import com.mitenia.gic.types.annonceList;
import com.mitenia.gic.utils.DBaseAdapter;
import com.mitenia.gic.utils.ImageLoader;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The Facebook, dialog and scroll listener methods this class implements at the bottom have empty
 * bodies; the share button passes its own listener to the dialog instead.
 */
public class annonces_details extends Activity implements Facebook.DialogListener,
		DialogInterface.OnClickListener, AbsListView.OnScrollListener {
	/**
	 * Cursor over the stored favourites; it is reassigned for every page and on every favourites
	 * click, and onDestroy closes whichever one it holds last.
	 */
	public Cursor c = null;
	/**
	 * onDestroy closes this cursor if it is open; any failure there is caught and printed.
	 */
	public Cursor c3 = null;
	/**
	 * Task that builds the pages; onDestroy, the home menu item and the back button all cancel it.
	 */
	public BackgroundAsyncTask back;
	public LinearLayout linearLayout1;
	/**
	 * A new loader is made for each page, so these fields keep only the loaders of the last page
	 * built.
	 */
	public ImageLoader imageLoader, imageLoader11;
	public DBaseAdapter dbHelper;
	public TextView prix;
	/**
	 * Client that the share button uses to open the publish dialog for a listing.
	 */
	Facebook facebookClient = new Facebook("YOUR_FACEBOOK_APP_ID");
	public LinearLayout annonceLayout;
	private HorizontalScrollView annoncesScroll;
	private GestureDetector mGestureDetector;
	private annonceList annonces;
	/**
	 * A fling counts as a page swipe only when the finger moved more than 5 pixels sideways and
	 * the horizontal speed is above 200 pixels per second.
	 */
	private static final int SWIPE_MIN_DISTANCE = 5;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	/**
	 * Zero-based index of the page on screen. Every page is as wide as the scroller, so page n
	 * starts at scroll offset n times that width.
	 */
	private int mActiveFeature = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.annonces_details);
		Log.i("urlurl", "--------------------88");

		dbHelper = new DBaseAdapter(this);
		dbHelper.open();

		annoncesScroll = (HorizontalScrollView) findViewById(R.id.annoncesScroll);
		annonceLayout = (LinearLayout) findViewById(R.id.annonceLayout);

		// The gesture detector is assigned only after this listener is set, but no touch can reach
		// the listener before onCreate returns.
		annoncesScroll.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A fling the detector handles takes priority; the snap below runs only on release
				// or cancel of a touch that was not a fling.
				if (mGestureDetector.onTouchEvent(event)) {
					return true;
				} else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					int scrollX = annoncesScroll.getScrollX();
					int featureWidth = v.getMeasuredWidth();
					// Rounds to the nearest page: with a width of 480, a scrollX of 700 gives
					// (700+240)/480 = 1 and snaps to 480, while 730 gives 970/480 = 2 and snaps to
					// 960.
					mActiveFeature = ((scrollX + (featureWidth / 2)) / featureWidth);
					int scrollTo = mActiveFeature * featureWidth;
					annoncesScroll.smoothScrollTo(scrollTo, 0);
					return true;
				} else {
					return false;
				}
			}
		});
		mGestureDetector = new GestureDetector(new MyGestureDetector());

		back = new BackgroundAsyncTask();
		back.execute();
	}

	/**
	 * Moves exactly one page per fling. It updates mActiveFeature so that a later release snap
	 * starts from the new page.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			try {
				// When the start point is to the right of the end point, the finger moved left, so
				// the next page is shown.
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// right to left swipe
					int featureWidth = annoncesScroll.getMeasuredWidth();
					// The index goes up by one and stops at the last page.
					int last = annonceLayout.getChildCount() - 1;
					mActiveFeature = (mActiveFeature < last) ? mActiveFeature + 1
							: last;
					annoncesScroll.smoothScrollTo(mActiveFeature * featureWidth,
							0);
					return true;
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// left to right swipe
					int featureWidth = annoncesScroll.getMeasuredWidth();
					// The index drops by one and stops at the first page.
					mActiveFeature = (mActiveFeature > 0) ? mActiveFeature - 1
							: 0;
					annoncesScroll.smoothScrollTo(mActiveFeature * featureWidth,
							0);
					return true;
				}
			} catch (Exception e) {
				// Any exception is logged and the fling is reported as not handled, so the touch
				// listener falls back to snapping.
				Log.e("Fling", "There was an error processing the Fling event:"
						+ e.getMessage());
			}
			return false;
		}
	}

	/**
	 * The progress type is View: doInBackground builds each page and passes it through
	 * publishProgress, and onProgressUpdate attaches it on the UI thread.
	 */
	public class BackgroundAsyncTask extends AsyncTask<Void, View, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			// The extras must carry a parcelable list under "annonces" and a string under "index";
			// without extras, the next line throws.
			final Bundle bunMainScreen = getIntent().getExtras();
			annonces = bunMainScreen.getParcelable("annonces");
			ArrayList<annonce> annList = new ArrayList<annonce>();
			// "index" must be numeric, otherwise parseInt throws here. It is the page to open on.
			mActiveFeature = Integer.parseInt(bunMainScreen.getString("index"));
			// Pages are built in list order, so page i shows listing i, which is what the start
			// index and the swipe index count.
			annList.addAll(annonces);
			for (final annonce ann : annList) {

				// image
				final LayoutInflater inflater = (LayoutInflater) annonces_details.this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated without a parent; the page only joins the screen when onProgressUpdate
				// adds it.
				final View newView = inflater.inflate(R.layout.annonce, null);
				final ImageView image = (ImageView) newView
						.findViewById(R.id.image);
				// The main photo address uses the first stored image name when there is one.
				// Otherwise it is built from the reference codes: crp "12345678" and num
				// "00000001234" give S1=1234, S2=56 and I0=1234. Codes too short for these
				// substrings throw, and the exception is swallowed.
				String image11_url = "";

				try {
					image11_url = ann.getUrl_img01();
				} catch (Exception e2) {
				}

				if (image11_url != null && !image11_url.equals("")) {
					image11_url = "http://www.maisonnova.example/images/biens/"
							+ image11_url;
				} else {

					try {
						image11_url = "http://photo1.pericles.fr/photo_get.php?S1="
								+ ann.getCrp().substring(0, 4)
								+ "&S2="
								+ ann.getCrp().substring(4, 6)
								+ "&I0="
								+ ann.getNum().substring(7)
								+ "&lettre=a&format=6";
					} catch (Exception e2) {
					}
				}
				try {

					imageLoader11 = new ImageLoader(newView.getContext());
					imageLoader11.DisplayImage(image11_url, image);
					Log.i("imaaaaaaaaaaaaaaaaaaaage url ", image11_url);

					// A tap shows a progress dialog and starts a thread. That thread posts work
					// back to the UI thread, which opens the gallery dialog for this listing and
					// then dismisses the progress dialog. Every thumbnail below sets up the same
					// handler.
					image.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							final ProgressDialog dialog;
							dialog = ProgressDialog.show(annonces_details.this, "",
									"Chargement. Attendez SVP...", true);

							Thread thread = new Thread(new Runnable() {

								@Override
								public void run() {
									Looper.myLooper();
									Looper.prepare();

									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											gallery_annonce alert = new gallery_annonce(
													annonces_details.this, ann);
											alert.show();
											if (dialog.isShowing()) {
												dialog.dismiss();
											}

										}
									});
								}
							});
							thread.start();
						}
					});

				} catch (Exception e) {
				}
				final ImageView image1 = (ImageView) newView
						.findViewById(R.id.image1);
				final ImageView image2 = (ImageView) newView
						.findViewById(R.id.image2);
				final ImageView image3 = (ImageView) newView
						.findViewById(R.id.image3);
				TextView nb_images = (TextView) newView
						.findViewById(R.id.nb_images);
				ImageView imageView1 = (ImageView) newView
						.findViewById(R.id.imageView1);

				// The thumbnail strip and its count are shown only for counts other than null, "",
				// "0" and "1". With "1" the strip is hidden, yet image1 is still loaded below into
				// the hidden view.
				if (ann.getNb_multi() != null && !ann.getNb_multi().equals("")
						&& !ann.getNb_multi().equals("0")
						&& !ann.getNb_multi().equals("1")) {
					nb_images.setText(ann.getNb_multi());
				} else {
					nb_images.setText("");
					nb_images.setVisibility(View.GONE);
					imageView1.setVisibility(View.GONE);
					image1.setVisibility(View.GONE);
					image2.setVisibility(View.GONE);
					image3.setVisibility(View.GONE);
				}

				imageLoader = new ImageLoader(newView.getContext());

				// A null or empty count loads no image, like zero or a negative count. A count of
				// 1 loads image1 only, 2 loads images 1 and 2, and 3 or more loads all three.
				if (ann.getNb_multi() != null && !ann.getNb_multi().equals("")
						&& Integer.parseInt(ann.getNb_multi()) > 0) {
					// In the built photo addresses, the letter parameter is a for the first slot,
					// b for the second and c for the third.
					if (Integer.parseInt(ann.getNb_multi()) < 2) {
						String image1_url = "";
						try {
							image1_url = ann.getUrl_img01();
						} catch (Exception e2) {
						}
						if (image1_url != null && !image1_url.equals("")) {
							image1_url = "http://www.maisonnova.example/images/biens/"
									+ image1_url;
						} else {
							try {
								image1_url = "http://photo1.pericles.fr/photo_get.php?S1="
										+ ann.getCrp().substring(0, 4)
										+ "&S2="
										+ ann.getCrp().substring(4, 6)
										+ "&I0="
										+ ann.getNum().substring(7)
										+ "&lettre=a&format=6";
							} catch (Exception e) {
							}
						}

						try {
							imageLoader.DisplayImage(image1_url, image1);
							image1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									final ProgressDialog dialog;
									dialog = ProgressDialog.show(
											annonces_details.this, "",
											"Chargement. Attendez SVP...", true);

									Thread thread = new Thread(new Runnable() {

										@Override
										public void run() {
											Looper.myLooper();
											Looper.prepare();

											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													gallery_annonce alert = new gallery_annonce(
															annonces_details.this, ann);
													alert.show();
													if (dialog.isShowing()) {
														dialog.dismiss();
													}

												}
											});
										}
									});
									thread.start();
								}
							});
						} catch (Exception e1) {
						}
					} else {
						// This is the branch for a count of exactly 2: the first two slots are
						// filled and image3 is left empty.
						if (Integer.parseInt(ann.getNb_multi()) < 3) {
							String image1_url = "";
							String image2_url = "";
							try {
								image1_url = ann.getUrl_img01();
							} catch (Exception e2) {
							}
							if (image1_url != null && !image1_url.equals("")) {
								image1_url = "http://www.maisonnova.example/images/biens/"
										+ image1_url;
							} else {
								try {
									image1_url = "http://photo1.pericles.fr/photo_get.php?S1="
											+ ann.getCrp().substring(0, 4)
											+ "&S2="
											+ ann.getCrp().substring(4, 6)
											+ "&I0="
											+ ann.getNum().substring(7)
											+ "&lettre=a&format=6";
								} catch (Exception e) {
								}
							}

							try {
								image2_url = ann.getUrl_img02();
							} catch (Exception e2) {
							}
							if (image2_url != null && !image2_url.equals("")) {
								image2_url = "http://www.maisonnova.example/images/biens/"
										+ image2_url;
							} else {
								try {
									image2_url = "http://photo1.pericles.fr/photo_get.php?S1="
											+ ann.getCrp().substring(0, 4)
											+ "&S2="
											+ ann.getCrp().substring(4, 6)
											+ "&I0="
											+ ann.getNum().substring(7)
											+ "&lettre=b&format=6";
								} catch (Exception e) {
								}
							}

							try {
								imageLoader.DisplayImage(image1_url, image1);
								image1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										final ProgressDialog dialog;
										dialog = ProgressDialog.show(
												annonces_details.this, "",
												"Chargement. Attendez SVP...",
												true);

										Thread thread = new Thread(
												new Runnable() {

													@Override
													public void run() {
														Looper.myLooper();
														Looper.prepare();

														runOnUiThread(new Runnable() {
															@Override
															public void run() {
																gallery_annonce alert = new gallery_annonce(
																		annonces_details.this,
																		ann);
																alert.show();
																if (dialog
																		.isShowing()) {
																	dialog.dismiss();
																}

															}
														});
													}
												});
										thread.start();
									}
								});
							} catch (Exception e1) {
							}
							try {
								imageLoader.DisplayImage(image2_url, image2);
								image2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										final ProgressDialog dialog;
										dialog = ProgressDialog.show(
												annonces_details.this, "",
												"Chargement. Attendez SVP...",
												true);

										Thread thread = new Thread(
												new Runnable() {

													@Override
													public void run() {
														Looper.myLooper();
														Looper.prepare();

														runOnUiThread(new Runnable() {
															@Override
															public void run() {
																gallery_annonce alert = new gallery_annonce(
																		annonces_details.this,
																		ann);
																alert.show();
																if (dialog
																		.isShowing()) {
																	dialog.dismiss();
																}

															}
														});
													}
												});
										thread.start();
									}
								});
							} catch (Exception e1) {
							}
						} else {
							// This is the branch for a count of 3 or more: all three slots are
							// filled from the first three image names or from the built addresses.
							String image1_url = "";
							String image2_url = "";
							String image3_url = "";
							try {
								image1_url = ann.getUrl_img01();
							} catch (Exception e2) {
							}
							if (image1_url != null && !image1_url.equals("")) {
								image1_url = "http://www.maisonnova.example/images/biens/"
										+ image1_url;
							} else {
								try {
									image1_url = "http://photo1.pericles.fr/photo_get.php?S1="
											+ ann.getCrp().substring(0, 4)
											+ "&S2="
											+ ann.getCrp().substring(4, 6)
											+ "&I0="
											+ ann.getNum().substring(7)
											+ "&lettre=a&format=6";
								} catch (Exception e) {
								}
							}

							try {
								image2_url = ann.getUrl_img02();
							} catch (Exception e2) {
							}
							if (image2_url != null && !image2_url.equals("")) {
								image2_url = "http://www.maisonnova.example/images/biens/"
										+ image2_url;
							} else {
								try {
									image2_url = "http://photo1.pericles.fr/photo_get.php?S1="
											+ ann.getCrp().substring(0, 4)
											+ "&S2="
											+ ann.getCrp().substring(4, 6)
											+ "&I0="
											+ ann.getNum().substring(7)
											+ "&lettre=b&format=6";
								} catch (Exception e) {
								}
							}

							try {
								image3_url = ann.getUrl_img03();
							} catch (Exception e2) {
							}

							if (image3_url != null && !image3_url.equals("")) {
								image3_url = "http://www.maisonnova.example/images/biens/"
										+ image3_url;
							} else {
								try {
									image3_url = "http://photo1.pericles.fr/photo_get.php?S1="
											+ ann.getCrp().substring(0, 4)
											+ "&S2="
											+ ann.getCrp().substring(4, 6)
											+ "&I0="
											+ ann.getNum().substring(7)
											+ "&lettre=c&format=6";
								} catch (Exception e) {
								}
							}
							try {
								imageLoader.DisplayImage(image1_url, image1);
								image1.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										final ProgressDialog dialog;
										dialog = ProgressDialog.show(
												annonces_details.this, "",
												"Chargement. Attendez SVP...",
												true);

										Thread thread = new Thread(
												new Runnable() {

													@Override
													public void run() {
														Looper.myLooper();
														Looper.prepare();

														runOnUiThread(new Runnable() {
															@Override
															public void run() {
																gallery_annonce alert = new gallery_annonce(
																		annonces_details.this,
																		ann);
																alert.show();
																if (dialog
																		.isShowing()) {
																	dialog.dismiss();
																}

															}
														});
													}
												});
										thread.start();
									}
								});
							} catch (Exception e1) {
							}

							try {
								imageLoader.DisplayImage(image2_url, image2);
								image2.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										final ProgressDialog dialog;
										dialog = ProgressDialog.show(
												annonces_details.this, "",
												"Chargement. Attendez SVP...",
												true);

										Thread thread = new Thread(
												new Runnable() {

													@Override
													public void run() {
														Looper.myLooper();
														Looper.prepare();
														runOnUiThread(new Runnable() {
															@Override
															public void run() {
																gallery_annonce alert = new gallery_annonce(
																		annonces_details.this,
																		ann);
																alert.show();
																if (dialog
																		.isShowing()) {
																	dialog.dismiss();
																}

															}
														});
													}
												});
										thread.start();
									}
								});
							} catch (Exception e1) {
							}

							try {
								imageLoader.DisplayImage(image3_url, image3);
								image3.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										final ProgressDialog dialog;
										dialog = ProgressDialog.show(
												annonces_details.this, "",
												"Chargement. Attendez SVP...",
												true);

										Thread thread = new Thread(
												new Runnable() {

													@Override
													public void run() {
														Looper.myLooper();
														Looper.prepare();
														runOnUiThread(new Runnable() {
															@Override
															public void run() {
																gallery_annonce alert = new gallery_annonce(
																		annonces_details.this,
																		ann);
																alert.show();
																if (dialog
																		.isShowing()) {
																	dialog.dismiss();
																}

															}
														});
													}
												});
										thread.start();
									}
								});
							} catch (Exception e1) {
							}
						}
					}
				}

				// The font is read from the assets once for each page built.
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"fonts/Arial.ttf");

				// prix
				TextView prix = (TextView) newView.findViewById(R.id.prix);
				prix.setTypeface(tf, Typeface.BOLD);
				// The pattern groups digits by three and the separator is set to a space, so
				// 1250000 prints as "1 250 000". Prices under 1000 take the plain branch, so the
				// pattern's four minimum digits never show.
				DecimalFormat format = new DecimalFormat("0,000");
				DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
				symbols.setGroupingSeparator(' ');
				format.setDecimalFormatSymbols(symbols);
				// "Vente" marks a sale, which adds the FAI suffix. Anything else is treated as
				// rent. A price of "0" shows the consult text instead. Otherwise the price must
				// parse as an int, since parseInt here is outside any try.
				if (ann.getLoyer().equals("Vente")) {
					if (ann.getPrix().equals("0")) {
						prix.setText("Prix : nous consulter");
					} else {
					if (Integer.parseInt(ann.getPrix()) < 1000)
						prix.setText(ann.getPrix() + " € FAI");
					else
						prix.setText(format
								.format(Integer.parseInt(ann.getPrix()))
								+ " € FAI");
					}
				} else {
					if (ann.getPrix().equals("0")){
						prix.setText("Loyer : nous consulter");
					} else {
				if (Integer.parseInt(ann.getPrix()) < 1000)
					prix.setText(ann.getPrix() + " €");
				else
					prix.setText(format
							.format(Integer.parseInt(ann.getPrix()))
							+ " €");
					}
				}
				// local

				TextView ville = (TextView) newView.findViewById(R.id.ville);
				ville.setTypeface(tf);
				// Shows the town with the postcode in parentheses.
				ville.setText(ann.getCommune() + " " + "(" + ann.getCodep()
						+ ")");

				// piece et m2
				TextView type = (TextView) newView.findViewById(R.id.type);

				TextView pieces = (TextView) newView.findViewById(R.id.pieces);
				TextView surface = (TextView) newView.findViewById(R.id.surface);
				pieces.setText("");
				surface.setText("");
				String pc = "";
				String surf = "";
				// Rooms and surface are appended, each after a bullet, only when the value is not
				// null, "", "0" or "00". For example, a type "Maison" with 4 rooms and 120 gives
				// "Maison ● 4 pièce(s) ● 120 m²".
				if (ann.getNb_piece() != null && !ann.getNb_piece().equals("")
						&& !ann.getNb_piece().equals("0")
						&& !ann.getNb_piece().equals("00")) {
					pc = " ● " + ann.getNb_piece() + " pièce(s)";
				}
				if (ann.getSurf_hab() != null && !ann.getSurf_hab().equals("")
						&& !ann.getSurf_hab().equals("0")
						&& !ann.getSurf_hab().equals("00")) {
					surf = " ● " + ann.getSurf_hab() + " m²";
				}

				type.setText(ann.getTypebien() + pc + surf);
				// description
				TextView description = (TextView) newView
						.findViewById(R.id.description);
				// Null parts become empty, so the joined text never shows the word null.
				String detail = ann.getDetail();
				String detail2 = ann.getDetail2();
				if (detail == null) {
					detail = "";
				}
				if (detail2 == null) {
					detail2 = "";
				}

				description.setText(detail + detail2);

				final ScrollView ScrollView01 = (ScrollView) newView
						.findViewById(R.id.ScrollView01);
				ScrollView main_scroll = (ScrollView) newView
						.findViewById(R.id.main_scroll);

				// Returning true consumes the touch, so the outer scroll view ignores touches
				// while the inner one has focus and leaves the scrolling to it.
				main_scroll.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View arg0, MotionEvent arg1) {
						return ScrollView01.hasFocus();
					}
				});

				// localiser
				Button localiser = (Button) newView.findViewById(R.id.localiser);
				// Opens the map screen with this listing's coordinates, town and descriptive text.
				localiser.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						final Intent i = new Intent(annonces_details.this,
								map_annonce.class);
						i.putExtra("Latitude", ann.getLatitude());
						i.putExtra("Longitude", ann.getLongitude());
						i.putExtra("ville", ann.getCommune());
						i.putExtra("descriptif", ann.getDescriptif());
						startActivity(i);

					}
				});

				// envoyer

				Button envoyer = (Button) newView.findViewById(R.id.envoyer);
				// Sends a text link to the listing. It is built from the number, the sale or rent
				// kind, the type and the town, with spaces turned into '+', so "Saint Malo"
				// becomes "Saint+Malo".
				envoyer.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						Intent email = new Intent(Intent.ACTION_SEND);

						email.putExtra(Intent.EXTRA_EMAIL, "");
						email.putExtra(
								Intent.EXTRA_TEXT,
								"maisonnova.example/annonce/" + ann.getNum() + "/"
										+ ann.getLoyer() + "-"
										+ ann.getTypebien() + "-"
										+ ann.getCommune().replaceAll(" ", "+")
										+ ".html");
						email.putExtra(Intent.EXTRA_SUBJECT, "Maison Nova : ");

						// The mail message type asks the chooser for apps that handle mail.
						email.setType("message/rfc822");

						startActivity(email);

					}

				});

				// favoris
				final Button favoris = (Button) newView
						.findViewById(R.id.favoris);
				// In the favourites table, column 1 holds the listing id and column 0 the row id
				// used for deletion. Any exception in this block also skips the click listener,
				// which leaves the button without an action.
				try {
					c = null;
					c = dbHelper.fetchAllAnnoncesfavorie();
					startManagingCursor(c);

					// A managed cursor can already be closed, and then the table is queried again.
					if (c.isClosed()) {
						c = dbHelper.fetchAllAnnoncesfavorie();
						startManagingCursor(c);
					}
					String id_ann = "";
					c.moveToFirst();
					while (c.isAfterLast() == false) {

						id_ann = c.getString(1);
						if (id_ann.equals(ann.getId_annonce())) {
							favoris.setBackgroundResource(R.drawable.favoris_supprim);

						}
						c.moveToNext();
					}
					favoris.setOnClickListener(new View.OnClickListener() {

						// Each tap queries the table again so that earlier taps are seen. An
						// absent listing is added and the button shows the remove image. A present
						// one is deleted by the row id of its last match and the button goes back
						// to the plain image.
						public void onClick(View v) {
							c = dbHelper
									.fetchAllAnnoncesfavorie();
							boolean intable = false;
							long indexoffavoris = 0;
							c.moveToFirst();
							while (c.isAfterLast() == false) {

								String id_ann = c.getString(1);
								if (id_ann.equals(ann.getId_annonce())) {

									intable = true;
									indexoffavoris = c.getLong(0);

								}
								c.moveToNext();
							}

							if (intable == false) {
								dbHelper.createAnnoncesfavorie(ann.getId_annonce());
								favoris.setBackgroundResource(R.drawable.favoris_supprim);

							} else {
								dbHelper.deleteAnnoncesfavorie(indexoffavoris);
								favoris.setBackgroundResource(R.drawable.favoris);
							}

						}

					});
				} catch (Exception e) {
				}

				Button facebook = (Button) newView.findViewById(R.id.facebook);

				facebook.setOnClickListener(new View.OnClickListener() {

					// Publishes the listing through the Facebook dialog. The message is the detail
					// text, and the attachment links to the same listing address that the mail
					// button sends.
					public void onClick(View v) {
						String image_url = "";
						String lettre = "a";
						// The first photo is used when the listing has any photos; otherwise, or
						// when its reference codes are too short for the photo address, the site
						// logo is used.
						if (ann.getNb_multi() != null && !ann.getNb_multi().equals("")
								&& Integer.parseInt(ann.getNb_multi()) > 0) {
							try {
								image_url = "http://photo1.pericles.fr/photo_get.php?S1="
										+ ann.getCrp().substring(0, 4)
										+ "&S2="
										+ ann.getCrp().substring(4, 6)
										+ "&I0="
										+ ann.getNum().substring(7)
										+ "&lettre="
										+ lettre + "&format=6";
							} catch (Exception e) {
								image_url = "http://maisonnova.example/images/logo.png";
							}

						} else {
							image_url = "http://maisonnova.example/images/logo.png";

						}

						Bundle parameters = new Bundle();

						final String url_annonce = "maisonnova.example/annonce/"
								+ ann.getNum() + "/" + ann.getLoyer() + "-"
								+ ann.getTypebien() + "-"
								+ ann.getCommune().replaceAll(" ", "+")
								+ ".html";
						parameters.putString("message", ann.getDetail());

						// The attachment is a JSON object with a name, a link and one image media
						// entry. The description is quoted as JSON wants it.
						final String param = "{\"name\":"
								+ JSONObject.quote(ann.getDetail())
								+ ",\"href\":\""
								+ url_annonce
								+ "\",\"media\":[{\"type\":\"image\",\"src\":\""
								+ image_url + "\",\"href\":\"http://"
								+ url_annonce + "\"}]}";
						Log.i("messaaage", param);
						parameters.putString("attachment", param);

						// The dialog listener given here is the one that handles the result, not
						// the activity's own empty callbacks.
						facebookClient.dialog(annonces_details.this,
								"stream.publish", parameters,
								new Facebook.DialogListener() {

									@Override
									public void onFacebookError(
											FacebookError e) {

									}

									@Override
									public void onError(DialogError e) {

									}

									@Override
									public void onComplete(Bundle values) {

										// When the result is non-empty but has no "post_id", the
										// publish dialog is opened again on the listing, with this
										// same listener. This repeats until a result carries a
										// post_id or comes back empty.
										if (!values.isEmpty()) {

											if (!values
													.containsKey("post_id")) {
												try {

													Bundle parameters = new Bundle();
													parameters
															.putString(
																	"message",
																	ann.getDetail());
													parameters.putString("attachment", param);

													facebookClient
															.dialog(annonces_details.this,
																	"stream.publish",
																	parameters,
																	this);
												} catch (Exception e)

												{
													System.out.println(e.getMessage());
												}

											}
										}
									}

									@Override
									public void onCancel() {

									}
								});

					}

				});

				ImageView diagnostic = (ImageView) newView
						.findViewById(R.id.diagnostic);
				Button voir_pdf = (Button) newView.findViewById(R.id.voir_pdf);
				ImageView cons_titre = (ImageView) newView.findViewById(R.id.cons_titre);
				ImageView cons_desc = (ImageView) newView.findViewById(R.id.cons_desc);

				// A null class becomes "" on the listing itself, so the equals calls here and in
				// the later click handler never see null.
				if (ann.getClass_pe() == null)
					ann.setClass_pe("");

				// Classes A to G each choose their own label image. Any other value hides the
				// energy title, description, label and button.
				if (ann.getClass_pe().equals("A")) {
					diagnostic.setImageResource(R.drawable.dpea);
				} else if (ann.getClass_pe().equals("B")) {
					diagnostic.setImageResource(R.drawable.dpeb);
				} else if (ann.getClass_pe().equals("C")) {
					diagnostic.setImageResource(R.drawable.dpec);
				} else if (ann.getClass_pe().equals("D")) {
					diagnostic.setImageResource(R.drawable.dped);
				} else if (ann.getClass_pe().equals("E")) {
					diagnostic.setImageResource(R.drawable.dpee);
				} else if (ann.getClass_pe().equals("F")) {
					diagnostic.setImageResource(R.drawable.dpef);
				} else if (ann.getClass_pe().equals("G")) {
					diagnostic.setImageResource(R.drawable.dpeg);
				} else {
					cons_titre.setVisibility(View.GONE);
					cons_desc.setVisibility(View.GONE);
					diagnostic.setVisibility(View.GONE);
					voir_pdf.setVisibility(View.GONE);
				}

				voir_pdf.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// Shows the larger label for the class in a plain dialog. This is
						// reachable only for A to G, because the button is hidden for other
						// classes.
						AlertDialog alertDialog = new AlertDialog.Builder(
								annonces_details.this).create();
						ImageView img = new ImageView(annonces_details.this);

						if (ann.getClass_pe().equals("A")) {
							img.setImageResource(R.drawable.dpea2);
						}
						if (ann.getClass_pe().equals("B")) {
							img.setImageResource(R.drawable.dpeb2);
						}
						if (ann.getClass_pe().equals("C")) {
							img.setImageResource(R.drawable.dpec2);
						}
						if (ann.getClass_pe().equals("D")) {
							img.setImageResource(R.drawable.dped2);
						}
						if (ann.getClass_pe().equals("E")) {
							img.setImageResource(R.drawable.dpee2);
						}
						if (ann.getClass_pe().equals("F")) {
							img.setImageResource(R.drawable.dpef2);
						}
						if (ann.getClass_pe().equals("G")) {
							img.setImageResource(R.drawable.dpeg2);
						}
						alertDialog.setView(img);
						alertDialog.show();

					}

				});

				// informations notaire

				TextView nom_notaire = (TextView) newView
						.findViewById(R.id.nom_notaire);
				// Fills the notary block from the same listing object.
				nom_notaire.setText(ann.getNom());
				TextView adresse_notaire = (TextView) newView
						.findViewById(R.id.adresse_notaire);
				adresse_notaire.setText(ann.getAdresse1());
				TextView cp_notaire = (TextView) newView
						.findViewById(R.id.cp_not);
				cp_notaire.setText(ann.getCp_not());
				TextView vil_notaire = (TextView) newView
						.findViewById(R.id.vil_not);
				vil_notaire.setText(ann.getVille());
				TextView tel_notaire = (TextView) newView
						.findViewById(R.id.tel_notaire);
				tel_notaire.setText("Tel. : " + ann.getTel());
				TextView fax_notaire = (TextView) newView
						.findViewById(R.id.fax_notaire);

				// Only a null fax or site hides its line; an empty string is still shown with its
				// prefix.
				if (ann.getFax() == null) {
					fax_notaire.setVisibility(View.GONE);
				} else {
					fax_notaire.setText("Fax : " + ann.getFax());
				}

				TextView site_notaire = (TextView) newView
						.findViewById(R.id.site_notaire);
				if (ann.getUrl_notaire() == null) {
					site_notaire.setVisibility(View.GONE);
				} else {

					site_notaire.setText(ann.getUrl_notaire());
					site_notaire.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
							final Intent i = new Intent(
									android.content.Intent.ACTION_VIEW);
							i.setData(Uri.parse("http://" + ann.getUrl_notaire()));
							startActivity(i);

						}

					});

				}

				Button appel_notaire = (Button) newView
						.findViewById(R.id.appel_notaire);
				appel_notaire.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// ACTION_CALL places the call directly, not through the dialer, which on
						// Android needs the call phone permission.
						Intent intent = new Intent(Intent.ACTION_CALL,
								Uri.parse("tel:" + ann.getTel()));
						startActivity(intent);

					}

				});

				Button localiser_notaire = (Button) newView
						.findViewById(R.id.localiser_notaire);
				localiser_notaire
						.setOnClickListener(new View.OnClickListener() {

							public void onClick(View v) {
								Intent intent = new Intent(annonces_details.this,
										map_notaire.class);
								// The map screen receives one address string: the street, the town
								// and " France".
								intent.putExtra("adresse", ann.getAdresse1() + " "
										+ ann.getVille() + " France");
								intent.putExtra("nom", ann.getNom());
								startActivity(intent);

							}

						});

				Button email_notaire = (Button) newView
						.findViewById(R.id.email_notaire);
				email_notaire.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						Intent email = new Intent(Intent.ACTION_SEND);

						// The notary address is passed as a one-element array, the form
						// EXTRA_EMAIL takes.
						email.putExtra(Intent.EXTRA_EMAIL,
								new String[] { ann.getEmail() });
						email.putExtra(Intent.EXTRA_TEXT, "");
						email.putExtra(Intent.EXTRA_SUBJECT, "Maison Nova : ");

						email.setType("message/rfc822");

						startActivity(email);

					}

				});
				// Sends the finished page to the UI thread; the pages arrive in the order they
				// were built.
				publishProgress(newView);

			}

			return null;
		}

		protected void onProgressUpdate(View... newView) {
			// Each publishProgress call carries one view, so only the first element is read.
			annonceLayout.addView(newView[0]);
		}

		/**
		 * Once every page is laid out, the scroller shows the page the screen was opened on.
		 */
		@Override
		protected void onPostExecute(Void result) {
			// The scroll is posted so that it runs after layout, when the measured width is known.
			// With index 2 and a width of 480, it goes to 960.
			annoncesScroll.post(new Runnable() {
				public void run() {
					annoncesScroll.scrollTo(mActiveFeature * annoncesScroll.getMeasuredWidth(), 0);
				}
			});
		}

	}

	/**
	 * Opens the given address and returns whatever URL.getContent yields. A malformed address
	 * throws MalformedURLException, and connection failures throw IOException.
	 */
	public Object fetch(String address) throws MalformedURLException,
			IOException {
		URL url = new URL(address);
		Object content = url.getContent();
		return content;
	}

	/**
	 * Callbacks required by the implemented interfaces; each has an empty body.
	 */
	public void onComplete(Bundle values) {
	}

	public void onFacebookError(FacebookError e) {

	}

	public void onError(DialogError e) {

	}

	public void onCancel() {
	}

	public void onClick(DialogInterface arg0, int arg1) {

	}

	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

	}

	public void onScrollStateChanged(AbsListView arg0, int arg1) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (dbHelper != null) {
				dbHelper.close();
			}
		} catch (Throwable e1) {

			e1.printStackTrace();
		}
		try {
			if (!c.isClosed()) {
				c.close();
			}
		} catch (Throwable e1) {

			e1.printStackTrace();
		}
		try {
			if (!c3.isClosed()) {
				c3.close();
			}
		} catch (Throwable e1) {

			e1.printStackTrace();
		}
		try {
			finalize();
		} catch (Throwable e) {

			e.printStackTrace();
		}
		// Cancelling stops onPostExecute from running for this task, so a closed screen is not
		// scrolled.
		back.cancel(true);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Close the screen on the Back key, then let the default handling run
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// The menu is inflated from the home menu resource, whose home item is handled below.
		inflater.inflate(R.layout.accueil_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		// Starts the main screen, cancels the page builder and closes this screen.
		case R.id.accueil:
			Intent i = new Intent(this, Main.class);
			startActivity(i);
			back.cancel(true);
			finish();
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	/**
	 * Cancels the page builder before closing, as the home menu item does.
	 */
	public void onBackPressed() {
		back.cancel(true);
		finish();
	}

}
