/*
 * Loads the game's images, fonts, sounds and music from internal asset files into public static
 * fields, so any other class can read an asset by field name without an instance or a lookup.
 * load() has to run once before any field is read. It first calls loadSound() for the audio, then
 * creates each Texture, wraps most of them in whole-image TextureRegions, builds bitmap fonts from
 * two glyph sheets and fills numbered frame arrays in loops. Because load() creates textures, it
 * has to run on the thread that owns the OpenGL context. dispose() later releases the audio
 * objects that loadSound() created.
 */
package ru.ralroren.thatlevelagain2.helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Every member is static, so the class works as one global asset table shared by all callers. Any
 * field read before load() has reached its assignment is still null.
 */
public class AssetLoader {
	
	public static Texture imgMenuBg, imgMenuFg;
	public static TextureRegion imgMenuHero;
	public static Texture imgRoom0Fg;
	public static Texture imgRoom0Bg;
	public static Texture imgSky;
	public static Texture imgMoonSky;
	public static Texture imgSkyHome;
	public static Texture imgMenuBg2;
	public static Texture imgLevelBg;
	public static Texture imgOptionsBg;
	/**
	 * Holds four whole textures read from rooms/menu1.png through rooms/menu4.png, with index i
	 * holding file i+1.
	 */
	public static Texture [] aMenu;
	public static Texture imgRoom1Bg;
	public static Texture imgRoom2Fg;
	public static Texture imgRoom1BgW25;
	public static Texture imgRoom3Fg;
	public static Texture imgRoom4Fg;
	public static Texture imgRoom6Fg;
	public static Texture imgRoom1Fg;
	public static Texture imgRoom44Fg;
	public static Texture imgRoom45Fg;
	/**
	 * Holds four textures from rooms/lvl35_1.png to rooms/lvl35_4.png, kept as plain Texture
	 * objects like aMenu rather than as regions.
	 */
	public static Texture [] aLvl35; 
	/**
	 * Built from a JPEG; like the other single-image regions, it spans the whole texture.
	 */
	public static TextureRegion imgRoom46;
	
	public static TextureRegion imgLevelLeft;
	public static TextureRegion imgLevelRight;
	public static TextureRegion imgLevelsButton;
	public static TextureRegion imgLevelsButton2;
	public static TextureRegion imgLevelsButton3;
	
	public static TextureRegion imgPedistal;
	public static TextureRegion imgStone;
	public static TextureRegion imgOverlap47;
	public static TextureRegion imgPortalP;
	public static TextureRegion imgDoor2P;
	
	public static TextureRegion imgBonus1;
	public static TextureRegion imgBonus2;
	public static TextureRegion imgBonus3;
	public static TextureRegion imgBonus4;

	
	/**
	 * Holds six frames read from girl/girl1.png to girl/girl6.png in index order.
	 */
	public static TextureRegion [] girlAnim;
	public static TextureRegion [] robot1;
	public static TextureRegion [] robot2;
	public static TextureRegion [] windowState;
	public static TextureRegion [] atom;
	/**
	 * girlRun reads girl2/girl2_N.png and girlRun2 reads girl/girl2_N.png. Both hold four frames
	 * with N from 1 to 4, so the two arrays use the same file names in different folders.
	 */
	public static TextureRegion [] girlRun;
	public static TextureRegion [] girlRun2;
	public static TextureRegion [] tbcAnim;
	public static TextureRegion [] runAnim;
	
	/**
	 * Each of these eight arrays holds eight frames. The unprefixed arrays load from
	 * interface/bMenu and the ru arrays from interface/bMenuRus, using the same file letters s, l,
	 * o and c. Index k therefore refers to the same frame number in either language set.
	 */
	public static TextureRegion [] startA;
	public static TextureRegion [] levelsA;
	public static TextureRegion [] optionsA;
	public static TextureRegion [] continueA;
	public static TextureRegion [] ruStartA;
	public static TextureRegion [] ruLevelsA;
	public static TextureRegion [] ruOptionsA;
	public static TextureRegion [] ruContinueA;
	/**
	 * Kept in a field because the regions in runAnim are cut from this atlas and draw from its
	 * page textures. The atlas has to stay alive as long as those regions are drawn.
	 */
	public static TextureAtlas runAtlas;
	
	public static Music mGame;
	public static Music mWind;
	public static Music mFinish;
	
	/**
	 * font1 to font5 and fLvl30 are six separate BitmapFont objects over the glyph sheet from
	 * newFont2. fontW and fontW2 likewise share the sheet from newFont.
	 */
	public static BitmapFont font1;
	public static BitmapFont font2;
	public static BitmapFont font3;
	public static BitmapFont font4;
	public static BitmapFont font5;
	public static BitmapFont fLvl30;
	public static BitmapFont fontW;
	public static BitmapFont fontW2;
	public static Music mMenu;
	
	public static TextureRegion imgBatLow;
	public static TextureRegion imgBatAll;
	
	/**
	 * Each control here comes as a pair of files in the pause folder, such as pause.png and
	 * pause2.png. Each file becomes its own texture and region.
	 */
	public static TextureRegion imgPause;
	public static TextureRegion imgPause2;
	public static TextureRegion imgHelp;
	public static TextureRegion imgHelp2;
	public static TextureRegion b2dOn;
	public static TextureRegion b2dOff;
	
	public static TextureRegion imgGirlStop;
	
	public static TextureRegion imgLvl43Tex2;
	public static TextureRegion imgLvl43Tex3;
	
	public static TextureRegion imgB1;
	public static TextureRegion imgB2;
	public static TextureRegion imgB3;
	public static TextureRegion imgB4;
	public static TextureRegion imgB5;
	public static TextureRegion imgB6;
	public static TextureRegion imgPauseBg;
	public static TextureRegion imgPauseResume;
	public static TextureRegion imgPauseResume2;
	public static TextureRegion imgPauseMenu;
	public static TextureRegion imgPauseMenu2;
	public static TextureRegion imgPauseSound;
	public static TextureRegion imgPauseSound2;
	public static TextureRegion imgPauseMusic;
	public static TextureRegion imgPauseMusic2;
	public static TextureRegion imgPauseAllGray;
	
	public static TextureRegion imgDeathDoor;
	
	public static TextureRegion imgGr;
	
	public static TextureRegion imgLighthint;
	public static TextureRegion imgWolf;

	public static TextureRegion imgHero;
	public static TextureRegion imgHeroTop;
	public static TextureRegion imgRobe;
	public static TextureRegion imgShapeTop;
	public static TextureRegion imgWolfEye;
	public static TextureRegion imgShape;
	public static TextureRegion imgShapes;
	public static TextureRegion imgLaser;
	public static TextureRegion imgLightEnd;
	public static TextureRegion imgCorpse;
	public static TextureRegion imgGraund;
	public static TextureRegion imgLeft;
	public static TextureRegion imgRight;
	public static TextureRegion imgUp;
	public static TextureRegion imgLeft2;
	public static TextureRegion imgRight2;
	public static TextureRegion imgUp2;
	public static TextureRegion imgRunButton;
	
	public static TextureRegion imgWindow;
	public static TextureRegion imgKeyboard;
	public static TextureRegion imgKeyboard2;
	public static TextureRegion imgDoorClose;
	public static TextureRegion imgDoorOpen;
	public static TextureRegion imgPortal;
	public static TextureRegion [] bonusA;
	public static TextureRegion [] moneyA;
	public static TextureRegion [] stgA;
	public static TextureRegion imgKey;
	public static TextureRegion imgBlock;
	public static TextureRegion imgDoit;
	public static TextureRegion imgChes;
	
	public static TextureRegion imgKbBg;
	public static TextureRegion imgKbKey;
	
	public static TextureRegion imgWhite;
	public static TextureRegion imgAllWhite;
	public static TextureRegion imgCheckOn;
	public static TextureRegion imgCheckOff;
	
	public static TextureRegion imgBack;
	public static TextureRegion imgBack2;
	public static TextureRegion imgOk;
	public static TextureRegion imgOk2;
	public static TextureRegion imgOk3;
	public static TextureRegion imgNo;
	public static TextureRegion imgNo2;
	
	public static TextureRegion endMenu;
	public static TextureRegion endMenu2;
	
	public static TextureRegion imgRateMe;
	public static TextureRegion imgRateMe2;
	public static TextureRegion imgRateMeRus;
	public static TextureRegion imgRateMeRus2;
	
	public static TextureRegion imgLink;
	public static TextureRegion imgLink2;
	public static TextureRegion imgRussianLang;
	public static TextureRegion imgEnglishLang;
	public static TextureRegion imgLvl27Txt1;
	public static TextureRegion imgLvl27Txt2;
	public static TextureRegion imgLvl27Txt3;
	
	// SOUNDS
	public static Sound sStep;
	public static Sound sLaser;
	public static Sound sGrowl;
	public static Sound sJump;
	public static Sound sDoor;
	public static Sound sDie;
	public static Sound sKey;

	public static Sound sGameButton;
	public static Sound sSlice;
	public static Sound sWoop;
	public static Sound sGlass;
	public static Sound sPortal;
	public static Sound sBoom;
	
	public static Sound sHit;

	
	
	/**
	 * Creates every asset in a fixed order: audio first, then single images, the two font sheets,
	 * the run atlas and the numbered frame arrays. Each Texture constructor reads its file at
	 * once, so a missing or unreadable path throws at that line. Every field assigned after that
	 * point stays null.
	 */
	public static void load() {
		
		// Audio loads before any texture, so a failure while reading an image still leaves all
		// Sound and Music fields set.
		loadSound();
		
		// A TextureRegion built from a Texture alone covers the full image size, so drawing the
		// region draws the whole file. Every single-image region in this method follows this
		// two-step pattern.
		b2dOn = new TextureRegion(new Texture(Gdx.files.internal("interface/b2d.png")));
		b2dOff = new TextureRegion(new Texture(Gdx.files.internal("interface/b2d2.png")));

		imgBatLow = new TextureRegion(new Texture(Gdx.files.internal("batlow.png")));
		imgBatAll = new TextureRegion(new Texture(Gdx.files.internal("batall.png")));
		imgOverlap47 = new TextureRegion(new Texture(Gdx.files.internal("overlap1.png")));
		imgPortalP = new TextureRegion(new Texture(Gdx.files.internal("portalp.png")));
		imgDoor2P = new TextureRegion(new Texture(Gdx.files.internal("door2P.png")));
		
		imgPedistal = new TextureRegion(new Texture(Gdx.files.internal("pedistal.png")));
		imgStone = new TextureRegion(new Texture(Gdx.files.internal("stone.png")));
		imgMenuHero = new TextureRegion(new Texture(Gdx.files.internal("menuheroBg.png")));
		imgDeathDoor = new TextureRegion(new Texture(Gdx.files.internal("levelStuff/deathdoor.png")));
		
		imgGr = new TextureRegion(new Texture(Gdx.files.internal("gr.png")));
		
		imgRunButton = new TextureRegion(new Texture(Gdx.files.internal("runButton.png")));
		imgWhite = new TextureRegion(new Texture(Gdx.files.internal("white.png")));
		imgAllWhite = new TextureRegion(new Texture(Gdx.files.internal("allWhite.png")));
		imgCheckOn = new TextureRegion(new Texture(Gdx.files.internal("checkOn.png")));
		imgCheckOff = new TextureRegion(new Texture(Gdx.files.internal("checkOff.png")));

		imgPauseAllGray = new TextureRegion(new Texture(Gdx.files.internal("pause/allGray.png")));
		imgPauseBg = new TextureRegion(new Texture(Gdx.files.internal("pause/background.png")));
		imgPauseResume = new TextureRegion(new Texture(Gdx.files.internal("pause/resume.png")));
		imgPauseResume2 = new TextureRegion(new Texture(Gdx.files.internal("pause/resume2.png")));
		imgPauseMenu = new TextureRegion(new Texture(Gdx.files.internal("pause/menu.png")));
		imgPauseMenu2 = new TextureRegion(new Texture(Gdx.files.internal("pause/menu2.png")));
		imgPauseMusic = new TextureRegion(new Texture(Gdx.files.internal("pause/music.png")));
		imgPauseMusic2 = new TextureRegion(new Texture(Gdx.files.internal("pause/music2.png")));
		imgPauseSound = new TextureRegion(new Texture(Gdx.files.internal("pause/sound.png")));
		imgPauseSound2 = new TextureRegion(new Texture(Gdx.files.internal("pause/sound2.png")));
		
		imgPause = new TextureRegion(new Texture(Gdx.files.internal("pause/pause.png")));
		imgPause2 = new TextureRegion(new Texture(Gdx.files.internal("pause/pause2.png")));
		imgHelp = new TextureRegion(new Texture(Gdx.files.internal("pause/help.png")));
		imgHelp2 = new TextureRegion(new Texture(Gdx.files.internal("pause/help2.png")));
		
		imgCorpse = new TextureRegion(new Texture(Gdx.files.internal("corpse.png")));
		imgHero = new TextureRegion(new Texture(Gdx.files.internal("hero.png")));
		imgGraund= new TextureRegion(new Texture(Gdx.files.internal("plat.png")));
		imgLeft= new TextureRegion(new Texture(Gdx.files.internal("left.png")));
		imgRight= new TextureRegion(new Texture(Gdx.files.internal("right.png")));
		imgUp= new TextureRegion(new Texture(Gdx.files.internal("up.png")));
		imgLeft2= new TextureRegion(new Texture(Gdx.files.internal("left2.png")));
		imgRight2= new TextureRegion(new Texture(Gdx.files.internal("right2.png")));
		imgUp2= new TextureRegion(new Texture(Gdx.files.internal("up2.png")));
		
		imgShape= new TextureRegion(new Texture(Gdx.files.internal("shape.png")));
		imgShapes= new TextureRegion(new Texture(Gdx.files.internal("shapes.png")));
		imgShapeTop= new TextureRegion(new Texture(Gdx.files.internal("shapeTop.png")));
		imgRobe= new TextureRegion(new Texture(Gdx.files.internal("robe.png")));
		imgHeroTop = new TextureRegion(new Texture(Gdx.files.internal("heroTop.png")));
		imgBlock = new TextureRegion(new Texture(Gdx.files.internal("block.png")));
		imgDoit = new TextureRegion(new Texture(Gdx.files.internal("doit.png")));
		
		imgKey = new TextureRegion(new Texture(Gdx.files.internal("key.png")));
		imgDoorClose = new TextureRegion(new Texture(Gdx.files.internal("door.png")));
		imgDoorOpen = new TextureRegion(new Texture(Gdx.files.internal("door2.png")));
		imgKeyboard= new TextureRegion(new Texture(Gdx.files.internal("keyboard.png")));
		imgKeyboard2= new TextureRegion(new Texture(Gdx.files.internal("keyboard2.png")));
		imgPortal= new TextureRegion(new Texture(Gdx.files.internal("portal.png")));
		imgWindow= new TextureRegion(new Texture(Gdx.files.internal("window.png")));
		imgChes= new TextureRegion(new Texture(Gdx.files.internal("chess.png")));
		
		imgKbBg= new TextureRegion(new Texture(Gdx.files.internal("keyboard/bg.png")));
		imgKbKey= new TextureRegion(new Texture(Gdx.files.internal("keyboard/key.png")));
		
		imgBack= new TextureRegion(new Texture(Gdx.files.internal("back.png")));
		imgBack2= new TextureRegion(new Texture(Gdx.files.internal("back2.png")));
		imgOk= new TextureRegion(new Texture(Gdx.files.internal("ok.png")));
		imgOk2= new TextureRegion(new Texture(Gdx.files.internal("ok2.png")));
		imgOk3= new TextureRegion(new Texture(Gdx.files.internal("ok3.png")));
		imgNo= new TextureRegion(new Texture(Gdx.files.internal("no.png")));
		imgNo2= new TextureRegion(new Texture(Gdx.files.internal("no2.png")));
		
		endMenu= new TextureRegion(new Texture(Gdx.files.internal("interface/endmenu.png")));
		endMenu2= new TextureRegion(new Texture(Gdx.files.internal("interface/endmenu2.png")));
		
		imgRateMe = new TextureRegion(new Texture(Gdx.files.internal("interface/ratemeeng.png")));
		imgRateMe2 = new TextureRegion(new Texture(Gdx.files.internal("interface/ratemeeng2.png")));
		imgRateMeRus = new TextureRegion(new Texture(Gdx.files.internal("interface/ratemerus.png")));
		imgRateMeRus2 = new TextureRegion(new Texture(Gdx.files.internal("interface/ratemerus2.png")));
		
		imgLink = new TextureRegion(new Texture(Gdx.files.internal("interface/link1.png")));
		imgLink2 = new TextureRegion(new Texture(Gdx.files.internal("interface/link2.png")));
		imgRussianLang = new TextureRegion(new Texture(Gdx.files.internal("interface/russia.png")));
		imgEnglishLang = new TextureRegion(new Texture(Gdx.files.internal("interface/english.png")));
		
		imgLvl27Txt1 = new TextureRegion(new Texture(Gdx.files.internal("lvl27txt.png")));
		imgLvl27Txt2 = new TextureRegion(new Texture(Gdx.files.internal("lvl27txt2.png")));
		imgLvl27Txt3 = new TextureRegion(new Texture(Gdx.files.internal("lvl27txt3.png")));
		
		imgLvl43Tex2 = new TextureRegion(new Texture(Gdx.files.internal("rooms/43lvl2.png")));
		imgLvl43Tex3 = new TextureRegion(new Texture(Gdx.files.internal("rooms/43lvl3.png")));

		imgB1 = new TextureRegion(new Texture(Gdx.files.internal("rooms/1.png")));
		imgB2 = new TextureRegion(new Texture(Gdx.files.internal("rooms/2.png")));
		imgB3 = new TextureRegion(new Texture(Gdx.files.internal("rooms/3.png")));
		imgB4 = new TextureRegion(new Texture(Gdx.files.internal("rooms/4.png")));
		imgB5 = new TextureRegion(new Texture(Gdx.files.internal("rooms/5.png")));
		imgB6 = new TextureRegion(new Texture(Gdx.files.internal("rooms/6.png")));
		
		// These four bonus images and room46 come from JPEG files, which have no alpha channel, so
		// they always draw fully opaque. The PNG assets around them can carry transparency.
		imgBonus1 = new TextureRegion(new Texture(Gdx.files.internal("bonus/b1.jpg")));
		imgBonus2 = new TextureRegion(new Texture(Gdx.files.internal("bonus/b2.jpg")));
		imgBonus3 = new TextureRegion(new Texture(Gdx.files.internal("bonus/b3.jpg")));
		imgBonus4 = new TextureRegion(new Texture(Gdx.files.internal("bonus/b4.jpg")));
		imgRoom46 = new TextureRegion(new Texture(Gdx.files.internal("rooms/room46.jpg")));
		
		// These room and background images stay plain Texture objects, unlike the regions above.
		// Replacing one with the other kind means changing the field's type, because a Texture
		// field cannot hold a TextureRegion.
		imgRoom2Fg = new Texture(Gdx.files.internal("rooms/room2.png"));
		imgRoom1Fg = new Texture(Gdx.files.internal("rooms/room1m.png"));
		imgRoom1Bg = new Texture(Gdx.files.internal("rooms/room1Bg.jpg"));
		imgRoom3Fg = new Texture(Gdx.files.internal("rooms/room3.png"));
		imgRoom4Fg = new Texture(Gdx.files.internal("rooms/room4.png"));
		imgRoom1BgW25 = new Texture(Gdx.files.internal("rooms/room1BgWorld25.jpg"));
		imgRoom6Fg = new Texture(Gdx.files.internal("rooms/room6.png"));
		imgRoom44Fg = new Texture(Gdx.files.internal("rooms/room44.png"));
		imgRoom45Fg = new Texture(Gdx.files.internal("rooms/room45.png"));
		
		imgMenuBg = new Texture(Gdx.files.internal("menu.jpg"));
		imgOptionsBg = new Texture(Gdx.files.internal("gr/optionsBg.jpg"));
		imgLevelBg = new Texture(Gdx.files.internal("gr/levelBg.png"));
		imgSky = new Texture(Gdx.files.internal("sky.jpg"));
		imgMoonSky = new Texture(Gdx.files.internal("moonsky.jpg"));
		imgSkyHome = new Texture(Gdx.files.internal("skyhome.jpg"));
		
		imgMenuBg2 = new Texture(Gdx.files.internal("menuBg2.png"));
		imgRoom0Fg = new Texture(Gdx.files.internal("rooms/room0.png"));
		imgRoom0Bg = new Texture(Gdx.files.internal("rooms/room0bg.jpg"));
		
		imgLighthint = new TextureRegion(new Texture(Gdx.files.internal("rooms/lighthint.png")));
		imgWolf = new TextureRegion(new Texture(Gdx.files.internal("levelStuff/wolf.png")));
		imgWolfEye = new TextureRegion(new Texture(Gdx.files.internal("levelStuff/wolfEye.png")));
		imgLaser = new TextureRegion(new Texture(Gdx.files.internal("laser.png")));
		imgLightEnd = new TextureRegion(new Texture(Gdx.files.internal("lightend.png")));
		
		imgLevelLeft = new TextureRegion(new Texture(Gdx.files.internal("levels/left.png")));
		imgLevelRight = new TextureRegion(new Texture(Gdx.files.internal("levels/right.png")));
		imgLevelsButton = new TextureRegion(new Texture(Gdx.files.internal("levels/lvl.png")));
		imgLevelsButton2 = new TextureRegion(new Texture(Gdx.files.internal("levels/lvl2.png")));
		imgLevelsButton3 = new TextureRegion(new Texture(Gdx.files.internal("levels/lvl3.png")));
		
		imgGirlStop = new TextureRegion(new Texture(Gdx.files.internal("girl/girl2_stop.png")));
		
		//FONTS
		Texture font = new Texture(Gdx.files.internal("newFont2.png"), true);
		// The texture was created with mipmaps because of the true argument, and the minifying
		// filter MipMapLinearNearest needs them. When text is drawn smaller, it picks the nearest
		// mipmap level and samples that level linearly. When text is drawn larger, plain linear
		// filtering applies.
		font.setFilter(TextureFilter.MipMapLinearNearest, TextureFilter.Linear);
		// One file handle serves all six fonts below, and each BitmapFont constructor parses this
		// .fnt description on its own.
		FileHandle fForFont = Gdx.files.internal("newFont2.fnt");
		
		// Each font gets its own TextureRegion over the same texture, so all six draw glyphs from
		// one GPU texture. Because the objects are separate, each keeps its own color and scale,
		// and changing font1 leaves font2 unchanged. The false argument keeps the font's y axis
		// pointing up.
		font1 = new BitmapFont(fForFont, new TextureRegion(font), false);
		font2 = new BitmapFont(fForFont, new TextureRegion(font), false);
		font3 = new BitmapFont(fForFont, new TextureRegion(font), false);
		fLvl30 = new BitmapFont(fForFont, new TextureRegion(font), false);
		font4 = new BitmapFont(fForFont, new TextureRegion(font), false);
		font5 = new BitmapFont(fForFont, new TextureRegion(font), false);
		
		// Repeats the setup above for the second glyph sheet: a mipmapped texture, the same two
		// filters, and two fonts, fontW and fontW2, sharing one texture.
		Texture fontWhite = new Texture(Gdx.files.internal("newFont.png"), true);
		fontWhite.setFilter(TextureFilter.MipMapLinearNearest, TextureFilter.Linear);
		FileHandle fForFontWhite = Gdx.files.internal("newFont.fnt");
		
		fontW = new BitmapFont(fForFontWhite, new TextureRegion(fontWhite), false);
		fontW2 = new BitmapFont(fForFontWhite, new TextureRegion(fontWhite), false);
		
	
		//MAIN MENU ANIM
		runAtlas = new TextureAtlas(Gdx.files.internal("run/run.pack"));
		// The atlas regions are named "1" to "10", and index i asks for the name i+1. So
		// runAnim[0] is region "1" and runAnim[9] is region "10". findRegion returns null for a
		// name that is not in the pack, and that null goes into the array as it is.
		runAnim = new TextureRegion[10];		
		for (int i = 0; i < runAnim.length; i++) {
			runAnim[i] = runAtlas.findRegion(""+(i+1));
		}
		
		//ANIMATION 
		girlRun = new TextureRegion[4];		
		// Uses the one-based file numbering shared by every loop below. With length 4, i runs from
		// 0 to 3 and reads girl2/girl2_1.png to girl2/girl2_4.png. Changing an array length
		// changes how many numbered files are expected, and a number with no file throws.
		for (int i = 0; i < girlRun.length; i++) {
			girlRun[i] = new TextureRegion(new Texture(Gdx.files.internal("girl2/girl2_"+(i+1)+".png")));
		}
		
		girlRun2 = new TextureRegion[4];		
		for (int i = 0; i < girlRun2.length; i++) {
			girlRun2[i] = new TextureRegion(new Texture(Gdx.files.internal("girl/girl2_"+(i+1)+".png")));
		}
		
		// With length 6, this loop reads girl/girl1.png to girl/girl6.png. Those names have no
		// underscore, so they are separate from the girl2_N files that girlRun2 reads from the
		// same folder.
		girlAnim = new TextureRegion[6];		
		for (int i = 0; i < girlAnim.length; i++) {
			girlAnim[i] = new TextureRegion(new Texture(Gdx.files.internal("girl/girl"+(i+1)+".png")));
		}
		
		// Reads interface/fin/f1.png to f6.png; the array length and the highest file number have
		// to stay equal.
		tbcAnim = new TextureRegion[6];		
		for (int i = 0; i < tbcAnim.length; i++) {
			tbcAnim[i] = new TextureRegion(new Texture(Gdx.files.internal("interface/fin/f"+(i+1)+".png")));
		}
		
		atom = new TextureRegion[5];		
		for (int i = 0; i < atom.length; i++) {
			atom[i] = new TextureRegion(new Texture(Gdx.files.internal("levelStuff/a"+(i+1)+".png")));
		}
		
		// robot1 reads levelStuff/rN.png and robot2 reads levelStuff/rrN.png, each for N from 1 to
		// 4. The single-letter and double-letter prefixes keep the two sets apart in one folder.
		robot1 = new TextureRegion[4];		
		for (int i = 0; i < robot1.length; i++) {
			robot1[i] = new TextureRegion(new Texture(Gdx.files.internal("levelStuff/r"+(i+1)+".png")));
		}
		
		robot2 = new TextureRegion[4];		
		for (int i = 0; i < robot2.length; i++) {
			robot2[i] = new TextureRegion(new Texture(Gdx.files.internal("levelStuff/rr"+(i+1)+".png")));
		}
		
		// Holds three states, window1.png to window3.png. These files are separate from
		// window.png, which imgWindow loaded earlier.
		windowState = new TextureRegion[3];		
		for (int i = 0; i < windowState.length; i++) {
			windowState[i] = new TextureRegion(new Texture(Gdx.files.internal("window"+(i+1)+".png")));
		}
		
		// These stay plain Texture objects without a region wrapper, matching the Texture[] field
		// type.
		aLvl35 = new Texture[4];		
		for (int i = 0; i < aLvl35.length; i++) {
			aLvl35[i] = new Texture(Gdx.files.internal("rooms/lvl35_"+(i+1)+".png"));
		}
		
		aMenu = new Texture[4];		
		for (int i = 0; i < aMenu.length; i++) {
			aMenu[i] = new Texture(Gdx.files.internal("rooms/menu"+(i+1)+".png"));
		}
		
		// Builds the English menu-button frames. In each of these eight loops, the letter in the
		// path fixes which of the four buttons the array holds, and the folder fixes the language.
		startA = new TextureRegion[8];		
		for (int i = 0; i < startA.length; i++) {
			startA[i] = new TextureRegion(new Texture(Gdx.files.internal("interface/bMenu/s"+(i+1)+".png")));
		}
		
		levelsA = new TextureRegion[8];		
		for (int i = 0; i < levelsA.length; i++) {
			levelsA[i] = new TextureRegion(new Texture(Gdx.files.internal("interface/bMenu/l"+(i+1)+".png")));
		}
		
		optionsA = new TextureRegion[8];		
		for (int i = 0; i < optionsA.length; i++) {
			optionsA[i] = new TextureRegion(new Texture(Gdx.files.internal("interface/bMenu/o"+(i+1)+".png")));
		}
		
		continueA = new TextureRegion[8];		
		for (int i = 0; i < continueA.length; i++) {
			continueA[i] = new TextureRegion(new Texture(Gdx.files.internal("interface/bMenu/c"+(i+1)+".png")));
		}
		
		ruStartA = new TextureRegion[8];		
		for (int i = 0; i < ruStartA.length; i++) {
			ruStartA[i] = new TextureRegion(new Texture(Gdx.files.internal("interface/bMenuRus/s"+(i+1)+".png")));
		}
		
		ruLevelsA = new TextureRegion[8];		
		for (int i = 0; i < ruLevelsA.length; i++) {
			ruLevelsA[i] = new TextureRegion(new Texture(Gdx.files.internal("interface/bMenuRus/l"+(i+1)+".png")));
		}
		
		ruOptionsA = new TextureRegion[8];		
		for (int i = 0; i < ruOptionsA.length; i++) {
			ruOptionsA[i] = new TextureRegion(new Texture(Gdx.files.internal("interface/bMenuRus/o"+(i+1)+".png")));
		}
		
		ruContinueA = new TextureRegion[8];		
		for (int i = 0; i < ruContinueA.length; i++) {
			ruContinueA[i] = new TextureRegion(new Texture(Gdx.files.internal("interface/bMenuRus/c"+(i+1)+".png")));
		}
		
		// bonusA reads interface/bN.png, which are different files from the bonus/bN.jpg images
		// behind imgBonus1 to imgBonus4. moneyA reads interface/rN.png and stgA reads
		// interface/stgN.png, with four frames each.
		bonusA = new TextureRegion[4];		
		for (int i = 0; i < bonusA.length; i++) {
			bonusA[i] = new TextureRegion(new Texture(Gdx.files.internal("interface/b"+(i+1)+".png")));
		}
		
		moneyA = new TextureRegion[4];		
		for (int i = 0; i < moneyA.length; i++) {
			moneyA[i] = new TextureRegion(new Texture(Gdx.files.internal("interface/r"+(i+1)+".png")));
		}
		
		stgA = new TextureRegion[4];		
		for (int i = 0; i < stgA.length; i++) {
			stgA[i] = new TextureRegion(new Texture(Gdx.files.internal("interface/stg"+(i+1)+".png")));
		}
		
	}
	
	/**
	 * Creates fourteen Sound effects and four Music tracks from MP3 files in the sound folder. In
	 * the code shown, it is called only from load(). A Sound is held decoded in memory for short
	 * effects that may overlap. A Music object streams its file during playback, so it suits the
	 * longer tracks.
	 */
	private static void loadSound() {
		sStep = Gdx.audio.newSound(Gdx.files.internal("sound/step.mp3"));
		sLaser = Gdx.audio.newSound(Gdx.files.internal("sound/laser.mp3"));
		sGrowl = Gdx.audio.newSound(Gdx.files.internal("sound/growl.mp3"));
		sJump = Gdx.audio.newSound(Gdx.files.internal("sound/jump.mp3"));
		sDoor = Gdx.audio.newSound(Gdx.files.internal("sound/door.mp3"));
		sDie = Gdx.audio.newSound(Gdx.files.internal("sound/die.mp3"));
		sKey = Gdx.audio.newSound(Gdx.files.internal("sound/key.mp3"));
		sGameButton = Gdx.audio.newSound(Gdx.files.internal("sound/gb.mp3"));
		sSlice = Gdx.audio.newSound(Gdx.files.internal("sound/slice.mp3"));
		sWoop = Gdx.audio.newSound(Gdx.files.internal("sound/woop.mp3"));
		sGlass = Gdx.audio.newSound(Gdx.files.internal("sound/glass.mp3"));
		sPortal = Gdx.audio.newSound(Gdx.files.internal("sound/portal.mp3"));
		sBoom = Gdx.audio.newSound(Gdx.files.internal("sound/boom.mp3"));
		sHit = Gdx.audio.newSound(Gdx.files.internal("sound/hit.mp3"));
		
		// The Music objects are created here but not started; looping, volume and playback are set
		// wherever they are used.
		mMenu = Gdx.audio.newMusic(Gdx.files.internal("sound/menu.mp3"));
		mGame = Gdx.audio.newMusic(Gdx.files.internal("sound/game.mp3"));
		mWind = Gdx.audio.newMusic(Gdx.files.internal("sound/wind.mp3"));
		mFinish = Gdx.audio.newMusic(Gdx.files.internal("sound/finish.mp3"));
	}



	/**
	 * Releases the Sound objects and the four Music tracks listed below. The fields keep their
	 * references afterwards, so nothing may be played through them once this has run. Any object
	 * left null by a failed load() makes this throw at its line.
	 */
	public static void dispose() {

		// The fourteen calls here match the fourteen newSound calls in loadSound() one for one.
		// Adding a sound there means adding its dispose call here.
		sStep.dispose();
		sLaser.dispose();
		sGrowl.dispose();
		sJump.dispose();
		sDoor.dispose();
		sDie.dispose();
		sKey.dispose();
		sGameButton.dispose();
		sSlice.dispose();
		sWoop.dispose();
		sGlass.dispose();
		sPortal.dispose();
		sBoom.dispose();
		sHit.dispose();
		
		// These four calls match the four newMusic calls at the end of loadSound().
		mMenu.dispose();
		mGame.dispose();
		mWind.dispose();
		mFinish.dispose();
		
	}

}
