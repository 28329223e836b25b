/*
 * Holds world constants, screen-layout sizes and positions, and small math helpers. Each non-final
 * field is computed once when the class is first loaded, reading the screen size from
 * Gdx.graphics, so the class must not be touched before libGDX has set that up, and nothing here
 * recomputes the fields when the window is resized. Most layout values build on SCR_W and SCR_H2,
 * while world values build on CELL_SIZE.
 */
package ru.ralroren.thatlevelagain2.helper;

import com.badlogic.gdx.Gdx;

public class MyConst {
	public static final float CELL_SIZE = 32;
	public static final float GRAVITY_POWER = -9.81f;
	/**
	 * Scale used by tBC and tSC; it is not final, and both methods read it on each call.
	 */
	public static float ppm = 100;
	
	
	public static float SCR_W = Gdx.graphics.getWidth();
	public static float SCR_H = Gdx.graphics.getHeight();
	/**
	 * Height of a 16:9 area as wide as the screen, so 1920 wide gives 1080; menus lay out against
	 * this rather than SCR_H.
	 */
	public static float SCR_H2 = SCR_W/(16/9f);
	public static float SCR_R = SCR_W/SCR_H;
	/**
	 * The masks are the distinct single bits 2, 4 and 8, so they can be combined with OR without
	 * overlapping.
	 */
	public static short BIT_GROUND = 2;
	public static short BIT_HERO = 4;
	public static short BIT_GHOST = 8;	
	public static float N_BLOCKS_X = 41;
	public static float N_BLOCKS_Y = 23;
	/**
	 * With 41 by 23 cells of 32, the world is 1312 by 736.
	 */
	public static float WRLD_W = N_BLOCKS_X*CELL_SIZE;
	public static float WRLD_H = N_BLOCKS_Y*CELL_SIZE;
	public static float WRLD_R = WRLD_W/WRLD_H;
	public static float GAME_HERO_W = CELL_SIZE*1.8f;
	public static float GAME_HERO_H = GAME_HERO_W*1.5f;
	public static float GAME_HERO_X = CELL_SIZE*3;
	public static float GAME_HERO_Y = CELL_SIZE*15;
	public static float HERO_SPEED = 3f;
	public static float HERO_JUMPPOWER = 5.15f;
	public static float GAME_KEY_W = CELL_SIZE*2;
	public static float GAME_KEY_H = CELL_SIZE;
	public static float GAME_KEY_X = CELL_SIZE*23;
	public static float GAME_KEY_Y = CELL_SIZE*15;
	public static float GAME_DOOR_W = CELL_SIZE/2;
	public static float GAME_DOOR_H = CELL_SIZE*4;
	public static float GAME_DOOR_X = CELL_SIZE*36;
	public static float GAME_DOOR_Y = CELL_SIZE*4;
	public static float GAME_PORTAL_W = CELL_SIZE*2;
	public static float GAME_PORTAL_H = CELL_SIZE*4;
	public static float GAME_PORTAL_X = CELL_SIZE*10;
	public static float GAME_PORTAL_Y = CELL_SIZE*4;
	public static float GAME_WINDOW_W = CELL_SIZE*5;
	public static float GAME_WINDOW_H = CELL_SIZE*5;
	public static float GAME_WINDOW_X = CELL_SIZE*20;
	public static float GAME_WINDOW_Y = CELL_SIZE*8;
	public static float GAME_ACTION_W = SCR_W*0.1f;
	public static float GAME_ACTION_H = GAME_ACTION_W;
	
	//Кнопки управления VK
	public static float B_POINTER_WIDTH = SCR_W*0.2f;
	public static float B_POINTER_HEIGHT = B_POINTER_WIDTH;
	public static float B_LEFT_X = 0;
	public static float B_LEFT_Y = 0;
	/**
	 * The right button starts just after the left one, with a gap of 0.2% of screen width; on a
	 * 1000-wide screen it starts at x 202.
	 */
	public static float B_RIGHT_X = B_LEFT_X + B_POINTER_WIDTH + SCR_W*0.002f;
	public static float B_RIGHT_Y = B_LEFT_Y;
	public static float B_UP_X = SCR_W - B_POINTER_WIDTH*1.4f;
	public static float B_UP_Y = B_LEFT_Y;
	public static float B_DO_X = SCR_W - B_POINTER_WIDTH - B_POINTER_WIDTH - SCR_W*0.002f;
	public static float B_DO_Y = B_LEFT_Y;
	
	//Пауз иконка
	public static float B_PAUSE_W = SCR_H/8f;
	public static float B_PAUSE_H = B_PAUSE_W;
	/**
	 * Pause sits at the top right and help at the top left, each inset from the edges by SCR_W/55.
	 */
	public static float B_PAUSE_X = SCR_W - B_PAUSE_W - SCR_W/55f;
	public static float B_PAUSE_Y = SCR_H - B_PAUSE_H - SCR_W/55f;
	public static float B_HELP_W = B_PAUSE_W;
	public static float B_HELP_H = B_HELP_W;
	public static float B_HELP_X = SCR_W/55f;
	public static float B_HELP_Y = B_PAUSE_Y; 

	//DIALOG
	public static float DIALOG_B_W = SCR_W/6;
	public static float DIALOG_B_H = DIALOG_B_W/2;
	public static float DIALOG_B_OK_X = DIALOG_B_W*1.5f;
	public static float DIALOG_B_OK_Y = DIALOG_B_H/2;
	/**
	 * NO's right edge ends 1.5 button widths from the right edge, mirroring OK's left inset.
	 */
	public static float DIALOG_B_NO_X = SCR_W - DIALOG_B_W*2.5f;
	public static float DIALOG_B_NO_Y = DIALOG_B_OK_Y;
	public static float DIALOG_CHECK_W = DIALOG_B_W/4;
	public static float DIALOG_CHECK_X = DIALOG_B_OK_X;
	/**
	 * The checkbox sits above OK, one button height plus a quarter height above OK's bottom.
	 */
	public static float DIALOG_CHECK_Y = DIALOG_B_OK_Y+DIALOG_B_H + DIALOG_B_H/4;
	
	//TEXT dialog
	public static float GAME_TEXT_X = CELL_SIZE*3;
	public static float GAME_TEXT_Y = CELL_SIZE*19;
	
	//KEYBOARD
	//не забываем ненужные клавиши скрывать и делать невидимыми
	public static float B_KEYBOARD_W = SCR_W/10;
	public static float B_KEYBOARD_H = B_KEYBOARD_W;
	public static float B_KEYBOARD_X = (SCR_W-B_KEYBOARD_W)/2;
	/**
	 * Keys are centred horizontally, and 20% of their height lies above the top of the screen.
	 */
	public static float B_KEYBOARD_Y = SCR_H - B_KEYBOARD_H*0.8f;

	//PAUSE MENU 
	public static float PAUSE_BACKGROUND_WIDTH = SCR_W;
	public static float PAUSE_BACKGROUND_HEIGHT = SCR_W/4;
	public static float B_IN_PAUSE_WIDTH = SCR_W/10;
	public static float B_IN_PAUSE_HEIGHT = B_IN_PAUSE_WIDTH;
	public static float B_IN_PAUSE_MARGIN = B_IN_PAUSE_WIDTH/2.2f;
	/**
	 * Centres a row of four buttons with three gaps; on a 1000-wide screen the buttons are 100
	 * wide, the gaps about 45.5, and the row starts near x 231.8.
	 */
	public static float B_PAUSE_MENU_X = (PAUSE_BACKGROUND_WIDTH - 4*B_IN_PAUSE_WIDTH -3*B_IN_PAUSE_MARGIN)/2;
	/**
	 * Centres the buttons vertically inside a band of height SCR_W/4 that is pinned to the top of
	 * the screen.
	 */
	public static float B_PAUSE_MENU_Y = (PAUSE_BACKGROUND_HEIGHT - B_IN_PAUSE_HEIGHT)/2 + (SCR_H - PAUSE_BACKGROUND_HEIGHT);
	/**
	 * Sound, music and resume each sit one button width plus one margin to the right of the button
	 * before them.
	 */
	public static float B_PAUSE_SOUND_X = B_PAUSE_MENU_X + B_IN_PAUSE_WIDTH + B_IN_PAUSE_MARGIN;
	public static float B_PAUSE_SOUND_Y = B_PAUSE_MENU_Y;
	public static float B_PAUSE_MUSIC_X = B_PAUSE_SOUND_X + B_IN_PAUSE_WIDTH + B_IN_PAUSE_MARGIN;
	public static float B_PAUSE_MUSIC_Y = B_PAUSE_MENU_Y;
	public static float B_PAUSE_RESUME_X = B_PAUSE_MUSIC_X + B_IN_PAUSE_WIDTH + B_IN_PAUSE_MARGIN;
	public static float B_PAUSE_RESUME_Y = B_PAUSE_MENU_Y;
	
	//MENU BUTTONS settings
	public static float B_MENU_MARGIN_X = 0.05f*SCR_W;
	public static float B_MENU_MARGIN_Y = 0.05f*SCR_H2;
	public static float B_START_WIDTH = SCR_W/3.2f;
	public static float B_START_HEIGHT = B_START_WIDTH/2.542f;
	public static float B_START_X = B_MENU_MARGIN_X;
	/**
	 * Start is centred on the 16:9 middle and raised by one margin; on a 1920-wide screen the
	 * height is about 236 and the margin 54, so y is about 712, and level and options drop by a
	 * height plus a margin each, to about 422 and 132.
	 */
	public static float B_START_Y = (SCR_H2+B_START_HEIGHT)/2 + B_MENU_MARGIN_Y;
	public static float B_MENU_LEVEL_WIDTH = B_START_WIDTH;
	public static float B_MENU_LEVEL_HEIGHT = B_START_HEIGHT;
	public static float B_MENU_LEVEL_X = B_START_X;
	public static float B_MENU_LEVEL_Y = B_START_Y-B_MENU_LEVEL_HEIGHT-B_MENU_MARGIN_Y;
	public static float B_OPTIONS_WIDTH = B_START_WIDTH;
	public static float B_OPTIONS_HEIGHT = B_START_HEIGHT;
	public static float B_OPTIONS_X = B_START_X;
	public static float B_OPTIONS_Y = B_MENU_LEVEL_Y-B_OPTIONS_HEIGHT-B_MENU_MARGIN_Y;
	public static float B_MONEY_WIDTH = SCR_W/4;
	public static float B_MONEY_HEIGHT = B_MONEY_WIDTH*0.4f;
	public static float B_MONEY_X = SCR_W - B_MENU_MARGIN_X - B_MONEY_WIDTH;
	public static float B_MONEY_Y = B_START_Y + 2*B_MENU_MARGIN_Y;
	public static float B_BONUS_X = SCR_W - B_MENU_MARGIN_X - B_MONEY_WIDTH;
	public static float B_BONUS_Y = B_MENU_MARGIN_Y*0.5f;
	/**
	 * Settings sits left of money, two widths plus two margins from the right edge.
	 */
	public static float B_STG_X= SCR_W - B_MENU_MARGIN_X*2 - B_MONEY_WIDTH*2;
	public static float B_STG_Y = B_START_Y + 2*B_MENU_MARGIN_Y;
	
	
	//LEVEL MENU
	public static int LEVEL_PAGES = 1;
	public static float B_LEVEL_W = SCR_W/10;
	public static float B_LEVEL_H = B_LEVEL_W;
	public static float B_LEVEL_POINTER_HEIGHT = SCR_H;
	public static float B_LEVEL_POINTER_WIDTH = SCR_W/5;
	public static float B_LEVEL_MARGIN_X = B_LEVEL_W/4;
	public static float B_LEVEL_MARGIN_Y = B_LEVEL_W/4;	
	public static float B_LEVEL_ARROW_W = SCR_W/6.4f;
	public static float B_LEVEL_ARROW_H = B_LEVEL_ARROW_W*4.8f;
	public static float B_LEVEL_LEFT_X =0;
	/**
	 * The arrow is 4.8 times as tall as it is wide, and the negative y centres it on the 16:9
	 * band; 1920 wide gives a height of 1440 and y -180.
	 */
	public static float B_LEVEL_LEFT_Y =-(B_LEVEL_ARROW_H-SCR_H2)/2;
	public static float B_LEVEL_RIGHT_X = SCR_W - B_LEVEL_ARROW_W;
	public static float B_LEVEL_RIGHT_Y = B_LEVEL_LEFT_Y;
	public static float TRANSITION_SPACE = SCR_W/8;
	public static float PAGE_SPEED = SCR_W*2;
	public static float B_LEVEL_MENU_W = SCR_W/8;
	public static float B_LEVEL_MENU_H = B_LEVEL_MENU_W/1.5f;
	public static float B_LEVEL_MENU_X = 0;
	public static float B_LEVEL_MENU_Y = SCR_H2 - B_LEVEL_MENU_H - B_LEVEL_MENU_W/6;
	
	//OPTIONS MENU
	public static float B_OPT_MENU_WIDTH = SCR_W;
	public static float B_OPT_MENU_HEIGHT = SCR_H2;
	public static float B_OPT_MENU_X = B_LEVEL_MENU_X;
	public static float B_OPT_MENU_Y = B_LEVEL_MENU_Y;
	public static float OPT_MAR_X = SCR_W/80;
	public static float OPT_MAR_Y = SCR_W/80;
	public static float B_OPT_SOUND_WIDTH = SCR_W/10;
	public static float B_OPT_SOUND_HEIGHT = B_OPT_SOUND_WIDTH;
	/**
	 * Left edge of the two-column options block; B_OPT_MENU_X is 0, so this works out to (SCR_W
	 * minus two button widths)/2.
	 */
	public static float OPT_LEFT_BORDER = (SCR_W-(2*B_OPT_SOUND_WIDTH)-B_OPT_MENU_X)/2;
	public static float B_OPT_SOUND_X = OPT_LEFT_BORDER;
	public static float B_OPT_SOUND_Y = (SCR_H2+B_OPT_SOUND_HEIGHT)/2 + OPT_MAR_Y;
	public static float B_OPT_MUSIC_WIDTH = B_OPT_SOUND_WIDTH;
	public static float B_OPT_MUSIC_HEIGHT = B_OPT_SOUND_HEIGHT;
	public static float B_OPT_MUSIC_X = B_OPT_SOUND_X + B_OPT_SOUND_WIDTH + OPT_MAR_X;
	public static float B_OPT_MUSIC_Y = B_OPT_SOUND_Y;
	/**
	 * Rate spans the sound and music columns plus the gap between them, and the language button
	 * repeats that width one row lower.
	 */
	public static float B_OPT_RATE_WIDTH = 2*B_OPT_SOUND_WIDTH + OPT_MAR_X;
	public static float B_OPT_RATE_HEIGHT = B_OPT_SOUND_HEIGHT;
	public static float B_OPT_RATE_X = OPT_LEFT_BORDER;
	public static float B_OPT_RATE_Y = B_OPT_SOUND_Y - OPT_MAR_Y - B_OPT_RATE_HEIGHT;
	public static float B_OPT_LANG_WIDTH = B_OPT_RATE_WIDTH;
	public static float B_OPT_LANG_HEIGHT = B_OPT_RATE_HEIGHT;
	public static float B_OPT_LANG_X = B_OPT_RATE_X;
	public static float B_OPT_LANG_Y = B_OPT_RATE_Y - OPT_MAR_Y - B_OPT_LANG_HEIGHT;
	
	/**
	 * Adds half of width to the left-edge x and divides by ppm, giving a centre in scaled units; x
	 * 96 and width 57.6 give 1.248.
	 */
	public static float tBC(float x, float width){
		return (x+width/2)/ppm;
	}
	/**
	 * Subtracts half of width from x, then multiplies by ppm; x 1.5 and width 0.5 give 125.
	 */
	public static float tSC(float x, float width){
		return (x-width/2)*ppm;
	}
	/**
	 * Length of the vector (x, y); 3 and 4 give 5.
	 */
	public static float dist(float x, float y){
		return (float)Math.sqrt(x*x+y*y);
	}
	/**
	 * True when parseDouble accepts the text, which includes forms such as 1e3, NaN, or numbers
	 * with surrounding spaces; a null argument throws NullPointerException, which is not caught
	 * here.
	 */
	public static boolean isNumeric(String strNum) {
	    boolean ret = true;
	    try {

	        Double.parseDouble(strNum);

	    }catch (NumberFormatException nfe) {
	        ret = false;
	    }
	    return ret;
	}
	/**
	 * Multiplies by 10^scale, rounds halves toward positive infinity to a long, and divides back:
	 * 3.14159 at scale 2 gives 3.14, and 1234 at scale -2 gives 1200. The result is still a binary
	 * double.
	 */
	public static double round(double number, int scale){
		return Math.round(number*Math.pow(10,scale))/Math.pow(10,scale);
	}
	/**
	 * Computes as the double version does, then casts the result back to float.
	 */
	public static float round(float number, int scale){
		return  (float)(Math.round(number*Math.pow(10,scale))/Math.pow(10,scale));
	}
	}
