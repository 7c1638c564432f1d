/*
 * Loads and holds the game's shared media as static fields. loadAssets reads every texture, the
 * sounds, a FreeType generator and two generated fonts from internal files, then opens the
 * preferences store, so it must run once, after libGDX starts, before any field is read. The
 * colour arrays pieces, pieceBacks, sides and paths share one index order. playSound reads the
 * preferences, createFont needs the generator, and updateScale compares the window with a 1024x768
 * design size.
 */
package com.symeza.siguo.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeBitmapFontData;

public final class Assets {
	public static TextureRegion blackPiece;
	public static TextureRegion zoomIn;
	public static TextureRegion zoomOut;
	public static TextureRegion netChair;
	public static TextureRegion netChairSelected;
	public static TextureRegion netChairLarge;
	public static TextureRegion chessDialog;
	public static TextureRegion siguoPiece;
	public static TextureRegion netHome;
	public static TextureRegion netHomeSelected;
	public static TextureRegion purpleSide;
	public static TextureRegion yellowSide;
	public static TextureRegion blueSide;
	public static TextureRegion greenSide;
	public static TextureRegion chessTimer;
	public static TextureRegion ruleBackground;
	public static TextureRegion radio;
	public static TextureRegion radioSelected;
	public static TextureRegion layout;
	public static TextureRegion layoutSelected;
	public static TextureRegion purplePath;
	public static TextureRegion bluePath;
	public static TextureRegion yellowPath;
	public static TextureRegion greenPath;
	public static TextureRegion board;
	public static TextureRegion list;
	public static TextureRegion nickList;
	/**
	 * defaultFont is libGDX's built-in font; titleFont and numberFont hold only the glyphs passed
	 * to createFont, so other characters have no glyph in them.
	 */
	public static BitmapFont defaultFont;
	public static BitmapFont titleFont;
	public static BitmapFont numberFont;
	/**
	 * Kept open after loadAssets so createFont can build more glyph sets later; it is null until
	 * loadAssets reaches the font step.
	 */
	public static FreeTypeFontGenerator fontGenerator; 
	
	// sounds
	public static Sound beginSound;
	public static Sound eatSound;
	public static Sound failSound;
	public static Sound loseSound;
	public static Sound moveSound;
	public static Sound selectSound;
	public static Sound showFlagSound;
	public static Sound tieSound;
	public static Sound winSound;
	
	/**
	 * Null until the last step of loadAssets, so playSound must not be called before loadAssets
	 * returns.
	 */
	public static Preferences preferences;
	
	public static TextureRegion defaultBackground;
	public static TextureRegion button;
	public static TextureRegion buttons;
	public static TextureRegion mainColor;
	public static TextureRegion room;
	public static TextureRegion netBackground;
	public static TextureRegion netElement;
	
	public static TextureRegion frame;

	public static TextureRegion vsIcon;
	public static TextureRegion vsIconSelected;
	public static TextureRegion rules;
	public static TextureRegion rulesSelected;
	public static TextureRegion siguoLogo;
	public static TextureRegion siguoLogoSelected;
	public static TextureRegion humanIcon;
	public static TextureRegion humanIconSelected;
	
	public static TextureRegion yellowPieceBack;
	public static TextureRegion yellowPiece;
	public static TextureRegion bluePieceBack;
	public static TextureRegion bluePiece;
	public static TextureRegion greenPieceBack;
	public static TextureRegion greenPiece;
	public static TextureRegion purplePieceBack;
	public static TextureRegion purplePiece;
	
	/**
	 * pieceBacks, pieces, sides and paths all use index 0 purple, 1 blue, 2 yellow, 3 green;
	 * entries stay null until loadAssets fills them.
	 */
	public static TextureRegion[] pieceBacks = new TextureRegion[4];
	public static TextureRegion[] pieces = new TextureRegion[4];
	public static TextureRegion[] sides = new TextureRegion[4];
	public static TextureRegion[] paths = new TextureRegion[4];
	/**
	 * Filled as 0 up, 1 down, 2 left, 3 right, then the diagonals 4 up-left, 5 up-right, 6
	 * down-left, 7 down-right.
	 */
	public static TextureRegion[] arrows = new TextureRegion[8];
	public static TextureRegion[] clocks = new TextureRegion[4]; 
	/**
	 * Ratio of the 1024x768 design size to the window size, 1 until updateScale runs; a 512x384
	 * window gives 2 on both axes.
	 */
	public static float scaleX = 1, scaleY = 1;

	/**
	 * Wraps the whole texture in one region; the true flag asks libGDX to build mipmaps, and
	 * linear filtering for both minifying and magnifying smooths scaled images.
	 */
	private static TextureRegion loadTexture(String file) {
		TextureRegion textureRegion = new TextureRegion(new Texture(
				Gdx.files.internal(file), true));
		textureRegion.getTexture().setFilter(
				TextureFilter.Linear, TextureFilter.Linear);
		return textureRegion;
	}
	
	private static Sound loadSound(String file) {
		return Gdx.audio.newSound(Gdx.files.internal(file));
	}
	
	/**
	 * Reads the "sound" preference on every call, treating a missing key as on, so a changed
	 * setting applies to the next play; volume 1 is full volume.
	 */
	public static void playSound(Sound sound) {
		if (preferences.getBoolean("sound", true)) {
			sound.play(1);
		} 
	}
	
	public static BitmapFont createFont(String chars, int fontSize) {
		// keep only the last occurrence of each character
		chars = chars.replaceAll("(?s)(.)(?=.*\\1)", "");
		// The false flip flag keeps glyphs unflipped, matching the false flip flag passed to
		// BitmapFont below.
		FreeTypeBitmapFontData data = fontGenerator.generateData(fontSize,
				chars, false);
		data.getTextureRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return new BitmapFont(data, data.getTextureRegion(), false);
	}

	/**
	 * Order matters here: fontGenerator is created before both createFont calls, updateScale reads
	 * Gdx.graphics, and preferences is assigned last. Each call makes new Texture objects, so a
	 * second call loads everything again.
	 */
	public static void loadAssets() {
		board = loadTexture("images/qipan.png");
		defaultBackground = loadTexture("images/Default.png");
		button = loadTexture("images/button.png");
		buttons = loadTexture("images/buttons.png");
		mainColor = loadTexture("images/maincolor.png");
		room = loadTexture("images/room.png");
		netBackground = loadTexture("images/netbackgroup.png");
		netElement = loadTexture("images/netelement.png");
		frame = loadTexture("images/kuang2.png");
		vsIcon = loadTexture("images/duilei.png");
		vsIconSelected = loadTexture("images/duileiS.png");
		rules = loadTexture("images/guize.png");
		rulesSelected = loadTexture("images/guizeS.png");
		siguoLogo = loadTexture("images/siguo.png");
		siguoLogoSelected = loadTexture("images/siguoS.png");
		humanIcon = loadTexture("images/renji.png");
		humanIconSelected = loadTexture("images/renjiS.png");
		
		yellowPieceBack = loadTexture("images/qizi/huangqi_bei.png");
		// Each colour's texture is stored in its named field and in the array at its colour index,
		// so both refer to the same region object.
		pieceBacks[2] = yellowPieceBack;
		yellowPiece = loadTexture("images/qizi/huangqi.png");
		pieces[2] = yellowPiece;
		bluePieceBack = loadTexture("images/qizi/lanqi_bei.png");
		pieceBacks[1] = bluePieceBack;
		bluePiece = loadTexture("images/qizi/lanqi.png");
		pieces[1] = bluePiece;
		greenPieceBack = loadTexture("images/qizi/lvqi_bei.png");
		pieceBacks[3] = greenPieceBack;
		greenPiece = loadTexture("images/qizi/lvqi.png");
		pieces[3] = greenPiece;
		purplePieceBack = loadTexture("images/qizi/ziqi_bei.png");
		pieceBacks[0] = purplePieceBack;
		purplePiece = loadTexture("images/qizi/ziqi.png");
		pieces[0] = purplePiece;
		blackPiece = loadTexture("images/qizi/heiqi.png");
		
		zoomIn = loadTexture("images/zoom_in.png");
		zoomOut = loadTexture("images/zoom_out.png");
		netChair = loadTexture("images/netchair.png");
		netChairSelected = loadTexture("images/netchairS.png");
		netChairLarge = loadTexture("images/netchairL.png");
		chessDialog = loadTexture("images/ChessDialog.png");
		siguoPiece = loadTexture("images/siguojunqi.png");
		netHome = loadTexture("images/nethome.png");
		netHomeSelected = loadTexture("images/nethomeS.png");
		purpleSide = loadTexture("images/zise.png");
		sides[0] = purpleSide;
		yellowSide = loadTexture("images/huangse.png");
		sides[2] = yellowSide;
		blueSide = loadTexture("images/lanse.png");
		sides[1] = blueSide;
		greenSide = loadTexture("images/lvse.png");
		sides[3] = greenSide;
		chessTimer = loadTexture("images/ChessTimer.png");
		purplePath = loadTexture("images/zipath.png");
		paths[0] = purplePath;
		bluePath = loadTexture("images/lanpath.png");
		paths[1] = bluePath;
		yellowPath = loadTexture("images/huangpath.png");
		paths[2] = yellowPath;
		greenPath = loadTexture("images/lvpath.png");
		paths[3] = greenPath;
		ruleBackground = loadTexture("images/ruleBg.png");
		radio = loadTexture("images/ChessRadio.png");
		radioSelected = loadTexture("images/ChessRadioS.png");
		layout = loadTexture("images/ChessLayout.png");
		layoutSelected = loadTexture("images/ChessLayoutS.png");
		list = loadTexture("images/list.png");
		nickList = loadTexture("images/listNk.png");
		// Four clock images, stored at indices 0 to 3 in file order.
		clocks[0] = loadTexture("images/ChessClock.png");
		clocks[1] = loadTexture("images/ChessClock1.png");
		clocks[2] = loadTexture("images/ChessClock2.png");
		clocks[3] = loadTexture("images/ChessClock3.png");
		arrows[0] = loadTexture("images/arrow_up.png");
		arrows[1] = loadTexture("images/arrow_down.png");
		arrows[2] = loadTexture("images/arrow_left.png");
		arrows[3] = loadTexture("images/arrow_right.png");
		arrows[4] = loadTexture("images/arrow_up_left.png");
		arrows[5] = loadTexture("images/arrow_up_right.png");
		arrows[6] = loadTexture("images/arrow_down_left.png");
		arrows[7] = loadTexture("images/arrow_down_right.png");
		
		defaultFont = new BitmapFont();
		// Sets the scale once from the window size at load time; a later resize needs another
		// updateScale call.
		updateScale();
		
		beginSound = loadSound("sounds/Begin.mp3");
		eatSound = loadSound("sounds/Eat.mp3");
		failSound = loadSound("sounds/Fail.mp3");
		loseSound = loadSound("sounds/Lose.mp3");
		moveSound = loadSound("sounds/Move1.mp3");
		selectSound = loadSound("sounds/Select.mp3");
		showFlagSound = loadSound("sounds/ShowFlag.mp3");
		tieSound = loadSound("sounds/Tie.mp3");
		winSound = loadSound("sounds/Win.mp3");
		fontGenerator = new FreeTypeFontGenerator( 
				Gdx.files.internal("font/font.ttf"));
		// Only these characters get glyphs, at size 20, after createFont removes repeats.
		titleFont = createFont("炸弹地雷司令军师旅团营连排长工兵旗", 20);
		numberFont = createFont("0123456789房间列表/", 30);
		// Opened last, so playSound works only after loadAssets has returned.
		preferences = Gdx.app.getPreferences("MilitaryChess4");
	}
	
	/**
	 * A 1280x720 window gives scaleX 1024/1280 = 0.8 and scaleY 768/720 ≈ 1.067.
	 */
	public static void updateScale() {
		scaleX = 1024f/Gdx.graphics.getWidth();
		scaleY = 768f/Gdx.graphics.getHeight();
	}
}
