// Shell of a library singleton type held by network/tls InstanceHolder and SecondInstanceHolder; it has no members.
package shared;

public final class Token {
}
