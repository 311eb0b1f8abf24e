/*
 * A STAND-IN for the payments API, not the API itself: the real API is a billing service and is not
 * rebuilt here. It only lets the client's code run on this machine: one JDK HttpServer on loopback,
 * JSON through Jackson, orders and webhooks kept in memory, one line printed a request. Nothing is
 * ever paid: an order stays "new" until a test's own Java call approve(orderId); no HTTP route
 * approves one.
 */
package com.aldarix.sdk.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentsApiStub {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final double CENT = 0.000001;

    private final HttpServer server;
    private final String token;
    private final Map<String, ObjectNode> orders = new ConcurrentHashMap<>();
    private final Map<String, ObjectNode> webhooks = new ConcurrentHashMap<>();

    /** A request the API refuses: its HTTP status and error code. */
    private static class ApiError extends RuntimeException {
        private final int status;
        private final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** Starts serving on the port (0 picks a free one), accepting only the given API token. */
    public PaymentsApiStub(int port, String token) throws IOException {
        this.token = token;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        PaymentsApiStub stub = new PaymentsApiStub(Integer.parseInt(args[0]), args[1]);
        System.out.println("Payments API stand-in on http://localhost:" + stub.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The consumer's approval on the API's checkout page, which the stand-in does not serve. */
    public void approve(String orderId) {
        order(orderId).put("status", "approved");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        JsonNode answer;
        try {
            if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                throw new ApiError(401, "unauthorized", "The API token is missing or wrong");
            }
            answer = route(method + " " + path, exchange.getRequestURI().getRawQuery(), read(exchange.getRequestBody()));
        } catch (ApiError e) {
            status = e.status;
            ObjectNode error = MAPPER.createObjectNode().put("message", e.getMessage());
            error.putArray("errors").addObject().put("error_code", e.code);
            answer = error;
        }
        byte[] bytes = MAPPER.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println(method + " " + path + " -> " + status);
    }

    private static JsonNode read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        if (bytes.size() == 0) {
            return MAPPER.createObjectNode();
        }
        try {
            return MAPPER.readTree(bytes.toByteArray());
        } catch (IOException e) {
            throw new ApiError(400, "invalid_json", e.getMessage());
        }
    }

    private JsonNode route(String route, String query, JsonNode body) throws IOException {
        String[] id;
        if (route.equals("GET /checkout/payment-types")) {
            return paymentTypes(queryParam(query, "country"), null);
        } else if (route.equals("POST /checkout/credit-pre-check")) {
            require(body, "country_code", "phone_number", "total_amount");
            return paymentTypes(body.get("country_code").asText(), body.get("total_amount").path("amount").asDouble());
        } else if (route.equals("POST /checkout")) {
            return checkout((ObjectNode) body);
        } else if ((id = match(route, "POST /orders/([^/]+)/authorise")) != null) {
            ObjectNode order = order(id[0]);
            requireStatus(order, "approved");
            order.put("status", "authorised");
            return answer("order_id", id[0], "status", "authorised");
        } else if ((id = match(route, "POST /merchants/orders/([^/]+)/cancel")) != null) {
            return cancel(order(id[0]), body);
        } else if (route.equals("POST /payments/capture")) {
            require(body, "order_id", "total_amount");
            return capture(order(body.get("order_id").asText()), body);
        } else if ((id = match(route, "POST /merchants/orders/([^/]+)/refund")) != null) {
            return refund(order(id[0]), body);
        } else if ((id = match(route, "GET /orders/([^/]+)")) != null) {
            return order(id[0]);
        } else if ((id = match(route, "GET /merchants/orders/reference-id/([^/]+)")) != null) {
            String reference = id[0];
            return orders.values().stream()
                    .filter(order -> reference.equals(order.path("order_reference_id").asText()))
                    .findFirst().orElseThrow(() -> notFound("order"));
        } else if ((id = match(route, "PUT /orders/([^/]+)/reference-id")) != null) {
            ObjectNode order = order(id[0]);
            require(body, "order_reference_id");
            order.set("order_reference_id", body.get("order_reference_id"));
            return answer("message", "Order reference id is updated to " + body.get("order_reference_id").asText());
        } else if (route.equals("POST /webhooks")) {
            require(body, "url", "events");
            String webhookId = UUID.randomUUID().toString();
            ObjectNode webhook = answer("webhook_id", webhookId);
            webhook.set("url", body.get("url"));
            webhook.set("events", body.get("events"));
            webhooks.put(webhookId, webhook);
            return webhook;
        } else if ((id = match(route, "(GET|PUT|DELETE) /webhooks/([^/]+)")) != null) {
            ObjectNode webhook = webhooks.get(id[1]);
            if (webhook == null) {
                throw notFound("webhook");
            } else if (id[0].equals("PUT")) {
                webhook.setAll(((ObjectNode) body).retain("url", "events"));
            } else if (id[0].equals("DELETE")) {
                webhooks.remove(id[1]);
                return answer("webhook_id", id[1]);
            }
            return webhook;
        }
        throw notFound("route");
    }

    private JsonNode paymentTypes(String country, Double amount) {
        String currency = "SA".equals(country) ? "SAR" : "AE".equals(country) ? "AED" : null;
        if (currency == null) {
            throw new ApiError(400, "invalid_country_code", "Unknown country code: " + country);
        }
        ArrayNode types = MAPPER.createArrayNode();
        addPaymentType(types, "PAY_BY_LATER", "Pay the whole amount within 30 days", 1, 2000, currency, amount);
        addPaymentType(types, "PAY_BY_INSTALMENTS", "Pay in monthly instalments", 100, 5000, currency, amount);
        return types;
    }

    private static void addPaymentType(ArrayNode types, String name, String description, double min, double max,
                                       String currency, Double amount) {
        if (amount == null || (amount >= min && amount <= max)) {
            ObjectNode type = types.addObject().put("name", name).put("description", description);
            type.set("min_limit", money(min, currency));
            type.set("max_limit", money(max, currency));
        }
    }

    private JsonNode checkout(ObjectNode order) {
        require(order, "order_reference_id", "total_amount", "country_code");
        paymentTypes(order.get("country_code").asText(), null); // refuses an unknown country
        String orderId = UUID.randomUUID().toString();
        String checkoutId = UUID.randomUUID().toString();
        String currency = order.get("total_amount").path("currency").asText();
        order.put("order_id", orderId).put("status", "new")
                .put("created_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        order.set("captured_amount", money(0, currency));
        order.set("refunded_amount", money(0, currency));
        order.set("canceled_amount", money(0, currency));
        ObjectNode transactions = order.putObject("transactions");
        transactions.putArray("cancels");
        transactions.putArray("captures");
        transactions.putArray("refunds");
        orders.put(orderId, order);
        return answer("order_id", orderId, "checkout_id", checkoutId,
                "checkout_url", "http://localhost:" + getPort() + "/checkout/" + checkoutId);
    }

    private JsonNode cancel(ObjectNode order, JsonNode body) {
        require(body, "total_amount");
        requireStatus(order, "approved", "authorised");
        if (amount(order, "captured_amount") > 0) {
            throw new ApiError(400, "invalid_order_status", "A captured order can not be canceled");
        }
        order.put("status", "canceled");
        order.set("canceled_amount", body.get("total_amount"));
        return answer("order_id", order.get("order_id").asText(),
                "cancel_id", addTransaction(order, "cancels", "cancel_id", body));
    }

    private JsonNode capture(ObjectNode order, JsonNode body) {
        requireStatus(order, "authorised", "partially_captured");
        double total = amount(order, "total_amount");
        double captured = amount(order, "captured_amount") + checkAmount(body, total - amount(order, "captured_amount"));
        ((ObjectNode) order.get("captured_amount")).put("amount", captured);
        order.put("status", captured >= total - CENT ? "fully_captured" : "partially_captured");
        return answer("order_id", order.get("order_id").asText(),
                "capture_id", addTransaction(order, "captures", "capture_id", body));
    }

    private JsonNode refund(ObjectNode order, JsonNode body) {
        require(body, "total_amount");
        double refundable = amount(order, "captured_amount") - amount(order, "refunded_amount");
        double refunded = amount(order, "refunded_amount") + checkAmount(body, refundable);
        ((ObjectNode) order.get("refunded_amount")).put("amount", refunded);
        order.put("status", refunded >= amount(order, "total_amount") - CENT ? "fully_refunded" : "partially_refunded");
        return answer("order_id", order.get("order_id").asText(),
                "refund_id", addTransaction(order, "refunds", "refund_id", body));
    }

    /** The sent total_amount, refused when it passes what is left. */
    private static double checkAmount(JsonNode body, double left) {
        double amount = amount(body, "total_amount");
        if (amount > left + CENT) {
            throw new ApiError(400, "amount_exceeded", "The amount exceeds the " + left + " left");
        }
        return amount;
    }

    private static String addTransaction(ObjectNode order, String list, String idName, JsonNode body) {
        String transactionId = UUID.randomUUID().toString();
        ObjectNode transaction = ((ArrayNode) order.get("transactions").get(list)).addObject().put(idName, transactionId);
        transaction.set("total_amount", body.get("total_amount"));
        return transactionId;
    }

    private ObjectNode order(String orderId) {
        ObjectNode order = orders.get(orderId);
        if (order == null) {
            throw notFound("order");
        }
        return order;
    }

    private static void requireStatus(ObjectNode order, String... allowed) {
        String status = order.get("status").asText();
        for (String each : allowed) {
            if (each.equals(status)) {
                return;
            }
        }
        throw new ApiError(400, "invalid_order_status", "The order is " + status);
    }

    private static void require(JsonNode body, String... fields) {
        for (String field : fields) {
            if (!body.hasNonNull(field)) {
                throw new ApiError(400, field + "_required", field + " is required");
            }
        }
    }

    private static ApiError notFound(String what) {
        return new ApiError(404, "not_found", "No such " + what);
    }

    private static double amount(JsonNode node, String field) {
        return node.path(field).path("amount").asDouble();
    }

    private static ObjectNode money(double amount, String currency) {
        return MAPPER.createObjectNode().put("amount", amount).put("currency", currency);
    }

    private static ObjectNode answer(String... keysAndValues) {
        ObjectNode answer = MAPPER.createObjectNode();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            answer.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return answer;
    }

    private static String[] match(String route, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(route);
        if (!matcher.matches()) {
            return null;
        }
        String[] groups = new String[matcher.groupCount()];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = matcher.group(i + 1);
        }
        return groups;
    }

    private static String queryParam(String query, String name) throws IOException {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue[0].equals(name) && keyValue.length == 2) {
                return URLDecoder.decode(keyValue[1], "UTF-8");
            }
        }
        return null;
    }
}
