// Stand-in for videocache (com.danikula.videocache): progress of caching one URL.
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
