package net.calriria.pimpampett;

import java.io.Serializable;

/*
 * This class can fully describe the current state of a game
 * (when in a middle of a round)
 */

public class GameState implements Serializable {

	/**
	 * Needed for serializing
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Player (1 or 2) whose answer dialog is open
	 */
	private int nr;
	/**
	 * Alert mode
	 */
	private boolean alert;
	/**
	 * Score for player 1
	 */
	private int scoreP1 = 0;
	/**
	 * Score for player 2
	 */
	private int scoreP2 = 0;
	/**
	 * Current categorie
	 */
	private String categorie = "";
	/**
	 * Current letter
	 */
	private String letter = "";
	/**
	 * Null until setLastLetters is called, unlike the string fields which start empty, so code
	 * reading a fresh state must allow for null.
	 */
	private String[] lastLetters = null;
	private int lastPlace = 0;

	/**
	 * Starts at 0, as the scores do. The field keeps this spelling because saved game states
	 * store it by name.
	 */
	private int pointCoint = 0;

	public int getPointCount () 
	{
		return this.pointCoint;
	}

	public void setPointCount (int pointCount) 
	{
		this.pointCoint = pointCount;
	}

	/**
	 * Returns the stored array itself, so changes the caller makes to it also change this state.
	 */
	public String[] getLastLetters() 
	{
		return lastLetters;
	}

	/**
	 * Keeps the caller's array rather than a copy; later changes to that array show up here.
	 */
	public void setLastLetters(String[] lastLetters)
	{
		this.lastLetters = lastLetters;
	}

	public int getLastPlace() 
	{
		return lastPlace;
	}

	public void setLastPlace(int lastPlace) 
	{
		this.lastPlace = lastPlace;
	}
	/**
	 * @return player whose answer dialog is open
	 */
	public int getNr() {
		return nr;
	}
	/**
	 * set the player whose answer dialog is open
	 * @param nr
	 */
	public void setNr(int nr) {
		this.nr = nr;
	}
	/**
	 * @return if in alert mode
	 */
	public boolean isAlert() {
		return alert;
	}
	/**
	 * set alert mode
	 * @param alert
	 */
	public void setAlert(boolean alert) {
		this.alert = alert;
	}
	/**
	 * @return score from player 1
	 */
	public int getScoreP1() {
		return scoreP1;
	}
	/**
	 * set score for player 1
	 * @param scoreP1
	 */
	public void setScoreP1(int scoreP1) {
		this.scoreP1 = scoreP1;
	}
	/**
	 * @return score for player 2
	 */
	public int getScoreP2() {
		return scoreP2;
	}
	/**
	 * set score for player 2
	 * @param scoreP2
	 */
	public void setScoreP2(int scoreP2) {
		this.scoreP2 = scoreP2;
	}
	/**
	 * @return current categorie
	 */
	public String getCategorie() {
		return categorie;
	}
	/**
	 * set current categorie
	 * @param categorie
	 */
	public void setCategorie(String categorie) {
		this.categorie = categorie;
	}
	/**
	 * @return current letter
	 */
	public String getLetter() {
		return letter;
	}
	/**
	 * set current letter
	 * @param letter
	 */
	public void setLetter(String letter) {
		this.letter = letter;
	}
}
