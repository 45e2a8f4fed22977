/*
 * Holds one shared Token; interface fields are implicitly static and final.
 */
package network.tls;

import shared.Token;

public interface InstanceHolder
{
    Token INSTANCE = new Token();
}
