/*
 * Lets the user pick one of three clock faces over the background saved in the cube2settings
 * preferences, then save that face for the live wallpaper. onCreate reads set_background and
 * set_clock, shows the matching background and face, and sets position to the loaded face's index.
 * left() and right() then cycle position through 0 to 2. setwall() confirms, writes the background
 * back with a clockw3 key for the face, and opens the system live wallpaper screen for
 * SunWallpaper.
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

public class WhiteClock extends Activity{
	int counter=0;
	protected boolean _active = true;
	protected int _splashTime = 1000; 
	/**
	 * Index of the face shown: 0 for c5, 1 for c6, 2 for c7.
	 */
	int position=0;
	LinearLayout uppermain;
	FrameLayout upperfg;
	
	/**
	 * Background key loaded in onCreate, kept so setwall() can write it back unchanged.
	 */
	String bg="bg31";
	String clocks="clockw31";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	         
	      super.onCreate(savedInstanceState);
	       
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        // Reuses the sun layout, so the same yearbg, yearfg and imageview1 ids are found
	        // below.
	        setContentView(R.layout.sun);
	        
	        uppermain=findViewById(R.id.yearbg);
	        upperfg=findViewById(R.id.yearfg);
	        findViewById(R.id.imageview1).setOnClickListener(onButtonClick);
	       	        
		    // Set before the preferences are read, so a stored clock value matching none of the
		    // three keys still shows c5 with position 0.
		    upperfg.setBackgroundResource(R.drawable.c5);
		    
		    
		    
		    SharedPreferences settings=WhiteClock.this.getSharedPreferences("cube2settings",Context.MODE_PRIVATE);
			
			bg=settings.getString("set_background","bg31");
			// The defaults apply only when the key is absent from cube2settings.
			clocks=settings.getString("set_clock","clock31");
		    
		    
		    // Only bg31 to bg316 set a background; any other stored value, such as a back3 key
		    // written by Sun, leaves uppermain as the layout made it.
		    if(bg.equals("bg31"))
		    uppermain.setBackgroundResource(R.drawable.n1);
		    if(bg.equals("bg32"))
			uppermain.setBackgroundResource(R.drawable.n2);
		    if(bg.equals("bg33"))
		    uppermain.setBackgroundResource(R.drawable.n3);
		    if(bg.equals("bg34"))
		    uppermain.setBackgroundResource(R.drawable.n4);
		    if(bg.equals("bg35"))
		    uppermain.setBackgroundResource(R.drawable.n5);
		    if(bg.equals("bg36"))
		    uppermain.setBackgroundResource(R.drawable.n6);
		    if(bg.equals("bg37"))
			uppermain.setBackgroundResource(R.drawable.n7);
			if(bg.equals("bg38"))
			uppermain.setBackgroundResource(R.drawable.n8);
			if(bg.equals("bg39"))
			uppermain.setBackgroundResource(R.drawable.n9);
			if(bg.equals("bg310"))
			uppermain.setBackgroundResource(R.drawable.n10);
			if(bg.equals("bg311"))
			uppermain.setBackgroundResource(R.drawable.n11);
			if(bg.equals("bg312"))
			uppermain.setBackgroundResource(R.drawable.n12);
			if(bg.equals("bg313"))
			uppermain.setBackgroundResource(R.drawable.n13);
			if(bg.equals("bg314"))
			uppermain.setBackgroundResource(R.drawable.n14);
			if(bg.equals("bg315"))
			uppermain.setBackgroundResource(R.drawable.n15);
			if(bg.equals("bg316"))
			uppermain.setBackgroundResource(R.drawable.n16);
		    
		    
			if(clocks.equals("clockw31"))
			    upperfg.setBackgroundResource(R.drawable.c5);
				// clockw32 sets position 1 and clockw33 sets 2; clockw31 keeps the field's 0.
				if(clocks.equals("clockw32"))
				    {upperfg.setBackgroundResource(R.drawable.c6); position=1;}
				if(clocks.equals("clockw33"))
				    {upperfg.setBackgroundResource(R.drawable.c7); position=2;}
		    
		    
	    }

	
	
	 // Steps to the previous clock face, wrapping to the last one: position is put two places back
	 // (position 0 as -1) and right() takes it one forward.
	 public void left(View v) {
		 // From 0, (0+2)%3-1 = 1 and right() shows c7 at 2; from 1 it becomes -1 and right() shows
		 // c5 at 0.
		 position=(position+2)%3-1;
		 right(v);
				}

	   // Steps to the next clock face, wrapping back to the first one.
	   public void right(View v) {
				 
			// This keeps position within 0..2. It starts at the loaded clock's position, so the
			// first press shows the face after it.
			if(position<2){
				 // Position is at most 1 here, so after the increment it is 0, 1 or 2, and one of
				 // the first three tests matches.
				 position=position+1;
				 if(position==0){
						upperfg.setBackgroundResource(R.drawable.c5);
				  }
				 if(position==1){
						upperfg.setBackgroundResource(R.drawable.c6);
				  }
				 if(position==2){
						upperfg.setBackgroundResource(R.drawable.c7);
				  }
				 if(position==3){
						upperfg.setBackgroundResource(R.drawable.c4);
				  }
				 if(position==4){
						upperfg.setBackgroundResource(R.drawable.c9);
				  }
				 if(position==5){
						upperfg.setBackgroundResource(R.drawable.c11);
				  }
				 if(position==6){
						upperfg.setBackgroundResource(R.drawable.c12);
				  }
				 if(position==7){
						upperfg.setBackgroundResource(R.drawable.c13);
				  }

			         }
			
			else{
				  // Wrapping to 0 restores c5, the face for position 0.
				  position=0;
					  upperfg.setBackgroundResource(R.drawable.c5);
				 }
							
				}
		
		 public void send(View v) {
			 // Same pos file and keys as Sun.send(); the value is the face index 0 to 2.
			 SharedPreferences.Editor ed=getSharedPreferences("pos",Context.MODE_PRIVATE).edit();
			 ed.putBoolean("is",false);
			 ed.putString("pos",""+position);
			 ed.commit();
		 }
		 
	private View.OnClickListener onButtonClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			
			case R.id.imageview1:
				
				// Each click writes cam = "1" and is = false, as Sun's listener does.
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
		 
		// Nothing is saved until Yes is pressed.
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle("Do you want set this Lotus  Clock as live wallpaper");
		ab.setPositiveButton("Yes", new DialogInterface.OnClickListener() {	
 
			@Override
			public void onClick(DialogInterface dialog, int whichButton) { 
	    		try{
	    			

		    		// Any exception while writing is caught and ignored, and the wallpaper request
		    		// below still runs.
		    		SharedPreferences.Editor ed=WhiteClock.this.getSharedPreferences("cube2settings",Context.MODE_PRIVATE).edit();
					// A background chosen from the Sun screen is replaced by the default one.
	    			// Sun writes back31 to back329.
	    			if(!bg.startsWith("back3"))
					{
					// Writes back the background loaded in onCreate, or bg31 if none was stored,
					// so only the face changes.
					ed.putString("set_background",bg);
					}
					else
					ed.putString("set_background","bg31");
	    			
	    			// The clock key is "clockw3" plus position+1. Position 0 gives "clockw31" and position 2
	    			// gives "clockw33", the same keys onCreate maps to c5, c6 and c7.
	    			ed.putString("set_clock","clockw3"+(position+1));
	    			ed.commit(); 
	    			}catch(Exception e){}
	            		Intent localIntent = new Intent();
   
	    		try{
	    			// ACTION_CHANGE_LIVE_WALLPAPER and its component extra exist from API 16,
	    			// JELLY_BEAN.
	    			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)

		            {
		                try
		                {
		                    localIntent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		                    // Targets the same SunWallpaper service as Sun, so both screens write
		                    // settings for one wallpaper.
		                    localIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
		                            new ComponentName(WhiteClock.class.getPackage().getName(), SunWallpaper.class.getCanonicalName()));
		                    startActivityForResult(localIntent, 0);
	
		                    localIntent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER );
		                }
		                catch (android.content.ActivityNotFoundException anfe)
		                {
		                    startActivity(localIntent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
		                    Toast.makeText(getApplicationContext(), "Set Lotus Clock", Toast.LENGTH_SHORT).show();
		                }
		            }

		            else
		            {
	
	                try
		                {
		                    // Before API 16 only the general chooser can be opened; the toast
		                    // names the entry to pick.
		                    startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
		                    Toast.makeText(getApplicationContext(), "Set Lotus Clock", Toast.LENGTH_SHORT).show();
		                }
		                catch (android.content.ActivityNotFoundException anfe)
		                {
		                   
		                }
	                }
	                }catch(Exception e){}	
				}
		});
		// No closes the dialog without saving.
		ab.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {

			}

		});
		ab.show();
	}

	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes the activity; false is still returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();

		}
		return false;
	}

	
	
}
