/*
 * Stand-in for bible-cms, the app's content server (storage/schema/BibleApi, util/GeoUtils), which
 * can't be had. It answers the six POST endpoints under <base>/bible-cms/api/ from its catalogue
 * (catalogue.json beside this file) and from the versions the app sends, and serves the images and
 * PDFs the answers name (any path ending in /uploads/..., with or without the /bible-cms prefix),
 * generated in code. Point the app at it with -Dbible.cms.url=http://127.0.0.1:PORT.
 */
package cms;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ContentServer {

    private final JsonObject catalogue;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Views per book id, starting from the catalogue's view_counts; addViewCount adds to them and
     * most_viewed is read from them.
     */
    private final Map<Integer, Integer> viewCounts = new HashMap<>();
    private int downloads;

    private ContentServer(JsonObject catalogue, int port) throws IOException {
        this.catalogue = catalogue;
        for (Map.Entry<String, JsonElement> e : catalogue.getAsJsonObject("view_counts").entrySet()) {
            viewCounts.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.setExecutor(executor);
        server.start();
    }

    /**
     * Starts the server on 127.0.0.1; port 0 takes any free port. The catalogue is read from the
     * class path (cms/catalogue.json) or else from stubs/cms/catalogue.json under the working
     * directory.
     */
    public static ContentServer start(int port) throws IOException {
        InputStream in = ContentServer.class.getResourceAsStream("catalogue.json");
        if (in == null) in = new FileInputStream("stubs/cms/catalogue.json");
        try {
            return new ContentServer(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(), port);
        } finally {
            in.close();
        }
    }

    /**
     * The value for -Dbible.cms.url, e.g. http://127.0.0.1:8099 (no trailing slash).
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ContentServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("bible-cms stand-in at " + s.url() + "  (run the app with -Dbible.cms.url=" + s.url() + ")");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        String type;
        byte[] out;
        try {
            if (path.contains("/api/")) {
                JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                JsonElement answer = answer(path.substring(path.lastIndexOf('/') + 1), body);
                if (answer == null) code = 404;
                type = "application/json; charset=utf-8";
                out = new Gson().toJson(answer == null ? new JsonObject() : answer).getBytes(StandardCharsets.UTF_8);
            } else if (path.contains("/uploads/") && path.endsWith(".png")) {
                type = "image/png";
                out = png(path.substring(path.lastIndexOf("/uploads/")));
            } else if (path.contains("/uploads/") && path.endsWith(".pdf")) {
                type = "application/pdf";
                out = pdf(path.substring(path.lastIndexOf("/uploads/")));
            } else {
                code = 404;
                type = "text/plain";
                out = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            code = 400;
            type = "text/plain";
            out = ("bad request: " + e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private JsonElement answer(String endpoint, JsonElement body) {
        switch (endpoint) {
            case "checkUpdate":
                return checkUpdate(body.getAsJsonObject());
            case "checkBookUpdate":
                JsonObject books = new JsonObject();
                books.add("book_category", catalogue.get("egw_category"));
                books.add("books", newer(catalogue.getAsJsonArray("egw_books"), body.getAsJsonObject().get("books")));
                return books;
            case "getScripture":
                Set<Integer> held = new HashSet<>();
                for (JsonElement v : body.getAsJsonArray()) held.add(v.getAsInt());
                JsonArray scriptures = new JsonArray();
                for (JsonElement s : scriptures()) {
                    if (!held.contains(s.getAsJsonObject().get("version").getAsInt())) scriptures.add(s);
                }
                return scriptures;
            case "getBibleBook":
                return bibleBook(body.getAsJsonObject());
            case "addViewCount":
                synchronized (viewCounts) {
                    int id = body.getAsJsonObject().get("book_id").getAsInt();
                    viewCounts.put(id, viewCounts.containsKey(id) ? viewCounts.get(id) + 1 : 1);
                }
                return new JsonObject();
            case "addAppDownloadRate":
                synchronized (viewCounts) {
                    downloads++;
                }
                return new JsonObject();
            default:
                return null;
        }
    }

    /**
     * book_ids are the catalogue's books whose version is above the one the app lists for them
     * (book_versions holds one version per book, in _id order); magazines and videos are filtered
     * by newer; basic_data always carries the full category lists, the banners and today's
     * scripture.
     */
    private JsonObject checkUpdate(JsonObject body) {
        JsonObject r = new JsonObject();
        JsonArray versions = body.getAsJsonArray("book_versions");
        JsonArray bookIds = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("bible_books")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            if (versions != null && versions.size() >= id && versions.get(id - 1).getAsInt() < e.getAsJsonObject().get("version").getAsInt()) {
                bookIds.add(id);
            }
        }
        r.add("book_ids", bookIds);
        r.add("recommended", catalogue.get("recommended"));
        r.add("most_viewed", mostViewed());
        r.add("magazines", newer(catalogue.getAsJsonArray("magazines"), body.get("magazines")));
        r.add("videos", newer(catalogue.getAsJsonArray("videos"), body.get("videos")));

        JsonObject data = new JsonObject();
        data.add("banner", catalogue.get("banners"));
        for (String key : new String[]{"bible_category", "magazine_category", "video_category", "video_source_category"}) {
            data.add(key, catalogue.get(key));
        }
        // each range [category id, first book id, last book id] maps its books to that category
        JsonArray mapping = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("book_category_ranges")) {
            JsonArray range = e.getAsJsonArray();
            for (int book = range.get(1).getAsInt(); book <= range.get(2).getAsInt(); book++) {
                JsonObject m = new JsonObject();
                m.addProperty("book_id", book);
                JsonArray ids = new JsonArray();
                ids.add(range.get(0));
                m.add("category_item_ids", ids);
                mapping.add(m);
            }
        }
        data.add("book_category_mapping", mapping);
        // today's scripture: the latest one this month not after today, else the first
        Calendar now = Calendar.getInstance();
        JsonArray all = scriptures();
        JsonObject today = all.get(0).getAsJsonObject();
        for (JsonElement e : all) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("month").getAsInt() == now.get(Calendar.MONTH) + 1 && s.get("day").getAsInt() <= now.get(Calendar.DAY_OF_MONTH)
                    && s.get("day").getAsInt() >= today.get("day").getAsInt()) {
                today = s;
            }
        }
        data.add("scripture", today);
        r.add("basic_data", data);
        return r;
    }

    /**
     * The items the app lacks or holds at an older version ({id, version} pairs it sent). A
     * removed item (status -1) goes only to an app that holds it.
     */
    private static JsonArray newer(JsonArray items, JsonElement reported) {
        Map<Integer, Integer> held = new HashMap<>();
        if (reported != null && reported.isJsonArray()) {
            for (JsonElement v : reported.getAsJsonArray()) {
                held.put(v.getAsJsonObject().get("id").getAsInt(), v.getAsJsonObject().get("version").getAsInt());
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            Integer version = held.get(item.get("id").getAsInt());
            boolean removed = item.has("status") && item.get("status").getAsInt() == -1;
            if (version == null ? !removed : version < item.get("version").getAsInt()) out.add(item);
        }
        return out;
    }

    /**
     * The catalogue's scriptures, each dated in this month plus its month_offset.
     */
    private JsonArray scriptures() {
        int month = Calendar.getInstance().get(Calendar.MONTH);
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("scriptures")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("month", (month + s.remove("month_offset").getAsInt()) % 12 + 1);
            out.add(s);
        }
        return out;
    }

    private JsonArray mostViewed() {
        List<Map.Entry<Integer, Integer>> counts;
        synchronized (viewCounts) {
            counts = new ArrayList<>(viewCounts.entrySet());
        }
        Collections.sort(counts, new Comparator<Map.Entry<Integer, Integer>>() {
            @Override
            public int compare(Map.Entry<Integer, Integer> a, Map.Entry<Integer, Integer> b) {
                return b.getValue() - a.getValue();
            }
        });
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, Integer> e : counts) {
            // book id 0 is the app itself (SplashActivity reports views of the app with id 0)
            if (e.getKey() > 0 && out.size() < 5) out.add(e.getKey());
        }
        return out;
    }

    /**
     * A book's content. All its verses when the app's book_version is older or it lists no verse
     * versions, else only verses above the highest version it lists; dictionaries by newer. Books
     * outside the catalogue get their summary PDFs and empty lists.
     */
    private JsonObject bibleBook(JsonObject body) {
        int id = body.get("book_id").getAsInt();
        JsonObject book = new JsonObject();
        for (JsonElement e : catalogue.getAsJsonArray("bible_books")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) book = e.getAsJsonObject();
        }
        int version = book.has("version") ? book.get("version").getAsInt() : body.get("book_version").getAsInt();
        JsonObject r = new JsonObject();
        r.addProperty("book_id", id);
        r.addProperty("book_version", version);
        JsonObject summary = new JsonObject();
        summary.addProperty("tc", "/uploads/book/" + id + "/summary_tc.pdf");
        summary.addProperty("cn", "/uploads/book/" + id + "/summary_cn.pdf");
        r.add("summary_pdf", summary);
        r.add("information_pdfs", book.has("information_pdfs") ? book.get("information_pdfs") : new JsonArray());
        r.add("map_images", book.has("map_images") ? book.get("map_images") : new JsonArray());
        r.add("dictionaries", newer(book.has("dictionaries") ? book.getAsJsonArray("dictionaries") : new JsonArray(), body.get("dictionaries")));
        int heldVerse = 0;
        JsonArray verseVersions = body.has("verse_versions") ? body.getAsJsonArray("verse_versions") : new JsonArray();
        for (JsonElement v : verseVersions) heldVerse = Math.max(heldVerse, v.getAsInt());
        boolean all = body.get("book_version").getAsInt() < version || verseVersions.size() == 0;
        JsonArray verses = new JsonArray();
        for (JsonElement e : book.has("verses") ? book.getAsJsonArray("verses") : new JsonArray()) {
            if (all || e.getAsJsonObject().get("verse_version").getAsInt() > heldVerse) verses.add(e);
        }
        r.add("verses", verses);
        return r;
    }

    /**
     * A small PNG whose colour follows the path, so different files differ.
     */
    private static byte[] png(String path) {
        BufferedImage image = new BufferedImage(240, 135, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(path.hashCode() & 0xffffff));
        g.fillRect(0, 0, 240, 135);
        g.setColor(Color.WHITE);
        g.fillRect(20, 20, 200, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * A valid one-page PDF showing the path.
     */
    private static byte[] pdf(String path) {
        String text = "BT /F1 18 Tf 40 760 Td (" + path + ") Tj ET";
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
