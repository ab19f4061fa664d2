/*
 * Lists the server environments, each with a one-letter tag, and reports whether ServerEnvs
 * selects the test environment.
 */
package com.yw.zaodao.live.config;

final class ServerConfig {

    public enum ServerEnv {

	// test server
	TEST("t"),

	// pre-public server
	PRE_REL("p"),

	// public server
	REL("r")

	;

	String tag;

	ServerEnv( final String tag ){
		this.tag = tag;
	}
    }

    public static boolean testServer(){
	return ServerEnvs.SERVER == ServerEnv.TEST;
    }
}
