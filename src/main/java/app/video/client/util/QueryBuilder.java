/*
 * Builds the query part of a terminal request, "?key=value&...;", as DataService appends it to
 * the request path.
 */
package app.video.client.util;

import java.util.Map;

public class QueryBuilder {

    public static String build(Map<String, Object> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            query.append(query.length() == 0 ? '?' : '&').append(entry.getKey()).append('=').append(entry.getValue());
        }
        return query.append(';').toString();
    }
}
