/*
 * Plays the SIP registrar and queue peer over WebSocket, keeping per-connection Client state,
 * issued nonces, a per-user event log and a list of Call records whose state moves from RINGING
 * through ANSWERED and CONFIRMED to ENDED, or from RINGING to CANCELLED. Incoming text is parsed
 * into Sip and handled under the instance lock; REGISTER and INVITE go through the digest check
 * before they take effect. Tests act as the dispatcher through pickUp, hangUp and events, which
 * call StubServer.start and then lock the same instance.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the dispatchers' SIP server (SIP over WebSocket, wss://sip.voip-service.example/sipws),
 * which can't be had here. As a registrar it challenges REGISTER (401, MD5 digest with qop=auth, the
 * realm and the shared password of data.json "sip_server") and registers an employee's token_id once
 * the digest is right (a wrong digest gets 403), then qualifies the client with OPTIONS. As the call
 * peer of the dispatcher queues (data.json "sip_queues" of the caller's company) it challenges INVITE,
 * checks the SDP offer (488 without an audio codec in common), rings (100, 180), and takes ACK,
 * CANCEL (200 + 487), BYE (200, or 481 once the call is over) and OPTIONS (200). The dispatcher
 * answers (200 with an SDP answer to the offer) or hangs up (BYE) through the static methods, as the
 * dispatcher's phone would. What happens is logged per SIP user (token_id) for the tests.
 */
public final class SipSocket implements WsServer.Handler {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern PARAM = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]+))");
    private static final String[] CODECS = {"opus", "PCMU", "PCMA"};
    private static SipSocket instance;

    private final Store store;
    private final String domain;
    private final String realm;
    private final String password;
    private final String opaque = hex(16);
    private final Map<String, Long> nonces = new HashMap<>();
    private final List<Call> calls = new ArrayList<>();
    private final Map<String, List<String>> log = new HashMap<>();
    private int cseq = 100;

    SipSocket(Store store) {
        this.store = store;
        JsonObject server = store.list("sip_server").get(0).getAsJsonObject();
        domain = server.get("domain").getAsString();
        realm = server.get("realm").getAsString();
        password = server.get("password").getAsString();
        instance = this;
    }

    /** A connected client: the SIP user it registered, and its contact. */
    private static final class Client {
        String user;
        String contact;
        String qualifyCallId;
    }

    private enum State { RINGING, ANSWERED, CONFIRMED, CANCELLED, ENDED }

    private static final class Call {
        WebSocket socket;
        String user;
        String queue;
        Sip invite;
        String toTag;
        String contact;
        State state;
    }

    @Override
    public void open(WebSocket socket) {
        WsServer.state(socket, new Client());
    }

    /** A dropped connection ends its calls, as the server does when a transport goes away. */
    @Override
    public synchronized void close(WebSocket socket) {
        for (Call call : calls) {
            if (call.socket == socket && call.state != State.CANCELLED) {
                call.state = State.ENDED;
            }
        }
    }

    @Override
    public synchronized void message(WebSocket socket, String text) {
        Sip sip = Sip.parse(text);
        Client client = (Client) WsServer.state(socket);
        if (!sip.request()) {
            // the client's answer to a request of ours: the qualify OPTIONS
            if (sip.cseqMethod().equals("OPTIONS") && sip.header("call-id").equals(client.qualifyCallId)) {
                log(client.user, "OPTIONS " + sip.status());
            }
            return;
        }
        switch (sip.method()) {
            case "REGISTER" -> register(socket, client, sip);
            case "INVITE" -> invite(socket, client, sip);
            case "ACK" -> {
                Call call = call(sip.header("call-id"), State.ANSWERED);
                if (call != null) {
                    call.state = State.CONFIRMED;
                    log(call.user, "ACK");
                }
            }
            case "CANCEL" -> {
                Call call = call(sip.header("call-id"), State.RINGING);
                if (call == null) {
                    send(socket, response(sip, 481, "Call/Transaction Does Not Exist", null, "", ""));
                    return;
                }
                call.state = State.CANCELLED;
                log(call.user, "CANCEL " + call.queue);
                send(socket, response(sip, 200, "OK", call.toTag, "", ""));
                send(socket, response(call.invite, 487, "Request Terminated", call.toTag, "", ""));
            }
            case "BYE" -> {
                Call call = call(sip.header("call-id"), State.CONFIRMED);
                if (call == null) {
                    call = call(sip.header("call-id"), State.ANSWERED);
                }
                if (call == null) {
                    log(client.user, "BYE 481");
                    send(socket, response(sip, 481, "Call/Transaction Does Not Exist", null, "", ""));
                    return;
                }
                call.state = State.ENDED;
                log(call.user, "BYE " + call.queue);
                send(socket, response(sip, 200, "OK", null, "", ""));
            }
            case "OPTIONS" -> send(socket, response(sip, 200, "OK", hex(8),
                    "Allow: OPTIONS, REGISTER, INVITE, ACK, BYE, CANCEL\r\nAccept: application/sdp\r\n", ""));
            default -> send(socket, response(sip, 501, "Not Implemented", null, "", ""));
        }
    }

    private void register(WebSocket socket, Client client, Sip sip) {
        String user = Sip.user(sip.header("to"));
        String auth = sip.header("authorization");
        if (!challengeAnswered(socket, sip, auth, user)) {
            return;
        }
        client.user = user;
        client.contact = Sip.uri(sip.header("contact"));
        log(user, "REGISTER 200");
        send(socket, response(sip, 200, "OK", hex(8),
                "Contact: <" + client.contact + ">;expires=600\r\nExpires: 600\r\n", ""));
        // qualify the new contact, as the server does for every registered client
        client.qualifyCallId = hex(12);
        send(socket, "OPTIONS " + client.contact + " SIP/2.0\r\n"
                + "Via: SIP/2.0/WSS " + domain + ";rport;branch=z9hG4bKPj" + hex(8) + "\r\n"
                + "From: <sip:asterisk@" + domain + ">;tag=" + hex(8) + "\r\n"
                + "To: <" + client.contact + ">\r\n"
                + "Call-ID: " + client.qualifyCallId + "\r\n"
                + "CSeq: " + (++cseq) + " OPTIONS\r\n"
                + "Max-Forwards: 70\r\n"
                + "Content-Length: 0\r\n\r\n");
    }

    private void invite(WebSocket socket, Client client, Sip sip) {
        String queue = Sip.user(sip.uri());
        for (Call live : calls) {
            if (live.invite.header("call-id").equals(sip.header("call-id"))
                    && (live.state == State.RINGING || live.state == State.ANSWERED)) {
                // A repeated INVITE for a live call gets no reply in this stub, whereas a standard
                // SIP server transaction answers a retransmitted INVITE by resending its latest
                // response.
                return; // a retransmission of the call's INVITE
            }
        }
        if (client.user == null) {
            send(socket, response(sip, 403, "Forbidden", hex(8), "", ""));
            return;
        }
        String auth = sip.header("authorization");
        if (auth.isEmpty()) {
            log(client.user, "INVITE " + queue + " 401");
        }
        if (!challengeAnswered(socket, sip, auth, client.user)) {
            return;
        }
        JsonObject employee = store.find("employees", "token_id", client.user);
        boolean known = false;
        for (JsonElement row : store.list("sip_queues")) {
            JsonObject q = row.getAsJsonObject();
            known |= q.get("queue_num").getAsString().equals(queue) && q.get("cnt_id").equals(employee.get("cnt_id"));
        }
        String toTag = hex(8);
        if (!known) {
            log(client.user, "INVITE " + queue + " 404");
            send(socket, response(sip, 404, "Not Found", toTag, "", ""));
            return;
        }
        if (sdpAnswer(sip.body) == null) {
            log(client.user, "INVITE " + queue + " 488");
            send(socket, response(sip, 488, "Not Acceptable Here", toTag, "", ""));
            return;
        }
        Call call = new Call();
        call.socket = socket;
        call.user = client.user;
        call.queue = queue;
        call.invite = sip;
        call.toTag = toTag;
        call.contact = Sip.uri(sip.header("contact"));
        call.state = State.RINGING;
        calls.add(call);
        log(client.user, "INVITE " + queue + " 180");
        send(socket, response(sip, 100, "Trying", null, "", ""));
        send(socket, response(sip, 180, "Ringing", toTag, "Contact: <sip:" + queue + "@" + domain + ";transport=ws>\r\n", ""));
    }

    /**
     * Checks the request's digest: true when right; otherwise answers it, with a new challenge (no or
     * an unknown nonce) or 403 (a wrong digest).
     */
    private boolean challengeAnswered(WebSocket socket, Sip sip, String authorization, String user) {
        Map<String, String> p = new HashMap<>();
        Matcher m = PARAM.matcher(authorization);
        while (m.find()) {
            p.put(m.group(1).toLowerCase(), m.group(2) != null ? m.group(2) : m.group(3));
        }
        if (authorization.isEmpty() || !nonces.containsKey(p.get("nonce"))) {
            String nonce = System.currentTimeMillis() / 1000 + "/" + hex(16);
            nonces.put(nonce, System.currentTimeMillis());
            if (!sip.method().equals("INVITE")) {
                log(user, sip.method() + " 401");
            }
            send(socket, response(sip, 401, "Unauthorized", hex(8), "WWW-Authenticate: Digest realm=\"" + realm
                    + "\",nonce=\"" + nonce + "\",opaque=\"" + opaque + "\",algorithm=md5,qop=\"auth\""
                    + (authorization.isEmpty() ? "" : ",stale=true") + "\r\n", ""));
            return false;
        }
        String ha1 = md5(p.get("username") + ":" + realm + ":" + password);
        String ha2 = md5(sip.method() + ":" + p.get("uri"));
        String expected = "auth".equals(p.get("qop"))
                ? md5(ha1 + ":" + p.get("nonce") + ":" + p.get("nc") + ":" + p.get("cnonce") + ":auth:" + ha2)
                : md5(ha1 + ":" + p.get("nonce") + ":" + ha2);
        boolean right = realm.equals(p.get("realm")) && opaque.equals(p.get("opaque")) && user.equals(p.get("username"))
                && p.getOrDefault("algorithm", "MD5").equalsIgnoreCase("MD5") && p.get("uri") != null
                && store.find("employees", "token_id", user) != null && expected.equals(p.get("response"));
        if (!right) {
            log(user, sip.method() + " 403");
            send(socket, response(sip, 403, "Forbidden", hex(8), "", ""));
        }
        return right;
    }

    private Call call(String callId, State state) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            Call call = calls.get(i);
            if (call.invite.header("call-id").equals(callId) && call.state == state) {
                return call;
            }
        }
        return null;
    }

    private String response(Sip request, int code, String reason, String toTag, String headers, String body) {
        String to = request.header("to");
        if (toTag != null && !to.contains(";tag=")) {
            to += ";tag=" + toTag;
        }
        return "SIP/2.0 " + code + " " + reason + "\r\n"
                + "Via: " + request.header("via") + ";received=127.0.0.1\r\n"
                + "From: " + request.header("from") + "\r\n"
                + "To: " + to + "\r\n"
                + "Call-ID: " + request.header("call-id") + "\r\n"
                + "CSeq: " + request.header("cseq") + "\r\n"
                + "Server: Asterisk PBX (stand-in)\r\n"
                + headers
                + (body.isEmpty() ? "" : "Content-Type: application/sdp\r\n")
                + "Content-Length: " + body.getBytes(StandardCharsets.UTF_8).length + "\r\n\r\n"
                + body;
    }

    private void log(String user, String event) {
        System.out.println("[stub] SIP " + user + ": " + event);
        log.computeIfAbsent(user, k -> new ArrayList<>()).add(event);
    }

    private static void send(WebSocket socket, String text) {
        if (socket.isOpen()) {
            socket.send(text);
        }
    }

    /**
     * The dispatcher's phone's SDP answer to an offer: its first audio codec the phone speaks (opus,
     * PCMU, PCMA), or null when the offer has no audio section or no such codec.
     */
    static String sdpAnswer(String offer) {
        if (offer == null || !offer.startsWith("v=0")) {
            return null;
        }
        String[] lines = offer.split("\r?\n");
        List<String> payloads = null;
        String mid = null;
        Map<String, String> rtpmap = new HashMap<>(Map.of("0", "PCMU/8000", "8", "PCMA/8000"));
        for (String line : lines) {
            if (line.startsWith("m=") && payloads == null) {
                String[] parts = line.substring(2).split(" ");
                if (parts[0].equals("audio") && parts.length > 3) {
                    payloads = List.of(parts).subList(3, parts.length);
                }
            } else if (line.startsWith("a=mid:") && payloads != null && mid == null) {
                mid = line.substring(6).trim();
            } else if (line.startsWith("a=rtpmap:")) {
                String[] parts = line.substring(9).split(" ", 2);
                rtpmap.put(parts[0], parts.length > 1 ? parts[1].trim() : "");
            }
        }
        if (payloads == null) {
            return null;
        }
        for (String pt : payloads) {
            String codec = rtpmap.getOrDefault(pt, "");
            for (String known : CODECS) {
                if (codec.split("/")[0].equalsIgnoreCase(known)) {
                    // The port, ICE credentials and candidate are made up, and nothing in this
                    // stub listens on them, so no media flows, unlike a real peer that serves the
                    // address it advertises.
                    int port = 10000 + RANDOM.nextInt(10000);
                    long id = Math.abs(RANDOM.nextLong() >> 1);
                    String ufrag = hex(4);
                    return "v=0\r\n"
                            + "o=- " + id + " " + id + " IN IP4 127.0.0.1\r\n"
                            + "s=Asterisk\r\n"
                            + "c=IN IP4 127.0.0.1\r\n"
                            + "t=0 0\r\n"
                            + (mid == null ? "" : "a=group:BUNDLE " + mid + "\r\n")
                            + "m=audio " + port + " UDP/TLS/RTP/SAVPF " + pt + "\r\n"
                            + "a=connection:new\r\n"
                            + "a=setup:active\r\n"
                            + "a=fingerprint:sha-256 " + HexFormat.ofDelimiter(":").withUpperCase().formatHex(
                                    sha256(hex(32))) + "\r\n"
                            + "a=ice-ufrag:" + ufrag + "\r\n"
                            + "a=ice-pwd:" + hex(12) + "\r\n"
                            + "a=candidate:" + hex(4) + " 1 UDP 2130706431 127.0.0.1 " + port + " typ host\r\n"
                            + "a=rtpmap:" + pt + " " + codec + "\r\n"
                            + (known.equals("opus") ? "a=fmtp:" + pt + " useinbandfec=1\r\n" : "")
                            + "a=ptime:20\r\n"
                            + "a=maxptime:150\r\n"
                            + "a=sendrecv\r\n"
                            + "a=rtcp-mux\r\n"
                            + (mid == null ? "" : "a=mid:" + mid + "\r\n");
                }
            }
        }
        return null;
    }

    private static <T> T console(java.util.function.Function<SipSocket, T> action) {
        StubServer.start();
        SipSocket sip = instance;
        synchronized (sip) {
            return action.apply(sip);
        }
    }

    /** The dispatcher of the queue picks up its ringing call (200 with the SDP answer); false when none rings. */
    public static boolean pickUp(String queue) {
        return console(sip -> {
            for (Call call : sip.calls) {
                if (call.queue.equals(queue) && call.state == State.RINGING) {
                    call.state = State.ANSWERED;
                    sip.log(call.user, "answered " + queue);
                    send(call.socket, sip.response(call.invite, 200, "OK", call.toTag,
                            "Contact: <sip:" + queue + "@" + sip.domain + ";transport=ws>\r\n", sdpAnswer(call.invite.body)));
                    return true;
                }
            }
            return false;
        });
    }

    /** The dispatcher of the queue hangs up its call in progress: BYE to the employee's app. */
    public static boolean hangUp(String queue) {
        return console(sip -> {
            for (Call call : sip.calls) {
                if (call.queue.equals(queue) && (call.state == State.ANSWERED || call.state == State.CONFIRMED)) {
                    call.state = State.ENDED;
                    sip.log(call.user, "dispatcher BYE " + queue);
                    send(call.socket, "BYE " + call.contact + " SIP/2.0\r\n"
                            + "Via: SIP/2.0/WSS " + sip.domain + ";rport;branch=z9hG4bKPj" + hex(8) + "\r\n"
                            + "From: " + call.invite.header("to") + ";tag=" + call.toTag + "\r\n"
                            + "To: " + call.invite.header("from") + "\r\n"
                            + "Call-ID: " + call.invite.header("call-id") + "\r\n"
                            + "CSeq: " + (++sip.cseq) + " BYE\r\n"
                            + "Max-Forwards: 70\r\n"
                            + "Content-Length: 0\r\n\r\n");
                    return true;
                }
            }
            return false;
        });
    }

    /** What happened for the SIP user (an employee's token_id), in order. */
    public static List<String> events(String user) {
        return console(sip -> new ArrayList<>(sip.log.getOrDefault(user, List.of())));
    }

    static String md5(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** One SIP message: its start line, its headers (by lower-case name, the first of each) and its body. */
    static final class Sip {
        final String start;
        final Map<String, String> headers = new LinkedHashMap<>();
        final String body;

        private Sip(String start, String body) {
            this.start = start;
            this.body = body;
        }

        static Sip parse(String text) {
            int split = text.indexOf("\r\n\r\n");
            int skip = 4;
            if (split < 0) {
                split = text.indexOf("\n\n");
                skip = 2;
            }
            String head = split < 0 ? text : text.substring(0, split);
            String[] lines = head.split("\r?\n");
            Sip sip = new Sip(lines[0].trim(), split < 0 ? "" : text.substring(split + skip));
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    sip.headers.putIfAbsent(lines[i].substring(0, colon).trim().toLowerCase(), lines[i].substring(colon + 1).trim());
                }
            }
            return sip;
        }

        boolean request() {
            return !start.startsWith("SIP/2.0 ");
        }

        String method() {
            return start.split(" ")[0];
        }

        String uri() {
            return start.split(" ")[1];
        }

        int status() {
            return Integer.parseInt(start.split(" ")[1]);
        }

        String header(String name) {
            return headers.getOrDefault(name, "");
        }

        String cseqMethod() {
            String[] parts = header("cseq").split("\\s+");
            return parts[parts.length - 1];
        }

        /** The URI inside a header's angle brackets, or the header itself. */
        static String uri(String header) {
            int open = header.indexOf('<');
            return open < 0 ? header.trim() : header.substring(open + 1, header.indexOf('>', open));
        }

        /** The user part of a SIP URI or of a header holding one. */
        static String user(String header) {
            String uri = uri(header);
            return uri.substring(uri.indexOf(':') + 1).split("[@;]")[0];
        }
    }
}
