package stubs;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's servers (which can't be had here): the WebSocket server behind TlsFront,
 * handing each connection to the handler registered for the start of its path.
 */
final class WsServer extends WebSocketServer {

    interface Handler {
        void open(WebSocket socket);

        void message(WebSocket socket, String text);

        void close(WebSocket socket);
    }

    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    private WsServer(int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
        setDaemon(true);
    }

    static WsServer open() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        WsServer server = new WsServer(port);
        server.start();
        if (!server.started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("WebSocket stand-in did not start");
        }
        return server;
    }

    void handle(String pathPrefix, Handler handler) {
        handlers.put(pathPrefix, handler);
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        for (Map.Entry<String, Handler> entry : handlers.entrySet()) {
            if (path.startsWith(entry.getKey())) {
                System.out.println("[stub] WS " + handshake.getFieldValue("Host") + path + " open");
                socket.setAttachment(new Object[]{entry.getValue(), null});
                entry.getValue().open(socket);
                return;
            }
        }
        socket.close(1008, "unknown path");
    }

    private static Handler handler(WebSocket socket) {
        Object[] attachment = socket.getAttachment();
        return attachment == null ? null : (Handler) attachment[0];
    }

    /** Per-connection state of the handler (the attachment's second slot). */
    static Object state(WebSocket socket) {
        return ((Object[]) socket.getAttachment())[1];
    }

    static void state(WebSocket socket, Object value) {
        ((Object[]) socket.getAttachment())[1] = value;
    }

    @Override
    public void onMessage(WebSocket socket, String message) {
        Handler handler = handler(socket);
        if (handler != null) {
            try {
                handler.message(socket, message);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessage(WebSocket socket, ByteBuffer message) {
        onMessage(socket, StandardCharsets.UTF_8.decode(message).toString());
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        Handler handler = handler(socket);
        if (handler != null) {
            handler.close(socket);
        }
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
        System.out.println("[stub] WS error " + e);
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
