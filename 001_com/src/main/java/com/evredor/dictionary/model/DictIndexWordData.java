package com.evredor.dictionary.model;

import com.evredor.mate.entity.MateRecommendEntity;
import java.util.List;

public class DictIndexWordData {
    private int offset;
    private List<WordItem> contents;
    private List<MateRecommendEntity.DataDTO.ListDTO> list;
    private int likes;
    private Object tipList;

    public int getOffset() {
        return offset;
    }

    public List<WordItem> getContents() {
        return contents;
    }

    public List<MateRecommendEntity.DataDTO.ListDTO> getList() {
        return list;
    }

    public int getLikes() {
        return likes;
    }

    public Object getTipList() {
        return tipList;
    }
}
