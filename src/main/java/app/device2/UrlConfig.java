/*
 * Holds the protocol and privacy page locations as two EnvironmentUrls. Each is built once in the
 * static block with one address per environment and exposed through a getter.
 */
package app.device2;

import app.sdk.config.EnvironmentUrls;

public final class UrlConfig {
    public static final EnvironmentUrls privacyUrls;
    public static final EnvironmentUrls protocolUrls;

    public static EnvironmentUrls getPrivacyUrls() {
        return privacyUrls;
    }

    public static EnvironmentUrls getProtocolUrls() {
        return protocolUrls;
    }

    static {
        // Dev and test get the same address in both builders, so only pre and prod differ. Which
        // environment is used is decided inside EnvironmentUrls, not here.
        EnvironmentUrls.Builder protocolBuilder = new EnvironmentUrls.Builder();
        protocolBuilder.setDevUrl("http://dev.vehicle-app.example/app-protocol");
        protocolBuilder.setTestUrl("http://dev.vehicle-app.example/app-protocol");
        protocolBuilder.setPreUrl("http://pre.vehicle-app.example/app-protocol");
        protocolBuilder.setProdUrl("https://vehicle-app.example/app-protocol");
        protocolUrls = protocolBuilder.build();
        EnvironmentUrls.Builder privacyBuilder = new EnvironmentUrls.Builder();
        privacyBuilder.setDevUrl("http://dev.vehicle-app.example/app-privacy");
        privacyBuilder.setTestUrl("http://dev.vehicle-app.example/app-privacy");
        privacyBuilder.setPreUrl("http://pre.vehicle-app.example/app-privacy");
        privacyBuilder.setProdUrl("https://vehicle-app.example/app-privacy");
        privacyUrls = privacyBuilder.build();
    }
}
