// Shell of Retrofit's Retrofit class (renamed) as network/converter names it; nothing of it is called.
package client;

public class RestClient {
}
