// Stand-in for AMap's network-location client; the app only declares a field of this type.
package com.amap.api.netlocation;

public class AMapNetworkLocationClient {
}
