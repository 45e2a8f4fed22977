// Shell of an OkHttp type (renamed) that network/tls and app/sync only hold; nothing of it is called.
package network.tls;

public class NetworkClient {
}
