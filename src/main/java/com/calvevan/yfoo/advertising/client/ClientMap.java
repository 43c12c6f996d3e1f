package com.calvevan.yfoo.advertising.client;

import java.util.LinkedHashMap;

/**
 * The form fields of one request; putValue returns the map so calls chain.
 */
public class ClientMap extends LinkedHashMap<String, String> {

    /**
     * LinkedHashMap keeps insertion order, so fields are sent in the order they were put.
     */
    public ClientMap putValue(String key, String value) {
        put(key, value);
        return this;
    }
}
