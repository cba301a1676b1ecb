// Stand-in for AndroidUtilCode 1.x's NetworkUtils: "ping" asks the back end named by the system property
// qxjzfp.server whether it accepts a connection; nothing is sent to any other address.
package com.blankj.utilcode.utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

public class NetworkUtils {
    public static boolean isAvailableByPing() {
        String server = System.getProperty("qxjzfp.server");
        if (server == null || server.isEmpty()) {
            return false;
        }
        Socket socket = new Socket();
        try {
            URI uri = URI.create(server);
            int port = uri.getPort() != -1 ? uri.getPort() : "https".equals(uri.getScheme()) ? 443 : 80;
            socket.connect(new InetSocketAddress(uri.getHost(), port), 1500);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
