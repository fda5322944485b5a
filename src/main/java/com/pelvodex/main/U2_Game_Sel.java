package com.pelvodex.main;

/**
 * The game choice of book 2: the screen of U4_Game_Sel over the u2_game_sel layout, its tiles
 * showing the book's icons and starting Game_start_ver with version 2.
 */
public class U2_Game_Sel extends U4_Game_Sel {
	/**
	 * U4_Game_Sel.onCreate sets its own layout; this screen shows book 2's instead.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.u2_game_sel);
	}
	@Override
	protected void findviews() {
		setButton(R.id.game1,Game_start_ver.class,2,1);
		setButton(R.id.game2,Game_start_ver.class,2,2);
		setAnime(R.id.game3,R.drawable.v2g3_icon);
		setAnime(R.id.game4,R.drawable.v2g4_icon);
		setAnime(R.id.game5,R.drawable.v2g5_icon);
		setAnime(R.id.game6,R.drawable.v2g6_icon);
		setAnime(R.id.game7,R.drawable.v2g7_icon);
		setAnime(R.id.game8,R.drawable.v2g8_icon);
		setButton(R.id.game3,Game_start_ver.class,2,3);
		setButton(R.id.game4,Game_start_ver.class,2,4);
		setButton(R.id.game5,Game_start_ver.class,2,5);
		setButton(R.id.game6,Game_start_ver.class,2,6);
		setButton(R.id.game7,Game_start_ver.class,2,7);
		setButton(R.id.game8,Game_start_ver.class,2,8);
	}
}
