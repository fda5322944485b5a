/*
 * Runs a tile-matching board. The player taps two tiles with the same Key_word, and they vanish if
 * a path with at most two turns, crossing only empty cells within the grid, joins them. onCreate
 * reshuffles the grid until haslook finds a connectable pair, draws it with first_install, and
 * arms a timer and an intro sound. When the intro completes, or onPause fires first, startGame
 * runs find_all, which routes tile clicks into check. check relies on check_look (built on
 * check_line and fire_road), then marks matched cells empty, reshuffles and redraws. The fields
 * first, second, isClick, road, anime_fire and backPlayers carry state between these steps.
 */
package com.game.support;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodex.main.R;
import com.support.dhr.pub;

import java.util.ArrayList;
import java.util.Random;

/**
 * Subclasses supply the layout, the grid and the sound ids through the long onCreate overload;
 * scoring goes through BasicRating under the key p2g7.
 */
public abstract class U2Game7 extends BasicMenu implements IBasicRating {
	private pub db;

	/**
	 * The selected tile views: first is set by the first tap and second by a tap on a different
	 * tile, and check resets both to null after judging the pair.
	 */
	private View first = null, second = null;
	/**
	 * Guards adjust_size so the screen scaling is applied at most once per instance.
	 */
	private boolean ajust_size_flag;
	private OnClickListener startClickListener, pauseClickListener;
	private TimeHandler timeHandler;
	/**
	 * Two looping players filled by playback; stopBack releases them and leaves an array of nulls
	 * in their place.
	 */
	private MediaPlayer[] backPlayers;
	/**
	 * Intro player whose completion listener starts the round.
	 */
	private MediaPlayer kaichangMp;
	/**
	 * Cells on the most recent connection drawn by check_look: the two tiles and, for a turning
	 * path, the two corner cells.
	 */
	private ArrayList<views> road;
	/**
	 * Views given success images by fire_road along the path; check deduplicates and animates them
	 * after a match.
	 */
	private ArrayList<View> anime_fire;
	/**
	 * Scratch list of views handed to play_anime, refilled before each use.
	 */
	private ArrayList<View> allAnime;

	private BasicRating rating;

	private int succ_media, fail_media;

	/**
	 * True until the round is started, either by the intro completing or by onPause, so the start
	 * block runs only once.
	 */
	private boolean start_flag;
	/**
	 * Click gate read by find_all's listeners: it turns false when a second tile is chosen and
	 * back to true one second after check judges the pair. Being static, it is shared by all
	 * instances of the activity.
	 */
	private static boolean isClick = true;
	/**
	 * The matched pair, hidden only when the success sound ends so the path animation shows first.
	 */
	private ArrayList<View> invisViews;

	public U2Game7() {
		road = new ArrayList<views>();
		anime_fire = new ArrayList<View>();
		allAnime = new ArrayList<View>();
		invisViews = new ArrayList<View>();
		db = new pub();
		ajust_size_flag = false;
		start_flag = true;
	}

	public class views {
		public int RId;
		public boolean stay;
		public int I;
		public int J;
		public int Normal_imgId;
		public int Click_imgId;
		public int Anime_succId;
		public int Anime_failId;
		public String Key_word;
	}

	/**
	 * Linear scan of the rows x cols grid for the cell whose view id equals rid; returns null if
	 * no cell has it.
	 */
	protected views find_view(views[][] side, int rid, int rows, int cols) {
		int i, j;
		for (i = 0; i < rows; i++) {
			for (j = 0; j < cols; j++) {
				if (side[i][j].RId == rid)
					return side[i][j];
			}
		}
		return null;
	}

	/**
	 * Writes values in pairs: for each i below m, slots i and i+m both get i % count, so values
	 * needs at least 2m slots. With count 3 and m 4 the array becomes 0,1,2,0,0,1,2,0, and the -1
	 * fill is fully overwritten.
	 */
	protected void random_array(int[] values, int count, int m) {
		for (int i = 0; i < m; i++)
			values[i] = -1;
		for (int i = 0; i < m; i++) {
			values[i] = i % count;
			values[i + m] = i % count;
		}
	}

	/**
	 * Shuffles values in place through a random permutation of its indices; for values 10,20,30
	 * and order 2,0,1 the array becomes 30,10,20.
	 */
	protected void random_array(int[] values) {
		int[] order = new int[values.length];
		int[] shuffled = new int[values.length];
		random_array(order, values.length);
		for (int i = 0; i < values.length; i++)
			shuffled[i] = values[order[i]];
		for (int i = 0; i < values.length; i++)
			values[i] = shuffled[i];
	}

	/**
	 * Fills the first count slots with a random permutation of 0..count-1 by rejection: a draw is
	 * kept only if no earlier slot holds it. The scan also reads slot m, which still holds -1 and
	 * so never blocks a draw. For count 3, the draws 2,2,0,1 give 2,0,1; count 0 leaves the array
	 * untouched.
	 */
	protected void random_array(int[] values, int count) {
		for (int i = 0; i < count; i++)
			values[i] = -1;
		for (int m = 0; m < count;) {
			Random r = new Random();
			int ans = r.nextInt(count);
			if (ans < count) {
				boolean flag = true;
				for (int i = 0; i <= m; i++) {
					if (ans == values[i]) {
						flag = false;
						break;
					}
				}
				if (flag) {// 與先前的數字不重複，則加入陣列
					values[m] = ans;
					m++;
				}
			}
		}
	}

	public void onCreate(final Bundle savedInstanceState, final int layoutId,
			final int timerID, int right_ans, int wrong_ans, final views[][] side,
			final int rows, final int cols, final int succ_mp, final int fail_mp,
			final int count) {
		super.onCreate(savedInstanceState, layoutId);
		// Shuffle until at least one matching pair can be connected, so the opening board is
		// playable.
		while (!haslook(side, rows, cols))
			reset_views(side, rows, cols);
		first_install(side, rows, cols);
		this.succ_media = succ_mp;
		this.fail_media = fail_mp;
		rating = new BasicRating(this, right_ans, wrong_ans, "p2g7", count);
		backPlayers = new MediaPlayer[2];
		// Tiles get their listeners only when the game starts, through startGame and find_all.
		startClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				find_all(side, rows, cols, succ_mp, fail_mp, count);
			}
		};
		// Round timer drawn on the timerID view; on endStatus 0 it plays the end sound, stops the
		// background and opens the rating dialog with right_ans.
		timeHandler = new TimeHandler((ImageView) findViewById(timerID),
				new TimeHandler.OnTimeElapsedListener() {
					@Override
					public void timeElapsedListener(int endStatus) {
						if (endStatus == 0) {
							play_media(new int[] { R.raw.p1g6dialog });
							stopBack();
							rating.RateDia(right_ans);
						}
					}
				});
		// Pausing stops the timer and background first. The dialog is then shown only once,
		// because the halted flag stops repeated pauses, or a finishing activity, from stacking
		// dialogs.
		pauseClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				timeHandler.stop();
				stopBack();
				if (isFinishing() || halted) return;
				halted = true;
				new AlertDialog.Builder(U2Game7.this)
						.setTitle(R.string.on_pause)
						.setIcon(R.drawable.ic_launcher)
						.setMessage(R.string.on_pause)
						.setPositiveButton(R.string.backtomenu,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										finish();
									}
								})
						.setNegativeButton(R.string.backtogame,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// Resuming rebuilds the background players and restarts
										// the timer from its remaining time rather than from the
										// full 30.
										playback();
										timeHandler
												.start(timeHandler
														.get_remainTime());
										halted = false;
										dialog.cancel();
									}
								})
						.setCancelable(false)
						.show();
			}
		};
		// When this player reports completion, the 30 second round starts, the tiles are wired and
		// the pause button becomes active.
		kaichangMp = MediaPlayer.create(this, R.raw.gameready);
		kaichangMp.setOnPreparedListener(new OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		kaichangMp.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// start_flag stops a second start if onPause already started the round.
				if (start_flag) {
					timeHandler.start(30);
					startGame();
					playback();
					((ImageView) findViewById(R.id.game_pause))
							.setOnClickListener(pauseClickListener);
					start_flag = false;
				}
				mp.release();
			}
		});
	}

	/**
	 * Only assigns animeId as the background of the view viewId; nothing here starts it.
	 */
	protected void setAnime(int viewId, int animeId) {
		ImageView imageButton = (ImageView) findViewById(viewId);
		imageButton.setBackgroundResource(animeId);
	}

	/**
	 * Stops and reruns the frame animation on each listed view id. A background that is not an
	 * AnimationDrawable throws ClassCastException, which is swallowed, so that view is simply
	 * skipped.
	 */
	public void play_anima(int[] li) {
		for (int i : li) {
			try {
				((AnimationDrawable) findViewById(i).getBackground()).stop();
				((AnimationDrawable) findViewById(i).getBackground()).run();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Creates one player per raw resource id, and each is released by its own completion listener;
	 * no reference to them is kept.
	 */
	public void play_media(int[] mli) {
		for (int i = 0; i < mli.length; i++) {
			MediaPlayer mp = MediaPlayer.create(this, mli[i]);
			mp.setOnPreparedListener(new OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.seekTo(0);
					mp.start();
				}
			});
			mp.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		}
	}

	/**
	 * Fills both slots of backPlayers with new looping players, one for the background music and
	 * one for the countdown sound.
	 */
	protected void playback() {
		backPlayers[0] = MediaPlayer.create(U2Game7.this, R.raw.p2g7back);
		backPlayers[1] = MediaPlayer.create(U2Game7.this, R.raw.p1g6count);
		for (MediaPlayer i : backPlayers) {
			i.setLooping(true);
			i.setOnPreparedListener(new OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.seekTo(0);
					mp.start();
				}
			});
		}
	}

	/**
	 * Stops and releases whichever players exist, then swaps in an all-null array of the same
	 * length, so a repeated call finds nothing to release.
	 */
	protected void stopBack() {
		for (MediaPlayer i : backPlayers) {
			if (i != null && i.isPlaying())
				i.stop();
			if (i != null) i.release();
		}
		backPlayers = new MediaPlayer[backPlayers.length];
	}

	/**
	 * Restarts the timer head animation each time the activity returns to the foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		play_anima(new int[] { R.id.time_head });
	}

	/**
	 * Every activity pause is routed through the pause button handler, which stops the timer and
	 * background and shows the dialog unless the activity is finishing or already halted. If the
	 * round has not started yet, it is started first, so that resuming from the dialog has a timer
	 * and remaining time to continue from.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (start_flag) {
			timeHandler.start(30);
			startGame();
			((ImageView) findViewById(R.id.game_pause))
					.setOnClickListener(pauseClickListener);
			start_flag = false;
		}
		pauseClickListener.onClick((ImageView) findViewById(R.id.game_pause));
		kaichangMp.release();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

	/**
	 * Draws the board from side: empty cells are hidden, occupied cells get their normal image,
	 * and all occupied views are animated together. check also calls it after each match, and this
	 * re-hides empty cells that fire_road had made visible.
	 */
	public void first_install(views[][] side, int rows, int cols) {
		allAnime.clear();
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				if (side[i][j].stay == false) {
					((ImageView) U2Game7.this.findViewById(side[i][j].RId))
							.setVisibility(View.INVISIBLE);
				} else {
					ImageView button = (ImageView) findViewById(side[i][j].RId);
					button.setBackgroundResource(side[i][j].Normal_imgId);
					allAnime.add(button);
				}
			}
		}
		play_anime(allAnime);
	}

	/**
	 * Resets every cell to its normal image, which drops selection highlights and path images, and
	 * re-hides empty cells; unlike first_install, it starts no animation.
	 */
	public void clear_button(views[][] side, int rows, int cols) {
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				if (side[i][j].stay == false) {
					((ImageView) U2Game7.this.findViewById(side[i][j].RId))
							.setVisibility(View.INVISIBLE);
				}
				ImageView button = (ImageView) findViewById(side[i][j].RId);
				button.setBackgroundResource(side[i][j].Normal_imgId);
			}
		}
	}

	/**
	 * Same as play_anima but takes views directly; a non-animation background is skipped through
	 * the swallowed exception.
	 */
	public void play_anime(ArrayList<View> li) {
		for (View i : li) {
			try {
				((AnimationDrawable) i.getBackground()).stop();
				((AnimationDrawable) i.getBackground()).run();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Decides whether first and second can be joined by a path with at most two turns over empty
	 * cells. It measures how far empty cells extend from each tile left, right, up and down. It
	 * then tries a direct row or column link, or a link through a shared column or row inside the
	 * overlap of those extents. With onlycheck false the path is stored in road and drawn by
	 * fire_road; road is cleared in either mode.
	 */
	public boolean check_look(views[][] side, int rows, int cols, View first,
			View second, boolean onlycheck) {
		road.clear();
		views ta = new views(), tb = new views();
		ta = find_view(side, first.getId(), rows, cols);
		tb = find_view(side, second.getId(), rows, cols);
		int first_I, first_J, second_I, second_J, first_left, first_right, second_left, second_right;
		first_I = ta.I;
		first_J = ta.J;
		second_I = tb.I;
		second_J = tb.J;
		// Horizontal reach: walk outward over cells with stay false. For a tile at column 3 with
		// columns 1 and 2 empty and column 0 occupied, first_left ends at 1.
		first_left = first_J;
		while (first_left > 0 && side[first_I][first_left - 1].stay == false)
			first_left--;
		first_right = first_J;
		while (first_right < cols - 1
				&& side[first_I][first_right + 1].stay == false)
			first_right++;

		second_left = second_J;
		while (second_left > 0 && side[second_I][second_left - 1].stay == false)
			second_left--;
		second_right = second_J;
		while (second_right < cols - 1
				&& side[second_I][second_right + 1].stay == false)
			second_right++;

		// 在同一條線左右檢查
		if (first_I == second_I) {
			// Same row: they connect when one tile sits just past the other's empty run. For
			// example, with first at column 2, columns 3 and 4 empty and second at column 5,
			// first_right is 4 and 4 + 1 == 5; adjacent tiles pass too, since the run is zero
			// cells long.
			if ((first_right + 1 == second_J) || (first_left - 1 == second_J)
					|| (second_left - 1 == first_J)
					|| (second_right + 1 == first_J)) {
				if (!onlycheck) {
					road.add(side[first_I][first_J]);
					road.add(side[second_I][second_J]);
					fire_road(side, rows, cols, road, side[first_I][first_J],
							side[second_I][second_J]);
				}
				return true;
			}
		} else if ((first_left <= second_right) && (second_left <= first_right)) {
			int jiao_left, jiao_right;
			if (first_left > second_left)
				jiao_left = first_left;
			else
				jiao_left = second_left;
			if (first_right < second_right)
				jiao_right = first_right;
			else
				jiao_right = second_right;
			for (int i = jiao_left; i <= jiao_right; i++) {
				if (check_line(side, rows, cols, side[first_I][i],
						side[second_I][i])) {
					if (!onlycheck) {
						road.add(side[first_I][first_J]);
						road.add(side[second_I][second_J]);
						road.add(side[first_I][i]);
						road.add(side[second_I][i]);
						fire_road(side, rows, cols, road,
								side[first_I][first_J],
								side[second_I][second_J]);
					}
					return true;
				}
			}
		}

		// 上下檢查
		int first_top, first_bottom, second_top, second_bottom;
		// Reached when the row-based tests fail; the same tests repeat with rows and columns
		// swapped, using vertical reach.
		first_top = first_I;
		first_bottom = first_I;
		second_top = second_I;
		second_bottom = second_I;
		while (first_top > 0 && side[first_top - 1][first_J].stay == false)
			first_top--;
		while (first_bottom < (rows - 1)
				&& side[first_bottom + 1][first_J].stay == false)
			first_bottom++;
		while (second_top > 0 && side[second_top - 1][second_J].stay == false)
			second_top--;
		while (second_bottom < rows - 1
				&& side[second_bottom + 1][second_J].stay == false)
			second_bottom++;
		if (first_J == second_J) {
			if ((first_top - 1 == second_I) || (first_bottom + 1 == second_I)
					|| (second_top - 1 == first_I)
					|| (second_bottom + 1 == first_I)) {
				if (!onlycheck) {
					road.add(side[first_I][first_J]);
					road.add(side[second_I][second_J]);
					fire_road(side, rows, cols, road, side[first_I][first_J],
							side[second_I][second_J]);
				}
				return true;
			}
		} else if ((first_top <= second_bottom)
				&& (second_top <= first_bottom)) {
			int jiao_top, jiao_bottom;
			if (first_top > second_top)
				jiao_top = first_top;
			else
				jiao_top = second_top;
			if (first_bottom < second_bottom)
				jiao_bottom = first_bottom;
			else
				jiao_bottom = second_bottom;
			for (int i = jiao_top; i <= jiao_bottom; i++) {
				if (check_line(side, rows, cols, side[i][first_J],
						side[i][second_J])) {
					if (!onlycheck) {
						road.add(side[first_I][first_J]);
						road.add(side[second_I][second_J]);
						road.add(side[i][first_J]);
						road.add(side[i][second_J]);
						fire_road(side, rows, cols, road,
								side[first_I][first_J],
								side[second_I][second_J]);
					}
					return true;
				}
			}
		}
		// Neither the row-based nor the column-based scan found a path.
		return false;
	}

	/**
	 * True when one and two share a column or row and every cell between them, inclusive, is empty
	 * or is one of the two tiles; false when they share neither. Cells are told apart by RId, so
	 * one and two may be the same cell, which happens when the overlap column is a tile's own
	 * column.
	 */
	public boolean check_line(views[][] side, int rows, int cols, views one,
			views two) {
		// 在同一行檢查
		int one_I, one_J, two_I, two_J;
		one_I = one.I;
		one_J = one.J;
		two_I = two.I;
		two_J = two.J;
		if (one_J == two_J) {
			boolean flag = true;
			int t;
			// Order the endpoints so the loop runs from the lower index upward.
			if (one_I > two_I) {
				t = one_I;
				one_I = two_I;
				two_I = t;
			}
			for (int i = one_I; i <= two_I; i++) {
				if (side[i][one_J].stay && (side[i][one_J].RId != one.RId)
						&& (side[i][one_J].RId != two.RId))
					flag = false;
			}
			return flag;
		} else if (one_I == two_I) {
			boolean flag = true;
			int t;
			if (one_J > two_J) {
				t = one_J;
				one_J = two_J;
				two_J = t;
			}
			for (int i = one_J; i <= two_J; i++) {
				if (side[one_I][i].stay && (side[one_I][i].RId != one.RId)
						&& (side[one_I][i].RId != two.RId))
					flag = false;
			}
			return flag;
		}
		return false;
	}

	/**
	 * Lights the path in road: each cell on it gets its success image, is made visible even if it
	 * is empty, and is collected in anime_fire. If two cells remain after deduplication, the path
	 * is a straight segment from start to over; otherwise the segments run through the corners.
	 */
	public void fire_road(views[][] side, int rows, int cols,
			ArrayList<views> road, views start, views over) {
		int start_I, start_J, over_I, over_J;
		int start_next_I, start_next_J, over_next_I, over_next_J;
		start_next_I = start_next_J = over_next_I = over_next_J = -1;
		start_I = start.I;
		start_J = start.J;
		over_I = over.I;
		over_J = over.J;
		anime_fire.clear();
		// Duplicates by RId arise when a corner coincides with one of the tiles, which shrinks
		// road to three or two cells.
		ArrayList<views> t_road = new ArrayList<views>();
		for (views i : road) {
			boolean flag = false;
			for (views j : t_road) {
				if (i.RId == j.RId) {
					flag = true;
					break;
				}
			}
			if (flag == false)
				t_road.add(i);
		}
		road.clear();
		for (views i : t_road) {
			road.add(i);
		}
		// Each corner is assigned to the end it shares a row or column with, and the last matching
		// cell in road wins. If only one corner remains, it serves both ends, and the middle
		// segment shrinks to that single cell.
		if (road.size() > 2) {
			for (views i : road) {
				if (i.RId != start.RId && i.RId != over.RId) {
					if (i.I == start_I || i.J == start_J) {
						start_next_I = i.I;
						start_next_J = i.J;
					}
					if (i.I == over_I || i.J == over_J) {
						over_next_I = i.I;
						over_next_J = i.J;
					}
				}
			}
			// start點
			if (start_I == start_next_I) {
				int minj = 0, maxj = 0;
				if (start_J < start_next_J) {
					minj = start_J;
				} else
					minj = start_next_J;
				if (start_J > start_next_J) {
					maxj = start_J;
				} else
					maxj = start_next_J;
				for (int j = minj; j <= maxj; j++) {
					ImageView t = (ImageView) this
							.findViewById(side[start_I][j].RId);
					t.setBackgroundResource(side[start_I][j].Anime_succId);
					t.setVisibility(View.VISIBLE);
					anime_fire.add(t);
				}
			} else if (start_J == start_next_J) {
				int mini = 0, maxi = 0;
				if (start_I < start_next_I) {
					mini = start_I;
				} else
					mini = start_next_I;
				if (start_I > start_next_I) {
					maxi = start_I;
				} else
					maxi = start_next_I;
				for (int i = mini; i <= maxi; i++) {
					ImageView t = (ImageView) this
							.findViewById(side[i][start_J].RId);
					t.setBackgroundResource(side[i][start_J].Anime_succId);
					t.setVisibility(View.VISIBLE);
					anime_fire.add(t);
				}
			}
			// over點
			if (over_I == over_next_I) {
				int minj = 0, maxj = 0;
				if (over_J < over_next_J) {
					minj = over_J;
				} else
					minj = over_next_J;
				if (over_J > over_next_J) {
					maxj = over_J;
				} else
					maxj = over_next_J;
				for (int j = minj; j <= maxj; j++) {
					ImageView t = (ImageView) this
							.findViewById(side[over_I][j].RId);
					t.setBackgroundResource(side[over_I][j].Anime_succId);
					t.setVisibility(View.VISIBLE);
					anime_fire.add(t);
				}
			} else if (over_J == over_next_J) {
				int mini = 0, maxi = 0;
				if (over_I < over_next_I) {
					mini = over_I;
				} else
					mini = over_next_I;
				if (over_I > over_next_I) {
					maxi = over_I;
				} else
					maxi = over_next_I;
				for (int i = mini; i <= maxi; i++) {
					ImageView t = (ImageView) this
							.findViewById(side[i][over_J].RId);
					t.setBackgroundResource(side[i][over_J].Anime_succId);
					t.setVisibility(View.VISIBLE);
					anime_fire.add(t);
				}
			}

			// start_next_over_next點
			if (start_next_I == over_next_I) {
				int minj = 0, maxj = 0;
				if (start_next_J < over_next_J) {
					minj = start_next_J;
				} else
					minj = over_next_J;
				if (start_next_J > over_next_J) {
					maxj = start_next_J;
				} else
					maxj = over_next_J;
				for (int j = minj; j <= maxj; j++) {
					ImageView t = (ImageView) this
							.findViewById(side[start_next_I][j].RId);
					t.setBackgroundResource(side[start_next_I][j].Anime_succId);
					t.setVisibility(View.VISIBLE);
					anime_fire.add(t);
				}
			} else if (start_next_J == over_next_J) {
				int mini = 0, maxi = 0;
				if (start_next_I < over_next_I) {
					mini = start_next_I;
				} else
					mini = over_next_I;
				if (start_next_I > over_next_I) {
					maxi = start_next_I;
				} else
					maxi = over_next_I;
				for (int i = mini; i <= maxi; i++) {
					ImageView t = (ImageView) this
							.findViewById(side[i][start_next_J].RId);
					t.setBackgroundResource(side[i][start_next_J].Anime_succId);
					t.setVisibility(View.VISIBLE);
					anime_fire.add(t);
				}
			}
		} else {
			// Straight link: road held only the two tiles.
			if (start_I == over_I) {
				int minj = 0, maxj = 0;
				if (start_J < over_J) {
					minj = start_J;
				} else
					minj = over_J;
				if (start_J > over_J) {
					maxj = start_J;
				} else
					maxj = over_J;
				for (int j = minj; j <= maxj; j++) {
					ImageView t = (ImageView) this
							.findViewById(side[start_I][j].RId);
					t.setBackgroundResource(side[start_I][j].Anime_succId);
					t.setVisibility(View.VISIBLE);
					anime_fire.add(t);
				}
			} else if (start_J == over_J) {
				int mini = 0, maxi = 0;
				if (start_I < over_I) {
					mini = start_I;
				} else
					mini = over_I;
				if (start_I > over_I) {
					maxi = start_I;
				} else
					maxi = over_I;
				for (int i = mini; i <= maxi; i++) {
					ImageView t = (ImageView) this
							.findViewById(side[i][start_J].RId);
					t.setBackgroundResource(side[i][start_J].Anime_succId);
					t.setVisibility(View.VISIBLE);
					anime_fire.add(t);
				}
			}
		}
	}

	/**
	 * Returns true as soon as some occupied tile has another occupied tile with an equal Key_word
	 * that check_look, in check-only mode, can connect. It returns false when no such pair exists,
	 * including on an empty board. Each pair test rescans the grid, and check_look still clears
	 * road.
	 */
	public boolean haslook(views[][] side, int rows, int cols) {
		int i, j, k, l;
		boolean last_flag = true;
		boolean flag = false;
		for (i = 0; i < rows; i++) {
			for (j = 0; j < cols; j++) {
				if (side[i][j].stay == true) {
					for (k = 0; k < rows; k++) {
						for (l = 0; l < cols; l++) {
							if ((i == k && j == l))
								continue;
							else {
								if (side[k][l].stay == true
										&& side[k][l].Key_word
												.equals(side[i][j].Key_word)) {
									ImageView one = (ImageView) U2Game7.this
											.findViewById(side[i][j].RId);
									ImageView two = (ImageView) U2Game7.this
											.findViewById(side[k][l].RId);
									if (check_look(side, rows, cols, one, two,
											true)) {
										flag = true;
										break;
									}
								}
							}
						}
						// The breaks cascade outward so the first pair found ends all four loops.
						if (flag)
							break;
					}
				}
				if (flag)
					break;
			}
			if (flag)
				break;
		}
		if (flag) {
			last_flag = true;
		} else
			last_flag = false;

		return last_flag;
	}

	/**
	 * Shuffles tile contents (images and Key_word) among the occupied cells, while RId, I, J and
	 * stay keep their positions; gaps stay where they are and the multiset of tiles is unchanged.
	 */
	protected void reset_views(views[][] side, int rows, int cols) {
		int i, j, x;
		int count = 0;
		int[] random_tt;
		for (i = 0; i < rows; i++) {
			for (j = 0; j < cols; j++) {
				if (side[i][j].stay == true)
					count++;
			}
		}
		views tt[] = new views[count];
		x = 0;
		for (i = 0; i < rows; i++) {
			for (j = 0; j < cols; j++) {
				if (side[i][j].stay == true) {
					tt[x] = new views();
					tt[x].Normal_imgId = side[i][j].Normal_imgId;
					tt[x].Click_imgId = side[i][j].Click_imgId;
					tt[x].Anime_succId = side[i][j].Anime_succId;
					tt[x].Anime_failId = side[i][j].Anime_failId;
					tt[x].Key_word = side[i][j].Key_word;
					x++;
				}
			}
		}
		// Occupied contents were copied to tt in row-major order; the permutation maps each
		// occupied cell, in the same order, to the tt entry it receives.
		random_tt = new int[tt.length];
		random_array(random_tt, tt.length);
		x = 0;
		for (i = 0; i < rows; i++) {
			for (j = 0; j < cols; j++) {
				if (side[i][j].stay == true) {
					side[i][j].Normal_imgId = tt[random_tt[x]].Normal_imgId;
					side[i][j].Click_imgId = tt[random_tt[x]].Click_imgId;
					side[i][j].Anime_succId = tt[random_tt[x]].Anime_succId;
					side[i][j].Anime_failId = tt[random_tt[x]].Anime_failId;
					side[i][j].Key_word = tt[random_tt[x]].Key_word;
					x++;
				}
			}
		}
	}

	/**
	 * Does nothing until both first and second are set. The pair matches only if the Key_words are
	 * equal and check_look, with drawing enabled, finds a path.
	 */
	public void check(final views[][] side, final int rows, final int cols,
			int succ_mp, final int fail_mp, final int count) {
		if (first != null && second != null) {
			boolean ans = (find_view(side, first.getId(), rows, cols).Key_word
					.equals(find_view(side, second.getId(), rows, cols).Key_word)) ? true
					: false;
			if (ans) {
				ans = (check_look(side, rows, cols, first, second, false)) ? true
						: false;
			}
			if (ans) {
				MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
						succ_mp);
				// When the success sound ends, the matched pair is hidden. Then, unless the
				// on-screen right-answer count is already count-1 or more, the board is reshuffled
				// at least once until a connectable pair exists. first_install then redraws it,
				// which also hides path cells that fire_road made visible.
				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						for(View view:invisViews){
							view.setVisibility(View.INVISIBLE);
						}
						invisViews.clear();
						
						int complete = Integer.valueOf((String)((TextView)U2Game7.this.findViewById(R.id.right_ans)).getText());
						if (complete < count-1) {
							do {
								reset_views(side, rows, cols);
							} while (!haslook(side, rows, cols));
						}
						first_install(side, rows, cols);
						mp.release();
					}
				});
				invisViews.add(first);
				invisViews.add(second);
				// Removing the listeners keeps matched tiles from being selected again.
				first.setOnClickListener(null);
				second.setOnClickListener(null);
				mp.setOnPreparedListener(new OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				});
				
				// The cells are marked empty now, so that the later reshuffle and haslook already
				// treat them as gaps.
				find_view(side, first.getId(), rows, cols).stay = false;
				find_view(side, second.getId(), rows, cols).stay = false;
				// Corner segments share endpoints, so a view can enter anime_fire twice;
				// duplicates are dropped by view id before animating.
				ArrayList<View> anime_fire_t = new ArrayList<View>();
				for (View i : anime_fire) {
					boolean flag = false;
					for (View j : anime_fire_t) {
						if (i.getId() == j.getId()) {
							flag = true;
							break;
						}
					}
					if (flag == false)
						anime_fire_t.add(i);
				}
				anime_fire.clear();
				for (View i : anime_fire_t) {
					anime_fire.add(i);
				}
				play_anime(anime_fire);
				first = null;
				second = null;
			} else {
				// A fail_mp of 0 or less means no failure sound.
				if (fail_mp> 0) {
					MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
							fail_mp);
					mp.setOnPreparedListener(new OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							mp.start();
						}
					});
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
				}
				// Both tiles show their failure animation and stay on the board.
				first.setBackgroundResource(find_view(side, first.getId(),
						rows, cols).Anime_failId);
				second.setBackgroundResource(find_view(side, second.getId(),
						rows, cols).Anime_failId);
				allAnime.clear();
				allAnime.add(first);
				allAnime.add(second);
				play_anime(allAnime);
				first = null;
				second = null;
			}
			final boolean z = ans;
			// One second later, for either outcome: once rating.grade reaches maxRound - 1 the end
			// sound plays and the timer and background stop. The result goes to rating.count2 only
			// if more than one second of round time remains, and clicks are re-enabled.
			new TimeHandler(new TimeHandler.OnTimeElapsedListener() {
				@Override
				public void timeElapsedListener(int endStatus) {
					if (rating.grade >= rating.maxRound - 1) {
						play_media(new int[] { R.raw.p1g6dialog });
						timeHandler.stop();
						stopBack();
					}
					if (timeHandler.get_remainTime() > 1)
						rating.count2(z);
					isClick = true;
				}
			}).start(1);
		}
	}

	/**
	 * Fires startClickListener, which wires every tile through find_all; the view passed in is not
	 * used.
	 */
	@Override
	public void startGame() {
		startClickListener.onClick((ImageView) findViewById(R.id.time_head));
	}

	/**
	 * Attaches the selection listener to every cell with a non-null Key_word. A tap sets first,
	 * sets second and closes the gate, or deselects when the selected first tile is tapped again.
	 * The board is then cleared of highlights, a still-selected tile shows its selected image, and
	 * check runs.
	 */
	public void find_all(final views[][] side, final int rows, final int cols,
			final int succ_mp, final int fail_mp, final int count) {
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				ImageView button = (ImageView) findViewById(side[i][j].RId);
				if (side[i][j].Key_word != null) {
					button.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (isClick) {
								if (first == null) {
									first = v;
								} else if (v != first) {
									isClick = false;
									second = v;
								} else
									first = null;
								clear_button(side, rows, cols);
								if (first == v || second == v)
									v.setBackgroundResource(find_view(side,
											v.getId(), rows, cols).Click_imgId);
								allAnime.clear();
								allAnime.add(v);
								play_anime(allAnime);
								if (first == v || second == v)
									check(side, rows, cols, succ_mp, fail_mp,
											count);
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Runs once per instance: it passes the screen width and height in pixels, the density and
	 * list to db.adjust_size_l, then empties list; later calls do nothing.
	 */
	protected void adjust_size(ArrayList<View> list) {
		if (this.ajust_size_flag == false) {
			// size adjust
			DisplayMetrics dm = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density = dm.density;
			int CurrentWx = dm.widthPixels;
			int CurrentHx = dm.heightPixels;
			db.adjust_size_l(CurrentWx, CurrentHx, density, list);
			list.clear();
			this.ajust_size_flag = true;
		}
	}
}
