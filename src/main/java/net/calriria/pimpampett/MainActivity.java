/*
 * Runs the app's start screen. On the first launch it writes default category lists and the 26
 * letters to private files and shows an analytics notice, then loads a large or normal layout.
 * Theme and sound live in static fields: onResume reads the sound preference and the stored theme
 * and paints the screen, while onPause and onStop write the theme back, so a toggle made by
 * changeTheme survives a restart. Each button listener plays a click sound when sound is on and
 * then opens another activity. Analytics tracking follows the activity's start and stop only while
 * its preference is on, and that preference defaults to on.
 */
package net.calriria.pimpampett;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

/**
 * Main Activity 
 */

public class MainActivity extends Activity {

	/**
	 * name for the file where the adult categories are saved in
	 */
	public static String filenameAdult = "categories";
	/**
	 * name for the file where the junior categories are saved in
	 */
	public static String filenameJunior = "categories_junior";
	/**
	 * name for the file which should be saved to know if it is the users first time runnning this activity
	 */
	public static String firstTime = "first_1_1";
	/**
	 * name for the file where the letters are saved in
	 */
	public static String filenameLetters = "letters";
	/**
	 * Is currrently in dark theme?
	 */
	public static boolean DarkTheme = false;
	/**
	 * Is sound enabled 
	 */
	public static boolean Sound = true;
	/**
	 * Name for the file where the current theme is saved in
	 */
	private String filenameTheme = "darkthemesave";
	AlertDialog.Builder alert = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Set the orientation to portrait
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		//If it's the users first time running this, initialise some categories and letters and tell the user about google analytics
		if(firstTime())	{
			// The default data is written before any layout is set, so the files exist when the
			// user opens another activity from this screen. On later launches this branch is
			// skipped, so edits made elsewhere to these files are kept.
			initialiseCategoriesAndLetters();
			// The dialog cannot be cancelled, so the user has to press its single button to get
			// past it.
			letPeopleKnow();
		}

		// requestWindowFeature must run before setContentView, or Android throws an exception, so
		// these two lines must stay ahead of the layout choice below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		//Check if the device has a large screen
		if(isLarge())
		{
			// Both layouts must define the ids that setTheme and changeTheme look up, or those
			// casts and calls fail.
			setContentView(R.layout.activity_main_large);
		}
		else
		{
			setContentView(R.layout.activity_main);
		}

	}

	/**
	 * Tells the user that we use Google Analytics
	 */
	private void letPeopleKnow()
	{
		new AlertDialog.Builder(this) 
		.setTitle(getResources().getString(R.string.GoogleAnalitics))
		.setCancelable(false)
		.setMessage(getResources().getString(R.string.PermissionAnalytics))
		.setNeutralButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
		{
			// Left empty because a dialog button closes the dialog on its own, which is all this
			// notice needs.
			public void onClick(DialogInterface d, int which) {


			}
		})
		.show();
	}
	/**
	 * Checks if current device is a large screen
	 * @return true if is it large
	 */
	public boolean isLarge()
	{
		// Masking screenLayout keeps only the size category, which runs small, normal, large,
		// xlarge as 1 to 4. For example an xlarge screen gives 4, and 4 >= 3 (large) is true,
		// while a normal phone gives 2 and gets the regular layout.
		return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Change the theme, from normal to dark or opposite
	 * @param v
	 */
	public void changeTheme(View v)
	{
		// A new MediaPlayer is made per click; the completion listener releases it once the sound
		// ends, so repeated clicks do not pile up players.
		if(Sound)
		{
			// Find correct sound to play
			MediaPlayer mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.buttonclick);
			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			// Start playing sound
			mediaPlayer.start();
		}
		// The static flag is flipped first and the colours are then set to match its new value.
		// textView1 is cast to Button, so the layout must declare it as a Button. Its label names
		// the theme a second tap would switch to.
		if(!DarkTheme)
		{
			DarkTheme = true;
			((RelativeLayout)findViewById(R.id.rlmain)).setBackgroundColor(Color.BLACK);
			((Button)findViewById(R.id.Button01)).setTextColor(Color.WHITE);
			((Button)findViewById(R.id.Button01)).setBackgroundColor(Color.BLACK);
			((Button)findViewById(R.id.textView1)).setTextColor(Color.WHITE);
			((Button)findViewById(R.id.textView1)).setBackgroundColor(Color.BLACK);
			((Button)findViewById(R.id.textView1)).setText(getResources().getString(R.string.NormalTheme));
			((Button)findViewById(R.id.Button03)).setTextColor(Color.WHITE);
			((Button)findViewById(R.id.Button03)).setBackgroundColor(Color.BLACK);
		}
		else
		{
			DarkTheme = false;
			((RelativeLayout)findViewById(R.id.rlmain)).setBackgroundColor(Color.WHITE);
			((Button)findViewById(R.id.Button01)).setTextColor(Color.BLACK);
			((Button)findViewById(R.id.Button01)).setBackgroundColor(Color.WHITE);
			((Button)findViewById(R.id.textView1)).setTextColor(Color.BLACK);
			((Button)findViewById(R.id.textView1)).setBackgroundColor(Color.WHITE);
			((Button)findViewById(R.id.textView1)).setText(getResources().getString(R.string.DarkTheme));
			((Button)findViewById(R.id.Button03)).setTextColor(Color.BLACK);
			((Button)findViewById(R.id.Button03)).setBackgroundColor(Color.WHITE);
		}
	}

	/**
	 * Sets the right theme	
	 */
	public void setTheme()
	{
		// Applies the current flag without flipping it. It repeats the colour assignments in
		// changeTheme, so a new themed view needs adding in both places.
		if(DarkTheme)
		{
			((RelativeLayout)findViewById(R.id.rlmain)).setBackgroundColor(Color.BLACK);
			((Button)findViewById(R.id.Button01)).setTextColor(Color.WHITE);
			((Button)findViewById(R.id.Button01)).setBackgroundColor(Color.BLACK);
			((Button)findViewById(R.id.textView1)).setTextColor(Color.WHITE);
			((Button)findViewById(R.id.textView1)).setBackgroundColor(Color.BLACK);
			((Button)findViewById(R.id.textView1)).setText(getResources().getString(R.string.NormalTheme));
			((Button)findViewById(R.id.Button03)).setTextColor(Color.WHITE);
			((Button)findViewById(R.id.Button03)).setBackgroundColor(Color.BLACK);
		}
		else
		{
			((RelativeLayout)findViewById(R.id.rlmain)).setBackgroundColor(Color.WHITE);
			((Button)findViewById(R.id.Button01)).setTextColor(Color.BLACK);
			((Button)findViewById(R.id.Button01)).setBackgroundColor(Color.WHITE);
			((Button)findViewById(R.id.textView1)).setTextColor(Color.BLACK);
			((Button)findViewById(R.id.textView1)).setBackgroundColor(Color.WHITE);
			((Button)findViewById(R.id.textView1)).setText(getResources().getString(R.string.DarkTheme));
			((Button)findViewById(R.id.Button03)).setTextColor(Color.BLACK);
			((Button)findViewById(R.id.Button03)).setBackgroundColor(Color.WHITE);
		}
	}

	/**
	 * Initialize the categories and letters
	 */
	private void initialiseCategoriesAndLetters()
	{
		// Each list is stored by Java serialization of a String[] under its file name;
		// openFileOutput with MODE_PRIVATE replaces any file of the same name.
		saveObject(filenameJunior, initialiseJuniorCategory());
		saveObject(filenameAdult, initialiseAdultCategory());
		// The letters are stored in the same serialized String[] form as the categories, 26
		// entries from A to Z.
		String[] LETTERS = {
				"A", "B", "C", "D", "E",
				"F", "G", "H", "I", "J",
				"K", "L", "M", "N", "O",
				"P", "Q", "R", "S", "T",
				"U", "V", "W", "X", "Y", "Z"
		};
		saveObject(filenameLetters, LETTERS);
	}

	/**
	 * builds the default adult categories
	 * @return the adult categories
	 */
	public String[] initialiseAdultCategory()
	{
	      // The array size must match the number of assignments below: 60 slots and 60 strings.
	      // Adding a string without raising the size throws ArrayIndexOutOfBoundsException, and
	      // raising the size alone leaves null entries at the end.
	      String[] categorie = new String[60];
	      int counter = 0;
	      categorie[counter++] = getResources().getString(R.string.Iets_Blauw);
	      categorie[counter++] = getResources().getString(R.string.Iets_Geel);
	      categorie[counter++] = getResources().getString(R.string.Iets_Groen);
	      categorie[counter++] = getResources().getString(R.string.Iets_Rood);
	      categorie[counter++] = getResources().getString(R.string.Iets_Oranje);
	      categorie[counter++] = getResources().getString(R.string.Iets_Wit);
	      categorie[counter++] = getResources().getString(R.string.Iets_Zwart);
	      categorie[counter++] = getResources().getString(R.string.Iets_Rose);
	      categorie[counter++] = getResources().getString(R.string.Iets_Paars);
	      categorie[counter++] = getResources().getString(R.string.Europese_Steden);
	      categorie[counter++] = getResources().getString(R.string.Amerikaanse_Staten);
	      categorie[counter++] = getResources().getString(R.string.Land);
	      categorie[counter++] = getResources().getString(R.string.Fruit);
	      categorie[counter++] = getResources().getString(R.string.Groenten);
	      categorie[counter++] = getResources().getString(R.string.Kledingstuk);
	      categorie[counter++] = getResources().getString(R.string.Band);
	      categorie[counter++] = getResources().getString(R.string.Automerken);
	      categorie[counter++] = getResources().getString(R.string.Meubelstuk);
	      categorie[counter++] = getResources().getString(R.string.In_de_tuin);
	      categorie[counter++] = getResources().getString(R.string.In_het_bos);
	      categorie[counter++] = getResources().getString(R.string.Beroep);
	      categorie[counter++] = getResources().getString(R.string.Kledingmerk);
	      categorie[counter++] = getResources().getString(R.string.Schoenmerk);
	      categorie[counter++] = getResources().getString(R.string.Game);
	      categorie[counter++] = getResources().getString(R.string.Serie);
	      categorie[counter++] = getResources().getString(R.string.Film);
	      categorie[counter++] = getResources().getString(R.string.Actrice);
	      categorie[counter++] = getResources().getString(R.string.Acteur);
	      categorie[counter++] = getResources().getString(R.string.Hoofdstad);
	      categorie[counter++] = getResources().getString(R.string.Fauna);
	      categorie[counter++] = getResources().getString(R.string.Flora);
	      categorie[counter++] = getResources().getString(R.string.Belgisch_bier);
	      categorie[counter++] = getResources().getString(R.string.Alcoholische_drank);
	      categorie[counter++] = getResources().getString(R.string.In_de_slaapkamer);
	      categorie[counter++] = getResources().getString(R.string.Op_zolder);
	      categorie[counter++] = getResources().getString(R.string.In_de_keuken);
	      categorie[counter++] = getResources().getString(R.string.Politici);
	      categorie[counter++] = getResources().getString(R.string.Kruid_of_Specerij);
	      categorie[counter++] = getResources().getString(R.string.Geometrische_figuur);
	      categorie[counter++] = getResources().getString(R.string.Album);
	      categorie[counter++] = getResources().getString(R.string.Zanger);
	      categorie[counter++] = getResources().getString(R.string.Bijbelse_figuur);
	      categorie[counter++] = getResources().getString(R.string.Kerstmis);
	      categorie[counter++] = getResources().getString(R.string.Halloween);
	      categorie[counter++] = getResources().getString(R.string.JongensNaam);
	      categorie[counter++] = getResources().getString(R.string.MeisjesNaam);
	      categorie[counter++] = getResources().getString(R.string.Sport);
	      categorie[counter++] = getResources().getString(R.string.Tv);
	      categorie[counter++] = getResources().getString(R.string.Stripfiguur);
	      categorie[counter++] = getResources().getString(R.string.Boek);
	      categorie[counter++] = getResources().getString(R.string.WatKanBreken);
	      categorie[counter++] = getResources().getString(R.string.Feestdag);
	      categorie[counter++] = getResources().getString(R.string.Winterkleding);
	      categorie[counter++] = getResources().getString(R.string.Bordspel);
	      categorie[counter++] = getResources().getString(R.string.Insect);
	      categorie[counter++] = getResources().getString(R.string.IetsZout);
	      categorie[counter++] = getResources().getString(R.string.Voetbalclub);
	      categorie[counter++] = getResources().getString(R.string.ZwaarderDanOlifant);
	      categorie[counter++] = getResources().getString(R.string.IetsZwemt);
	      categorie[counter++] = getResources().getString(R.string.Melkproduct);
	      return categorie;
	}

	/**
	 * builds the default junior categories
	 * @return the junior categories
	 */
	public String[] initialiseJuniorCategory()
	{
	      // As with the adult list, the size must equal the count of assignments: 34 slots and 34
	      // strings, a subset of the adult categories.
	      String[] categorie = new String[34];
	      int counter=0;
	      
	      categorie[counter++] = getResources().getString(R.string.Iets_Blauw);
	      categorie[counter++] = getResources().getString(R.string.Iets_Geel);
	      categorie[counter++] = getResources().getString(R.string.Iets_Groen);
	      categorie[counter++] = getResources().getString(R.string.Iets_Oranje);
	      categorie[counter++] = getResources().getString(R.string.Iets_Paars);
	      categorie[counter++] = getResources().getString(R.string.Iets_Rood);
	      categorie[counter++] = getResources().getString(R.string.Iets_Rose);
	      categorie[counter++] = getResources().getString(R.string.Iets_Wit);
	      categorie[counter++] = getResources().getString(R.string.Iets_Zwart);
	      categorie[counter++] = getResources().getString(R.string.Groenten);
	      categorie[counter++] = getResources().getString(R.string.Fruit);
	      categorie[counter++] = getResources().getString(R.string.Fauna);
	      categorie[counter++] = getResources().getString(R.string.Meubelstuk);
	      categorie[counter++] = getResources().getString(R.string.Kledingstuk);
	      categorie[counter++] = getResources().getString(R.string.In_de_tuin);
	      categorie[counter++] = getResources().getString(R.string.In_het_bos);
	      categorie[counter++] = getResources().getString(R.string.Kerstmis);
	      categorie[counter++] = getResources().getString(R.string.Halloween);
	      categorie[counter++] = getResources().getString(R.string.JongensNaam);
	      categorie[counter++] = getResources().getString(R.string.MeisjesNaam);
	      categorie[counter++] = getResources().getString(R.string.Sport);
	      categorie[counter++] = getResources().getString(R.string.Tv);
	      categorie[counter++] = getResources().getString(R.string.Stripfiguur);
	      categorie[counter++] = getResources().getString(R.string.Boek);
	      categorie[counter++] = getResources().getString(R.string.WatKanBreken);
	      categorie[counter++] = getResources().getString(R.string.Feestdag);
	      categorie[counter++] = getResources().getString(R.string.Winterkleding);
	      categorie[counter++] = getResources().getString(R.string.Bordspel);
	      categorie[counter++] = getResources().getString(R.string.Insect);
	      categorie[counter++] = getResources().getString(R.string.IetsZout);
	      categorie[counter++] = getResources().getString(R.string.Voetbalclub);
	      categorie[counter++] = getResources().getString(R.string.ZwaarderDanOlifant);
	      categorie[counter++] = getResources().getString(R.string.IetsZwemt);
	      categorie[counter++] = getResources().getString(R.string.Melkproduct);

	      return categorie;
	}

	/**
	 * saves a object in a file (could be array)
	 * @param fileName
	 * @param object
	 */
	public void saveObject(String fileName, Object object)
	{
		// Any failure here, such as a full disk or an object that is not Serializable, is caught
		// and dropped, so the caller gets no sign that the file was not written.
		try 
		{

			FileOutputStream outputStream = openFileOutput(fileName,
					MODE_PRIVATE);
			// The stream writes its own header before the object, so whoever reads the file back
			// needs an ObjectInputStream.
			ObjectOutputStream objectStream = new ObjectOutputStream(outputStream);
			objectStream.writeObject(object);
			objectStream.close();
			outputStream.close();
		} catch (Exception e) 
		{

		}

	}

	/**
	 * Saves the current theme (Dark or Normal)
	 */
	public void saveTheme()
	{
		// Stores the theme as a single boolean byte, overwriting the last value. Errors are
		// swallowed, so a failed write just leaves the previous file in place.
		try 
		{

			FileOutputStream outputStream = openFileOutput(filenameTheme,
					MODE_PRIVATE);
			// A DataOutputStream is used here instead of object serialization, so loadTheme must
			// read the file with readBoolean.
			DataOutputStream dataStream = new DataOutputStream(outputStream);
			dataStream.writeBoolean(DarkTheme);
			dataStream.close();
			outputStream.close();			
		} catch (Exception e)
		{

		}
	}

	/**
	 * Loads the current theme (Dark or Normal)
	 */
	public void loadTheme()
	{
		// On the first launch, before any save, opening the file throws and is caught, so
		// DarkTheme keeps its current static value (false when the process starts).
		try 
		{
			FileInputStream fis = openFileInput(filenameTheme);
			DataInputStream is = new DataInputStream(fis);
			// Reads the one byte written by saveTheme: nonzero means dark. Closing the
			// DataInputStream also closes the file stream under it.
			DarkTheme = is.readBoolean();
			is.close();			
		} catch (Exception e) 
		{

		}
	}

	/*
	 * Google Analytics start method
	 * 
	 */
	@Override
	public void onStart() 
	{

		super.onStart();

		// The preference is read on each start, so switching it off in the settings stops tracking
		// the next time this screen starts. If it is absent, true is used.
		if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("googleAnaliticsEnabler", true))
		{
			//GoogleAnalytics
			EasyTracker.getInstance(this).activityStart(this);
		}

	}

	/*
	 * Google Analytics stop method
	 * 
	 * Also save the current theme
	 */
	@Override
	protected void onStop()
	{
		// The theme is saved here as well as in onPause, so the value on disk matches the static
		// flag whenever the screen leaves view.
		super.onStop();
		saveTheme();

		if(alert != null)
		{
			((DialogInterface) alert).dismiss();
		}

		// The same preference check as in onStart, so start and stop calls stay paired while the
		// setting is unchanged.
		if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("googleAnaliticsEnabler", true))
		{
			//GoogleAnalytics
			EasyTracker.getInstance(this).activityStop(this);
		}
	}

	/*
	 * 
	 * Returns true if it is the first time the app is runnned
	 * 
	 * 
	 */
	private boolean firstTime(){

		// The marker file holds no data; only whether it exists matters. Any failure to open it,
		// not only a missing file, counts as a first run.
		try {

			FileInputStream fis = openFileInput(firstTime);
			fis.close();
		} catch (Exception ex) {
			try {

				// Creates the empty marker so later launches return false. If this write fails,
				// the next launch also counts as a first run and rewrites the default files.
				FileOutputStream outputStream = openFileOutput(firstTime,
						MODE_PRIVATE);
				outputStream.close();
			} catch (Exception e) {

			}
			// Returns true whether or not the marker could be created.
			return true;
		}
		return false;
	}


	@Override
	public void onPause()
	{
		super.onPause();
		// Saving on pause means a theme toggle is on disk even if the process is ended before
		// onStop runs.
		saveTheme();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Read on each resume so a change made in the settings screen takes effect on return,
		// defaulting to on when the preference was never set.
		Sound = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("sound_enable", true);
		// loadTheme must come before setTheme so the screen is painted from the stored value. This
		// works because onCreate has already set the layout by the time onResume runs.
		loadTheme();
		setTheme();
	}

	//Listener on the button that starts a game
	public void startGame(View v)
	{
		if(Sound)
		{
			// Find correct sound to play
			MediaPlayer mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.buttonclick);
			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			// Start playing sound
			mediaPlayer.start();
		}
		// The click sound is started before the new activity opens and is released by its own
		// completion listener, so it keeps playing through the transition.
		Intent play = new Intent(this, GameActivity.class);
		startActivity(play);

	}

	//Listener on the button that opens the settings
	public void openOptions(View v) {

		// Same click-sound pattern as in startGame, with its own player that releases itself when
		// done.
		if(Sound)
		{
			// Find correct sound to play
			MediaPlayer mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.buttonclick);
			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			// Start playing sound
			mediaPlayer.start();
		}

		// When the settings screen closes, onResume reads the sound preference again, so a change
		// made there applies to the next click on this screen.
		Intent options = new Intent(this, SettingsActivity.class);
		startActivity(options);

	}

	//Listener on the button that opens the rules
	public void openRules(View v) {
		if(Sound)
		{
			// Find correct sound to play
			MediaPlayer mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.buttonclick);
			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			// Start playing sound
			mediaPlayer.start();
		}

		// Opens the rules screen after the optional click sound, in the same order as the other
		// button listeners.
		Intent rules = new Intent(this, RulesActivity.class);
		startActivity(rules);

	}

	//Listener on the button that opens the categories
	public void openCategories(View v) {
		if(Sound)
		{
			// Find correct sound to play
			MediaPlayer mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.buttonclick);
			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			// Start playing sound
			mediaPlayer.start();
		}

		// Opens the category editor after the optional click sound; the category files it may read
		// are the ones written on the first run.
		Intent categories = new Intent(this,
				AddCategoryActivity.class);
		startActivity(categories);

	}

	//Listener on the button that opens the letters
	public void openLetters(View v) {

		if(Sound)
		{
			// Find correct sound to play
			MediaPlayer mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.buttonclick);
			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			// Start playing sound
			mediaPlayer.start();
		}
		// Opens the letter editor after the optional click sound; the letters file is first
		// written on the first run.
		Intent letters = new Intent(this,
				AddLetterActivity.class);
		startActivity(letters);

	}
	
}
