/*
 * Mutable bean holding the progress flags of one kid-course module: overall completion, unlocked
 * and finished states for the word and improvement sections, and a draw-finished flag. Every flag
 * starts false, and each setter changes only its own flag, so no rule between flags is kept here.
 */
package com.evredor.course.model;

public class KidModuleStateInfo {
    /**
     * Overall completion, stored apart from the section flags below and never derived from them.
     */
    private boolean finished;
    private boolean wordUnlocked;
    private boolean wordFinished;
    private boolean improvementUnlocked;
    private boolean improvementFinished;
    private boolean drawFinished;

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isDrawFinished() {
        return drawFinished;
    }

    public void setDrawFinished(boolean drawFinished) {
        this.drawFinished = drawFinished;
    }

    public boolean isWordUnlocked() {
        return wordUnlocked;
    }

    public void setWordUnlocked(boolean wordUnlocked) {
        this.wordUnlocked = wordUnlocked;
    }

    public boolean isWordFinished() {
        return wordFinished;
    }

    public void setWordFinished(boolean wordFinished) {
        this.wordFinished = wordFinished;
    }

    public boolean isImprovementUnlocked() {
        return improvementUnlocked;
    }

    public void setImprovementUnlocked(boolean improvementUnlocked) {
        this.improvementUnlocked = improvementUnlocked;
    }

    public boolean isImprovementFinished() {
        return improvementFinished;
    }

    public void setImprovementFinished(boolean improvementFinished) {
        this.improvementFinished = improvementFinished;
    }
}
