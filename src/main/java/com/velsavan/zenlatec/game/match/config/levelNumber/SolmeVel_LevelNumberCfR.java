/*
 * Serializable record for one number level: a win group and a starting group, each made of three
 * numbers and an operator code, plus add, remove and move counts, all exposed through getters.
 */
package com.velsavan.zenlatec.game.match.config.levelNumber;

import java.io.Serializable;

public class SolmeVel_LevelNumberCfR implements Serializable {
	private static final long serialVersionUID = 2L;

	private int id;

	/**
	 * winNum1, winOperator, winNum2 and winNum3 follow the same layout as num1, operator, num2 and
	 * num3 further down, with the operator stored between the first two numbers.
	 */
	private int winNum1;

	private int winOperator;

	private int winNum2;

	private int winNum3;
	//开始公式

	private int num1;

	private int operator;

	private int num2;

	private int num3;

	private int addCount;

	private int removeCount;

	private int moveCount;



	public int getId() {
		return id;
	}

	public int getNum1() {
		return num1;
	}

	public int getNum2() {
		return num2;
	}

	public int getNum3() {
		return num3;
	}

	public int getWinNum1() {
		return winNum1;
	}

	public int getWinNum2() {
		return winNum2;
	}

	public int getWinNum3() {
		return winNum3;
	}


	public int getAddCount() {
		return addCount;
	}

	public int getRemoveCount() {
		return removeCount;
	}

	public int getMoveCount() {
		return moveCount;
	}

	public int getOperator() {
		return operator;
	}

	public int getWinOperator() {
		return winOperator;
	}
}
