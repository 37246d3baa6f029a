package com.velsavan.zenlatec.game.match.logic.solmeVel.stick;

/**
 * Declaration order fixes the ordinals, from Inactive at 0 to WinEnd last.
 */
public enum SolmeVelState {
	Inactive,
	PreInit,
	Init,
	Slot, // lay n tren mot o trong ban co
	Hand, // duoc chua tren tay, chua tha xuong
	Win,
	WinEnd
}
