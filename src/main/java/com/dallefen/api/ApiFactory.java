/*
 * Static registry that maps each ServerType to one ApiService and remembers which type is current;
 * services are registered at startup, then callers fetch the current one or the VMS one directly.
 */
package com.dallefen.api;

import com.dallefen.api.cons.ServerType;

import java.util.HashMap;
import java.util.Map;

public class ApiFactory {

    private static ServerType currentServer;

    private static Map<ServerType, ApiService> registerServerMap = new HashMap<>();


    public static void registerApi(ServerType serverType, ApiService apiService){
        registerServerMap.put(serverType, apiService);
    }

    public static ApiService getCurrentServer(){
        // Returns null until setCurrentServer has been called, or when nothing was registered for
        // the current type.
        return registerServerMap.get(currentServer);
    }

    public static VMSApi getVMSServer(){
        return (VMSApi) registerServerMap.get(ServerType.VMS);
    }

    public static void setCurrentServer(ServerType currentServer) {
        ApiFactory.currentServer = currentServer;
    }

    public static boolean isVMS() {
        return currentServer == ServerType.VMS;
    }

    public static ServerType currentServerType() {
        return currentServer;
    }
}
