package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

/**
 * Stand-in for the app's servers (which can't be had here): the TLS end of the stand-in on port 443.
 * It reads each connection's request head and passes the plain connection on: WebSocket upgrades
 * (chat, SIP) to the WebSocket server, everything else to the HTTP server.
 */
final class TlsFront {

    private final SSLServerSocket socket;
    private final int httpPort;
    private final int wsPort;

    TlsFront(SSLContext ssl, InetSocketAddress at, int httpPort, int wsPort) throws IOException {
        this.httpPort = httpPort;
        this.wsPort = wsPort;
        socket = (SSLServerSocket) ssl.getServerSocketFactory().createServerSocket(at.getPort(), 50, at.getAddress());
        daemon(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    daemon(() -> serve(client));
                } catch (IOException e) {
                    // closed
                }
            }
        });
    }

    int port() {
        return socket.getLocalPort();
    }

    InetAddress address() {
        return socket.getInetAddress();
    }

    void close() throws IOException {
        socket.close();
    }

    private void serve(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
                    break;
                }
            }
            boolean upgrade = head.toString(StandardCharsets.ISO_8859_1).toLowerCase().contains("\nupgrade: websocket");
            try (Socket backend = new Socket(InetAddress.getLoopbackAddress(), upgrade ? wsPort : httpPort)) {
                backend.getOutputStream().write(head.toByteArray());
                daemon(() -> {
                    pump(in, backend);
                    try {
                        backend.shutdownOutput();
                    } catch (IOException ignored) {
                    }
                });
                pump(backend.getInputStream(), client);
            }
        } catch (IOException ignored) {
        }
    }

    private static void pump(InputStream in, Socket to) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "stub-tls");
        thread.setDaemon(true);
        thread.start();
    }
}
