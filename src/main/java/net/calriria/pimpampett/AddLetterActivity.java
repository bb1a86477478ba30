/*
 * Shows one checkbox per letter so the user can switch letters on or off, add a letter, or go back
 * to A to Z, and stores the chosen letters as a serialized String array in a private app file.
 * onCreate loads the stored array into LETTERSON, or the 26 defaults if nothing can be read, and
 * builds a checked box for each default letter found in it. The field checked counts the checked
 * boxes, and every box listener refuses an uncheck that would leave too few. onPause drops the
 * letters whose boxes are unchecked and saves the result, so list edits reach the file only when
 * the activity pauses.
 */
package net.calriria.pimpampett;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AddLetterActivity extends Activity{
	
	/**
	 * Same file name that MainActivity uses, so both read and write one stored letter list.
	 */
	String filename = MainActivity.filenameLetters;
	
/**
 * The enabled letters, in list order. It may point at ORIGINALLETTER itself, so addLetter and
 * removeLetter always build a new array instead of writing into it, which keeps the defaults
 * intact.
 */
public String[] LETTERSON = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
public String[] ORIGINALLETTER = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        // A null result covers both a missing file and unreadable contents; either way the
        // defaults are used.
        String[] letters= loadLetter();
	 		if (letters==null){
	 			LETTERSON=ORIGINALLETTER;
	 		}else{
	 			LETTERSON=letters;
	 		}
        
        // The window feature has to be requested before setContentView, which is why the layout is
        // set afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        if(MainActivity.DarkTheme){
        setContentView(R.layout.add_category_dark);
        }else{
        setContentView(R.layout.add_category);
        }
        
        LinearLayout layout = (LinearLayout) findViewById(R.id.categoriesList);
        
    	// Reset so the count matches only the boxes built below.
    	checked=0;
    	// Loops over the default alphabet rather than the stored list, so boxes appear in A to Z
    	// order and a stored letter outside A to Z gets no box here.
    	for (String c:ORIGINALLETTER){
    		if(lettersContains(c)){
        		CheckBox ch = new CheckBox(this);
        		ch.setText(c);
                ch.setChecked(true);
                checked++;
                ch.setOnCheckedChangeListener(new OnCheckedChangeListener(){
               	 	@Override
                		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                				// Refuses an uncheck while checked is at or below checkedLimit.
                				// With 11 boxes checked, one uncheck lowers checked to 10 and the
                				// box stays off; the next uncheck finds 10 <= 10, so the box is
                				// ticked again and the dialog appears, keeping at least 10
                				// letters.
                				if (isChecked) {checked=checked+1;buttonView.setChecked(true);}else{if(checked<=checkedLimit){buttonView.setChecked(true);showAlertDialog();}else{checked=checked-1 ;buttonView.setChecked(false);}}
               	 				      }});
                
                layout.addView(ch); 
                
                if(MainActivity.DarkTheme){
           	 		ch.setTextColor(getResources().getColor(R.color.white));
           	 	}
           		// Sizes large and xlarge both count as tablets and get the larger text.
           		if (isTablet()){	
           			ch.setTextSize(30);
               	 }
    		}
    	}
		
        
	}

    /**
     * Plain linear search with equals, so the match is case-sensitive.
     */
    public boolean lettersContains (String c){
    	boolean send=false;
    	
    	for (String s:LETTERSON){
    		if(s.equals(c)){
    			send=true;
    			break;
    		}
    	}
    	return send;
    }
    
    @Override
    public void onStart() {
      super.onStart();
      // Tracking runs only when the preference is true, and an unset preference counts as true.
      if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("googleAnaliticsEnabler", true)){
      EasyTracker.getInstance(this).activityStart(this);
      }
    }

    @Override
    public void onStop() {
      super.onStop();
      // Uses the same check as onStart, so start and stop are paired while the preference stays
      // the same.
      if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("googleAnaliticsEnabler", true)){
      EasyTracker.getInstance(this).activityStop(this);
      }
    }
    
    
    /**
     * Saving straight after loading turns a missing or unreadable file into a stored copy of the
     * defaults.
     */
    public void initializeLetters(){
		String[] letters= loadLetter();
 		if (letters==null){
 			LETTERSON=ORIGINALLETTER;
 		}else{
 			LETTERSON=letters;
 		}
 		saveLetters();
    }
    public boolean isTablet() {
        // Masks the size bits out of screenLayout and compares them with the LARGE constant.
        return ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }
    
	 public String[] loadLetter(){
		 String[] letters;
		 FileInputStream fis = null;
	     try {
	    	  fis = openFileInput(filename);
	          ObjectInputStream is = new ObjectInputStream(fis);
	          // A missing file, a bad stream or an object that is not a String array all end in
	          // the catch and give null.
	          letters= (String[]) is.readObject();
	          is.close(); 
	     } catch(Exception e) {
	    	   letters=null;
	    	   // A failed read or cast skips is.close(), so the file is closed here.
	    	   try { if(fis!=null) fis.close(); } catch(Exception closeFailed) {}
	     } 
	     return letters;
	 }
	
	@Override
    protected void onPause() {
        super.onPause();
        LinearLayout layout = (LinearLayout) findViewById(R.id.categoriesList);
        // Every child is a CheckBox added by this class, which makes the cast below hold.
        int childcount=layout.getChildCount();
		 for (int i=0; i < childcount; i++){  
		    CheckBox v = (CheckBox) layout.getChildAt(i);
		    if(!v.isChecked()){
		    	// Removes each unchecked letter from LETTERSON by its label, then the shorter list
		    	// is saved.
		    	removeLetter(v.getText().toString());
		    }
		      
		 }
		 saveLetters();
    }

	    @Override
	    protected void onResume() {
	        super.onResume();
	    }
	    
	    public void removeLetter(String text) {
	    	// A box unchecked before an earlier pause names a letter that is already gone.
	    	if(!lettersContains(text)) return;
	    	boolean equal=false;
	    	int i=0;
	    	// Holds one fewer element. Tracing {A,B,C} with text B: A goes to slot 0, B sets
	    	// equal, and C moves down from index 2 to slot 1, giving {A,C}.
	    	String[] NLETTERS=new String[LETTERSON.length-1];
			for(String c:LETTERSON){
				if(equal){
					// After the match each element moves one slot down, since i still counts
					// positions in LETTERSON.
					NLETTERS[i-1]=LETTERSON[i];
				}else{
					if(c.equals(text)){
						equal=true;
					}else{
						// text is in LETTERSON (checked above), so the copy stays inside NLETTERS.
						if(i<NLETTERS.length){NLETTERS[i]=LETTERSON[i];}
					}
				}
				i++;
			}
			LETTERSON=NLETTERS;
		}
	    
	    /**
	     * Number of boxes checked at the moment, shared by all the listeners.
	     */
	    private int checked=0;
	    /**
	     * The smallest number of checked boxes the listeners will allow.
	     */
	    private int checkedLimit=10;
	    public void addCategory(View v)  {
	       	MediaPlayer mediaPlayer;
	        // The click player frees itself once playback ends.
	        if(MainActivity.Sound){
	    	        mediaPlayer = MediaPlayer.create(this, R.raw.buttonclick);
	    	        mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
	    				
	    				@Override
	    				public void onCompletion(MediaPlayer player) {
	    					player.release();
	    					
	    				}
	    			});
	    	        mediaPlayer.start();
	    	       
	    	        
	    	   }
	        
	        AlertDialog.Builder alert = new AlertDialog.Builder(this);
	    	alert.setTitle(this.getResources().getString(R.string.Add_Letter));
	    	alert.setMessage(this.getResources().getString(R.string.Fill_in_Let));
	    	// Set an EditText view to get user input 
	    	final EditText input = new EditText(this);
	    	InputFilter[] FilterArray = new InputFilter[1];
	    	// Limits the input to a single character.
	    	FilterArray[0] = new InputFilter.LengthFilter(1);
	    	input.setFilters(FilterArray);
	    	alert.setView(input);
	    	alert.setPositiveButton(this.getResources().getString(R.string.Add),  new DialogInterface.OnClickListener() {
	     	@SuppressLint("NewApi")
			public void onClick(DialogInterface dialog, int whichButton) {
	         String value = input.getText().toString();
	         // Only the first character is upper-cased, so "b" becomes "B" before it is checked
	         // and stored.
	         if(!value.isEmpty()) value=value.substring(0, 1).toUpperCase() + value.substring(1);
	         // addLetter ignores a letter already in the list, so it gets no second box.
	         if(lettersContains(value)) return;
	         if(!value.isEmpty()){
	        	 // The new box starts checked, so the count goes up along with it.
	        	 checked=checked+1 ;
	         addLetter(value);
	
	         LinearLayout layout = (LinearLayout) findViewById(R.id.categoriesList);
	         CheckBox ch = new CheckBox(AddLetterActivity.this);
	 		ch.setText(value);
	         ch.setChecked(true);
	         ch.setOnCheckedChangeListener(new OnCheckedChangeListener(){
	        	 @Override
	             	public	void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	             		if (isChecked) {checked=checked+1;buttonView.setChecked(true);}else{ if(checked <= checkedLimit){buttonView.setChecked(true);showAlertDialog();}else{checked=checked-1;buttonView.setChecked(false);}}
	             	                      }});
	         
	         layout.addView(ch); 
	         }
	       }
	     	});
	
	
	    	alert.setNegativeButton(this.getResources().getString(R.string.Cancel),  new DialogInterface.OnClickListener() {
	    	  public void onClick(DialogInterface dialog, int whichButton) {
	
	    	   }
	    	});
	    	alert.show();
	    }
	    
	    
		public void addLetter(String value) {
			// Allocated before the duplicate check and thrown away if the value is already
			// present.
			String[] newLetters=new String[LETTERSON.length+1];
			boolean exists=false;
			for (String c:LETTERSON){
				if(c.equals(value)){exists=true;break;}
			}
			
			if(!exists){
			int j=0;
			for (String c:LETTERSON){
				newLetters[j]=c;
				j++;
			}

			// The new letter goes at the end, after the copied ones.
			newLetters[j]=value;
			
			LETTERSON=newLetters;
			}
		}
	    
	    public void restoreCategorie(View v) {
	    	MediaPlayer mediaPlayer;
	    	
	    	 if(MainActivity.Sound){
	 	        mediaPlayer = MediaPlayer.create(this, R.raw.buttonclick);
	 	        mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
	 				
	 				@Override
	 				public void onCompletion(MediaPlayer player) {
	 					player.release();
	 					
	 				}
	 			});
	 	        mediaPlayer.start();
	 	   }
	        
	        // Only LETTERSON is reset here; the file changes when onPause saves.
	        restoreLetters();
	        
	    	 LinearLayout layout = (LinearLayout) findViewById(R.id.categoriesList);
	    	 // Old boxes are cleared so each letter is listed once after the rebuild.
	    	 layout.removeAllViews();
	    	 // Every restored box starts checked, as in onCreate, and keeps the minimum the same way.
	    	 checked=LETTERSON.length;
	    	 for (String c:LETTERSON){
	    		 CheckBox ch = new CheckBox(this);
        		ch.setText(c);
                ch.setChecked(true);
                ch.setOnCheckedChangeListener(new OnCheckedChangeListener(){
               	 	@Override
                		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                				if (isChecked) {checked=checked+1;buttonView.setChecked(true);}else{if(checked<=checkedLimit){buttonView.setChecked(true);showAlertDialog();}else{checked=checked-1 ;buttonView.setChecked(false);}}
               	 				      }});
                layout.addView(ch); 
                if(MainActivity.DarkTheme){
               	 ch.setTextColor(Color.WHITE);
               	 }
	    		 
	    	 }
	      
	      }

		public void restoreLetters() {
		 		// Points at the defaults array itself instead of a copy; later edits replace
		 		// LETTERSON rather than change it.
		 		LETTERSON=ORIGINALLETTER;
		 		
			}
	    
		/**
		 * Write failures are ignored, and the stored letters stay as they were: the letters go to
		 * a new file, which replaces the old one only once it is written.
		 */
		public void saveLetters(){
			FileOutputStream fos = null;
			try {
			    // MODE_PRIVATE replaces the previous contents of the new file.
			    fos = openFileOutput(filename + ".new", Context.MODE_PRIVATE);
			    ObjectOutputStream os = new ObjectOutputStream(fos);
			    // Writes the whole array as one object, which is the form loadLetter casts back to
			    // String[].
			    os.writeObject(LETTERSON);
			    os.close();
			    fos.close();
			    // The rename runs only after both streams are closed without error, so the old
			    // file stays whole if the write fails partway.
			    getFileStreamPath(filename + ".new").renameTo(getFileStreamPath(filename));
			} catch(Exception e) {
			   try { if(fos!=null) fos.close(); } catch(Exception closeFailed) {}
			}
		}
		
		private void showAlertDialog() {

		    // Cannot be cancelled, so it closes only through the OK button, which does nothing
		    // else.
		    new AlertDialog.Builder(this)
		         .setTitle(this.getResources().getString(R.string.NrLetters))
		         .setCancelable(false)
		         .setMessage(this.getResources().getString(R.string.MinNrLetters))
		         .setNeutralButton(this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
		             @Override
		             public void onClick(DialogInterface dialog, int which) {
		                 
		             }
		         })
		         .show();
		    
		}
		
}
