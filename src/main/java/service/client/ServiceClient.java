/*
 * Client that only passes its string to BaseClient.
 */
package service.client;

import app.ui.util2.BaseClient;

public final class ServiceClient extends BaseClient {
    public ServiceClient(String str) {
        super(str);
    }
}
