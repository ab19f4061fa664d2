/*
 * Fixes the active server environment to REL as a constant, which ServerConfig.testServer compares
 * against.
 */
package com.yw.zaodao.live.config;

final class ServerEnvs {
    static final ServerConfig.ServerEnv SERVER = ServerConfig.ServerEnv.REL;
}
