package com.pelvodex.main;

/**
 * The game choice of book 3: the screen of U4_Game_Sel over the u3_game_sel layout, its tiles
 * showing the book's icons and starting Game_start_ver with version 3.
 */
public class U3_Game_Sel extends U4_Game_Sel {
	/**
	 * U4_Game_Sel.onCreate sets its own layout; this screen shows book 3's instead.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.u3_game_sel);
	}
	@Override
	protected void findviews() {
		setButton(R.id.game1,Game_start_ver.class,3,1);
		setButton(R.id.game2,Game_start_ver.class,3,2);
		setAnime(R.id.game3,R.drawable.v3g3_icon);
		setAnime(R.id.game4,R.drawable.v3g4_icon);
		setAnime(R.id.game5,R.drawable.v3g5_icon);
		setAnime(R.id.game6,R.drawable.v3g6_icon);
		setAnime(R.id.game7,R.drawable.v3g7_icon);
		setAnime(R.id.game8,R.drawable.v3g8_icon);
		setButton(R.id.game3,Game_start_ver.class,3,3);
		setButton(R.id.game4,Game_start_ver.class,3,4);
		setButton(R.id.game5,Game_start_ver.class,3,5);
		setButton(R.id.game6,Game_start_ver.class,3,6);
		setButton(R.id.game7,Game_start_ver.class,3,7);
		setButton(R.id.game8,Game_start_ver.class,3,8);
	}
}
