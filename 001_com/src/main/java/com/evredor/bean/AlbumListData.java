/*
 * Holds a list of recommendation entries, starting as an empty ArrayList so getList is non-null
 * until setList replaces it, possibly with null.
 */
package com.evredor.bean;

import com.evredor.mate.entity.MateRecommendEntity;

import java.util.ArrayList;
import java.util.List;

public class AlbumListData {

    private List<MateRecommendEntity.DataDTO.ListDTO> list = new ArrayList<>();

    public List<MateRecommendEntity.DataDTO.ListDTO> getList() {
        return list;
    }

    public void setList(List<MateRecommendEntity.DataDTO.ListDTO> list) {
        this.list = list;
    }
}
