/*
 * Checks the shared library rules the data jobs rely on. A response envelope hands its "data" to a
 * parser according to its JSON kind. A request reaches the server the test setup provides, and its
 * error body can still be read. Persisted water-quality reports come back with their nulls and
 * types, and a filter keeps its tags through its JSON form. The wrap helper pairs each raw body
 * with TAGGING_PARSER, whose result strings show which parser method ran.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixravia.appbase.api.APIResponseParser;
import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.appbase.helper.HttpHelper;
import com.ixravia.appbase.helper.StreamHelper;
import com.ixravia.epalwq.api.model.WaterQualityModel;
import com.ixravia.epalwq.business.model.FilterModel;
import com.ixravia.epalwq.business.repository.PersistenceRepository;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The appbase rules the data jobs rest on: the envelope, the redirect, the error body, persistence, a model's JSON. */
public class AppbaseDataTest extends AppTestSupport {

    /**
     * Tags each result with the method that made it, so an assertion can tell an object from an
     * array: {"k": "v"} gives "object v", and a two-element array gives "array of 2".
     */
    private static final APIResponseParser TAGGING_PARSER = new APIResponseParser() {
        @Override
        public Object fromJsonObject(JSONObject json) {
            return "object " + json.optString("k");
        }

        @Override
        public Object fromJsonArray(JSONArray json) {
            return "array of " + json.length();
        }
    };

    @Test
    public void envelopeDataGoesToTheParserByItsKind() throws Exception {
        assertEquals("array of 2", wrap("{\"data\": [{}, {}]}").getData());
        assertEquals("object v", wrap("{\"data\": {\"k\": \"v\"}}").getData());
        // A body with only "error" and a body with a null "data" both give getData null, so
        // neither tagged string is produced.
        assertNull(wrap("{\"error\": \"missing or unknown access token\"}").getData());
        assertNull(wrap("{\"data\": null}").getData());
    }

    @Test
    public void requestGoesToTheSetServerAndAnErrorBodyIsRead() throws Exception {
        // With null as the second argument, the expected answer is a 401 whose JSON error body is
        // still readable from response.stream.
        HttpHelper.HttpResponse response = new HttpHelper().get("https://data-api.example/api/data/en/GetZMCList", null);

        assertEquals(401, response.code);
        assertEquals("{\"error\": \"missing or unknown access token\"}",
                StreamHelper.inputStreamToString(response.stream, "UTF-8"));
    }

    @Test
    public void persistedReportsComeBackWithTheirNulls() throws Exception {
        PersistenceRepository persistence = PersistenceRepository.getInstance();
        // The saved report mixes a null code, a double, an int, a number given as a string and
        // nested report data, so the reload can check that each keeps its kind.
        persistence.saveWaterQuality(WaterQualityModel.fromJsonArray(new JSONArray(
                "[{\"zMCCode\": null, \"safety\": 99.8, \"populationServed\": 120000, \"numberSamplings\": \"1250\","
                        + " \"report\": [{\"description\": \"Microbiological\", \"data\": [{\"parametre\": \"E. coli\"}]}]}]")));

        List<WaterQualityModel> loaded = persistence.loadWaterQuality();

        WaterQualityModel report = loaded.get(0);
        assertNull(report.getZMCCode());
        assertEquals(Double.valueOf(99.8), report.getSafety());
        assertEquals(Integer.valueOf(120000), report.getPopulationServed());
        assertEquals("1250", report.getNumberSamplings());
        assertEquals("E. coli", report.getReport().get(0).getData().get(0).getParametre());
        // waterVolume is absent from the JSON and must load as null rather than a default such as
        // 0.
        assertNull(report.getWaterVolume());

        // Saving null must clear what was stored: the next load gives null, not the earlier list.
        persistence.saveWaterQuality(null);
        assertNull(persistence.loadWaterQuality());
    }

    @Test
    public void filterKeepsItsTagsThroughJson() throws Exception {
        FilterModel filter = new FilterModel(new JSONObject("{\"region\": \"Lisboa\", \"tags\": [\"refill\", \"shop\"], \"id\": 7}"));

        // The round trip FilterModel to toJson to FilterModel must keep the tags array with its
        // order.
        assertEquals(Arrays.asList("refill", "shop"), new FilterModel(filter.toJson()).getTags());
    }

    private static APIResponseWrapper wrap(String body) throws Exception {
        return new APIResponseWrapper(new JSONObject(body), TAGGING_PARSER);
    }
}
