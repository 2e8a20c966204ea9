package com.ralnotro.contentplatform.contentgatewayapi.common;

/**
 * Plain holder of version and build strings; every field reads "n/a" until something assigns it.
 */
public class ApiInfo {
	/**
     * API version, in Major.Minor.Release.Revision format.
     */
    public String apiVersion = "n/a";

    /**
     * Build date-time for API binaries.
     */
    public String apiBuildDateTime = "n/a";

    /**
     * Middleware version, in Major.Minor.Release.Revision format.
     */
    public String middlewareVersion = "n/a";

    /**
     * Build date-time for Middleware binaries used by the API.
     */
    public String middlewareBuildDateTime = "n/a";
}
