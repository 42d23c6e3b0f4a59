/*
 * Lets the user browse background and clock-face pairs and save one as the live wallpaper setting.
 * onCreate shows the first pair, then left() and right() move the shared position counter through
 * 29 pairs (0 to 28). Each pair maps to one background drawable on the yearbg view and one face
 * drawable on the yearfg view. setwall() asks for confirmation, writes the chosen position into
 * the cube2settings preferences and opens the system live wallpaper screen for SunWallpaper.
 * send() and the image click listener store flags in the separate pos and cam preference files.
 */
package letsgo.lotusflowerclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Sun extends Activity{
	
	int counter=0;
	protected boolean _active = true;
	protected int _splashTime = 1000; 
	/**
	 * Index of the pair on screen, 0 to 28; left(), right(), send() and setwall() read it, and
	 * only left() and right() change it.
	 */
	int position=0;
	/**
	 * Background and clock-face views, looked up in onCreate, so left() and right() need onCreate
	 * to have run first.
	 */
	LinearLayout uppermain;
	FrameLayout upperfg;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	         
	      super.onCreate(savedInstanceState);
	       
	        // Must come before setContentView; Android rejects window feature requests once
	        // content has been set.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.sun);
	        
	        uppermain=findViewById(R.id.yearbg);
	        upperfg=findViewById(R.id.yearfg);
	        // Only imageview1 gets this listener; its click writes the cam file and does not touch
	        // position.
	        findViewById(R.id.imageview1).setOnClickListener(onButtonClick);
	        
	        // This pair matches the position 0 state that right() returns to when it wraps.
	        uppermain.setBackgroundResource(R.drawable.n14);	
		    upperfg.setBackgroundResource(R.drawable.c1);
	    }

	
	
	 // Steps to the previous combination, wrapping to the last one: position is put two places back
	 // (position 0 as -1) and right() takes it one forward.
	 public void left(View v) {
		 // From position 5, (5+28)%29-1 = 3 and right() makes it 4; from position 1 it becomes -1,
		 // and right() then shows the position 0 pair.
		 position=(position+28)%29-1;
		 right(v);
				}

	   // Steps to the next background/clock combination, wrapping back to the first one.
	   public void right(View v) {
				 
			// This keeps position within 0..28. Each press below 28 adds one, and a press at 28 goes
			// to the else branch.
			if(position<28){
				 // Incrementing before the tests means the branch that matches is the new
				 // position, so a call from left() with -1 lands on the position 0 test.
				 position=position+1;
				 if(position==0){
						uppermain.setBackgroundResource(R.drawable.n14);	
						upperfg.setBackgroundResource(R.drawable.c1);
				  }
				 if(position==1){
						uppermain.setBackgroundResource(R.drawable.n2);	
						upperfg.setBackgroundResource(R.drawable.c9);
				  }
				 if(position==2){
						uppermain.setBackgroundResource(R.drawable.n3);	
						upperfg.setBackgroundResource(R.drawable.c11);
				  }
				 if(position==3){
					    uppermain.setBackgroundResource(R.drawable.n4);	
						upperfg.setBackgroundResource(R.drawable.c12);
				  }
				 if(position==4){
					    uppermain.setBackgroundResource(R.drawable.n5);	
						upperfg.setBackgroundResource(R.drawable.c13);
				  }
				 if(position==5){
					    uppermain.setBackgroundResource(R.drawable.n6);	
						upperfg.setBackgroundResource(R.drawable.c3);
				  }
				 if(position==6){
					    uppermain.setBackgroundResource(R.drawable.n7);	
						upperfg.setBackgroundResource(R.drawable.c9);
				  }
				 if(position==7){
					    uppermain.setBackgroundResource(R.drawable.n8);	
						upperfg.setBackgroundResource(R.drawable.c11);
				  }
				 if(position==8){
					    uppermain.setBackgroundResource(R.drawable.n9);	
						upperfg.setBackgroundResource(R.drawable.c12);
				  }
				 if(position==9){
					    uppermain.setBackgroundResource(R.drawable.n10);	
						upperfg.setBackgroundResource(R.drawable.c13);
				  }
				 
				 
				 
				 if(position==10){
					    uppermain.setBackgroundResource(R.drawable.n12);	
						upperfg.setBackgroundResource(R.drawable.c1);
				  }
				 if(position==11){
					    uppermain.setBackgroundResource(R.drawable.n13);	
						upperfg.setBackgroundResource(R.drawable.c2);
				  }
				 
				 
				 // Backgrounds and faces recur with different partners, such as n14 with c1, c4
				 // and c2, so only position identifies a pair, and that is what setwall() saves.
				 if(position==12){
					    uppermain.setBackgroundResource(R.drawable.n14);	
						upperfg.setBackgroundResource(R.drawable.c4);
				  }
				 if(position==13){
					    uppermain.setBackgroundResource(R.drawable.n15);	
						upperfg.setBackgroundResource(R.drawable.c1);
				  }
				 
				 
				 if(position==14){
					    uppermain.setBackgroundResource(R.drawable.n16);	
						upperfg.setBackgroundResource(R.drawable.c2);
				  }
				 if(position==15){
					    uppermain.setBackgroundResource(R.drawable.n12);	
						upperfg.setBackgroundResource(R.drawable.c4);
				  }
				 if(position==16){
					    uppermain.setBackgroundResource(R.drawable.n13);	
						upperfg.setBackgroundResource(R.drawable.c1);
				  }
				 if(position==17){
					    uppermain.setBackgroundResource(R.drawable.n14);	
						upperfg.setBackgroundResource(R.drawable.c2);
				  }
				 if(position==18){
					    uppermain.setBackgroundResource(R.drawable.n15);	
						upperfg.setBackgroundResource(R.drawable.c4);
				  }
				 
				 if(position==19){
					    uppermain.setBackgroundResource(R.drawable.n16);	
						upperfg.setBackgroundResource(R.drawable.c1);
				  }
				 
				 if(position==20){
					    uppermain.setBackgroundResource(R.drawable.n11);	
						upperfg.setBackgroundResource(R.drawable.c3);
				  }
				 if(position==21){
					    uppermain.setBackgroundResource(R.drawable.n1);	
						upperfg.setBackgroundResource(R.drawable.c9);
				  }
				 
				 if(position==22){
					    uppermain.setBackgroundResource(R.drawable.n2);	
						upperfg.setBackgroundResource(R.drawable.c11);
				  }
				 if(position==23){
					    uppermain.setBackgroundResource(R.drawable.n3);	
						upperfg.setBackgroundResource(R.drawable.c12);
				  }
				 
				 
				 if(position==24){
					    uppermain.setBackgroundResource(R.drawable.n4);	
						upperfg.setBackgroundResource(R.drawable.c13);
				  }
				 if(position==25){
					    uppermain.setBackgroundResource(R.drawable.n5);	
						upperfg.setBackgroundResource(R.drawable.c3);
				  }
				 if(position==26){
					    uppermain.setBackgroundResource(R.drawable.n6);	
						upperfg.setBackgroundResource(R.drawable.c9);
				  }
				 if(position==27){
					    uppermain.setBackgroundResource(R.drawable.n7);	
						upperfg.setBackgroundResource(R.drawable.c11);
				  }
				 if(position==28){
					    uppermain.setBackgroundResource(R.drawable.n8);	
						upperfg.setBackgroundResource(R.drawable.c12);
				  }
				 
				 if(position==29){
					    uppermain.setBackgroundResource(R.drawable.n9);	
						upperfg.setBackgroundResource(R.drawable.c13);
				  }
				 

			         }
			
			else{
				  // Resetting to 0 shows n14 with c1, the same pair onCreate starts with, so the
				  // screen and position agree again after a full cycle.
				  position=0;
				  uppermain.setBackgroundResource(R.drawable.n14);	
				  upperfg.setBackgroundResource(R.drawable.c1);
				 }
							
				}
		
		 public void send(View v) {
			 // Writes to the pos file, separate from the cube2settings file setwall() writes;
			 // commit() writes synchronously and its boolean result is ignored.
			 SharedPreferences.Editor ed=getSharedPreferences("pos",Context.MODE_PRIVATE).edit();
			 ed.putBoolean("is",false);
			 // The position is stored as a decimal string, so position 5 becomes "5". The "is" flag is
			 // set to false on every save.
			 ed.putString("pos",""+position);
			 ed.commit();
		 }
		 
	/**
	 * Field initializers run before onCreate, so this listener exists by the time onCreate
	 * attaches it.
	 */
	private View.OnClickListener onButtonClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			
			case R.id.imageview1:
				
				// Every click writes the same two values, so repeated clicks leave the cam file
				// unchanged after the first.
				SharedPreferences.Editor ed=getSharedPreferences("cam",Context.MODE_PRIVATE).edit();
				ed.putBoolean("is",false);
				ed.putString("cam","1");
				ed.commit();
				
				
		
	        break;
           
			
			default:
			break;
						}
			
		}
	};
	
	public void setwall(View v) {
		 
		// Nothing is written until Yes is pressed; the title and button labels are fixed strings.
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle("Do you want set this Lotus Flower Clock as live wallpaper");
		ab.setPositiveButton("Yes", new DialogInterface.OnClickListener() {	
			@Override
			public void onClick(DialogInterface dialog, int whichButton) { 
	    		try{
	    		// Any exception while writing is caught and ignored, so the wallpaper request
	    		// below still runs.
	    		SharedPreferences.Editor ed=Sun.this.getSharedPreferences("cube2settings",Context.MODE_PRIVATE).edit();
				// The parentheses make position+1 an addition before the concatenation. Position 0 gives
				// "back31" and position 28 gives "back329"; without them, position 0 would give "back301".
				// These values use the "back3" prefix, not the "bg3" prefix WhiteClock matches
				// when it loads set_background.
				ed.putString("set_background","back3"+(position+1));
				ed.commit(); 
	    			}catch(Exception e){}
	            		Intent localIntent = new Intent();
   
	    		try{
	    			// JELLY_BEAN is API 16, the level at which ACTION_CHANGE_LIVE_WALLPAPER and
	    			// EXTRA_LIVE_WALLPAPER_COMPONENT became available.
	    			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)

		            {
		                // If no activity handles the request, the general chooser opens instead,
		                // with the same toast as on earlier versions.
		                try
		                {
		                    localIntent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		                    // Names the SunWallpaper service in this package, so the system opens
		                    // that wallpaper's preview directly instead of the full list.
		                    localIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
		                            new ComponentName(Sun.class.getPackage().getName(), SunWallpaper.class.getCanonicalName()));
		                    startActivityForResult(localIntent, 0);
	
		                    localIntent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER );
		                }
		                catch (android.content.ActivityNotFoundException anfe)
		                {
		                    startActivity(localIntent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
		                    Toast.makeText(getApplicationContext(), "Set Lotus Flower Clock", Toast.LENGTH_SHORT).show();
		                }
		            }

		            else
		            {
	
	                try
		                {
		                    // Before API 16 only the general chooser exists, so the toast names
		                    // the entry the user should pick.
		                    startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
		                    Toast.makeText(getApplicationContext(), "Set Lotus Flower Clock", Toast.LENGTH_SHORT).show();
		                }
		                catch (android.content.ActivityNotFoundException anfe)
		                {
		                   
		                }
	                }
	                }catch(Exception e){}	
				}
		});
		// No just closes the dialog, leaving preferences and position as they were.
		ab.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {

			}

		});
		ab.show();
	}

	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes the activity, yet false is returned for every key, so no key event is
		// reported as handled here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();

		}
		return false;
	}

	
	
}
