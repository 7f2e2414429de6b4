package com.evredor.dictionary.model;

import com.evredor.mate.entity.MateRecommendEntity;
import java.util.List;

public class DictionarySearchData {
    private List<SearchItem> contents;
    private int offset;
    private List<MateRecommendEntity.DataDTO.ListDTO> list;
    private int likes;
    private List<DictAutoCompleteItem> tipList;

    public List<SearchItem> getContents() {
        return contents;
    }

    public int getOffset() {
        return offset;
    }

    public List<MateRecommendEntity.DataDTO.ListDTO> getList() {
        return list;
    }

    public int getLikes() {
        return likes;
    }

    public List<DictAutoCompleteItem> getTipList() {
        return tipList;
    }
}
