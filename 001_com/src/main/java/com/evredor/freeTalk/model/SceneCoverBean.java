package com.evredor.freeTalk.model;

import java.io.Serializable;

/**
 * Four points a to d, each holding x and y. Coordinates default to 0, and a point is null when
 * absent.
 */
public class SceneCoverBean implements Serializable {

    // Field names match the keys of the deserialized data
    public SceneCoverPoint a;
    public SceneCoverPoint b;
    public SceneCoverPoint c;
    public SceneCoverPoint d;


    /**
     * Non-static inner class, so it needs an enclosing SceneCoverBean instance.
     */
    public class SceneCoverPoint implements Serializable{

        public int x;
        public int y;

    }

}
