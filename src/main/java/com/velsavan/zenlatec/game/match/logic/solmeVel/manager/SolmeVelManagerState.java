/*
 * Six manager states, running from Init and Play through Finish and three win stages.
 */
package com.velsavan.zenlatec.game.match.logic.solmeVel.manager;

public enum SolmeVelManagerState {
	Init,
	Play,
	Finish,
	WinWait,
	Win,
	WinEnd
}
