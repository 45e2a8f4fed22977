package app.sync;

import network.tls.NetworkClient;
import network.tls.RequestConfig;

/**
 * Pairs a network client with a request config; both references are final.
 */
public final class ServicePair {
    public final NetworkClient client;
    public final RequestConfig config;

    public ServicePair(NetworkClient networkClient, RequestConfig requestConfig) {
        this.client = networkClient;
        this.config = requestConfig;
    }
}
