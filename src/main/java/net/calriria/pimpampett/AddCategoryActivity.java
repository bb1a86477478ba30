package net.calriria.pimpampett;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

public class AddCategoryActivity extends Activity {
	public String[] CATEGORY;
	/**
	 * Overwritten in onCreate according to the junior preference.
	 */
	String filename = MainActivity.filenameAdult;



	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
	
		// The junior preference picks both the file loaded here and the file saveCategory later
		// writes, because both use the filename field.
		if (pref.getBoolean("junior_enabler", false)) {
			filename = MainActivity.filenameJunior;

		} else {
			filename = MainActivity.filenameAdult;
		}

		// A null result keeps CATEGORY unchanged, which lets the saved list replace the field only
		// when a file could be read.
		String[] result = loadCategory(filename);
		if (result != null) {
			CATEGORY = result;
		}

		// requestWindowFeature has to be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // remove title bar and notification bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		if (MainActivity.DarkTheme) {
			setContentView(R.layout.add_category_dark);
		} else {
			setContentView(R.layout.add_category);
		}

		LinearLayout layout = (LinearLayout) findViewById(R.id.categoriesList);
		// Every box starts checked, so the count starts at the number of categories.
		checked = CATEGORY.length;
		for (String c : CATEGORY) {
			final CheckBox checkBox = new CheckBox(this);
			checkBox.setText(c);
			checkBox.setChecked(true);
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					if (isChecked){
						checked++;
						buttonView.setChecked(true);
					}
					else{
						// Unchecking is refused while checked is at or below checkedLimit: the box
						// is checked again and the alert explains the minimum.
						if(checked <= checkedLimit){
							buttonView.setChecked(true);
							showAlertDialog();
						}
						else{
							checked--;
							buttonView.setChecked(false);
						}
					}

				}
			});
			layout.addView(checkBox);
			if (MainActivity.DarkTheme) {
				checkBox.setTextColor(getResources().getColor(R.color.white));
			}
			if (isTablet()) {
				checkBox.setTextSize(30);
			}

		}
	}
	/**
	 * Field initialisers run when the object is built, before onCreate, so the count onCreate sets
	 * is not reset to zero here.
	 */
	private int  checked = 0;
	private int  checkedLimit = 2;

	private void showAlertDialog() {
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.NrCat))
		.setCancelable(false)
		.setMessage(getResources().getString(R.string.MinNrCat))
		.setNeutralButton(getResources().getString(R.string.ok),new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}).show();    
	}


	public void onStart() {

		super.onStart();
		// The preference defaults to true, so tracking runs unless it has been switched off.
		// onStop checks the same key so that start and stop stay paired.
		if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("googleAnaliticsEnabler",true))
		EasyTracker.getInstance(this).activityStart(this);
	}

	public void onStop() {
		super.onStop();
		if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("googleAnaliticsEnabler",true))
		EasyTracker.getInstance(this).activityStop(this);
	}


	public boolean isTablet() {
		// Compares only the screen-size bits, so large and extra-large screens both count as
		// tablets.
		return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

	}

	/*
	 * loads all the String Array from Internal file
	 * if no file then return null
	 */
	public String[] loadCategory(String filename) {
		try {

			// open input stream of the file for reading purpose.
			FileInputStream fi =openFileInput(filename);

			// read the categories from file as an array
			ObjectInputStream ois = new ObjectInputStream(fi);
			// The file must hold a serialised String[]; a missing file, a different object type or
			// any read error falls through to the catch and gives null.
			String[] categories = (String[]) ois.readObject();
			ois.close();

			return categories;
		} // end try
		catch (Exception e) {
			return null;
		}

	}

	public void saveCategory() {
		try {


			// MODE_PRIVATE replaces the whole file with the current array. Any write error is
			// swallowed, so the previous file may stay as it was.
			FileOutputStream fos = openFileOutput(filename, MODE_PRIVATE);
			ObjectOutputStream os = new ObjectOutputStream(fos);
			os.writeObject(CATEGORY);
			os.close();
			fos.close();
		} catch (Exception e) {

		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// remove unchecked categories and save the rest

		LinearLayout layout = (LinearLayout) findViewById(R.id.categoriesList);
		// The count is read once; the loop only reads the children and never adds or removes any.
		int childcount = layout.getChildCount();
		// Boxes are matched to categories by their text, so every child of categoriesList must be
		// a CheckBox whose text equals an entry in CATEGORY.
		for (int i = 0; i < childcount; i++) {
			CheckBox v = (CheckBox) layout.getChildAt(i);
			if (!v.isChecked()) {
				removeCategory(v.getText().toString());
			}
		}
		// Only CATEGORY is saved; the unchecked boxes stay on screen, but the next load of this
		// file no longer has their categories.
		saveCategory();

	}

	/*
	 * this method replaces the categories with a copy that leaves out
	 * the category equal to the given text
	 */

	public void removeCategory(String text) {
		boolean equal = false;
		int i = 0;
		// A box unchecked before an earlier pause names a category that is already gone.
		if (!Arrays.asList(CATEGORY).contains(text))
			return;
		// The new array is one shorter, so text must be in CATEGORY. Only the first
		// equal entry is left out, and every later entry moves one slot left. Removing "B" from
		// [A, B, C] gives [A, C]; with [A, B, B] only the first B is dropped, giving [A, B].
		String[] newCategory = new String[CATEGORY.length - 1];
		for (String c : CATEGORY) {
			if (equal) {
				newCategory[i - 1] = CATEGORY[i]; // only exeeds if remove occurs
			} else if (c.equals(text)) {
				equal = true;
			} else {
				newCategory[i] = CATEGORY[i]; // only between 0 and selected
			}
			i++;
		}
		CATEGORY = newCategory; 
	}

	public void addCategory(View view) {
		if (MainActivity.Sound) {
			final MediaPlayer mp = MediaPlayer.create(this,
					R.raw.buttonclick);
			// Each click creates a new player, and it is released once the sound ends so players
			// do not build up.
			mp.setOnCompletionListener(new OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mp.start();
		}

		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(getResources().getString(R.string.Add_Category));
		alert.setMessage(getResources().getString(R.string.Fill_in_Cat));
		// Set an EditText view to get user input
		final EditText input = new EditText(this);
		InputFilter[] FilterArray = new InputFilter[1];
		// Input is capped at 20 characters as it is typed.
		FilterArray[0] = new InputFilter.LengthFilter(20);
		input.setFilters(FilterArray);
		alert.setView(input);

		alert.setPositiveButton(getResources().getString(R.string.Add), new DialogInterface.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(DialogInterface dialog, int whichButton) {
				String value = input.getText().toString();

				if (!value.isEmpty()) {
					// Only the first character is upper-cased, using the default locale: "fruit"
					// becomes "Fruit". The isEmpty check above keeps substring(0, 1) from failing
					// on empty input.
					value = value.substring(0, 1).toUpperCase() + value.substring(1); // capitalise of the first letter in String
					// addCategory ignores a category already in the list, so it gets no second box.
					if (Arrays.asList(CATEGORY).contains(value))
						return;
					checked++;
					addCategory(value);
					LinearLayout layout = (LinearLayout) findViewById(R.id.categoriesList);
					final CheckBox checkBox = new CheckBox(AddCategoryActivity.this);
					checkBox.setText(value);
					checkBox.setChecked(true);
					checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

							if (isChecked){
								checked++;
								buttonView.setChecked(true);
							}
							else{
								if(checked <= checkedLimit){
									buttonView.setChecked(true);
									showAlertDialog();
								}
								else{
									checked--;
									buttonView.setChecked(false);
								}
							}

						}
					});
					layout.addView(checkBox);
				}

			}
		});

		alert.setNegativeButton(getResources().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Canceled.
			}
		});

		alert.show();
	}

	// adds extra category to array
	public void addCategory(String value) {

		boolean exist = false;
		// Case-sensitive exact match, so "Fruit" and "fruit" count as different categories. An
		// existing value leaves the array unchanged.
		for (String c : CATEGORY) {
			if (c.equals(value)) {
				exist = true;
				break;
			}
		}
		if(!exist){

			// Arrays have a fixed length, so a copy one longer is built and the new value goes in
			// the last slot: [A, B] plus C gives [A, B, C].
			String[] newCategory = new String[CATEGORY.length + 1];
			int j = 0;
			for (String c : CATEGORY) {
				newCategory[j] = c; 
				j++;
			}
			newCategory[j] = value;

			CATEGORY = newCategory;

		}
	}

	// restore categories to original
	public void restoreCategorie(View view) {

		if (MainActivity.Sound) {
			final MediaPlayer mp = MediaPlayer.create(this,	R.raw.buttonclick);
			mp.setOnCompletionListener(new OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mp.start();
		}
		// This replaces CATEGORY in memory only; onPause writes it to the file.
		restoreCategories();

		// add a checkbox for each category in the array

		LinearLayout layout = (LinearLayout) findViewById(R.id.categoriesList);
		// Old boxes are removed first so that the list shows each restored category once.
		layout.removeAllViews();
		// Every restored box starts checked, as in onCreate, and keeps the minimum the same way.
		checked = CATEGORY.length;

		for (String c : CATEGORY) {
			CheckBox checkBox = new CheckBox(AddCategoryActivity.this);
			checkBox.setText(c);
			checkBox.setChecked(true);
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					if (isChecked){
						checked++;
						buttonView.setChecked(true);
					}
					else{
						if(checked <= checkedLimit){
							buttonView.setChecked(true);
							showAlertDialog();
						}
						else{
							checked--;
							buttonView.setChecked(false);
						}
					}

				}
			});
			layout.addView(checkBox);
			if (MainActivity.DarkTheme) {
				checkBox.setTextColor(Color.WHITE);
			}
		} 


	}

	// restore categories to original

	public void restoreCategories() {

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

		if ( pref.getBoolean("junior_enabler", false) ) {

			CATEGORY = initialiseJuniorCategory();

		} else {

			CATEGORY = initialiseAdultCategory();

		}

	}

	public String[] initialiseAdultCategory() {

		// The length must equal the number of assignments below. One more entry overflows the
		// array, and one fewer leaves a null at the end.
		String[] ORIGINAL = new String[60];

		int i = 0;
		// array of Category
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Blauw); 								//0.Blauw
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Geel); 								//1.Geel
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Groen); 								//2.Groen
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Rood); 								//3.Rood
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Oranje); 							//4.Oranje
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Wit); 								//5.Wit
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Zwart); 								//6.Zwart
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Rose); 								//7.Roze
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Paars); 								//8.Paars
		ORIGINAL[i++] = getResources().getString(R.string.Europese_Steden); 						//9.Europese steden
		ORIGINAL[i++] = getResources().getString(R.string.Amerikaanse_Staten);						//10.Amerikaanse staten
		ORIGINAL[i++] = getResources().getString(R.string.Land);									//11.Landen
		ORIGINAL[i++] = getResources().getString(R.string.Fruit);									//12.Fruit
		ORIGINAL[i++] = getResources().getString(R.string.Groenten); 								//13.Groenten
		ORIGINAL[i++] = getResources().getString(R.string.Kledingstuk); 							//14.Kledingstukken
		ORIGINAL[i++] = getResources().getString(R.string.Band); 									//15.Bands
		ORIGINAL[i++] = getResources().getString(R.string.Automerken); 								//16.Automerken
		ORIGINAL[i++] = getResources().getString(R.string.Meubelstuk);								//17.Meubelstukken
		ORIGINAL[i++] = getResources().getString(R.string.In_de_tuin); 								//18.In de tuin
		ORIGINAL[i++] = getResources().getString(R.string.In_het_bos); 								//19.In het bos
		ORIGINAL[i++] = getResources().getString(R.string.Beroep); 									//20.Beroepen
		ORIGINAL[i++] = getResources().getString(R.string.Kledingmerk); 							//21.Kledingmerk
		ORIGINAL[i++] = getResources().getString(R.string.Schoenmerk); 								//22.Schoenmerk
		ORIGINAL[i++] = getResources().getString(R.string.Game); 									//23.Game
		ORIGINAL[i++] = getResources().getString(R.string.Serie); 									//24.Serie
		ORIGINAL[i++] = getResources().getString(R.string.Film); 									//25.Film
		ORIGINAL[i++] = getResources().getString(R.string.Actrice);									//26.Actrices
		ORIGINAL[i++] = getResources().getString(R.string.Acteur); 									//27.Acteur
		ORIGINAL[i++] = getResources().getString(R.string.Hoofdstad); 								//28.Hoofdstad
		ORIGINAL[i++] = getResources().getString(R.string.Fauna); 									//29.Dier
		ORIGINAL[i++] = getResources().getString(R.string.Flora);   								//30.Planten
		ORIGINAL[i++] = getResources().getString(R.string.Belgisch_bier);     						//31.Belgisch bier
		ORIGINAL[i++] = getResources().getString(R.string.Alcoholische_drank);     					//32.Alcoholische_drank
		ORIGINAL[i++] = getResources().getString(R.string.In_de_slaapkamer);     					//33.Slaapkamer
		ORIGINAL[i++] = getResources().getString(R.string.Op_zolder);     							//34.Op zolder
		ORIGINAL[i++] = getResources().getString(R.string.In_de_keuken);     						//35.keuken
		ORIGINAL[i++] = getResources().getString(R.string.Politici);     							//36.Politici
		ORIGINAL[i++] = getResources().getString(R.string.Kruid_of_Specerij);						//37.Kruid of specerij
		ORIGINAL[i++] = getResources().getString(R.string.Geometrische_figuur);						//38.Geometrische_figuur
		ORIGINAL[i++] = getResources().getString(R.string.Album);									//39.Album
		ORIGINAL[i++] = getResources().getString(R.string.Zanger);									//40.Zanger
		ORIGINAL[i++] = getResources().getString(R.string.Bijbelse_figuur);							//41.Bijbelse figuur
		ORIGINAL[i++] = getResources().getString(R.string.Kerstmis);								//42.Kerstmis
		ORIGINAL[i++] = getResources().getString(R.string.Halloween);								//43.Halloween
		ORIGINAL[i++] = getResources().getString(R.string.JongensNaam);								//44.Jongens naam
		ORIGINAL[i++] = getResources().getString(R.string.MeisjesNaam);								//45.Meisjes naam
		ORIGINAL[i++] = getResources().getString(R.string.Sport);									//46.Sport
		ORIGINAL[i++] = getResources().getString(R.string.Tv);										//47.Tv
		ORIGINAL[i++] = getResources().getString(R.string.Stripfiguur);								//48.Stripfiguur
		ORIGINAL[i++] = getResources().getString(R.string.Boek);									//49.Boek
		ORIGINAL[i++] = getResources().getString(R.string.WatKanBreken);							//50.Wat kan breken
		ORIGINAL[i++] = getResources().getString(R.string.Feestdag);								//51.Feestdag
		ORIGINAL[i++] = getResources().getString(R.string.Winterkleding);							//52.Winterkleding
		ORIGINAL[i++] = getResources().getString(R.string.Bordspel);								//53.Bordspel
		ORIGINAL[i++] = getResources().getString(R.string.Insect);									//54.Insect
		ORIGINAL[i++] = getResources().getString(R.string.IetsZout);								//55.Iets zout
		ORIGINAL[i++] = getResources().getString(R.string.Voetbalclub);								//56.Voetbal club
		ORIGINAL[i++] = getResources().getString(R.string.ZwaarderDanOlifant);						//57.Zwaarder dan olifant
		ORIGINAL[i++] = getResources().getString(R.string.IetsZwemt);								//58.Iets zwemt
		ORIGINAL[i++] = getResources().getString(R.string.Melkproduct);								//59.Melkproduct

		return ORIGINAL;
	}

	public String[] initialiseJuniorCategory() {

		// The length must equal the number of assignments below, as in initialiseAdultCategory.
		String[] ORIGINAL = new String[34];

		int i = 0;

		//array of Category
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Blauw);						//0.Blauw
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Geel);						//1.Geel
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Groen);						//2.Groen
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Oranje);						//3.Oranje
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Paars);						//4.Paars
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Rood);						//5.Rood
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Rose);						//6.Roze
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Wit);						//7.Wit
		ORIGINAL[i++] = getResources().getString(R.string.Iets_Zwart);						//8.Zwart
		ORIGINAL[i++] = getResources().getString(R.string.Groenten);						//9.Groenten
		ORIGINAL[i++] = getResources().getString(R.string.Fruit);							//10.Fruit
		ORIGINAL[i++] = getResources().getString(R.string.Fauna);							//11.Dier
		ORIGINAL[i++] = getResources().getString(R.string.Meubelstuk);						//12.Meubelstukken
		ORIGINAL[i++] = getResources().getString(R.string.Kledingstuk);						//13.Kledingstukken			
		ORIGINAL[i++] = getResources().getString(R.string.In_de_tuin);						//14.In de tuin
		ORIGINAL[i++] = getResources().getString(R.string.In_het_bos);						//15.In het bos
		ORIGINAL[i++] = getResources().getString(R.string.Kerstmis);						//16.Kerstmis
		ORIGINAL[i++] = getResources().getString(R.string.Halloween);						//17.Halloween
		ORIGINAL[i++] = getResources().getString(R.string.JongensNaam);						//18.Jongens naam
		ORIGINAL[i++] = getResources().getString(R.string.MeisjesNaam);						//19.Meisjes naam
		ORIGINAL[i++] = getResources().getString(R.string.Sport);							//20.Sport
		ORIGINAL[i++] = getResources().getString(R.string.Tv);								//21.Tv
		ORIGINAL[i++] = getResources().getString(R.string.Stripfiguur);						//22.Stripfiguur
		ORIGINAL[i++] = getResources().getString(R.string.Boek);							//23.Boek
		ORIGINAL[i++] = getResources().getString(R.string.WatKanBreken);					//24.Wat kan breken
		ORIGINAL[i++] = getResources().getString(R.string.Feestdag);						//25.Feestdag
		ORIGINAL[i++] = getResources().getString(R.string.Winterkleding);					//26.Winterkleding
		ORIGINAL[i++] = getResources().getString(R.string.Bordspel);						//27.Bordspel
		ORIGINAL[i++] = getResources().getString(R.string.Insect);							//28.Insect
		ORIGINAL[i++] = getResources().getString(R.string.IetsZout);						//29.Iets zout
		ORIGINAL[i++] = getResources().getString(R.string.Voetbalclub);						//30.Voetbal club
		ORIGINAL[i++] = getResources().getString(R.string.ZwaarderDanOlifant);				//31.Zwaarder dan olifant
		ORIGINAL[i++] = getResources().getString(R.string.IetsZwemt);						//32.Iets zwemt
		ORIGINAL[i++] = getResources().getString(R.string.Melkproduct);						//33.Melkproduct

		return ORIGINAL;
	}



}
