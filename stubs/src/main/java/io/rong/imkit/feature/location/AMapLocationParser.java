// Stand-in for RongCloud IMKit's AMapLocationParser (location messages); it has no map service.
package io.rong.imkit.feature.location;

public class AMapLocationParser {
}
