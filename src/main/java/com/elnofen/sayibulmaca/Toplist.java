/*
 * Plain holder for one score record, passed between the database adapter and the screens; its
 * getters and setters do no checks.
 */
package com.elnofen.sayibulmaca;

/**
 * One row of the TOPLIST table.
 */
public class Toplist {
	private int id;
	/**
	 * Holds the date as text; a stored win is expected in dd.MM.yyyy form.
	 */
	private String tarih;
	private int move;
	private int second;
	private int score;
	private int topLimit;
	/**
	 * Upload flag: fetchToplistsForUpload keeps rows where it is 0 and leaves out rows where it is
	 * 1.
	 */
	private int ifUpload;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }

	public String getTarih() { return tarih; }
	public void setTarih(String tarih) { this.tarih = tarih; }

	public int getMove() { return move; }
	public void setMove(int move) { this.move = move; }

	public int getSecond() { return second; }
	public void setSecond(int second) { this.second = second; }

	public int getScore() { return score; }
	public void setScore(int score) { this.score = score; }

	public int getTopLimit() { return topLimit; }
	public void setTopLimit(int topLimit) { this.topLimit = topLimit; }

	public int getIfUpload() { return ifUpload; }
	public void setIfUpload(int ifUpload) { this.ifUpload = ifUpload; }
}
