package com.pelvodex.main;

/**
 * The game choice of book 1: the screen of U4_Game_Sel over the u1_game_sel layout, its tiles
 * showing the book's icons and starting Game_start_ver with version 1.
 */
public class U1_Game_Sel extends U4_Game_Sel {
	/**
	 * U4_Game_Sel.onCreate sets its own layout; this screen shows book 1's instead.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.u1_game_sel);
	}
	@Override
	protected void findviews() {
		setButton(R.id.game1,Game_start_ver.class,1,1);
		setButton(R.id.game2,Game_start_ver.class,1,2);
		setAnime(R.id.game3,R.drawable.v1g3_icon);
		setAnime(R.id.game4,R.drawable.v1g4_icon);
		setAnime(R.id.game5,R.drawable.v1g5_icon);
		setAnime(R.id.game6,R.drawable.v1g6_icon);
		setAnime(R.id.game7,R.drawable.v1g7_icon);
		setAnime(R.id.game8,R.drawable.v1g8_icon);
		setButton(R.id.game3,Game_start_ver.class,1,3);
		setButton(R.id.game4,Game_start_ver.class,1,4);
		setButton(R.id.game5,Game_start_ver.class,1,5);
		setButton(R.id.game6,Game_start_ver.class,1,6);
		setButton(R.id.game7,Game_start_ver.class,1,7);
		setButton(R.id.game8,Game_start_ver.class,1,8);
	}
}
