// The stand-in for the MyCity REST service (the live one cannot be had here), for the tests and the
// start (StartApp): a small HTTP server on 127.0.0.1 serving the endpoints of shared/service.md under
// /mycity/. It reads seed.json (beside this file, on the class path), keeps what the app sends (users,
// profile changes, orders, business registrations) in memory and computes every answer from the
// request and that data. Answers use the app's response classes' field names; "status" is "200", "404"
// (the ids asked for match nothing) or "400" (a required field is missing), always in an HTTP 200 body.
// It also serves the pictures its answers name: the seed names files of images/ beside it (one plain
// PNG per kind of picture), which the answers give at this server's own address (GET /mycity/images/...).
package mycityservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyCityService {
    /** The shop fields every shop row carries ("" when the seed leaves one out). */
    private static final String[] SHOP_FIELDS = {"clientid", "cityid", "catagoryid", "subcatagoryid", "areaid",
            "shopname", "clientname", "clientaddress", "clientcontact", "emailid", "clientdetails", "shopwebsidelink",
            "clientimagelink", "clientlatitude", "clientlongitude", "offercatagory"};

    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final HttpServer server;
    private JsonObject seed;
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> businesses = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();

    private MyCityService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        reset();
        server.createContext("/mycity/", this::handle);
        server.start();
    }

    /** Starts a stand-in on a free port. */
    public static MyCityService start() {
        return start(0);
    }

    /** Starts a stand-in on that port (0: a free one). */
    public static MyCityService start(int port) {
        try {
            return new MyCityService(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** For instance "http://127.0.0.1:40123/mycity/" (what the app's mycity.api.url wants). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mycity/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets what the app sent: the seed's data again, no orders, no registrations, no calls. */
    public synchronized void reset() {
        try (InputStream in = MyCityService.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("mycityservice/seed.json is not on the class path");
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            locatePictures(seed);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        orders.clear();
        businesses.clear();
        calls.clear();
    }

    /** Every call so far, "path body", e.g. "Store_listing {"subCatId":"21","cityId":"1"}". */
    public synchronized List<String> calls() { return new ArrayList<>(calls); }
    /** The users: the seed's and those registered, as stored (user_id, name, contact_no, email). */
    public synchronized List<JsonObject> users() { return list(seed.getAsJsonArray("users")); }
    /** The orders placed (place_order's fields plus orderid). */
    public synchronized List<JsonObject> orders() { return new ArrayList<>(orders); }
    /** The business registrations (customer_register's fields plus regid). */
    public synchronized List<JsonObject> businesses() { return new ArrayList<>(businesses); }

    public static void main(String[] args) {
        MyCityService service = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(service.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/mycity/".length());
            boolean get = "GET".equals(ex.getRequestMethod());
            InputStream picture = get && path.matches("images/\\w+\\.png") ? MyCityService.class.getResourceAsStream(path) : null;
            byte[] out;
            int code = 200;
            if (picture != null) {
                try (InputStream in = picture) {
                    out = readAll(in);
                }
                ex.getResponseHeaders().set("Content-Type", "image/png");
            } else {
                String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                JsonObject answer;
                synchronized (this) {
                    calls.add((path + " " + body.trim()).trim());
                    answer = "cities".equals(path) == get ? answer(path, body) : null;
                }
                if (answer == null) {
                    code = 404;
                    answer = status("404", "no such endpoint: " + ex.getRequestMethod() + " " + path);
                }
                out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            ex.sendResponseHeaders(code, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    /** The answer of one endpoint, or null when there is no such endpoint. */
    private JsonObject answer(String path, String body) {
        JsonObject q;
        try {
            q = body.trim().isEmpty() ? null : gson.fromJson(body, JsonObject.class);
        } catch (JsonParseException e) {
            return status("400", "the body is not a JSON object");
        }
        if (q == null) q = new JsonObject();
        switch (path) {
            case "cities": return cities();
            case "registration": return registration(q);
            case "user_info": return userInfo(q);
            case "update_user_info": return updateUserInfo(q);
            case "main_category": return mainCategory(q);
            case "sub_category": return subCategory(q);
            case "Store_listing": return storeListing(q);
            case "customer_product_plan_details": return customerProfile(q);
            case "search": return search(q);
            case "my_city_details": return cityDetails(q);
            case "clientLogos": return clientLogos(q);
            case "special_offers": return specialOffers(q);
            case "offer_product_listing": return offerProducts(q);
            case "single_product_details": return productDetails(q);
            case "place_order": return placeOrder(q);
            case "movie_listing": return movies(q);
            case "selected_movie_details": return movieDetails(q);
            case "customer_register": return customerRegister(q);
            default: return null;
        }
    }

    // ---- endpoints ----

    private JsonObject cities() {
        JsonArray result = new JsonArray();
        for (JsonObject c : rows("cities")) result.add(pick(c, "cityid", "cityname"));
        return ok(result);
    }

    private JsonObject registration(JsonObject q) {
        JsonObject missing = missing(q, "name", "contact_no");
        if (missing != null) return missing;
        JsonObject user = new JsonObject();
        user.addProperty("user_id", nextId("users", "user_id"));
        user.addProperty("name", s(q, "name"));
        user.addProperty("contact_no", s(q, "contact_no"));
        user.addProperty("email", s(q, "email") == null ? "" : s(q, "email"));
        seed.getAsJsonArray("users").add(user);
        JsonObject answer = ok(null);
        answer.addProperty("msg", "Registered successfully.");
        answer.addProperty("user_id", s(user, "user_id"));
        return answer;
    }

    private JsonObject userInfo(JsonObject q) {
        JsonObject missing = missing(q, "userId");
        if (missing != null) return missing;
        JsonObject user = find("users", "user_id", s(q, "userId"));
        if (user == null) return status("404", "No such user.");
        JsonObject result = new JsonObject();
        result.add("info", array(pick(user, "name", "email", "contact_no")));
        return ok(result);
    }

    private JsonObject updateUserInfo(JsonObject q) {
        JsonObject missing = missing(q, "userId", "name", "contact_no");
        if (missing != null) return missing;
        JsonObject user = find("users", "user_id", s(q, "userId"));
        if (user == null) return status("404", "No such user.");
        user.addProperty("name", s(q, "name"));
        user.addProperty("contact_no", s(q, "contact_no"));
        user.addProperty("email", s(q, "email") == null ? "" : s(q, "email"));
        return message("Profile updated successfully.");
    }

    private JsonObject mainCategory(JsonObject q) {
        JsonObject missing = missing(q, "cityId");
        if (missing != null) return missing;
        if (find("cities", "cityid", s(q, "cityId")) == null) return status("404", "No such city.");
        JsonArray maincat = new JsonArray(), favcat = new JsonArray();
        for (JsonObject c : rows("categories")) {
            if (!c.has("main") || c.get("main").getAsBoolean())
                maincat.add(pick(c, "catagoryid", "catagoryname", "categoryimglink", "isLinkActive", "categoryLink"));
            if (c.has("fav") && c.get("fav").getAsBoolean())
                favcat.add(pick(c, "catagoryid", "catagoryname", "categoryimglink"));
        }
        JsonObject result = new JsonObject();
        result.add("maincat", maincat);
        result.add("favcat", favcat);
        result.add("banner", banners("", s(q, "cityId"), false));
        return ok(result);
    }

    private JsonObject subCategory(JsonObject q) {
        JsonObject missing = missing(q, "catId");
        if (missing != null) return missing;
        if (find("categories", "catagoryid", s(q, "catId")) == null) return status("404", "No such category.");
        JsonArray subs = new JsonArray();
        for (JsonObject sc : rows("subcategories"))
            if (s(q, "catId").equals(s(sc, "catagoryid")))
                subs.add(pick(sc, "subcatagoryid", "subcatagoryname", "isLinkActive", "subcategoryLink"));
        JsonObject result = new JsonObject();
        result.add("subCategory", subs);
        result.add("banner", banners(s(q, "catId"), s(q, "cityId"), true));
        return ok(result);
    }

    private JsonObject storeListing(JsonObject q) {
        JsonObject missing = missing(q, "subCatId", "cityId");
        if (missing != null) return missing;
        JsonArray list = new JsonArray();
        for (JsonObject shop : rows("shops"))
            if (s(q, "subCatId").equals(s(shop, "subcatagoryid")) && s(q, "cityId").equals(s(shop, "cityid")))
                list.add(shopRow(shop, "discount"));
        if (list.size() == 0) return status("404", "No shops found.");
        JsonObject result = new JsonObject();
        result.add("storelist", list);
        return ok(result);
    }

    private JsonObject customerProfile(JsonObject q) {
        JsonObject missing = missing(q, "clientid");
        if (missing != null) return missing;
        JsonObject shop = find("shops", "clientid", s(q, "clientid"));
        if (shop == null) return status("404", "No such shop.");
        String id = s(shop, "clientid");
        JsonArray images = new JsonArray(), videos = new JsonArray(), activities = new JsonArray();
        int i = 0;
        for (JsonObject img : list(shop.getAsJsonArray("images"))) {
            JsonObject row = pick(img, "imagepath", "imagename");
            row.addProperty("cimageid", id + "-" + (++i));
            row.addProperty("clientid", id);
            images.add(row);
        }
        for (JsonElement url : elements(shop.getAsJsonArray("videos")))
            videos.add(idRow(id, "addvideourl", url.isJsonNull() ? null : url.getAsString()));
        for (JsonElement text : elements(shop.getAsJsonArray("activities")))
            activities.add(idRow(id, "activities", text.getAsString()));
        JsonObject result = new JsonObject();
        result.add("clientdetails", array(shopRow(shop, "timing", "holiday", "branch")));
        result.add("clientimages", images);
        result.add("clientvideos", videos);
        result.add("clientactivities", activities);
        return ok(result);
    }

    /** Filter1 (or no filter named) = every text field, Filter2 = shopname, Filter3 = clientcontact, Filter4 = category name. */
    private JsonObject search(JsonObject q) {
        JsonObject missing = missing(q, "cityId");
        if (missing != null) return missing;
        if (s(q, "searchkey") == null) return status("400", "searchkey is required.");
        String key = s(q, "searchkey").trim().toLowerCase(Locale.ROOT);
        String filter = s(q, "filter") == null ? "" : s(q, "filter");
        boolean all = filter.contains("Filter1") || !filter.matches(".*Filter[234].*");
        JsonArray result = new JsonArray();
        for (JsonObject shop : rows("shops")) {
            if (!s(q, "cityId").equals(s(shop, "cityid"))) continue;
            JsonObject cat = find("categories", "catagoryid", s(shop, "catagoryid"));
            JsonObject sub = find("subcategories", "subcatagoryid", s(shop, "subcatagoryid"));
            List<String> fields = new ArrayList<>();
            if (all || filter.contains("Filter2")) fields.add(s(shop, "shopname"));
            if (all || filter.contains("Filter3")) fields.add(s(shop, "clientcontact"));
            if (all || filter.contains("Filter4")) fields.add(cat == null ? null : s(cat, "catagoryname"));
            if (all) {
                for (String f : new String[]{"clientname", "clientaddress", "clientdetails", "emailid", "offercatagory"})
                    fields.add(s(shop, f));
                fields.add(sub == null ? null : s(sub, "subcatagoryname"));
            }
            for (String f : fields) {
                if (f != null && f.toLowerCase(Locale.ROOT).contains(key)) {
                    JsonObject row = shopRow(shop);
                    row.addProperty("catimglink", cat == null ? "" : s(cat, "categoryimglink"));
                    result.add(row);
                    break;
                }
            }
        }
        return ok(result);
    }

    private JsonObject cityDetails(JsonObject q) {
        JsonObject missing = missing(q, "cityId");
        if (missing != null) return missing;
        Map<String, JsonArray> sections = new LinkedHashMap<>();
        for (JsonObject row : rows("citydetails")) {
            if (!s(q, "cityId").equals(s(row, "cityid"))) continue;
            if (!sections.containsKey(s(row, "name"))) sections.put(s(row, "name"), new JsonArray());
            sections.get(s(row, "name")).add(pick(row, "textdata", "imagelink"));
        }
        if (sections.isEmpty()) return status("404", "No details for this city.");
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonArray> e : sections.entrySet()) {
            JsonObject section = new JsonObject();
            section.addProperty("name", e.getKey());
            section.add("data", e.getValue());
            result.add(section);
        }
        return ok(result);
    }

    private JsonObject clientLogos(JsonObject q) {
        JsonObject missing = missing(q, "cityId");
        if (missing != null) return missing;
        if (find("cities", "cityid", s(q, "cityId")) == null) return status("404", "No such city.");
        JsonArray logos = new JsonArray();
        for (JsonObject shop : rows("shops"))
            if (s(q, "cityId").equals(s(shop, "cityid")) && s(shop, "logoLink") != null)
                logos.add(pick(shop, "logoLink"));
        JsonObject result = new JsonObject();
        result.add("clientLogos", logos);
        return ok(result);
    }

    /** The offer categories having products of this city's shops; banners of the category catId (the favourite "Special Offers"). */
    private JsonObject specialOffers(JsonObject q) {
        JsonObject missing = missing(q, "cityId");
        if (missing != null) return missing;
        JsonArray products = new JsonArray();
        for (JsonObject oc : rows("offercategories"))
            if (!cityProducts(s(oc, "offerscatagoryId"), s(q, "cityId")).isEmpty())
                products.add(pick(oc, "offerscatagoryId", "offercatagoryname", "offercatagoryimagelink"));
        if (products.size() == 0) return status("404", "No offers in this city.");
        JsonObject result = new JsonObject();
        result.add("products", products);
        result.add("banners", s(q, "catId") == null ? new JsonArray() : banners(s(q, "catId"), s(q, "cityId"), true));
        return ok(result);
    }

    private JsonObject offerProducts(JsonObject q) {
        JsonObject missing = missing(q, "catId", "cityId");
        if (missing != null) return missing;
        JsonArray list = new JsonArray();
        for (JsonObject p : cityProducts(s(q, "catId"), s(q, "cityId")))
            list.add(pick(p, "productid", "productname", "productdescription", "offerprice", "originalprice", "productimagelink"));
        if (list.size() == 0) return status("404", "No products in this offer.");
        JsonObject result = new JsonObject();
        result.add("productlist", list);
        return ok(result);
    }

    /** The product joined with its shop (cityId is not needed: a product id names one product). */
    private JsonObject productDetails(JsonObject q) {
        JsonObject missing = missing(q, "prId");
        if (missing != null) return missing;
        JsonObject p = find("products", "productid", s(q, "prId"));
        if (p == null) return status("404", "No such product.");
        JsonObject shop = find("shops", "clientid", s(p, "clientid"));
        JsonObject row = pick(p, "productid", "productname", "productdescription", "offerprice", "originalprice",
                "productimagelink", "offerdetails", "startofferdate", "endofferdate", "uploadeddate", "offertime",
                "stockavailable", "activeflag", "offercatagoryid", "clientid");
        row.addProperty("offerscatagoryid", s(p, "offercatagoryid"));
        row.addProperty("offerclientid", s(p, "clientid"));
        if (shop != null) {
            String[][] join = {{"offershopname", "shopname"}, {"offerclientname", "clientname"}, {"shopaddress", "clientaddress"},
                    {"contactnumber", "clientcontact"}, {"shoplatitude", "clientlatitude"}, {"shoplongitude", "clientlongitude"},
                    {"emailid", "emailid"}, {"website", "shopwebsidelink"}, {"cityid", "cityid"}};
            JsonObject full = shopRow(shop);
            for (String[] j : join) row.addProperty(j[0], s(full, j[1]));
        }
        JsonObject result = new JsonObject();
        result.add("products", array(row));
        return ok(result);
    }

    private JsonObject placeOrder(JsonObject q) {
        JsonObject missing = missing(q, "userId", "cityId", "prId", "name", "mobileNo", "emailId", "address", "pincode");
        if (missing != null) return missing;
        JsonObject p = find("products", "productid", s(q, "prId"));
        if (p == null) return status("404", "No such product.");
        JsonObject order = pick(q, "userId", "cityId", "prId", "name", "mobileNo", "emailId", "address", "pincode");
        order.addProperty("orderid", String.valueOf(orders.size() + 1));
        order.addProperty("productname", s(p, "productname"));
        orders.add(order);
        return message("Your order " + s(order, "orderid") + " for " + s(p, "productname") + " is placed.");
    }

    private JsonObject movies(JsonObject q) {
        JsonObject missing = missing(q, "cityId");
        if (missing != null) return missing;
        JsonArray movies = new JsonArray();
        for (JsonObject m : rows("movies"))
            if (!theatresShowing(s(m, "movieid"), s(q, "cityId")).isEmpty())
                movies.add(pick(m, "movieid", "moviename", "imageurl", "trailerlink"));
        if (movies.size() == 0) return status("404", "No movies in this city.");
        JsonObject result = new JsonObject();
        result.add("movies", movies);
        return ok(result);
    }

    private JsonObject movieDetails(JsonObject q) {
        JsonObject missing = missing(q, "cityId", "mid");
        if (missing != null) return missing;
        JsonArray movies = new JsonArray();
        for (JsonObject[] ts : theatresShowing(s(q, "mid"), s(q, "cityId"))) {
            JsonArray timing = new JsonArray();
            for (JsonElement t : elements(ts[1].getAsJsonArray("times"))) {
                JsonObject row = new JsonObject();
                row.addProperty("starttime", t.getAsString());
                timing.add(row);
            }
            JsonObject row = pick(ts[0], "theatername");
            row.add("timing", timing);
            movies.add(row);
        }
        if (movies.size() == 0) return status("404", "This movie is not showing in this city.");
        JsonObject result = new JsonObject();
        result.add("movies", movies);
        return ok(result);
    }

    private JsonObject customerRegister(JsonObject q) {
        JsonObject missing = missing(q, "firmName", "mobileNo");
        if (missing != null) return missing;
        JsonObject reg = pick(q, "firmName", "mobileNo", "ownerName", "address", "area", "bussDetails", "cityId", "byref");
        reg.addProperty("regid", String.valueOf(businesses.size() + 1));
        businesses.add(reg);
        return message("Thank you, " + s(q, "firmName") + " is registered. We will call you soon.");
    }

    // ---- data helpers ----

    /** Points the seed's picture names ("images/....png") at this server. */
    private void locatePictures(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) locatePictures(item);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
            JsonElement v = field.getValue();
            if (v.isJsonPrimitive() && v.getAsString().startsWith("images/")) field.setValue(new JsonPrimitive(baseUrl() + v.getAsString()));
            else locatePictures(v);
        }
    }

    private List<JsonObject> rows(String table) {
        return list(seed.getAsJsonArray(table));
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject row : rows(table)) if (value != null && value.equals(s(row, key))) return row;
        return null;
    }

    private String nextId(String table, String key) {
        int max = 0;
        for (JsonObject row : rows(table)) max = Math.max(max, Integer.parseInt(s(row, key)));
        return String.valueOf(max + 1);
    }

    /** Banners of category catId ("" = the home banners) for that city; anyCity also takes the banners without a city. */
    private JsonArray banners(String catId, String cityId, boolean anyCity) {
        JsonArray out = new JsonArray();
        for (JsonObject b : rows("banners"))
            if (catId.equals(s(b, "catid")) && (s(b, "cityid").equals(cityId) || anyCity && s(b, "cityid").isEmpty()))
                out.add(pick(b, "bannerimagelink"));
        return out;
    }

    /** The products of offer category offerCatId whose shop is in that city. */
    private List<JsonObject> cityProducts(String offerCatId, String cityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows("products")) {
            JsonObject shop = find("shops", "clientid", s(p, "clientid"));
            if (s(p, "offercatagoryid").equals(offerCatId) && shop != null && s(shop, "cityid").equals(cityId)) out.add(p);
        }
        return out;
    }

    /** {theatre, show} pairs of that city's theatres showing that movie. */
    private List<JsonObject[]> theatresShowing(String movieId, String cityId) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject t : rows("theatres")) {
            if (!s(t, "cityid").equals(cityId)) continue;
            for (JsonObject show : list(t.getAsJsonArray("shows")))
                if (s(show, "movieid").equals(movieId)) out.add(new JsonObject[]{t, show});
        }
        return out;
    }

    /** A shop as the app's shop classes read it: every SHOP_FIELDS key and those extras ("" if absent; discount only when it has one). */
    private JsonObject shopRow(JsonObject shop, String... extras) {
        JsonObject row = new JsonObject();
        for (String f : SHOP_FIELDS) row.addProperty(f, s(shop, f) == null ? "" : s(shop, f));
        for (String f : extras)
            if (s(shop, f) != null || !f.equals("discount")) row.addProperty(f, s(shop, f) == null ? "" : s(shop, f));
        return row;
    }

    private static JsonObject idRow(String clientId, String key, String value) {
        JsonObject row = new JsonObject();
        row.addProperty(key, value);
        row.addProperty("specialcustid", clientId);
        row.addProperty("clientid", clientId);
        return row;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (from.has(k) && !from.get(k).isJsonNull()) out.add(k, from.get(k));
        return out;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : elements(array)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray elements(JsonArray array) {
        return array == null ? new JsonArray() : array;
    }

    private static JsonArray array(JsonObject row) {
        JsonArray out = new JsonArray();
        out.add(row);
        return out;
    }

    // ---- answers ----

    /** A 400 answer naming the first of those fields that is absent or blank, or null when all are there. */
    private static JsonObject missing(JsonObject q, String... keys) {
        for (String k : keys) {
            String v = s(q, k);
            if (v == null || v.trim().isEmpty()) return status("400", k + " is required.");
        }
        return null;
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "200");
        if (result != null) answer.add("result", result);
        return answer;
    }

    private static JsonObject message(String msg) {
        JsonObject answer = ok(null);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject status(String status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }
}
