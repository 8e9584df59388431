// Stand-in for the Baidu Map SDK's TransitRouteResult (not served): the route search answers only driving
// routes, so this kind of result never arrives.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
