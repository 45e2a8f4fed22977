/*
 * Holds its own Token, a different object from InstanceHolder's.
 */
package network.tls;

import shared.Token;

public interface SecondInstanceHolder
{
    Token INSTANCE = new Token();
}
