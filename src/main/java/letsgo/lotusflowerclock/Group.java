/*
 * Runs the game's screens off the shared M.GameScreen value: draw renders the current screen each
 * frame, TouchEvent sends input to the matching handler, and handlers change screens by assigning
 * that value. During play, drawGame calls GameLogic before drawing anything, so each frame first
 * moves the head and the arrow and then checks for a hit, a miss, a finished mission or lost
 * lives. Touches on the right half aim the bow while down and fire it on release. Score, high
 * score and unlocked levels are written back to GameRenderer fields.
 */
package letsgo.lotusflowerclock;

import android.annotation.SuppressLint;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

@SuppressLint("HandlerLeak")
public class Group extends Mesh
{
	/**
	 * gamebgcount advances every 4th frame of play and is taken modulo the background frame count
	 * in drawGame.
	 */
	int gamebgcount,countnew;
	/**
	 * Toggles between 0 and 1 every 5th frame to pick mImg_Head[headFrame].
	 */
	int headFrame;	
	GameRenderer mGR = null;
	/**
	 * Frame counter: on screen 0 it times the first image, and during play it drives the
	 * background and head animation.
	 */
	int		 counter 	 = 0;
	
	float gravity=0.0065f;  
	/**
	 * When true, a miss also costs an arrow and clears bonus; GameLogic sets it back to true after
	 * every miss.
	 */
	boolean isThrough=true;

	/**
	 * Holds the level after the last completed one and keeps that value across UpdateDB calls, so
	 * every later call still compares it with mLevelOpen.
	 */
	int localLevel;

	float cx, cy;
	/**
	 * Direction flags for the head; GameLogic only swaps them at the bounds, so with both false
	 * the head stays still.
	 */
	boolean downmove, upmove;
	int ravanblast;
	float test_angle;
	float vx, vy;
	float x, y;
	float x11, x22, y11, y22;
	int bonus = 0;
	
	public Group(GameRenderer gr)
	{	
		mGR    = gr;
	}

	void setting()
	{
		switch(GameRenderer.mStart.change)
		{
			
			
		}
		
	}

	/**
	 * Set once the draw animation reaches its last frame before release; it hides the bow frames,
	 * shows the rotated body image instead, and is cleared when the arrow fires.
	 */
	boolean ramaShow = false;

	@Override
	public void draw(GL10 gl)
	{
		// Screen values without a case here draw nothing.
		switch(M.GameScreen)
		{
			case 0:
			{
				DrawTexture(gl,mGR.mImg_Logo,		0f,0f);
				counter ++;
				// After 101 frames it switches to screen 3, and counter is reset so play animation
				// starts from 0.
				if(counter > 100){
					M.GameScreen = 3;
					
					counter = 0;
				}
				break;
			}
			case 2:
			{
				drawGame(gl);
				
				counter ++;
			}break;
			
			case 8:
			{
				DrawLevel(gl);
				
			}break;
			
			
			case 3:
			{
			DrawMenu(gl);
			
			}break;
			case 5:
			{
				DrawTexture(gl,mGR.mImg_Help,		0f,0f);
				break;
			}
			case 7:
			{

				DrawTexture(gl,mGR.mImg_BG,0,0);
				DrawTextureS(gl,mGR.mImg_HighScore[0],0.4f,0.1f,1f);
				drawNumber(gl,""+mGR.mHscore,0.4f,-0.19f);
			}
			break;
			case 4:
			case 9:
			{
				DrawOver(gl);
			}break;
				
		case 10:
		{
			DrawCong(gl);
		}break;
				
		}
		
	}

	/**
	 * Only screens 8, 2, 3, 4 and 9 react; returning true consumes every event.
	 */
	public boolean TouchEvent(MotionEvent event)
	{
		switch(M.GameScreen)
		{
			case 8:
			{
				HandleLevel(event);
				
			}
				break;
				
			case 2:
			{

				
				HandleGame(event);
				
			}
				break;
			
			case 3:
			{
				HandleMenu(event);
			}
				break;
				
			case 4:
			case 9:
			{
					HandleOver(event);
			}break;
			
		}//switch
		
		return true;
	}

/**
 * Lays out 5 columns of 2 buttons; column i holds levels 2i+1 (top) and 2i+2 (bottom), e.g. i=2,
 * j=1 draws mImg_Lbt[5] for level 6, with a lock when that level exceeds mLevelOpen.
 */
void DrawLevel(GL10 gl)
{
DrawTexture(gl,mGR.mImg_gameBG[0], 0f,0f);
for(int i=0 ;i<5;i++)
{
	for(int j=0;j<2;j++)
	{
		DrawTexture(gl,mGR.mImg_Lbt[i*2+(j+1)-1],  -0.5f+(0.25f*i), 0.3f-(0.4f *j));
		if(i*2+(j+1) > mGR.mLevelOpen)
		{
			DrawTexture(gl,mGR.mImg_lock, -0.5f+(0.25f*i), 0.3f-(0.4f *j));
		}
		
	}
}
}
	
	/**
	 * Down and move highlight an item through mMenusel; each hit radius is part of the image width
	 * plus a 0.05 touch radius, and a later test overrides an earlier one where circles overlap.
	 */
	void HandleMenu(MotionEvent event)
	{
		
		switch(event.getAction())
		{
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_DOWN:
			{
				if(CirCir(0.4f,0.1f,(mGR.mImg_Play[0].width()/3),screen2worldX(event.getX()), screen2worldY(event.getY()),0.05f))
					mGR.mMenusel = 1;
			
				if(CirCir(0.4f,-0.19f,(mGR.mImg_HighScore[0].width()/3),screen2worldX(event.getX()), screen2worldY(event.getY()),0.05f))
					mGR.mMenusel = 2;
			
				if(CirCir(0.4f,-0.39f,(mGR.mImg_sound_on[0].width()/3),screen2worldX(event.getX()), screen2worldY(event.getY()),0.05f))
					mGR.mMenusel = 3;
			
				if(CirCir(0.4f,-0.68f,(mGR.mImg_help[0].width()/3),screen2worldX(event.getX()), screen2worldY(event.getY()),0.05f))
					mGR.mMenusel = 4;
				
				if(CirCir(-0.8f,-0.8f,(mGR.mImg_help[0].width()/2),screen2worldX(event.getX()), screen2worldY(event.getY()),0.05f))
					mGR.mMenusel = 5;
			}
			break;
	
		case MotionEvent.ACTION_UP:
		{
			// Release acts on the last highlighted item, not on where the finger lifts, then
			// clears the selection.
			switch(mGR.mMenusel)
			{
				case 1:
				{
					M.GameScreen = 8;
				}
				break;
			
				case 2:
				{
					M.GameScreen = 7;
				}
				break;
			
				case 3:
				{
						if(M.soundOn)
							M.soundOn = false;
						else
							M.soundOn = true;
				}
				break;
				
				case 4:
				{
					M.GameScreen = 5;
				}
				break;
								
				case 5:
				{
					GameRenderer.mStart.finish();
				}
				break;
			}
			
			mGR.mSel 	 = 0;
			mGR.mMenusel = 0;
		}
		break;
	


}
		
	}
	
	/**
	 * Down only records the button index (0 to 9); release tests the lift position again, so a
	 * level starts only if the finger is lifted over an unlocked button, whose level is index + 1.
	 */
	void HandleLevel(MotionEvent event)
	{
		
		switch(event.getAction())
		{
		
	
		case MotionEvent.ACTION_DOWN:
		{
			for(int i=0 ;i<5;i++)
			{
				for(int j=0;j<2;j++)
				{
					if(CirCir(-0.5f+(0.25f*i), 0.3f-(0.4f *j),(mGR.mImg_Play[0].width()/2),screen2worldX(event.getX()), screen2worldY(event.getY()),0.05f))
					{
					mGR.mMenusel = (i*2)+(j+1)-1 ;
					}
				}
			}
		}
			break;
	
		case MotionEvent.ACTION_UP:
		{
			for(int i=0 ;i<5;i++)
			{
				for(int j=0;j<2;j++)
				{
					if(CirCir(-0.5f+(0.25f*i), 0.3f-(0.4f *j),(mGR.mImg_Play[0].width()/2),screen2worldX(event.getX()), screen2worldY(event.getY()),0.05f))
					{
						mGR.mLevel = (i*2)+(j+1) ;
						if(mGR.mLevel <= mGR.mLevelOpen)
						{
							// InitClass runs before the screen switches to play, then the gameplay
							// loop starts or stops according to soundOn.
							mGR.InitClass();
							M.GameScreen = 2;
							if(M.soundOn == true)
							{
								M.playL1(mGR.mContext,R.raw.gameplay);
							}
							else
							{
								M.playStopL1();
							}
						}
					}
				}
			}
			
			mGR.mSel 	 = 0;
			mGR.mMenusel = 0;
		}
		break;
	
	}
	
	}
	
	/**
	 * Down and move set mSel to 1 over the left button at (-0.25, -0.1) or 3 over the right one at
	 * (0.25, -0.1); release acts on it and then clears it.
	 */
	void HandleOver(MotionEvent event)
	{
		switch(event.getAction())
		{	
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_DOWN:
			if(CirCir(-(0.25f), -0.1f,(mGR.mImg_replayBtn.width()/2),screen2worldX(event.getX()), screen2worldY(event.getY()),0.05f))
			{
				mGR.mSel = 1;
			}
			if(CirCir(0.25f, -0.1f,(mGR.mImg_exitBtn.width()/2),screen2worldX(event.getX()), screen2worldY(event.getY()),0.05f))
			{
				mGR.mSel = 3;
			}
			
			break;

		case MotionEvent.ACTION_UP:
		{
			switch(mGR.mSel)
			{
				case 1:
				{
					// The left button means next on the win screen, so the level is raised before
					// InitClass; on screen 4 the same level restarts.
					if(M.GameScreen == 9 )
					{
						mGR.mLevel++;
					}
					mGR.InitClass();
					M.GameScreen = 2;
					M.playStopL3();
					M.playStopL2();
					
					if(M.soundOn == true)
					{
						M.playL1(mGR.mContext,R.raw.gameplay);
					}
					else
					{
						M.playStopL1();
					}
			
				}
				break;
				
				case 2:
				{
					M.GameScreen = 7;
					
				}
				break;
								
				case 3:
				{
					M.GameScreen = 3;		
				}
				break;
			
			}
			
			mGR.mSel = 0;
		
		}
		break;
	}		
	}
	

/**
 * Screens 4 and 9 share this layout; the left slot shows replay or next, matching the single left
 * hit circle in HandleOver.
 */
void DrawOver(GL10 gl)
{
	DrawTexture(gl,mGR.mImg_BG,		0f,0f);
	DrawTextureS(gl,mGR.mImg_box,0f,0f,1.5f);

		if(M.GameScreen == 4)
		{
	DrawTextureS(gl,mGR.mImg_gameover,		-0f,0.3f,0.8f);
	DrawTextureS(gl,mGR.mImg_replayBtn,		-0.25f,-0.1f,1.2f);
		}
		if(M.GameScreen == 9)
		{
			DrawTextureS(gl,mGR.mImg_gamewin,		-0f,0.3f,1.2f);
			DrawTextureS(gl,mGR.mImg_next,		-0.25f,-0.1f,1.2f);
		}
	DrawTextureS(gl,mGR.mImg_exitBtn,		0.25f,-0.1f,1.1f);
	
	}


void DrawCong(GL10 gl)
{
	DrawTexture(gl,mGR.mImg_BG,		0f,0f);
	DrawTextureS(gl,mGR.mImg_box,0f,0f,1.5f);
	DrawTextureS(gl,mGR.mImg_cong1,		0f,0f,1f);
	}



/**
 * Draws every item in its normal image [0], then redraws the highlighted one in image [1] at the
 * same spot.
 */
void DrawMenu(GL10 gl)
{
	DrawTexture(gl,mGR.mImg_BG,		0f,0f);
	DrawTextureS(gl,mGR.mImg_Play[0],0.4f,0.1f,1f);
	DrawTextureS(gl,mGR.mImg_HighScore[0],0.4f,-0.19f,1f);
	if(M.soundOn == true)
	DrawTextureS(gl,mGR.mImg_sound_on[0],0.4f,-0.39f,1f);
	else
	DrawTextureS(gl,mGR.mImg_sound_off[0],0.4f,-0.39f,1f);
		
	DrawTextureS(gl,mGR.mImg_help[0],0.4f,-0.68f,1f);
	
	DrawTextureS(gl,mGR.mImg_Exit[0],-0.8f,-0.8f,1.5f);
	
	
	
	
	switch(mGR.mMenusel)
	{
		case 1:
			
			DrawTextureS(gl,mGR.mImg_Play[1],0.4f,0.1f,1f);
		break;
			
		case 2:
					DrawTextureS(gl,mGR.mImg_HighScore[1],0.4f,-0.19f,1f);
		break;
									
		case 3:
				
			if(M.soundOn == true)
				DrawTextureS(gl,mGR.mImg_sound_on[1],0.4f,-0.39f,1f);
			else
				DrawTextureS(gl,mGR.mImg_sound_off[1],0.4f,-0.39f,1f);
		break;
			
		case 4:
					DrawTextureS(gl,mGR.mImg_help[1],0.4f,-0.68f,1f);
		break;
										
		case 5:
			DrawTextureS(gl,mGR.mImg_Exit[1],-0.8f,-0.8f,1.5f);
		break;
		default:
			break;
	}
	
}

/**
 * Aiming takes the angle from the bow to the finger with atan2 and clamps it to ±30 degrees; a
 * finger straight above the bow gives 90, which is stored as 30.
 */
boolean HandleGame(MotionEvent event)
{

		switch(event.getAction())
		{
		
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_DOWN:
			if(screen2worldX(event.getX()) > 0 && !mGR.mArrow.isReady)
			{
				float wx = screen2worldX(event.getX()) - mGR.mBow.x;
				float wy = screen2worldY(event.getY()) - mGR.mBow.y;
				 mGR.mBow.angle = (float) Math.toDegrees(Math.atan2(wy,wx));
				
				 if(mGR.mBow.angle > 30)
				 {
						mGR.mBow.angle = 30;
				 }
				 
				 if(mGR.mBow.angle < -30)
				 {
						mGR.mBow.angle = -30;
				 }
				 
				 mGR.mArrow.angle = mGR.mBow.angle;
				 
				 mGR.mBow.isReady = true;
				 
			}
			break;
			
		case MotionEvent.ACTION_UP:
		{
			lastPointerX = -1;
			lastPointerY = -1; 
			// At release the per-frame velocity is 0.1 times the cosine and sine of the angle, so
			// at 30 degrees vx is about 0.0866 and vy is 0.05.
			if(screen2worldX(event.getX()) > 0  && !mGR.mArrow.isReady)
	 		{
			float speed = 0.1f;
			 mGR.mArrow.vx = (float) Math.cos(Math.toRadians(mGR.mArrow.angle)) * speed;
			 mGR.mArrow.vy = (float) Math.sin(Math.toRadians(mGR.mArrow.angle)) * speed;
			 
			 // With the arrow flagged as ready, further aim and release touches are ignored while
			 // it stays set.
			 mGR.mArrow.isReady = true;
			 ramaShow= false;
			 M.sound1(mGR.mContext,R.raw.arrowshot);
	 		}
			
		}
		break;

		
	}
	return true;
}

protected int lastPointerX = -1;
protected int lastPointerY = -1; 
protected int translationX;
protected int translationY;

int imageHeight = 300, imageWidth=300;

/**
 * Moves the bow one degree per call (up when dy < 0), clamped to ±30, then pans only along an axis
 * where the 300-pixel image exceeds the screen, keeping translation between 0 and image size minus
 * screen size; e.g. a 240-wide screen allows translationX from 0 to 60.
 */
void scrollImage(int dx, int dy)
{
System.out.println("deltaY  ==  "+dy);
if(dy < 0)
{
	mGR.mBow.angle +=1;
	if(mGR.mBow.angle > 30)
	 {
		 mGR.mBow.angle = 30;
	 } 
}else
{
	mGR.mBow.angle -=1;
	 if (mGR.mBow.angle<-30)
		{
			mGR.mBow.angle = -30;
		}
}

if(imageWidth > (int)M.ScreenWidth)
{
	System.out.println("UP*****************************************");
	
    translationX += dx;

    if(translationX < 0)
        translationX = 0;
    else if(translationX + (int)M.ScreenWidth > imageWidth)
        translationX = imageWidth - (int)M.ScreenWidth;
}

if(imageHeight > (int)M.ScreenHeight)
{
	System.out.println("Down^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
	
    translationY += dy;

    if(translationY < 0)
        translationY = 0;
    else if(translationY + (int)M.ScreenHeight > imageHeight)
        translationY = imageHeight - (int)M.ScreenHeight;
}
}

void GameLogic()
{

	if(counter % 4 == 0)
	  gamebgcount ++;
	 
	if(counter % 5 == 0){
			if(headFrame == 0)
				headFrame = 1;
			else
				headFrame = 0;
		}
	
	// Bounces the head between y -0.6 and 0.8 at speed vy.
	if(!mGR.mRavan_kill.isDead)
	{
		if(downmove){
			mGR.mRavan_kill.y -= mGR.mRavan_kill.vy;
		if(mGR.mRavan_kill.y< -0.6)
		{
			upmove = true;
			downmove = false;
			
		}
		}
		if(upmove){
			mGR.mRavan_kill.y += mGR.mRavan_kill.vy;
		if(mGR.mRavan_kill.y > 0.8)
		{
			upmove = false;
			downmove = true;
		}	
		}
	}
	
	
	if(mGR.mRavan_kill.isDead)
	{
	
		// After a hit the arrow stops moving, and gameReset runs once arrowsetcount reaches 31.
		arrowsetcount++;
		if(arrowsetcount > 30 )	
		mGR.gameReset();
	}
	else
	{
	mGR.mArrow.x += mGR.mArrow.vx;
	mGR.mArrow.y += mGR.mArrow.vy;
	}
	
	// Outside 1.2 above, below or to the right counts as leaving; the isDead test keeps an arrow
	// already marked dead from being charged again.
	if((mGR.mArrow.y > 1.2f || mGR.mArrow.y <-1.2f || mGR.mArrow.x > 1.2f || mGR.mArrow.y <-1.2f) && (mGR.mArrow.isDead == false))
	{		
		// Leaving the area always costs a life, but it costs an arrow and clears the bonus
		// only when isThrough is set.
		M.sound4(mGR.mContext,R.raw.laugh);     
				if(isThrough){
					mGR.mTotalArrow--;
					bonus=0;
				
				}
		
		mGR.mLives--;
		M.sound2(mGR.mContext,R.raw.whoosh);

		isThrough=true;
		mGR.gameReset();
		
	 			
	}
	// Finishing level 10 goes to the final screen; any other level goes to the win screen. Setting
	// levelDone makes UpdateDB unlock the next level.
	if(mGR.mymission==mGR.TotalMission)
	{
		mGR.levelDone=true;
		if(mGR.mLevel==10)
		{
			M.GameScreen = 10;
			M.playStopL1();
		}
		else
		{
		 M.GameScreen = 9;
		 M.playStopL1();
		}
		// UpdateDB runs in both branches on every frame, so the high score follows the score as it
		// rises.
		UpdateDB();
	}
	
	else 
	{
	// Game over triggers only when mLives equals 0 exactly.
	if(mGR.mLives == 0)
	  {		
		M.playStopL1();
		M.GameScreen = 4;
	  }
	UpdateDB();
	}
	
	// arrow tip against the head's bounding box
	if(
	CircRectsOverlap( mGR.mRavan_kill.x,  mGR.mRavan_kill.y,mGR.mImg_Head[0].width()/3,mGR.mImg_Head[0].Height()/2.8f, mGR.mArrow.x+0.1f, mGR.mArrow.y, 0)
		&& (mGR.mRavan_kill.isDead == false) )
	{
		// The head is a box with half-sizes of width/3 and height/2.8, and the arrow point is 0.1
		// ahead of its x with radius 0; the isDead guard counts each hit once: +100 score, one
		// mission, and the reset delay restarts.
		mGR.mScore += 100;
		mGR.mRavan_kill.isDead = true;
		arrowsetcount = 0;
		mGR.mymission++;	
		M.sound2(mGR.mContext,R.raw.arrowtouch);

	}
	
		
	
}

/**
 * High score only rises; e.g. finishing level 3 sets localLevel to 4, which raises mLevelOpen to 4
 * if it was lower.
 */
void UpdateDB()
{
	
	if(mGR.mScore > mGR.mHscore)
	{
		mGR.mHscore  = mGR.mScore; 	
	}
	if(mGR.levelDone)
	{
	localLevel = mGR.mLevel;
	localLevel++;
	mGR.levelDone = false;
	}	
	if(localLevel > mGR.mLevelOpen)
	{
		mGR.mLevelOpen = localLevel;
	}
}

int  arrowsetcount=0;

int getRandm(int start, int interval)
{
	// Returns a value from start up to interval minus 1, e.g. (2, 5) gives 2 to 4; Random.nextInt
	// throws if interval is not above start.
	return M.mRand.nextInt(interval - start)	+start;
}

int bowcounter =0;

int bowtimer = 0;
public void drawGame(GL10 gl)
{
	
	// Logic runs first, so this frame shows the updated positions; the textures below are layered
	// back to front.
	GameLogic();
	
DrawTexture(gl,mGR.mImg_BG, 0f,0f);
	
	
	DrawTexture(gl,mGR.mImg_gameBG[gamebgcount%mGR.mImg_gameBG.length], 0f,0f);
	DrawTextureS(gl,mGR.mImg_rope, mGR.mRavan_kill.x, mGR.mRavan_kill.y+0.9f,1f);
	
	
	DrawTextureS(gl,mGR.mImg_Head[headFrame], mGR.mRavan_kill.x,mGR.mRavan_kill.y,1f);
	

	if(mGR.mRavan_kill.isDead)
	{
		
		// After a hit the arrow is drawn with mImg_Arrow1, 0.15 left of the head, at the arrow's
		// last y.
		DrawTextureR(gl,mGR.mImg_Arrow1,mGR.mRavan_kill.x-0.15f,mGR.mArrow.y,360-mGR.mArrow.angle);
	}
	else
	if(mGR.mArrow.isReady)
	{
			DrawTextureR(gl,mGR.mImg_Arrow,  mGR.mArrow.x, mGR.mArrow.y,360-mGR.mArrow.angle);
	}
	
	// While aimed but not yet fired, bowcounter steps through mImg_ArrowN[0..9] one frame at a
	// time and stops at 9; after the shot the counters reset and mImg_ArrowW is shown.
	if(mGR.mBow.isReady)
	{
		if(!mGR.mArrow.isReady)
		{
			bowtimer++;
			
			if(bowtimer % 1 == 0){
				bowtimer=0;
				bowcounter ++;
				if(bowcounter > 9)
				{
					ramaShow = true;
					bowcounter = 9;
				}
			}
			
		if(!ramaShow)
			DrawTextureS1(gl,mGR.mImg_ArrowN[bowcounter],mGR.mBow.x,mGR.mBow.y,0.9f);
		}
		else
		{
			bowcounter = 0;
			bowtimer=0;;
			if(!ramaShow)
			DrawTextureS1(gl,mGR.mImg_ArrowW,mGR.mBow.x,mGR.mBow.y,0.9f);
		}
	}
	else
	{
		if(!ramaShow)
		DrawTextureS1(gl,mGR.mImg_ArrowN[0],mGR.mBow.x,mGR.mBow.y,0.9f);
	
	}
	
	if(ramaShow)
		mGR.mImg_RamaBody[0].drawRotet(gl,360-mGR.mArrow.angle,mGR.mBow.x,mGR.mArrow.y);
	
	
	for(int i=0 ; i< mGR.mLives ;i++)
	{
	
	}
	
	// Draws the labels and values for level, score, mission count over the total, and lives.
	DrawTextureS(gl,mGR.mImg_level, -0.8f,0.8f,1f);
	drawNumber(gl,""+mGR.mLevel,-0.65f,0.8f); 
	
	DrawTextureS(gl,mGR.mImg_score, 0.35f,0.8f,1f);
	drawNumber(gl,""+mGR.mScore,	0.45f,0.8f);
   
	DrawTextureS(gl,mGR.mImg_mission, -0.35f,0.8f,1f);
	drawNumber(gl,""+mGR.mymission,-0.2f,0.8f); 

	DrawTextureS(gl,mGR.mImg_slash, -0.15f,0.8f,1f);
	drawNumber(gl,""+mGR.TotalMission,-0.1f,0.8f);

	DrawTextureS(gl,mGR.life, 0.4f,-0.8f,1f);
	drawNumber(gl,""+mGR.mLives, 0.5f,-0.8f);
	
	
}

void DrawTexture(GL10 gl,SimplePlane Tex,float x,float y)
{
	Tex.drawPos(gl,x,y);
}

void DrawTextureR(GL10 gl,SimplePlane Tex,float x,float y,float angle)
{
	Tex.drawRotet1(gl,angle,x,y);
}


void DrawTextureS(GL10 gl,SimplePlane Tex,float x,float y,float Scal)
{
	Tex.drawScal(gl,Scal,Scal,x,y);
}

void DrawTextureS1(GL10 gl,SimplePlane Tex,float x,float y,float Scal)
{
	Tex.drawScal1(gl,Scal,Scal,x,y);
}


void DrawTextFad(GL10 gl,SimplePlane Tex,float x,float y,float ang,float Scal)
{
}

boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY, double centerX, double centerY,double radius) 
{
  // The rectangle's half-sizes are widened by the radius on each axis, so corner regions also
  // count as overlap; e.g. CRX 0, CRDX 0.2 and radius 0 match any x from -0.2 to 0.2.
  return (Math.abs(centerX - CRX) <= (CRDX + radius) && Math.abs(centerY - CRY) <= (CRDY + radius));
}

// maps a screen pixel coordinate to GL space in [-1, 1]
float screen2worldX(float x)
{
	// E.g. a quarter of the screen width maps to -0.5.
	return ((x / M.ScreenWidth - 0.5f) * 2 ) ;
}

float screen2worldY(float y)
{
	// Y is flipped, so pixel 0 (top) maps to 1 and ScreenHeight to -1.
	return (( y  / M.ScreenHeight  - 0.5f) * -2) ;
}

boolean Rect2RectIntersection(float ax,float ay,float adx,float ady,    float bx,float by,float bdx,float bdy)
{
	// Each rectangle is a corner plus its extents; the comparisons are strict, so rectangles that
	// only touch at an edge do not intersect.
	if((ax + adx > bx ) && (ay + ady > by ) && ( bx + bdx > ax ) && ( by + bdy > ay ))
        return true;
    else
    	return false;
}

@SuppressLint("FloatMath")
boolean CirCir(double cx1,double cy1,double r1,double cx2,double cy2,double r2)
{
	float bVectMag = (float) Math.sqrt((cx1 - cx2)*(cx1 - cx2) + (cy1 - cy2)*(cy1 - cy2) );
    
    // Strict comparison: circles that only touch are not overlapping.
    if (bVectMag < r1 + r2 )
        return true;
    else
    	return false;
}

void drawNumber(GL10 gl,String strs,	float x,	float y)
{
	float dx = mGR.mTex_Font[0].width();
	
	for(int i=0; i<strs.length() ; i++)
	{
		// Each character is used as a digit index into mTex_Font, and others are skipped; a
		// skipped one still uses its slot because positions come from i*dx, e.g. "105" draws at x,
		// x+dx and x+2dx.
		int k = strs.charAt(i) - '0';
		
		if(k < 0 || k >= mGR.mTex_Font.length)
			continue;
		
		mGR.mTex_Font[k].drawPos(gl,i*dx+x,y);
		
	}
	
	}

void drawNumber1(GL10 gl,String strs,	float x,	float y)
{
}

double GetAngle(double x,double y)
{
	double ang;
	
	// The result is in radians, from -π/2 up to but not including 3π/2; for x < 0 it adds π to
	// atan, e.g. (-1, 1) gives -π/4 + π = 3π/4.
	if(x == 0)
    {
        if(y >= 0)	ang = Math.PI/2;
        else		ang = -Math.PI/2;
    }
    else
    if( x > 0 )
        ang = Math.atan(y/x);
    else
        ang = Math.atan(y/x) + Math.PI;
	
	return ang;
}

	
}
