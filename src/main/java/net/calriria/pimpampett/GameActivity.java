/*
 * Runs a two-player word game screen: it shows a random category and, after a three-second
 * countdown, a random letter that is not among the last seven drawn. A player claims an answer
 * through a dialog that adds 10 or subtracts 5 points. Reaching an enabled maximum opens a winner
 * screen and resets both scores. Round state is serialized to a private file in onPause and onStop
 * and read back in onResume. onResume also reloads names, the score limit and the category file
 * from the default preferences. The flags pushed and countingDown keep buttons from acting while a
 * dialog or countdown is active.
 */
package net.calriria.pimpampett;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Random;

public class GameActivity extends Activity{
	
	/**
	 * Static, and reassigned in onResume from the junior_enabler preference, so it names the
	 * category file chosen by the most recently resumed instance.
	 */
	public static String filename = MainActivity.filenameAdult;
	private String filenameLetters = MainActivity.filenameLetters;
	public static String firstTime = "first";
	private int scorePlayerOne = 0, scorePlayerTwo = 0;
	/**
	 * A correct answer adds INCREASE and a wrong one subtracts DECREASE; decreaseScore has no
	 * lower bound, so a score of 0 becomes -5.
	 */
	private final int INCREASE = 10, DECREASE = 5;
	private Random random = new Random();
	/**
	 * Last category picked by newCategorie or restored in onResume; newCategorie draws until it
	 * gets a different one, and pickLetter compares it with the special category.
	 */
	private String category = "";
	/**
	 * Position in the spelled sequence in pickLetter; it runs 0 to 4 and wraps back to 0.
	 */
	private int counter = 0;
	private static final int CSIZE = 30;
	/**
	 * Static names are read from preferences on each onResume and used by the dialog text and by
	 * the winner assignment.
	 */
	public static String PlayerOneName = "P1";
	public static String PlayerTwoName = "P2";
	/**
	 * Set to the scoring player's name just before WinningActivity is started.
	 */
	public static String winner = "P...";
	/**
	 * Built from the static names when the instance is constructed and rebuilt in onResume after
	 * the names are read from preferences.
	 */
	private String pOneScoreName = "Score " + PlayerOneName + ": ", pTwoScoreName = "Score " + PlayerTwoName + ": ";
	/**
	 * loadGamestate replaces this object only when the file reads successfully.
	 */
	private GameState gameState = new GameState();
	private AlertDialog alert = null;
	private String currentCategorie = "", currentLetter = "";
	/**
	 * True below API 11, which selects the "old" layouts in onCreate.
	 */
	private boolean countingDown = false, oldAndroid = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
	private final String FILENAMEGS = "gamestate";
	/**
	 * AlertShown and playerNr record an open answer dialog and whose it is, so onPause can save it
	 * and onResume can reopen it.
	 */
	private boolean AlertShown = false;
	private  int playerNr =0;
	private int MaxScore = 0;
	private int CSIZETABLET = 40;
	/**
	 * Ring buffer used by checkIfValidLetter; LastPlace is the slot overwritten next once all
	 * seven are filled.
	 */
	private String[] LastSeven = new String[7];
	private int LastPlace = 0;
	private InterstitialAd interstitial;
	/**
	 * Correct answers counted since the last interstitial was shown.
	 */
	private int pointCount = 0;
	/**
	 * pointCount climbs from 0 to 25 over 25 correct answers, and from the 26th on each correct
	 * answer tries to show an ad.
	 */
	private final int ADCOUNT = 25;
	/**
	 * Set by a player button and cleared only by a dialog button, so the other player's button
	 * does nothing in between.
	 */
	private boolean pushed = false;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView; requesting it after
		// content is added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
	    // Create the interstitial
        interstitial = new InterstitialAd(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Create ad request.
        AdRequest adRequest = new AdRequest();
        // Loading starts here so an ad can be ready by the time pointCount reaches ADCOUNT.
        adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        
        // Theme, screen size and API level pick one of eight layouts; later code null-checks the
        // views that only some layouts contain.
        if(MainActivity.DarkTheme){
			if(isLarge()){			
				if(oldAndroid)
					setContentView(R.layout.activity_game_old_dark_large);
				else
					setContentView(R.layout.activity_game_dark_large);
			}
			else{
				if(oldAndroid)
					setContentView(R.layout.activity_game_old_dark);
				else
					setContentView(R.layout.activity_game_dark);
			}
		}
		else{
			if(isLarge()){			
				if(oldAndroid)
					setContentView(R.layout.activity_game_old_large);
				else setContentView(R.layout.activity_game_large);
			}
			else{
				if(oldAndroid)
					setContentView(R.layout.activity_game_old);
				else
					setContentView(R.layout.activity_game);			
			}
		}		
		
		// Scores are still 0 here; onResume rewrites the labels with restored scores and names.
		setNames();
		}
		
    /**
     * The size bits rise from small to xlarge, so both large and xlarge screens count as large.
     */
    public boolean isLarge(){
    	return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isReady()) {
        	// pointCount is reset only when an ad is actually shown, so while none is ready it
        	// stays at ADCOUNT and every later correct answer tries again.
        	pointCount = 0;
            interstitial.show();
            // Create ad request.
            AdRequest adRequest = new AdRequest();
            adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
            // Begin loading your interstitial.
            interstitial.loadAd(adRequest);
        }
    }
    
    /**
     * Keeps the last seven letters in a ring buffer and rejects any letter already in it. Empty
     * slots fill first without moving LastPlace, so once all seven are full the first overwrite
     * hits slot 0, the oldest. After seven distinct letters, the eighth goes to slot 0 and
     * LastPlace becomes 1.
     */
    private boolean checkIfValidLetter(String letter){
    	for(int i = 0; i < LastSeven.length; i++){
    		if(LastSeven[i] == null){
    			LastSeven[i] = letter;
    			return true;
    		}    		else if(LastSeven[i].equals(letter)){
    			return false;
    		}
    	}
    	LastSeven[LastPlace] = letter;
    	if(LastPlace == (LastSeven.length-1)){
    		LastPlace = 0;
    	}
    	else{
    		LastPlace++;
    	}
    	return true;
    }
    
    private void setNames(){
    	((TextView)findViewById(R.id.scorePlayerOne1)).setText(pOneScoreName + scorePlayerOne);		
		TextView scoreView2 = (TextView)findViewById(R.id.scorePlayerOne2);	
		if(scoreView2 != null)
			scoreView2.setText(pOneScoreName + scorePlayerOne);
		((TextView)findViewById(R.id.scorePlayerTwo1)).setText(pTwoScoreName + scorePlayerTwo);
		scoreView2 = (TextView)findViewById(R.id.scorePlayerTwo2);
		if(scoreView2 != null)
			scoreView2.setText(pTwoScoreName + scorePlayerTwo);
    }
	    
	@Override
	protected void onStart() {
		super.onStart();
		// Tracking is on unless the preference is set to false; onStop reads the same key before
		// stopping.
		if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("googleAnaliticsEnabler", true))
			EasyTracker.getInstance(this).activityStart(this); 
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only these four values are refreshed here; the rest of gameState keeps what onPause,
		// which always runs before onStop, stored.
		gameState.setCategorie(currentCategorie);
		gameState.setLetter(currentLetter);
		gameState.setScoreP1(scorePlayerOne);
		gameState.setScoreP2(scorePlayerTwo);
		writeGameState(gameState);
		// Closing the dialog keeps it from outliving the window; AlertShown was already saved, so
		// onResume shows it again.
		if(alert != null)
			alert.dismiss();
		if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("googleAnaliticsEnabler", true))
			EasyTracker.getInstance(this).activityStop(this); 
	}
	
	/**
	 * Java serialization into a private file that each save replaces; any failure is only printed,
	 * not passed on.
	 */
	public void writeGameState(GameState gs){
		try {
			FileOutputStream fos = openFileOutput(FILENAMEGS, MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(gs);       
            os.close();
            fos.close();
		} catch (Exception e) {
			e.printStackTrace();			
		}	
	}
	
	/**
	 * Any failure, such as no file yet, is swallowed and leaves gameState unchanged.
	 */
	public void loadGamestate(){
		try {
			FileInputStream fileInputStream = openFileInput(FILENAMEGS);
			ObjectInputStream is = new ObjectInputStream(fileInputStream);
			GameState gs = (GameState) is.readObject();
			is.close();
			gameState = gs;
		} catch (Exception e) {
				
		}
	}
	
	@Override
	public void onPause(){
		super.onPause();
		gameState.setCategorie(currentCategorie);
		gameState.setLetter(currentLetter);
		gameState.setScoreP1(scorePlayerOne);
		gameState.setScoreP2(scorePlayerTwo);
		gameState.setLastLetters(LastSeven);
		gameState.setLastPlace(LastPlace);
		gameState.setPointCount(pointCount);
		// playerNr is written only while a dialog is open; otherwise the flag stored is false and
		// the old number is ignored on resume.
		if(AlertShown){
			gameState.setAlert(AlertShown);
			gameState.setNr(playerNr);
		}
		else
			gameState.setAlert(false);
		writeGameState(gameState);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Order matters: saved state is read first, then preferences, then views are filled, and
		// the dialog is reopened last.
		loadGamestate();
		currentCategorie = gameState.getCategorie();
		// newCategorie compares with category, so a reopened round does not repeat the shown one.
		category = currentCategorie;
		currentLetter = gameState.getLetter();
		scorePlayerOne = gameState.getScoreP1();
		scorePlayerTwo = gameState.getScoreP2();
		// If no letter array was saved, the field's own array is kept.
		LastPlace = gameState.getLastPlace();
		pointCount = gameState.getPointCount();
		if(gameState.getLastLetters() != null)
			LastSeven = gameState.getLastLetters();
		
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		PlayerOneName = sharedPref.getString("p1_name", "P1");
		PlayerTwoName = sharedPref.getString("p2_name", "P2");
		// MaxScore is 0, meaning no limit, unless the option is enabled. The stored value must
		// be an integer string for parseInt.
		if(sharedPref.getBoolean("max_score_enabler", false))
			MaxScore = Integer.parseInt(sharedPref.getString("max_score_pref", "0"));
		else
			MaxScore = 0;
		// The choice takes effect on the next loadCategory call.
		if(sharedPref.getBoolean("junior_enabler", false))
			filename = MainActivity.filenameJunior;
		else 
			filename = MainActivity.filenameAdult;
		pOneScoreName = "Score " + PlayerOneName + ": ";
		pTwoScoreName = "Score " + PlayerTwoName + ": ";
		
		// On a first run both fields are empty; the placeholder string and "L" are shown and are
		// what the next onPause saves.
		if(currentCategorie.equals("")){
			currentCategorie = getResources().getString(R.string.categorie);
		}
		
		if(currentLetter.equals("")){
			currentLetter = "L";
		}	
		
		TextView scoreView1 = (TextView)findViewById(R.id.scorePlayerOne1);		
		if(scoreView1 != null)
			scoreView1.setText(pOneScoreName + scorePlayerOne);
		TextView scoreView2 = (TextView)findViewById(R.id.scorePlayerOne2);		
		if(scoreView2 != null)
			scoreView2.setText(pOneScoreName + scorePlayerOne);
		
		scoreView1 = (TextView)findViewById(R.id.scorePlayerTwo1);
		if(scoreView1 != null)
			scoreView1.setText(pTwoScoreName + scorePlayerTwo);
		scoreView2 = (TextView)findViewById(R.id.scorePlayerTwo2);
		if(scoreView2 != null)
			scoreView2.setText(pTwoScoreName + scorePlayerTwo);

		
		TextView categoryView1 = (TextView)findViewById(R.id.categorie1);
		TextView categoryView2 = (TextView)findViewById(R.id.categorie2);
		if(categoryView1 != null){
			categoryView1.setText(currentCategorie);		
			// Over 20 characters gets size 17, 15 to 20 gets 22, shorter keeps the layout's size;
			// a 16-character category gets 22.
			if(currentCategorie.length() > 20){
				categoryView1.setTextSize(17);		
			}
			else if( currentCategorie.length() > 14){
				categoryView1.setTextSize(22);	
			}
		}
		if(categoryView2 != null){
			categoryView2.setText(currentCategorie);
			if(currentCategorie.length() > 20){
				categoryView2.setTextSize(17);			
			}
			else if( currentCategorie.length() > 14){
				categoryView2.setTextSize(22);			
			}
		}
		
		TextView letterView1 = (TextView)findViewById(R.id.letter1);
	    TextView letterView2 = (TextView)findViewById(R.id.letter2);		
		if(letterView1 != null){
			letterView1.setText(currentLetter);
		}
		if(letterView2 != null){
			letterView2.setText(currentLetter);
		}
		
		// Reopens the answer dialog that was open when the activity was paused.
		if(gameState.isAlert()){
			// The question shown again blocks the player buttons, as the first one did.
			pushed = true;
			if(gameState.getNr() == 1)
				showAlertDialog(PlayerOneName, 1);
			else showAlertDialog(PlayerTwoName, 2);
		}
		
	}

	/**
	 * Returns null on any failure, including a missing file or content that is not a String array.
	 */
	public String[] loadCategory() {
		String[] categories;
		try {
			FileInputStream fileInputStream = openFileInput(filename);
			ObjectInputStream is = new ObjectInputStream(fileInputStream);
			categories = (String[]) is.readObject();
			is.close();
		} catch (Exception e) {
			categories = null;
		}
		return categories;
	}

	public String[] loadLetter() {
		String[] letters;
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = openFileInput(filenameLetters);
			ObjectInputStream is = new ObjectInputStream(fileInputStream);
			letters = (String[]) is.readObject();
			is.close();
		} catch (Exception e) {
			letters = null;
			// A failed read or cast skips is.close(), so the file is closed here.
			try { if(fileInputStream != null) fileInputStream.close(); } catch (Exception closeFailed) {}
		}
		return letters;
	}
	
	public void newCategorie(View v) {
		if(MainActivity.Sound){
			// A new player is created per click and released when playback completes.
			MediaPlayer mp = MediaPlayer.create(this, R.raw.buttonclick);
		     mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		            public void onCompletion(MediaPlayer mp) {
		                mp.release();
		            }
		        });
		        mp.start();
		}		
		String[] categories = loadCategory();
		// The loop draws until the pick differs from the previous one: if the previous was "A" and
		// "A" is drawn, it draws again.
		String previousCategory = category;		
		TextView categoryView1 = (TextView)findViewById(R.id.categorie1);
		TextView categoryView2 = (TextView)findViewById(R.id.categorie2);
		
		while (previousCategory.equals(category) ){
			int n = random.nextInt(categories.length);
			category = categories[n];
		}
		
		// Only smaller screens scale text by length; large screens always use CSIZETABLET.
		if(!isLarge()){
		
			if(category.length() > 20){
				if(categoryView1!= null)
				categoryView1.setTextSize(17);	
				if(categoryView2!= null)
				categoryView2.setTextSize(17);					
			}
			else if( category.length() > 14){
				if(categoryView1!= null)
				categoryView1.setTextSize(22);	
				if(categoryView2!= null)
				categoryView2.setTextSize(22);			
			}
			else{
				if(categoryView1!= null)
				categoryView1.setTextSize(CSIZE);	
				if(categoryView2!= null)
				categoryView2.setTextSize(CSIZE);	
			}
			
			if(categoryView1!= null)
			categoryView1.setText(category);
			if(categoryView2!= null)
			categoryView2.setText(category);
		}
		else{
			if(categoryView1!= null)
			categoryView1.setTextSize(CSIZETABLET);
			if(categoryView2!= null)
			categoryView2.setTextSize(CSIZETABLET);
			if(categoryView1!= null)
			categoryView1.setText(category);
			if(categoryView2!= null)
			categoryView2.setText(category);
		}
		
		currentCategorie = category;
		
	}

	public void newLetter(View v) {
		// Taps during a countdown are ignored, so only one timer runs at a time.
		if(!countingDown){		
			// Locks the current orientation while the timer holds view references; onFinish
			// unlocks it.
			if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);			
			else
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			if(MainActivity.Sound){
				MediaPlayer mp = MediaPlayer.create(this, R.raw.buttonclick);
		        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		            public void onCompletion(MediaPlayer mp) {
		                mp.release();
		            }
		        });
		        mp.start();
			}
			final TextView letterView1 = (TextView)findViewById(R.id.letter1);
			final TextView letterView2 = (TextView)findViewById(R.id.letter2);
			countingDown = true;
			// The digit shown is whole seconds left plus one: 2500 ms gives 2+1 = 3, 1500 ms gives
			// 2, 400 ms gives 1. Colors switch at 2000 and 1000 ms.
			new CountDownTimer(2999, 1) {
		    	public void onTick(long millisUntilFinished) {
		    		letterView1.setText("" + ((millisUntilFinished / 1000) + 1));
		    		if(letterView2 != null)
		    			letterView2.setText("" + ((millisUntilFinished / 1000) + 1));
		    		if(millisUntilFinished>= 2000){
		    			letterView1.setTextColor(getResources().getColor(R.color.pimOrange));
		    			if(letterView2 != null)
		    				letterView2.setTextColor(getResources().getColor(R.color.pimOrange));
		    		}
		    		else if(millisUntilFinished>= 1000){
		    			letterView1.setTextColor(getResources().getColor(R.color.pamBlue));
		    			if(letterView2 != null)
		    				letterView2.setTextColor(getResources().getColor(R.color.pamBlue));
		    		}
		    		else{
		    			letterView1.setTextColor(getResources().getColor(R.color.pettGreen));
		    			if(letterView2 != null)
		    				letterView2.setTextColor(getResources().getColor(R.color.pettGreen));
		    		}
		    	}
		    	public void onFinish() {		    	    
		    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);		    				    		
		    		letterView1.setTextColor(getResources().getColor(R.color.black));
		    		if(letterView2 != null)
		    			letterView2.setTextColor(getResources().getColor(R.color.black));
		    		// The letter is picked before countingDown is cleared, which re-enables this
		    		// button and the player buttons.
		    		pickLetter();
		    		countingDown = false;
		    	}
		    }.start();		
	}
	}

	/**
	 * Starts at a random index and steps forward, wrapping to 0 after the last index, until
	 * checkIfValidLetter accepts a letter; that call also records the accepted letter in
	 * LastSeven.
	 */
	public void pickLetter() {
		String[] letters = loadLetter();
		TextView letterView1 = (TextView)findViewById(R.id.letter1);
	    TextView letterView2 = (TextView)findViewById(R.id.letter2);
		// loadLetter has to return a non-empty array here.
		int n = random.nextInt(letters.length);
		String letter = letters[n];
		if(!checkIfValidLetter(letter)){
			boolean ok = false;
			while(!ok){	
				n++;
				if(n<letters.length){
					letter = letters[n];
				}
				else{
					n = 0;
					letter = letters[n];
				}
				if(checkIfValidLetter(letter)){
					ok = true;
					currentLetter = letter;
				}
			}	
		}
		else{
			currentLetter = letter;
		}
		
		// This category spells out a fixed name, one letter per pick
		if(category.equals("Persoon waar ik van houd")){
			// counter advances only on picks made while that category is shown; it is not saved,
			// so it restarts at 0 in a new instance.
			if(counter == 0){
				letter = "S";
				counter ++;
			}
			else if(counter == 1){
				letter = "O";
				counter ++;
			}
			else if(counter == 2){
				letter = "F";
				counter ++;
			}
			else if(counter == 3){
				letter = "I";
				counter ++;
			}
			else if(counter == 4){
				letter = "E";
				counter = 0;
			}
			// The spelled letter is the one shown, so it is also the one saved and shown on resume.
			currentLetter = letter;
		}
		
		// onFinish set black just before; this sets the final color from the theme.
		letterView1.setText(letter);
		if(MainActivity.DarkTheme){
			letterView1.setTextColor(Color.WHITE);			
		}
		else{
			letterView1.setTextColor(Color.BLACK);			
		}
		if(letterView2 != null){
			letterView2.setText(letter);
			if(MainActivity.DarkTheme){
				letterView2.setTextColor(Color.WHITE);			
			}
			else{
				letterView2.setTextColor(Color.BLACK);			
			}		
		}		    
	}
	
	public void playerOne(View v) {	
		if(!pushed){
		// A press counts only with no dialog pending and no countdown running.
		if(!countingDown){
			pushed = true;
			if(MainActivity.Sound){
				MediaPlayer mp = MediaPlayer.create(this, R.raw.pushsound);
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				mp.start();
			}
			showAlertDialog(PlayerOneName, 1);
		}
		}
	}
	
	/**
	 * The dialog cannot be cancelled, so only its three buttons clear AlertShown and pushed:
	 * neutral leaves scores alone, Yes adds points, No subtracts them.
	 */
	private void showAlertDialog(String player, final int nr){
		AlertShown = true;
		playerNr = nr;
		// Kept so that onStop closes it; onResume shows it again.
		alert = new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.Correct))
		.setCancelable(false)
				.setMessage(getResources().getString(R.string.GivenCorrectAnswer1) + " " + player
						+ " " + getResources().getString(R.string.GivenCorrectAnswer2))
				.setNeutralButton(getResources().getString(R.string.Cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								AlertShown = false;
								pushed = false;
							}
						})

				.setPositiveButton(getResources().getString(R.string.Yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								AlertShown = false;
								pushed = false;
								// Runs after the flags are cleared, so starting WinningActivity
								// from here leaves no blocked buttons.
								increaseScore(nr);
							}
						})

				.setNegativeButton(getResources().getString(R.string.No),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								AlertShown = false;
								pushed = false;
								decreaseScore(nr);
							}
						}).show();
	}
	
	public void scoreReset(View v) {
		if(MainActivity.Sound){
			MediaPlayer mp = MediaPlayer.create(this, R.raw.buttonclick);
	        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	            public void onCompletion(MediaPlayer mp) {
	                mp.release();
	            }
	        });
	        mp.start();
		}
		// Clears only the scores; pointCount, letters and category stay.
		scoreToZero();
	}
	
	public void playerTwo(View v) {		
		if(!pushed){
		if(!countingDown){
			pushed = true;
			if(MainActivity.Sound){
				MediaPlayer mp = MediaPlayer.create(GameActivity.this, R.raw.pushsound);
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				mp.start();
			}
			showAlertDialog(PlayerTwoName, 2);
		}
		}
	}

	private void increaseScore(int player) {	
		
		// Up to 25 answers pointCount counts; after that it stays at 25 and each answer calls
		// displayInterstitial.
		if(pointCount < ADCOUNT){
			pointCount++;
		}
		else{
			//Här startas annons!
			 displayInterstitial();
		}
		
		if(player == 1){
			scorePlayerOne += INCREASE;
			((TextView)findViewById(R.id.scorePlayerOne1)).setText(pOneScoreName + scorePlayerOne);		
			TextView scoreView2 = (TextView)findViewById(R.id.scorePlayerOne2);	
			if(scoreView2 != null)
				scoreView2.setText(pOneScoreName + scorePlayerOne);
			
			// A limit of 0 means no limit. With MaxScore 50, the fifth correct answer reaches 50
			// and 50 >= 50 declares the winner; passing the limit also counts.
			if(MaxScore > 0){
				if(scorePlayerOne >= MaxScore){
					winner = PlayerOneName;
					Intent winning = new Intent(GameActivity.this, WinningActivity.class);		 
					startActivity(winning);	
					// startActivity returns at once, so scores are already zero when onPause saves
					// them.
					scoreToZero();
				}
			}
		}
		else if(player == 2){
			scorePlayerTwo += INCREASE;
			((TextView)findViewById(R.id.scorePlayerTwo1)).setText(pTwoScoreName + scorePlayerTwo);
			TextView scoreView2 = (TextView)findViewById(R.id.scorePlayerTwo2);
			if(scoreView2 != null)
				scoreView2.setText(pTwoScoreName + scorePlayerTwo);
			
			if(MaxScore > 0){
				if(scorePlayerTwo >= MaxScore){
					winner = PlayerTwoName;
					Intent winning = new Intent(GameActivity.this, WinningActivity.class);		 
					startActivity(winning);	
					scoreToZero();
				}
			}
		}		
	}
	
	/**
	 * No limit check here; only increaseScore can end a game.
	 */
	private void decreaseScore(int player) {	
		if(player == 1){
			scorePlayerOne -= DECREASE;
			((TextView)findViewById(R.id.scorePlayerOne1)).setText(pOneScoreName + scorePlayerOne);		
			TextView scoreView2 = (TextView)findViewById(R.id.scorePlayerOne2);	
			if(scoreView2 != null)
				scoreView2.setText(pOneScoreName + scorePlayerOne);
		}
		else if(player == 2){
			scorePlayerTwo -= DECREASE;
			((TextView)findViewById(R.id.scorePlayerTwo1)).setText(pTwoScoreName + scorePlayerTwo);
			TextView scoreView2 = (TextView)findViewById(R.id.scorePlayerTwo2);
			if(scoreView2 != null)
				scoreView2.setText(pTwoScoreName + scorePlayerTwo);
		}		
	}
	
	/**
	 * Expects scorePlayerOne1 and scorePlayerTwo1 in every layout; only the second score views may
	 * be missing.
	 */
	private void scoreToZero() {	
		scorePlayerOne = 0;
		((TextView)findViewById(R.id.scorePlayerOne1)).setText(pOneScoreName + scorePlayerOne);		
		TextView scoreView2 = (TextView)findViewById(R.id.scorePlayerOne2);	
		if(scoreView2 != null)
			scoreView2.setText(pOneScoreName + scorePlayerOne);
		
		scorePlayerTwo = 0;
		((TextView)findViewById(R.id.scorePlayerTwo1)).setText(pTwoScoreName + scorePlayerTwo);
		scoreView2 = (TextView)findViewById(R.id.scorePlayerTwo2);
		if(scoreView2 != null)
			scoreView2.setText(pTwoScoreName + scorePlayerTwo);
	}
	
	
}
