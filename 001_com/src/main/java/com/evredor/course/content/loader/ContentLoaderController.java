/*
 * Receives courseContentLoaded and loadFailure from BaseContentLoader, and also declares retry and
 * postLoaded.
 */
package com.evredor.course.content.loader;

public interface ContentLoaderController {

    void retry();

    void courseContentLoaded();

    void loadFailure();

    void postLoaded(String courseCode, String chapterCode, String partCode);

    void postLoaded();
}
