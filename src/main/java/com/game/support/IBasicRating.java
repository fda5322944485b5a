/*
 * Declares startGame, which Game5 implements to set up and begin each round.
 */
package com.game.support;

public interface IBasicRating 
{
	public void startGame();

}
