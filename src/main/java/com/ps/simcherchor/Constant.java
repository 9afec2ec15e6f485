/*
 * Holds the service address that each load passes as args[0], and the folder address that image
 * paths are appended to.
 */
package com.ps.simcherchor;

/**
 * Addresses of the agent's web service and of its image folder on the same host.
 */
public class Constant {
	public static final String simcherAppBaseUrl = "http://webservice.example/Android/property_new/simcher/websevice/index.php";
	public static final String simcherAppImageBaseUrl = "http://webservice.example/Android/property_new/simcher/images/";
}
