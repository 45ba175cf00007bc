/*
 * Holds one base URL per build type plus an optional default, normalizes each of them once in the
 * constructor, and picks the one to use at call time. A Builder collects the raw strings, and
 * build() passes its downgradeHttps flag to the constructor. resolveUrl returns the default when
 * it is non-empty, and otherwise the URL for the build type in SdkManager's current config.
 */
package app.sdk.config;

import android.text.TextUtils;

/**
 * <p>Predefined URLs in build types of host</p>
 *
 */
public final class EnvironmentUrls {

    public final BuildType.BuildTypeSelector<String> urlsByBuildType;
    public final String defaultUrl;

    public EnvironmentUrls(Builder builder, boolean downgradeHttps) {
        final String prodUrl = normalizeUrl(Builder.getProdUrl(builder), downgradeHttps);
        final String preUrl = normalizeUrl(Builder.getPreUrl(builder), downgradeHttps);
        final String testUrl = normalizeUrl(Builder.getTestUrl(builder), downgradeHttps);
        final String devUrl = normalizeUrl(Builder.getDevUrl(builder), downgradeHttps);
        // Predefined environment URLs.
        urlsByBuildType = new BuildType.BuildTypeSelector<String>() {
            @Override
            public String selectTest() {
                return testUrl;
            }

            @Override
            public String selectPre() {
                return preUrl;
            }

            @Override
            public String selectProd() {
                return prodUrl;
            }

            @Override
            public String selectDev() {
                return devUrl;
            }
        };
        defaultUrl = normalizeUrl(Builder.getDefaultUrl(builder), downgradeHttps);
    }

    public static String normalizeUrl(String url, boolean downgradeHttps) {
        if (url == null || url.length() == 0) {
            return "";
        }
        url = url.trim();
        int pos = url.indexOf("://");
        if (pos < 0) {
            // If there is no protocol, we use http.
            url = "http://" + url;
        } else {
            String protocol = url.substring(0, pos);
            // Downgrade HTTPS to HTTP when requested.
            if (downgradeHttps && "https".equalsIgnoreCase(protocol)) {
                url = "http" + url.substring(pos);
            }
        }
        return url;
    }

    public String resolveUrl() {
        if (!TextUtils.isEmpty(defaultUrl)) {
            return defaultUrl;
        }
        // Needs SdkManager.init to have run, so that getConfig returns a config with a build type.
        return SdkManager.getConfig().getBuildType().select(urlsByBuildType);
    }

    /**
     * Setters return the builder for chaining. defaultUrl and downgradeHttps have no setters, so
     * they are assigned through the public fields before build().
     */
    public static final class Builder {
        public String prodUrl;

        public String preUrl;

        public String testUrl;

        public String devUrl;

        public String defaultUrl;

        public boolean downgradeHttps;

        public Builder setDevUrl(String url) {
            this.devUrl = url;
            return this;
        }

        public Builder setPreUrl(String url) {
            this.preUrl = url;
            return this;
        }

        public Builder setProdUrl(String url) {
            this.prodUrl = url;
            return this;
        }

        public Builder setTestUrl(String url) {
            this.testUrl = url;
            return this;
        }

        public EnvironmentUrls build() {
            return new EnvironmentUrls(this, downgradeHttps);
        }

        public static String getDevUrl(Builder builder) {
            return builder.devUrl;
        }

        public static String getPreUrl(Builder builder) {
            return builder.preUrl;
        }

        public static String getProdUrl(Builder builder) {
            return builder.prodUrl;
        }

        public static String getTestUrl(Builder builder) {
            return builder.testUrl;
        }

        public static String getDefaultUrl(Builder builder) {
            return builder.defaultUrl;
        }
    }
}
