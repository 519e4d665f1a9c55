package com.ixravia.epalwq;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A copy of stubs/data served by the stand-in server in place of the original, for cases the
 * stand-in data has not (a zone without reports, an empty catalogue). Edit it, then serve() before
 * launching; stop() after the test.
 */
final class EditedData {
    final File dir;

    EditedData() throws Exception {
        dir = Files.createTempDirectory("epalwq-data").toFile();
        Path from = new File("stubs/data").toPath();
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths.skip(1)::iterator) {
                Files.copy(path, dir.toPath().resolve(from.relativize(path).toString()));
            }
        }
    }

    /** The report of {@code zmcCode} in the English report list. */
    JSONObject report(JSONArray reports, String zmcCode) throws Exception {
        for (int i = 0; i < reports.length(); i++) {
            if (zmcCode.equals(reports.getJSONObject(i).getString("zMCCode"))) return reports.getJSONObject(i);
        }
        throw new IllegalArgumentException(zmcCode);
    }

    JSONArray read(String path) throws Exception {
        return new JSONArray(new String(Files.readAllBytes(new File(dir, path).toPath()), StandardCharsets.UTF_8));
    }

    void write(String path, JSONArray json) throws Exception {
        Files.write(new File(dir, path).toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Replaces the test's server with one serving this copy. */
    void serve() throws Exception {
        AppTestSupport.stopServer();
        AppTestSupport.startServer(dir, AppTestSupport.CLIENT_SECRET);
    }

    void stop() throws Exception {
        try (Stream<Path> paths = Files.walk(dir.toPath())) {
            paths.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }
}
