package com.evredor.course.model;

import com.evredor.course.content.model.content.ContentCatalog;
import com.evredor.mate.entity.MateAlbumCotentEntity;
import com.evredor.mate.entity.MateRecommendEntity;
import java.io.Serializable;
import java.util.List;

public class CourseContentData implements Serializable {
    private List<ContentCatalog> catalogs;
    private String courseAssets;
    private List<MateRecommendEntity.DataDTO.ListDTO> list;
    private int likes;
    private Object tipList;
    private List<MateAlbumCotentEntity.DataDTO.ContentsDTO> contents;

    public List<ContentCatalog> getCatalogs() {
        return catalogs;
    }

    public String getCourseAssets() {
        return courseAssets;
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

    public List<MateAlbumCotentEntity.DataDTO.ContentsDTO> getContents() {
        return contents;
    }
}
