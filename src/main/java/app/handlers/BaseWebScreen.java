package app.handlers;

/**
 * This class declares nothing, and all its behaviour comes from g.q_2.
 */
public abstract class BaseWebScreen extends g.q_2 {

}
