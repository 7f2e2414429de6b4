/*
 * Event carrying elapsed seconds; the no-argument constructor leaves elapsedSec at zero.
 */
package com.evredor.bean.event;

public class RelearnCourseEvent {
    private int elapsedSec;

    public RelearnCourseEvent(){

    }

    public RelearnCourseEvent(int elapsedSec){
        this.elapsedSec = elapsedSec;
    }

    public int getElapsedSec(){
        return elapsedSec;
    }

}
