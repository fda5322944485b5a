/*
 * Declares an empty class with no members or behaviour.
 */
package com.game.support;

public class TransPage{
}
