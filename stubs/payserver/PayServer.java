/*
 * Stand-in for the SDK maker's pay server, which is not to be had. It listens on loopback and reads the form that
 * PayRequests posts: for "Info" it checks the terminal key against the posted device data, for "Pay" it answers
 * with the order reply that PayRequests.parseResult reads, built from the posted order. A post without an app key,
 * or without either field, gets 400.
 * Run on its own: mvn -q compile exec:java -Dexec.mainClass=payserver.PayServer -Dexec.args=8080
 */
package payserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PayServer
{
    /** The last value posted under each form field. */
    public final Map<String, String> received = new ConcurrentHashMap<>();
    private final HttpServer server;

    public PayServer(int port) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop()
    {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&"))
        {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2)
                received.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        JsonObject reply = null;
        if (body.startsWith("Info="))
            reply = initial(JsonParser.parseString(received.get("Info")).getAsJsonObject());
        else if (body.startsWith("Pay="))
            reply = pay(JsonParser.parseString(received.get("Pay")).getAsJsonObject());
        byte[] out = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(reply == null ? 400 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody())
        {
            os.write(out);
        }
    }

    /* the terminal key must be the hash of the device id, IMSI and app key that came with it */
    private static JsonObject initial(JsonObject info) throws IOException
    {
        if (info.get("t_appkey").getAsString().isEmpty())
            return null;
        String key = info.get("t_mark").getAsString() + info.get("t_imsi").getAsString()
                + info.get("t_appkey").getAsString();
        try
        {
            key = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e)
        {
            throw new IOException(e);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", key.equals(info.get("t_key").getAsString()) ? "ok" : "bad key");
        reply.addProperty("appkey", info.get("t_appkey").getAsString());
        reply.addProperty("isnew", info.get("t_isnew").getAsInt());
        return reply;
    }

    private static JsonObject pay(JsonObject order)
    {
        if (order.get("o_appkey").getAsString().isEmpty())
            return null;
        String bizcode = order.get("o_bizcode").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("token_id", "tk_" + bizcode);
        data.addProperty("pay", "out_trade_no=" + bizcode + "&subject=" + order.get("o_goods_name").getAsString()
                + "&total_fee=" + order.get("o_price").getAsDouble());
        JsonObject reply = new JsonObject();
        reply.addProperty("paytype", order.get("o_paymode_id").getAsInt());
        reply.add("data", data);
        return reply;
    }

    public static void main(String[] args) throws IOException
    {
        PayServer server = new PayServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("pay server stand-in on " + server.url());
    }
}
