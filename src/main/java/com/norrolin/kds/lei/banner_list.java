package com.norrolin.kds.lei;

import java.util.ArrayList;
import java.util.List;

/**
 * One banner set as parallel lists: index i of each list describes the same banner. Parsers fill
 * the lists directly; cats is left empty by parsers that have no category.
 */
public class banner_list {
    public List<String> titles = new ArrayList<>();
    public List<String> images = new ArrayList<>();
    public List<String> urls = new ArrayList<>();
    public List<String> cats = new ArrayList<>();

    public List<String> getTitles() {
        return titles;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getUrls() {
        return urls;
    }

    public List<String> getCats() {
        return cats;
    }
}
