/*
 * Looks up every saved FailChapterLockState row for one user id, filtering on nothing else.
 */
package com.evredor.DB.Engine;

import com.evredor.DB.Mapping.Learning.FailChapterLockState;

import java.util.List;

public class FailChapterEngine {

    public List<FailChapterLockState> getAllChapters(String userId) {
        return FailChapterLockState.find(FailChapterLockState.class, "userid=?", userId);
    }
}
