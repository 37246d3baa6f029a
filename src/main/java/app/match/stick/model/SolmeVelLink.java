package app.match.stick.model;

import app.match.stick.control.SolmeVelController;

/**
 * Ties a stick to a controller. The slot field stays null until the link is filled.
 */
public class SolmeVelLink {
    public boolean locked;
    public SolmeVelController slot;

}
