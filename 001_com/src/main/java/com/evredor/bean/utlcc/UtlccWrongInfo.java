/*
 * Bundles a success flag with two lists behind plain accessors: UtlccSlideBean items under
 * wrong_content and UtlccResultBean items under race_progress. The class implements Serializable,
 * so an instance can go through Java object serialization.
 */
package com.evredor.bean.utlcc;

import com.evredor.bean.UtlccResultBean;
import com.evredor.bean.UtlccSlideBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure, and adding or
 * renaming fields stops older serialized data from being read.
 */
public class UtlccWrongInfo implements Serializable {


    /**
     * race_progress : [{"userId":"USER12345","courseCode":"EN001","score":30,"raceState":0,"raceTime":100000,"raceId":12345},{"userId":"USER54321","courseCode":"EN001","score":25,"raceState":1,"raceTime":99999,"raceId":12345}]
     * success : true
     * wrong_content : [{"dataContent":"aiheheihhiehihaihf;as","mdataCode":"","mdataContent":"aiheheihhiehihaihf;as","mdataId":"","mdatatype":"","mezCn":"aiheheihhiehihaihf;as","playUrl":"aiheheihhiehihaihf;as","scene":"GC001"}]
     */

    private boolean success;
    /**
     * Both lists start null; serialization succeeds only if the list objects and their elements
     * are themselves serializable at runtime.
     */
    private List<UtlccSlideBean> wrong_content;
    private List<UtlccResultBean> race_progress;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<UtlccSlideBean> getWrong_content() {
        return wrong_content;
    }

    public void setWrong_content(List<UtlccSlideBean> wrong_content) {
        this.wrong_content = wrong_content;
    }

    public List<UtlccResultBean> getRace_progress() {
        return race_progress;
    }

    public void setRace_progress(List<UtlccResultBean> race_progress) {
        this.race_progress = race_progress;
    }
}
